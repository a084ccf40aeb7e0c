/*
 * Tests sign users in through RunApp, post moments through the app's own Retrofit client as
 * whoever is signed in, write follow relations straight into the server's Store, then read the 老乡圈
 * tab's feed adapter and recommended-townsman rows to check what the app shows. feed reduces the
 * adapter's data to "nickname: title" strings, so expected feeds are plain string lists, newest
 * first. awaitFeed matches only a prefix, since the feed may hold more rows than a test names. The
 * server is started before the first app is built so every later app uses its address.
 */
package com.caldalio.countrymeet.ui.friendscircle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.alioss.AliOssManager;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.release.NewPostActivity;
import com.caldalio.countrymeet.widget.floatingactionbutton.FloatingActionsMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 20 and 21 from the 老乡圈 tab: publishing a moment (text and a photo from the picker, uploaded to the
 *  stand-in's object store), the 首页 feed of fellow townsmen, the 关注 feed of followed users (paged), and the
 *  recommended townsmen with the caller's follow flag and the friends in common. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
  private static final Duration STEP = Duration.ofSeconds(30);

  /** Before the first test's app is made: each test's app reads the upload address as it is made (AliOssManager.init). */
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** Taps the 老乡圈 tab of the main screen. */
  private static void openMoments(Activity main) throws InterruptedException {
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(2).performClick();
    // Settling lets the tab's first requests finish before the caller reads its lists.
    RunApp.settle();
  }

  /** The 老乡圈 tab's view on the main screen. */
  private static View circle(Activity main) {
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
      if (f instanceof FriendsCircleFragment) return f.getView();
    throw new IllegalStateException("the 老乡圈 tab is not open");
  }

  /** The feed's moments as "nickname: text", in order. */
  private static List<String> feed(Activity main) {
    List<String> out = new ArrayList<>();
    RecyclerView rv = circle(main).findViewById(R.id.rlv_friend_circle);
    // Reads the adapter's data rather than its views, so rows not laid out still count.
    for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
      out.add(((RecommendVideoBean.Data) row).getNickname() + ": " + ((RecommendVideoBean.Data) row).getTitle());
    return out;
  }

  /** Waits for the feed to begin with these rows, checks it does and lets the screen's requests end. */
  private static void awaitFeed(Activity main, List<String> rows) throws InterruptedException {
    // Waits until the feed starts with the expected rows; Math.min in the assertion keeps subList
    // in range when the feed is still shorter after the wait, so the failure is a readable
    // mismatch.
    RunApp.waitFor(() -> feed(main).size() >= rows.size() && feed(main).subList(0, rows.size()).equals(rows), STEP);
    assertEquals(rows, feed(main).subList(0, Math.min(rows.size(), feed(main).size())));
    RunApp.settle();
  }

  /** A moment of the signed-in user, posted as the app posts it. */
  private static void publish(String text) {
    AddSameCityBean moment = new AddSameCityBean();
    moment.setSameCityModuleId(11);
    moment.setTitle(text);
    moment.setType(Utils.PUBLISH_TEXT);
    moment.setAdministrativeRegionId(Utils.getSelectRegionId());
    // Sent as a text moment in module 11 for the selected region; blockingFirst waits for the
    // response, which is not checked.
    RetrofitService.getInstance().createShowApi().addSameCity(moment).blockingFirst();
  }

  /** The shown row of the recommended townsman with this nickname, or null. */
  private static View townsman(Activity main, String nickname) {
    // Looks only among laid-out children, so a townsman scrolled out of view yields null.
    RecyclerView rv = circle(main).findViewById(R.id.message_fellow);
    for (int i = 0; i < rv.getChildCount(); i++)
      if (nickname.contentEquals(((TextView) rv.getChildAt(i).findViewById(R.id.friend_name)).getText())) return rv.getChildAt(i);
    return null;
  }

  /** Whether the townsman's row offers to follow them (the app hides the button for users followed). */
  private static boolean offersFollow(Activity main, String nickname) {
    return townsman(main, nickname).findViewById(R.id.add).getVisibility() == View.VISIBLE;
  }

  /**
   * Writes the relation straight into the Store; computeIfAbsent creates the follower's set on
   * first use, and the set absorbs repeated follows.
   */
  private static void follow(int who, int whom) throws IOException {
    Store st = RunApp.server().store;
    synchronized (st) {
      st.follows.computeIfAbsent(who, k -> new HashSet<>()).add(whom);
    }
  }

  @Test
  public void townsmenSeeMomentsFollowersPageThemAndRecommendationsCarryFollowFlags() throws Exception {
    RunApp.signIn("13800200102", "圈友乙");
    int author = Utils.getUserId();
    List<String> followed = new ArrayList<>();
    // Eleven moments by 乙; each is put at the front, so afterwards the list runs from 乙的动态11 down
    // to 乙的动态1.
    for (int i = 1; i <= 11; i++) {
      publish("乙的动态" + i);
      followed.add(0, "圈友乙: 乙的动态" + i);
    }
    Store st = RunApp.server().store;
    int friend;
    synchronized (st) {
      // The friend is made only in the Store, by logging in with a code the Store itself sent, and
      // userOf turns the returned token into an id.
      friend = st.userOf(st.login("13800200104", st.sendCode("13800200104")));
    }
    Activity main = RunApp.signIn("13800200103", "圈友丙");
    int reader = Utils.getUserId();
    publish("丙的动态");
    // A friend the two have in common: each follows them and is followed back.
    for (int[] f : new int[][]{{friend, author}, {author, friend}, {friend, reader}, {reader, friend}}) follow(f[0], f[1]);
    openMoments(main);
    // The 首页 page holds ten rows: 丙's new moment first, then 乙's nine newest, 乙的动态11 to 乙的动态3.
    List<String> townsmen = new ArrayList<>(followed.subList(0, 9));
    townsmen.add(0, "圈友丙: 丙的动态");
    awaitFeed(main, townsmen);
    assertTrue(RunApp.waitFor(() -> townsman(main, "圈友乙") != null, STEP));
    assertEquals("1个共同好友", ((TextView) townsman(main, "圈友乙").findViewById(R.id.friend_common_num)).getText().toString());
    assertTrue(offersFollow(main, "圈友乙"));

    // Once 丙 follows 乙, the 关注 feed's first page is 乙's ten newest; scrolling to the last row
    // loads the next, bringing all eleven, with 丙's own moment absent.
    follow(reader, author);
    circle(main).findViewById(R.id.txt_home_select_follow).performClick();
    awaitFeed(main, followed.subList(0, 10));
    assertEquals(10, feed(main).size());
    RecyclerView rv = circle(main).findViewById(R.id.rlv_friend_circle);
    rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
    awaitFeed(main, followed);
    assertEquals(followed, feed(main));

    // Back on 首页, ll_update refreshes the recommendations, and 乙's row then hides its follow
    // button.
    circle(main).findViewById(R.id.txt_home_select_circle).performClick();
    circle(main).findViewById(R.id.ll_update).performClick();
    RunApp.waitFor(() -> !offersFollow(main, "圈友乙"), STEP);
    assertFalse(offersFollow(main, "圈友乙"));
  }

  @Test
  public void momentWithTextAndPhotoIsUploadedAndPublished() throws Exception {
    Activity main = RunApp.signIn("13800200101", "圈友甲");
    File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "moment200101.png");
    photo.getParentFile().mkdirs();
    // A black 24×16 PNG is written on the JVM side into the public Pictures directory for the
    // picker to list.
    ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", photo);
    openMoments(main);
    ((FloatingActionsMenu) circle(main).findViewById(R.id.actions_menu_publish)).getAddButton().performClick();
    circle(main).findViewById(R.id.action_publish_txt).performClick();
    Activity post = RunApp.next(main);
    assertEquals(NewPostActivity.class, post.getClass());
    ((TextView) post.findViewById(R.id.post_content_ed)).setText("东城老乡聚会照片");
    RecyclerView images = post.findViewById(R.id.post_image_list);
    // Before any pick the image list holds one item, the add tile, which opens the picker.
    RunApp.waitFor(() -> images.getChildCount() == 1, STEP);
    images.getChildAt(0).findViewById(R.id.item_post_img).performClick();

    Activity picker = RunApp.next(post);
    GridView grid = findGrid(picker.getWindow().getDecorView());
    // Selects the grid item whose adapter value is the written file; no cell view is passed, only
    // its position.
    for (int i = 0; i < grid.getCount(); i++) if (photo.equals(grid.getAdapter().getItem(i))) grid.performItemClick(null, i, i);
    RunApp.clickText(picker.getWindow().getDecorView(), "使用 (1/9)");
    // Robolectric does not pass the picker's result back by itself, so its result intent is handed
    // to the post screen with RESULT_OK.
    shadowOf(post).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    // Two items: the chosen photo plus the add tile.
    assertTrue(RunApp.waitFor(() -> images.getAdapter().getItemCount() == 2, STEP));
    post.findViewById(R.id.iv_basetoolbar_right).performClick();
    assertTrue(RunApp.waitFor(post::isFinishing, STEP));

    Store st = RunApp.server().store;
    Map<String, Object> moment = null;
    synchronized (st) {
      // Keeps the last post with this title.
      for (Map<String, Object> p : st.posts) if ("东城老乡聚会照片".equals(p.get("title"))) moment = p;
    }
    // Numbers are compared through Number.longValue, so the check holds whichever numeric type the
    // Store keeps.
    assertEquals(11L, ((Number) moment.get("sameCityModuleId")).longValue());
    assertEquals(0L, ((Number) moment.get("type")).longValue());
    assertEquals(Utils.getUserId(), moment.get("userId"));
    assertEquals(Utils.getSelectRegionId(), moment.get("administrativeRegionId"));
    String url = (String) moment.get("url");
    // The uploaded object, keyed by the URL's last path segment in the bucket, must hold exactly
    // the file's bytes.
    assertArrayEquals(Files.readAllBytes(photo.toPath()),
        st.object("/" + AliOssManager.BUCKET_NAME + "/" + url.substring(url.lastIndexOf('/') + 1)));
    // The author's own 首页 reloads with it (the author is a townsman of their own county).
    RunApp.waitFor(() -> !feed(main).isEmpty() && feed(main).get(0).equals("圈友甲: 东城老乡聚会照片"), STEP);
    assertEquals("圈友甲: 东城老乡聚会照片", feed(main).get(0));
  }

  /** A moment without text (module 11 allows it), then one with text: after 首页 reloads, the row that showed
   *  the first one shows the second one's text. */
  @Test
  public void aRowThatShowedAMomentWithoutTextShowsTheTextOfTheNextOne() throws Exception {
    Activity main = RunApp.signIn("13800200105", "圈友丁");
    // An empty title gives the feed string "圈友丁: ", and the row's text view is hidden.
    publish("");
    openMoments(main);
    awaitFeed(main, List.of("圈友丁: "));
    RecyclerView rv = circle(main).findViewById(R.id.rlv_friend_circle);
    assertFalse(rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.moment_content).isShown());

    publish("丁的有字动态");
    circle(main).findViewById(R.id.txt_home_select_circle).performClick();
    // After the reload the newest moment is at position 0, so the view that showed the empty
    // moment must now show the text and be visible again.
    awaitFeed(main, List.of("圈友丁: 丁的有字动态", "圈友丁: "));
    TextView content = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.moment_content);
    assertEquals("丁的有字动态", content.getText().toString());
    assertTrue(content.isShown());
  }

  /**
   * Depth-first search for the first GridView in the tree; null when there is none.
   */
  private static GridView findGrid(View v) {
    if (v instanceof GridView) return (GridView) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      GridView g = findGrid(((ViewGroup) v).getChildAt(i));
      if (g != null) return g;
    }
    return null;
  }
}
