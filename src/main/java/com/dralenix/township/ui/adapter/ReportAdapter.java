/*
 * Shows a list of report reasons, and tapping a row toggles whether its reason is chosen. The
 * constructor keeps the caller's list by reference, and each row click writes the new checked flag
 * into the matching ReportReponse. The caller therefore reads the choices back from the same
 * objects, and binding reads that flag to draw the mark.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.ReportReponse;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {
    List<ReportReponse> mReportItemList = null;

    public ReportAdapter(List<ReportReponse> itemList) {
        mReportItemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.item_rv_report, viewGroup,
                false);
        return new ReportAdapter.ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ReportAdapter.ReportViewHolder) {
            ((ReportAdapter.ReportViewHolder)viewHolder).bindData(mReportItemList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return mReportItemList == null ? 0 : mReportItemList.size();
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_report_content)
        TextView mTvReportContent;
        @BindView(R.id.cb_check_report)
        TextView mCbCheckReport;
        @BindView(R.id.item_view)
        LinearLayout mItemView;

        public ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the stored checked state on bind, so a recycled view does not keep the previous
         * row's mark.
         */
        public void bindData(ReportReponse appMsg) {
            mTvReportContent.setText(appMsg.getReportInfo());
            // The disabled state leaves the mark display-only; only the row container's listener
            // toggles it.
            mCbCheckReport.setEnabled(false);
            mCbCheckReport.setSelected(appMsg.isChecked());
            // A new listener that captures this row's item is installed on each bind, so a
            // recycled container never toggles the item it showed before. Each tap flips the flag,
            // for example false becomes true, and shows the new value on the mark.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (appMsg.isChecked()) {
                        mCbCheckReport.setSelected(false);
                        appMsg.setChecked(false);
                    } else {
                        mCbCheckReport.setSelected(true);
                        appMsg.setChecked(true);
                    }
                }
            });

        }
    }

}
