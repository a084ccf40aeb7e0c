/*
 * Holds the shared helpers for publishing same-city listings, plus tests for the house,
 * second-hand goods and job forms. The helpers work in order. openList taps a module in the
 * square's page menu, openForm expands the floating publish menu and taps a button, and fill types
 * into EditTexts found by hint. pickPhoto and pick write a real PNG into Pictures, select it in
 * the picker grid and hand the picker's result back to the form. publish taps the toolbar button,
 * waits for the form to finish and returns the matching post from the server Store. Every wait is
 * bounded by STEP.
 */
package com.caldalio.countrymeet.ui.samecity.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.alioss.AliOssManager;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.square.SquareTest;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.cyrotor.kdd.utils.Utils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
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

/** Job 18 for 房屋 and 二手买卖, and the 招聘 form's own check: from a module's list, its publish menu opens the
 *  form; a photo picked from the device is uploaded to the stand-in's object store, the listing posted, then
 *  shown in the list and on the square's feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishSameCityTest {
  /**
   * Upper bound for each RunApp.waitFor poll, shared with PublishMoreSameCityTest through a static
   * import.
   */
  static final Duration STEP = Duration.ofSeconds(30);

  /** Before the first test's app is made: each test's app reads the upload address as it is made (AliOssManager.init). */
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** The texts shown under v in views of this id. */
  public static List<String> texts(View v, int id) {
    List<String> out = new ArrayList<>();
    // A matching TextView is added and the walk still descends, so nested matches are also
    // collected.
    if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
    return out;
  }

  /** The first view of the type under v, with this hint or text when one is given. */
  public static <T extends View> T find(View v, Class<T> type, String text) {
    // A text is only passed with TextView types, since the check casts to TextView. String.valueOf
    // turns a null hint into "null" instead of throwing.
    if (type.isInstance(v) && (text == null || text.equals(String.valueOf(((TextView) v).getHint()))
        || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      T f = find(((ViewGroup) v).getChildAt(i), type, text);
      if (f != null) return f;
    }
    return null;
  }

  /** The square's cell of the module, tapped: the module's list. */
  static Activity openList(Activity main, String module) throws Exception {
    // Only the page menu under pagemenu is searched; the first TextView showing the module name is
    // taken.
    View cell = find(main.findViewById(R.id.pagemenu), TextView.class, module);
    while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
    cell.performClick();
    Activity list = RunApp.next(main);
    RunApp.settle();
    return list;
  }

  /** The list's publish menu opened and one of its buttons tapped: the form. */
  static Activity openForm(Activity list, int button) throws Exception {
    ((FloatingActionsMenu) list.findViewById(R.id.actions_menu_publish)).getAddButton().performClick();
    // The menu must be expanded by its add button first; only then are its buttons tapped.
    list.findViewById(button).performClick();
    Activity form = RunApp.next(list);
    RunApp.settle();
    return form;
  }

  /** Types into the form's fields, given as hint, text, hint, text... */
  static void fill(Activity form, String... fields) {
    // Fields come in hint and text pairs. An odd count throws on fields[i + 1], and a hint no
    // EditText carries throws on the null result.
    for (int i = 0; i < fields.length; i += 2) find(form.getWindow().getDecorView(), EditText.class, fields[i]).setText(fields[i + 1]);
  }

  /** A new photo in the device's Pictures folder, picked through the form's add cell. */
  static byte[] pickPhoto(Activity form, String name) throws Exception {
    RecyclerView photos = form.findViewById(R.id.rlv_publish_photo);
    // Waits for the photo list to show its lone add cell; the wait's result is not asserted.
    RunApp.waitFor(() -> photos.getChildCount() == 1, STEP);
    // The first row's image is the add cell. Its picker allows up to nine photos, hence the button
    // text.
    byte[] bytes = pick(form, photos.getChildAt(0).findViewById(R.id.item_post_img), name, "使用 (1/9)");
    // One more item than the lone add cell means the picked photo was taken in.
    assertTrue(RunApp.waitFor(() -> photos.getAdapter().getItemCount() == 2, STEP));
    return bytes;
  }

  /** A new photo in the device's Pictures folder, chosen in the picker the add view opens and used (the
   *  picker's button reads use); the picker's answer handed back to the form. */
  public static byte[] pick(Activity form, View add, String name, String use) throws Exception {
    // The public Pictures folder, which the picker lists.
    File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    photo.getParentFile().mkdirs();
    // A 24×16 RGB image written as PNG. Its bytes are read back for later comparison with the
    // uploaded object.
    ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", photo);
    byte[] bytes = Files.readAllBytes(photo.toPath());
    add.performClick();
    Activity picker = RunApp.next(form);
    GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
    // Picker items are compared with the file by File.equals. If none matches, nothing is
    // selected.
    for (int i = 0; i < grid.getCount(); i++) if (photo.equals(grid.getAdapter().getItem(i))) grid.performItemClick(null, i, i);
    RunApp.clickText(picker.getWindow().getDecorView(), use);
    // The form started the picker for a result, which Robolectric does not deliver on its own. The
    // picker's intent and result intent are handed back to the form by hand.
    shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    return bytes;
  }

  /** Taps the title bar's publish button and waits for the form to close; returns the listing posted. */
  static Map<String, Object> publish(Activity form, String key, String value) throws Exception {
    form.findViewById(R.id.txt_basetoolbar_right).performClick();
    // The latest toast is the failure message, so a validation toast explains why the form stayed
    // open.
    assertTrue(ShadowToast.getTextOfLatestToast(), RunApp.waitFor(form::isFinishing, STEP));
    Store st = RunApp.server().store;
    synchronized (st) {
      // Returns the first post whose key equals the value, or null when none matches.
      for (Map<String, Object> p : st.posts) if (value.equals(p.get(key))) return p;
    }
    return null;
  }

  public static void assertPhoto(byte[] photo, Map<String, Object> listing) throws IOException {
    String url = (String) listing.get("url");
    // The object key is "/" + bucket + "/" + the url's last path segment. For example, a url
    // ending in /x/p.png is looked up as /BUCKET/p.png.
    assertArrayEquals(photo, RunApp.server().store.object("/" + AliOssManager.BUCKET_NAME + "/" + url.substring(url.lastIndexOf('/') + 1)));
  }

  @Test
  public void houseForSaleIsPublishedWithItsPhotoAndShownInTheListAndOnTheSquare() throws Exception {
    Activity main = RunApp.signIn("13800180001", "发布房屋甲");
    Activity list = openList(main, "房屋租售");
    Activity form = openForm(list, R.id.action_publish_two);
    assertEquals("我要售房", ((TextView) form.findViewById(R.id.txt_basetoolbar_title)).getText().toString());
    // Hint and text pairs for every field of the sale form.
    fill(form, "请输入小区名称", "翠湖一八苑", "如：三室一厅", "两室一厅", "请输入面积（平方米）", "89", "请输入楼层", "6",
        "请输入详细地址", "翠湖路18号", "请输入售价（万元）", "320", "请输入联系电话", "13800180001", "描述一下房源吧", "南北通透");
    byte[] photo = pickPhoto(form, "house180001.png");
    Map<String, Object> house = publish(form, "communityName", "翠湖一八苑");

    assertNotNull(house);
    assertEquals(3, house.get("sameCityModuleId"));
    // The post is tied to the signed-in user's id.
    assertEquals(Utils.getUserId(), house.get("userId"));
    assertEquals(Utils.getSelectRegionId(), String.valueOf(house.get("administrativeRegionId")));
    // labels is never typed, so it carries what the form's label row holds by default.
    assertEquals("售房 两室一厅 89 6 翠湖路18号 320 13800180001 南北通透 电梯房", String.join(" ", List.of(
        (String) house.get("type"), (String) house.get("apartmentLayout"), (String) house.get("area"), house.get("floor").toString(),
        (String) house.get("address"), (String) house.get("price"), (String) house.get("phone"), (String) house.get("describe"),
        (String) house.get("labels"))));
    assertPhoto(photo, house);

    assertTrue(RunApp.waitFor(() -> texts(list.getWindow().getDecorView(), R.id.txt_house_title).contains("翠湖一八苑"), STEP));
    list.finish();
    SquareTest.pullDown(main.findViewById(R.id.srl_square_main));
    // The square's feed title is composed from the community name, price and address.
    assertTrue(RunApp.waitFor(() -> texts(main.findViewById(R.id.rv_new_square_list), R.id.txt_title)
        .contains("出售翠湖一八苑价格¥320/万元地址:翠湖路18号"), STEP));
  }

  /** The label row's add entry tapped and its dialog cancelled: the listing goes out with the chosen labels only. */
  @Test
  public void aCancelledLabelDialogAddsNoLabelToTheHouse() throws Exception {
    Activity main = RunApp.signIn("13800180004", "发布房屋丁");
    Activity form = openForm(openList(main, "房屋租售"), R.id.action_publish_two);
    fill(form, "请输入小区名称", "翠湖一八园", "如：三室一厅", "一室一厅", "请输入面积（平方米）", "45", "请输入楼层", "3",
        "请输入详细地址", "翠湖路20号", "请输入售价（万元）", "150", "请输入联系电话", "13800180004", "描述一下房源吧", "采光好");
    pickPhoto(form, "house180004.png");
    ViewGroup labels = form.findViewById(R.id.tfl_add_lable);
    // The label row's last child is its add entry.
    labels.getChildAt(labels.getChildCount() - 1).performClick();
    // sb_left dismisses the dialog without adding a label.
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_left).performClick();
    Map<String, Object> house = publish(form, "communityName", "翠湖一八园");

    assertNotNull(house);
    assertEquals("电梯房", house.get("labels"));
  }

  @Test
  public void secondHandGoodsForSaleArePublishedAndListed() throws Exception {
    Activity main = RunApp.signIn("13800180002", "发布二手乙");
    Activity list = openList(main, "二手买卖");
    Activity form = openForm(list, R.id.action_publish_two);
    fill(form, "请输入商品名称", "一八旧书桌", "请输入价格（元）", "150", "请输入联系电话", "13800180002",
        "请输入交易地点", "东门菜场", "描述一下商品吧", "九成新");
    byte[] photo = pickPhoto(form, "goods180002.png");
    Map<String, Object> goods = publish(form, "commodityName", "一八旧书桌");

    assertNotNull(goods);
    assertEquals(2, goods.get("sameCityModuleId"));
    // type is never typed; it follows the publish button chosen.
    assertEquals("出售 150 东门菜场 九成新", goods.get("type") + " " + goods.get("price") + " " + goods.get("address") + " " + goods.get("describe"));
    assertPhoto(photo, goods);
    // This list shows the commodity name in its txt_price_unit view.
    assertTrue(RunApp.waitFor(() -> texts(list.getWindow().getDecorView(), R.id.txt_price_unit).contains("一八旧书桌"), STEP));
  }

  @Test
  public void aJobWithoutItsWorkplaceIsNotPublished() throws Exception {
    Activity main = RunApp.signIn("13800180003", "发布招聘丙");
    Activity form = openForm(openList(main, "求职招聘"), R.id.action_publish_one);
    assertEquals("招聘", ((TextView) form.findViewById(R.id.txt_basetoolbar_title)).getText().toString());
    fill(form, "请输入职位名称", "一八店员", "请输入公司名称", "一八商行", "请输入招聘人数", "2", "请输入月薪（元）", "4000",
        "请输入联系电话", "13800180003", "请输入职位描述", "收银理货");
    // No workplace was chosen, so the tap only raises a toast. Settling is enough here, as the
    // form is expected to stay open.
    form.findViewById(R.id.txt_basetoolbar_right).performClick();
    RunApp.settle();

    assertEquals("请填写工作地点!", ShadowToast.getTextOfLatestToast());
    assertFalse(form.isFinishing());
    Store st = RunApp.server().store;
    synchronized (st) {
      // No post with the typed company reached the server.
      assertTrue(st.posts.stream().noneMatch(p -> "一八商行".equals(p.get("company"))));
    }
  }
}
