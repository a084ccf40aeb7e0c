/*
 * Takes a permission list and request code from its launch intent and asks the system for those
 * permissions. It passes the answer to the PermissionUtil singleton, then closes itself.
 */
package com.dralenix.township.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.dralenix.township.utils.PermissionUtil;

/**
 * Activity used for permission requests. After a request is completed, the result is passed to
 * PermissionUtil and the activity exits immediately
 */
public class PermissionHelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh start sends the request, so a recreated instance does not ask a second
        // time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String[] permissions = intent.getStringArrayExtra("permissions");
        // The result comes back with the same code, and 42 is used when the intent gives none.
        int requestCode = intent.getIntExtra("requestCode", 42);
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        PermissionUtil.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
        // The activity finishes as soon as the result is passed on.
        finish();
    }

}
