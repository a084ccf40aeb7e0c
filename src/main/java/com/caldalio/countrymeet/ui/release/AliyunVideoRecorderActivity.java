package com.caldalio.countrymeet.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.dralenix.township.utils.FileUtil;

import java.io.File;

/**
 * 拍视频: records through the device's camera app into the app's movies folder, then hands the
 * file to NewPostActivity together with the extras this screen was started with (module, circle).
 */
public class AliyunVideoRecorderActivity extends Activity {
    private static final int REQUEST_RECORD = 1;
    private File mVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideo = FileUtil.newRecordFile(this);
        Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mVideo))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(record, REQUEST_RECORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && mVideo.length() > 0) {
            Intent post = new Intent(this, NewPostActivity.class);
            if (getIntent().getExtras() != null) post.putExtras(getIntent().getExtras());
            post.putExtra("type", 0);
            post.putExtra("videoPath", mVideo.getAbsolutePath());
            startActivity(post);
        }
        finish();
    }
}
