/*
 * Drives the app under Robolectric from sign-in through the edit-profile screen, changes each
 * profile field, saves, and checks both the server's stored user map and the screen after it is
 * reopened. Text fields are changed in their own screens through `change`. Sex, birthday and
 * hometown are changed in dialogs, and the two picker dialogs are driven by `pick`, which uses
 * `drag` to send synthetic touches to the wheel. The second test ends the session on the server
 * before saving, then expects a failure toast and the screen still open.
 */
package com.caldalio.countrymeet.ui.personalpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.mine.MineFragmentTest;
import com.cyrotor.kdd.utils.Utils;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 45's editing: 我的 → 编辑资料, each field changed in its own screen or picker, saved, shown when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageInfoEditTest {
  /**
   * Upper bound for every wait on work the app or server finishes on other threads.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  /** 我的 → 编辑资料. */
  private static Activity openEdit(Activity main) throws Exception {
    MineFragmentTest.openMine(main);
    main.findViewById(R.id.re_change_data).performClick();
    return RunApp.next(main);
  }

  /** Taps the row, types the text in the screen it opens, taps 完成 and hands that screen's result back. */
  private static Activity change(Activity edit, int row, int field, String text) throws Exception {
    edit.findViewById(row).performClick();
    Activity screen = RunApp.next(edit);
    ((TextView) screen.findViewById(field)).setText(text);
    screen.findViewById(R.id.complete).performClick();
    // `waitFor` returns on success or timeout, so the result is forwarded only when the screen
    // really finished. For an empty nickname it stays open and nothing is delivered. Robolectric
    // does not hand a finished activity's result to its caller by itself, so `receiveResult` is
    // what lets the edit screen see the new value.
    RunApp.waitFor(screen::isFinishing, STEP);
    if (screen.isFinishing())
      shadowOf(edit).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    return screen;
  }

  /** Drags the picker's wheel by one item as a finger does: up for the next item, down for the previous. */
  private static void drag(NumberPicker wheel, int items) {
    // `step` is roughly a third of the wheel's height plus a margin, meant to cover one item.
    // `slop` is 20dp in pixels, so the first move is clearly a drag. For example, with a height of
    // 300 and density 1, `step` is 104 and `slop` is 20, so `items` = 1 ends 124 px above the
    // centre, and `items` = -1 ends 124 px below it.
    float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f, step = wheel.getHeight() / 3f + 4, slop = 20 * wheel.getResources().getDisplayMetrics().density;
    long t = SystemClock.uptimeMillis();
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    // The first move only crosses the slop. The second adds the item-sized step, and the finger
    // lifts where it stopped.
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - items * slop, 0));
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - items * (slop + step), 0));
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - items * (slop + step), 0));
  }

  /** In the picker dialog shown last: drags its first wheel by one item and taps 确定. */
  private static void pick(int items) throws Exception {
    // Lets the dialog appear before the latest dialog is read.
    RunApp.settle();
    View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    drag(MineFragmentTest.find(dialog, NumberPicker.class), items);
    RunApp.clickText(dialog, "确定");
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void editedFieldsAreSavedAndShownWhenTheScreenOpensAgain() throws Exception {
    Activity main = RunApp.signIn("13800145011", "编辑45");
    Store store = RunApp.server().store;
    // The same map is read again after saving, under the store's lock.
    Map<String, Object> me = store.user(store.userOf(Utils.getUserToken()));
    Activity edit = openEdit(main);
    assertEquals("编辑45", text(edit, R.id.user_name));
    View decor = edit.getWindow().getDecorView();
    // setStausBarDark: light status-bar icons, no full-screen layout.
    assertEquals(0, decor.getSystemUiVisibility() & (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));

    // Cleared so the next toast asserted is the one caused by this tap.
    ShadowToast.reset();
    Activity nickname = change(edit, R.id.ll_name, R.id.nickname_edt, "");
    assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
    assertFalse(nickname.isFinishing());
    change(edit, R.id.ll_name, R.id.nickname_edt, "新名45");
    edit.findViewById(R.id.ll_sex).performClick();
    RunApp.settle();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
    change(edit, R.id.ll_job, R.id.job_edt, "教师45");
    change(edit, R.id.ll_sign, R.id.edit_user_signature, "家乡的风45");
    edit.findViewById(R.id.ll_birth).performClick();
    // The expected birthday and hometown are read back from the screen rather than computed, since
    // the item a drag lands on depends on where each picker starts.
    pick(-1);
    edit.findViewById(R.id.ll_hometown).performClick();
    pick(1);
    String birthday = text(edit, R.id.user_birthday), hometown = text(edit, R.id.user_home);
    // Taken before saving so the test can check that the save changed it.
    Object hometownId = me.get("hometownId");
    edit.findViewById(R.id.complete_save).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast(), RunApp.waitFor(edit::isFinishing, STEP));
    // The server answers on another thread, so the stored fields are read under the same lock it
    // uses.
    synchronized (store) {
      // The sex chosen as 女 is held as 1 on the server, and the reopened screen shows it as 女.
      assertEquals(List.of("新名45", 1, "教师45", "家乡的风45", birthday, hometown), List.of(me.get("nickname"), me.get("sex"),
          me.get("profession"), me.get("individualitySignature"), me.get("birthday"), me.get("hometown")));
      assertNotEquals(hometownId, me.get("hometownId"));
    }

    // Another tab and back (我的 loads the profile again), then 编辑资料 once more.
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(0).performClick();
    edit = openEdit(main);
    assertEquals(List.of("新名45", "女", "教师45", "家乡的风45", birthday, hometown), List.of(text(edit, R.id.user_name),
        text(edit, R.id.user_sex), text(edit, R.id.job), text(edit, R.id.personal_sign), text(edit, R.id.user_birthday), text(edit, R.id.user_home)));
  }

  @Test
  public void aSaveThatFailsSaysSoAndKeepsTheScreen() throws Exception {
    Activity main = RunApp.signIn("13800145012", "编辑45乙");
    Activity edit = openEdit(main);
    change(edit, R.id.ll_name, R.id.nickname_edt, "新名45乙");
    RunApp.call(Utils.getUserToken(), "GET", "/user/api/v1/userLogin/logout", null); // the session ended on another device
    ShadowToast.reset();
    edit.findViewById(R.id.complete_save).performClick();
    // Polled, because the failure arrives asynchronously after the tap.
    assertTrue(RunApp.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()), STEP));
    assertFalse(edit.isFinishing());
  }
}
