package com.caldalio.countrymeet.ui.socialcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.alioss.AliOssManager;
import com.caldalio.countrymeet.common.AddCircleDataBean;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.network.RetrofitService;
import com.cyrotor.kdd.utils.Utils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Circles from the home screen's 圈子 tab (signed in): the recommended list and the search screen show the
 *  circles the server holds (made by another user through the app's own create call); a circle's detail
 *  joins it, lets a member publish into it and list its posts, and quits it. The tab's "+" creates a circle
 *  with an uploaded cover, which its owner edits from 我的圈子; only the owner removes members and dissolves
 *  it; 我的圈子 lists the circles the user owns and joined, and 我发布的 the user's circle posts. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
  private static final Duration STEP = Duration.ofSeconds(10);

  /** Before the first test's app is made: each test's app reads the upload address as it is made (AliOssManager.init). */
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** The answer of one of the app's own circle calls, made by the signed-in user. */
  private static boolean answer(MutableLiveData<Boolean> done) throws Exception {
    assertTrue(RunApp.waitFor(() -> done.getValue() != null, STEP));
    return done.getValue();
  }

  /** Makes a circle as the signed-in user does, through the app's own create call; returns its id. */
  private static String createCircle(String name, String introduce) throws Exception {
    assertTrue(answer(new CircleRepo().createCircleGroup(new AddCircleDataBean(introduce, "", "", name))));
    return (String) circle(name).get("circleId");
  }

  private static Map<String, Object> circle(String name) throws Exception {
    for (Map<String, Object> c : RunApp.server().store.circles) if (name.equals(c.get("name"))) return c;
    throw new AssertionError(name);
  }

  /** The rows of a list, laid out tall enough for a page. */
  private static List<View> rows(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    List<View> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
    return out;
  }

  /** The texts of one view of each row of a list. */
  private static List<String> texts(RecyclerView list, int id) {
    List<String> out = new ArrayList<>();
    for (View row : rows(list)) {
      TextView text = row.findViewById(id);
      if (text != null) out.add(text.getText().toString());
    }
    return out;
  }

  /** The texts of one view of each row of the screen's circle or post list. */
  private static List<String> texts(Activity screen, int id) {
    return texts((RecyclerView) screen.findViewById(R.id.rlv_circle_list), id);
  }

  private static List<String> names(Activity screen) {
    return texts(screen, R.id.tv_circle_name);
  }

  /** The row of a list whose view of this id shows the text. */
  private static View row(RecyclerView list, int id, String text) {
    for (View row : rows(list)) {
      TextView shown = row.findViewById(id);
      if (shown != null && shown.getText().toString().equals(text)) return row;
    }
    throw new AssertionError(text + " not in " + texts(list, id));
  }

  private static View row(Activity screen, String name) {
    return row(screen.findViewById(R.id.rlv_circle_list), R.id.tv_circle_name, name);
  }

  /** Taps the join / quit button and confirms the sheet it opens. */
  private static void tapStatusAndConfirm(Activity detail) throws Exception {
    detail.findViewById(R.id.sb_status).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_right).performClick();
    RunApp.settle();
  }

  private static String status(Activity detail) {
    return ((TextView) detail.findViewById(R.id.sb_status)).getText().toString();
  }

  /** Taps the view and returns the screen it opens, once its first requests are answered. */
  private static Activity open(Activity from, View tapped) throws Exception {
    tapped.performClick();
    Activity next = RunApp.next(from);
    RunApp.settle();
    return next;
  }

  /** A circle's detail, opened from the home screen's 圈子 tab. */
  private static Activity detailOf(Activity main, String name) throws Exception {
    main.findViewById(R.id.txt_home_select_circle).performClick();
    RunApp.settle();
    return open(main, row(main, name));
  }

  @Test
  public void recommendedListAndSearchShowTheServersCircles() throws Exception {
    RunApp.signIn("13800132001", "圈主32");
    createCircle("钓鱼圈32", "周末一起去水库");
    createCircle("爬山圈32", "每月爬一座山");
    Activity main = RunApp.signIn("13800132002", "圈友32");
    main.findViewById(R.id.txt_home_select_circle).performClick();
    RunApp.settle();
    List<String> shown = names(main);
    assertTrue(shown.toString(), shown.contains("钓鱼圈32") && shown.contains("爬山圈32"));

    main.findViewById(R.id.fl_head).performClick();
    Activity search = RunApp.next(main);
    RunApp.settle();
    // The screen opens with an empty keyword, which lists every circle.
    shown = names(search);
    assertTrue(shown.toString(), shown.contains("钓鱼圈32") && shown.contains("爬山圈32"));
    EditText box = search.findViewById(R.id.search_edt);
    box.setText("水库");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RunApp.settle();
    shown = names(search);
    assertTrue(shown.toString(), shown.contains("钓鱼圈32") && !shown.contains("爬山圈32"));

    // Typed at once, as the keyboard opens with the screen, and not sent: searched when the typing stops.
    main.findViewById(R.id.fl_head).performClick();
    Activity typed = RunApp.next(main);
    ((EditText) typed.findViewById(R.id.search_edt)).setText("每月");
    RunApp.waitFor(() -> names(typed).equals(List.of("爬山圈32")), STEP);
    assertEquals(List.of("爬山圈32"), names(typed));
  }

  @Test
  public void detailJoinsShowsTheCirclesPostsAndQuits() throws Exception {
    RunApp.signIn("13800133001", "圈主33");
    createCircle("书法圈33", "练字交流");
    Activity main = RunApp.signIn("13800133002", "圈友33");
    int me = Utils.getUserId();
    Activity detail = detailOf(main, "书法圈33");
    assertEquals("书法圈33", ((TextView) detail.findViewById(R.id.txt_cicle_name)).getText().toString());
    assertEquals("加入", status(detail));
    Map<String, Object> circle = circle("书法圈33");
    // Only members may publish into a circle.
    detail.findViewById(R.id.iv_publish).performClick();
    assertEquals("要发布动态,请先加入该圈子!", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, detail.findViewById(R.id.txt_publish_two).getVisibility());

    tapStatusAndConfirm(detail);
    assertEquals("退出", status(detail));
    assertTrue(((List<?>) circle.get("members")).contains(me));

    // A member publishes into the circle (NewPostActivity, module 21); the circle's list shows the post.
    detail.findViewById(R.id.iv_publish).performClick();
    detail.findViewById(R.id.txt_publish_two).performClick();
    Activity post = RunApp.next(detail);
    ((TextView) post.findViewById(R.id.post_content_ed)).setText("今天写了一幅字33");
    post.findViewById(R.id.iv_basetoolbar_right).performClick();
    assertTrue(RunApp.waitFor(post::isFinishing, Duration.ofSeconds(10)));
    RunApp.settle();
    assertTrue(texts(detail, R.id.moment_content).contains("今天写了一幅字33"));
    assertTrue(texts(detail, R.id.square_circle).contains("书法圈33"));

    tapStatusAndConfirm(detail);
    assertEquals("加入", status(detail));
    assertFalse(((List<?>) circle.get("members")).contains(me));
  }

  @Test
  public void theHomePlusCreatesACircleWithItsCoverAndTheOwnerEditsIt() throws Exception {
    Activity main = RunApp.signIn("13800134001", "圈主34");
    main.findViewById(R.id.txt_home_select_circle).performClick();
    RunApp.settle();
    Activity form = open(main, main.findViewById(R.id.iv_relase_from_i));
    // A cover picked from the gallery.
    form.findViewById(R.id.set_head_icon).performClick();
    File photo = new File(form.getCacheDir(), "cover134001.png");
    ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", photo);
    shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    RunApp.settle();
    form.findViewById(R.id.btn_submit).performClick();
    assertEquals("名不能为空", ShadowToast.getTextOfLatestToast());

    ((TextView) form.findViewById(R.id.et_name)).setText("摄影圈34");
    ((TextView) form.findViewById(R.id.content)).setText("拍家乡的风景");
    form.findViewById(R.id.btn_submit).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast(), RunApp.waitFor(form::isFinishing, STEP));
    Map<String, Object> circle = circle("摄影圈34");
    assertEquals(Utils.getUserId(), circle.get("userId"));
    String cover = (String) circle.get("picture");
    assertNotNull(cover, RunApp.server().store.object("/" + AliOssManager.BUCKET_NAME + "/" + cover.substring(cover.lastIndexOf('/') + 1)));

    // The owner edits it from 我的圈子 (the 圈子 tab's row of the user's circles → 全部 → 编辑).
    RunApp.settle();
    assertEquals(View.VISIBLE, main.findViewById(R.id.cl_my_circle).getVisibility());
    Activity mine = open(main, main.findViewById(R.id.txt_all_cicle));
    form = open(mine, row(mine, "摄影圈34").findViewById(R.id.sb_modify_circle));
    assertEquals("修改圈子", ((TextView) form.findViewById(R.id.txt_basetoolbar_title)).getText().toString());
    assertEquals("摄影圈34", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
    ((TextView) form.findViewById(R.id.content)).setText("拍家乡的风景和人");
    form.findViewById(R.id.btn_submit).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast(), RunApp.waitFor(form::isFinishing, STEP));
    assertEquals("拍家乡的风景和人", circle.get("introduce"));
    assertEquals(cover, circle.get("picture"));
  }

  @Test
  public void onlyTheOwnerRemovesAMemberAndDissolvesTheCircle() throws Exception {
    RunApp.signIn("13800135001", "圈主35");
    int owner = Utils.getUserId();
    String id = createCircle("跑步圈35", "每天晨跑");
    List<?> members = (List<?>) circle("跑步圈35").get("members");
    Activity main = RunApp.signIn("13800135002", "圈友35");
    int member = Utils.getUserId();
    assertTrue(answer(new CircleRepo().applyJoinCircle(id)));
    // A member sees the members with no remove button, and may quit the circle but not dissolve it.
    Activity detail = detailOf(main, "跑步圈35");
    Activity list = open(detail, detail.findViewById(R.id.txt_all_members));
    View own = row(list.findViewById(R.id.rlv_member), R.id.txt_circle_group, "圈友35");
    assertEquals(View.GONE, own.findViewById(R.id.tv_circle_user_kick).getVisibility());
    assertEquals(List.of("圈主35"), texts((RecyclerView) list.findViewById(R.id.rlv_circle_admin), R.id.txt_circle_group));
    assertEquals("退出", status(detail));
    assertEquals(List.of(owner, member), members);

    main = RunApp.signIn("13800135001", "圈主35");
    detail = detailOf(main, "跑步圈35");
    list = open(detail, detail.findViewById(R.id.txt_all_members));
    RecyclerView rows = list.findViewById(R.id.rlv_member);
    row(rows, R.id.txt_circle_group, "圈友35").findViewById(R.id.tv_circle_user_kick).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_right).performClick();
    RunApp.settle();
    assertEquals(List.of(owner), members);
    assertFalse(texts(rows, R.id.txt_circle_group).contains("圈友35"));

    assertEquals("解散", status(detail));
    tapStatusAndConfirm(detail);
    assertTrue(detail.isFinishing());
    assertTrue(RunApp.server().store.circles.stream().noneMatch(c -> c.get("circleId").equals(id)));
    assertFalse(names(main).contains("跑步圈35"));
  }

  @Test
  public void myCirclesListOwnAndJoinedCirclesAndMyCirclePosts() throws Exception {
    RunApp.signIn("13800136002", "圈友36");
    String joined = createCircle("美食圈36", "家乡小吃");
    Activity main = RunApp.signIn("13800136001", "圈主36");
    String own = createCircle("园艺圈36", "种花种菜");
    assertTrue(answer(new CircleRepo().applyJoinCircle(joined)));
    RetrofitService.getInstance().createShowApi()
        .addSameCity(new AddSameCityBean(21, "月季开花了36", 0, "", 0, "", "", "", "", "", "", own)).blockingFirst();

    main.findViewById(R.id.txt_home_select_circle).performClick();
    RunApp.settle();
    assertEquals(View.VISIBLE, main.findViewById(R.id.cl_my_circle).getVisibility());
    assertEquals(List.of("园艺圈36", "美食圈36"), texts((RecyclerView) main.findViewById(R.id.rlv_my_circle), R.id.txt_circle_name));
    Activity mine = open(main, main.findViewById(R.id.txt_all_cicle));
    assertEquals(List.of("园艺圈36", "美食圈36"), names(mine));
    // Only the circle the user owns can be edited.
    assertEquals(View.VISIBLE, row(mine, "园艺圈36").findViewById(R.id.sb_modify_circle).getVisibility());
    assertEquals(View.GONE, row(mine, "美食圈36").findViewById(R.id.sb_modify_circle).getVisibility());

    Activity posts = open(mine, mine.findViewById(R.id.iv_basetoolbar_right));
    assertEquals(List.of("月季开花了36"), texts(posts, R.id.moment_content));
  }
}
