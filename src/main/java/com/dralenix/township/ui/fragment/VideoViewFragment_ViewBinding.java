/*
 * Binds thirty-four view fields of a VideoViewFragment by looking up each id in a source view and
 * casting the view to the field's declared type, then clears every one of them on unbind. The
 * constructor must run on the UI thread after the layout holding all these ids has been inflated,
 * since every lookup is required. The binding keeps the target only between construction and
 * unbind, and unbind may be called once.
 */
package com.dralenix.township.ui.fragment;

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

public class VideoViewFragment_ViewBinding<T extends VideoViewFragment> implements Unbinder {
  /**
   * Held only so unbind can clear the fields later; it is null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * If any id is not found in source, or is found with a view of another class, that lookup
   * throws, so a layout missing any one of these ids cannot be bound at all; the quoted field name
   * only feeds that error message.
   */
  @UiThread
  public VideoViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned in order, so a failing lookup leaves the earlier fields set and the
    // later ones untouched.
    target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", RecordProgress.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", RelativeLayout.class);
    // This binding sets no click listeners, so any handlers for these buttons must be attached by
    // the fragment itself.
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
    target.mSelectMusic = Utils.findRequiredViewAsType(source, R.id.selectMusic, "field 'mSelectMusic'", LinearLayout.class);
    target.mMusicIcon = Utils.findRequiredViewAsType(source, R.id.musicIcon, "field 'mMusicIcon'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.musicName, "field 'mMusicName'", TextView.class);
    target.mSwitchCameraBtn = Utils.findRequiredViewAsType(source, R.id.switch_camera_layout, "field 'mSwitchCameraBtn'", LinearLayout.class);
    target.mBeautyBtn = Utils.findRequiredViewAsType(source, R.id.beauty_layout, "field 'mBeautyBtn'", LinearLayout.class);
    target.mFilterBtn = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterBtn'", LinearLayout.class);
    target.mCountdownBtn = Utils.findRequiredViewAsType(source, R.id.countdown_layout, "field 'mCountdownBtn'", LinearLayout.class);
    target.mFaceUBtn = Utils.findRequiredViewAsType(source, R.id.faceU_layout, "field 'mFaceUBtn'", LinearLayout.class);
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
    // The live window is typed by the imported NvsLiveWindow class, so the view under this id must
    // be that class or a subclass for the cast to pass.
    target.mLivewindow = Utils.findRequiredViewAsType(source, R.id.livewidow, "field 'mLivewindow'", NvsLiveWindow.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'mCountDownTextView'", TimeDownView.class);
    target.mImageAutoFocusRect = Utils.findRequiredViewAsType(source, R.id.imageAutoFocusRect, "field 'mImageAutoFocusRect'", ImageView.class);
    target.mFlashLayout = Utils.findRequiredViewAsType(source, R.id.flashLayout, "field 'mFlashLayout'", LinearLayout.class);
    target.mFlashButton = Utils.findRequiredViewAsType(source, R.id.flashButton, "field 'mFlashButton'", ImageView.class);
    target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoomLayout, "field 'mZoomLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // select_music and selectMusic are separate ids bound to separate fields, a MarqueeTextView
    // here and a LinearLayout earlier.
    target.selectMusicView = Utils.findRequiredViewAsType(source, R.id.select_music, "field 'selectMusicView'", MarqueeTextView.class);
    target.selectMusicLayout = Utils.findRequiredViewAsType(source, R.id.select_music_layout, "field 'selectMusicLayout'", LinearLayout.class);
    target.mCompileVideoRect = Utils.findRequiredViewAsType(source, R.id.compileVideoRect, "field 'mCompileVideoRect'", LinearLayout.class);
    target.tvConstStringMusic = Utils.findRequiredViewAsType(source, R.id.const_string_music, "field 'tvConstStringMusic'", TextView.class);
  }

  /**
   * Clears the stored target before touching its fields, so the binding drops its reference while
   * the fragment object itself lives on.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, and each of the thirty-four constructor
    // assignments has a matching line here, so adding a bound field means adding its clearing line
    // too.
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
    // After this, the fragment finds null in every one of these fields until a new binding is
    // created.
    target.tvConstStringMusic = null;
  }
}
