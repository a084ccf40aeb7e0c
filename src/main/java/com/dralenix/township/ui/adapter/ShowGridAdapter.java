/*
 * Shows posts as a grid of cells, each with the post's thumb count and one cover image. Cells are
 * inflated in onMyCreateViewHolder and filled by ShowItemViewHolder.bindData, which builds
 * file-server URLs from the post's file entries. When a cell has a single compressed image or a
 * video, bindData stores the position, both URL lists and the post as tags on the image's parent
 * view. A tap on the image reads those tags back and passes them to the ItemCliclListener given to
 * the constructor.
 */
package com.dralenix.township.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子适配器
 */
public class ShowGridAdapter extends QYBaseRVListAdapter implements View.OnClickListener {
    /**
     * Receives image taps from every holder; the holders reach it because ShowItemViewHolder is an
     * inner class.
     */
    private ItemCliclListener itemCliclListener;

    public ShowGridAdapter(List<PostsResponse> datas, ItemCliclListener itemCliclListener) {
        super(datas);
        this.itemCliclListener = itemCliclListener;
    }

    /**
     * There are no header or footer rows, so adapter positions map straight onto getDatas()
     * indexes.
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
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_show, parent, false);
        return new ShowItemViewHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShowItemViewHolder) {
            ((ShowItemViewHolder) holder).bindData((PostsResponse) getDatas().get(position), position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    protected class ShowItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_video)
        ImageView img;
        @BindView(R.id.tv_visitor_count)
        TextView tv_count;

        public ShowItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PostsResponse res, int pos) {
            tv_count.setText(res.getThumbCount() + "");
            // Holders are recycled, so the previous cell's image load is cancelled and its click
            // listener removed first; a post without usable media then shows no stale image and
            // ignores taps.
            GlideApp.with(itemView.getContext()).clear(img);
            img.setOnClickListener(null);

            if (res.getFileManageList() != null && res.getFileManageList().size() > 0) {

                List<String> imgUrls = new ArrayList<>();
                List<String> imgUrls_yt = new ArrayList<>();
                String video_url = "";
                for (PostsResponse.FileManages fileManages : res.getFileManageList()) {
                    String filePath = fileManages.getFilePath();
                    if (!filePath.substring(filePath.length() - 1, filePath.length()).equals("/")) {
                        filePath += "/";
                    }
                    for (String key : fileManages.getFile_map().keySet()) {
                        List<PostsResponse.FileManages.FileInfo> fileInfos = fileManages.getFile_map().get(key);
                        for (PostsResponse.FileManages.FileInfo info : fileInfos) {
                            // Any file type other than 1 is handled as a video: the last video
                            // image seen becomes video_url, the cover, and the video file itself
                            // goes into imgUrls.
                            if (fileManages.getFileType() != 1) {//视频
                                video_url = MyApplication.appFileServerPath + filePath + info.getFileVideoImage();
                                imgUrls.add(MyApplication.appFileServerPath + filePath + info.getFileName());
                            } else {
                                // For images, style 1 files (originals) go to imgUrls and style 2
                                // files (compressed) go to imgUrls_yt; other styles are skipped.
                                if (info.getFileStyle() == 1) {//图片 1 原图
                                    imgUrls.add(MyApplication.appFileServerPath + filePath + info.getFileName());
                                }
                                if (info.getFileStyle() == 2) {//图片 2 压缩图
                                    imgUrls_yt.add(MyApplication.appFileServerPath + filePath + info.getFileName());
                                }
                            }
                        }

                    }
                }
                // Example: one image entry with an original and a compressed file leaves
                // imgUrls_yt with one URL and video_url empty, so that compressed image is loaded;
                // two compressed images and no video skip this block, leaving the cell blank with
                // no tap handler.
                if (imgUrls_yt.size()==1||!TextUtils.isEmpty(video_url)) {

                    GlideApp.with(itemView.getContext()).load(TextUtils.isEmpty(video_url) ? imgUrls_yt.get(0) : video_url).placeholder(R.mipmap.ico_default_post).into(img);
                    // The tags go on the image's parent because onClick reads them from
                    // v.getParent(); they are all set before the listener is attached.
                    ViewGroup parent = (ViewGroup) img.getParent();
                    parent.setTag(R.id.img_tag3, pos);
                    parent.setTag(R.id.adapter_item_tag_value1, imgUrls);
                    parent.setTag(R.id.adapter_item_tag_value2, imgUrls_yt);
                    parent.setTag(res);
                    img.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            itemCliclListener.itemImageClick((Integer) parent.getTag(R.id.img_tag3), (List<String>) parent.getTag(R.id.adapter_item_tag_value1), (List<String>) parent.getTag(R.id.adapter_item_tag_value2), (PostsResponse) parent.getTag());
        }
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
    }

}
