/*
 * Edits the user's personal signature. The field starts with the stored user synopsis, and a text
 * watcher updates the counter under it after each change. Tapping the right title view closes the
 * screen through goBackBySlowly and posts an EditNameEvent with the current text on the default
 * EventBus. The activity registers itself on the bus in createdViewByBase and unregisters in
 * onDestroy.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.orhanobut.logger.Logger;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.bean.EditNameEvent;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * class: 个人签名
 */
public class UserSignatureActivity  extends BaseActivity {


    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.edit_user_signature)
    EditText edit_user_signature;

    @BindView(R.id.tv_limit_count)
    TextView tv_limit_count;


    /**
     * Holds the latest text seen by the watcher. It stays null until the first edit, because the
     * initial setText runs before the watcher is added.
     */
    private String result;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("修改个人签名");
        // The text is set before initListener adds the watcher, so this starting value does not
        // update the counter.
        edit_user_signature.setText(Constans.getUserInfo().getUserSynopsis());
        initListener();
        EventBus.getDefault().register(this);
    }

    private void initListener(){

        edit_user_signature.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                result = s.toString();
                Logger.i("length = " + result.length());
                // A length of 24 or more shows 24/24 and a short toast. For example, 10 characters
                // show 10/24, while 25 characters still show 24/24.
                if (result.length() >= 24){
                    tv_limit_count.setText("24/24");
                    ToastUtil.showToastShort("最多可输入24个字哦");
                }else {
                    tv_limit_count.setText(result.length() + "/24");
                }

            }
        });
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_user_signature;
    }

    @Override
    protected void onClickTitleBack() {

    }

    @OnClick({R.id.title_back,R.id.title_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                goBackBySlowly();
                break;

            case R.id.title_right:
                goBackBySlowly();
                EditNameEvent event = new EditNameEvent();
                // The event carries the field's text at tap time, read directly from the field
                // rather than from the watcher's result field.
                event.setSignatyre(edit_user_signature.getText().toString());
                EventBus.getDefault().post(event);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event){

    }
}
