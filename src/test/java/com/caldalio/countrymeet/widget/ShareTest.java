/*
 * Runs the share flow through the app's own views. Each test signs in accounts with RunApp, posts
 * a moment and follows users through the ApiImp service, then opens the feed tab, finds the
 * moment's row by its text and taps 分享. momentRow walks from the bottom bar through the fragment
 * manager to the feed list. shareSheet taps the row's share button and waits for the sheet's
 * friend list. child and names read rows by the text in a given view id. Results are checked in
 * toasts, in whether the sheet is still showing, in the other account's chat and in the EMClient
 * conversations.
 */
package com.caldalio.countrymeet.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.ui.chat.ChatActivity;
import com.caldalio.countrymeet.ui.chat.ChatTest;
import com.caldalio.countrymeet.ui.friendscircle.FriendsCircleFragment;
import com.caldalio.countrymeet.ui.message.RecommendFriendGroupFragment;
import com.caldalio.countrymeet.ui.message.UserChatManagerActivity;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.utils.Utils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28: a moment shared from its row in the 老乡圈 feed, to a user followed (the sheet's friend row), to a
 *  friend picked under 更多, and to WeChat, which no phone here has. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
  /**
   * Limit for each RunApp.waitFor poll: the feed rows and the sheet's friend row appear only after
   * loading, so each wait may take up to 30 s before it gives up.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  /**
   * Runs once before any test, so every test in the class talks to the one server RunApp.server
   * starts.
   */
  @BeforeClass
  public static void server() throws Exception {
    RunApp.server();
  }

  @After
  public void signOut() {
    // Called after every test. The tests sign in several numbers, and each test expects to start
    // from its own first sign-in.
    RunApp.freshDevice();
  }

  /** The signed-in user's moment with this text, posted as the app posts it. */
  private static void post(String title) {
    // Module id 11 is sent as given. Only the title matters later: it is the text momentRow looks
    // for in the feed.
    AddAdvertisingOfSameCityUserRequestBean moment = new AddAdvertisingOfSameCityUserRequestBean();
    moment.setSameCityModuleId(11);
    moment.setTitle(title);
    // blockingFirst waits for the first response. Requiring code 0 makes a failed post stop the
    // test here rather than later as a missing feed row.
    assertEquals(0, ApiImp.getInstance().getApiService().addAdvertisingsOfSameCityUser(moment).blockingFirst().getCode());
  }

  private static void follow(int userId) {
    // The followed user is what later fills the share sheet's friend row. Code 0 is required so a
    // failed follow shows up here.
    assertEquals(0, ApiImp.getInstance().getApiService().attention(userId, 0).blockingFirst().getCode());
  }

  /** 老乡圈 → the moment's row. */
  private static View momentRow(Activity main, String title) throws Exception {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(2).performClick();
    // Lets the tab switch finish so FriendsCircleFragment is attached before the fragment list is
    // scanned.
    RunApp.settle();
    View circle = null;
    // The last FriendsCircleFragment found wins. If there is none, circle stays null and the next
    // line throws.
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
      if (f instanceof FriendsCircleFragment) circle = f.getView();
    RecyclerView feed = circle.findViewById(R.id.rlv_friend_circle);
    // A one-slot array, because the lambda cannot assign a local variable. The poll stores the row
    // it finds as a side effect.
    View[] row = new View[1];
    // Polls until child finds a shown row whose moment_content equals the title, or until STEP
    // runs out.
    RunApp.waitFor(() -> (row[0] = child(feed, R.id.moment_content, title)) != null, STEP);
    // waitFor's result is not checked. This assertion gives the failure a message naming the
    // missing title.
    assertNotNull(title + " is not in the feed", row[0]);
    return row[0];
  }

  /** The row's 分享: the share sheet, once its friend row has loaded. */
  private static Dialog shareSheet(View row) throws Exception {
    row.findViewById(R.id.ll_share).performClick();
    RunApp.settle();
    // The sheet is read as the latest dialog, so no other dialog may open between the tap and this
    // call.
    Dialog sheet = ShadowDialog.getLatestDialog();
    RecyclerView friends = sheet.findViewById(R.id.rlv_private_letter);
    // Waits for 更多 because it comes after the friend rows (see the order asserted in the first
    // test). Once it shows, the list has loaded. A timeout is not asserted here; later lookups
    // fail instead.
    RunApp.waitFor(() -> child(friends, R.id.txt_name, "更多") != null, STEP);
    return sheet;
  }

  /** The shown child of the list whose view with this id shows this text. */
  private static View child(ViewGroup list, int id, String text) {
    // Only children currently laid out are searched, so a row scrolled out of the list is not
    // found. The first match is returned.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView v = list.getChildAt(i).findViewById(id);
      // isShown skips hidden views. contentEquals compares against the CharSequence without
      // copying it to a String.
      if (v != null && v.isShown() && text.contentEquals(v.getText())) return list.getChildAt(i);
    }
    // Null means not found yet, which is what the waitFor conditions test for.
    return null;
  }

  private static List<String> names(Dialog sheet) {
    List<String> out = new ArrayList<>();
    RecyclerView friends = sheet.findViewById(R.id.rlv_private_letter);
    // Names are collected in child order, so list assertions on them also check the order.
    for (int i = 0; i < friends.getChildCount(); i++) out.add(ChatTest.text(friends.getChildAt(i), R.id.txt_name));
    return out;
  }

  @Test
  public void aMomentSentToAUserFollowedShowsAsASharedItemInTheirChat() throws Exception {
    // Signed in first only to read its id: Utils.getUserId is read right after this sign-in, so
    // friend is this account's id.
    RunApp.signIn("13800280101", "分享乙");
    int friend = Utils.getUserId();
    Activity main = RunApp.signIn("13800280102", "分享甲");
    // The post and the follow both happen as the second account signed in.
    post("老乡们看看这个");
    follow(friend);
    Dialog sheet = shareSheet(momentRow(main, "老乡们看看这个"));
    // Exactly one friend row, then 更多. The account followed is the only friend offered.
    assertEquals(List.of("分享乙", "更多"), names(sheet));
    // Tapping the friend row sends at once, with no further screen: a success toast, and the sheet
    // closes.
    child(sheet.findViewById(R.id.rlv_private_letter), R.id.txt_name, "分享乙").performClick();
    assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
    assertFalse(sheet.isShowing());

    // Signs in as the recipient to look at the chat from their side.
    Activity friendsMain = RunApp.signIn("13800280101", "分享乙");
    ((ViewGroup) friendsMain.findViewById(R.id.bbl_mian)).getChildAt(3).performClick();
    // Lets the fourth bottom tab, whose page holds the conversation list R.id.list, come up.
    RunApp.settle();
    ListView conversations = friendsMain.findViewById(R.id.list);
    // Opens row 0. The recipient has had only this one conversation.
    conversations.performItemClick(ChatTest.row(conversations, 0), 0, 0);
    ChatActivity chat = ChatTest.openChat(friendsMain).get();
    // Row 0 of the chat is the shared item; its content and sender name come from the moment and
    // the sharer.
    View shared = ChatTest.row(chat.findViewById(R.id.message_list), 0);
    assertEquals("老乡们看看这个", ChatTest.text(shared, R.id.txt_share_content));
    assertEquals("分享甲", ChatTest.text(shared, R.id.txt_share_name));
  }

  @Test
  public void moreOpensTheContactsWhereAFriendTappedGetsTheMoment() throws Exception {
    // The first sign-in of 丙 only records its id. 丁 then follows 丙, and 丙 follows 丁 below, so the
    // two accounts follow each other.
    RunApp.signIn("13800280201", "分享丙");
    int me = Utils.getUserId();
    RunApp.signIn("13800280202", "分享丁");
    int friend = Utils.getUserId();
    follow(me);
    Activity main = RunApp.signIn("13800280201", "分享丙");
    post("更多里找老乡");
    follow(friend);
    Dialog sheet = shareSheet(momentRow(main, "更多里找老乡"));
    child(sheet.findViewById(R.id.rlv_private_letter), R.id.txt_name, "更多").performClick();
    // RunApp.next returns the activity started from main by the 更多 tap.
    Activity contacts = RunApp.next(main);
    assertEquals(UserChatManagerActivity.class, contacts.getClass());
    View friendsTab = null;
    // The contacts screen holds several RecommendFriendGroupFragments; the one whose "type"
    // argument is 1 is the tab searched here. A fragment without arguments would throw here.
    for (Fragment f : ((FragmentActivity) contacts).getSupportFragmentManager().getFragments())
      if (f instanceof RecommendFriendGroupFragment && f.getArguments().getInt("type") == 1) friendsTab = f.getView();
    RecyclerView friends = friendsTab.findViewById(R.id.dynamic_recyclerview);
    View[] row = new View[1];
    // Unlike in momentRow, the waitFor result is asserted here.
    assertTrue(RunApp.waitFor(() -> (row[0] = child(friends, R.id.name, "分享丁")) != null, STEP));
    row[0].performClick();
    // Picking a contact finishes the contacts screen; it does not wait for the send.
    assertTrue(contacts.isFinishing());
    // The conversation is keyed by the friend's user id as a string.
    EMMessage sent = EMClient.getInstance().chatManager().getConversation(String.valueOf(friend)).getLastMessage();
    // Default -1 makes a missing attribute fail. 0 is the value the share stores for this moment.
    assertEquals(0, sent.getIntAttribute("HuanXinExt_ShareMessageTypeKey", -1));
    // Default "" makes a missing data attribute fail the contains check.
    assertTrue(sent.getStringAttribute("HuanXinExt_ShareMessageData", "").contains("更多里找老乡"));
  }

  @Test
  public void weChatReportsNoAppInstalledAndSendsNothing() throws Exception {
    Activity main = RunApp.signIn("13800280301", "分享戊");
    post("没装微信也分享");
    View row = momentRow(main, "没装微信也分享");
    Dialog sheet = shareSheet(row);
    // 戊 follows no one, so the friend row holds only 更多.
    assertEquals(List.of("更多"), names(sheet));
    // Clears earlier toasts so showedToast only sees toasts from the tap below.
    ShadowToast.reset();
    // The 微信 entry is in a second list, R.id.recycler, and is matched through item_share_name.
    child(sheet.findViewById(R.id.recycler), R.id.item_share_name, "微信").performClick();
    // Both toasts are shown: 没有安装应用 first, and 分享失败 last, as the next check requires.
    assertTrue(ShadowToast.showedToast("没有安装应用"));
    assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    assertFalse(sheet.isShowing());
    // No conversation exists at all, so nothing was sent through chat as a fallback.
    assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
  }
}
