/*
 * A shared map keeps one callback per request code between launching the helper screen and getting
 * its result. request drops permissions already granted and answers at once when none are missing.
 * Otherwise it stores the callback and launches the helper activity with the missing names and the
 * code. onRequestPermissionResult takes the callback out and reports granted or denied. A second
 * request with the same code before the first answers replaces the first callback, which is then
 * never called.
 */
package com.dralenix.township.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dralenix.township.api.PermissionResultCallBack;
import com.dralenix.township.ui.activity.PermissionHelpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions from any context: what is missing is asked for through
 * PermissionHelpActivity, which hands the answer back here for the caller's callback.
 */
public class PermissionUtil {
    private static PermissionUtil instance;
    /**
     * Callbacks waiting for an answer, keyed by request code; each is removed when its result
     * arrives.
     */
    private final SparseArray<PermissionResultCallBack> callBacks = new SparseArray<>();

    public static synchronized PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    /** The same, asked from a fragment: its host screen asks. */
    public void request(Fragment fragment, String[] permissions, int requestCode, PermissionResultCallBack callBack) {
        request(fragment.requireContext(), permissions, requestCode, callBack);
    }

    public void request(Context context, String[] permissions, int requestCode, PermissionResultCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are passed on, so the helper never asks again for ones
            // already granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Called synchronously on the caller's thread, before request returns.
            callBack.onPermissionGranted();
            return;
        }
        callBacks.put(requestCode, callBack);
        Intent intent = new Intent(context, PermissionHelpActivity.class);
        intent.putExtra("permissions", missing.toArray(new String[0]));
        intent.putExtra("requestCode", requestCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultCallBack callBack = callBacks.get(requestCode);
        // Removed before the null check, so a code answers at most once; an unknown or repeated
        // code is ignored.
        callBacks.remove(requestCode);
        if (callBack == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in a shorter grantResults counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array is reported as denied with an empty list, not as granted.
        if (permissions.length > 0 && denied.isEmpty()) {
            callBack.onPermissionGranted();
        } else {
            callBack.onPermissionDenied(denied.toArray(new String[0]));
        }
    }
}
