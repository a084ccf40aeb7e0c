/*
 * Exercises the life-service screens opened from the square: the module menu, publishing a service
 * with a photo through the form and its pickers, the region's list, the detail's call, report and
 * delete actions, the empty-title check, the city picker opened twice and the web shortcuts. The
 * helpers walk the view tree recursively (shown, views) and act as a finger would (tap, type,
 * turn), while RunApp.next hands over the activity the previous screen started, so each step must
 * follow the screen flow in order. Results are checked both on screen and in the server's Store,
 * which is read under its lock.
 */
package com.caldalio.countrymeet.ui.lifeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.PublishLifeServiceBean;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.web.UsuallyWebActivity;
import com.contrarywind.view.WheelView;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.utils.Utils;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 14: life services from the square's 生活服务 entry: the modules, publishing with a photo, the region's
 *  list, the detail (call, report, delete) and the H5 shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class LifeServiceTest {
  /**
   * Time limit passed to every RunApp.waitFor in this class, long enough for a screen to load or a
   * server round trip.
   */
  private static final Duration STEP = Duration.ofSeconds(20);

  /**
   * Depth-first texts of the visible TextViews with this id; the list keeps layout order, which
   * the menu assertion compares exactly.
   */
  private static List<String> shown(View v, int id) {
    List<String> out = new ArrayList<>();
    // isShown is false if the view or any ancestor is not visible, so text in hidden rows is not
    // collected.
    if (v.getId() == id && v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(shown(((ViewGroup) v).getChildAt(i), id));
    return out;
  }

  /**
   * Every view of the type under v, v itself included, in depth-first order; wheels, grids and
   * fields without ids are found by their position in this list.
   */
  private static <T extends View> List<T> views(View v, Class<T> type) {
    List<T> out = new ArrayList<>();
    if (type.isInstance(v)) out.add(type.cast(v));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), type));
    return out;
  }

  /**
   * Sets the text of every TextView whose hint equals the given hint; a null hint counts as empty,
   * and when no hint matches nothing is typed.
   */
  private static void type(Activity screen, String hint, String text) {
    for (TextView t : views(screen.getWindow().getDecorView(), TextView.class))
      if (hint.contentEquals(t.getHint() == null ? "" : t.getHint())) t.setText(text);
  }

  /** Taps the shown text as a finger does: the nearest view holding it that answers taps. */
  private static void tap(View root, String text) {
    // First visible TextView with exactly this text; get() throws when none is shown, so the test
    // fails at the missing label.
    View v = views(root, TextView.class).stream().filter(t -> text.contentEquals(t.getText()) && t.isShown()).findFirst().get();
    while (!v.hasOnClickListeners()) v = (View) v.getParent();
    v.performClick();
  }

  /** The square's 生活服务 entry, then the module with this name; returns the module's list. */
  private static Activity openModule(Activity main, String module) throws Exception {
    Activity menu = openMenu(main);
    tap(menu.getWindow().getDecorView(), module);
    Activity list = RunApp.next(menu);
    // Lets the list's startup work and callbacks finish before the caller reads it.
    RunApp.settle();
    return list;
  }

  private static Activity openMenu(Activity main) throws Exception {
    main.findViewById(R.id.iv_square_life).performClick();
    Activity menu = RunApp.next(main);
    // The module names arrive after the screen opens; the wait's result is ignored, so a timeout
    // surfaces in the caller's own assertions.
    RunApp.waitFor(() -> !shown(menu.getWindow().getDecorView(), R.id.txt_name).isEmpty(), STEP);
    return menu;
  }

  /** Taps the row of the list showing this title and returns the detail it opens. */
  private static Activity openDetail(Activity list, String title) throws Exception {
    // The rows come from the server, so wait until the list shows the title before tapping it.
    RunApp.waitFor(() -> shown(list.getWindow().getDecorView(), R.id.txt_life_list_title).contains(title), STEP);
    tap(list.findViewById(R.id.rlv_life_list), title);
    return RunApp.next(list);
  }

  /** Turns a wheel to the item with this label as a swipe does. */
  private static void turn(WheelView wheel, String label) {
    int from = wheel.getValue();
    int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
    wheel.setValue(to);
    // Some wheels have no listener; then only their value changes.
    if (shadowOf(wheel).getOnValueChangeListener() != null) shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
  }

  /**
   * First stored life service with this title, or null when none, which is how deletion is
   * confirmed; the lock keeps the server from changing the list during the scan.
   */
  private static Map<String, Object> stored(String title) throws Exception {
    Store st = RunApp.server().store;
    synchronized (st) {
      for (Map<String, Object> s : st.lifeServices) if (title.equals(s.get("title"))) return s;
    }
    return null;
  }

  @Test
  public void aServicePublishedWithAPhotoIsListedForItsRegionAndDeletedByItsPublisher() throws Exception {
    Activity main = RunApp.signIn("13800140001", "生活服务甲");
    // The user's chosen location supplies the wheel labels, so the published region matches the
    // one the list is loaded for.
    CityCountryRequestBean here = Utils.getUserSelectedLoc();
    Activity menu = openMenu(main);
    // The twelve module names in layout order; a missing, extra or moved module fails this.
    assertEquals(List.of("天气预报", "快递查询", "送水服务", "开锁换锁", "管道疏通", "家政保洁", "家电维修", "房屋装修", "搬家",
        "求医", "外卖", "婚庆"), shown(menu.getWindow().getDecorView(), R.id.txt_name));
    tap(menu.getWindow().getDecorView(), "家政保洁");
    Activity list = RunApp.next(menu);
    list.findViewById(R.id.iv_publish).performClick();
    Activity publish = RunApp.next(list);

    type(publish, "请输入标题", "甲的家政保洁");
    type(publish, "请输入费用说明", "每小时50元");
    type(publish, "请输入联系电话", "13800140009");
    type(publish, "请介绍您的服务", "擦窗拖地");
    ((TextView) publish.findViewById(R.id.txt_life_publish_address)).setText("东长安街1号");
    publish.findViewById(R.id.txt_life_publish_city).performClick();
    Dialog picker = ShadowDialog.getLatestDialog();
    // In tree order the three wheels are province, city and county, and they are turned in that
    // order.
    List<WheelView> wheels = views(picker.getWindow().getDecorView(), WheelView.class);
    turn(wheels.get(0), here.getProvince());
    turn(wheels.get(1), here.getPrefectureLevel());
    turn(wheels.get(2), here.getCountyLevel());
    RunApp.clickText(picker.getWindow().getDecorView(), "确定");
    publish.findViewById(R.id.txt_life_publish_region).performClick();
    Dialog regions = ShadowDialog.getLatestDialog();
    // Lets the region dialog load its items before the county is tapped.
    RunApp.settle();
    tap(regions.getWindow().getDecorView(), here.getCountyLevel());
    regions.findViewById(R.id.sb_sure).performClick();
    assertEquals(here.getCountyLevel(), ((TextView) publish.findViewById(R.id.txt_life_publish_region)).getText().toString());

    // The photo: the gallery's picker, its result compressed into the form's grid.
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    // Creates the pictures folder so the write below works, leaving one 48x48 PNG for the gallery
    // to list.
    pictures.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(pictures, "life-service.png"))) {
      Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    RecyclerView photos = publish.findViewById(R.id.rlv_publish_photo);
    photos.getChildAt(0).findViewById(R.id.item_post_img).performClick();
    // The pick intent is peeked, not consumed, so RunApp.next can still take it and the result can
    // be matched to it later.
    Intent pick = shadowOf(publish).peekNextStartedActivity();
    Activity gallery = RunApp.next(publish);
    GridView grid = views(gallery.getWindow().getDecorView(), GridView.class).get(0);
    grid.performItemClick(grid.getChildAt(0), 0, 0);
    RunApp.clickText(gallery.getWindow().getDecorView(), "使用 (1/9)");
    // The gallery's result is handed back by hand: its code and intent are delivered to publish as
    // the reply to the pick intent.
    shadowOf(publish).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    // The photo grid grows from one item to two once the picked image is added.
    assertTrue(RunApp.waitFor(() -> photos.getAdapter().getItemCount() == 2, STEP));

    publish.findViewById(R.id.txt_basetoolbar_right).performClick();
    // The latest toast is the failure message if publishing does not close the form in time.
    assertTrue(ShadowToast.getTextOfLatestToast(), RunApp.waitFor(publish::isFinishing, STEP));
    Map<String, Object> service = stored("甲的家政保洁");
    assertEquals(6, service.get("lifeModuleId"));
    assertEquals(Utils.getUserId(), service.get("userId"));
    // The stored region ids must equal the user's selected region, since the county chosen came
    // from that same location.
    assertEquals(Utils.getSelectRegionId(), service.get("serviceRegionIds"));
    String picture = (String) service.get("picture");
    // The file name after the picture path's last '/' is looked up under the "/kandoudou-oss"
    // prefix; a stored object means the upload reached the server.
    assertNotNull("the photo is stored", RunApp.server().store.object("/kandoudou-oss" + picture.substring(picture.lastIndexOf('/'))));

    Activity detail = openDetail(list, "甲的家政保洁");
    List<String> page = new ArrayList<>();
    for (TextView t : views(detail.getWindow().getDecorView(), TextView.class)) if (t.isShown()) page.add(t.getText().toString());
    // The detail shows the full address as province, city and county followed by the street.
    String address = here.getProvince() + here.getPrefectureLevel() + here.getCountyLevel() + "东长安街1号";
    assertTrue(page.toString(), page.containsAll(List.of("甲的家政保洁", here.getCountyLevel(), address, "擦窗拖地")));
    assertFalse("no contact bar for the publisher", detail.findViewById(R.id.ll_contact).isShown());
    detail.findViewById(R.id.txt_basetoolbar_right).performClick();
    // sb_right on the dialog opened from the toolbar confirms the deletion.
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_right).performClick();
    assertTrue(RunApp.waitFor(detail::isFinishing, STEP));
    assertEquals(null, stored("甲的家政保洁"));
    // After the delete the list must refresh and drop the title.
    assertTrue(RunApp.waitFor(() -> !shown(list.getWindow().getDecorView(), R.id.txt_life_list_title).contains("甲的家政保洁"), STEP));
  }

  @Test
  public void anotherUserCallsThePublishersPhoneAndReportsTheService() throws Exception {
    RunApp.signIn("13800140002", "生活服务乙");
    // The publisher's id is read now, because signing in as another user below changes
    // Utils.getUserId.
    int publisher = Utils.getUserId();
    PublishLifeServiceBean bean = new PublishLifeServiceBean();
    bean.setTitle("乙的开锁换锁");
    bean.setCostDesc("上门30元");
    bean.setPhone("13800140008");
    bean.setServiceDesc("24小时上门");
    bean.setServiceRegion("本区");
    bean.setServiceRegionIds(Utils.getSelectRegionId());
    bean.setDetailedAddress("东长安街2号");
    bean.setLifeModuleId(4);
    // Publishes directly through the API, skipping the form; blockingFirst waits for the reply,
    // and module id 4 puts it in the module opened next.
    RetrofitService.getInstance().createShowApi().publishLifeService(bean).blockingFirst();

    // A different user opens the detail, so the contact bar for non-publishers must show.
    Activity detail = openDetail(openModule(RunApp.signIn("13800140003", "生活服务丙"), "开锁换锁"), "乙的开锁换锁");
    assertTrue(detail.findViewById(R.id.ll_contact).isShown());
    detail.findViewById(R.id.iv_phone_call).performClick();
    AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
    call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    RunApp.settle();
    // After the positive button and a settle, the next started activity is the dial intent
    // carrying the service's phone.
    Intent dial = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:13800140008", dial.getDataString());

    detail.findViewById(R.id.txt_basetoolbar_right).performClick();
    Activity report = RunApp.next(detail);
    report.findViewById(R.id.ad_select).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_sure).performClick();
    assertTrue(RunApp.waitFor(report::isFinishing, STEP));
    Store st = RunApp.server().store;
    synchronized (st) {
      // The newest report is this one; the publisher id is widened to long because List.equals
      // compares with equals, so an Integer would never match the stored Long.
      Map<String, Object> sent = st.reports.get(st.reports.size() - 1);
      assertEquals(List.of("广告", (long) publisher, Utils.getUserId()), List.of(sent.get("content"), sent.get("reportedUserId"), sent.get("userId")));
    }
  }

  @Test
  public void anEmptyTitleIsCaughtBeforeAnythingIsUploadedOrSent() throws Exception {
    Activity list = openModule(RunApp.startToMain(), "搬家");
    list.findViewById(R.id.iv_publish).performClick();
    Activity publish = RunApp.next(list);
    type(publish, "请输入费用说明", "面议");
    List<String> requests = RunApp.server().requests;
    // Requests counted before submit; an equal count afterwards proves nothing was uploaded or
    // sent.
    int before = requests.size();
    publish.findViewById(R.id.txt_basetoolbar_right).performClick();
    // Lets the validation toast post before it is read.
    RunApp.settle();
    assertEquals("请填写服务标题!", ShadowToast.getTextOfLatestToast());
    assertFalse(publish.isFinishing());
    assertEquals(before, requests.size());
  }

  @Test
  public void theCityPickerOpenedASecondTimeListsEachProvinceOnce() throws Exception {
    Activity list = openModule(RunApp.startToMain(), "家电维修");
    list.findViewById(R.id.iv_publish).performClick();
    Activity publish = RunApp.next(list);
    publish.findViewById(R.id.txt_life_publish_city).performClick();
    Dialog first = ShadowDialog.getLatestDialog();
    List<String> provinces = Arrays.asList(views(first.getWindow().getDecorView(), WheelView.class).get(0).getDisplayedValues());
    // No province is an empty label.
    assertFalse(provinces.contains(""));
    RunApp.clickText(first.getWindow().getDecorView(), "取消");
    publish.findViewById(R.id.txt_life_publish_city).performClick();
    Dialog again = ShadowDialog.getLatestDialog();
    // The second opening must list exactly the same provinces, so reopening does not add them
    // again.
    assertEquals(provinces, Arrays.asList(views(again.getWindow().getDecorView(), WheelView.class).get(0).getDisplayedValues()));
  }

  @Test
  public void theShortcutsOpenTheirPagesInTheWebScreen() throws Exception {
    Activity menu = openMenu(RunApp.startToMain());
    View grid = menu.findViewById(R.id.rlv_life_service_menu);
    String[][] shortcuts = {{"快递查询", "https://m.kuaidi100.com/"}, {"求医", "https://m.haodf.com/"}};
    for (String[] s : shortcuts) {
      tap(grid, s[0]);
      // getNextStartedActivity consumes the intent, so each loop pass sees only the one its own
      // tap started.
      Intent web = shadowOf(menu).getNextStartedActivity();
      assertEquals(UsuallyWebActivity.class.getName(), web.getComponent().getClassName());
      assertEquals(s[1], web.getStringExtra("url"));
    }
    tap(grid, "天气预报");
    // Only the weather page's prefix is fixed; its query part varies.
    assertTrue(shadowOf(menu).getNextStartedActivity().getStringExtra("url").startsWith("https://apip.weatherdt.com/v2/h5.html?"));
    tap(grid, "外卖");
    // This entry opens a dialog first; txt_elema on it starts the web screen.
    ShadowDialog.getLatestDialog().findViewById(R.id.txt_elema).performClick();
    assertEquals("https://h5.ele.me/", shadowOf(menu).getNextStartedActivity().getStringExtra("url"));
  }
}
