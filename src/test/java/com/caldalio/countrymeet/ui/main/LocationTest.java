/*
 * Runs the main screen under Robolectric with the device position supplied as baidu.location.*
 * system properties, then checks what reaches the in-process server's store and the screen. One
 * test sets a full position before sign-in and polls the store until the user's record carries
 * coordinates. The other sets only a type and checks the failure toast, the stored ad code and the
 * address label. System properties outlive a test in the same JVM, so the @After method removes
 * every key after each test.
 */
package com.caldalio.countrymeet.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the main screen takes the device's position (the Baidu stand-in's baidu.location.* properties) and
 *  reports it; without a position it falls back to Shenzhen Nanshan. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
  /**
   * The key order matches the value arrays in the tests index for index: value i is written under
   * "baidu.location." + KEYS[i].
   */
  private static final String[] KEYS = {"type", "lat", "lng", "province", "city", "district", "adcode"};

  /**
   * Runs after every test, so a position set by one test never reaches the next; clearing a key
   * that was never set does nothing.
   */
  @After
  public void clearPosition() {
    for (String k : KEYS) System.clearProperty("baidu.location." + k);
  }

  /** The position where the user signs in (Shenzhen Futian): the server's record of the user holds its county
   *  and coordinates, as the signed-in main screen posted them. */
  @Test
  public void signedInThePositionIsReportedToTheServer() throws Exception {
    // Values in KEYS order are type 61, latitude, longitude, province, city, district and ad code
    // 440304; they are set before sign-in so the main screen finds them when it starts.
    String[] futian = {"61", "22.5431", "114.0579", "广东省", "深圳市", "福田区", "440304"};
    for (int i = 0; i < KEYS.length; i++) System.setProperty("baidu.location." + KEYS[i], futian[i]);
    RunApp.signIn("13800100001", "定位甲");
    Store st = RunApp.server().store;
    Map<String, Object> me = new HashMap<>();
    // The post happens asynchronously after the main screen starts, so this polls for up to ten
    // seconds; a record for this phone that has no longitude key yet is skipped.
    assertTrue("the position is posted", RunApp.waitFor(() -> {
      // Reads the users under the store's lock, the same lock every other read of the store here
      // takes.
      synchronized (st) {
        for (Map<String, Object> u : st.users.values())
          if ("13800100001".equals(u.get("phoneNo")) && u.containsKey("longitude")) me.putAll(u);
      }
      return !me.isEmpty();
    }, Duration.ofSeconds(10)));
    // The county id is compared as an integer made from the ad code, while longitude and latitude
    // must match the exact strings that were set.
    assertEquals(440304, me.get("locationCountyId"));
    assertEquals("114.0579", me.get("longitude"));
    assertEquals("22.5431", me.get("latitude"));
  }

  @Test
  public void withNoPositionTheFallbackRegionIsUsed() throws Exception {
    // Only the type is set, to 62, with no coordinates, and the app takes its location-failure
    // path, as the toast below shows.
    System.setProperty("baidu.location.type", "62");
    Activity main = RunApp.startToMain();
    assertTrue(ShadowToast.showedToast("定位失败,现已为您显示广东深圳市南山区的数据！"));
    // 440305 is the ad code of the region named in the toast, saved as the user's current
    // location.
    assertEquals("440305", Utils.getUserCurrentLocAdCode());
    assertEquals("南山区", ((TextView) main.findViewById(R.id.txt_change_address)).getText().toString());
  }
}
