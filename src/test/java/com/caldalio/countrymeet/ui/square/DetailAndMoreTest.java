/*
 * Robolectric tests that run the signed-in app against the shared test server from RunApp, seeding
 * and checking its Store directly. Moments are published through the app's own API call under
 * whoever signed in last, and other users' likes, comments, collections and follows go through the
 * server's endpoints with their tokens. The 老乡圈 feed is reached by tapping the bottom bar and
 * finding its fragment, and rows are located by their text after scrolling the list to them. Each
 * test signs in phones in a set order, since Utils.getUserId and getUserToken read the session
 * made by the latest signIn.
 */
package com.caldalio.countrymeet.ui.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.friendscircle.FriendsCircleFragment;
import com.caldalio.countrymeet.ui.mine.ReportDialog;
import com.caldalio.countrymeet.widget.SquareItemMoreDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 23: a moment's, a video's and an ad's detail, showing what the server holds (counts, the reader's own
 *  flags); job 29: a moment's "more" menu in the 老乡圈 feed (not interested, delete one's own, report). */
@RunWith(RobolectricTestRunner.class)
public class DetailAndMoreTest {
  /**
   * The longest each wait for an asynchronous answer or redraw lasts before waitFor gives up.
   */
  private static final Duration STEP = Duration.ofSeconds(10);
  /**
   * The server's in-memory data, set once before any test runs and shared by all of them; reads of
   * it here are made under its monitor.
   */
  private static Store store;

  @BeforeClass
  public static void server() throws IOException {
    store = RunApp.server().store;
  }

  /** Another user's session (a phone that signs in on its own device). */
  private static String otherUser(String phone) {
    // sendCode and login run under one lock, and the code sendCode returns goes straight into
    // login, so a second user gets a session token while the app's own session stays as it is.
    synchronized (store) {
      return store.login(phone, store.sendCode(phone));
    }
  }

  /** A moment the signed-in user publishes through the app's own call; returns its id. */
  private static int publish(String title, int type, String url) {
    AddAdvertisingOfSameCityUserRequestBean moment = new AddAdvertisingOfSameCityUserRequestBean();
    moment.setSameCityModuleId(11);
    moment.setTitle(title);
    moment.setType(type);
    moment.setUrl(url);
    // The call is made on this thread with blockingFirst, and a code of 0 must come back before
    // the store is searched.
    assertEquals(0, ApiImp.getInstance().getApiService().addAdvertisingsOfSameCityUser(moment).blockingFirst().getCode());
    synchronized (store) {
      // The id is looked up by title, so titles must differ across tests sharing this server; the
      // first match is returned.
      for (Map<String, Object> p : store.posts) if (title.equals(p.get("title"))) return (Integer) p.get("sameCityAdvertisingId");
    }
    // Reached only when no stored post carries the title.
    throw new AssertionError(title + " was not stored");
  }

  /** The user liked the post and commented on it, through the server's own endpoints. */
  private static void likeAndComment(String token, int post, String comment) throws IOException {
    // The like and the comment both send type 3 with the post's id as targetId, the same pair the
    // reader's own like uses in the first test.
    RunApp.call(token, "POST", "/user/api/v1/giveLike/likeOrUnlike", "{\"actionType\":0,\"type\":3,\"targetId\":" + post + "}");
    RunApp.call(token, "POST", "/user/api/v1/comment/addComment", "{\"content\":\"" + comment + "\",\"type\":3,\"targetId\":" + post + "}");
  }

  /** The main screen's 老乡圈 tab, opened. */
  private static View moments(Activity main) throws Exception {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(2).performClick();
    // Lets the tab's fragment attach and its first feed load be answered before the fragments are
    // searched.
    RunApp.settle();
    // The tab is found by fragment type rather than by position, and its root view is returned.
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
      if (f instanceof FriendsCircleFragment) return f.getView();
    throw new IllegalStateException("the 老乡圈 tab is not open");
  }

  /** The feed's row of the moment with this text, scrolled to and shown (null if the feed doesn't hold it). */
  private static View row(View moments, String title) throws Exception {
    RecyclerView feed = moments.findViewById(R.id.rlv_friend_circle);
    View[] found = new View[1];
    // The lambda runs repeatedly until it holds or STEP passes; the result is ignored, so a moment
    // never found gives null instead of a failure.
    RunApp.waitFor(() -> {
      int at = feed(moments).indexOf(title);
      // The data index is shifted by the adapter's header count to get the list position, e.g.
      // with one header the moment at index 2 sits at position 3.
      if (at >= 0) feed.scrollToPosition(at + ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getHeaderLayoutCount());
      // A one-element array lets the lambda hand back the row; a row counts only once it is a
      // laid-out child showing the text.
      return (found[0] = find(feed, R.id.moment_content, title)) != null;
    }, STEP);
    return found[0];
  }

  /** The texts of the moments the feed holds, in order. */
  private static List<String> feed(View moments) {
    List<String> out = new ArrayList<>();
    RecyclerView feed = moments.findViewById(R.id.rlv_friend_circle);
    // Reads the adapter's data rather than its views, so moments scrolled off screen are listed
    // too.
    for (Object row : ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData()) out.add(((RecommendVideoBean.Data) row).getTitle());
    return out;
  }

  /** The child of list whose view with this id shows this text. */
  private static View find(ViewGroup list, int id, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView v = list.getChildAt(i).findViewById(id);
      // isShown skips rows whose text view is hidden or detached; contentEquals compares the shown
      // CharSequence with no conversion.
      if (v != null && v.isShown() && text.contentEquals(v.getText())) return list.getChildAt(i);
    }
    // null when no child matches, which row waits on.
    return null;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Opens the row's "more" menu and returns it. */
  private static Dialog more(View row) throws Exception {
    row.findViewById(R.id.iv_more).performClick();
    RunApp.settle();
    // The menu is taken to be the latest dialog, so this must run right after the tap, before any
    // other dialog opens.
    return ShadowDialog.getLatestDialog();
  }

  private static boolean shown(Dialog d, int id) {
    // Only VISIBLE counts; GONE and INVISIBLE both read as not shown.
    return d.findViewById(id).getVisibility() == View.VISIBLE;
  }

  @Test
  public void momentDetailShowsTheServersCountsAndTheReadersOwnFlags() throws Exception {
    // The author signs in first, so getUserId gives the author's id, later used in the reader's
    // follow call.
    RunApp.signIn("13800230101", "详情甲");
    int author = Utils.getUserId();
    String photo = RunApp.server().url() + "/moments/rape-";
    // Two image URLs joined by a comma form the moment's url, which is why the detail's image list
    // must hold 2 items.
    int post = publish("老家的油菜花开了", Utils.PUBLISH_IMAGE, photo + "1.png," + photo + "2.png");
    // This like plus the reader's own give 等2次点赞; this single comment gives 评论 (1).
    likeAndComment(otherUser("13800230103"), post, "真好看");
    Activity main = RunApp.signIn("13800230102", "详情乙");
    String reader = Utils.getUserToken();
    RunApp.call(reader, "POST", "/user/api/v1/giveLike/likeOrUnlike", "{\"actionType\":0,\"type\":3,\"targetId\":" + post + "}");
    RunApp.call(reader, "POST", "/user/api/v1/collection/collect", "{\"collectTargetId\":" + post + ",\"type\":3}");
    // The reader follows the author, so the detail's follow button is expected hidden.
    RunApp.call(reader, "POST", "/user/api/v1/attention/attention?attentionUserId=" + author + "&type=0", null);

    row(moments(main), "老家的油菜花开了").performClick();
    Activity detail = RunApp.next(main);
    // The detail fills in asynchronously, so its title is waited on before any other field is
    // read.
    assertTrue(RunApp.waitFor(() -> "老家的油菜花开了".equals(text(detail, R.id.dynamic_title)), STEP));
    assertEquals("详情甲", text(detail, R.id.dynamic_user_name));
    assertEquals("等2次点赞", text(detail, R.id.dynamic_other_comment_num));
    assertTrue(detail.findViewById(R.id.liked).isSelected());
    assertTrue(detail.findViewById(R.id.iv_collect).isSelected());
    assertFalse(detail.findViewById(R.id.txt_follow).isShown());
    assertEquals("评论 (1)", text(detail, R.id.comment_num));
    assertEquals(2, ((RecyclerView) detail.findViewById(R.id.dynamic_Images)).getAdapter().getItemCount());
    RecyclerView comments = detail.findViewById(R.id.comment_recyclerview);
    // Comments arrive after the detail itself and are waited for separately.
    assertTrue(RunApp.waitFor(() -> find(comments, R.id.tv_content, "真好看") != null, STEP));
  }

  @Test
  public void videoMomentOpensOnItsOwnWithTheServersCounts() throws Exception {
    RunApp.signIn("13800230201", "视频甲");
    int post = publish("家乡的小河", Utils.PUBLISH_VIDEO, RunApp.server().url() + "/moments/river.mp4");
    likeAndComment(otherUser("13800230203"), post, "河水真清");
    Activity main = RunApp.signIn("13800230202", "视频乙");

    row(moments(main), "家乡的小河").performClick();
    Activity video = RunApp.next(main);
    View[] page = new View[1];
    // The page's list is shown once the server has answered for the moment.
    assertTrue(RunApp.waitFor(() -> video.findViewById(R.id.rv_list) != null
        && (page[0] = find(video.findViewById(R.id.rv_list), R.id.home_item_comment_describe, "家乡的小河")) != null, STEP));
    // Each count is 1, from the other user's like and comment; the reader never liked it and
    // doesn't follow the author, so praise isn't selected and attention is shown.
    assertEquals("1", ((TextView) page[0].findViewById(R.id.home_item_recommend_praise)).getText().toString());
    assertFalse(page[0].findViewById(R.id.home_item_recommend_praise).isSelected());
    assertEquals("1", ((TextView) page[0].findViewById(R.id.home_item_comment_comment)).getText().toString());
    assertTrue(page[0].findViewById(R.id.home_item_comment_attention).isShown());
    // Its black page under a black status bar with light icons.
    assertEquals(Color.BLACK, video.getWindow().getStatusBarColor());
    // The masked value is 0 only when SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is cleared, i.e. light
    // icons.
    assertEquals(0, video.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  @Test
  public void hotAdWithAPageOfItsOwnShowsThatPage() throws Exception {
    // The position is supplied as system properties before the app starts; the finally block
    // clears them so later tests start without it.
    String[][] position = {{"baidu.location.province", "广东省"}, {"baidu.location.city", "深圳市"},
        {"baidu.location.district", "福田区"}, {"baidu.location.adcode", "440304"}};
    for (String[] p : position) System.setProperty(p[0], p[1]);
    try {
      Activity main = RunApp.startToMain();
      RecyclerView hot = main.findViewById(R.id.rlv_hot_recommend);
      // The square shown before the position came is pulled down to show the position's.
      SquareTest.pullDown(main.findViewById(R.id.srl_square_main));
      // Waits until the hot list shows exactly one ad and that ad's type is 0.
      assertTrue(RunApp.waitFor(() -> hot.getChildCount() == 1 && ((AdversitingBySpaceBean.Data) ((BaseQuickAdapter<?, ?>) hot.getAdapter())
          .getData().get(0)).getType() == 0, STEP));
      hot.getChildAt(0).findViewById(R.id.root_card_view).performClick();
      Activity page = RunApp.next(main);
      assertTrue(RunApp.waitFor(() -> "福田区老乡联谊会".equals(text(page, R.id.ad_title)), STEP));
      ViewGroup blocks = page.findViewById(R.id.content);
      // The page must hold two content blocks, the first a text view with the event text, and no
      // comment section.
      assertEquals(2, blocks.getChildCount());
      assertTrue(((TextView) blocks.getChildAt(0)).getText().toString().startsWith("本周六下午在福田区老乡之家举办联谊会"));
      assertFalse(page.findViewById(R.id.ll_comment_include).isShown());
    } finally {
      // Runs even when an assertion fails, so the properties never leak into other tests.
      for (String[] p : position) System.clearProperty(p[0]);
    }
  }

  @Test
  public void moreMenuTakesAMomentOutOfMyFeedDeletesMyOwnAndReports() throws Exception {
    RunApp.signIn("13800290101", "更多甲");
    // Both ids are kept: boring is later checked in store.uninterested, rude in the stored report.
    int boring = publish("今天吃了三碗饭", Utils.PUBLISH_TEXT, "");
    int rude = publish("卖假货的广告", Utils.PUBLISH_TEXT, "");
    Activity main = RunApp.signIn("13800290102", "更多乙");
    int reader = Utils.getUserId();
    // The reader publishes one moment of their own, whose menu must offer delete and hide 不感兴趣.
    int mine = publish("我发错了这条", Utils.PUBLISH_TEXT, "");
    View moments = moments(main);

    Dialog menu = more(row(moments, "今天吃了三碗饭"));
    // Another user's moment offers no delete.
    assertFalse(shown(menu, R.id.delete));
    menu.findViewById(R.id.uninterested).performClick();
    assertTrue(RunApp.waitFor(() -> !feed(moments).contains("今天吃了三碗饭"), STEP));
    // After the feed is shown again, the marked moment stays out while the other user's remaining
    // moment is back.
    moments.findViewById(R.id.txt_home_select_circle).performClick();
    RunApp.settle();
    assertTrue(feed(moments).contains("卖假货的广告"));
    assertFalse(feed(moments).contains("今天吃了三碗饭"));

    more(row(moments, "卖假货的广告")).findViewById(R.id.help).performClick();
    Dialog report = ShadowDialog.getLatestDialog();
    assertTrue(report instanceof ReportDialog);
    // Toasts are reset so the later wait can match only the report's toast, not an earlier one.
    ShadowToast.reset();
    RunApp.settle();
    View reason = find((ViewGroup) report.findViewById(R.id.rlv_report), R.id.tv_report_content, "垃圾广告,售卖伪劣");
    reason.performClick();
    assertTrue(RunApp.waitFor(() -> "感谢您的举报，我们将会核实处理！".equals(ShadowToast.getTextOfLatestToast()), STEP));
    synchronized (store) {
      // The last stored report is the one just sent; its id is read through Number.intValue so the
      // check holds whichever numeric type is stored.
      Map<String, Object> last = store.reports.get(store.reports.size() - 1);
      assertEquals("垃圾广告,售卖伪劣", last.get("content"));
      assertEquals(rude, ((Number) last.get("sameCityAdvertisingId")).intValue());
      assertEquals(reader, last.get("userId"));
    }

    menu = more(row(moments, "我发错了这条"));
    assertFalse(shown(menu, R.id.uninterested));
    menu.findViewById(R.id.delete).performClick();
    assertTrue(RunApp.waitFor(() -> !feed(moments).contains("我发错了这条"), STEP));
    synchronized (store) {
      // Every stored post is checked, so the deletion reached the server and not only the feed;
      // the earlier mark is held per user in store.uninterested.
      for (Map<String, Object> p : store.posts) assertFalse(p.get("sameCityAdvertisingId").equals(mine));
      assertTrue(store.uninterested.get(reader).contains(boring));
    }
    RunApp.settle();
  }

  /** The moment detail's more sheet (SquareItemMoreDialog, which no screen opens yet), in a plain host: turning
   *  the phone brings it back for the same moment. */
  @Test
  public void detailMoreSheetComesBackWhenThePhoneTurns() throws Exception {
    // A plain FragmentActivity, built and brought to the resumed state, hosts the sheet.
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    RecommendVideoBean.Data moment = new RecommendVideoBean.Data();
    moment.setCollectionFlag(1);
    new SquareItemMoreDialog(position -> { }, moment).show(host.get().getSupportFragmentManager(), "more");
    RunApp.settle();
    // The activity is destroyed and rebuilt; the sheet is then found by its tag in the new
    // fragment manager, so the check reads the restored sheet rather than the one first shown.
    host.recreate();
    RunApp.settle();
    DialogFragment sheet = (DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("more");
    assertEquals("收藏", ((TextView) sheet.getDialog().findViewById(R.id.collect)).getText().toString());
  }

  @Test
  public void aMomentItsAuthorDeletedWhileShownCannotBeMarkedAndItsDetailSaysSoAndCloses() throws Exception {
    RunApp.signIn("13800290201", "删帖甲");
    String author = Utils.getUserToken();
    int post = publish("马上就删的动态", Utils.PUBLISH_TEXT, "");
    Activity main = RunApp.signIn("13800290202", "删帖乙");
    View moments = moments(main);
    View row = row(moments, "马上就删的动态");
    // The author deletes the moment on the server after the reader's feed already shows it.
    assertEquals(0, RunApp.call(author, "POST", "/advertising/api/v1/sameCityAdvertising/delAdvertisingOfSameCity?sameCityAdvertisingId=" + post, null)
        .get("code").getAsInt());

    ShadowToast.reset();
    // Marking the deleted moment must answer with 该信息不存在, and the row must stay in the feed.
    more(row).findViewById(R.id.uninterested).performClick();
    assertTrue(RunApp.waitFor(() -> "该信息不存在".equals(ShadowToast.getTextOfLatestToast()), STEP));
    assertNotNull(row(moments, "马上就删的动态"));

    row.performClick();
    Activity detail = RunApp.next(main);
    RunApp.settle();
    // The detail finds the moment gone and shows a dialog; its left button must close the detail.
    Dialog gone = ShadowDialog.getLatestDialog();
    assertEquals("该数据已被删除!", ((TextView) gone.findViewById(R.id.txt_message)).getText().toString());
    gone.findViewById(R.id.sb_left).performClick();
    assertTrue(detail.isFinishing());
  }
}
