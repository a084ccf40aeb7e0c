/*
 * Shows a small drop-down menu of three text items under an anchor view and reports which one was
 * tapped. The constructor stores the listener and inflates the layout, and show places the popup.
 * Each tap goes through onClick, which passes the tapped view's id to the listener and then closes
 * the popup.
 */
package com.dralenix.township.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.ScreenUtils;

public class HuanXinChatRecordPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView huanxinChatRecordMenuSearchUser;
    private TextView huanxinChatRecordMenuSearchGroup;
    private TextView huanxinChatRecordMenuCreateGroup;


    /**
     * Receives the raw view id of the tapped item (tv_search_user,
     * huanxin_chat_record_menu_search_group or tv_sys). While this is null, taps do nothing and
     * the popup stays open.
     */
    public IGroupPopClickListener mListener;

    public HuanXinChatRecordPopupWindow(Context context, IGroupPopClickListener listener) {
        super(context);
        mListener = listener;
        initView(context);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.huanxin_chat_record_popup_window, null);
        setContentView(contentView);
        // The width is a fixed 145 dp converted to pixels, and the height follows the content.
        setWidth(ScreenUtils.dip2px(context, 145));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background is set so the popup can react to touches outside its
        // bounds. Together with setOutsideTouchable, such a touch dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);

        huanxinChatRecordMenuSearchUser = (TextView) contentView.findViewById(R.id.tv_search_user);
        huanxinChatRecordMenuSearchGroup = (TextView) contentView.findViewById(R.id.huanxin_chat_record_menu_search_group);
        huanxinChatRecordMenuCreateGroup = (TextView) contentView.findViewById(R.id.tv_sys);

        huanxinChatRecordMenuSearchUser.setOnClickListener(this);
        huanxinChatRecordMenuSearchGroup.setOnClickListener(this);
        huanxinChatRecordMenuCreateGroup.setOnClickListener(this);
    }

    public void show(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * x and y are in dp, and x is negated. So show(anchor, 10, 5) puts the popup 10 dp left of the
     * anchor's left edge and 5 dp below its bottom.
     */
    public void show(View anchor, int x, int y) {
        showAsDropDown(anchor, -ScreenUtils.dip2px(anchor.getContext(), x),
                ScreenUtils.dip2px(anchor.getContext(), y));
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickTooQucik judges too soon after the previous one is dropped before the
        // listener sees it.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        if (mListener != null) {
            mListener.onGroupClickItemListener(v.getId());
            dismiss();
        }
    }

    public interface IGroupPopClickListener {
        void onGroupClickItemListener(int viewId);
    }


}
