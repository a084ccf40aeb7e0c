/*
 * Binds CreateGroupActivity's six view fields from the given root. Clicks on the picture, the
 * terms link, the commit button and the left toolbar view all go to onViewClicked. Those four
 * clickable views are kept in the view2131… fields so unbind can detach their listeners. unbind
 * then clears the target's fields and the target itself, and a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEdit;

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
  /**
   * Cleared last in unbind; its being null marks the binding as already released.
   */
  protected T target;

  private View view2131296543;

  private View view2131296546;

  private View view2131296542;

  private View view2131297551;

  @UiThread
  public CreateGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws on a missing id, so all six fields are non-null once the
    // constructor returns.
    view = Utils.findRequiredView(source, R.id.create_group_image, "field 'createGroupImage' and method 'onViewClicked'");
    target.createGroupImage = Utils.castView(view, R.id.create_group_image, "field 'createGroupImage'", ImageView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType casts to the given class and throws on a mismatch, so the layout's
    // view must be a NoEmojiEdit or a subclass.
    target.createGroupName = Utils.findRequiredViewAsType(source, R.id.create_group_name, "field 'createGroupName'", NoEmojiEdit.class);
    target.createGroupCheckBox = Utils.findRequiredViewAsType(source, R.id.create_group_check_box, "field 'createGroupCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.create_group_terms_of_service, "field 'createGroupTermsOfService' and method 'onViewClicked'");
    target.createGroupTermsOfService = Utils.castView(view, R.id.create_group_terms_of_service, "field 'createGroupTermsOfService'", TextView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_group_commit, "field 'createGroupCommit' and method 'onViewClicked'");
    target.createGroupCommit = Utils.castView(view, R.id.create_group_commit, "field 'createGroupCommit'", Button.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The left toolbar view has only a click handler and no field on the target.
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'onViewClicked'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here instead of calling setOnClickListener on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.createGroupImage = null;
    target.createGroupName = null;
    target.createGroupCheckBox = null;
    target.createGroupTermsOfService = null;
    target.createGroupCommit = null;
    target.title_name = null;

    // Only the four clicked views had listeners attached, so only they need detaching; the name
    // field and checkbox are just nulled above.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;

    this.target = null;
  }
}
