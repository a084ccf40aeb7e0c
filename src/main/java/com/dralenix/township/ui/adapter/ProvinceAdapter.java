/*
 * Binds each AddressBean to a list row, putting its name into the row's text view and choosing the
 * text colour from the bean's status flag.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.AddressBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public ProvinceAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.textview,item.getName());
        // A true status picks the first colour and false the dark grey; parseColor reads an
        // eight-digit value as alpha then RGB.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus()? "#F2F50824":"#444444"));
    }
}
