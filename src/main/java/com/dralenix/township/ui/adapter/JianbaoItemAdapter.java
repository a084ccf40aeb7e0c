/*
 * Lists briefing notices, each row showing a date, a title joined with a time, and the content
 * text, and passes a tapped row's position to an OnItemClickCallback. onMyBindViewHolder fills the
 * row through bingdData and then writes the position into the container's tag; the holder's click
 * handler reads that tag back and hands it to the callback. An empty list shows the base adapter's
 * empty view with a fixed message.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.GetJianBaoItemReponse;

import java.util.List;

public class JianbaoItemAdapter extends BaseRVListAdapter<GetJianBaoItemReponse>{
    /**
     * The list passed to the constructor, stored as given next to the base class's own reference.
     */
    List<GetJianBaoItemReponse> objectList;
    JianbaoItemHoldler.OnItemClickCallback mOnItemClickCallback;
    public JianbaoItemAdapter(List<GetJianBaoItemReponse> datas, JianbaoItemHoldler.OnItemClickCallback mOnItemClickCallback) {
        super(datas);
        objectList=datas;
        this.mOnItemClickCallback=mOnItemClickCallback;
        // Message for the base class's empty view; it reads "you have not received any briefing
        // notices yet".
        setEmptyMsg("你还没有收到简报通知");
    }

    @Override
    public int getMyItemViewType(int position) {
        return objectList.size();
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jianbao,parent,false);

        return new JianbaoItemHoldler(view,mOnItemClickCallback);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((JianbaoItemHoldler)holder).bingdData(objectList,getDatas().get(position),position);
        ((JianbaoItemHoldler)holder).ll_item_jianbao.setTag(position);
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    public static class JianbaoItemHoldler extends RecyclerView.ViewHolder{
        private OnItemClickCallback callback;
        public JianbaoItemHoldler(View itemView,OnItemClickCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback=callback;
        }

        @BindView(R.id.ll_item_jianbao)
        LinearLayout ll_item_jianbao;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public void bingdData(List<GetJianBaoItemReponse> objectList, GetJianBaoItemReponse data, int position) {
            // Only the first ten characters of getBriefingDate are shown, so a value shaped like
            // "YYYY-MM-DD hh:mm:ss" becomes "YYYY-MM-DD". A string shorter than ten characters
            // makes substring throw StringIndexOutOfBoundsException, and a null one throws
            // NullPointerException.
            tv_time.setText(data.getBriefingDate().substring(0,10));
            // Title and time are joined by one space; a null part prints as "null".
            tv_title.setText(data.getTitle()+" "+data.getTime());
            tv_content.setText(data.getContent());
        }
        @OnClick(R.id.ll_item_jianbao)
        protected void click(View view) {
            // Only the container id is handled, since that is the single view this method is bound
            // to.
            switch (view.getId()) {
                case R.id.ll_item_jianbao:
                    callback.onClick(view, (Integer) view.getTag());
                    break;
            }
        }
        /**
         * The type parameter T plays no part in onClick, which receives only the tapped view and
         * its position.
         */
        public interface OnItemClickCallback<T> {
            void onClick( View mView, int mPos);
        }
    }
}
