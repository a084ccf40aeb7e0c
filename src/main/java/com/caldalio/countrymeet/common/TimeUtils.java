/*
 * Static helpers that turn millisecond timestamps, date strings and durations into display text.
 * The timeStamp2* methods format an epoch-millisecond Long with a new SimpleDateFormat per call,
 * in the default time zone. getTimeString and getTimeAgo produce relative labels, the first by way
 * of getTimeDiff. secToTime, the formatUs* methods and formatMsToString render durations as clock
 * strings. Only constant fields are shared between calls.
 */
package com.caldalio.countrymeet.common;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint({"SimpleDateFormat"}) public class TimeUtils {


    /**
     * 根据时间戳获取当前时间
     * 不带年份
     * 精确到分钟
     */
    public static String timeStamp2Date(Long time) {

        // The Long goes through DateFormat.format(Object), which accepts any Number as epoch
        // milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        String date = format.format(time);
        return date;

    }


    // Hour and minute only, on a 24-hour clock.
    public static String timeStamp2DateHour(Long time) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String date = format.format(time);
        return date;

    }


    // Day of month only, zero-padded to two digits.
    public static String timeStamp2Day(Long time) {

        SimpleDateFormat format = new SimpleDateFormat("dd");
        String date = format.format(time);
        return date;

    }

    // Month number only, zero-padded to two digits.
    public static String timeStamp2MM(Long time) {

        SimpleDateFormat format = new SimpleDateFormat("MM");
        String date = format.format(time);
        return date;

    }

    /**
     * 根据时间戳获取当前时间
     * 带年份
     * 精确到分钟
     */
    public static String timeStamp2Persion(Long time) {
        // Month number followed by 月, then the four-digit year and the time.
        SimpleDateFormat format = new SimpleDateFormat("MM月 yyyy HH:mm");
        String date = format.format(time);
        return date;

    }

    public static String timeStamp2yyyy(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String date = format.format(time);
        return date;

    }

    public static String timeStamp2YY(Long time) {
        // Despite the name, this yields the month first and then the four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("MM-yyyy");
        String date = format.format(time);
        return date;

    }
    // Date only, with no time part.
    public static String timeStamp2Birth(Long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(time);
        return date;

    }

    // Picks the largest non-zero unit from getTimeDiff: days, else hours, else minutes, else 刚刚
    // when only leftover milliseconds remain. If every slot is zero, as after a parse failure, the
    // original dateTime string is returned unchanged.
    public static String getTimeString(String dateTime) {
        String timeDiffStr = null;
        long[] timeDiff = getTimeDiff(dateTime);
        if (timeDiff[0] != 0) {
            timeDiffStr = timeDiff[0] + "天前";
        } else if (timeDiff[1] != 0) {
            timeDiffStr = timeDiff[1] + "小时前";
        } else if (timeDiff[2] != 0) {
            timeDiffStr = timeDiff[2] + "分钟前";
        } else {
            if (timeDiff[3] != 0) {
                timeDiffStr = "刚刚";
            }
        }
        if(TextUtils.isEmpty(timeDiffStr)){
            timeDiffStr = dateTime;
        }
        Log.e("TAG", "timeDiffStr   ==== " + timeDiffStr + "====time===" + dateTime);
        return timeDiffStr;
    }

    /**
     * 获得时间差（天、小时、分钟、剩余毫秒）
     */
    public static long[] getTimeDiff(String dateTime) {
        // Slot 0 holds days, 1 hours within the day, 2 minutes within the hour, and 3 leftover
        // milliseconds. All four stay 0 if parsing fails.
        long[] timeArr = new long[4];
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            Date curDate = new Date();
            date = dateFormat.parse(dateTime);
            long diff;
            long day = 0;
            diff = curDate.getTime() - date.getTime();
            // Each unit subtracts the larger ones already taken. A diff of 90,061,500 ms gives 1
            // day, 1 hour, 1 minute and 1,500 ms.
            day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long millis = diff - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000;
            if (diff < 1000) {
                timeArr[3] = 20;
            }
            timeArr[0] = day;
            timeArr[1] = hour;
            timeArr[2] = min;
            timeArr[3] = millis;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeArr;
    }


    // Uses the same pattern that getTimeDiff parses, so the result can be passed back into
    // getTimeString.
    public static String getCurrentFormatTime() {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date date = new java.util.Date();
        String res = dataFormat.format(date);
        return res;
    }


    /**
     * 毫秒转时间
     */
    private static final int SECOND_MILLIS = 1000;

    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;

    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;

    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;


    // time is in seconds. Under an hour the result is mm:ss. For 3725 s, minute becomes 62, so the
    // hour branch yields 01:02:05. From 100 hours upward the result is capped at 99:59:59.
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    // Pads 0 to 9 with a leading zero; negatives and values of 10 or more print as they are, so 7
    // gives 07 and 123 gives 123.
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    /**
     * us format1
     */
    private static final double TIMEBASE = 1000000;

    // 返回值结果:00:09.8; 01:09.8; 01:01:09.8;
    public static String formatUsToString1(long us) {
        //us/1000000 //s
        //us/1000000/60 //min=(s/60)
        //us/1000000%60 //s=(s%60)
        double ms = us / TIMEBASE;
        // us is microseconds. Dividing by TIMEBASE gives fractional seconds, which are truncated
        // here for the hour and minute fields.
        int seconds = (int) ms;

        int hh = seconds / 3600;
        int mm = (seconds % 3600) / 60;
        // Seconds keep their fraction and print as %04.1f. For 69.8 s, ss is 9.8, shown as 09.8,
        // and the result is 01:09.8.
        double ss = (ms % 60);

        String str = "";

        if (hh > 0) {
            str = String.format("%02d:%02d:%04.1f", new Object[]{Integer.valueOf(hh),
                    Integer.valueOf(mm), Double.valueOf(ss)});
        } else {
            str = String.format("%02d:%04.1f", new Object[]{Integer.valueOf(mm), Double.valueOf(ss)});
        }

        return str;
    }


    /** us format2 */

    // 返回值结果:00:09; 01:09; 01:01:09;
    public static String formatUsToString2(long us) {
        // Adding 0.5 before truncating rounds to the nearest whole second: 9,600,000 us becomes 10
        // s and prints 00:10.
        double ms = us / TIMEBASE + 0.5;
        int seconds = (int) ms;

        int hh = seconds / 3600;
        int mm = (seconds % 3600) / 60;
        int ss = (seconds % 60);

        // Zero is returned early; other inputs under 0.5 s also round to 0 and print 00:00 through
        // the normal branch.
        if (us == 0) {
            return "00:00";
        } else {
            if (hh > 0) {
                return String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(hh),
                        Integer.valueOf(mm), Integer.valueOf(ss)});
            } else {
                return String.format("%02d:%02d", new Object[]{Integer.valueOf(mm), Integer.valueOf(ss)});
            }
        }
    }


    /** us format3 */

    // 返回值结果: 9.8; 19.8; 01:09.8; 01:01:09.8;
    public static String formatUsToString3(long us) {
        double ms = us / TIMEBASE;
        int seconds = (int) ms;

        int hh = seconds / 3600;
        int mm = (seconds % 3600) / 60;
        double ss = (ms % 60);

        String str = "";

        if (hh > 0) {
            str = String.format("%02d:%02d:%04.1f", new Object[]{Integer.valueOf(hh),
                    Integer.valueOf(mm), Double.valueOf(ss)});
        } else if (mm > 0) {
            str = String.format("%02d:%04.1f", new Object[]{Integer.valueOf(mm), Double.valueOf(ss)});
        } else {
            // With no hours or minutes, widths 4 and 3 fit two or one integer digits, so no
            // leading zero is added, unlike the %04.1f used when minutes are present.
            if (ss > 9) {
                str = String.format("%4.1f", new Object[]{Double.valueOf(ss)});
            } else {
                str = String.format("%3.1f", new Object[]{Double.valueOf(ss)});
            }
        }

        return str;
    }


    /**
     * formatMsToString 毫秒转时间 视频录制时间.
     */

    public static String formatMsToString(long ms) {
        // Zero, negative values and durations of a full day or more all give 00:00. The upper
        // bound also keeps the int cast below within range.
        if (ms <= 0 || ms >= 24 * 60 * 60 * 1000) {
            return "00:00";
        } else {
            int totalSeconds = (int) ms / 1000;
            int seconds = totalSeconds % 60;
            int minutes = totalSeconds / 60 % 60;
            int hours = totalSeconds / 3600;

            StringBuilder stringBuilder = new StringBuilder();
            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
            // Hours are not zero-padded: 3,725,000 ms gives 1:02:05, while 125,000 ms gives 02:05.
            if (hours > 0) {
                return formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                        .toString();
            } else {
                return formatter.format("%02d:%02d", minutes, seconds).toString();
            }
        }
    }

    /**
     * 获取当前线程运行了多少毫秒
     */
    public static long getCurrentTimeMS(){

        // Counts CPU time the calling thread has spent running, not wall-clock time, so it does
        // not advance while the thread sleeps or waits.
        return SystemClock.currentThreadTimeMillis();
    }


    public static String getCurrentTime(){
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The zone is fixed at GMT+08 whatever the device setting, and the output is a compact
        // string with no separators.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return dateFormat.format(date);
    }


    /** 将时间戳转为时间差（小时前、分钟前） */
    public static String getTimeAgo(long time) {

        // 记录判断当前时间的毫秒数
        long nowTime = System.currentTimeMillis();
        // For example, 1,700,000,000 is taken as seconds and becomes 1,700,000,000,000.
        if(time<1000000000000L){
            // 防止传入单位为秒的时间戳
            time *= 1000;
        }
        // 防止传入还未到来的时间
        if(time > nowTime || time < 0){
            // A negative seconds value stays negative after scaling, so it also ends up here.
            return "未知时间";
        }
        // 计算时间差
        long diff = nowTime - time;
        // Under 1 minute gives 刚刚; under 2 minutes, a fixed 1分钟前; under 50 minutes, whole minutes
        // (125 s gives 2分钟前). From 50 to 90 minutes gives a fixed 1小时前; under a day, whole hours
        // (150 minutes gives 2小时前); anything older shows the month and day.
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        else if (diff < 120 * 1000l) {
            return "1分钟前";
        }
        else if (diff < 50 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        else if (diff < 90 * 60 * 1000L) {
            return "1小时前";
        }
        else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }  else {
            // The year is dropped, so an item from an earlier year shows only its month and day.
            return new SimpleDateFormat("MM-dd").format(time);
        }
    }

}
