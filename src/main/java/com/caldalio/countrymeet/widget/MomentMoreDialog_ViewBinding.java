/*
 * Looks up each row in the dialog's view tree and stores the four text rows in the dialog's
 * fields. It gives the five tappable rows a debouncing listener that calls the dialog's OnClick
 * with the tapped view, and keeps those five views so unbind can remove the listeners after
 * clearing the fields.
 */
package com.caldalio.countrymeet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Binds the rows of the moment "more" menu and wires the collect, delete, not interested, report
 * and cancel rows to MomentMoreDialog.OnClick.
 */
public class MomentMoreDialog_ViewBinding implements Unbinder {
  private MomentMoreDialog target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewCollect;

  private View viewDelete;

  private View viewUninterested;

  private View viewHelp;

  private View viewCancle;

  public MomentMoreDialog_ViewBinding(MomentMoreDialog target) {
    // Uses the window's decor view as the root, so the content must be set before binding, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MomentMoreDialog_ViewBinding(MomentMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView then
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'OnClick'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", TextView.class);
    viewCollect = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.uninterested, "field 'uninterested' and method 'OnClick'");
    target.uninterested = Utils.castView(view, R.id.uninterested, "field 'uninterested'", TextView.class);
    viewUninterested = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // help and cancle get only a click listener and no field, unlike cancel below, which gets a
    // field and no listener.
    view = Utils.findRequiredView(source, R.id.help, "method 'OnClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'OnClick'");
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collect = null;
    target.delete = null;
    target.uninterested = null;
    target.cancel = null;

    // The listeners come off after the fields are cleared, and the stored views are then dropped
    // as well.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUninterested.setOnClickListener(null);
    viewUninterested = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
