package com.caldalio.countrymeet.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.cyrotor.kdd.utils.Utils;
import java.io.IOException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token check that every call rests on: no token (403) opens the login screen; a token the server
 *  doesn't know (401) is dropped and the login screen opens too. */
@RunWith(RobolectricTestRunner.class)
public class ApiImpTest {
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  private static Intent callNeedingLogin(Activity shown) {
    while (shadowOf(shown).getNextStartedActivity() != null) { }
    ApiImp.getInstance().getApiService().getLastMessagesCollect().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS);
    return shadowOf(shown).getNextStartedActivity();
  }

  @Test
  public void missingTokenOpensLoginAndUnknownTokenIsDropped() throws Exception {
    Activity main = RunApp.startToMain();

    Utils.setUserToken("");
    assertEquals(LoginActivity.class.getName(), callNeedingLogin(main).getComponent().getClassName());

    Utils.setUserToken("no-such-token");
    assertEquals(LoginActivity.class.getName(), callNeedingLogin(main).getComponent().getClassName());
    assertTrue(Utils.getUserToken().isEmpty());
  }
}
