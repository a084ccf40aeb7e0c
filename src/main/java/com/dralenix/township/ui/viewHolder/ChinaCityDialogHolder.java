/*
 * A RecyclerView row for a city picker that shows one ChinaCityResponse name, marks it as selected
 * with the primary color and a visible arrow, and reports clicks with the item, its level and its
 * position. bindData stores these three values as tags on the row layout and the click handler
 * reads them back, so the listener gets whatever the row last displayed.
 */
package com.dralenix.township.ui.viewHolder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.bean.ChinaCityResponse;

/**
 * Package com.dralenix.township.ui.viewHolder
 * FileName ChinaCityDialogHolder
 */
public class ChinaCityDialogHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, in which case clicks are ignored.
     */
    private ChinaCityDialogItemClickListen chinaCityDialogItemClickListen;

    public interface ChinaCityDialogItemClickListen {
        void clickListen(ChinaCityResponse cityResponse, int level, int pos);
    }

    @BindView(R.id.item_china_city_dialog_name)
    TextView itemChinaCityDialogName;
    @BindView(R.id.item_china_city_dialog_arrow)
    ImageView itemChinaCityDialogArrow;
    @BindView(R.id.item_china_city_dialog_lay)
    LinearLayout itemChinaCityDialogLay;
    /**
     * Fixed for the holder's lifetime at construction and sent with every click, unlike the item
     * and position, which change on each bind.
     */
    private int level;

    public ChinaCityDialogHolder(View itemView, int level, ChinaCityDialogItemClickListen chinaCityDialogItemClickListen) {
        super(itemView);
        // Fills the @BindView fields and hooks up onViewClicked; it must run before bindData
        // touches those fields.
        ButterKnife.bind(this, itemView);
        this.level = level;
        this.chinaCityDialogItemClickListen = chinaCityDialogItemClickListen;
    }

    public void bindData(ChinaCityResponse cityResponse, boolean isSelected, int pos) {
        // Tags are keyed by resource id, so the three values do not overwrite each other on the
        // same view.
        itemChinaCityDialogLay.setTag(R.id.tag_id1, cityResponse);
        itemChinaCityDialogLay.setTag(R.id.tag_id2, level);
        itemChinaCityDialogLay.setTag(R.id.tag_id3, pos);
        itemChinaCityDialogName.setText(cityResponse.getName());
        if (isSelected) {
            itemChinaCityDialogName.setTextColor(MyApplication.getColorByResId(R.color.colorPrimary));
            itemChinaCityDialogArrow.setVisibility(View.VISIBLE);
        } else {
            itemChinaCityDialogName.setTextColor(MyApplication.getColorByResId(R.color.black_33));
            itemChinaCityDialogArrow.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.item_china_city_dialog_lay)
    public void onViewClicked(View view) {
        if (chinaCityDialogItemClickListen != null) {
            // The int casts unbox the stored Integer tags, so a click before any bindData call
            // would fail on a null tag.
            chinaCityDialogItemClickListen.clickListen((ChinaCityResponse) view.getTag(R.id.tag_id1), (int) view.getTag(R.id.tag_id2), (int) view.getTag(R.id.tag_id3));
        }
    }
}
