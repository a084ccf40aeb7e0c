/*
 * Each test has user A post a moment through the app's own API client, records A's id and the
 * moment's id in instance fields, then signs B in and drives B's view of that moment: its feed
 * row, dialogs, comment sheet and detail screen. The server's Store is captured once for the class
 * and read under its own monitor to check likes, comments, notices, follows and collections.
 * notices filters notices addressed to authorId by kind and by the currently signed-in user, so it
 * means "sent by B" only after momentSeenBy has switched the session to B. Waits use
 * RunApp.waitFor for conditions and RunApp.settle to let pending work finish.
 */
package com.caldalio.countrymeet.ui.friendscircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.video.adapter.FirstCommentAdapter;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.AddCommentRequestBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 24–27 from the 老乡圈 tab: user A has posted a moment (through the app's own API, signed in as A); user B
 *  likes it, comments, replies and deletes (and comments in the moment's detail), collects it and follows A from
 *  A's row in the feed. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
  /**
   * Shared by all tests, set once in server(); tests reach it only under synchronized (store).
   */
  private static Store store;
  /**
   * Set by momentSeenBy; JUnit makes a new instance per test, so each test sees its own author and
   * moment.
   */
  private int authorId, postId;

  /** The server is started, and the app pointed at it, before the application starts. */
  @BeforeClass
  public static void server() throws Exception {
    store = RunApp.server().store;
  }

  /** Signs A in, posts a moment with this text and returns B signed in, on the main screen's 老乡圈 tab. */
  private Activity momentSeenBy(String phoneA, String phoneB, String title) throws Exception {
    // The nickname comes from the phone's suffix: substring(7) of an eleven-digit number keeps its
    // last four digits.
    RunApp.signIn(phoneA, "发帖" + phoneA.substring(7));
    authorId = Utils.getUserId();
    AddAdvertisingOfSameCityUserRequestBean moment = new AddAdvertisingOfSameCityUserRequestBean();
    moment.setSameCityModuleId(11);
    moment.setTitle(title);
    // blockingFirst waits for the server's answer; any code other than 0 fails the test before B
    // signs in.
    assertEquals(0, ApiImp.getInstance().getApiService().addAdvertisingsOfSameCityUser(moment).blockingFirst().getCode());
    synchronized (store) {
      // Keeps the id of the last stored post with this title, so titles must be unique across
      // tests.
      for (Map<String, Object> p : store.posts) if (title.equals(p.get("title"))) postId = (Integer) p.get("sameCityAdvertisingId");
    }
    Activity main = RunApp.signIn(phoneB, "老乡" + phoneB.substring(7));
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(2).performClick();
    RunApp.settle();
    return main;
  }

  /** The 老乡圈 tab's view (the home tab has views of the same ids). */
  private static View circle(Activity main) {
    // Searches the attached fragments for the 老乡圈 one and throws when it is not attached, instead
    // of returning a view from another tab.
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
      if (f instanceof FriendsCircleFragment) return f.getView();
    throw new IllegalStateException("the 老乡圈 tab is not open");
  }

  /** The feed's row of the moment with this text, once shown. */
  private static View row(Activity main, String title) throws Exception {
    RecyclerView feed = circle(main).findViewById(R.id.rlv_friend_circle);
    View[] found = new View[1];
    // The row is found again on each poll, since recycled rows change; the one-element array
    // carries the match out of the lambda.
    RunApp.waitFor(() -> (found[0] = find(feed, R.id.moment_content, title)) != null, Duration.ofSeconds(10));
    assertNotNull(title + " is not in the feed", found[0]);
    return found[0];
  }

  /** The child of list whose view with this id shows this text. */
  private static View find(ViewGroup list, int id, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView v = list.getChildAt(i).findViewById(id);
      // isShown skips hidden text views, and contentEquals compares the TextView's CharSequence
      // without converting it to a String first.
      if (v != null && v.isShown() && text.contentEquals(v.getText())) return list.getChildAt(i);
    }
    return null;
  }

  /**
   * Missing notices for the author give an empty list. kind is boxed to Integer before equals, so
   * the stored type must be an Integer; the tests use 1 for likes, 0 for comments and 2 for
   * follows.
   */
  private List<Map<String, Object>> notices(int kind) {
    List<Map<String, Object>> out = new ArrayList<>();
    synchronized (store) {
      for (Map<String, Object> n : store.notices.getOrDefault(authorId, Collections.emptyList()))
        if (n.get("type").equals(kind) && n.get("userId").equals(Utils.getUserId())) out.add(n);
    }
    return out;
  }

  /**
   * Settling first lets a dialog opened by a posted task exist before the latest one is taken.
   */
  private static Dialog dialog() throws Exception {
    RunApp.settle();
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void likeCountsOnTheRowAndNoticesThePosterUnlikeTakesItBack() throws Exception {
    Activity main = momentSeenBy("13800240101", "13800240102", "点个赞吧老乡");
    View row = row(main, "点个赞吧老乡");
    TextView count = row.findViewById(R.id.dynamic_like_num);
    // A fresh moment's row starts at zero likes.
    assertEquals("0次赞", count.getText().toString());

    row.findViewById(R.id.liked).performClick();
    assertTrue(RunApp.waitFor(() -> "等1次赞".contentEquals(count.getText()), Duration.ofSeconds(10)));
    assertTrue(row.findViewById(R.id.liked).isSelected());
    synchronized (store) {
      // Likes are keyed "3:" plus the moment id, with the likers as a set; B is the only liker.
      assertEquals(Collections.singleton(Utils.getUserId()), store.likes.get("3:" + postId));
    }
    List<Map<String, Object>> likes = notices(1);
    assertEquals(1, likes.size());
    assertEquals(postId, likes.get(0).get("targetId"));
    assertEquals("点个赞吧老乡", likes.get(0).get("title"));

    // A second tap unlikes: the count returns to zero and the key stays with an empty set rather
    // than being removed.
    row.findViewById(R.id.liked).performClick();
    assertTrue(RunApp.waitFor(() -> "0次赞".contentEquals(count.getText()), Duration.ofSeconds(10)));
    assertFalse(row.findViewById(R.id.liked).isSelected());
    synchronized (store) {
      assertTrue(store.likes.get("3:" + postId).isEmpty());
    }
  }

  @Test
  public void commentShowsOnTheRowIsListedRepliedToAndDeleted() throws Exception {
    Activity main = momentSeenBy("13800240201", "13800240202", "评论一下老乡");
    View row = row(main, "评论一下老乡");
    row.findViewById(R.id.ll_send_comment).performClick();
    Dialog box = dialog();
    ((TextView) box.findViewById(R.id.edit_comment)).setText("家乡的味道");
    box.findViewById(R.id.send).performClick();
    // A sent comment appears in the row's own comment list, and the author gets one comment notice
    // carrying its text.
    RecyclerView comments = row.findViewById(R.id.marquee_talks);
    assertTrue(RunApp.waitFor(() -> find(comments, R.id.txt_comment_detial, "家乡的味道") != null, Duration.ofSeconds(10)));
    assertTrue(RunApp.waitFor(() -> notices(0).size() == 1, Duration.ofSeconds(10)));
    assertEquals("家乡的味道", notices(0).get(0).get("content"));

    // The feed, loaded again, shows the server's comments; 查看全部评论 lists them with their replies.
    circle(main).findViewById(R.id.txt_home_select_circle).performClick();
    RunApp.settle();
    row(main, "评论一下老乡").findViewById(R.id.txt_more_comment).performClick();
    RunApp.settle();
    Dialog sheet = dialog();
    assertEquals("评论1", ((TextView) sheet.findViewById(R.id.home_comment_dialog_nub)).getText().toString());
    RecyclerView all = sheet.findViewById(R.id.recycler);
    View mine = find(all, R.id.tv_content, "家乡的味道");
    assertNotNull(mine);
    // Tapping a comment opens a menu whose 回复 item opens the reply box; the reply is then expected
    // nested in that comment's rv_reply_child list.
    mine.performClick();
    RunApp.clickText(dialog().getWindow().getDecorView(), "回复");
    Dialog reply = dialog();
    ((TextView) reply.findViewById(R.id.edit_comment)).setText("想家了");
    reply.findViewById(R.id.send).performClick();
    assertTrue(RunApp.waitFor(() -> {
      View c = find(all, R.id.tv_content, "家乡的味道");
      return c != null && find(c.findViewById(R.id.rv_reply_child), R.id.content, "想家了") != null;
    }, Duration.ofSeconds(10)));

    // Deleting asks for confirmation through sb_right; afterwards no stored comment targets the
    // moment.
    find(all, R.id.tv_content, "家乡的味道").findViewById(R.id.iv_delete).performClick();
    dialog().findViewById(R.id.sb_right).performClick();
    assertTrue(RunApp.waitFor(() -> find(all, R.id.tv_content, "家乡的味道") == null, Duration.ofSeconds(10)));
    synchronized (store) {
      for (Map<String, Object> c : store.comments) assertFalse(c.get("targetId").equals(postId));
    }

    // The moment's detail: a comment made there is listed and counted.
    row(main, "评论一下老乡").performClick();
    Activity detail = RunApp.next(main);
    RunApp.settle();
    detail.findViewById(R.id.ll_add_comment).performClick();
    Dialog inDetail = dialog();
    ((TextView) inDetail.findViewById(R.id.edit_comment)).setText("再来一条");
    inDetail.findViewById(R.id.send).performClick();
    RecyclerView listed = detail.findViewById(R.id.comment_recyclerview);
    assertTrue(RunApp.waitFor(() -> find(listed, R.id.tv_content, "再来一条") != null, Duration.ofSeconds(10)));
    // The count shows 1 because the earlier comment was deleted, so only the one made in the
    // detail remains.
    assertEquals("评论 (1)", ((TextView) detail.findViewById(R.id.comment_num)).getText().toString());
  }

  @Test
  public void emptyCommentIsKeptInTheBoxAndNotSent() throws Exception {
    Activity main = momentSeenBy("13800240301", "13800240302", "空评论不算数");
    row(main, "空评论不算数").findViewById(R.id.ll_send_comment).performClick();
    Dialog box = dialog();
    ((TextView) box.findViewById(R.id.edit_comment)).setText("  ");
    box.findViewById(R.id.send).performClick();
    RunApp.settle();
    assertTrue(box.isShowing());
    assertTrue(notices(0).isEmpty());
    synchronized (store) {
      for (Map<String, Object> c : store.comments) assertFalse(c.get("targetId").equals(postId));
    }
  }

  @Test
  public void collectFromTheMoreMenuListsItInMyCollectionsUncollectTakesItOut() throws Exception {
    Activity main = momentSeenBy("13800240401", "13800240402", "收藏这条老乡圈");
    View row = row(main, "收藏这条老乡圈");
    row.findViewById(R.id.iv_more).performClick();
    RunApp.clickText(dialog().getWindow().getDecorView(), "收藏");
    // collected asks the server as B, so the check sees what 我的收藏 would load rather than any
    // cached screen state.
    assertTrue(RunApp.waitFor(() -> collected().contains("收藏这条老乡圈"), Duration.ofSeconds(10)));

    RunApp.settle();
    row.findViewById(R.id.iv_more).performClick();
    RunApp.clickText(dialog().getWindow().getDecorView(), "取消收藏");
    assertTrue(RunApp.waitFor(() -> !collected().contains("收藏这条老乡圈"), Duration.ofSeconds(10)));
    // The menu's tap ends on the main looper (ButterKnife takes taps again only then, in every later test too).
    RunApp.settle();
  }

  /** In the moment's detail, with its second page of comments shown, a reply lists each comment once. */
  @Test
  public void replyInTheDetailAfterItsSecondPageOfCommentsListsEachCommentOnce() throws Exception {
    Activity main = momentSeenBy("13800240601", "13800240602", "评论很多的老乡圈");
    // B adds eleven comments through the API with target type 3; the detail's first load is
    // expected to hold ten, one page.
    for (int i = 1; i <= 11; i++)
      assertEquals(0, ApiImp.getInstance().getApiService().addComment(new AddCommentRequestBean("第" + i + "条评论", postId, 3)).blockingFirst().getCode());
    row(main, "评论很多的老乡圈").performClick();
    Activity detail = RunApp.next(main);
    RecyclerView listed = detail.findViewById(R.id.comment_recyclerview);
    assertTrue(RunApp.waitFor(() -> listed.getAdapter() != null && commentIds(listed).size() == 10, Duration.ofSeconds(10)));
    RunApp.settle();
    // Scrolled to its end, the list is pulled up for its next page.
    NestedScrollView content = (NestedScrollView) listed.getParent().getParent();
    content.scrollTo(0, content.getChildAt(0).getHeight() - content.getHeight());
    View layout = detail.findViewById(R.id.srf_moment_detial);
    long t = SystemClock.uptimeMillis();
    float dp = layout.getResources().getDisplayMetrics().density;
    // A drag from 400dp up to 10dp at x 100dp, with every event sharing time t; the upward pull on
    // the refresh layout asks for the next page, bringing the list to eleven.
    int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 370}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_UP, 10}};
    for (int[] m : moves) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100 * dp, m[1] * dp, 0));
    assertTrue(RunApp.waitFor(() -> commentIds(listed).size() == 11, Duration.ofSeconds(10)));

    RunApp.settle();
    find(listed, R.id.tv_content, "第11条评论").performClick();
    RunApp.clickText(dialog().getWindow().getDecorView(), "回复");
    Dialog reply = dialog();
    ((TextView) reply.findViewById(R.id.edit_comment)).setText("回一条");
    reply.findViewById(R.id.send).performClick();
    BooleanSupplier replied = () -> {
      View c = find(listed, R.id.tv_content, "第11条评论");
      return c != null && find(c.findViewById(R.id.rv_reply_child), R.id.content, "回一条") != null;
    };
    RunApp.waitFor(replied, Duration.ofSeconds(10));
    RunApp.settle();
    List<Integer> ids = commentIds(listed);
    // After the reply the list must hold no comment id twice, and the reply must still be shown
    // under 第11条评论.
    assertEquals(ids.size(), new HashSet<>(ids).size());
    assertTrue(replied.getAsBoolean());
  }

  /** The ids of the comments the detail's list holds, in order. */
  private static List<Integer> commentIds(RecyclerView listed) {
    List<Integer> out = new ArrayList<>();
    // Reads the adapter's data instead of its views, so comments scrolled off screen are counted
    // as well.
    for (Object c : ((FirstCommentAdapter) listed.getAdapter()).getData()) out.add(((CommentAndReplyBean.Data) c).getCommentId());
    return out;
  }

  /** The texts of the moments in 我的 → 我的收藏 (its list, as the app asks the server for it). */
  private static List<String> collected() {
    List<String> out = new ArrayList<>();
    // Only the first page of collections is read, which is enough for the single moment these
    // tests collect.
    for (RecommendVideoBean.Data d : ApiImp.getInstance().getApiService().getCollections(1).blockingFirst().getData()) out.add(d.getTitle());
    return out;
  }

  @Test
  public void followFromTheRowShowsThePostersMomentsUnderFollowedAndNoticesThem() throws Exception {
    Activity main = momentSeenBy("13800240501", "13800240502", "关注我吧老乡");
    // Before following, the 关注 feed must not hold A's moment.
    circle(main).findViewById(R.id.txt_home_select_follow).performClick();
    RunApp.settle();
    assertNull(find(circle(main).findViewById(R.id.rlv_friend_circle), R.id.moment_content, "关注我吧老乡"));
    circle(main).findViewById(R.id.txt_home_select_circle).performClick();
    // The follow button is shown on A's row while B does not follow A.
    View follow = row(main, "关注我吧老乡").findViewById(R.id.dynamic_focus);
    assertTrue(follow.isShown());
    follow.performClick();
    assertTrue(RunApp.waitFor(() -> notices(2).size() == 1, Duration.ofSeconds(10)));
    synchronized (store) {
      // Following records A in B's set of followed users and sends A a follow notice.
      assertTrue(store.follows.get(Utils.getUserId()).contains(authorId));
    }
    RunApp.settle();
    // Once followed, the row hides its follow button, and the 关注 feed then lists A's moment; row
    // asserts that it is present.
    assertFalse(row(main, "关注我吧老乡").findViewById(R.id.dynamic_focus).isShown());

    circle(main).findViewById(R.id.txt_home_select_follow).performClick();
    RunApp.settle();
    row(main, "关注我吧老乡");
  }
}
