/*
 * Covers the login screen reached from the main screen: the phone and SMS code path with a wrong
 * code tried first, how the phone field enables the get-code button and shows the clear button,
 * and a one-tap path that calls LoginPresenter directly with a code the Store issues. Both
 * successful paths end in assertSignedInAndOnboarding, which checks the issued token, the IM user
 * and the stored phone, and that a new user lands on the profile screen while still not counted as
 * logged in. The Store is fetched once per class.
 */
package com.caldalio.countrymeet.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.cyrotor.kdd.presenter.LoginPresenter;
import com.cyrotor.kdd.utils.Utils;
import com.hyphenate.chat.EMClient;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login from the 我的 tab: by phone and the SMS code the server sent (job 2), and the one-tap carrier answer (job 3). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  private static Store store;

  @BeforeClass
  public static void server() throws Exception {
    store = RunApp.server().store;
  }

  /** After a login: the token the server issued, the IM signed in with the user's easemobId, and the user's
   *  phone stored; a new user goes on to the profile screen. */
  private static void assertSignedInAndOnboarding(Activity login, String phone) throws Exception {
    Activity next = RunApp.next(login);
    assertEquals(PersonalInfoActivity.class, next.getClass());
    assertTrue(login.isFinishing());
    // The token maps back to a user id in the Store, and that user's phone must be the one
    // entered.
    int userId = store.userOf(Utils.getUserToken());
    assertEquals(phone, store.user(userId).get("phoneNo"));
    // The IM id saved on the device is the user id as text, and the IM client is signed in with
    // it.
    assertEquals(String.valueOf(userId), Utils.getEasemodId());
    assertEquals(Utils.getEasemodId(), EMClient.getInstance().getCurrentUser());
    // The phone is saved after the screen change, so it is waited for; the assertion that follows
    // fails with a clear message on a timeout.
    RunApp.waitFor(() -> phone.equals(Utils.getUserPhone()), Duration.ofSeconds(30));
    assertEquals(phone, Utils.getUserPhone());
    // Not logged in yet: that happens only after the profile is completed.
    assertFalse(Utils.isLogin());
  }

  @Test
  public void phoneAndSmsCodeSignIn() throws Exception {
    RunApp.freshDevice();
    Activity login = RunApp.openLogin(RunApp.startToMain());
    RunApp.enterCode(login, "13800200001", false);
    // The first attempt must end in the code-error toast, start no screen and leave the token
    // empty.
    RunApp.waitFor(() -> ShadowToast.getTextOfLatestToast().equals("验证码错误"), Duration.ofSeconds(30));
    assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(login).getNextStartedActivity());
    assertEquals("", Utils.getUserToken());

    // The real code is read from the Store under its lock, as the server thread writes it.
    synchronized (store) {
      ((TextView) login.findViewById(R.id.login_sms_code_ed)).setText(store.codes.get("13800200001"));
    }
    login.findViewById(R.id.login_commit_btn).performClick();
    assertSignedInAndOnboarding(login, "13800200001");
  }

  @Test
  public void emptyOrClearedPhoneCantAskForACode() throws Exception {
    Activity login = RunApp.openLogin(RunApp.startToMain());
    TextView phone = login.findViewById(R.id.login_phone_ed);
    View getCode = login.findViewById(R.id.login_get_code), clear = login.findViewById(R.id.login_phone_clear);
    // With the field empty the get-code button is disabled and the clear button is gone.
    assertFalse(getCode.isEnabled());
    assertEquals(View.GONE, clear.getVisibility());
    phone.setText("13800200002");
    assertTrue(getCode.isEnabled());
    clear.performClick();
    // Lets the text-change handlers run after the clear.
    RunApp.settle();
    assertEquals("", phone.getText().toString());
    assertFalse(getCode.isEnabled());
    assertEquals(View.GONE, clear.getVisibility());
  }

  @Test
  public void oneTapCarrierAnswerSignsInAsTheCodeLoginDoes() throws Exception {
    RunApp.freshDevice();
    LoginActivity login = (LoginActivity) RunApp.openLogin(RunApp.startToMain());
    // No carrier SDK is in the tree: its one-time access code for the number is issued by the test.
    String accessCode = store.sendCode("13800200003");
    new LoginPresenter(login, login).verifyPhoneNumberLogin("13800200003", accessCode);
    assertSignedInAndOnboarding(login, "13800200003");
  }
}
