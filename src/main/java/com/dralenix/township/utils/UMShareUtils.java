/*
 * Wraps the Umeng share SDK so callers can send one of five content kinds to a single chosen
 * SHARE_MEDIA platform: a web card, an in-memory Bitmap, a local image file, plain text or a
 * composed text message. Callers can also pick the platform from a share board. Each share method
 * first checks the Activity and the platform. It then stores the Activity in mContext, builds the
 * media and starts a ShareAction with its own anonymous callback. That callback shows toasts and
 * forwards start and outcome events to the caller's IOnShareListener. showShareDialog instead
 * reads mContext and the title, url and imageUrl fields, so it only works after the six-argument
 * constructor or an earlier share call has set mContext.
 */
package com.dralenix.township.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.caldalio.countrymeet.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

/**
 * Holds one listener and the current Activity across calls. The anonymous callbacks read the
 * mContext field when they fire, not when they were created, so a late callback from an earlier
 * share sees whichever Activity the most recent accepted call stored.
 */
public class UMShareUtils implements UMShareListener {

    /**
     * Used to build ShareAction and UMImage objects and to read string resources in callbacks. It
     * is null until the six-argument constructor or a share method that passes its guards assigns
     * it.
     */
    private Activity mContext;

    /**
     * May be null. Every call site in this class checks it before calling onShareStar or
     * onShareSuccess.
     */
    private IOnShareListener mOnShareListener;

    /**
     * title, message, url and imageUrl are set only by the six-argument constructor.
     * showShareDialog reads title, url and imageUrl from them when a board item is tapped.
     */
    private String title;
    private String message;
    private String url;
    private String imageUrl;

    /**
     * Leaves mContext and the share fields null, so this instance suits the share methods that
     * take their own Activity. showShareDialog returns at once until one of those methods has
     * stored an Activity.
     */
    public UMShareUtils(IOnShareListener onShareListener) {
        this.mOnShareListener = onShareListener;
    }

    /**
     * Prepares everything showShareDialog needs: the Activity, plus the link, title and thumbnail
     * it will put on the shared web card.
     */
    public UMShareUtils(Activity context, String title, String message, String url, String imageUrl, IOnShareListener onShareListener) {
        this.mContext = context;
        this.mOnShareListener = onShareListener;

        this.title = title;
        this.message = message;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    /**
     * 分享型
     */
    public void share(Activity context,String title,String url,String shareUrl,String image,SHARE_MEDIA share_media) {
        // The guards run before mContext is assigned. A rejected call (null or finishing Activity)
        // therefore starts no share, fires no listener event and keeps the previously stored
        // Activity.
        if (context == null || context.isFinishing()) {
            return;
        }
        // A null platform ends the call the same way, before any state changes.
        if (null == share_media) {
            return;
        }
        this.mContext = context;
        // The link the card opens comes from shareUrl. The parameter named url is only used as the
        // description text below.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        // An empty or null url leaves the description unset. Otherwise Html.fromHtml turns any
        // markup into plain text before it becomes the description.
        if (!TextUtils.isEmpty(url)) {
            web.setDescription(Html.fromHtml(url).toString());
        }
        // With no image string, the bundled icon_logo mipmap becomes the thumbnail; otherwise the
        // string is passed to UMImage unchanged.
        if (TextUtils.isEmpty(image)) {
            web.setThumb(new UMImage(this.mContext,R.mipmap.icon_logo));  //缩略图
        } else {
            web.setThumb(new UMImage(this.mContext , image));  //缩略图
        }
        // The callback is a new anonymous listener, not this object, so the class-level onResult,
        // onError and onCancel do not run for this share.
        new ShareAction(this.mContext).withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (null != mOnShareListener)
                            mOnShareListener.onShareStar();

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // With a null mContext the getString calls below would fail. With a
                        // finishing Activity the result is also dropped, so neither a toast nor a
                        // listener call happens.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        // The platform is compared by its enum name. WEIXIN_FAVORITE gets the
                        // favorite toast, and in this method it gets no success callback.
                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtil.showToastShort(String.format(mContext.getString(R.string.favorite_success), platform));
                        } else {
                            // Here the list only decides whether the listener hears about success,
                            // and no success toast is shown. A result from QQ calls
                            // onShareSuccess(true), while a result from SMS or EMAIL produces no
                            // listener call at all.
                            if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                                    &&platform!=SHARE_MEDIA.EMAIL
                                    &&platform!=SHARE_MEDIA.FLICKR
                                    &&platform!=SHARE_MEDIA.FOURSQUARE
                                    &&platform!=SHARE_MEDIA.TUMBLR
                                    &&platform!=SHARE_MEDIA.POCKET
                                    &&platform!=SHARE_MEDIA.PINTEREST

                                    &&platform!=SHARE_MEDIA.INSTAGRAM
                                    &&platform!=SHARE_MEDIA.GOOGLEPLUS
                                    &&platform!=SHARE_MEDIA.YNOTE
                                    &&platform!=SHARE_MEDIA.EVERNOTE) {
                                if (null != mOnShareListener) {
                                    mOnShareListener.onShareSuccess(true);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        com.baidu.speech.utils.LogUtil.e("onError", "throwable: " + t.getLocalizedMessage());
                        // The "not installed" toast appears only when the error text contains
                        // "2008". Every error, whatever its text, still reaches the listener as
                        // false.
                        if (t.getLocalizedMessage().contains("2008")) {
                            ToastUtil.showToastShort("没有安装应用");
                        }
                        Log.e("TAG", "====onError =====" + t);
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                            // This toast sits inside the listener check, so with no listener
                            // registered a cancel shows nothing.
                            ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_canceled), platform));
                        }

                    }
                }).share();
    }

    /**
     * 分享图片
     */
    public void shareBitmap(Activity context, Bitmap imgUrl, SHARE_MEDIA shareMedia) {
        // These diagnostic logs run before the guard. The second one tests context != null first,
        // so a null Activity does not throw while logging.
        Log.e("TAG", "context == null---------" + (context == null));
        Log.e("TAG", "context.isFinishing()---------" + (context != null && context.isFinishing()));
        Log.e("TAG", "null == share_media---------" + (null == shareMedia));
        if (context == null || context.isFinishing()) {
            return;
        }
        if (null == shareMedia) {
            return;
        }
        this.mContext = context;
        // Wraps the Bitmap object directly; no file path or URL is involved.
        UMImage image = new UMImage(context, imgUrl);
        new ShareAction(mContext).withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (null != mOnShareListener)
                            mOnShareListener.onShareStar();

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        // From here on the listener gets true for every result, including
                        // WEIXIN_FAVORITE and the listed platforms. The list below only decides
                        // whether the generic success toast appears.
                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtil.showToastShort(String.format(mContext.getString(R.string.favorite_success), platform));
                        } else {
                            if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                                    &&platform!=SHARE_MEDIA.EMAIL
                                    &&platform!=SHARE_MEDIA.FLICKR
                                    &&platform!=SHARE_MEDIA.FOURSQUARE
                                    &&platform!=SHARE_MEDIA.TUMBLR
                                    &&platform!=SHARE_MEDIA.POCKET
                                    &&platform!=SHARE_MEDIA.PINTEREST

                                    &&platform!=SHARE_MEDIA.INSTAGRAM
                                    &&platform!=SHARE_MEDIA.GOOGLEPLUS
                                    &&platform!=SHARE_MEDIA.YNOTE
                                    &&platform!=SHARE_MEDIA.EVERNOTE) {
                                // The platform is the format argument of the success string, so
                                // the toast names the platform that reported the result.
                                ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_success), platform));
                            }

                        }
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Log.e("TAG", "throwable: " + t.getLocalizedMessage());
                        // The localized error message itself becomes the toast text shown to the
                        // user.
                        ToastUtil.showToastShort(t.getLocalizedMessage());
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // Cancel only notifies the listener; no toast is shown.
                        if (null != mOnShareListener)
                            mOnShareListener.onShareSuccess(false);

                    }
                }).share();
    }

    /**
     * 分享图片
     */
    public void sharePicture(Activity context, String imgUrl, SHARE_MEDIA shareMedia) {

        // Logs the path before any guard, so rejected calls are still traced.
        Log.e("TAG", "url-----------------" + imgUrl);

        if (context == null || context.isFinishing()) {
            return;
        }
        if (null == shareMedia) {
            return;
        }
        this.mContext = context;
        // imgUrl is treated as a local file path. Nothing checks it for null, and new File(null)
        // throws NullPointerException before any share starts.
        UMImage image = new UMImage(context, new File(imgUrl));//本地文件
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        new ShareAction(mContext).withMedia(image)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (null != mOnShareListener)
                            mOnShareListener.onShareStar();

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The same Activity guard as in the other result callbacks; when it
                        // returns, neither the toast nor the listener call happens.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtil.showToastShort(String.format(mContext.getString(R.string.favorite_success), platform));
                        } else {
                            if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                                    &&platform!=SHARE_MEDIA.EMAIL
                                    &&platform!=SHARE_MEDIA.FLICKR
                                    &&platform!=SHARE_MEDIA.FOURSQUARE
                                    &&platform!=SHARE_MEDIA.TUMBLR
                                    &&platform!=SHARE_MEDIA.POCKET
                                    &&platform!=SHARE_MEDIA.PINTEREST

                                    &&platform!=SHARE_MEDIA.INSTAGRAM
                                    &&platform!=SHARE_MEDIA.GOOGLEPLUS
                                    &&platform!=SHARE_MEDIA.YNOTE
                                    &&platform!=SHARE_MEDIA.EVERNOTE) {
                                ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_success), platform));
                            }

                        }
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Errors are only logged and reported as false; unlike shareBitmap, no
                        // toast is shown.
                        Log.e("TAG", "throwable: " + t.getLocalizedMessage());
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // Cancel reports false to the listener without a toast.
                        if (null != mOnShareListener)
                            mOnShareListener.onShareSuccess(false);

                    }
                }).share();
    }


    /**
     * 分享文字
     */
    public void shareText(Activity context, String text, SHARE_MEDIA shareMedia) {

        if (context == null || context.isFinishing()) {
            return;
        }
        if (null == shareMedia) {
            return;
        }
        this.mContext = context;
        // Shares plain text with no media attached. The text is passed on without a null or empty
        // check.
        new ShareAction(mContext).withText(text)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (null != mOnShareListener)
                            mOnShareListener.onShareStar();

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The result handling matches shareBitmap: a favorite or success toast
                        // chosen by platform, then the listener gets true.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtil.showToastShort(String.format(mContext.getString(R.string.favorite_success), platform));
                        } else {
                            if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                                    &&platform!=SHARE_MEDIA.EMAIL
                                    &&platform!=SHARE_MEDIA.FLICKR
                                    &&platform!=SHARE_MEDIA.FOURSQUARE
                                    &&platform!=SHARE_MEDIA.TUMBLR
                                    &&platform!=SHARE_MEDIA.POCKET
                                    &&platform!=SHARE_MEDIA.PINTEREST

                                    &&platform!=SHARE_MEDIA.INSTAGRAM
                                    &&platform!=SHARE_MEDIA.GOOGLEPLUS
                                    &&platform!=SHARE_MEDIA.YNOTE
                                    &&platform!=SHARE_MEDIA.EVERNOTE) {
                                ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_success), platform));
                            }

                        }
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Errors are logged under the "onError" tag and reported as false, without
                        // a toast.
                        Log.e("onError", "throwable: " + t.getLocalizedMessage());
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                        }
                    }

                }).share();
    }

    /**
     * 分享文字
     */
    public void shareMessage(Activity context, String title, String content, String messageUrl, SHARE_MEDIA shareMedia) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (null == shareMedia) {
            return;
        }
        this.mContext = context;
        // Builds one text body from title, a newline, messageUrl, a blank line, then content. For
        // example, title "A", messageUrl "B" and content "C" give "A\nB\n\nC". Through string
        // concatenation, a null part appears as the word null.
        new ShareAction(mContext).withText(title + "\n" + messageUrl + "\n\n" + content)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        if (null != mOnShareListener)
                            mOnShareListener.onShareStar();

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtil.showToastShort(String.format(mContext.getString(R.string.favorite_success), platform));
                        } else {
                            if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                                    &&platform!=SHARE_MEDIA.EMAIL
                                    &&platform!=SHARE_MEDIA.FLICKR
                                    &&platform!=SHARE_MEDIA.FOURSQUARE
                                    &&platform!=SHARE_MEDIA.TUMBLR
                                    &&platform!=SHARE_MEDIA.POCKET
                                    &&platform!=SHARE_MEDIA.PINTEREST

                                    &&platform!=SHARE_MEDIA.INSTAGRAM
                                    &&platform!=SHARE_MEDIA.GOOGLEPLUS
                                    &&platform!=SHARE_MEDIA.YNOTE
                                    &&platform!=SHARE_MEDIA.EVERNOTE) {
                                ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_success), platform));
                            }

                        }
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(true);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // As in shareText, errors and cancels only reach the listener as false.
                        Log.e("onError", "throwable: " + t.getLocalizedMessage());
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (null != mOnShareListener) {
                            mOnShareListener.onShareSuccess(false);
                        }
                    }

                }).share();
    }


    /**
     * 展示分享对话框
     */
    public void showShareDialog() {
        // mContext must already be set here. With the one-argument constructor and no earlier
        // accepted share call, this method does nothing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Opens a share board limited to these five platforms. Nothing is shared until the user
        // taps one of them.
        new ShareAction(mContext)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    // The board calls this with the tapped platform as share_media. Each tap
                    // builds and starts a separate share.
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // The card is built at tap time from the fields, so it uses the values
                        // stored by the constructor. The description reuses title with its markup
                        // flattened rather than the message field.
                        final UMWeb web = new UMWeb(url);
                        web.setTitle(title);//标题

                        if (!TextUtils.isEmpty(title)) {
                            web.setDescription(Html.fromHtml(title).toString());
                        }
                        // Same thumbnail rule as share(): icon_logo when imageUrl is empty or
                        // null, otherwise the imageUrl string.
                        if (TextUtils.isEmpty(imageUrl)) {
                            web.setThumb(new UMImage(mContext, R.mipmap.icon_logo));  //缩略图
                        } else {
                            web.setThumb(new UMImage(mContext, imageUrl));  //缩略图
                        }
                        // Shares to the tapped platform through its own anonymous callback, whose
                        // result handling mirrors shareBitmap.
                        new ShareAction(mContext).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA platform) {
                                        if (null != mOnShareListener) {
                                            mOnShareListener.onShareStar();
                                        }
                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA platform) {
                                        if (mContext == null || mContext.isFinishing()) {
                                            return;
                                        }
                                        if (platform.name().equals("WEIXIN_FAVORITE")) {
                                            ToastUtil.showToastShort(String.format(mContext.getString(R.string.favorite_success), platform));
                                        } else {
                                            if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                                                    &&platform!=SHARE_MEDIA.EMAIL
                                                    &&platform!=SHARE_MEDIA.FLICKR
                                                    &&platform!=SHARE_MEDIA.FOURSQUARE
                                                    &&platform!=SHARE_MEDIA.TUMBLR
                                                    &&platform!=SHARE_MEDIA.POCKET
                                                    &&platform!=SHARE_MEDIA.PINTEREST

                                                    &&platform!=SHARE_MEDIA.INSTAGRAM
                                                    &&platform!=SHARE_MEDIA.GOOGLEPLUS
                                                    &&platform!=SHARE_MEDIA.YNOTE
                                                    &&platform!=SHARE_MEDIA.EVERNOTE) {
                                                // The success toast and the log appear only for
                                                // platforms outside the list. The listener call
                                                // after this block runs for every platform.
                                                ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_success), platform));

                                                Log.e("onShareSuccess","分享成功");

                                            }

                                        }
                                        if (null != mOnShareListener) {
                                            mOnShareListener.onShareSuccess(true);
                                        }
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t) {
                                        // Error and cancel log and report false only when a
                                        // listener is registered; nothing is shown to the user.
                                        if (null != mOnShareListener) {
                                            Log.e("onShareSuccess","分享失败");
                                            mOnShareListener.onShareSuccess(false);
                                        }
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform) {
                                        if (null != mOnShareListener) {
                                            Log.e("onShareSuccess","分享失败");
                                            mOnShareListener.onShareSuccess(false);
                                        }
                                    }
                                }).share();
                    }
                })
                .open();
    }

    /**
     * The start event is ignored here. The caller's onShareStar is only called from the per-share
     * callbacks.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        //开始分享
    }

    /**
     * Applies only to ShareActions that register this object as their callback. It handles results
     * like the per-share callbacks: a favorite toast for WEIXIN_FAVORITE, a success toast outside
     * the list, then listener true for every platform.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            ToastUtil.showToastShort(String.format(mContext.getString(R.string.favorite_success), platform));
        } else {
            if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
            &&platform!=SHARE_MEDIA.EMAIL
            &&platform!=SHARE_MEDIA.FLICKR
            &&platform!=SHARE_MEDIA.FOURSQUARE
            &&platform!=SHARE_MEDIA.TUMBLR
            &&platform!=SHARE_MEDIA.POCKET
            &&platform!=SHARE_MEDIA.PINTEREST
            &&platform!=SHARE_MEDIA.INSTAGRAM
            &&platform!=SHARE_MEDIA.GOOGLEPLUS
            &&platform!=SHARE_MEDIA.YNOTE
            &&platform!=SHARE_MEDIA.EVERNOTE) {
                ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_success), platform));

            }

        }
        if (null != mOnShareListener) {
            mOnShareListener.onShareSuccess(true);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

        // Returns when the Activity is missing or finishing, so neither the failure toast nor the
        // listener call happens.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // The failure toast, the log and listener false all happen only for platforms outside this
        // list. An error reported for EMAIL, for example, ends here without notifying the
        // listener.
        if (platform!= SHARE_MEDIA.MORE&&platform!=SHARE_MEDIA.SMS
                &&platform!=SHARE_MEDIA.EMAIL
                &&platform!=SHARE_MEDIA.FLICKR
                &&platform!=SHARE_MEDIA.FOURSQUARE
                &&platform!=SHARE_MEDIA.TUMBLR
                &&platform!=SHARE_MEDIA.POCKET
                &&platform!=SHARE_MEDIA.PINTEREST

                &&platform!=SHARE_MEDIA.INSTAGRAM
                &&platform!=SHARE_MEDIA.GOOGLEPLUS
                &&platform!=SHARE_MEDIA.YNOTE
                &&platform!=SHARE_MEDIA.EVERNOTE) {
            ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_failed), platform));

            // t is null-checked only for the log line; the toast text comes from the string
            // resource alone.
            if (null != t) {
                com.baidu.speech.utils.LogUtil.e("UMShareUtils", "分享出错:" + t.getMessage());
            }
            if (null != mOnShareListener) {
                mOnShareListener.onShareSuccess(false);
            }
        }
    }

    /**
     * Shows the cancel toast for live Activities but never notifies the listener, unlike the
     * per-share cancel handlers.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        ToastUtil.showToastShort(String.format(mContext.getString(R.string.shared_canceled), platform));
    }

    //分享回调
    public interface IOnShareListener {

        /**
         * 分享前
         */
        void onShareStar();

        /**
         * 分享成功:平台 || 分享失败
         */
        void onShareSuccess(boolean isSuccess);

    }

}
