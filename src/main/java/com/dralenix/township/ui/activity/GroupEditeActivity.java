package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.presenter.GroupEditeContract;
import com.dralenix.township.presenter.GroupEditePresenter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import xiaofei.library.hermeseventbus.HermesEventBus;

/*
 * 修改群资料: the group's head image, name and introduction, from the GroupDetailResponse under KEY_DATA
 * */
public class GroupEditeActivity extends BaseActivity implements GroupEditeContract.View {

    private ImageView groupEditeImage;
    private EditText groupEditeName;
    private EditText groupEditeIntroduce;

    private GroupDetailResponse groupDetail;
    //上传后的群头像, empty while unchanged
    private String imgUrl = "";
    private GroupEditePresenter mPresenter;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_edite;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        new GroupEditePresenter(this);
        mPresenter.start();
    }

    @Override
    public void initView() {
        initToolBar("", "修改群资料");
        ((TextView) findViewById(R.id.toolbar_right_tv)).setText("完成");
        groupEditeImage = findViewById(R.id.group_edite_image);
        groupEditeName = findViewById(R.id.group_edite_name);
        groupEditeIntroduce = findViewById(R.id.group_edite_introduce);
        findViewById(R.id.ll_more).setOnClickListener(v -> commit());
        groupDetail = getBundle() == null ? null : (GroupDetailResponse) getBundle().getSerializable(Constans.KEY_DATA);
        if (groupDetail == null) {
            return;
        }
        showHead(groupDetail.getGroupHeadImage());
        groupEditeName.setText(groupDetail.getGroupName());
        groupEditeIntroduce.setText(groupDetail.getGroupDesc());
    }

    private void showHead(String path) {
        Glide.with(this).load(MyApplication.appFileServerPath + path).dontAnimate()
                .placeholder(R.mipmap.ico_default_news_img).error(R.mipmap.ico_default_news_img)
                .into(groupEditeImage);
    }

    private void commit() {
        if (groupDetail == null) {
            return;
        }
        String name = groupEditeName.getText().toString().trim();
        if (name.length() < 2) {
            ToastUtil.showToastLong("群名称不能少于2个字");
            return;
        }
        mPresenter.commitEditeInfo(groupDetail, imgUrl, name, groupEditeIntroduce.getText().toString().trim(), null);
    }

    @Override
    public void compressorImg(String path) {
        mPresenter.upGroupImagetoService(path, groupDetail);
    }

    @Override
    public void upGroupImagetoService(String url) {
        imgUrl = url;
        showHead(url);
    }

    @Override
    public void commitEditeInfo(GroupDetailEvent event) {
        HermesEventBus.getDefault().post(event);
        ToastUtil.showToastShort("修改成功");
        goBackBySlowly();
    }

    @Override
    public void setmPresenter(GroupEditeContract.Presenter presenter) {
        mPresenter = (GroupEditePresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }
}
