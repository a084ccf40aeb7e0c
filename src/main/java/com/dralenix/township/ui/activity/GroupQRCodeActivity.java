/*
 * Shows a group's QR card: head picture, name and area from the bundle, plus a 400 by 400 QR code
 * built from the group id. Nothing is loaded from the network except the head picture, and without
 * a bundle the screen only shows its title.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.ui.widget.CircleImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * - 群二维码名片：群头像、群名、地区和 "group:" 加群 id 的二维码
 */
public class GroupQRCodeActivity extends BaseActivity {
    @BindView(R.id.circle_head_img)
    CircleImageView circle_head_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.group_qr_area)
    TextView group_qr_area;
    @BindView(R.id.img_qr_code)
    ImageView img_qr_code;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_qrcode;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolBar("", "群二维码");
        Bundle bundle = getBundle();
        if (bundle == null) {
            return;
        }
        // The strings default to "", so a missing key gives an empty label rather than null.
        tv_name.setText(bundle.getString("groupDetailName", ""));
        group_qr_area.setText(bundle.getString("area", ""));
        // If groupHeadImage is missing, only the server root is loaded, and the placeholder or
        // error image stays in view.
        GlideApp.with(this).load(MyApplication.appFileServerPath + bundle.getString("groupHeadImage", ""))
                .placeholder(R.mipmap.ico_default_news_img).error(R.mipmap.ico_default_news_img)
                .into(circle_head_img);
        // 与扫码页解析的格式一致：group:群id
        img_qr_code.setImageBitmap(CodeUtils.createImage("group:" + bundle.getLong("groupId"), 400, 400, null));
    }
}
