/*
 * Checks the QR entries reachable from 我的 under native graphics, so real bitmaps are drawn and
 * decoded with ZXing. read decodes a bitmap's code; frame paints an NV21 camera frame and pushes
 * it through the shadow camera's preview callback. scan chains the scan screen's open, its frame
 * and the hand delivery of its result to the caller. Moments whose photos are codes stored on the
 * test server drive the long-press path. The class keeps its own server, so the system properties
 * holding server addresses are saved before it starts and restored after.
 */
package com.caldalio.countrymeet.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.ui.chat.GroupDetailsActivity;
import com.caldalio.countrymeet.ui.mine.MineFragmentTest;
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity;
import com.caldalio.countrymeet.ui.photo.PhotoViewActivity;
import com.caldalio.countrymeet.ui.qrcode.zxing.CameraManager;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.model.CreateGroupRequestBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.ui.activity.GroupDetailActivity;
import com.dralenix.township.ui.activity.RecordActivityTest;
import com.dralenix.township.utils.Constans;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 47 from 我的: my QR card (its code, saved to the gallery), 扫一扫 on the camera (flash, a frame's code
 *  routed by the caller) and 识别二维码 on a photo's long press. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeTest {
  private static final Duration STEP = Duration.ofSeconds(30);
  /**
   * Prefix of the share codes the card shows and the scanner routes; a userId or groupsId query
   * parameter follows.
   */
  private static final String SHARE = "https://share.qrshare.example/#/download?";
  private static final String[] ADDRESSES = {RunApp.API_URL_PROPERTY, RunApp.OSS_URL_PROPERTY, RunApp.ALIPAY_URL_PROPERTY};
  /**
   * The address properties as they were before this class, null where unset; filled before
   * RunApp.server() replaces them.
   */
  private static final Map<String, String> others = new HashMap<>();

  /** Native graphics run this class in a sandbox of its own, with a RunApp and a server of its own: the app is
   *  pointed at that server before it is made, and the JVM-wide addresses go back to the other classes' server
   *  after (their app reads the upload and payment addresses again for each test). */
  @BeforeClass
  public static void server() throws IOException {
    for (String p : ADDRESSES) others.put(p, System.getProperty(p));
    RunApp.server();
  }

  @AfterClass
  public static void addressesBack() {
    // Unset properties are cleared rather than set, because System.setProperty rejects a null
    // value.
    for (String p : ADDRESSES) if (others.get(p) == null) System.clearProperty(p); else System.setProperty(p, others.get(p));
  }

  private static String read(Bitmap picture) throws Exception {
    int w = picture.getWidth(), h = picture.getHeight();
    int[] pixels = new int[w * h];
    picture.getPixels(pixels, 0, w, 0, 0, w, h);
    // ZXing's decode throws when no code is found, which fails the test rather than returning
    // null.
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
  }

  /** Taps the scan entry (the camera granted) and returns the scan screen with its preview showing. */
  private static Activity openScanner(Activity caller, View entry) throws Exception {
    RecordActivityTest.deviceCameras();
    entry.performClick();
    Activity capture = RunApp.next(caller);
    assertEquals(CaptureActivity.class, capture.getClass());
    RecordActivityTest.showPreview(capture.findViewById(R.id.preview_view));
    return capture;
  }

  /** The camera shows a frame (NV21, 640x480): the QR code of the text on white, none if null. */
  private static void frame(Activity capture, String text) {
    int w = 640, h = 480, side = 400;
    // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes: 307200 plus 153600
    // here.
    byte[] nv21 = new byte[w * h * 3 / 2];
    Arrays.fill(nv21, (byte) 0xff);
    // A chroma value of 128 means no colour, so the frame is plain grey-scale and the luma is
    // white.
    Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
    if (text != null) {
      Bitmap qr = Utils.createQRImage(text, side, side);
      for (int y = 0; y < side; y++)
        for (int x = 0; x < side; x++) nv21[(y + 40) * w + x + 120] = (byte) (qr.getPixel(x, y) & 0xff);
    }
    // The camera is reached through CameraManager's private field, so the frame enters by the same
    // preview callback a real camera would call.
    Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
    shadowOf(camera).invokePreviewCallback(nv21);
  }

  /** Scans the text from the caller's entry; the scan screen's result goes back to the caller. */
  private static void scan(Activity caller, View entry, String text) throws Exception {
    Activity capture = openScanner(caller, entry);
    frame(capture, text);
    // The scan screen must have finished by the time the frame's callback returns.
    assertTrue(capture.isFinishing());
    shadowOf(caller).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
  }

  @Test
  public void myCardIsSavedToTheGalleryAndScanningAUsersCodeOpensTheirHomePage() throws Exception {
    RunApp.signIn("13800470001", "码友乙");
    // The first user's id, for the code whose scan must open their home page.
    int other = Utils.getUserId();
    Activity main = RunApp.signIn("13800470002", "码友甲");
    MineFragmentTest.openMine(main);
    main.findViewById(R.id.re_er_code).performClick();
    Activity card = RunApp.next(main);
    assertEquals(QRCodeActivity.class, card.getClass());
    ImageView code = card.findViewById(R.id.img_qr_code);
    assertEquals(SHARE + "userId=" + Utils.getUserId(), read(((BitmapDrawable) code.getDrawable()).getBitmap()));

    // Saved: the card as a JPEG in the camera folder, added to the gallery's images.
    new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera").mkdirs();
    card.findViewById(R.id.ll_save).performClick();
    ContentValues saved = shadowOf(card.getContentResolver()).getInsertStatements().stream()
        .filter(s -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(s.getUri())).reduce((a, b) -> b).get().getContentValues();
    assertEquals("image/jpeg", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    // The display name is opened as the written file's path.
    File file = new File(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    assertEquals(SHARE + "userId=" + Utils.getUserId(), read(BitmapFactory.decodeStream(new FileInputStream(file))));

    // 扫一扫 on the card: the flash lights the camera; a frame without a code keeps the scan going.
    shadowOf(Looper.getMainLooper()).idle();
    Activity capture = openScanner(card, card.findViewById(R.id.ll_sys));
    Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
    capture.findViewById(R.id.flash_btn).performClick();
    // Touching the flash button must set torch mode on the same camera the frames go through.
    assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
    frame(capture, null);
    assertFalse(capture.isFinishing());
    frame(capture, SHARE + "userId=" + other);
    shadowOf(card).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    Activity home = RunApp.next(card);
    assertEquals(UserHomePageActivity.class, home.getClass());
    TextView name = home.findViewById(R.id.dynamic_user_name);
    assertTrue(RunApp.waitFor(() -> "码友乙".contentEquals(name.getText()), STEP));
  }

  /** From 我的's 扫一扫: a group's code opens the group's detail, a web address the web screen, other text neither. */
  @Test
  public void scannedCodesOpenTheGroupTheWebPageOrNothing() throws Exception {
    Activity main = RunApp.signIn("13800470003", "码友丙");
    MineFragmentTest.openMine(main);
    View entry = main.findViewById(R.id.re_sao_sao);
    scan(main, entry, SHARE + "groupsId=160004701");
    Intent group = shadowOf(main).getNextStartedActivity();
    assertEquals(GroupDetailsActivity.class.getName(), group.getComponent().getClassName());
    // The group screen receives the group id as a String under the "dynamicobject" extra.
    assertEquals("160004701", group.getStringExtra("dynamicobject"));

    scan(main, entry, "https://www.example.org/town/47");
    Intent web = shadowOf(main).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://www.example.org/town/47", web.getStringExtra(Constans.KEY_DATA));

    scan(main, entry, "码友丙的小店");
    // Other text starts no screen and only shows a toast.
    assertNull(shadowOf(main).getNextStartedActivity());
    assertEquals("非看逗逗二维码", ShadowToast.getTextOfLatestToast());
  }

  /** Long-presses the photo at this place in the first moment of the feed, opened in the photo screen once it has come. */
  private static Activity longPress(Activity main, RecyclerView feed, int photo) throws Exception {
    ((RecyclerView) feed.getChildAt(0).findViewById(R.id.photoRecyclerView)).getChildAt(photo).findViewById(R.id.iv_photo).performClick();
    // The tap opens the photo viewer, which loads the stored image.
    Activity photos = RunApp.next(main);
    assertEquals(PhotoViewActivity.class, photos.getClass());
    PhotoViewActivity.SamplePagerAdapter pages = (PhotoViewActivity.SamplePagerAdapter) ((ViewPager) photos.findViewById(R.id.view_pager)).getAdapter();
    // The photo has come (the placeholder is smaller).
    assertTrue(RunApp.waitFor(() -> pages.getPrimaryItem() != null && ((ImageView) pages.getPrimaryItem()).getDrawable() instanceof BitmapDrawable
        && ((BitmapDrawable) ((ImageView) pages.getPrimaryItem()).getDrawable()).getBitmap().getWidth() >= 300, STEP));
    // The long press goes to the page currently shown.
    pages.getPrimaryItem().performLongClick();
    return photos;
  }

  /** Photos holding the township's own codes ("group:" or "user:" and the id): a long press offers 识别二维码, which
   *  opens the township group detail with the group as the server has it, to a user not in it, or the user's
   *  home page; a photo of a code in another form (my card's) is only offered for saving. */
  @Test
  public void longPressOnAMomentPhotoFollowsOnlyTheTownshipsOwnUserAndGroupCodes() throws Exception {
    RunApp.signIn("13800470005", "码友戊");
    int owner = Utils.getUserId();
    // The owner creates the group while signed in, so they are its only member.
    String groupId = ApiImp.getInstance().getApiService().createGroup(new CreateGroupRequestBean("扫码进群", "", "", "深圳", "码友戊的群"))
        .blockingFirst().getData().getGroupId();
    Activity main = RunApp.signIn("13800470004", "码友丁");
    // One code per form: a township group code, a township user code and a share-card code. urls
    // gets the matching server address of each.
    String[] codes = {"group:" + groupId, "user:" + owner, SHARE + "userId=" + owner}, urls = new String[codes.length];
    for (int i = 0; i < codes.length; i++) {
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      Utils.createQRImage(codes[i], 300, 300).compress(Bitmap.CompressFormat.PNG, 100, png);
      // Each code is stored as a PNG on the test server under a path built from the group id and
      // the code's place, so the feed loads it from there.
      RunApp.server().store.putObject("/qrcode/" + groupId + "-" + i + ".png", png.toByteArray());
      urls[i] = RunApp.server().url() + "/qrcode/" + groupId + "-" + i + ".png";
    }
    AddSameCityBean moment = new AddSameCityBean();
    moment.setSameCityModuleId(11);
    moment.setTitle("扫码进群");
    moment.setType(Utils.PUBLISH_IMAGE);
    // The three addresses, joined by commas, become the moment's images in that order, so photo i
    // holds codes[i].
    moment.setUrl(String.join(",", urls));
    moment.setAdministrativeRegionId(Utils.getSelectRegionId());
    // Published as the user signed in last, so this moment is the newest one in the feed.
    RetrofitService.getInstance().createShowApi().addSameCity(moment).blockingFirst();

    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(2).performClick();
    RunApp.settle();
    RecyclerView feed = main.findViewById(R.id.rlv_friend_circle);
    // Both the row and its photo grid must be laid out before a photo can be tapped.
    assertTrue(RunApp.waitFor(() -> feed.getChildCount() > 0
        && ((RecyclerView) feed.getChildAt(0).findViewById(R.id.photoRecyclerView)).getChildCount() > 0, STEP));
    RunApp.settle();
    Activity photos = longPress(main, feed, 0);
    ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    assertEquals("识别二维码", menu.getAdapter().getItem(1));
    // Position 1 of the long-press menu is 识别二维码, as asserted just above.
    menu.performItemClick(null, 1, 1);
    Activity group = RunApp.next(photos);
    assertEquals(GroupDetailActivity.class, group.getClass());
    assertTrue(RunApp.waitFor(() -> group.findViewById(R.id.group_detail_name) != null
        && "码友戊的群".contentEquals(((TextView) group.findViewById(R.id.group_detail_name)).getText()), STEP));
    TextView count = group.findViewById(R.id.group_detail_members_count);
    // One member, the owner, confirms the detail came from the server's copy of the group.
    assertTrue(RunApp.waitFor(() -> "共 1 人".contentEquals(count.getText()), STEP));
    // The apply button shows because the viewer is not a member.
    assertEquals(View.VISIBLE, group.findViewById(R.id.group_detail_applied_for_btn).getVisibility());

    photos = longPress(main, feed, 1);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    Activity home = RunApp.next(photos);
    assertEquals(UserHomePageActivity.class, home.getClass());
    TextView name = home.findViewById(R.id.dynamic_user_name);
    assertTrue(RunApp.waitFor(() -> "码友戊".contentEquals(name.getText()), STEP));

    longPress(main, feed, 2);
    // The share-card code gets no 识别二维码 path; the long press only asks whether to save the image.
    assertEquals("是否保存图片?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString());
  }
}
