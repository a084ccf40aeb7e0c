/*
 * Binds the views of the capture screen's inflated layout to fields of VideoViewFragment, and
 * later clears them. The constructor looks up each resource id inside the given root view and
 * stores the typed view in the fragment's matching field. unbind nulls the same fields, so the
 * fragment no longer holds references to those views. The constructor needs a layout that is
 * already inflated, and each binding can be cleared only once.
 */
package com.caldalio.countrymeet.ui.release;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.meicam.sdk.NvsLiveWindow;
import com.dralenix.township.ui.widget.MarqueeTextView;
import com.dralenix.township.ui.widget.RecordButton;
import com.dralenix.township.ui.widget.RecordProgress;
import com.dralenix.township.ui.widget.TextImageView;
import com.dralenix.township.ui.widget.TimeDownView;

public class VideoViewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private VideoViewFragment target;

  /**
   * The source should be the root view that contains every id below. ButterKnife's
   * findRequiredViewAsType throws IllegalStateException when an id is missing or the view has a
   * different class, and the quoted text names the field in that message. If one lookup fails, the
   * fields assigned before it stay set.
   */
  public VideoViewFragment_ViewBinding(VideoViewFragment target, View source) {
    // The target is stored before any lookup, so a binding that finished construction always has a
    // fragment to clear in unbind.
    this.target = target;

    // For example, if record_progress is missing from the layout, the exception names "field
    // 'mRecordProgress'", which points straight to the field that failed.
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
    // The class argument decides the cast, so the layout must declare a RecordButton, or a
    // subclass of it, at record_control.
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
    // The live window type comes from the com.meicam SDK, and the view at livewidow must be that
    // class for the cast check to pass.
    target.mLivewindow = Utils.findRequiredViewAsType(source, R.id.livewidow, "field 'mLivewindow'", NvsLiveWindow.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.countDownTextView, "field 'mCountDownTextView'", TimeDownView.class);
    target.mImageAutoFocusRect = Utils.findRequiredViewAsType(source, R.id.imageAutoFocusRect, "field 'mImageAutoFocusRect'", ImageView.class);
    target.mFlashLayout = Utils.findRequiredViewAsType(source, R.id.flashLayout, "field 'mFlashLayout'", LinearLayout.class);
    target.mFlashButton = Utils.findRequiredViewAsType(source, R.id.flashButton, "field 'mFlashButton'", ImageView.class);
    target.mZoomLayout = Utils.findRequiredViewAsType(source, R.id.zoomLayout, "field 'mZoomLayout'", LinearLayout.class);
    // R.id.tab_layout is bound as a RecyclerView, so the layout has to declare a RecyclerView
    // there even though the field is named tabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerView.class);
    target.tablayoutParent = Utils.findRequiredViewAsType(source, R.id.tablayoutParent, "field 'tablayoutParent'", RelativeLayout.class);
    target.selectMusicView = Utils.findRequiredViewAsType(source, R.id.select_music, "field 'selectMusicView'", MarqueeTextView.class);
    target.selectMusicLayout = Utils.findRequiredViewAsType(source, R.id.select_music_layout, "field 'selectMusicLayout'", LinearLayout.class);
    target.mCompileVideoRect = Utils.findRequiredViewAsType(source, R.id.compileVideoRect, "field 'mCompileVideoRect'", LinearLayout.class);
    target.tvConstStringMusic = Utils.findRequiredViewAsType(source, R.id.const_string_music, "field 'tvConstStringMusic'", TextView.class);
    // It is looked up as a plain ViewGroup, so any layout container at douyin_capture_layout
    // satisfies the check.
    target.container = Utils.findRequiredViewAsType(source, R.id.douyin_capture_layout, "field 'container'", ViewGroup.class);
  }

  /**
   * Part of the Unbinder contract. It drops every view reference that the constructor assigned, so
   * the views can be released once the fragment's view is gone.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared before the fragment's members are nulled.
    VideoViewFragment target = this.target;
    // A second call finds target already null and fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind on this binding takes the exception path above.
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added there must also be
    // added to this list, or its view reference will stay in the fragment.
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
    target.tablayoutParent = null;
    target.selectMusicView = null;
    target.selectMusicLayout = null;
    target.mCompileVideoRect = null;
    target.tvConstStringMusic = null;
    target.container = null;
  }
}
