/*
 * Runs a 120-second SMS code countdown on a TextView. The view is disabled and grayed, and an Rx
 * interval ticks once a second on the main thread, writing the remaining seconds as text. On
 * completion the view is re-enabled and shows the retry text. The static custDownOver flag and the
 * static mDisposable subscription are shared by every caller, so stopcountDown acts on the
 * countdown started most recently.
 */
package com.dralenix.township.utils;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SMSCodeUtil {

    /**
     * Is false while a countdown runs, and is set back to true on completion or on stop.
     */
    public static boolean custDownOver = true;
    private static Disposable mDisposable;


    /**
     * 停止验证码倒计时
     */
    public static void stopcountDown() {
        // Only the flag is reset here. Disposing doesn't trigger doOnComplete, so the TextView
        // stays disabled and keeps its last countdown text.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            custDownOver = true;
        }
    }

    /**
     * 验证码倒计时
     */
    public static void countDownTimer(View countdownTv) {
        // A view that isn't a TextView is ignored, and no countdown starts.
        if (countdownTv instanceof TextView) {
            countdownForTextView((TextView) countdownTv);
        }
    }

    public static void countDownTimer(View countdownTv, int startBgColor, int startTextColor, int endBgColor, int endTextColor) {
        if (countdownTv instanceof TextView) {
            countdownForTextView((TextView) countdownTv, startBgColor, startTextColor, endBgColor, endTextColor);
        }
    }

    /**
     * textview 的文本显示倒计时
     */
    private static void countdownForTextView(final TextView tv) {
        tv.setEnabled(false);
        custDownOver = false;
        tv.setTextColor(MyApplication.getColorByResId(R.color.gray_99));//gray_99
        tv.setBackgroundResource(R.drawable.bg_grayf0_radius_30);
        // intervalRange(0, 121, 0, 1, SECONDS) emits 0 through 120, the first one at once, so the
        // text goes from 120s down to 1s. The final value 120 gives 0 and is skipped, and
        // completion follows it.
        mDisposable = Flowable.intervalRange(0, 121, 0,
                1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        if (120L - along > 0) {
                            String time = 120L - along + "s";
                            SpannableString ss = new SpannableString(time);
                            tv.setText(ss);
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tv.setTextColor(MyApplication.getColorByResId(com.allen.library.R.color.white));
                        tv.setBackgroundResource(R.drawable.bg_main_color_radius_30);
                        tv.setEnabled(true);
                        custDownOver = true;
                        tv.setText(MyApplication.getStringByResId(R.string.sms_countdown_again));
                    }
                })
                .subscribe();
    }

    /**
     * byStart and tcStart only decide whether the fixed gray background and text color are
     * applied, which happens when they are positive. byEnd is used as a drawable resource id and
     * tcEnd as a color resource id. A zero or negative value leaves that attribute unchanged, so
     * byStart 1 with byEnd 0 keeps the gray background after the countdown ends.
     */
    private static void countdownForTextView(final TextView tv, int byStart, int tcStart, int byEnd, int tcEnd) {
        tv.setEnabled(false);
        custDownOver = false;
        if (tcStart > 0) {
            tv.setTextColor(MyApplication.getColorByResId(R.color.gray_99));//gray_99
        }
        if (byStart > 0) {
            tv.setBackgroundResource(R.drawable.bg_grayf0_radius_30);
        }
        mDisposable = Flowable.intervalRange(0, 121, 0,
                1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        if (120L - along > 0) {
                            String time = 120L - along + "s";
                            SpannableString ss = new SpannableString(time);
                            tv.setText(ss);
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (tcEnd > 0) {
                            tv.setTextColor(MyApplication.getColorByResId(tcEnd));
                        }
                        if (byEnd > 0) {

                            tv.setBackgroundResource(byEnd);
                        }
                        custDownOver = true;
                        tv.setEnabled(true);
                        tv.setText(MyApplication.getStringByResId(R.string.sms_countdown_again));
                    }
                })
                .subscribe();
    }

}
