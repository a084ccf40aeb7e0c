/*
 * Feeds a RecyclerView list that mixes advert cards and recommended posts, each item being a
 * PostsResponse. The item's card type picks the layout in onMyCreateViewHolder, and
 * onMyBindViewHolder fills it through the holder's bindData; a bind with payloads only refreshes
 * text and the like icon through bindTwodata. Clicks go back to the ItemCliclListener given at
 * construction: the adapter reports row and avatar taps as user-image clicks, and the post holder
 * reports like and picture taps, reading the post and position it stored as view tags while
 * binding. Advert taps start activities directly.
 */
package com.dralenix.township.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.common.GlideRequest;
import com.cyrotor.kdd.application.MyApplication;
import com.orhanobut.logger.Logger;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.RichTextActivity;
import com.dralenix.township.utils.ClickTooQucik;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/*
两种布局
一种是广告
一种是推荐动态
 */
public class RecommendListAdapter extends BaseRVListAdapter implements View.OnClickListener {

    private static final String TAG = RecommendListAdapter.class.getSimpleName();

    /**
     * Eight colour resources used as placeholder and error images. Each load picks one at random:
     * (int)(Math.random() * 8) gives an index from 0 to 7, for example 0.99 gives 7.92, which
     * truncates to 7.
     */
    private static int[] circle_image = {R.color.circle_iv_1, R.color.circle_iv_2, R.color.circle_iv_3, R.color.circle_iv_4,
            R.color.circle_iv_5, R.color.circle_iv_6, R.color.circle_iv_7, R.color.circle_iv_8};

    private ItemCliclListener itemCliclListener;


    /**
     * Callbacks the host implements: a plain item tap, a like toggle, a picture tap carrying the
     * image URL lists, and an avatar tap.
     */
    public interface ItemCliclListener {
        void onItemClick(PostsResponse data, int position);

        //更新喜欢(赞)
        void onLikeClick(PostsResponse data, int position);

        //点击九宫图片
        public void itemImageClick(int currPosition, List<String> imagePaths, List<String> imageOriginPaths, PostsResponse data);

        //点击头像
        void itemUserImageClick(PostsResponse bean);
    }

    public RecommendListAdapter(List<PostsResponse> datas, ItemCliclListener itemCliclListener) {
        super(datas);
        this.itemCliclListener = itemCliclListener;
        Log.w(TAG, "datas = " + datas);
    }


    @Override
    public List<PostsResponse> getDatas() {
        return super.getDatas();
    }

    /**
     * The item's card type is used directly as the view type that onMyCreateViewHolder switches
     * on.
     */
    @Override
    public int getMyItemViewType(int position) {
        return ((PostsResponse)getDatas().get(position)).getCardType();
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 2 gets the advert layout. Every other value, for example 0 or 1, falls
        // through to the post layout, so an unknown card type still renders as a post.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_list_advert, parent, false);
            return new RecomPeopleViewHolde(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_recomment_list, parent, false);
            return new QYItemViewHolder(view);
        }


    }


    /**
     * Dispatches on the holder's class rather than on the view type, so it matches whatever
     * onMyCreateViewHolder built.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecomPeopleViewHolde) {
            ((RecomPeopleViewHolde)holder).bindData(getDatas().get(position));
        } else {
            QYItemViewHolder qyHolder = (QYItemViewHolder)holder;
            qyHolder.bindData(getDatas().get(position), position);
            // The row keeps its position and its post as tags, so one shared adapter listener can
            // find the post without holding a reference for each row.
            holder.itemView.setTag(R.id.tag_id1, position);
            holder.itemView.setTag(R.id.tag_id2, getDatas().get(position));
            holder.itemView.setOnClickListener(this);
            // This runs after bindData, so the adapter replaces the avatar listener that the
            // holder installed; an avatar tap then goes through the adapter's onClick, which reads
            // this tag_id2 post.
            qyHolder.circle_head_img.setTag(R.id.tag_id2, getDatas().get(position));
            qyHolder.circle_head_img.setOnClickListener(this);
        }
    }

    /**
     * Partial rebind for payload updates. Whatever the payload holds, post rows only refresh the
     * name, text, like count and like icon, and keep the images, tags and listeners from the last
     * full bind; advert rows are left untouched.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof QYItemViewHolder) {
            ((QYItemViewHolder)holder).bindTwodata(getDatas().get(position));
        }
    }

    /**
     * Handles taps on both the whole post row and the avatar. Both views carry the post under
     * tag_id2, and both are reported as a user-image click.
     */
    @Override
    public void onClick(View v) {
        itemCliclListener.itemUserImageClick((PostsResponse)v.getTag(R.id.tag_id2));
    }

    /**
     * No extra items are reported above or below the data.
     */
    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    /**
     * Holder for advert cards. It is static, so it reaches only static state such as circle_image
     * and the application context.
     */
    protected static class RecomPeopleViewHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_advert)
        ImageView ivAdvert;

        public RecomPeopleViewHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The animated file takes precedence: a non-null fileGif is loaded as a GIF, otherwise
         * imagePath is loaded as a bitmap. Both paths are relative to the app file server path,
         * and both are disk-cached as decoded resources.
         */
        public void bindData(final PostsResponse bean) {
            final AdvertBean advertBean = bean.getAdvertObj();
            if (advertBean.getFileGif() != null) {
                GlideApp.with(itemView.getContext()).asGif()
                        .load(MyApplication.appFileServerPath+advertBean.getFileGif())
                        .placeholder(circle_image[(int)(Math.random() * circle_image.length)])
                        .error(circle_image[(int)(Math.random() * circle_image.length)]).diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(ivAdvert);
            } else {
                GlideApp.with(itemView.getContext()).asBitmap()
                        .load(MyApplication.appFileServerPath+advertBean.getImagePath())
                        .placeholder(circle_image[(int)(Math.random() * circle_image.length)])
                        .error(circle_image[(int)(Math.random() * circle_image.length)]).diskCacheStrategy(
                        DiskCacheStrategy.RESOURCE).into(ivAdvert);
            }
            // The tap action depends on the advert type: 1 opens RichTextActivity with the advert
            // content under the "content" extra, 2 opens the href with a VIEW intent, and any
            // other type does nothing.
            ivAdvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.w("adv_debug", "ivAdvert=>type :" + advertBean.getType());
                    if (advertBean.getType() == 1) {
                        Intent intent = new Intent(MyApplication.getContext(), RichTextActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("content", advertBean.getAdContent());
                        intent.putExtras(bundle);
                        // The activity is started from the application context rather than from an
                        // Activity, and Android allows that only with FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                    } else if (advertBean.getType() == 2) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(advertBean.getHref()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Holder for post cards. It is non-static so its onClick can reach the adapter's
     * itemCliclListener, and it acts as its own click listener, routing each tap by the clicked
     * view's id.
     */
    protected class QYItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        ImageView circle_post_one_video_play;

        @BindView(R.id.circle_post_one_image_play)
        ImageView circle_post_one_image_play;

        @BindView(R.id.img_zan)
        ImageView img_zan;

        public QYItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Refresh path used by payload binds: it repeats the text and like-icon part of bindData
         * without touching images or listeners.
         */
        private void bindTwodata(final PostsResponse response) {
            tv_name.setText(response.getUserNickName());
            tv_count.setText("" + response.getThumbCount());
            tv_des.setText(response.getPostContent());
            // An isThumb value of 1 shows the filled like icon; any other value shows the empty
            // one.
            if (response.isThumb() == 1) {
                img_zan.setImageResource(R.mipmap.circle_list_zan);
            } else {
                img_zan.setImageResource(R.mipmap.circle_list_zan_ago);
            }

        }

        /**
         * Sets the text and like state, then stores the post and position as tags for the like and
         * avatar listeners and loads the avatar. Finally it collects the post's file URLs and
         * chooses between a single cover, a multi-image cover and no media area.
         */
        public void bindData(PostsResponse response, int position) {
            tv_name.setText(response.getUserNickName());
            tv_count.setText("" + response.getThumbCount());
            tv_des.setText(response.getPostContent());

            //true 谁点了赞
            if (response.isThumb() == 1) {
                img_zan.setImageResource(R.mipmap.circle_list_zan);
            } else {
                img_zan.setImageResource(R.mipmap.circle_list_zan_ago);
            }

            img_zan.setOnClickListener(this);

            circle_head_img.setOnClickListener(this);
            circle_head_img.setTag(R.id.tag_id1, response);
            img_zan.setTag(R.id.tag_id1, response);
            img_zan.setTag(R.id.tag_id2, position);


            GlideApp.with(itemView.getContext()).asBitmap().load(MyApplication.appFileServerPath + response.getUserheadPortrait()).into(circle_head_img);

            //图片 只是一张图或者一个
            /*视频 只是一个*/
            List<PostsResponse.FileManages> fileManagesList = response.getFileManageList();//记录文件对象列表
            String fileGif = null;
            String videoOneImage = "";
            String file_path = null;
            List<String> back_imgList = new ArrayList<>();
            List<String> result_imgList = new ArrayList<>();
            // Walks every file group and every file under every map key. For images, style 1 files
            // go to back_imgList and style 2 files go to result_imgList; for videos, the cover
            // becomes videoOneImage and the video file goes to back_imgList. Each URL is the
            // server path plus the folder plus the file name.
            if (fileManagesList != null && fileManagesList.size() > 0) {
                for (PostsResponse.FileManages data : fileManagesList) {
                    String f_p = data.getFilePath();
                    file_path = f_p;
                    // Appends a missing trailing slash, so "a/b" becomes "a/b/" while "a/b/" stays
                    // as it is.
                    if (!f_p.substring(f_p.length() - 1).equals("/")) {
                        file_path += "/";
                    }
                    Set<String> key_set = data.getFile_map().keySet();
                    for (String key : key_set) {
                        List<PostsResponse.FileManages.FileInfo> fileinfolist = data.getFile_map().get(key);
                        for (PostsResponse.FileManages.FileInfo info : fileinfolist) {
                            if (data.getFileType() == 1) {//如果图片

                                if (info.getFileStyle() == 1) {
                                    back_imgList.add(MyApplication.appFileServerPath + file_path + info.getFileName());
                                }
                                if (info.getFileStyle() == 2) {
                                    result_imgList.add(MyApplication.appFileServerPath + file_path + info.getFileName());
                                }
                            } else {//如果视频
                                videoOneImage = MyApplication.appFileServerPath + file_path + info.getFileVideoImage();
                                back_imgList.add(MyApplication.appFileServerPath + file_path + info.getFileName());
                            }
                            // This is overwritten for every file, so after the loops fileGif
                            // (possibly null) comes from the last file visited, just as file_path
                            // comes from the last group.
                            fileGif = info.getFileGif();
                        }
                    }
                }
            }
            //单张图或视频
            if ((result_imgList.size() == 1 || (!TextUtils.isEmpty(videoOneImage)))) {
                circle_post_one_image_lay.setVisibility(View.VISIBLE);
                // The first group's type picks the badge: a non-image group hides the image-play
                // badge, and an image group shows it and hides the video-play badge.
                if (fileManagesList.get(0).getFileType() != 1) {
                    circle_post_one_image_play.setVisibility(View.GONE);
                } else {
                    circle_post_one_image_play.setVisibility(View.VISIBLE);
                    circle_post_one_video_play.setVisibility(View.GONE);
                }

                //此处使用显示图片加载框架显示
                if (fileGif != null) {
                    GlideApp.with(itemView.getContext()).asGif().load(MyApplication.appFileServerPath + file_path + fileGif)
                            .placeholder(circle_image[(int)(Math.random() * circle_image.length)])
                            .error(circle_image[(int)(Math.random() * circle_image.length)])
                            .into(circle_post_one_image);
                } else {
                    String url = !TextUtils.isEmpty(videoOneImage) ? videoOneImage : result_imgList.get(0);
                    GlideApp.with(itemView.getContext()).asBitmap().load(url)
                            .placeholder(circle_image[(int)(Math.random() * circle_image.length)])
                            .error(circle_image[(int)(Math.random() * circle_image.length)])
                            .into(circle_post_one_image);
                }

                circle_post_one_image.setEnabled(true);
                // Changing the view's id to tag_id4 is what routes its taps to the picture case of
                // onClick. The two URL lists and the post travel with it as tags.
                circle_post_one_image.setId(R.id.tag_id4);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value1, back_imgList);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value2, result_imgList);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value3, response);
                circle_post_one_image.setOnClickListener(this);
            } else if (result_imgList.size() > 1) {     //多张图
                circle_post_one_image_lay.setVisibility(View.VISIBLE);
                circle_post_one_image_play.setVisibility(View.VISIBLE);
                if (fileGif != null) {
                    GlideApp.with(itemView.getContext()).asGif().load(MyApplication.appFileServerPath + file_path + fileGif)
                            .placeholder(circle_image[(int)(Math.random() * circle_image.length)])
                            .error(circle_image[(int)(Math.random() * circle_image.length)])
                            .into(circle_post_one_image);
                } else {
                    String imgUrl = result_imgList.get(0);
                    GlideApp.with(itemView.getContext()).asBitmap()
                            .load(imgUrl)
                            .placeholder(circle_image[(int)(Math.random() * circle_image.length)])
                            .error(circle_image[(int)(Math.random() * circle_image.length)])
                            .into(circle_post_one_image);
                }
                circle_post_one_image.setEnabled(true);
                circle_post_one_image.setId(R.id.tag_id4);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value1, back_imgList);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value2, result_imgList);
                circle_post_one_image.setTag(R.id.adapter_item_tag_value3, response);
                circle_post_one_image.setOnClickListener(this);
            } else {
                // No media: the area is hidden and the cover's listener is removed, so a row
                // recycled from an earlier media post stops firing picture clicks.
                circle_post_one_image_lay.setVisibility(View.GONE);
                circle_post_one_image.setOnClickListener(null);
            }
        }


        /**
         * A tap is dropped when ClickTooQucik.isFastClick reports true. Otherwise it is routed by
         * view id to the listener, using the data the binders stored as tags.
         */
        @Override
        public void onClick(View v) {
            if (ClickTooQucik.isFastClick())
                return;
            if (itemCliclListener != null) {
                switch (v.getId()) {
                    case R.id.tag_id4:
                        // The picture callback receives -1 as the current position, together with
                        // back_imgList, result_imgList and the post.
                        itemCliclListener.itemImageClick(-1, (List<String>)v.getTag(R.id.adapter_item_tag_value1),
                                (List<String>)v.getTag(R.id.adapter_item_tag_value2),
                                (PostsResponse)v.getTag(R.id.adapter_item_tag_value3));
                        break;
                    case R.id.img_zan:
                        Logger.w("img_zan");
                        //更新喜欢(赞)
                        itemCliclListener.onLikeClick((PostsResponse)v.getTag(R.id.tag_id1), (int)v.getTag(R.id.tag_id2));
                        break;
                    // These ids, like circle_post_content, read the post and the position from
                    // adapter_item_tag_value1 and adapter_item_tag_value2 of the clicked view.
                    case R.id.tag_id1:
                    case R.id.tag_id2:
                        itemCliclListener.onItemClick((PostsResponse)v.getTag(R.id.adapter_item_tag_value1), (int)v.getTag(R.id.adapter_item_tag_value2));
                        break;
                    case R.id.circle_head_img:

                        itemCliclListener.itemUserImageClick((PostsResponse)v.getTag(R.id.tag_id1));

                        break;
                    case R.id.circle_post_content:
                        itemCliclListener.onItemClick((PostsResponse)v.getTag(R.id.adapter_item_tag_value1), (int)v.getTag(R.id.adapter_item_tag_value2));
                        break;
                }
            }
        }

    }
}
