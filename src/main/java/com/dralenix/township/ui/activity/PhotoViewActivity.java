/*
 * Shows a swipeable gallery of image URLs passed in the launching bundle, with an "n/total"
 * indicator, and lets a long press save the pressed image or act on a QR code found in it.
 * createdViewByBase reads the start index and URL list, builds SamplePagerAdapter over that list,
 * and wires the page listener that keeps the indicator current. Each page is an ImageView loaded
 * by Glide; its long-press handler decodes the bitmap with ZXing and opens either a save dialog or
 * a save-or-scan dialog. Saving writes a timestamped JPEG under the external DCIM folder,
 * registers it with MediaStore and broadcasts a media-scan request.
 */
package com.dralenix.township.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dralenix.township.ui.widget.CustomViewPager;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private SamplePagerAdapter adapter;
    /**
     * position follows the selected page. mPosition is the start index from the bundle, which
     * replaces the initial 1 before it is ever read.
     */
    private int position, mPosition = 1;
    private List<String> imageUrls;
    private ImageView img;
    /**
     * Rebuilt on each instantiateItem call, so it holds at most the page that was just created.
     */
    private Map<Integer, ImageView> map;
    /**
     * Set by saveBitmap and read again for the scan broadcast in the same call.
     */
    private String fileName;
    private List<String> urlList;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_photo_view;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("图片浏览");
        // Precondition: the bundle carries the start index under KEY_FLAG (0 when absent) and a
        // serializable List<String> under KEY_DATA. Without the list, the size calls below fail.
        mPosition = getBundle().getInt(Constans.KEY_FLAG, 0);
        imageUrls = (List<String>) getBundle().getSerializable(Constans.KEY_DATA);

        // The adapter keeps this same list object rather than a copy, which is why clearing it in
        // onDestroy also empties the adapter.
        adapter = new SamplePagerAdapter(imageUrls, this);
        viewPager.setAdapter(adapter);

        // The indicator is 1-based: a start index of 2 with 5 URLs shows "3/5".
        tvIndicator.setText((mPosition + 1) + "/" + imageUrls.size());
        // Passing false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(mPosition, false);

        viewPager.setOffscreenPageLimit(0);
        // With an empty list, no listener is added and the indicator is blanked, replacing text
        // such as "1/0" written just above.
        if (imageUrls.size() > 0) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Only the selected index is stored; the indicator text is recomputed from the
                    // list size on every change.
                    position = i;
                    tvIndicator.setText((i + 1) + "/" + imageUrls.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            tvIndicator.setText("");
        }

    }

    /**
     * The ViewPager creates pages on demand through instantiateItem. Each returned ImageView
     * serves as both the page view and its key object, which isViewFromObject relies on.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        private List<String> imgUrls;
        private Context context;

        public SamplePagerAdapter(List<String> imgUrls, Context context) {
            this.imgUrls = imgUrls;
            this.context = context;
        }

        /**
         * Clears the list and drops the reference, after which getCount reports 0.
         */
        private void destory() {
            if (imgUrls != null) {
                imgUrls.clear();
                imgUrls = null;
            }
        }

        @Override
        public int getCount() {
            return imgUrls == null ? 0 : imgUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            map = new HashMap<>();
            // Glide loads the URL as a Bitmap, first shows a thumbnail requested at 10% size, and
            // falls back to the default post icon on error.
            ImageView img = new ImageView(container.getContext());
            Log.e("photoDraweeView",imgUrls+"=="+position);
            Glide.with(container.getContext()).asBitmap()
                    .load(imgUrls.get(position))
                    .dontAnimate()
                    .error(R.mipmap.ico_default_post)
                    .thumbnail(0.1f)
                    .into(img);
            container.addView(img, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The activity field holds the last page instantiated, which with neighbours preloaded
            // need not be the page on screen; the long-press handler reads from the pressed view.
            PhotoViewActivity.this.img = img;
            map.put(position, img);
            PhotoViewActivity.this.img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //图片识别二维码
                    if (!(((ImageView) v).getDrawable() instanceof BitmapDrawable)) {
                        return false;
                    }
                    Bitmap bitmap = ((BitmapDrawable) (((ImageView) v).getDrawable())).getBitmap();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // ZXing takes packed ARGB ints, one per pixel, with a row stride equal to the
                    // width; a 100x50 bitmap gives 5000 entries.
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                    // Converts the luminance values to the black-and-white grid that QRCodeReader
                    // decodes.
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                    QRCodeReader reader = new QRCodeReader();
                    Result result = null;
                    // Any of the three decode failures leaves result null, which routes to the
                    // plain save dialog instead of the two-choice one.
                    try {
                        result = reader.decode(binaryBitmap);
                    } catch (NotFoundException e) {
                        e.printStackTrace();
                    } catch (ChecksumException e) {
                        e.printStackTrace();
                    } catch (FormatException e) {
                        e.printStackTrace();
                    }
                    if (result == null) {
                        showAlert(bitmap);//直接保存图片
                    } else {
                        showSelectAlert(bitmap, result.getText());//识别二维码
                    }
                    // Returning false leaves the long press unconsumed in either branch.
                    return false;
                }
            });
            return img;
        }

        private void showAlert(final Bitmap bitmap) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Not cancelable, so the dialog closes only through the positive button, which saves,
            // or the negative one, which does nothing.
            builder.setMessage("保存图片").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SaveBitmapFromView(bitmap);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }

        /**
         * The decoded text picks the target screen: text containing "user" loses its first 5
         * characters, anything else its first 6, and the rest must parse as a long id or a short
         * notice is shown instead.
         */
        private void showSelectAlert(final Bitmap bitmap, final String URLStr) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setItems(new String[]{"保存图片", "识别二维码"},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index of the tapped item: 0 saves the image, 1 parses
                            // an id out of the decoded text.
                            switch (which) {
                                case 0:
                                    SaveBitmapFromView(bitmap);
                                    break;
                                case 1:
                                    Bundle bundle = new Bundle();
                                    try {
                                        // Trace: text of exactly 5 characters that contains "user"
                                        // leaves "" after substring(5), which parseLong rejects.
                                        // Text shorter than 6 characters without "user" makes
                                        // substring(6) throw. Both cases end in the toast.
                                        if (URLStr.contains("user")) {
                                            bundle.putLong(Constans.Key_Id, Long.parseLong(URLStr.substring(5, URLStr.length())));
                                            redirectActivity(UserHomePageActivity.class,bundle);
                                        }else {
                                            bundle.putLong(Constans.Key_Id, Long.parseLong(URLStr.substring(6, URLStr.length())));
                                            redirectActivity(GroupDetailActivity.class,bundle);
                                        }
                                    } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                                        ToastUtil.showToastShort("无法识别该二维码");
                                    }
                                    break;
                            }
                        }
                    });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView itself, so removing it undoes the addView in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // An identity comparison is enough because instantiateItem returns the view as its own
            // key.
            return view == o;
        }
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here also empties the adapter's list, since both refer to one object; destory
        // then only drops the adapter's reference.
        if (imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }
        if (adapter != null) {
            adapter.destory();
            adapter = null;
        }
    }

    /**
     * The back layout and the right title text both reach this method through the binding.
     */
    @OnClick({R.id.toolbar_left_tv, R.id.toolbar_right_tv})
    protected void click(View v) {
        // Both storage permissions are requested together, under request code 1.
        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        switch (v.getId()) {
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
            case R.id.toolbar_right_tv:
                toolbar_right_tv.setFocusable(true);
                if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                }
                goBackByQuick();
                break;
        }
    }

    /**
     * 保存方法
     */
    public void SaveBitmapFromView(Bitmap bitmap) {

        // Names are timestamps to the second, 14 digits plus ".JPEG", in the default time zone.
        // Two saves within the same second produce the same name, and saveBitmap then replaces the
        // first file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = simpleDateFormat.format(curDate);

        saveBitmap(bitmap, str + ".JPEG");
    }

    private void saveBitmap(Bitmap bm, String picName) {
        // One device brand gets DCIM/Camera; every other brand gets DCIM directly. Both paths sit
        // under the external storage root.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File f = new File(fileName);
        // An existing file with the same name is deleted first, so the new image replaces it.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // Compresses at quality 90 of 100. The stream is flushed and closed, and the file is
            // registered, only when compress reports success.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // Adds the written file to the MediaStore images collection with picName as its
                // title, so the gallery lists it.
                MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), picName, null);
                ToastUtil.showToastShort("保存图片成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + fileName);
        intent.setData(uri);
        sendBroadcast(intent);

    }

    @Override
    public void onClick(View v) {
    }
}
