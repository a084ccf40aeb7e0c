/*
 * Signs in, taps the fifth bottom-bar tab and its service entry, and checks the chat screen that
 * starts: its userId extra must name a user in the server's store whose nickname matches both the
 * stored account and the chat title.
 */
package com.caldalio.countrymeet.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.chat.ChatActivity;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 44: 我的 → 联系客服 opens the chat with the company's service account for the user's region. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
  @After
  public void signOutOfIm() {
    // Resets the device, so the next test starts signed out.
    RunApp.freshDevice();
  }

  @Test
  public void theServiceEntryOpensAChatWithTheServiceAccount() throws Exception {
    Activity main = RunApp.signIn("13800440001", "客服访客");
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(4).performClick();
    RunApp.settle();
    main.findViewById(R.id.re_service).performClick();
    Activity chat = RunApp.next(main);
    assertEquals(ChatActivity.class, chat.getClass());
    String service = chat.getIntent().getStringExtra("userId");
    Map<String, Object> account;
    // The store is read under its lock, as everywhere in these tests.
    synchronized (RunApp.server().store) {
      // The userId extra is a string; parseInt throws NumberFormatException if it is missing or
      // not a number, which fails the test.
      account = RunApp.server().store.user(Integer.parseInt(service));
    }
    assertEquals("乡聚客服", account.get("nickname"));
    assertEquals("乡聚客服", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
  }
}
