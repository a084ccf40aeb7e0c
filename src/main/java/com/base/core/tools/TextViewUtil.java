/*
 * Sets a left or right compound drawable on a TextView without touching the other sides, and
 * colours part of its text.
 */
package com.base.core.tools;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * PS: TextView工具类
 */
public class TextViewUtil {

    /**
     * 文字右边的图片
     */
    public static void setPictureRight(TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        // The array is ordered left, top, right, bottom, so index 2 is replaced and the others are
        // kept.
        Drawable[] ds = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(ds[0], ds[1], drawable, ds[3]);
    }

    /**
     * 文字左边的图片
     */
    public static void setPictureLeft(TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        Drawable[] ds = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, ds[1], ds[2], ds[3]);
    }

    /**
     * 把 start 到 end 的文字设成 colorRes 颜色
     */
    public static void setPartialColor(TextView textView, int start, int end, int colorRes) {
        // Built from the current text, so existing spans are kept and only the new colour span is
        // added.
        SpannableString span = new SpannableString(textView.getText());
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
