/*
 * Binds a list of SearchDingyuehao results to rows that show a head image and a name. The adapter
 * keeps the caller's Context and list. onBindViewHolder hands the whole list and the position to
 * the holder, whose bindView reads that one entry, loads the image with Glide and sets the text.
 * The holder is an inner class, so it uses the adapter's context for Glide and for the transform.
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
import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.GlideRoundTransform;

import java.util.List;

public class SearchDingyuehaoAdapter extends RecyclerView.Adapter<SearchDingyuehaoAdapter.SearchDingyueViewHolder> {

    private Context context;

    private List<SearchDingyuehao> list;

    //构造方法
    public SearchDingyuehaoAdapter(Context context, List<SearchDingyuehao> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public SearchDingyueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the stored context rather than the parent's, and with no root
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.search_dingyuehao_item,null);
        SearchDingyueViewHolder viewHolder = new SearchDingyueViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchDingyueViewHolder holder, int position) {
        // The image URL is MyApplication.appFileServerPath followed by the entry's head portrait
        // path. A failed load shows icon_circle_head_default, and skipMemoryCache(true) makes each
        // bind skip Glide's memory cache, although its disk cache can still serve the image.
        holder.bindView(list,position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the caller's list.
        return list.size();
    }


    public class SearchDingyueViewHolder extends RecyclerView.ViewHolder{

        //头像
        private final CircleImageView mSearch_dy_head;
        //描述
        private final TextView tv_des;
        //构造方法
        private SearchDingyueViewHolder(View view){
            super(view);

            // These casts expect search_dingyuehao_item to hold a CircleImageView and a TextView
            // under these ids; a view of another type throws ClassCastException when the holder is
            // built.
            mSearch_dy_head = (CircleImageView) view.findViewById(R.id.search_dingyuehao_head);
            tv_des = ((TextView) view.findViewById(R.id.search_dingyuehao_des));
        }
        //设置数据
        private void bindView(List<SearchDingyuehao> list,int item){
            //加载头像
            GlideApp.with(context)
                    .load(MyApplication.appFileServerPath+list.get(item).getHeadPortrait())
                    .error(R.mipmap.icon_circle_head_default)
                    .transform(new GlideRoundTransform(context,4))
                    .skipMemoryCache(true)
                    .into(mSearch_dy_head);
            //加载名称
            tv_des.setText(list.get(item).getName());
        }
    }



}
