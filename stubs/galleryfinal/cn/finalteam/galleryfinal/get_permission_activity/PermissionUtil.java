// Stand-in for GalleryFinal (fork): answers a permission request from the permissions the app holds now
package cn.finalteam.galleryfinal.get_permission_activity;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private static final PermissionUtil INSTANCE = new PermissionUtil();

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    public void request(Fragment fragment, String[] permissions, int requestCode, PermissionResultCallBack callBack) {
        request(fragment.requireContext(), permissions, requestCode, callBack);
    }

    /**
     * Unlike the library, this stub shows no system permission dialog and never uses requestCode.
     * It reports any permission not already held as denied at once, and it never calls
     * onRationalShow.
     */
    public void request(Context context, String[] permissions, int requestCode, PermissionResultCallBack callBack) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callBack.onPermissionGranted();
        } else {
            callBack.onPermissionDenied(denied.toArray(new String[0]));
        }
    }
}
