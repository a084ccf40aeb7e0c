/*
 * Shows photo paths in a RecyclerView with rounded corners and reports taps by the row's position.
 * ButterKnife binds each holder. bindItem records the position and also checks the size of the
 * whole list, so a row's layout depends on the list and not only on its own path.
 */
package com.cyrotor.kdd.ui.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.core.tools.DisplayUtils;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.imageloader.GlideImageLoader;

import java.util.List;

public class FeedPhotoAdapter extends RecyclerView.Adapter<FeedPhotoAdapter.PhotoViewHolder> {

    private List<String> mPhotos;
    private int mType = 0;
    private OnItemClickListener mOnItemClickListener;

    /**
     * getmPhotos and setmPhotos expose the list directly. Unlike setPhotos, setmPhotos does not
     * notify, so the view keeps showing old rows until a refresh.
     */
    public List<String> getmPhotos() {
        return mPhotos;
    }

    public void setmPhotos(List<String> mPhotos) {
        this.mPhotos = mPhotos;
    }

    public FeedPhotoAdapter(List<String> photos) {
        mPhotos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        private int mPosition;

        PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindItem(String imagePath, int position) {
            mPosition = position;

            Log.e("TGA", "===bindItem===" + imagePath);
            // A single photo is shown full width at a fixed height
            if (mPhotos.size() <= 1) {
                // With more than one photo, the view's layout params are left as they are.
                if (mPhotos.size() == 1) {
                    mIvPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // The image's layout params must be FrameLayout params, or this cast throws
                    // ClassCastException.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvPhoto.getLayoutParams();
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    // The height of 227 dp is converted to pixels for the screen density.
                    params.height = DisplayUtils.dip2px(mIvPhoto.getContext(), 227);

                    mIvPhoto.setLayoutParams(params);
                }
            }

            // Loaded through a static helper with a corner value of 5.
            GlideImageLoader.displayImageFillet(imagePath, mIvPhoto, 5);
        }

        @OnClick(R.id.iv_photo)
        public void onClick(View v) {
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
