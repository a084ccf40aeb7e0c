/*
 * Lets the user compose a post for a tag passed in the launching intent: a required title plus
 * rows that each hold text and at most one image or video. Tapping a row's add button stores that
 * row in mGridPos and opens a picker dialog. A picked image is compressed and a picked video's
 * file path is read, and each is kept in parallel lists keyed by row. On completion, a text-only
 * post goes straight to the presenter; otherwise OSS access is requested, each file is uploaded
 * under a generated URL, and the upload-success callback rebuilds childlist row by row before
 * publishing.
 */
package com.cyrotor.kdd.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView

import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.model.PhotoInfo

import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.GetBucketACLResult
import com.bumptech.glide.Glide
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.alioss.IGetAccessPermission
import com.caldalio.countrymeet.alioss.IUpload
import com.cyrotor.kdd.model.AddInfomationOfUserChildBean
import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.presenter.AddInfoUserContract
import com.cyrotor.kdd.presenter.AddInfoUserPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.IImageOrVideoSelected
import com.cyrotor.kdd.ui.widget.ImageOrVideoDialog
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.api.UpImageDialogItemClickInterface
import com.dralenix.township.ui.widget.IjkVideoView2
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * 自定义标签发帖
 */
class CustomLabelPostPublishActivity : BaseActivity(), AddInfoUserContract.View, IImageOrVideoSelected,
    UpImageDialogItemClickInterface,
    IGetAccessPermission, IUpload {



    @BindView(R.id.add_content)
    lateinit var add_content: ImageView

    /**
     * Created in createdViewByBase; publish sends every post through it.
     */
    lateinit var presenter:AddInfoUserPresenter


    @BindView(R.id.back_icon)
    lateinit var back_icon:ImageView


    @BindView(R.id.dynamic_text)
    lateinit var dynamic_text:EditText


    /**
     * Holds the post rows in insertion order, so a row's child index equals the tag it was given
     * when inflated.
     */
    lateinit var content:LinearLayout


    /**
     * Reassigned to the add button of each newly inflated row, so it refers only to the latest
     * row.
     */
    @BindView(com.lihang.R.id.add)
    lateinit var add:ImageView


    @BindView(R.id.complete_btn)
    lateinit var complete_btn:Button


    /**
     * The row that the next picked image or video belongs to, set from the tapped row's tag just
     * before the picker dialog opens.
     */
    var mGridPos = 1
    /**
     * Bytes of the file being handed to the uploader, overwritten for each file in
     * onGetAccessSucces.
     */
    internal var datas: ByteArray? = null

    /**
     * Body items sent by publish, cleared and rebuilt before every send.
     */
    var childlist: MutableList<AddInfomationOfUserChildBean> = ArrayList()
    /**
     * Player of the row that most recently got a video; onPause pauses only this one.
     */
    var ijkVideoView:IjkVideoView2 ? = null






    /**
     * 选取的图片（已压缩）
     */
    var list_bitmaps: MutableList<Bitmap> = ArrayList()

    /**
     * 选取的视频文件路径
     */
    var list_videos:MutableList<String> = ArrayList()

    /**
     * 每张图片 / 每个视频所在条目的位置，与 list_bitmaps / list_videos 一一对应
     */
    var list_bitmap_rows: MutableList<Int> = ArrayList()
    var list_video_rows: MutableList<Int> = ArrayList()

    /**
     * Keeps at most one medium per row by dropping the row's earlier image or video. The same
     * index is removed from both paired lists so they stay aligned: rows [0,2] with bitmaps
     * [b0,b2], re-picking for row 2, become [0] and [b0], then the new pick is appended.
     */
    private fun clearRowMedia(row: Int) {
        val bi = list_bitmap_rows.indexOf(row)
        if (bi >= 0) { list_bitmap_rows.removeAt(bi); list_bitmaps.removeAt(bi) }
        val vi = list_video_rows.indexOf(row)
        if (vi >= 0) { list_video_rows.removeAt(vi); list_videos.removeAt(vi) }
    }


    /**
     * 视频上传到oss后的url地址
     */
    lateinit var list_videonames:MutableList<String>



    /**
     * 图片上传到oss后的url地址
     */
    lateinit var list_imagenames:MutableList<String>



    lateinit var imagename:String


    /**
     * 选取相册中 视频 图片
     */

     var RC_CHOOSE_PHOTO = 2
     /**
      * Request code matched in onActivityResult to recognise the video picker's result.
      */
     var RC_CHOOSE_VIDEO = 3


    /**
     * 当前发布内容的类型，0 图片  1 视频  2 文字
     */
    var type = 2

    /**
     * Decodes the picked file and shrinks it with Utils.compressMatrix. The result is recorded for
     * row mGridPos and shown in that row's add view, whose video frame is hidden.
     */
    override fun getImgPathFromDialog(path: String?) {

        try {
            var photo = BitmapFactory.decodeFile(path) //获取原图
            Log.e("TAG","photo" + photo.byteCount)
            var smallBitmap: Bitmap? = Utils.compressMatrix(photo)
            Log.e("TAG","smallBitmap" + smallBitmap!!.byteCount)
            // Recycles the full-size decode; only smallBitmap is stored and displayed.
            photo.recycle()
            Log.e("TAG","fileName" + System.currentTimeMillis().toString())


            // Clears first, so a second pick for the same row replaces the first instead of adding
            // to it.
            clearRowMedia(mGridPos)
            list_bitmaps.add(smallBitmap)
            list_bitmap_rows.add(mGridPos)

            (content.getChildAt(mGridPos).findViewById<ImageView>(com.lihang.R.id.add)).visibility = View.VISIBLE
            (content.getChildAt(mGridPos).findViewById<ImageView>(com.lihang.R.id.add)).scaleType = ImageView.ScaleType.CENTER_CROP
            (content.getChildAt(mGridPos).findViewById<FrameLayout>(R.id.ijkVideoView_ll)).visibility = View.GONE


            // Height is 227 and margins are 15, scaled by density truncated to an int. At density
            // 3.0 this gives 681 px and 45 px; at 2.75 the factor becomes 2, giving 454 px and 30
            // px.
            var params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                227 * Constans.DENSITY.toInt()
            )
            params.setMargins(
                15 * Constans.DENSITY.toInt(),
                15 * Constans.DENSITY.toInt(),
                15 * Constans.DENSITY.toInt(),
                15 * Constans.DENSITY.toInt()
            )


            (content.getChildAt(mGridPos).findViewById<ImageView>(com.lihang.R.id.add)).layoutParams = params
            (content.getChildAt(mGridPos).findViewById<ImageView>(com.lihang.R.id.add)).setImageBitmap(smallBitmap)

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }


    }






    /**
     * Opens a GalleryFinal single picker with videos turned off and request code 1000. On success
     * the first path goes to getImgPathFromDialog; on failure the error message is toasted.
     */
    override fun onSelectImage() {
        type = 0


        GalleryFinal.setGetVideos(false)
        GalleryFinal.openGallerySingle(1000,true,object :GalleryFinal.OnHanlderResultCallback{
            override fun onHanlderSuccess(reqeustCode: Int, resultList: List<PhotoInfo>) {
                getImgPathFromDialog(resultList[0].photoPath)
            }

            override fun onHanlderFailure(requestCode: Int, errorMsg: String) {
                ToastUtil.showToastShort(errorMsg)
            }
        })
    }

    /**
     * Opens the system picker filtered to video MIME types; the result returns through
     * onActivityResult under RC_CHOOSE_VIDEO.
     */
    override fun onSelectVideo() {
        type = 1
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        startActivityForResult(intent, RC_CHOOSE_VIDEO)
    }

    /**
     * A code of 0 shows a success toast and closes the screen. Any other code only logs the
     * message and leaves the screen open.
     */
    override fun addInformationOfUser(responseBean: ResponseBean?) {

        Log.e("TAG","addInformationOfUser" + responseBean!!.message)

        if (responseBean.code==0){

            ToastUtil.showToastShort("发布成功")
            finish()

        }

    }

    /**
     * oss 视频和图片上传成功回调
     */
   override fun onUploadSucces() {

       Log.e("TAG","onUploadSucces")

       var dynamic_text_string = dynamic_text.text.toString()

        // The body is built inside runOnUiThread because it reads the EditText of every row in
        // content.
        runOnUiThread(object :Runnable{
           override fun run() {

               childlist.clear()
               // Walks rows in order, adding each row's text first and then its media. For
               // example, row 0 with text "a" and an image and row 1 with only a video give
               // ["a"/"2", imageUrl/"0", videoUrl/"1"].
               for (i in 0 until content.childCount){

                   if (!StringUtil.isEmpty(content.getChildAt(i).findViewById<EditText>(R.id.item_edt).text.toString())){
                       var bean = AddInfomationOfUserChildBean(content.getChildAt(i).findViewById<EditText>(R.id.item_edt).text.toString(),"2")

                       childlist.add(bean)
                   }



                   // Child i takes the URL of the media picked for row i. Each row adds its text
                   // bean (type "2") before its media bean.
                   val bi = list_bitmap_rows.indexOf(i)
                   val vi = list_video_rows.indexOf(i)
                   // Bounds and emptiness checks skip a row whose URL was never recorded. Because
                   // clearRowMedia leaves a row with one medium at most, the else branch is
                   // reached only for video rows.
                   if (bi >= 0 && bi < list_imagenames.size && list_imagenames!!.get(bi)!=null && !StringUtil.isEmpty(list_imagenames!!.get(bi))){
                       var content2 = AddInfomationOfUserChildBean(list_imagenames!!.get(bi),"0")

                       childlist.add(content2)
                   }else if (vi >= 0 && vi < list_videonames.size &&list_videonames!!.get(vi)!=null && !StringUtil.isEmpty(list_videonames!!.get(vi))){
                       var content2 = AddInfomationOfUserChildBean(list_videonames!!.get(vi),"1")

                       childlist.add(content2)

                   }

               }
               publish(dynamic_text_string)
           }
       })


    }

    /**
     * Sends childlist under the title, to the label that the label screen passed in "dynamicobject".
     * The presenter's reply closes the loading dialog.
     */
    private fun publish(title: String) {
        // The cast needs the "dynamicobject" extra to be a TagsForUserBean.Data; if the extra is
        // absent, casting null to a non-null type throws.
        val tag = intent.getSerializableExtra("dynamicobject") as TagsForUserBean.Data
        // County and prefecture levels come from the user's current location held by Utils.
        presenter.addInformationOfUser(AddInfomationOfUserRequestBean(childlist, Utils.getUserCurrentLoc().countyLevel,
            tag.informationTagId, Utils.getUserCurrentLoc().prefectureLevel, title))
    }

    /**
     * Posted to the UI thread because it hides the loading dialog and shows a toast.
     */
    override fun onUploadfailed() {
        runOnUiThread {
            showLoadingDialog(false)
            ToastUtil.showToastShort("上传失败，请重试")
        }
    }

   /**
    * Indices below list_bitmaps.size are images, and the rest are videos offset by that size. With
    * 2 images and 1 video, indices 0 and 1 upload images and index 2 uploads list_videos[0]. Each
    * URL is stored at the same index as its source file, which is what lets onUploadSucces map it
    * back to a row through the row lists.
    */
   override fun onGetAccessSucces(result: GetBucketACLResult?) {

       Log.e("TAG","onGetAccessSucces")
       for (index in 0 until list_bitmaps.size + list_videos.size) {
           Log.e("TAG","index===" + index)

           if (index < list_bitmaps.size){
               // Object names combine a fixed prefix, the current millisecond time and a random
               // part from Utils.
               var imagename = "lg" + "-" + System.currentTimeMillis() + "-" + Utils.createImageNameRandom() + ".png"
               Log.e("TAG","imagename" + index)
               var fos: ByteArrayOutputStream? = null
               fos = ByteArrayOutputStream()
               // Images are re-encoded as JPEG at quality 100 into memory before upload.
               list_bitmaps.get(index).compress(Bitmap.CompressFormat.JPEG, 100, fos)
               datas = fos.toByteArray()
               list_imagenames.add(index,"https://media-bucket.oss.example/" + imagename)
               // Every upload call receives the total number of files in this batch.
               AliOssUtils.uploads(imagename!!,datas,this@CustomLabelPostPublishActivity,list_bitmaps.size + list_videos.size)

           }else if (index >= list_bitmaps.size){
                var vidoename = "lg" + "-" + System.currentTimeMillis() + "-" + Utils.createImageNameRandom() + ".mp4"

               Log.e("TAG","videoname" + (index - list_bitmaps.size))
                // A video is read whole into memory before being uploaded.
                datas = Utils.readFileToByteArray(list_videos.get(index - list_bitmaps.size))
               list_videonames.add(index - list_bitmaps.size,"https://media-bucket.oss.example/" + vidoename)
               AliOssUtils.uploads(vidoename!!,datas,this@CustomLabelPostPublishActivity,list_bitmaps.size + list_videos.size)
           }

       }
    
    }

   /**
    * Same recovery as an upload failure: hide the loading dialog and ask the user to retry.
    */
   override fun onGetAccessFailed(exception: ServiceException?) {
        runOnUiThread {
            showLoadingDialog(false)
            ToastUtil.showToastShort("上传失败，请重试")
        }
    }

    /**
     * Binds the views, creates the presenter, wires the click listeners and creates the URL lists
     * that onGetAccessSucces fills.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {

        add_content = findViewById(R.id.add_content)
        presenter = AddInfoUserPresenter(this)
        back_icon = findViewById(R.id.back_icon)
        dynamic_text = findViewById(R.id.dynamic_text)
        content = findViewById(com.lihang.R.id.content)
        complete_btn = findViewById(R.id.complete_btn)

        complete_btn.setOnClickListener(this)
        back_icon.setOnClickListener(this)
        dynamic_text.setOnClickListener(this)
        add_content.setOnClickListener(this)


        list_imagenames = ArrayList()
        list_videonames = ArrayList()
        // Simulates a tap on add_content so the screen opens with one row, tagged 0.
        add_content.performClick()

    }

    override fun setmPresenter(mPresenter: AddInfoUserContract.Presenter?) {

    }

    override  fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return  R.layout.activity_custom_label_post_publish

    }

    override  fun initView() {



    }

    /**
     * Always reports the view as active.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun onClickTitleBack() {
        

    }

    override fun onClick(v: View?) {
        when (v!!.id) {

            R.id.add_content -> {

                Log.e("custompublish", "===R.id.add_content===")

                // Inflated with no parent and appended to content at the end of this branch.
                var view = LayoutInflater.from(this).inflate(R.layout.item_custom_post_content,null)

                // Rows are only ever appended, so the tag matches the row's position in content:
                // the first row gets 0, the next gets 1.
                view.tag = num
                num++

                add = view.findViewById(com.lihang.R.id.add)
                item_edt = view.findViewById(R.id.item_edt)
                add.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {

                        // 所在条目的 tag 即其在 content 中的位置
                        mGridPos = (((v ?: add).parent) as View).tag as Int

                        // The dialog is given this activity, which implements the image and video
                        // selection callbacks.
                        ImageOrVideoDialog(this@CustomLabelPostPublishActivity,this@CustomLabelPostPublishActivity).show( supportFragmentManager, "dialog")


                    }

                })

                item_edt.tag = view

                item_edt.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })



                content.addView(view)


            }


            R.id.back_icon -> finish()

            R.id.complete_btn -> {

                // Posting stops here with a toast when the title is empty.
                if (StringUtil.isEmpty(dynamic_text.text.toString())){
                    ToastUtil.showToastShort("标题不能为空")
                    return
                }



                // When there is media, upload permission is requested first and the bodies are
                // built in the upload callbacks. A text-only post builds childlist right here from
                // the rows that have non-empty text, and sends it.
                if (list_videos.size > 0 || list_bitmaps.size > 0) {
                    // Shown before the permission request; the failure callbacks hide it again.
                    showLoadingDialog(true)
                    AliOssUtils().getAccessPermission(this)

                }else{
                    childlist.clear()
                    for (i in 0 until content.childCount){

                        if (!StringUtil.isEmpty(content.getChildAt(i).findViewById<EditText>(R.id.item_edt).text.toString())){
                            var bean = AddInfomationOfUserChildBean(content.getChildAt(i).findViewById<EditText>(R.id.item_edt).text.toString(),"2")

                            childlist.add(bean)
                        }
                    }
                    publish(dynamic_text.text.toString())
                }


            }

            R.id.dynamic_text -> {
                // Tapping the title field empties it.
                dynamic_text.setText("")
            }


        }

    }

    lateinit var item_content:View

    lateinit var item_edt:EditText



    /**
     * Tag for the next inflated row, starting at 0 and growing by one per row.
     */
    var num=0

    var mEditPos = 0
    override fun onResume() {
        super.onResume()
    }


    /**
     * Only RESULT_OK results are handled; cancelled picks change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {

            if (requestCode == RC_CHOOSE_VIDEO) {
                Log.i("TAG", "IMAGE_CAPTURE")

                val filePathColumn = arrayOf(MediaStore.Video.Media.DATA)
                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column of the first cursor row.
                val cursor = contentResolver.query(data?.data, filePathColumn, null, null, null)
                cursor!!.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val videoPath = cursor.getString(columnIndex)
                cursor.close()
                // Replaces any earlier medium of this row, keeping the video lists aligned with
                // their rows.
                clearRowMedia(mGridPos)
                list_videos.add(videoPath) //小视频文件路径
                list_video_rows.add(mGridPos)



                (content.getChildAt(mGridPos).findViewById<ImageView>(com.lihang.R.id.add)).visibility = View.GONE
                (content.getChildAt(mGridPos).findViewById<FrameLayout>(R.id.ijkVideoView_ll)).visibility = View.VISIBLE

                // The cover image gets the same 227 by 15 density-scaled sizing as picked images,
                // here as FrameLayout parameters.
                var play_pic = ((content.getChildAt(mGridPos).findViewById<ImageView>(R.id.play_pic)))
                var params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    227 * Constans.DENSITY.toInt()
                )
                params.setMargins(
                    15 * Constans.DENSITY.toInt(),
                    15 * Constans.DENSITY.toInt(),
                    15 * Constans.DENSITY.toInt(),
                    15 * Constans.DENSITY.toInt()
                )

                play_pic.layoutParams = params
                play_pic.scaleType = ImageView.ScaleType.CENTER_CROP
                var play_button = ((content.getChildAt(mGridPos).findViewById<ImageView>(R.id.play_button)))
                ijkVideoView = ((content.getChildAt(mGridPos).findViewById(R.id.ijkVideoView))) as IjkVideoView2?

                Glide.with(this).load(Uri.fromFile(File(videoPath))).into(play_pic)
                // Loads the ijk native libraries before the player is configured;
                // loadLibrariesOnce loads them only on its first call.
                IjkMediaPlayer.loadLibrariesOnce(null);
                IjkMediaPlayer.native_profileBegin("libijkplayer.so");
                ijkVideoView!!.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL);
                ijkVideoView!!.setVideoSize(-1, -1);
                // The player gets the local file path; playback waits for the play button.
                ijkVideoView!!.setUrl(videoPath);


                play_button!!.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The first tap hides the cover and button and starts playback; taps while
                        // playing do nothing.
                        if(!ijkVideoView?.isPlaying!!) {
                            play_pic.visibility = View.GONE
                            play_button.visibility = View.GONE
                            ijkVideoView!!.start()
                        }
                    }

                })


            } else if (requestCode == RC_CHOOSE_PHOTO) {
                Log.i("TAG", "IMAGE_SELECT")

                val uri = data?.data
                try {
                    // Loads the full image from the returned URI and compresses it, following the
                    // same steps as getImgPathFromDialog.
                    var photo = MediaStore.Images.Media.getBitmap(this.contentResolver, uri) //获取原图
                    Log.e("TAG","photo" + photo.byteCount)
                    var smallBitmap: Bitmap? = Utils.compressMatrix(photo)
                    Log.e("TAG","smallBitmap" + smallBitmap!!.byteCount)
                    photo.recycle()
                    Log.e("TAG","fileName" + System.currentTimeMillis().toString())

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses playback of the last configured player when the screen leaves the foreground.
        ijkVideoView?.pause()
    }



}
