/*
 * ButterKnife view binding for HttpVideoPalyActivity. The constructor looks up the video view and
 * the back image in the given root, the window's decor view by default, and routes back taps
 * through a debouncing listener to target.click. unbind clears both and throws
 * IllegalStateException if called a second time.
 */
package com.caldalio.countrymeet.ui.release;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.IjkVideoView2;

public class HttpVideoPalyActivity_ViewBinding implements Unbinder {
  private HttpVideoPalyActivity target;

  private View imgBackView;

  public HttpVideoPalyActivity_ViewBinding(HttpVideoPalyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HttpVideoPalyActivity_ViewBinding(final HttpVideoPalyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field or method name when the id is missing from the
    // layout.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView2.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HttpVideoPalyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
