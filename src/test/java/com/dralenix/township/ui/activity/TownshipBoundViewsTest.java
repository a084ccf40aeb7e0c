package com.dralenix.township.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.ui.adapter.TownShipCommunityInfomationAdapter;
import com.dralenix.township.http.bean.SearchUser;
import com.dralenix.township.http.bean.UserFriendPinyin;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.http.response.ZanDetailReponse;
import com.dralenix.township.ui.adapter.AreaItemAdapter;
import com.dralenix.township.ui.adapter.BaseRVListAdapter;
import com.dralenix.township.ui.adapter.DZImageAdapter;
import com.dralenix.township.ui.adapter.GroupMembersAdapter;
import com.dralenix.township.ui.adapter.SearchUserAdapter;
import com.dralenix.township.ui.adapter.ShowGridAdapter2;
import com.dralenix.township.ui.adapter.StaggeredAdaper;
import com.dralenix.township.ui.adapter.UserFocuseRecomAdapter;
import com.dralenix.township.ui.adapter.UserFriendsAdapter;
import com.dralenix.township.ui.adapter.UserPageShowGridAdapter;
import com.dralenix.township.ui.dialog.GroupDetailMenuDialog;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.viewHolder.CityViewHolder;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The township screens, dialogs and rows that inflate their layouts and bind them with ButterKnife:
 *  each opens as Android hosts it, shows what it is given and hands its taps to the code. */
@RunWith(RobolectricTestRunner.class)
public class TownshipBoundViewsTest {
  @BeforeClass
  public static void server() throws IOException {
    RunApp.server();
  }

  /** The screens open in an app past its start, where the launcher's permissions were granted. */
  @Before
  public void permissionsGranted() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
  }

  /** A tap, then the main looper runs: ButterKnife takes the next tap only once it has. */
  private static void click(View v) {
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void bindPhoneScreenBindsItsFieldsAndTaps() {
    BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, new Intent()).setup().get();
    assertEquals("绑定手机号", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
    EditText phone = a.findViewById(R.id.bind_phone_phone_et);
    phone.setText("13800170017");
    assertTrue(a.findViewById(R.id.bind_phone_code_get).isEnabled());
    assertEquals(View.VISIBLE, a.findViewById(R.id.bind_phone_clear).getVisibility());
    click(a.findViewById(R.id.bind_phone_clear));
    assertEquals("", phone.getText().toString());
  }

  @Test
  public void groupQrCodeScreenShowsTheGroupAndItsCode() {
    Intent intent = new Intent().putExtra("groupId", 170017L).putExtra("groupDetailName", "群170017")
        .putExtra("area", "河南省  郑州市");
    GroupQRCodeActivity a = Robolectric.buildActivity(GroupQRCodeActivity.class, intent).setup().get();
    assertEquals("群170017", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
    assertEquals("河南省  郑州市", ((TextView) a.findViewById(R.id.group_qr_area)).getText().toString());
    assertNotNull(((ImageView) a.findViewById(R.id.img_qr_code)).getDrawable());

    // the member's menu of the group page: its one button leaves the group
    boolean[] left = {false};
    GroupDetailMenuDialog menu = new GroupDetailMenuDialog();
    menu.setiMenuDialogListen(() -> left[0] = true);
    menu.show(a.getSupportFragmentManager(), "GroupDetailMenuDialog");
    shadowOf(Looper.getMainLooper()).idle();
    click(menu.getDialog().findViewById(R.id.dialog_menu_exit_group_btn));
    assertTrue(left[0]);
    assertFalse(menu.isAdded());
  }

  @Test
  public void inviteScreenAsksForAFriendBeforeInviting() throws Exception {
    RunApp.startToMain(); // the launcher sets up the township user the screen reads
    UserFriendActivity a = Robolectric.buildActivity(UserFriendActivity.class, new Intent()).setup().get();
    RunApp.settle();
    assertEquals("确定", ((TextView) a.findViewById(R.id.toolbar_right_tv)).getText().toString());
    assertNotNull(((RecyclerView) a.findViewById(R.id.user_friends_rv)).getLayoutManager());
    click(a.findViewById(R.id.ll_more));
    assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void confirmDialogReportsItsButtonsAndCloses() {
    GroupQRCodeActivity host = Robolectric.buildActivity(GroupQRCodeActivity.class, new Intent()).setup().get();
    String[] pressed = {null};
    MessageButtonDialog.MyDialogOnClick onClick = new MessageButtonDialog.MyDialogOnClick() {
      @Override
      public void btnOk(Dialog dialog) {
        pressed[0] = "ok";
      }

      @Override
      public void btnNo(Dialog dialog) {
        pressed[0] = "no";
      }
    };
    MessageButtonDialog dialog = new MessageButtonDialog(host, "温馨提示", "确定删除视频", false, onClick);
    dialog.setBtn_ok_tx("清除");
    dialog.show();
    assertEquals("确定删除视频", ((TextView) dialog.findViewById(R.id.mydialog_message)).getText().toString());
    assertEquals("清除", ((TextView) dialog.findViewById(R.id.mydialog_ok)).getText().toString());
    click(dialog.findViewById(R.id.mydialog_no));
    assertEquals("no", pressed[0]);
    assertFalse(dialog.isShowing());

    MessageButtonDialog onlyOk = new MessageButtonDialog(host, "温馨提示", "知道了", true, onClick);
    onlyOk.show();
    assertEquals(View.GONE, onlyOk.findViewById(R.id.mydialog_no).getVisibility());
    click(onlyOk.findViewById(R.id.mydialog_ok));
    assertEquals("ok", pressed[0]);
  }

  @Test
  public void groupMemberListShowsItsEmptyRowThenTitlesAndMembers() {
    GroupQRCodeActivity host = Robolectric.buildActivity(GroupQRCodeActivity.class, new Intent()).setup().get();
    RecyclerView list = new RecyclerView(host);
    list.setLayoutManager(new LinearLayoutManager(host));
    host.setContentView(list);
    List<GroupMembersResponse.GroupMember> members = new ArrayList<>();
    GroupMembersAdapter adapter = new GroupMembersAdapter(members, null);
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("暂无成员", ((TextView) list.getChildAt(0).findViewById(R.id.item_empty_tv)).getText().toString());

    GroupMembersResponse.GroupMember title = new GroupMembersResponse.GroupMember();
    title.setNickName("群主");
    GroupMembersResponse.GroupMember owner = new GroupMembersResponse.GroupMember();
    owner.setUserId(170017L);
    owner.setNickName("老乡170017");
    owner.setUserHeadImage("head.png");
    members.add(title);
    members.add(owner);
    adapter.setDatas(members);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("群主", ((TextView) list.getChildAt(0)).getText().toString());
    assertEquals("老乡170017", ((TextView) list.getChildAt(1).findViewById(R.id.item_group_member_user_name)).getText().toString());
  }

  /** A list on a screen of its own, as the township screens show their rows. */
  private static RecyclerView listOnScreen() {
    GroupQRCodeActivity host = Robolectric.buildActivity(GroupQRCodeActivity.class, new Intent()).setup().get();
    RecyclerView list = new RecyclerView(host);
    list.setLayoutManager(new LinearLayoutManager(host));
    host.setContentView(list);
    return list;
  }

  /** As the remove-members screen shows them, with check boxes: a member checked for the batch delete stays
   *  checked when the list is set again, as clearing the search does. */
  @Test
  public void groupMemberCheckedForRemovalStaysCheckedWhenTheListIsSetAgain() {
    RecyclerView list = listOnScreen();
    GroupMembersResponse.GroupMember member = new GroupMembersResponse.GroupMember();
    member.setUserId(170019L);
    member.setNickName("老乡170019");
    member.setUserHeadImage("head.png");
    List<GroupMembersResponse.GroupMember> members = new ArrayList<>(List.of(member));
    GroupMembersAdapter adapter = new GroupMembersAdapter(members, null);
    adapter.setShowCheckBox(true);
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    click(list.getChildAt(0).findViewById(R.id.item_group_member_check_box));
    adapter.setDatas(members);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.item_group_member_check_box)).isChecked());
  }

  /** As the invite-friends screens show friends, with check boxes: a tap on a friend's picture reports that
   *  friend. The rows drop taps closer than 500 ms to another tap of the app as double taps, so the tap is
   *  kept that far from the taps of the tests before and after it. */
  @Test
  public void friendPictureTapInCheckModeReportsTheFriend() throws InterruptedException {
    RecyclerView list = listOnScreen();
    UserFriendPinyin friend = new UserFriendPinyin(30, 1, "head.png", 170020L, "老乡170020");
    UserFriendPinyin[] shown = {null};
    UserFriendsAdapter adapter = new UserFriendsAdapter(list.getContext(), R.layout.item_user_home_page_friends,
        new ArrayList<>(List.of(friend)), new UserFriendsAdapter.UserFriendItemListen() {
          @Override public void deleteFriendClick(UserFriendPinyin pinyin, int postion) {}
          @Override public void friendClick(UserFriendPinyin userFriends) {}
          @Override public void friendCheck(boolean isChecked, UserFriendPinyin pinyin, int postion) {}
          @Override public void friendImageClick(UserFriendPinyin pinyin) { shown[0] = pinyin; }
        });
    adapter.setShowCheckBox(true);
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(600);
    click(list.getChildAt(0).findViewById(R.id.item_user_home_page_friend_image));
    Thread.sleep(600);
    assertEquals(friend, shown[0]);
  }

  /** As the invite-friends screens show friends with check boxes, a group's members with a disabled one: a row
   *  that showed a member, reused for a friend who isn't one, shows the box it was made with again. */
  @Test
  public void friendRowReusedAfterAGroupMemberShowsItsOwnCheckBox() {
    RecyclerView list = listOnScreen();
    UserFriendsAdapter adapter = new UserFriendsAdapter(list.getContext(), R.layout.item_user_home_page_friends,
        new ArrayList<>(List.of(new UserFriendPinyin(30, 1, "head.png", 170024L, "老乡170024"),
            new UserFriendPinyin(30, 1, "head.png", 170025L, "老乡170025"))), null);
    adapter.setShowCheckBox(true);
    adapter.setGroupMembersId(new ArrayList<>(List.of(170024L)));
    CityViewHolder row = adapter.onCreateViewHolder(list, 0);
    CheckBox box = row.getView(R.id.item_user_friend_check_box);
    Drawable made = box.getButtonDrawable();
    adapter.onBindViewHolder(row, 0);
    assertFalse(box.isEnabled());
    adapter.onBindViewHolder(row, 1);
    assertTrue(box.isEnabled());
    assertSame(made, box.getButtonDrawable());
  }

  /** A community feed of one text post: the post's row, then the load-more footer. */
  @Test
  public void communityFeedShowsItsOnlyPostAboveTheFooter() {
    RecyclerView list = listOnScreen();
    RecommendVideoBean.Data post = new RecommendVideoBean.Data();
    post.setTitle("村口的桥修好了");
    post.setType("2");
    list.setAdapter(new TownShipCommunityInfomationAdapter(new ArrayList<>(List.of(post)), list.getContext()));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("村口的桥修好了", ((TextView) list.getChildAt(0).findViewById(R.id.dynamic_title)).getText().toString());
    assertEquals(2, list.getChildCount());
  }

  /** A tap on a community post's author name opens that author's home page, though the row below it was bound
   *  later. */
  @Test
  public void communityPostAuthorNameOpensTheirHomePage() {
    RecyclerView list = listOnScreen();
    RecommendVideoBean.Data post = new RecommendVideoBean.Data();
    post.setUserId(170023);
    post.setType("2");
    RecommendVideoBean.Data below = new RecommendVideoBean.Data();
    below.setUserId(170024);
    below.setType("2");
    list.setAdapter(new TownShipCommunityInfomationAdapter(new ArrayList<>(List.of(post, below)), list.getContext()));
    shadowOf(Looper.getMainLooper()).idle();
    click(list.getChildAt(0).findViewById(R.id.dynamic_user_name));
    Intent opened = shadowOf((Activity) list.getContext()).getNextStartedActivity();
    assertEquals(UserHomePageActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(170023, opened.getIntExtra("userId", 0));
  }

  /** A followed author's post hides the follow button; when setData puts an unfollowed author's post in that
   *  row, the button shows again. */
  @Test
  public void communityRowShowsFollowForAnUnfollowedAuthorAfterSetData() {
    RecyclerView list = listOnScreen();
    RecommendVideoBean.Data followed = new RecommendVideoBean.Data();
    followed.setType("2");
    TownShipCommunityInfomationAdapter adapter =
        new TownShipCommunityInfomationAdapter(new ArrayList<>(List.of(followed)), list.getContext());
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.dynamic_focus).getVisibility());
    RecommendVideoBean.Data unfollowed = new RecommendVideoBean.Data();
    unfollowed.setType("2");
    unfollowed.setUserId(170025);
    unfollowed.setAttentionFlag(1);
    adapter.setData(new RecommendVideoBean(new ArrayList<>(List.of(unfollowed)), 0, ""));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.dynamic_focus).getVisibility());
  }

  /** A signed-in user likes a community post: its heart and count take the like, and a second tap takes it
   *  back. */
  @Test
  public void communityPostLikeShowsAndASecondTapTakesItBack() throws Exception {
    RunApp.signIn("13800174084", "老乡174084");
    RecyclerView list = listOnScreen();
    RecommendVideoBean.Data post = new RecommendVideoBean.Data();
    post.setDynamicId(174084);
    post.setType("2");
    post.setLikeFlag(1);
    post.setLikeNum(3);
    list.setAdapter(new TownShipCommunityInfomationAdapter(new ArrayList<>(List.of(post)), list.getContext()));
    shadowOf(Looper.getMainLooper()).idle();
    click(list.getChildAt(0).findViewById(R.id.liked));
    RunApp.settle();
    assertTrue(list.getChildAt(0).findViewById(R.id.liked).isSelected());
    assertEquals("评论0 点赞4", ((TextView) list.getChildAt(0).findViewById(R.id.dynamic_other_comment_num)).getText().toString());
    click(list.getChildAt(0).findViewById(R.id.liked));
    RunApp.settle();
    assertFalse(list.getChildAt(0).findViewById(R.id.liked).isSelected());
    assertEquals("评论0 点赞3", ((TextView) list.getChildAt(0).findViewById(R.id.dynamic_other_comment_num)).getText().toString());
  }

  /** As the followed-posts tab shows recommended accounts when it has no posts: a header slot, then the
   *  accounts. */
  @Test
  public void recommendedAccountsShowUnderTheirHeaderSlot() {
    RecyclerView list = listOnScreen();
    UserFocuseReponse account = new UserFocuseReponse();
    account.setUserNickName("老乡170021");
    list.setAdapter(new UserFocuseRecomAdapter(new ArrayList<>(List.of(account)), null));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("老乡170021", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
  }

  /** As the profile editor's nickname row opens it, with the nickname: 保存 closes the screen. */
  @Test
  public void editNameSaveClosesTheScreen() {
    EditNameActivity a = Robolectric.buildActivity(EditNameActivity.class, new Intent().putExtra("NICKNAME", "老乡170022"))
        .setup().get();
    click(a.findViewById(R.id.edit_but));
    assertTrue(a.isFinishing());
  }

  /** The post grids (the town's area posts, the liked posts of the user pages, the two-column feed) each show
   *  a post's author and text in its row. */
  @Test
  public void postGridsShowThePostInItsRow() {
    PostsResponse post = new PostsResponse();
    post.setUserNickName("老乡170022");
    post.setPostContent("村口的桥修好了");
    for (RecyclerView.Adapter<?> adapter : List.of(new AreaItemAdapter(new ArrayList<>(List.of(post)), null),
        new ShowGridAdapter2(new ArrayList<>(List.of(post)), null), new UserPageShowGridAdapter(new ArrayList<>(List.of(post)), null),
        new StaggeredAdaper(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(post)), null))) {
      RecyclerView list = listOnScreen();
      list.setAdapter(adapter);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("老乡170022", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
      assertEquals("村口的桥修好了", ((TextView) list.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
    }
  }

  /** A user found by the search shows the icon of the user's sex. */
  @Test
  public void searchedUserShowsTheSexIcon() {
    RecyclerView list = listOnScreen();
    SearchUser user = new SearchUser();
    user.setNickName("老乡170023");
    user.setSex(1);
    list.setAdapter(new SearchUserAdapter(list.getContext(), new ArrayList<>(List.of(user))));
    shadowOf(Looper.getMainLooper()).idle();
    ImageView sex = list.getChildAt(0).findViewById(R.id.search_user_sex);
    assertEquals(R.mipmap.icon_sex_man, shadowOf(sex.getDrawable()).getCreatedFromResId());
  }

  /** A post's likers in their grid of heads: heads put in front move the shown ones along, so the "more" mark
   *  keeps its picture in its new place, and a tap on a moved head reports where it is now. */
  @Test
  public void likerHeadsPutInFrontMoveTheShownOnesAlong() throws InterruptedException {
    RecyclerView list = listOnScreen();
    list.setLayoutManager(new GridLayoutManager(list.getContext(), 5));
    ZanDetailReponse more = new ZanDetailReponse();
    more.setId(111111111);
    ZanDetailReponse liker = new ZanDetailReponse();
    liker.setId(170024);
    liker.setHeadPortrait("head.png");
    ZanDetailReponse up = new ZanDetailReponse();
    up.setId(222222222);
    int[] tapped = {-1};
    DZImageAdapter adapter = new DZImageAdapter(list.getContext(), new ArrayList<>(List.of(more, liker)), (v, position) -> tapped[0] = position);
    list.setAdapter(adapter);
    RunApp.settle();
    adapter.add(new ArrayList<>(List.of(up)), 0);
    RunApp.settle();
    assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.circle_head_img)).getDrawable());
    click(list.getChildAt(2).findViewById(R.id.circle_head_img));
    assertEquals(2, tapped[0]);
  }

  /** A post of two pictures, as the server lists a post's files. */
  private static PostsResponse postOfTwoPictures() {
    List<PostsResponse.FileManages.FileInfo> pictures = new ArrayList<>();
    for (String name : List.of("a.jpg", "b.jpg")) {
      PostsResponse.FileManages.FileInfo picture = new PostsResponse.FileManages.FileInfo();
      picture.setFileName(name);
      picture.setFileStyle(2);
      picture.setFileWidth(800);
      picture.setFileHeight(1200);
      pictures.add(picture);
    }
    PostsResponse.FileManages files = new PostsResponse.FileManages();
    files.setFilePath("post/170025");
    files.setFileType(1);
    files.setFile_map(Map.of("2", pictures));
    PostsResponse post = new PostsResponse();
    post.setFileManageList(List.of(files));
    return post;
  }

  /** A post of several pictures shows its first picture, marked as one of several, in the post grids. */
  @Test
  public void postGridsShowAPostOfSeveralPictures() {
    PostsResponse post = postOfTwoPictures();
    for (RecyclerView.Adapter<?> adapter : List.of(new AreaItemAdapter(new ArrayList<>(List.of(post)), null),
        new UserPageShowGridAdapter(new ArrayList<>(List.of(post)), null),
        new StaggeredAdaper(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(post)), null))) {
      RecyclerView list = listOnScreen();
      list.setAdapter(adapter);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.circle_post_one_image_lay).getVisibility());
    }
  }

  /** A post without pictures shows none in a row that showed a post of pictures before, as when the grid is
   *  set again. */
  @Test
  public void postGridsShowNoPictureForATextPostInARowThatHadOne() {
    PostsResponse text = new PostsResponse();
    text.setPostContent("村口的桥修好了");
    for (BaseRVListAdapter adapter : List.of(new AreaItemAdapter(new ArrayList<>(List.of(postOfTwoPictures())), null),
        new UserPageShowGridAdapter(new ArrayList<>(List.of(postOfTwoPictures())), null),
        new StaggeredAdaper(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(postOfTwoPictures())), null))) {
      RecyclerView list = listOnScreen();
      list.setAdapter(adapter);
      shadowOf(Looper.getMainLooper()).idle();
      adapter.setDatas(new ArrayList<>(List.of(text)));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.circle_post_one_image_lay).getVisibility());
    }
  }

  /** The two-column feed with a header: the header first, then the posts from the first. */
  @Test
  public void postFeedShowsItsHeaderAboveThePosts() {
    RecyclerView list = listOnScreen();
    PostsResponse post = new PostsResponse();
    post.setUserNickName("老乡170026");
    StaggeredAdaper adapter = new StaggeredAdaper(list.getContext(), new ArrayList<>(List.of(post)), null);
    TextView header = new TextView(list.getContext());
    adapter.addHeadView(header);
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(header, list.getChildAt(0));
    assertEquals("老乡170026", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
  }

  /** The two-column feed whose header is taken away shows its posts from the top, the header row gone. */
  @Test
  public void postFeedWithItsHeaderRemovedShowsThePostsFromTheTop() {
    RecyclerView list = listOnScreen();
    PostsResponse post = new PostsResponse();
    post.setUserNickName("老乡170026");
    StaggeredAdaper adapter = new StaggeredAdaper(list.getContext(), new ArrayList<>(List.of(post)), null);
    adapter.addHeadView(new TextView(list.getContext()));
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    adapter.removeHeadView();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, adapter.getItemCount()); // the post and the bottom row
    assertEquals("老乡170026", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
  }

  /** In the two-column feed a tap on a post's row opens the post at its place in the posts, below the header, a
   *  tap on its author's head the author. */
  @Test
  public void postFeedRowTapOpensThePostAndHeadTapItsAuthor() {
    RecyclerView list = listOnScreen();
    PostsResponse post = new PostsResponse();
    post.setUserNickName("老乡170026");
    List<String> taps = new ArrayList<>();
    StaggeredAdaper adapter = new StaggeredAdaper(list.getContext(), new ArrayList<>(List.of(post)), new StaggeredAdaper.ItemCliclListener() {
      @Override public void onLoadHeadder() { }
      @Override public void onItemClick(PostsResponse p, int position) { taps.add("post " + (p == post) + " " + position); }
      @Override public void itemImageClick(int position, List<String> urls, List<String> previews, PostsResponse p) { }
      @Override public void itemUserImageClick(PostsResponse p) { taps.add("author " + (p == post)); }
      @Override public void onLikeClick(PostsResponse p, int position) { }
    });
    adapter.addHeadView(new TextView(list.getContext()));
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    click(list.getChildAt(1));
    click(list.getChildAt(1).findViewById(R.id.circle_head_img));
    assertEquals(List.of("post true 0", "author true"), taps);
  }

  /** The likers' heads replaced by none leave the grid empty. */
  @Test
  public void likerHeadsReplacedByNoneLeaveTheGridEmpty() {
    RecyclerView list = listOnScreen();
    ZanDetailReponse liker = new ZanDetailReponse();
    liker.setId(170027);
    DZImageAdapter adapter = new DZImageAdapter(list.getContext(), new ArrayList<>(List.of(liker)), null);
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    adapter.replace(new ArrayList<>());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, list.getChildCount());
  }

  /** A liker added to the grid's own list of heads, set again, shows beside the first. */
  @Test
  public void likerHeadsSetAgainWithOneMoreShowBoth() {
    RecyclerView list = listOnScreen();
    ZanDetailReponse first = new ZanDetailReponse();
    first.setId(170028);
    List<ZanDetailReponse> likers = new ArrayList<>(List.of(first));
    DZImageAdapter adapter = new DZImageAdapter(list.getContext(), likers, null);
    list.setAdapter(adapter);
    shadowOf(Looper.getMainLooper()).idle();
    ZanDetailReponse second = new ZanDetailReponse();
    second.setId(170029);
    likers.add(second);
    adapter.setDatas(likers);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, list.getChildCount());
  }

  /** A post of one picture shows that picture, as the server serves it, as its cover in the two-column feed. */
  @Test
  public void postFeedShowsTheOnePictureOfAPostAsItsCover() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(new BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB), "png", png);
    RunApp.server().store.putObject("/post/170025/a.jpg", png.toByteArray());
    MyApplication.appFileServerPath = RunApp.server().url() + "/";
    PostsResponse post = postOfTwoPictures();
    post.getFileManageList().get(0).getFile_map().get("2").remove(1);
    RecyclerView list = listOnScreen();
    list.setAdapter(new StaggeredAdaper(list.getContext(), new ArrayList<>(List.of(post)), null));
    shadowOf(Looper.getMainLooper()).idle();
    ImageView cover = (ImageView) list.getChildAt(0).findViewById(R.id.tag_id4);
    assertTrue(RunApp.waitFor(() -> cover.getDrawable() != null, Duration.ofSeconds(30)));
    assertEquals(-1, shadowOf(cover.getDrawable()).getCreatedFromResId());
  }
}
