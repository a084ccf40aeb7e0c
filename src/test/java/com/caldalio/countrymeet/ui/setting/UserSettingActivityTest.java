/*
 * Logs out from the settings screen and checks every layer of the session. The test signs in,
 * opens settings through the bottom bar's fifth tab and the 设置 row, and confirms the logout
 * dialog. It then expects MainActivity again, the server Store no longer mapping the token to a
 * user, an empty stored token, no chat-client user, and the login screen when login is next
 * needed.
 */
package com.caldalio.countrymeet.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.cyrotor.kdd.utils.Utils;
import com.hyphenate.chat.EMClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings screen (job 6). */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

  /** 我的 tab → 设置: the settings screen. */
  public static Activity openSettings(Activity main) throws Exception {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(4).performClick();
    // Settle so the 我的 tab has loaded before its settings row is tapped.
    RunApp.settle();
    main.findViewById(R.id.re_set).performClick();
    return RunApp.next(main);
  }

  @Test
  public void logOutDropsTheSessionOnAppAndServer() throws Exception {
    Activity main = RunApp.signIn("13800600001", "退出登录者");
    Store store = RunApp.server().store;
    String token = Utils.getUserToken();
    // Non-zero means the server maps this token to a user; after logout the same lookup must give
    // 0.
    assertNotEquals(0, store.userOf(token));

    Activity settings = openSettings(main);
    settings.findViewById(R.id.logout).performClick();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    Activity home = RunApp.next(settings);
    assertEquals(MainActivity.class, home.getClass());
    assertTrue(settings.isFinishing());
    assertEquals(0, store.userOf(token));
    assertEquals("", Utils.getUserToken());
    assertNull(EMClient.getInstance().getCurrentUser());
    // Opening login from the new home screen must land on LoginActivity, so the app now treats the
    // user as signed out.
    assertEquals(LoginActivity.class, RunApp.openLogin(home).getClass());
  }
}
