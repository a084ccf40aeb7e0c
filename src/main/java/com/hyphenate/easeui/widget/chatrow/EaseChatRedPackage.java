/*
 * Renders a chat row for a message that carries red-package data. The layout is chosen by message
 * direction, and the title, status, type and bubble views are looked up once. onSetUpView then
 * parses a JSON string attribute into RedPackageBean and fills the title, status text, bubble
 * background and type label. The set-up step reads the views assigned in onFindViewById, so it
 * must run after that lookup.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.caldalio.countrymeet.common.RedPackageBean;

public class EaseChatRedPackage extends EaseChatRow {



    private RelativeLayout mBubble;
    private TextView mTitle, mStatus, mType;

    public EaseChatRedPackage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_red_package : R.layout.ease_row_sent_red_package, this);
    }

    @Override
    protected void onFindViewById() {
        mTitle = (TextView) findViewById(R.id.txt_rp_title);
        mStatus = (TextView) findViewById(R.id.txt_rp_status);
        mType = (TextView) findViewById(R.id.txt_rp_type);
        mBubble = (RelativeLayout) findViewById(R.id.bubble);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    public void onSetUpView() {
        // A missing attribute yields the empty string, which Gson parses to null, so the getTitle
        // call below throws and is caught at the end.
        String shareMessageData = message.getStringAttribute("HuanXinExt_ShareMessageData", "");
        try {
            RedPackageBean redPackageBean = new Gson().fromJson(shareMessageData, RedPackageBean.class);
            mTitle.setText(redPackageBean.getTitle());
            String status = redPackageBean.getStatus();
            // A status other than "0", "1" or "2" leaves the layout's own background and status
            // text unchanged, and "1" and "2" share the opened background. A null status throws
            // here and is caught.
            switch (status) {
                case "0"://未开
                    mBubble.setBackgroundResource(R.drawable.bg_send_rp_normal);
                    mStatus.setText("未领取");
                    break;
                case "1"://领取
                    mBubble.setBackgroundResource(R.drawable.bg_send_rp_opend);
                    mStatus.setText("已领取");
                    break;
                case "2"://过期
                    mBubble.setBackgroundResource(R.drawable.bg_send_rp_opend);
                    mStatus.setText("已过期");
                    break;
            }
            // Only type "0" shows the first label; any other value, such as "1", shows the second.
            mType.setText(redPackageBean.getType().equals("0")?"普通红包":"拼手气红包");
        } catch (Exception e) {
            // After any failure the row keeps the text and background set before the failing step.
            System.out.println(e.getMessage());
        }
    }

}
