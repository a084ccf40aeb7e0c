/*
 * Shows a 145 dp wide drop-down menu with three search entries under an anchor view. It reports
 * the tapped entry's view id through IGroupPopClickListener and then closes. Taps that
 * ClickTooQucik reports as too fast are ignored.
 */
package com.dralenix.township.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.ScreenUtils;

public class SearchPopupWindow extends PopupWindow implements View.OnClickListener {


    private TextView tv_user;
    private TextView tv_qunzhu;
    private TextView tv_dingyuehao;
    private TextView mTv_mingpian;
    /**
     * Receives the tapped entry's id; while it is null, taps do nothing and the popup stays open.
     */
    public SearchPopupWindow.IGroupPopClickListener mListener;

    public SearchPopupWindow(Context context, IGroupPopClickListener listener) {
        super(context);
        mListener = listener;
        initView(context);

    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_popup_window, null);
        setContentView(view);
        setWidth(ScreenUtils.dip2px(context, 145));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0x000000 has zero alpha, so the background is fully transparent; together with
        // setOutsideTouchable, having a background lets outside touches dismiss the popup on older
        // Android versions.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        setOutsideTouchable(true);
        tv_user = (TextView) view.findViewById(R.id.tv_search_user);
        tv_qunzhu = (TextView) view.findViewById(R.id.tv_search_group);
        tv_dingyuehao = (TextView) view.findViewById(R.id.tv_dingyuehao);
        // Only these three views are registered with onClick.
        tv_user.setOnClickListener(this);
        tv_qunzhu.setOnClickListener(this);
        tv_dingyuehao.setOnClickListener(this);
    }

    /**
     * Places the popup directly below the anchor, aligned to its left edge, with no offset.
     */
    public void show(View view) {
        showAsDropDown(view, 0, 0);
    }

    /**
     * @param view 锚点视图
     * @param xOff 在X轴上的偏移量
     * @param yOff 在Y轴上的偏移量
     */
    public void show(View view, int xOff, int yOff) {
        // xOff为正值向左移动，yOff为负值向上移动，单位dp
        showAsDropDown(view, -ScreenUtils.dip2px(view.getContext(), xOff), ScreenUtils.dip2px(view.getContext(), yOff));
    }

    @Override
    public void onClick(View view) {
        // A tap judged too fast is dropped entirely, and the popup stays open.
        if (!ClickTooQucik.isFastClick()) {
            if (mListener != null) {
                mListener.onGroupClickItemListener(view.getId());
                dismiss();
            }
        }
    }

    public interface IGroupPopClickListener {
        /**
         * viewId is the id of the tapped entry view, so implementers switch on it.
         */
        public void onGroupClickItemListener(int viewId);
    }

}
