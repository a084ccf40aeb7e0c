/*
 * Shows SearchGroup results as rows with a head image, the group name and a group-number line. The
 * adapter keeps its Context and the caller's list. Each bind passes the whole list and the
 * position to the holder, which reads one entry, loads the image with Glide from
 * MyApplication.appFileServerPath plus the entry's head image path, and fills both text views.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.GlideRoundTransform;

import java.util.List;

public class SearchQunzuAdapter extends RecyclerView.Adapter<SearchQunzuAdapter.SearchQunzuViewHolder> {
    private Context context;

    private List<SearchGroup> list;

    //构造方法
    public SearchQunzuAdapter(Context context, List<SearchGroup> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public SearchQunzuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the stored context, not the parent's, and with no root view.
        View view = LayoutInflater.from(context).inflate(R.layout.search_qunzu_item,null);
        SearchQunzuViewHolder viewHolder = new SearchQunzuViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchQunzuViewHolder holder, int position) {
        holder.bindView(list,position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list that was passed in, read again on each call.
        return list.size();
    }


    public class SearchQunzuViewHolder extends RecyclerView.ViewHolder{

        private final CircleImageView mSearch_dy_head;
        private final TextView tv_des;
        private final TextView mTv_id;
        //构造方法
        private SearchQunzuViewHolder(View view){
            // The lookups cast to the view types in search_qunzu_item; if an id is missing there,
            // findViewById returns null and that field stays null.
            super(view);

            //头像
            mSearch_dy_head = (CircleImageView) view.findViewById(R.id.search_qunzu_head);
            //名字
            tv_des = ((TextView) view.findViewById(R.id.search_qunzu_name));
            //id
            mTv_id = ((TextView) view.findViewById(R.id.search_qunzu_id));

        }
        /**
         * tv_des receives the group name. The number line is the literal prefix 群号: followed by
         * getGroupNumber(), so group number 1024 displays as 群号: 1024. A failed image load falls
         * back to icon_circle_head_default, and the memory cache is skipped on every bind.
         */
        private void bindView(List<SearchGroup> list,int item){
            //加载头像
            GlideApp.with(context)
                    .load(MyApplication.appFileServerPath+list.get(item).getGroupHeadImage())
                    .error(R.mipmap.icon_circle_head_default)
                    .transform(new GlideRoundTransform(context,4))
                    .skipMemoryCache(true)
                    .into(mSearch_dy_head);
            //加载名称
            tv_des.setText(list.get(item).getGroupName());
            //加载id
            mTv_id.setText("群号: "+list.get(item).getGroupNumber());
        }
    }

}
