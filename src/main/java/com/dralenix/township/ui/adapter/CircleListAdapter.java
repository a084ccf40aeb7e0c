/*
 * Fills a RecyclerView with circle posts, where each PostsResponse's card type selects either an
 * advert card (type 2) or a post card. A post card shows the author, text, like count and like
 * state, plus at most one preview picture built from the post's file map. Taps on the like icon,
 * avatar and preview carry their data as view tags and go to the ItemCliclListener passed to the
 * constructor. An advert card loads its banner and opens a rich-text or web screen by itself. The
 * payload bind path refreshes only text and like state, without reloading images.
 */
package com.dralenix.township.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.orhanobut.logger.Logger;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.RichTextActivity;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CircleListAdapter extends BaseRVListAdapter{
    private static final String TAG = CircleListAdapter.class.getSimpleName();

    /**
     * Read by QYItemViewHolder.onClick. Advert cards handle their own taps and never use it.
     */
    private ItemCliclListener itemCliclListener;

    /**
     * Colour resources used at random as placeholder and error images. The index
     * (int)(Math.random()*8) always falls in 0..7; for example 0.93*8=7.44 gives 7. Placeholder
     * and error are drawn independently, so they may differ.
     */
    private static  int[]circle_image = {R.color.circle_iv_1,R.color.circle_iv_2,R.color.circle_iv_3,R.color.circle_iv_4,R.color.circle_iv_5,R.color.circle_iv_6,
            R.color.circle_iv_7,R.color.circle_iv_8};

    public CircleListAdapter(List<PostsResponse> datas, ItemCliclListener listener) {
        super(datas);
        this.itemCliclListener = listener;
    }

    /**
     * Narrows the base list to PostsResponse so that callers need no cast.
     */
    @Override
    public List<PostsResponse> getDatas() {
        return super.getDatas();
    }

    @Override
    public int getMyItemViewType(int position) {//类型2为广告样式
        // The card type of the entry at this position becomes the view type that
        // onMyCreateViewHolder switches on.
        return getDatas().get(position).getCardType();
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
       // Only view type 2 gets the advert layout. Any other card type falls through to the post
       // layout.
       if (viewType==2){
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_advert_layout,parent,false);
           RecomPeopleViewHolde holde = new RecomPeopleViewHolde(view);
           return holde;
       }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_first_circle,parent,false);
        QYItemViewHolder qyItemViewHolder = new QYItemViewHolder(view);
        return qyItemViewHolder;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Advert holders get their entry and nothing else, with no position tags on the item view.
        if (holder instanceof RecomPeopleViewHolde){
            RecomPeopleViewHolde recomPeopleViewHolde = (RecomPeopleViewHolde) holder;
            PostsResponse part = getDatas().get(position);
            recomPeopleViewHolde.bindData(part);
            return;
        }
        QYItemViewHolder qyItemViewHolder = (QYItemViewHolder) holder;
        PostsResponse part = getDatas().get(position);
        qyItemViewHolder.bindData(part,position);
        // The item view carries the position and entry under the same tag keys that bindData uses
        // on img_zan.
        holder.itemView.setTag(R.id.tag_id1,position);
        holder.itemView.setTag(R.id.tag_id2,getDatas().get(position));
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if(holder instanceof QYItemViewHolder){
            PostsResponse part = getDatas().get(position);
            /**
             * 局部刷新：只更新文字和点赞状态
             */
            QYItemViewHolder viewHolder= (QYItemViewHolder) holder;

            viewHolder.tv_name.setText(part.getUserNickName());
            viewHolder.tv_count.setText(""+part.getThumbCount());
            viewHolder.tv_des.setText(part.getPostContent());
            // A value of 1 means the current user liked the post; any other value shows the
            // not-liked icon.
            if (part.isThumb()==1){
                viewHolder.img_zan.setImageResource(R.mipmap.circle_list_zan);
            }else {
                viewHolder.img_zan.setImageResource(R.mipmap.circle_list_zan_ago);
            }

        }
    }

    /**
     * 圈子列表的item
     */
    protected class QYItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.circle_head_img)
        ImageView circle_head_img;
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
        ImageView circle_post_one_video_play;//视频播放图标
        @BindView(R.id.circle_post_one_image_play)
        ImageView circle_post_one_image_play;//多图播放图标
        @BindView(R.id.img_zan)
        ImageView img_zan;



        /**
         * The holder is a non-static inner class so that onClick can reach the adapter's
         * itemCliclListener. ButterKnife.bind fills the annotated fields through
         * CircleListAdapter$QYItemViewHolder_ViewBinding.
         */
        public QYItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        public void bindData(PostsResponse postsBean,int currentPostion){
            tv_name.setText(postsBean.getUserNickName());
            tv_count.setText(""+postsBean.getThumbCount());
            tv_des.setText(postsBean.getPostContent());
            if (postsBean.isThumb()==1){
                img_zan.setImageResource(R.mipmap.circle_list_zan);
            }else {
                img_zan.setImageResource(R.mipmap.circle_list_zan_ago);
            }

            // Listeners are attached on every bind, and the tags below are refreshed with them, so
            // a recycled holder reports its new entry.
            img_zan.setOnClickListener(this);
            circle_head_img.setOnClickListener(this);

            // onClick reads these two tags for onLikeClick; the avatar needs only the post.
            img_zan.setTag(R.id.tag_id1,postsBean);
            img_zan.setTag(R.id.tag_id2,currentPostion);
            circle_head_img.setTag(R.id.tag_id1,postsBean);

            //用户头像
            Glide.with(itemView.getContext()).load(MyApplication.appFileServerPath+postsBean.getUserheadPortrait()).into(circle_head_img);

            List<PostsResponse.FileManages> fileManageList = postsBean.getFileManageList();
            // The image area is hidden first; with no files the method returns early and it stays
            // hidden.
            circle_post_one_image_lay.setVisibility(View.GONE);
            if (postsBean.getFileManageList()==null || postsBean.getFileManageList().size()<1){//没有图片（或视频）时直接返回
               return;
            }

            // fileList collects large-image URLs and video URLs, which are passed on for full-size
            // viewing. fileListSmall collects the thumbnail URLs that choose and feed the preview.
            List<String> fileList = new ArrayList<>();//图片去大图用
            List<String> fileListSmall = new ArrayList<>();//展示的小图用

            String videoImg = "";//视频封面图
            // filePath and fileGif are overwritten on every pass. After the loops they hold the
            // values from the last file visited, and the gif URL is built from both.
            String filePath = null;
            String fileGif = null;//gif图
            /**
             * 多个图片的list
             */
            for (PostsResponse.FileManages fileManages:fileManageList){

                filePath = fileManages.getFilePath();
                // Makes sure the directory ends in a slash before a file name is appended; for
                // example "img/a" becomes "img/a/".
                if(!filePath.substring(filePath.length()-1).equals("/")){
                    filePath += "/";
                }

                // A file without a file map adds no URLs but still sets filePath.
                if (fileManages.getFile_map()!=null){

                    Set<String> keys = fileManages.getFile_map().keySet();
                    for (String key:keys){
                       // The map values are converted through a raw List into FileInfo lists;
                       // every value in the map is walked, whatever its key.
                       List<PostsResponse.FileManages.FileInfo> fileInfos = (List<PostsResponse.FileManages.FileInfo>) (List) fileManages.getFile_map().get(key);
                        for (PostsResponse.FileManages.FileInfo fileInfo:fileInfos){
                            // For a picture (file type 1), style 1 adds a large URL and style 2 a
                            // small one. Any other style adds nothing.
                            if (fileManages.getFileType()==1){//图片
                                if (fileInfo.getFileStyle()==1){//大图
                                    fileList.add(MyApplication.appFileServerPath+filePath+fileInfo.getFileName());
                                }

                                if (fileInfo.getFileStyle()==2){//小图
                                    fileListSmall.add(MyApplication.appFileServerPath+filePath+fileInfo.getFileName());

                                }

                             }else {//视频封面图
                                // For any non-picture file, each info sets the cover image, so the
                                // last one wins, and adds the video URL to fileList.
                                videoImg = MyApplication.appFileServerPath+filePath+fileInfo.getFileVideoImage();
                                fileList.add(MyApplication.appFileServerPath+filePath+fileInfo.getFileName());//视频地址
                             }

                            fileGif = fileInfo.getFileGif();
                        }
                    }
                }

            }

            // The chosen layout depends on the counts. One thumbnail or any video cover gives the
            // single-preview branch. Three thumbnails with no video give the multi branch. Only
            // large images, with no thumbnail and no video, match neither, so the area stays
            // hidden.
            if(fileListSmall.size()==1 || !TextUtils.isEmpty(videoImg)){//单张小图或视频封面
                circle_post_one_image_lay.setVisibility(View.VISIBLE);

                // Only the first file's type decides which play icon is shown.
                if (fileManageList.get(0).getFileType()!=1){//不是图片
                    circle_post_one_image_play.setVisibility(View.GONE);//多图播放样子
                }else {//图片
                    circle_post_one_image_play.setVisibility(View.VISIBLE);//多图播放样子
                    circle_post_one_video_play.setVisibility(View.GONE);
                }

                // When the last file info named a gif, the gif is loaded instead of the thumbnail
                // or cover.
                if (fileGif!=null){//gif图片
                    GlideApp.with(itemView.getContext())
                            .asGif()
                            .load(MyApplication.appFileServerPath+filePath+fileGif)
                            .placeholder(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .error(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .into(circle_post_one_image);
                }else {  //小图
                    String bigPath = null;

                    // A video cover takes precedence over the first thumbnail.
                    if (!TextUtils.isEmpty(videoImg)){
                        bigPath = videoImg;
                    }else {
                        bigPath=fileListSmall.get(0);
                    }

                    // This load skips the memory cache, so the image is fetched again each time
                    // the row is bound.
                    GlideApp.with(itemView.getContext())
                            .load(bigPath)
                            .placeholder(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .error(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .skipMemoryCache(true)
                            .into(circle_post_one_image);
                }

                circle_post_one_image.setEnabled(true);

                // Replacing the view's id with tag_id4 routes its taps to the tag_id4 case in
                // onClick. The holder's field still refers to the same view.
                circle_post_one_image.setId(R.id.tag_id4);
                // These three tags become the URL lists and the post passed to itemImageClick.
                circle_post_one_image.setTag(R.id.adapter_item_tag_value1,fileList);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value2,fileListSmall);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value3,postsBean);
                circle_post_one_image.setOnClickListener(this);

            }else if(fileListSmall.size()>1){//多张图片
                circle_post_one_image_lay.setVisibility(View.VISIBLE);
                circle_post_one_image_play.setVisibility(View.VISIBLE);//多图播放样子


                if (fileGif!=null){//gif图片
                    GlideApp.with(itemView.getContext())
                            .asGif()
                            .load(MyApplication.appFileServerPath+filePath+fileGif)
                            .placeholder(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .error(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .skipMemoryCache(true)
                            .into(circle_post_one_image);
                }else {  //小图
                    String smallPath = null;

                    // The first thumbnail stands in for the whole set.
                    smallPath=fileListSmall.get(0);
                    GlideApp.with(itemView.getContext())
                            .load(smallPath)
                            .placeholder(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .error(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                            .into(circle_post_one_image);
                }
                circle_post_one_image.setEnabled(true);

                circle_post_one_image.setId(R.id.tag_id4);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value1,fileList);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value2,fileListSmall);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value3,postsBean);
                circle_post_one_image.setOnClickListener(this);

            }
        }

        @Override
        public void onClick(View view) {
            // Taps that come too soon after the previous one are dropped before any tag is read.
            if (ClickTooQucik.isFastClick()){
                return;
            }
            // Without a listener, every tap on the like icon, avatar or preview is ignored.
            if (itemCliclListener==null){
                return;
            }
            switch (view.getId()){
                case R.id.img_zan:
                    Logger.w("img_zan");
                    // The position cast relies on bindData having stored an Integer under tag_id2.
                    itemCliclListener.onLikeClick((PostsResponse) view.getTag(R.id.tag_id1),(int)view.getTag(R.id.tag_id2));
                    break;
                case R.id.tag_id1:
                case R.id.tag_id2:
                    itemCliclListener.onItemClick((PostsResponse) view.getTag(R.id.adapter_item_tag_value1),(int)view.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.circle_head_img:
                    // The avatar carries only the post, stored by bindData under tag_id1.
                    itemCliclListener.itemUserImageClick((PostsResponse) view.getTag(R.id.tag_id1));
                    break;
                case R.id.circle_post_content:
                    itemCliclListener.onItemClick((PostsResponse) view.getTag(R.id.adapter_item_tag_value1),(int)view.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.tag_id4://点击图片
                    // The position is always -1 here; the receiver gets both URL lists and the
                    // post from the preview's tags.
                    itemCliclListener.itemImageClick(-1, (List<String>) view.getTag(R.id.adapter_item_tag_value1), (List<String>) view.getTag(R.id.adapter_item_tag_value2),(PostsResponse) view.getTag(R.id.adapter_item_tag_value3));
                    break;
            }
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
     * Static holder that needs no adapter state, because the advert opens its own screens on tap.
     */
    protected static class RecomPeopleViewHolde extends RecyclerView.ViewHolder {
       @BindView(R.id.iv_advert)
         ImageView ivAdvert;
        public RecomPeopleViewHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        public void bindData(PostsResponse response) {
            // The advert data comes from the card entry itself, not from a separate list.
            AdvertBean advertBean = response.getAdvertObj();
            // A gif advert loads its gif path; any other advert loads its image path. Both paths
            // are joined to the server prefix.
            if (advertBean.getFileGif()!=null){
                GlideApp.with(itemView.getContext())
                        .asGif()
                        .load(MyApplication.appFileServerPath+advertBean.getFileGif())
                        .placeholder(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                        .error(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                        .into(ivAdvert);
            }else{
                GlideApp.with(itemView.getContext())
                        .load(MyApplication.appFileServerPath+advertBean.getImagePath())
                        .placeholder(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                        .error(CircleListAdapter.circle_image[(int) (Math.random() * (CircleListAdapter.circle_image.length))])
                        .into(ivAdvert);
            }

            // The listener is replaced on each bind and captures the advertBean of that bind, so a
            // recycled holder opens the right advert.
            ivAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens RichTextActivity with the ad content under "content". Type 2
                    // opens WebActivity with the href under Constans.KEY_DATA. Any other type does
                    // nothing.
                    if (advertBean.getType()==1){
                        // Started from the tapped view's context.
                        Intent intent = new Intent(MyApplication.getContext(), RichTextActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("content",advertBean.getAdContent());
                        intent.putExtras(bundle);
                        view.getContext().startActivity(intent);
                    }else if (advertBean.getType()==2){
                        Intent intent = new Intent(MyApplication.getContext(), WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(Constans.KEY_DATA,advertBean.getHref());
                        intent.putExtras(bundle);
                        view.getContext().startActivity(intent);
                    }


                }
            });


        }
    }

    /**
     * Callbacks for post cards. QYItemViewHolder.onClick calls them after the fast-click and
     * null-listener checks, with arguments taken from view tags.
     */
    public interface ItemCliclListener{
        void onItemClick(PostsResponse postsBean,int currentPostion);//整个item
        void itemImageClick(int position, List<String> imageUrls,List<String> smalUrls,PostsResponse postsBean);//点击图片
        void itemUserImageClick(PostsResponse postsBean);//头像
        void onLikeClick(PostsResponse postsBean, int currentPostion);//点赞
    }
}
