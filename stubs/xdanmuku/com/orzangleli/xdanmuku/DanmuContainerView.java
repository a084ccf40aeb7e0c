// Stand-in for XDanmuku: a view where added danmu enter on the right and scroll left along free lines
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * addDanmu skips a danmu when there is no adapter or when no allowed line has room, where gravity
 * bits pick which thirds of the lines are allowed. Otherwise it takes a cached view of the model's
 * type, measures it and lays it out just past the right edge. One animation-frame runnable shifts
 * every moving view left by speed pixels. Views whose right edge passes zero go back to the
 * adapter's cache. The runnable reposts itself only while views remain, and it is stopped on
 * detach and restarted on attach.
 */
public class DanmuContainerView extends ViewGroup {

    private static class Item {
        View view;
        Model model;
        int line;
    }

    private XAdapter mAdapter;
    private int speed = 3;
    private int gravity = 7;
    private final List<Item> moving = new ArrayList<>();

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            for (int i = moving.size() - 1; i >= 0; i--) {
                Item item = moving.get(i);
                item.view.setTranslationX(item.view.getTranslationX() - speed);
                if (rightEdge(item) < 0) {
                    moving.remove(i);
                    removeView(item.view);
                    mAdapter.addToCache(item.model.type, item.view);
                }
            }
            if (!moving.isEmpty()) postOnAnimation(this);
        }
    };

    public DanmuContainerView(Context context) {
        this(context, null);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(XAdapter adapter) {
        mAdapter = adapter;
    }

    /** Pixels moved per frame. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** Which thirds of the lines are used: bits 1 (top), 2 (centre), 4 (bottom). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    private float rightEdge(Item item) {
        return getWidth() + item.view.getTranslationX() + item.view.getMeasuredWidth();
    }

    /** Adds a danmu on a free line; it is dropped when every allowed line is still busy. */
    @SuppressWarnings("unchecked")
    public void addDanmu(Model model) {
        if (mAdapter == null) return;
        int lineHeight = Math.max(1, mAdapter.getSingleLineHeight());
        int line = pickLine(Math.max(1, getHeight() / lineHeight));
        if (line < 0) return;
        View view = mAdapter.getView(model, mAdapter.takeFromCache(model.type));
        if (view == null) return;
        Item item = new Item();
        item.view = view;
        item.model = model;
        item.line = line;
        view.setTranslationX(0);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moving.add(item);
        if (moving.size() == 1) postOnAnimation(frame);
    }

    /** The allowed line with the most room behind its last danmu; -1 when none has fully entered yet. */
    private int pickLine(int lines) {
        int best = -1;
        float bestRoom = -1;
        for (int line = 0; line < lines; line++) {
            if ((gravity & (1 << (line * 3 / lines))) == 0) continue;
            float room = getWidth();
            for (Item item : moving) {
                if (item.line == line) room = Math.min(room, getWidth() - rightEdge(item));
            }
            if (room > bestRoom) {
                bestRoom = room;
                best = line;
            }
        }
        return bestRoom >= 0 ? best : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineHeight = mAdapter == null ? 0 : mAdapter.getSingleLineHeight();
        for (Item item : moving) {
            int top = item.line * lineHeight;
            item.view.layout(getWidth(), top, getWidth() + item.view.getMeasuredWidth(), top + item.view.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(frame);
        if (!moving.isEmpty()) postOnAnimation(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
