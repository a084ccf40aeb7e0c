package com.caldalio.countrymeet.ui.friendscircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.mine.ReportDialog;
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog;
import com.caldalio.countrymeet.widget.MomentMoreDialog;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.ui.widget.AddFriendOrGroupDialog;
import com.cyrotor.kdd.utils.Utils;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The moment dialogs as the moments screens open them on the main screen (the feeds need login, so
 *  they are opened with the arguments the screens pass): the "more" menu's rows follow whose moment
 *  it is, report opens the report sheet, a refused request tells the screen nothing; the comment box
 *  sends only non-empty text; the message tab's "+" menu opens the add-friend screen. */
@RunWith(RobolectricTestRunner.class)
public class MomentDialogsTest {
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  private static RecommendVideoBean.Data moment(int userId, int collectionFlag) {
    RecommendVideoBean.Data data = new RecommendVideoBean.Data();
    data.setUserId(userId);
    data.setSameCityAdvertisingId(880101);
    data.setCollectionFlag(collectionFlag);
    return data;
  }

  private static boolean shown(MomentMoreDialog dialog, int id) {
    return dialog.findViewById(id).getVisibility() == View.VISIBLE;
  }

  @Test
  public void moreMenuOffersDeleteOnOwnMomentsNotInterestedOnOthersAndReports() throws Exception {
    Activity main = RunApp.startToMain();
    MomentMoreDialog own = new MomentMoreDialog(main, moment(Utils.getUserId(), 0), 2);
    own.show();
    assertEquals("取消收藏", ((TextView) own.findViewById(R.id.collect)).getText().toString());
    assertTrue(shown(own, R.id.delete));
    assertFalse(shown(own, R.id.uninterested));
    own.dismiss();

    MomentMoreDialog inDetail = new MomentMoreDialog(main, moment(Utils.getUserId() + 1, 1), 0, false);
    inDetail.show();
    assertEquals("收藏", ((TextView) inDetail.findViewById(R.id.collect)).getText().toString());
    assertFalse(shown(inDetail, R.id.delete));
    assertFalse(shown(inDetail, R.id.uninterested));
    inDetail.findViewById(R.id.help).performClick();
    assertFalse(inDetail.isShowing());
    assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    RunApp.settle();

    List<Integer> told = new ArrayList<>();
    MomentMoreDialog inList = new MomentMoreDialog(main, moment(Utils.getUserId() + 1, 1), 4);
    inList.setOnMoreItemClickListerner(new MomentMoreDialog.OnMoreItemClickListerner() {
      @Override public void deleteItemClick(int position) { told.add(position); }
      @Override public void onCollectClick(boolean isCollect, int position) { told.add(position); }
      @Override public void uninterestedSuccess(int position) { told.add(position); }
    });
    inList.show();
    assertTrue(shown(inList, R.id.uninterested));
    ShadowToast.reset();
    inList.findViewById(R.id.uninterested).performClick();
    assertFalse(inList.isShowing());
    // Not signed in: the server refuses, the screen shows why and keeps the moment.
    assertTrue(RunApp.waitFor(() -> ShadowToast.getLatestToast() != null, Duration.ofSeconds(10)));
    assertTrue(told.isEmpty());
  }

  @Test
  public void commentBoxSendsOnlyNonEmptyText() throws Exception {
    Activity main = RunApp.startToMain();
    List<String> sent = new ArrayList<>();
    CommentDialog dialog = new CommentDialog(main);
    dialog.setListener(sent::add);
    dialog.show();
    EditText input = dialog.findViewById(R.id.edit_comment);
    input.setText("   ");
    dialog.findViewById(R.id.send).performClick();
    assertTrue(dialog.isShowing());
    assertTrue(sent.isEmpty());
    RunApp.settle();

    input.setText(" 老乡好 ");
    dialog.findViewById(R.id.send).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(List.of("老乡好"), sent);
  }

  @Test
  public void messageTabPlusMenuOpensAddFriends() throws Exception {
    FragmentActivity main = (FragmentActivity) RunApp.startToMain();
    AddFriendOrGroupDialog menu = new AddFriendOrGroupDialog(main);
    menu.show(main.getSupportFragmentManager(), "dialog");
    RunApp.settle();
    assertNotNull(menu.getDialog());
    menu.getDialog().findViewById(R.id.add_friend).performClick();
    RunApp.settle();
    assertEquals("com.caldalio.countrymeet.ui.message.MessageAddFriendsActivity",
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    assertTrue(menu.getDialog() == null || !menu.getDialog().isShowing());
  }
}
