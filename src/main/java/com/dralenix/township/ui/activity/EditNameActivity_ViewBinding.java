/*
 * Binds the name-editing screen's views to its EditNameActivity target: the constructor looks up
 * the title text, the NoEmojiEdit input and two clickable views under a root view, and it routes
 * both clicks to target.onClick. The two clickable views are kept in fields so that unbind() can
 * detach their listeners and clear the target's view fields.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEdit;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View view2131298576;

  private View view2131296565;

  /**
   * Uses the window's decor view as the search root, so every required id must exist somewhere in
   * the activity's inflated layout.
   */
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time when the id is absent or the view has another
    // type, so a layout change surfaces here rather than later.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", NoEmojiEdit.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view2131298576 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so target.onClick is
    // not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_but, "method 'onClick'");
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    // A second call to unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.edit_name = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // a finished activity.
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
  }
}
