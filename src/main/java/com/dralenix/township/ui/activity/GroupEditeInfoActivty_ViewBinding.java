/*
 * Connects GroupEditeInfoActivty to its layout. It finds each view by id inside a source view,
 * stores it in the activity's package-visible field, and sends clicks on the delete icon, ll_more
 * and ll_back to onViewClicked. When the one-argument constructor is used, the source is the
 * window's decor view. unbind undoes all of this: it clears every field, detaches the three
 * listeners, and may run only once per binding.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEditText;

public class GroupEditeInfoActivty_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which then marks this binding as already released.
   */
  private GroupEditeInfoActivty target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View view2131297182;

  private View view2131297717;

  private View view2131298576;

  public GroupEditeInfoActivty_ViewBinding(GroupEditeInfoActivty target) {
    // Searches the decor view, so the content view must already be set when this runs;
    // createdViewByBase calls ButterKnife.bind only after the base class has supplied the layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupEditeInfoActivty_ViewBinding(final GroupEditeInfoActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view has a
    // different type; the quoted field description goes into the exception message.
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.groupEditeInfoNameEd = Utils.findRequiredViewAsType(source, R.id.group_edite_info_name_ed, "field 'groupEditeInfoNameEd'", NoEmojiEditText.class);
    // The delete icon is both a field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.group_edite_info_name_delete, "field 'groupEditeInfoNameDelete' and method 'onViewClicked'");
    target.groupEditeInfoNameDelete = Utils.castView(view, R.id.group_edite_info_name_delete, "field 'groupEditeInfoNameDelete'", ImageView.class);
    view2131297182 = view;
    // DebouncingOnClickListener applies ButterKnife's own debounce on top of the ClickTooQucik
    // check in onViewClicked; each listener passes the clicked view on so the switch can tell the
    // targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupEditeInfoNameLayout = Utils.findRequiredViewAsType(source, R.id.group_edite_info_name_layout, "field 'groupEditeInfoNameLayout'", LinearLayout.class);
    target.groupEditeInfoNameWordSize = Utils.findRequiredViewAsType(source, R.id.group_edite_info_name_word_size, "field 'groupEditeInfoNameWordSize'", TextView.class);
    target.groupEditeInfoIntroduceEd = Utils.findRequiredViewAsType(source, R.id.group_edite_info_introduce_ed, "field 'groupEditeInfoIntroduceEd'", NoEmojiEditText.class);
    target.groupEditeInfoIntroduceEmoji = Utils.findRequiredViewAsType(source, R.id.group_edite_info_introduce_emoji, "field 'groupEditeInfoIntroduceEmoji'", ImageView.class);
    target.groupEditeInfoIntroduceWordSize = Utils.findRequiredViewAsType(source, R.id.group_edite_info_introduce_word_size, "field 'groupEditeInfoIntroduceWordSize'", TextView.class);
    target.groupEditeInfoIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.group_edite_info_introduce_layout, "field 'groupEditeInfoIntroduceLayout'", RelativeLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // ll_more and ll_back have no fields in the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131298576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupEditeInfoActivty target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.groupEditeInfoNameEd = null;
    target.groupEditeInfoNameDelete = null;
    target.groupEditeInfoNameLayout = null;
    target.groupEditeInfoNameWordSize = null;
    target.groupEditeInfoIntroduceEd = null;
    target.groupEditeInfoIntroduceEmoji = null;
    target.groupEditeInfoIntroduceWordSize = null;
    target.groupEditeInfoIntroduceLayout = null;
    target.title_name = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener holds through target.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
