/*
 * Drives the guides tab of the home screen in Robolectric against the local server, whose store
 * the tests read back. openGuides taps through to the tab and waits for its labels. Each test then
 * publishes through NewPostActivity or straight through the API and checks the listed rows, the
 * stored post, its likes and the detail screen. rows and titles read the feed adapter's data, not
 * its views, and awaitTitles polls them and then settles, so later taps do not overlap pending
 * requests. Every read of the store's posts or likes holds the store's lock.
 */
package com.caldalio.countrymeet.ui.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.ui.release.NewPostActivity;
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity;
import com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest;
import com.caldalio.countrymeet.ui.square.SquareTest;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 37 from 首页 → 攻略: the labels, the guides of the region by label and keyword, publishing a guide (text, a
 *  photo uploaded to the stand-in's object store, a label picked), liking one and opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class StrategyTest {
  /**
   * One timeout shared by every wait in the file. Where a test must stop on a timeout, the result
   * of RunApp.waitFor is asserted; elsewhere the assertEquals that follows does the check.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  /** Before the first test's app is made: each test's app reads the upload address as it is made (AliOssManager.init). */
  @BeforeClass
  public static void server() throws IOException {
    // Called only so the server exists before any test's app is built; the returned server is not
    // used here.
    RunApp.server();
  }

  /** Taps 首页, then its 攻略 tab; returns the tab's view once its labels are shown. */
  private static View openGuides(Activity main) throws InterruptedException {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(0).performClick();
    main.findViewById(R.id.txt_home_select_strategy).performClick();
    // Settling lets the tab's fragment attach and send its first requests before its views are
    // looked up.
    RunApp.settle();
    View guides = main.findViewById(R.id.fl_home_content);
    RecyclerView labels = guides.findViewById(R.id.rlv_lable);
    // It waits for more than one child, not just any child: the label list shows 全部 first, and the
    // server's labels follow, giving seven rows in the first test.
    assertTrue(RunApp.waitFor(() -> labels.getChildCount() > 1, STEP));
    return guides;
  }

  /** The guides listed, in order. */
  private static List<RecommendVideoBean.Data> rows(View guides) {
    List<RecommendVideoBean.Data> out = new ArrayList<>();
    RecyclerView rv = guides.findViewById(R.id.rlv_stategy);
    // Each row comes from the adapter's data, so rows scrolled off screen or not yet laid out are
    // still returned.
    for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add((RecommendVideoBean.Data) row);
    return out;
  }

  private static List<String> titles(View guides) {
    List<String> out = new ArrayList<>();
    for (RecommendVideoBean.Data row : rows(guides)) out.add(row.getTitle());
    return out;
  }

  /** Waits until the guides listed are these (all of them, or the first ones), checks they are and lets the
   *  screen's requests end. */
  private static void awaitTitles(View guides, boolean all, String... want) throws InterruptedException {
    List<String> w = List.of(want);
    // With all false, only the head of the list must match, so guides published by earlier tests
    // further down do not matter. With all true, the whole list must equal want. For example, want
    // ["a"] against titles ["a","b"] passes the first check and fails the second.
    RunApp.waitFor(() -> all ? titles(guides).equals(w) : titles(guides).size() >= w.size() && titles(guides).subList(0, w.size()).equals(w), STEP);
    // The list is clipped to its own size, so a list shorter than want fails as an unequal list
    // rather than with an IndexOutOfBoundsException.
    assertEquals(w, all ? titles(guides) : titles(guides).subList(0, Math.min(w.size(), titles(guides).size())));
    // Settling after the match lets requests still running finish before the caller taps again.
    RunApp.settle();
  }

  /** Taps the shown row (a list's or a grid's) that holds this text. */
  private static void tap(View root, String text) {
    // find returns a TextView showing the text, and the loop then climbs to the nearest ancestor
    // with a click listener, which is the row that takes the tap.
    View v = PublishSameCityTest.find(root, TextView.class, text);
    while (!v.hasOnClickListeners()) v = (View) v.getParent();
    v.performClick();
  }

  /** Opens the publish menu and taps its 图文 button. */
  private static void tapPublish(View guides) {
    ((FloatingActionsMenu) guides.findViewById(R.id.actions_menu_publish)).getAddButton().performClick();
    // The 图文 button is tapped only after the add button has opened the menu.
    guides.findViewById(R.id.action_publish_txt).performClick();
  }

  /** The publish menu's 图文 button: NewPostActivity for a guide. */
  private static Activity openPost(Activity main, View guides) throws Exception {
    tapPublish(guides);
    Activity post = RunApp.next(main);
    assertEquals(NewPostActivity.class, post.getClass());
    // The intent must carry module id 24, the module id the stored guide is later checked for.
    assertEquals(24, post.getIntent().getIntExtra("same_city_server_moduleid", 0));
    RunApp.settle();
    return post;
  }

  /** A photo picked through the post's add cell. */
  private static byte[] pickPhoto(Activity post, String name) throws Exception {
    RecyclerView images = post.findViewById(R.id.post_image_list);
    RunApp.waitFor(() -> images.getChildCount() == 1, STEP);
    byte[] photo = PublishSameCityTest.pick(post, images.getChildAt(0).findViewById(R.id.item_post_img), name, "使用 (1/9)");
    // Before the pick the list holds only the add cell; afterwards it holds the photo and the add
    // cell, so it holds 2 items.
    assertTrue(RunApp.waitFor(() -> images.getAdapter().getItemCount() == 2, STEP));
    return photo;
  }

  private static Map<String, Object> stored(String title) throws IOException {
    Store st = RunApp.server().store;
    synchronized (st) {
      // Returns the first stored post with this title, or null when there is none, which is what
      // the rejected-guide test expects.
      for (Map<String, Object> p : st.posts) if (title.equals(p.get("title"))) return p;
    }
    return null;
  }

  @Test
  public void aGuideIsPublishedWithPhotoAndLabelListedUnderItLikedAndOpened() throws Exception {
    Activity main = RunApp.signIn("13800370001", "攻略甲");
    View guides = openGuides(main);
    assertEquals(List.of("全部", "美食", "景点", "住宿", "交通", "购物", "亲子"),
        PublishSameCityTest.texts(guides.findViewById(R.id.rlv_lable), R.id.sb_txt_lable));

    Activity post = openPost(main, guides);
    ((TextView) post.findViewById(R.id.post_content_ed)).setText("故宫晨游路线370001");
    byte[] photo = pickPhoto(post, "guide370001.png");
    // The toolbar's right button starts publishing. The label popup appears only once the text and
    // the photo have passed the screen's checks, as the second test shows.
    post.findViewById(R.id.iv_basetoolbar_right).performClick();
    RunApp.settle();
    View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    tap(popup, "景点");
    popup.findViewById(R.id.sb_sure).performClick();
    // The latest toast's text is used as the failure message, so an error the screen shows as a
    // toast appears in the report.
    assertTrue(ShadowToast.getTextOfLatestToast(), RunApp.waitFor(post::isFinishing, STEP));

    Map<String, Object> guide = stored("故宫晨游路线370001");
    assertEquals(24, guide.get("sameCityModuleId"));
    assertEquals("景点", guide.get("label"));
    assertEquals(Utils.getUserId(), guide.get("userId"));
    assertEquals(Utils.getSelectRegionId(), guide.get("administrativeRegionId"));
    PublishSameCityTest.assertPhoto(photo, guide);

    // Pulling the refresh layout reloads the list, so the new guide heads it.
    SquareTest.pullDown(guides.findViewById(R.id.srl_stategy));
    awaitTitles(guides, false, "故宫晨游路线370001");
    tap(guides.findViewById(R.id.rlv_lable), "景点");
    RunApp.settle();
    // allMatch also passes on an empty list, so the awaitTitles that follows is what shows the
    // guide is still listed under 景点.
    assertTrue(RunApp.waitFor(() -> rows(guides).stream().allMatch(r -> "景点".equals(r.getLabel())), STEP));
    awaitTitles(guides, false, "故宫晨游路线370001");
    RecyclerView list = guides.findViewById(R.id.rlv_stategy);

    // After the filter, the new guide is the first child of the list.
    View row = list.getChildAt(0);
    row.findViewById(R.id.iv_like_state).performClick();
    TextView likes = row.findViewById(R.id.txt_like_num);
    assertTrue(RunApp.waitFor(() -> "1".contentEquals(likes.getText()), STEP));
    Store st = RunApp.server().store;
    synchronized (st) {
      // The likes set under this key must hold exactly the one user who tapped.
      assertEquals(Set.of(Utils.getUserId()), st.likes.get("3:" + guide.get("sameCityAdvertisingId")));
    }

    row.performClick();
    Activity detail = RunApp.next(main);
    assertEquals(DetialSameCityActivity.class, detail.getClass());
    assertTrue(RunApp.waitFor(() -> PublishSameCityTest.find(detail.findViewById(R.id.fl_content), TextView.class, "故宫晨游路线370001") != null, STEP));
    // One like and no comments, as the row showed just before.
    assertEquals("评论 0 · 点赞 1", ((TextView) detail.findViewById(R.id.txt_like_and_talk)).getText().toString());
    assertTrue(detail.findViewById(R.id.liked).isSelected());
  }

  @Test
  public void aGuideWithoutTextPhotoOrLabelIsStoppedByTheScreen() throws Exception {
    Activity main = RunApp.signIn("13800370002", "攻略乙");
    Activity post = openPost(main, openGuides(main));
    View publish = post.findViewById(R.id.iv_basetoolbar_right);
    publish.performClick();
    // Each missing item stops the publish with its own toast: the text is checked first, then the
    // photo, then the label.
    assertEquals("内容为空,清输入!", ShadowToast.getTextOfLatestToast());

    ((TextView) post.findViewById(R.id.post_content_ed)).setText("没有图片的攻略370002");
    publish.performClick();
    assertEquals("请先添加图片!", ShadowToast.getTextOfLatestToast());

    pickPhoto(post, "guide370002.png");
    publish.performClick();
    Dialog popup = ShadowDialog.getLatestDialog();
    popup.findViewById(R.id.sb_sure).performClick();
    assertEquals("请选择标签!", ShadowToast.getTextOfLatestToast());
    // Confirming without a label keeps the popup open, so the user can still pick one.
    assertTrue(popup.isShowing());
    popup.findViewById(R.id.iv_close).performClick();
    RunApp.settle();

    assertFalse(popup.isShowing());
    // Closing the popup leaves the post screen open, and nothing has been stored.
    assertFalse(post.isFinishing());
    assertNull(stored("没有图片的攻略370002"));
  }

  @Test
  public void aVisitorNarrowsTheGuidesByKeywordAndLabelAndIsAskedToLogInToPublish() throws Exception {
    RunApp.signIn("13800370003", "攻略丙");
    // Three guides with two labels, so the keyword and the label filter can each narrow the list
    // on their own.
    String[][] published = {{"西湖游船370003", "景点"}, {"西湖醋鱼370003", "美食"}, {"灵隐素面370003", "美食"}};
    for (String[] g : published) {
      AddSameCityBean guide = new AddSameCityBean();
      guide.setSameCityModuleId(24);
      guide.setTitle(g[0]);
      guide.setLabel(g[1]);
      guide.setType(Utils.PUBLISH_TEXT);
      guide.setAdministrativeRegionId(Utils.getSelectRegionId());
      RetrofitService.getInstance().createShowApi().addSameCity(guide).blockingFirst();
    }
    // Publishing happened while signed in; the fresh device then starts with nobody signed in, so
    // the final publish tap leads to LoginActivity.
    RunApp.freshDevice();
    Activity main = RunApp.startToMain();
    List<String> requests = RunApp.server().requests;
    // Only the requests sent after this index, by the tab's opening, are counted.
    int before = requests.size();
    View guides = openGuides(main);
    // Newest first: the list shows the guides in the reverse of their publishing order.
    awaitTitles(guides, false, "灵隐素面370003", "西湖醋鱼370003", "西湖游船370003");
    // the labels: asked for by the tab's init and by its one observer
    synchronized (requests) {
      // Exactly two label requests are expected: one from the tab's init and one from its
      // observer.
      assertEquals(2, requests.subList(before, requests.size()).stream().filter(r -> r.startsWith("GET /advertising/api/v1/strategy/getLabelList")).count());
    }

    TextView search = guides.findViewById(R.id.search_edt);
    search.setText("西湖");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // 西湖 matches two of the three titles, and all=true rules out any other row.
    awaitTitles(guides, true, "西湖醋鱼370003", "西湖游船370003");

    tap(guides.findViewById(R.id.rlv_lable), "美食");
    // The label and the keyword apply together: of the two 西湖 guides, only one is 美食.
    awaitTitles(guides, true, "西湖醋鱼370003");

    search.setText("   ");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // A keyword of spaces only acts as no keyword, so both 美食 guides return under the kept label.
    // Only the head of the list is checked, because earlier tests' guides may follow.
    awaitTitles(guides, false, "灵隐素面370003", "西湖醋鱼370003");

    tapPublish(guides);
    // Publishing without a signed-in user opens LoginActivity instead of NewPostActivity.
    assertEquals(LoginActivity.class, RunApp.next(main).getClass());
  }
}
