/*
 * Opens each activity the manifest declares and checks that none throws while starting or closing.
 * The single test builds an Intent per declared activity, with extras from extras(), and runs it
 * through setup. It then lets the main looper and the ApiImp HTTP dispatcher drain, and closes the
 * screen. Any Throwable from opening or closing goes into one list, which is asserted empty at the
 * end. bundle(), bean(), redPacket() and post() build the extras' values. The saved township
 * session is shared across iterations: it is restored before each screen and wiped after the loop.
 */
package com.caldalio.countrymeet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import androidx.core.content.FileProvider;
import com.caldalio.countrymeet.common.CircleDataBean;
import com.caldalio.countrymeet.common.LifeServiceListBean;
import com.caldalio.countrymeet.common.LifeServiceeMenuBean;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.ui.activity.PaiseAndCommentListActivity;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.Dispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Every activity the manifest declares opens: started by an Intent (with the extras its callers in the code
 *  pass), with the stand-in server running, it reaches the resumed state or finishes itself; none throws. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {
  /** The extras that the app's own callers put on each screen's Intent (keys and kinds as they put them; a bean
   *  as the JSON of the fields they fill); a screen that nothing starts gets those its own code reads. */
  private static Bundle extras(String activity) throws IOException {
    // One JSON for every case that passes a UserInfoBean: bean() reads it into the bean, with
    // userId 1 and nickname "n" nested under "data".
    String user = "{\"data\":{\"userId\":1,\"nickname\":\"n\"}}";
    // The replace calls shorten the class name so that short case labels match. For example,
    // "com.caldalio.countrymeet.ui.chat.GroupDetailsActivity" becomes
    // "ui.chat.GroupDetailsActivity", a class under com.cyrotor.kdd.ui.activity gets the "kdd."
    // prefix, and a township activity keeps only its simple name.
    switch (activity.replace("com.caldalio.countrymeet.", "").replace("com.cyrotor.kdd.ui.activity.", "kdd.")
        .replace("com.dralenix.township.ui.activity.", "")) {
      // Arguments alternate key and value; bundle() picks the put method from each value's runtime
      // type, so the literal 1 here is stored with putInt.
      case "ui.ad.InfomationDetailsActivity": return bundle("dynamicobject", 1, "type", 3, "isdefault", 0);
      // The same key holds a String for these screens but a UserInfoBean for the personal page
      // screens below, because each screen reads its own kind.
      case "ui.chat.GroupDetailsActivity": case "ui.socialcircle.CircleDetialActivity": return bundle("dynamicobject", "1");
      case "ui.lifeservice.LifeServiceListActivity": case "ui.lifeservice.LifeServicePublishActivity":
        // Both screens get the same menu bean, read through bean() from JSON holding only a name
        // and lifeModuleId 1.
        return bundle("data", bean(LifeServiceeMenuBean.class, "{\"name\":\"n\",\"lifeModuleId\":1}"));
      case "ui.lifeservice.LifeSeviceDetialActivity": return bundle("data", bean(LifeServiceListBean.class, "{\"lifeServiceId\":1,\"picture\":\"a.png\"}"));
      case "ui.message.GroupInvateActivity": return bundle("moudle_id", "1");
      case "ui.message.GroupMemberActivity": return bundle("moudle_id", "1", "Owner", 0);
      case "ui.personalpage.UserHomePageActivity": return bundle("userId", 1);
      case "ui.personalpage.MyHomePageInfoEditActivity": return bundle("userinfodata", bean(UserInfoBean.class, user));
      case "ui.personalpage.UserMoreInfoActivity": case "ui.personalpage.PhoneBoundActivity":
      case "ui.personalpage.ModifyRemakeNameActivity": case "ui.qrcode.QRCodeActivity":
        return bundle("dynamicobject", bean(UserInfoBean.class, user));
      // One label is the countrymeet photo viewer and the other is the township one matched by
      // simple name. The list is an ArrayList, which is Serializable, so bundle() stores it
      // through its last branch.
      case "ui.photo.PhotoViewActivity": case "PhotoViewActivity":
        return bundle(Constans.KEY_FLAG, 0, Constans.KEY_DATA, new ArrayList<>(List.of("a.png")));
      // redPacket() sends the message first, so the id passed under "msgId" names a message the IM
      // client has already handled.
      case "ui.redpackage.RPDetialActivity": return bundle("msgId", redPacket());
      // Here "userId" is a String, while UserHomePageActivity gets an Integer under the same key;
      // bundle() keeps each value's kind so the matching getter finds it.
      case "ui.redpackage.RPOpenActivity": return bundle("msgId", redPacket(), "userId", "1");
      case "ui.redpackage.SendRPActivity": return bundle("toChatUsername", "1", "type", 0);
      case "ui.release.HttpVideoPalyActivity": case "SinglePlayerActivity": return bundle(Constans.KEY_DATA, "a.mp4");
      case "VideoPlayerActivity": return bundle(Constans.KEY_DATA, "a.mp4", "reponse",
          bean(OfficalAccountResponse.class, "{\"serverNumberId\":1,\"postId\":1}"), "TYPE", "3");
      case "TakeVideoWithSameMusicActivity":
        // A PostsResponse with no fields set, stored through putSerializable.
        return bundle("KEY_VIDEO_PATH", "a.mp4", "KEY_ICON_PATH", "a.png", "KEY_TITLE_DATA", new PostsResponse());
      case "kdd.TakeVideoWithSameMusicActivity": return bundle("KEY_VIDEO_PATH", "a.mp4", "KEY_ICON_PATH", "a.png",
          "KEY_TITLE_DATA", bean(RecommendVideoBean.Data.class, "{\"nickname\":\"n\"}"));
      case "ui.samecity.SameCityServiceActivity": case "ui.samecity.list.ListSameCityActivity": return bundle("moudle_id", 1, "moudle_name", "n");
      case "ui.samecity.detial.DetialSameCityActivity": return bundle("same_city_server_moduleid", 1, "same_city_id", "1");
      case "ui.socialcircle.CircleMemberActivity": return bundle("dynamicobject", "1", "circle_data", bean(CircleDataBean.class, "{\"circleId\":\"1\",\"header\":\"a.png\",\"nickname\":\"n\",\"userId\":1}"));
      // The URL of the server RunApp starts, so the web screen loads from that server.
      case "web.UsuallyWebActivity": return bundle("url", RunApp.server().url());
      case "kdd.LabelDetailsActivity": return bundle("dynamicobject", bean(TagsForUserBean.Data.class, "{\"informationTagId\":1,\"name\":\"n\"}"));
      case "kdd.SameCityPublishActivity": return bundle("type", 3, "moudle_id", 1);
      case "AddFriendActivity": return bundle("version", "1", "appToken", "t");
      case "FansActivity": return bundle("version", "1", "appToken", "t", Constans.KEY_DATA_2, 1L);
      // Constans.userInfo is the session object that the loop restores before each screen.
      case "FocusActivity": case "UserFocuseActivity": return bundle("version", "1", "appToken", "t", Constans.KEY_DATA, Constans.userInfo);
      case "ChinaCitySecondActivity": return bundle(Constans.Key_Title_Name, "请选择市", Constans.KEY_DATA, new ChinaCityResponse());
      case "ClipImageActivity": return bundle(Constans.KEY_TYPE, 10, Constans.KEY_DATA, "a.png");
      case "CommentActivity": case "UserPageActivity": return bundle(Constans.Key_Id, 1L);
      case "EditNameActivity": return bundle("NICKNAME", "n");
      case "FFmegVideoPalyActivity": return bundle(Constans.KEY_DATA, 1L);
      case "GroupManageActivity": return bundle(Constans.KEY_DATA, new GroupDetailResponse());
      case "HuanXinIMActivity": return bundle(Constans.KEY_DATA, new HuanxinIMBean(), Constans.KEY_TYPE, true);
      case "PaiseAndCommentListActivity": return bundle(PaiseAndCommentListActivity.KEY, 1);
      // The permission array goes in through putStringArray and the request code through putInt.
      case "PermissionHelpActivity": return bundle("permissions", new String[] {Manifest.permission.CAMERA}, "requestCode", 1);
      case "QRCodeActivity": return bundle(Constans.KEY_DATA, Constans.userInfo, Constans.Key_Id, 1L);
      case "RichTextActivity": return bundle("content", "<p>n</p>");
      case "WebDetailActivity": return bundle(Constans.Key_Title_Name, "n", Constans.KEY_DATA, "<p>n</p>");
      case "PostActivity": return bundle("TAG", "contribute", "serviceNumberId", 1L);
      case "VideoListPlayerActivity": return bundle("reponses", new ArrayList<>(List.of(post())), "video_index", 0,
          Constans.KEY_DATA, "a.mp4", "reponse", post(), "TYPE", "1");
      case "OfficalAccountsActivity": return bundle(Constans.KEY_DATA, Constans.userInfo, "token", "t", "version", "1");
      case "ZanActivity": return bundle("remarkId", "1");
      // Null means no extras: the loop then starts the screen with an Intent that only names the
      // class.
      default: return null;
    }
  }

  /** A red packet message in the IM stand-in, sent as SendRPActivity sends it (the screens read it by id). */
  private static String redPacket() {
    // The login callbacks ignore the outcome; the message is built and sent right after the login
    // call either way.
    EMClient.getInstance().login("rp-sender", "p", new EMCallBack() {
      public void onSuccess() {}
      public void onError(int code, String error) {}
      public void onProgress(int progress, String status) {}
    });
    EMMessage message = EMMessage.createTxtSendMessage("[红包]", "1");
    // The red packet screens read their fields from this attribute, a JSON object with
    // redPackageId "1", status "0" and the sender's fields.
    message.setAttribute("HuanXinExt_ShareMessageData", "{\"redPackageId\":\"1\",\"status\":\"0\",\"type\":\"0\",\"title\":\"t\","
        + "\"fromUserId\":\"1\",\"fromUserName\":\"n\",\"fromUserHeader\":\"a.png\"}");
    EMClient.getInstance().chatManager().sendMessage(message);
    // The id that both red packet screens receive under "msgId".
    return message.getMsgId();
  }

  /** A township video post as the feeds hand it on: one video file. */
  private static PostsResponse post() {
    // The cast is needed because bean() returns Serializable. The JSON gives one file entry with
    // filePath "/v/", fileType 1 and "a.mp4" listed under key "1" of file_map.
    return (PostsResponse) bean(PostsResponse.class, "{\"id\":1,\"fileManageList\":[{\"filePath\":\"/v/\",\"fileType\":1,"
        + "\"file_map\":{\"1\":[{\"fileName\":\"a.mp4\"}]}}]}");
  }

  /**
   * Gson fills only the fields present in the JSON; the others keep their Java defaults.
   */
  private static Serializable bean(Class<? extends Serializable> type, String json) {
    return new Gson().fromJson(json, type);
  }

  /**
   * Pairs must have even length, with a String at each even index. An odd count throws
   * ArrayIndexOutOfBoundsException at pairs[k + 1], and a non-String key throws
   * ClassCastException. A value of any other kind must be Serializable, and a null value ends up
   * in putSerializable because every instanceof test fails for null.
   */
  private static Bundle bundle(Object... pairs) {
    Bundle b = new Bundle();
    for (int k = 0; k < pairs.length; k += 2) {
      String key = (String) pairs[k];
      Object v = pairs[k + 1];
      if (v instanceof String) b.putString(key, (String) v);
      else if (v instanceof Integer) b.putInt(key, (Integer) v);
      else if (v instanceof Long) b.putLong(key, (Long) v);
      else if (v instanceof Boolean) b.putBoolean(key, (Boolean) v);
      else if (v instanceof String[]) b.putStringArray(key, (String[]) v);
      else b.putSerializable(key, (Serializable) v);
    }
    return b;
  }

  @Test
  public void everyDeclaredActivityOpens() throws Exception {
    // a township session saved on the device (LaunchActivity restores it), as the township login leaves it
    SharedPreferencesUtil.getInstance().putString("userInfo", "{\"id\":1,\"token\":\"t\",\"homeAreaCode\":1}");
    // The main screen is reached with the saved session in place, so Constans holds a session to
    // capture below.
    RunApp.startToMain();
    // androidx FileProvider keeps each authority's roots for the JVM: an earlier test's are of another files folder
    Field roots = FileProvider.class.getDeclaredField("sCache");
    roots.setAccessible(true);
    ((Map<?, ?>) roots.get(null)).clear();
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
        PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS);
    // Every permission the manifest requests is granted, so the screens' permission checks pass.
    shadowOf(app).grantPermissions(info.requestedPermissions);
    List<String> failures = new ArrayList<>();
    // The file is read from the working directory. A screen is skipped when a line equals its name
    // with dots turned to slashes plus ".java", for example
    // "com/dralenix/township/ui/activity/PostActivity.java". A missing file throws IOException
    // before any screen opens.
    List<String> pending = Files.readAllLines(Paths.get("pending-sources.txt"));
    // The session is captured once, after startToMain, so every iteration restores this same
    // object.
    UserInfo session = Constans.getUserInfo();
    // The dispatcher of the ApiImp OkHttp client, whose running-call count is polled after each
    // screen opens; only calls made through this client are counted.
    Dispatcher http = ApiImp.getInstance().getOkHttpClient().dispatcher();
    for (ActivityInfo declared : info.activities) {
      Constans.setUserInfo(session); // the township main screen's onDestroy clears it, as the app's exit
      if (pending.contains(declared.name.replace('.', '/') + ".java")) {
        System.out.println("not built yet (pending-sources.txt): " + declared.name);
        continue;
      }
      // This stays null until the build succeeds, so the finally block closes only screens that
      // were built.
      ActivityController<? extends Activity> screen = null;
      try {
        Intent intent = new Intent().setClassName(app, declared.name);
        Bundle extras = extras(declared.name);
        if (extras != null) intent.putExtras(extras);
        // RunApp.activityClass resolves the declared name to a class; setup() runs the activity up
        // to resumed and visible.
        screen = Robolectric.buildActivity(RunApp.activityClass(declared.name), intent).setup();
        // The main looper's clock moves 500 ms ahead, running the tasks posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // its first requests answered (a late answer would reach a closed screen)
        RunApp.waitFor(() -> http.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), Duration.ofSeconds(5));
        // A screen that called finish during setup is still counted as opened, with a note.
        System.out.println("opened " + declared.name + (screen.get().isFinishing() ? " (finished itself)" : ""));
      } catch (Throwable t) {
        // Throwable is caught, errors included, so one failing screen does not stop the loop and
        // the final message lists every failure.
        failures.add(declared.name + ": " + t);
        t.printStackTrace();
      } finally {
        try {
          // The screen is closed in lifecycle order: pause, then stop, then destroy. A throw here
          // is recorded separately, tagged "on close".
          if (screen != null) screen.pause().stop().destroy();
        } catch (Throwable t) {
          failures.add(declared.name + " on close: " + t);
          t.printStackTrace();
        }
      }
    }
    EMClient.getInstance().logout(true); // the other tests of this JVM start signed out, with no township session
    // The saved session is overwritten with an empty string.
    SharedPreferencesUtil.getInstance().putString("userInfo", "");
    // The total in the message counts every declared activity, skipped ones included.
    assertTrue(failures.size() + " of " + info.activities.length + " screens throw on start or close:\n"
        + String.join("\n", failures), failures.isEmpty());
  }
}
