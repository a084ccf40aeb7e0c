/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view under the given source view and assigns it to the
 * matching field. It also attaches debounced click listeners to the address row, ll_more and
 * backView, and each of them forwards to onViewClicked. unbind reverses this by clearing the
 * fields and detaching those listeners, and it can run only once.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.NoEmojiEdit;
import com.dralenix.township.ui.widget.UserItemView;

public class BusinessCardCreateOrEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  private BusinessCardCreateOrEditActivity target;

  /**
   * Holds the address view so unbind can remove its click listener; the next two fields do the
   * same for ll_more and backView.
   */
  private View view2131296569;

  private View view2131297717;

  private View view2131298576;

  public BusinessCardCreateOrEditActivity_ViewBinding(BusinessCardCreateOrEditActivity target) {
    // For an activity the source is its window's decor view, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCardCreateOrEditActivity_ViewBinding(final BusinessCardCreateOrEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when the layout lacks the id or
    // the view has a different type.
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.businessCardCreateUserName = Utils.findRequiredViewAsType(source, R.id.business_card_create_userName, "field 'businessCardCreateUserName'", NoEmojiEdit.class);
    target.businessCardCreateCompanyName = Utils.findRequiredViewAsType(source, R.id.business_card_create_companyName, "field 'businessCardCreateCompanyName'", NoEmojiEdit.class);
    target.businessCardCreateJob = Utils.findRequiredViewAsType(source, R.id.business_card_create_job, "field 'businessCardCreateJob'", NoEmojiEdit.class);
    // The address view is both a bound field and a click target, so it is found once, cast, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.business_card_create_address, "field 'businessCardCreateAddress' and method 'onViewClicked'");
    target.businessCardCreateAddress = Utils.castView(view, R.id.business_card_create_address, "field 'businessCardCreateAddress'", UserItemView.class);
    view2131296569 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a double tap
    // does not open two city pickers or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessCardCreatePhone = Utils.findRequiredViewAsType(source, R.id.business_card_create_phone, "field 'businessCardCreatePhone'", TextView.class);
    target.businessCardCreateWechat = Utils.findRequiredViewAsType(source, R.id.business_card_create_wechat, "field 'businessCardCreateWechat'", EditText.class);
    target.businessCardCreateQq = Utils.findRequiredViewAsType(source, R.id.business_card_create_qq, "field 'businessCardCreateQq'", NoEmojiEdit.class);
    target.businessCardCreateWhoSeeAll = Utils.findRequiredViewAsType(source, R.id.business_card_create_who_see_all, "field 'businessCardCreateWhoSeeAll'", RadioButton.class);
    target.businessCardCreateWhoSeeFriend = Utils.findRequiredViewAsType(source, R.id.business_card_create_who_see_friend, "field 'businessCardCreateWhoSeeFriend'", RadioButton.class);
    target.businessCardCreateWhoSeeSelf = Utils.findRequiredViewAsType(source, R.id.business_card_create_who_see_self, "field 'businessCardCreateWhoSeeSelf'", RadioButton.class);
    target.businessCardCreateWhoSeeRg = Utils.findRequiredViewAsType(source, R.id.business_card_create_who_see_rg, "field 'businessCardCreateWhoSeeRg'", RadioGroup.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // ll_more and backView are bound to no field and are kept only so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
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
    BusinessCardCreateOrEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.businessCardCreateUserName = null;
    target.businessCardCreateCompanyName = null;
    target.businessCardCreateJob = null;
    target.businessCardCreateAddress = null;
    target.businessCardCreatePhone = null;
    target.businessCardCreateWechat = null;
    target.businessCardCreateQq = null;
    target.businessCardCreateWhoSeeAll = null;
    target.businessCardCreateWhoSeeFriend = null;
    target.businessCardCreateWhoSeeSelf = null;
    target.businessCardCreateWhoSeeRg = null;
    target.title_name = null;

    // Removing the listeners stops these views from referring to the activity through their click
    // callbacks.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131298576.setOnClickListener(null);
    view2131298576 = null;
  }
}
