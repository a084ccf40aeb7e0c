/*
 * Drives the app end to end inside Robolectric. server() starts one AppServer per JVM and
 * publishes its address in system properties before any app class loads. startToMain, signIn,
 * logIn and the other helpers then walk the real screens by clicking their views and following the
 * intents each screen starts. open keeps the controllers it built, so a later test, which gets a
 * new Application, can close the screens an earlier test left behind. waitFor and settle pump the
 * main looper while network replies arrive on other threads, so any helper that expects an answer
 * goes through one of them.
 */
package com.caldalio.countrymeet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.server.AppServer;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.caldalio.countrymeet.ui.message.AllHobitLabelActivity;
import com.cyrotor.kdd.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app: main() drives Robolectric through JUnitCore, which starts the stand-in server, points
 *  the app at it (system property countrymeet.api.url, read by ApiImp.APIURL), then opens the launcher
 *  activity, its consent dialog (agreed), the permissions (granted), then the main screen it starts,
 *  whose view tree is printed and drawn to target/screenshots/main.png. */
public class RunApp {
  /**
   * The key the app reads for its API base address. It is set once, in server(), before any test
   * creates the application.
   */
  public static final String API_URL_PROPERTY = "countrymeet.api.url";
  /** Read by AliOssManager.init as the app is made: the uploads go to the stand-in server too. */
  public static final String OSS_URL_PROPERTY = "countrymeet.oss.url";
  /** Read by the Alipay SDK stand-in: the stand-in server answers as Alipay's gateway too. */
  public static final String ALIPAY_URL_PROPERTY = "countrymeet.alipay.url";

  /**
   * Exits with 0 only when every test in Launch passed, so a calling script can check the status.
   * Each failure's full stack trace goes to stderr first.
   */
  public static void main(String[] args) throws Exception {
    Result r = JUnitCore.runClasses(Launch.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Launch {
    /** Before the app is made: its addresses are read when its classes load. */
    @BeforeClass
    public static void startServer() throws IOException {
      server();
    }

    /**
     * Native graphics make drawing the decor view into a Bitmap produce real pixels for the PNG.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launch() throws Exception {
      Activity main = startToMain();
      System.out.println("stand-in server: " + server().url());
      System.out.println("main screen: " + main.getClass().getName());
      // Depth 0 prints the decor view unindented, and each nested level adds two spaces.
      dump(main.getWindow().getDecorView(), 0);
      File png = screenshot(main, "target/screenshots/main.png");
      System.out.println("screenshot: " + png.getPath());
    }
  }

  /**
   * Null until the first server() call, then shared by every test in this JVM. enterCode reads it
   * directly, so it relies on server() having run first.
   */
  private static AppServer server;
  /** How long a screen may take to answer a tap (the machine may be busy with other builds). */
  private static final Duration STEP = Duration.ofSeconds(30);

  /** The one stand-in server of this JVM's sandbox (QRCodeTest's native graphics have a sandbox of their own, and
   *  give the addresses back after), started on first use, with the app pointed at it (system property
   *  countrymeet.api.url, read by ApiImp.APIURL when the app's classes first load). Tests read its Store. */
  public static synchronized AppServer server() throws IOException {
    // Checked under the class lock (the method is synchronized), so concurrent first calls still
    // start only one server. start() returns the base address, and the other two properties reuse
    // url(), so all three point at the same server.
    if (server == null) {
      server = new AppServer();
      System.setProperty(API_URL_PROPERTY, server.start());
      System.setProperty(OSS_URL_PROPERTY, server.url());
      System.setProperty(ALIPAY_URL_PROPERTY, server.url());
    }
    return server;
  }

  /** The user's way in: permissions granted, the launcher opened, the consent dialog agreed to, and
   *  the screen the launcher starts opened in turn. Returns the main screen once its first requests
   *  to the server have been answered. */
  public static Activity startToMain() throws Exception {
    // Sets the properties even when the calling test has no @BeforeClass that started the server.
    server();
    // Screens still open from before may have asked for others; the launcher's own start is the one to follow.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    // Granted before the launcher opens, so any checks it makes for these four permissions succeed
    // without a prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    // setPackage limits the query to this app's own manifest. If several activities declare
    // LAUNCHER, the first match is taken.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> ri = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
    if (ri.isEmpty()) throw new IllegalStateException("the manifest names no LAUNCHER activity");
    System.out.println("launcher activity: " + ri.get(0).activityInfo.name);
    Activity launch = open(activityClass(ri.get(0).activityInfo.name), launcher);
    // getLatestDialog may return a dialog from an earlier step, so isShowing is checked before
    // clicking agree. With no dialog showing, the flow goes straight on to the next screen.
    Dialog consent = ShadowDialog.getLatestDialog();
    if (consent != null && consent.isShowing()) {
      System.out.println("consent dialog:");
      dump(consent.getWindow().getDecorView(), 1);
      consent.findViewById(R.id.txt_agree).performClick();
    }
    // next waits for the launcher to start its follow-up screen. settle then lets that screen's
    // first requests come back before it is returned.
    Activity main = next(launch);
    settle();
    return main;
  }

  /** The screen the given one started last, opened: created, started, resumed. */
  public static Activity next(Activity from) throws Exception {
    Intent[] next = new Intent[1];
    // The lambda stores each intent it pops in the one-element array, so the intent is kept once
    // the condition turns true. If STEP runs out, the array stays null.
    waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, STEP);
    if (next[0] == null) throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen (last toast: "
        + ShadowToast.getTextOfLatestToast() + ")");
    return open(activityClass(next[0].getComponent().getClassName()), next[0]);
  }

  /** The screens opened here, and the test (its application) that opened them. */
  private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
  /**
   * Compared by identity with the current Application. Robolectric makes a new one for each test,
   * which is how open detects a test boundary.
   */
  private static Application openedIn;

  /** Opens a screen as the system does: created, started, resumed. A new test starts the app afresh, so the
   *  screens an earlier test left open are closed first (the app's event bus is static and would go on
   *  calling them: each login event made every main screen left open fetch again). */
  private static Activity open(Class<? extends Activity> screen, Intent intent) {
    if (openedIn != RuntimeEnvironment.getApplication()) {
      for (ActivityController<? extends Activity> old : opened) {
        try {
          old.close();
        } catch (RuntimeException e) {
          // Not the screen's failure: the test it was opened in has ended and Robolectric has reset what it was
          // registered with (receivers, the main looper's sync barriers); AllScreensTest closes each screen in its own.
          System.out.println("closing " + old.get().getClass().getSimpleName() + ": " + e);
        }
      }
      // Cleared even for controllers whose close threw, so each one is tried only once.
      opened.clear();
      openedIn = RuntimeEnvironment.getApplication();
    }
    // Added to the list before setup, so a screen that throws while being created is still closed
    // by the next test.
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
    opened.add(controller);
    // setup runs create, start, postCreate, resume and visible in order, then returns the
    // activity.
    return controller.setup().get();
  }

  /** Signs a user in the app's own way on a fresh device: 我的 → LoginActivity (the phone, the code the server
   *  issued for it) → the onboarding screens the login opens (interest tags: the first one; the profile: this
   *  nickname, 男, the picker's first hometown, an avatar picked from the gallery and uploaded) → the main
   *  screen, returned with Utils.isLogin() true. */
  public static Activity signIn(String phone, String nickname) throws Exception {
    Activity screen;
    // Follows whatever screen each step opens until a MainActivity appears. Any screen that is
    // neither the main screen nor the tag picker is treated as the profile form, so an unexpected
    // screen fails on a missing view inside fillProfile.
    for (screen = logIn(phone); !(screen instanceof MainActivity); screen = next(screen)) {
      if (screen instanceof AllHobitLabelActivity) {
        RecyclerView tags = screen.findViewById(R.id.label_recyclerview);
        // The tags come from the server, so the list can be empty right after the screen is
        // created. Only the first row is selected.
        waitFor(() -> tags.getChildCount() > 0, STEP);
        tags.getChildAt(0).findViewById(R.id.label_select).performClick();
        screen.findViewById(R.id.confirm_type).performClick();
      } else {
        fillProfile(screen, nickname);
        screen.findViewById(R.id.complete_btn).performClick();
      }
    }
    // Lets the requests the final screen started be answered before the login state is read.
    settle();
    if (!Utils.isLogin()) throw new IllegalStateException("not signed in: " + ShadowToast.getTextOfLatestToast());
    return screen;
  }

  /** On a fresh device: 我的 → LoginActivity, the phone and the code the server sent for it; returns the
   *  screen the login opens (for a new user the profile, for a known one the interest tags). */
  public static Activity logIn(String phone) throws Exception {
    // Clears any session an earlier test left behind, because 我的 opens the login screen only while
    // signed out.
    freshDevice();
    Activity login = openLogin(startToMain());
    enterCode(login, phone, true);
    return next(login);
  }

  /** The app's data cleared, as on a new device: no session stored and nobody signed in to the IM. The requests
   *  the screens still have under way end first (sent signed in, they would reach the server signed out). */
  public static void freshDevice() {
    try {
      // If interrupted, it restores the interrupt flag and still clears the data, so the device is
      // reset either way.
      settle();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    // commit, unlike apply, writes synchronously, so the cleared values are stored before the next
    // screen reads them.
    RuntimeEnvironment.getApplication().getSharedPreferences(Utils.CACHE, 0).edit().clear().commit();
    RuntimeEnvironment.getApplication().getSharedPreferences("base_sp", 0).edit().clear().commit();
    // Also signs the IM user out, so the next sign-in logs in to the IM as the new user.
    EMClient.getInstance().logout(true);
  }

  /** Taps the 我的 tab of the main screen while signed out and returns the login screen it opens. */
  public static Activity openLogin(Activity main) throws Exception {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(4).performClick();
    // The click on the bottom bar's fifth child (index 4) starts the login screen, and next waits
    // for that screen and opens it.
    return next(main);
  }

  /** On the login screen: types the phone, taps 获取验证码, types the code the server sent (or, not right,
   *  that code with its last digit changed) and taps 登录. */
  public static void enterCode(Activity login, String phone, boolean right) throws Exception {
    // Reset first so an older 验证码已发送 toast from a previous step cannot satisfy the wait below.
    ShadowToast.reset();
    ((TextView) login.findViewById(R.id.login_phone_ed)).setText(phone);
    login.findViewById(R.id.login_get_code).performClick();
    if (!waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), STEP))
      throw new IllegalStateException("no code was sent to " + phone + ": " + ShadowToast.getTextOfLatestToast());
    String code;
    // Read under the store's monitor, as every access to the store in these tests is.
    synchronized (server.store) {
      code = server.store.codes.get(phone);
    }
    // A wrong code changes only the sixth character, for example 123450 becomes 123451 and 123451
    // becomes 123450. This needs a code at least six characters long.
    if (!right) code = code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
    ((TextView) login.findViewById(R.id.login_sms_code_ed)).setText(code);
    login.findViewById(R.id.login_commit_btn).performClick();
  }

  /** PersonalInfoActivity's fields as a user fills them: nickname, sex, hometown and a picked avatar. */
  public static void fillProfile(Activity profile, String nickname) throws Exception {
    ((TextView) profile.findViewById(R.id.nickname_edt)).setText(nickname);
    // The sex picker opens as a dialog, and settle lets it show before its 男 option is searched
    // for.
    profile.findViewById(R.id.sex_edt).performClick();
    settle();
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
    // The hometown picker's preselected first entry is accepted with 确定.
    profile.findViewById(R.id.hometown_tv).performClick();
    clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    // Tapping the avatar starts a picker intent. The reply below points at a real 64×64 PNG
    // written to the cache directory, so the app's upload reads an actual image file.
    profile.findViewById(R.id.head_img).performClick();
    File photo = new File(profile.getCacheDir(), "avatar.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Intent pick = shadowOf(profile).getNextStartedActivity();
    // Hands RESULT_OK and the file's URI back to the profile screen as if the gallery had returned
    // them.
    shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
  }

  /** A test's own call to the stand-in server with a user's token (a JSON body when one is given), as the app
   *  makes it; returns the whole answer. */
  public static JsonObject call(String token, String method, String pathAndQuery, String json) throws IOException {
    // Built on server().url(), so it works before any screen has run. getInputStream throws
    // IOException on a 4xx or 5xx answer, so only successful replies reach the parser.
    HttpURLConnection http = (HttpURLConnection) new URL(server().url() + pathAndQuery).openConnection();
    http.setRequestMethod(method);
    http.setRequestProperty("token", token);
    if (json != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = http.getOutputStream()) {
        out.write(json.getBytes(StandardCharsets.UTF_8));
      }
    }
    return new Gson().fromJson(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
  }

  /** Clicks the first shown view under root whose text is the given one. */
  public static boolean clickText(View root, String text) {
    // contentEquals compares against the CharSequence, so spans on the text make no difference,
    // and isShown rules out views under hidden ancestors. The walk is depth-first in child order
    // and stops at the first match whose performClick returns true.
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root.performClick();
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
    return false;
  }

  @SuppressWarnings("unchecked")
  static Class<? extends Activity> activityClass(String name) {
    try {
      return (Class<? extends Activity>) Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(name + " is not compiled yet (see pending-sources.txt)");
    }
  }

  /** Runs the main looper (and its clock) until the condition holds or the time is up; network answers
   *  arrive on other threads and are posted to the main looper. */
  public static boolean waitFor(BooleanSupplier done, Duration max) throws InterruptedException {
    // The deadline uses nanoTime, which is monotonic, so wall-clock changes cannot stretch or cut
    // the wait.
    long end = System.nanoTime() + max.toNanos();
    // The condition is checked before any idling, so a condition that already holds returns true
    // at once.
    while (!done.getAsBoolean()) {
      if (System.nanoTime() > end) return false;
      // Each pass advances the looper's clock by 100 ms, which runs the delayed posts now due. It
      // then sleeps 20 ms of real time so other threads can post their answers.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    return true;
  }

  /** Lets the screen's first requests finish: runs the main looper until it stays empty for a while. */
  public static void settle() throws InterruptedException {
    // Ten quiet passes in a row count as settled, each about 100 ms of looper time plus 30 ms of
    // real time, and any busy pass resets the count. After 10 s of real time it returns anyway and
    // does not report whether it settled.
    int quiet = 0;
    long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
    while (quiet < 10 && System.nanoTime() < end) {
      boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      quiet = busy ? 0 : quiet + 1;
      Thread.sleep(30);
    }
  }

  public static File screenshot(Activity a, String path) throws Exception {
    View root = a.getWindow().getDecorView();
    blackTextures(root);
    // Sized to the decor view's laid-out size, with at least 1×1 so an unmeasured view still gives
    // a valid bitmap.
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File out = new File(path);
    // Creates the screenshot directory and its parents when they are missing.
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    return out;
  }

  /** A TextureView (the video players') draws in software only through a cache that nothing fills: it is drawn
   *  black, as a device shows a player before its first frame. */
  private static void blackTextures(View v) {
    if (v instanceof TextureView) v.setDrawingCacheBackgroundColor(Color.BLACK);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) blackTextures(((ViewGroup) v).getChildAt(i));
  }

  public static void dump(View v, int depth) {
    // GONE views and everything under them are skipped. INVISIBLE views are still printed, with a
    // marker.
    if (v.getVisibility() == View.GONE) return;
    String id = "";
    if (v.getId() != View.NO_ID) {
      try {
        // The name comes from the view's resources. An id with no entry there, such as a generated
        // one, prints as hex instead.
        id = " id/" + v.getResources().getResourceEntryName(v.getId());
      } catch (Exception e) {
        id = " id=0x" + Integer.toHexString(v.getId());
      }
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    // Bounds print as left,top-right,bottom in the parent's coordinates.
    System.out.println("  ".repeat(depth) + v.getClass().getName() + id + text
        + (v.getVisibility() == View.INVISIBLE ? " (invisible)" : "")
        + " [" + v.getLeft() + "," + v.getTop() + "-" + v.getRight() + "," + v.getBottom() + "]");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
