/*
 * Connects the recommended-account row holder to its views: the constructor finds five views by id
 * inside the row's root view and stores them in the holder's fields, and unbind later nulls those
 * same fields. The binding keeps the holder it filled, so unbind must come after construction and
 * may run only once.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class OfficalAccountRecommendAdapter$OfficalAccountRecommendHold_ViewBinding implements Unbinder {
  private OfficalAccountRecommendAdapter.OfficalAccountRecommendHold target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type, so the row layout must contain all five ids.
   */
  @UiThread
  public OfficalAccountRecommendAdapter$OfficalAccountRecommendHold_ViewBinding(OfficalAccountRecommendAdapter.OfficalAccountRecommendHold target,
      View source) {
    this.target = target;

    target.circle_user_image = Utils.findRequiredViewAsType(source, R.id.circle_user_image, "field 'circle_user_image'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
    target.bt_focues = Utils.findRequiredViewAsType(source, R.id.bt_focues, "field 'bt_focues'", Button.class);
  }

  /**
   * Clearing target before nulling the fields makes a second call throw "Bindings already
   * cleared." instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OfficalAccountRecommendAdapter.OfficalAccountRecommendHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_user_image = null;
    target.tv_user_name = null;
    target.rl_item = null;
    target.ll_update = null;
    target.bt_focues = null;
  }
}
