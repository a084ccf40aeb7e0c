/*
 * Shows PostsResponse posts in a RecyclerView, one row per post with avatar, nickname, text, like
 * count and at most one preview image. BaseRVListAdapter holds the data and calls the onMy* hooks;
 * every row created here is a QYItemViewHolder. Clicks go to a listener in a static field, so all
 * instances share the one passed to the latest constructor. The adapter handles row and avatar
 * taps, and the holder handles preview-image taps using the lists and post it stored as view tags
 * during binding.
 */
package com.dralenix.township.ui.adapter;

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
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.ClickTooQucik;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AreaItemAdapter extends BaseRVListAdapter implements View.OnClickListener {
    private final int ITEM_TYPE_RECOM = 1;
    /**
     * This is static so the static nested holder can reach it, and each new adapter replaces it
     * for every existing adapter.
     */
    static ItemCliclListener itemCliclListener;
    List<PostsResponse> list;

    public AreaItemAdapter(List<PostsResponse> datas, ItemCliclListener listener) {
        super(datas);
        this.setDatas(datas);
        AreaItemAdapter.itemCliclListener = listener;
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
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same post-row layout; passing false leaves attaching the
        // row to RecyclerView.
        return new QYItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_recomment_list, parent, false));

    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onMyCreateViewHolder only returns QYItemViewHolder, so rows bound here take the else
        // branch.
        if (holder instanceof RecomPeopleViewHolde) {
            RecomPeopleViewHolde peopleHolder = (RecomPeopleViewHolde) holder;
            peopleHolder.bindData();
        } else {
            QYItemViewHolder itemHolder = (QYItemViewHolder) holder;
            itemHolder.bindData((PostsResponse) getDatas().get(position));
            // The position goes under tag_id1 and the post under tag_id2; onClick reads only
            // tag_id2.
            holder.itemView.setTag(R.id.tag_id1, position);
            holder.itemView.setTag(R.id.tag_id2, getDatas().get(position));
            // The adapter is the click listener for the whole row and for the avatar, and both
            // taps go to itemUserImageClick.
            holder.itemView.setOnClickListener(this);
            itemHolder.circle_head_img.setTag(R.id.tag_id2, getDatas().get(position));
            itemHolder.circle_head_img.setOnClickListener(this);
        }
    }
    @Override
    public void onClick(View v) {

        // There is no null check here, so an adapter must be constructed with a listener before
        // rows are tapped.
        itemCliclListener.itemUserImageClick((PostsResponse) v.getTag(R.id.tag_id2));

    }

    @Override
    public int getMyItemViewType(int position) {
        // A single view type, 0, is used for all positions.
        return 0;
    }

    //业务逻辑的item holder
    protected static class RecomPeopleViewHolde extends RecyclerView.ViewHolder {
        public RecomPeopleViewHolde(View itemView) {
            super(itemView);
        }

        public void bindData() {

        }
    }

    //业务逻辑的item holder
    protected static class QYItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.circle_post_one_image)
        ImageView circle_post_one_image;

        @BindView(R.id.circle_post_one_image_lay)
        RelativeLayout circle_post_one_image_lay;
        @BindView(R.id.circle_post_one_image_play)
        ImageView circle_post_one_image_play;
        @BindView(R.id.circle_post_one_video_play)
        ImageView circle_post_one_video_play;
        @BindView(R.id.circle_head_img)
        ImageView circle_head_img;//头像

        @BindView(R.id.tv_name)
        TextView tv_name;//name
        @BindView(R.id.tv_des)
        TextView tv_des;//内容
        @BindView(R.id.tv_count)
        TextView tv_count;//点赞数

        private double maxWidth;
        private double maxHeight;

        public QYItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding class and fills every @BindView field
            // from itemView.
            ButterKnife.bind(this, itemView);
        }
        public void bindData(PostsResponse item) {

            tv_name.setText(item.getUserNickName());
            // Appending an empty string turns the count into a String before it is passed to
            // setText.
            tv_count.setText(item.getThumbCount()+"");
            tv_des.setText(item.getPostContent());
            // A recycled holder may still show an earlier post's preview, so the image area is
            // hidden first and shown again only when a file qualifies.
            circle_post_one_image_lay.setVisibility(View.GONE);
            // The avatar URL is the server path prefix followed by the post's head-portrait path.
            Glide.with(itemView.getContext()).load(MyApplication.appFileServerPath+item.getUserheadPortrait()).into(circle_head_img);

            // Posts with no files keep only the avatar, name, text and count.
            if (item.getFileManageList() != null && item.getFileManageList().size() > 0) {
                List<String> imgUrls = new ArrayList<>();
                List<String> imgUrlsSm = new ArrayList<>();
                // coverUrl stays empty unless a file whose type is not 1 is seen; an empty
                // coverUrl later selects the image branch.
                String coverUrl ="";
                List<PostsResponse.FileManages> fileManages = item.getFileManageList();
                for (PostsResponse.FileManages fileManage : fileManages) {
                    String fileManagesFilePath = fileManage.getFilePath();
                    // Takes the last character of the path so a single slash can be ensured; for
                    // example, "a/b" becomes "a/b/" and "a/b/" is kept. An empty path makes
                    // substring throw.
                    String fileManagesFilePathSub = fileManagesFilePath.substring(fileManagesFilePath.length() - 1, fileManagesFilePath.length());
                    if (!fileManagesFilePathSub.equals("/")) {
                        fileManagesFilePathSub = fileManagesFilePath + "/";
                    } else {
                        fileManagesFilePathSub = fileManagesFilePath;
                    }
                    Map<String, ?> fileInfos = fileManage.getFile_map();
                    for (String key : fileInfos.keySet()) {
                        // The map values are declared with a wildcard type, so they are cast
                        // through a raw List into FileInfo lists.
                        List<PostsResponse.FileManages.FileInfo> fileInfo = (List<PostsResponse.FileManages.FileInfo>) (List) fileInfos.get(key);
                        for (PostsResponse.FileManages.FileInfo f : fileInfo) {
                            // For type 1, fileStyle 1 goes to imgUrls and fileStyle 2 goes to
                            // imgUrlsSm. Any other type adds its file to imgUrls and overwrites
                            // coverUrl with its video image, so the last such file wins.
                            if(fileManage.getFileType() ==1){

                                if(f.getFileStyle() ==1) {
                                    imgUrls.add(MyApplication.appFileServerPath + fileManagesFilePathSub + f.getFileName());
                                }
                                if(f.getFileStyle() ==2) {

                                    imgUrlsSm.add(MyApplication.appFileServerPath + fileManagesFilePathSub + f.getFileName());
                                }
                            }
                            else{

                                coverUrl = MyApplication.appFileServerPath + fileManagesFilePathSub +f.getFileVideoImage();
                                imgUrls.add(MyApplication.appFileServerPath + fileManagesFilePathSub + f.getFileName());
                            }
                        }
                    }
                }
                    // With no cover, three small images take this branch and show the first one,
                    // while zero small images show nothing. One small image, or any cover, goes to
                    // the else branch.
                    if (imgUrlsSm.size() != 1 && TextUtils.isEmpty(coverUrl)) {
                        //多图
                        if (imgUrlsSm.size() > 1) {

                            circle_post_one_image_lay.setVisibility(View.VISIBLE);
                            circle_post_one_image_play.setVisibility(View.VISIBLE);
                            GlideApp.with(itemView.getContext()).load(imgUrlsSm.get(0)).placeholder(R.mipmap.ico_default_post).error(R.mipmap.ico_default_post)
                                    .into(circle_post_one_image);
                            circle_post_one_image.setEnabled(true);
                            // The id is replaced with tag_id4 so the holder's onClick switch
                            // recognizes a preview tap; after this, the view no longer answers to
                            // its layout id.
                            circle_post_one_image.setId(R.id.tag_id4);
                            // The full list, the small list and the post are stored as tags so
                            // onClick can pass all three to itemImageClick.
                            circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imgUrls);
                            circle_post_one_image.setTag(R.id.adapter_item_tag_value2, imgUrlsSm);
                            circle_post_one_image.setTag(R.id.adapter_item_tag_value3, item);
                            circle_post_one_image.setOnClickListener(this);
                        }

                    } else {
                        circle_post_one_image_lay.setVisibility(View.VISIBLE);
                        // Only the first file group's type is checked: a type other than 1 hides
                        // the image overlay, and type 1 shows it and hides the video overlay.
                        if(fileManages.get(0).getFileType() !=1) {
                            circle_post_one_image_play.setVisibility(View.GONE);
                        }
                        else{
                            circle_post_one_image_play.setVisibility(View.VISIBLE);
                            circle_post_one_video_play.setVisibility(View.GONE);
                        }


                        // A cover takes priority; without one, this branch has exactly one small
                        // image, so get(0) is in range.
                        String showImgUrl  = TextUtils.isEmpty(coverUrl)?imgUrlsSm.get(0):coverUrl;
                        GlideApp.with(itemView.getContext()).load(showImgUrl).placeholder(R.mipmap.ico_default_post).error(R.mipmap.ico_default_post)
                                .into(circle_post_one_image);
                        circle_post_one_image.setEnabled(true);
                        circle_post_one_image.setId(R.id.tag_id4);
                        circle_post_one_image.setTag(R.id.adapter_item_tag_value1, imgUrls);
                        circle_post_one_image.setTag(R.id.adapter_item_tag_value2, imgUrlsSm);
                        circle_post_one_image.setTag(R.id.adapter_item_tag_value3, item);
                        circle_post_one_image.setOnClickListener(this);
                    }

            }

        }
        @Override
        public void onClick(View v) {
            // Taps that ClickTooQucik reports as too close to the previous one are dropped.
            if (ClickTooQucik.isFastClick()) {
                return;
            }
            if(itemCliclListener ==null){
                return;
            }
            // The switch uses the view's current id, which bindData changed to tag_id4 for the
            // preview image.
            switch (v.getId()) {
                case R.id.tag_id4://帖子图片点击

                    // The position is always sent as -1 from here, together with the two URL lists
                    // and the post read back from tags.
                    itemCliclListener.itemImageClick(-1, (List<String>) v.getTag(R.id.adapter_item_tag_value1),
                            (List<String>) v.getTag(R.id.adapter_item_tag_value2), (PostsResponse) v.getTag(R.id.adapter_item_tag_value3));
                    break;
                case R.id.circle_post_content:
                    // This reads the post from adapter_item_tag_value1 and unboxes an Integer
                    // position from adapter_item_tag_value2.
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1), (int) v.getTag(R.id.adapter_item_tag_value2));
                    break;

                case R.id.tag_id1:
                case R.id.tag_id2:
                    itemCliclListener.onItemClick((PostsResponse) v.getTag(R.id.adapter_item_tag_value1), (int) v.getTag(R.id.adapter_item_tag_value2));
                    break;

                case R.id.circle_head_img://头像
                    // The post for an avatar tap is read from the view's tag_id1.
                    itemCliclListener.itemUserImageClick((PostsResponse) v.getTag(R.id.tag_id1));
                    break;

            }
        }

    }

    /**
     * Callbacks for post rows: an image tap with both URL lists, an avatar tap, a row tap with its
     * position, and a like tap.
     */
    public interface ItemCliclListener {

        void itemImageClick(int position, List<String> imgUrls, List<String> imgUrlsSm, PostsResponse item);
        void itemUserImageClick(PostsResponse item);

        void onItemClick(PostsResponse item, int position);

        void onLikeClick(PostsResponse item, int position);

    }
}
