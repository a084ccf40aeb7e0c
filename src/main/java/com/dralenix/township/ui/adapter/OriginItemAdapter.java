/*
 * Shows posts as grid cells, each with its text and at most one cover image, on top of
 * BaseRVListAdapter, which receives the list passed to the constructor. On each bind,
 * QYItemViewHolder rebuilds the cell from a PostsResponse: it turns the file entries into full
 * URLs and decides whether to show one image, a video cover or nothing. A click on the whole cell
 * goes through the adapter's onClick to itemUserImageClick. A click on the image goes through the
 * holder's onClick to itemImageClick, with both URL lists. Both report to the one listener given
 * to the constructor.
 */
package com.dralenix.township.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class OriginItemAdapter extends BaseRVListAdapter implements View.OnClickListener {
    /**
     * Kept per adapter; the holders are inner classes and use the listener of their adapter.
     */
    ItemCliclListener itemCliclListener;

    private final int ITEM_TYPE_RECOM = 1;
    List<PostsResponse> list;

    public OriginItemAdapter(List<PostsResponse> list, ItemCliclListener itemCliclListener) {
        super(list);
        this.list = list;
        this.itemCliclListener = itemCliclListener;
    }

    @Override
    public int getMyItemViewType(int position) {
        return list.size();
    }

    /**
     * Inflates item_grid_original and returns a QYItemViewHolder, whatever viewType is.
     */
    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_original, parent, false);
        return new QYItemViewHolder(view);
    }

    /**
     * For a QYItemViewHolder, each bind stores the position under tag_id1 and the post under
     * tag_id2, since holders are recycled. onClick reads tag_id2 back.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecomPeopleViewHolde) { //推荐热门好友
            RecomPeopleViewHolde hold = (RecomPeopleViewHolde) holder;
            hold.bindData();
        } else {
            QYItemViewHolder itemViewHolder = (QYItemViewHolder) holder;
            itemViewHolder.bindData((PostsResponse) getDatas().get(position), position);
            holder.itemView.setTag(R.id.tag_id1, position);
            holder.itemView.setTag(R.id.tag_id2, getDatas().get(position));
            holder.itemView.setOnClickListener(this);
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

    /**
     * Fires for the whole cell and takes the post from the item view's tag_id2.
     */
    @Override
    public void onClick(View v) {
        this.itemCliclListener.itemUserImageClick ((PostsResponse) v.getTag(R.id.tag_id2));
    }

    protected class QYItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.circle_post_one_image)
        ImageView circle_post_one_image;
        @BindView(R.id.circle_post_one_video_play)
        ImageView circle_post_one_video_play;

        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.circle_post_one_image_lay)
        FrameLayout circle_post_one_image_lay;
        @BindView(R.id.circle_post_one_image_play)
        ImageView circle_post_one_image_play;

        private double maxWidth;
        private double maxHeight;


        public QYItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * First resets the image layout, any pending Glide load, the click listener and the three
         * tags. Without this, a recycled holder would keep the previous post's picture and click
         * data.
         */
        public void bindData(PostsResponse bean, int position) {

            tv_des.setText(bean.getPostContent());
            circle_post_one_image_lay.setVisibility(View.GONE);
            GlideApp.with(itemView.getContext()).clear(circle_post_one_image);
            circle_post_one_image.setOnClickListener(null);
            circle_post_one_image.setTag(R.id.adapter_item_tag_value1, null);
            circle_post_one_image.setTag(R.id.adapter_item_tag_value2, null);
            circle_post_one_image.setTag(R.id.adapter_item_tag_value3, null);
            //设置图片
            if (bean.getFileManageList() != null && bean.getFileManageList().size() > 0) {
                List<String> onImageList = new ArrayList<>();
                List<String> threeImageList = new ArrayList<>();
                List<PostsResponse.FileManages> urls = bean.getFileManageList();
                String fileUrl = "";
                String videoImage = "";
                // Adds a trailing slash to each file group's path if it lacks one, so every URL is
                // appFileServerPath + path + name. For example, path "p/7" and name "a.jpg" give
                // appFileServerPath + "p/7/a.jpg". The path must be non-empty, because the
                // last-character check calls substring on it.
                for (PostsResponse.FileManages fileManage : urls) {
                    fileUrl = fileManage.getFilePath();
                    if (!fileUrl.substring(fileUrl.length() - 1, fileUrl.length()).equals("/")) {
                        fileUrl = fileUrl + "/";
                    }
                    for (String key : fileManage.getFile_map().keySet()) {
                        for (PostsResponse.FileManages.FileInfo file : fileManage.getFile_map().get(key)) {
                            // Image groups (type 1) put style-1 files in onImageList and style-2
                            // files in threeImageList. Any other type is a video: its file goes to
                            // onImageList and its cover becomes videoImage, so with several videos
                            // the last cover wins.
                            if (fileManage.getFileType() == 1) {//图片
                                if (file.getFileStyle() == 1) {
                                    onImageList.add(MyApplication.appFileServerPath + fileUrl + file.getFileName());
                                }
                                if (file.getFileStyle() == 2) {
                                    threeImageList.add(MyApplication.appFileServerPath + fileUrl + file.getFileName());
                                }
                            } else {//视频封面图
                                videoImage = MyApplication.appFileServerPath + fileUrl + file.getFileVideoImage();
                                onImageList.add(MyApplication.appFileServerPath + fileUrl + file.getFileName());
                            }
                        }
                    }
                }
                // Shows the single-image layout when there is exactly one style-2 image or any
                // video cover. Posts with no files, or with no style-2 images and no video, keep
                // the image layout hidden and cleared.
                if (threeImageList.size() == 1 || !TextUtils.isEmpty(videoImage)) {//单图或者视频
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);
                    // When the first file group is not an image, setViewBackground replaces the
                    // description text with a rank label and the image-play icon is hidden.
                    // Otherwise the image-play icon shows and the video-play icon hides.
                    if (urls.get(0).getFileType() != 1) {
                        setViewBackground(tv_des, position);
                        circle_post_one_image_play.setVisibility(View.GONE);
                    } else {
                        circle_post_one_image_play.setVisibility(View.VISIBLE);
                        circle_post_one_video_play.setVisibility(View.GONE);
                    }
                    // Prefers the video cover and falls back to the single style-2 image.
                    String url = TextUtils.isEmpty(videoImage) ? threeImageList.get(0) : videoImage;

                    GlideApp.with(itemView.getContext()).asBitmap().load(url).placeholder(R.mipmap.ico_default_post).error(R.mipmap.ico_default_post).into(circle_post_one_image);
                    circle_post_one_image.setEnabled(true);
                    // Changing the image view's id to tag_id4 routes its clicks to the image case
                    // of the holder's onClick, which reads the three tags set next.
                    circle_post_one_image.setId(R.id.tag_id4);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, onImageList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, threeImageList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, bean);
                    circle_post_one_image.setOnClickListener(this);
                } else if (threeImageList.size() > 1) {
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);
                    circle_post_one_image_play.setVisibility(View.VISIBLE);
                    GlideApp.with(itemView.getContext()).asBitmap().load(threeImageList.get(0))
                            .placeholder(R.mipmap.ico_default_post)
                            .error(R.mipmap.ico_default_post).into(circle_post_one_image);
                    circle_post_one_image.setEnabled(true);
                    circle_post_one_image.setId(R.id.tag_id4);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, onImageList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, threeImageList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, bean);
                    circle_post_one_image.setOnClickListener(this);

                }
            }

        }

        /**
         * 文字内容前序号设置
         *
         * @param tv
         */
        private void setViewBackground(TextView tv, int position) {
            switch (position) {
                case 0://首发
                    tv.setText("首发");
                    tv.setBackgroundResource(R.color.FDD545);
                    break;
                case 1:
                    tv.setText("NO.2");
                    tv.setBackgroundResource(R.color.D2D2D2);
                    break;
                case 2:
                    tv.setText("NO.3");
                    tv.setBackgroundResource(R.color.DB8958);
                    break;
                default:
                    tv.setText("");
                    break;
            }
        }

        /**
         * Returns without a callback when ClickTooQucik.isFastClick() reports true or no listener
         * is set, and otherwise dispatches on the clicked view's id. The image case passes -1 as
         * the position, together with onImageList, threeImageList and the post.
         */
        @Override
        public void onClick(View v) {
            if (ClickTooQucik.isFastClick()|| itemCliclListener == null) {
                return;
            }

            switch (v.getId()) {
                // These cases read a post from adapter_item_tag_value1 and an Integer position
                // from adapter_item_tag_value2, so any view routed here must carry those two tags.
                case R.id.tag_id1:
                case R.id.tag_id2:
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1),
                            (int) v.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.tag_id4:
                    itemCliclListener.itemImageClick(-1, (List<String>) v.getTag(R.id.adapter_item_tag_value1),
                            (List<String>) v.getTag(R.id.adapter_item_tag_value2),
                            (PostsResponse) v.getTag(R.id.adapter_item_tag_value3));
                    break;
                case R.id.circle_post_content:
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1),
                            (int) v.getTag(R.id.adapter_item_tag_value2));
                    break;
            }
        }
    }

    /**
     * Holds a row with no bound views, and its bindData does nothing.
     */
    protected static class RecomPeopleViewHolde extends RecyclerView.ViewHolder {

        public RecomPeopleViewHolde(View view) {
            super(view);
        }

        public void bindData() {
        }


    }

    /**
     * Receives clicks from both the adapter and QYItemViewHolder.
     */
    public interface ItemCliclListener {
        public void itemUserImageClick(PostsResponse postsResponse);
        void onItemClick(PostsResponse item, int position);
        void itemImageClick(int position, List<String> url, List<String> urls, PostsResponse bean);
        void onLikeClick(PostsResponse item, int position);
     }
}
