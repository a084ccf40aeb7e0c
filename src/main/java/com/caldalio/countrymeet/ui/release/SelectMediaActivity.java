package com.caldalio.countrymeet.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本地视频: a grid of the videos under the Movies and Pictures folders. Up to "limitMediaCount" may
 * be chosen; they go back as the result ("mediaPaths"), and when reached from the album dialog
 * (visitMethod 1001) the first one is handed to NewPostActivity as a video post.
 */
public class SelectMediaActivity extends Activity {
    public static final int VISIT_ALBUM_DIALOG = 1001;

    private final List<File> mFiles = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mVisitMethod;
    private int mLimit;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        mVisitMethod = extras == null ? 0 : extras.getInt("visitMethod", 0);
        mLimit = Math.max(1, extras == null ? 1 : extras.getInt("limitMediaCount", 1));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        mFiles.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        int cell = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setOnClickListener(v -> done());
        root.addView(mDone);
        FrameLayout body = new FrameLayout(this);
        TextView empty = new TextView(this);
        empty.setText("没有视频");
        empty.setGravity(Gravity.CENTER);
        body.addView(empty);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        body.addView(grid);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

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
                    image = new ImageView(SelectMediaActivity.this);
                    image.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                File file = mFiles.get(position);
                Glide.with(SelectMediaActivity.this).load(file).into(image);
                image.setAlpha(mSelected.contains(file.getPath()) ? 0.4f : 1f);
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = mFiles.get(position).getPath();
            if (!mSelected.remove(path) && mSelected.size() < mLimit) {
                mSelected.add(path);
                if (mLimit == 1) {
                    done();
                    return;
                }
            }
            view.setAlpha(mSelected.contains(path) ? 0.4f : 1f);
            updateDone();
        });
        updateDone();
    }

    private void collect(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
            } else if (child.getName().toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp)")) {
                mFiles.add(child);
            }
        }
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mLimit + ")");
        mDone.setEnabled(!mSelected.isEmpty());
    }

    private void done() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("mediaPaths", mSelected));
        if (mVisitMethod == VISIT_ALBUM_DIALOG) {
            Intent post = new Intent(this, NewPostActivity.class);
            post.putExtra("type", 0);
            post.putExtra("videoPath", mSelected.get(0));
            startActivity(post);
        }
        finish();
    }
}
