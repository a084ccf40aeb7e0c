/*
 * Shows a full-screen image viewer that pages through image URLs passed in the bundle, opening at
 * a given index and showing an "n/total" indicator. SamplePagerAdapter builds one zoomable
 * PhotoView per page. It holds the very list object the activity passes in, so clearing either
 * clears both. It records the visible page in setPrimaryItem, which lets the download icon save
 * that picture. Saving goes through showAlert, then SaveBitmapFromView and saveBitmap, which write
 * a JPEG under the external DCIM folder and register it with the media store. A long press also
 * tries to read a QR code, and for user:<digits> or group:<digits> codes it offers to open that
 * user or group page.
 */
package com.caldalio.countrymeet.ui.photo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.PhotoView;
import com.SuperKotlin.pictureviewer.PhotoViewAttacher;
import com.base.core.tools.SpUtils;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.imageloader.GlideImageLoader;
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity;
import com.caldalio.countrymeet.widget.BottomAlertDialog;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.ui.activity.GroupDetailActivity;
import com.dralenix.township.ui.widget.CustomViewPager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    @BindView(R.id.toolbar_left_tv)
    LinearLayout toolbarLeftTv;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbar_right_tv;

    @BindView(R.id.iv_load_image)
    ImageView mIvLoadImage;

    private SamplePagerAdapter adapter;
    /**
     * Zero-based index of the first page to show; createdViewByBase replaces this default with the
     * bundle's KEY_FLAG value, or 0 when the key is absent.
     */
    private int mPosition = 1;

    /**
     * The same list object is handed to SamplePagerAdapter, so any change to it is seen by the
     * pager.
     */
    private List<String> imageUrls;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_photo_view;
    }

    /**
     * Last path written by saveBitmap, which reads it again for the media-scan broadcast.
     */
    private String fileName;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("图片浏览");
        mPosition = getBundle().getInt(Constans.KEY_FLAG, 0);
        // The cast list must be non-null, because size() is called on it right below.
        imageUrls = (List<String>) getBundle().getSerializable(Constans.KEY_DATA);
        adapter = new SamplePagerAdapter(imageUrls, this);
        viewPager.setAdapter(adapter);
        // For example, mPosition 2 with five URLs shows "3/5".
        tvIndicator.setText((mPosition + 1) + "/" + imageUrls.size());
        viewPager.setCurrentItem(mPosition, false);
        viewPager.setOffscreenPageLimit(0);
        // With an empty list, the "1/0" text set above is replaced by an empty string and no page
        // listener is added.
        if (imageUrls.size() > 0) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }
                private int currentPosition;
                @Override
                public void onPageSelected(int i) {
                    currentPosition = i;
                    // Keeps the indicator in step with swipes; page 0 of 5 reads "1/5".
                    tvIndicator.setText((i + 1) + "/" + imageUrls.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        else
            tvIndicator.setText("");

        // The key defaults to true, so the long-press hint appears on the first launch only;
        // writing false right after keeps it from returning.
        if(SpUtils.getBoolean(this,"downpic",true)){
            AlertDialog.Builder dialog = new AlertDialog.Builder(PhotoViewActivity.this);
            dialog.setMessage("长按图片可以下载图片");
            dialog.show();
            SpUtils.setBoolean(PhotoViewActivity.this, "downpic", false);
        }

        mIvLoadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is null until the pager has reported a primary page. The instanceof test
                // then fails, so early taps do nothing.
                View primaryItem = adapter.getPrimaryItem();
                if (primaryItem instanceof PhotoView) {
                    Drawable drawable = ((PhotoView) primaryItem).getDrawable();
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    showAlert(bitmap);
                }
            }
        });


    }

    @Override
    protected void onClickTitleBack() {

        goBackBySlowly();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing this list also empties the adapter's list, since both fields point at one
        // object. adapter.destory then finds it empty and drops its own reference.
        if(imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }
        if(adapter != null) {
            adapter.destory();
            adapter = null;
        }
    }

    /**
     * Cancel only closes the prompt. Confirm closes it first, then writes the bitmap on the UI
     * thread.
     */
    private void showAlert(Bitmap bitmap){
        BottomAlertDialog.Builder dialog = new BottomAlertDialog.Builder(PhotoViewActivity.this);
        dialog.setMessage( "是否保存图片?");
        dialog.setNegativeButtonClickListener((dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog. setPositiveButtonClickListener((dialog1, which) -> {
            dialog1.dismiss();
                        // 保存图片到相册
            SaveBitmapFromView(bitmap);
        });

        dialog.create().show();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.toolbar_left_tv, R.id.toolbar_right_tv})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_tv:
                finish();
                break;

            case R.id.toolbar_right_tv:

                toolbar_right_tv.setFocusable(true);
                //动态申请权限
                String permissions[] = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Only the write permission is checked, but both storage permissions are requested
                // under request code 1. The answer arrives later, and goBackByQuick runs straight
                // away whether or not it is granted.
                int permission = ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请权限。
                    ActivityCompat.requestPermissions(this, permissions, 1);

                }
                goBackByQuick();
                break;
        }
    }

    public void SaveBitmapFromView(Bitmap bitmap) {
        // The pattern gives a 14-digit name precise to the second. Two saves within one second get
        // the same name, and saveBitmap deletes the earlier file before writing.
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        saveBitmap(bitmap, date + ".JPEG");
    }

    private void saveBitmap(Bitmap bitmap, String name) {
        // An exact match on one device brand string picks the DCIM/Camera subfolder; all other
        // brands write to the DCIM root.
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"  + name;
        }

        File file = new File(fileName);
        // An older file at this path is removed so the stream starts empty.
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // JPEG quality is 90 on a 0–100 scale. Flushing, closing, the media-store insert and
            // the success toast all happen only when compress returns true.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // Registers the written file in the media store, with the file name as its title
                // and no description.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
                ToastUtil.showToastShort("保存图片成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The scan broadcast goes out even when writing failed, and it names the same path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName));
        sendBroadcast(intent);
    }

    public class SamplePagerAdapter extends PagerAdapter {
        private Context context;
        private List<String> imgUrls;
        private View mCurrentView;

        public SamplePagerAdapter(List<String> arrHeadImgUrls, Context context) {
            this.imgUrls = arrHeadImgUrls;
            this.context = context;
        }

        /**
         * Empties the shared URL list and drops the reference, so getCount reports 0 from then on.
         */
        private void destory() {
            if(imgUrls != null) {
                imgUrls.clear();
                imgUrls = null;
            }
        }

        @Override
        public int getCount() {
            return imgUrls == null ? 0 : imgUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is made for each page that gets instantiated; destroyItem removes it
            // from the container when the pager lets the page go.
            PhotoView view = new PhotoView(container.getContext());
            // The same default post icon serves as both the placeholder and the error image.
            GlideImageLoader.displayImage(imgUrls.get(position), view, R.mipmap.ico_default_post, R.mipmap.ico_default_post);
            container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A single tap anywhere on the photo closes the viewer.
                    finish();
                }
            });
            view.setOnLongClickListener(v -> {
                Utils.vibrator(PhotoViewActivity.this);
                Drawable drawable = view.getDrawable();
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // A picture holding the township's own user or group code also offers to follow it (识别二维码).
                String code = readQRCode(bitmap);
                // matches() needs the whole text to fit, so "user:42" qualifies but "user:42x",
                // "user:" and any URL fall back to the plain save prompt.
                if (code == null || !code.matches("(user|group):\\d+")) {
                    showAlert(bitmap);
                } else {
                    showSelectAlert(bitmap, code);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });
            return view;
        }
        /**
         * Copies every pixel into an int array. A 1080×1920 picture needs 2,073,600 ints, about 8
         * MB. The luminance is binarised and decoded as a single QR code, and any ReaderException,
         * such as no code found, yields null.
         */
        private String readQRCode(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (ReaderException e) {
                return null;
            }
        }

        /**
         * url is the decoded QR text, which the caller has already checked against user:<digits>
         * or group:<digits>.
         */
        private void showSelectAlert(Bitmap bitmap, String url){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setItems(new String[]{"保存图片", "识别二维码"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // i follows the order of the two items above: 0 saves the image, 1 opens the
                    // page named by the code.
                    switch (i) {
                        case 0:
                            // 保存图片到相册
                            SaveBitmapFromView(bitmap);
                            break;

                        case 1:
                            Bundle bundle = new Bundle();
                            // Only the two checked forms reach this branch, so this test separates
                            // them: "user:42" opens user 42, and "group:7" opens group 7.
                            if(url.contains("user")){
                                // The prefix lengths 5 and 6 are fixed offsets into the URL;
                                // Integer.parseInt throws if what is left is not a plain number.
                                bundle.putInt("userId", Integer.parseInt(url.substring(5, url.length())));
                                redirectActivity(UserHomePageActivity.class, bundle);
                            }else {
                                // 群聊
                                bundle.putLong(Constans.Key_Id, Long.parseLong(url.substring(6, url.length())));
                                redirectActivity(GroupDetailActivity.class, bundle);
                            }
                            break;
                    }
                }
            });
            // The cancel button has no action of its own; AlertDialog closes itself when a button
            // is pressed.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                }
            });
            builder.show();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so identity is the
            // match.
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Remembered so the download icon's handler can pull the bitmap of the page now on
            // screen.
            mCurrentView = (View) object;

        }

        public View getPrimaryItem() {
            return mCurrentView;
        }

    }


}
