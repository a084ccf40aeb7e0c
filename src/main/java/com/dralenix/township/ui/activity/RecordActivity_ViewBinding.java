/*
 * Looks up every view the recording screen uses by resource id in the given source view and stores
 * each one into a field of the RecordActivity target, and unbind later sets those same fields to
 * null. Each lookup uses Butter Knife's required-view helper, so a missing id or a view of the
 * wrong class stops construction with an exception whose message names the field. No click
 * listeners are attached here, so unbinding only has to clear fields and the target reference.
 * Construction must run on the UI thread, after the layout that holds these ids exists.
 */
package com.dralenix.township.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.meicam.sdk.NvsLiveWindow;
import com.dralenix.township.ui.widget.MarqueeTextView;
import com.dralenix.township.ui.widget.RecordButton;
import com.dralenix.township.ui.widget.RecordProgress;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.ui.widget.TextImageView;
import com.dralenix.township.ui.widget.TimeDownView;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. It is non-null from construction until unbind, and a
   * null value afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public RecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string is used only in the error message, when the id is absent or the view found
    // is not a RecordProgress.
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", RecordProgress.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", RelativeLayout.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
    target.mSelectMusic = Utils.findRequiredViewAsType(source, R.id.selectMusic, "field 'mSelectMusic'", LinearLayout.class);
    target.mMusicIcon = Utils.findRequiredViewAsType(source, R.id.musicIcon, "field 'mMusicIcon'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.musicName, "field 'mMusicName'", TextView.class);
    target.mSwitchCameraBtn = Utils.findRequiredViewAsType(source, R.id.switch_camera_layout, "field 'mSwitchCameraBtn'", LinearLayout.class);
    target.mBeautyBtn = Utils.findRequiredViewAsType(source, R.id.beauty_layout, "field 'mBeautyBtn'", LinearLayout.class);
    target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterBtn'", LinearLayout.class);
    target.mCountdownBtn = Utils.findRequiredViewAsType(source, R.id.countdown_layout, "field 'mCountdownBtn'", LinearLayout.class);
    target.mFaceUBtn = Utils.findRequiredViewAsType(source, R.id.faceU_layout, "field 'mFaceUBtn'", LinearLayout.class);
    // Not every field has the m prefix. recordButton, tabLayout, selectMusicView,
    // selectMusicLayout and tvConstStringMusic are bound under those exact names.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.record_control, "field 'recordButton'", RecordButton.class);
    target.mOperationLayout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'mOperationLayout'", LinearLayout.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDeleteBtn'", ImageView.class);
    target.mNextBtn = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNextBtn'", ImageView.class);
    target.mSpeedItemLayout = Utils.findRequiredViewAsType(source, R.id.speed_item_layout, "field 'mSpeedItemLayout'", RelativeLayout.class);
    target.mSuperSlowSpeedBtn = Utils.findRequiredViewAsType(source, R.id.super_slow_speed_btn, "field 'mSuperSlowSpeedBtn'", Button.class);
    target.mSlowSpeedBtn = Utils.findRequiredViewAsType(source, R.id.slow_speed_btn, "field 'mSlowSpeedBtn'", Button.class);
    target.mStandardSpeedBtn = Utils.findRequiredViewAsType(source, R.id.standard_speed_btn, "field 'mStandardSpeedBtn'", Button.class);
    target.mFastSpeedBtn = Utils.findRequiredViewAsType(source, R.id.fast_speed_btn, "field 'mFastSpeedBtn'", Button.class);
    target.mSuperFastSpeedBtn = Utils.findRequiredViewAsType(source, R.id.super_fast_speed_btn, "field 'mSuperFastSpeedBtn'", Button.class);
    target.mBottomOperationLayout = Utils.findRequiredViewAsType(source, R.id.bottom_operation_layout, "field 'mBottomOperationLayout'", RelativeLayout.class);
    target.mPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.photoAlbum, "field 'mPhotoAlbum'", TextImageView.class);
    // The preview is bound as the SDK's NvsLiveWindow class, so the layout element with this id
    // must be that class or a subclass of it.
    target.mLivewindow = Utils.findRequiredViewAsType(source, R.id.livewidow, "field 'mLivewindow'", NvsLiveWindow.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'mCountDownTextView'", TimeDownView.class);
    target.mImageAutoFocusRect = Utils.findRequiredViewAsType(source, R.id.imageAutoFocusRect, "field 'mImageAutoFocusRect'", ImageView.class);
    target.mFlashLayout = Utils.findRequiredViewAsType(source, R.id.flashLayout, "field 'mFlashLayout'", LinearLayout.class);
    target.mFlashButton = Utils.findRequiredViewAsType(source, R.id.flashButton, "field 'mFlashButton'", ImageView.class);
    target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoomLayout, "field 'mZoomLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.selectMusicView = Utils.findRequiredViewAsType(source, R.id.select_music, "field 'selectMusicView'", MarqueeTextView.class);
    target.selectMusicLayout = Utils.findRequiredViewAsType(source, R.id.select_music_layout, "field 'selectMusicLayout'", LinearLayout.class);
    target.mCompileVideoRect = Utils.findRequiredViewAsType(source, R.id.compileVideoRect, "field 'mCompileVideoRect'", LinearLayout.class);
    target.tvConstStringMusic = Utils.findRequiredViewAsType(source, R.id.const_string_music, "field 'tvConstStringMusic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target once into a local, so the null check and every assignment below act on the
    // same reference.
    T target = this.target;
    // A second unbind call finds the target already null and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each bound field is cleared so the activity stops referencing its views after unbinding.
    // This list mirrors the constructor's 34 assignments one for one.
    target.mRecordProgress = null;
    target.mTopLayout = null;
    target.mCloseBtn = null;
    target.mSelectMusic = null;
    target.mMusicIcon = null;
    target.mMusicName = null;
    target.mSwitchCameraBtn = null;
    target.mBeautyBtn = null;
    target.mFilterBtn = null;
    target.mCountdownBtn = null;
    target.mFaceUBtn = null;
    target.recordButton = null;
    target.mOperationLayout = null;
    target.mDeleteBtn = null;
    target.mNextBtn = null;
    target.mSpeedItemLayout = null;
    target.mSuperSlowSpeedBtn = null;
    target.mSlowSpeedBtn = null;
    target.mStandardSpeedBtn = null;
    target.mFastSpeedBtn = null;
    target.mSuperFastSpeedBtn = null;
    target.mBottomOperationLayout = null;
    target.mPhotoAlbum = null;
    target.mLivewindow = null;
    target.mCountDownTextView = null;
    target.mImageAutoFocusRect = null;
    target.mFlashLayout = null;
    target.mFlashButton = null;
    target.mZoomLayout = null;
    target.tabLayout = null;
    target.selectMusicView = null;
    target.selectMusicLayout = null;
    target.mCompileVideoRect = null;
    target.tvConstStringMusic = null;

    // Clearing the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
