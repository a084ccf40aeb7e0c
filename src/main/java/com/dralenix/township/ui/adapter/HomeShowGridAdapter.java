/*
 * Shows posts as grid cells of a thumbnail and a thumb count. For each post, bindData walks its
 * file entries to build a list of image URLs, a list of video URLs and a cover, and picks one
 * picture to load. It stores both lists and the post in view tags on the thumbnail. The holder is
 * the thumbnail's click listener: it reads those tags back and passes them, with position -1, to
 * the ItemCliclListener given to the constructor.
 */
package com.dralenix.township.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * 首页帖子列表
 */
public class HomeShowGridAdapter extends QYBaseRVListAdapter implements View.OnClickListener {

    /**
     * The listener is stored per adapter instance.
     */
    public HomeShowGridAdapter(List<PostsResponse> dates, ItemCliclListener itemClickListener) {
        super(dates);
        this.itemCliclListener = itemClickListener;
    }
    /**
     * Read by every holder's click handler; the constructor is the only place it is set.
     */
    ItemCliclListener itemCliclListener;

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_show_home, parent, false);
        return new HomeShowItemViewHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof HomeShowItemViewHolder) {
            HomeShowItemViewHolder item = (HomeShowItemViewHolder) holder;
            // getDatas yields untyped items, so each is cast to PostsResponse.
            item.bindData((PostsResponse) getDatas().get(position));
        }
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }



    @Override
    public void onClick(View view) {

    }

    protected class HomeShowItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public HomeShowItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PostsResponse item) {
            // Concatenating with an empty string turns the count into text, so setText does not
            // treat the int as a resource id.
            tv_count.setText(item.getThumbCount() + "");
            // Reset what a recycled holder last showed before binding this post.
            GlideApp.with(itemView.getContext()).clear(img);
            img.setImageResource(R.mipmap.ico_default_post);
            img.setTag(R.id.adapter_item_tag_value1, null);
            img.setTag(R.id.adapter_item_tag_value2, null);
            img.setTag(R.id.adapter_item_tag_value3, null);
            img.setOnClickListener(null);
            // With no files, the cell keeps the default image and takes no clicks.
            if (item.getFileManageList()==null||item.getFileManageList().size()<=0) {
                return;
            }
            List<String> imgs = new ArrayList<>();
            List<String> videos = new ArrayList<>();
            String oneImg = "";
            for (PostsResponse.FileManages file: item.getFileManageList() ){
                String s = file.getFilePath();
                // Makes sure the directory ends with a slash; for example "post/12" becomes
                // "post/12/", and "post/12/" stays unchanged. An empty path makes substring throw.
                String d = s.substring(s.length()-1,s.length());
                if (!d.equals("/")){
                    s= s+"/";
                }
                // Every FileInfo under every key of file_map is visited; the key itself is not
                // used.
                for (Object obj:
                file.getFile_map().keySet()) {
                    for (PostsResponse.FileManages.FileInfo fileInfo: file.getFile_map().get(obj) ){
                        // For fileType 1, style 1 adds an image and style 2 adds a video, and
                        // other styles are skipped. For any other fileType, each entry adds its
                        // file as an image and sets its video image as the cover, so the last such
                        // entry's cover wins.
                        if (file.getFileType()==1){
                            if (fileInfo.getFileStyle()==1){
                                imgs.add(MyApplication.appFileServerPath+s+fileInfo.getFileName());
                            }
                            if (fileInfo.getFileStyle()==2){
                                videos.add(MyApplication.appFileServerPath+s+fileInfo.getFileName());
                            }
                        }else {
                            oneImg= MyApplication.appFileServerPath+s+fileInfo.getFileVideoImage();
                            imgs.add(MyApplication.appFileServerPath+s+fileInfo.getFileName());
                        }
                    }
                }
            }
            // The thumbnail is shown with a cover, exactly one video, or images only; for example,
            // two style-2 videos and no cover leave the image unloaded and unclickable.
            if (videos.size()==1||!TextUtils.isEmpty(oneImg)||(videos.isEmpty()&&!imgs.isEmpty())) {
                // A cover comes first, then the first video, then the first image. For example,
                // one video, three images and no cover load the video URL.
                oneImg = TextUtils.isEmpty(oneImg) ? (videos.isEmpty() ? imgs.get(0) : videos.get(0)) : oneImg;
                GlideApp.with(itemView.getContext()).load(oneImg).placeholder(R.mipmap.ico_default_post).into(img);
                // The tags carry this bind's data to onClick, since the same holder is the
                // listener for whichever post it last showed.
                img.setTag(R.id.adapter_item_tag_value1, imgs);
                img.setTag(R.id.adapter_item_tag_value2, videos);
                img.setTag(R.id.adapter_item_tag_value3,item);
                img.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            //imgs,videos
            List<String> imgs = (List<String>) view.getTag(R.id.adapter_item_tag_value1);
            List<String> videos = (List<String>) view.getTag(R.id.adapter_item_tag_value2);
            PostsResponse response = (PostsResponse) view.getTag(R.id.adapter_item_tag_value3);
            // Position is always -1 here, so the receiver identifies the post through response.
            itemCliclListener.itemImageClick(-1,imgs,videos,response);
        }
    }
    public interface ItemCliclListener{
        void itemImageClick(int position, List<String> imgs,List<String> videos,PostsResponse response);
    }
}
