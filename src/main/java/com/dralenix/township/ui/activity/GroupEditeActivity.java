/*
 * Fills an edit form from the group detail passed in, lets the user pick a new head picture and
 * area, and submits the result through the presenter. The picture flow is a chain of callbacks:
 * getImgPathFromDialog opens ClipImageActivity, onActivityResult hands the clipped file to the
 * presenter for compression, compressorImg previews and uploads it, and upGroupImagetoService
 * stores the server path in imgUrl. commit sends the original detail together with imgUrl and
 * area, both of which keep their defaults when untouched. commitEditeInfo then broadcasts the
 * returned event and closes the screen.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.ChinaCityDialogListenInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.presenter.GroupEditeContract;
import com.dralenix.township.presenter.GroupEditePresenter;
import com.dralenix.township.ui.dialog.ChinaCityDialog;
import com.dralenix.township.ui.dialog.UpImageDialog;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import xiaofei.library.hermeseventbus.HermesEventBus;

/*
 * 修改群资料: the group's head image, name, introduction and area, from the GroupDetailResponse under
 * KEY_DATA. A picked picture is cropped, compressed and uploaded as the new head image.
 * */
public class GroupEditeActivity extends BaseActivity implements GroupEditeContract.View,
        UpImageDialogItemClickInterface, ChinaCityDialogListenInterface {

    /**
     * Request code for ClipImageActivity; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CLIP = 1001;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.group_edite_image)
    ImageView groupEditeImage;
    @BindView(R.id.group_edite_name)
    EditText groupEditeName;
    @BindView(R.id.group_edite_introduce)
    EditText groupEditeIntroduce;
    @BindView(R.id.group_edite_area)
    TextView groupEditeArea;

    /**
     * Stays null when the screen opens without a bundle or without KEY_DATA; initView then leaves
     * the form blank, and commit returns without submitting.
     */
    private GroupDetailResponse groupDetail;
    //上传后的群头像, empty while unchanged
    private String imgUrl = "";
    //新选的群地点, null while unchanged
    private ChinaCityResponse area;
    /**
     * Assigned only in setmPresenter, so every use below depends on that call having run before
     * createdViewByBase reaches start.
     */
    private GroupEditePresenter mPresenter;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_edite;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The new presenter is not stored here; mPresenter is filled through setmPresenter, and
        // the next line throws a NullPointerException if that has not happened yet.
        new GroupEditePresenter(this);
        mPresenter.start();
    }

    @Override
    public void initView() {
        initToolBar("", "修改群资料");
        toolbarRightTv.setText("完成");
        // A missing bundle or KEY_DATA leaves groupDetail null, and the early return below skips
        // filling the fields.
        groupDetail = getBundle() == null ? null : (GroupDetailResponse) getBundle().getSerializable(Constans.KEY_DATA);
        if (groupDetail == null) {
            return;
        }
        // The stored head path is joined onto appFileServerPath before loading, the same way
        // upGroupImagetoService builds its preview.
        showHead(MyApplication.appFileServerPath + groupDetail.getGroupHeadImage());
        groupEditeName.setText(groupDetail.getGroupName());
        groupEditeIntroduce.setText(groupDetail.getGroupDesc());
        // The area label is written only when a province name exists; the province, city and area
        // names are joined with no separator.
        if (groupDetail.getProvincesCodeName() != null) {
            groupEditeArea.setText(groupDetail.getProvincesCodeName() + groupDetail.getCityCodeName() + groupDetail.getAreasCodeName());
        }
    }

    /**
     * ll_more is the toolbar's right-hand "完成" action, so tapping it submits the form.
     */
    @OnClick({R.id.ll_more, R.id.group_edite_image, R.id.group_edite_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                commit();
                break;
            case R.id.group_edite_image:
                UpImageDialog upImageDialog = new UpImageDialog(this, this);
                upImageDialog.setSmallVideoClickGone(true);
                upImageDialog.show();
                break;
            case R.id.group_edite_area:
                ChinaCityDialog chinaCityDialog = new ChinaCityDialog();
                chinaCityDialog.setListenInterface(this);
                chinaCityDialog.show(getSupportFragmentManager(), "ChinaCityDialog");
                break;
        }
    }

    /**
     * The default news image is shown while loading and when loading fails; dontAnimate turns off
     * Glide's transition when the picture changes.
     */
    private void showHead(String path) {
        Glide.with(this).load(path).dontAnimate()
                .placeholder(R.mipmap.ico_default_news_img).error(R.mipmap.ico_default_news_img)
                .into(groupEditeImage);
    }

    private void commit() {
        if (groupDetail == null) {
            return;
        }
        String name = groupEditeName.getText().toString().trim();
        // Checked after trimming, so an input of "  A " becomes "A", has length 1 and is refused
        // with a toast.
        if (name.length() < 2) {
            ToastUtil.showToastLong("群名称不能少于2个字");
            return;
        }
        // imgUrl and area are passed as they stand, so an empty imgUrl and a null area mean the
        // user changed neither.
        mPresenter.commitEditeInfo(groupDetail, imgUrl, name, groupEditeIntroduce.getText().toString().trim(), area);
    }

    @Override
    public void getImgPathFromDialog(String path) {
        // The check is a case-insensitive substring match anywhere in the path. For example,
        // "photo.PNG" passes, while "photo.jpeg" and "photo.gif" are refused.
        if (!path.toLowerCase().contains(".jpg") && !path.toLowerCase().contains(".png")) {
            ToastUtil.showToastShort("图片仅支持jpg和png格式,请换一张吧");
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.putExtra(Constans.KEY_DATA, path);
        redirectActivityForResult(intent, REQUEST_CLIP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the clip request that returns data is handled. The Uri it returns is turned into a
        // file path and compressed, and the result comes back through compressorImg.
        if (requestCode == REQUEST_CLIP && data != null) {
            showLoadingDialog(true);
            mPresenter.compressorImg(FileUtil.getRealFilePathFromUri(data.getData()));
        }
    }

    @Override
    public void clickItemChinaCity(ChinaCityResponse response) {
        // Kept for commit. The label joins the province, city and area names the same way initView
        // does.
        area = response;
        groupEditeArea.setText(response.getPoviceName() + response.getCityName() + response.getName());
    }

    @Override
    public void compressorImg(String path) {
        // The compressed local file is shown at once, and the upload starts right after;
        // upGroupImagetoService later swaps the preview for the server copy.
        showHead(path);
        mPresenter.upGroupImagetoService(path, groupDetail);
    }

    @Override
    public void upGroupImagetoService(String url) {
        // The path is kept without the server root, because commit sends it as is; only the
        // preview is prefixed.
        imgUrl = url;
        showHead(MyApplication.appFileServerPath + url);
    }

    @Override
    public void commitEditeInfo(GroupDetailEvent event) {
        // Other listeners on HermesEventBus receive the edited group before this screen shows its
        // toast and closes.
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
