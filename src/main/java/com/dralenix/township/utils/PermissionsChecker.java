/*
 * Checks each given permission against the application context and collects the ones not granted;
 * lacksPermissions only tests whether that list is non-empty.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which of a list of permissions are not granted.
 */
public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // The application context is kept instead of the given one, so a stored checker does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Whether any of the permissions is missing. */
    public boolean lacksPermissions(List<String> permissions) {
        return !checkPermission(permissions).isEmpty();
    }

    /** The permissions of the list that are not granted. */
    public List<String> checkPermission(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        // A null list counts as empty: nothing is missing, and lacksPermissions answers false.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }
}
