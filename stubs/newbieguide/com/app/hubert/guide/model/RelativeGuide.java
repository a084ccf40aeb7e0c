// Stand-in for NewbieGuide: a hint layout placed on one side (Gravity LEFT/TOP/RIGHT/BOTTOM) of a highlighted view
package com.app.hubert.guide.model;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {

    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Lets a subclass move the hint from where it would be placed. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Inflates the hint and places it beside target (its rect in the overlay's coordinates). */
    public View getGuideLayout(ViewGroup overlay, Rect target) {
        View view = LayoutInflater.from(overlay.getContext()).inflate(layout, overlay, false);
        MarginInfo info = new MarginInfo();
        info.gravity = Gravity.START | Gravity.TOP;
        switch (gravity) {
            case Gravity.LEFT:
                info.gravity = Gravity.END | Gravity.TOP;
                info.rightMargin = overlay.getWidth() - target.left + padding;
                info.topMargin = target.top;
                break;
            case Gravity.TOP:
                info.gravity = Gravity.START | Gravity.BOTTOM;
                info.bottomMargin = overlay.getHeight() - target.top + padding;
                info.leftMargin = target.left;
                break;
            case Gravity.RIGHT:
                info.leftMargin = target.right + padding;
                info.topMargin = target.top;
                break;
            default:
                info.topMargin = target.bottom + padding;
                info.leftMargin = target.left;
        }
        offsetMargin(info, overlay, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, info.gravity);
        lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        view.setLayoutParams(lp);
        return view;
    }
}
