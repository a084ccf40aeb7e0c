/*
 * Builds rows from item_user_search for a list of PostsResponse held by the base BaseAdapter, and
 * reads the row count from getDatas(). ButterKnife fills the holder's view fields in its
 * constructor. The holder's bindData helper hides the auth badge and writes a name.
 * onBindItemHolder, the per-row hook of the base class, logs the position being bound.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.List;

/**
 * Search list adapter over posts, with one view type and no extra top or bottom rows.
 */
public class SearchListAdapter extends BaseAdapter<PostsResponse> implements View.OnClickListener {

    public SearchListAdapter(Context datas, List<PostsResponse> names, ItemCliclkInterface listener) {
        // The Context and the list go to BaseAdapter; the parameter named datas is the Context and
        // names is the list.
        super(datas, names);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the parent's layout params
        // without attaching it.
        return new SearchListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_search, parent, false));
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.d("SearchListAdapter","SearchListAdapter--->"+position);
    }

    public interface ItemCliclkInterface {
        void onUserItemClick(PostsResponse post, int positon);
    }

    @Override
    public int getItemCount() {
        // The count is the raw list size, which matches the zero extra top and bottom counts
        // below.
        return getDatas().size();
    }

    @Override
    public int getMyItemViewType(int i) {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    protected class SearchListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent)
        RelativeLayout parentLayout;
        @BindView(R.id.circle_offical_account_head)
        CircleImageView circle_offical_account_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_focuse)
        TextView tv_focuse;
        @BindView(R.id.img_auth)
        ImageView img_auth;
        @BindView(R.id.tv_des)
        TextView tv_desTextView;
        @BindView(R.id.sex_edt)
        ImageView img_sex;

        public SearchListHolder(View itemView) {
            super(itemView);
            // After this call every @BindView field is set, or binding has already thrown for a
            // missing view.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(String user) {
            // GONE removes the auth icon from the layout rather than only hiding it, so the name
            // row does not keep a gap for it.
            img_auth.setVisibility(View.GONE);
            tv_name.setText(user);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
