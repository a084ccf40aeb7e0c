/*
 * Shows a centred, bottom-animated menu of options for a followed video post. Each tapped item
 * leads to dismissal, the feedback screen or a download callback. Before the dialog is shown, the
 * host passes the post through setResponse, its list position through setPosition and a listener
 * through setOnCollectListerner. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView. onStart styles the window and builds a presenter that reports back through the
 * RecMoreDialogContract.View methods, and a save tap joins the post's file path and name onto the
 * app file server path for the listener.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.RecMoreDialogContract;
import com.dralenix.township.presenter.RecMoreDialogPresenter;
import com.dralenix.township.ui.activity.FeedBackListActivity;
import com.dralenix.township.utils.ScreenUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 关注视频更多
 */
public class FocusMoreDialog extends DialogFragment implements RecMoreDialogContract.View {
    /**
     * Filled in when onCreateView binds and set back to null by unbind, so these views are valid
     * only between onCreateView and onDestroyView.
     */
    @BindView(R.id.dialog_long_click_collect)
    TextView collectView;
    @BindView(R.id.dialog_long_click_save_to_sdcard)
    TextView saveTextView;
    @BindView(R.id.dialog_long_click_take_same_video)
    TextView sameVideoView;
    /**
     * Kept from bind so that onDestroyView can release the bindings, and calling unbind a second
     * time throws.
     */
    private Unbinder unbinder;
    private int position;
    private PostsResponse response;
    private OnCollectListerner mOnCollectListerner;
    /**
     * Set only by getVideoPath, and the dialog object keeps them from one save tap to the next.
     */
    private String mFilePath;
    private String mFileName;
    /**
     * Assigned through setmPresenter while the RecMoreDialogPresenter constructor runs, not
     * directly in this class.
     */
    private RecMoreDialogPresenter mPresenter;

    public FocusMoreDialog() {
    }

    public void setOnCollectListerner(OnCollectListerner onCollectListerner) {
        mOnCollectListerner = onCollectListerner;
    }

    /**
     * onDownloadClick receives the stored position and the full download URL built on a save tap.
     */
    public interface OnCollectListerner {
        void OnCollectClick(int postion, PostsResponse data, boolean collect);

        void onDownloadClick(int position, String filePath);
    }

    public void setResponse(PostsResponse data) {
        response = data;
    }

    public void setPosition(int i) {
        position = i;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is used as an embedded view rather than a dialog.
        // The title feature must be requested before the content view is set, which DialogFragment
        // does after this method returns.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.focus_more_dialog, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog becomes visible, once the window exists, so the layout params
        // set here replace the window defaults.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(com.cy.cyrvadapter.R.color.transparent);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            // This dim setting does not last: wlp is read after this call and written back with
            // dimAmount 0.6 and FLAG_DIM_BEHIND, so the area behind the dialog ends up 60% dimmed.
            window.setDimAmount(0.0f);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Width is 85% of the screen width, truncated, so a 1080 px screen gives 918 px.
            // Height is left as the window already had it.
            double width = ScreenUtils.getScreenWidth(getContext());
            wlp.width = (int) (width * 0.85);
            wlp.gravity = Gravity.CENTER;
            wlp.dimAmount = 0.6f;
            wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        }
        // the presenter registers itself through setmPresenter
        new RecMoreDialogPresenter(this);
        // Relies on the line above having filled mPresenter, and each onStart replaces it with a
        // new presenter.
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners, so no bound view may be used after
        // this point.
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_long_click_take_same_video, R.id.dialog_long_click_cancle,
            R.id.dialog_long_click_collect, R.id.dialog_long_click_report,
            R.id.dialog_long_click_qrcode, R.id.dialog_long_click_save_to_sdcard})
    public void onClick(View view) {
        // Every case except take-same-video ends by dismissing the dialog, and report first opens
        // FeedBackListActivity.
        switch (view.getId()) {
            case R.id.dialog_long_click_take_same_video:

                break;
            case R.id.dialog_long_click_cancle:
                dismiss();
                break;
            case R.id.dialog_long_click_collect:
                dismiss();
                break;
            case R.id.dialog_long_click_report:
                // Started from the host activity's context, and the dialog is dismissed only after
                // startActivity returns.
                Intent intent = new Intent(getActivity(), FeedBackListActivity.class);
                startActivity(intent);
                dismiss();
                break;
            case R.id.dialog_long_click_qrcode:
                dismiss();
                break;
            case R.id.dialog_long_click_save_to_sdcard:
                // mFilePath and mFileName are filled only by getVideoPath, from the response the
                // caller set; a caller that set none, or a post with no files, leaves both null and
                // the URL holds "null".
                if (response != null && response.getFileManageList() != null) {
                    getVideoPath(response);
                }
                // Plain concatenation with no separator added: a server path S, file path P and
                // name N give SPN, so any separators must already be in the stored parts.
                String url = MyApplication.appFileServerPath + mFilePath + mFileName;
                // Throws if no listener was set through setOnCollectListerner. The position passed
                // is the stored position field.
                mOnCollectListerner.onDownloadClick(position, url);
                dismiss();
                break;
        }
    }

    /**
     * Walks every file group and every file list inside it, overwriting both fields at each step,
     * so the last group's path and the last file name reached remain. Map keys are visited in the
     * map's own iteration order. For example, groups A then B, where B's map holds the list [x,
     * y], give B's path and name y. A group whose map or lists are empty leaves mFileName as an
     * earlier group set it.
     */
    private void getVideoPath(PostsResponse data) {
        List<PostsResponse.FileManages> fileManageList = data.getFileManageList();
        for (PostsResponse.FileManages fileManages : fileManageList) {
            mFilePath = fileManages.getFilePath();
            Map<String, List<PostsResponse.FileManages.FileInfo>> file_map = fileManages.getFile_map();
            Set<String> stringSet = file_map.keySet();
            for (String s : stringSet) {
                List<PostsResponse.FileManages.FileInfo> fileInfoList = file_map.get(s);
                for (PostsResponse.FileManages.FileInfo fileInfo : fileInfoList) {
                    mFileName = fileInfo.getFileName();
                }
            }
        }

    }


    @Override
    public void setmPresenter(RecMoreDialogContract.Presenter presenter) {
        // Casts to the concrete presenter class, so any other Presenter implementation passed here
        // throws ClassCastException.
        mPresenter = (RecMoreDialogPresenter) presenter;
    }

    @Override
    public void showLoadingDialog(boolean show) {

    }

    @Override
    public void showLoadingDialog(boolean show, String tipMsg) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse response) {

    }

    @Override
    public void uninterestedSuccess() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void collect(ResponseBean bean) {

    }

    @Override
    public void delCollection(ResponseBean bean) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void downLoadVideoSuccess(String filePath) {

    }

    @Override
    public void setFriendsOfUser(FriendsOfUserBean data) {

    }
}
