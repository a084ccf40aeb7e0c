/*
 * Shows a red-package status notice row whose text comes from its layout, and recolours the last
 * two characters of that text right after the view is looked up. Both message directions inflate
 * the same layout.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRedPackageStatus extends EaseChatRow {




    private TextView mRpStatus;

    public EaseChatRedPackageStatus(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {

        // Both branches name the same layout, so sent and received rows look alike.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?
                R.layout.ease_row_received_red_package_status : R.layout.ease_row_received_red_package_status, this);
    }

    @Override
    protected void onFindViewById() {
        mRpStatus = (TextView) findViewById(R.id.txt_rp_status);
        try {
            String s = mRpStatus.getText().toString();
            SpannableString spannableString = new SpannableString(s);
            // Colours the final two characters: for text of length 6, the span covers indexes 4 to
            // 6. Text shorter than two characters makes setSpan throw, and the empty catch leaves
            // the plain text in place.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mRpStatus.getContext(), R.color.redF55446))
                    , mRpStatus.getText().length() - 2, mRpStatus.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//SPAN_EXCLUSIVE_EXCLUSIVE 左右两边都不包括
            mRpStatus.setText(spannableString);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    public void onSetUpView() {
        message.getStringAttribute("HuanXinExt_ShareMessageData", "");

    }

}
