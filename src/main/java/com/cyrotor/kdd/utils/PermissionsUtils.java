/*
 * A process-wide singleton. chekPermissions stores the callback and then either reports a pass at
 * once or requests the missing permissions under request code 100. The activity must forward its
 * onRequestPermissionsResult here, and that call reports a pass or a refusal, possibly after a
 * settings dialog. Each check overwrites the stored callback, so only the latest caller hears
 * back.
 */
package com.cyrotor.kdd.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dralenix.township.utils.PermissionPageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the ones not yet granted and reports whether all were granted.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils instance;

    /** Set by the callers before a check: a refusal then offers the settings page first, and its cancel goes to forbitPermissons. */
    public static boolean showSystemSetting = true;

    private IPermissionsResult permissionsResult;

    private PermissionsUtils() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        // Stored before requesting so that the later result knows which callback to notify.
        permissionsResult = result;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permissions array also passes at once.
        if (missing.isEmpty()) {
            result.passPermissons();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are left alone, and nothing happens when no check was
        // started.
        if (requestCode != REQUEST_CODE || permissionsResult == null) {
            return;
        }
        // An empty grant array counts as refused.
        boolean refused = grantResults.length == 0;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                refused = true;
            }
        }
        // For example, with one of two permissions denied and showSystemSetting true, the dialog
        // appears; only its cancel button reports the refusal, and going to settings reports
        // nothing.
        if (refused && showSystemSetting) {
            new AlertDialog.Builder(activity)
                    .setTitle("权限未开启")
                    .setMessage("您没有允许部分权限，可在设置中开启")
                    .setPositiveButton("去设置", (dialog, which) -> new PermissionPageUtils(activity).goIntentSetting())
                    .setNegativeButton("取消", (dialog, which) -> permissionsResult.forbitPermissons())
                    .show();
        } else if (refused) {
            permissionsResult.forbitPermissons();
        } else {
            permissionsResult.passPermissons();
        }
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
