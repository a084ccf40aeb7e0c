package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * - 群二维码名片：群头像、群名、地区和 "group:" 加群 id 的二维码
 */
public class GroupQRCodeActivity extends BaseActivity {

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_qrcode;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        initToolBar("", "群二维码");
        Bundle bundle = getBundle();
        if (bundle == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(bundle.getString("groupDetailName", ""));
        ((TextView) findViewById(R.id.group_qr_area)).setText(bundle.getString("area", ""));
        GlideApp.with(this).load(MyApplication.appFileServerPath + bundle.getString("groupHeadImage", ""))
                .placeholder(R.mipmap.ico_default_news_img).error(R.mipmap.ico_default_news_img)
                .into((ImageView) findViewById(R.id.circle_head_img));
        // 与扫码页解析的格式一致：group:群id
        ((ImageView) findViewById(R.id.img_qr_code))
                .setImageBitmap(CodeUtils.createImage("group:" + bundle.getLong("groupId"), 400, 400, null));
    }
}
