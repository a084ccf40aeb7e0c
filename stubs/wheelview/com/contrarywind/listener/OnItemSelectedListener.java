// Stand-in for WheelView (contrarywind): called with the index the wheel settles on
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
