/*
 * Screen for changing a nickname: it fills the edit field with the value passed under the
 * "NICKNAME" bundle key, and on confirm posts the field's text over EventBus and closes.
 * createdViewByBase binds the views first, because every later step uses the bound fields. A text
 * watcher copies each edit into result, but the confirm branch reads the field directly.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.bean.MessageBean;
import com.dralenix.township.ui.widget.NoEmojiEdit;

import org.greenrobot.eventbus.EventBus;

public class EditNameActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    NoEmojiEdit edit_name;

    private String result;

    @BindView(R.id.title_name)
    TextView title_name;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        String nickName = getBundle().getString("NICKNAME");
        edit_name.setText(nickName);
        title_name.setText("修改昵称");
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        edit_name.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                result = s.toString();

            }
        });

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_edit_name;
    }

    @OnClick({R.id.title_back, R.id.edit_but})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                goBackBySlowly();
                break;
            case R.id.edit_but:
                // Closing starts before the event is posted; subscribers get message code 9090
                // with the current text, which is empty if the field was cleared.
                goBackBySlowly();
                // 9090: nickname changed event
                MessageBean messageBean = new MessageBean(9090, edit_name.getText().toString());
                EventBus.getDefault().post(messageBean);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty so the base title-back hook does nothing here; the back button is handled in
     * onClick instead.
     */
    @Override
    protected void onClickTitleBack() {

    }
}
