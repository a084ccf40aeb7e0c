package com.dralenix.township.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.presenter.MessageNoticeContract;
import com.dralenix.township.presenter.MessageNoticePresenter;
import com.dralenix.township.ui.adapter.UserMessageNoticeAdapter;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseActivity implements MessageNoticeContract.View, UserMessageNoticeAdapter.UserMessagenNoticehHolder.UserMessageNoticeListen {


    @BindView(R.id.message_notice_rv)
    RecyclerView message_notice_rv;
    @BindView(R.id.title_name)
    TextView title_name;
    private MessageNoticePresenter noticePresenter;

    private UserMessageNoticeAdapter mNoticeAdapter;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        new MessageNoticePresenter(this);
        noticePresenter.start();
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void initView() {
        title_name.setText("系统通知");
        message_notice_rv.setLayoutManager(new LinearLayoutManager(MessageNoticeActivity.this));
        if (mNoticeAdapter != null) {
            message_notice_rv.setAdapter(mNoticeAdapter);
        } else {
            noticePresenter.getNotice();
        }
    }

    @Override
    public void setmPresenter(MessageNoticeContract.Presenter presenter) {
        this.noticePresenter = (MessageNoticePresenter) presenter;

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.toolbar_left_tv})
    protected void click(View view) {
        if (view.getId() == R.id.toolbar_left_tv) {
            goBackBySlowly();
        }
    }

    @Override
    public void noticeClick(GetSystemNoticeResponse response) {
        if (response.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(Constans.Key_Title_Name, response.getTitle());
            bundle.putString(Constans.KEY_DATA, response.getContent());
            redirectActivity(WebDetailActivity.class, bundle);
        } else if (response.getType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString(Constans.Key_Id, response.getId());
            bundle.putString(Constans.KEY_DATA, response.getUrl());
            bundle.putString(Constans.Key_Title_Name, response.getTitle());
            redirectActivity(WebActivity.class, bundle);
        }
    }

    @Override
    public void getNotice(List<GetSystemNoticeResponse> response) {
        List<GetSystemNoticeResponse> noticeResponseList = new ArrayList<>();

        if (mNoticeAdapter == null) {
            mNoticeAdapter = new UserMessageNoticeAdapter(response, this);
            mNoticeAdapter.setEmptyMsg("你还没有收到通知");
            message_notice_rv.setAdapter(mNoticeAdapter);
        } else {
            mNoticeAdapter.addDatas(noticeResponseList);
        }

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_message_notice;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
