// Stand-in for GalleryFinal (fork): the folders photos are taken into and edited in
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CoreConfig {

    private final File mTakePhotoFolder;
    private final File mEditPhotoCacheFolder;

    CoreConfig(Context context) {
        mTakePhotoFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "GalleryFinal");
        File cache = context == null ? new File(System.getProperty("java.io.tmpdir")) : context.getCacheDir();
        mEditPhotoCacheFolder = new File(cache, "GalleryFinal/edittemp");
    }

    public File getTakePhotoFolder() {
        mTakePhotoFolder.mkdirs();
        return mTakePhotoFolder;
    }

    public File getEditPhotoCacheFolder() {
        mEditPhotoCacheFolder.mkdirs();
        return mEditPhotoCacheFolder;
    }
}
