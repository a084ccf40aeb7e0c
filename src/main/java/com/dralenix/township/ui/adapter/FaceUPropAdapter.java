/*
 * Shows a row of filter or prop items, each as an image with a name, and keeps one selected
 * position that gets a shadow and white text. Built-in items load a drawable resource id and the
 * others load an image URL, all through Glide with CenterCrop and GlideRoundTransform. A tap first
 * reports the position to the listener, then moves the selection and rebinds only the old and new
 * rows. Position 0 is handled apart: it never gets the shadow and, while selected, shows a fixed
 * icon instead of its own image.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.FilterItem;
import com.dralenix.township.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FaceUPropAdapter extends RecyclerView.Adapter<FaceUPropAdapter.ViewHolder> {
    private List<FilterItem> mFilterDataList = new ArrayList<>();
    private FilterAdapter.OnItemClickListener mClickListener;
    /**
     * Starts at 0, the special first row.
     */
    private int mSelectPos = 0;
    /**
     * When true, names are cleared on every row.
     */
    private Boolean mIsArface = false;
    private Context mContext;
    public FaceUPropAdapter(Context context) {
        super();
        mContext = context;
    }

    public void setOnItemClickListener(FilterAdapter.OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Neither this setter nor setSelectPos notifies the adapter, so the caller must refresh the
     * list after calling them.
     */
    public void setFilterDataList(List<FilterItem> filterDataList) {
        this.mFilterDataList = filterDataList;
    }

    public void setSelectPos(int mSelectPos) {
        this.mSelectPos = mSelectPos;
    }

    public void isArface(Boolean isArface) {
        this.mIsArface = isArface;
    }

    @Override
    public FaceUPropAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_u_prop, parent, false);

        return new FaceUPropAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(FaceUPropAdapter.ViewHolder holder, final int position) {
        FilterItem filterItem = mFilterDataList.get(position);
        if (filterItem == null) {
            return;
        }
        String filterName = filterItem.getFilterName();
        if (null != filterName && !mIsArface) {
            holder.item_assetName.setText(filterName);
        }
        if (mIsArface) {
            holder.item_assetName.setText("");
        }
        // A built-in item with image id 0 gets no image load.
        if (filterItem.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
            int res = filterItem.getImageId();
            if (res != 0){
                // Only row 0 shows the fixed icon, and only while it is selected; every other
                // built-in item with an image shows its own image.
                if (position == 0 && mSelectPos == 0){
                    Glide.with(mContext).asBitmap().load(R.mipmap.yes).transform(new CenterCrop(), new GlideRoundTransform(mContext, 5)).into(holder.item_assetImage);
                }else{
                    Glide.with(mContext).asBitmap().load(res).transform(new CenterCrop(), new GlideRoundTransform(mContext, 5)).into(holder.item_assetImage);
                }
            }
        } else {
            String imageUrl = filterItem.getImageUrl();
            // A null URL skips the load.
            if (null != imageUrl) {
                Glide.with(mContext).asBitmap().load(imageUrl).transform(new CenterCrop(), new GlideRoundTransform(mContext, 5)).into(holder.item_assetImage);
            }
        }
        // The shadow and white text appear only on the selected row and never on row 0, so picking
        // row 0 shows just the fixed icon.
        if (mSelectPos == position && mSelectPos != 0) {
            holder.item_assetShadow.setVisibility(View.VISIBLE);
            holder.item_assetName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            holder.item_assetShadow.setVisibility(View.INVISIBLE);
            holder.item_assetName.setTextColor(ContextCompat.getColor(mContext,R.color.ccffffff));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears every tap, even on the already selected row, before the
                // selection check returns.
                if (null != mClickListener) {
                    mClickListener.onItemClick(v, position);
                }
                if (mSelectPos == position) {
                    return;
                }
                // Only the previous and new rows rebind: a move from 3 to 1 notifies row 3, then
                // row 1, and both bind against the new mSelectPos.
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
     * Holds the shadow, image and name views, found once per inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View item_assetShadow;
        private ImageView item_assetImage;
        private TextView item_assetName;

        public ViewHolder(View itemView) {
            super(itemView);
            item_assetShadow = itemView.findViewById(R.id.assetShadow);
            item_assetName = (TextView) itemView.findViewById(R.id.nameAsset);
            item_assetImage = (ImageView) itemView.findViewById(R.id.imageAsset);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
