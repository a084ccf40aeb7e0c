/*
 * Shows official-account posts as rows of a RecyclerView, one row per OfficalAccountResponse. Each
 * bind fills the avatar, name, time and text, then walks the post's file entries to build image
 * and video URL lists. Those lists pick either one preview image, sized to at most half the screen
 * width and 30% of its height, or a 2- or 3-column grid run by ItemNineImageAdapter. Taps on the
 * preview and grid cells return to the holder, which throttles them and forwards them to
 * ICircleHandlerListener. setDatas replaces the rows and redraws. Each holder keeps its pending
 * Glide target, so rebinding a recycled row cancels the old load.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PostsResponse;

import java.util.ArrayList;
import java.util.List;

public class OfficalAccountAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Backing list. setDatas may adopt the caller's list object itself, and getItemCount reads its
     * size, so it must be non-null once the adapter is attached.
     */
    private List<OfficalAccountResponse> list;
    /**
     * The same listener is handed to every holder that onCreateViewHolder makes.
     */
    ICircleHandlerListener mICircleHandlerListener;

    public OfficalAccountAdapter(List<OfficalAccountResponse> list, Context context, ICircleHandlerListener listener) {
        this.list = list;
        mICircleHandlerListener = listener;
    }

    /**
     * When a list already exists, it is refilled in place, so outside references to that list see
     * the new rows; otherwise datas is adopted. Either way, every row is then redrawn with
     * notifyDataSetChanged.
     */
    public void setDatas(List<OfficalAccountResponse> datas) {
        if (this.list != null) {
            if (datas != null) {
                // datas is copied first because it may be the very list held here. Clearing
                // this.list before copying would then empty the source too and leave zero rows.
                List<OfficalAccountResponse> lis = new ArrayList<>();
                lis.addAll(datas);
                this.list.clear();
                this.list.addAll(lis);
            } else {
                // A null argument empties the current list instead of replacing it; for example, 5
                // rows become 0.
                this.list.clear();
            }
        } else {
            // With no list yet, datas is kept by reference, not copied, and a null datas leaves
            // list null.
            this.list = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks for row actions. The holder's onClick casts the post data and position from tags
     * on the clicked view, while media taps pass URL lists and an index instead.
     */
    public interface ICircleHandlerListener {
        /**
         * 帖子内容和评论点击
         *
         * @param data     当前item的数据，用于回调
         * @param position 当前item在列表中的位置，用于刷新对应item的ui
         */
        public void onItemClick(PostsResponse data, int position);

        /**
         * 分享按钮点击
         *
         * @param data     当前item的数据，用于回调
         * @param position 当前item在列表中的位置，用于刷新对应item的ui
         */
        public void onShareClick(PostsResponse data, String videoImage, int position);

        /**
         * 加好友
         *
         * @param data     当前item的数据，用于回调
         * @param position 当前item在列表中的位置，用于刷新对应item的ui
         */
        void onAddFriendClick(PostsResponse data, int position);

        /**
         * 置顶
         *
         * @param data     当前item的数据，用于回调
         * @param position 当前item在列表中的位置，用于刷新对应item的ui
         */
        void onMarkClick(PostsResponse data, int position);

        /**
         * 文章中链接点击
         *
         * @param data     当前item的数据，用于回调
         * @param position 当前item在列表中的位置，用于刷新对应item的ui
         */
        void openUrl(PostsResponse data, int position);

        /**
         * 点赞
         *
         * @param data     当前item的数据，用于回调
         * @param position 当前item在列表中的位置，用于刷新对应item的ui
         */
        void onLikeClick(PostsResponse data, int position);

        /**
         * 文章中图片点击
         *
         * @param imageUrls  图片地址
         * @param videoUrls  视频地址
         * @param imageIndex 图片索引位置
         */
        void itemImageClick(int imageIndex, List<String> imageUrls, List<String> videoUrls);

        /**
         * 删除帖子
         *
         * @param data     当前item的数据，用于回调
         * @param position 当前item在列表中的位置，用于刷新对应item的ui
         */
        void itemDeletePostClick(PostsResponse data, int position);

        /**
         * 点击用户头像
         *
         * @param postsResponse postsResponse
         */
        void itemUserImageClick(PostsResponse postsResponse);

        /**
         * 消息地址
         */
        void messageLocationClick(PostsResponse postsResponse, int potion);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_recycler_post, parent, false);
        return new OfficalAccountHolder(view, mICircleHandlerListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OfficalAccountHolder.
        OfficalAccountHolder viewHolder = (OfficalAccountHolder) holder;
        viewHolder.bindData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holder for one row. It is also the click listener of its preview image and the ItemClick
     * callback of its image grid, and it forwards both to mICircleHandlerListener.
     */
    protected class OfficalAccountHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            ItemNineImageAdapter.ItemClick {

        @BindView(R.id.circle_post_user_img)
        ImageView circlePostUserImg;
        @BindView(R.id.circle_post_user_name)
        TextView circlePostUserName;
        @BindView(R.id.circle_post_user_sex)
        ImageView circlePostUserSex;
        @BindView(R.id.circle_post_add_friend)
        TextView circlePostAddFriend;
        @BindView(R.id.circle_post_date)
        TextView circlePostDate;
        @BindView(R.id.circle_post_delete)
        ImageView circlePostDelete;
        @BindView(R.id.circle_post_content)
        TextView circlePostContent;
        @BindView(R.id.circle_post_more_images_rv)
        RecyclerView circlePostMoreImagesRv;
        @BindView(R.id.circle_post_one_image)
        ImageView circlePostOneImage;
        @BindView(R.id.circle_post_one_video_play)
        ImageView circlePostOneVideoPlay;
        @BindView(R.id.circle_post_one_image_lay)
        FrameLayout circlePostOneImageLay;
        @BindView(R.id.circle_post_share)
        TextView circlePostShare;
        @BindView(R.id.circle_post_thumb)
        TextView circlePostThumb;
        @BindView(R.id.circle_post_comments)
        TextView circlePostComments;
        @BindView(R.id.circle_post_bottom_four_btn_layout)
        LinearLayout circlePostBottomFourBtnLayout;

        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_facus)
        TextView tv_facus;
        @BindView(R.id.tv_position)
        TextView tv_position;
        private ICircleHandlerListener mICircleHandlerListener;
        /**
         * Upper bounds in pixels for the single preview, taken from the screen size when the
         * holder is created.
         */
        private double maxHeight;
        private double maxWidth;
        /**
         * Pending Glide load for the single preview, kept so the next bindData can clear it.
         */
        private SimpleTarget<Bitmap> previewTarget;

        public OfficalAccountHolder(View itemView, ICircleHandlerListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mICircleHandlerListener = listener;
            // For example, a 1080x1920 screen gives maxHeight 576 and maxWidth 540.
            maxHeight = MyApplication.Screen_Height * 0.3;
            maxWidth = MyApplication.Screen_Width * 0.5;
            // Passing false leaves the parent free to intercept touches that start on the grid.
            circlePostMoreImagesRv.getParent().requestDisallowInterceptTouchEvent(false);
        }

        /**
         * 绑定数据
         *
         * @param postsResponse
         */
        public void bindData(OfficalAccountResponse postsResponse) {
            // The preview is also blanked so a recycled row does not show the previous item's
            // picture while the new one loads.
            if (previewTarget != null) {
                circlePostOneImage.setImageDrawable(null);
                Glide.with(itemView.getContext()).clear(previewTarget);
            }
            // These three views are hidden on every bind. The row shows no bottom buttons, delete
            // icon or tv_facus, whatever state the recycled view was in.
            circlePostBottomFourBtnLayout.setVisibility(View.GONE);
            circlePostDelete.setVisibility(View.GONE);
            tv_facus.setVisibility(View.GONE);
            // The avatar URL is the server path prefix joined with the stored relative path. The
            // sex view always shows ic_authen in this adapter.
            Glide.with(itemView.getContext()).load(MyApplication.appFileServerPath + postsResponse.getHeadPortrait()).into(circlePostUserImg);
            circlePostUserSex.setImageResource(R.mipmap.ic_authen);
            circlePostUserName.setText(postsResponse.getServerNumberName());
            circlePostDate.setText(postsResponse.getVerifyTime());
            circlePostContent.setText(postsResponse.getContent());
            // Media is handled only when the list is non-null and non-empty; otherwise both media
            // views are hidden in the last branch.
            if (null != postsResponse.getFileManageList() && postsResponse.getFileManageList().size() > 0) {
                final ArrayList<String> imageUrls = new ArrayList<>();
                final ArrayList<String> videoUrls = new ArrayList<>();
                // Stays empty unless some entry has a fileType other than 1. It then ends as the
                // cover of the last such file seen.
                String videoImage="";
                List<PostsResponse.FileManages> fmList = postsResponse.getFileManageList();
                for (PostsResponse.FileManages fm : fmList) {
                    // filePath must be non-empty, since the last-character check indexes length-1.
                    // For example, "a/b" becomes "a/b/", so fileName "c.jpg" then gives prefix +
                    // "a/b/c.jpg".
                    String filePath = fm.getFilePath();
                    //最后一个是不是“/”不是的话，就加上
                    if (!filePath.substring(filePath.length() - 1, filePath.length()).equals("/")) {
                        filePath = filePath + "/";
                    }
                    List<PostsResponse.FileManages.FileInfo> fileInfos = null;
                    // Every list in file_map is walked; the keys are only used to reach the lists.
                    for (String str : fm.getFile_map().keySet()) {
                        fileInfos = fm.getFile_map().get(str);
                        for (PostsResponse.FileManages.FileInfo fileInfo : fileInfos) {
                             // Type-1 entries are split by fileStyle: style 1 goes to videoUrls,
                             // style 2 goes to imageUrls, and any other style is dropped.
                             if (fm.getFileType() == 1) {
                                 if (fileInfo.getFileStyle() == 1) {//文件
                                     videoUrls.add(MyApplication.appFileServerPath + filePath + fileInfo.getFileName());
                                 }
                                 if (fileInfo.getFileStyle() == 2) {//图片
                                     imageUrls.add(MyApplication.appFileServerPath + filePath + fileInfo.getFileName());
                                 }
                            } else {
                                // Any other type counts as video. Each file adds its URL to
                                // videoUrls and overwrites videoImage with its cover, so the last
                                // one wins.
                                videoImage = MyApplication.appFileServerPath + filePath + fileInfo.getFileVideoImage();
                                videoUrls.add(MyApplication.appFileServerPath + filePath + fileInfo.getFileName());
                            }
                        }
                    }
                }

                // A single image, or any video cover, uses the single-preview frame. Only images
                // from several files go to the grid. Zero images and no video hides both views.
                if (imageUrls.size() == 1 || !TextUtils.isEmpty(videoImage)) {
                    circlePostMoreImagesRv.setVisibility(View.GONE);
                    circlePostOneImageLay.setVisibility(View.VISIBLE);
                    // The play icon follows only the first entry's type, even when later entries
                    // differ.
                    if (fmList.get(0).getFileType() != 1) {//视频
                        circlePostOneVideoPlay.setVisibility(View.VISIBLE);
                    } else {
                        circlePostOneVideoPlay.setVisibility(View.GONE);
                    }
                    String videoUrl = "";
                    // The preview source is the video cover when one exists, otherwise the single
                    // image.
                    if (TextUtils.isEmpty(videoImage)) {
                        videoUrl = imageUrls.get(0);
                    } else {
                        videoUrl = videoImage;
                    }
                    // The image is loaded into a target kept on the holder. That target is cleared
                    // when the holder is bound again, so a slow load cannot reach another item.
                    previewTarget = Glide.with(itemView.getContext()).asBitmap().load(videoUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // hw is the shorter side divided by the longer, so it is at most 1. It
                            // keeps the aspect ratio once one side is fixed to a limit.
                            double hw = 1;
                            double w = bitmap.getWidth();
                            double h = bitmap.getHeight();
                            if (w > h) {
                                hw = h / w;
                            } else if (w < h) {
                                hw = w / h;
                            }
                            // Landscape sets the width to maxWidth: 800x400 with maxWidth 540
                            // gives 540x270. Portrait sets the height to maxHeight: 400x800 with
                            // maxHeight 576 gives 288x576. Small images are scaled up as well as
                            // down.
                            if (w > h) {//宽大于高
                                w = maxWidth;
                                h = hw * w;
                            } else if (w < h) {//高大于宽
                                h = maxHeight;
                                w = hw * h;
                            } else {
                                // For a square, hw is 1. A side above maxWidth becomes maxWidth;
                                // otherwise a side above maxHeight becomes maxHeight; otherwise
                                // the square is enlarged to maxWidth. With 540 and 576, a 300x300
                                // image shows as 540x540.
                                if (w > maxWidth) {
                                    w = maxWidth;
                                    h = hw * w;
                                } else if (w > maxHeight) {
                                    h = maxHeight;
                                    w = hw * h;
                                } else {
                                    if (w == h) {
                                        w = maxWidth;
                                        h = maxWidth;
                                    }
                                }
                            }
                            // The int cast truncates both sizes to whole pixels.
                            circlePostOneImage.getLayoutParams().width = (int) w;
                            circlePostOneImage.getLayoutParams().height = (int) h;
                            circlePostOneImage.setImageBitmap(bitmap);
                        }
                    });
                    circlePostOneImage.setEnabled(true);
                    // The new id makes onClick route taps on the preview to the tag_id4 case, and
                    // the two tags give that case both URL lists.
                    circlePostOneImage.setId(R.id.tag_id4);
                    circlePostOneImage.setTag(R.id.adapter_item_tag_value1, videoUrls);
                    circlePostOneImage.setTag(R.id.adapter_item_tag_value2, imageUrls);
                    circlePostOneImage.setOnClickListener(this);
                } else if (imageUrls.size() > 1) {
                    circlePostOneImageLay.setVisibility(View.GONE);
                    circlePostMoreImagesRv.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager;
                    // Two or four images use 2 columns (one row or a 2x2 block); any other count
                    // uses 3, so 5 images fill a row of 3 and a row of 2.
                    if (imageUrls.size() == 2 || imageUrls.size() == 4) {
                        gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
                    } else {
                        gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
                    }
                    circlePostMoreImagesRv.setLayoutManager(gridLayoutManager);
                    String url = imageUrls.get(0);
                    // A new grid adapter is made on each bind, and it reports cell taps to this
                    // holder's itemClick.
                    ItemNineImageAdapter imageAdapter = new ItemNineImageAdapter(imageUrls, videoUrls, this);
                    circlePostMoreImagesRv.setAdapter(imageAdapter);
                } else {
                    circlePostMoreImagesRv.setVisibility(View.GONE);
                    circlePostOneImageLay.setVisibility(View.GONE);
                }
            } else {
                circlePostMoreImagesRv.setVisibility(View.GONE);
                circlePostOneImageLay.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Rapid repeated taps are dropped before any work. With no listener there is nowhere
            // to report, so the tap is ignored.
            if (ClickTooQucik.isFastClick()) return;
            if (mICircleHandlerListener == null) return;
            // Cases cast the data and position straight from the clicked view's tags. A missing
            // position tag makes the int cast throw, so whatever sets this listener on a view must
            // also set the tags its case reads.
            switch (view.getId()) {
                case R.id.circle_post_thumb:
                    mICircleHandlerListener.onLikeClick((PostsResponse) view.getTag(), (int) view.getTag(R.id.tag_id1));
                    break;

                case R.id.circle_post_share:
                    // Share also passes a String from tag_id2 along with the data and position.
                    mICircleHandlerListener.onShareClick((PostsResponse) view.getTag(), (String) view.getTag(R.id.tag_id2), (int) view.getTag(R.id.tag_id1));
                    break;
                case R.id.circle_post_delete:
                    mICircleHandlerListener.itemDeletePostClick((PostsResponse) view.getTag(), (int) view.getTag(R.id.tag_id1));
                    break;
                case R.id.circle_post_content:
                    // Content reads the adapter_item_tag_value pair for data and position, unlike
                    // the thumb, share and delete cases, which read the default tag and tag_id1.
                    mICircleHandlerListener.onItemClick((PostsResponse) view.getTag(R.id.adapter_item_tag_value1), (int) view.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.circle_post_user_img:
                    mICircleHandlerListener.itemUserImageClick((PostsResponse) view.getTag(R.id.tag_id1));
                    break;
                case R.id.tag_id1:
                case R.id.tag_id2:
                    // Before reporting, this makes the content text focusable in touch mode and
                    // the row container not.
                    circlePostContent.setFocusableInTouchMode(true);
                    ll_item.setFocusableInTouchMode(false);
                    mICircleHandlerListener.onItemClick((PostsResponse) view.getTag(R.id.adapter_item_tag_value1), (int) view.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.tv_facus://删除帖子
                    mICircleHandlerListener.itemDeletePostClick((PostsResponse) view.getTag(), (int) view.getTag(R.id.tag_id1));
                    break;
                case R.id.tag_id4:
                    // An index of -1 marks a tap on the single preview rather than on a grid cell.
                    // The video or full-size list goes first, as the listener opens a single .mp4
                    // in the player; a post with only small images passes those first instead.
                    List<String> videoUrls = (List<String>) view.getTag(R.id.adapter_item_tag_value1);
                    List<String> imageUrls = (List<String>) view.getTag(R.id.adapter_item_tag_value2);
                    mICircleHandlerListener.itemImageClick(-1, videoUrls.isEmpty() ? imageUrls : videoUrls, videoUrls.isEmpty() ? videoUrls : imageUrls);
                    break;
                case R.id.tv_position://点击定位
                    // Makes the position view focusable in touch mode, then reports the tap with
                    // the data and position tags.
                    tv_position.setFocusableInTouchMode(true);
                    mICircleHandlerListener.messageLocationClick((PostsResponse) view.getTag(R.id.adapter_item_tag_value1), (int) view.getTag(R.id.adapter_item_tag_value2));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void itemClick(int imageIndex, List<String> imageUrls, List<String> videoUrls) {
            if (mICircleHandlerListener != null) {
                //imageIndex:图片位置
                mICircleHandlerListener.itemImageClick(imageIndex, imageUrls, videoUrls);
            }
        }
    }
}
