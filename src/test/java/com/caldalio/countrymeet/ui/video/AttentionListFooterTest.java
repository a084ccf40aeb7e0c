/*
 * Builds TownShipCommunityPicBannerAdapter directly from full pages of empty items. It binds the
 * last position, the footer, and checks that it shows the idle load-more text with its spinner
 * hidden. Each page has exactly Config.PAGESIZE items, so the adapter sees a full page when
 * created and again after addData appends a second one.
 */
package com.caldalio.countrymeet.ui.video;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.ui.adapter.TownShipCommunityPicBannerAdapter;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The load-more footer of the attention list's adapter, as HomeAttentionFragment fills it a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class AttentionListFooterTest {
  @Test
  public void footerOfAListLongerThanAPageStopsSpinningOnceItsPageArrives() {
    Context context = RuntimeEnvironment.getApplication();
    TownShipCommunityPicBannerAdapter adapter = new TownShipCommunityPicBannerAdapter(page(), context);
    // The last position holds the footer.
    int last = adapter.getItemCount() - 1;
    // A bare FrameLayout is enough as the parent; the view type comes from the adapter, so the
    // footer's own layout is inflated.
    RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(last));
    adapter.onBindViewHolder(footer, last);
    assertPullUpToLoadMore(footer.itemView);

    // The same footer view is checked again after the data grows, without rebinding it here.
    adapter.addData(new RecommendVideoBean(page(), 0, ""));
    assertPullUpToLoadMore(footer.itemView);
  }

  private static ArrayList<RecommendVideoBean.Data> page() {
    ArrayList<RecommendVideoBean.Data> page = new ArrayList<>();
    // Exactly PAGESIZE items, so each page counts as full.
    for (int i = 0; i < Config.PAGESIZE; i++) page.add(new RecommendVideoBean.Data());
    return page;
  }

  private static void assertPullUpToLoadMore(View footer) {
    assertEquals(View.GONE, footer.findViewById(R.id.pb_loading).getVisibility());
    assertEquals("上滑加载更多", ((TextView) footer.findViewById(R.id.tv_state)).getText().toString());
  }
}
