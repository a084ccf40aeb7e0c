/*
 * A bottom-sheet dialog of actions on one recommended video or township post: collect or
 * uncollect, download, delete by the owner, help-and-advice feedback and share. Both data
 * constructors end up holding a RecommendVideoBean.Data item, and a township post is converted to
 * one by postItem first. Collect changes go through the presenter, which calls back collect or
 * delCollection; these flip the item's collection flag and tell the OnMarkListerner. Deletion
 * calls the API directly and reports success to the same listener. onClick always dismisses the
 * dialog right away, before any request has answered.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity;
import com.caldalio.countrymeet.widget.ShareDialogFragment;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.RecMoreDialogContract;
import com.dralenix.township.presenter.RecMoreDialogPresenter;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecMoreDialog extends Dialog implements View.OnClickListener, RecMoreDialogContract.View {
    private Context mContext;

    /**
     * Passed back as the type argument of deleteVidioClick; stays "-1" unless setType is called.
     */
    private String type = "-1";
    /**
     * The item the actions apply to. Its collection flag is 0 for collected and any other value
     * for not collected, and it is updated in place when the presenter reports success.
     */
    private RecommendVideoBean.Data response;
    private String videoPath;
    private String iconPath;
    private int position;

    private RecMoreDialogPresenter mPresenter;

    public static final String KEY_TITLE_DATA = "KEY_TITLE_DATA";
    public static final String KEY_VIDEO_PATH = "KEY_VIDEO_PATH";
    public static final String KEY_ICON_PATH = "KEY_ICON_PATH";

    /**
     * Bound by ButterKnife in onCreate; initView sets its icon from the collection flag.
     */
    @BindView(R.id.home_item_rec_collect)
    ImageView collectdImageView;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.icon_report)
    ImageView icon_report;

    private OnMarkListerner mOnMarkListerner;

    public RecMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RecMoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOnMarkListerner(OnMarkListerner mOnMarkListerner) {
        this.mOnMarkListerner = mOnMarkListerner;
    }

    public RecMoreDialog(Context context) {
        this(context, R.style.DialogStyle);
    }

    public RecMoreDialog(Context context, RecommendVideoBean.Data response, String videoPath, String iconPath, int position) {
        this(context, R.style.DialogStyle);
        // The cast means the context must be an Activity; the share action later also treats it as
        // a FragmentActivity to get its fragment manager.
        mContext = (Activity) context;
        // instanceof is false for null, so a null item leaves response null, and initView then
        // skips both the delete row and the collect label.
        if (response instanceof RecommendVideoBean.Data)
            this.response = response;
        this.videoPath = videoPath;
        this.iconPath = iconPath;
        this.position = position;
        // mPresenter is set only through setmPresenter, so start() on the next line depends on
        // that setter having run while the presenter was built.
        new RecMoreDialogPresenter(this);
        mPresenter.start();
    }

    /**
     * A township post: the dialog works on it as an item keyed by the post id, with its owner,
     * collect state (collected shows as flag 0) and the fields the share dialog reads.
     */
    public RecMoreDialog(Context context, PostsResponse post, String videoPath, String iconPath, int position) {
        this(context, postItem(post), videoPath, iconPath, position);
    }

    /**
     * Converts a post into the item shape the dialog works on. Example: isMark() false and
     * getIsCollection() 1 give flag 0 (collected), while isMark() false and getIsCollection() 0
     * give flag 1. Null text fields become empty strings, and the post and user ids are narrowed
     * to int.
     */
    private static RecommendVideoBean.Data postItem(PostsResponse post) {
        RecommendVideoBean.Data item = new RecommendVideoBean.Data();
        item.setTargetId((int) post.getPostId());
        item.setUserId((int) post.getUserId());
        item.setCollectionFlag(post.isMark() || post.getIsCollection() == 1 ? 0 : 1);
        item.setTitle(post.getPostContent() == null ? "" : post.getPostContent());
        item.setNickname(post.getUserNickName() == null ? "" : post.getUserNickName());
        item.setHeader(post.getUserheadPortrait() == null ? "" : post.getUserheadPortrait());
        return item;
    }

    public RecMoreDialog(Context context, UpImageDialogItemClickInterface uidici) {
        this(context, R.style.DialogStyle);
    }

    public RecMoreDialog(Context context, UpImageDialogItemClickForImagesInterface uidicfii) {
        this(context, R.style.DialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rec_more);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Full screen width by wrap-content height, pinned to the bottom with the
            // DialogBottomAnimation style; all of this is skipped if the dialog has no window.
            dialogWindow.setLayout(MyApplication.Screen_Width, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }


        // initView needs both the inflated layout and the ButterKnife fields bound just above.
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.home_item_rec_collect).setOnClickListener(this);
        findViewById(R.id.home_item_rec_save_to_garray).setOnClickListener(this);
        findViewById(R.id.error_icon).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.icon_report).setOnClickListener(this);

        // only the owner may delete the item
        if (response != null && response.getUserId()==Utils.getUserId()) {
            findViewById(R.id.rlv_delete).setVisibility(View.VISIBLE);
            findViewById(R.id.rlv_delete).setOnClickListener(this);
        }
        if (response != null) {
            // Flag 0 shows the uncollect label with the dark icon; for example, flag 1 shows the
            // collect label with the plain icon.
            if (response.getCollectionFlag() == 0) {
                tvCollect.setText("取消收藏");
                collectdImageView.setImageResource(R.mipmap.icon_collect_more_dark);
            } else {
                tvCollect.setText("收藏");
                collectdImageView.setImageResource(R.mipmap.icon_collect);
            }
        }
    }


    @Override
    public void setmPresenter(RecMoreDialogContract.Presenter presenter) {
        mPresenter = (RecMoreDialogPresenter) presenter;
    }

    @Override
    public void onClick(View v) {
        List<Integer> indexList;
        // Every case reads response without a null check, so a tap needs a non-null item; download
        // also needs a listener to be set.
        switch (v.getId()) {
            case R.id.home_item_rec_save_to_garray:
                //下载
                mOnMarkListerner.downLoadVideo(videoPath);
                break;
            case R.id.home_item_rec_collect:

                // Flag 0 means the item is already collected, so the tap removes it by sending a
                // one-item id list; any other flag adds it using the item's id and type. The flag
                // itself changes only when the presenter calls back.
                if (response.getCollectionFlag() == 0) {
                    indexList = new ArrayList<>();
                    indexList.add(response.itemId());

                    DelCollectBean delCollectBean = new DelCollectBean(indexList);

                    mPresenter.delCollection(delCollectBean);
                } else {
                    CollectRequestBean collectRequestBean = new CollectRequestBean(response.itemId(), response.itemType());

                    mPresenter.collect(collectRequestBean);
                }

                break;
            case R.id.rlv_delete:
                // Deletes on an io thread and delivers the result on the main thread. Because
                // dismiss runs right after subscribing, the toast and the listener call arrive
                // after the dialog has closed.
                ApiImp.getInstance().getApiService()
                        .delAdvertisingOfSameCity(response.itemId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBean data) {
                                ToastUtil.showToastShort("删除成功!");


                                if (mOnMarkListerner != null)
                                    mOnMarkListerner.deleteVidioClick(response.itemId(), type, position);

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.error_icon:
                // HelpAndAdviceActivity receives type 0 and the item owner's user id as extras.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putInt("userId", response.getUserId());
                redirectActivity(HelpAndAdviceActivity.class, bundle);
                break;
            case R.id.icon_report:
                // The share fragment gets the item and the context, and is shown through
                // mContext's support fragment manager, which requires mContext to be a
                // FragmentActivity.
                ShareDialogFragment dialogFragment = new ShareDialogFragment();
                dialogFragment.setContext(mContext);
                dialogFragment.setResponse(response);
                dialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "dialog");
                break;
        }
        dismiss();
    }

    /**
     * Starts pClass from the stored context, copying the bundle's extras when a bundle is given.
     */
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
        // Called after a successful collect: marks the item collected (flag 0) and tells the
        // listener with true. The listener is called without a check, so it must be set.
        ToastUtil.showToastLong("添加收藏成功");
        response.setCollectionFlag(0);
        mOnMarkListerner.onMarkListener(position, true);

    }

    @Override
    public void delCollection(ResponseBean aResponseBean) {
        ToastUtil.showToastLong("取消收藏成功");
        // Flag 1 is the not-collected state; the listener gets false.
        response.setCollectionFlag(1);
        mOnMarkListerner.onMarkListener(position, false);
    }

    @Override
    public void setFriendsOfUser(FriendsOfUserBean bean) {

    }

    /**
     * Callbacks the caller supplies to react to the dialog's actions.
     */
    public interface OnMarkListerner {

        /**
         * flag is true after a successful collect and false after a successful uncollect; pos is
         * the position given to the constructor.
         */
        void onMarkListener(int pos, boolean flag);

        /**
         * logId is the item or post id; type is "1" from MyMoreDialog or this dialog's type field;
         * pos is the stored position.
         */
        void deleteVidioClick(long logId,String type , int pos);

        /**
         * Receives the video path given to the constructor.
         */
        void downLoadVideo(String videoPath);
    }
}
