/*
 * Exercises the listing detail screen from three entry points: a module's list, the square's feed
 * and a tapped push. Each test first posts as user A through the app's own Retrofit API, then
 * signs in a second user on the same device. The test drives the screens by finding views by id
 * and visible text. The checks cover what the detail shows, the dial and chat intents it starts,
 * and the report and follow requests the server receives. They also cover the notice shown for a
 * listing the server no longer holds. The find, tapRow and tap helpers walk the view tree depth
 * first and are shared by all the tests.
 */
package com.caldalio.countrymeet.ui.samecity.detial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddCarPoolBean;
import com.caldalio.countrymeet.common.AddHouseBean;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.common.AllTypeServerBean;
import com.caldalio.countrymeet.network.APIUrls;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.chat.ChatActivity;
import com.caldalio.countrymeet.ui.message.PopupPushActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.utils.Constans;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: a listing's detail, opened from its module's list, the square's feed or a push; calling and
 *  messaging the poster, following them, reporting the listing. User A posts through the app's own API. */
@RunWith(RobolectricTestRunner.class)
public class DetialSameCityTest {
  /** The first shown view under v with this id and text. */
  private static View find(View v, int id, String text) {
    // An id of 0 matches any view. A view counts only if it is a shown TextView whose text equals
    // this text exactly, so hidden copies are skipped. The first match in child order wins.
    if ((id == 0 || v.getId() == id) && v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View f = find(((ViewGroup) v).getChildAt(i), id, text);
      if (f != null) return f;
    }
    return null;
  }

  /** Taps the row (or cell) under root showing this text. */
  private static void tapRow(View root, int id, String text) {
    View v = find(root, id, text);
    assertNotNull(text, v);
    while (!v.hasOnClickListeners()) v = (View) v.getParent();
    v.performClick();
  }

  /** Taps the row (or cell) showing this text and returns the screen it opens. */
  private static Activity tap(Activity from, View root, int id, String text) throws Exception {
    tapRow(root, id, text);
    // next returns the screen that the tap started, and settle lets that screen load before its
    // views are read.
    Activity next = RunApp.next(from);
    RunApp.settle();
    return next;
  }

  /** Whether the screen shows a view with this text. */
  private static boolean shows(Activity a, String text) {
    return find(a.getWindow().getDecorView(), 0, text) != null;
  }

  /** User A signs in on the device; the app's API then posts as A. */
  private static APIUrls signInA(String phone, String nickname) throws Exception {
    RunApp.signIn(phone, nickname);
    return RetrofitService.getInstance().createShowApi();
  }

  private static AddHouseBean house(String name, String phone) {
    AddHouseBean b = new AddHouseBean();
    b.setType("售房");
    // The listing uses the region selected on the device, which is read as a string and parsed to
    // an int.
    b.setRegionId(Integer.parseInt(Utils.getSelectRegionId()));
    b.setCommunityName(name);
    b.setRentalMode("整租");
    b.setApartmentLayout("三室一厅");
    b.setAddress("东城区详情路1号");
    b.setPrice("120");
    b.setPhone(phone);
    return b;
  }

  /** The phone button asks to call the poster's number; 拨打 dials it. */
  private static void assertDials(Activity detail, String phone) {
    detail.findViewById(R.id.iv_phone_call).performClick();
    Dialog ask = ShadowDialog.getLatestDialog();
    assertTrue(RunApp.clickText(ask.getWindow().getDecorView(), "拨打"));
    // Idling the main looper lets the dialog's click start the dial activity before the intent is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    // getNextStartedActivity takes the intent off the queue, so the chat check that follows sees
    // only its own intent.
    Intent dial = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:" + phone, dial.getDataString());
  }

  /** The message button opens a one-to-one chat with the poster. */
  private static void assertChatsWith(Activity detail, int poster, String nickname) {
    detail.findViewById(R.id.iv_send_message).performClick();
    Intent chat = shadowOf(detail).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(String.valueOf(poster), chat.getStringExtra("userId"));
    // A chatType of 1 marks the one-to-one chat; the default of 0 catches an extra that is
    // missing.
    assertEquals(1, chat.getIntExtra("chatType", 0));
    assertEquals(nickname, chat.getStringExtra(Constans.HuanXinExtAttribute_NickName));
  }

  @Test
  public void aHouseFromItsListShowsTheListingAndReachesFollowsAndReportsThePoster() throws Exception {
    // blockingFirst waits until the server has stored the house. A's id is read before B signs in,
    // because getUserId reports whoever is signed in.
    signInA("13800170011", "详情房东甲").addHouse(house("详情甲苑", "13800170011")).blockingFirst();
    int a = Utils.getUserId();
    Activity main = RunApp.signIn("13800170021", "详情看房乙");
    int b = Utils.getUserId();
    // The module is opened from the home page's menu by its name, and the listing is then opened
    // by its title.
    Activity list = tap(main, main.findViewById(R.id.pagemenu), R.id.channel_name, "房屋租售");
    Activity detail = tap(list, list.getWindow().getDecorView(), R.id.txt_house_title, "详情甲苑");

    // Each string must be the whole text of one shown view, which is why the price and its unit
    // are checked separately.
    for (String shown : List.of("详情房东甲", "整租 详情甲苑 三室一厅", "¥120", "/万", "东城区详情路1号")) assertTrue(shown, shows(detail, shown));
    assertDials(detail, "13800170011");
    assertChatsWith(detail, a, "详情房东甲");

    Store st = RunApp.server().store;
    detail.findViewById(R.id.iv_report).performClick();
    RunApp.settle();
    tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_report_content, "垃圾广告,售卖伪劣");
    // Waits for the thanks toast so the report has reached the store before the store is read.
    RunApp.waitFor(() -> "感谢您的举报，我们将会核实处理！".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10));
    synchronized (st) {
      // The newest report is the last one in the list.
      Map<String, Object> report = st.reports.get(st.reports.size() - 1);
      Map<String, Object> listing = null;
      for (Map<String, Object> p : st.posts) if ("详情甲苑".equals(p.get("communityName"))) listing = p;
      assertEquals(b, report.get("userId"));
      assertEquals("垃圾广告,售卖伪劣", report.get("content"));
      // The stored id may come back as any Number type, so it is narrowed to int before the
      // comparison.
      assertEquals(listing.get("sameCityAdvertisingId"), ((Number) report.get("sameCityAdvertisingId")).intValue());
    }

    // Following A asks the server to follow A (the follow endpoint is the interactions area's).
    List<String> requests = RunApp.server().requests;
    // Only requests after this baseline are searched, so a follow request from an earlier step
    // cannot pass the check.
    int before = requests.size();
    detail.findViewById(R.id.txt_follow).performClick();
    RunApp.settle();
    // The sublist is copied before it is searched, so requests the server logs meanwhile cannot
    // disturb the check.
    assertTrue(new ArrayList<>(requests.subList(before, requests.size()))
        .contains("POST /user/api/v1/attention/attention?attentionUserId=" + a + "&type=0"));
  }

  @Test
  public void aCarPoolFromItsListShowsTheRideAndReachesThePoster() throws Exception {
    APIUrls api = signInA("13800170012", "详情车主甲");
    AddCarPoolBean ride = new AddCarPoolBean();
    ride.setType("人找车");
    ride.setRegionId(Integer.parseInt(Utils.getSelectRegionId()));
    ride.setDepartName("详情出发甲地");
    ride.setDestinationName("详情到达乙地");
    ride.setPersonNum("3");
    ride.setPhone("13800170012");
    // Waits until the ride is stored before B signs in and opens the list.
    api.addCarPool(ride).blockingFirst();
    int a = Utils.getUserId();
    Activity main = RunApp.signIn("13800170022", "详情乘客乙");
    Activity list = tap(main, main.findViewById(R.id.pagemenu), R.id.channel_name, "顺风车");
    Activity detail = tap(list, list.getWindow().getDecorView(), R.id.txt_from_address, "详情出发甲地");

    for (String shown : List.of("详情车主甲", "详情出发甲地", "详情到达乙地", "人找车", "可乘人数:3")) assertTrue(shown, shows(detail, shown));
    assertDials(detail, "13800170012");
    assertChatsWith(detail, a, "详情车主甲");
  }

  @Test
  public void aRowOfTheSquaresFeedOpensItsListing() throws Exception {
    signInA("13800170013", "详情房东丙").addHouse(house("详情广场苑", "13800170013")).blockingFirst();
    Activity main = RunApp.signIn("13800170023", "详情广场乙");
    RecyclerView feed = main.findViewById(R.id.rv_new_square_list);
    // Holds the position found inside the lambda; -1 means the row is not found yet.
    int[] at = {-1};
    RunApp.waitFor(() -> {
      List<?> rows = ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData();
      // Keeps the last matching row, since the title is used only by this test.
      for (int i = 0; i < rows.size(); i++) if ("详情广场苑".equals(((AllTypeServerBean) rows.get(i)).getEntity().getCommunityName())) at[0] = i;
      return at[0] >= 0;
    }, Duration.ofSeconds(10));
    // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the feed is
    // scrolled to the row and settled first.
    feed.scrollToPosition(at[0]);
    RunApp.settle();
    feed.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
    Activity detail = RunApp.next(main);
    RunApp.settle();
    assertTrue("整租 详情广场苑 三室一厅", shows(detail, "整租 详情广场苑 三室一厅"));
  }

  /** A tapped push names a listing by id: the detail loads it from the server with the region's other news
   *  below it; an id the server no longer holds shows the screen's deleted notice, whose button closes it. */
  @Test
  public void aPushOpensANewsListingByIdAndADeletedOneSaysSo() throws Exception {
    APIUrls api = signInA("13800170014", "详情记者甲");
    for (String title : new String[] {"详情资讯旧闻", "详情资讯新闻"}) {
      AddSameCityBean news = new AddSameCityBean();
      news.setSameCityModuleId(13);
      news.setAdministrativeRegionId(Utils.getSelectRegionId());
      news.setTitle(title);
      api.addSameCity(news).blockingFirst();
    }
    RunApp.signIn("13800170024", "详情读者乙");
    // The store keeps the newest post first, so index 0 is 详情资讯新闻, as the next check confirms.
    int newest = (Integer) RunApp.server().store.posts.get(0).get("sameCityAdvertisingId");

    Activity detail = openPush(newest);
    assertEquals("详情资讯新闻", ((TextView) detail.findViewById(R.id.fl_content).findViewById(R.id.txt_news_title)).getText().toString());
    View related = detail.findViewById(R.id.rlv_news_recomend);
    // The older item must appear among the related news listed below the detail.
    assertNotNull(find(related, R.id.txt_nick_name, "详情资讯旧闻"));

    // No post has Integer.MAX_VALUE as its id, so the detail gets nothing back from the server and
    // shows the deleted notice.
    Activity gone = openPush(Integer.MAX_VALUE);
    View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals("该数据已被删除!", ((TextView) notice.findViewById(R.id.txt_message)).getText().toString());
    notice.findViewById(R.id.sb_left).performClick();
    // The notice's left button closes the detail screen.
    assertTrue(gone.isFinishing());
  }

  /** The notification's tap as the push service delivers it: type 0 (a listing) and its id. */
  private static Activity openPush(int id) throws Exception {
    // All the extras are strings, including the type and the id, which is the form the push
    // delivers them in.
    Intent tap = new Intent().putExtra("title", "同城").putExtra("summary", "新资讯")
        .putExtra("type", "0").putExtra("sameCityAdvertisingId", String.valueOf(id));
    Activity push = Robolectric.buildActivity(PopupPushActivity.class, tap).setup().get();
    // The push screen leads through one more screen to the main screen, which then opens the
    // detail, so each next call follows one step of that chain.
    Activity main = RunApp.next(RunApp.next(push));
    Activity detail = RunApp.next(main);
    RunApp.settle();
    return detail;
  }
}
