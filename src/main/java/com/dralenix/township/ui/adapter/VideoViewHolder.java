/*
 * Binds one post into a row of a video feed and routes the row's clicks outward. Both update
 * variants walk the post's file entries, then fill the name, description, avatar and like count.
 * They tag each clickable view with the post, its adapter position and the view itself, and
 * onClick reads those tags back and forwards them to the HomerecommendItemListener given at
 * construction. The variant taking a flag also points the JZVVideoPlayer at the post's video and
 * starts it for the first row. updatepart later refreshes only the follow button and the like icon
 * and count.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.JZVVideoPlayer;
import com.dralenix.township.utils.GlideRoundTransform;
import com.dralenix.township.utils.SetTextViewDrawable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private static final String TAG = "VideoViewHolder";
    /**
     * These three hold values from the last file entry walked by the latest update call and are
     * overwritten on each bind, so they describe the current row only.
     */
    private String mFilePath;
    private String mFileName;
    private String mFileVideoImage;//视频封面

    public JZVVideoPlayer mJZVVideoPlayer;
    private VideoAdapter.HomerecommendItemListener mItemListener;

    private FrameLayout videoLayout;

    private int position;
    private final ImageView mIv_btplay;

    private final TextView mTv_praise;

    private final TextView mTv_comment;

    private final TextView mTv_share;

    private final TextView mTv_neme;

    private final TextView mTv_describe;

    private final CircleImageView mIv_health;

    private final CircleImageView mIv_music;
    private final ImageView mIv_attention;
    private final ImageView mIv_bg;
    private RelativeLayout showView;


    /**
     * Looks up every child view once here, so each bind only sets data, listeners and tags on
     * cached references.
     */
    public VideoViewHolder(View view, VideoAdapter.HomerecommendItemListener itemListener,Context context) {
        super(view);
        this.mItemListener = itemListener;
        videoLayout = (FrameLayout) view.findViewById(R.id.layout_video);
        mJZVVideoPlayer = (JZVVideoPlayer)view.findViewById(R.id.mp_video);
        showView = (RelativeLayout) view.findViewById(R.id.showview);
        mIv_bg =  view.findViewById(R.id.image_bg);
        mTv_comment = (TextView) view.findViewById(R.id.home_item_comment_comment);
        mTv_praise = (TextView) view.findViewById(R.id.home_item_recommend_praise);
        mTv_share = (TextView) view.findViewById(R.id.home_item_comment_shaer);
        mTv_neme = (TextView) view.findViewById(R.id.home_item_comment_name);
        mTv_describe = (TextView) view.findViewById(R.id.home_item_comment_describe);
        mIv_health = (CircleImageView) view.findViewById(R.id.home_item_comment_comment_health);
        mIv_music = (CircleImageView) view.findViewById(R.id.home_item_comment_comment_music);
        mIv_attention  = view.findViewById(R.id.home_item_comment_attention);
        mIv_btplay =  view.findViewById(R.id.image_play);
    }

    public void update(PostsResponse dto, int position, Context context) {
        // Drops any child views left in the video container by the previous bind of this recycled
        // holder.
        videoLayout.removeAllViews();
        List<PostsResponse.FileManages> fileManageList = dto.getFileManageList();
        // Walks every file entry, every key of its map and every FileInfo in that key's list, so
        // the fields end with the last FileInfo visited; with two keys holding one FileInfo each,
        // the second key in map order wins. An empty list leaves the fields from the previous bind
        // in place.
        for (PostsResponse.FileManages fileManage : fileManageList) {
             mFilePath = fileManage.getFilePath();
            Map<String, ?> file_map = fileManage.getFile_map();
            Set<String> keySet = file_map.keySet();

            for (String key : keySet) {
                // The map's values are untyped, so each one is cast through a raw List to a
                // FileInfo list; a value that is not a List throws ClassCastException here.
                List<PostsResponse.FileManages.FileInfo> fileInfos = (List<PostsResponse.FileManages.FileInfo>) (List) file_map.get(key);
                for (PostsResponse.FileManages.FileInfo fileInfo : fileInfos) {
                     mFileName = fileInfo.getFileName();
                     mFileVideoImage = fileInfo.getFileVideoImage();

                } }}

        videoLayout.setOnClickListener(this);
        videoLayout.setTag(dto);
        // Unlike the other views, tag_id2 here holds the play button rather than the position;
        // onClick does nothing for this id, so these tags are not read there.
        videoLayout.setTag(R.id.tag_id2,mIv_btplay);


        // 评论
        mTv_comment.setOnClickListener(this);
        mTv_comment.setTag(dto);
        mTv_comment.setTag(R.id.tag_id2, position);
        mTv_comment.setTag(R.id.tag_id3,mTv_comment);
        // 头像
        mIv_health.setOnClickListener(this);
        // Clears the post left in the default tag by the previous bind before Glide loads into
        // this view, then 111 stores it again, so the avatar load and the click tag use the
        // default tag one after the other.
        mIv_health.setTag(null);
        // The avatar URL is the server path followed by the user's portrait path; a failed load
        // shows the default round head, and skipMemoryCache makes Glide bypass its in-memory cache
        // on every bind.
        Glide.with(context).load(MyApplication.appFileServerPath + dto.getUserheadPortrait())
                .error(R.mipmap.icon_circle_head_default)
                .transform(new GlideRoundTransform(context, true))
                .skipMemoryCache(true).into(mIv_health);
        mIv_health.setTag(dto);
        mIv_health.setTag(R.id.tag_id2, position);
        // 关注
        mIv_attention.setOnClickListener(this);
        mIv_attention.setTag(dto);
        mIv_attention.setTag(R.id.tag_id2, position);
        mIv_attention.setTag(R.id.tag_id3, mIv_attention);
        // 点赞
        mTv_praise.setText(dto.getPostThumbCount());
        mTv_praise.setOnClickListener(this);
        mTv_praise.setTag(dto);
        mTv_praise.setTag(R.id.tag_id2, position);
        mTv_praise.setTag(R.id.tag_id3, mTv_praise);
        // 分享
        mTv_share.setOnClickListener(this);
        mTv_share.setTag(dto);
        mTv_share.setTag(R.id.tag_id2, position);
        mTv_share.setTag(R.id.tag_id3, mTv_share);

        mTv_neme.setText(dto.getUserNickName());
        mTv_describe.setText(dto.getPostContent());

    }

    public void update(PostsResponse dto, int position, Context context,boolean flag) {
        videoLayout.removeAllViews();
        List<PostsResponse.FileManages> fileManageList = dto.getFileManageList();
        for (PostsResponse.FileManages fileManage : fileManageList) {
             mFilePath = fileManage.getFilePath();
            Map<String, ?> file_map = fileManage.getFile_map();
            Set<String> keySet = file_map.keySet();

            for (String key : keySet) {
                List<PostsResponse.FileManages.FileInfo> fileInfos = (List<PostsResponse.FileManages.FileInfo>) (List) file_map.get(key);
                for (PostsResponse.FileManages.FileInfo fileInfo : fileInfos) {
                     mFileName = fileInfo.getFileName();
                     mFileVideoImage = fileInfo.getFileVideoImage();

                } }}
        // The video URL is the server path, then the last file path, then the last file name; for
        // a path "videos/" and name "a.mp4" it ends in "videos/a.mp4".
        mJZVVideoPlayer.setUp(MyApplication.appFileServerPath + mFilePath + mFileName, 0);

        // 第一条自动播放
        if (position ==0){
            mJZVVideoPlayer.startVideo();
        }

        // The thumbnail is loaded from the same URL as the video, not from mFileVideoImage.
        Glide.with(context).load(MyApplication.appFileServerPath + mFilePath + mFileName).into(mJZVVideoPlayer.thumbImageView);
        Log.e("TAG", "position--------------------" + position);

        videoLayout.setOnClickListener(this);
        videoLayout.setTag(dto);
        videoLayout.setTag(R.id.tag_id2,mIv_btplay);


        // 评论
        mTv_comment.setOnClickListener(this);
        mTv_comment.setTag(dto);
        mTv_comment.setTag(R.id.tag_id2, position);
        mTv_comment.setTag(R.id.tag_id3,mTv_comment);
        // 头像
        mIv_health.setOnClickListener(this);
        mIv_health.setTag(null);
        Glide.with(context).load(MyApplication.appFileServerPath + dto.getUserheadPortrait())
                .error(R.mipmap.icon_circle_head_default)
                .transform(new GlideRoundTransform(context, true))
                .skipMemoryCache(true).into(mIv_health);
        mIv_health.setTag(dto);
        mIv_health.setTag(R.id.tag_id2, position);
        // 关注
        mIv_attention.setOnClickListener(this);
        mIv_attention.setTag(dto);
        mIv_attention.setTag(R.id.tag_id2, position);
        mIv_attention.setTag(R.id.tag_id3, mIv_attention);
        // 点赞
        mTv_praise.setText(dto.getPostThumbCount());
        mTv_praise.setOnClickListener(this);
        mTv_praise.setTag(dto);
        mTv_praise.setTag(R.id.tag_id2, position);
        mTv_praise.setTag(R.id.tag_id3, mTv_praise);
        // 分享
        mTv_share.setOnClickListener(this);
        mTv_share.setTag(dto);
        mTv_share.setTag(R.id.tag_id2, position);
        mTv_share.setTag(R.id.tag_id3, mTv_share);

        mTv_neme.setText(dto.getUserNickName());
        mTv_describe.setText(dto.getPostContent());

    }


    @Override
    public void onClick(View v) {
        // Each case reads back the tags set in update: the default tag as the post, tag_id2 as the
        // Integer position and tag_id3 as the clicked view itself.
        switch (v.getId()){
            case R.id.layout_video:
                break;

            case R.id.home_item_recommend_praise:
                mItemListener.praise((PostsResponse)v.getTag(),(Integer) v.getTag(R.id.tag_id2),(TextView) v.getTag(R.id.tag_id3));
                break;
            case R.id.home_item_comment_comment_health:
                // The avatar case passes only the post and position, since update stores no view
                // under tag_id3 for it.
                mItemListener.health((PostsResponse)v.getTag(),(Integer) v.getTag(R.id.tag_id2));
                break;
            case R.id.home_item_comment_comment:
                mItemListener.commend((PostsResponse)v.getTag(),(Integer) v.getTag(R.id.tag_id2),(TextView) v.getTag(R.id.tag_id3));
                break;
            case R.id.home_item_comment_attention:
                mItemListener.attention((PostsResponse)v.getTag(),(Integer)v.getTag(R.id.tag_id2),(ImageView) v.getTag(R.id.tag_id3));
                break;
            case R.id.home_item_comment_shaer:
                mItemListener.share((PostsResponse)v.getTag(),(Integer) v.getTag(R.id.tag_id2),(TextView) v.getTag(R.id.tag_id3));
                break;
        }
    }
    public void updatepart(PostsResponse dto, int position, Context context, List setFilters) {

        int isFollowed = dto.getIsFollowed();
        LogUtil.e(TAG + "isFollowed", "" + isFollowed);
        // An isFollowed of 0 shows the follow button; any other value hides it.
        if (isFollowed == 0){
            mIv_attention.setVisibility(View.VISIBLE);
        }else {
            mIv_attention.setVisibility(View.GONE);
        }
        if (dto.getThumbCount().equals("0")){
            mTv_praise.setText("0");
        }
        // isOkZan chooses between two top drawables for the like count; both branches then set the
        // count from the post.
        if (dto.isOkZan()){
            SetTextViewDrawable.setTopView(mTv_praise,R.mipmap.home_zanmax);
            mTv_praise.setText(dto.getPostThumbCount());
        }else {
            SetTextViewDrawable.setTopView(mTv_praise,R.mipmap.home_zanmax1);
            mTv_praise.setText(dto.getPostThumbCount());
        }



    }
}
