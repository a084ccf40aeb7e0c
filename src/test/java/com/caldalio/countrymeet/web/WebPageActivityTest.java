/*
 * Opens the matchmaking web screen from the main screen and calls its JsCallAndroid bridge
 * directly. It reads the WebView shadow for the registered interface and for the last URL loaded.
 * payByWeChat drives the pay sheet and returns the newest order in the server's Store. The payment
 * test uses it twice: once the order is left unpaid, and once it is marked paid through
 * OrderApi.setPaid before the pay event is sent.
 */
package com.caldalio.countrymeet.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import com.base.core.common.EventBusUtil;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.WeChatPayEvent;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.server.OrderApi;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: the home tab's 婚恋 entry opens the matchmaking H5 page (not loaded here), whose script calls the
 *  app's JsCallAndroid bridge; the test makes those calls as the WebView would. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
  private static final Duration STEP = Duration.ofSeconds(30);

  /** The square's 婚恋 entry: the screen it opens. */
  private static Activity openMatchmaking(Activity main) throws Exception {
    // Signed out, the same tap leads to login instead of the page.
    main.findViewById(R.id.iv_square_blind_data).performClick();
    return RunApp.next(main);
  }

  /** The bridge object the screen registered with its WebView under the name the page calls. */
  private static JsCallAndroid bridge(Activity page) {
    return (JsCallAndroid) shadowOf((WebView) page.findViewById(R.id.web_html)).getJavascriptInterface("JsCallAndroid");
  }

  private static String lastLoaded(Activity page) {
    // Replies to the page are delivered by loading a javascript: URL, so the last loaded URL shows
    // what the page was told last.
    return shadowOf((WebView) page.findViewById(R.id.web_html)).getLastLoadedUrl();
  }

  /** The page's payOrder for member price 1: the pay sheet, 微信支付, 确认支付; returns the order
   *  the server placed for the signed-in user once the sheet has closed. */
  private static Map<String, Object> payByWeChat(Activity page) throws Exception {
    // Asks for member price 1; the pay sheet opens as a dialog.
    bridge(page).payOrder(1, 1, "1990");
    RunApp.settle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    View root = sheet.getWindow().getDecorView();
    // Counted before paying, so exactly one new order must appear.
    int before = RunApp.server().store.orders.size();
    // Both payment texts must be present; 微信支付 is tapped last, so it is the method in force when
    // paying.
    assertTrue(RunApp.clickText(root, "支付宝支付") && RunApp.clickText(root, "微信支付"));
    // txt_pay_money acts as the confirm button.
    root.findViewById(R.id.txt_pay_money).performClick();
    assertTrue(RunApp.waitFor(() -> !sheet.isShowing(), STEP));
    Store store = RunApp.server().store;
    synchronized (store) {
      assertEquals(before + 1, store.orders.size());
      // reduce keeps the last value in the map's iteration order, taken as the order just placed.
      Map<String, Object> order = store.orders.values().stream().reduce((a, b) -> b).get();
      assertEquals(Utils.getUserId(), order.get("userId"));
      return order;
    }
  }

  @Test
  public void signedOutTheEntryOpensLogin() throws Exception {
    // With no sign-in, the entry opens login rather than the page.
    RunApp.freshDevice();
    Activity main = RunApp.startToMain();
    main.findViewById(R.id.iv_square_blind_data).performClick();
    assertEquals(LoginActivity.class, RunApp.next(main).getClass());
  }

  @Test
  public void thePageGetsTheTokenAndItsLoginCallSignsOutToLogin() throws Exception {
    Activity page = openMatchmaking(RunApp.signIn("13800130001", "婚恋访客"));
    assertEquals(ApiImp.HUN_LIAN, lastLoaded(page));
    assertEquals(Utils.getUserToken(), bridge(page).getUserToken());

    // The page's login call signs the user out and starts login.
    bridge(page).startLoginPage();
    assertFalse(Utils.isLogin());
    assertEquals(LoginActivity.class, RunApp.next(page).getClass());
    // Signed out, the page's token call has none to give and opens login again.
    assertEquals("", bridge(page).getUserToken());
    assertEquals(LoginActivity.class, RunApp.next(page).getClass());
  }

  @Test
  public void theTurnedPageKeepsItsBridgeAndItsButtons() throws Exception {
    Activity page = openMatchmaking(RunApp.signIn("13800130003", "婚恋转屏"));
    Activity[] turned = new Activity[1];
    Application.ActivityLifecycleCallbacks watch = new Application.ActivityLifecycleCallbacks() {
      // Only the recreated instance is created with saved state; the original was created without
      // it.
      @Override public void onActivityCreated(Activity a, Bundle saved) { if (saved != null) turned[0] = a; }
      @Override public void onActivityStarted(Activity a) {}
      @Override public void onActivityResumed(Activity a) {}
      @Override public void onActivityPaused(Activity a) {}
      @Override public void onActivityStopped(Activity a) {}
      @Override public void onActivitySaveInstanceState(Activity a, Bundle out) {}
      @Override public void onActivityDestroyed(Activity a) {}
    };
    page.getApplication().registerActivityLifecycleCallbacks(watch);
    page.recreate();
    RunApp.settle();
    // Unregistered so later activities are not recorded.
    page.getApplication().unregisterActivityLifecycleCallbacks(watch);

    // The new instance must register its own bridge and still hand out the token.
    assertEquals(Utils.getUserToken(), bridge(turned[0]).getUserToken());
    turned[0].findViewById(R.id.iv_close).performClick();
    assertTrue(turned[0].isFinishing());
  }

  @Test
  public void aWeChatOrderStaysUnpaidUntilPaidAndThenThePageIsTold() throws Exception {
    Activity page = openMatchmaking(RunApp.signIn("13800130002", "婚恋会员"));
    Map<String, Object> unpaid = payByWeChat(page);
    // The order keeps the chosen price and starts with payWay 0 and payStatus 0.
    assertEquals(1, unpaid.get("memberPriceId"));
    assertEquals(0, unpaid.get("payWay"));
    assertEquals(0, unpaid.get("payStatus"));
    // The WeChat stand-in's user never pays: the page is told nothing.
    RunApp.settle();
    assertEquals(ApiImp.HUN_LIAN, lastLoaded(page));
    // Even if WeChat's client reported success, the server's result decides: unpaid, the page is told nothing.
    EventBusUtil.sendEvent(new WeChatPayEvent(0));
    List<String> requests = RunApp.server().requests;
    assertTrue(RunApp.waitFor(() -> requests.contains(
        "GET /order/api/v1/pay/getPayResult?payOrderNo=" + unpaid.get("payOrderNo")), STEP));
    // PayOrderNum is cleared to empty once the result has been handled.
    assertTrue(RunApp.waitFor(() -> "".equals(Utils.PayOrderNum), STEP));
    assertEquals(ApiImp.HUN_LIAN, lastLoaded(page));

    // An order the test's own call marks paid: the server reports it paid and the page hears of it.
    Map<String, Object> paid = payByWeChat(page);
    // Marked paid before the event, so the result query finds it paid.
    OrderApi.setPaid(RunApp.server().store, (String) paid.get("payOrderNo"));
    EventBusUtil.sendEvent(new WeChatPayEvent(0));
    // Success reaches the page as a submitSuccess call with argument 1.
    assertTrue(RunApp.waitFor(() -> "javascript:submitSuccess(1)".equals(lastLoaded(page)), STEP));

    // The page's close call must finish the screen.
    bridge(page).funishPage();
    assertTrue(page.isFinishing());
  }
}
