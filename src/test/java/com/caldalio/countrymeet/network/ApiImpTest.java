package com.caldalio.countrymeet.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.AreaContract;
import com.dralenix.township.presenter.AreaPresenter;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The token check that every call rests on: a token the server no longer knows (401) is dropped and the
 *  login screen opens, from either HTTP client. */
@RunWith(RobolectricTestRunner.class)
public class ApiImpTest {
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** Signed in, the server forgets the session; the tab's first request (我的: ApiImp, 老乡圈: RetrofitService)
   *  ends it. */
  @Test
  public void aSessionTheServerForgotEndsAtTheNextTabOfEitherClient() throws Exception {
    for (int tab : new int[]{4, 2}) {
      Activity main = RunApp.signIn("1380009000" + tab, "过期" + tab);
      RunApp.server().store.logout(Utils.getUserToken());
      while (shadowOf(main).getNextStartedActivity() != null) { }
      ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(tab).performClick();
      assertEquals(LoginActivity.class, RunApp.next(main).getClass());
      assertTrue(RunApp.waitFor(() -> Utils.getUserToken().isEmpty(), Duration.ofSeconds(10)));
    }
  }

  /** The township client goes through the same client: its presenters' calls end a session as above. */
  @Test
  public void townshipPresenterCallWithUnknownTokenEndsTheSession() throws Exception {
    Activity main = RunApp.startToMain();
    while (shadowOf(main).getNextStartedActivity() != null) { }
    Utils.setUserToken("no-such-token");
    ErrorResponse[] error = new ErrorResponse[1];
    new AreaPresenter(new AreaContract.View() {
      public void catchApiSubscriberError(ErrorResponse e) { error[0] = e; }
      public void getPostList(List<PostsResponse> posts, boolean isRefresh) { }
      public void getRecomPeople(List<UserFocuseReponse> response) { }
      public void setmPresenter(AreaContract.Presenter presenter) { }
      public boolean isActive() { return true; }
      public void initView() { }
      public void showLoadingDialog(boolean show) { }
      public void showLoadingDialog(boolean show, String showText) { }
    }).getRecomPeople();

    assertTrue(RunApp.waitFor(() -> error[0] != null, Duration.ofSeconds(10)));
    assertEquals(401, error[0].getCode());
    assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    assertTrue(Utils.getUserToken().isEmpty());
  }

  /** An answer the server refuses with a code (a wrong SMS code: 1) has its message shown, and leaves no thread
   *  of the client's converter behind. */
  @Test
  public void aRefusedAnswersMessageIsShownAndLeavesNoThreadBehind() throws Exception {
    RunApp.freshDevice();
    RunApp.enterCode(RunApp.openLogin(RunApp.startToMain()), "13800090301", false);
    assertTrue(RunApp.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10)));
    assertFalse(Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
        .anyMatch(frame -> frame.getClassName().startsWith("com.caldalio.countrymeet.network.gsonconverter.")));
  }
}
