/*
 * Shows one post with its pictures and a paged list of comments. It fills the screen first from
 * the PostsResponse the caller passed, if any, and then again from the server by id. Like, share,
 * collect and delete change mPost in place, and finish returns mPost with the caller's list index
 * so that list can update its row. The presenter answers through the PostDetailContract.View
 * callbacks; many of them serve other screens and stay empty here. Comment likes reuse the post's
 * praise calls, and a position below zero stands for the post itself.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanDetailReponse;
import com.dralenix.township.presenter.PostDetailContract;
import com.dralenix.township.presenter.PostDetailPresenter;
import com.dralenix.township.ui.adapter.ItemNineImageAdapter;
import com.dralenix.township.ui.adapter.PostDetailCommentAdapter;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.fragment.ShareDialogFragment;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//帖子详情: the post with its pictures and comments; like, collect (in the more sheet) and share
//change the post that goes back to the caller's list
public class PostDetailActivity extends BaseActivity implements PostDetailContract.View,
        PostDetailCommentAdapter.IOnHandleListListener, RecMoreDialog.OnMarkListerner {
    @BindView(R.id.post_detail_user_head)
    ImageView postDetailUserHead;
    @BindView(R.id.post_detail_user_name)
    TextView postDetailUserName;
    @BindView(R.id.post_detail_time)
    TextView postDetailTime;
    @BindView(R.id.post_detail_content)
    TextView postDetailContent;
    @BindView(R.id.post_detail_images)
    RecyclerView postDetailImages;
    @BindView(R.id.post_detail_comment_rv)
    RecyclerView mCommentRv;
    @BindView(R.id.post_detail_comment_edit)
    EditText mCommentEdit;
    @BindView(R.id.post_detail_like)
    TextView postDetailLike;
    @BindView(R.id.post_detail_share)
    TextView postDetailShare;

    private PostDetailPresenter mPresenter;
    private PostDetailCommentAdapter mAdapter;
    private PostsResponse mPost;
    /**
     * Read from Key_Id; a missing key yields 0, which is then used for every request.
     */
    private long mPostId;
    // list index of the caller, sent back with the post; -1 when the caller gave none
    private int mIndex;
    // the post's pictures (a video post: its cover), as the picture grid shows them
    private final List<String> imageUrls = new ArrayList<>();
    // a video post's video, which the more sheet saves; null for pictures
    private String videoUrl;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_post_detail;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Without a bundle no presenter is attached, so mPresenter stays null.
        if (getBundle() == null) {
            return;
        }
        mPostId = getBundle().getLong(Constans.Key_Id);
        mPost = (PostsResponse) getBundle().getSerializable(Constans.KEY_DATA);
        mIndex = getBundle().getInt(Constans.KEY_DATA_2, -1);
        // The presenter is not stored here; mPresenter is expected to arrive through setmPresenter
        // before start is called.
        new PostDetailPresenter(this, this);
        mPresenter.start();
    }

    @Override
    public void initView() {
        // The comment list needs its layout manager before the first page arrives in
        // getPostNewComments.
        mCommentRv.setLayoutManager(new LinearLayoutManager(this));
        // A caller that passed the post sees it at once, and the server copy from getPostInfoById
        // then replaces it. A caller that passed only the id sees a blank post until then.
        if (mPost != null) {
            showPost(mPost);
        }
        // Both requests start together; the comments always begin at page 1.
        mPresenter.getPostInfoById(mPostId);
        mPresenter.getPostComments(mPostId, 1);
    }

    @OnClick({R.id.title_back, R.id.post_detail_comment_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                goBackBySlowly();
                break;
            case R.id.post_detail_comment_send:
                String comment = mCommentEdit.getText().toString().trim();
                // A comment that is empty after trimming is refused before any request is made.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showToastShort("请输入评论内容");
                    return;
                }
                mPresenter.replayPost(mPostId, comment);
                break;
        }
    }

    /** Like, share and more act on the post, which a caller that gives only its id waits for. */
    @OnClick({R.id.post_detail_like, R.id.post_detail_share, R.id.post_detail_more})
    public void onPostActionClicked(View view) {
        // Until mPost exists, or after the post is deleted, these buttons do nothing.
        if (mPost == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.post_detail_like:
                // An isThumb of 1 means the post is already liked. 5 is passed as the like type
                // and -1 as the position, so setDeletePraise treats the answer as the post's
                // rather than a comment's.
                if (mPost.getIsThumb() == 1) {
                    mPresenter.deletePraise(mPostId, mPost.getUserId(), 5, -1);
                } else {
                    mPresenter.praise(mPostId, mPost.getUserId(), 5, -1);
                }
                break;
            case R.id.post_detail_share:
                ShareDialogFragment dialogFragment = new ShareDialogFragment();
                dialogFragment.setContext(this);
                dialogFragment.setResponse(mPost);
                dialogFragment.show(getSupportFragmentManager(), "dialog");
                // The share count is raised locally as soon as the sheet opens, without waiting
                // for upShareNum, and the label is refreshed at once.
                mPresenter.upShareNum(mPostId);
                mPost.setPostTransmitCountAdd(1);
                showCounts();
                break;
            case R.id.post_detail_more:
                // The more sheet gets the video for a video post, otherwise the first picture,
                // with the first picture as its cover. A post with no pictures sends "" for both.
                String first = imageUrls.isEmpty() ? "" : imageUrls.get(0);
                RecMoreDialog moreDialog = new RecMoreDialog(this, mPost, videoUrl == null ? first : videoUrl, first, mIndex);
                moreDialog.setOnMarkListerner(this);
                moreDialog.show();
                break;
        }
    }

    private void showPost(PostsResponse post) {
        GlideApp.with(this)
                .load(MyApplication.appFileServerPath + post.getUserheadPortrait())
                .dontAnimate()
                .error(R.mipmap.icon_circle_head_default)
                .placeholder(R.mipmap.icon_circle_head_default)
                .into(postDetailUserHead);
        // A remark name, when present, takes the place of the user's nickname.
        postDetailUserName.setText(TextUtils.isEmpty(post.getRemarksName()) ? post.getUserNickName() : post.getRemarksName());
        postDetailTime.setText(post.getPostTime());
        postDetailContent.setText(post.getPostContent());
        // pictures (style 2) of image files; a video shows its cover
        imageUrls.clear();
        if (post.getFileManageList() != null) {
            for (PostsResponse.FileManages fm : post.getFileManageList()) {
                if (fm.getFile_map() == null) {
                    continue;
                }
                // A null path counts as "", and the base always ends in one slash. For example,
                // "img" becomes root + "img/", while "img/" stays as is.
                String filePath = fm.getFilePath() == null ? "" : fm.getFilePath();
                String base = MyApplication.appFileServerPath + (filePath.endsWith("/") ? filePath : filePath + "/");
                // The map's keys are ignored; every FileInfo list in it is walked.
                for (List<PostsResponse.FileManages.FileInfo> infos : fm.getFile_map().values()) {
                    for (PostsResponse.FileManages.FileInfo info : infos) {
                        // For fileType 1, only style 2 entries are shown and other styles are
                        // skipped. For other types, an entry with a video cover adds the cover and
                        // records that video; when several qualify, the last one wins.
                        if (fm.getFileType() == 1 && info.getFileStyle() == 2) {
                            imageUrls.add(base + info.getFileName());
                        } else if (fm.getFileType() != 1 && !TextUtils.isEmpty(info.getFileVideoImage())) {
                            imageUrls.add(base + info.getFileVideoImage());
                            videoUrl = base + info.getFileName();
                        }
                    }
                }
            }
        }
        // Column count by picture count: 1 gives 1 column, 2 or 4 give 2 (so 4 pictures form a 2
        // by 2 grid), and any other count, including 0, gives 3.
        postDetailImages.setLayoutManager(new GridLayoutManager(this, imageUrls.size() == 1 ? 1 : imageUrls.size() == 2 || imageUrls.size() == 4 ? 2 : 3));
        // a tapped picture opens the picture pager at that picture
        postDetailImages.setAdapter(new ItemNineImageAdapter(imageUrls, new ArrayList<>(), (index, urls, videoUrls) ->
                ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                        .setListData(urls)
                        .setPosition(index)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.ico_default_post)
                        .build())));
        showCounts();
    }

    private void showCounts() {
        // The counts are stored as strings and converted for display; the like label is drawn as
        // selected while isThumb is 1.
        postDetailLike.setText("赞 " + StringUtil.stringToInt(mPost.getThumbCount()));
        postDetailLike.setSelected(mPost.getIsThumb() == 1);
        postDetailShare.setText("分享 " + StringUtil.stringToInt(mPost.getPostTransmitCount()));
    }

    @Override
    public void finish() {
        // the callers' lists take the post's counts back under KEY_DATA, at the index they gave
        if (mPost != null) {
            // The caller gets the whole post with the index it gave (or -1). With mPost null, as
            // after deletion, no result is set.
            Intent intent = new Intent();
            intent.putExtra(Constans.KEY_DATA, mPost);
            intent.putExtra(Constans.KEY_DATA_2, mIndex);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void setmPresenter(PostDetailContract.Presenter presenter) {
        this.mPresenter = (PostDetailPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        // Reports the screen inactive from the moment finish starts, so late presenter answers can
        // be skipped.
        return !isFinishing();
    }

    @Override
    public void getPostInfoById(PostsResponse response) {
        // A failed fetch keeps whatever the caller's post already shows.
        if (response == null) {
            return;
        }
        mPost = response;
        showPost(response);
    }

    @Override
    public void getPostNewComments(List<CommentDetailResponse> responses, boolean isFirst) {
        // A null page is treated as empty, so the adapter is still created and paging can
        // continue.
        if (responses == null) {
            responses = new ArrayList<>();
        }
        // The first answer creates the adapter whatever isFirst says; after that, isFirst replaces
        // the data and any other page is appended.
        if (mAdapter == null) {
            mAdapter = new PostDetailCommentAdapter(responses, this);
            mAdapter.setPageSize(mPresenter.pageSize);
            mCommentRv.setAdapter(mAdapter);
        } else if (isFirst) {
            mAdapter.setDatas(responses);
        } else {
            mAdapter.addDatas(responses);
        }
    }

    @Override
    public void replayPost(PlazaConmentListBean response) {
        ToastUtil.showToastShort("评论成功");
        mCommentEdit.setText("");
        if (mPost != null) {
            // The count is kept as a string, so "12" becomes "13". It is not shown on this screen,
            // only sent back through finish.
            mPost.setCommentsCount(StringUtil.stringToInt(mPost.getCommentsCount()) + 1 + "");
        }
        // reload the comments from the first page
        mPresenter.newPage = 1;
        mPresenter.getPostComments(mPostId, 1);
    }

    @Override
    public void itemUserImageClick(CommentDetailResponse data) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, data.getUserId());
        redirectActivity(UserPageActivity.class, bundle);
    }

    @Override
    public void advClick(CommentDetailResponse data) {
        // Only a comment with content opens the web page. The content goes under KEY_DATA, and the
        // post id goes under Key_Id as a string.
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Id, mPostId + "");
        bundle.putString(Constans.Key_Title_Name, "广告内容");
        bundle.putString(Constans.KEY_DATA, data.getContent());
        redirectActivity(WebActivity.class, bundle);
    }

    @Override
    public void onLongClick(CommentDetailResponse Data, int pos) {
    }

    /** A comment opens its replies, where they are liked and answered (8: a post's comment). */
    @Override
    public void onCommentClick(CommentDetailResponse Data) {
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Id, mPostId + "");
        bundle.putSerializable(Constans.KEY_DATA, Data);
        bundle.putInt(Constans.KEY_TYPE, 8);
        redirectActivity(CommentDetailActivity.class, bundle);
    }

    /** The comment row hands its like type (8) as pos and its own position as type. */
    @Override
    public void onLikeClick(CommentDetailResponse Data, int pos, int type) {
        if (Data.isHightHand()) {
            // isHightHand marks a comment the user already liked, so the same button takes the
            // like back.
            mPresenter.deletePraise(Data.getId(), Data.getUserId(), pos, type);
        } else {
            mPresenter.praise(Data.getId(), Data.getUserId(), pos, type);
        }
    }

    @Override
    public void getZanDetail(List<ZanDetailReponse> response) {
    }

    @Override
    public void getOfficalPageDetail(OfficalAccountResponse response) {
    }

    @Override
    public void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> response, int groupPositon, long replyId, boolean isFirst) {
    }

    @Override
    public void replayPost(PlazaConmentListBean.AllReplyDtoBean bean, long commenId) {
    }

    @Override
    public void replayPost(boolean isSuess) {
    }

    @Override
    public void getPostHotComments(List<CommentDetailResponse> responses, int page, boolean isFirst) {
    }

    @Override
    public void deleteMarkPost(boolean isSuess) {
        // The two collection flags are kept in step, so the caller sees both unset; onMarkListener
        // reaches this method as well.
        mPost.setMark(false);
        mPost.setIsCollection(0);
    }

    @Override
    public void markPost(boolean isSuess) {
        mPost.setMark(true);
        mPost.setIsCollection(1);
    }

    @Override
    public void zanComment(int postion, boolean isSucess) {
        // postion indexes the adapter's current data, which a reload from page 1 in the meantime
        // may have replaced.
        CommentDetailResponse comment = mAdapter.getDatas().get(postion);
        comment.setThumbCount(comment.getThumbCount() + 1);
        comment.setHightHand(true);
        mAdapter.notifyItemChanged(postion);
    }

    @Override
    public void zanPost(boolean isSuess) {
        // The count goes up by one locally, for example "7" becomes "8", and isThumb is set so the
        // next tap takes the like back.
        mPost.setThumbCount(StringUtil.stringToInt(mPost.getThumbCount()) + 1 + "");
        mPost.setIsThumb(1);
        showCounts();
    }

    @Override
    public void postFollow(long userId, int position) {
    }

    @Override
    public void getPostList(List<PostsResponse> rows, boolean isRefresh) {
    }

    @Override
    public void zanPost(boolean isSuess, int groupPositon) {
    }

    @Override
    public void downLoadVideoCallBack(String fileName) {
    }

    /** A like taken back: the post's (position -1) or the comment's at position. */
    @Override
    public void setDeletePraise(int position) {
        // Position -1 is what the post's like path passes; any position from 0 up is a comment row
        // in the adapter.
        if (position < 0) {
            mPost.setThumbCount(StringUtil.stringToInt(mPost.getThumbCount()) - 1 + "");
            mPost.setIsThumb(0);
            showCounts();
        } else {
            CommentDetailResponse comment = mAdapter.getDatas().get(position);
            comment.setThumbCount(comment.getThumbCount() - 1);
            comment.setHightHand(false);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setDeletePraise(int parentPosition, int groupPositon, int childrenPositon, boolean isList) {
    }

    @Override
    public void sethomeCommentData(List<PlazaConmentListBean> data, int type) {
    }

    @Override
    public void getAdvs(List<BannerAndAdvResponse> response) {
    }

    @Override
    public void queryCircleList(List<PostsResponse> response) {
    }

    @Override
    public void cancleFocuse(int postion) {
    }

    /** The more sheet collected (flag true) or uncollected the post. */
    @Override
    public void onMarkListener(int pos, boolean flag) {
        // Both branches reuse the presenter callbacks, so the sheet's result updates mPost exactly
        // as a server answer would.
        if (flag) {
            markPost(true);
        } else {
            deleteMarkPost(true);
        }
    }

    /** The owner deleted the post from the more sheet. */
    @Override
    public void deleteVidioClick(long logId, String type, int pos) {
        // a deleted post goes back to no list
        mPost = null;
        // With mPost now null, finish sets no result, and the action buttons ignore further taps
        // during the close.
        goBackBySlowly();
    }

    @Override
    public void downLoadVideo(String videoPath) {
        // The video download is handed to the presenter, which reports back through
        // downLoadVideoCallBack.
        mPresenter.downLoadVideo(videoPath);
    }
}
