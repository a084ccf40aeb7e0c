package com.dralenix.township.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.server.Store;
import com.dralenix.township.install.DownloadInfo;
import com.dralenix.township.install.DownloadManager;
import com.dralenix.township.install.DownloadObserver;
import com.dralenix.township.install.FileUtils;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Job 8, the app update: the main screen asks for the version record; a newer one shows the update dialog,
 *  whose button downloads the apk the server serves and hands it to the installer through the app's
 *  FileProvider. A version that is not newer shows no dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogFragmentTest {
  private static void offer(String version, String apkUrl) throws IOException {
    Store st = RunApp.server().store;
    synchronized (st) {
      st.versionConfig.put("androidVersion", version);
      st.versionConfig.put("apkUrl", apkUrl);
    }
  }

  /** androidx FileProvider keeps each authority's roots for the JVM: an earlier test's are of another files folder. */
  @Before
  public void noRootsOfAnEarlierTest() {
    ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
  }

  @After
  public void backToTheInstalledVersion() throws IOException {
    offer("1.0", "");
  }

  @Test
  public void newerVersionDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
    byte[] apk = ("countrymeet 1.1 " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
    RunApp.server().store.putObject("/apk/countrymeet-1.1.apk", apk);
    offer("1.1", RunApp.server().url() + "/apk/countrymeet-1.1.apk");
    FragmentActivity main = (FragmentActivity) RunApp.startToMain();
    DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
    assertNotNull("a newer version shows the update dialog", update);

    update.getDialog().findViewById(R.id.btn_sure).performClick();
    Intent install = installer(Duration.ofSeconds(20));
    assertNotNull(install);
    Uri uri = install.getData();
    assertEquals("content", uri.getScheme());
    assertEquals(main.getPackageName() + ".fileprovider", uri.getAuthority());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    File downloaded = new File(FileUtils.INSTANCE.getFILE_PATH(), uri.getLastPathSegment());
    assertEquals(uri, FileProvider.getUriForFile(main, uri.getAuthority(), downloaded));
    assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
  }

  /** An apk address whose file name has no extension (only the server's address has dots) is downloaded and
   *  installed as well. */
  @Test
  public void apkAddressWithoutAnExtensionInstallsTheApk() throws Exception {
    String path = "/apk/countrymeet-latest-" + System.nanoTime();
    byte[] apk = ("countrymeet 1.3 " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
    RunApp.server().store.putObject(path, apk);
    offer("1.3", RunApp.server().url() + path);
    FragmentActivity main = (FragmentActivity) RunApp.startToMain();
    DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
    update.getDialog().findViewById(R.id.btn_sure).performClick();
    Intent install = installer(Duration.ofSeconds(20));
    assertNotNull(install);
    assertArrayEquals(apk, Files.readAllBytes(new File(FileUtils.INSTANCE.getFILE_PATH(), install.getData().getLastPathSegment()).toPath()));
  }

  /** A video ad that the launcher downloads (its queryAdvertByTypeAndArea) is still coming in when the update is
   *  tapped: the update installs, and the ad's file, once in, is whole. The ad's server holds back the second
   *  half of the file until the update is installed. */
  @Test
  public void updateTappedWhileAnAdDownloadsKeepsTheAdsFile() throws Exception {
    byte[] ad = new byte[64 * 1024];
    Arrays.fill(ad, (byte) 7);
    CountDownLatch rest = new CountDownLatch(1);
    HttpServer adServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    ExecutorService serving = Executors.newCachedThreadPool();
    adServer.setExecutor(serving);
    adServer.createContext("/ad/", ex -> {
      ex.sendResponseHeaders(200, ad.length);
      try (OutputStream os = ex.getResponseBody()) {
        os.write(ad, 0, ad.length / 2);
        os.flush();
        if (ex.getRequestHeaders().containsKey("Range")) rest.await(20, TimeUnit.SECONDS);
        os.write(ad, ad.length / 2, ad.length - ad.length / 2);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    adServer.start();
    try {
      byte[] apk = ("countrymeet 1.4 " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
      RunApp.server().store.putObject("/apk/countrymeet-1.4.apk", apk);
      offer("1.4", RunApp.server().url() + "/apk/countrymeet-1.4.apk");
      FragmentActivity main = (FragmentActivity) RunApp.startToMain();
      DownloadManager.downloadType = 2;
      DownloadInfo video = new DownloadInfo("http://127.0.0.1:" + adServer.getAddress().getPort() + "/ad/716.mp4");
      DownloadManager.getInstance().download(video, new DownloadObserver());
      assertTrue(RunApp.waitFor(() -> video.getProgress() > 0, Duration.ofSeconds(10)));

      DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
      update.getDialog().findViewById(R.id.btn_sure).performClick();
      assertNotNull(installer(Duration.ofSeconds(20)));
      rest.countDown();
      assertTrue(RunApp.waitFor(() -> video.getDownloadStatus() == 2, Duration.ofSeconds(10)));
      assertArrayEquals(ad, Files.readAllBytes(new File(video.getCacheUrl()).toPath()));
    } finally {
      rest.countDown();
      adServer.stop(0);
      serving.shutdownNow();
    }
  }

  /** The installer the app opens within the time, or null. */
  private static Intent installer(Duration max) throws InterruptedException {
    Intent[] install = new Intent[1];
    RunApp.waitFor(() -> {
      Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
      return install[0] != null;
    }, max);
    return install[0];
  }

  /** An apk the server doesn't have yet (404) is not taken for the apk: no installer opens, and back closes
   *  the dialog as after a network error. Offered again once the server has it, the update installs it. */
  @Test
  public void missingApkInstallsNothingAndALaterUpdateInstallsIt() throws Exception {
    String path = "/apk/countrymeet-1.2-" + System.nanoTime() + ".apk";
    offer("1.2", RunApp.server().url() + path);
    FragmentActivity main = (FragmentActivity) RunApp.startToMain();
    DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
    update.getDialog().findViewById(R.id.btn_sure).performClick();
    assertNull(installer(Duration.ofSeconds(5)));
    update.getDialog().onBackPressed();
    RunApp.settle();
    assertNull(update.getDialog());

    byte[] apk = ("countrymeet 1.2 " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
    RunApp.server().store.putObject(path, apk);
    main = (FragmentActivity) RunApp.startToMain();
    update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
    update.getDialog().findViewById(R.id.btn_sure).performClick();
    Intent install = installer(Duration.ofSeconds(20));
    assertNotNull("offered again, the update installs the apk", install);
    assertArrayEquals(apk, Files.readAllBytes(new File(FileUtils.INSTANCE.getFILE_PATH(), install.getData().getLastPathSegment()).toPath()));
  }

  @Test
  public void sameVersionShowsNoDialog() throws Exception {
    offer("1.0", RunApp.server().url() + "/apk/countrymeet-1.0.apk");
    FragmentActivity main = (FragmentActivity) RunApp.startToMain();
    assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
  }
}
