/*
 * Screen that creates a group from a name and a picture, driven by a CreateGroupPresenter through
 * the CreateGroupContract.View callbacks. Tapping the picture opens UpImageDialog. A jpg or png
 * path is sent to ClipImageActivity, the clipped result is compressed by the presenter, and the
 * compressed path is stored in groupImage and shown as a preview. Committing first validates the
 * name and picture, then chains presenter calls. getGroupId's callback uploads the image, the
 * upload's callback calls createGroup, and that callback posts a GroupEvent and opens the group's
 * detail page.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.GroupEvent;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.presenter.CreateGroupContract;
import com.dralenix.township.presenter.CreateGroupPresenter;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.dialog.UpImageDialog;
import com.dralenix.township.ui.widget.NoEmojiEdit;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.GlideRoundTransform;
import com.dralenix.township.utils.ToastUtil;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 创建群组的页面
 */
public class CreateGroupActivity extends BaseActivity implements CreateGroupContract.View, CompoundButton.OnCheckedChangeListener, UpImageDialogItemClickInterface {
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Assigned only through setmPresenter, which the presenter calls; null until then.
     */
    private CreateGroupPresenter mPresenter;
    @BindView(R.id.create_group_image)
    ImageView createGroupImage;
    @BindView(R.id.create_group_name)
    NoEmojiEdit createGroupName;
    @BindView(R.id.create_group_check_box)
    CheckBox createGroupCheckBox;
    @BindView(R.id.create_group_terms_of_service)
    TextView createGroupTermsOfService;
    @BindView(R.id.create_group_commit)
    Button createGroupCommit;
    private String groupImage;
    private UpImageDialog upImageDialog;

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_create_group;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // the presenter registers itself through setmPresenter
        new CreateGroupPresenter(this);
        // Would throw a NullPointerException if the constructor above had not already set
        // mPresenter.
        mPresenter.start();
    }

    @Override
    public void initView() {
        title_name.setText("创建群组");
        createGroupCheckBox.setOnCheckedChangeListener(this);
        // The listener is attached first so that, if the box was unchecked, this call fires
        // onCheckedChanged and gives the commit button its enabled look.
        createGroupCheckBox.setChecked(true);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setmPresenter(CreateGroupContract.Presenter presenter) {
        mPresenter = (CreateGroupPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void createGroup(GetUserGroupsResponse response) {
        // Posted with a true flag before leaving, so subscribers on the event bus learn a group
        // was created.
        HermesEventBus.getDefault().post(new GroupEvent(true));
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, response.getGroupId());
        bundle.putString(Constans.Key_Title_Name, "创建成功");
        // The new group's id goes under Key_Id; finish removes this screen so going back from the
        // detail page does not return here.
        redirectActivity(GroupDetailActivity.class, bundle);
        finish();
    }

    @Override
    public void upGroupImagetoService(long groupId, String imagePath) {
        // The name is read again at this step, so the trimmed text present now is what createGroup
        // receives.
        String groupName = createGroupName.getText().toString().trim();
        mPresenter.createGroup(groupName, imagePath, groupId);
    }

    @Override
    public void getGroupId(long groupId) {
        // Second step of the commit chain: the id from the presenter plus the stored compressed
        // picture path go to the upload.
        mPresenter.upGroupImagetoService(groupId, groupImage);
    }

    @OnClick({R.id.create_group_image, R.id.create_group_terms_of_service, R.id.create_group_commit, R.id.toolbar_left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_group_image:
                // The dialog is built once, with its small-video option hidden, and then reused on
                // later taps.
                if (upImageDialog == null) {
                    upImageDialog = new UpImageDialog(this, this);
                    upImageDialog.setSmallVideoClickGone(true);
                }
                upImageDialog.show();
                break;
            case R.id.create_group_commit:
                String groupName = createGroupName.getText().toString().trim();
                // A trimmed length below 2 is refused; for example "  a " trims to "a", length 1,
                // and gets the toast.
                if (TextUtils.isEmpty(groupName) || groupName.length() < 2) {
                    ToastUtil.showToastLong("群名称不能少于2个字");
                    return;
                }
                // groupImage is set only in compressorImg, so this requires a picture that was
                // picked, clipped and compressed.
                if (TextUtils.isEmpty(groupImage)) {
                    ToastUtil.showToastLong("请选择群组的展示图吧");
                    return;
                }
                // Starts the asynchronous chain; nothing is sent to the server from here directly.
                mPresenter.getGroupId();
                break;
            case R.id.create_group_terms_of_service:
                Bundle bundle1 = new Bundle();
                bundle1.putString(Constans.KEY_DATA, ApiImp.PROTOCOL);
                bundle1.putString(Constans.Key_Title_Name, "\u9535\u9535使用协议");
                redirectActivity(WebActivity.class, bundle1);
                break;
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }


    @Override
    public void getImgPathFromDialog(String path) {
        // Case-insensitive substring test: a path passes if ".jpg" or ".png" appears anywhere in
        // it, so "IMG.JPG" is accepted.
        if (!path.toLowerCase().contains(".jpg") && !path.toLowerCase().contains(".png")) {
            ToastUtil.showToastShort("图片仅支持jpg和png格式,请换一张吧");
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(Constans.KEY_TYPE, 10);
        bundle.putString(Constans.KEY_DATA, path);
        intent.putExtras(bundle);
        // 1001 is the request code that onActivityResult matches.
        redirectActivityForResult(intent, 1001);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the clip request by code 1001 and needs a non-null data Intent; its Uri is
        // turned into a file path before compression.
        if (requestCode == 1001 && data != null) {
            showLoadingDialog(true);
            String path = FileUtil.getRealFilePathFromUri(data.getData());
            mPresenter.compressorImg(path);
        }
    }

    @Override
    public void compressorImg(String path) {
        groupImage = path;
        Glide.with(MyApplication.getContext())
                .load("file:///" + path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(MyApplication.getContext(), true))
                .into(createGroupImage);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The commit button is clickable only while the terms box is checked, and its background
        // and text colour switch with it.
        createGroupCommit.setEnabled(isChecked);
        if (isChecked) {
            createGroupCommit.setBackgroundResource(R.drawable.bg_main_color_radius_30);
            createGroupCommit.setTextColor(MyApplication.getColorByResId(R.color.white));
        } else {
            createGroupCommit.setBackgroundResource(R.drawable.bg_graye6_radius_30);
            createGroupCommit.setTextColor(MyApplication.getColorByResId(R.color.gray_99));
        }
    }

}
