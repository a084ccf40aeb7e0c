/*
 * Shows a list of likes or comments on posts: each row has an avatar, a name, a text line, a
 * trimmed time and a post thumbnail. Taps on the row or on the avatar go to an
 * ItemCliclkInterface. The key field picks like mode or comment mode for every row at bind time,
 * so it must be set before rows are bound, and a change needs a rebind. Binding stores the bean
 * and its position as tags on the row and avatar views, and onClick reads them back to call the
 * listener. The holder walks the post's file list to build the thumbnail path under the server
 * base path.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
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
import com.dralenix.township.http.bean.PaiseCommentBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.List;
import java.util.Map;

/**
 * 帖子点赞评论适配器
 */
public class PaiseCommentAdapter extends BaseAdapter<PaiseCommentBean> implements View.OnClickListener {
    private Context mContext;
    /**
     * Read by each holder in bindData, so a change only affects rows bound after it.
     */
    private int key; // 2 点赞消息，其他为评论消息
    private ItemCliclkInterface itemCliclkInterface;
    private int type;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PaiseCommentAdapter(Context context, List<PaiseCommentBean> list, ItemCliclkInterface itemCliclkInterface) {
        super(context, list);
        mContext = context;
        this.itemCliclkInterface = itemCliclkInterface;
    }

    @Override
    public int getMyItemViewType(int position) {
        // There is a single row layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_praise_comment_layout,
                parent, false);
        PaiseCommentViewHolder VH = new PaiseCommentViewHolder(view);
        return VH;
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        Log.e("TAG", "position=======" + position);
        PaiseCommentViewHolder viewHolder = (PaiseCommentViewHolder) holder;
        viewHolder.bindData(getDatas().get(position),position);
        // The adapter itself listens on both the avatar container and the whole row. onClick tells
        // them apart by view id.
        viewHolder.rl_offical_account_head.setOnClickListener(this);
        viewHolder.itemView.setOnClickListener(this);
        // The untagged slot holds the bean and tag_id1 holds the position. onClick casts both
        // back, so these two tags must keep these types.
        viewHolder.itemView.setTag(getDatas().get(position));
        viewHolder.itemView.setTag(R.id.tag_id1, position);
    }

    @Override
    public int onAddTopItemCount() {
        // No extra top or bottom rows are requested from the base adapter.
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: the row id parent goes to clickFocuse together with
        // the view, and the avatar container goes to health. Any other id does nothing.
        switch (v.getId()) {
            case R.id.parent:
                itemCliclkInterface.clickFocuse(v, (PaiseCommentBean) v.getTag(), (Integer) v.getTag(R.id.tag_id1));
                break;
            case R.id.rl_offical_account_head:
                itemCliclkInterface.health((PaiseCommentBean) v.getTag(), (Integer) v.getTag(R.id.tag_id1));
                break;
        }
    }

    /**
     * Row holder. Its views are bound by ButterKnife, and it keeps per-row file fields that it
     * fills during bindData.
     */
    protected class PaiseCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_offical_account_head)
        CircleImageView circle_offical_account_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.post_album)
        ImageView postAlbum;
        @BindView(R.id.tv_des)
        TextView tv_desTextView;
        @BindView(com.lihang.R.id.time)
        TextView time;
        @BindView(R.id.rl_offical_account_head)//头像
                RelativeLayout rl_offical_account_head;
        /**
         * Filled by getVideoPath during bindData and read right after it to build the thumbnail
         * URL.
         */
        private String mFilePath;
        private String mFileVideoImage;

        public PaiseCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindData(PaiseCommentBean postsResponse,int position) {
            // The avatar gets its own bean and position tags because onClick reads the tags from
            // the clicked view itself, not from the row.
            rl_offical_account_head.setTag(postsResponse);
            rl_offical_account_head.setTag(R.id.tag_id1, position);
            String mHeadImg ="";
            String timeStr ="";
            tv_name.setText(postsResponse.getNickName());
            if(key==2){
                tv_name.setText(postsResponse.getNickName());
                tv_desTextView.setText("点赞了这个帖子");
                // Drops the last three characters of the like time, so a 19-character value keeps
                // its first 16. The value must be non-null and at least three characters long, or
                // substring throws.
                timeStr =postsResponse.getThumbUpCreateTime().substring(0, postsResponse.getThumbUpCreateTime().length()-3);
                mHeadImg =postsResponse.getHeadPortrait();
            }else {
                // Comment rows read the commenter's nickname, content, time and avatar instead of
                // the like fields. The time is cut the same way.
                tv_name.setText(postsResponse.getUserNickName());
                tv_desTextView.setText(postsResponse.getCommentContent());
                timeStr =postsResponse.getCommentTime().substring(0, postsResponse.getCommentTime().length()-3);
                mHeadImg =postsResponse.getUserheadPortrait();
            }
            time.setText(timeStr);
            // The avatar URL is the file server base path plus the relative head image path. The
            // default round head image shows while loading and on failure.
            GlideApp.with(itemView.getContext()).asBitmap().load(MyApplication.appFileServerPath + mHeadImg).placeholder(R.mipmap.icon_circle_head_default).error(R.mipmap.icon_circle_head_default).into(circle_offical_account_head);
            // The holder is reused across rows, so both fields are cleared first. Without this, a
            // post with no files would show the previous row's thumbnail.
            mFilePath = null;
            mFileVideoImage = null;
            // The bean is passed where a PostsResponse is expected, so PaiseCommentBean is a
            // PostsResponse.
            getVideoPath(postsResponse);
            // mFilePath and mFileVideoImage are holder fields, reset per bind. If the post has
            // no file, no path is built and Glide shows the error image.
            String imgpath = (mFilePath == null || mFileVideoImage == null) ? null : MyApplication.appFileServerPath +mFilePath + mFileVideoImage;
            // skipMemoryCache makes Glide bypass its memory cache on every bind of this thumbnail.
            GlideApp.with(mContext).load(imgpath).error(R.mipmap.icon_circle_head_default).skipMemoryCache(true).into(postAlbum);

        }


        /**
         * Walks every file group and every file inside it, overwriting both fields each time, so
         * the last file seen decides the thumbnail. Type 1 uses the file name, while type 2 and
         * any other type use the video cover image name. A null file list leaves both fields null.
         */
        private void getVideoPath(PostsResponse postsResponse) {

            List<PostsResponse.FileManages> fileManagesList = postsResponse.getFileManageList();
            if (fileManagesList == null) {
                return;
            }

            for (PostsResponse.FileManages fileManages : fileManagesList) {

                mFilePath = fileManages.getFilePath();

                Map<String, List<PostsResponse.FileManages.FileInfo>> fileMap = fileManages.getFile_map();
                // Inside this loop the local key hides the adapter's key field.
                for (String key : fileMap.keySet()) {

                    List<PostsResponse.FileManages.FileInfo> fileInfoList = fileManages.getFile_map().get(key);

                    for (PostsResponse.FileManages.FileInfo fileItem : fileInfoList) {
                        switch (fileManages.getFileType()) {
                            case 1:  //图片
                                mFileVideoImage = fileItem.getFileName();
                                break;

                            case 2:  //视频
                            default:
                                mFileVideoImage = fileItem.getFileVideoImage();
                                break;
                        }

                    }
                }
            }
        }
    }

    /**
     * Callbacks for a row tap, which also gets the row view, and for an avatar tap. Each callback
     * receives the bean and its list position.
     */
    public interface ItemCliclkInterface {
        void clickFocuse(View v, PaiseCommentBean paiseCommentBean, int pos);

        void health(PaiseCommentBean paiseCommentBean, int pos);
    }



}
