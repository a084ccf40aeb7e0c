/*
 * Checks the same-city list screen against the app's test server. Each test either signs in or
 * starts signed out, then posts listings through the app's own Retrofit API and reaches
 * ListSameCityActivity by tapping the square. It reads back the texts the list renders by walking
 * the view tree. Every tab tap or follow tap is followed by RunApp.settle, so the screen's
 * requests are answered before anything is asserted. The follow test checks both the button text
 * and the server Store's moduleFollows, then reopens the screen so the state must come back from
 * the server.
 */
package com.caldalio.countrymeet.ui.samecity.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.common.AddHouseBean;
import com.caldalio.countrymeet.common.AddSameCityBean;
import com.caldalio.countrymeet.network.APIUrls;
import com.caldalio.countrymeet.network.RetrofitService;
import com.caldalio.countrymeet.server.Store;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.cyrotor.kdd.utils.Utils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 15 and 16: a module's list from the square (region, type filter, my questions) and following a module.
 *  The listings are posted first through the app's own API with its own request beans. */
@RunWith(RobolectricTestRunner.class)
public class ListSameCityTest {
  /**
   * Always returns a region different from the argument: "110101" when given "110102", otherwise
   * "110102". Listings posted there must stay off the signed-in user's list.
   */
  private static String elsewhere(String region) {
    return region.equals("110102") ? "110101" : "110102";
  }

  /**
   * Depth-first walk that collects the text of every TextView with this id, in layout order. It
   * returns an empty list when none is shown.
   */
  private static List<String> shown(View v, int id) {
    if (v.getId() == id && v instanceof TextView) return List.of(((TextView) v).getText().toString());
    List<String> out = new ArrayList<>();
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(shown(((ViewGroup) v).getChildAt(i), id));
    return out;
  }

  /**
   * Returns the outermost view, in pre-order, whose subtree shows exactly one text for the id and
   * that text equals the argument. A parent holding only that one matching label therefore wins
   * over the label itself.
   */
  private static View find(View v, int id, String text) {
    if (shown(v, id).equals(List.of(text))) return v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View f = find(((ViewGroup) v).getChildAt(i), id, text);
      if (f != null) return f;
    }
    return null;
  }

  /** Taps the square's cell of the module and opens the screen it starts. */
  private static Activity openModule(Activity main, String name) throws Exception {
    View cell = find(main.getWindow().getDecorView(), R.id.channel_name, name);
    while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
    cell.performClick();
    return open(main);
  }

  private static Activity open(Activity from) throws Exception {
    // Robolectric records activity starts instead of running them, so the intent is taken from the
    // record and the screen is built by hand with setup, which creates, starts and resumes it.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(ListSameCityActivity.class.getName(), next.getComponent().getClassName());
    Activity list = Robolectric.buildActivity(ListSameCityActivity.class, next).setup().get();
    RunApp.settle();
    return list;
  }

  private static List<String> tapAndShow(Activity list, int tab, int id) throws Exception {
    list.findViewById(tab).performClick();
    RunApp.settle();
    return shown(list.getWindow().getDecorView(), id);
  }

  /**
   * Floor and price are fixed, so only type, region and name differ between listings. The region
   * string is parsed to the bean's int field.
   */
  private static AddHouseBean house(String type, String region, String name) {
    AddHouseBean b = new AddHouseBean();
    b.setType(type);
    b.setRegionId(Integer.parseInt(region));
    b.setCommunityName(name);
    b.setFloor("3");
    b.setPrice("120");
    return b;
  }

  @Test
  public void moduleCellListsTheModulesListingsOfTheRegionAndTheChosenType() throws Exception {
    Activity main = RunApp.signIn("13800150001", "同城列表甲");
    String region = Utils.getSelectRegionId();
    APIUrls api = RetrofitService.getInstance().createShowApi();
    // Three listings: a sale and a rental in the user's region, and a sale elsewhere. Each filter
    // must then keep exactly one of them.
    api.addHouse(house("售房", region, "售房甲苑")).blockingFirst();
    api.addHouse(house("租房", region, "出租乙苑")).blockingFirst();
    api.addHouse(house("售房", elsewhere(region), "外区丙苑")).blockingFirst();

    Activity list = openModule(main, "房屋租售");
    assertEquals("房屋租售", ((TextView) list.findViewById(R.id.label_tiltle)).getText().toString());
    List<String> forSale = shown(list.getWindow().getDecorView(), R.id.txt_house_title);
    assertTrue(forSale.toString(), forSale.contains("售房甲苑"));
    assertFalse(forSale.contains("出租乙苑") || forSale.contains("外区丙苑"));

    // The second tab switches the type filter to rentals. The region filter still drops the
    // listing posted elsewhere.
    List<String> forRent = tapAndShow(list, R.id.rb_lable_two, R.id.txt_house_title);
    assertTrue(forRent.toString(), forRent.contains("出租乙苑"));
    assertFalse(forRent.contains("售房甲苑") || forRent.contains("外区丙苑"));
  }

  @Test
  public void questionsShowTheRegionsLatestAndMyOwnFromEveryRegion() throws Exception {
    Activity main = RunApp.signIn("13800150002", "同城列表乙");
    String region = Utils.getSelectRegionId();
    APIUrls api = RetrofitService.getInstance().createShowApi();
    // Two questions in the same module, one per region, both posted by the signed-in user.
    for (String[] q : new String[][] {{region, "本区的提问"}, {elsewhere(region), "外区的提问"}}) {
      AddSameCityBean b = new AddSameCityBean();
      b.setSameCityModuleId(23);
      b.setAdministrativeRegionId(q[0]);
      b.setTitle(q[1]);
      api.addSameCity(b).blockingFirst();
    }

    // The square's question icon opens the list directly rather than through a module cell, so
    // open() is called on main here.
    main.findViewById(R.id.iv_square_q_a).performClick();
    Activity list = open(main);
    List<String> latest = shown(list.getWindow().getDecorView(), R.id.txt_nick_name);
    assertTrue(latest.toString(), latest.contains("本区的提问"));
    assertFalse(latest.contains("外区的提问"));

    // The second tab lists the user's own questions, so the question from the other region must
    // appear too.
    List<String> mine = tapAndShow(list, R.id.rb_lable_two, R.id.txt_nick_name);
    assertTrue(mine.toString(), mine.containsAll(List.of("本区的提问", "外区的提问")));
  }

  @Test
  public void followingAModuleShowsAndKeepsTheServersState() throws Exception {
    Activity main = RunApp.signIn("13800150003", "同城列表丙");
    // The server's Store is read directly to see the follow recorded for this user id.
    Store st = RunApp.server().store;
    int me = Utils.getUserId();
    Activity list = openModule(main, "二手买卖");
    TextView follow = list.findViewById(R.id.txt_follow);
    assertEquals("关注", follow.getText().toString());

    follow.performClick();
    RunApp.settle();
    assertEquals("已关注", follow.getText().toString());
    assertTrue(st.moduleFollows.get(me).contains(2));

    // Finishing and reopening makes the new screen load the follow state from the server, not from
    // the earlier instance.
    list.finish();
    follow = openModule(main, "二手买卖").findViewById(R.id.txt_follow);
    assertEquals("已关注", follow.getText().toString());
    follow.performClick();
    RunApp.settle();
    assertEquals("关注", follow.getText().toString());
    assertFalse(st.moduleFollows.get(me).contains(2));
  }

  @Test
  public void followingWhileSignedOutOpensLogin() throws Exception {
    // Starts without signing in, so the follow tap must not reach the server.
    Activity main = RunApp.startToMain();
    TextView follow = openModule(main, "顺风车").findViewById(R.id.txt_follow);
    assertEquals("关注", follow.getText().toString());

    follow.performClick();
    RunApp.settle();
    // Robolectric's record of started activities is shared by the whole app, so main's shadow sees
    // the login screen started from the list.
    assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    assertEquals("关注", follow.getText().toString());
  }
}
