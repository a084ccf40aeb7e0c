package com.caldalio.countrymeet.ui.redpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.RedPackageBean;
import com.caldalio.countrymeet.server.OrderApi;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.chat.ChatActivity;
import com.caldalio.countrymeet.ui.chat.ChatTest;
import com.cyrotor.kdd.utils.Utils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseChatRedPackage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRedPackageStatus;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 43: a red packet in a one-to-one chat, paid through the Alipay stand-in, grabbed by the other side. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
  private static final Duration STEP = Duration.ofSeconds(30);

  @After
  public void signOutOfIm() {
    RunApp.freshDevice();
  }

  /** A test's own call to the stand-in server with a user's token; returns the answer's code. */
  private static int post(String pathAndQuery, String token) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL(RunApp.server().url() + pathAndQuery).openConnection();
    http.setRequestMethod("POST");
    http.setRequestProperty("token", token);
    try (InputStream in = http.getInputStream()) {
      return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("code");
    }
  }

  /** The 消息 tab's only conversation, opened. */
  private static ChatActivity openConversation(Activity main) throws Exception {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(3).performClick();
    RunApp.settle();
    ListView conversations = main.findViewById(R.id.list);
    conversations.performItemClick(ChatTest.row(conversations, 0), 0, 0);
    return ChatTest.openChat(main).get();
  }

  /** The red packets in this device's user's conversation with the other one. */
  private static long packets(String with) {
    return EMClient.getInstance().chatManager().getConversation(with).getAllMessages().stream().filter(m ->
        m.getIntAttribute(EaseMessageAdapter.SHARE_MESSAGE_TYPE_KEY, -1) == EaseMessageAdapter.SHARE_TYPE_RED_PACKAGE).count();
  }

  /** Taps 塞钱进红包 and returns the order the server placed for it, without running the screen's looper (so
   *  the app has not heard the answer yet). */
  private static Map<String, Object> order(Activity send) throws Exception {
    Store store = RunApp.server().store;
    int before;
    synchronized (store) {
      before = store.orders.size();
    }
    send.findViewById(R.id.sb_send_pr).performClick();
    for (long end = System.nanoTime() + STEP.toNanos(); System.nanoTime() < end; Thread.sleep(20)) {
      synchronized (store) {
        if (store.orders.size() > before) return store.orders.values().stream().reduce((x, y) -> y).get();
      }
    }
    throw new AssertionError("no order placed");
  }

  @Test
  public void aPacketIsSentOnlyOncePaidAndTheOtherSideGrabsItOnce() throws Exception {
    RunApp.signIn("13800430001", "红包乙");
    String b = Utils.getEasemodId();
    Activity main = RunApp.signIn("13800430002", "红包甲");
    ChatTest.receive(b, "红包乙", "", Utils.getEasemodId(), "发个红包吧");
    ChatActivity chat = openConversation(main);
    chat.findViewById(R.id.btn_more).performClick();
    chat.findViewById(R.id.txt_red_package).performClick();
    Activity send = RunApp.next(chat);
    assertFalse(send.findViewById(R.id.cl_rp_count).isShown());
    send.findViewById(R.id.sb_send_pr).performClick();
    assertEquals("请填写红包金额!", ShadowToast.getTextOfLatestToast());
    ((TextView) send.findViewById(R.id.et_total_money)).setText("0.88");
    ((TextView) send.findViewById(R.id.cl_rp_desc)).setText("新年快乐");

    // No Alipay account bound yet: the app offers to bind one; the Alipay stand-in has no account to authorize.
    send.findViewById(R.id.sb_send_pr).performClick();
    assertTrue(RunApp.waitFor(() -> {
      Dialog confirm = ShadowDialog.getLatestDialog();
      return confirm != null && RunApp.clickText(confirm.getWindow().getDecorView(), "确定");
    }, STEP));
    assertTrue(RunApp.waitFor(() -> "6001绑定失败!".equals(ShadowToast.getTextOfLatestToast()), STEP));

    // Bound (a test's own call): the order goes to Alipay, where nobody pays it: 支付失败, no packet.
    assertEquals(0, post("/order/api/v1/cashBonus/bindZhifubao?zhifubaoUid=2088000000430002", Utils.getUserToken()));
    Map<String, Object> unpaid = order(send);
    assertTrue(RunApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), STEP));
    assertEquals(Utils.getUserId(), unpaid.get("userId"));
    assertEquals(88, unpaid.get("amount"));
    assertEquals(1, unpaid.get("num"));
    assertEquals(0, unpaid.get("payStatus"));
    assertEquals(0, packets(b));

    // Paid at the cashier (the provider's notice: a test's own call) before it returns: the packet is sent.
    Map<String, Object> paid = order(send);
    OrderApi.setPaid(RunApp.server().store, (String) paid.get("payOrderNo"));
    assertTrue(RunApp.waitFor(() -> "消息发送成功!".equals(ShadowToast.getTextOfLatestToast()), STEP));
    assertEquals(1, packets(b));
    View packet = ChatTest.row(chat.findViewById(R.id.message_list), 1);
    assertTrue(packet instanceof EaseChatRedPackage);
    assertEquals("新年快乐", ChatTest.text(packet, R.id.txt_rp_title));
    assertEquals("未领取", ChatTest.text(packet, R.id.txt_rp_status));

    // The other side opens it: the whole amount is theirs on the server, once.
    chat = openConversation(RunApp.signIn("13800430001", "红包乙"));
    ListView messages = chat.findViewById(R.id.message_list);
    messages.performItemClick(ChatTest.row(messages, 1), 1, 1);
    Activity open = RunApp.next(chat);
    assertEquals("红包甲的红包", ((TextView) open.findViewById(R.id.txt_rp_user_name)).getText().toString());
    open.findViewById(R.id.iv_gold).performClick();
    assertTrue(RunApp.waitFor(open::isFinishing, STEP));
    @SuppressWarnings("unchecked") List<Map<String, Object>> grabs = (List<Map<String, Object>>) paid.get("grabs");
    assertEquals(1, grabs.size());
    assertEquals(Utils.getUserId(), grabs.get(0).get("toUserId"));
    assertEquals(88, grabs.get(0).get("amount"));
    assertEquals(1, post("/order/api/v1/cashBonus/robGetCashBonus?cashBonusOrderId=" + paid.get("cashBonusOrderId"), Utils.getUserToken()));
    assertEquals("已领取", ChatTest.text(ChatTest.row(messages, 1), R.id.txt_rp_status));
    assertTrue(ChatTest.row(messages, 2) instanceof EaseChatRedPackageStatus);

    // Opened, it offers its detail only: who got how much.
    messages.performItemClick(ChatTest.row(messages, 1), 1, 1);
    open = RunApp.next(chat);
    assertFalse(open.findViewById(R.id.iv_gold).isShown());
    open.findViewById(R.id.txt_rp_detial).performClick();
    RecyclerView detail = RunApp.next(open).findViewById(R.id.rlv_detial);
    assertTrue(RunApp.waitFor(() -> detail.getChildCount() == 1, STEP));
    assertEquals("红包乙", ChatTest.text(detail.getChildAt(0), R.id.txt_name));
    assertEquals("0.88元", ChatTest.text(detail.getChildAt(0), R.id.txt_amount));
  }

  /** A packet this user already grabbed on another device: opening it here fails on the server, and the open
   *  screen says so and closes, the packet unopened in the chat. */
  @Test
  public void aPacketThatCannotBeGrabbedClosesItsOpenScreen() throws Exception {
    RunApp.signIn("13800430003", "红包丙");
    String a = Utils.getEasemodId(), aToken = Utils.getUserToken();
    assertEquals(0, post("/order/api/v1/cashBonus/bindZhifubao?zhifubaoUid=2088000000430003", aToken));
    String id = RunApp.call(aToken, "POST", "/order/api/v1/cashBonus/cashBonusOrder", "{\"amount\":66,\"num\":1}")
        .getAsJsonObject("data").get("cashBonusOrderId").getAsString();
    OrderApi.setPaid(RunApp.server().store, "R" + id);
    Activity main = RunApp.signIn("13800430004", "红包丁");
    assertEquals(0, post("/order/api/v1/cashBonus/robGetCashBonus?cashBonusOrderId=" + id, Utils.getUserToken()));
    EMMessage packet = EMMessage.createTxtSendMessage("[红包]", Utils.getEasemodId());
    packet.setFrom(a);
    packet.setAttribute(EaseMessageAdapter.SHARE_MESSAGE_TYPE_KEY, EaseMessageAdapter.SHARE_TYPE_RED_PACKAGE);
    packet.setAttribute("HuanXinExt_ShareMessageData", new Gson().toJson(new RedPackageBean(id, "0", "恭喜发财", "0", "", "红包丙", "")));
    EMClient.getInstance().chatManager().sendMessage(packet);

    ChatActivity chat = openConversation(main);
    ListView messages = chat.findViewById(R.id.message_list);
    messages.performItemClick(ChatTest.row(messages, 0), 0, 0);
    Activity open = RunApp.next(chat);
    open.findViewById(R.id.iv_gold).performClick();
    assertTrue(RunApp.waitFor(open::isFinishing, STEP));
    assertTrue(ShadowToast.showedToast("红包领取失败!"));
    assertEquals("未领取", ChatTest.text(ChatTest.row(messages, 0), R.id.txt_rp_status));
  }
}
