// Stand-in for Android-PickerView: up to three linked wheels (e.g. province, city, county); picking in one refills the next
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initWheels("options1", "options2", "options3");
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheels[0] == null) return;
        if (wheels[1] != null) wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (wheels[2] != null) wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        wheels[0].setItems(options1Items);
        wheels[0].setCurrentItem(mPickerOptions.option1);
        refill(1);
        if (wheels[1] != null) wheels[1].setCurrentItem(mPickerOptions.option2);
        refill(2);
        if (wheels[2] != null) wheels[2].setCurrentItem(mPickerOptions.option3);
        wheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refill(1);
            }
        });
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refill(2);
                }
            });
        }
    }

    /** Fills wheel `level` from the selection above it, then the wheels below. */
    private void refill(int level) {
        WheelView wheel = wheels[level];
        if (wheel == null) return;
        int i1 = index(wheels[0]);
        List<?> items = null;
        if (level == 1 && options2Items != null && i1 < options2Items.size()) {
            items = options2Items.get(i1);
        } else if (level == 2 && options3Items != null && i1 < options3Items.size()) {
            int i2 = index(wheels[1]);
            List<List<T>> cities = options3Items.get(i1);
            items = cities != null && i2 < cities.size() ? cities.get(i2) : null;
        }
        if (mPickerOptions.isRestoreItem) wheel.setCurrentItem(0);
        wheel.setItems(items);
        if (level == 1) refill(2);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index(wheels[0]), index(wheels[1]), index(wheels[2]), clickView);
        }
    }
}
