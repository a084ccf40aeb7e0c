/*
 * Connects CommentDialogFragment's annotated fields and its click handler to the views in the
 * inflated layout. The constructor looks up six views by id; each must exist and match its
 * declared type. It attaches debouncing click listeners that call OnClick to the send, test and
 * close views. Those three views are kept so that unbind can detach their listeners. unbind then
 * nulls every bound field and the target, and a second call throws IllegalStateException.
 */
package com.dralenix.township.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class CommentDialogFragment_ViewBinding<T extends CommentDialogFragment> implements Unbinder {
  protected T target;

  private View view2131296812;

  private View view2131297426;

  private View view2131297516;

  @UiThread
  public CommentDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'rootLinearLayout'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.post_detail_replay_post, "field 'mEditText'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.home_comment_dialog_nub, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'sendView' and method 'OnClick'");
    target.sendView = Utils.castView(view, R.id.send, "field 'sendView'", ImageView.class);
    view2131297426 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
    // finished with the first, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test, "method 'OnClick'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_comment_close, "method 'OnClick'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootLinearLayout = null;
    target.editLayout = null;
    target.mEditText = null;
    target.tv_title = null;
    target.mRecyclerView = null;
    target.sendView = null;

    // Detaching each listener drops its reference to the fragment, so the views no longer call
    // into it.
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;

    this.target = null;
  }
}
