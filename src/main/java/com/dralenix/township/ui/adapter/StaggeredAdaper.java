/*
 * Supplies posts to a RecyclerView through the hooks of BaseRVListAdapter, with one optional
 * header row built from a view the caller provides. Each post row shows the author's avatar, name
 * and text, and at most one cover image sized for a two-column staggered layout. Row and avatar
 * clicks go to the adapter's onClick, which reads the data index and the post back from tags set
 * while binding. Cover clicks go to the holder's onClick. Both report to the static
 * ItemCliclListener, so every holder uses the listener of the most recently constructed adapter.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.GlideRoundTransform;
import com.dralenix.township.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StaggeredAdaper extends BaseRVListAdapter implements View.OnClickListener {
    List<PostsResponse> list;
    public final static int TYPE_NORMAL = 1;
    /**
     * HeadView
     */
    public final static int TYPE_HEADER = 0;
    private Context mContext;

    private final int ITEM_TYPE_RECOM = 1;//推荐圈

    private View mHeaderView;
    /**
     * This field is static so that the static holder classes can reach it, and each constructor
     * call replaces it for all adapters.
     */
    static ItemCliclListener itemCliclListener; //adapter中的内部类需要的外部activity所实现的方法的接口对象

    public StaggeredAdaper(Context context, List<PostsResponse> mPostlist, ItemCliclListener itemCliclListener) {
        super(mPostlist);
        setDatas(mPostlist);
        this.itemCliclListener = itemCliclListener;
        this.mContext = context;
    }

    /**
     * Clears mHeaderView, so onAddTopItemCount reports no top item afterwards, and rebinds the rows.
     */
    public void removeHeadView() {
        mHeaderView = null;
        notifyDataSetChanged();
    }

    /**
     * Unlike removeHeadView, this method does not call notifyDataSetChanged itself.
     */
    public void addHeadView(View headView) {
        this.mHeaderView = headView;
    }

    @Override
    public int onAddBottomItemCount() {
        // No footer rows are added after the data.
        return 0;
    }

    public interface ItemCliclListener {
        void onLoadHeadder();

        void onItemClick(PostsResponse postsResponse, int position);

        void itemImageClick(int position, List<String> imageurlList, List<String> imagepreList, PostsResponse postsResponse);

        void itemUserImageClick(PostsResponse postsResponse);

        void onLikeClick(PostsResponse postsResponse, int position);
    }

    @Override
    public int onAddTopItemCount() {
        // The header counts as one top row, and that count shifts every data index in
        // onMyBindViewHolder.
        if (mHeaderView != null) {
            return 1;
        } else {
            return 0;
        }
    }
    /**
     * These are background drawables shown behind a cover while it loads.
     */
    private static int[] colorArray = {R.drawable.bg_video_placeholder_1, R.drawable.bg_video_placeholder_2, R.drawable.bg_video_placeholder_3, R.drawable.bg_video_placeholder_4};
    public static int getColor() {
        // nextInt(4) returns 0 to 3, which matches the four entries of colorArray.
        int index = new Random().nextInt(4);
        return colorArray[index];
    }

    @Override
    public int getMyItemViewType(int position) {
        // Without a header every position is a post row; with one, only position 0 is the header.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }
    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        if (viewType == TYPE_HEADER && mHeaderView != null) {
            // The header holder wraps the caller's view directly and inflates nothing.
            return new RecomUserHolder(mHeaderView);
        }

        // Every other view type gets a freshly inflated post row.
        QYItemViewHolder holder = new QYItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_recomment_list, parent, false));
        return holder;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty data list, nothing is bound, not even the header.
        if (getDatas().size() == 0) {
            return;
        }
        if (holder instanceof RecomUserHolder) {
            RecomUserHolder recomHolder = (RecomUserHolder) holder;
        } else {
            QYItemViewHolder itemholder = (QYItemViewHolder) holder;
            // The adapter position is turned into a data index by subtracting the header count.
            // With a header, position 3 maps to data item 2.
            itemholder.bindData((PostsResponse) getDatas().get(position - onAddTopItemCount()));
            // The row stores its data index under tag_id1 and its post under tag_id2 so that
            // onClick can recover them without looking up the position.
            holder.itemView.setTag(R.id.tag_id1, position - onAddTopItemCount());
            holder.itemView.setTag(R.id.tag_id2, getDatas().get(position - onAddTopItemCount()));
            holder.itemView.setOnClickListener(this);
            // The avatar holds only the post, because onClick needs no index for it.
            itemholder.circle_head_img.setTag(R.id.tag_id2, getDatas().get(position - onAddTopItemCount()));
            itemholder.circle_head_img.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // A click on the avatar is reported as an avatar click, a click on the row as an item
        // click with its position from tag_id1; both take the post from tag_id2.
        if (v.getId() == R.id.circle_head_img) {
            itemCliclListener.itemUserImageClick((PostsResponse) v.getTag(R.id.tag_id2));
        } else {
            itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.tag_id2), (int) v.getTag(R.id.tag_id1));
        }
    }

    /**
     * Binds one post row. It also handles clicks on the cover image, which carry the URL lists and
     * the post as tags.
     */
    protected static class QYItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.circle_head_img)
        ImageView circle_head_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.circle_post_one_image_lay)
        RelativeLayout circle_post_one_image_lay;
        @BindView(R.id.circle_post_one_image)
        ImageView circle_post_one_image;
        /**
         * These two fields are never read in the code shown.
         */
        private double maxWidth = 0.0;
        private double maxHeight = 0.0;

        public QYItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PostsResponse response) {
            tv_name.setText(response.getUserNickName());
            tv_des.setText(response.getPostContent());
            // Holders are recycled, so the cover block is hidden first and shown again only when
            // the file data calls for it.
            circle_post_one_image_lay.setVisibility(View.GONE);
            GlideApp.with(itemView.getContext())
                    .load(MyApplication.appFileServerPath + response.getUserheadPortrait())
                    .into(circle_head_img);

            //设置帖子中的图片个数列表
            if (response.getFileManageList() != null && response.getFileManageList().size() > 0) {
                List<String> imageUrlList = new ArrayList<>();
                List<String> preUrlList = new ArrayList<>();
                String preUrl = null;
                List<PostsResponse.FileManages.FileInfo> infoList = new ArrayList<>();

                // Only the first file group is used.
                PostsResponse.FileManages fileMangesResponse = response.getFileManageList().get(0);

                String orignUrl = fileMangesResponse.getFilePath();
                // A trailing slash is added so that file names can be appended directly. An empty
                // path throws here, because there is no last character.
                String lastchar = orignUrl.substring(orignUrl.length() - 1, orignUrl.length());
                if (!lastchar.equals("/")) {
                    orignUrl += "/";
                }
                for (String key : fileMangesResponse.getFile_map().keySet()) {
                    List<PostsResponse.FileManages.FileInfo> listImages = fileMangesResponse.getFile_map().get(key);
                    for (int i = 0; i < listImages.size(); i++) {
                        PostsResponse.FileManages.FileInfo fileinfo = listImages.get(i);
                        // In type 1 groups, files with style 1 go to imageUrlList, and files with
                        // style 2 go to both preUrlList and infoList. In any other type, every
                        // file goes to imageUrlList and infoList, and preUrl keeps the cover of
                        // the last file seen.
                        if (fileMangesResponse.getFileType() == 1) {
                            if (fileinfo.getFileStyle() == 1) {
                                imageUrlList.add(MyApplication.appFileServerPath + orignUrl + fileinfo.getFileName());
                            }
                            if (fileinfo.getFileStyle() == 2) {
                                preUrlList.add(MyApplication.appFileServerPath + orignUrl + fileinfo.getFileName());
                                infoList.add(fileinfo);
                            }
                        } else {
                            preUrl = MyApplication.appFileServerPath + orignUrl + fileinfo.getFileVideoImage();
                            imageUrlList.add(MyApplication.appFileServerPath + orignUrl + fileinfo.getFileName());
                            infoList.add(fileinfo);
                        }
                    }
                }

                // A cover is shown when there is exactly one style 2 preview or when a non-type-1
                // cover was found. Here infoList always has an entry, because it grows together
                // with both of those.
                if (preUrlList.size() == 1 || !TextUtils.isEmpty(preUrl)) {
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);
                    PostsResponse.FileManages.FileInfo fileinfo = infoList.get(0);

                    ViewGroup.LayoutParams layoutParams = circle_post_one_image.getLayoutParams();
                    // The width is half the screen minus 15. On a 1080 px screen w = 525, and a
                    // 1000×800 file gives h = 525*800/1000 = 420. A zero file width throws
                    // ArithmeticException here.
                    int w = ScreenUtils.getScreenWidth(itemView.getContext()) / 2 - 15;
                    int h = w * fileinfo.getFileHeight() / fileinfo.getFileWidth();
                    Random random = new Random();
                    float ram = 1.0f;

                    // A stored value of -1 means no factor has been chosen yet. nextInt(40) gives
                    // 0 to 39, so ram falls between 0.61 and 1.0. Saving ram on the post keeps the
                    // height the same when the row is rebound, so with ram 0.8 the example gives
                    // h2 = 336.
                    if (response.getRandom() == -1) {
                        ram = 1f - random.nextInt(40) / 100f;
                        response.setRandom(ram);
                    } else {
                        ram = response.getRandom();
                    }
                    int h2 = (int) (ram * h);
                    Log.e("TAG", "ram=====" + ram);
                    layoutParams.height = h2;
                    layoutParams.width = w;
                    circle_post_one_image.setLayoutParams(layoutParams);
                    // The cover is the one preview image of a picture post, or the video cover of
                    // the first entry, which overrides any earlier preUrl.
                    preUrl = preUrlList.size() == 1 ? preUrlList.get(0) : MyApplication.appFileServerPath + orignUrl + fileinfo.getFileVideoImage();
                    circle_post_one_image.setBackgroundResource(getColor());
                    GlideApp.with(itemView.getContext())
                            .load(preUrl)
                            .override(w, h2)
                            .error(R.mipmap.ico_default_post)
                            .into(circle_post_one_image);
                    circle_post_one_image.setEnabled(true);
                    // Changing the id routes this view to the tag_id4 case of the holder's
                    // onClick. The three tags that follow are what that case reads.
                    circle_post_one_image.setId(R.id.tag_id4);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imageUrlList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, preUrlList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, response);
                    circle_post_one_image.setOnClickListener(this);

                } else if (preUrlList.size() > 1) {
                    circle_post_one_image_lay.setVisibility(View.VISIBLE);
                    PostsResponse.FileManages.FileInfo fileinfo = infoList.get(0);
                    GlideApp.with(itemView.getContext())
                            .load(preUrlList.get(0))
                            .placeholder(R.mipmap.ico_default_post)
                            .override(fileinfo.getFileWidth(), fileinfo.getFileHeight() / 2)
                            .transform(new GlideRoundTransform(itemView.getContext(), 4))
                            .error(R.mipmap.ico_default_post)
                            .into(circle_post_one_image);
                    circle_post_one_image.setEnabled(true);
                    circle_post_one_image.setId(R.id.tag_id4);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imageUrlList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value2, preUrlList);
                    circle_post_one_image.setTag(R.id.adapter_item_tag_value3, response);
                    circle_post_one_image.setOnClickListener(this);

                }
            }

        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when ClickTooQucik.isFastClick() returns true or when no listener
            // has been set.
            if (ClickTooQucik.isFastClick() || itemCliclListener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.circle_head_img:
                    itemCliclListener.itemUserImageClick((PostsResponse) v.getTag(R.id.tag_id1));
                    break;
                case R.id.circle_post_content:
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1), (int) v.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.tag_id1:
                case R.id.tag_id2:
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1), (int) v.getTag(R.id.adapter_item_tag_value2));
                    break;
                case R.id.tag_id4:
                    // A cover click reports position -1, together with the full image URLs, the
                    // preview URLs and the post that bindData stored.
                    itemCliclListener.itemImageClick(-1, (List<String>) v.getTag(R.id.adapter_item_tag_value1), (List<String>) v.getTag(R.id.adapter_item_tag_value2), (PostsResponse) v.getTag(R.id.adapter_item_tag_value3));
                    break;
            }
        }
    }


    /**
     * Wraps the header view. It binds Butter Knife to it but declares no bound fields.
     */
    class RecomUserHolder extends RecyclerView.ViewHolder {
        private View parent;

        public RecomUserHolder(@NonNull View itemView) {
            super(itemView);
            this.parent = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    protected static class RecomPeopleViewHolde extends RecyclerView.ViewHolder {

        public RecomPeopleViewHolde(@NonNull View itemView) {
            super(itemView);
        }

        public void bindData() {

        }
    }

    /**
     * Shows one followed user: the avatar, the nickname, a line about common followers or the home
     * area, and a follow button.
     */
    protected static class TowneeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.circle_head_img)
        public CircleImageView headrView;
        @BindView(R.id.nick_name)
        public TextView nameView;
        @BindView(R.id.address)
        public TextView addressView;
        @BindView(R.id.follow)
        public Button followButton;
        @BindView(R.id.delete_item)
        ImageView deleteItem;


        public TowneeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void injectItem(UserFocuseReponse reponse, int position) {
            nameView.setText(reponse.getUserNickName());
            // When there are common followers, their count is shown; otherwise the home area name
            // is shown.
            if (reponse.getCommonFollowerSize() > 0) {
                addressView.setText("有" + reponse.getCommonFollowerSize() + "位共同好友");
            } else {
                addressView.setText(reponse.getHomeAreasCodeName());
            }
            String headImage = reponse.getUserHeadImage();
            // The user goes into the button's default tag and the position goes under img_tag1,
            // ready for whoever handles the follow click.
            followButton.setTag(reponse);
            followButton.setTag(R.id.img_tag1, position);
            GlideApp.with(headrView.getContext())
                    .load(MyApplication.appFileServerPath + reponse.getUserHeadImage())
                    .placeholder(R.mipmap.icon_circle_head_default)
                    .error(R.mipmap.icon_circle_head_default)
                    .skipMemoryCache(true)
                    .into(headrView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
