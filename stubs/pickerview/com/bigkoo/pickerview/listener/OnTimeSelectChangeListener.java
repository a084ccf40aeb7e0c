// Stand-in for Android-PickerView: called with the date each time a time wheel moves
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
