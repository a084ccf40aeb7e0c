/*
 * Checks that a video recorded from the moments tab is uploaded and published. The test signs in,
 * prepares the cameras and preview with RecordActivityTest's helpers, and records over three
 * seconds of looper time. It then finds the new moment in the server's store by the clip's file
 * name and compares the uploaded object's bytes with the local file.
 */
package com.caldalio.countrymeet.ui.release;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.dralenix.township.ui.activity.RecordActivityTest;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: 老乡圈 → publish → 视频 opens the recorder; a clip recorded in the app goes on to NewPostActivity,
 *  which uploads it and publishes it as a moment of module 11. */
@RunWith(RobolectricTestRunner.class)
public class AliyunVideoRecorderActivityTest {
  /**
   * Starts the server once for the class, before any sign-in needs it.
   */
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  @Test
  public void aClipRecordedFromTheMomentsTabIsPublished() throws Exception {
    Activity main = RunApp.signIn("13800220001", "录像老乡");
    RecordActivityTest.deviceCameras();
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(2).performClick();
    RunApp.settle();
    main.findViewById(R.id.iv_publish).performClick();
    main.findViewById(R.id.txt_publish_one).performClick();

    Activity recorder = RunApp.next(main);
    assertEquals(AliyunVideoRecorderActivity.class, recorder.getClass());
    RecordActivityTest.showPreview(recorder.findViewById(R.id.livewidow));
    View record = recorder.findViewById(R.id.record_control);
    RecordActivityTest.tap(record);
    // The main looper's clock moves three seconds between the two taps, so the clip has a length
    // without any real waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    RecordActivityTest.tap(record);
    recorder.findViewById(R.id.next).performClick();

    Activity post = RunApp.next(recorder);
    String clip = post.getIntent().getStringExtra("videoPath");
    assertTrue(new File(clip).exists());
    ((TextView) post.findViewById(R.id.post_content_ed)).setText("新拍的视频");
    post.findViewById(R.id.iv_basetoolbar_right).performClick();
    Store store = RunApp.server().store;
    // The stored url ends with an underscore and the file name, so that suffix singles out this
    // clip's moment among all posts.
    String name = clip.substring(clip.lastIndexOf('/') + 1);
    // A one-element array lets the lambda hand its match out.
    Map<String, Object>[] moment = new Map[1];
    RunApp.waitFor(() -> {
      synchronized (store) {
        store.posts.stream().filter(p -> String.valueOf(p.get("url")).endsWith("_" + name)).findFirst().ifPresent(p -> moment[0] = p);
      }
      return moment[0] != null;
    }, Duration.ofSeconds(10));
    // The result of waitFor is not asserted, so this check is what fails if no moment appeared
    // within 10 seconds.
    assertNotNull(moment[0]);
    assertEquals(11, moment[0].get("sameCityModuleId"));
    assertEquals("新拍的视频", moment[0].get("title"));
    // stored under its own key: a random prefix, then the clip's file name
    String url = (String) moment[0].get("url");
    // The object is looked up under the bucket path with the url's last segment as its key, and
    // its bytes must equal the local clip.
    assertArrayEquals(Files.readAllBytes(new File(clip).toPath()), store.object("/kandoudou-oss/" + url.substring(url.lastIndexOf('/') + 1)));
  }
}
