/*
 * Shows a full-width sheet at the bottom of the screen that lets the user pick images through
 * GalleryFinal, or open the media selection activity to pick a video. Callers set flags and
 * callback interfaces before showing it; the flags decide which rows appear and whether the
 * gallery opens in single or multiple mode, and the picked paths go back through whichever
 * interface was set. The visibility setters can be called before or after the content exists: each
 * one stores its flag, and initView applies the stored flags once onCreate has inflated the
 * layout. Each row click ends by dismissing the dialog.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.release.SelectMediaActivity;
import com.dralenix.township.api.SmallVideoClickListen;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册dialog
 */
public class AlbumDialog extends Dialog implements View.OnClickListener {

    private UpImageDialogItemClickInterface singImageInteface;
    private UpImageDialogItemClickForImagesInterface forImagesInterface;
    private SmallVideoClickListen smallVideoClickListen;
    private Context mContext;
    /**
     * Defaults to true, so the local video row stays hidden unless setLocalVideoClickGone(false)
     * is called.
     */
    private boolean localVideoGone = true;
    /**
     * Defaults to false; initView then leaves the row at whatever visibility the layout gives it.
     */
    private boolean smallVideoGone;
    /**
     * Only reaches the single-image gallery call; multiple selection ignores it.
     */
    private boolean forceCrop;
    private boolean camera = false;
    /**
     * When true, a click on the album row skips the single-image path even if a single callback is
     * set, and falls through to multiple selection.
     */
    private boolean isAlbumMulit = false;//是否多选相册

    public AlbumDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected AlbumDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public void setAlbumMulit(boolean albumMulit) {
        isAlbumMulit = albumMulit;
    }

    public void setForceCrop(boolean forceCrop) {
        this.forceCrop = forceCrop;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public AlbumDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
        this.mContext = context;
    }

    public AlbumDialog(@NonNull Context context, UpImageDialogItemClickInterface singin) {
        this(context, R.style.DialogStyle);
        this.singImageInteface = singin;
        this.mContext = context;
    }

    /**
     * Through the theme constructor this still stores the context that the video row needs to
     * start its activity.
     */
    public AlbumDialog(Context context, UpImageDialogItemClickForImagesInterface forImages) {
        this(context, R.style.DialogStyle);
        this.forImagesInterface = forImages;
    }

    public void setSingImageInteface(UpImageDialogItemClickInterface singImageInteface) {
        this.singImageInteface = singImageInteface;
    }

    public void setForImagesInterface(UpImageDialogItemClickForImagesInterface forImagesInterface) {
        this.forImagesInterface = forImagesInterface;
    }

    public void setSmallVideoClickListen(SmallVideoClickListen smallVideoClickListen) {
        this.smallVideoClickListen = smallVideoClickListen;
    }

    /**
     * Before onCreate has inflated the layout the row is not found, so only the flag is kept and
     * initView applies it later.
     */
    public void setSmallVideoClickGone(boolean smallVideoGone) {
        this.smallVideoGone = smallVideoGone;
        if (findViewById(R.id.dialog_up_img_video) == null) return;
        if (smallVideoGone) {
            findViewById(R.id.dialog_up_img_video).setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_up_img_video).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only toggles visibility; the click listener for this row is attached in initView, and only
     * when the flag was false at that point.
     */
    public void setLocalVideoClickGone(boolean gone) {
        this.localVideoGone = gone;
        if (findViewById(R.id.dialog_up_img_local_video) == null) return;
        if (gone) {
            findViewById(R.id.dialog_up_img_local_video).setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_up_img_local_video).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_album_layout);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        // Bottom gravity combined with the MATCH_PARENT width below anchors the window as a
        // full-width sheet at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // Must come after setContentView, because every lookup in initView needs the inflated
        // layout.
        initView();
    }

    private void initView() {
        findViewById(R.id.dismis).setOnClickListener(this);
        findViewById(R.id.dialog_up_img_Album).setOnClickListener(this);

        // The row only gets a click listener when it starts out visible, so a hidden row can never
        // reach onClick.
        if (localVideoGone) {
            findViewById(R.id.dialog_up_img_local_video).setVisibility(View.GONE);
        } else {
            findViewById(R.id.dialog_up_img_local_video).setVisibility(View.VISIBLE);
            findViewById(R.id.dialog_up_img_local_video).setOnClickListener(this);
        }
        if (smallVideoGone) {
            findViewById(R.id.dialog_up_img_video).setVisibility(View.GONE);
        }

    }

    /**
     * Hides the row at once without updating smallVideoGone, and needs the content to exist
     * already, since the lookup result is used without a null check.
     */
    public void setVideoGone() {
        findViewById(R.id.dialog_up_img_video).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //关闭
            case R.id.dismis:
                this.dismiss();
                break;
            //相册选择
            case R.id.dialog_up_img_Album:
                // The single picker is used when a single-image callback is set and multiple mode
                // is off. Otherwise the multiple picker opens if an images callback is set. If
                // neither applies, nothing opens, but the dialog is still dismissed below.
                if (singImageInteface != null && !isAlbumMulit) {
                    GalleryFinal.setGetVideos(false);
                    GalleryFinal.openGallerySingle(1000, forceCrop, new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                            // Single mode hands back only the first picked photo's path.
                            singImageInteface.getImgPathFromDialog(resultList.get(0).getPhotoPath());
                        }

                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            ToastUtil.showToastShort(errorMsg);
                        }
                    });
                } else if (forImagesInterface != null) {
                    GalleryFinal.setGetVideos(false);
                    // The most photos the user may pick is asked from the callback at the moment
                    // the gallery opens.
                    GalleryFinal.openGalleryMuti(1000, forImagesInterface.getImgMax(), new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                            // The paths are copied in the order the gallery returned them.
                            List<String> paths = new ArrayList<>();
                            for (PhotoInfo info : resultList) {
                                paths.add(info.getPhotoPath());
                            }
                            forImagesInterface.getImgPathFromDialog(paths);
                        }
                        @Override
                        public void onHanlderFailure(int requestCode, String errorMsg) {
                            ToastUtil.showToastShort(errorMsg);
                        }
                    });
                }

                // The dialog is dismissed right away. The callbacks read the interface fields only
                // when the gallery answers, so a listener replaced after dismissal is the one that
                // gets the result.
                this.dismiss();
                break;
            //视频选择
            case R.id.dialog_up_img_local_video:
                // Started with startActivity rather than for a result, so the picked video never
                // comes back through this dialog.
                Intent intent = new Intent(mContext, SelectMediaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("visitMethod", 1001);
                bundle.putInt("limitMediaCount", 1);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                this.dismiss();
                break;
            // Any other clicked view just closes the dialog.
            default:
                this.dismiss();
                break;
        }

    }

}
