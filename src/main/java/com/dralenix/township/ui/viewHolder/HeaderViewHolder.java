/*
 * Shows a section header with a title and an optional select-all label. The constructor finds the
 * title by an id passed in and the label by a fixed id. render sets the label from clickType,
 * mLimitMediaCount and the check state, and onClick installs the label's tap handler for one
 * section.
 */
package com.dralenix.township.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.OnItemClick;

/**
 * 文件头数据
 */

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView titleText = null;
    private TextView select_all;
    private int clickType = 0;
    private int mLimitMediaCount = 0;//图片可上传默认张数(可以使用剩余下上传的张数)

    /**
     * headtitle is the id of the title TextView inside itemView, while the label always uses
     * meida_head_selectAll.
     */
    public HeaderViewHolder(View itemView, int headtitle, int clickType, int mLimitMediaCount) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(headtitle);
        select_all = (TextView) itemView.findViewById(R.id.meida_head_selectAll);
        this.clickType = clickType;
        this.mLimitMediaCount = mLimitMediaCount;
    }

    public void render(String title, boolean ischeck) {
        titleText.setText(title);
        if (clickType == 1) {
            // Any count of 0 or more blanks the label. Only a negative count shows the toggle,
            // where ischeck true gives the cancel text.
            if (mLimitMediaCount >= 0) {//该目录下总共可选择图片张数已经上传到该目录张数
                select_all.setText("");
            } else {
                String checkAll = MyApplication.getContext().getResources().getString(R.string.checkAll);
                String cancelCheckAll = MyApplication.getContext().getResources().getString(R.string.cancelCheckAll);
                //全选
                select_all.setText(ischeck ? cancelCheckAll : checkAll);
            }
        } else if (clickType == 0) {
            // Any clickType other than 0 or 1 leaves the label text as it was before.
            select_all.setText("");
        }
    }

    /**
     * Each call replaces the label's listener, so the latest section wins, and onItemClick must
     * not be null once the label is tapped.
     */
    public void onClick(final int section, final OnItemClick onItemClick) {
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.OnHeadClick(itemView, section);
            }
        });
    }
}
