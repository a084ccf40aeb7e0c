/*
 * Shows one level of the place picker. Each row is the inflated TextView itself, filled with the
 * name, and a tap hands the ChinaCityResponse to the ICityClick. The caller sets isArea before a
 * refresh to switch between city and district rows. The list has no bottom row, but it keeps the
 * base class's empty view.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.bean.ChinaCityResponse;

import java.util.List;

/**
 * The cities of a province, or with isArea the districts of a city; city rows carry an arrow
 * since a tap goes one level down, district rows end the pick.
 */
public class ChinaCitySecondAdapter extends BaseRVListAdapter<ChinaCityResponse> {
    /**
     * Read at bind time, so a change shows only after a refresh.
     */
    public boolean isArea;
    private ICityClick cityClick;

    public interface ICityClick {
        void cityClick(ChinaCityResponse response);
    }

    public ChinaCitySecondAdapter(List<ChinaCityResponse> datas, ICityClick cityClick) {
        super(datas);
        setNoBottomView(true);
        this.cityClick = cityClick;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_china_city_ios, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChinaCityResponse response = getDatas().get(position);
        // The layout's root is cast to TextView, so item_china_city_ios must be a single TextView.
        TextView name = (TextView) holder.itemView;
        name.setText(response.getName());
        // 0 in the right slot removes an arrow left behind by a recycled city row.
        name.setCompoundDrawablesWithIntrinsicBounds(0, 0, isArea ? 0 : R.mipmap.icon_arrow_right_grayb3, 0);
        // The listener captures this bind's response, so a tap reports the place the row shows.
        name.setOnClickListener(v -> {
            if (cityClick != null) {
                cityClick.cityClick(response);
            }
        });
    }

    @Override
    public void destory() {
        super.destory();
        // Drops the click target along with the base listener; taps after this do nothing.
        cityClick = null;
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }
}
