/*
 * Binds each AddressBean to a BaseQuickAdapter row: its name goes into R.id.textview, and its
 * status flag picks the text color.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.AddressBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.textview, item.getName());
        // Status true selects the first color literal and false selects the second; both strings
        // are parsed again on every bind.
        helper.setTextColor(R.id.textview, item.isStatus() ? Color.parseColor("#F2F50824") : Color.parseColor("#444444"));
    }
}
