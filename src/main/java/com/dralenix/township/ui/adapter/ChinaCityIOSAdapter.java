/*
 * Shows a list of ChinaCityResponse entries as one-line name rows and reports a tapped entry to a
 * CityClickListen callback. Each holder the adapter creates gets its own copy of the adapter's
 * listener. bindData stores the entry as the name view's tag, and onViewClicked reads that tag
 * back, so a recycled holder reports the entry it was most recently bound to. destory clears only
 * the adapter's reference; holders already created keep theirs.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.dralenix.township.bean.ChinaCityResponse;

import java.util.List;

public class ChinaCityIOSAdapter extends BaseRVListAdapter<ChinaCityResponse>{

    private CityClickListen cityClickListen;

    public interface CityClickListen{
        void cityClick(ChinaCityResponse chinaCityResponse);
    }

    public ChinaCityIOSAdapter(List<ChinaCityResponse> datas,CityClickListen cityClickListen) {
        super(datas);
        // Asks the base adapter for no bottom view; onAddTopItemCount and onAddBottomItemCount
        // also report zero extra items.
        setNoBottomView(true);
        this.cityClickListen = cityClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_china_city_ios,parent,false);
        ChinaCityIOSHolder chinaCityIOSHolder = new ChinaCityIOSHolder(view,cityClickListen);
        return chinaCityIOSHolder;
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChinaCityIOSHolder chinaCityIOSHolder = (ChinaCityIOSHolder) holder;
        ChinaCityResponse part = getDatas().get(position);
        chinaCityIOSHolder.bindData(part);
    }

    @Override
    public void destory() {
        super.destory();
        cityClickListen = null;
    }

    @Override
    public int getMyItemViewType(int position) {
        // Every row uses the same single layout, so all positions share view type 0.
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

    public static class ChinaCityIOSHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_china_city_ios_name)
        TextView itemChinaCityIosName;

        private CityClickListen cityClickListen;

        public ChinaCityIOSHolder(View itemView, CityClickListen cityClickListen) {
            super(itemView);
            this.cityClickListen = cityClickListen;
            ButterKnife.bind(this,itemView);
        }

        public void bindData(ChinaCityResponse chinaCityResponse){
            // The tag is what onViewClicked later casts back to ChinaCityResponse, so it must be
            // set on every bind.
            itemChinaCityIosName.setTag(chinaCityResponse);
            itemChinaCityIosName.setText(chinaCityResponse.getName());
        }

        @OnClick(R.id.item_china_city_ios_name)
        public void onViewClicked(View view) {
            // A tap that ClickTooQucik judges to follow the previous one too closely is dropped.
            if(ClickTooQucik.isFastClick()){
                return;
            }
            // With no listener, taps are ignored rather than failing.
            if(cityClickListen != null){
                cityClickListen.cityClick((ChinaCityResponse) view.getTag());
            }
        }
    }
}
