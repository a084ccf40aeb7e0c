package com.dralenix.township.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.finalteam.galleryfinal.utils.ClickTooQucik;
import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.release.MyCollectorFragment;
import com.caldalio.countrymeet.ui.release.SelectMusicActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.SameCityAdvertisingListBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.ui.activity.CustomLabelPostPublishActivity;
import com.cyrotor.kdd.ui.activity.MineCircleActivity;
import com.cyrotor.kdd.ui.activity.SameCityPublishActivity;
import com.cyrotor.kdd.ui.widget.DynamicAttenMoreDialog;
import com.cyrotor.kdd.ui.widget.DynamicInfoDetailsDialog;
import com.cyrotor.kdd.ui.widget.DynamicLabelMoreDialog;
import com.cyrotor.kdd.ui.widget.SameCityAdListDialog;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.response.GetBusinessCardDetailResponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.CirclePresenter;
import com.dralenix.township.presenter.CircleSearchContract;
import com.dralenix.township.presenter.HuanXinChatRecordContract;
import com.dralenix.township.presenter.HuanXinChatRecordPresenter;
import com.dralenix.township.presenter.UserActivityContract;
import com.dralenix.township.presenter.UserActivityPresenter;
import com.dralenix.township.presenter.VideoPlayerContract;
import com.dralenix.township.presenter.VideoPlayerpresenter;
import com.dralenix.township.ui.adapter.BaseRVListAdapter;
import com.dralenix.township.ui.adapter.UserFocuseUserlAdapter;
import com.dralenix.township.ui.dialog.ChinaCityDialog;
import com.dralenix.township.ui.dialog.RecMoreDialog;
import com.dralenix.township.ui.dialog.UpImageDialog;
import com.dralenix.township.ui.fragment.CameraViewFragment;
import com.dralenix.township.ui.fragment.FollowTalkFragment;
import com.dralenix.township.ui.fragment.FollowVideosFragment1;
import com.dralenix.township.ui.fragment.HomeUserLikeFragment;
import com.dralenix.township.ui.fragment.HomeUserTalkFragment;
import com.dralenix.township.ui.fragment.HomeUserVideosFragment;
import com.dralenix.township.ui.fragment.MessageMainFragment;
import com.dralenix.township.ui.fragment.OfficalRecommendTagFragment;
import com.dralenix.township.ui.fragment.ServiceTalkFragment;
import com.dralenix.township.ui.fragment.UserFocuseUserFragment;
import com.dralenix.township.ui.fragment.UserHomePagePostFragment;
import com.dralenix.township.ui.fragment.UserLikeFragment;
import com.dralenix.township.ui.fragment.UserTalkFragment;
import com.dralenix.township.ui.fragment.UserVideosFragment;
import com.dralenix.township.ui.widget.MineLayout;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The legacy township screens, each started by the Intent its callers build (they are reached from
 *  no path of the app's start), do what their callers imply. */
@RunWith(RobolectricTestRunner.class)
public class TownshipLegacyScreensTest {
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** Granted as on the app's start: the main screens that earlier tests leave open ask for them again
   *  whenever a screen comes to the front, and a second pending request is refused. */
  @Before
  public void permissionsGranted() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
  }

  /** The double-tap guard keeps its last tap in a static, on Robolectric's clock, which starts again in each test:
   *  as in a fresh app, so that a tap the last test made at the same moment doesn't swallow this one's first. */
  @Before
  public void noTapYet() {
    ReflectionHelpers.setStaticField(ClickTooQucik.class, "sLastClick", Long.MIN_VALUE / 2);
  }

  private static <T extends Activity> T start(Class<T> screen, Bundle extras) throws Exception {
    T a = Robolectric.buildActivity(screen, new Intent().putExtras(extras)).setup().get();
    RunApp.settle();
    return a;
  }

  /** As the followed-posts list opens a post: its id, the post and its list index. */
  private static PostDetailActivity postDetail() throws Exception {
    PostsResponse post = GsonUtil.toClass("{\"postId\":716001,\"userId\":716002,\"userNickName\":\"老乡716\","
        + "\"postContent\":\"村口的桥修好了\",\"thumbCount\":\"3\",\"fileManageList\":[{\"filePath\":\"post\",\"fileType\":1,"
        + "\"file_map\":{\"a\":[{\"fileName\":\"bridge.jpg\",\"fileStyle\":2}]}}]}", PostsResponse.class);
    Bundle extras = new Bundle();
    extras.putLong(Constans.Key_Id, post.getPostId());
    extras.putSerializable(Constans.KEY_DATA, post);
    extras.putInt(Constans.KEY_DATA_2, 4);
    return start(PostDetailActivity.class, extras);
  }

  @Test
  public void postDetailPictureTapOpensThePictureViewer() throws Exception {
    PostDetailActivity a = postDetail();
    RecyclerView images = a.findViewById(R.id.post_detail_images);
    images.getChildAt(0).performClick();
    Intent viewer = shadowOf(a).getNextStartedActivity();
    assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
  }

  @Test
  public void postDetailMoreOpensTheCollectSheetForThePost() throws Exception {
    PostDetailActivity a = postDetail();
    a.findViewById(R.id.post_detail_more).performClick();
    RunApp.settle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet instanceof RecMoreDialog && sheet.isShowing());
    assertEquals("收藏", ((TextView) sheet.findViewById(R.id.tv_collect)).getText().toString());
  }

  /** The followed feed's more sheet (DynamicAttenMoreDialog, whose feed no screen opens yet) and the more sheets
   *  of an information's detail (DynamicInfoDetailsDialog) and of an information under a label
   *  (DynamicLabelMoreDialog), in a plain host: turning the phone brings each back for the same collected post or
   *  information, and its collect button then closes it. */
  @Test
  public void followedPostMoreSheetComesBackWhenThePhoneTurns() throws Exception {
    RecommendVideoBean.Data post = new RecommendVideoBean.Data();
    post.setCollectionFlag(0);
    String collected = "{\"collectionFlag\":0,\"informationId\":716040}";
    DialogFragment[] sheets = {
        new DynamicAttenMoreDialog(null, post),
        new DynamicInfoDetailsDialog(null, GsonUtil.toClass(collected, InfomationInfoBean.Data.class)),
        new DynamicLabelMoreDialog(null, GsonUtil.toClass(collected, ChoicenessInfomationsBean.Data.class))};
    for (DialogFragment shown : sheets) {
      ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
      shown.show(host.get().getSupportFragmentManager(), "more");
      RunApp.settle();
      host.recreate();
      RunApp.settle();
      DialogFragment sheet = (DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("more");
      assertEquals("取消收藏", ((TextView) sheet.getDialog().findViewById(R.id.collect)).getText().toString());
      sheet.getDialog().findViewById(R.id.collect).performClick();
      RunApp.settle();
      assertNull(host.get().getSupportFragmentManager().findFragmentByTag("more"));
    }
  }

  /** A same-city ad's menu (SameCityAdListDialog, which no screen opens yet), in a plain host: turning the phone
   *  brings it back, and its help then opens the report for the ad's user. */
  @Test
  public void sameCityAdMenuHelpAfterTurningReportsTheAdsUser() throws Exception {
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    new SameCityAdListDialog(GsonUtil.toClass("{\"userId\":716030}", SameCityAdvertisingListBean.Data.class))
        .show(host.get().getSupportFragmentManager(), "menu");
    RunApp.settle();
    host.recreate();
    RunApp.settle();
    DialogFragment menu = (DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("menu");
    menu.getDialog().findViewById(R.id.help).performClick();
    RunApp.settle();
    assertEquals(716030, shadowOf(host.get()).getNextStartedActivity().getIntExtra("userId", 0));
  }

  /** The music picker (SelectMusicActivity, from the township camera's music button), given its lists as the
   *  presenter hands it the server's answers (the stand-in doesn't serve them): its tab shown again while a second
   *  page is still asked for, the answers to page 2 and to page 1 arriving in that order leave page 1 listed once. */
  @Test
  public void musicTabShownAgainWhileLoadingMoreListsPageOneOnce() throws Exception {
    MyCollectorFragment hot = start(SelectMusicActivity.class, new Bundle()).getCurentFragment();
    String first = "{\"data\":[{\"title\":\"村口小调\",\"url\":\"a\"},{\"title\":\"稻田谣\",\"url\":\"b\"}]}";
    hot.getMusicList(GsonUtil.toClass(first, MusicListBean.class), 1);
    hot.setUserVisibleHint(true);
    hot.getMusicList(GsonUtil.toClass("{\"data\":[{\"title\":\"山歌\",\"url\":\"c\"}]}", MusicListBean.class), 2);
    hot.getMusicList(GsonUtil.toClass(first, MusicListBean.class), 1);
    RunApp.settle();
    RecyclerView list = hot.getView().findViewById(R.id.rec_grid_view);
    assertEquals(2, list.getAdapter().getItemCount());
  }

  /** As a followed post's account avatar opens it: the account, the user and the session. The account's header
   *  comes from a township endpoint that the stand-in doesn't serve; a tap on 关注 before it arrives leaves the
   *  screen open. */
  @Test
  public void officialAccountFollowTapBeforeItsHeaderStays() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the caller passes
    Bundle extras = new Bundle();
    extras.putLong("ServiceNumberId", 716006);
    extras.putLong(Constans.Key_Id, Constans.userInfo.getId());
    extras.putSerializable(Constans.KEY_DATA, Constans.userInfo);
    extras.putString("token", Constans.appToken);
    extras.putString("version", Constans.version);
    extras.putString("filePath", MyApplication.appFileServerPath);
    OfficalAccountsActivity a = start(OfficalAccountsActivity.class, extras);
    a.findViewById(R.id.frag_uc_follow_tv).performClick();
    RunApp.settle();
    assertFalse(a.isFinishing());
  }

  @Test
  public void groupEditePictureTapOffersPictures() throws Exception {
    Bundle extras = new Bundle();
    extras.putSerializable(Constans.KEY_DATA, (Serializable) GsonUtil.toClass(
        "{\"id\":716003,\"hxId\":\"716003\",\"groupName\":\"老乡群716\",\"groupDesc\":\"同村\"}", GroupDetailResponse.class));
    GroupEditeActivity a = start(GroupEditeActivity.class, extras);
    a.findViewById(R.id.group_edite_image).performClick();
    RunApp.settle();
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker instanceof UpImageDialog && picker.isShowing());
  }

  @Test
  public void webPageLoadsTheCallersAddressUnderItsTitle() throws Exception {
    Bundle extras = new Bundle();
    extras.putString(Constans.Key_Title_Name, "广告内容");
    extras.putString(Constans.KEY_DATA, "https://ad.example/716");
    WebActivity a = start(WebActivity.class, extras);
    WebView page = (WebView) ((ViewGroup) a.findViewById(R.id.web_activity_lay)).getChildAt(0);
    assertEquals("广告内容", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
    assertEquals("https://ad.example/716", shadowOf(page).getLastLoadedUrl());
  }

  /** As the system notices open a text notice: its title and its body. Turned, the screen shows them again. */
  @Test
  public void noticeDetailShowsTheNoticeAgainAfterTurning() throws Exception {
    Bundle extras = new Bundle();
    extras.putString(Constans.Key_Title_Name, "村委通知");
    extras.putString(Constans.KEY_DATA, "<p>周六修桥</p>");
    ActivityController<WebDetailActivity> screen =
        Robolectric.buildActivity(WebDetailActivity.class, new Intent().putExtras(extras)).setup();
    screen.recreate();
    RunApp.settle();
    WebDetailActivity a = screen.get();
    WebView page = a.findViewById(R.id.item_news_detail_news_web);
    assertEquals("村委通知", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>周六修桥</p>"));
  }

  /** As a related article's row opens it: by the article's id alone, with no HTML. */
  @Test
  public void richTextOpenedByAnArticleIdShowsItsRelatedList() throws Exception {
    Bundle extras = new Bundle();
    extras.putLong(RichTextActivity.INFORMATION_ID, 716006L);
    RichTextActivity a = start(RichTextActivity.class, extras);
    assertFalse(a.isFinishing());
    assertEquals(View.VISIBLE, a.findViewById(R.id.recyclerView).getVisibility());
  }

  /** As the same-city picture-and-text dialog opens it: type 3 and the module; the position row takes the
   *  device's fix, here one whose address is only the district. */
  @Test
  public void sameCityPublishPositionRowTakesAShortAddress() throws Exception {
    System.setProperty("baidu.location.addr", "东城区");
    try {
      Bundle extras = new Bundle();
      extras.putInt("type", 3);
      extras.putInt("moudle_id", 1);
      SameCityPublishActivity a = start(SameCityPublishActivity.class, extras);
      a.findViewById(R.id.ll_get_position).performClick();
      RunApp.settle();
      assertEquals("东城区", ((TextView) a.findViewById(R.id.tv_position)).getText().toString());
    } finally {
      System.clearProperty("baidu.location.addr");
    }
  }

  /** As a label's page opens it, with its label: a text post goes to the server under its title, and the
   *  failure (the stand-in doesn't serve it) closes the spinner. */
  @Test
  public void customLabelTextPostIsSentUnderItsTitle() throws Exception {
    Bundle extras = new Bundle();
    extras.putSerializable("dynamicobject", new TagsForUserBean.Data("", 716, "修桥"));
    CustomLabelPostPublishActivity a = start(CustomLabelPostPublishActivity.class, extras);
    ((EditText) a.findViewById(R.id.dynamic_text)).setText("村口的桥");
    ((EditText) a.findViewById(R.id.item_edt)).setText("村口的桥修好了");
    int before = RunApp.server().requests.size();
    a.findViewById(R.id.complete_btn).performClick();
    RunApp.settle();
    assertTrue(RunApp.server().requests.subList(before, RunApp.server().requests.size())
        .contains("POST /information/api/v1/information/addInformationOfUser"));
    assertFalse(a.loadingDialog.isShowing());
  }

  /** As the township login hands a third-party sign-in on to it: a code with a leading zero goes to the server as
   *  typed. The code the server sent (api/user/gainCode, which the stand-in doesn't serve) is set in its place. */
  @Test
  public void bindPhoneSendsTheCodeAsTyped() throws Exception {
    Bundle extras = new Bundle();
    extras.putInt(Constans.KEY_TYPE, CompleteUserInfoActivity.Mode_Complete);
    BindPhoneActivity a = start(BindPhoneActivity.class, extras);
    ReflectionHelpers.setField(a, "smsCode", "0716");
    ((EditText) a.findViewById(R.id.bind_phone_phone_et)).setText("13800170716");
    ((EditText) a.findViewById(R.id.bind_phone_code_ed)).setText("0716");
    int before = RunApp.server().requests.size();
    a.findViewById(R.id.toolbar_right_tv).performClick();
    RunApp.settle();
    assertTrue(RunApp.server().requests.subList(before, RunApp.server().requests.size())
        .contains("POST /api/user/thirdpartyLogin/13800170716/0716"));
  }

  /** Started with no extras, as the manifest declares it: its back icon leaves the screen. */
  @Test
  public void mineCircleBackIconLeavesTheScreen() throws Exception {
    MineCircleActivity a = start(MineCircleActivity.class, new Bundle());
    a.findViewById(R.id.back_icon).performClick();
    assertTrue(a.isFinishing());
  }

  /** As the recorder hands a clip on to the post editor (videoPath, duration, originalPostId): refusing the
   *  location for the position row or the microphone for voice input leaves the editor open with its text. */
  @Test
  public void postEditorKeepsItsDraftWhenLocationOrMicrophoneIsRefused() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip716.mp4");
    clip.createNewFile();
    Bundle extras = new Bundle();
    extras.putString("videoPath", clip.getPath());
    extras.putLong("duration", 2000L);
    extras.putLong("originalPostId", -1L);
    PostActivity a = start(PostActivity.class, extras);
    EditText draft = a.findViewById(R.id.post_content_ed);
    draft.setText("村口的桥修好了");
    // a minute of writing: the taps come after any other test's, whose double-tap guard they'd trip
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    a.findViewById(R.id.ll_get_position).performClick();
    RunApp.settle();
    a.findViewById(R.id.post_record).performClick();
    RunApp.settle();
    assertFalse(a.isFinishing());
    assertEquals("村口的桥修好了", draft.getText().toString());
  }

  /** Types a name in the friends' search and clears it again, before the list (which never comes) arrives: the
   *  screen stays open with an empty list. */
  private static void typeANameAndClearItBeforeTheListArrives(Activity a) throws Exception {
    EditText search = a.findViewById(R.id.user_friends_search_edit);
    search.setText("老乡");
    search.setText("");
    RunApp.settle();
    assertFalse(a.isFinishing());
    assertEquals(0, ((RecyclerView) a.findViewById(R.id.user_friends_rv)).getChildCount());
  }

  /** As the settings' 邀请好友 opens it, with no extras. Its friend list comes from a township endpoint that
   *  the stand-in doesn't serve, so the list never arrives; typing a name and clearing it again leave the
   *  screen as it was. */
  @Test
  public void addFriendsSearchWaitsForTheFriendList() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the screen reads
    AddFriendsActivity a = start(AddFriendsActivity.class, new Bundle());
    typeANameAndClearItBeforeTheListArrives(a);
  }

  /** As 邀请好友's 通讯录 opens it, with no extras. The match of the contacts against the users goes to a township
   *  endpoint that the stand-in doesn't serve, so no reply comes; typing a name leaves the screen as it was. */
  @Test
  public void phoneContactSearchWaitsForTheServerReply() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the match names
    PhoneContactActivity a = start(PhoneContactActivity.class, new Bundle());
    ((EditText) a.findViewById(R.id.user_friends_search_edit)).setText("老乡");
    RunApp.settle();
    assertFalse(a.isFinishing());
  }

  /** As the settings' share to a contact opens it: the version and the shared image. Its friend list comes
   *  from the same unserved township endpoint; typing a name and clearing it leave the screen as it was. */
  @Test
  public void shareToContactSearchWaitsForTheFriendList() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the screen reads
    Bundle extras = new Bundle();
    extras.putString("version", Constans.version);
    extras.putString("imagePath", "share716.png");
    YesterdayContractActivity a = start(YesterdayContractActivity.class, extras);
    typeANameAndClearItBeforeTheListArrives(a);
  }

  /** Started with no extras, as the manifest declares it. Its friends tab asks the same unserved township
   *  endpoint, so the list never arrives; typing a name and clearing it again leave the tab as it was. */
  @Test
  public void friendsTabSearchWaitsForTheFriendList() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the tab reads
    NewXiangYouActivty a = start(NewXiangYouActivty.class, new Bundle());
    typeANameAndClearItBeforeTheListArrives(a);
  }

  /** As the township 我的 opens its settings, with no extras. Its logout goes to a township endpoint that the
   *  stand-in doesn't serve: the failure closes the spinner, says so and leaves the user signed in there. */
  @Test
  public void settingsLogoutThatFailsClosesItsSpinnerAndStays() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the logout names
    SettingActivity a = start(SettingActivity.class, new Bundle());
    while (shadowOf(a).getNextStartedActivity() != null) { }
    a.findViewById(R.id.btn_login_out).performClick();
    RunApp.settle();
    ShadowDialog.getLatestDialog().findViewById(R.id.mydialog_ok).performClick();
    ShadowToast.reset();
    RunApp.settle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertNotNull(ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(a).getNextStartedActivity());
    assertNotNull(Constans.getUserInfo());
  }

  /** Taps a screen's 获取验证码 past the double-tap guard of the last tap: the code goes to a township endpoint
   *  that the stand-in doesn't serve, and the failure says so and closes the spinner. */
  private static void askForACodeThatFails(Activity a, int getCode) throws Exception {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
    ShadowToast.reset();
    a.findViewById(getCode).performClick();
    RunApp.waitFor(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(30));
    assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  /** As the township account-safety screen opens the phone and password changes (and the other phone change,
   *  which nothing opens), with no extras, for a township session saved on the device. */
  @Test
  public void codeRequestThatFailsClosesItsSpinner() throws Exception {
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":716008,\"token\":\"t\",\"loginUsername\":\"13800716008\"}");
    RunApp.startToMain();
    ChangePhoneNumberActivity change = start(ChangePhoneNumberActivity.class, new Bundle());
    ((EditText) change.findViewById(R.id.change_phone_number_phone_et)).setText("13800716009");
    askForACodeThatFails(change, R.id.change_phone_number_code_get);
    askForACodeThatFails(start(ModifyPhoneActivity.class, new Bundle()), R.id.bind_phone_code_get);
    askForACodeThatFails(start(EditPassWordActivity.class, new Bundle()), R.id.edit_password_code_get);
  }

  /** As the township settings' 新消息通知 opens it, with no extras: vibration switched off is still off when the
   *  screen is opened again. */
  @Test
  public void newMessageNoticeKeepsVibrationOff() throws Exception {
    NewMessNoticeActivity a = start(NewMessNoticeActivity.class, new Bundle());
    a.findViewById(R.id.tv_shake_check_box).performClick();
    a.finish();
    NewMessNoticeActivity again = start(NewMessNoticeActivity.class, new Bundle());
    assertFalse(((CheckBox) again.findViewById(R.id.tv_shake_check_box)).isChecked());
  }

  /** A tab page of the more-official-accounts screen, made as that screen makes it from its tag list (which
   *  comes from a township endpoint the stand-in doesn't serve), in a plain host: turning the phone brings the
   *  page back. */
  @Test
  public void officialAccountTagPageComesBackWhenThePhoneTurns() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the page's request names
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    host.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new OfficalRecommendTagFragment(new ArrayList<>(), 0)).commitNow();
    RunApp.settle();
    host.recreate();
    RunApp.settle();
    assertTrue(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof OfficalRecommendTagFragment);
  }

  /** The township main screen's drawer profile, in a plain host (that screen can't start here, see below),
   *  opened on a user as the main screen's setMineLayout opens it. Its profile comes from a township endpoint
   *  that the stand-in doesn't serve; 发消息 tapped before it arrives leaves the screen as it is. */
  @Test
  public void drawerProfileMessageTapBeforeTheProfileArrivesStays() throws Exception {
    // a township session saved on the device (LaunchActivity restores it), as the township login leaves it
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":716006,\"token\":\"t\"}");
    RunApp.startToMain();
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    MineLayout profile = new MineLayout(main);
    main.setContentView(profile);
    profile.setUserIdAndRefresh(716007);
    RunApp.settle();
    while (shadowOf(main).getNextStartedActivity() != null) { }
    profile.findViewById(R.id.tv_add_friends).performClick();
    RunApp.settle();
    assertFalse(main.isFinishing());
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  /** As the settings' 隐私 row opens it, with no extras. Its setting goes to a township endpoint that the
   *  stand-in doesn't serve (it answers the PUT with no body, which the app can't read): the friends box that
   *  the server didn't take goes back off, and so does its stored flag. */
  @Test
  public void privacyBoxThatFailsToSaveGoesBackOff() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the setting names
    SettingPrivacyActivity a = start(SettingPrivacyActivity.class, new Bundle());
    CheckBox friends = a.findViewById(R.id.good_friend_set_show_page_check_box);
    friends.performClick();
    RunApp.settle();
    assertFalse(friends.isChecked());
    assertEquals(1, (int) SharedPreferencesUtil.get(a, "goodFlag", 0));
  }

  /** The township main screen loads the video SDK's native libraries, which can't load here: its
   *  message tab's fragment is shown in a plain host, as the tab shows it. */
  @Test
  public void messageTabShowsAnIncomingMessage() throws Exception {
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageMainFragment()).commitNow();
    RunApp.settle();
    EMClient.getInstance().logout(true);
    EMClient.getInstance().login("13800716004", "pw", new EMCallBack() {
      @Override public void onSuccess() {}
      @Override public void onError(int code, String error) {}
      @Override public void onProgress(int progress, String status) {}
    });
    // the stand-in hands another user's single-chat message to the listeners of its signed-in recipient
    EMMessage message = EMMessage.createTxtSendMessage("今晚村口见", "13800716004");
    message.setFrom("13800716005");
    message.setAttribute(Constans.HuanXinExtAttribute_NickName, "老乡716");
    EMClient.getInstance().chatManager().sendMessage(message);
    RunApp.settle();
    RecyclerView list = main.findViewById(R.id.fragment_huan_xin_chat_record_rv);
    View row = list.getChildAt(0);
    assertEquals("老乡716", ((TextView) row.findViewById(R.id.title)).getText().toString());
    assertEquals("今晚村口见", ((TextView) row.findViewById(R.id.item_chat_record_message)).getText().toString());
    assertEquals("1", ((TextView) row.findViewById(R.id.item_number_view)).getText().toString());
    EMClient.getInstance().logout(true);
  }

  /** The township main screen's camera tab, shown in a plain host as the message tab is: with the microphone
   *  not granted there is no camera, and a tap on its switch-camera button leaves the tab open. */
  @Test
  public void cameraTabWithoutPermissionsTakesASwitchCameraTap() throws Exception {
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CameraViewFragment()).commitNow();
    RunApp.settle();
    main.findViewById(R.id.button_ChangeCamera).performClick();
    RunApp.settle();
    assertFalse(main.isFinishing());
  }

  /** As the card page's 创建名片 opens it, with no extras: a tap on 工作地区 opens the city picker. */
  @Test
  public void businessCardWorkAreaTapOpensTheCityPicker() throws Exception {
    // a township session saved on the device (LaunchActivity restores it), with no located area
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":716010,\"token\":\"t\",\"locationAreaCode\":0}");
    RunApp.startToMain();
    BusinessCardCreateOrEditActivity a = start(BusinessCardCreateOrEditActivity.class, new Bundle());
    a.findViewById(R.id.business_card_create_address).performClick();
    RunApp.settle();
    assertTrue(a.getSupportFragmentManager().findFragmentByTag("ChinaCityDialog") instanceof ChinaCityDialog);
  }

  /** As a friend's card opens, from the card the presenter hands it (the township endpoint isn't served here):
   *  the button relabelled 聊天 opens the chat with that friend. */
  @Test
  public void friendsBusinessCardChatOpensTheChat() throws Exception {
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":716010,\"token\":\"t\"}");
    RunApp.startToMain(); // the launcher restores the township session the card page reads
    Bundle extras = new Bundle();
    extras.putLong(Constans.Key_Id, 716040L);
    BusinessCardDetailActivity a = start(BusinessCardDetailActivity.class, extras);
    a.getBusinessCarDetail(GsonUtil.toClass("{\"userId\":716040,\"name\":\"村长\",\"isFriend\":1}", GetBusinessCardDetailResponse.class));
    while (shadowOf(a).getNextStartedActivity() != null) { }
    a.findViewById(R.id.business_card_detail_letter_im).performClick();
    RunApp.settle(); // the bound tap's guard is opened again on the main looper
    Intent chat = shadowOf(a).getNextStartedActivity();
    assertEquals(HuanXinIMActivity.class.getName(), chat.getComponent().getClassName());
    assertEquals(716040L, ((HuanxinIMBean) chat.getSerializableExtra(Constans.KEY_DATA)).getUserId());
  }

  /** The township message screen, given the system notices as its presenter hands them (the endpoint isn't served
   *  here): a tap on a link notice opens its address under its title. */
  @Test
  public void messageNoticeTapOpensTheNoticesPage() throws Exception {
    UserMessageActivity a = start(UserMessageActivity.class, new Bundle());
    List<GetSystemNoticeResponse> notices = new ArrayList<>();
    notices.add(GsonUtil.toClass("{\"id\":\"716041\",\"type\":2,\"title\":\"修桥公告\",\"url\":\"https://notice.example/716\"}",
        GetSystemNoticeResponse.class));
    a.getNotice(notices);
    RunApp.settle();
    while (shadowOf(a).getNextStartedActivity() != null) { }
    ((RecyclerView) a.findViewById(R.id.user_message_rv)).getChildAt(0).performClick();
    Intent page = shadowOf(a).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("修桥公告", page.getStringExtra(Constans.Key_Title_Name));
    assertEquals("https://notice.example/716", page.getStringExtra(Constans.KEY_DATA));
  }

  /** The township circle search's presenter (its screen isn't in the source), with a view that takes its answers:
   *  after an earlier search went on to page 3, a search for another keyword asks for page 1. */
  @Test
  public void circleSearchForAnotherKeywordAsksForTheFirstPage() throws Exception {
    CircleSearchContract.View view = (CircleSearchContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{CircleSearchContract.View.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    CirclePresenter.current = 3;
    List<String> requests = RunApp.server().requests;
    int before = requests.size();
    new CirclePresenter(view, RuntimeEnvironment.getApplication()).queryCircleList("440305", "1", "0", "修桥");
    String[] sent = new String[1];
    assertTrue(RunApp.waitFor(() -> {
      for (String r : requests.subList(before, requests.size())) if (r.startsWith("GET /api/circle/list?")) sent[0] = r;
      return sent[0] != null;
    }, Duration.ofSeconds(10)));
    assertTrue(sent[0], sent[0].matches(".*[?&]c=1(&.*)?"));
  }

  /** A user page's video grid presenter, with a view that takes its answers: after its grid went on to page 3
   *  (as two answered pages leave it; the township endpoint isn't served here), another user page opened over
   *  it leaves its next page at 3. */
  @Test
  public void userPageVideosNextPageStaysWhenAnotherUserPageOpens() throws Exception {
    UserActivityContract.View view = (UserActivityContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{UserActivityContract.View.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    UserActivityPresenter shown = new UserActivityPresenter(view);
    shown.initPage = 3;
    new UserActivityPresenter(view);
    List<String> requests = RunApp.server().requests;
    int before = requests.size();
    shown.getHomeVideoList(716002);
    String[] sent = new String[1];
    assertTrue(RunApp.waitFor(() -> {
      for (String r : requests.subList(before, requests.size())) if (r.startsWith("GET /api/userDynamic/716002?")) sent[0] = r;
      return sent[0] != null;
    }, Duration.ofSeconds(10)));
    assertTrue(sent[0], sent[0].matches(".*[?&]c=3(&.*)?"));
  }

  /** The township chat-record presenter (nothing in the source sends through it yet), with a view that takes its
   *  answers: a message it sends names its sender by the signed-in user's own nickname and avatar, in a group
   *  chat (which carries the group's under its group keys) as in a single one. */
  @Test
  public void chatRecordMessageNamesTheSenderByTheirOwnProfile() throws Exception {
    HuanXinChatRecordContract.View view = (HuanXinChatRecordContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{HuanXinChatRecordContract.View.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    UserInfo signedIn = Constans.getUserInfo();
    int status = Constans.HuanXinLoginStatus;
    Constans.setUserInfo(GsonUtil.toClass("{\"id\":716050,\"nickName\":\"老乡716050\",\"headPortrait\":\"head716050.png\"}", UserInfo.class));
    Constans.HuanXinLoginStatus = 1;
    try {
      HuanXinChatRecordPresenter presenter = new HuanXinChatRecordPresenter(view);
      EMMessage group = EMMessage.createTxtSendMessage("今晚村口见", "716051");
      presenter.sendMsg(group, false, 716051L, "修桥群", "group716051.png", 0);
      assertEquals("修桥群", group.getStringAttribute(Constans.HuanXinExtAttribute_GroupNickName, ""));
      assertEquals("老乡716050", group.getStringAttribute(Constans.HuanXinExtAttribute_NickName, ""));
      assertEquals("head716050.png", group.getStringAttribute(Constans.HuanXinExtAttribute_HeardImage, ""));
      EMMessage single = EMMessage.createTxtSendMessage("今晚村口见", "716052");
      presenter.sendMsg(single, true, 716052L, "老乡716052", "head716052.png", 0);
      assertEquals("老乡716050", single.getStringAttribute(Constans.HuanXinExtAttribute_NickName, ""));
    } finally {
      Constans.setUserInfo(signedIn);
      Constans.HuanXinLoginStatus = status;
    }
  }

  /** As the township settings' 二维码 opens it. Opened again from that Intent after the system ended the app's
   *  process (its session gone from memory), the screen takes back the token it was given. */
  @Test
  public void qrCodeScreenTakesBackTheSessionItWasGiven() throws Exception {
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":716009,\"token\":\"t716009\"}");
    RunApp.startToMain(); // the launcher restores the township session the settings pass on
    SettingActivity settings = start(SettingActivity.class, new Bundle());
    while (shadowOf(settings).getNextStartedActivity() != null) { }
    settings.findViewById(R.id.qrcode).performClick();
    RunApp.settle();
    Intent qr = shadowOf(settings).getNextStartedActivity();
    Constans.appToken = null;
    Robolectric.buildActivity(QRCodeActivity.class, qr).setup();
    assertEquals("t716009", Constans.appToken);
  }

  /** As an official account's video opens it: type 2, the video and the post of an account the user follows;
   *  its more sheet offers to collect the post, which the user hasn't. */
  @Test
  public void officialAccountVideoShowsTheAccountsPost() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the more tap compares the post's with
    Bundle extras = new Bundle();
    extras.putString(Constans.KEY_DATA, "https://media.example/716.mp4");
    extras.putSerializable("reponse", GsonUtil.toClass("{\"serverNumberId\":716012,\"serverNumberName\":\"村委会\","
        + "\"content\":\"修桥视频\",\"postId\":716013,\"userId\":716014,\"isFollower\":1}", OfficalAccountResponse.class));
    extras.putString("TYPE", "2");
    VideoPlayerActivity a = start(VideoPlayerActivity.class, extras);
    assertEquals("村委会", ((TextView) a.findViewById(R.id.home_item_comment_name)).getText().toString());
    a.findViewById(R.id.home_item_more_menu).performClick();
    RunApp.settle();
    assertEquals("收藏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_collect)).getText().toString());
  }

  /** The video player's presenter, with a view that takes its answers: a downloaded video, once written, is
   *  handed to the view at the path it was saved to. */
  @Test
  public void videoPlayerDownloadHandsTheSavedPathToTheView() throws Exception {
    String[] saved = new String[1];
    VideoPlayerContract.View view = (VideoPlayerContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{VideoPlayerContract.View.class}, (proxy, method, args) -> {
          if (method.getName().equals("downLoadVideoCallBack")) saved[0] = (String) args[0];
          return method.getReturnType() == boolean.class ? false : null;
        });
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "716.mp4");
    new VideoPlayerpresenter(view).writeToSD(ResponseBody.create(MediaType.parse("video/mp4"), new byte[] {7, 1, 6}), file.getPath());
    assertTrue(RunApp.waitFor(() -> saved[0] != null, Duration.ofSeconds(10)));
    assertEquals(file.getPath(), saved[0]);
    assertEquals(3, file.length());
  }

  /** 我的's 说说 page (UserTalkFragment), in a plain host: turned, it asks again for the posts of the user it was
   *  made for (the township endpoint isn't served here). */
  @Test
  public void myTalkPageTurnedAsksForTheSameUsersPosts() throws Exception {
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    List<String> requests = RunApp.server().requests;
    int[] from = {requests.size()};
    String[] sent = new String[1];
    BooleanSupplier asked = () -> {
      for (String r : requests.subList(from[0], requests.size())) if (r.startsWith("GET /api/userDynamic/")) sent[0] = r;
      return sent[0] != null;
    };
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserTalkFragment(716042)).commitNow();
    assertTrue(RunApp.waitFor(asked, Duration.ofSeconds(10)));
    from[0] = requests.size();
    sent[0] = null;
    host.recreate();
    assertTrue(RunApp.waitFor(asked, Duration.ofSeconds(10)));
    assertTrue(sent[0], sent[0].startsWith("GET /api/userDynamic/716042?"));
  }

  /** A user page's 说说 tab (HomeUserTalkFragment) and an official account's (ServiceTalkFragment), in a plain
   *  host: turned, each asks again for the posts of the user or account it was made for. */
  @Test
  public void userPageTalkTabsTurnedAskForTheSameUsersPosts() throws Exception {
    String[][] cases = {{"716043", "GET /api/userDynamic/716043?"}, {"716044", "GET /api/servicenumber/getContentByServiceNumber/716044"}};
    for (String[] c : cases) {
      ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
      List<String> requests = RunApp.server().requests;
      int from = requests.size();
      long id = Long.parseLong(c[0]);
      host.get().getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, c == cases[0] ? new HomeUserTalkFragment(id) : new ServiceTalkFragment(id)).commitNow();
      assertTrue(RunApp.waitFor(() -> requests.size() > from, Duration.ofSeconds(10)));
      shadowOf(Looper.getMainLooper()).idle();
      int turned = requests.size();
      host.recreate();
      assertTrue(c[1], RunApp.waitFor(() -> {
        for (String r : requests.subList(turned, requests.size())) if (r.startsWith(c[1])) return true;
        return false;
      }, Duration.ofSeconds(10)));
    }
  }

  /** The followed-posts page of the township follow screen, in a plain host as the tabs above are, given its
   *  list as the presenter hands it the server's answer (the township endpoint isn't served here): a tap on
   *  the cover of a video post opens the video player on that post. */
  @Test
  public void followedPostVideoTapOpensThePlayer() throws Exception {
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FollowTalkFragment talk = new FollowTalkFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, talk).commitNow();
    ArrayList<PostsResponse> posts = new ArrayList<>();
    posts.add(GsonUtil.toClass("{\"postId\":716011,\"userId\":716002,\"postContent\":\"村口的桥\",\"fileManageList\":"
        + "[{\"filePath\":\"post\",\"fileType\":2,\"file_map\":{\"a\":[{\"fileName\":\"bridge.mp4\","
        + "\"fileVideoImage\":\"bridge.jpg\"}]}}]}", PostsResponse.class));
    talk.getFollowList(posts);
    RunApp.settle();
    RecyclerView list = main.findViewById(R.id.circle_recyler_view);
    list.getChildAt(0).findViewById(R.id.circle_post_one_image_lay).performClick();
    Intent player = shadowOf(main).getNextStartedActivity();
    assertEquals(VideoListPlayerActivity.class.getName(), player.getComponent().getClassName());
    assertEquals(716011, ((PostsResponse) player.getSerializableExtra("reponse")).getPostId());
  }

  /** 我的收藏's video grid, in a plain host, given the posts as the presenter hands it the collection list (the
   *  township endpoint isn't served here). */
  private static FragmentActivity collectedVideosGrid(List<PostsResponse> posts) throws Exception {
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FollowVideosFragment1 videos = new FollowVideosFragment1();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
    videos.getFollowList(posts);
    RunApp.settle();
    return main;
  }

  /** Two collected videos, as the collection list gives them. */
  private static ArrayList<PostsResponse> collectedVideos() {
    ArrayList<PostsResponse> posts = new ArrayList<>();
    for (int id : new int[] {716031, 716032}) {
      posts.add(GsonUtil.toClass("{\"postId\":" + id + ",\"isCollection\":1,\"fileManageList\":[{\"filePath\":\"post\","
          + "\"fileType\":2,\"file_map\":{\"a\":[{\"fileName\":\"" + id + ".mp4\",\"fileVideoImage\":\"" + id + ".jpg\"}]}}]}",
          PostsResponse.class));
    }
    return posts;
  }

  /** A video tapped in 我的收藏's video grid opens the video player on the grid's videos at that one, for the
   *  grid to take back what the player left collected. */
  @Test
  public void collectedVideoTapOpensThePlayerAtIt() throws Exception {
    FragmentActivity main = collectedVideosGrid(collectedVideos());
    RecyclerView grid = main.findViewById(R.id.rec_grid_view);
    grid.getChildAt(1).findViewById(R.id.img_video).performClick();
    Intent player = shadowOf(main).getNextStartedActivity();
    assertEquals(VideoListPlayerActivity.class.getName(), player.getComponent().getClassName());
    assertEquals(2, ((List<?>) player.getSerializableExtra("reponses")).size());
    assertEquals(1, player.getIntExtra("video_index", -1));
  }

  /** A video uncollected in the player that a tap in 我的收藏's video grid opened leaves the grid on the way
   *  back, as the player hands back the grid's posts and the one it uncollected. */
  @Test
  public void collectedVideoUncollectedInThePlayerLeavesTheGrid() throws Exception {
    ArrayList<PostsResponse> posts = collectedVideos();
    FragmentActivity main = collectedVideosGrid(posts);
    RecyclerView grid = main.findViewById(R.id.rec_grid_view);
    grid.getChildAt(1).findViewById(R.id.img_video).performClick();
    posts.get(1).setMark(false);
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
        .putExtra(Constans.KEY_DATA, posts).putExtra(Constans.KEY_DATA_2, new ArrayList<>(List.of(collectedVideos().get(1)))));
    RunApp.settle();
    List<?> shown = ((BaseRVListAdapter<?>) grid.getAdapter()).getDatas();
    assertEquals(1, shown.size());
    assertEquals(716031, ((PostsResponse) shown.get(0)).getPostId());
  }

  /** The page in a plain host, as a user page's or 我的's tabs hold it, given two videos as its presenter hands them:
   *  the player that a tap on the second one's cover (view) opens, checked to be at that video. */
  private static Intent secondVideoTapped(Fragment page, Runnable given, int view) throws Exception {
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    given.run();
    RunApp.settle();
    ((RecyclerView) main.findViewById(R.id.rec_grid_view)).getChildAt(1).findViewById(view).performClick();
    Intent player = shadowOf(main).getNextStartedActivity();
    assertEquals(VideoListPlayerActivity.class.getName(), player.getComponent().getClassName());
    assertEquals(1, player.getIntExtra("video_index", -1));
    return player;
  }

  /** The grid's size after the result the player hands back to the page that opened it, that still lists the posts
   *  kept and reports the second video deleted or uncollected there. */
  private static int shownAfterThePlayer(Fragment page, Intent player, List<PostsResponse> kept) throws Exception {
    FragmentActivity main = page.requireActivity();
    shadowOf(main).receiveResult(player, Activity.RESULT_OK, new Intent().putExtra("DELETE", "delete")
        .putExtra(Constans.KEY_DATA, new ArrayList<>(kept)).putExtra(Constans.KEY_DATA_2, new ArrayList<>(List.of(collectedVideos().get(1)))));
    RunApp.settle();
    return ((BaseRVListAdapter<?>) ((RecyclerView) main.findViewById(R.id.rec_grid_view)).getAdapter()).getDatas().size();
  }

  /** A video tapped in a user page's 作品 grid opens the video player on the grid's videos at that one. */
  @Test
  public void userPageVideoTapOpensThePlayerAtIt() throws Exception {
    HomeUserVideosFragment page = new HomeUserVideosFragment();
    secondVideoTapped(page, () -> page.getHomeVideoList(collectedVideos(), true), R.id.img);
  }

  /** A video tapped in a user page's 喜欢 grid opens the player at it, for the grid to drop a video deleted there. */
  @Test
  public void userPageLikedVideoTapOpensThePlayerAtIt() throws Exception {
    HomeUserLikeFragment page = new HomeUserLikeFragment();
    Intent player = secondVideoTapped(page, () -> page.getLikeList(collectedVideos()), R.id.tag_id4);
    assertEquals(1, shownAfterThePlayer(page, player, collectedVideos().subList(0, 1)));
  }

  /** A video tapped in 我的's 喜欢 grid opens the player at it, for the grid to drop a video deleted there. */
  @Test
  public void myLikedVideoTapOpensThePlayerAtIt() throws Exception {
    UserLikeFragment page = new UserLikeFragment();
    Intent player = secondVideoTapped(page, () -> page.getLikeList(collectedVideos()), R.id.tag_id4);
    assertEquals(1, shownAfterThePlayer(page, player, collectedVideos().subList(0, 1)));
  }

  /** A liked video only uncollected in the player that a user page's 喜欢 grid opened stays in the grid. */
  @Test
  public void userPageLikedVideoUncollectedInThePlayerStays() throws Exception {
    HomeUserLikeFragment page = new HomeUserLikeFragment();
    Intent player = secondVideoTapped(page, () -> page.getLikeList(collectedVideos()), R.id.tag_id4);
    assertEquals(2, shownAfterThePlayer(page, player, collectedVideos()));
  }

  /** A liked video only uncollected in the player that 我的's 喜欢 grid opened stays in the grid. */
  @Test
  public void myLikedVideoUncollectedInThePlayerStays() throws Exception {
    UserLikeFragment page = new UserLikeFragment();
    Intent player = secondVideoTapped(page, () -> page.getLikeList(collectedVideos()), R.id.tag_id4);
    assertEquals(2, shownAfterThePlayer(page, player, collectedVideos()));
  }

  /** A video tapped in 我的's 作品 grid opens the video player on the grid's videos at that one. */
  @Test
  public void myVideoTapOpensThePlayerAtIt() throws Exception {
    UserVideosFragment page = new UserVideosFragment();
    page.setUserId(716033);
    secondVideoTapped(page, () -> page.getVideoList(collectedVideos()), R.id.img_video);
  }

  /** A link in a post on a user's page, as the post hands it on, opens in a web page shown over the screen. */
  @Test
  public void userPagePostLinkOpensTheWebScreen() throws Exception {
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    UserHomePagePostFragment page = new UserHomePagePostFragment();
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    PostsResponse post = new PostsResponse();
    post.setPostContent("https://www.example.com/bridge");
    page.openUrl(post, 0);
    Dialog shown = ShadowDialog.getLatestDialog();
    assertTrue(shown.isShowing());
    WebView web = (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("https://www.example.com/bridge", shadowOf(web).getLastLoadedUrl());
  }

  /** The followed-users page, made as the township follow screen makes it, comes back when the phone turns and
   *  asks again for the user's follow list, with the version and token it was made with. */
  @Test
  public void followedUsersPageComesBackWhenThePhoneTurns() throws Exception {
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":716021,\"token\":\"t\"}");
    RunApp.startToMain();
    ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    host.get().getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, new UserFocuseUserFragment("1.0", Constans.appToken)).commitNow();
    RunApp.settle();
    int before = RunApp.server().requests.size();
    host.recreate();
    RunApp.settle();
    assertTrue(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof UserFocuseUserFragment);
    assertTrue(new ArrayList<>(RunApp.server().requests.subList(before, RunApp.server().requests.size())).stream()
        .anyMatch(request -> request.startsWith("GET /api/follower/user/follower/")));
  }

  /** The followed-users page of the township follow screen, made as that screen makes it, in a plain host, given
   *  the users followed as the presenter hands it the server's answer (the township endpoint isn't served here). */
  private static UserFocuseUserFragment followedUsersPage() throws Exception {
    // a township session saved on the device (LaunchActivity restores it), as the township login leaves it
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":716021,\"token\":\"t\"}");
    RunApp.startToMain();
    FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // as the township 我的 opens the follow screen: the server version that login keeps, and the token
    UserFocuseUserFragment page = new UserFocuseUserFragment("1.0", Constans.appToken);
    main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    page.getUserFocuseUser(users("老乡716", "村长716"), false);
    RunApp.settle();
    return page;
  }

  private static List<UserFocuseReponse> users(String... names) {
    List<UserFocuseReponse> users = new ArrayList<>();
    for (String name : names) {
      users.add(GsonUtil.toClass("{\"userId\":716020,\"type\":0,\"userNickName\":\"" + name + "\"}", UserFocuseReponse.class));
    }
    return users;
  }

  /** Types the name in the page's search box: the follow-list requests it sent. */
  private static List<String> search(UserFocuseUserFragment page, String name) throws Exception {
    int before = RunApp.server().requests.size();
    ((EditText) page.getView().findViewById(R.id.user_focuse_search_edit)).setText(name);
    RunApp.settle();
    List<String> sent = new ArrayList<>(RunApp.server().requests.subList(before, RunApp.server().requests.size()));
    sent.removeIf(request -> !request.startsWith("GET /api/follower/user/follower/"));
    return sent;
  }

  /** A name typed in the search box asks for the user's own follow list by that name, and its answer is listed. */
  @Test
  public void followedUsersSearchListsTheUsersFound() throws Exception {
    UserFocuseUserFragment page = followedUsersPage();
    List<String> sent = search(page, "老乡");
    assertTrue(sent.toString().contains("GET /api/follower/user/follower/" + Constans.userInfo.getId() + "?p="));
    page.getUserFocuseUser(users("老乡716"), true);
    RunApp.settle();
    assertEquals(1, ((RecyclerView) page.getView().findViewById(R.id.rec_user_focuse_offical)).getChildCount());
  }

  /** A search that finds none of the users followed shows the recommended users, as the presenter hands them on, in
   *  the recommendation list, and one followed there is marked followed in that list. */
  @Test
  public void followedUsersSearchFindingNoneListsTheRecommendedUsers() throws Exception {
    UserFocuseUserFragment page = followedUsersPage();
    page.getUserFocuseUser(new ArrayList<>(), true);
    page.getRecommendUserList(users("乡贤716"), 1);
    RunApp.settle();
    RecyclerView recommended = page.getView().findViewById(R.id.rec_recommend_offical);
    assertEquals(1, recommended.getChildCount());
    page.postFollow(null, 716020, 0);
    RunApp.settle();
    assertEquals("已关注", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_focuse)).getText().toString());
  }

  /** A user taken off the list through the adapter's removeItem: the next row moves up and its follow button hands
   *  on its new place. */
  @Test
  public void followedUserRemovedFromTheAdapterHandsOnTheNextRowsNewPlace() throws Exception {
    UserFocuseUserFragment page = followedUsersPage();
    RecyclerView list = page.getView().findViewById(R.id.rec_user_focuse_offical);
    UserFocuseUserlAdapter adapter = (UserFocuseUserlAdapter) list.getAdapter();
    adapter.removeItem(adapter.getDatas().get(0));
    RunApp.settle();
    assertEquals(1, list.getChildCount());
    assertEquals(0, list.getChildAt(0).findViewById(R.id.tv_focuse).getTag(R.id.tag_id1));
  }

  /** After a search's answer has come, the next name typed is searched once. */
  @Test
  public void followedUsersSearchAsksOnceAfterASearchsAnswer() throws Exception {
    UserFocuseUserFragment page = followedUsersPage();
    search(page, "老");
    page.getUserFocuseUser(users("老乡716"), true);
    RunApp.settle();
    assertEquals(1, search(page, "老乡").size());
  }

  /** A user unfollowed from the page, as the presenter hands back the server's answer, leaves the list, and the
   *  next row moves up into its place. */
  @Test
  public void followedUserUnfollowedLeavesTheList() throws Exception {
    UserFocuseUserFragment page = followedUsersPage();
    page.cancleFocuse(null, 0);
    RunApp.settle();
    RecyclerView list = page.getView().findViewById(R.id.rec_user_focuse_offical);
    assertEquals(1, list.getChildCount());
    assertEquals("村长716", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    // its follow button now hands on its new place
    assertEquals(0, list.getChildAt(0).findViewById(R.id.tv_focuse).getTag(R.id.tag_id1));
  }
}
