/*
 * Edits one field of a group (avatar, name or description), chosen by the "type" extra and
 * starting from the group passed as "groupData". init copies that group into a working
 * ModifyGroupBean and sets up the toolbar and content view for the chosen field. The toolbar's
 * right button then either opens an image picker or checks the edited text. A picked image is
 * compressed, uploaded to object storage off the main thread, and its URL is written into the
 * working copy, while text edits are written there directly. Both paths end in modifyGroupData,
 * which submits the working copy through ChatViewModel.
 */
package com.caldalio.countrymeet.ui.chat

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.base.core.common.RxSchedulers
import com.base.core.tools.DisplayUtils
import com.base.core.tools.EditTextUtils
import com.base.core.tools.TextViewUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.ModifyGroupBean
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.ActivityGroupModifyBinding
import com.caldalio.countrymeet.extension.photoGalleryLook
import com.caldalio.countrymeet.extension.setTextString
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.cyrotor.kdd.model.GroupInfoBean
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class GroupModifyActivity : BaseVmDbRepoActivity<ChatViewModel, ActivityGroupModifyBinding>() {


    /**
     * Group as received, read for display and permission flags but not changed here.
     */
    var mGroupData: GroupInfoBean.Data? = null

    /**
     * Working copy sent to the server: each edit path overwrites one field, so the other fields
     * keep their received values.
     */
    var mUpGroupData: ModifyGroupBean? = null

    var mType = 0  //修改类型  0: 修改头像   1: 修改群名称   2:修改群简介


    override fun createViewModel(): ChatViewModel {
        return ChatViewModel()
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        // Only a GroupInfoBean.Data extra is used; a missing or differently typed extra leaves
        // both fields null.
        intent.getSerializableExtra("groupData")?.let {
            when (it) {
                is GroupInfoBean.Data -> {
                    mGroupData = it
                    // The first argument is an empty string; the rest mirror the received group,
                    // with type converted to a string.
                    mUpGroupData = ModifyGroupBean(
                        "",
                        it.groupId,
                        it.header,
                        it.name,
                        it.remark,
                        it.type.toString()
                    )
                }
            }
        }

        // A missing extra defaults to 0; values other than 0, 1 or 2 show no content view.
        mType = intent.getIntExtra("type", 0)
        when (mType) {
            0 -> {
                mGroupData?.let {
                    // The more icon appears only when joinFlag and groupOwnerFlag are both 0, but
                    // the click listener below is attached either way.
                    if (it.joinFlag == 0 && it.groupOwnerFlag == 0) TextViewUtil.setPictureRight(mBaseToolbarRight!!, R.drawable.ic_more_black)

                }
                mBaseToolbarTitle?.setText("群聊头像")

                mDataBinding.ivContent.visibility = View.VISIBLE

                GlideImageLoader.displayImage(mGroupData?.header, mDataBinding.ivContent)
            }
            1->{
                mBaseToolbarTitle?.setText("群聊名称")
                // Initial button colour is red for a non-empty current value and gray otherwise;
                // the text watcher keeps it in sync while typing.
                mBaseToolbarRight?.setBackgroundResource(
                    if (!TextUtils.isEmpty(mGroupData!!.name)) R.drawable.ic_toolbar_right_red else R.drawable.ic_toolbar_right_gray
                )
                mDataBinding.etContent.setTextString(mGroupData!!.name)
                // The name field is 50dp high and vertically centred, while the description field
                // is 120dp with text at the top.
                mDataBinding.etContent.minHeight = DisplayUtils.dip2px(this, 50f)
                mDataBinding.etContent.visibility = View.VISIBLE
                mDataBinding.etContent.gravity = Gravity.CENTER_VERTICAL
                EditTextUtils.showKeyWord(mDataBinding.etContent, this)
            }
            2->{
                mBaseToolbarTitle?.setText("群聊简介")
                mBaseToolbarRight?.setBackgroundResource(
                    if (!TextUtils.isEmpty(mGroupData!!.remark)) R.drawable.ic_toolbar_right_red else R.drawable.ic_toolbar_right_gray
                )
                mDataBinding.etContent.setTextString(mGroupData!!.remark)
                mDataBinding.etContent.minHeight = DisplayUtils.dip2px(this, 120f)
                mDataBinding.etContent.gravity = Gravity.TOP
                mDataBinding.etContent.visibility = View.VISIBLE
                EditTextUtils.showKeyWord(mDataBinding.etContent, this)
            }
        }

        // Attached in every mode, although the text field is visible only in modes 1 and 2.
        mDataBinding.etContent.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                mBaseToolbarRight?.setBackgroundResource(
                    if (TextUtils.isEmpty(s)) R.drawable.ic_toolbar_right_gray else R.drawable.ic_toolbar_right_red
                )
            }

        })

        mBaseToolbarRight?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when(mType){
                    0->{
                        // Only position 0 of the two-item list launches the picker; any other
                        // position does nothing.
                        XPopup.Builder(this@GroupModifyActivity).asBottomList(
                            "", arrayOf("从手机相册选择", "取消"),
                            object : OnSelectListener {
                                override fun onSelect(position: Int, text: String?) {
                                    if (position == 0) {
                                        // Allows a single image with camera capture enabled; the
                                        // result comes back to onActivityResult under
                                        // REQUEST_CODE_CHOOSE.
                                        Matisse.from(this@GroupModifyActivity)
                                            .choose(MimeType.ofImage())
                                            .countable(true)
                                            .maxSelectable(1)
                                            .capture(true)
                                            .showSingleMediaType(true)
                                            .captureStrategy(
                                                CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider")
                                            )
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(NewGlideEngine())
                                            .forResult(REQUEST_CODE_CHOOSE)
                                    }

                                }
                            }).show()
                    }
                    1->{
                        // Any non-empty text passes, including whitespace only; empty text shows a
                        // toast and sends nothing.
                        if (mDataBinding.etContent.text.length>0){
                            mUpGroupData?.let {
                                it.name = mDataBinding.etContent.text.toString()
                            }
                            modifyGroupData()
                        }else ToastUtils.showShort("群聊名称不能为空!")
                    }

                    2->{
                        if (mDataBinding.etContent.text.length>0){
                            mUpGroupData?.let {
                                it.remark = mDataBinding.etContent.text.toString()
                            }
                            modifyGroupData()
                        }else ToastUtils.showShort("群聊简介不能为空!")

                    }
                }
            }
        })

        // Previews the working copy's header, which holds the uploaded URL after a successful
        // avatar change.
        mDataBinding.ivContent.setOnClickListener {
            photoGalleryLook(0, arrayListOf(mUpGroupData!!.header))
        }


    }

    override fun layoutId(): Int {
        return R.layout.activity_group_modify
    }

    val REQUEST_CODE_CHOOSE = 1
    /**
     * Acts only on a successful picker result: the first chosen path is compressed by Luban, which
     * skips files under 200 KB, and then uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 从相册中选取图片
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {

            // 用户选择的图片（的原始地址）
            val path = Matisse.obtainPathResult(data)
            //压缩
            Luban.with(this)
                .ignoreBy(200)
                .load(path[0])
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        // Shows the compressed file locally before the upload finishes.
                        GlideImageLoader.displayImage(file, mDataBinding.ivContent)
                        // Wrapping the upload in Observable.create moves the blocking putObject
                        // onto the IO scheduler, and the resulting URL is delivered on the main
                        // thread.
                        Observable.create({ emitter: ObservableEmitter<String> ->
                            val name = "lg-${System.currentTimeMillis()}-${Utils.createImageNameRandom()}.png"
                            // The object name joins a millisecond timestamp with a random part,
                            // and the call blocks until the upload completes or throws.
                            AliOssUtils.oss.putObject(AliOssUtils.getPutObjectRequest(name, file.path))
                            emitter.onNext("https://bucket.oss.example/" + name)
                        }).compose(RxSchedulers.io_main())
                            .subscribe(Consumer<String> { t ->
                                mUpGroupData?.let {
                                    it.header = t
                                }
                                // The avatar screen stays open after success, because finish is
                                // called only for modes 1 and 2.
                                modifyGroupData()
                            }, Consumer<Throwable> {
                                // Reached when putObject throws, since exceptions inside create
                                // are routed to onError.
                                ToastUtils.showShort("头像上传失败!")
                            })
                    }

                    override fun onStart() {

                    }

                    // Compression errors are ignored, so no upload or toast follows.
                    override fun onError(e: Throwable?) {


                    }

                })
                .launch()
        }
    }

    /**
     * Each call creates a new LiveData observed with this activity as owner, so repeated
     * submissions each add their own observer.
     */
    fun modifyGroupData() {
        mUpGroupData?.let {
            mViewModel.modifyGroup(it).observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (t) {
                        ToastUtils.showShort("修改成功!")
                        // Text edits close the screen on success; avatar edits keep it open
                        // showing the new image.
                        if (mType==1||mType==2) finish()


                    }
                }

            })

        }
    }

    /**
     * No shared observers are set up here; results are observed per request in modifyGroupData.
     */
    override fun createObserver() {

    }


}
