/*
 * Drives LaunchActivity under Robolectric and checks four things: the consent dialog's buttons,
 * the stored agreeLimit flag, the pages that each agreement link starts, and how refused
 * permissions are handled. Each test builds its own LaunchActivity. Started screens are read back
 * through RunApp.next and the activity shadow. The assertions rely on ShadowDialog's latest dialog
 * being the one the launch just showed.
 */
package com.caldalio.countrymeet.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;
import com.base.core.tools.SpUtils;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.main.MainActivity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The consent dialog: refusing closes the app and asks again next time; once agreed it never shows again.
 *  Its links open the agreements; with the permissions refused the app says so, opens its settings page once
 *  and still goes on to the main screen, whose own refused request offers the settings page (去设置). */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
  @BeforeClass
  public static void server() throws IOException {
    // Runs once for the class, before Robolectric makes the first application, so every test's app
    // talks to the same server.
    RunApp.server();
  }

  @Test
  public void refusingClosesTheLauncherAndAgreeingIsRemembered() throws Exception {
    // setup() runs create, start and resume, which is enough for a first launch to show the
    // consent dialog.
    LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Dialog consent = ShadowDialog.getLatestDialog();
    assertTrue(consent.isShowing());
    // Refusing must finish the launcher without recording consent, so agreeLimit stays false and
    // the next launch asks again.
    consent.findViewById(R.id.txt_cant_agree).performClick();
    assertTrue(first.isFinishing());
    assertFalse(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "agreeLimit"));

    // After startToMain the flag reads true, and the second launch below depends on that.
    RunApp.startToMain();
    assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "agreeLimit"));
    // The shadow is cleared first, so a null latest dialog proves the second launch showed none
    // rather than that an older one was forgotten.
    ShadowDialog.reset();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void agreementLinksOpenTheirPagesAndRefusedPermissionsStillLeadToTheMainScreen() throws Exception {
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Dialog consent = ShadowDialog.getLatestDialog();
    // links and pages are parallel arrays: index i pairs a link's id with the toolbar title and
    // the URL its page must show.
    int[] links = {R.id.txt_agree_limit, R.id.txt_agree_user};
    String[][] pages = {{"隐私政策", "http://share.example/#/privacyAgreement"}, {"用户协议", "http://share.example/#/agreement"}};
    for (int i = 0; i < links.length; i++) {
      consent.findViewById(links[i]).performClick();
      // Each click starts one page, so the loop takes one started activity per link.
      Activity page = RunApp.next(launch);
      assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.txt_basetoolbar_title)).getText().toString());
      assertEquals(pages[i][1], shadowOf((WebView) page.findViewById(R.id.web_html)).getLastLoadedUrl());
    }
    // Reading the agreements must leave the dialog up, so the user can still choose.
    assertTrue(consent.isShowing());

    consent.findViewById(R.id.txt_agree).performClick();
    ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
    // The denial array is sized to whatever the launch asked for, and the result is handed
    // straight to the activity.
    int[] refused = new int[asked.requestedPermissions.length];
    Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
    launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
    // Lets the result's follow-up work run before the toast and the started screens are read.
    RunApp.settle();
    assertEquals("您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用  请允许权限", ShadowToast.getTextOfLatestToast());
    Activity main = RunApp.next(launch);
    assertEquals(MainActivity.class, main.getClass());
    // Drains every intent the launch started, recording the class name or, for an intent without a
    // component, its action; the settings page must appear exactly once among them.
    List<String> started = new ArrayList<>();
    for (Intent i; (i = shadowOf(launch).getNextStartedActivity()) != null; )
      started.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
    assertEquals(1, Collections.frequency(started, Settings.ACTION_APPLICATION_DETAILS_SETTINGS));

    // The main screen makes its own request, answered with a single denial, which matches a
    // request for one permission.
    asked = shadowOf(main).getLastRequestedPermission();
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
    // The assertion fails if the dialog offers no 去设置 text to click.
    assertTrue(RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置"));
    RunApp.settle();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
  }
}
