/*
 * Feeds a list of posts into grid rows, each showing nickname, like count, text and at most one
 * cover picture built from the post's files. While binding, each holder also appends single-cover
 * posts to the adapter's imageList or videoList, which callers read through the getters. A cover
 * click reaches the holder's onClick through the tag_id4 id set during bind, and the holder then
 * calls the listener in a static field. Every constructor call replaces that static listener, so
 * clicks from any instance go to the newest one.
 */
package com.dralenix.township.ui.adapter;

import android.text.TextUtils;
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
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.ClickTooQucik;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人页分布grid布局 adapter
 */
public class UserPageShowGridAdapter extends QYBaseRVListAdapter implements View.OnClickListener {
    /**
     * itemImageClick receives -1 as position from a cover click, plus the full-size URLs, the
     * thumbnail URLs and the post.
     */
    public interface ItemCliclListener {
        void onItemClick(PostsResponse postsResponse, int pos);

        void onLikeClick(PostsResponse postsResponse, int pos);

        void itemImageClick(int positon, List<String> imgUrl, List<String> thumbUrl, PostsResponse postsResponse);
    }
    private final int ITEM_TYPE_RECOM = 1;
    /**
     * Static so the static holder class can read it; each new adapter overwrites it for all
     * existing holders.
     */
    static ItemCliclListener itemCliclListener;
    List<PostsResponse> list;

    /**
     * Not filled here: a post whose single cover comes from a type-1 file is appended during bind,
     * and videoList gets the other single-cover posts. A post bound twice is appended twice.
     */
    private List<PostsResponse> imageList = new ArrayList<>();
    private List<PostsResponse> videoList = new ArrayList<>();

    public List<PostsResponse> getImageList() {
        return imageList;
    }

    public List<PostsResponse> getVideoList() {
        return videoList;
    }

    public UserPageShowGridAdapter(List<PostsResponse> datas, ItemCliclListener itemCliclListener) {
        super(datas);
        setDatas(datas);
        UserPageShowGridAdapter.itemCliclListener = itemCliclListener;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    /**
     * Returns 0 for every position; onMyCreateViewHolder ignores viewType and builds a
     * QYItemViewHolder either way.
     */
    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new QYItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_recomment_list, parent, false));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onMyCreateViewHolder builds QYItemViewHolder, so rows made by this adapter take the else
        // branch.
        if (holder instanceof RecomPeopleViewHolde) {
            ((RecomPeopleViewHolde) holder).bindData();
        } else {
            PostsResponse postsResponse = (PostsResponse) getDatas().get(position);
            ((QYItemViewHolder) holder).bindData(postsResponse, imageList, videoList);
            // Tags the row with its position and post, then routes the row click to the adapter's
            // own onClick rather than to the holder's.
            holder.itemView.setTag(R.id.tag_id1, position);
            holder.itemView.setTag(R.id.tag_id2, getDatas().get(position));
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder != null) {
            // release casts to QYItemViewHolder, so this check on the root view type decides which
            // holders reach that cast.
            if (holder.itemView instanceof RelativeLayout) {
                release(holder);
            }
        }
    }

    private void release(RecyclerView.ViewHolder holder) {
        QYItemViewHolder qyHolder = (QYItemViewHolder) holder;
        // Dropping the drawables lets a recycled row release its cover bitmaps; the next bind
        // loads the picture again through Glide.
        qyHolder.circle_post_one_image.setImageDrawable(null);
        qyHolder.circle_post_one_image_play.setImageDrawable(null);
    }

    @Override
    public long getItemId(int position) {
        // An empty list yields -1 instead of indexing; otherwise the id is the post id, so a post
        // with id 42 at position 3 gives 42.
        if (getDatas().size() == 0) {
            return -1;
        }
        return ((PostsResponse) getDatas().get(position)).getPostId();
    }

    protected static class RecomPeopleViewHolde extends RecyclerView.ViewHolder {

        public RecomPeopleViewHolde(View itemView) {
            super(itemView);
        }

        public void bindData() {

        }
    }

    protected static class QYItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private double maxWidth;
        private double maxHeight;

        public QYItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.circle_post_one_image_lay)
        RelativeLayout circle_post_one_image_lay;
        @BindView(R.id.circle_post_one_image)
        ImageView circle_post_one_image;
        @BindView(R.id.circle_post_one_video_play)
        ImageView circle_post_one_video_play;
        @BindView(R.id.circle_post_one_image_play)
        ImageView circle_post_one_image_play;

        /**
         * Builds full-size and thumbnail URL lists from every file of the post, then shows one
         * cover image; posts with no files show none, whatever the row showed before.
         */
        public void bindData(PostsResponse postsResponse, List<PostsResponse> imageList, List<PostsResponse> videoList) {
            tv_name.setText(postsResponse.getUserNickName());
            tv_count.setText(postsResponse.getThumbCount() + "");
            tv_des.setText(postsResponse.getPostContent());
            // Hidden first so a recycled row drops its old cover unless a branch below shows it
            // again; a post with only style-1 images and no video keeps it hidden.
            circle_post_one_image_lay.setVisibility(View.GONE);

            // 帖子内容
            if (postsResponse.getFileManageList() != null && postsResponse.getFileManageList().size() > 0) {
                List<PostsResponse.FileManages> fileManages = postsResponse.getFileManageList();
                ArrayList<String> imgUrls = new ArrayList<>();
                ArrayList<String> thumbUrls = new ArrayList<>();
                String imgUrl_yt = "";
                for (PostsResponse.FileManages fileItem : fileManages) {
                    String fileUrl = fileItem.getFilePath();
                    // Adds a trailing slash so "a/b" becomes "a/b/" before the file name is
                    // appended; an empty path throws from substring(-1, 0).
                    if (!fileUrl.substring(fileUrl.length() - 1, fileUrl.length()).equals("/")) {
                        fileUrl += "/";
                    }
                    for (String key : fileItem.getFile_map().keySet()) {
                        // The unchecked cast through the raw List treats each map value as a
                        // FileInfo list; a different element type fails in the loop below.
                        List<PostsResponse.FileManages.FileInfo> infos = (List<PostsResponse.FileManages.FileInfo>) (List) fileItem.getFile_map().get(key);
                        for (PostsResponse.FileManages.FileInfo item : infos) {
                            // For type-1 files, style 1 goes to the full-size list, style 2 goes
                            // to the thumbnail list, and any other style is skipped; other file
                            // types take the video branch.
                            if (fileItem.getFileType() == 1) {
                                if (item.getFileStyle() == 1) {
                                    // value1图片+视频
                                    imgUrls.add(MyApplication.appFileServerPath + fileUrl + item.getFileName());
                                }
                                if (item.getFileStyle() == 2) {
                                    // value2 缩略图
                                    thumbUrls.add(MyApplication.appFileServerPath + fileUrl + item.getFileName());
                                }

                            } else {
                                // Overwritten for each such entry, so the last one's frame image
                                // becomes the cover.
                                imgUrl_yt = MyApplication.appFileServerPath + fileUrl + item.getFileVideoImage();
                                imgUrls.add(MyApplication.appFileServerPath + fileUrl + item.getFileName());
                            }
                        }
                    }
                }
                // Examples: one image with one thumbnail takes this branch; a video takes it
                // however many thumbnails exist; three thumbnails and no video go to the branch
                // below.
                if (thumbUrls.size() == 1 || !TextUtils.isEmpty(imgUrl_yt)) {// 只有一张图片
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);
                    // 显示相应的小图标 加 videoList imageList
                    if (fileManages.get(0).getFileType() != 1) {
                        circle_post_one_video_play.setVisibility(View.VISIBLE);
                        circle_post_one_image_play.setVisibility(View.GONE);
                        videoList.add(postsResponse);
                    } else {
                        circle_post_one_image_play.setVisibility(View.VISIBLE);
                        circle_post_one_video_play.setVisibility(View.GONE);
                        imageList.add(postsResponse);
                    }
                    // The video frame wins over the thumbnail when both exist.
                    String imgUrl = TextUtils.isEmpty(imgUrl_yt) ? thumbUrls.get(0) : imgUrl_yt;

                    GlideApp.with(itemView.getContext()).load(imgUrl).placeholder(R.mipmap.ico_default_post).error(R.mipmap.ico_default_post).into(circle_post_one_image);
                    circle_post_one_image.setEnabled(true);
                    // Replacing the view id with tag_id4 is what makes the holder's onClick reach
                    // the large-image case; the id stays changed for later binds of this view.
                    circle_post_one_image.setId(R.id.tag_id4);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imgUrls);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, thumbUrls);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, postsResponse);
                    circle_post_one_image.setOnClickListener(this);
                } else if (thumbUrls.size() > 1) {// 不只一张显示多个图标
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);
                    circle_post_one_image_play.setVisibility(View.VISIBLE);
                    GlideApp.with(itemView.getContext()).load(thumbUrls.get(0)).placeholder(R.mipmap.ico_default_post).error(R.mipmap.ico_default_post).into(circle_post_one_image);
                    Log.e("TAG", "---------------imgUrls_yt-------------" + imgUrls.size());
                    Log.e("TAG", "---------------imgUrls-------------" + thumbUrls.size());
                    circle_post_one_image.setEnabled(true);
                    circle_post_one_image.setId(R.id.tag_id4);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imgUrls);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, thumbUrls);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, postsResponse);
                    circle_post_one_image.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (!ClickTooQucik.isFastClick()) {
                if (itemCliclListener == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.circle_post_content:
                        itemCliclListener.onItemClick((PostsResponse) view.getTag(R.id.adapter_item_tag_value1), (Integer) view.getTag(R.id.adapter_item_tag_value2));
                        break;
                    case R.id.tag_id1:
                    case R.id.tag_id2:
                        itemCliclListener.onItemClick((PostsResponse) view.getTag(R.id.adapter_item_tag_value1), (Integer) view.getTag(R.id.adapter_item_tag_value2));
                        break;
                    case R.id.tag_id4:// 点击item 查看大图
                        List<String> imgUrl = (List<String>) view.getTag(R.id.adapter_item_tag_value1);
                        List<String> imgUrl2 = (List<String>) view.getTag(R.id.adapter_item_tag_value2);
                        // Passes -1 as position, together with the two URL lists and the post
                        // tagged during bind.
                        itemCliclListener.itemImageClick(-1, (List<String>) view.getTag(R.id.adapter_item_tag_value1), (List<String>) view.getTag(R.id.adapter_item_tag_value2), (PostsResponse) view.getTag(R.id.adapter_item_tag_value3));
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
