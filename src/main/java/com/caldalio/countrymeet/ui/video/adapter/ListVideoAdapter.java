/*
 * Binds recommended-video items to full-screen RecyclerView rows and hands row taps to an
 * ItemCompenontClickListener supplied by the host. Each bind fills one JVideoViewHolder with text,
 * counters and images, and sizes its video and preview layouts to the screen. It also stores the
 * item, its list position and its URL as view tags. One shared onClick reads those tags back to
 * pick a callback, after sending logged-out users to LoginActivity for comment, share, follow,
 * like and more. Per-bind values such as type, videoUri and fileWidth/fileHeight are adapter
 * fields, so they reflect only the most recently bound row.
 */
package com.caldalio.countrymeet.ui.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.ui.adapter.BaseAdapter;
import com.dralenix.township.ui.adapter.JVideoViewHolder;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表列表适配器
 * <p>
 * 注意:视图标识重复次数过多，所以接口回调加了position以保证层不因层级重复而混乱
 */
public class ListVideoAdapter extends BaseAdapter<RecommendVideoBean.Data> implements View.OnClickListener {

    /**
     * Used only to get a Context for loading preview images. It must be set through setFragment
     * before any row is bound, or mFragment.getContext() throws a NullPointerException.
     */
    private Fragment mFragment;
    /**
     * Screen width over height, computed once in the constructor, e.g. 1080 / 1920 = 0.5625.
     * Because the division is in float, a screenHeight of 0 gives Infinity instead of throwing.
     */
    private float screenRate = 0;
    /**
     * Overwritten by setType and again by every bind with the bound item's type, so it holds
     * whichever value was written last.
     */
    private int type = -1;
    /**
     * Set to the screen width on every bind and read by resizeVideoView as the source width;
     * fileHeight below works the same way with the screen height.
     */
    private double fileWidth;
    private String mFileName;
    private String mFilePath;
    private ItemCompenontClickListener mItemCompenontClickListener;
    private double fileHeight;
    private boolean isHasNavigation;
    private Context mContext;
    private String mFileVideoImage;
    private int screenHeight = 0;
    private String videoUri;
    /**
     * Maps an adapter position to the video URL last bound there; rebinding the same position
     * replaces the entry.
     */
    private Map<Integer, String> videoList;

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * The context must be an Activity because it is cast for the navigation-bar check. That check
     * runs once here and is not refreshed later.
     */
    public ListVideoAdapter(Context context, List<RecommendVideoBean.Data> mMlist, ItemCompenontClickListener maRecyclerItemClickListener, int screenHeight) {
        super(context, mMlist);
        mContext = context;
        videoList = new HashMap<>();
        mItemCompenontClickListener = maRecyclerItemClickListener;
        isHasNavigation = ScreenUtils.isNavBarShowing((Activity) context);
        this.screenHeight = screenHeight;
        screenRate = (float) Constans.screenWidth / (float) this.screenHeight;
    }

    public void setType(int type) {
        this.type = type;
    }
    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item_video layout, matching the single view type that
        // getMyItemViewType returns.
        View layout = getViewByRes(R.layout.item_video);
        return new JVideoViewHolder(layout);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onMyCreateViewHolder creates only JVideoViewHolder instances.
        JVideoViewHolder mHoder = (JVideoViewHolder) holder;
        final RecommendVideoBean.Data item = datas.get(position);
        Log.i("TAG", "===onBindItemHolder===" + item.getHeader());
        setItem(mHoder, item, position);
    }

    private void setItem(JVideoViewHolder jVideoViewHolder, RecommendVideoBean.Data item, int position) {
        // Integer.parseInt throws NumberFormatException if the item's type string is not a number.
        type = Integer.parseInt(item.getType());
        videoUri = item.getUrl();
        videoList.put(position, videoUri);
        String videoPalyUri =item.getUrl();
        // The source size is the full screen, so resizeVideoView works out a scale factor of
        // exactly 1.
        fileWidth = Constans.screenWidth;
        fileHeight = screenHeight;
        jVideoViewHolder.advertView.setVisibility(View.GONE);
        jVideoViewHolder.icon.setVisibility(View.VISIBLE);
        Log.i("TAG", "===getHometown===" + item.getHometown());
        // The shown hometown keeps the text after the first dash with remaining dashes removed:
        // "A-B-C" has its first dash at index 1, substring(2) gives "B-C", and the result is "BC".
        // Text with no dash has indexOf -1 and is shown whole.
        if (StringUtil.isEmpty(item.getHometown())) {
            jVideoViewHolder.hometown.setVisibility(View.GONE);
        } else if (item != null && item.getHometown() != null) {
            jVideoViewHolder.hometown.setVisibility(View.VISIBLE);
            jVideoViewHolder.hometown.setText(item.getHometown().substring(item.getHometown().indexOf("-") + 1, item.getHometown().length()).replace("-", ""));
        }
        jVideoViewHolder.praise.setText(String.valueOf(item.getLikeNum()));
        jVideoViewHolder.comment.setText(String.valueOf(item.getCommentNum()));
        jVideoViewHolder.name.setText(item.getNickname());
        jVideoViewHolder.describe.setText(item.getTitle());
        // A null address hides both the address text and its icon. An empty but non-null address
        // still shows the row, with the no_address string.
        if (item.getCreateAddress() != null) {
            jVideoViewHolder.addressText.setVisibility(View.VISIBLE);
            jVideoViewHolder.addressText.setText(TextUtils.isEmpty(item.getCreateAddress()) ? mContext.getString(R.string.no_address) : item.getCreateAddress());
            jVideoViewHolder.location.setVisibility(View.VISIBLE);
        } else {
            jVideoViewHolder.location.setVisibility(View.GONE);
            jVideoViewHolder.addressText.setVisibility(View.GONE);
        }
        // A like flag of 0 marks the item as liked and selects the praise view. Any other value
        // deselects it, which also clears a selection left over from a recycled row.
        if(item.getLikeFlag() == 0){
            jVideoViewHolder.praise.setSelected(true);
        }else{
            jVideoViewHolder.praise.setSelected(false);
        }
        resizeVideoView(jVideoViewHolder.layout_video, jVideoViewHolder.previewLayout, jVideoViewHolder.preload);
            jVideoViewHolder.previewLayout.setVisibility(View.VISIBLE);

            // The preview image URL is the video URL with Utils.VIDEO_PIC appended; black is shown
            // until it loads.
            GlideApp.with(mFragment.getContext()).load(item.getUrl() + Utils.VIDEO_PIC).placeholder(R.color.black).into(jVideoViewHolder.preload);
            Log.d("picture", "--->" + item.getUrl() + Utils.VIDEO_PIC);

        // The follow button is hidden when the author is already followed (flag 0) or when the
        // author is the current user. Otherwise it is made visible again for reused rows.
        if (item.getAttentionFlag() == 0 || String.valueOf(item.getUserId()).equals(Utils.getEasemodId())) {
            jVideoViewHolder.attention.setVisibility(View.GONE);
        } else {
            jVideoViewHolder.attention.setVisibility(View.VISIBLE);
        }
        // These tags carry the item and its bind-time position to onClick, which reads them back
        // by the same ids. A position stays correct only while the list is not changed without
        // rebinding.
        jVideoViewHolder.praise.setTag(item);
        jVideoViewHolder.praise.setTag(R.id.img_tag, position);
        jVideoViewHolder.comment.setTag(item);
        jVideoViewHolder.share.setTag(item);
        jVideoViewHolder.attention.setTag(item);
        jVideoViewHolder.attention.setTag(R.id.tag_id2, position);
        jVideoViewHolder.headIcon.setTag(item);
        jVideoViewHolder.fl_headIcon.setTag(item);
        jVideoViewHolder.layout_video.setTag(R.id.img_tag1, videoUri);//视频路径
        jVideoViewHolder.layout_video.setTag(R.id.img_tag2, videoPalyUri);
        jVideoViewHolder.layout_video.setTag(R.id.img_auth, item);
        jVideoViewHolder.headIcon.setTag(R.id.tag_id2, position);
        jVideoViewHolder.fl_headIcon.setTag(R.id.tag_id2, position);
        jVideoViewHolder.praise.setTag(R.id.tag_id2, position);
        jVideoViewHolder.comment.setTag(R.id.tag_id2, position);
        jVideoViewHolder.comment.setTag(R.id.tag_id2, position);
        jVideoViewHolder.moreMenu.setTag(item);
        jVideoViewHolder.moreMenu.setTag(R.id.img_tag1, videoUri);
        jVideoViewHolder.moreMenu.setTag(R.id.img_tag2, videoPalyUri);
        jVideoViewHolder.moreMenu.setTag(R.id.tag_id2, position);
        jVideoViewHolder.praise.setOnClickListener(this);
        jVideoViewHolder.comment.setOnClickListener(this);
        jVideoViewHolder.share.setOnClickListener(this);
        jVideoViewHolder.attention.setOnClickListener(this);
        jVideoViewHolder.moreMenu.setOnClickListener(this);
        jVideoViewHolder.icon.setOnClickListener(this);

        // All of these views share this adapter as their listener, but onClick handles only the
        // ids in its switch. Clicks from views with other ids do nothing.
        jVideoViewHolder.videoWindow.setOnClickListener(this);
        jVideoViewHolder.play.setOnClickListener(this);
        jVideoViewHolder.container.requestFocus();
        jVideoViewHolder.container.setOnClickListener(this);
        jVideoViewHolder.pause.setOnClickListener(this);
        //自己不能关注自己
        if (Constans.getUserInfo() != null) {
            // Compares the numeric author id with the logged-in user's id; this runs only when
            // user info is available.
            if (item.getUserId() == Constans.getUserInfo().getId()) {
                jVideoViewHolder.attention.setVisibility(View.GONE);
            }
        }
        if (item.getAttentionFlag() == 0) {
            jVideoViewHolder.attention.setVisibility(View.GONE);
        }
        jVideoViewHolder.icon.setOnClickListener(this);

        // skipMemoryCache(true) makes Glide bypass its memory cache for the avatar, so each bind
        // reloads it. A failed load shows the default circle head.
        GlideApp.with(mContext).load(item.getHeader()).error(R.mipmap.icon_circle_head_default).skipMemoryCache(true).into(jVideoViewHolder.icon);
    }

    /**
     * 重置视频view的大小
     *
     * @param mUrl
     * @param preView
     * @param surfaceViewLayout
     * @return 缩放后的宽和高
     */
    private int[] resizeVideoView(RelativeLayout mUrl, ViewGroup preView, ImageView surfaceViewLayout) {
        double w1 = Constans.screenWidth / fileWidth;
        double h1 = screenHeight / fileHeight;

        // Takes the smaller axis ratio so the scaled size fits the screen on both axes. With
        // setItem's values, e.g. 1080 x 1920 for both source and screen, both ratios are 1.0, so
        // rate is 1.0 and w, h are 1080 and 1920.
        double rate = w1 > h1 ? h1 : w1;

        Log.e("resizeVideoView", "rateX===" + w1 + "===rateY" + h1);
        Log.e("resizeVideoView", "fileWidth===" + fileWidth + "===fileHeight" + fileHeight);
        int w = (int) (fileWidth * rate);
        int h = (int) (fileHeight * rate);

        Log.e("resizeVideoView", "rate=" + rate);
        Log.e("resizeVideoView", "screenWidth=" + Constans.screenWidth);
        Log.e("resizeVideoView", "screenHeight=" + screenHeight);
        Log.e("resizeVideoView", "w===" + w + "===h" + h);

        // The scaled size and the source size are stored as tags on the video layout, so code that
        // holds the view can read them later.
        mUrl.setTag(R.id.img_tag3, w);
        mUrl.setTag(R.id.img_tag4, h);
        mUrl.setTag(R.id.tag_id2, fileWidth);
        mUrl.setTag(R.id.tag_id3, fileHeight);

        // The video and preview layouts are set to screen size whatever w and h are. The casts
        // require both views to sit inside a RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mUrl.getLayoutParams();
        layoutParams.width = Constans.screenWidth;
        layoutParams.height = screenHeight;
        mUrl.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) preView.getLayoutParams();
        layoutParams1.width = Constans.screenWidth;
        if (isHasNavigation) {
            layoutParams1.height = screenHeight;
        } else {
            layoutParams1.height = screenHeight;
        }
        preView.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) surfaceViewLayout.getLayoutParams();
        double w2 = fileWidth;
        double h2 = fileHeight;
        Log.e("TAGF", "resizeVideoView  ==w == " + w + "=====h = " + h);
        return new int[]{w, h};
    }

    /**
     * With no header or footer rows, adapter positions map directly to indices in datas.
     */
    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public void onClick(final View v) {
        // Each gated case sends a logged-out user to LoginActivity and returns before reading any
        // tags or calling the listener.
        switch (v.getId()) {

            case R.id.home_item_comment_comment://评论


                //未登录不能评论
                if (!Utils.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The row's item and bind-time position come from the tags that setItem stored on
                // this view.
                RecommendVideoBean.Data recommedHealthItem0 = (RecommendVideoBean.Data) v.getTag();
                int position = (Integer) v.getTag(R.id.tag_id2);
                mItemCompenontClickListener.comment(recommedHealthItem0, position);
                break;
            case R.id.home_item_comment_comment_health:
                //未登录不能评论
                if (!Utils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // This case reads its data from the parent rather than the clicked view. The
                // parent must be a FrameLayout tagged with the item and with the position under
                // tag_id2, or the casts throw ClassCastException.
                FrameLayout parent = (FrameLayout) v.getParent();
                RecommendVideoBean.Data recommedHealthItem = (RecommendVideoBean.Data) parent.getTag();
                int position1 = (Integer) parent.getTag(R.id.tag_id2);
                mItemCompenontClickListener.health(recommedHealthItem, position1);
                break;
            case R.id.home_item_comment_shaer://分享
                //未登录不能分享
                if (!Utils.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The play path passed here is the URL of the item tagged on the clicked row.
                Object tag2 = v.getTag();
                try {
                    // The WeakReference lets the listener update the share view without keeping it
                    // alive. A URISyntaxException thrown by the listener is only printed.
                    mItemCompenontClickListener.share(new WeakReference<TextView>((TextView) v), (RecommendVideoBean.Data) tag2, ((RecommendVideoBean.Data) tag2).getUrl());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.home_item_comment_attention: //关注
                //未登录不能关注
                if (!Utils.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                RecommendVideoBean.Data attentionItem = (RecommendVideoBean.Data) v.getTag();
                // The clicked view is passed as an ImageView so the listener can change it, so the
                // attention view has to be an ImageView.
                mItemCompenontClickListener.attention(attentionItem, (ImageView) v, (Integer) v.getTag(R.id.tag_id2));
                break;
            case R.id.home_item_recommend_praise: //点赞
                //未登录不能点赞
                if (!Utils.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                TextView num = (TextView) v;
                num.setSelected(true);
                int position2 = (int) v.getTag(R.id.img_tag);
                // The item is looked up in datas by the position stored under img_tag, and its
                // counter and flag are updated in place. For example, likeNum 5 with flag 1
                // becomes 6 with flag 0 and calls praise; a second tap returns it to 5 with flag 1
                // and calls deletePraise.
                RecommendVideoBean.Data isPraise = datas.get(position2);

                //已经点了
                if (isPraise.getLikeFlag() == 0) {
                    isPraise.setLikeNum(isPraise.getLikeNum() - 1);
                    num.setText("" + isPraise.getLikeNum());
                    isPraise.setLikeFlag(1);
                    num.setSelected(false);
                    mItemCompenontClickListener.deletePraise(isPraise, (Integer) v.getTag(R.id.tag_id2));
                } else {
                    isPraise.setLikeNum(isPraise.getLikeNum() + 1);
                    num.setText("" + isPraise.getLikeNum());
                    isPraise.setLikeFlag(0);
                    num.setSelected(true);

                    mItemCompenontClickListener.praise(isPraise, (Integer) v.getTag(R.id.tag_id2));
                }

                break;
            case R.id.home_item_more_menu: //更多
                //未登录不能更多
                if (!Utils.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                RecommendVideoBean.Data item = (RecommendVideoBean.Data) v.getTag();
                // filePath and filePathImage both hold the item's URL, because setItem stores the
                // same value under img_tag1 and img_tag2.
                String filePath = (String) v.getTag(R.id.img_tag1);
                String filePathImage = (String) v.getTag(R.id.img_tag2);
                int position3 = (int) v.getTag(R.id.tag_id2);
                mItemCompenontClickListener.more(item, filePath, filePathImage, position3);
                break;
            case R.id.image_play:
                // The player is taken from the clicked view's plain tag, which stays null unless
                // some code has tagged the view. A tag of any other type throws
                // ClassCastException.
                VideoPlayView player2 = (VideoPlayView) v.getTag();
                mItemCompenontClickListener.startAndstop((VideoPlayView) v.getTag(), v);
                break;
            case R.id.container:
                mItemCompenontClickListener.startAndstop((VideoPlayView) v.getTag(), v);
                break;


        }
    }

    /**
     * Callbacks the host implements. Most of them receive the bound item and its bind-time adapter
     * position so the host can update the matching row. share may throw URISyntaxException, which
     * onClick catches.
     */
    public interface ItemCompenontClickListener {
        void startAndstop(VideoPlayView PlayerView, View moviePic);      //视频播放暂停

        void praise(RecommendVideoBean.Data item, int position);        //点赞

        void deletePraise(RecommendVideoBean.Data item, int position); //取消点赞

        void share(WeakReference<TextView> share, RecommendVideoBean.Data item, String palyPath) throws URISyntaxException;         //分享

        void comment(RecommendVideoBean.Data item, int position);        //评论

        void health(RecommendVideoBean.Data item, int position);

        void attention(RecommendVideoBean.Data item, ImageView attention, int position);    //关注

        void more(RecommendVideoBean.Data item, String videoPath, String imagePath, int position);    //更多

        void onItemLoad(VideoPlayView mVideoView, int position);
    }

}
