/*
 * Bottom sheet that shares one post to a social target picked from a horizontal row of five
 * entries. Before a target is tapped, the caller must supply the Activity context through
 * setContext and the post through setResponse. A tap reads the post's attached files to find an
 * image, builds the share link, passes everything to UMShareUtils and closes the sheet. Most
 * CommendContract and adapter callbacks it implements have empty bodies.
 */
package com.dralenix.township.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.ShareEntity;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.presenter.CommendContract;
import com.dralenix.township.presenter.CommentPresenter;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.adapter.HomeRecommentPupAdapter;
import com.dralenix.township.ui.adapter.ShareListAdapter;
import com.dralenix.township.ui.dialog.CommentBottomSheetDialog;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.UMShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享的dialog
 */
public class ShareDialogFragment extends BottomSheetDialogFragment implements BaseActivityView, HomeRecommentPupAdapter.Loadmorelistenter, CommendContract.View, ShareListAdapter.OnShareOnclickListener, UMShareUtils.IOnShareListener {



    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private Context mContext;
    private ShareListAdapter mAdapter;
    /**
     * The post being shared; onShareClick dereferences it, so it must be set first.
     */
    private PostsResponse response;
    /**
     * Built at field initialisation with this fragment as listener, so onShareStar and
     * onShareSuccess receive its callbacks.
     */
    private UMShareUtils shareUtils = new UMShareUtils(this);
    public void setResponse(PostsResponse response) {
        this.response = response;
    }


    /**
     * Filled by getVideoPath just before each share and read when the image address is built.
     */
    private String mFilePath;
    private String mFileName;
    private String mFileVideoImage;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    private CommentPresenter mPresent;

    public ShareDialogFragment() {
    }


    @OnClick({R.id.close})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }
    @Override
    public boolean isActive() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview, container, false);
        ButterKnife.bind(this, view);
        // The sheet takes a quarter of the screen height; on a 1920-pixel screen that is 480
        // pixels.
        int height = (int) (0.25f * ScreenUtils.getScreenHeight(getActivity()));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Supplies the custom bottom sheet dialog instead of the default one.
        return new CommentBottomSheetDialog(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // the presenter hands itself back through setmPresenter
        new CommentPresenter(view.getContext(), this);
        // start() uses the mPresent value that the constructor call just above handed back.
        mPresent.start();

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void initView() {
        // Sets the layout manager again and attaches the adapter, so the share row appears once
        // this hook runs.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        List<ShareEntity> shareEntitys = createData();
        mAdapter = new ShareListAdapter(mContext, shareEntitys);
        // Taps on any entry come back to onShareClick.
        mAdapter.setOnShareOnclickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showLoadingDialog(boolean show) {

    }

    @Override
    public void showLoadingDialog(boolean show, String msg) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse result) {

    }

    @Override
    public void sethomeCommentData(List<PlazaConmentListBean> mPlazaConmentListBean) {

    }

    @Override
    public void setmPresenter(CommendContract.Pecenter mPresenter) {
        mPresent = (CommentPresenter) mPresenter;
    }

    @Override
    public void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> mList, int position, long talent_person_id, boolean isFirstpage) {

    }

    public void setPraise(ZanResponse mZanResponse, int position, int userId, int operatype) {

    }

    @Override
    public void setDeletePraise(int position, int userId, int operatype) {
    }

    @Override
    public void load(long lastId) {

    }

    @Override
    public void replayPost(PlazaConmentListBean.AllReplyDtoBean mDtoBean, long mTalentPersionId) {

    }

    @Override
    public void replayPost(PlazaConmentListBean mAllReplyDtoBean) {

    }

    private List<ShareEntity> createData() {
        // List order is display order: WEIXIN_CIRCLE, WEIXIN, QQ, QZONE, then SINA, each with its
        // label and icon.
        List<ShareEntity> shareEntities = new ArrayList<>();
        ShareEntity pyq = new ShareEntity("朋友圈", R.mipmap.share_to_wxc, SHARE_MEDIA.WEIXIN_CIRCLE);
        ShareEntity wechat = new ShareEntity("微信", R.mipmap.share_to_wx, SHARE_MEDIA.WEIXIN);
        ShareEntity qq = new ShareEntity("QQ", R.mipmap.share_to_qq_white, SHARE_MEDIA.QQ);
        ShareEntity qzone = new ShareEntity("QQ空间", R.mipmap.share_to_qzone_white, SHARE_MEDIA.QZONE);
        ShareEntity sinawb = new ShareEntity("微博", R.mipmap.share_to_web, SHARE_MEDIA.SINA);
        shareEntities.add(pyq);
        shareEntities.add(wechat);
        shareEntities.add(qq);
        shareEntities.add(qzone);
        shareEntities.add(sinawb);
        return shareEntities;
    }

    @Override
    public void onShareClick(View view) {
        // The tapped view's tag must hold a ShareEntity; an entry whose media is null shares
        // nothing but still closes the sheet.
        ShareEntity shareEntity = (ShareEntity) view.getTag();
        if (shareEntity.getSHAREMedia() != null) {
            // Must run first, because the image address below is built from the fields it sets.
            getVideoPath(response);
            // The post id and a fixed t=2 are the link's two query parameters.
            String shurl = ApiImp.shar_Post+"?id="+response.getPostId() + "&t=2";
            // The three parts are joined with no separator added; a file path "a/" and image
            // "b.jpg" give the server path followed by "a/b.jpg".
            String shareImg = MyApplication.appFileServerPath + mFilePath +mFileVideoImage;
            String nickName = response.getUserNickName();
            String mSubtitle = response.getPostContent();
            // The cast requires setContext to have received an Activity; any other Context throws
            // ClassCastException here.
            shareUtils.share((Activity) mContext,
                    nickName,
                    mSubtitle,
                    shurl,
                    shareImg, shareEntity.getSHAREMedia());
        }
        // The sheet closes after every tap, whether or not a share was started.
        dismiss();
    }

    private void getVideoPath(PostsResponse mPostlist) {
        // Each loop overwrites the fields, so they end up holding the last file's path and the
        // last FileInfo reached in the last key's list. If the list has no files, they keep their
        // earlier values, which are null on first use.
        List<PostsResponse.FileManages> fileManages = mPostlist.getFileManageList();
        for (PostsResponse.FileManages file : fileManages) {
            mFilePath = file.getFilePath();
            for (String str : file.getFile_map().keySet()) {
                // A map value that is not a list of FileInfo fails here with a ClassCastException.
                List<PostsResponse.FileManages.FileInfo> infos = file.getFile_map().get(str);
                for (PostsResponse.FileManages.FileInfo info : infos) {
                    mFileName = info.getFileName();
                    mFileVideoImage = info.getFileVideoImage();
                }
            }
        }
    }

    @Override
    public void onShareStar() {
    }

    @Override
    public void onShareSuccess(boolean isSuccess) {
    }
}
