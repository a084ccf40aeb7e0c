// Stand-in for GalleryFinal (fork): outcome of a permission request
package cn.finalteam.galleryfinal.get_permission_activity;

public interface PermissionResultCallBack {
    void onPermissionGranted();

    void onPermissionDenied(String... permissions);

    void onRationalShow(String... permissions);
}
