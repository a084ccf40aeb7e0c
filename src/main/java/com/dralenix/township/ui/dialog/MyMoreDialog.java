/*
 * A bottom-sheet dialog of actions on one township post. It keeps the post, a video path and the
 * item's list position, and a button tap forwards a download or delete request to the
 * RecMoreDialog.OnMarkListerner set by the caller, then closes the dialog. onCreate sizes and
 * places the window and then wires the buttons in initView. The RecMoreDialogContract.View
 * callbacks do nothing here, so presenter results change nothing in this dialog.
 */
package com.dralenix.township.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.RecMoreDialogContract;
import com.dralenix.township.presenter.RecMoreDialogPresenter;

public class MyMoreDialog extends Dialog implements View.OnClickListener, RecMoreDialogContract.View {

    /**
     * Stays null unless the constructor received a PostsResponse; the delete button reads its post
     * id.
     */
    private PostsResponse response;
    private String videoPath;
    private String iconPath;
    /**
     * Index of the item in the caller's list, passed back unchanged in the delete callback.
     */
    private int position;
    private Context mContext;

    private RecMoreDialogPresenter mPresenter;

    public static final String KEY_TITLE_DATA = "KEY_TITLE_DATA";
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";
    public static final String KEY_ICON_PATH = "KEY_ICON_PATH";

    /**
     * Receives download and delete requests; onClick calls it without a null check, so it must be
     * set before either button is tapped.
     */
    private RecMoreDialog.OnMarkListerner mOnMarkListerner;

    public void setOnMarkListerner(RecMoreDialog.OnMarkListerner mOnMarkListerner) {
        this.mOnMarkListerner = mOnMarkListerner;
    }

    public MyMoreDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * Full constructor: stores the item's data and starts the presenter.
     */
    public MyMoreDialog(Context context, BaseResponse response, String videoPath, String iconPath, int position) {
        this(context, R.style.DialogStyle);
        mContext = context;
        if (response instanceof PostsResponse)
            this.response = (PostsResponse) response;
        this.videoPath = videoPath;
        this.iconPath = iconPath;
        this.position = position;
        // mPresenter is assigned only in setmPresenter, so the start() call on this same line
        // works only if setmPresenter has run by then; this line keeps no other reference to the
        // new presenter.
        new RecMoreDialogPresenter(this); mPresenter.start();
    }
    public MyMoreDialog(Context context, UpImageDialogItemClickInterface uidici) {
        this(context, R.style.DialogStyle);
    }

    public MyMoreDialog(Context context, UpImageDialogItemClickForImagesInterface uidicfii) {
        this(context, R.style.DialogStyle);
    }

    /**
     * Each public constructor other than this one delegates here with DialogStyle.
     */
    public MyMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyMoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_more);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // The width comes from the application-wide screen width, so the sheet spans the screen;
        // the change takes effect only once it is written back with setAttributes.
        lp.width = MyApplication.Screen_Width;
        dialogWindow.setAttributes(lp);

        // Runs after setContentView, because the button lookups need the inflated layout.
        initView();
    }

    @Override
    public void initView() {
        // Same-video and QR-code taps have no case in onClick, so they only dismiss the dialog.
        findViewById(R.id.home_item_rec_video_same).setOnClickListener(this);
        findViewById(R.id.home_item_rec_delete).setOnClickListener(this);
        findViewById(R.id.downtoad_to_sdcard).setOnClickListener(this);
        findViewById(R.id.home_item_rec_qrcode).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.home_item_rec_delete).setOnClickListener(this);
    }


    @Override
    public void setmPresenter(RecMoreDialogContract.Presenter presenter) {
        mPresenter = (RecMoreDialogPresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        // Only download and delete reach the listener; delete passes the post id, the fixed type
        // "1" and the stored position. Any tap, cancel included, ends in dismiss.
        switch (v.getId()) {
            case R.id.downtoad_to_sdcard:
                //下载
                mOnMarkListerner.downLoadVideo(videoPath);
                break;
            case R.id.home_item_rec_delete:
                //删除
                mOnMarkListerner.deleteVidioClick(response.getPostId(),"1",position);
                break;
        }
        dismiss();
    }

    private void redirectActivity(Class<? extends Activity> pClass, Bundle pBundle) {
        Intent mIntent = new Intent(mContext, pClass);
        if (pBundle != null) {
            mIntent.putExtras(pBundle);
        }
        mContext.startActivity(mIntent);
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse aErrorResponse) {
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoadingDialog(boolean isLoading) {
    }

    @Override
    public void showLoadingDialog(boolean isLoading, String msg) {
    }

    @Override
    public void downLoadVideoSuccess(String responseBean) {
    }

    @Override
    public void uninterestedSuccess() {
    }

    @Override
    public void collect(ResponseBean aResponseBean) {

    }

    @Override
    public void delCollection(ResponseBean aResponseBean) {

    }

    @Override
    public void setFriendsOfUser(FriendsOfUserBean bean) {

    }
}
