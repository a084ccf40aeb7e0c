/*
 * Drives third-party login through UMShareAPI, whose sign-in the test sets up with an account id
 * and name before the button is tapped. On first use the login opens the phone-binding screen,
 * where the SMS code is read from the Store, a wrong one is tried first, and binding links the
 * open id to a new or an existing user in store.openIds. The same account later logs straight in,
 * and an account that was never set up ends in the failure toast. Each test calls freshDevice
 * before opening login, so no earlier session carries over.
 */
package com.caldalio.countrymeet.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.cyrotor.kdd.utils.Utils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login with a WeChat/QQ/Weibo account from the login screen, binding a phone to it on first use (job 4). */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
  /**
   * Limit for each wait on a server round trip or a screen change.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  @Test
  public void unboundAccountBindsAPhoneThenLogsStraightIn() throws Exception {
    Store store = RunApp.server().store;
    String phone = "13800400001", openId = "wx-openid-13800400001";
    // Sets the account the WEIXIN sign-in answers with, which the tap below relies on.
    UMShareAPI.signIn(SHARE_MEDIA.WEIXIN, openId, "微信老乡");
    RunApp.freshDevice();
    Activity login = RunApp.openLogin(RunApp.startToMain());
    login.findViewById(R.id.login_quick_by_wechat).performClick();
    Activity bind = RunApp.next(login);
    assertEquals(BoundPhoneNoActivity.class, bind.getClass());
    assertEquals(1, bind.getIntent().getIntExtra("type", 0));

    ((TextView) bind.findViewById(R.id.login_phone_ed)).setText(phone);
    bind.findViewById(R.id.login_get_code).performClick();
    // Waits until the server has recorded a code for the phone; the lock guards against the server
    // thread.
    assertTrue(RunApp.waitFor(() -> {
      synchronized (store) {
        return store.codes.containsKey(phone);
      }
    }, STEP));
    String code;
    synchronized (store) {
      code = store.codes.get(phone);
    }
    // Clears earlier toasts so the check below sees only the one this attempt causes.
    ShadowToast.reset();
    ((TextView) bind.findViewById(R.id.login_sms_code_ed)).setText(code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
    RunApp.settle(); // the user's next tap comes after ButterKnife's one-tap-at-a-time guard is released
    bind.findViewById(R.id.login_commit_btn).performClick();
    assertTrue(RunApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), STEP));
    // The wrong code starts no screen and issues no token.
    assertNull(shadowOf(bind).getNextStartedActivity());
    assertEquals("", Utils.getUserToken());

    ((TextView) bind.findViewById(R.id.login_sms_code_ed)).setText(code);
    RunApp.settle();
    bind.findViewById(R.id.login_commit_btn).performClick();
    Activity profile = RunApp.next(bind);
    assertEquals(PersonalInfoActivity.class, profile.getClass());
    int userId = store.userOf(Utils.getUserToken());
    assertEquals(phone, store.user(userId).get("phoneNo"));
    synchronized (store) {
      // The open id now maps to the new user.
      assertEquals(Integer.valueOf(userId), store.openIds.get(openId));
    }
    RunApp.fillProfile(profile, "微信老乡");
    profile.findViewById(R.id.complete_btn).performClick();
    assertEquals(MainActivity.class, RunApp.next(profile).getClass());
    assertTrue(Utils.isLogin());

    // Later, on a fresh device, the same WeChat account logs straight in as the bound user.
    RunApp.freshDevice();
    login = RunApp.openLogin(RunApp.startToMain());
    login.findViewById(R.id.login_quick_by_wechat).performClick();
    // With the account already bound, login finishes without opening any screen and the token is
    // the same user's.
    assertTrue(RunApp.waitFor(Utils::isLogin, STEP));
    assertTrue(login.isFinishing());
    assertNull(shadowOf(login).getNextStartedActivity());
    assertEquals(userId, store.userOf(Utils.getUserToken()));
  }

  @Test
  public void bindingANumberAlreadyInUseJoinsThatUser() throws Exception {
    Store store = RunApp.server().store;
    String phone = "13800400002", uid = "weibo-uid-13800400002";
    // The phone already belongs to a user with a finished profile before the WeiBo account is
    // bound.
    RunApp.signIn(phone, "微博老乡");
    int userId = store.userOf(Utils.getUserToken());
    UMShareAPI.signIn(SHARE_MEDIA.SINA, uid, "微博老乡");
    RunApp.freshDevice();
    Activity login = RunApp.openLogin(RunApp.startToMain());
    login.findViewById(R.id.login_quick_by_weibo).performClick();
    Activity bind = RunApp.next(login);
    ((TextView) bind.findViewById(R.id.login_phone_ed)).setText(phone);
    bind.findViewById(R.id.login_get_code).performClick();
    assertTrue(RunApp.waitFor(() -> {
      synchronized (store) {
        return store.codes.containsKey(phone);
      }
    }, STEP));
    synchronized (store) {
      ((TextView) bind.findViewById(R.id.login_sms_code_ed)).setText(store.codes.get(phone));
    }
    RunApp.settle();
    bind.findViewById(R.id.login_commit_btn).performClick();
    // The user's profile is done, so the bind screen closes onto the main screen, signed in as that user.
    assertTrue(RunApp.waitFor(Utils::isLogin, STEP));
    assertTrue(bind.isFinishing());
    assertNull(shadowOf(bind).getNextStartedActivity());
    // The bound account signs in as the phone's existing user, not a new one.
    assertEquals(userId, store.userOf(Utils.getUserToken()));
    synchronized (store) {
      assertEquals(Integer.valueOf(userId), store.openIds.get(uid));
    }
  }

  @Test
  public void noAccountOnTheDeviceEndsInTheAppsFailureToast() throws Exception {
    // No test signs a QQ account in: QQ's sign-in reports its app not installed.
    RunApp.freshDevice();
    Activity login = RunApp.openLogin(RunApp.startToMain());
    ShadowToast.reset();
    login.findViewById(R.id.login_quick_by_qq).performClick();
    // Lets the failure callback post its toast.
    RunApp.settle();
    assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(login).getNextStartedActivity());
    assertFalse(login.isFinishing());
    // The token stays empty after the failure.
    assertEquals("", Utils.getUserToken());
  }
}
