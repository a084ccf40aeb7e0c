// Stand-in for NewbieGuide: shows the guide pages over the activity's content (dimmed, highlights left clear) and remembers per label that it was shown
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Controller {

    private final NewbieGuide.Builder builder;
    private final SharedPreferences sp;
    private FrameLayout overlay;
    private int current;

    public Controller(NewbieGuide.Builder builder) {
        this.builder = builder;
        sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (builder.guidePages.isEmpty()) return;
        // Showing is remembered as one boolean per label, while real NewbieGuide counts shows and
        // allows setShowCounts above one.
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) return;
        final ViewGroup content = builder.activity.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                if (overlay != null) return;
                sp.edit().putBoolean(builder.label, true).apply();
                current = 0;
                showPage(content);
                if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(Controller.this);
            }
        });
    }

    private void showPage(ViewGroup content) {
        if (overlay != null) content.removeView(overlay);
        final GuidePage page = builder.guidePages.get(current);
        final List<Rect> holes = new ArrayList<>();
        final Paint dim = new Paint();
        dim.setColor(0xB2000000);
        overlay = new FrameLayout(content.getContext()) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // Only the first highlight is left clear, as one rectangle, while real NewbieGuide
                // clears every highlight and supports circle and round-rect shapes.
                Rect hole = holes.isEmpty() ? new Rect() : holes.get(0);
                canvas.drawRect(0, 0, getWidth(), hole.top, dim);
                canvas.drawRect(0, hole.bottom, getWidth(), getHeight(), dim);
                canvas.drawRect(0, hole.top, hole.left, hole.bottom, dim);
                canvas.drawRect(hole.right, hole.top, getWidth(), hole.bottom, dim);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.layout(0, 0, content.getWidth(), content.getHeight());
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        for (int i = 0; i < page.highLights.size(); i++) {
            View target = page.highLights.get(i);
            Rect rect = new Rect();
            if (target != null) {
                int[] at = new int[2];
                target.getLocationInWindow(at);
                rect.set(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + target.getWidth(), at[1] - origin[1] + target.getHeight());
            }
            holes.add(rect);
            if (page.relativeGuides.get(i) != null) overlay.addView(page.relativeGuides.get(i).getGuideLayout(overlay, rect));
        }
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page.everywhereCancelable) next();
            }
        });
    }

    /** Moves to the next page, or removes the guide after the last. */
    private void next() {
        ViewGroup content = (ViewGroup) overlay.getParent();
        if (++current < builder.guidePages.size() && content != null) {
            showPage(content);
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay == null) return;
        if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
