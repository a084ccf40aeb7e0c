/*
 * Shows a grid of posts where each cell has a thumbnail and a count, and a tapped cell passes the
 * post's image URL lists to a listener. setDatas copies the incoming items into a list the adapter
 * owns and hands that list to the base adapter, whose getDatas feeds onMyBindViewHolder. bindData
 * resets the recycled cell and then builds full-size and small image URLs from every file entry of
 * the post. It makes the cell clickable only when the post has a single small image or a video.
 * The URL lists and the post ride on the image view's tags until the holder's onClick reads them
 * back.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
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
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PostsResponse;

import java.util.ArrayList;
import java.util.List;

public class TalkListAdapter extends QYBaseRVListAdapter implements View.OnClickListener {

    private ItemCliclListener itemCliclListener;
    private List<OfficalAccountResponse> mlist;
    /**
     * Adapter-owned list that is reused across setDatas calls. The base adapter receives this
     * instance, not the caller's list.
     */
    private List datas;
    private List setDatas;

    public TalkListAdapter(List<OfficalAccountResponse> mlist,ItemCliclListener itemCliclListener) {
        super(mlist);
        this.mlist = mlist;
        this.itemCliclListener = itemCliclListener;
    }

    @Override
    public void setDatas(List list) {

        // The list is created once, then cleared and refilled on every call. A null argument
        // becomes an empty list, which empties the grid.
        if(this.datas==null)
        {
            this.datas = new ArrayList();
        }
        if(list==null)
        {
            list = new ArrayList();
        }

        datas.clear();
        datas.addAll(list);
        super.setDatas(datas);
        notifyDataSetChanged();

    }


    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_grid_show,parent,false);
        return new ShowItemViewHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are cast to OfficalAccountResponse, so the data list must hold only that type.
        if(holder instanceof ShowItemViewHolder) {
            ((ShowItemViewHolder) holder).bindData((OfficalAccountResponse) getDatas().get(position));
        }
    }

    /**
     * Every position returns view type 0, so onMyCreateViewHolder always inflates item_grid_show.
     */
    @Override
    public int getMyItemViewType(int position) {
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
    }

    public interface ItemCliclListener
    {
        /**
         * castImageId receives the full-size (style 1) and video file URLs and filePath the small
         * (style 2) ones. The holder always passes -1 as the position.
         */
        void itemImageClick(int postitom,List<String> castImageId
                , List<String> filePath , OfficalAccountResponse categoryPostsListResponse);
    }

    protected class ShowItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.img_video)
        ImageView img;
        @BindView(R.id.tv_visitor_count)
        TextView tv_count;

        public ShowItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }



        /**
         * Holders are recycled, so the previous post's pending Glide load, image, tags and click
         * listener are cleared before the new post is shown.
         */
        public void bindData(OfficalAccountResponse categoryPostsListResponse)
        {
            tv_count.setText(""+categoryPostsListResponse.getThumbCount());
            List<String> imageList = new ArrayList<>();
            List<String> filePathList = new ArrayList<>();
            String videoUrl = "";
            GlideApp.with(itemView.getContext()).clear(img);
            img.setImageResource(R.mipmap.ico_default_post);
            img.setTag(R.id.adapter_item_tag_value1, null);
            img.setTag(R.id.adapter_item_tag_value2, null);
            img.setTag(null);
            img.setOnClickListener(null);
            // A null or empty file list leaves the cell with the default image, no tags and no
            // click listener.
            if (categoryPostsListResponse.getFileManageList()!=null && categoryPostsListResponse.getFileManageList().size() > 0) {
                for (PostsResponse.FileManages fileManage : categoryPostsListResponse.getFileManageList()) {
                    String filePath = fileManage.getFilePath();
                    // Makes the folder end with a slash before the file name is appended, so "a/b"
                    // becomes "a/b/".
                    if (!filePath.substring(filePath.length() - 1, filePath.length()).equals("/")) {
                        filePath = filePath + "/";
                    }

                    for (String key : fileManage.getFile_map().keySet()) {
                        List<PostsResponse.FileManages.FileInfo> fileInfos = fileManage.getFile_map().get(key);
                        for (PostsResponse.FileManages.FileInfo file_item : fileInfos) {
                            // File type 1 is split by style into the two image lists. Any other
                            // type adds the file to the full-size list and sets its video image as
                            // the thumbnail; if there are several such files, the last one wins.
                            if(fileManage.getFileType() == 1) {
                                if (file_item.getFileStyle() == 1) {
                                    //大图
                                    imageList.add(MyApplication.appFileServerPath + filePath + file_item.getFileName());
                                }
                                if (file_item.getFileStyle() == 2) {
                                    //小图
                                    filePathList.add(MyApplication.appFileServerPath + filePath + file_item.getFileName());
                                }

                            }
                            else {
                                videoUrl = MyApplication.appFileServerPath + filePath + file_item.getFileVideoImage();
                                imageList.add(MyApplication.appFileServerPath + filePath + file_item.getFileName());
                            }
                        }

                    }

                }
                // A video thumbnail takes priority, and otherwise only a single small image is
                // loaded. With three small images and no video, for example, the cell keeps the
                // default image and is not clickable.
                if(filePathList.size()==1 || !TextUtils.isEmpty(videoUrl)) {
                    String imageUrl = "";
                    if(TextUtils.isEmpty(videoUrl)) {
                        imageUrl = filePathList.get(0);
                    }
                    else {
                        imageUrl = videoUrl;
                    }
                    GlideApp.with(itemView.getContext()).load(imageUrl).placeholder(R.mipmap.ico_default_post).into(img);
                    img.setTag(R.id.adapter_item_tag_value1,imageList);
                    img.setTag(R.id.adapter_item_tag_value2,filePathList);
                    img.setTag(categoryPostsListResponse);
                    img.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Reads back the two lists and the post that bindData tagged on the image. The
            // position argument is always -1.
            itemCliclListener.itemImageClick(-1,
                    (List<String>) v.getTag(R.id.adapter_item_tag_value1),
                    (List<String>) v.getTag(R.id.adapter_item_tag_value2),
                    (OfficalAccountResponse) v.getTag());

        }
    }

}
