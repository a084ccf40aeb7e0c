/*
 * Scans two public folders when the screen is created, on the main thread. It gathers .mp4 and
 * .3gp files at any depth into mFiles, newest first, and shows them in a three-column grid. The
 * visitMethod extra, read once, decides what a tap does. The value 1001 opens the publish screen
 * with the file's path; any other value, or none, only closes the grid.
 */
package com.caldalio.countrymeet.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本地视频: a grid of the videos under the Movies and Pictures folders. When reached from the album
 * dialog (visitMethod 1001) the tapped one is handed to NewPostActivity as a video post.
 */
public class SelectMediaActivity extends Activity {
    public static final int VISIT_ALBUM_DIALOG = 1001;

    private final List<File> mFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_media);
        Bundle extras = getIntent().getExtras();
        int visitMethod = extras == null ? 0 : extras.getInt("visitMethod", 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        // Newest first, because b is compared with a, so the larger lastModified sorts earlier.
        // The sort runs before the adapter is built, so a grid position indexes mFiles directly.
        mFiles.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        findViewById(R.id.txt_empty_info).setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);

        BaseQuickAdapter<File, BaseViewHolder> adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_select_media, mFiles) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                Glide.with(SelectMediaActivity.this).load(item).into((ImageView) helper.getView(R.id.iv_media));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (visitMethod == VISIT_ALBUM_DIALOG) {
                Intent post = new Intent(this, NewPostActivity.class);
                post.putExtra("type", 0);
                post.putExtra("videoPath", mFiles.get(position).getPath());
                startActivity(post);
            }
            // Because this screen finishes after starting the post screen, going back from there
            // skips the grid.
            finish();
        });
        RecyclerView list = findViewById(R.id.rv_media);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
    }

    private void collect(File dir) {
        // The public directory may be null, and listFiles gives null for a missing or unreadable
        // folder. Either case ends this branch quietly.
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
}
