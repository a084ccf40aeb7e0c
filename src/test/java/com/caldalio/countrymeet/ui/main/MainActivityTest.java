package com.caldalio.countrymeet.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.base.bottombarlib.bottombar.BottomBarLayout;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.AppServer;
import java.io.IOException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start path through the app's own screens: launcher, consent, main screen; its tabs switch the
 *  shown fragment, and a tab that needs login opens the login screen and goes back to the home tab.
 *  The screens are named, not imported, so the test compiles (and is skipped) while they wait in
 *  pending-sources.txt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String PKG = "com.caldalio.countrymeet.ui.";

  @BeforeClass
  public static void server() throws IOException {
    if (System.getProperty(RunApp.API_URL_PROPERTY) == null) {
      System.setProperty(RunApp.API_URL_PROPERTY, new AppServer().start());
    }
  }

  private static boolean compiled(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  private static String shown(FragmentActivity a) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (f.getId() == R.id.main_container && !f.isHidden()) return f.getClass().getName();
    }
    return null;
  }

  @Test
  public void mainScreenShowsFiveTabsThatSwitchTheShownFragment() throws Exception {
    assumeTrue("the start path is not compiled yet", compiled(PKG + "start.LaunchActivity") && compiled(PKG + "main.MainActivity"));
    Activity a = RunApp.startToMain();
    assertEquals(PKG + "main.MainActivity", a.getClass().getName());
    FragmentActivity main = (FragmentActivity) a;
    BottomBarLayout bar = main.findViewById(R.id.bbl_mian);
    assertEquals(5, bar.getTabSize());
    assertEquals(PKG + "home.HomeFragment", shown(main));

    bar.getChildAt(1).performClick();
    RunApp.settle();
    assertEquals(PKG + "video.HomeHotVideoFragment", shown(main));

    bar.getChildAt(2).performClick();
    RunApp.settle();
    Intent login = shadowOf(main).getNextStartedActivity();
    assertEquals(PKG + "login.LoginActivity", login.getComponent().getClassName());
    assertEquals(PKG + "home.HomeFragment", shown(main));
  }
}
