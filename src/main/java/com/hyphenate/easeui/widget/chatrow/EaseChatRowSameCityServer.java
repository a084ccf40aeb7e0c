/*
 * Renders a shared same-city item in chat. Message direction picks the received or sent layout,
 * and the image, name and content views are looked up. onSetUpView parses a JSON share attribute
 * into SameCityItemBean. The picture loads through Glide from the item's image URL, or from the
 * logo drawable when that URL is empty, and then the title and nickname fill the text views. Parse
 * errors are swallowed, which leaves the row partly filled.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.SameCityItemBean;

public class EaseChatRowSameCityServer extends EaseChatRowText {

    public EaseChatRowSameCityServer(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    private TextView mShareName;
    private ImageView mSharePicture;
    private TextView mShareContent;

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_samecity_server : R.layout.ease_row_sent_samecity_server, this);
    }

    @Override
    protected void onFindViewById() {
        mShareName = (TextView) findViewById(R.id.txt_share_name);
        mSharePicture = (ImageView) findViewById(R.id.iv_share_picture);
        mShareContent = (TextView) findViewById(R.id.txt_share_content);
    }

    @Override
    public void onSetUpView() {
        // An absent attribute gives an empty string, which Gson parses to null, so the first
        // getter call throws into the empty catch.
        String shareMessageData = message.getStringAttribute("HuanXinExt_ShareMessageData", "");
        Log.d("EaseChatRow--->", shareMessageData);
        try {
            SameCityItemBean sameCityBean = new Gson().fromJson(shareMessageData, SameCityItemBean.class);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing image falls back to
            // the logo resource id boxed as an Integer.
            if (TextUtils.isEmpty(sameCityBean.getShareImage()))
                Glide.with(activity).load(Integer.valueOf(R.drawable.icon_logo)).into(mSharePicture);
            else
                Glide.with(activity).load(sameCityBean.getShareImage()).into(mSharePicture);

            // The text is set after the image request, so an exception in the image step leaves
            // both text views unchanged.
            mShareContent.setText(sameCityBean.getTitle());
            mShareName.setText(sameCityBean.getNickname());
        } catch (Exception e) {
        }
    }

}
