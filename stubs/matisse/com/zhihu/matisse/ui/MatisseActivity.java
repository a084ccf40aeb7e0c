// Stand-in for Matisse: the picker screen, a grid of the media files under the Pictures folder
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends Activity {

    public static final String EXTRA_SUFFIXES = "matisse_suffixes";
    public static final String EXTRA_MAX = "matisse_max";
    public static final String EXTRA_COUNTABLE = "matisse_countable";
    public static final String EXTRA_ORIENTATION = "matisse_orientation";
    public static final String EXTRA_SCALE = "matisse_scale";

    /** Set by SelectionCreator.forResult; an engine can't travel in an Intent. */
    public static ImageEngine sEngine;

    private final List<File> mFiles = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMax;
    private boolean mCountable;
    private int mCell;
    private Button mApply;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mMax = Math.max(1, in.getIntExtra(EXTRA_MAX, 1));
        mCountable = in.getBooleanExtra(EXTRA_COUNTABLE, false);
        setRequestedOrientation(in.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        List<String> suffixes = in.getStringArrayListExtra(EXTRA_SUFFIXES);
        // Only the Pictures folder is walked, on the main thread, while real Matisse queries
        // MediaStore across all albums.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), suffixes);
        mFiles.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        mCell = getResources().getDisplayMetrics().widthPixels / 3;
        int thumb = (int) (mCell * in.getFloatExtra(EXTRA_SCALE, 1f));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mApply = new Button(this);
        mApply.setOnClickListener(v -> finishWithSelection());
        root.addView(mApply);
        FrameLayout body = new FrameLayout(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        body.addView(empty);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        body.addView(grid);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mAdapter = new BaseAdapter() {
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
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(MatisseActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(mCell, mCell));
                    ImageView image = new ImageView(MatisseActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image);
                    TextView badge = new TextView(MatisseActivity.this);
                    badge.setTextColor(Color.WHITE);
                    badge.setBackgroundColor(0xff1e8ae8);
                    badge.setGravity(Gravity.CENTER);
                    cell.addView(badge, new FrameLayout.LayoutParams(mCell / 4, mCell / 4, Gravity.TOP | Gravity.END));
                }
                File file = mFiles.get(position);
                ImageView image = (ImageView) cell.getChildAt(0);
                Uri uri = Uri.fromFile(file);
                if (sEngine == null) {
                    image.setImageURI(uri);
                } else if (file.getName().toLowerCase(Locale.ROOT).endsWith(".gif")) {
                    sEngine.loadGifThumbnail(MatisseActivity.this, thumb, null, image, uri);
                } else {
                    sEngine.loadThumbnail(MatisseActivity.this, thumb, null, image, uri);
                }
                int index = mSelected.indexOf(file.getPath());
                TextView badge = (TextView) cell.getChildAt(1);
                badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
                badge.setText(mCountable ? String.valueOf(index + 1) : "✓");
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        // A tap toggles the cell's selection, while real Matisse opens a preview on a tap and
        // selects through the check mark.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(mFiles.get(position).getPath()));
        updateApply();
    }

    private void collect(File dir, List<String> suffixes) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, suffixes);
                continue;
            }
            String name = child.getName();
            String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (suffixes == null || suffixes.contains(suffix)) {
                mFiles.add(child);
            }
        }
    }

    private void toggle(String path) {
        if (!mSelected.remove(path)) {
            if (mSelected.size() >= mMax) {
                Toast.makeText(this, "最多只能选择 " + mMax + " 个文件", Toast.LENGTH_SHORT).show();
                return;
            }
            mSelected.add(path);
            if (mMax == 1) {
                finishWithSelection();
                return;
            }
        }
        mAdapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        mApply.setText("使用 (" + mSelected.size() + "/" + mMax + ")");
        mApply.setEnabled(!mSelected.isEmpty());
    }

    private void finishWithSelection() {
        // Only paths are returned, while real Matisse also puts the chosen Uris under a second
        // extra that Matisse.obtainResult reads.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, mSelected));
        finish();
    }
}
