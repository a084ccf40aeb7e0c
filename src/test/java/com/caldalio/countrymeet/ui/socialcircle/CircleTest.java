package com.caldalio.countrymeet.ui.socialcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddCircleDataBean;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Circles from the home screen's 圈子 tab (signed in): the recommended list and the search screen show the
 *  circles the server holds (made by another user through the app's own create call); a circle's detail
 *  joins it, lets a member publish into it and list its posts, and quits it. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
  /** Makes a circle as the signed-in user does, through the app's own create call. */
  private static void createCircle(String name, String introduce) throws Exception {
    MutableLiveData<Boolean> done = new CircleRepo().createCircleGroup(new AddCircleDataBean(introduce, "", "", name));
    assertTrue(RunApp.waitFor(() -> done.getValue() != null, Duration.ofSeconds(10)));
    assertTrue(done.getValue());
  }

  private static Map<String, Object> circle(String name) throws Exception {
    for (Map<String, Object> c : RunApp.server().store.circles) if (name.equals(c.get("name"))) return c;
    throw new AssertionError(name);
  }

  /** The texts of one view of each row of the screen's list, laid out tall enough for a page. */
  private static List<String> texts(Activity screen, int id) {
    RecyclerView list = screen.findViewById(R.id.rlv_circle_list);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(id);
      if (text != null) out.add(text.getText().toString());
    }
    return out;
  }

  private static List<String> names(Activity screen) {
    return texts(screen, R.id.tv_circle_name);
  }

  private static View row(Activity screen, String name) {
    names(screen);
    RecyclerView list = screen.findViewById(R.id.rlv_circle_list);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.tv_circle_name);
      if (text != null && text.getText().toString().equals(name)) return list.getChildAt(i);
    }
    throw new AssertionError(name + " not in " + names(screen));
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
  }

  @Test
  public void detailJoinsShowsTheCirclesPostsAndQuits() throws Exception {
    RunApp.signIn("13800133001", "圈主33");
    createCircle("书法圈33", "练字交流");
    Activity main = RunApp.signIn("13800133002", "圈友33");
    int me = Utils.getUserId();
    main.findViewById(R.id.txt_home_select_circle).performClick();
    RunApp.settle();
    row(main, "书法圈33").performClick();
    Activity detail = RunApp.next(main);
    RunApp.settle();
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
}
