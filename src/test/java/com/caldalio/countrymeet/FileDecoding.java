/*
 * Routes BitmapFactory.decodeFile through decodeStream under legacy graphics, so a file decode
 * fills in the options just as a stream decode does. The Picker hands this class to legacy-mode
 * tests and ShadowNativeBitmapFactory to native-mode ones.
 */
package com.caldalio.countrymeet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowNativeBitmapFactory;

/** BitmapFactory in legacy graphics, with decodeFile done as Android does it: the file opened and decoded as a
 *  stream, so the options tell the image's type (outMimeType), which AliOssManager names each uploaded photo by;
 *  Robolectric's own legacy decodeFile leaves it unset. Native graphics keep their shadow. */
@Implements(value = BitmapFactory.class, shadowPicker = FileDecoding.Picker.class)
public class FileDecoding extends ShadowBitmapFactory {
  /**
   * An unreadable or missing path returns null instead of throwing, which is how decodeFile
   * reports failure. opts passes through unchanged, so bounds-only decodes still work.
   */
  @Implementation
  protected static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
    try (InputStream in = new FileInputStream(pathName)) {
      return BitmapFactory.decodeStream(in, null, opts);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * Robolectric chooses between the two shadows by the test's GraphicsMode. The first constructor
   * argument serves LEGACY and the second serves NATIVE.
   */
  public static final class Picker extends GraphicsShadowPicker<Object> {
    public Picker() {
      super(FileDecoding.class, ShadowNativeBitmapFactory.class);
    }
  }
}
