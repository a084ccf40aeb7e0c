/*
 * Starts the app through RunApp's launcher and consent path to the main screen and checks its
 * bottom bar: how many tabs it has and which fragment in main_container is visible after a tab is
 * tapped. The server is started once for the class because the start path talks to it. The third
 * tab shows that a tab needing login starts LoginActivity while the home fragment stays visible.
 */
package com.caldalio.countrymeet.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.base.bottombarlib.bottombar.BottomBarLayout;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.home.HomeFragment;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.ui.video.HomeHotVideoFragment;
import java.io.IOException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start path through the app's own screens: launcher, consent, main screen; its tabs switch the
 *  shown fragment, and a tab that needs login opens the login screen and goes back to the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /**
   * Returns the class name of the first fragment in main_container that is not hidden, or null if
   * there is none; several fragments can be attached at once, so only the hidden flag tells which
   * one is on screen.
   */
  private static String shown(FragmentActivity a) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (f.getId() == R.id.main_container && !f.isHidden()) return f.getClass().getName();
    }
    return null;
  }

  @Test
  public void mainScreenShowsFiveTabsThatSwitchTheShownFragment() throws Exception {
    Activity a = RunApp.startToMain();
    assertEquals(MainActivity.class, a.getClass());
    FragmentActivity main = (FragmentActivity) a;
    BottomBarLayout bar = main.findViewById(R.id.bbl_mian);
    assertEquals(5, bar.getTabSize());
    assertEquals(HomeFragment.class.getName(), shown(main));

    // settle lets the fragment transaction run before shown() is read.
    bar.getChildAt(1).performClick();
    RunApp.settle();
    assertEquals(HomeHotVideoFragment.class.getName(), shown(main));

    bar.getChildAt(2).performClick();
    RunApp.settle();
    // Robolectric only records the intent; popping it here shows the login screen was asked for,
    // while the main activity stays in front.
    Intent login = shadowOf(main).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertEquals(HomeFragment.class.getName(), shown(main));
  }
}
