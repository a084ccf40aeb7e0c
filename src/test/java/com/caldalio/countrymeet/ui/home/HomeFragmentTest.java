/*
 * Drives the home tab's address picker in a full app run and checks that confirming a county both
 * relabels the address button and makes the app ask for the square's feed for that county's
 * region. turn() sets each of the dialog's three wheels and then calls the wheel's listener
 * itself, so the picker reacts as it would to a swipe; the wheels are turned province, city,
 * county, in the order a user would. The request log is read only from the index taken just before
 * submit, so only requests caused by the submit are searched.
 */
package com.caldalio.countrymeet.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.contrarywind.view.WheelView;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: the county browsed, chosen on the home tab's address picker. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
  /**
   * Request-line prefix (method, path and the start of the query) that log entries are matched
   * against; the region is checked separately as a query parameter.
   */
  private static final String FEED = "GET /advertising/api/v2/sameCityAdvertising/getNewInfoForFirstPage?";

  /** Turns a wheel to the item with this label as a swipe does: the value changes and its listener hears it. */
  private static void turn(WheelView wheel, String label) {
    int from = wheel.getValue();
    // Position of the label among the wheel's displayed items; this is the index handed to
    // setValue and to the listener.
    int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
    wheel.setValue(to);
    // The listener is called by hand with the old and new index, so whatever the picker does on a
    // change runs just as after a swipe.
    shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
  }

  @Test
  public void pickingACountyShowsItsNameAndReloadsTheSquareForItsRegion() throws Exception {
    Activity main = RunApp.startToMain();
    TextView address = main.findViewById(R.id.txt_change_address);
    address.performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker.isShowing());
    turn(picker.findViewById(R.id.options1), "广东省");
    turn(picker.findViewById(R.id.options2), "广州市");
    turn(picker.findViewById(R.id.options3), "天河区");
    List<String> requests = RunApp.server().requests;
    // Log size before the click; the scan below starts here so earlier feed requests cannot
    // satisfy the check.
    int before = requests.size();
    picker.findViewById(R.id.submit).performClick();

    assertFalse(picker.isShowing());
    assertEquals("天河区", address.getText().toString());
    // waitFor polls this until it is true or ten seconds pass; the list is locked while its
    // subList view is walked because the server thread appends to it.
    assertTrue("the square's feed is asked for 440106", RunApp.waitFor(() -> {
      synchronized (requests) {
        for (String r : requests.subList(before, requests.size())) {
          if (r.startsWith(FEED) && r.contains("regionId=440106")) return true;
        }
      }
      return false;
    }, Duration.ofSeconds(10)));
  }
}
