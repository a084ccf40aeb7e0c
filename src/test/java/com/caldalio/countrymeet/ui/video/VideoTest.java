/*
 * Exercises the video tab's feeds and 我的视频 against the local server. publish records a clip
 * through the RecordActivityTest helpers and NewPostActivity, while post adds a moment straight
 * through the API; both find the stored post by its title and return the id the store gave it. The
 * tests then sign in, open feeds with videoTab and firstRow, act on a row, and check the store's
 * watched, likes, follows and comments while holding its lock. firstRow needs the fragment that
 * videoTab returns, and videoTab also sets the length the player reports for any clip.
 */
package com.caldalio.countrymeet.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.video.adapter.ExpandableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.ui.activity.RecordActivityTest;
import com.dralenix.township.ui.viewHolder.BaseViewHolder;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 30 and 31: the video tab's feeds (推荐, 同城, 关注) of the videos published through the app, and 我的视频. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
  /**
   * One timeout shared by every wait in the file; waits whose result is not asserted are followed
   * by a check of the store.
   */
  private static final Duration STEP = Duration.ofSeconds(30);

  @BeforeClass
  public static void server() throws IOException {
    // Called only so the server exists before any test's app is built.
    RunApp.server();
  }

  @Test
  public void aPublishedVideoIsWatchedLikedCommentedAndItsAuthorFollowed() throws Exception {
    Activity main = RunApp.signIn("13800300001", "拍河的人");
    // The signed-in user's id as a number, the form in which the store's follows and watched maps
    // key users.
    int author = Integer.parseInt(Utils.getEasemodId());
    // Five video moments plus the published one make six videos, more than five, so the feed's
    // page asks for the draw ad that the check below expects.
    for (int i = 1; i <= 5; i++) post("河边" + i, Utils.PUBLISH_VIDEO, Utils.getSelectRegionId());
    int video = publish(main, "家乡的小河");
    // Signing in again switches to a second user, who watches, likes, follows and comments on the
    // first user's video.
    main = RunApp.signIn("13800300002", "刷视频的人");
    int viewer = Integer.parseInt(Utils.getEasemodId());
    Store store = RunApp.server().store;

    // Clearing the toasts ensures that the "no ad" text comes from this feed's request.
    ShadowToast.reset();
    Fragment tab = videoTab(main);
    View row = firstRow(tab, 0, "家乡的小河");
    assertTrue(RunApp.waitFor(() -> watched(store, viewer).contains(video), STEP));
    // A page of more than 5 asks for a draw ad; none is filled, so no ad row joins the feed.
    assertTrue(RunApp.waitFor(() -> "no ad".equals(ShadowToast.getTextOfLatestToast()), STEP));
    RecyclerView feed = (RecyclerView) row.getParent();
    // No row of item type 3, the type this check looks for, has joined the feed's data.
    assertTrue(((BaseQuickAdapter<RecommendVideoBean.Data, ?>) feed.getAdapter()).getData().stream().noneMatch(v -> v.getItemType() == 3));

    row.findViewById(R.id.txt_like).performClick();
    // This wait's result is not asserted; the check of the store after it is what fails the test.
    RunApp.waitFor(() -> "1".contentEquals(((TextView) row.findViewById(R.id.txt_like)).getText()), STEP);
    synchronized (store) {
      assertTrue(store.likes.get("3:" + video).contains(viewer));
    }
    row.findViewById(R.id.home_item_comment_attention).performClick();
    // The follow button hides once the follow has gone through, and the store is checked after
    // that.
    RunApp.waitFor(() -> row.findViewById(R.id.home_item_comment_attention).getVisibility() == View.INVISIBLE, STEP);
    synchronized (store) {
      assertTrue(store.follows.get(viewer).contains(author));
    }

    row.findViewById(R.id.txt_talk).performClick();
    RunApp.settle();
    Dialog sheet = ShadowDialog.getLatestDialog();
    sheet.findViewById(R.id.post_detail_replay_post).performClick();
    // The comment sheet opens an input dialog of its own, which is now the latest dialog.
    Dialog input = ShadowDialog.getLatestDialog();
    ((TextView) input.findViewById(R.id.edit_comment)).setText("水真清");
    input.findViewById(R.id.send).performClick();
    RunApp.waitFor(() -> "1".contentEquals(((TextView) row.findViewById(R.id.txt_talk)).getText()), STEP);
    synchronized (store) {
      assertTrue(store.comments.stream().anyMatch(c -> c.get("targetId").equals(video) && "水真清".equals(c.get("content"))));
    }
    // The sheet is closed before switching feeds.
    sheet.dismiss();

    // The viewer now follows the author, so the video heads 关注, and it also heads 同城 because every
    // post used the selected region.
    firstRow(tab, 2, "家乡的小河");
    firstRow(tab, 1, "家乡的小河");
  }

  @Test
  public void myVideosListTheUsersVideosAPageAtATimeAndARowOpensTheVideo() throws Exception {
    Activity main = RunApp.signIn("13800300003", "拍十一条的人");
    int first = publish(main, "头一条视频");
    List<Integer> mine = new ArrayList<>(List.of(first));
    // Each later video is put at the front, so mine ends up newest first, eleven ids, with first
    // last.
    for (int i = 2; i <= 11; i++) mine.add(0, post("第" + i + "条视频", Utils.PUBLISH_VIDEO, Utils.getSelectRegionId()));
    // An image moment, which must not appear among the user's videos.
    post("一张照片", Utils.PUBLISH_IMAGE, Utils.getSelectRegionId());

    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(4).performClick();
    RunApp.settle();
    main.findViewById(R.id.re_my_video).performClick();
    Activity screen = RunApp.next(main);
    RecyclerView list = screen.findViewById(R.id.rlv_my_video);
    BaseQuickAdapter<RecommendVideoBean.Data, ?> rows = (BaseQuickAdapter<RecommendVideoBean.Data, ?>) list.getAdapter();
    // The first page holds 10 videos; scrolling to its end loads the eleventh.
    assertTrue(RunApp.waitFor(() -> rows.getData().size() == 10, STEP));
    list.scrollToPosition(rows.getItemCount() - 1);
    assertTrue(RunApp.waitFor(() -> rows.getData().size() == 11, STEP));
    RunApp.settle();
    assertEquals(mine, ids(rows.getData()));

    list.scrollToPosition(10);
    RunApp.settle();
    // Position 10 is the oldest video, first, so the started intent must carry its id.
    list.findViewHolderForAdapterPosition(10).itemView.performClick();
    Intent open = shadowOf(screen).getNextStartedActivity();
    assertEquals(SingleVideoActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(first, open.getIntExtra("id", 0));
  }

  /** The grouped comment list (ExpandableAdapter, which no screen shows yet) of a comment with one reply: the
   *  comment's own row shows the comment, not the reply. */
  @Test
  public void aCommentsRowShowsTheCommentAndNotItsReply() {
    Context context = RuntimeEnvironment.getApplication();
    CommentAndReplyBean.Data.CommentReply reply =
        new CommentAndReplyBean.Data.CommentReply(2, 0L, "", "老乡乙", "说得对", "老乡甲", 1, 0, 2, 0, 0);
    List<CommentAndReplyBean.Data> comments = new ArrayList<>();
    comments.add(new CommentAndReplyBean.Data(1, new ArrayList<>(List.of(reply)), 0L, "河水真清", "", "老乡甲", 1, 0, 0));
    ExpandableAdapter adapter = new ExpandableAdapter(context, comments);
    // Builds a holder of row 0's view type and binds it directly, without any RecyclerView laying
    // it out.
    BaseViewHolder header = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
    adapter.onBindViewHolder(header, 0);
    assertEquals("河水真清", ((TextView) header.get(R.id.home_comment_content)).getText().toString());
  }

  /** 视频 → publish: a clip recorded and published with this title (module 11); returns its id. */
  private static int publish(Activity main, String title) throws Exception {
    Fragment tab = videoTab(main);
    // Cameras are set up before the recorder opens, so its preview can be shown.
    RecordActivityTest.deviceCameras();
    tab.getView().findViewById(R.id.iv_publish).performClick();
    Activity recorder = RunApp.next(main);
    RecordActivityTest.showPreview(recorder.findViewById(R.id.livewidow));
    View record = recorder.findViewById(R.id.record_control);
    RecordActivityTest.tap(record);
    // About three seconds of recording pass between the start tap and the stop tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    RecordActivityTest.tap(record);
    recorder.findViewById(R.id.next).performClick();
    Activity post = RunApp.next(recorder);
    ((TextView) post.findViewById(R.id.post_content_ed)).setText(title);
    post.findViewById(R.id.iv_basetoolbar_right).performClick();
    Store store = RunApp.server().store;
    // A one-element array lets the lambda store the id it finds.
    int[] id = {0};
    RunApp.waitFor(() -> {
      synchronized (store) {
        store.posts.stream().filter(p -> title.equals(p.get("title"))).findFirst()
            .ifPresent(p -> id[0] = ((Number) p.get("sameCityAdvertisingId")).intValue());
      }
      // Zero means the post is not stored yet; if it never appears within STEP, the method returns
      // 0.
      return id[0] != 0;
    }, STEP);
    return id[0];
  }

  /** Taps the bottom bar's 视频 and returns the tab's fragment; the device plays any clip (10 s). */
  private static Fragment videoTab(Activity main) throws Exception {
    // Every media source reports a length of 10000 ms, so any clip in the feed can play.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    ((ViewGroup) main.findViewById(R.id.bbl_mian)).getChildAt(1).performClick();
    RunApp.settle();
    // The bottom bar's second child opens the video tab, and the tab is found among the activity's
    // fragments by its class.
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
      if (f instanceof HomeHotVideoFragment) return f;
    throw new AssertionError("no video tab");
  }

  /** Taps the feed's tab (0 推荐, 1 同城, 2 关注) and returns its first row once it shows the title. */
  private static View firstRow(Fragment tab, int feed, String title) throws Exception {
    // The tab layout's first child holds one view per tab, in feed order.
    ViewGroup tabs = (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.tab_layout)).getChildAt(0);
    tabs.getChildAt(feed).performClick();
    RunApp.settle();
    Fragment page = null;
    for (Fragment f : tab.getChildFragmentManager().getFragments())
      if (f.getArguments().getInt("type") == feed) page = f;
    RecyclerView list = page.getView().findViewById(R.id.rlv_tiktok);
    // The null check keeps the wait going while the first child has no txt_content view.
    assertTrue(RunApp.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.txt_content) != null
        && title.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.txt_content)).getText()), STEP));
    return list.getChildAt(0);
  }

  /** A moment of the signed-in user, posted as NewPostActivity posts it; returns its id. */
  private static int post(String title, int type, String region) throws IOException {
    AddSameCityBean moment = new AddSameCityBean();
    moment.setSameCityModuleId(11);
    moment.setTitle(title);
    moment.setType(type);
    // The file url is built from the title and the type, with .mp4 for a video and .jpg for
    // anything else.
    moment.setUrl("https://media-storage.example/" + title + (type == Utils.PUBLISH_VIDEO ? ".mp4" : ".jpg"));
    moment.setAdministrativeRegionId(region);
    RetrofitService.getInstance().createShowApi().addSameCity(moment).blockingFirst();
    synchronized (RunApp.server().store) {
      // blockingFirst has already returned, so the post is looked up once, and get throws if no
      // stored post has this title.
      return RunApp.server().store.posts.stream().filter(p -> title.equals(p.get("title"))).findFirst()
          .map(p -> ((Number) p.get("sameCityAdvertisingId")).intValue()).get();
    }
  }

  private static List<Integer> ids(List<RecommendVideoBean.Data> videos) {
    List<Integer> out = new ArrayList<>();
    // The ids in list order, so the test can compare them with the order it expects.
    for (RecommendVideoBean.Data v : videos) out.add(v.getSameCityAdvertisingId());
    return out;
  }

  private static Set<Integer> watched(Store store, int user) {
    synchronized (store) {
      // A copy taken under the lock, so the caller can test it later without holding the store.
      return new HashSet<>(store.watched.getOrDefault(user, Collections.emptySet()));
    }
  }
}
