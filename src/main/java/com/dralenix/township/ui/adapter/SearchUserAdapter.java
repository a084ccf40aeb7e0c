/*
 * Renders SearchUser results as rows with a head image, a nickname, an ID line and a sex icon. The
 * adapter stores its Context and the caller's list. The holder's bindView reads one entry by
 * position, loads the head image with Glide from MyApplication.appFileServerPath plus the entry's
 * head portrait path, then fills the texts and picks the icon. As in the other search adapters in
 * this package, skipMemoryCache(true) stops Glide from reusing images from its memory cache across
 * binds.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.SearchUser;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.GlideRoundTransform;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.SearchuserViewHolder> {

    private Context context;

    private List<SearchUser> list;

    //构造方法
    public SearchUserAdapter(Context context, List<SearchUser> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public SearchuserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the stored context with no root view, like the other search
        // adapters here.
        View view = LayoutInflater.from(context).inflate(R.layout.search_user_item,null);
        SearchuserViewHolder viewHolder = new SearchuserViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchuserViewHolder holder, int position) {
        // bindView gets the full list and the position, so the position must be below list.size()
        // at bind time; an entry with id 88 shows its ID line as ID: 88.
        holder.bindView(list,position);
    }

    @Override
    public int getItemCount() {
        // The count tracks the caller's list, so rows appear or vanish only after that list
        // changes and the adapter is notified.
        return list.size();
    }


    public class SearchuserViewHolder extends RecyclerView.ViewHolder{

        //头像
        private final CircleImageView mSearch_user_head;
        //名字
        private final TextView mTv_name;
        //id
        private final TextView mTv_id;
        //性别
        private final ImageView mIv_sex;
        //构造方法
        private SearchuserViewHolder(View view){
            // super(view) has to run first; the lookups below then read from the same view that
            // RecyclerView keeps as itemView.
            super(view);

            // The casts require search_user_item to hold these view types under these ids; a
            // missing id leaves that field null.
            mSearch_user_head = (CircleImageView) view.findViewById(R.id.search_user_head);
            mTv_name = ((TextView) view.findViewById(R.id.search_uear_name));
            mTv_id = ((TextView) view.findViewById(R.id.search_uear_id));
            mIv_sex = ((ImageView) view.findViewById(R.id.search_user_sex));

        }
        //设置数据
        private void bindView(List<SearchUser> list,int item){
            //加载头像
            GlideApp.with(context)
                    .load(MyApplication.appFileServerPath+list.get(item).getHeadPortrait())
                    .error(R.mipmap.icon_circle_head_default)
                    .transform(new GlideRoundTransform(context,4))
                    .skipMemoryCache(true)
                    .into(mSearch_user_head);
            //加载名称
            mTv_name.setText(list.get(item).getNickName());
            //加载id
            mTv_id.setText("ID: "+list.get(item).getId());

            // Sex 1 shows the male icon, any other value the female one.
            LogUtil.e("111",list.get(item).getSex()+"");
            // The icon resource is chosen again on every bind, so a recycled row that last showed
            // one entry's icon is always switched to the current entry's icon.
            mIv_sex.setImageResource(list.get(item).getSex() == 1 ? R.mipmap.icon_sex_man : R.mipmap.icon_sex_famale);


        }

    }
}
