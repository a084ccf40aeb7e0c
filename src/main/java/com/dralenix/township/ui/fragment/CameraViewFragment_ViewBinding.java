/*
 * Wires the fragment's views and click handlers in the way ButterKnife does for @BindView and
 * @OnClick members. The constructor looks up each id in the source view, failing if one is
 * missing, stores the views in the fragment's fields, and attaches debouncing listeners that all
 * forward to onClick(View). The click views are kept in this object so that unbind can detach
 * them. unbind may run only once; it clears the fragment's fields and listeners.
 */
package com.dralenix.township.ui.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.ProgressbarView;
import com.dralenix.township.ui.widget.RecordButton;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.ui.widget.TextImageView;

public class CameraViewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null means the bindings are already gone.
   */
  private CameraViewFragment target;

  /**
   * Kept only so unbind can remove the listener; the last three have no matching field in the
   * fragment.
   */
  private View albumClickView;
  private View deleteVideoClickView;
  private View selectVideoClickView;
  private View selectMusicClickView;
  private View changeCameraClickView;
  private View flashClickView;
  private View imgDeleteClickView;

  public CameraViewFragment_ViewBinding(final CameraViewFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name when the id is absent from the layout.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.record_control, "field 'recordButton'", RecordButton.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.record_surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressbarView.class);
    target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'toolsLayout'", LinearLayout.class);
    // Album is both a field and a click target, so the view is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.album, "field 'albumView' and method 'onClick'");
    target.albumView = Utils.castView(view, R.id.album, "field 'albumView'", TextImageView.class);
    albumClickView = view;
    // Debouncing ignores further clicks until the main thread's next pass, so a rapid double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_video, "field 'deleteVideoView' and method 'onClick'");
    target.deleteVideoView = Utils.castView(view, R.id.delete_video, "field 'deleteVideoView'", ImageView.class);
    deleteVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_video, "field 'selectVideoView' and method 'onClick'");
    target.selectVideoView = Utils.castView(view, R.id.select_video, "field 'selectVideoView'", ImageView.class);
    selectVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_music, "field 'selectMusicView' and method 'onClick'");
    target.selectMusicView = Utils.castView(view, R.id.select_music, "field 'selectMusicView'", TextImageView.class);
    selectMusicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids only trigger onClick and set no field in the fragment.
    view = Utils.findRequiredView(source, R.id.button_ChangeCamera, "method 'onClick'");
    changeCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFlash, "method 'onClick'");
    flashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
    imgDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraViewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding counts as cleared from this
    // point on.
    this.target = null;

    target.recordButton = null;
    target.surfaceView = null;
    target.tabLayout = null;
    target.mProgress = null;
    target.toolsLayout = null;
    target.albumView = null;
    target.deleteVideoView = null;
    target.selectVideoView = null;
    target.selectMusicView = null;

    // Detaching listeners stops clicks from reaching the fragment after its views are released.
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    deleteVideoClickView.setOnClickListener(null);
    deleteVideoClickView = null;
    selectVideoClickView.setOnClickListener(null);
    selectVideoClickView = null;
    selectMusicClickView.setOnClickListener(null);
    selectMusicClickView = null;
    changeCameraClickView.setOnClickListener(null);
    changeCameraClickView = null;
    flashClickView.setOnClickListener(null);
    flashClickView = null;
    imgDeleteClickView.setOnClickListener(null);
    imgDeleteClickView = null;
  }
}
