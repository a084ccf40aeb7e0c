/*
 * onCreate sets the layout from initRootView, then calls initViews, initTitle, initData and
 * initListener in that order, and only after that checks the permissions listed by
 * initPermissions. When all are granted, hasPermission runs at once. Otherwise the missing ones
 * are requested with code 200, and the result picks hasPermission, nonePermission or
 * noPromptPermission. The views therefore exist before any permission callback fires.
 */
package com.dralenix.township.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the video editing screens: sets the layout, lets the subclass build its views, then asks
 * for the permissions it lists and reports the outcome (all granted, refused, or refused for good).
 */
public abstract class BasePermissionActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_PERMISSIONS = 200;

    protected abstract int initRootView();

    protected abstract List<String> initPermissions();

    protected abstract void hasPermission();

    protected abstract void nonePermission();

    protected abstract void noPromptPermission();

    protected abstract void initViews();

    protected abstract void initTitle();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initRootView());
        initViews();
        initTitle();
        initData();
        initListener();
        // Because the check comes after the init steps, permission callbacks can use views built
        // in initViews.
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            hasPermission();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /** Whether every permission of initPermissions() is granted now. */
    protected boolean hasAllPermission() {
        // Recomputed on every call, so it reflects grants made later in settings.
        return missingPermissions().isEmpty();
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        List<String> permissions = initPermissions();
        // A null list counts as nothing missing, so hasPermission runs.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // A denied permission for which no rationale should be shown is taken as refused for good,
        // and one such denial selects noPromptPermission over nonePermission.
        boolean neverAsk = false;
        boolean granted = true;
        // For example, with camera granted and audio denied while the rationale is still allowed,
        // granted becomes false and neverAsk stays false, so nonePermission runs; an empty result
        // leaves granted true.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    neverAsk = true;
                }
            }
        }
        if (granted) {
            hasPermission();
        } else if (neverAsk) {
            noPromptPermission();
        } else {
            nonePermission();
        }
    }

    /**
     * Empty, so subclasses override it only for the views they register.
     */
    @Override
    public void onClick(View v) {
    }
}
