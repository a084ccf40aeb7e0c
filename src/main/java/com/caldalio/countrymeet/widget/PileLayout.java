/*
 * Shows a row of round avatars that overlap. setUrls rebuilds one image view per URL and pulls
 * each one after the first left over its neighbour with a negative margin. getChildDrawingOrder
 * decides which side of each overlap is drawn on top, so setRightToLeft only needs a redraw, not a
 * rebuild.
 */
package com.caldalio.countrymeet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldalio.countrymeet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：重叠排列的头像（点赞人头像）
 */
public class PileLayout extends LinearLayout {
    private List<String> mUrls = new ArrayList<>();
    private boolean mRightToLeft;
    private final int mItemSize;
    private final int mOverlap;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setChildrenDrawingOrderEnabled(true);
        float density = getResources().getDisplayMetrics().density;
        // Sizes come from dp: at density 2 each avatar is 40 px and overlaps the one before it by
        // 12 px, so three avatars span 40*3 - 12*2 = 96 px.
        mItemSize = (int) (20 * density);
        mOverlap = (int) (6 * density);
    }

    public boolean isRightToLeft() {
        return mRightToLeft;
    }

    /**
     * 为 true 时左边的头像压在右边的上面
     */
    public void setRightToLeft(boolean rightToLeft) {
        mRightToLeft = rightToLeft;
        invalidate();
    }

    public List<String> getUrls() {
        return mUrls;
    }

    public void setUrls(List<String> urls) {
        // The given list itself is kept and returned by getUrls; null becomes an empty list and
        // leaves no avatars.
        mUrls = urls == null ? new ArrayList<>() : urls;
        removeAllViews();
        for (int i = 0; i < mUrls.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params = new LayoutParams(mItemSize, mItemSize);
            if (i > 0) {
                // Only avatars after the first get the negative margin, so the first one starts
                // flush with the layout's left edge.
                params.leftMargin = -mOverlap;
            }
            addView(imageView, params);
            Glide.with(getContext()).load(mUrls.get(i))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.mipmap.icon_circle_head_default)
                    .into(imageView);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Children drawn later land on top. Reversed, three avatars draw in the order 2, 1, 0, so
        // the leftmost is drawn last and covers its right neighbour.
        return mRightToLeft ? childCount - 1 - drawingPosition : drawingPosition;
    }
}
