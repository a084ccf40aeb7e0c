package com.caldalio.countrymeet.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.CommonString;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.ui.mine.ReportDialog;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A moment's "more" menu at the bottom of the screen: collect or uncollect, not interested (others'
 * moments, in lists) or delete (one's own), report, cancel. A collectionFlag of 0 means collected,
 * as in the rest of the app; the listener hears of each change with the position it was opened for.
 */
public class MomentMoreDialog extends Dialog {
    public interface OnMoreItemClickListerner {
        void deleteItemClick(int position);

        void onCollectClick(boolean isCollect, int position);

        void uninterestedSuccess(int position);
    }

    private final RecommendVideoBean.Data mData;
    private final int mPosition;
    private OnMoreItemClickListerner mListener;

    public MomentMoreDialog(Context context, RecommendVideoBean.Data data, int position) {
        this(context, data, position, true);
    }

    public MomentMoreDialog(Context context, RecommendVideoBean.Data data, int position, boolean showUninterested) {
        super(context);
        mData = data;
        mPosition = position;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundResource(R.color.white);
        boolean collected = data.getCollectionFlag() == 0;
        addItem(menu, collected ? "取消收藏" : "收藏", v -> collect(!collected));
        if (data.getUserId() == Utils.getUserId()) {
            addItem(menu, "删除", v -> call(ApiImp.getInstance().getApiService().delAdvertisingOfSameCity(data.getSameCityAdvertisingId()),
                    () -> { if (mListener != null) mListener.deleteItemClick(mPosition); }));
        } else if (showUninterested) {
            addItem(menu, "不感兴趣", v -> call(ApiImp.getInstance().getApiService().uninterested(data.getSameCityAdvertisingId()),
                    () -> { if (mListener != null) mListener.uninterestedSuccess(mPosition); }));
        }
        addItem(menu, "举报", v -> {
            dismiss();
            new ReportDialog(getContext(), mData).show();
        });
        addItem(menu, "取消", v -> dismiss());
        setContentView(menu);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setOnMoreItemClickListerner(OnMoreItemClickListerner listener) {
        mListener = listener;
    }

    private void addItem(LinearLayout menu, String text, View.OnClickListener click) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 36, 0, 36);
        item.setOnClickListener(click);
        menu.addView(item);
    }

    private void collect(boolean collect) {
        int id = CommonString.getID(mData.getDynamicId(), mData.getSameCityAdvertisingId());
        int type = CommonString.getType(mData.getDynamicId(), mData.getSameCityAdvertisingId());
        Observable<ResponseBean> request = collect
                ? ApiImp.getInstance().getApiService().collect(new CollectRequestBean(id, type))
                : ApiImp.getInstance().getApiService().cancelMusicCollection(id, type);
        call(request, () -> {
            mData.setCollectionFlag(collect ? 0 : 1);
            ToastUtil.showToastShort(collect ? "收藏成功" : "已取消收藏");
            if (mListener != null) mListener.onCollectClick(collect, mPosition);
        });
    }

    /** Sends the request; on code 0 runs onSuccess, else shows the server's message. */
    private void call(Observable<ResponseBean> request, Runnable onSuccess) {
        dismiss();
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response.getCode() != 0) {
                ToastUtil.showToastShort(response.getMessage());
            } else {
                onSuccess.run();
            }
        }, error -> ToastUtil.showToastShort("网络错误，请稍后重试"));
    }
}
