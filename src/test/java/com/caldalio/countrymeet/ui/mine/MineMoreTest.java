/*
 * Covers the 我的 tab's further entries against the in-process server: collections, invites through
 * a share entry and the phone's contacts, binding a recommender, feedback, settings with cache,
 * terms and about, notification settings and the blacklist. The store is captured once per class,
 * and every read goes through store() under its lock. Screens open through fromMine, which taps
 * the tab and then the entry. Contacts is a small provider that the invite test registers so the
 * app's contact query finds the rows put in it. The last test checks the rejected inputs, none of
 * which reaches the server.
 */
package com.caldalio.countrymeet.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.setting.BlackMemberActivity;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.ui.activity.AboutUsActivity;
import com.dralenix.township.utils.Constans;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 48 from the 我的 tab: my collections, inviting friends (share, the phone's contacts), the recommender,
 *  feedback, the settings with notification settings and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class MineMoreTest {
  private static final Duration STEP = Duration.ofSeconds(30);
  private static Store st;

  @BeforeClass
  public static void server() throws IOException {
    st = RunApp.server().store;
  }

  /** The phone's contacts (name, number), as the system's contacts provider holds the rows put in it. */
  public static class Contacts extends ContentProvider {
    /**
     * The rows inserted through the resolver, kept as [name, number]. query ignores uri,
     * projection, selection and sort and returns all of them in those two columns; delete and
     * update change nothing.
     */
    private final List<Object[]> rows = new ArrayList<>();

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
          ContactsContract.CommonDataKinds.Phone.NUMBER});
      for (Object[] row : rows) c.addRow(row);
      return c;
    }

    @Override public Uri insert(Uri uri, ContentValues v) {
      // Only the name and the number are kept, and the given uri is returned unchanged.
      rows.add(new Object[]{v.get(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME), v.get(ContactsContract.CommonDataKinds.Phone.NUMBER)});
      return uri;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  private static <T> T store(Function<Store, T> read) {
    synchronized (st) {
      // The read function runs while the lock is held, so a value it returns was read in one
      // consistent step.
      return read.apply(st);
    }
  }

  private static void await(BooleanSupplier done, String what) throws InterruptedException {
    // The failure message includes the latest toast, which is often where the app reports why a
    // step failed.
    assertTrue(what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", RunApp.waitFor(done, STEP));
  }

  private static List<String> texts(View v, int id) {
    List<String> out = new ArrayList<>();
    // Only shown views count, so text in a hidden tab or panel is left out.
    if (v.getId() == id && v.isShown()) out.add(((TextView) v).getText().toString());
    // Walks the whole subtree depth first, so matches come out in layout order.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
    return out;
  }

  private static int me() {
    // The signed-in user's id, from the token saved at sign-in.
    return store(s -> s.userOf(Utils.getUserToken()));
  }

  /** 我的 tab → the entry with this id: the screen it opens. */
  private static Activity fromMine(Activity main, int entry) throws Exception {
    MineFragmentTest.openMine(main);
    main.findViewById(entry).performClick();
    // The activity returned is the one the entry's tap started.
    return RunApp.next(main);
  }

  /** The row of the list whose view `id` shows this text. */
  private static View row(RecyclerView list, int id, String text) {
    // Only children that are attached right now are scanned, so a row scrolled out of view gives
    // null.
    for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i), id).contains(text)) return list.getChildAt(i);
    return null;
  }

  @Test
  public void myCollectionsListTheCollectedMomentsAndGuides() throws Exception {
    Activity main = RunApp.signIn("13800148001", "收藏四八");
    // One post each in modules 11 and 24, made through the app's own API client; blockingFirst
    // makes each add and collect finish before the next step. The test then expects 11 under the
    // first tab and 24 under the guide tab.
    for (int module : new int[]{11, 24}) {
      AddAdvertisingOfSameCityUserRequestBean post = new AddAdvertisingOfSameCityUserRequestBean();
      post.setSameCityModuleId(module);
      post.setTitle("收藏的" + module);
      post.setAdministrativeRegionId(Utils.getSelectRegionId());
      ApiImp.getInstance().getApiService().addAdvertisingsOfSameCityUser(post).blockingFirst();
      // The id is found by title, since the add call's answer is not read.
      int id = store(s -> s.posts.stream().filter(p -> ("收藏的" + module).equals(p.get("title"))).findFirst()
          .map(p -> (Integer) p.get("sameCityAdvertisingId")).get());
      ApiImp.getInstance().getApiService().collect(new CollectRequestBean(id, 3)).blockingFirst();
    }
    Activity collect = fromMine(main, R.id.re_collect);
    View list = collect.findViewById(R.id.fl_content);
    await(() -> texts(list, R.id.moment_content).contains("收藏的11"), "the collected moment");
    assertFalse(texts(list, R.id.moment_content).contains("收藏的24"));
    collect.findViewById(R.id.rb_lable_two).performClick();
    await(() -> texts(list, R.id.txt_title).contains("收藏的24"), "the collected guide");
    // the chosen tab looks unlike the other
    assertNotEquals(((TextView) collect.findViewById(R.id.rb_lable_one)).getCurrentTextColor(),
        ((TextView) collect.findViewById(R.id.rb_lable_two)).getCurrentTextColor());
    // Only the guide is listed in txt_title, and only once.
    assertEquals(List.of("收藏的24"), texts(list, R.id.txt_title));
  }

  @Test
  public void inviteSharesNowhereFollowsContactsAndBindsARecommender() throws Exception {
    RunApp.signIn("13800148011", "推荐人四八");
    // The first user is signed up first so it exists as a registered number; the device then signs
    // in as the inviter, and friend and me hold the two ids.
    int friend = me();
    Activity main = RunApp.signIn("13800148012", "邀请者四八");
    int me = me();
    // Registering the provider under ContactsContract.AUTHORITY sends the app's contact query to
    // Contacts.
    Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    // The first number is the friend's phone with spaces and a dash; the follow landing on friend
    // shows the app still matches it. The second number was never signed up.
    for (String[] c : new String[][]{{"老乡甲", "138 0014-8011"}, {"没注册的", "13800148019"}}) {
      ContentValues v = new ContentValues();
      v.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, c[0]);
      v.put(ContactsContract.CommonDataKinds.Phone.NUMBER, c[1]);
      RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, v);
    }
    // Without READ_CONTACTS the contacts entry only toasts, as the last test shows.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);

    Activity invite = fromMine(main, R.id.iv_mail_list);
    invite.findViewById(R.id.txt_wechat).performClick();
    // No app can take the share here, so the entry only toasts.
    assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());
    invite.findViewById(R.id.txt_tongxunlu).performClick();
    Activity contacts = RunApp.next(invite);
    RecyclerView list = contacts.findViewById(R.id.rlv_maillist);
    await(() -> row(list, R.id.txt_name, "没注册的") != null, "the contacts listed");
    TextView follow = row(list, R.id.txt_name, "老乡甲").findViewById(R.id.sb_add_follow);
    assertEquals("加关注", follow.getText().toString());
    follow.performClick();
    // getOrDefault is used because the follower may have no set yet when polling starts.
    await(() -> store(s -> s.follows.getOrDefault(me, Collections.emptySet()).contains(friend)), "the contact followed");
    await(() -> "已关注".equals(((TextView) row(list, R.id.txt_name, "老乡甲").findViewById(R.id.sb_add_follow)).getText().toString()), "shown followed");
    row(list, R.id.txt_name, "没注册的").findViewById(R.id.sb_add_follow).performClick();
    RunApp.settle();
    assertEquals("该用户还未注册", ShadowToast.getTextOfLatestToast());
    // An unregistered number only toasts, and its button keeps its text.
    assertEquals("加关注", ((TextView) row(list, R.id.txt_name, "没注册的").findViewById(R.id.sb_add_follow)).getText().toString());
    // Opened again: the followed number comes from the server.
    invite.findViewById(R.id.txt_tongxunlu).performClick();
    RecyclerView again = RunApp.next(invite).findViewById(R.id.rlv_maillist);
    await(() -> row(again, R.id.txt_name, "老乡甲") != null && "已关注".equals(((TextView) row(again, R.id.txt_name, "老乡甲")
        .findViewById(R.id.sb_add_follow)).getText().toString()), "the followed contact marked on a new list");

    Activity recommender = fromMine(main, R.id.re_reference);
    await(() -> recommender.findViewById(R.id.cl_recommender_add).isShown(), "the form to bind a recommender");
    ((TextView) recommender.findViewById(R.id.et_content)).setText("推荐人四八");
    recommender.findViewById(R.id.btn_sure).performClick();
    // The screen closing is the success signal; recommenders then maps the user's id to the
    // friend's id.
    await(recommender::isFinishing, "the recommender screen closing");
    assertEquals("添加推荐人成功!", ShadowToast.getTextOfLatestToast());
    assertEquals(friend, (int) store(s -> s.recommenders.get(me)));
    Activity bound = fromMine(main, R.id.re_reference);
    // Once a recommender is bound, the screen shows the info panel in place of the form.
    await(() -> bound.findViewById(R.id.cl_recommender_info).isShown(), "the bound recommender");
    assertEquals("推荐人四八", ((TextView) bound.findViewById(R.id.txt_user_name)).getText().toString());
    assertEquals(String.valueOf(friend), ((TextView) bound.findViewById(R.id.txt_user_id)).getText().toString());
  }

  @Test
  public void feedbackSettingsNotificationsAndTheBlacklist() throws Exception {
    RunApp.signIn("13800148021", "拉黑四八");
    int other = me();
    Activity main = RunApp.signIn("13800148022", "设置四八");
    int me = me();

    Activity help = fromMine(main, R.id.re_help);
    ((TextView) help.findViewById(R.id.content)).setText("希望增加夜间模式");
    help.findViewById(R.id.connect_agent).performClick();
    await(help::isFinishing, "the feedback screen closing");
    // The newest report is the last one in the list.
    Map<String, Object> sent = store(s -> s.reports.get(s.reports.size() - 1));
    // All three fields are checked at once; type is compared as 2L because a stored Long never
    // equals an Integer 2.
    assertEquals(List.of("希望增加夜间模式", 2L, me), List.of(sent.get("content"), sent.get("type"), sent.get("userId")));

    // A 4 KB file in the cache dir makes sure the shown cache size is not "0K" before clearing.
    java.nio.file.Files.write(new java.io.File(main.getCacheDir(), "cache48").toPath(), new byte[4096]);
    Activity settings = fromMine(main, R.id.re_set);
    assertNotEquals("0K", ((TextView) settings.findViewById(R.id.txt_cache_num)).getText().toString());
    settings.findViewById(R.id.ll_clear).performClick();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    assertEquals("0K", ((TextView) settings.findViewById(R.id.txt_cache_num)).getText().toString());
    settings.findViewById(R.id.ll_user).performClick();
    Activity web = RunApp.next(settings);
    assertEquals(WebActivity.class, web.getClass());
    // The terms entry opens WebActivity with the agreement URL under Constans.KEY_DATA.
    assertEquals("http://share.example/#/agreement", web.getIntent().getStringExtra(Constans.KEY_DATA));
    settings.findViewById(R.id.ll_about).performClick();
    Activity about = RunApp.next(settings);
    assertEquals(AboutUsActivity.class, about.getClass());
    assertTrue(((TextView) about.findViewById(R.id.about_app_version)).getText().toString().startsWith("版本号:"));

    settings.findViewById(R.id.ll_notice).performClick();
    Activity notices = RunApp.next(settings);
    // notice_like is selected once the settings load from the server, so the tap below turns it
    // off.
    await(() -> notices.findViewById(R.id.notice_like).isSelected(), "the settings as the server holds them");
    notices.findViewById(R.id.notice_like).performClick();
    // noticeSettings maps a user to values by setting kind; key 2 becomes 0 after the like switch
    // is tapped.
    await(() -> store(s -> s.noticeSettings.getOrDefault(me, Map.of()).get(2)) != null, "the like notices turned off");
    assertEquals(0, (int) store(s -> s.noticeSettings.get(me).get(2)));
    settings.findViewById(R.id.ll_notice).performClick();
    Activity again = RunApp.next(settings);
    // Opened again, the screen reads the server once more: comment is still on and like stays off.
    await(() -> again.findViewById(R.id.notice_comment).isSelected(), "the settings read again");
    assertFalse(again.findViewById(R.id.notice_like).isSelected());

    // The other user is blacklisted directly through the API, so the list has one entry to show.
    ApiImp.getInstance().getApiService().defriend(other).blockingFirst();
    settings.findViewById(R.id.ll_private).performClick();
    Activity black = RunApp.next(settings);
    assertEquals(BlackMemberActivity.class, black.getClass());
    RecyclerView blocked = black.findViewById(R.id.dynamic_recyclerview);
    await(() -> row(blocked, R.id.member_name, "拉黑四八") != null, "the blocked user listed");
    row(blocked, R.id.member_name, "拉黑四八").findViewById(R.id.more_icon).performClick();
    RunApp.settle();
    ShadowDialog.getLatestDialog().findViewById(R.id.collect).performClick();
    // blacklist.get(me) exists because the defriend call above created the entry.
    await(() -> !store(s -> s.blacklist.get(me).contains(other)), "the user out of the blacklist");
    // With its only entry removed, the list view is no longer shown.
    await(() -> "移除黑名单成功".equals(ShadowToast.getTextOfLatestToast()) && !blocked.isShown(), "the list emptied");
  }

  @Test
  public void emptyFeedbackEmptyOrUnknownRecommenderAndNoContactsPermissionAreCaught() throws Exception {
    Activity main = RunApp.signIn("13800148031", "规则四八");
    int me = me();
    // The count taken before is compared at the end, so none of the rejected attempts sent a
    // report.
    int reports = store(s -> s.reports.size());
    Activity help = fromMine(main, R.id.re_help);
    help.findViewById(R.id.connect_agent).performClick();
    assertEquals("投诉内容不能为空！", ShadowToast.getTextOfLatestToast());

    Activity recommender = fromMine(main, R.id.re_reference);
    await(() -> recommender.findViewById(R.id.cl_recommender_add).isShown(), "the form to bind a recommender");
    ((TextView) recommender.findViewById(R.id.et_content)).setText("  ");
    recommender.findViewById(R.id.btn_sure).performClick();
    // Two spaces get the same toast as no text, so the name is checked after blanks are dropped.
    assertEquals("请输入推荐人昵称!", ShadowToast.getTextOfLatestToast());
    ((TextView) recommender.findViewById(R.id.et_content)).setText("没有这个人四八");
    recommender.findViewById(R.id.btn_sure).performClick();
    RunApp.settle();
    // An unknown name leaves the screen open and binds nothing in the store.
    assertFalse(recommender.isFinishing());
    assertFalse(store(s -> s.recommenders.containsKey(me)));

    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
    Activity invite = fromMine(main, R.id.iv_mail_list);
    invite.findViewById(R.id.txt_tongxunlu).performClick();
    assertEquals("请给与通讯录权限", ShadowToast.getTextOfLatestToast());
    // Null means the contacts screen was never started without the permission.
    assertEquals(null, shadowOf(invite).getNextStartedActivity());
    assertFalse(help.isFinishing());
    assertEquals(reports, (int) store(s -> s.reports.size()));
  }
}
