/*
 * Signs a user up, then logs in again with the same phone so the app routes to
 * AllHobitLabelActivity, and waits for the server's interest tags to fill the list. Confirming
 * with nothing selected only toasts and starts nothing. After row 1's tag is selected, confirming
 * opens PersonalInfoActivity and passes that tag's id on.
 */
package com.caldalio.countrymeet.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.RunApp;
import com.caldalio.countrymeet.ui.login.PersonalInfoActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Onboarding of a user who logs in again on a new device (job 5): the server's interest tags, then the profile. */
@RunWith(RobolectricTestRunner.class)
public class AllHobitLabelActivityTest {
  @BeforeClass
  public static void server() throws Exception {
    RunApp.server();
  }

  @Test
  public void loginAgainPicksInterestTagsThenTheProfile() throws Exception {
    RunApp.signIn("13800200021", "老乡丙");
    Activity tags = RunApp.logIn("13800200021");
    assertEquals(AllHobitLabelActivity.class, tags.getClass());
    RecyclerView list = tags.findViewById(R.id.label_recyclerview);
    // The tag checked below sits at child 1, so the wait needs more than one child; the result is
    // not asserted, and the next line fails instead if 30 seconds pass.
    RunApp.waitFor(() -> list.getChildCount() > 1, Duration.ofSeconds(30));
    assertEquals("旅游", ((TextView) list.getChildAt(1).findViewById(R.id.message_type_txt)).getText().toString());
    // A non-null bitmap shows the tag's image was decoded into the row, not left empty.
    assertNotNull(((BitmapDrawable) ((ImageView) list.getChildAt(1).findViewById(R.id.user_header_image)).getDrawable()).getBitmap());

    tags.findViewById(R.id.confirm_type).performClick();
    assertEquals("未选择标签", ShadowToast.getTextOfLatestToast());
    // Null means the empty confirm started no activity.
    assertNull(shadowOf(tags).getNextStartedActivity());
    list.getChildAt(1).findViewById(R.id.label_select).performClick();
    tags.findViewById(R.id.confirm_type).performClick();
    Activity profile = RunApp.next(tags);
    assertEquals(PersonalInfoActivity.class, profile.getClass());
    // The selected tag's id arrives in the tagsid extra as the string "2".
    assertEquals("2", profile.getIntent().getStringExtra("tagsid"));
  }
}
