/*
 * Builds SpannableStringBuilders with foreground colour and absolute size spans. highlight
 * resolves a colour resource through the application context, while TxtSpannable takes colour
 * values directly and splits the text at its first line break.
 */
package com.dralenix.township.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.dralenix.township.application.MyApplication;

/**
 * Coloured and sized text pieces.
 */
public class TxtSpannableUtil {

    /** The text with [start, end) in the colour resource; a textSize (sp) above 0 sizes it too. */
    public static SpannableStringBuilder highlight(String text, int colorRes, int start, int end, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // An out-of-range or empty range returns the text unstyled, so setSpan never receives
        // bounds outside the text.
        if (start < 0 || end > text.length() || start >= end) {
            return builder;
        }
        int color = ContextCompat.getColor(MyApplication.getContext(), colorRes);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            // The true flag gives the size in density-independent pixels, scaled by screen
            // density.
            builder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Two lines "first\nsecond": the first in firstColor and firstSize (sp), the rest in
     * secondColor and secondSize.
     */
    public static SpannableStringBuilder TxtSpannable(int firstColor, int secondColor, int firstSize, int secondSize, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Only the first line break splits the text, so "a\nb\nc" styles "a" first and then
        // "\nb\nc".
        int split = text.indexOf('\n');
        if (split < 0) {
            split = text.length();
        }
        // The first style covers [0, split), which is the whole text when there is no break.
        builder.setSpan(new ForegroundColorSpan(firstColor), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(firstSize, true), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (split < text.length()) {
            // The second part starts at the break character itself, so the newline takes the
            // second style.
            builder.setSpan(new ForegroundColorSpan(secondColor), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(secondSize, true), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
