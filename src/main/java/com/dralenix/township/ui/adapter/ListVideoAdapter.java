/*
 * Binds a list of posts, each carrying one video, into RecyclerView rows. For each row it resolves
 * the video and cover addresses from the post's file data, sizes the preview from the screen
 * width, and loads the cover and avatar with Glide. It then stores the post, its position and
 * those addresses as view tags. The adapter is itself the click handler: it reads the tags back
 * and forwards each tap to the ItemCompenontClickListener given at construction, sending
 * logged-out users to LoginActivity first for share, follow, more, comment and praise. setItem
 * shares scratch fields with getVideoPath and resizeVideoView, so each bind must run them in that
 * order.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.widget.VideoPlayView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GlideRoundTransform;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListVideoAdapter extends BaseAdapter<PostsResponse> implements View.OnClickListener {
    /**
     * Selects how previews load: "2" loads the video address itself, any other value loads the
     * cover image; starts as "-1".
     */
    private String type;
    private Context mContext;
    private ItemCompenontClickListener mItemCompenontClickListener;
    /**
     * Row position to full video address, filled as rows are bound, so positions never bound map
     * to nothing.
     */
    private Map<Integer, String> videoList;

    /**
     * Scratch values for the row being bound, overwritten by getVideoPath on each bind and read
     * right after by setItem and resizeVideoView.
     */
    private String mFilePath, mFileName, videoUri, mFileVideoImage;
    private double fileWidth, fileHeight;


    private Fragment mFragment;

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /** Glide bound to the fragment that shows the list, or to the context when a screen shows it itself. */
    private RequestManager glide() {
        return mFragment != null ? Glide.with(mFragment) : Glide.with(mContext);
    }

    public ListVideoAdapter(Context context, List<PostsResponse> lists, ItemCompenontClickListener itemCompenontClickListener) {
        super(context, lists);
        type = "-1";
        mContext = context;
        videoList = new HashMap<Integer, String>();
        mItemCompenontClickListener = itemCompenontClickListener;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null for a position whose row has not been bound yet.
     */
    public String getVideoPathByIndex(int index) {
        return videoList.get(index);
    }

    /**
     * Callbacks for row actions; the adapter only collects the post, position and addresses from
     * tags and passes them on.
     */
    public interface ItemCompenontClickListener {

        public void startAndstop(VideoPlayView videoPlayView, View view);

        public void share(PostsResponse postResoponse, String uri) throws URISyntaxException;

        public void attention(PostsResponse postResoponse, ImageView view, int position);

        public void comment(PostsResponse postResoponse, int position);

        public void health(PostsResponse postResoponse, int position);

        public void more(PostsResponse postResoponse, String url, String imgUri, int position);

        public void praise(PostsResponse postResoponse, int position);

        public void deletePraise(PostsResponse postResoponse, int position);

        public void onItemLoad(VideoPlayView jzvd, int position);

    }

    /**
     * When set, every row shows this post's user avatar instead of each post's own author avatar.
     */
    private PostsResponse userPostResoponse;

    public void setUserPostResoponse(PostsResponse userPostResoponse) {
        this.userPostResoponse = userPostResoponse;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = getViewByRes(R.layout.item_video);
        return new JVideoViewHolder(rootView);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int position) {
        setItem((JVideoViewHolder) viewHolder, datas.get(position), position);
    }

    /**
     * Fills one row. The steps depend on order: getVideoPath must run first because the address
     * building and resizeVideoView read the fields it sets.
     */
    private void setItem(JVideoViewHolder holder, PostsResponse postResoponse, int position) {
        getVideoPath(postResoponse);
        String videoImageUrl = MyApplication.appFileServerPath + mFilePath + mFileVideoImage;
        // Kept in the field as well as in videoList, and tagged on the share, preview and more
        // views so taps get this row's address.
        videoUri = MyApplication.appFileServerPath + mFilePath + mFileName;
        videoList.put(position, videoUri);
        //如果地址是空，则不显示文字
        if (postResoponse.getPostAddress() != null) {
            holder.addressText.setVisibility(View.VISIBLE);
            holder.addressText.setText(postResoponse.getPostAddress());
        } else {
            holder.addressText.setVisibility(View.GONE);
        }
        //已关注或者是自己发布的不显示关注
        //1是已关注
        if ((postResoponse.getIsFollowed() >= 1 || Constans.userInfo != null &&
                Constans.userInfo.getUserId() != null &&
                Long.parseLong(Constans.userInfo.getUserId()) == postResoponse.getUserId())) {
            // Follow button is hidden when the post is already followed (1 or more) or when its
            // user id equals the logged-in user's id parsed from text.
            holder.attention.setVisibility(View.GONE);
        } else {
            holder.attention.setVisibility(View.VISIBLE);
        }

        if (postResoponse.isThumb() == 1) {
            holder.praise.setSelected(true);
        } else {
            holder.praise.setSelected(false);
        }

        // Sizes the preview containers and cover image, and returns the scaled height used below
        // as the landscape load height.
        int videoImageHight = resizeVideoView(holder.layout_video, (RelativeLayout) holder.previewLayout, holder.preload);
        holder.previewLayout.setVisibility(View.VISIBLE);
        // Portrait videos load at natural size; landscape ones are resized to screen width by the
        // returned height, e.g. 1080 by 607 for a 1920x1080 video on a 1080 wide screen.
        if (fileWidth < fileHeight) {
            if (type.equals("2")) {
                glide().load(videoUri).into(holder.preload);
            } else {
                glide()
                        .load(videoImageUrl)
                        .placeholder(R.mipmap.bg_video_placeholder)
                        .into(holder.preload);
            }
        } else {
            if (type.equals("2")) {
                glide()
                        .load(videoUri)
                        .override(Constans.screenWidth, videoImageHight)
                        .placeholder(R.mipmap.bg_video_placeholder)
                        .into(holder.preload);


            } else {
                glide()
                        .load(videoImageUrl)
                        .override(Constans.screenWidth, videoImageHight)
                        .placeholder(R.mipmap.bg_video_placeholder)
                        .into(holder.preload);
            }
        }

        holder.praise.setText(postResoponse.getThumbCount());
        holder.comment.setText(postResoponse.getCommentsCount());
        holder.share.setText(postResoponse.getTransmitCount());
        holder.name.setText(postResoponse.getUserNickName());
        holder.describe.setText(postResoponse.getPostContent());
        // The tags here are the only link from a tapped view back to its row: the plain tag holds
        // the post, and the id keyed tags hold position and addresses, read back in onClick.
        holder.praise.setTag(postResoponse);
        holder.praise.setTag(R.id.img_tag, position);

        holder.comment.setTag(postResoponse);
        holder.share.setTag(postResoponse);
        holder.share.setTag(R.id.img_tag1, videoUri);
        holder.attention.setTag(postResoponse);
        holder.attention.setTag(R.id.tag_id2, position);
        holder.headIcon.setTag(postResoponse);
        holder.layout_video.setTag(R.id.img_tag1, videoUri);
        holder.layout_video.setTag(R.id.img_tag2, videoImageUrl);
        holder.layout_video.setTag(R.id.img_auth, postResoponse);
        holder.headIcon.setTag(R.id.tag_id2, position);
        holder.praise.setTag(R.id.tag_id2, position);
        holder.comment.setTag(R.id.tag_id2, position);
        holder.comment.setTag(R.id.tag_id2, position);
        holder.moreMenu.setTag(postResoponse);
        holder.moreMenu.setTag(R.id.img_tag1, videoUri);
        holder.moreMenu.setTag(R.id.img_tag2, videoImageUrl);
        holder.moreMenu.setTag(R.id.tag_id2, position);

        //监听事件
        holder.praise.setOnClickListener(this);
        // Every clickable view shares this adapter as listener, and onClick tells them apart by
        // view id.
        holder.comment.setOnClickListener(this);
        holder.share.setOnClickListener(this);
        holder.attention.setOnClickListener(this);
        holder.moreMenu.setOnClickListener(this);
        holder.icon.setOnClickListener(this);
        holder.videoWindow.setOnClickListener(this);
        holder.play.setOnClickListener(this);
        holder.container.requestFocus();
        holder.container.setOnClickListener(this);
        holder.pause.setOnClickListener(this);

        //自己发布的不显示关注
        if (Constans.userInfo != null && postResoponse.getUserId() == Constans.userInfo.getId()) {
            // A second own-post check, comparing against the logged-in user's numeric id rather
            // than the parsed text id.
            holder.attention.setVisibility(View.GONE);
        }
        holder.icon.setOnClickListener(this);
        holder.icon.setTag(null);
        //加载头像

        String imageUrl = "";
        // Builds the avatar address from the file server root plus the portrait path of either the
        // fixed user post or this row's author.
        if (userPostResoponse == null) {
            imageUrl = MyApplication.appFileServerPath + postResoponse.getUserheadPortrait();
        } else {
            imageUrl = MyApplication.appFileServerPath + userPostResoponse.getUserheadPortrait();

        }
        // Bound to the context rather than the fragment; a failed load falls back to the default
        // round head icon, and the memory cache is skipped so the avatar is fetched again on each
        // bind.
        Glide.with(mContext)
                .load(imageUrl)
                .error(R.mipmap.icon_circle_head_default)
                .transform(new GlideRoundTransform(mContext, true))
                .skipMemoryCache(true)
                .into(holder.icon);
    }


    /**
     * Scales the video to the screen width. Example: 1080 wide screen, 720x1280 video gives scale
     * 1.5, width 1080, scaled height 1920. The container height is then set to the screen height.
     */
    private int resizeVideoView(RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, ImageView imageView) {
        double width = Constans.screenWidth;
        double scale = width / fileWidth;


        int newWidth = (int) (scale * fileWidth);
        int newHeight = (int) (scale * fileHeight);

        if (newHeight > Constans.screenHeight) {
            newHeight = Constans.screenHeight;
        } else {
            newHeight = Constans.screenHeight;
        }

        // Stores the computed size and the source size on the outer layout for code that reads
        // these tags later.
        relativeLayout1.setTag(R.id.img_tag3, newWidth);
        relativeLayout1.setTag(R.id.img_tag4, newHeight);
        relativeLayout1.setTag(R.id.tag_id2, fileWidth);
        relativeLayout1.setTag(R.id.tag_id3, fileHeight);


        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
        linearParams.width = newWidth;
        linearParams.height = newHeight;
        relativeLayout1.setLayoutParams(linearParams);


        RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) relativeLayout2.getLayoutParams();
        linearParams2.width = newWidth;
        linearParams2.height = newHeight;
        relativeLayout2.setLayoutParams(linearParams);

        // The cover always spans the screen width; its height follows the container for portrait
        // video and the scaled video height for landscape.
        RelativeLayout.LayoutParams linearParams3 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        linearParams3.width = Constans.screenWidth;
        if (fileWidth < fileHeight) {
            linearParams3.height = newHeight;
        } else {
            linearParams3.height = (int) (scale * fileHeight);
        }
        imageView.setLayoutParams(linearParams3);

        // Returns the scaled height, not the container height, e.g. 607 for 1920x1080 on a 1080
        // wide screen.
        return (int) (scale * fileHeight);
    }


    /**
     * Walks every file entry and every info list, so the last FileInfo found wins. An empty list
     * leaves the previous row's values in place.
     */
    private void getVideoPath(PostsResponse postResoponse) {
        List<PostsResponse.FileManages> fileManageList = postResoponse.getFileManageList();
        for (PostsResponse.FileManages fileManages : fileManageList) {
            mFilePath = fileManages.getFilePath();
            Map<String, List<PostsResponse.FileManages.FileInfo>> file_map = fileManages.getFile_map();
            Set<String> keys = file_map.keySet();
            for (String key : keys) {
                List<PostsResponse.FileManages.FileInfo> infos = file_map.get(key);
                for (PostsResponse.FileManages.FileInfo fileInfo : infos) {
                    mFileName = fileInfo.getFileName();
                    mFileVideoImage = fileInfo.getFileVideoImage();
                    fileWidth = fileInfo.getFileWidth();
                    fileHeight = fileInfo.getFileHeight();
                }
            }

        }
    }

    @Override
    public int getMyItemViewType(int position) {
        // One row layout, and no extra header or footer rows, so positions match indices in datas.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_play:
                // Passes whatever the tapped view's plain tag holds, cast to VideoPlayView;
                // setItem sets no tag on these views.
                mItemCompenontClickListener.startAndstop((VideoPlayView) v.getTag(), v);
                break;
            case R.id.container:
                mItemCompenontClickListener.startAndstop((VideoPlayView) v.getTag(), v);
                break;
            case R.id.home_item_comment_shaer:
                // The health id never equals this case's id, so any logged-out tap opens the login
                // screen and stops here; the same holds in each case below.
                if (!Constans.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                //分享
                try {
                    // After the listener runs, the share view's text is replaced with the post's
                    // share time value.
                    final PostsResponse responseShare = (PostsResponse) v.getTag();
                    // The video address is read from the tapped view's tags, set when its row was bound.
                    mItemCompenontClickListener.share((PostsResponse) v.getTag(), (String) v.getTag(R.id.img_tag1));
                    ((TextView) v).setText("" + responseShare.getShareTime(1));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.home_item_comment_attention:
                //关注
                if (!Constans.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The attention view is passed cast to ImageView, and its position comes from
                // tag_id2.
                mItemCompenontClickListener.attention((PostsResponse) v.getTag(), (ImageView) v, (Integer) v.getTag(R.id.tag_id2));
                break;
            case R.id.home_item_more_menu:
                //更多
                if (!Constans.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Reads the post, video address, cover address and position that setItem tagged on
                // the more view.
                PostsResponse postResoponse = (PostsResponse) v.getTag();
                String url = (String) v.getTag(R.id.img_tag1);
                String imgUri = (String) v.getTag(R.id.img_tag2);
                int position = (Integer) v.getTag(R.id.tag_id2);
                mItemCompenontClickListener.more(postResoponse, url, imgUri, position);
                break;
            case R.id.home_item_comment_comment:
                //回复，需要传递位置
                if (!Constans.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                mItemCompenontClickListener.comment((PostsResponse) v.getTag(), (Integer) v.getTag(R.id.tag_id2));
                break;
            case R.id.home_item_recommend_praise:
                //点赞
                if (!Constans.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                TextView mHomePraiseTv = ((TextView) v);
                //设置选中状态，提高体验
                mHomePraiseTv.setSelected(true);
                // The post is looked up in datas by the tagged index rather than taken from the
                // plain tag, so the change lands on the list entry itself.
                int index = (int) v.getTag(R.id.img_tag);
                PostsResponse postResoponses = datas.get(index);
                // A post already praised is un-praised, otherwise it is praised; either way the
                // author cannot act on their own post and gets a toast.
                if (postResoponses.isThumb() == 1) {
                    if (!Constans.isLogin() && v.getId() != R.id.home_item_comment_comment_health) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    //自己不能给自己点的赞
                    if (Constans.userInfo != null && Constans.userInfo.getUserId() != null && postResoponses.getUserId() == Long.parseLong(Constans.userInfo.getUserId())) {
                        ToastUtil.showToastShort("\u81ea\u5df1\u4e0d\u80fd\u7ed9\u81ea\u5df1\u53d6\u6d88\u8d5e\u54e6");
                        return;
                    }
                    //删除赞，设置成0次
                    postResoponses.setThumb(0);
                    ((TextView) v).setText("" + (StringUtil.stringToInt(postResoponses.getThumbCount()) - 1));
                    // Text and stored count are each computed from the unchanged count, so both
                    // agree: "5" becomes "4" on the view and in the post.
                    postResoponses.setThumbCount("" + (StringUtil.stringToInt(postResoponses.getThumbCount()) - 1));
                    mHomePraiseTv.setSelected(false);
                    mItemCompenontClickListener.deletePraise(postResoponses, (Integer) v.getTag(R.id.tag_id2));
                } else {
                    // Own-post check before praising, using the same parsed text id as the follow
                    // check.
                    if (Constans.userInfo != null && Constans.userInfo.getUserId() != null && postResoponses.getUserId() == Long.parseLong(Constans.userInfo.getUserId())) {
                        ToastUtil.showToastShort("\u81ea\u5df1\u4e0d\u80fd\u8d5e\u81ea\u5df1\u54e6");
                        return;
                    }
                    //点赞
                    ((TextView) v).setText("" + (StringUtil.stringToInt(postResoponses.getThumbCount()) + 1));
                    // Praising mirrors the undo path: "5" becomes "6" on the view and in the post
                    // before the listener is told.
                    postResoponses.setThumb(1);
                    postResoponses.setThumbCount("" + (StringUtil.stringToInt(postResoponses.getThumbCount()) + 1));
                    mHomePraiseTv.setSelected(true);
                    mItemCompenontClickListener.praise(postResoponses, (Integer) v.getTag(R.id.tag_id2));
                }
                break;
            case R.id.home_item_comment_comment_health:
                //医检回复
                RelativeLayout relativeLayout = (RelativeLayout) v.getParent();
                // Takes the post and position from the parent layout's tags, so that parent must
                // carry the post as its plain tag and the position under tag_id2.
                PostsResponse response = (PostsResponse) relativeLayout.getTag();
                int index1 = (int) relativeLayout.getTag(R.id.tag_id2);
                mItemCompenontClickListener.health(response, index1);
                break;
        }

    }
}
