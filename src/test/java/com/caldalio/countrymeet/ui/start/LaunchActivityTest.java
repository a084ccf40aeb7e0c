package com.caldalio.countrymeet.ui.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.base.core.tools.SpUtils;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import java.io.IOException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The consent dialog: refusing closes the app and asks again next time; once agreed it never shows again. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  @Test
  public void refusingClosesTheLauncherAndAgreeingIsRemembered() throws Exception {
    LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Dialog consent = ShadowDialog.getLatestDialog();
    assertTrue(consent.isShowing());
    consent.findViewById(R.id.txt_cant_agree).performClick();
    assertTrue(first.isFinishing());
    assertFalse(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "agreeLimit"));

    RunApp.startToMain();
    assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "agreeLimit"));
    ShadowDialog.reset();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    assertNull(ShadowDialog.getLatestDialog());
  }
}
