/*
 * Shows a bottom-anchored picker with a shoot entry, a picture entry and a cancel entry, plus the
 * current date and day. onCreate inflates dialog_selection and binds the cancel view. It then
 * sizes the window to the app's stored screen width and 38% of the screen height, and calls
 * initView to wire clicks and fill the labels. onClick sends a shoot tap to the OnClickDialogItem
 * callback with position 0, opens SameCityPublishActivity for a picture tap, and dismisses after
 * any click. The RecMoreDialogContract.View callbacks have empty bodies, and only the
 * five-argument constructor creates and starts a presenter.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.TimeUtils;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.ui.activity.SameCityPublishActivity;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseResponse;
import com.dralenix.township.presenter.RecMoreDialogContract;
import com.dralenix.township.presenter.RecMoreDialogPresenter;
import com.dralenix.township.utils.ScreenUtils;

public class PictureAndTextSelectionDialog extends Dialog implements View.OnClickListener, RecMoreDialogContract.View {
    /**
     * Assigned only in setmPresenter; it is null until that method has been called.
     */
    private RecMoreDialogPresenter mPresenter;
    /**
     * Filled by the generated PictureAndTextSelectionDialog_ViewBinding when ButterKnife.bind runs
     * in onCreate, and null before that.
     */
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * redirectActivity builds and starts its Intent from this; the theme constructor and the
     * constructors chaining through it record it, the protected one does not.
     */
    private Context mContext;
    private String type = "-1";

    /**
     * Static fields are shared by every instance, so a value set while one dialog is open is seen
     * by all later ones.
     */
    public static int sameCityModuleId = -1;

    public static int TYPE = -1;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Every public constructor chains here, so all of them record mContext and use the given
     * theme.
     */
    public PictureAndTextSelectionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Passes cancelable and the cancel listener straight to Dialog; it neither applies
     * R.style.DialogStyle nor records mContext.
     */
    protected PictureAndTextSelectionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static final String KEY_TITLE_DATA = "KEY_TITLE_DATA";
    public static final String KEY_ICON_PATH = "KEY_ICON_PATH";
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";

    public interface OnMarkListerner {

        //获取角标所在position
        void onMarkListener(int position, boolean mark);

        //删除视频返回的回调
        void deleteVidioClick(long timeStamp, String title, int position);

        //下载视频返回回调
        void downLoadVideo(String videoUrl);
    }

    private OnMarkListerner mOnMarkListerner;

    public void setOnMarkListerner(OnMarkListerner onMarkListerner) {
        this.mOnMarkListerner = onMarkListerner;
    }

    /**
     * The listener argument is ignored.
     */
    public PictureAndTextSelectionDialog(@NonNull Context context, UpImageDialogItemClickInterface itemClickListener) {
        this(context, R.style.DialogStyle);
    }

    /**
     * Chains to the theme constructor with R.style.DialogStyle; itemClickListener is not stored.
     */
    public PictureAndTextSelectionDialog(@NonNull Context context,
                                         UpImageDialogItemClickForImagesInterface itemClickListener) {
        this(context, R.style.DialogStyle);
    }

    OnClickDialogItem mOnClickDialogItem;
    /**
     * Opaque view handed back unchanged to mOnClickDialogItem on a shoot click; it is not the
     * tapped view.
     */
    View view;

    /**
     * Only this constructor sets mOnClickDialogItem, so "shoot" works only on dialogs built
     * through it; otherwise the click does nothing.
     */
    public PictureAndTextSelectionDialog(@NonNull Context context, OnClickDialogItem onClickDialogItem, View view) {
        this(context, R.style.DialogStyle);
        mContext = context;
        mOnClickDialogItem = onClickDialogItem;
        this.view = view;
    }

    /**
     * response, url, title and position are not kept; this constructor only wires up a presenter
     * and starts it.
     */
    public PictureAndTextSelectionDialog(Context context, BaseResponse response, String
            url, String title, int position) {
        this(context, R.style.DialogStyle);
        this.mContext = context;
        // the presenter hands itself back through setmPresenter
        new RecMoreDialogPresenter(this);
        // This depends on setmPresenter having run inside the presenter's construction; otherwise
        // mPresenter is still null here and start() throws NullPointerException.
        mPresenter.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for R.id.cancel and throws if it is absent.
        setContentView(R.layout.dialog_selection);
        ButterKnife.bind(this);
        Window window = getWindow();
        float ratio = 0.38F;

        // The int cast truncates: a 2000-pixel-high screen gives 2000 × 0.38 = 760 pixels, while
        // 1920 pixels gives 729.6, stored as 729.
        int height = (int) (ScreenUtils.getScreenHeight(getContext()) * ratio);
        // getWindow can return null; sizing, animation and bottom gravity are then skipped, but
        // initView still runs.
        if (window != null) {
            // The width is read from the static MyApplication.Screen_Width rather than measured
            // through ScreenUtils, so it is whatever that field holds at this moment.
            window.setLayout(MyApplication.Screen_Width, height);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            window.setGravity(Gravity.BOTTOM);
        }
        // Must come after setContentView, since its findViewById calls need the inflated layout.
        initView();
    }

    @Override
    public void initView() {
        // All three entries share this dialog as their listener; onClick tells them apart by view
        // id.
        findViewById(R.id.ll_shot).setOnClickListener(this);
        findViewById(R.id.ll_pic).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        TextView time;
        TextView day;
        // The date id comes from the easeui library's R class; dialog_selection must hold views
        // with this id and R.id.day, or a lookup returns null and setText throws.
        time = findViewById(com.hyphenate.easeui.R.id.date);
        day = findViewById(R.id.day);
        time.setText(TimeUtils.timeStamp2YY(System.currentTimeMillis()));
        day.setText(TimeUtils.timeStamp2Day(System.currentTimeMillis()));
    }

    @Override
    public void setmPresenter(RecMoreDialogContract.Presenter presenter) {
        // The cast accepts only the concrete RecMoreDialogPresenter; any other Presenter
        // implementation raises ClassCastException.
        mPresenter = (RecMoreDialogPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        // Always reports false to whatever queries the contract.
        return false;
    }

    /**
     * Like the contract callbacks below it, this has an empty body, so results the presenter
     * delivers change nothing in the dialog.
     */
    @Override
    public void showLoadingDialog(boolean isShow) {

    }

    @Override
    public void showLoadingDialog(boolean isShow, String message) {

    }

    @Override
    public void setFriendsOfUser(FriendsOfUserBean bean) {

    }

    @Override
    public void collect(ResponseBean bean) {

    }

    @Override
    public void delCollection(ResponseBean bean) {

    }

    @Override
    public void uninterestedSuccess() {

    }

    @Override
    public void downLoadVideoSuccess(String videoName) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse errorResponse) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shot:
                //拍摄
                if (mOnClickDialogItem != null) {
                    // this.view is the field from the constructor; the click parameter named view
                    // shadows it, so without this. the tapped layout would be passed instead.
                    mOnClickDialogItem.onClickDialogItemPosition(0, this.view);
                }
                break;
            case R.id.ll_pic:
                // Passes no extras, so redirectActivity skips putExtras.
                redirectActivity(SameCityPublishActivity.class, null);
                break;
            // Cancel lands here, since it has no case of its own and relies on the dismiss below.
            default:
                break;
        }
        // Runs after every click, including a shoot click whose callback is null.
        dismiss();
    }

    /**
     * 页面跳转 跳转到activity
     *
     * @param cls  目标activity
     * @param args 附带参数
     */
    private void redirectActivity(Class<? extends Activity> cls, Bundle args) {
        // mContext must be non-null here, as the explicit Intent takes its package from it.
        Intent intent = new Intent(mContext, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        // If mContext is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK on the Intent,
        // and this method does not add it.
        mContext.startActivity(intent);
    }

}
