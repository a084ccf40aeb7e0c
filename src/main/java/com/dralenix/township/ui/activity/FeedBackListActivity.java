package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.response.GetFeedBackListResponse;
import com.dralenix.township.presenter.FeedBackListContract;
import com.dralenix.township.presenter.FeedBackListPresenter;
import com.dralenix.township.ui.adapter.FeedBackListAdapter;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

/**
 * Walks a tree of feedback options one level at a time; each level's list is kept in datasMap so
 * the back key can restore the previous level without a new request.
 */
public class FeedBackListActivity extends BaseActivity implements FeedBackListContract.View, FeedBackListAdapter.FeedBackListAdapterListen {

    @BindView(R.id.feedback_rv)
    RecyclerView feedbackRv;
    @BindView(R.id.feedback_txt_type)
    TextView feedbackTxtType;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    private FeedBackListAdapter mAdapter;
    private FeedBackListPresenter mPresenter;
    private int listLevel;
    private SparseArray<List<GetFeedBackListResponse>> datasMap;
    private int feedBackListItemId;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The presenter is expected to call setmPresenter with itself, so mPresenter must be set
        // by then or start() throws a NullPointerException.
        new FeedBackListPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_feedback_list;
    }

    @Override
    public void initView() {
        title_name.setText("意见反馈");
        toolbarRightTv.setTextColor(MyApplication.getColorByResId(R.color.black));
        toolbarRightTv.setText("提交");
        toolbarRightTv.setVisibility(View.INVISIBLE);
        feedbackRv.setLayoutManager(new LinearLayoutManager(this));
        // Id 0 asks for the top level; its reply arrives in getFeedBackListById and creates the
        // adapter.
        mPresenter.getFeedBackListById(0);
    }


    @Override
    public void onClick(View view) {
    }


    @Override
    public void setmPresenter(FeedBackListContract.Presenter presenter) {
        mPresenter = (FeedBackListPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    /**
     * 请求到数据后显示数据
     */
    @Override
    public void getFeedBackListById(List<GetFeedBackListResponse> datas) {
        // The first reply becomes level 1; each later reply is pushed one level deeper and
        // replaces the shown list.
        if (mAdapter == null) {
            listLevel = 1;
            datasMap = new SparseArray<>();
            datasMap.put(listLevel, datas);
            mAdapter = new FeedBackListAdapter(datas, this);
            feedbackRv.setAdapter(mAdapter);
        } else {
            listLevel++;
            datasMap.put(listLevel, datas);
            mAdapter.setDatas(datas);
        }
    }

    /**
     * 点击每个反馈选项的回调
     */
    @Override
    public void feedBackItemClick(GetFeedBackListResponse getFeedBackListResponse) {

        // Only options with isSkip equal to 1 open a sub-list; any other option is a final choice
        // that can be submitted.
        if (getFeedBackListResponse.getIsSkip() == 1) {
            mPresenter.getFeedBackListById(getFeedBackListResponse.getId());

            // A choice made on the previous level no longer applies, so the submit button is
            // hidden again, but feedBackListItemId keeps the old id.
            if (toolbarRightTv.getVisibility() == View.VISIBLE) {
                toolbarRightTv.setVisibility(View.INVISIBLE);
            }
        } else {
            feedBackListItemId = getFeedBackListResponse.getId();
            toolbarRightTv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键具体操作
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && !loadingDialog.isShowing()) {
            listLevel--;
            // Example: at level 3, back shows level 2; from level 1 it drops to 0 and the screen
            // closes.
            if (listLevel > 0) {
                mAdapter.setDatas(datasMap.get(listLevel));
            } else {
                goBackByQuick();
            }
            return true;
        }
        return false;
    }

    /**
     * 提交成功
     */
    @Override
    public void submitFeedBackListItemId() {
        goBackBySlowly();
    }

    @OnClick({R.id.feedback_txt_type, R.id.toolbar_right_tv})
    public void onViewClicked(View v) {
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.feedback_txt_type) {
            redirectActivity(FeedBackTxtActivity.class);
        } else if (v.getId() == R.id.toolbar_right_tv) {
            // Ids of 0 or less count as no selection, since the field starts at 0.
            if (feedBackListItemId > 0) {
                mPresenter.submitFeedBackListItemId(feedBackListItemId);
            } else {
                ToastUtil.showToastShort("请选择意见选项");
            }
        }
    }

    @OnClick({R.id.tv_back})
    protected void click(View view) {
        if (view.getId() == R.id.tv_back) {
            goBackBySlowly();
        }
    }
}
