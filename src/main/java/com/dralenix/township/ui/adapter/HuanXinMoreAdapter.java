/*
 * Shows each HuanXinMoreBean as a plain icon cell and passes taps to the listener. The bean list
 * comes in at construction and the input mode comes in through setInputMode. Bind reads both, so
 * the toggle's selected state follows the last mode given once its row is bound again.
 */
package com.dralenix.township.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.township.http.bean.HuanXinMoreBean;

import java.util.List;

/**
 * The row of extra chat actions (voice, album, camera, location, emoji), one icon each.
 */
public class HuanXinMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Id of the voice/keyboard toggle. */
    private static final int ID_VOICE = 84;
    /** The input mode the toggle was last handed; 1 (text) marks it selected. */
    private int inputMode;
    private final List<HuanXinMoreBean> beans;
    private final HuanXinMoreAdapterListen listen;

    public interface HuanXinMoreAdapterListen {
        void itemMoreClick(HuanXinMoreBean huanXinMoreBean);
    }

    public HuanXinMoreAdapter(List<HuanXinMoreBean> beans, HuanXinMoreAdapterListen listen) {
        this.beans = beans;
        this.listen = listen;
    }

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Converts 48 dp to pixels, so at density 2.0 each cell is 96 px tall while its width
        // fills the parent.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HuanXinMoreBean bean = beans.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(bean.getImageId());
        view.setContentDescription(bean.getName());
        // Only the bean whose id equals ID_VOICE can show as selected, and only while inputMode is
        // 1. setInputMode does not rebind by itself, so the change shows on the next bind.
        view.setSelected(bean.getId() == ID_VOICE && inputMode == 1);
        view.setOnClickListener(v -> {
            if (listen != null) {
                listen.itemMoreClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty row instead of failing.
        return beans == null ? 0 : beans.size();
    }
}
