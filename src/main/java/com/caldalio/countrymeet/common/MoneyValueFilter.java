/*
 * Restricts input to unsigned decimal numbers with at most `digits` places after the point (2 by
 * default). First DigitsKeyListener drops disallowed characters. A leading "." becomes "0.", and
 * any insert after an existing point that would pass the limit is rejected by returning "".
 */
package com.caldalio.countrymeet.common;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 说明：金额输入过滤，限制小数位数
 */
public class MoneyValueFilter extends DigitsKeyListener {
    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A non-null result from super means some characters were removed; the rest of the method
        // checks that result instead of the raw input.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        // An empty insert, such as a deletion or one that super filtered out completely, is
        // returned unchanged.
        if (len == 0) {
            return source;
        }
        // 首位输入小数点时补 0
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        // 已有小数点时，小数位数不超过 digits
        int dotPos = dest.toString().indexOf('.');
        if (dotPos >= 0 && dstart > dotPos) {
            // Decimals left after replacing dstart..dend. With dest "12.34", digits 2 and "5"
            // typed at the end: 5 - 2 - 1 - 0 = 2, and 2 + 1 > 2, so it is rejected. Edits before
            // the point are not limited.
            int decimals = dest.length() - dotPos - 1 - (dend - dstart);
            if (decimals + len > digits) {
                return "";
            }
        }
        return new StringBuilder(source).subSequence(start, end);
    }
}
