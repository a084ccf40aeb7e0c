/*
 * Supplies a flow layout with one tag view per string in the list, each inflated from the
 * house-tag item layout with its text set to that string.
 */
package com.caldalio.countrymeet.ui.samecity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class EvaluateTagAdapter extends TagAdapter<String> {
    public EvaluateTagAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String houseTag) {
        // With a null root the inflated view drops the layout parameters declared on its root
        // element.
        View  view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_tag, null);
        TextView textView = (TextView) view.findViewById(R.id.txt_tag);
        textView.setText(houseTag);
        return view;
    }
}
