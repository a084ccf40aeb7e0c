/*
 * Feeds a RecyclerView of followed posts, choosing a row kind for each position: advert rows, one
 * recommended-users row, or ordinary post rows handled by FocusViewHolder. getMyItemViewType picks
 * the kind, onMyCreateViewHolder inflates the matching layout, and onBindItemHolder fills it from
 * the data item at the same index. The recommended row runs a RecomController that reports back
 * through onDataLoadFinish. On an empty result the adapter drops data index 3 and sets
 * noRecomData, so position 3 becomes a post row. Clicks and post actions are forwarded to the
 * ICircleHandlerListener given at construction.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.ui.controller.RecomController;
import com.dralenix.township.ui.viewHolder.FocusViewHolder;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.XCRoundRectImageView;

import java.util.List;

/**
 * Acts as its own click listener for advert rows, and as the listener RecomController calls when
 * recommended users finish loading.
 */
public class RocusListAdapter extends BaseAdapter<PostsResponse> implements View.OnClickListener, RecomController.RecomControllerLister {


    List<PostsResponse> datas;
    private boolean isZan;
    private Context mContext;
    ICircleHandlerListener mICircleHandlerListener;
    private boolean isUserFollow;
    private String facus;
    private boolean isUserPost;
    private boolean okZan;
    private final int ITEM_TYPE_ADV = 1;

    private final int ITEM_RECOG = 2;

    // set once the recommended-users row has been removed for lack of data
    private boolean noRecomData = false;


    /**
     * The listener is stored and later handed to every post holder this adapter creates; the
     * empty-state image and message start at the no-follow defaults.
     */
    public RocusListAdapter(Context context, List<PostsResponse> datas, ICircleHandlerListener listener) {

        super(context, datas);
        this.mContext = context;
        this.mICircleHandlerListener = listener;
        setEmptyResImage(R.mipmap.ic_no_focuse);
        setEmptyMsg("\u8fd8\u6ca1\u6709\u4efb\u4f55\u5173\u6ce8\u54e6");

    }

    public void updateItemByIndex(int index, PostsResponse circle) {
        int itemCount = getDatas().size();
        for (int i = 0; i < itemCount; i++) {
            if (i == index) {
                List<PostsResponse> dataList = getDatas();
                PostsResponse postsResponse = dataList.get(i);
            }
        }


    }


    /**
     * Switching to liked mode replaces the empty-state image and message; passing false leaves
     * whatever was set before.
     */
    public void setZan(boolean zan) {
        isZan = zan;
        if (isZan) {
            setEmptyResImage(R.mipmap.bg_no_data);
            setEmptyMsg("\u559c\u6b22\u70b9\u4e2a\u8d5e\u5457");
        }
    }


    @Override
    public int getMyItemViewType(int position) {
        // Only position 3 can be the recommended row, and only while Constans.isBinded() is true
        // and the row has not been dropped. For example, with 6 items position 3 gives type 2 and
        // every other position gives 0.
        if (position == 3 && Constans.isBinded() && !noRecomData) {
            return ITEM_RECOG;
        }
        return 0;
    }

    @Override

    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ADV) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_recycler_adv, parent, false);
            return new AdvHolder(mView);
        } else if (viewType == ITEM_RECOG) {
            // recommended users row
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recom_user, parent, false);

            return new RecomUserHolder(mView);
        } else {
            // Post holders receive facus, isUserPost and okZan once, at creation, so later changes
            // to these fields reach only holders created after the change.
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_recycler_post, parent, false);
            FocusViewHolder holder = new FocusViewHolder(mView, mICircleHandlerListener);
            holder.setFacus(facus);
            holder.setUserPost(isUserPost);
            holder.setOkZan(okZan);
            return holder;
        }

    }


    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdvHolder) {
            AdvHolder g_holder = (AdvHolder) holder;
            g_holder.bindData(getDatas().get(position), position, getDatas().size());
            // The item and its position are stored as view tags, so the one shared onClick can
            // read them back without a listener per row.
            g_holder.itemView.setTag(R.id.tag_id2, getDatas().get(position));

            g_holder.itemView.setTag(R.id.tag_id1, position);
            g_holder.itemView.setOnClickListener(this);
        } else if (holder instanceof RecomUserHolder) {

            RecomUserHolder recomUserHolder = (RecomUserHolder) holder;
            recomUserHolder.bindData();

        } else {

            // When isUserFollow is set, the four-button bar under the post is hidden before
            // bindData runs.
            if (isUserFollow) {
                ((FocusViewHolder) holder).circlePostBottomFourBtnLayout.setVisibility(View.GONE);
            }
            FocusViewHolder itemHolder = (FocusViewHolder) holder;
            PostsResponse refModel = getDatas().get(position);
            itemHolder.bindData(refModel, position);

        }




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
    public void destory() {
        // Clearing the listener after the base cleanup makes onClick skip forwarding for any click
        // that arrives afterwards.
        super.destory();
        mICircleHandlerListener = null;
    }


    public interface ICircleHandlerListener {
        void itemDeletePostClick(PostsResponse circleBean, int position);

        void onItemClick(PostsResponse circleBean, int position);//item click

        void itemImageClick(int index, List<String> list, List<String> srcList, PostsResponse ref);

        void onMarkClick(PostsResponse fromItem, int position);

        void onLikeClick(PostsResponse circleBean, int position);

        void onAddFriendClick(PostsResponse circleBean, int position);

        void onShareClick(PostsResponse circleBean, String icon, int position);

        void messageLocationClick(PostsResponse circleBean, int position);

        void itemUserImageClick(PostsResponse circleBean);

        void openUrl(PostsResponse fromItem, int position);
    }


    @Override
    public void onClick(View view) {
        // Clicks that ClickTooQucik reports as too fast are dropped; the tags read here are the
        // ones written in onBindItemHolder.
        if (!ClickTooQucik.isFastClick()) {
            if (mICircleHandlerListener != null) {
                mICircleHandlerListener.onItemClick((PostsResponse) view.getTag(R.id.tag_id2), (Integer) view.getTag(R.id.tag_id1));
            }
        }

    }


    @Override
    public void onDataLoadFinish(List<UserFocuseReponse> responses) {
        if (responses == null || responses.size() == 0) {
            // Runs at most once, because noRecomData blocks repeats, and the size check requires
            // more than 3 items so that index 3 exists. For example, 5 items become 4, and the old
            // index 4 moves to position 3, which now binds as a post.
            if (!noRecomData && getDatas() != null&&getDatas().size()>3) {
                noRecomData = true;
                getDatas().remove(3);
                notifyDataSetChanged();
            }
        }

    }


    static class AdvHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_circle_adv_img)
        XCRoundRectImageView itemCircleAdvImg;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_src)
        TextView tv_src;

        public AdvHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(PostsResponse circle, int position, int listCount) {
            tv_title.setText(circle.getAdContent());
            tv_src.setText(circle.getTitle());
            // The head-portrait field supplies the image path, which is appended to the app's
            // file-server base. The default advert image shows while loading and on error, and the
            // memory cache is skipped.
            String url = handleImg(circle.getUserheadPortrait());
            Glide.with(itemView.getContext()).asBitmap().load(MyApplication.appFileServerPath + url).placeholder(R.mipmap.ico_default_adv)
                    .error(R.mipmap.ico_default_adv).skipMemoryCache(true).into(itemCircleAdvImg);

        }


        // first entry of a ';'-separated image list
        private String handleImg(String imgStr) {
            if (TextUtils.isEmpty(imgStr)) {
                return "";
            } else {

                // For example, "a.jpg;b.jpg" gives "a.jpg", and a string with no ';' is returned
                // whole.
                return imgStr.split(";")[0];
            }
        }
    }

    /**
     * Not static, because bindData needs the adapter's context and passes the adapter itself as
     * the controller's listener.
     */
    class RecomUserHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.detail)
        ImageView detail;
        private View parent;

        @BindView(R.id.rec_recom_list)
        RecyclerView reecyclerView;

        public RecomUserHolder(View itemView) {
            super(itemView);
            parent = itemView;
            ButterKnife.bind(this, itemView);
        }


        public void bindData() {

            // A new RecomController is built on every bind and given the whole row view plus its
            // list and detail image; initView starts it, and its empty-data callback lands in
            // onDataLoadFinish.
            RecomController recomController = new RecomController(mContext, parent, reecyclerView, detail);
            recomController.setRecomControllerLister(RocusListAdapter.this);
            recomController.initView();
        }
    }


}
