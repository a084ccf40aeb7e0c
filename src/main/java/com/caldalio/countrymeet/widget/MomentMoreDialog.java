/*
 * Takes a moment and its list position, makes itself the view of a SquareItemPresenter, and sets
 * up its rows in onCreate. A tap closes the menu and starts the matching request. Of the
 * presenter's callbacks, the collect ones update the moment's flag, toast and notify the listener,
 * the delete and not-interested ones only notify the listener, and the list, ad, chat room and
 * loading-state callbacks do nothing in this menu.
 */
package com.caldalio.countrymeet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.CharRoomInfo;
import com.caldalio.countrymeet.common.CommonString;
import com.caldalio.countrymeet.ui.mine.ReportDialog;
import com.caldalio.countrymeet.ui.square.contract.SquareItemContract;
import com.caldalio.countrymeet.ui.square.presenter.SquareItemPresenter;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * A moment's "more" menu at the bottom of the screen (layout dialog_moment_more_light_model):
 * collect or uncollect, not interested (others' moments, in lists) or delete (one's own), report,
 * cancel. A collectionFlag of 0 means collected, as in the rest of the app. The requests go through
 * SquareItemPresenter; the listener hears of each success with the position it was opened for.
 */
public class MomentMoreDialog extends Dialog implements SquareItemContract.View {
    public interface OnMoreItemClickListerner {
        void deleteItemClick(int position);

        void onCollectClick(boolean isCollect, int position);

        void uninterestedSuccess(int position);
    }

    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.uninterested)
    TextView uninterested;
    @BindView(R.id.cancel)
    TextView cancel;

    private final RecommendVideoBean.Data mData;
    private final int mPosition;
    private final boolean mShowUninterested;
    /**
     * One presenter per dialog, bound to this view in the constructor so that it is ready before
     * any tap.
     */
    private final SquareItemPresenter mPresenter = new SquareItemPresenter();
    private OnMoreItemClickListerner mListener;

    public MomentMoreDialog(Context context, RecommendVideoBean.Data data, int position) {
        this(context, data, position, true);
    }

    public MomentMoreDialog(Context context, RecommendVideoBean.Data data, int position, boolean showUninterested) {
        super(context);
        mData = data;
        mPosition = position;
        mShowUninterested = showUninterested;
        mPresenter.setModelAndView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because the window rejects a feature request once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_moment_more_light_model);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        collect.setText(mData.getCollectionFlag() == 0 ? "取消收藏" : "收藏");
        // The owner always sees delete and never sees not interested; others see not interested
        // only when showUninterested is true, which the three-argument constructor makes it.
        if (mData.getUserId() == Utils.getUserId()) {
            delete.setVisibility(View.VISIBLE);
        } else if (mShowUninterested) {
            uninterested.setVisibility(View.VISIBLE);
        }
        cancel.setVisibility(View.GONE);
    }

    public void setOnMoreItemClickListerner(OnMoreItemClickListerner listener) {
        mListener = listener;
    }

    @OnClick({R.id.collect, R.id.delete, R.id.uninterested, R.id.help, R.id.cancle})
    public void OnClick(View view) {
        // Every row closes the menu first; any answer arrives later through the presenter
        // callbacks.
        dismiss();
        // CommonString.getID picks one id from the dynamic id and the same-city ad id. Collecting
        // sends that id with the kind CommonString.getType gives for the same pair, while
        // uncollecting sends it alone in a one-item list.
        int id = CommonString.getID(mData.getDynamicId(), mData.getSameCityAdvertisingId());
        switch (view.getId()) {
            case R.id.collect:
                if (mData.getCollectionFlag() == 0) {
                    mPresenter.delCollection(new DelCollectBean(Collections.singletonList(id)));
                } else {
                    mPresenter.collect(new CollectRequestBean(id, CommonString.getType(mData.getDynamicId(), mData.getSameCityAdvertisingId())));
                }
                break;
            case R.id.delete:
                // Delete and not interested use only the same-city ad id, whatever the dynamic id
                // is.
                mPresenter.delAdvertisingOfSameCity(mData.getSameCityAdvertisingId());
                break;
            case R.id.uninterested:
                mPresenter.uninterested(mData.getSameCityAdvertisingId());
                break;
            case R.id.help:
                // The report dialog receives the whole moment, not just its id.
                new ReportDialog(getContext(), mData).show();
                break;
        }
    }

    @Override
    public void collectSuccess() {
        // mData is the caller's object and is changed in place, so a menu opened later for the
        // same moment offers uncollect.
        mData.setCollectionFlag(0);
        ToastUtil.showToastShort("收藏成功");
        if (mListener != null) mListener.onCollectClick(true, mPosition);
    }

    @Override
    public void delCollectionSuccess() {
        // A value of 1 marks the moment as not collected again, so the next menu offers collect;
        // the listener gets false with the same position.
        mData.setCollectionFlag(1);
        ToastUtil.showToastShort("已取消收藏");
        if (mListener != null) mListener.onCollectClick(false, mPosition);
    }

    @Override
    public void uninterestedSuccess() {
        // The listener must remove or refresh the row at mPosition itself; the dialog does not
        // touch the list.
        if (mListener != null) mListener.uninterestedSuccess(mPosition);
    }

    @Override
    public void delAdvertisingOfSameCitySuccess() {
        if (mListener != null) mListener.deleteItemClick(mPosition);
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToastShort(info);
    }

    @Override
    public void setDynamicesOfSameArea(List<? extends RecommendVideoBean.Data> bean) {
    }

    @Override
    public void setAdversitingsBySpaceForAppC5(List<AdversitingBySpaceBean.Data> bean) {
    }

    @Override
    public void setCharRoomInfoData(CharRoomInfo data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideStateLayout() {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void closeLoaingDialog() {
    }
}
