/*
 * Feeds PostsResponse items to a RecyclerView through the BaseRVListAdapter hooks:
 * getMyItemViewType reports a row type, onMyCreateViewHolder inflates an ad row for ITEM_TYPE_ADV
 * and a post row for any other type, and onMyBindViewHolder fills the row from getDatas(). Post
 * rows are CircleViewHolder instances that receive the shared ICircleHandlerListener. Ad rows use
 * the adapter itself as click listener, which reads tags set at bind time and forwards them to
 * onItemClick. The flags isUserFollow, isMypage and isZan change the empty-state image and message
 * and how post rows are drawn.
 */
package com.dralenix.township.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.viewHolder.CircleViewHolder;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.XCRoundRectImageView;

import java.util.List;

public class CircleRvListAdapter extends BaseRVListAdapter<PostsResponse> implements View.OnClickListener {
    /**
     * Set through setMyPageFlag; when true, post rows get the icon_more image in their delete
     * slot.
     */
    private boolean isMypage = false;
    private ICircleHandlerListener mICircleHandlerListener;
    private static final int ITEM_TYPE_ADV = 1;
    /**
     * Set only by the three-argument constructor. When true, it picks the marking empty state and
     * hides each post row's bottom button layout.
     */
    private boolean isUserFollow;

    /**
     * The empty state defaults to the no-focus image and message. A null listener is tolerated by
     * onClick, which checks it before calling.
     */
    public CircleRvListAdapter(List<PostsResponse> datas, ICircleHandlerListener onHandleListListener) {
        super(datas);
        mICircleHandlerListener = onHandleListListener;
        setEmptyResImage(R.mipmap.ic_no_focuse);
        setEmptyMsg("还没有任何动态哦");
    }

    /**
     * Assigned only by the three-argument constructor; the bind methods read the list through
     * getDatas() instead.
     */
    List<PostsResponse> datas;

    public CircleRvListAdapter(List<PostsResponse> datas, ICircleHandlerListener onHandleListListener, boolean isUserFollow) {
        super(datas);
        setEmptyResImage(R.mipmap.bg_no_mark);
        mICircleHandlerListener = onHandleListListener;
        this.isUserFollow = isUserFollow;
        this.datas = datas;
        if (isZan) {
            setEmptyResImage(R.mipmap.bg_no_data);
            setEmptyMsg("喜欢就点个赞呗");
        } else {
            // With isUserFollow set, the empty state prompts the user to mark content; otherwise
            // it says friends have posted nothing yet.
            if (isUserFollow) {
                setEmptyResImage(R.mipmap.bg_no_mark);
                setEmptyMsg("看到好的内容后点击标记收藏");
            } else {
                setEmptyResImage(R.mipmap.bg_no_data);
                setEmptyMsg("你的好友还没发布任何动态");
            }

        }

    }


    public void setMyPageFlag(boolean flag) {
        isMypage = flag;
    }

    private boolean isZan;

    /**
     * Only true changes the empty state; passing false leaves the image and message that were set
     * before.
     */
    public void setZan(boolean isZan) {
        this.isZan = isZan;

        if (isZan) {
            setEmptyResImage(R.mipmap.bg_no_data);
            setEmptyMsg("喜欢点个赞呗");
        }

    }


    /**
     * The position is ignored and every row reports type 0.
     */
    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // ITEM_TYPE_ADV is 1, so type 0 and any other value take the post-row branch with the
        // shared listener.
        if (viewType == ITEM_TYPE_ADV) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_circle_recycler_adv, parent, false);
            return new AdvHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_circle_recycler_post, parent, false);
            return new CircleViewHolder(view, mICircleHandlerListener);
        }


    }

    /**
     * No extra top items are counted, and the bind methods index getDatas() directly with the
     * position they receive.
     */
    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }


    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if(holder instanceof AdvHolder){
            AdvHolder advHolder=(AdvHolder) holder;
            advHolder.bindData(getDatas().get(position), position, getDatas().size());
            // The item and its position are stored as tags so the shared onClick can recover both
            // from the clicked view; tag_id1 holds a boxed int that onClick unboxes.
            advHolder.itemView.setTag(R.id.tag_id2, getDatas().get(position));
            advHolder.itemView.setTag(R.id.tag_id1, position);
            advHolder.itemView.setOnClickListener(this);
        }else{
            // The bottom layout is hidden on every bind while isUserFollow is set, and nothing
            // here makes it visible again.
            if (isUserFollow) {
                CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
                circleViewHolder.circlePostBottomFourBtnLayout.setVisibility(View.GONE);
            }
            CircleViewHolder circleViewHolder=(CircleViewHolder)holder;
            circleViewHolder.bindData(getDatas().get(position), position);

            // Only the my-page case swaps the delete image; otherwise the image is not touched
            // here.
            if (isMypage) {
                circleViewHolder.setcirclePostDeleteImageResource(R.mipmap.icon_more);
            }
        }

    }


    /**
     * Payload updates do not read the payload list and refresh the row through bindSingleData, so
     * the holder at this position must be a CircleViewHolder.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
        circleViewHolder.bindSingleData(getDatas().get(position), position);
    }


    /**
     * The listener is dropped after the base cleanup, so later ad clicks still reach onClick but
     * call nothing because of its null check.
     */
    @Override
    public void destory() {
        super.destory();
        this.mICircleHandlerListener = null;
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickTooQucik judges too fast are dropped before any tag is read.
        if (ClickTooQucik.isFastClick()) {
            return;
        }

        if (mICircleHandlerListener != null) {
            mICircleHandlerListener.onItemClick((PostsResponse) v.getTag(R.id.tag_id2), (int) v.getTag(R.id.tag_id1));
        }
    }

    /**
     * Callbacks for actions on a post. This adapter calls only onItemClick itself and passes the
     * listener on to each CircleViewHolder it creates.
     */
    public interface ICircleHandlerListener {
        void onItemClick(PostsResponse postsResponse, int position);

        void onShareClick(PostsResponse postsResponse, String url, int postion);

        void onMarkClick(PostsResponse postsResponse, int position);

        void onAddFriendClick(PostsResponse postsResponse, int position);

        void onLikeClick(PostsResponse postsResponse, int position);

        void itemUserImageClick(PostsResponse postsResponse);

        void itemDeletePostClick(PostsResponse postsResponse, int position);

        void itemImageClick(int position, List<String> imgurls, List<String> allImgurls, PostsResponse postsResponse);

        void openUrl(PostsResponse postsResponse, int position);

        void messageLocationClick(PostsResponse postsResponse, int position);

    }

    /**
     * Holds an ad row; ButterKnife.bind in the constructor fills the three annotated fields
     * through the generated binding class.
     */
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

        public void bindData(PostsResponse postsResponse, int position, int count) {
            // The title view shows getAdContent and the source view shows getTitle.
            tv_title.setText(postsResponse.getAdContent());
            tv_src.setText(postsResponse.getTitle());
            // The image URL is the file server path plus the first entry of the head-portrait
            // field. With an empty field only the path is loaded, and the default ad image serves
            // as both placeholder and error image.
            String url = handleImg(postsResponse.getUserheadPortrait());
            GlideApp.with(itemView.getContext())
                    .load(MyApplication.appFileServerPath + url)
                    .placeholder(R.mipmap.ico_default_adv)
                    .error(R.mipmap.ico_default_adv)
                    .skipMemoryCache(true)
                    .into((itemCircleAdvImg));
        }

        /**
         * Example: "a.jpg;b.jpg" gives "a.jpg", and a string with no semicolon comes back whole.
         * Null or empty input gives "" before split is reached.
         */
        private String handleImg(String imgs) {
            if (TextUtils.isEmpty(imgs)) {
                return "";
            }

            String[] imgList = imgs.split(";");
            return imgList[0];

        }
    }
}
