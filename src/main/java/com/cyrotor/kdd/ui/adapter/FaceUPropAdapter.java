/*
 * Feeds a RecyclerView with one row per FilterItem, each showing a name and a rounded image, and
 * tracks a single selected row. The caller supplies the list with setFilterDataList, the selected
 * index with setSelectPos and the label mode with isArface, and onBindViewHolder reads all three
 * on every bind. A tap reports the row to the listener and then moves the selection by refreshing
 * only the old and new rows. Row 0 never gets the selection highlight, even when it is selected.
 */
package com.cyrotor.kdd.ui.adapter;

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
import com.dralenix.township.ui.adapter.FilterAdapter;
import com.dralenix.township.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FaceUPropAdapter extends RecyclerView.Adapter<FaceUPropAdapter.ViewHolder> {
    private Context mContext;
    /**
     * When true, every row's label is blanked on bind. When false, the item's name is shown if it
     * has one.
     */
    private Boolean mIsArface = false;
    private FilterAdapter.OnItemClickListener mClickListener;
    /**
     * Starts empty so getItemCount is 0 before setFilterDataList. The setter stores the caller's
     * list reference and does not notify, so the caller must refresh the view itself.
     */
    private List<FilterItem> mFilterDataList = new ArrayList<>();
    /**
     * Index of the selected row. A value of 0 also means that no row shows the shadow highlight.
     */
    private int mSelectPos = 0;



    public FaceUPropAdapter(Context context){
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(FilterAdapter.OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setFilterDataList(List<FilterItem> list) {
        mFilterDataList = list;
    }

    /**
     * Only stores the index, so no rows are refreshed here.
     */
    public void setSelectPos(int pos) {
        mSelectPos = pos;
    }

    public void isArface(Boolean isArface){
        mIsArface = isArface;
    }


    @Override
    public FaceUPropAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_u_prop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FaceUPropAdapter.ViewHolder holder, final int position) {

        // A null entry returns early and leaves the recycled row as it was last bound.
        FilterItem item = mFilterDataList.get(position);
        if (item == null) {
            return;
        }
        String name = item.getFilterName();
        // A null name also leaves whatever text the recycled row held before.
        if (name != null && !mIsArface) {
            holder.item_assetName.setText(name);
        }
        if (mIsArface){
            holder.item_assetName.setText("");
        }
        // Built-in items load a drawable resource id and all others load from a URL. An id of 0 or
        // a null URL skips loading.
        if (item.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
            int imageId = item.getImageId();
            if (imageId != 0) {
                // Only row 0 shows the R.mipmap.conform picture, and only while it is selected;
                // every other built-in item with an image shows its own image.
                if (position == 0 && mSelectPos == 0){
                    GlideApp.with(mContext).asBitmap().load(R.mipmap.conform).centerCrop()
                            .transform(new GlideRoundTransform(mContext, 5)).into(holder.item_assetImage);
                }else {
                    GlideApp.with(mContext).asBitmap().load(imageId).centerCrop()
                            .transform(new GlideRoundTransform(mContext, 5)).into(holder.item_assetImage);
                }
            }
        } else {
            String imageUrl = item.getImageUrl();
            if (imageUrl != null) {
                GlideApp.with(mContext).asBitmap().load(imageUrl).centerCrop()
                        .transform(new GlideRoundTransform(mContext, 5)).into(holder.item_assetImage);
            }
        }

        // The shadow and white text mark the selected row, except row 0. With mSelectPos 3, row 3
        // gets the shadow; with mSelectPos 0, no row does.
        if (mSelectPos == position && mSelectPos != 0) {
            holder.item_assetShadow.setVisibility(View.VISIBLE);
            holder.item_assetName.setTextColor(ContextCompat.getColor(mContext, com.allen.library.R.color.white));
        } else {
            holder.item_assetShadow.setVisibility(View.INVISIBLE);
            holder.item_assetName.setTextColor(ContextCompat.getColor(mContext, R.color.ccffffff));
        }

        // The listener fires before the selection check, so tapping the row that is already
        // selected still reports it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, position);
                }
                if (mSelectPos == position){
                    return;
                }
                // The old index is passed before mSelectPos is overwritten, so both rows get
                // rebound. Moving from 2 to 5 redraws rows 2 and 5.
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

    /**
     * Caches the shadow, label and image views, which are looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View item_assetShadow;
        private TextView item_assetName;
        private ImageView item_assetImage;

        public ViewHolder(View itemView) {
            super(itemView);
            item_assetShadow = itemView.findViewById(R.id.assetShadow);
            item_assetName = (TextView) itemView.findViewById(R.id.nameAsset);
            item_assetImage = (ImageView) itemView.findViewById(R.id.imageAsset);
        }
    }
}
