// Stand-in for XPopup: the builder that shows custom popups, bottom lists and confirm popups
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the view untouched; XPopup's builder also passes its settings on to the popup,
         * and this builder holds none.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        /** A bottom sheet with an optional title and one row per entry; a tap reports the row and closes. */
        public BasePopupView asBottomList(final String title, final String[] data, final OnSelectListener listener) {
            return new BottomPopupView(context) {
                @Override
                protected View createImplView() {
                    LinearLayout list = column(context, Color.WHITE);
                    if (!TextUtils.isEmpty(title)) list.addView(row(context, title, Color.GRAY));
                    for (int i = 0; i < data.length; i++) {
                        final int position = i;
                        TextView row = row(context, data[i], Color.BLACK);
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) listener.onSelect(position, data[position]);
                                dismiss();
                            }
                        });
                        list.addView(row);
                    }
                    list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return list;
                }
            };
        }

        /** A centred popup with title, text, 取消 and 确定; 确定 calls the listener, both close it. */
        public BasePopupView asConfirm(final String title, final String content, final OnConfirmListener listener) {
            return new CenterPopupView(context) {
                @Override
                protected View createImplView() {
                    LinearLayout box = column(context, Color.WHITE);
                    if (!TextUtils.isEmpty(title)) box.addView(row(context, title, Color.BLACK));
                    box.addView(row(context, content, Color.DKGRAY));
                    LinearLayout buttons = new LinearLayout(context);
                    TextView cancel = row(context, "取消", Color.GRAY);
                    TextView confirm = row(context, "确定", Color.BLACK);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            if (listener != null) listener.onConfirm();
                        }
                    });
                    buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                    box.addView(buttons);
                    box.setLayoutParams(new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return box;
                }
            };
        }
    }

    private static LinearLayout column(Context context, int background) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(background);
        return layout;
    }

    private static TextView row(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
