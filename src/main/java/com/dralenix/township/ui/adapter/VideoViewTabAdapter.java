/*
 * Shows a row of text tabs from a list of strings and reports the position of a tapped tab to a
 * listener set through setTabSelectedListener. During bind, each holder writes its position into
 * the row's tag, and the click handler reads it back. clean empties the list the caller passed in
 * and drops it, after which the adapter reports zero items.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.Constans;

import java.util.List;

public class VideoViewTabAdapter extends RecyclerView.Adapter<VideoViewTabAdapter.TabViewHolder> {

    public interface TabSelectedListener {
        void tabSelected(View view, int pos);
    }

    private TabSelectedListener tabSelectedListener;

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }


    private List<String> mDatas;
    private Context mContext;

    /**
     * The raw list is kept without copying, so clean clears the caller's own list; bindData
     * expects String elements.
     */
    public VideoViewTabAdapter(Context context, List mDatas) {
        this.mDatas = mDatas;
        this.mContext = context;
    }

    public void clean()
    {
        // Nulling the list after clearing it makes a second clean a no-op.
        if(mDatas != null)
        {
            mDatas.clear();
            mDatas = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_videoview_tab_layout, parent, false);
        TabViewHolder tabViewHolder = new TabViewHolder(view);
        return tabViewHolder;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.bindData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // mDatas is null after clean()
        return mDatas == null ? 0 : mDatas.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Keeps this holder out of RecyclerView's recycled pool, so it is never reused for
            // another position.
            setIsRecyclable(false);
            // Shadows ViewHolder.itemView with the same view; bindData tags this field.
            this.itemView = itemView;
        }

        @BindView(R.id.tab_name)
        TextView tabName;

        private View itemView;

        @OnClick(R.id.item_container)
        public void OnClick(View view) {
            // Reads the clicked container's tag as the position written by bindData; nothing
            // reaches the listener until setTabSelectedListener has been called.
            int pos = (Integer) view.getTag();
            if (tabSelectedListener != null) {
                tabSelectedListener.tabSelected(view, pos);
            }
        }

        public void bindData(String text, int position) {
            tabName.setText(text);
            tabName.setTag(position);
            itemView.setTag(position);
            ViewGroup.LayoutParams lp = tabName.getLayoutParams();
            // Fixes each tab at one seventh of the screen width with integer division, so a
            // 1080-pixel screen gives 154 pixels.
            lp.width = Constans.screenWidth / 7;
            tabName.setLayoutParams(lp);
        }
    }
}
