/*
 * Starts RecordActivity with the extras its callers put in the Intent, and checks the outcome
 * through ShadowCamera and the activity's result and started Intents. open() keeps a fixed order.
 * deviceCameras registers two cameras and grants permissions before the activity is built, because
 * setup() already runs its create and resume steps. Then showPreview calls surfaceCreated on the
 * preview's fake holder by hand. The record button is driven by tap, which sends a down and an up
 * touch event instead of performClick.
 */
package com.dralenix.township.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.utils.MediaHelper;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The township recorder, started as its callers build the Intent: its controls act on the camera, a
 *  photo goes back to the chat, and a 拍同款 clip goes on to PostActivity with the caller's sound. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
  /**
   * Runs once for the class before any activity is built.
   */
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** The device: a back camera (0) and a front one (1), each with a torch; recording allowed. */
  public static void deviceCameras() {
    // Ids 0 and 1. facing is set to the id, matching Android's CAMERA_FACING_BACK (0) and
    // CAMERA_FACING_FRONT (1).
    for (int id = 0; id < 2; id++) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      info.facing = id;
      info.orientation = 90;
      ShadowCamera.addCameraInfo(id, info);
      // Each camera is opened once only to set its supported flash modes on the shadow parameters,
      // then released for the activity to open.
      Camera camera = Camera.open(id);
      shadowOf(camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
      camera.release();
    }
    // Grants every permission in MediaHelper.PERMISSIONS, so the recorder goes on without asking.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaHelper.PERMISSIONS);
  }

  /** The display creates the preview's surface. */
  public static void showPreview(SurfaceView preview) {
    ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
    // Every registered callback, the activity's among them, gets surfaceCreated with the same fake
    // holder.
    for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
  }

  /** A finger's tap on the record button. */
  public static void tap(View button) {
    // Down and up carry the same time, so the tap has no length. (10, 10) lies inside the button,
    // and metaState is 0.
    long now = SystemClock.uptimeMillis();
    button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
  }

  private static Activity open(Intent intent) {
    deviceCameras();
    // setup() runs create, start and resume, so cameras are opened there before the preview
    // surface exists.
    Activity a = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
    showPreview(a.findViewById(R.id.livewidow));
    return a;
  }

  @Test
  public void controlsActOnTheCameraAndAPhotoGoesBackToTheChat() {
    // FROM = "HuanXinNIM" is how the chat starts the recorder; a photo result is expected back.
    Activity a = open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("FROM", "HuanXinNIM"));
    // The back camera, id 0, is the one opened first.
    assertEquals(0, ShadowCamera.getLastOpenedCameraId());

    a.findViewById(R.id.switch_camera_layout).performClick();
    // The switch opens the front camera, id 1.
    assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    a.findViewById(R.id.flashLayout).performClick();
    // The torch mode is read from camera 1, the one the switch left active.
    assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Camera.open(1).getParameters().getFlashMode());
    assertTrue(a.findViewById(R.id.flashButton).isSelected());

    TabLayout modes = a.findViewById(R.id.tab_layout);
    // Tab 0 is the mode in which one tap takes a photo, as the .jpg result shows.
    modes.getTabAt(0).select();
    tap(a.findViewById(R.id.record_control));
    // The photo path comes back in the result Intent under PICTURE_PATH. The assertion prints the
    // path if it fails.
    String picture = shadowOf(a).getResultIntent().getStringExtra("PICTURE_PATH");
    assertTrue(picture, picture.endsWith(".jpg") && new File(picture).exists());
    // The activity finishes after setting the result, returning to the chat.
    assertTrue(a.isFinishing());
  }

  @Test
  public void aSameSoundClipGoesOnToPostActivityWithTheSoundAndTheOriginalPost() {
    // VOICEPATH is the caller's sound, and originalPostId 42 the post being copied.
    // TAKE_SAME_VOICE uses the constant of TakeVideoWithSameMusicActivity.
    Activity a = open(new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
        .putExtra("VOICEPATH", "/sdcard/current_music.aac").putExtra("originalPostId", 42L)
        .putExtra("TAKE_SAME_VOICE", TakeVideoWithSameMusicActivity.TAKE_SAME_VOICE));
    View record = a.findViewById(R.id.record_control);
    // First tap starts recording. The looper's clock then moves 2 s, and the second tap stops it,
    // giving a clip of at least 2000 ms.
    tap(record);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    tap(record);
    // After stopping, the operation layout with the next button is shown.
    assertEquals(View.VISIBLE, a.findViewById(R.id.operation_layout).getVisibility());
    a.findViewById(R.id.next).performClick();

    // PostActivity is started rather than the activity just finishing.
    Intent post = shadowOf(a).getNextStartedActivity();
    assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
    String clip = post.getStringExtra("videoPath");
    assertTrue(new File(clip).exists());
    // The same clip path is also set as the result under VIDEO_PATH.
    assertEquals(clip, shadowOf(a).getResultIntent().getStringExtra("VIDEO_PATH"));
    // musicPath carries VOICEPATH through unchanged.
    assertEquals("/sdcard/current_music.aac", post.getStringExtra("musicPath"));
    assertEquals(42L, post.getLongExtra("originalPostId", -1));
    // Duration is in milliseconds and covers at least the 2 s the looper was advanced.
    assertTrue(post.getLongExtra("duration", 0) >= 2000);
  }
}
