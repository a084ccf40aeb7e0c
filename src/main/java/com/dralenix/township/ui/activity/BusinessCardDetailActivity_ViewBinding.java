/*
 * Connects the card detail activity's view fields and its click handler to views in its layout, in
 * the form ButterKnife generates for bind. The constructor looks up each view by id and casts it
 * to the field's type. For the six clickable ids it also installs a debouncing listener that
 * forwards to onViewClicked, and it keeps the view so the listener can be removed later. unbind
 * undoes all of this once: it clears every field and listener, and it rejects a second call.
 */
package com.dralenix.township.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

public class BusinessCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private BusinessCardDetailActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener. The back view has no activity
   * field, so backView is its only reference.
   */
  private View toolbarRightTvView;

  private View editeOrCallView;

  private View createBtnView;

  private View addDeleteFriendView;

  private View letterImView;

  private View backView;

  public BusinessCardDetailActivity_ViewBinding(BusinessCardDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCardDetailActivity_ViewBinding(final BusinessCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the hierarchy, and its
    // message includes this description of the field and method.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // its reset has been posted, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The background is bound as a plain View, so no cast is needed.
    target.businessCardDetailBg = Utils.findRequiredView(source, R.id.business_card_detail_bg, "field 'businessCardDetailBg'");
    // findRequiredViewAsType both finds the view and casts it, and it throws if the view is
    // missing or of another type.
    target.businessCardDetailUserImage = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_image, "field 'businessCardDetailUserImage'", ImageView.class);
    target.businessCardDetailCardView = Utils.findRequiredViewAsType(source, R.id.business_card_detail_cardView, "field 'businessCardDetailCardView'", CardView.class);
    target.businessCardDetailUserName = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_name, "field 'businessCardDetailUserName'", TextView.class);
    target.businessCardDetailUserSexAge = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_sex_age, "field 'businessCardDetailUserSexAge'", TextView.class);
    target.businessCardDetailUserJobs = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_jobs, "field 'businessCardDetailUserJobs'", TextView.class);
    target.businessCardDetailUserCompany = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_company, "field 'businessCardDetailUserCompany'", TextView.class);
    target.businessCardDetailUserPhone = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_phone, "field 'businessCardDetailUserPhone'", TextView.class);
    target.businessCardDetailUserWechat = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_wechat, "field 'businessCardDetailUserWechat'", TextView.class);
    target.businessCardDetailUserQq = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_qq, "field 'businessCardDetailUserQq'", TextView.class);
    target.businessCardDetailUserAddress = Utils.findRequiredViewAsType(source, R.id.business_card_detail_user_address, "field 'businessCardDetailUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_card_detail_user_edite_or_call, "field 'businessCardDetailUserEditeOrCall' and method 'onViewClicked'");
    target.businessCardDetailUserEditeOrCall = Utils.castView(view, R.id.business_card_detail_user_edite_or_call, "field 'businessCardDetailUserEditeOrCall'", ImageView.class);
    editeOrCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessCardDetailCreateTxt = Utils.findRequiredViewAsType(source, R.id.business_card_detail_create_txt, "field 'businessCardDetailCreateTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_card_detail_create_btn, "field 'businessCardDetailCreateBtn' and method 'onViewClicked'");
    target.businessCardDetailCreateBtn = Utils.castView(view, R.id.business_card_detail_create_btn, "field 'businessCardDetailCreateBtn'", Button.class);
    createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessCardDetailCreateLayout = Utils.findRequiredViewAsType(source, R.id.business_card_detail_create_layout, "field 'businessCardDetailCreateLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.business_card_detail_add_delete_friend, "field 'businessCardDetailAddDeleteFriend' and method 'onViewClicked'");
    target.businessCardDetailAddDeleteFriend = Utils.castView(view, R.id.business_card_detail_add_delete_friend, "field 'businessCardDetailAddDeleteFriend'", TextView.class);
    addDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_card_detail_letter_im, "field 'businessCardDetailLetterIm' and method 'onViewClicked'");
    target.businessCardDetailLetterIm = Utils.castView(view, R.id.business_card_detail_letter_im, "field 'businessCardDetailLetterIm'", TextView.class);
    letterImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessCardDetailBottomFunctionLayout = Utils.findRequiredViewAsType(source, R.id.business_card_detail_bottom_function_layout, "field 'businessCardDetailBottomFunctionLayout'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // Back is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCardDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.toolbarRightTv = null;
    target.businessCardDetailBg = null;
    target.businessCardDetailUserImage = null;
    target.businessCardDetailCardView = null;
    target.businessCardDetailUserName = null;
    target.businessCardDetailUserSexAge = null;
    target.businessCardDetailUserJobs = null;
    target.businessCardDetailUserCompany = null;
    target.businessCardDetailUserPhone = null;
    target.businessCardDetailUserWechat = null;
    target.businessCardDetailUserQq = null;
    target.businessCardDetailUserAddress = null;
    target.businessCardDetailUserEditeOrCall = null;
    target.businessCardDetailCreateTxt = null;
    target.businessCardDetailCreateBtn = null;
    target.businessCardDetailCreateLayout = null;
    target.businessCardDetailAddDeleteFriend = null;
    target.businessCardDetailLetterIm = null;
    target.businessCardDetailBottomFunctionLayout = null;
    target.title_name = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    editeOrCallView.setOnClickListener(null);
    editeOrCallView = null;
    createBtnView.setOnClickListener(null);
    createBtnView = null;
    addDeleteFriendView.setOnClickListener(null);
    addDeleteFriendView = null;
    letterImView.setOnClickListener(null);
    letterImView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
