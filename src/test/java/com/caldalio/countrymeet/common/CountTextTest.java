/*
 * Sets StringUtils.getLickAndTalk's output on a real TextView, then checks that
 * TextViewKt.setUnderLineAndColor styles the first two characters without changing the text.
 */
package com.caldalio.countrymeet.common;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.extension.TextViewKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A feed card's counts line, as the cards set it: counts past 10000 fold to "1w+", and the span styling keeps the text. */
@RunWith(RobolectricTestRunner.class)
public class CountTextTest {
  @Test
  public void countsLineFoldsLargeCountsAndKeepsItsTextWhenUnderlined() {
    TextView line = new TextView(RuntimeEnvironment.getApplication());
    // The first count follows 评论 and the second follows 点赞. 10001 is past the fold and shows as
    // 1w+, while exactly 10000 stays as digits.
    line.setText(StringUtils.getLickAndTalk(10001, 10000));
    assertEquals("评论 1w+ · 点赞 10000", line.getText().toString());

    TextViewKt.setUnderLineAndColor(line, 0, 2, R.color.colorPrimary);
    assertEquals("评论 1w+ · 点赞 10000", line.getText().toString());
    // Exactly one UnderlineSpan covers characters 0 to 2, the word 评论.
    assertEquals(1, ((Spanned) line.getText()).getSpans(0, 2, UnderlineSpan.class).length);
  }
}
