/*
 * Shows each AddressBean's name in one text view, coloured #F2F50824 when isStatus is true and
 * #444444 otherwise.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.AddressBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.textview, item.getName());
        // Color.parseColor reads the eight-digit form as alpha first, so the selected colour is
        // slightly translucent.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#F2F50824" : "#444444"));
    }

}
