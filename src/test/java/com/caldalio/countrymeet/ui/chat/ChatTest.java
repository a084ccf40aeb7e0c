/*
 * Exercises one-to-one chat, group chat and calls through the IM SDK. receive injects a message as
 * if another device sent it, imLogin switches which IM user this device is signed in as, and
 * openChat and row read the screens the app opens. The tests sign real users in through RunApp and
 * switch accounts by signing in again. @After clears the device so each test starts signed out.
 * The avatar's position in a row tells a received message from a sent one.
 */
package com.caldalio.countrymeet.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.huanxin.VideoCallActivity;
import com.caldalio.countrymeet.ui.message.MessageTest;
import com.caldalio.countrymeet.ui.start.LaunchActivity;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.utils.Constans;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 38: chat with a person and in a group on the IM stand-in, a call made and one received. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
  /**
   * The longest wait for a list row or a started screen, the same value RunApp uses.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  @After
  public void signOutOfIm() {
    // Leaves no session or IM login behind, because the IM client is a single shared instance and
    // signIn expects a fresh device.
    RunApp.freshDevice();
  }

  /** Another user's device sends a text to this one's user, with its sender's name and avatar. */
  public static void receive(String from, String name, String header, String to, String text) {
    // createTxtSendMessage makes to the recipient. Overwriting from makes the message appear to
    // come from that user, and the two attributes carry the name and avatar the receiving side
    // shows.
    EMMessage message = EMMessage.createTxtSendMessage(text, to);
    message.setFrom(from);
    message.setAttribute(EaseConstant.from_username, name);
    message.setAttribute(EaseConstant.from_headportrait, header);
    EMClient.getInstance().chatManager().sendMessage(message);
  }

  /** The IM user signs in on this device (the stand-in takes any password). */
  private static void imLogin(String user) {
    // Logs out first, so the login below switches users.
    EMClient.getInstance().logout(false);
    EMClient.getInstance().login(user, "-", new EMCallBack() {
      @Override public void onSuccess() {}
      @Override public void onError(int code, String error) { throw new IllegalStateException(error); }
      @Override public void onProgress(int progress, String status) {}
    });
  }

  public static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** The shown row of the list at this position, once the list shows that many. */
  public static View row(ListView list, int position) throws InterruptedException {
    // The result of waitFor is not checked. If the list never grows, getChildAt returns null and
    // the caller fails on it.
    RunApp.waitFor(() -> list.getChildCount() > position, STEP);
    return list.getChildAt(position);
  }

  /** A received row shows the avatar before the bubble, a sent one after it. */
  private static boolean avatarFirst(View row) {
    // The row's first child holds the avatar and the bubble. The avatar must be shown in both
    // cases, and only its position differs.
    ViewGroup content = (ViewGroup) ((ViewGroup) row).getChildAt(0);
    assertTrue(content.findViewById(R.id.iv_userhead).isShown());
    return content.getChildAt(0).getId() == R.id.iv_userhead;
  }

  public static ActivityController<ChatActivity> openChat(Activity from) {
    // Takes the next intent queued on from and fails unless it targets ChatActivity. The returned
    // controller has already been set up.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(ChatActivity.class, intent).setup();
  }

  private static void send(Activity chat, String text) {
    ((TextView) chat.findViewById(R.id.et_sendmessage)).setText(text);
    chat.findViewById(R.id.btn_send).performClick();
  }

  @Test
  public void aPersonsMessageOpensTheChatWhereTextGoesBothWays() throws Exception {
    // B signs in first only to obtain an IM id and avatar. A then signs in on the same device and
    // becomes the current user.
    RunApp.signIn("13800380001", "聊天乙");
    String b = Utils.getEasemodId();
    String bHeader = Utils.getUserHeader();
    Activity main = RunApp.signIn("13800380002", "聊天甲");
    String a = Utils.getEasemodId();
    // Delivered while A is signed in, so it lands in A's conversation with B.
    receive(b, "聊天乙", bHeader, a, "你好");
    // Index 3 of the bottom bar is the messages tab. The view is kept so its unread badge can be
    // read later.
    View messageTab = ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(3);
    messageTab.performClick();
    RunApp.settle();
    ListView conversations = main.findViewById(R.id.list);
    View conversation = row(conversations, 0);
    assertEquals("聊天乙", text(conversation, R.id.name));
    assertEquals("你好", text(conversation, R.id.message));
    // Clicking the conversation starts ChatActivity, which openChat then builds from the queued
    // intent.
    conversations.performItemClick(conversation, 0, 0);

    ActivityController<ChatActivity> controller = openChat(main);
    ChatActivity chat = controller.get();
    assertEquals("聊天乙", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
    ListView messages = chat.findViewById(R.id.message_list);
    assertEquals("你好", text(row(messages, 0), R.id.tv_chatcontent));
    // B's message was received, so its avatar comes first. A's reply in row 1 has the avatar after
    // the bubble.
    assertTrue(avatarFirst(row(messages, 0)));
    send(chat, "在吗");
    assertEquals("在吗", text(row(messages, 1), R.id.tv_chatcontent));
    assertFalse(avatarFirst(row(messages, 1)));

    // Signs in as B to read the message from B's side, then back in as A. The checks show that A's
    // name and avatar travel as the sender's, and B's as the conversation's nickname and image.
    imLogin(b);
    EMMessage sent = EMClient.getInstance().chatManager().getConversation(a).getLastMessage();
    imLogin(a);
    assertEquals("在吗", ((EMTextMessageBody) sent.getBody()).getMessage());
    assertEquals("聊天甲", sent.getStringAttribute(EaseConstant.from_username, ""));
    assertEquals(Utils.getUserHeader(), sent.getStringAttribute(EaseConstant.from_headportrait, ""));
    assertEquals("聊天乙", sent.getStringAttribute(Constans.HuanXinExtAttribute_NickName, ""));
    assertEquals(bHeader, sent.getStringAttribute(Constans.HuanXinExtAttribute_HeardImage, ""));

    // Arrives while the chat is open and shows at once as the third row, on the received side.
    receive(b, "聊天乙", bHeader, a, "在");
    assertEquals("在", text(row(messages, 2), R.id.tv_chatcontent));
    assertTrue(avatarFirst(row(messages, 2)));

    // btn_more opens the panel that holds the voice-call button.
    chat.findViewById(R.id.btn_more).performClick();
    chat.findViewById(R.id.txt_voice_call).performClick();
    Activity call = RunApp.next(chat);
    assertEquals("聊天乙", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
    // These two calls act as B's device. The screen shows the in-call state, then finishes when B
    // hangs up.
    EMClient.getInstance().callManager().answerCallOnOtherSide();
    assertEquals("语音通话中", ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString());
    EMClient.getInstance().callManager().endCallOnOtherSide();
    assertTrue(call.isFinishing());

    // The chat is closed before the next message, so the message is counted as unread.
    chat.onBackPressed();
    controller.pause().stop().destroy();
    receive(b, "聊天乙", bHeader, a, "回来了");
    TextView badge = messageTab.findViewById(R.id.txt_bottom_bar_unread);
    // The badge and the list update separately, so the wait covers both before the assertions read
    // them.
    RunApp.waitFor(() -> "1".contentEquals(badge.getText()) && "回来了".equals(text(conversations.getChildAt(0), R.id.message)), STEP);
    assertEquals("回来了", text(row(conversations, 0), R.id.message));
    assertEquals("1", text(row(conversations, 0), R.id.unread_msg_number));
    assertEquals("1", badge.getText().toString());
  }

  @Test
  public void aGroupChatOpenedFromItsPushSendsTextToTheGroupsMembers() throws Exception {
    // B exists on the server without signing in on this device. b is passed as the token in calls
    // and turned into a user id by userOf.
    String b = MessageTest.otherUser("13800380005", "群聊乙");
    RunApp.signIn("13800380003", "群聊甲");
    String groupId = MessageTest.createGroup(Utils.getUserToken(), "群聊三八");
    // A invites B, and the invitation is stored among B's notices on the server. Its
    // groupMessageId is looked up there under the store's lock.
    MessageTest.call(Utils.getUserToken(), "POST", "/user/api/v1/groupMessage/inviteJoinGroup?groupId=" + groupId
        + "&userId=" + MessageTest.userOf(b), null);
    Object invitation;
    synchronized (RunApp.server().store) {
      invitation = RunApp.server().store.notices.get(MessageTest.userOf(b)).stream()
          .filter(n -> groupId.equals(n.get("groupId"))).findFirst().get().get("groupMessageId");
    }
    // B answers the invitation by its id before the group gets its first message.
    MessageTest.call(b, "POST", "/user/api/v1/groupMessage/dealGroupMessage?groupMessageId=" + invitation, null);
    // extMap carries type 3 and the group id as JSON. LaunchActivity opened with it leads to the
    // main screen, which then starts the group chat.
    Intent push = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
        .putExtra("extMap", new Gson().toJson(Map.of("type", "3", "groupId", groupId)));
    Activity main = RunApp.next(Robolectric.buildActivity(LaunchActivity.class, push).setup().get());
    ChatActivity chat = openChat(main).get();
    send(chat, "大家好");
    // A sent it, so row 0 has the avatar after the bubble.
    View sentRow = row(chat.findViewById(R.id.message_list), 0);
    assertEquals("大家好", text(sentRow, R.id.tv_chatcontent));
    assertFalse(avatarFirst(sentRow));
    // The IM conversation is keyed by the group id and typed as a group chat, and its last message
    // was sent as a group message.
    EMConversation group = EMClient.getInstance().chatManager().getConversation(groupId);
    assertEquals(EMConversation.EMConversationType.GroupChat, group.getType());
    assertEquals(EMMessage.ChatType.GroupChat, group.getLastMessage().getChatType());

    // After signing in as B on the same device, B's conversation list shows A's message as unread.
    Activity memberMain = RunApp.signIn("13800380005", "群聊乙");
    MessageTest.messageTab(memberMain);
    ListView conversations = memberMain.findViewById(R.id.list);
    View conversation = row(conversations, 0);
    assertEquals("大家好", text(conversation, R.id.message));
    assertEquals("1", text(conversation, R.id.unread_msg_number));
    conversations.performItemClick(conversation, 0, 0);
    View receivedRow = row(openChat(memberMain).get().findViewById(R.id.message_list), 0);
    assertEquals("大家好", text(receivedRow, R.id.tv_chatcontent));
    assertTrue(avatarFirst(receivedRow));
  }

  @Test
  public void anIncomingVideoCallOpensTheCallScreenToAnswerAndHangUp() throws Exception {
    Activity main = RunApp.signIn("13800380004", "通话甲");
    // ext carries an avatar address on the server and the caller's name, separated by a comma. The
    // screen shows the name.
    String ext = RunApp.server().url() + "/38009.png,来电乙";
    assertTrue(EMClient.getInstance().callManager().receiveCall(main, "38009", "video", ext));
    Intent[] call = new Intent[1];
    // The call screen is started from the application context, so its intent is read from the
    // application's queue instead of main's.
    RunApp.waitFor(() -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, STEP);
    assertEquals(VideoCallActivity.class.getName(), call[0].getComponent().getClassName());
    Activity screen = Robolectric.buildActivity(VideoCallActivity.class, call[0]).setup().get();
    assertEquals("来电乙", ((TextView) screen.findViewById(R.id.tv_nick)).getText().toString());
    // For a video call, the remote surface is shown even before answering.
    assertTrue(screen.findViewById(R.id.opposite_surface).isShown());
    screen.findViewById(R.id.btn_answer_call).performClick();
    assertEquals("视频通话中", ((TextView) screen.findViewById(R.id.tv_call_state)).getText().toString());
    screen.findViewById(R.id.btn_hangup_call).performClick();
    assertTrue(screen.isFinishing());
    // Hanging up on this side both finishes the screen and clears the current call session.
    assertNull(EMClient.getInstance().callManager().getCurrentCallSession());
  }
}
