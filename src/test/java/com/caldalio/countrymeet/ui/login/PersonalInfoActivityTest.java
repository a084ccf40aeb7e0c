/*
 * Checks what the profile step of onboarding stores on the server and what follows it. After
 * RunApp.signIn completes the profile, the user's record holds nickname, sex, hometown, the
 * first-login flag and an avatar in the object store, and each signed-in tab opens in place
 * without starting another screen. A second test fills a profile with a nickname another user
 * already has and expects the server's refusal toast, with the flag left at 0 and the user not
 * logged in.
 */
package com.caldalio.countrymeet.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.base.bottombarlib.bottombar.BottomBarLayout;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.alioss.AliOssManager;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.friendscircle.FriendsCircleFragment;
import com.caldalio.countrymeet.ui.message.MessageFragment;
import com.caldalio.countrymeet.ui.mine.MineFragment;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Onboarding of a new user (job 5): the profile with an uploaded avatar ends it; a taken nickname is refused. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
  private static Store store;

  @BeforeClass
  public static void server() throws Exception {
    store = RunApp.server().store;
  }

  @Test
  public void profileEndsOnboardingAndTheSignedInTabsOpen() throws Exception {
    FragmentActivity main = (FragmentActivity) RunApp.signIn("13800200011", "老乡甲");
    Map<String, Object> user = store.user(store.userOf(Utils.getUserToken()));
    assertEquals("老乡甲", user.get("nickname"));
    assertEquals(0, user.get("sex"));
    assertEquals("北京市-北京市-东城区", user.get("hometown"));
    assertEquals("110101", user.get("hometownId"));
    // Flag 1 marks onboarding as done; the refused profile below leaves it at 0.
    assertEquals(1, user.get("firstLoginFlag"));
    String header = (String) user.get("header");
    // The avatar's file name after the last '/' must exist under BUCKET_NAME in the object store.
    assertNotNull(store.object("/" + AliOssManager.BUCKET_NAME + "/" + header.substring(header.lastIndexOf('/') + 1)));

    BottomBarLayout bar = main.findViewById(R.id.bbl_mian);
    Class<?>[] tabs = {FriendsCircleFragment.class, MessageFragment.class, MineFragment.class};
    for (int i = 0; i < tabs.length; i++) {
      // Bar children 2, 3 and 4 open the three tabs in order; any started activity would mean the
      // tab sent the user elsewhere.
      bar.getChildAt(2 + i).performClick();
      RunApp.settle();
      assertNull(shadowOf(main).getNextStartedActivity());
      assertEquals(tabs[i], shown(main));
    }
  }

  /**
   * Class of the first fragment in main_container that is not hidden, or null when there is none.
   */
  private static Class<?> shown(FragmentActivity a) {
    for (Fragment f : a.getSupportFragmentManager().getFragments())
      if (f.getId() == R.id.main_container && !f.isHidden()) return f.getClass();
    return null;
  }

  @Test
  public void takenNicknameIsRefusedWithTheServersMessage() throws Exception {
    RunApp.signIn("13800200012", "老乡乙");
    // A second user logs in and stops at the profile screen, where the first user's nickname is
    // tried.
    Activity profile = RunApp.logIn("13800200013");
    RunApp.fillProfile(profile, "老乡乙");
    profile.findViewById(R.id.complete_btn).performClick();
    RunApp.waitFor(() -> "该昵称已被使用，请换一个".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(30));
    assertEquals("该昵称已被使用，请换一个", ShadowToast.getTextOfLatestToast());
    assertFalse(profile.isFinishing());
    assertEquals(0, store.user(store.userOf(Utils.getUserToken())).get("firstLoginFlag"));
    assertFalse(Utils.isLogin());
  }
}
