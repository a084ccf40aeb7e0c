/*
 * Shows a list of image paths in a RecyclerView, one photo per row, and reports taps by position.
 * ButterKnife binds each holder. bindItem stores the row position and starts the image load, and a
 * click on the photo passes that stored position to the listener.
 */
package com.cyrotor.kdd.ui.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.imageloader.GlideImageLoader;

import java.util.List;

public class FeedInfoPhotoAdapter extends RecyclerView.Adapter<FeedInfoPhotoAdapter.PhotoViewHolder> {

    /**
     * Held by reference. setPhotos replaces it and redraws every row, while the constructor does
     * not notify.
     */
    private List<String> mPhotos;
    private int mType = 0;
    private OnItemClickListener mOnItemClickListener;


    public FeedInfoPhotoAdapter(List<String> photos) {
        mPhotos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_ attributes on the XML root are not applied.
        View view = View.inflate(parent.getContext(), R.layout.publish_photo_recycle_item, null);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.bindItem(mPhotos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }


    public void setPhotos(List<String> mPhotos) {
        this.mPhotos = mPhotos;
        notifyDataSetChanged();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;
        /**
         * Set on each bind, so a click reports the row this holder currently shows.
         */
        private int mPosition;

        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindItem(String imagePath, int position) {
            mPosition = position;
            ViewGroup.LayoutParams layoutParams = mIvPhoto.getLayoutParams();

            Log.e("TGA", "===bindItem===" + imagePath);
            // Each bind creates a new loader instance and loads into the holder's image view.
            new GlideImageLoader().displayImageNormal(mIvPhoto.getContext(), imagePath, mIvPhoto);
        }

        @OnClick(R.id.iv_photo)
        public void onClick(View v) {
            // Only R.id.iv_photo is wired to this method, so it is the only case taken.
            switch (v.getId()) {
                case R.id.iv_photo:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onPhotoClick(mPosition);
                    }
                    break;

            }
        }
    }


    public interface OnItemClickListener {
        //选择图片
        void onPhotoClick(int position);

    }
}
