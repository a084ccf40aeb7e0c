/*
 * Tests the message tab's notice lists, finding and adding people and groups, and the contact
 * lists, against the server RunApp starts. Each test signs in one user through the UI and acts for
 * other users through direct HTTP calls with call() and otherUser(). It then checks the screens,
 * and also the server's Store, for what was recorded. row(), page(), text() and messageTab() reach
 * views, and notices() filters a user's stored notices by type. Reads of Store happen while
 * holding the store's monitor. signOut resets the device after each test, so every test starts
 * signed out.
 */
package com.caldalio.countrymeet.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.chat.ChatActivity;
import com.caldalio.countrymeet.widget.TabsAdapter;
import com.cyrotor.kdd.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 消息 tab's notices (job 39), finding and adding people and groups (job 40) and the contact lists (job 41). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
  /**
   * Upper bound for each wait on a list, toast or row.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  @After
  public void signOut() {
    // This runs after every test, failed ones too, so a session left signed in never carries into
    // the next test.
    RunApp.freshDevice();
  }

  /** A call to the server with this session's token, as the app makes it; returns the answer's data. */
  public static Object call(String token, String method, String pathAndQuery, String json) throws IOException {
    // The whole answer is the assertion message, so a refused call shows its body. A call succeeds
    // only if its "code" is 0.
    JsonObject answer = RunApp.call(token, method, pathAndQuery, json);
    assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
    // The data element comes back as Object; callers cast it to JsonObject where the answer holds
    // an object.
    return answer.get("data");
  }

  /** Another user on their own phone: signed in with the code the server sent, the profile saved with this
   *  nickname; returns the session's token. */
  public static String otherUser(String phone, String nickname) throws IOException {
    // An empty token: asking for a login code needs no session.
    call("", "GET", "/user/api/v1/common/sendLoginCode?phoneNo=" + phone, null);
    String code;
    // The code is read from the server's Store under the store's monitor, the lock every Store
    // read in this class takes.
    synchronized (store()) {
      code = store().codes.get(phone);
    }
    // The token comes from the "data" object of the phoneCodeLogin answer.
    String token = ((JsonObject) call("", "POST", "/user/api/v1/userLogin/phoneCodeLogin",
        "{\"phoneNo\":\"" + phone + "\",\"code\":\"" + code + "\"}")).get("token").getAsString();
    // The nickname set here is the name the other user's rows show in the lists the tests check.
    call(token, "POST", "/user/api/v1/user/updateInfoOfUser", "{\"nickname\":\"" + nickname + "\"}");
    return token;
  }

  private static Store store() throws IOException {
    return RunApp.server().store;
  }

  public static int userOf(String token) throws IOException {
    // The server-side numeric id behind a token, compared with the userId fields the Store keeps.
    return store().userOf(token);
  }

  /** A group the token's user creates through the app's createGroup call; returns its id. */
  public static String createGroup(String token, String name) throws IOException {
    // The group is made with an empty header and empty groupTagIds; its id comes back as a string
    // from the answer's data.
    return ((JsonObject) call(token, "POST", "/user/api/v1/group/createGroup",
        "{\"name\":\"" + name + "\",\"remark\":\"同乡交流\",\"header\":\"\",\"location\":\"广东省深圳市南山区\",\"groupTagIds\":\"\"}"))
        .get("groupId").getAsString();
  }

  public static String text(View row, int id) {
    // The text is returned as a String, so assertions compare plain strings rather than
    // CharSequences.
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** The list's row for this position, scrolled into view once the list holds it. */
  public static View row(RecyclerView list, int position) throws InterruptedException {
    // The first wait needs more items than the position, so position 2 needs at least 3. Scrolling
    // then makes the list bind a holder for that row.
    RunApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, STEP);
    list.scrollToPosition(position);
    RunApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, STEP);
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    // This returns null if no holder appeared within STEP, since neither wait's result is checked.
    return holder == null ? null : holder.itemView;
  }

  /** The 消息 tab of the main screen, tapped. */
  public static void messageTab(Activity main) throws InterruptedException {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(3).performClick();
    // settle() lets the tab's fragment finish loading before callers look up its views.
    RunApp.settle();
  }

  /** The list of a tab's page: the page's fragment, as the pager's adapter holds it. */
  public static RecyclerView page(ViewPager pager, int tab) {
    // getItem(tab) follows the pager's tab order. requireView throws IllegalStateException if that
    // fragment has no view yet, so the tab must have been shown first.
    return ((TabsAdapter) pager.getAdapter()).getItem(tab).requireView().findViewById(R.id.dynamic_recyclerview);
  }

  private static List<Map<String, Object>> notices(int userId, int kind) throws IOException {
    // The filtered list is collected while the lock is held, so callers get their own list; a user
    // with no notices yields an empty one.
    synchronized (store()) {
      return store().notices.getOrDefault(userId, Collections.emptyList()).stream()
          .filter(n -> Integer.valueOf(kind).equals(n.get("type"))).collect(java.util.stream.Collectors.toList());
    }
  }

  /**
   * User A posts, and user B follows A, likes the post and comments on it. That gives A three
   * notices, hence the badge of "3" and a count of 1 on each of the first three kinds.
   */
  @Test
  public void othersActionsShowAsNoticesThatAreReadOnceListedAndDeleted() throws Exception {
    RunApp.signIn("13800390001", "通知甲");
    String a = Utils.getUserToken();
    int aId = userOf(a);
    // A's post goes through the same call the app makes, in same-city module 11.
    call(a, "POST", "/advertising/api/v1/sameCityAdvertising/addAdvertisingsOfSameCityUser",
        "{\"sameCityModuleId\":11,\"title\":\"家乡的秋天\",\"content\":\"稻田\",\"type\":\"0\",\"url\":\"\"}");
    Object post;
    synchronized (store()) {
      // A's new post is found in the Store by its userId, so the like and the comment below can
      // name it as targetId.
      post = store().posts.stream().filter(p -> Integer.valueOf(aId).equals(p.get("userId"))).findFirst().get().get("sameCityAdvertisingId");
    }
    String b = otherUser("13800390002", "通知乙");
    // Each of these three calls by B leaves one notice for A: the follow, the like and the
    // comment.
    call(b, "POST", "/user/api/v1/attention/attention?attentionUserId=" + aId + "&type=0", null);
    call(b, "POST", "/user/api/v1/giveLike/likeOrUnlike", "{\"actionType\":0,\"type\":3,\"targetId\":" + post + "}");
    call(b, "POST", "/user/api/v1/comment/addComment", "{\"content\":\"好美的稻田\",\"type\":3,\"targetId\":" + post + "}");

    Activity main = RunApp.startToMain();
    View messageTab = ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(3);
    TextView badge = messageTab.findViewById(R.id.txt_bottom_bar_unread);
    // The wait lets the badge load; the assertion after it reports a wrong value if it never does.
    RunApp.waitFor(() -> "3".contentEquals(badge.getText()), STEP);
    assertEquals("3", badge.getText().toString());
    messageTab(main);
    RecyclerView kinds = main.findViewById(R.id.message_notice);
    View comments = row(kinds, 0);
    assertEquals("评论", text(comments, R.id.message_type_txt));
    assertEquals("通知乙评论了你: 好美的稻田", text(comments, R.id.message_type_detail));
    assertEquals("1", text(comments, R.id.notice_num));
    assertEquals("1", text(row(kinds, 1), R.id.notice_num));
    assertEquals("1", text(row(kinds, 2), R.id.notice_num));
    // Row 3 holds the group notices; A has none, so its count view is hidden.
    assertFalse(row(kinds, 3).findViewById(R.id.notice_num).isShown());

    // Opening the comment list marks kind 0 notices read on the server, while kind 1 stays unread;
    // both are checked below.
    comments.performClick();
    Activity list = RunApp.next(main);
    RecyclerView rows = list.findViewById(R.id.message);
    assertEquals("通知乙", text(row(rows, 0), R.id.net_friend_name));
    assertEquals("好美的稻田", text(row(rows, 0), R.id.comment_content));
    assertTrue(notices(aId, 0).stream().allMatch(n -> Boolean.TRUE.equals(n.get("read"))));
    assertFalse(notices(aId, 1).stream().allMatch(n -> Boolean.TRUE.equals(n.get("read"))));

    // Row 2 is the follow notices, as the name in the first row shows.
    row(kinds, 2).performClick();
    list = RunApp.next(main);
    rows = list.findViewById(R.id.message);
    assertEquals("通知乙", text(row(rows, 0), R.id.afriend_name));
    ViewGroup menu = row(rows, 0).findViewById(R.id.swipe_right);
    // The first child of the row's swipe menu deletes the notice; the Store then holds no kind 2
    // notices for A.
    menu.getChildAt(0).performClick();
    // A final copy of the screen for the lambdas below.
    Activity follows = list;
    RunApp.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), STEP);
    assertTrue(notices(aId, 2).isEmpty());
    // With its only row deleted, the follow list shows its loading_view.
    RunApp.waitFor(() -> follows.findViewById(R.id.loading_view).isShown(), STEP);
    assertTrue(follows.findViewById(R.id.loading_view).isShown());
  }

  @Test
  public void aRequestToJoinAgreedByTheOwnerMakesAMember() throws Exception {
    String b = otherUser("13800390012", "申请乙");
    Activity main = RunApp.signIn("13800390011", "群主甲");
    String groupId = createGroup(Utils.getUserToken(), "申请测试群");
    // B asks to join before A opens the tab, so the group notice row already counts 1.
    call(b, "POST", "/user/api/v1/groupMessage/applyJoinGroup?groupId=" + groupId, null);

    messageTab(main);
    RecyclerView kinds = main.findViewById(R.id.message_notice);
    View groupNotices = row(kinds, 3);
    assertEquals("1", text(groupNotices, R.id.notice_num));
    groupNotices.performClick();
    Activity list = RunApp.next(main);
    RecyclerView rows = list.findViewById(R.id.message);
    View request = row(rows, 0);
    assertEquals("申请乙申请加入【申请测试群】群", text(request, R.id.gcomment_content));
    request.findViewById(R.id.agree).performClick();
    RunApp.waitFor(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()), STEP);
    // The agree button is hidden once the agreement goes through; the Store check below confirms
    // B's id is in the group's members.
    RunApp.waitFor(() -> !rows.getChildAt(0).findViewById(R.id.agree).isShown(), STEP);
    assertFalse(rows.getChildAt(0).findViewById(R.id.agree).isShown());
    int bId = userOf(b);
    synchronized (store()) {
      assertTrue(store().groups.stream().anyMatch(g -> g.get("groupId").equals(groupId) && ((List<?>) g.get("members")).contains(bId)));
    }
  }

  @Test
  public void findAPersonToFollowAndAGroupToAskToJoin() throws Exception {
    String b = otherUser("13800390402", "寻人乙四零");
    // B's home is set so that B appears in the recommended grid on A's message tab.
    call(b, "POST", "/user/api/v1/user/updateInfoOfUser", "{\"hometownId\":\"110101\"}");
    // B owns the group, so A's later request to join leaves a kind 3 notice for B.
    String groupId = createGroup(b, "寻群四零群");
    Activity main = RunApp.signIn("13800390401", "寻人甲四零");
    messageTab(main);
    // 推荐老乡's 换一批: the townsmen of the phone's place (东城区), newest first, fill the grid; the icon stops turning
    View tab = main.findViewById(R.id.ll_message_root_view);
    tab.findViewById(R.id.ll_update).performClick();
    RunApp.settle();
    assertEquals("寻人乙四零", text(row(tab.findViewById(R.id.message_fellow), 0), R.id.friend_name));
    // No animation left on the refresh icon means its turning stopped once the grid loaded.
    assertNull(tab.findViewById(R.id.ig_update).getAnimation());
    main.findViewById(R.id.add).performClick();
    RunApp.settle();
    List<String> requests = RunApp.server().requests;
    // The request count is taken before the tap, so the slice below holds only the find screen's
    // opening requests.
    int before = requests.size();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加好友");
    Activity find = RunApp.next(main);
    RunApp.settle();
    // no keyword: the recommended people, not a search
    List<String> opening;
    synchronized (requests) {
      // The slice is copied under the list's own lock, because subList is a view of the live list.
      opening = new java.util.ArrayList<>(requests.subList(before, requests.size()));
    }
    assertTrue(opening.stream().anyMatch(r -> r.startsWith("GET /user/api/v1/user/getRecommendFriends")));
    assertFalse(opening.stream().anyMatch(r -> r.startsWith("GET /user/api/v1/user/searchUsers")));

    ((TextView) find.findViewById(R.id.search_edt)).setText("寻人乙四零");
    RecyclerView people = page(find.findViewById(R.id.friend_group_viewpager), 0);
    // The wait needs exactly one row, with B's nickname, so a search still showing the recommended
    // people does not pass.
    RunApp.waitFor(() -> people.getChildCount() == 1 && "寻人乙四零".equals(text(people.getChildAt(0), R.id.tv_title)), STEP);
    View person = people.getChildAt(0);
    assertEquals("关注", text(person, R.id.radd_btn));
    person.findViewById(R.id.radd_btn).performClick();
    // After a follow, the row's button changes to "发消息"; the Store check below confirms that A now
    // follows B.
    RunApp.waitFor(() -> "发消息".equals(text(people.getChildAt(0), R.id.radd_btn)), STEP);
    int aId = userOf(Utils.getUserToken());
    synchronized (store()) {
      assertTrue(store().follows.get(aId).contains(userOf(b)));
    }

    ((TabLayout) find.findViewById(R.id.find_friend_group_tab)).getTabAt(1).select();
    RunApp.settle();
    ((TextView) find.findViewById(R.id.search_edt)).setText("寻群四零");
    RecyclerView groups = page(find.findViewById(R.id.friend_group_viewpager), 1);
    RunApp.waitFor(() -> groups.getChildCount() == 1 && "寻群四零群".equals(text(groups.getChildAt(0), R.id.nameTextView)), STEP);
    assertEquals("加入", text(groups.getChildAt(0), R.id.tv_state));
    groups.getChildAt(0).findViewById(R.id.tv_state).performClick();
    RunApp.waitFor(() -> "申请成功,请等待群管理员同意!".equals(ShadowToast.getTextOfLatestToast()), STEP);
    // The join request leaves one kind 3 notice for B, holding the group's id and A's id as the
    // asker.
    List<Map<String, Object>> asked = notices(userOf(b), 3);
    assertEquals(1, asked.size());
    assertEquals(groupId, asked.get(0).get("groupId"));
    assertEquals(aId, asked.get(0).get("userId"));
    // asked again before the owner answers: refused, no second request
    groups.getChildAt(0).findViewById(R.id.tv_state).performClick();
    RunApp.waitFor(() -> "已申请,请等待群管理员同意".equals(ShadowToast.getTextOfLatestToast()), STEP);
    // The second tap is refused by the server, so B still has exactly one notice.
    assertEquals(1, notices(userOf(b), 3).size());
  }

  /** The find screen's filter menu (全部 / 老乡), open as the phone turns, comes back with it; a choice then closes it. */
  @Test
  public void findScreensFilterMenuComesBackWhenThePhoneTurns() throws Exception {
    Activity main = RunApp.signIn("13800400501", "筛选甲四零");
    messageTab(main);
    main.findViewById(R.id.add).performClick();
    RunApp.settle();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加好友");
    // The screen is built from the Intent the main screen started, through a controller, so it can
    // be recreated below.
    ActivityController<MessageAddFriendsActivity> find =
        Robolectric.buildActivity(MessageAddFriendsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    // The tap opens the filter menu as a DialogFragment tagged "dialog".
    find.get().findViewById(R.id.all_people).performClick();
    RunApp.settle();
    // recreate destroys the screen and builds it again, and the fragment manager restores the
    // dialog fragment, which is why the menu is found afterwards.
    find.recreate();
    RunApp.settle();
    DialogFragment menu = (DialogFragment) find.get().getSupportFragmentManager().findFragmentByTag("dialog");
    assertEquals("全部", text(menu.getDialog().getWindow().getDecorView(), R.id.add_friend));
    // Choosing rl_group closes the menu, so no fragment with that tag remains.
    menu.getDialog().findViewById(R.id.rl_group).performClick();
    RunApp.settle();
    assertNull(find.get().getSupportFragmentManager().findFragmentByTag("dialog"));
  }

  @Test
  public void contactsSearchFindsTheNameTypedAsItOpensThenTheNextInItsPlace() throws Exception {
    otherUser("13800410202", "查找乙四一");
    otherUser("13800410203", "查找丙四一");
    RunApp.signIn("13800410201", "查找甲四一");
    // no screen opens it: opened as the system does, and typed into at once, as its keyboard opens with it
    Activity search = Robolectric.buildActivity(ContactsActivity.class).setup().get();
    TextView box = search.findViewById(R.id.et_search);
    box.setText("查找乙四一");
    RecyclerView found = search.findViewById(R.id.dynamic_recyclerview);
    // Typing happens right after setup; results must still arrive for the text typed at once.
    assertTrue(RunApp.waitFor(() -> found.getChildCount() > 0, STEP));
    assertEquals("查找乙四一", text(row(found, 0), R.id.tv_title));
    box.setText("查找丙四一");
    RunApp.waitFor(() -> "查找丙四一".equals(text(found.getChildAt(0), R.id.tv_title)), STEP);
    RunApp.settle();
    // Only one result after the second search shows that the first search's row was replaced, not
    // kept.
    assertEquals(1, found.getAdapter().getItemCount());
    assertEquals("查找丙四一", text(row(found, 0), R.id.tv_title));
  }

  @Test
  public void friendsFollowingFansAndGroupsListTheContactsAndOpenTheirChats() throws Exception {
    String b = otherUser("13800410002", "通讯乙");
    Activity main = RunApp.signIn("13800410001", "通讯甲");
    String a = Utils.getUserToken();
    // The follows go both ways, so B is A's friend, someone A follows and A's fan: the first three
    // tabs each list B alone.
    call(a, "POST", "/user/api/v1/attention/attention?attentionUserId=" + userOf(b) + "&type=0", null);
    call(b, "POST", "/user/api/v1/attention/attention?attentionUserId=" + userOf(a) + "&type=0", null);
    createGroup(a, "通讯录测试群");
    messageTab(main);
    main.findViewById(R.id.txt_mail_list).performClick();
    Activity contacts = RunApp.next(main);
    assertEquals("通讯录", ((TextView) contacts.findViewById(R.id.title_name)).getText().toString());
    TabLayout tabs = contacts.findViewById(R.id.contacts_tab);
    ViewPager pager = contacts.findViewById(R.id.contacts_viewpager);
    // The contacts screen opens on tab 1.
    assertEquals(1, tabs.getSelectedTabPosition());
    for (int tab = 0; tab < 4; tab++) {
      tabs.getTabAt(tab).select();
      RunApp.settle();
      RecyclerView list = page(pager, tab);
      // The group tab's rows name the group in nameTextView; the people tabs use name.
      int nameId = tab == 3 ? R.id.nameTextView : R.id.name;
      String name = tab == 3 ? "通讯录测试群" : "通讯乙";
      RunApp.waitFor(() -> list.getChildCount() == 1 && name.equals(text(list.getChildAt(0), nameId)), STEP);
      assertEquals(name, text(list.getChildAt(0), nameId));
    }
    RecyclerView groups = page(pager, 3);
    groups.getChildAt(0).performClick();
    Intent groupChat = shadowOf(contacts).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), groupChat.getComponent().getClassName());
    // Tapping the group opens ChatActivity with chatType 2.
    assertEquals(2, groupChat.getIntExtra("chatType", 0));

    tabs.getTabAt(0).select();
    RunApp.settle();
    RecyclerView friends = page(pager, 0);
    friends.getChildAt(0).performClick();
    Activity chat = RunApp.next(contacts);
    assertEquals(ChatActivity.class, chat.getClass());
    assertEquals("通讯乙", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
    // B's numeric id reaches the chat as a String extra.
    assertEquals(String.valueOf(userOf(b)), chat.getIntent().getStringExtra("userId"));

    ((TextView) contacts.findViewById(R.id.search_edt)).setText("通讯乙");
    RecyclerView found = contacts.findViewById(R.id.search_result);
    RunApp.waitFor(() -> found.getChildCount() > 0, STEP);
    // Typing into the search box hides the pager while search_result shows the matches.
    assertFalse(pager.isShown());
    assertEquals("通讯乙", text(found.getChildAt(0), R.id.friend_name));
  }
}
