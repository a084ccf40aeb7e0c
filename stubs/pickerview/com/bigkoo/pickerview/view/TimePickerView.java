// Stand-in for Android-PickerView: year/month/day/hour/minute/second wheels within a date range
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = options.endDate != null ? options.endDate : new Calendar.Builder().setDate(2100, 11, 31).build();
        wheels = initWheels("year", "month", "day", "hour", "min", "second");
        Calendar now = clamp(Calendar.getInstance());
        fill(0, range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        // All twelve months, and every day of the month, stay listed even in the first and last
        // years of the range. A pick outside the range is only pulled back to start or end by
        // getTime, unlike the library's wheels, which list only the months and days inside the
        // range.
        fill(1, range(1, 12));
        fill(3, range(0, 23));
        fill(4, range(0, 59));
        fill(5, range(0, 59));
        set(0, now.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        set(1, now.get(Calendar.MONTH));
        fillDays();
        set(2, now.get(Calendar.DAY_OF_MONTH) - 1);
        set(3, now.get(Calendar.HOUR_OF_DAY));
        set(4, now.get(Calendar.MINUTE));
        set(5, now.get(Calendar.SECOND));
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) continue;
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            final int which = i;
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (which < 2) fillDays();
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                    }
                }
            });
        }
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.valueOf(i));
        return list;
    }

    private void fill(int i, List<String> items) {
        if (wheels[i] != null) wheels[i].setItems(items);
    }

    private void set(int i, int index) {
        if (wheels[i] != null) wheels[i].setCurrentItem(index);
    }

    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(start.get(Calendar.YEAR) + index(wheels[0]), index(wheels[1]), 1);
        fill(2, range(1, month.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private Calendar clamp(Calendar calendar) {
        if (calendar.before(start)) return (Calendar) start.clone();
        if (calendar.after(end)) return (Calendar) end.clone();
        return calendar;
    }

    /** The wheels' date, kept inside the range; hidden wheels count as their first value. */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIELDS[0], start.get(Calendar.YEAR) + index(wheels[0]));
        calendar.set(FIELDS[1], index(wheels[1]));
        calendar.set(FIELDS[2], index(wheels[2]) + 1);
        for (int i = 3; i < FIELDS.length; i++) calendar.set(FIELDS[i], index(wheels[i]));
        return clamp(calendar).getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
