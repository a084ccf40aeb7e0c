/*
 * bindData runs on every bind and fills the author, text, place and media views, then the counts
 * through bindSingleData. A like, comment or share can call bindSingleData alone. The click
 * listeners are made once in the constructor and read mPost, mMediaUrls and mCoverUrl when
 * clicked, so a recycled holder reports the post bound to it last. bindMedia sets those two media
 * fields.
 */
package com.dralenix.township.ui.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.adapter.CircleRvListAdapter;
import com.dralenix.township.ui.adapter.ItemNineImageAdapter;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of a post list (item_circle_recycler_post): author, text, one picture or video cover
 * or a picture grid, and the like, comment and share counts. Taps go to the listener with the
 * post and its position.
 */
public class CircleViewHolder extends RecyclerView.ViewHolder {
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
    ViewGroup circlePostOneImageLay;
    @BindView(R.id.circle_post_share)
    TextView circlePostShare;
    @BindView(R.id.circle_post_thumb)
    TextView circlePostThumb;
    @BindView(R.id.icon_post_zan_norlm)
    ImageView iconPostZanNorlm;
    @BindView(R.id.circle_post_comments)
    TextView circlePostComments;
    @BindView(R.id.circle_post_bottom_four_btn_layout)
    public LinearLayout circlePostBottomFourBtnLayout;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.tv_facus)
    TextView tv_facus;
    @BindView(R.id.img_authen)
    ImageView img_authen;

    /**
     * May be null; every click checks it first and does nothing without it.
     */
    private final CircleRvListAdapter.ICircleHandlerListener mListener;
    private PostsResponse mPost;
    /**
     * Holds the image URLs, or the video URLs when the post has a video cover; the single-frame
     * click passes this list.
     */
    private List<String> mMediaUrls = new ArrayList<>();
    /**
     * Holds the video cover, else the first image, else null; sent with the share click.
     */
    private String mCoverUrl;

    public CircleViewHolder(View itemView, CircleRvListAdapter.ICircleHandlerListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = listener;
        circlePostUserImg.setOnClickListener(v -> {
            if (mListener != null) mListener.itemUserImageClick(mPost);
        });
        circlePostAddFriend.setOnClickListener(v -> {
            // getAdapterPosition is evaluated when the click happens, and it can be
            // RecyclerView.NO_POSITION while the row is being removed.
            if (mListener != null) mListener.onAddFriendClick(mPost, getAdapterPosition());
        });
        circlePostDelete.setOnClickListener(v -> {
            if (mListener != null) mListener.itemDeletePostClick(mPost, getAdapterPosition());
        });
        // The row, the text and the comment count all open the post.
        View.OnClickListener open = v -> {
            if (mListener != null) mListener.onItemClick(mPost, getAdapterPosition());
        };
        ll_item.setOnClickListener(open);
        circlePostContent.setOnClickListener(open);
        circlePostComments.setOnClickListener(open);
        // The count and the thumb icon share one like handler.
        View.OnClickListener like = v -> {
            if (mListener != null) mListener.onLikeClick(mPost, getAdapterPosition());
        };
        circlePostThumb.setOnClickListener(like);
        iconPostZanNorlm.setOnClickListener(like);
        circlePostShare.setOnClickListener(v -> {
            if (mListener != null) mListener.onShareClick(mPost, mCoverUrl, getAdapterPosition());
        });
        tv_position.setOnClickListener(v -> {
            if (mListener != null) mListener.messageLocationClick(mPost, getAdapterPosition());
        });
        // The frame always reports index 0, since it shows only one picture or one video cover.
        circlePostOneImageLay.setOnClickListener(v -> {
            if (mListener != null) mListener.itemImageClick(0, mMediaUrls, mMediaUrls, mPost);
        });
    }

    /**
     * Shows the delete view with another icon. The next bindData sets its visibility again from
     * ownership.
     */
    public void setcirclePostDeleteImageResource(int resId) {
        circlePostDelete.setImageResource(resId);
        circlePostDelete.setVisibility(View.VISIBLE);
    }

    public void bindData(PostsResponse post, int position) {
        mPost = post;
        // The head image path is appended to appFileServerPath, and a default head shows until it
        // loads.
        Glide.with(itemView.getContext()).load(MyApplication.appFileServerPath + post.getUserheadPortrait())
                .placeholder(R.mipmap.icon_circle_head_default).into(circlePostUserImg);
        img_authen.setVisibility(post.getUserIsAuth() == 1 ? View.VISIBLE : View.GONE);
        // A remark name, when present, takes the place of the nickname.
        circlePostUserName.setText(TextUtils.isEmpty(post.getRemarksName()) ? post.getUserNickName() : post.getRemarksName());
        // The sex icon shows only for 1 or 2. Any value other than 1 selects the icon_sex_famale
        // image even when the view is hidden.
        circlePostUserSex.setVisibility(post.getUserSex() == 1 || post.getUserSex() == 2 ? View.VISIBLE : View.GONE);
        circlePostUserSex.setImageResource(post.getUserSex() == 1 ? R.mipmap.icon_sex_man : R.mipmap.icon_sex_famale);
        circlePostDate.setText(post.getPostTime());
        // Without a login nothing counts as the viewer's own, so delete stays hidden and
        // add-friend shows.
        boolean mine = Constans.isLogin() && Constans.getUserInfo().getId() == post.getUserId();
        circlePostDelete.setVisibility(mine ? View.VISIBLE : View.GONE);
        circlePostAddFriend.setVisibility(mine ? View.GONE : View.VISIBLE);
        // The null check lets binding go on when this field is null. The follow mark shows for
        // another user's post with getIsFollowed of 1 or more.
        if (tv_facus != null) {
            tv_facus.setVisibility(!mine && post.getIsFollowed() >= 1 ? View.VISIBLE : View.GONE);
        }
        circlePostContent.setText(post.getPostContent());
        // Empty post text hides the text view rather than leaving a blank line; the place line
        // below is handled the same way.
        circlePostContent.setVisibility(TextUtils.isEmpty(post.getPostContent()) ? View.GONE : View.VISIBLE);
        tv_position.setText(post.getPostAddress());
        tv_position.setVisibility(TextUtils.isEmpty(post.getPostAddress()) ? View.GONE : View.VISIBLE);
        bindMedia(post);
        bindSingleData(post, position);
    }

    /** Refreshes only what a like, comment or share changes. */
    public void bindSingleData(PostsResponse post, int position) {
        mPost = post;
        circlePostThumb.setText(post.getPostThumbCount());
        // The thumb icon switches between the pressed and solid images according to isOkZan.
        iconPostZanNorlm.setImageResource(post.isOkZan() ? R.mipmap.icon_post_zan_press : R.mipmap.icon_post_zan_solid);
        circlePostComments.setText(post.getPostCommentsCount());
        circlePostShare.setText(post.getPostTransmitCount());
    }

    /** Pictures go to the grid (or the single frame when only one); a video shows its cover. */
    private void bindMedia(PostsResponse post) {
        // imageUrls is final because the grid adapter below receives it.
        final ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList<String> videoUrls = new ArrayList<>();
        String videoImage = null;
        if (post.getFileManageList() != null) {
            for (PostsResponse.FileManages fm : post.getFileManageList()) {
                // A missing path becomes "" and every path gets a trailing slash. "posts/12" with
                // file "a.jpg" becomes appFileServerPath + "posts/12/a.jpg".
                String filePath = fm.getFilePath() == null ? "" : fm.getFilePath();
                if (!filePath.endsWith("/")) {
                    filePath = filePath + "/";
                }
                String base = MyApplication.appFileServerPath + filePath;
                // An entry without a file map adds nothing.
                if (fm.getFile_map() == null) {
                    continue;
                }
                for (List<PostsResponse.FileManages.FileInfo> infos : fm.getFile_map().values()) {
                    for (PostsResponse.FileManages.FileInfo info : infos) {
                        // Type 1 with style 2 is a picture. Type 1 with any other style is a video
                        // without a cover. Any other type adds a video and sets the cover, so with
                        // several such files the last cover is kept.
                        if (fm.getFileType() == 1 && info.getFileStyle() == 2) {
                            imageUrls.add(base + info.getFileName());
                        } else if (fm.getFileType() == 1) {
                            videoUrls.add(base + info.getFileName());
                        } else {
                            videoImage = base + info.getFileVideoImage();
                            videoUrls.add(base + info.getFileName());
                        }
                    }
                }
            }
        }
        // Video mode depends only on a cover having been found. Videos of type 1 without a cover
        // still leave the post in picture mode.
        boolean video = videoImage != null;
        mMediaUrls = video ? videoUrls : imageUrls;
        mCoverUrl = video ? videoImage : (imageUrls.isEmpty() ? null : imageUrls.get(0));
        // The single frame shows for a video or exactly one picture. So mCoverUrl is never null
        // when Glide loads it below.
        circlePostOneImageLay.setVisibility(video || imageUrls.size() == 1 ? View.VISIBLE : View.GONE);
        circlePostOneVideoPlay.setVisibility(video ? View.VISIBLE : View.GONE);
        // The grid shows only for two or more pictures and no video cover, which is why the two
        // views never show together.
        circlePostMoreImagesRv.setVisibility(!video && imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
        if (circlePostOneImageLay.getVisibility() == View.VISIBLE) {
            Glide.with(itemView.getContext()).load(mCoverUrl).placeholder(R.mipmap.ico_default_post).into(circlePostOneImage);
        } else if (imageUrls.size() > 1) {
            // Two or four pictures use two columns, for example a 2×2 block for four. Any other
            // count, such as 3 or 5, uses three columns.
            int span = imageUrls.size() == 2 || imageUrls.size() == 4 ? 2 : 3;
            circlePostMoreImagesRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), span));
            // A grid tap sends the tapped index and the picture list twice; the adapter's video
            // list is not passed on.
            circlePostMoreImagesRv.setAdapter(new ItemNineImageAdapter(imageUrls, videoUrls, (index, urls, videos) -> {
                if (mListener != null) mListener.itemImageClick(index, urls, urls, mPost);
            }));
        }
    }
}
