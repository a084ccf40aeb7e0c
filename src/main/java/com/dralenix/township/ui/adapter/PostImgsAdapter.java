/*
 * Shows the images picked for a new post as a grid of square cells, where an item with an empty
 * path acts as the add-image cell. Taps on a cell pass a fast-click filter and then go to a
 * CardViewOnClickListen. The delete icon on a real image removes that item and tells an optional
 * delete listener. add() inserts just before the last item so the add cell stays at the end, and
 * getItemCount shows at most nine cells.
 */
package com.dralenix.township.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.PostImgBean;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class PostImgsAdapter extends BaseRVListAdapter<PostImgBean> implements View.OnClickListener {


    /**
     * Receives cell taps. destory sets it to null, after which onClick must not run.
     */
    private CardViewOnClickListen cardViewOnClickListen;


    public PostImgsAdapter(List<PostImgBean> list, CardViewOnClickListen cardViewOnClickListen) {
        super(list);
        this.cardViewOnClickListen = cardViewOnClickListen;
        // Asks the base adapter for no bottom view and no empty view.
        this.setNoBottomView(true);
        this.setNoEmptyView(true);
    }

    @Override
    public int getMyItemViewType(int position) {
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

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_img, parent, false);
        PostViewHolder VH = new PostViewHolder(view);
        return VH;
    }

    private deleteImageClickListener mDeleteImageClickListener;

    public void setDeleteImageClickListener(deleteImageClickListener deleteImageClickListener) {
        mDeleteImageClickListener = deleteImageClickListener;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostImgBean ad = getDatas().get(position);
        // Writes the current position into the bean on every bind, so the bean passed to listeners
        // carries its latest index.
        ad.setPosition(position);
        PostViewHolder viewHolder = (PostViewHolder) holder;
        if (!TextUtils.isEmpty(ad.getPath())) {
            Log.d("Matisse", "path--->" + ad.getPath());
            Log.d("Matisse", "path-handleImg-->" + (String) StringUtil.handleImg("file:///" + ad.getPath()).get(0));
            Glide.with(viewHolder.itemView.getContext())
                    .load("file:///" + ad.getPath())
                    .into(viewHolder.itemPostImg);
            viewHolder.itemPostImg.setVisibility(View.VISIBLE);
            viewHolder.itemPostImgCdv.setTag(ad);
            viewHolder.itemPostImgCdv.setOnClickListener(this);

            viewHolder.itemPostImgDelete.setVisibility(View.VISIBLE);
            viewHolder.itemPostImgDelete.setTag(ad);
            // The lambda captures position from this bind. It removes that index from the data and
            // then reports the same index to the optional listener.
            viewHolder.itemPostImgDelete.setOnClickListener(v ->{
                deleteData(position);
                if (null!=mDeleteImageClickListener) {
                    mDeleteImageClickListener.deleteImageClick(position);
                }

            });

        } else {
            // Add cell: shows the add icon. The delete icon is hidden and its listener cleared
            // because this holder may have shown a real image before.
            viewHolder.itemPostImg.setVisibility(View.VISIBLE);
            Glide.with(viewHolder.itemView.getContext())
                    .load(R.mipmap.ico_list_add_img)
                    .into(viewHolder.itemPostImg);
            viewHolder.itemPostImgDelete.setVisibility(View.GONE);
            viewHolder.itemPostImgDelete.setOnClickListener(null);
            viewHolder.itemPostImgCdv.setTag(ad);
            viewHolder.itemPostImgCdv.setOnClickListener(this);

        }
    }

    static class PostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_post_img)
        ImageView itemPostImg;
        @BindView(R.id.item_post_img_cdv)
        FrameLayout itemPostImgCdv;
        @BindView(R.id.item_post_img_delete)
        ImageView itemPostImgDelete;

        public PostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the frame a square 30% of the screen width, so a 1080 px wide screen gives 324
            // x 324.
            ViewGroup.LayoutParams viewParams = itemPostImgCdv.getLayoutParams();
            viewParams.height = (int) (MyApplication.Screen_Width*0.3);
            viewParams.width = (int) (MyApplication.Screen_Width*0.3);
            itemPostImgCdv.requestLayout();
        }
    }

    @Override
    public void destory() {
        super.destory();
        cardViewOnClickListen = null;
    }

    @Override
    public int getItemCount() {
        // Caps the visible cells at 9: a size of 0 to 9 shows as is, and 10 or more shows 9. With
        // nine images plus the add cell last, the add cell falls outside the count.
        return getDatas().size() < 10 ? getDatas().size() : 9;
    }

    @Override
    public void onClick(View v) {
        // A tap inside ClickTooQucik's fast-click window is dropped.
        if(ClickTooQucik.isFastClick())
        {
            return;
        }
        PostImgBean bean = (PostImgBean) v.getTag();
        // An empty path marks the add cell. The toast fills the feedback_up_img_max string with 9.
        if (TextUtils.isEmpty(bean.getPath()) && getItemCount() - 1 == 9) {
            ToastUtil.showToastShort(String.format(MyApplication.getStringByResId(R.string.feedback_up_img_max), "9"));
        } else {
            cardViewOnClickListen.imgItemClick(bean);
        }
    }

    public interface deleteImageClickListener {
        void deleteImageClick(int position);
    }

    public interface CardViewOnClickListen {
        public void imgItemClick(PostImgBean bean);

    }

    @Override
    public void add(PostImgBean data) {
        // Inserts at size - 1, just before the last item. For example, [a, add] becomes [a, new,
        // add]. The list needs at least one item, or the index would be -1.
        super.add(getDatas().size() - 1, data);
    }
}
