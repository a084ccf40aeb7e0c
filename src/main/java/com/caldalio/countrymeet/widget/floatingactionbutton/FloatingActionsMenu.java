/*
 * Keeps a built-in main button at the bottom of a vertical stack and shows or hides every other
 * child together. toggle flips mExpanded, and updateChildren applies it to visibility and to the
 * button's rotation. Children from XML are added after the constructor's button, so
 * onFinishInflate moves the button back to the end.
 */
package com.caldalio.countrymeet.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 说明：悬浮按钮菜单：底部主按钮点击展开 / 收起上方的子按钮
 */
public class FloatingActionsMenu extends LinearLayout {
    private final FloatingActionButton mAddButton;
    private boolean mExpanded;
    private boolean mCanExpand = true;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 56 dp, with a top margin of a quarter of that (14 dp).
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        mAddButton = new FloatingActionButton(context);
        mAddButton.setImageResource(android.R.drawable.ic_input_add);
        mAddButton.setOnClickListener(v -> toggle());
        LayoutParams params = new LayoutParams(size, size);
        params.topMargin = size / 4;
        addView(mAddButton, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 主按钮放在最下面，子按钮初始收起
        removeView(mAddButton);
        LayoutParams params = new LayoutParams(mAddButton.getLayoutParams());
        // Re-adding places the button after every inflated child, at the bottom of the column.
        addView(mAddButton, params);
        // Hides the inflated children, since mExpanded starts false.
        updateChildren();
    }

    public FloatingActionButton getAddButton() {
        return mAddButton;
    }

    /**
     * 为 false 时主按钮不再展开子按钮（由调用者自己处理点击）
     */
    public void setCanExpand(boolean canExpand) {
        mCanExpand = canExpand;
        if (!canExpand) {
            // Hides any open children. The toggle listener stays on the button, but a listener set
            // later through getAddButton replaces it.
            collapse();
        }
    }

    private void expand() {
        // While expansion is off mExpanded stays false, so toggle can only collapse.
        if (!mCanExpand) {
            return;
        }
        mExpanded = true;
        updateChildren();
    }

    public void collapse() {
        mExpanded = false;
        updateChildren();
    }

    public void toggle() {
        if (mExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void updateChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mAddButton) {
                // GONE rather than INVISIBLE, so hidden children take no space and the column
                // shrinks to the main button.
                child.setVisibility(mExpanded ? VISIBLE : GONE);
            }
        }
        // Rotated 45 degrees while expanded and back to 0 when collapsed.
        mAddButton.setRotation(mExpanded ? 45f : 0f);
    }
}
