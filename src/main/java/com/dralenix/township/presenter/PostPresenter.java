/*
 * Drives the post-composing screen. It fetches a new post id from the server, uploads chosen image
 * or video files as multipart form parts tied to that id, compresses images, picks photos from the
 * camera or album, submits contributions and merges a video with a music track off the main
 * thread. Network calls go through the ApiImp singleton with the view passed along, and their
 * callbacks report back by calling view methods. The upload methods show a loading dialog before
 * building the request and hide it in onCompleted; on error they toast the message and call
 * upImgToServerError(0).
 */
package com.dralenix.township.presenter;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.ContributeRequest;
import com.dralenix.township.http.request.UpImageVideoToServerRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.MediaUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PostPresenter implements PostContract.Presenter {
    /**
     * View this presenter drives; every callback result is routed to it.
     */
    PostContract.View mView;

    /**
     * Media helper taken once in the constructor and used only by combineVideoAndMusic.
     */
    private MediaUtil mMediaUtil;
    /**
     * Hands itself to the view through setmPresenter, so the two are linked as soon as
     * construction ends.
     */
    public PostPresenter(PostContract.View view){
        mView=view;
        mView.setmPresenter(this);
        mMediaUtil=MediaUtil.getInstance();
    }
    @Override
    public void start() {
        mView.initView();
    }


    @Override
    public void getPostId() {
        // Asks the server for a new id; onError toasts the message and hides the loading dialog.
        ApiImp.getInstance().getServerId(mView, new IApiSubscriberCallBack<BaseApiResultData<Long>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ToastUtil.showToastLong(errorResponse.getMessage());
                mView.showLoadingDialog(false);
            }

            @Override
            public void onNext(BaseApiResultData<Long> longBaseApiResultData) {
                // A null payload is dropped silently, so the view gets neither an id nor an error
                // and any open dialog stays as it was.
                if(longBaseApiResultData.getData()==null){
                    return ;
                }
                mView.getPostId(longBaseApiResultData.getData());
            }
        });
    }

    /**
     * Ids below 1 stop here with a short toast; a valid id only raises the loading dialog.
     */
    public void post(long postId, String title, String sumamry, String category, String area) {
        Log.e("TAG", "adress------------------" + area);
        if (postId<1) {
            ToastUtil.showToastShort("哎呀~，发帖失败了，人太多，请稍后再发表吧");
            return;
        }
        mView.showLoadingDialog(true);
    }

    @Override
    public void post(long postId, String title, String sumamry, String category, String area, long postsType) {
        // The category on the application object is cleared before the id check, so it is reset
        // even when the check fails.
        MyApplication.baseApp.setCategory(null);
        Log.e("TAG", "adress------------------" + area);
        // An id of 0 or below returns here with a toast, and no dialog is shown.
        if (postId<1) {
            ToastUtil.showToastShort("哎呀~，发帖失败了，人太多，请稍后再发表吧");
            return;
        }
        mView.showLoadingDialog(true);
    }

    @Override
    public void upImgToServer(long postId, List<String> path, int dataType) {
        // The dialog is raised first and closed only in onCompleted; onError here does not close
        // it itself.
        mView.showLoadingDialog(true, "正在发帖子中，请等待...");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //循环添加图片到MultipartBody.Builder中
        for (int i = 0, size = path.size(); i < size; i++) {
            // Each path becomes one part under the same field name "file", in list order.
            File file = new File(path.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }

        // The path list must not be empty, because OkHttp's build() throws IllegalStateException
        // for a multipart body with no parts. Only the parts are kept and passed to the request
        // object.
        List<MultipartBody.Part> data = builder.build().parts();
        // The second request argument is 2 in every upload here; this variant sends 0 for both the
        // cover id and the clone id.
        ApiImp.getInstance().upImageVideoToServer(new UpImageVideoToServerRequest(postId,2,dataType,0l,0l,data),
                mView, new IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>>() {
            @Override
            public void onCompleted() {
                    mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ToastUtil.showToastShort(errorResponse.getMessage());
                mView.upImgToServerError(0);
            }

            @Override
            public void onNext(BaseApiResultData<UpImageVideoToServerResponse> upImageVideoToServerResponseBaseApiResultData) {
                mView.upImgToServerSuccess(upImageVideoToServerResponseBaseApiResultData.getData());
            }
        });
    }

    /**
     * Same flow as the two-argument upload, but coverPostId is passed as a leading argument to the
     * API call and also inside the request, together with cloneId.
     */
    @Override
    public void upImgToServer(long postId, long coverPostId, long cloneId, List<String> path, int dataType) {
        Log.e("TAG", "------------------originalPost------------------------" + coverPostId);
        mView.showLoadingDialog(true, "正在发帖子中，请等待...");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //循环添加图片到MultipartBody.Builder中
        for (int i = 0, size = path.size(); i < size; i++) {
            File file = new File(path.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }

        List<MultipartBody.Part> data = builder.build().parts();
        ApiImp.getInstance().upImageVideoToServer(coverPostId, new UpImageVideoToServerRequest(postId,2,dataType,coverPostId,cloneId,data),
                mView, new IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>>() {
                    @Override
                    public void onCompleted() {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        ToastUtil.showToastShort(errorResponse.getMessage());
                        mView.upImgToServerError(0);
                    }

                    @Override
                    public void onNext(BaseApiResultData<UpImageVideoToServerResponse> upImageVideoToServerResponseBaseApiResultData) {
                        mView.upImgToServerSuccess(upImageVideoToServerResponseBaseApiResultData.getData());
                    }
                });
    }

    /**
     * In this video variant coverPostId is passed only as the API call's leading argument. Inside
     * the request the cover slot is 0, and the int cloneId is widened to long.
     */
    @Override
    public void uploadVideoToServer(long postId, long coverPostId, List<String> path, int cloneId, int dataType) {
        mView.showLoadingDialog(true, "正在发帖子中，请等待...");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //循环添加图片到MultipartBody.Builder中
        for (int i = 0, size = path.size(); i < size; i++) {
            File file = new File(path.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        List<MultipartBody.Part> data = builder.build().parts();
        ApiImp.getInstance().upImageVideoToServer(coverPostId, new UpImageVideoToServerRequest(postId,2,dataType,0l,cloneId,data),
                mView, new IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>>() {
                    @Override
                    public void onCompleted() {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        ToastUtil.showToastShort(errorResponse.getMessage());
                        mView.upImgToServerError(0);
                    }

                    @Override
                    public void onNext(BaseApiResultData<UpImageVideoToServerResponse> upImageVideoToServerResponseBaseApiResultData) {
                        mView.upImgToServerSuccess(upImageVideoToServerResponseBaseApiResultData.getData());
                    }
                });
    }

    /**
     * Works like the variant above but has no cover id: the request carries 0 for the cover and
     * the given cloneId, and goes through the overload with no leading id.
     */
    @Override
    public void uploadVideoToServer(long postId, List<String> path, int cloneId, int dataType) {
        mView.showLoadingDialog(true, "正在发帖子中，请等待...");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //循环添加文件到MultipartBody.Builder中
        for (int i = 0, size = path.size(); i < size; i++) {
            File file = new File(path.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        List<MultipartBody.Part> data = builder.build().parts();
        ApiImp.getInstance().upImageVideoToServer(new UpImageVideoToServerRequest(postId,2,dataType,0l,cloneId,data),
                mView, new IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>>() {
                    @Override
                    public void onCompleted() {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        ToastUtil.showToastShort(errorResponse.getMessage());
                        mView.upImgToServerError(0);
                    }

                    @Override
                    public void onNext(BaseApiResultData<UpImageVideoToServerResponse> upImageVideoToServerResponseBaseApiResultData) {
                        mView.upImgToServerSuccess(upImageVideoToServerResponseBaseApiResultData.getData());
                    }
                });
    }

    /**
     * Starts an asynchronous Luban compression and returns the input path at once, not the
     * compressed one. The compressed file's absolute path arrives later through the listener. On
     * failure the listener is not called; instead the loading dialog is hidden and a toast shown.
     */
    @Override
    public String CompressorImg(String path,UserInfoContract.CompressorImgListen compressorImgListen) {
        Luban.with(MyApplication.getContext())
                .load(new File(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        compressorImgListen.compressorImgListen(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                        ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                    }
                }).launch();
        return path;
    }


    /**
     * Downscales an image only when it exceeds the requested width or height, and writes the
     * result next to the source. Returns the new path, or null when no scaling was needed or when
     * decoding or writing threw.
     */
    public String compressPicture(String url,int reqWidth,int reqHeight) {;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        Log.e("PATH333",url);
        BitmapFactory.decodeFile(url, options);
        int width= options.outWidth;
        int height=options.outHeight;
        if (width>reqWidth||height>reqHeight){
            // The sample size is the smaller of the two integer ratios, raised to 2 when it is 1
            // or less. Example: 3000x2000 against 1000x1000 gives ratios 3 and 2, so 2; 1200x900
            // gives 1 and 0, so 2 as well.
            int BigSide=width/reqWidth;
            int SmallSide=height/reqHeight;
            int inSampleSize=BigSide<SmallSide?BigSide:SmallSide;
            if (inSampleSize<1||inSampleSize==1){
                inSampleSize=2;
            }
            options.inSampleSize =inSampleSize;
            options.inJustDecodeBounds = false;
            //插入2
            StringBuilder stringBuilder=new StringBuilder(url);
            // Inserts "2" at the last dot, so photo.jpg becomes photo2.jpg. The url needs a dot,
            // or lastIndexOf returns -1 and insert throws StringIndexOutOfBoundsException outside
            // the try.
            stringBuilder.insert(url.lastIndexOf("."),"2");
            String newUrl=stringBuilder.toString();
            Bitmap bitmap = null;
            FileOutputStream outputStream=null;
            try {
                bitmap = BitmapFactory.decodeFile(url, options);
                outputStream=new FileOutputStream(new File(newUrl));

                //如果包含jpg图片
                if (newUrl.contains("jpg")||newUrl.contains("JPG")){
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
                }else {
                    bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
                }
                Log.e("PATH555",newUrl);
            } catch (Exception e) {
                LogUtil.e("发帖上传图片挂了",e.getMessage());
                // Any exception ends here with null, including the NullPointerException from a
                // bitmap that failed to decode; the finally block still flushes and closes the
                // stream.
                return null;
            }finally {
                if (outputStream!=null){
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return newUrl;
        }else {
            return null;
        }
    }

    @Override
    public void openCamera() {
        // Camera, read-storage and write-storage permissions are requested together with request
        // code 2, and the camera opens only in the granted callback.
        PermissionUtil.getInstance().request(MyApplication.getContext(), new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 2, new PermissionResultCallBack() {

            @Override
            public void onPermissionGranted() {
                GalleryFinal.openCamera(1002, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                        // Only the first returned photo's path is passed to the view.
                        mView.openCamera(resultList.get(0).getPhotoPath());
                    }

                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {
                        Toast.makeText(MyApplication.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onRationalShow(String... permission) {

            }

            @Override
            public void onPermissionDenied(String... permission) {
                ToastUtil.showToastShort("需允许相应的权限才能拍照哦");
            }
        });

    }

    @Override
    public void openAlbum(int number) {
        // Video listing is switched off through a static setter before the picker opens, and
        // number is handed to the multi-select picker.
        GalleryFinal.setGetVideos(false);
        GalleryFinal.openGalleryMuti(1000, number, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Paths are collected in the order the picker returns them.
                List<String> photoPathList = new ArrayList<>();
                for (PhotoInfo photoInfo : resultList) {
                    photoPathList.add(photoInfo.getPhotoPath());
                }

                mView.openAlbum(photoPathList);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                ToastUtil.showToastShort(errorMsg);
            }
        });
    }

    @Override
    public void postContribute(long projectId, String summary, long category) {
        // The current user's id is read from Constans at call time and sent with the project,
        // category and summary. Errors are ignored; only success shows a toast and calls the
        // view's post().
        ApiImp.getInstance().postContribute(new ContributeRequest(projectId,category,Constans.getUserInfo().getId(),summary),
                mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                    }

                    @Override
                    public void onNext(BaseApiResultData<String> stringBaseApiResultData) {
                        ToastUtil.showToastLong("发表成功");
                        mView.post();
                    }
                });
    }

    /**
     * 合成视频和音乐 并返回视频路径
     *
     * @param musicPath musicPath
     */
    @Override
    public void combineVideoAndMusic(String videoPath, String musicPath, String outPath) {
            // Emitting PictureConfig.path only starts the chain; the map ignores that value and
            // works on videoPath, musicPath and outPath.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    emitter.onNext(PictureConfig.path);
                }
            }).subscribeOn(Schedulers.io())
                    .map(path -> {
                        // The extracted tracks go to fixed temp.mp4 and temp.aac files under the
                        // SD path, so merges running at the same time share these files.
                        String videoExtName = FileUtil.getSDPath() + "temp.mp4";
                        String audioExtName = FileUtil.getSDPath() + "temp.aac";
                        // Runs on an io thread because of subscribeOn. outPath is returned after
                        // extractVideo finishes, and the view receives it on the main thread.
                        mMediaUtil.extractVideo(videoPath, videoExtName, musicPath, audioExtName, outPath);
                        return outPath;
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(path -> {
                        Log.e("TAG", "In pressenter-------------path:" + PictureConfig.path);
                        mView.combineVideoAndMusicCallBack(path);
                    }, throwable -> Log.e("TAG", "combineVideoAndMusic failed", throwable));
        }

}
