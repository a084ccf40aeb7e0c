/*
 * Drives the change-phone flow against the test server: a user signed in on one number reaches the
 * modify screen through two settings rows, asks for a code for a new number and submits three
 * times. A wrong code and a number already held by another account are each refused while the
 * screen stays open. Only the right code for a free number closes it. A login with the new number
 * on a fresh device must then reach the same user id.
 */
package com.caldalio.countrymeet.ui.personalpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.setting.UserSettingActivityTest;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the bound phone: settings → 账号与安全 → 账号安全 → the new number and its code (job 7). */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {
  private static final String OLD = "13800600011", NEW = "13800600012", TAKEN = "13800600013";

  /**
   * Clears earlier toasts so the wait can only match this submission's reply, then asserts, so a
   * timeout fails showing whichever toast came last.
   */
  private static void complete(Activity modify, String phone, String code, String toast) throws Exception {
    ShadowToast.reset();
    ((TextView) modify.findViewById(R.id.login_phone_ed)).setText(phone);
    ((TextView) modify.findViewById(R.id.login_sms_code_ed)).setText(code);
    modify.findViewById(R.id.complete).performClick();
    RunApp.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(30));
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void newNumberLogsInToTheSameUser() throws Exception {
    Store store = RunApp.server().store;
    // Logging in with TAKEN first makes it belong to another account, which the second submission
    // relies on.
    String takenCode = store.sendCode(TAKEN);
    store.login(TAKEN, takenCode);
    Activity settings = UserSettingActivityTest.openSettings(RunApp.signIn(OLD, "换号的人"));
    // Captured before the change, so the final login can prove the account kept its id rather than
    // a new one being made.
    int userId = store.userOf(Utils.getUserToken());
    settings.findViewById(R.id.ll_safe).performClick();
    Activity safe = RunApp.next(settings);
    safe.findViewById(R.id.ll_safe).performClick();
    Activity modify = RunApp.next(safe);

    ((TextView) modify.findViewById(R.id.login_phone_ed)).setText(NEW);
    modify.findViewById(R.id.login_get_code).performClick();
    // The server fills its code map on another thread, so the test polls and reads it under the
    // store's lock.
    assertTrue(RunApp.waitFor(() -> { synchronized (store) { return store.codes.containsKey(NEW); } }, Duration.ofSeconds(30)));
    String code;
    synchronized (store) {
      code = store.codes.get(NEW);
    }
    // Only the sixth character changes, so the code always differs: "482910" becomes "482911",
    // "482913" becomes "482910".
    complete(modify, NEW, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'), "验证码错误");
    // A valid code for TAKEN leaves being bound elsewhere as the only reason to refuse.
    complete(modify, TAKEN, store.sendCode(TAKEN), "该手机号已被其他账号绑定");
    assertFalse(modify.isFinishing());
    complete(modify, NEW, code, "修改成功");
    assertTrue(modify.isFinishing());
    assertEquals(NEW, store.user(userId).get("phoneNo"));
    assertEquals(NEW, Utils.getUserPhone());

    RunApp.freshDevice();
    RunApp.logIn(NEW);
    assertEquals(userId, store.userOf(Utils.getUserToken()));
  }
}
