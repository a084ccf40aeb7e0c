/*
 * Shows a bottom-anchored dialog that lists five fixed report reasons for one recommended item,
 * then either files a report or sends the user to HelpAndAdviceActivity. onCreate builds the
 * ReportPresenter and the reason list. A tapped row reaches onItemClick: the "其他" row starts the
 * advice screen with the item id and closes the dialog, and every other row builds a
 * ReportRequestBean and hands it to the presenter. The presenter answers through
 * report(ResponseBean), which thanks the user and closes the dialog only when the response code is
 * 0. The cancel button just dismisses.
 */
package com.caldalio.countrymeet.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.mine.adapter.ReportDialogAdapter;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.presenter.ReportContract;
import com.cyrotor.kdd.presenter.ReportPresenter;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.Arrays;

public class ReportDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, ReportContract.View {
    private RecyclerView mRlvReport;
    /**
     * Row n of the list shows reportArrs[n], and onItemClick reads the reason back by the same
     * index. The chosen text itself is sent as the report reason. The last entry must equal "其他"
     * exactly, or it is filed as a normal report instead of opening the advice screen.
     */
    private String reportArrs[] = new String[]{"政治铭感,违法违规",
            "色情低俗,少儿不宜",
            "垃圾广告,售卖伪劣",
            "滥用作品,版权问题",
            "其他",};
    private Button mBtnCancel;
    private ReportPresenter mReportPresenter;
    /**
     * The item being reported. onItemClick calls itemId() on it in both branches, so it must be
     * non-null before any row is tapped.
     */
    private RecommendVideoBean.Data mData;

    public ReportDialog(Context context, RecommendVideoBean.Data data) {
        super(context);
        this.mData = data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the list exists and bound to this dialog, so report() has a live view to
        // call back into.
        mReportPresenter = new ReportPresenter(this);
        setContentView(R.layout.dialog_report);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.DialogBottomAnimation);
        window.setDimAmount(0f);
        //设置dialog位置
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0.6f;
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attributes);
        mRlvReport = findViewById(R.id.rlv_report);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mRlvReport.setLayoutManager(new LinearLayoutManager(getContext()));
        // Arrays.asList wraps the array without copying it, so the adapter's rows and reportArrs
        // stay in the same order.
        ReportDialogAdapter reportDialogAdapter = new ReportDialogAdapter(Arrays.asList(reportArrs));
        reportDialogAdapter.setOnItemClickListener(this);
        mRlvReport.setAdapter(reportDialogAdapter);
        mBtnCancel.setOnClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = reportArrs[position];
        if (item.equals("其他")) {
            Intent intent = new Intent(getContext(), HelpAndAdviceActivity.class);
            intent.putExtra("type", 0);
            // Only the item id and a fixed type of 0 travel to the advice screen; the reason text
            // is not sent.
            intent.putExtra("sameCityAdvertisingId", mData.itemId());
            getContext().startActivity(intent);
            // Dismissed after the activity has started, so the dialog does not stay open behind
            // the new screen.
            dismiss();
        } else {
            ReportRequestBean reportRequestBean = new ReportRequestBean(item, 0, 0, mData.itemId(), "");
            // The dialog stays open while the request runs; it closes only from report() on
            // success.
            mReportPresenter.report(reportRequestBean);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void report(ResponseBean responseBean) {
        // Any code other than 0 is ignored here, which leaves the dialog open so the user can pick
        // again or cancel.
        if (responseBean.getCode() == 0) {
            ToastUtil.showToastShort("感谢您的举报，我们将会核实处理！");
            dismiss();
        }
    }

    @Override
    public void setmPresenter(ReportContract.Presenter presenter) {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isActive() {
        return false;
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
}
