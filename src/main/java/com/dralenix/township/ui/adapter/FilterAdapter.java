/*
 * Lists filter choices in a RecyclerView, where each row shows an image, an optional name and a
 * shadow that marks the single selected position. The caller sets the list, the starting selection
 * and the name mode through setters, and onBindViewHolder reads them on every bind. The setters do
 * not notify the RecyclerView, so the caller must refresh it after changing them. A tap first
 * reports the position to the click listener and then moves the selection by redrawing only the
 * old row and the new row.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.dralenix.township.http.bean.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private OnItemClickListener mClickListener;
    private Context mContext;
    /**
     * When true, every row's name is blanked, whatever name the item carries.
     */
    private Boolean mIsArface = false;
    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private List<FilterItem> mFilterDataList = new ArrayList<>();
    /**
     * Adapter position of the highlighted row; the default 0 highlights the first row, and the
     * value is not range-checked.
     */
    private int mSelectPos = 0;

    public FilterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Stores the caller's list reference as given, which must not be null because getItemCount
     * calls size on it.
     */
    public void setFilterDataList(List<FilterItem> filterDataList) {
        this.mFilterDataList = filterDataList;
    }

    public void setSelectPos(int pos) {
        mSelectPos = pos;
    }

    public void isArface(Boolean isArface) {
        mIsArface = isArface;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_fx, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry returns early, which leaves the recycled holder's views showing whatever
        // was bound to them before.
        final FilterItem item = mFilterDataList.get(position);
        if (item == null) {
            return;
        }

        String name = item.getFilterName();
        if (name != null && !mIsArface) {
            holder.item_assetName.setText(name);
        }
        // Clearing on every bind is needed because holders are recycled, and a row could otherwise
        // keep a name from an earlier bind.
        if (mIsArface){
            holder.item_assetName.setText("");
        }

        if (item.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
            int image = item.getImageId();
            // A zero id skips the direct set, but the Glide request below runs either way and
            // replaces whatever the direct set showed.
            if (image != 0) {
                holder.item_assetImage.setImageResource(image);
            }

            GlideApp.with(mContext)
                    .asBitmap()
                    .load(image)
                    .into(holder.item_assetImage);

        } else {
            String imageUrl = item.getImageUrl();
            if (imageUrl != null) {
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .into(holder.item_assetImage);

            }
        }

        // Both branches set visibility and colour, so a recycled holder never carries the
        // highlight over to another row.
        if (mSelectPos == position) {
            holder.item_assetShadow.setVisibility(View.VISIBLE);
            holder.item_assetName.setTextColor(ContextCompat.getColor(mContext, com.allen.library.R.color.white));
        } else {
            holder.item_assetShadow.setVisibility(View.INVISIBLE);
            holder.item_assetName.setTextColor(ContextCompat.getColor(mContext, R.color.ccffffff));
        }

        // The listener captures the position from bind time, and taps report that value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(view, position);
                }
                // Tapping the row that is already selected still notifies the listener but
                // triggers no redraw.
                if (mSelectPos == position) {
                    return;
                }
                // The old row is redrawn before mSelectPos moves, so it rebinds without the
                // shadow; for example, with row 2 selected, tapping row 5 rebinds rows 2 and 5.
                notifyItemChanged(mSelectPos);
                mSelectPos = position;
                notifyItemChanged(mSelectPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private View item_assetShadow;
        private TextView item_assetName;
        private ImageView item_assetImage;

        public ViewHolder(View itemView) {
            super(itemView);

            item_assetShadow = itemView.findViewById(R.id.assetShadow);
            item_assetName = itemView.findViewById(R.id.nameAsset);
            item_assetImage = itemView.findViewById(R.id.imageAsset);
        }
    }
}
