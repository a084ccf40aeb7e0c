/*
 * Shows a list of posts, one row per post with the author's nickname, the content, the thumb count
 * and an optional cover image with a play icon. QYItemViewHolder.bindData turns each post's file
 * entries into file-server URLs and picks a cover. It stores the URL lists and the post as tags on
 * the cover image, and a tap on that image goes to the ItemCliclListener given to the constructor.
 * While binding, posts shown with a single image or a video are also appended to imageList or
 * videoList, which callers read through the getters.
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
 * 帖子适配器
 */
public class ShowGridAdapter2 extends QYBaseRVListAdapter implements View.OnClickListener {
    List<PostsResponse> list;
    /**
     * Each adapter instance keeps its own listener. The holders read it because they are inner
     * classes of the adapter.
     */
    ItemCliclListener itemCliclListener;

    /**
     * Filled only by bindData as rows are bound, so they grow as the list scrolls; the same post
     * is appended again each time its row is rebound, and nothing in this class clears them. The
     * getters hand out these lists themselves.
     */
    private List<PostsResponse> imageList = new ArrayList<>();
    private List<PostsResponse> videoList = new ArrayList<>();

    public List<PostsResponse> getImageList() {
        return imageList;
    }

    public List<PostsResponse> getVideoList() {
        return videoList;
    }

    /**
     * Passes the list to the base class and also through setDatas; the bind step reads the rows
     * back through getDatas().
     */
    public ShowGridAdapter2(List<PostsResponse> list, ItemCliclListener itemCliclListener) {
        super(list);
        this.setDatas(list);
        this.itemCliclListener = itemCliclListener;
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
     * Every row reports view type 0, and onMyCreateViewHolder ignores viewType and always inflates
     * the post row layout.
     */
    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    private final int ITEM_TYPE_RECOM = 1;

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return new QYItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_recomment_list, parent, false));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecomPeopleViewHolde) {
            ((RecomPeopleViewHolde) holder).bindData();
        } else {
            ((QYItemViewHolder) holder).bindData((PostsResponse) getDatas().get(position), imageList, videoList);
            // Each row view carries its position and post as tags and uses the adapter's onClick
            // as its listener.
            holder.itemView.setTag(R.id.tag_id1, position);
            holder.itemView.setTag(R.id.tag_id2, getDatas().get(position));
            holder.itemView.setOnClickListener(this);
        }
    }

    protected static class RecomPeopleViewHolde extends RecyclerView.ViewHolder {
        public RecomPeopleViewHolde(View itemView) {
            super(itemView);
        }

        public void bindData() {

        }
    }

    /**
     * Inner class, so it reaches the listener of the adapter that created it.
     */
    protected class QYItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        TextView tv_name;  //主标题
        @BindView(R.id.tv_des)
        TextView tv_des;  //副标题
        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.circle_post_one_image_lay)
        RelativeLayout circle_post_one_image_lay; //图片父布局

        @BindView(R.id.circle_post_one_image)
        ImageView circle_post_one_image; //图片
        @BindView(R.id.circle_post_one_video_play)
        ImageView circle_post_one_video_play; //视频播放按钮
        @BindView(R.id.circle_post_one_image_play)
        ImageView circle_post_one_image_play; //多张图片播放按钮

        private double maxWidth;
        private double maxHeight;


        public QYItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PostsResponse res, List<PostsResponse> imageList, List<PostsResponse> videoList) {
            tv_name.setText(res.getUserNickName());
            tv_count.setText(res.getThumbCount() + "");
            tv_des.setText(res.getPostContent());


            // Holders are recycled, so each bind first hides the image area and both play icons,
            // cancels any earlier Glide load and drops the image listener; a post with no media
            // then shows only text.
            circle_post_one_image_lay.setVisibility(View.GONE);
            circle_post_one_video_play.setVisibility(View.GONE);
            circle_post_one_image_play.setVisibility(View.GONE);
            GlideApp.with(itemView.getContext()).clear(circle_post_one_image);
            circle_post_one_image.setOnClickListener(null);

            if (res.getFileManageList() != null && res.getFileManageList().size() > 0) {
                List<String> imgUrls = new ArrayList<>();
                List<String> imgUrls_yt = new ArrayList<>();
                String video_url = "";
                List<PostsResponse.FileManages> fileManageList = res.getFileManageList();
                for (PostsResponse.FileManages fileManages : fileManageList) {
                    String filePath = fileManages.getFilePath();
                    // Appends a trailing slash when it is missing, so "dir" and "dir/" both become
                    // "dir/" before the file name is added.
                    if (!filePath.substring(filePath.length() - 1, filePath.length()).equals("/")) {
                        filePath += "/";
                    }

                    for (String key : fileManages.getFile_map().keySet()) {
                        List<PostsResponse.FileManages.FileInfo> fileInfos = fileManages.getFile_map().get(key);
                        for (PostsResponse.FileManages.FileInfo info : fileInfos) {
                            // Type 1 is an image, split by style into originals (imgUrls) and
                            // compressed copies (imgUrls_yt). Any other type is a video: each info
                            // overwrites video_url with its video image, so the last one wins, and
                            // the video file goes into imgUrls.
                            if (fileManages.getFileType() == 1) {
                                //图片
                                if (info.getFileStyle() == 1) {//1 原图
                                    imgUrls.add(MyApplication.appFileServerPath + filePath + info.getFileName());
                                }
                                if (info.getFileStyle() == 2) {//2 压缩图
                                    imgUrls_yt.add(MyApplication.appFileServerPath + filePath + info.getFileName());
                                }
                            } else {
                                //视频
                                video_url = MyApplication.appFileServerPath + filePath + info.getFileVideoImage();
                                imgUrls.add(MyApplication.appFileServerPath + filePath + info.getFileName());
                            }
                        }
                    }
                }

                //视频或单图
                if (imgUrls_yt.size() == 1 || !TextUtils.isEmpty(video_url)) {

                    // Reached when there is exactly one compressed image or a video. Example: a
                    // post whose only entry is an image with one original and one compressed file
                    // gives imgUrls_yt of size 1 and an empty video_url, so the compressed file
                    // becomes the cover, the image-set icon shows and the post joins imageList.
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);

                    // The icon follows the type of the first file entry, while the cover below
                    // uses video_url whenever any video was found.
                    if (fileManageList.get(0).getFileType() != 1) {
                        circle_post_one_video_play.setVisibility(View.VISIBLE);
                        //修改按钮状态
                        circle_post_one_image_play.setVisibility(View.GONE);
                        videoList.add(res);
                    } else {
                        circle_post_one_image_play.setVisibility(View.VISIBLE);
                        //修改按钮状态
                        circle_post_one_video_play.setVisibility(View.GONE);
                        imageList.add(res);
                    }

                    //加载图片
                    GlideApp.with(itemView.getContext()).load(
                            TextUtils.isEmpty(video_url) ? imgUrls_yt.get(0) : video_url
                    ).placeholder(R.mipmap.ico_default_post).error(R.mipmap.ico_default_post).into(circle_post_one_image);

                    circle_post_one_image.setEnabled(true);
                    // Setting the id to tag_id4 is what routes a tap on the cover to the tag_id4
                    // case in onClick; the three tags carry the original URLs, the compressed URLs
                    // and the post that this case reads back.
                    circle_post_one_image.setId(R.id.tag_id4);
                    //缓存视频地址和图片集合
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imgUrls);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, imgUrls_yt);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, res);
                    circle_post_one_image.setOnClickListener(this);
                } else if (imgUrls_yt.size() > 1) {
                    // Several compressed images and no video: the first compressed image becomes
                    // the cover with the image-set icon, and the post is added to neither
                    // imageList nor videoList.
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);
                    circle_post_one_image_play.setVisibility(View.VISIBLE);

                    //加载图片
                    GlideApp.with(itemView.getContext()).load(
                            imgUrls_yt.get(0)
                    ).placeholder(R.mipmap.ico_default_post).error(R.mipmap.ico_default_post).into(circle_post_one_image);
                    Log.e("TAG", "---------------imgUrls_yt-------------" + imgUrls.size());
                    Log.e("TAG", "---------------imgUrls-------------" + imgUrls_yt.size());
                    circle_post_one_image.setEnabled(true);
                    circle_post_one_image.setId(R.id.tag_id4);
                    //缓存视频地址和图片集合
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imgUrls);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, imgUrls_yt);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, res);
                    circle_post_one_image.setOnClickListener(this);
                }
            }

        }

        @Override
        public void onClick(View v) {

            // Taps are dropped when ClickTooQucik.isFastClick() returns true or no listener was
            // given.
            if (ClickTooQucik.isFastClick() || itemCliclListener == null)
                return;
            // Dispatch is by view id; within this class, bindData sets an id only on the cover
            // image, and that id is tag_id4.
            switch (v.getId()) {
                case R.id.circle_post_content:
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1), (Integer) v.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.tag_id1:
                case R.id.tag_id2:
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1), (Integer) v.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.tag_id4: {
                    //单图查看
                    List<String> imgUrls = (List<String>) v.getTag(R.id.adapter_item_tag_value1);
                    List<String> imgUrlsYt = (List<String>) v.getTag(R.id.adapter_item_tag_value2);

                    // Passes -1 as the position because the cover tap carries no index; the lists
                    // and the post come from the tags set in bindData.
                    itemCliclListener.itemImageClick(-1, (List<String>) v.getTag(R.id.adapter_item_tag_value1), (List<String>) v.getTag(R.id.adapter_item_tag_value2), (PostsResponse) v.getTag(R.id.adapter_item_tag_value3));
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * item点击事件
     */
    public interface ItemCliclListener {
        /**
         * 点击图片
         * @param tag 帖子信息
         */
        void itemImageClick(int pos, List<String> imgUrls, List<String> imgUrl_ytList, PostsResponse tag);

        /**
         * item点击
         */
        void onItemClick(PostsResponse response, int position);

        /**
         * 点赞
         */
        void onLikeClick(PostsResponse response, int position);
    }

}
