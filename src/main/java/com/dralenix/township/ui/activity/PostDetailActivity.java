package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//帖子详情
public class PostDetailActivity extends BaseActivity implements PostDetailContract.View, PostDetailCommentAdapter.IOnHandleListListener {
    private PostDetailPresenter mPresenter;
    private PostDetailCommentAdapter mAdapter;
    private PostsResponse mPost;
    private long mPostId;
    // list index of the caller, sent back with the post; -1 when the caller gave none
    private int mIndex;
    private EditText mCommentEdit;
    private RecyclerView mCommentRv;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_post_detail;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        if (getBundle() == null) {
            return;
        }
        mPostId = getBundle().getLong(Constans.Key_Id);
        mPost = (PostsResponse) getBundle().getSerializable(Constans.KEY_DATA);
        mIndex = getBundle().getInt(Constans.KEY_DATA_2, -1);
        new PostDetailPresenter(this, this);
        mPresenter.start();
    }

    @Override
    public void initView() {
        findViewById(R.id.title_back).setOnClickListener(v -> goBackBySlowly());
        mCommentEdit = findViewById(R.id.post_detail_comment_edit);
        mCommentRv = findViewById(R.id.post_detail_comment_rv);
        mCommentRv.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.post_detail_comment_send).setOnClickListener(v -> {
            String comment = mCommentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                ToastUtil.showToastShort("请输入评论内容");
                return;
            }
            mPresenter.replayPost(mPostId, comment);
        });
        if (mPost != null) {
            showPost(mPost);
        }
        mPresenter.getPostInfoById(mPostId);
        mPresenter.getPostComments(mPostId, 1);
    }

    private void showPost(PostsResponse post) {
        GlideApp.with(this)
                .load(MyApplication.appFileServerPath + post.getUserheadPortrait())
                .dontAnimate()
                .error(R.mipmap.icon_circle_head_default)
                .placeholder(R.mipmap.icon_circle_head_default)
                .into((android.widget.ImageView) findViewById(R.id.post_detail_user_head));
        ((TextView) findViewById(R.id.post_detail_user_name)).setText(TextUtils.isEmpty(post.getRemarksName()) ? post.getUserNickName() : post.getRemarksName());
        ((TextView) findViewById(R.id.post_detail_time)).setText(post.getPostTime());
        ((TextView) findViewById(R.id.post_detail_content)).setText(post.getPostContent());
        // pictures (style 2) of image files; a video shows its cover
        List<String> imageUrls = new ArrayList<>();
        if (post.getFileManageList() != null) {
            for (PostsResponse.FileManages fm : post.getFileManageList()) {
                if (fm.getFile_map() == null) {
                    continue;
                }
                String filePath = fm.getFilePath() == null ? "" : fm.getFilePath();
                String base = MyApplication.appFileServerPath + (filePath.endsWith("/") ? filePath : filePath + "/");
                for (List<PostsResponse.FileManages.FileInfo> infos : fm.getFile_map().values()) {
                    for (PostsResponse.FileManages.FileInfo info : infos) {
                        if (fm.getFileType() == 1 && info.getFileStyle() == 2) {
                            imageUrls.add(base + info.getFileName());
                        } else if (fm.getFileType() != 1 && !TextUtils.isEmpty(info.getFileVideoImage())) {
                            imageUrls.add(base + info.getFileVideoImage());
                        }
                    }
                }
            }
        }
        RecyclerView images = findViewById(R.id.post_detail_images);
        images.setLayoutManager(new GridLayoutManager(this, imageUrls.size() == 1 ? 1 : imageUrls.size() == 2 || imageUrls.size() == 4 ? 2 : 3));
        images.setAdapter(new ItemNineImageAdapter(imageUrls, new ArrayList<>(), null));
    }

    @Override
    public void finish() {
        // the callers' lists take the post's counts back under KEY_DATA, at the index they gave
        if (mPost != null) {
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
        return !isFinishing();
    }

    @Override
    public void getPostInfoById(PostsResponse response) {
        if (response == null) {
            return;
        }
        mPost = response;
        showPost(response);
    }

    @Override
    public void getPostNewComments(List<CommentDetailResponse> responses, boolean isFirst) {
        if (responses == null) {
            responses = new ArrayList<>();
        }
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
            mPost.setCommentsCount(StringUtil.stringToInt(mPost.getCommentsCount()) + 1 + "");
        }
        // reload the comments from the first page
        mPresenter.newPage = 1;
        mPresenter.getPostComments(mPostId, 1);
    }

    @Override
    public void itemUserImageClick(CommentDetailResponse data) {
    }

    @Override
    public void advClick(CommentDetailResponse data) {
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

    @Override
    public void onCommentClick(CommentDetailResponse Data) {
    }

    @Override
    public void onLikeClick(CommentDetailResponse Data, int pos, int type) {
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
    }

    @Override
    public void markPost(boolean isSuess) {
    }

    @Override
    public void zanComment(int postion, boolean isSucess) {
    }

    @Override
    public void zanPost(boolean isSuess) {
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

    @Override
    public void setDeletePraise(int position) {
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
}
