/*
 * Publishes a car pool, a tip-off and a local news item through their forms, using the shared
 * helpers of `PublishSameCityTest`. It then checks the post the server stored and the rows that
 * reappear in the module list and the square feed. Two more tests check refusals: a car pool with
 * no departure time, and news whose content was emptied. The delete tests create their posts
 * through the app's own Retrofit API under the signed-in session. The other user's car pool is
 * created with a raw OkHttp call carrying a token taken straight from the server's store. Rows are
 * then deleted from the list or the detail screen, and the test checks that the row and the stored
 * post are both gone.
 */
package com.caldalio.countrymeet.ui.samecity.publish;

import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.STEP;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.assertPhoto;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.fill;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.find;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.openForm;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.openList;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.pick;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.pickPhoto;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.publish;
import static com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddCarPoolBean;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.network.APIUrls;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.samecity.publish.adapter.PublishNewsAdapter;
import com.caldalio.countrymeet.ui.square.SquareTest;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.cyrotor.kdd.utils.Utils;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 18 for 顺风车, 网友爆料 and 本地资讯 (each form from its module's list), and job 19: a car pool deleted
 *  from its list row, a tip-off from its detail, another user's listing offering no delete. */
@RunWith(RobolectricTestRunner.class)
public class PublishMoreSameCityTest {
  /** Before the first test's app is made: each test's app reads the upload address as it is made (AliOssManager.init). */
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** Taps 确定 on the latest dialog (the region picker, the delete question). */
  private static void confirm() throws InterruptedException {
    // Settling after the tap lets the dialog close and its callback run before the next step reads
    // the form or the list.
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    RunApp.settle();
  }

  /** The region picker of a route row opened and its first county confirmed; the row's place typed. */
  private static void route(Activity form, int row, String place) throws InterruptedException {
    form.findViewById(row).performClick();
    confirm();
    // The place is typed only after a region has been confirmed for the row.
    find(form.findViewById(row), EditText.class, null).setText(place);
  }

  /** The list's row showing this text in a view of this id, or null. */
  private static View row(RecyclerView rows, int id, String text) {
    // Only rows the RecyclerView has laid out are its children, so a row off screen is not found
    // and null comes back. A caller that chains `findViewById` would then fail with a
    // NullPointerException.
    for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i), id).contains(text)) return rows.getChildAt(i);
    return null;
  }

  /**
   * True when any stored post holds this exact value under the key. A post without the key gives
   * null, which never equals the value.
   */
  private static boolean stored(String key, String value) throws IOException {
    Store st = RunApp.server().store;
    synchronized (st) {
      return st.posts.stream().anyMatch(p -> value.equals(p.get(key)));
    }
  }

  @Test
  public void carPoolIsPublishedWithItsRouteAndTimeAndListed() throws Exception {
    Activity main = RunApp.signIn("13800180101", "发布顺风甲");
    Activity list = openList(main, "顺风车");
    Activity form = openForm(list, R.id.action_publish_one);
    assertEquals("人找车", ((TextView) form.findViewById(R.id.txt_basetoolbar_title)).getText().toString());
    form.findViewById(R.id.txt_agrement).performClick();
    Activity rules = RunApp.next(form);
    assertEquals("顺风车功能守则", ((TextView) rules.findViewById(R.id.txt_basetoolbar_title)).getText().toString());

    route(form, R.id.ll_choice_from_address, "一八路口");
    route(form, R.id.ll_choice_to_address, "一八车站");
    fill(form, "请输入人数", "2", "请输入联系电话", "13800180101");
    // Both routes and the other fields are filled, so the missing departure time is the only
    // reason publishing is refused.
    form.findViewById(R.id.txt_basetoolbar_right).performClick();
    assertEquals("请选择出发时间!", ShadowToast.getTextOfLatestToast());
    form.findViewById(R.id.ll_choice_time).performClick();
    RunApp.clickText(form.getWindow().getDecorView(), "确定");
    long picked = System.currentTimeMillis();
    Map<String, Object> ride = publish(form, "departName", "北京市东城区一八路口");

    assertNotNull(ride);
    assertEquals(12, ride.get("sameCityModuleId"));
    // `String.valueOf` lets the stored id compare with the selected region id, which is text,
    // whatever type the server kept.
    assertEquals(Utils.getSelectRegionId(), String.valueOf(ride.get("administrativeRegionId")));
    // Joined into one string so a failure shows all four fields at once.
    assertEquals("人找车 北京市东城区一八车站 2 13800180101", String.join(" ", List.of((String) ride.get("type"),
        (String) ride.get("destinationName"), (String) ride.get("personNum"), (String) ride.get("phone"))));
    assertTrue(Math.abs(((Number) ride.get("departTime")).longValue() - picked) < 120_000);
    assertTrue(RunApp.waitFor(() -> texts(list.getWindow().getDecorView(), R.id.txt_from_address).contains("北京市东城区一八路口"), STEP));
    // Closing the list puts the main screen back on top. Pulling down then reloads the square
    // feed, where the car pool appears under a composed title.
    list.finish();
    SquareTest.pullDown(main.findViewById(R.id.srl_square_main));
    assertTrue(RunApp.waitFor(() -> texts(main.findViewById(R.id.rv_new_square_list), R.id.txt_title)
        .contains("顺风车 出发地:北京市东城区一八路口 目的地: 北京市东城区一八车站 乘坐人数:2"), STEP));
  }

  @Test
  public void tipOffWithAPhotoIsPublishedAndListed() throws Exception {
    Activity main = RunApp.signIn("13800180102", "发布爆料乙");
    Activity list = openList(main, "网友爆料");
    Activity form = openForm(list, R.id.action_publish_one);
    fill(form, "说点什么吧...", "一八路口积水了");
    // Keeps the picked image's bytes so `assertPhoto` can compare them with the uploaded file
    // behind the post.
    byte[] photo = pickPhoto(form, "tip180102.png");
    Map<String, Object> tip = publish(form, "title", "一八路口积水了");

    assertNotNull(tip);
    assertEquals(5, tip.get("sameCityModuleId"));
    assertEquals(Utils.getSelectRegionId(), tip.get("administrativeRegionId"));
    assertPhoto(photo, tip);
    assertTrue(RunApp.waitFor(() -> texts(list.getWindow().getDecorView(), R.id.txt_nick_name).contains("一八路口积水了"), STEP));
    list.finish();
    SquareTest.pullDown(main.findViewById(R.id.srl_square_main));
    assertTrue(RunApp.waitFor(() -> texts(main.findViewById(R.id.rv_new_square_list), R.id.txt_title).contains("一八路口积水了"), STEP));
  }

  @Test
  public void newsOfTextAndAPhotoIsPublishedAndListed() throws Exception {
    Activity main = RunApp.signIn("13800180103", "发布资讯丙");
    Activity list = openList(main, "本地资讯");
    ((FloatingActionsMenu) list.findViewById(R.id.actions_menu_publish)).getAddButton().performClick();
    Activity form = RunApp.next(list);
    RunApp.settle();
    fill(form, "请输入标题", "一八社区通知", "请输入正文", "周六义诊");
    RecyclerView content = form.findViewById(R.id.rlv_publish_content);
    byte[] photo = pick(form, content.getChildAt(1).findViewById(R.id.iv_add_media), "news180103.png", "使用 (1/1)");
    // Waits until the media item's content holds a value after the photo pick, before publishing.
    assertTrue(RunApp.waitFor(() -> !((PublishNewsAdapter) content.getAdapter()).getData().get(1).getCont().isEmpty(), STEP));
    Map<String, Object> news = publish(form, "title", "一八社区通知");

    assertNotNull(news);
    assertEquals(13, news.get("sameCityModuleId"));
    // The news content is stored as a JSON array of parts: the text first, then the photo, whose
    // `cont` is passed to `assertPhoto` as its `url`.
    Map<?, ?>[] parts = new Gson().fromJson((String) news.get("content"), Map[].class);
    assertEquals("周六义诊", parts[0].get("cont"));
    assertPhoto(photo, Map.of("url", parts[1].get("cont")));
    assertTrue(RunApp.waitFor(() -> texts(list.getWindow().getDecorView(), R.id.txt_nick_name).contains("一八社区通知"), STEP));
  }

  @Test
  public void newsWhoseTextIsErasedIsNotPublished() throws Exception {
    Activity main = RunApp.signIn("13800180107", "发布资讯庚");
    Activity list = openList(main, "本地资讯");
    ((FloatingActionsMenu) list.findViewById(R.id.actions_menu_publish)).getAddButton().performClick();
    Activity form = RunApp.next(list);
    RunApp.settle();
    fill(form, "请输入标题", "一八停水通知", "请输入正文", "周日停水");
    // Text erased after typing and the media item removed, so the content is empty. Publishing is
    // refused with a toast and the form stays open.
    fill(form, "请输入正文", "");
    RecyclerView content = form.findViewById(R.id.rlv_publish_content);
    content.getChildAt(1).findViewById(R.id.iv_delete).performClick();
    form.findViewById(R.id.txt_basetoolbar_right).performClick();

    assertEquals("您还有内容未填写完成!", ShadowToast.getTextOfLatestToast());
    assertFalse(form.isFinishing());
  }

  @Test
  public void myCarPoolIsDeletedFromItsListRowAndAnothersIsRefused() throws Exception {
    Activity main = RunApp.signIn("13800180105", "删除顺风戊");
    AddCarPoolBean ride = new AddCarPoolBean();
    ride.setType("人找车");
    ride.setPersonNum("1");
    ride.setRegionId(Integer.parseInt(Utils.getSelectRegionId()));
    ride.setDepartName("我的一八起点");
    APIUrls api = RetrofitService.getInstance().createShowApi();
    // `blockingFirst` waits for the server's answer, so the post exists before the list is opened.
    api.addCarPool(ride).blockingFirst();
    // The same bean is reused with another start point for the second user's post.
    ride.setDepartName("他人一八起点");
    Store st = RunApp.server().store;
    String another;
    synchronized (st) {
      // A second user's token is made straight in the store (code sent, then login) under its
      // lock, so the app stays signed in as the first user.
      another = st.login("13800180104", st.sendCode("13800180104"));
    }
    new OkHttpClient().newCall(new Request.Builder().url(RunApp.server().url() + "/advertising/api/v1/freeRide/add")
        .header("token", another).post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(ride))).build()).execute().close();

    Activity list = openList(main, "顺风车");
    RecyclerView rows = list.findViewById(R.id.rlv_model_list);
    // Another user's row is shown without its delete icon.
    assertFalse(row(rows, R.id.txt_from_address, "他人一八起点").findViewById(R.id.iv_delete_same_city).isShown());
    row(rows, R.id.txt_from_address, "我的一八起点").findViewById(R.id.iv_delete_same_city).performClick();
    confirm();

    // The row disappears only after the delete request is answered and the list refreshes, so the
    // test waits for it. The other user's row must remain, and the store must no longer hold the
    // post.
    assertTrue(RunApp.waitFor(() -> !texts(rows, R.id.txt_from_address).contains("我的一八起点"), STEP));
    assertTrue(texts(rows, R.id.txt_from_address).contains("他人一八起点"));
    assertFalse(stored("departName", "我的一八起点"));
  }

  @Test
  public void myTipOffIsDeletedFromItsDetail() throws Exception {
    Activity main = RunApp.signIn("13800180106", "删除爆料己");
    AddSameCityBean tip = new AddSameCityBean();
    // The same module id the tip-off form's post carries in
    // `tipOffWithAPhotoIsPublishedAndListed`, so the post appears in the 网友爆料 list.
    tip.setSameCityModuleId(5);
    tip.setAdministrativeRegionId(Utils.getSelectRegionId());
    tip.setTitle("一八要删的爆料");
    RetrofitService.getInstance().createShowApi().addSameCity(tip).blockingFirst();

    Activity list = openList(main, "网友爆料");
    RecyclerView rows = list.findViewById(R.id.rlv_model_list);
    row(rows, R.id.txt_nick_name, "一八要删的爆料").performClick();
    Activity detail = RunApp.next(list);
    RunApp.settle();
    detail.findViewById(R.id.iv_delete).performClick();
    confirm();

    // Deleting from the detail screen shows a toast and closes that screen right away. The list
    // behind it drops the row only after it reloads, hence the wait.
    assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    assertTrue(detail.isFinishing());
    assertFalse(stored("title", "一八要删的爆料"));
    assertTrue(RunApp.waitFor(() -> !texts(rows, R.id.txt_nick_name).contains("一八要删的爆料"), STEP));
  }
}
