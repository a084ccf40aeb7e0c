/*
 * Covers another user's home page, reached the way a user reaches it: A signs in and publishes two
 * posts through the API, then B signs in and taps the avatar on A's moment in the feed.
 * homePageFromFeed builds the started activity from the recorded intent, because Robolectric only
 * records it. The tests then tap through follow, the more screen (remark, blacklist, report) and
 * chat, or the other-reason report. After each step they check the server's Store under its lock
 * and the views via texts, which collects only shown text.
 */
package com.caldalio.countrymeet.ui.personalpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.chat.ChatActivity;
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.utils.Utils;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 46: a user's home page, opened from the avatar of their moment in the 老乡圈 feed: their name, counts,
 *  moments and guides; follow, remark name, block and unblock, report, chat. */
@RunWith(RobolectricTestRunner.class)
public class UserHomePageTest {
  private static final Duration STEP = Duration.ofSeconds(30);

  /** Publishes a post of the signed-in user in a module, as the app's publish screens send it (the text as title). */
  private static void publish(int module, String title) {
    // The region is whatever the signed-in user currently has selected, so the post lands where
    // that user's feed looks.
    AddAdvertisingOfSameCityUserRequestBean post = new AddAdvertisingOfSameCityUserRequestBean();
    post.setSameCityModuleId(module);
    post.setTitle(title);
    post.setAdministrativeRegionId(Utils.getSelectRegionId());
    // Blocks until the server answers, so the post exists before the next sign-in.
    ApiImp.getInstance().getApiService().addAdvertisingsOfSameCityUser(post).blockingFirst();
  }

  private static List<String> texts(View v, int id) {
    List<String> out = new ArrayList<>();
    // Hidden views are skipped, so recycled or collapsed rows do not count as showing the text.
    if (v.getId() == id && v.isShown()) out.add(((TextView) v).getText().toString());
    // Depth-first, so texts come in view-tree order; a view without the id still has its children
    // searched.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
    return out;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void await(BooleanSupplier done, String what) throws InterruptedException {
    assertTrue(what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", RunApp.waitFor(done, STEP));
  }

  /**
   * Set once before any test; every Store read locks on it because the server works on its own
   * threads.
   */
  private static Store st;

  @BeforeClass
  public static void server() throws IOException {
    st = RunApp.server().store;
  }

  /** Reads the server's Store under its lock. */
  private static <T> T store(Function<Store, T> read) {
    synchronized (st) {
      return read.apply(st);
    }
  }

  /** User A (this phone and name) publishes a moment with this text and a guide titled the text and 攻略; user B
   *  (the other phone) signs in, opens the 老乡圈 tab and taps the avatar of A's moment: A's home page, opened and
   *  showing A's name. */
  private static ActivityController<UserHomePageActivity> homePageFromFeed(String phoneA, String nameA, String moment,
      String phoneB) throws Exception {
    // Signing A in makes the publish calls below post as A.
    RunApp.signIn(phoneA, nameA);
    publish(11, moment);
    publish(24, moment + "攻略");
    // B gets a name derived from A's, so each pair of test users stays distinct.
    Activity main = RunApp.signIn(phoneB, nameA + "的老乡");
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(2).performClick();
    RunApp.settle();
    RecyclerView feed = main.findViewById(R.id.rlv_friend_circle);
    await(() -> texts(feed, R.id.moment_content).contains(moment), "A's moment in the 老乡圈 feed");
    // Every shown row carrying A's text has its avatar tapped, and only those rows.
    for (int i = 0; i < feed.getChildCount(); i++) {
      View row = feed.getChildAt(i);
      if (texts(row, R.id.moment_content).contains(moment)) row.findViewById(R.id.user_pic).performClick();
    }
    // Robolectric records the start instead of launching, so the intent, with A's userId extra, is
    // built into an activity here and run up to resumed.
    Intent opened = shadowOf(main).getNextStartedActivity();
    assertEquals(UserHomePageActivity.class.getName(), opened.getComponent().getClassName());
    ActivityController<UserHomePageActivity> home = Robolectric.buildActivity(UserHomePageActivity.class, opened).setup();
    await(() -> nameA.equals(text(home.get(), R.id.dynamic_user_name)), "A's name on the home page");
    return home;
  }

  @Test
  public void homePageShowsPostsAndFollowsRemarksBlocksReportsAndChats() throws Exception {
    ActivityController<UserHomePageActivity> controller = homePageFromFeed("13800146001", "主页甲", "主页甲的说说", "13800146002");
    Activity home = controller.get();
    // a comes from the intent, b is the signed-in viewer; the Store's maps are keyed viewer first.
    int a = home.getIntent().getIntExtra("userId", 0), b = Utils.getUserId();
    assertEquals("ID:" + a, text(home, R.id.home_page_userid));
    assertEquals("0", text(home, R.id.home_page_fans_num));
    View posts = home.findViewById(R.id.fl_content);
    await(() -> texts(posts, R.id.moment_content).contains("主页甲的说说"), "A's moment on the home page");

    home.findViewById(R.id.iv_follow).performClick();
    // Following swaps the follow button for the chat entry, which the two checks after the wait
    // confirm.
    await(() -> home.findViewById(R.id.chat_icon).isShown(), "the chat entry once followed");
    assertTrue(store(st -> st.follows.get(b).contains(a)));
    assertFalse(home.findViewById(R.id.iv_follow).isShown());

    home.findViewById(R.id.more_icon).performClick();
    Activity more = RunApp.next(home);
    assertEquals("主页甲", text(more, R.id.user_name));
    more.findViewById(R.id.ll_chat).performClick();
    // Peeked before RunApp.next takes the started activity, because it is needed as the request
    // when the remark result is delivered by hand.
    Intent toRemark = shadowOf(more).peekNextStartedActivityForResult().intent;
    Activity remark = RunApp.next(more);
    ((TextView) remark.findViewById(R.id.et_remark)).setText("老同学");
    remark.findViewById(R.id.complete).performClick();
    await(remark::isFinishing, "the remark screen closing");
    assertEquals("老同学", store(st -> st.remarks.get(b).get(a)));
    shadowOf(more).receiveResult(toRemark, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
    assertEquals("老同学", text(more, R.id.user_name));

    View black = more.findViewById(R.id.notice_black);
    assertFalse(black.isSelected());
    black.performClick();
    // B may have had no blacklist set at all before the first block, hence the default.
    await(() -> store(st -> st.blacklist.getOrDefault(b, Collections.emptySet()).contains(a)), "A in B's blacklist");
    assertTrue(black.isSelected());
    black.performClick();
    await(() -> !store(st -> st.blacklist.get(b).contains(a)), "A out of B's blacklist");

    more.findViewById(R.id.ll_report).performClick();
    Activity report = RunApp.next(more);
    report.findViewById(R.id.ad_select).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_sure).performClick();
    await(report::isFinishing, "the report screen closing");
    Map<String, Object> sent = store(st -> st.reports.get(st.reports.size() - 1));
    // The sent report must hold type and reported id as Long and the reporter id as Integer.
    assertEquals(List.of("广告", 1L, (long) a, b), List.of(sent.get("content"), sent.get("type"), sent.get("reportedUserId"), sent.get("userId")));

    more.findViewById(R.id.back_icon).performClick();
    // Pausing and resuming makes the home page load again, so it picks up the remark name and the
    // new fan.
    controller.pause().resume();
    await(() -> "老同学".equals(text(home, R.id.dynamic_user_name)), "the remark name on the home page");
    assertEquals("1", text(home, R.id.home_page_fans_num));
    // The second label switches the posts area to A's guides.
    home.findViewById(R.id.rb_lable_two).performClick();
    await(() -> texts(posts, R.id.txt_title).contains("主页甲的说说攻略"), "A's guide on the home page");

    home.findViewById(R.id.chat_icon).performClick();
    Activity chat = RunApp.next(home);
    assertTrue(chat instanceof ChatActivity);
    // The chat screen takes the user id as a String extra, unlike the home page's int.
    assertEquals(String.valueOf(a), chat.getIntent().getStringExtra("userId"));
  }

  @Test
  public void reportingForAnotherReasonOpensTheFeedbackFormAboutThatUser() throws Exception {
    Activity home = homePageFromFeed("13800146003", "主页丙", "主页丙的说说", "13800146004").get();
    int c = home.getIntent().getIntExtra("userId", 0);
    home.findViewById(R.id.more_icon).performClick();
    Activity more = RunApp.next(home);
    more.findViewById(R.id.ll_report).performClick();
    Activity report = RunApp.next(more);
    report.findViewById(R.id.iv_other).performClick();
    Activity other = RunApp.next(report);
    assertTrue(other instanceof HelpAndAdviceActivity);
    // The feedback form is handed the reported user's id as an int extra.
    assertEquals(c, other.getIntent().getIntExtra("userId", 0));
  }
}
