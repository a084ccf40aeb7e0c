/*
 * Fills the three view fields of a BusinessCardHolder from its item view and clears them again on
 * unbind, following the binding classes ButterKnife uses for @BindView fields.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class BusinessCardAdapter$BusinessCardHolder_ViewBinding implements Unbinder {
  private BusinessCardAdapter.BusinessCardHolder target;

  public BusinessCardAdapter$BusinessCardHolder_ViewBinding(
      BusinessCardAdapter.BusinessCardHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.itemBusinessCardUserImage = Utils.findRequiredViewAsType(source, R.id.item_business_card_user_image, "field 'itemBusinessCardUserImage'", CircleImageView.class);
    target.itemBusinessCardUserName = Utils.findRequiredViewAsType(source, R.id.item_business_card_user_name, "field 'itemBusinessCardUserName'", TextView.class);
    target.itemBusinessCardUserSexAge = Utils.findRequiredViewAsType(source, R.id.item_business_card_user_sex_age, "field 'itemBusinessCardUserSexAge'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessCardAdapter.BusinessCardHolder target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBusinessCardUserImage = null;
    target.itemBusinessCardUserName = null;
    target.itemBusinessCardUserSexAge = null;
  }
}
