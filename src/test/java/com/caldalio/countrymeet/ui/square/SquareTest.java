package com.caldalio.countrymeet.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.common.AllTypeServerBean;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.ui.samecity.list.ListSameCityActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 12: the square of the home tab (module grid, banner and hot ads, the region's feed with pull to
 *  refresh and load more, the way into a module's list). Posts come first through the app's own API. */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
  /** A 网友爆料 tip with this title in the region, posted as the app posts it. */
  private static void publish(String region, String title) {
    AddSameCityBean tip = new AddSameCityBean();
    tip.setSameCityModuleId(5);
    tip.setAdministrativeRegionId(region);
    tip.setTitle(title);
    RetrofitService.getInstance().createShowApi().addSameCity(tip).blockingFirst();
  }

  /** The titles of the feed's rows, in order. */
  private static List<String> feed(Activity main) {
    List<String> out = new ArrayList<>();
    RecyclerView rv = main.findViewById(R.id.rv_new_square_list);
    for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((AllTypeServerBean) row).getEntity().getTitle());
    return out;
  }

  /** Waits for the feed to hold these rows first, then checks it does. */
  private static void awaitFeed(Activity main, List<String> first) throws InterruptedException {
    RunApp.waitFor(() -> feed(main).size() >= first.size() && feed(main).subList(0, first.size()).equals(first), Duration.ofSeconds(10));
    assertEquals(first, feed(main).subList(0, Math.min(first.size(), feed(main).size())));
  }

  private static List<String> texts(View v, int id) {
    List<String> out = new ArrayList<>();
    if (v.getId() == id) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
    return out;
  }

  private static int count(Activity main, int id) {
    View v = main.findViewById(id);
    return v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount() : ((ViewPager) v).getAdapter().getCount();
  }

  /** The first view under v showing this text. */
  private static View findText(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View f = findText(((ViewGroup) v).getChildAt(i), text);
      if (f != null) return f;
    }
    return null;
  }

  /** Taps the view and returns the module id of the ListSameCityActivity it opened. */
  private static int moduleOpened(Activity main, View tapped) {
    while (!tapped.hasOnClickListeners()) tapped = (View) tapped.getParent();
    tapped.performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(ListSameCityActivity.class.getName(), next.getComponent().getClassName());
    return next.getIntExtra("moudle_id", 0);
  }

  /** A finger drawn down the refresh layout from its top (distances in dp). */
  public static void pullDown(View layout) {
    long t = SystemClock.uptimeMillis();
    float dp = layout.getResources().getDisplayMetrics().density;
    int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
    for (int[] m : moves) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100 * dp, m[1] * dp, 0));
  }

  @Test
  public void squareShowsModulesAdsAndTheRegionsPostsPagedAndRefreshed() throws Exception {
    RunApp.signIn("13800121001", "广场甲");
    String region = Utils.getSelectRegionId();
    List<String> mine = new ArrayList<>();
    for (int i = 1; i <= 11; i++) {
      publish(region, "广场爆料" + i);
      mine.add(0, "广场爆料" + i);
    }
    Activity main = RunApp.startToMain();
    assertEquals(List.of("今日特价", "二手买卖", "房屋租售", "求职招聘", "顺风车", "本地资讯", "网友爆料", "有问必答"),
        texts(main.findViewById(R.id.pagemenu), R.id.channel_name));
    assertEquals(2, count(main, R.id.bannerViewPager));
    assertEquals(2, count(main, R.id.rlv_hot_recommend));
    awaitFeed(main, mine.subList(0, 10));
    assertEquals(10, feed(main).size());
    assertEquals("广场爆料11", texts(main.findViewById(R.id.rv_new_square_list), R.id.txt_title).get(0));

    publish(region, "广场爆料12");
    mine.add(0, "广场爆料12");
    pullDown(main.findViewById(R.id.srl_square_main));
    awaitFeed(main, mine.subList(0, 10));
    RecyclerView rv = main.findViewById(R.id.rv_new_square_list);
    rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
    awaitFeed(main, mine);

    assertEquals(3, moduleOpened(main, findText(main.findViewById(R.id.pagemenu), "房屋租售")));
    assertEquals(23, moduleOpened(main, main.findViewById(R.id.iv_square_q_a)));
    assertEquals(5, moduleOpened(main, main.findViewById(R.id.iv_square_news)));
  }

  @Test
  public void aCountyWithNothingPublishedAndNoHotAdsShowsAnEmptyFeedAndNoHotRow() throws Exception {
    String[][] position = {{"baidu.location.province", "广东省"}, {"baidu.location.city", "深圳市"},
        {"baidu.location.district", "宝安区"}, {"baidu.location.adcode", "440306"}};
    for (String[] p : position) System.setProperty(p[0], p[1]);
    try {
      // Opened the first time, the app finds the position after the square has loaded the default county, and
      // the hot row keeps that county's ads when the new one has none; opened again, it starts in 宝安区.
      RunApp.startToMain();
      Activity main = RunApp.startToMain();
      assertEquals("宝安区", ((TextView) main.findViewById(R.id.txt_change_address)).getText().toString());
      assertEquals(2, count(main, R.id.bannerViewPager));
      assertEquals(0, count(main, R.id.rlv_hot_recommend));
      assertEquals(0, count(main, R.id.rv_new_square_list));
    } finally {
      for (String[] p : position) System.clearProperty(p[0]);
    }
  }

  /** The customized-information page (TownShipCircleCustomizedFragment, which no screen makes yet), in a plain
   *  host: shown as its host first shows, it asks at once for its ad, whose answer brings its list. */
  @Test
  public void customizedPageShownWithItsHostAsksForItsAd() throws Exception {
    RunApp.startToMain();
    List<String> requests = RunApp.server().requests;
    int before = requests.size();
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
    host.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new TownShipCircleCustomizedFragment()).commitNow();
    host.start().postCreate(null).resume().visible();
    RunApp.settle();
    synchronized (requests) {
      assertTrue(requests.subList(before, requests.size()).stream().anyMatch(r -> r.contains("getAdversitingsBySpaceForApp?space=6&")));
    }
  }
}
