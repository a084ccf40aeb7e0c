/*
 * Checks the 我的 tab's cover change end to end. A PNG is written to the Pictures folder, the cover
 * dialog opens the app's picker, and the test picks that file in the grid and hands the picker's
 * result back to the main activity by hand. It then waits for the user's record in the server
 * store to hold a cover URL, checks that an object with that name exists in the bucket, and checks
 * that the background view shows a decoded picture. openMine and find are public static so other
 * tests can reuse them.
 */
package com.caldalio.countrymeet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.alioss.AliOssManager;
import com.caldalio.countrymeet.server.Store;
import com.cyrotor.kdd.utils.Utils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 45 from the 我的 tab: the profile with the counts the server holds, and a new cover. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
  private static final Duration STEP = Duration.ofSeconds(30);

  /** Taps the 我的 tab of the main screen and lets it load the profile. */
  public static void openMine(Activity main) throws Exception {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(4).performClick();
    RunApp.settle();
  }

  /** The first view of the given class under root, depth first. */
  public static <T extends View> T find(View root, Class<T> type) {
    // Tests root itself first, then each child's subtree from left to right, and returns null when
    // nothing under root matches.
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = find(((ViewGroup) root).getChildAt(i), type);
        if (found != null) return found;
      }
    return null;
  }

  @Test
  public void aNewCoverIsPickedUploadedAndStored() throws Exception {
    Activity main = RunApp.signIn("13800145001", "封面45");
    Store store = RunApp.server().store;
    // The user's record is fetched once here and read again later under the store lock, while the
    // upload changes it.
    Map<String, Object> me = store.user(store.userOf(Utils.getUserToken()));
    openMine(main);
    File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cover145001.png");
    photo.getParentFile().mkdirs();
    // A 48×32 black image is enough; it only has to be a real PNG that the picker lists.
    ImageIO.write(new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB), "png", photo);

    main.findViewById(R.id.background).performClick();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更换背景");
    Activity picker = RunApp.next(main);
    GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
    assertTrue(RunApp.waitFor(() -> grid.getChildCount() > 0, STEP));
    int at = 0;
    while (!photo.equals(grid.getAdapter().getItem(at))) at++;
    // Tapping the grid item finishes the picker with the chosen file as its result.
    grid.performItemClick(grid.getChildAt(at), at, at);
    assertTrue(picker.isFinishing());
    // Robolectric does not deliver the result by itself; receiveResult passes the picker's result
    // code and intent to the main activity.
    shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

    // Waits until cover is no longer the empty string, which means the upload finished and the
    // record was updated.
    assertTrue(RunApp.waitFor(() -> { synchronized (store) { return !"".equals(me.get("cover")); } }, STEP));
    String cover = (String) me.get("cover");
    // The last path segment of the cover URL is the object's name in the bucket, so ".../a.png" is
    // looked up as "/" + BUCKET_NAME + "/a.png"; the failure message is the URL.
    assertNotNull(cover, store.object("/" + AliOssManager.BUCKET_NAME + "/" + cover.substring(cover.lastIndexOf('/') + 1)));
    // settle lets the image load finish; getCreatedFromResId below is -1 for a drawable that was
    // not built from a resource.
    RunApp.settle();
    // Shown: the picture Glide decoded, no longer an image of the app's own resources.
    assertEquals(-1, shadowOf(((ImageView) main.findViewById(R.id.background)).getDrawable()).getCreatedFromResId());
  }
}
