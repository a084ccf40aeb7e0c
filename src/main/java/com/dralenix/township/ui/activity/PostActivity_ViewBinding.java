/*
 * Connects PostActivity's view fields and handlers to a root view. The constructor finds each
 * required view under source and stores it in the target's fields. It forwards text changes on the
 * post content box to onTextChanged and taps on ten views to the shared onViewClicked handler.
 * Each view that gets a listener is also kept in a private field, so unbind can remove exactly
 * those listeners. The constructor runs first, on the UI thread. unbind may then run once; it
 * nulls the target fields, and a second call throws.
 */
package com.dralenix.township.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalio.countrymeet.R;

/**
 * Fuction: PostActivity ViewBinding
 */

public class PostActivity_ViewBinding<T extends PostActivity> implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private View field below holds a view that was given a listener. It is kept only so
   * unbind can clear that listener again.
   */
  private View view2131296529;

  private View view2131296537;

  private View view2131296344;

  /**
   * Kept next to view2131296344 because removeTextChangedListener needs the same watcher instance
   * that was added.
   */
  private TextWatcher view2131296345TextWatcher;

  private View view2131296950;

  private View view2131296947;

  private View view2131296784;

  private View view2131296786;

  private View view2131297100;

  private View view2131296829;

  private View view2131296751;

  @UiThread
  public PostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // the view has another type. A layout lacking any of these views therefore fails here, before
    // any listener is set.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // Looked up and cast in two steps because the same view is needed twice: cast, as the
    // postContentEd field, and raw, as the holder of the text watcher.
    view = Utils.findRequiredView(source, R.id.post_content_ed, "field 'postContentEd' and method 'onTextChanged'");
    target.postContentEd = Utils.castView(view, R.id.post_content_ed, "field 'postContentEd'", EditText.class);
    view2131296344 = view;
    // Only onTextChanged forwards to the activity, and it passes just the current text. The before
    // and after callbacks are left empty, so edits reach the activity once per change.
    view2131296345TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296345TextWatcher);
    target.postContentLengthTv = Utils.findRequiredViewAsType(source, R.id.post_content_length_tv, "field 'postContentLengthTv'", TextView.class);
    target.postImageList = Utils.findRequiredViewAsType(source, R.id.post_image_list, "field 'postImageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.post_record, "field 'postRecord' and method 'onViewClicked'");
    target.postRecord = Utils.castView(view, R.id.post_record, "field 'postRecord'", ImageView.class);
    view2131296529 = view;
    // DebouncingOnClickListener calls doClick instead of onClick and drops rapid repeat taps.
    // Every click view here goes to the single onViewClicked, which must tell them apart by the
    // view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postVideoImg = Utils.findRequiredViewAsType(source, R.id.post_video_img, "field 'postVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.post_video_delete, "field 'postVideoDelete' and method 'onViewClicked'");
    target.postVideoDelete = Utils.castView(view, R.id.post_video_delete, "field 'postVideoDelete'", ImageView.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_video_lay, "field 'postVideoLay' and method 'onViewClicked'");
    target.postVideoLay = Utils.castView(view, R.id.post_video_lay, "field 'postVideoLay'", RelativeLayout.class);
    view2131296947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_camera, "field 'postCamera' and method 'onViewClicked'");
    target.postCamera = Utils.castView(view, R.id.post_camera, "field 'postCamera'", ImageView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_album, "field 'postCameraAlbum' and method 'onViewClicked'");
    target.postCameraAlbum = Utils.castView(view, R.id.post_album, "field 'postCameraAlbum'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no listener is attached, so unbind has nothing to detach for it.
    target.postBottomTwoBtnLay = Utils.findRequiredViewAsType(source, R.id.post_bottom_two_btn_lay, "field 'postBottomTwoBtnLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_get_position, "field 'll_get_position' and method 'onViewClicked'");
    target.ll_get_position = Utils.castView(view, R.id.ll_get_position, "field 'll_get_position'", LinearLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.img_position = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'img_position'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_position, "field 'img_delete_position' and method 'onViewClicked'");
    target.img_delete_position = Utils.castView(view, R.id.img_delete_position, "field 'img_delete_position'", ImageView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberView'", TextView.class);
    // ll_more and toolbar_left_tv get a click listener but have no field in the activity. For
    // these two, unbind only removes the listener.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left_tv, "method 'onViewClicked'");
    view2131297100 = view;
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
    // Copied to a local so that the null check and all the field clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references into the view tree, so those views are no
    // longer reachable through the activity.
    target.titleName = null;
    target.toolbarRightTv = null;
    target.postContentEd = null;
    target.postContentLengthTv = null;
    target.postImageList = null;
    target.postRecord = null;
    target.postVideoImg = null;
    target.postVideoDelete = null;
    target.postVideoLay = null;
    target.postCamera = null;
    target.postCameraAlbum = null;
    target.postBottomTwoBtnLay = null;
    target.ll_get_position = null;
    target.tv_position = null;
    target.img_position = null;
    target.img_delete_position = null;
    target.numberView = null;

    ((TextView) view2131296344).removeTextChangedListener(view2131296345TextWatcher);
    view2131296345TextWatcher = null;
    view2131296344 = null;
    // Clearing each click listener cuts the link from the view to the anonymous listener, which
    // holds the target.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296947.setOnClickListener(null);
    view2131296947 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;

    // Marks this binding as spent, so any later unbind hits the IllegalStateException above.
    this.target = null;
  }
}
