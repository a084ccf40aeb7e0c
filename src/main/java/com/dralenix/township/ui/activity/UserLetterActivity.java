/*
 * Runs a private-letter screen that either replies to a received letter or composes a new one,
 * based on a GetMessageResponse passed in the launch bundle. createdViewByBase reads that letter.
 * A positive id shows the sender's nickname, time, avatar and content; otherwise only the nickname
 * and the input box are shown. The send button gets its click listener from afterTextChanged, and
 * onClick uses the same id test to choose replyLetter or sendLetter. Both requests show a loading
 * dialog that onCompleted hides. A successful reply locks the screen into a replied state, and a
 * successful send closes it.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.SendLetterRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

/**
 * 描述:私信的对话页面 UserLetterActivity
 */

public class UserLetterActivity extends BaseActivity implements TextWatcher,View.OnClickListener {
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.user_letter_time)
    TextView userLetterTime;
    @BindView(R.id.user_letter_other_user_image)
    CircleImageView userLetterOtherUserImage;
    @BindView(R.id.user_letter_other_user_content)
    TextView userLetterOtherUserContent;
    @BindView(R.id.user_letter_send_content)
    EditText userLetterSendContent;
    @BindView(R.id.user_letter_send_btn)
    TextView userLetterSendBtn;
    @BindView(R.id.user_letter_small_left_arrow)
    ImageView userLetterSmallLeftArrow;
    /**
     * Letter read from the launching bundle under KEY_DATA; it stays null when the bundle or entry
     * is missing, and onClick then does nothing.
     */
    private GetMessageResponse message;
    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }
    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return  R.layout.activity_user_letter;
    }
    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding must run before any view field below is touched; it fills the @BindView fields
        // and wires the back button to click().
        ButterKnife.bind(this);
        if(getBundle()==null)return;
        message= (GetMessageResponse) getBundle().getSerializable(Constans.KEY_DATA);
        if(message==null)return;
        // A positive id means an existing letter to reply to; zero or below means a new letter
        // addressed to getReceiveUserId().
        if (message.getId()>0) {
            title_name.setText(message.getUserNickName());
            userLetterOtherUserContent.setText(message.getSendContent());
            userLetterTime.setText(message.getSendTime());
            userLetterOtherUserImage.setBorderWidth(0);
            // The avatar URL is the file-server prefix concatenated with the stored head-image
            // path; the memory cache is skipped and a load failure falls back to the default head
            // icon.
            GlideApp.with(this)
                    .load(MyApplication.appFileServerPath + message.getUserHeadImage())
                    .skipMemoryCache(true)
                    .error(R.mipmap.icon_circle_head_default)
                    .into(userLetterOtherUserImage);
            // Status 1 puts the screen in the same locked state a successful reply produces: the
            // input is hidden, the button has no listener and no background, and it shows a grey
            // replied label; no text watcher is added, so the button stays inert.
            if(message.getPrivateLetterStatus()==1){
                userLetterSendContent.setVisibility(View.GONE);
                userLetterSendBtn.setOnClickListener(null);
                userLetterSendBtn.setBackgroundResource(0);
                userLetterSendBtn.setTextColor(MyApplication.getColorByResId( R.color.gray_CC));
                userLetterSendBtn.setText("已回复");

            }else{
                userLetterSendContent.addTextChangedListener(this);
            }
        }else{
            // In compose mode every view about the received letter is hidden, leaving only the
            // title and the input.
            title_name.setText(message.getUserNickName());
            userLetterTime.setVisibility(View.GONE);
            userLetterOtherUserImage.setVisibility(View.GONE);
            userLetterSmallLeftArrow.setVisibility(View.GONE);
            userLetterOtherUserContent.setVisibility(View.GONE);
            userLetterSendContent.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text enables the button, including spaces only, e.g. "  " has length 2;
        // onClick then trims it to empty and shows a toast instead of sending.
        if(s.length()>0){
            userLetterSendBtn.setBackgroundResource(R.drawable.bg_main_color_radius_30);
            userLetterSendBtn.setOnClickListener(this);
        }else{
            userLetterSendBtn.setBackgroundResource(R.drawable.bg_graycc_radius_30);
            // Deleting the last character removes the listener again, so the grey button ignores
            // taps.
            userLetterSendBtn.setOnClickListener(null);
        }

    }

    @Override
    public void onClick(View v) {
        // Repeated taps in quick succession are dropped, so one send does not start several
        // requests.
        if (ClickTooQucik.isFastClick())return;;
        if(message==null)return;
        switch (v.getId()){
            case R.id.user_letter_send_btn://发送消息
                String sendContent=userLetterSendContent.getText().toString().trim();
                if(TextUtils.isEmpty(sendContent)){
                    ToastUtil.showToastLong("回复不能为空哦");
                    return;
                }
                // The dialog is shown once here for both request paths; each callback's
                // onCompleted hides it.
                showLoadingDialog(true);
                if(message.getId()>0){
                    replyLetter(sendContent);
                }else{
                    sendLetter(sendContent);
                }
                break;
        }
    }
    @OnClick(R.id.title_layout_back)
    protected void click() {
        goBackBySlowly();
    }
    /**
     * 发送私信
     */
    private void sendLetter(String sendContent) {
        // The request carries the letter's receiver id, the trimmed text and the logged-in user's
        // id, along with the constant 4 as given.
        SendLetterRequest sendLetterRequest=new SendLetterRequest(4,message.getReceiveUserId(),sendContent, Constans.getUserInfo().getId());
        ApiImp.getInstance().sendLetter(sendLetterRequest,this,new IApiSubscriberCallBack<BaseApiResultData<String>>(){
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }
            @Override
            public void onError(ErrorResponse errorResponse) {
                ToastUtil.showToastLong(errorResponse.getMessage());
            }
            @Override
            public void onNext(BaseApiResultData<String> baseApiResultData) {
                ToastUtil.showToastLong("发送成功");
                // After a successful send the screen closes instead of switching to a replied
                // state.
                goBackByQuick();
            }
        });
    }


    /**
     * 回复私信
     */
    private void replyLetter(String sendContent) {
        // The reply targets the original letter by its id, widened to Long, and is addressed to
        // that letter's sender.
        SendLetterRequest controlMessageRequest=new SendLetterRequest(Long.valueOf(message.getId()),4,message.getSendUserId(),sendContent, Constans.getUserInfo().getId());
        ApiImp.getInstance().replyLetter(controlMessageRequest,this,new IApiSubscriberCallBack<BaseApiResultData<String>>(){
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ToastUtil.showToastLong(errorResponse.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> baseApiResultData) {
                ToastUtil.showToastLong("回复成功");
                // This repeats the status-1 locked state, so no second reply can be sent from this
                // screen.
                userLetterSendContent.setVisibility(View.GONE);
                userLetterSendBtn.setOnClickListener(null);
                userLetterSendBtn.setBackgroundResource(0);
                userLetterSendBtn.setTextColor(MyApplication.getColorByResId( R.color.gray_CC));
                userLetterSendBtn.setText("已回复");
            }
        });
    }
}
