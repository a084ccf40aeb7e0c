/*
 * Checks group creation, editing, invitation, member removal, quitting, dissolving and reporting
 * by driving the app's screens under Robolectric and then reading the in-process server's Store
 * directly. Each read of the Store holds the Store's own monitor, the same lock every test takes
 * around its Store reads. join sets up membership through the server's HTTP API instead of the UI,
 * so a test can start from a group that already has members. openDetail walks from the main screen
 * to a group's detail; each test then taps that screen and waits with RunApp.waitFor until the
 * server's state or a toast shows the effect.
 */
package com.caldalio.countrymeet.ui.chat;

import static com.caldalio.countrymeet.ui.message.MessageTest.call;
import static com.caldalio.countrymeet.ui.message.MessageTest.createGroup;
import static com.caldalio.countrymeet.ui.message.MessageTest.messageTab;
import static com.caldalio.countrymeet.ui.message.MessageTest.otherUser;
import static com.caldalio.countrymeet.ui.message.MessageTest.page;
import static com.caldalio.countrymeet.ui.message.MessageTest.row;
import static com.caldalio.countrymeet.ui.message.MessageTest.text;
import static com.caldalio.countrymeet.ui.message.MessageTest.userOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.alioss.AliOssManager;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity;
import com.cyrotor.kdd.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A group's detail and its management (job 42): made from the 消息 tab, renamed, its avatar changed, friends
 *  invited, dissolved by the owner; members removed by the owner alone, a member's quitting. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {
  /**
   * Upper bound for each RunApp.waitFor in this class; a condition still false after thirty
   * seconds lets the following assertion fail.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  /**
   * Runs after every test, including one that failed, so what RunApp.freshDevice resets does not
   * carry into the next test's sign-in.
   */
  @After
  public void signOut() {
    RunApp.freshDevice();
  }

  /**
   * Fetched again on every call rather than cached, so each helper sees the Store of whichever
   * server RunApp currently holds.
   */
  private static Store store() throws Exception {
    return RunApp.server().store;
  }

  /**
   * Returns the map held in the Store's list itself, not a copy, which is why the first test can
   * read the renamed name and the new header from the same object later. Null when no group has
   * this name, which is how a dissolved group is detected.
   */
  private static Map<String, Object> group(String name) throws Exception {
    synchronized (store()) {
      return store().groups.stream().filter(g -> name.equals(g.get("name"))).findFirst().orElse(null);
    }
  }

  /**
   * Yields the stored member ids in their stored order, so callers compare against owner first,
   * then members in the order they joined. An unknown or dissolved group gives an empty list
   * instead of throwing.
   */
  private static List<?> members(String groupId) throws Exception {
    synchronized (store()) {
      return store().groups.stream().filter(g -> groupId.equals(g.get("groupId"))).findFirst()
          .map(g -> (List<?>) g.get("members")).orElse(List.of());
    }
  }

  /** The owner invites the member through the server, and the member accepts the invitation's notice. */
  private static void join(String owner, String groupId, String member) throws Exception {
    // The member is addressed by user id, which userOf derives from the member's token; the
    // owner's token authorises the invitation.
    call(owner, "POST", "/user/api/v1/groupMessage/inviteJoinGroup?groupId=" + groupId + "&userId=" + userOf(member), null);
    int notice;
    // The notice is looked up under the lock; get() throws NoSuchElementException when the
    // invitation produced no notice for this group, failing the test at this point.
    synchronized (store()) {
      notice = (Integer) store().notices.get(userOf(member)).stream().filter(n -> groupId.equals(n.get("groupId")))
          .findFirst().get().get("groupMessageId");
    }
    // Accepting the notice by its id is what adds the member to the group's member list.
    call(member, "POST", "/user/api/v1/groupMessage/dealGroupMessage?groupMessageId=" + notice, null);
  }

  /** 消息 → 通讯录 → 群组 → the group's name: its detail. */
  private static Activity openDetail(Activity main, String name) throws Exception {
    // The contacts screen's tab 3 holds the user's groups; only the first row is ever opened, so
    // the user must have this group listed first.
    messageTab(main);
    main.findViewById(R.id.txt_mail_list).performClick();
    Activity contacts = RunApp.next(main);
    ((TabLayout) contacts.findViewById(R.id.contacts_tab)).getTabAt(3).select();
    RunApp.settle();
    RecyclerView groups = page((ViewPager) contacts.findViewById(R.id.contacts_viewpager), 3);
    // Rows load asynchronously; the wait also checks the first row's name so a stale or different
    // group is not clicked.
    RunApp.waitFor(() -> groups.getChildCount() > 0 && name.equals(text(groups.getChildAt(0), R.id.nameTextView)), STEP);
    groups.getChildAt(0).findViewById(R.id.nameTextView).performClick();
    Activity detail = RunApp.next(contacts);
    // Returns only once the detail's title shows the name and pending work has settled, so callers
    // can read the member tiles and buttons right away.
    RunApp.waitFor(() -> name.contentEquals(((TextView) detail.findViewById(R.id.group_name)).getText()), STEP);
    RunApp.settle();
    return detail;
  }

  /**
   * Writes a blank 48×48 PNG into the public Pictures directory, where the app's picker lists
   * images; mkdirs covers a fresh sandbox with no such directory, and try-with-resources closes
   * the stream before the app reads the file.
   */
  private static File picture(String name) throws Exception {
    File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
    photo.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return photo;
  }

  /**
   * Depth-first search of a view tree for the first GridView; returns null when the tree holds
   * none.
   */
  private static GridView grid(View v) {
    if (v instanceof GridView) return (GridView) v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        GridView g = grid(((ViewGroup) v).getChildAt(i));
        if (g != null) return g;
      }
    return null;
  }

  @Test
  public void aGroupMadeFromTheMessageTabIsRenamedGivenAnAvatarAndAFriendInvited() throws Exception {
    // User b exists only on the server and acts through its token, while the owner signs in
    // through the UI.
    String b = otherUser("13800420002", "群友乙四二");
    Activity main = RunApp.signIn("13800420001", "群主甲四二");
    String a = Utils.getUserToken();
    // Each user follows the other with type 0; the invite screen later lists b as the first
    // friend, which this mutual relation sets up.
    call(a, "POST", "/user/api/v1/attention/attention?attentionUserId=" + userOf(b) + "&type=0", null);
    call(b, "POST", "/user/api/v1/attention/attention?attentionUserId=" + userOf(a) + "&type=0", null);

    // 消息 → + → 创建群聊 → the hobbies (one picked) → the group's form
    messageTab(main);
    // The + button opens a dialog whose 创建群聊 item starts the hobby picker.
    main.findViewById(R.id.add).performClick();
    RunApp.settle();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "创建群聊");
    Activity hobbies = RunApp.next(main);
    RecyclerView tags = hobbies.findViewById(R.id.label_recyclerview);
    RunApp.waitFor(() -> tags.getChildCount() > 0, STEP);
    // One hobby tag is selected before confirming.
    tags.getChildAt(0).findViewById(R.id.label_select).performClick();
    hobbies.findViewById(R.id.confirm_type).performClick();
    Activity form = RunApp.next(hobbies);
    form.findViewById(R.id.group_head_icon).performClick();
    // The avatar tap starts a picker activity; the test answers that started intent directly with
    // RESULT_OK and a file URI instead of driving the picker.
    shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(picture("group420.png"))));
    ((TextView) form.findViewById(R.id.et_name)).setText("乡聚四二");
    ((TextView) form.findViewById(R.id.content)).setText("同乡聚会");
    // The form finishing is the signal that creation returned; the group is then looked up by name
    // in the Store.
    form.findViewById(R.id.create_group).performClick();
    RunApp.waitFor(form::isFinishing, STEP);
    Map<String, Object> group = group("乡聚四二");
    // The latest toast is the failure message, so a refusal shows its text when no group was
    // stored.
    assertNotNull(ShadowToast.getTextOfLatestToast(), group);
    String groupId = (String) group.get("groupId");
    assertEquals(userOf(a), group.get("creatorId"));

    // the detail: the owner's, one member, the add and remove tiles
    Activity detail = openDetail(main, "乡聚四二");
    // (1) is the member count: the owner alone.
    assertEquals("群聊信息(1)", ((TextView) detail.findViewById(R.id.group_info)).getText().toString());
    assertEquals("同乡聚会", ((TextView) detail.findViewById(R.id.message)).getText().toString());
    assertEquals("解散该群组", ((TextView) detail.findViewById(R.id.join_exit_btn)).getText().toString());
    RecyclerView tiles = detail.findViewById(R.id.rlv_group_members);
    // Three tiles: the single member, the add tile and the remove tile, which only the owner gets.
    RunApp.waitFor(() -> tiles.getAdapter().getItemCount() == 3, STEP);
    assertEquals(3, tiles.getAdapter().getItemCount());

    // renamed (an empty name is refused by the screen)
    detail.findViewById(R.id.rl_group_name).performClick();
    Activity rename = RunApp.next(detail);
    ((TextView) rename.findViewById(R.id.et_content)).setText("");
    rename.findViewById(R.id.txt_basetoolbar_right).performClick();
    assertEquals("群聊名称不能为空!", ShadowToast.getTextOfLatestToast());
    assertFalse(rename.isFinishing());
    ((TextView) rename.findViewById(R.id.et_content)).setText("乡聚新名");
    rename.findViewById(R.id.txt_basetoolbar_right).performClick();
    RunApp.waitFor(rename::isFinishing, STEP);
    // Read from the same map fetched at creation, so this proves the server updated that group in
    // place.
    assertEquals("乡聚新名", group.get("name"));

    // a new avatar picked from the phone's pictures and uploaded
    File photo = picture("avatar420.png");
    // The avatar screen's toolbar action opens a dialog; 从手机相册选择 starts the picture grid.
    detail.findViewById(R.id.sb_groups_header).performClick();
    Activity avatar = RunApp.next(detail);
    avatar.findViewById(R.id.txt_basetoolbar_right).performClick();
    RunApp.settle();
    RunApp.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择");
    Activity picker = RunApp.next(avatar);
    GridView pictures = grid(picker.getWindow().getDecorView());
    RunApp.waitFor(() -> pictures.getChildCount() > 0, STEP);
    int at = 0;
    while (!photo.equals(pictures.getAdapter().getItem(at))) at++;
    // Tapping the child at the same index assumes the photo's cell is among the cells already laid
    // out.
    pictures.performItemClick(pictures.getChildAt(at), at, at);
    // Robolectric does not pass a finished activity's result back on its own, so the picker's
    // result code and intent are handed to the avatar screen by hand.
    shadowOf(avatar).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    RunApp.waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()), STEP);
    String header = (String) group.get("header");
    // The stored header is a URL whose last path segment is the object's key in the bucket; the
    // object must exist in the Store's object store.
    assertNotNull(header, store().object("/" + AliOssManager.BUCKET_NAME + "/" + header.substring(header.lastIndexOf('/') + 1)));

    // the add tile: the friends to invite; the invited one gets the group's invitation
    row(tiles, 1).performClick();
    Activity invite = RunApp.next(detail);
    RecyclerView friends = invite.findViewById(R.id.dynamic_recyclerview);
    View friend = row(friends, 0);
    assertEquals("群友乙四二", text(friend, R.id.name));
    friend.findViewById(R.id.look).performClick();
    RunApp.waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()), STEP);
    // The invitation notice must name this group, carry groupType 0 and record the owner as its
    // sender.
    Integer inviter = userOf(a);
    synchronized (store()) {
      assertTrue(store().notices.get(userOf(b)).stream().anyMatch(n -> groupId.equals(n.get("groupId"))
          && Integer.valueOf(0).equals(n.get("groupType")) && inviter.equals(n.get("userId"))));
    }

    // the group's QR card
    detail.findViewById(R.id.rl_group_qr_code).performClick();
    Activity qr = RunApp.next(detail);
    // The QR card labels the group with its id.
    assertEquals("ID:" + groupId, ((TextView) qr.findViewById(R.id.user_id)).getText().toString());

    // the owner's quitting dissolves the group
    detail.findViewById(R.id.join_exit_btn).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_right).performClick();
    RunApp.waitFor(detail::isFinishing, STEP);
    assertNull(group("乡聚新名"));
  }

  @Test
  public void onlyTheOwnerRemovesMembersAMemberQuitsAndTheOwnersQuitDissolves() throws Exception {
    String b = otherUser("13800421002", "群友乙四二一");
    String c = otherUser("13800421003", "群友丙四二一");
    Activity main = RunApp.signIn("13800421001", "群主甲四二一");
    String a = Utils.getUserToken();
    String groupId = createGroup(a, "规则四二一");
    // Both members join through the server, so the list below is owner, b, c in that order.
    for (String member : new String[]{b, c}) join(a, groupId, member);
    assertEquals(List.of(userOf(a), userOf(b), userOf(c)), members(groupId));

    // the owner: the remove tile lists the members, each with its remove button
    Activity detail = openDetail(main, "规则四二一");
    RecyclerView tiles = detail.findViewById(R.id.rlv_group_members);
    // Five tiles: three members plus add and remove; the remove tile is last, at index 4.
    RunApp.waitFor(() -> tiles.getAdapter().getItemCount() == 5, STEP);
    row(tiles, 4).performClick();
    Activity list = RunApp.next(detail);
    RecyclerView others = list.findViewById(R.id.dynamic_recyclerview);
    View first = row(others, 0);
    // The removal list starts with b, so the owner is not offered for removal; each row shows its
    // own remove button.
    assertEquals("群友乙四二一", text(first, R.id.txt_name));
    assertTrue(first.findViewById(R.id.img_rm_flag).isShown());
    first.findViewById(R.id.img_rm_flag).performClick();
    RunApp.waitFor(() -> "移除成功!".equals(ShadowToast.getTextOfLatestToast()), STEP);
    // The server drops b while keeping the others' order.
    assertEquals(List.of(userOf(a), userOf(c)), members(groupId));
    // The list refreshes after removal to the one remaining removable member.
    RunApp.waitFor(() -> others.getAdapter().getItemCount() == 1 && "群友丙四二一".equals(text(others.getChildAt(0), R.id.txt_name)), STEP);
    assertEquals("群友丙四二一", text(others.getChildAt(0), R.id.txt_name));

    // a member: no remove tile, the name opens no form; quitting leaves the group
    main = RunApp.signIn("13800421003", "群友丙四二一");
    detail = openDetail(main, "规则四二一");
    TextView quit = detail.findViewById(R.id.join_exit_btn);
    assertEquals("退出该群组", quit.getText().toString());
    RecyclerView memberTiles = detail.findViewById(R.id.rlv_group_members);
    // Three tiles for a member: a and c plus the add tile, with no remove tile.
    RunApp.waitFor(() -> memberTiles.getAdapter().getItemCount() == 3, STEP);
    assertEquals(3, memberTiles.getAdapter().getItemCount());
    detail.findViewById(R.id.rl_group_name).performClick();
    // Tapping the name as a member starts no rename screen.
    assertNull(shadowOf(detail).getNextStartedActivity());
    quit.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.sb_right).performClick();
    // After a successful quit the same button turns into 加入该群组, so the detail stays open.
    RunApp.waitFor(() -> "加入该群组".contentEquals(quit.getText()), STEP);
    assertEquals("退出该群组成功!", ShadowToast.getTextOfLatestToast());
    // Only the owner remains.
    assertEquals(List.of(userOf(a)), members(groupId));
  }

  @Test
  public void aMemberReportsTheGroupFromItsDetail() throws Exception {
    String owner = otherUser("13800422001", "群主甲四二二");
    call(owner, "POST", "/user/api/v1/user/updateInfoOfUser", "{\"hometownId\":\"110101\"}");
    String member = otherUser("13800422002", "群友乙四二二");
    String groupId = createGroup(owner, "举报四二二");
    join(owner, groupId, member);

    // a member's detail: 举报 in its title bar opens the complaint form, which sends the complaint
    Activity main = RunApp.signIn("13800422002", "群友乙四二二");
    Activity detail = openDetail(main, "举报四二二");
    View report = detail.findViewById(R.id.report);
    // The report action in the title bar is visible to a plain member.
    assertTrue(report.isShown());
    report.performClick();
    Activity form = RunApp.next(detail);
    assertEquals(HelpAndAdviceActivity.class, form.getClass());
    ((TextView) form.findViewById(R.id.content)).setText("群里有人发广告");
    // The form's send button submits the text; success shows a toast and closes the form.
    form.findViewById(R.id.connect_agent).performClick();
    RunApp.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), STEP);
    assertTrue(form.isFinishing());
    Integer reporter = userOf(member);
    synchronized (store()) {
      // The stored report must carry the typed text and the member's user id.
      assertTrue(store().reports.stream().anyMatch(r -> "群里有人发广告".equals(r.get("content")) && reporter.equals(r.get("userId"))));
    }
  }
}
