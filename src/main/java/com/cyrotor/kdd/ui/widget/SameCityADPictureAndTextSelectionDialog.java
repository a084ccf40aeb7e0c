/*
 * Shows the same bottom picker as PictureAndTextSelectionDialog, with shoot, picture and cancel
 * entries and the current date and day. It is sized to the stored screen width and 38% of the
 * screen height. The picture entry differs: onClick opens SameCityPublishActivity directly with a
 * type of 3 and the module id held in the static sameCityModuleId. A shoot tap reports position 0
 * and the constructor's view to the OnClickDialogItem callback, and every click ends in dismiss.
 * The presenter contract callbacks are empty; only the five-argument constructor creates and
 * starts a presenter.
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

public class SameCityADPictureAndTextSelectionDialog extends Dialog implements View.OnClickListener, RecMoreDialogContract.View {
    private RecMoreDialogPresenter mPresenter;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * onClick builds and starts the publish Intent from this; every public constructor except the
     * theme one sets it.
     */
    private Context mContext;
    private String type = "-1";

    /**
     * Static, so whatever id any caller sets is sent by every instance; if nothing sets it, -1
     * goes out as moudle_id.
     */
    public static int sameCityModuleId = -1;

    /**
     * Static and shared by all instances; onClick puts the literal 3 rather than reading this
     * field.
     */
    public static int TYPE = 3;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unlike the sibling dialog, this constructor does not record mContext; the constructors
     * chaining through it set it afterwards.
     */
    public SameCityADPictureAndTextSelectionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Passes the flags straight to Dialog, leaving mContext unset and the DialogStyle theme
     * unapplied.
     */
    protected SameCityADPictureAndTextSelectionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
     * The listener is ignored; only the context is kept.
     */
    public SameCityADPictureAndTextSelectionDialog(@NonNull Context context, UpImageDialogItemClickInterface itemClickListener) {
        this(context, R.style.DialogStyle);
        mContext = context;
    }

    /**
     * Chains to the theme constructor and then records the context itself, since that constructor
     * does not.
     */
    public SameCityADPictureAndTextSelectionDialog(@NonNull Context context,
                                                   UpImageDialogItemClickForImagesInterface itemClickListener) {
        this(context, R.style.DialogStyle);
        mContext = context;
    }

    OnClickDialogItem mOnClickDialogItem;
    /**
     * Opaque view returned unchanged to mOnClickDialogItem on a shoot click.
     */
    View view;

    /**
     * The other constructors leave mOnClickDialogItem null, and onClick then skips the shoot
     * callback.
     */
    public SameCityADPictureAndTextSelectionDialog(@NonNull Context context, OnClickDialogItem onClickDialogItem, View view) {
        this(context, R.style.DialogStyle);
        mContext = context;
        mOnClickDialogItem = onClickDialogItem;
        this.view = view;
    }

    /**
     * The response, url, title and position arguments are dropped; only the presenter is created
     * and started.
     */
    public SameCityADPictureAndTextSelectionDialog(Context context, BaseResponse response, String
            url, String title, int position) {
        this(context, R.style.DialogStyle);
        this.mContext = context;
        // the presenter hands itself back through setmPresenter
        new RecMoreDialogPresenter(this);
        // Requires setmPresenter to have run during the presenter's construction; otherwise
        // mPresenter is null and this throws NullPointerException.
        mPresenter.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, which searches the decor view for R.id.cancel and throws
        // if it is missing.
        setContentView(R.layout.dialog_selection);
        ButterKnife.bind(this);
        Window window = getWindow();
        float ratio = 0.38F;

        // Truncated by the cast: a 2400-pixel-high screen gives 2400 × 0.38 = 912 pixels.
        int height = (int) (ScreenUtils.getScreenHeight(getContext()) * ratio);
        // getWindow can be null; sizing, animation and gravity are then skipped, but the entries
        // are still wired.
        if (window != null) {
            window.setLayout(MyApplication.Screen_Width, height);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
            window.setGravity(Gravity.BOTTOM);
        }
        // Needs the layout set above so its lookups find views.
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.ll_shot).setOnClickListener(this);
        findViewById(R.id.ll_pic).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        TextView time;
        TextView day;
        // This id comes from the easeui R class; both ids must exist in dialog_selection, or
        // setText is called on null.
        time = findViewById(com.hyphenate.easeui.R.id.date);
        day = findViewById(R.id.day);
        time.setText(TimeUtils.timeStamp2YY(System.currentTimeMillis()));
        day.setText(TimeUtils.timeStamp2Day(System.currentTimeMillis()));
    }

    @Override
    public void setmPresenter(RecMoreDialogContract.Presenter presenter) {
        // Only RecMoreDialogPresenter passes the cast; other implementations throw
        // ClassCastException.
        mPresenter = (RecMoreDialogPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        // Always false.
        return false;
    }

    /**
     * The contract callbacks from here through catchApiSubscriberError have empty bodies, so
     * presenter results are dropped.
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
                    // this.view is the field set in the constructor; the tapped view is the
                    // shadowing parameter.
                    mOnClickDialogItem.onClickDialogItemPosition(0, this.view);
                }
                break;
            case R.id.ll_pic:
                Bundle bundle = new Bundle();
                // The keys "type" and "moudle_id" go out exactly as written and the receiver must
                // read the same strings; after sameCityModuleId = 12, the extras hold type 3 and
                // moudle_id 12.
                bundle.putInt("type", 3);
                bundle.putInt("moudle_id", SameCityADPictureAndTextSelectionDialog.sameCityModuleId);
                // Starts from mContext, which must be non-null; from a non-Activity context
                // Android also requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
                mContext.startActivity(new Intent(mContext, SameCityPublishActivity.class).putExtras(bundle));
                break;
            // Cancel has no case and closes only through the dismiss below.
            default:
                break;
        }
        // Runs after every click, even a shoot click with no callback.
        dismiss();
    }

    /**
     * 页面跳转 跳转到activity
     *
     * @param cls  目标activity
     * @param args 附带参数
     */
    private void redirectActivity(Class<? extends Activity> cls, Bundle args) {
        Intent intent = new Intent(mContext, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        mContext.startActivity(intent);
    }

}
