// Stand-in for GalleryFinal (fork): picks photos from the Pictures folder, or takes one with the camera app
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoSelectActivity extends Activity {

    static final String EXTRA_MAX = "gf_max";
    static final String EXTRA_VIDEOS = "gf_videos";
    static final String EXTRA_CAMERA = "gf_camera";
    private static final int TAKE_PHOTO = 1;

    private final List<File> mFiles = new ArrayList<>();
    private final List<PhotoInfo> mSelected = new ArrayList<>();
    private int mMax;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            if (savedInstanceState == null) {
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (capture.resolveActivity(getPackageManager()) == null) {
                    fail("没有可用的相机");
                } else {
                    startActivityForResult(capture, TAKE_PHOTO);
                }
            }
            return;
        }
        // Only files under the public Pictures folder are listed, chosen by file extension;
        // GalleryFinal's picker reads its images from MediaStore and groups them by folder.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getIntent().getBooleanExtra(EXTRA_VIDEOS, false));
        mFiles.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int cell = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setOnClickListener(v -> succeed());
        root.addView(mDone);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mFiles.size();
            }

            @Override
            public Object getItem(int position) {
                return mFiles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(PhotoSelectActivity.this);
                    image.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                File file = mFiles.get(position);
                Glide.with(PhotoSelectActivity.this).load(file).into(image);
                image.setAlpha(indexOf(file.getPath()) < 0 ? 1f : 0.4f);
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = mFiles.get(position).getPath();
            int index = indexOf(path);
            if (index >= 0) {
                mSelected.remove(index);
            } else if (mSelected.size() < mMax) {
                mSelected.add(new PhotoInfo(path));
                if (mMax == 1) {
                    succeed();
                    return;
                }
            }
            view.setAlpha(indexOf(path) < 0 ? 1f : 0.4f);
            updateDone();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void collect(File dir, boolean videos) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory()) {
                collect(child, videos);
            } else if (name.matches(".*\\.(jpe?g|png|gif|bmp|webp)") || videos && name.matches(".*\\.(mp4|3gp)")) {
                mFiles.add(child);
            }
        }
    }

    private int indexOf(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getPhotoPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
        mDone.setEnabled(!mSelected.isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera is started without EXTRA_OUTPUT, so the result is the small thumbnail bitmap
        // that Android puts in the data extra. GalleryFinal instead has the camera write the full
        // photo to a file in the take-photo folder.
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            finish();
            return;
        }
        File file = new File(GalleryFinal.getCoreConfig().getTakePhotoFolder(), "IMG" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail("拍照失败");
            return;
        }
        mSelected.add(new PhotoInfo(file.getPath()));
        succeed();
    }

    private void succeed() {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.sCallback;
        GalleryFinal.sCallback = null;
        finish();
        if (callback != null) {
            callback.onHanlderSuccess(GalleryFinal.sRequestCode, new ArrayList<>(mSelected));
        }
    }

    private void fail(String message) {
        GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.sCallback;
        GalleryFinal.sCallback = null;
        finish();
        if (callback != null) {
            callback.onHanlderFailure(GalleryFinal.sRequestCode, message);
        }
    }
}
