/*
 * Lets the user create a new circle or edit an existing one by choosing an avatar, a name and a
 * description, then saving through CircleViewModel. init decides the mode: with no "circleData"
 * extra it starts an empty AddCircleDataBean in create mode, otherwise it copies the passed
 * CircleDataBean and switches to edit mode. Picking a photo goes through onActivityResult, which
 * compresses it off the main thread into publishGoodStatusList. Submit checks the fields, uploads
 * any picked image to object storage, stores the first URL as the picture and then saves. On
 * success it posts CircleStatusChangeEvent so listening screens reload, and finishes.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.base.core.common.EventBusUtil
import com.base.core.tools.UriUtils
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AddCircleDataBean
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleStatusChangeEvent
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivityInputCircleDataBinding
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.mvvm.base.ClickPresenter
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import top.zibin.luban.Luban

class CircleDataActivity : BaseVmDbRepoActivity<CircleViewModel, ActivityInputCircleDataBinding>(), ClickPresenter {
    override fun createViewModel(): CircleViewModel {
        return CircleViewModel()
    }

    override fun onClick(v: View) {
        when (v?.id) {
            // Both avatar views open the system gallery; the chosen image comes back in
            // onActivityResult under RC_CHOOSE_PHOTO.
            R.id.set_head_icon, R.id.card_head_icon -> {
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, RC_CHOOSE_PHOTO)
            }
            R.id.btn_submit -> {
                // An empty picture only blocks submit when no new image was picked; in edit mode
                // the copied picture usually passes this check.
                if (publishGoodStatusList.size == 0) {
                    if (TextUtils.isEmpty(mCircleData!!.picture)) {
                        ToastUtil.showToastShort("头像不能为空")
                        return
                    }
                }
                if (StringUtil.isEmpty(mDataBinding.etName.text.toString())) {
                    ToastUtil.showToastShort("名不能为空")
                    return
                }
                if (StringUtil.isEmpty(mDataBinding.content.text.toString())) {
                    ToastUtil.showToastShort("群描述不能为空")
                    return
                }
                // A picked image must be uploaded before saving, because the bean has to carry a
                // remote URL rather than a local path.
                if (publishGoodStatusList.size > 0) {
                    showLoadingDialog()
                    // The upload runs on the io scheduler and the result is handled on the main
                    // thread; mDisposable is overwritten with this subscription.
                    mDisposable = Flowable.just(publishGoodStatusList)
                            .observeOn(Schedulers.io())
                            .map {
                                val resultList: MutableList<String> = ArrayList()
                                for (f in it) {
                                    // Each object name is "lg-", the current millis, a dash, a
                                    // random part from Utils, then ".png", so repeated uploads get
                                    // different keys.
                                    val date = Utils.createImageNameRandom()
                                    val ossImgName = "lg-" + System.currentTimeMillis() + "-" + date + ".png"
                                    // putObject blocks, which is why this map runs on the io
                                    // thread; an exception thrown here goes to the error callback
                                    // below.
                                    AliOssUtils.oss.putObject(AliOssUtils.getPutObjectRequest(ossImgName, f))
                                    resultList.add("https://images.example/$ossImgName")
                                }
                                resultList
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                closeLoaingDialog()
                                // Only the first uploaded URL is used; onActivityResult clears the
                                // list before filling it, so it holds the latest pick only.
                                if (it.size > 0) {
                                    mCircleData?.picture = it[0]

                                    createOrMidfCircle()
                                }

                            }, {
                                closeLoaingDialog()
                                ToastUtils.showShort("上传失败,请重新上传!")

                            })
                } else {
                    createOrMidfCircle()
                }

            }
        }
    }

    /**
     * Sends the bean to the view model, which creates or updates depending on mIsCreate, then
     * reacts to the boolean LiveData it returns.
     */
    private fun createOrMidfCircle() {
        mViewModel.createCircleGroup(mCircleData!!, mIsCreate).observe(this, Observer {
            if (it) {
                ToastUtils.showShort(if (mIsCreate) "创建成功!" else "修改成功!")
                // CircleHomeFragment subscribes to this event and reloads its list of the user's
                // circles.
                EventBusUtil.sendEvent(CircleStatusChangeEvent())
                finish()
            } else {
                ToastUtils.showShort(if (mIsCreate) "创建失败!" else "修改失败!")
            }
        })
    }

    /**
     * Holds the latest compress or upload subscription.
     */
    var mDisposable: Disposable? = null
    /**
     * Request code for the gallery pick, checked again in onActivityResult.
     */
    val RC_CHOOSE_PHOTO = 2
    /**
     * Local paths of compressed images from the latest pick. Empty means no new avatar was chosen,
     * so submit skips the upload.
     */
    private var publishGoodStatusList: MutableList<String> = ArrayList()
    override fun createObserver() {

    }


    /**
     * Set to false in init when an existing circle is passed in; it selects the save mode and the
     * toast text.
     */
    var mIsCreate: Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        mToolbarDiv?.visibility = View.GONE

        val obj = intent.getSerializableExtra("circleData")
        if (obj == null) {
            mBaseToolbarTitle?.text = "创建圈子"
            this.mCircleData = AddCircleDataBean("", "", "", "")
        } else {
            mIsCreate = false
            if (obj is CircleDataBean) {
                // Arguments are positional in the order introduce, circleId, picture, name, so the
                // order must match AddCircleDataBean's constructor.
                mCircleData = AddCircleDataBean(
                    obj.introduce, obj.circleId, obj.picture, obj.name
                )
                GlideImageLoader.displayImage(mCircleData?.picture, mDataBinding.groupHeadIcon)

            }
            mBaseToolbarTitle?.text = "修改圈子"
            mDataBinding.setHeadIcon.text = "修改头像"
        }

        mDataBinding.circleData = mCircleData
        mDataBinding.clickPresenter = this
        mDataBinding.content.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the live length against a 140 limit, for example 37 typed characters shows
                // "37/140".
                mDataBinding.txtNum.text = "${s?.length}/140"
            }
        })
    }

    var mCircleData: AddCircleDataBean? = null


    override fun layoutId(): Int {
        return R.layout.activity_input_circle_data
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK returns here, including cancel.
        if (resultCode != Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            1 -> {
                val bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString() + "/image.jpg")
                bitmap.recycle()
            }
            RC_CHOOSE_PHOTO -> {
                val uri = data!!.data
                // The preview shows the original URI at once, before compression has finished.
                GlideImageLoader.displayImage(uri, mDataBinding.groupHeadIcon)
                showLoadingDialog()
                val picturePath: String = UriUtils.getPath(this, uri)
                // The compression result is a list of files; their paths replace any earlier pick.
                mDisposable = Flowable.just(arrayListOf(picturePath))
                        .observeOn(Schedulers.io())
                        .map { t ->
                            Luban.with(this).load(t).get()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            publishGoodStatusList.clear()
                            for (file in it) {
                                publishGoodStatusList.add(file.path)
                            }
                            closeLoaingDialog()

                        }, {
                            closeLoaingDialog()
                            ToastUtils.showShort("压缩错误")
                        })
            }
        }
    }

}
