/*
 * A fragment for composing a same-city post. Its text fields, a hometown-or-current region choice
 * and photos picked with Matisse all feed the view model's mPublishSimpleBean, and the photos are
 * compressed with Luban before they are listed. When the host calls publishSamecity, the fragment
 * checks the fields, uploads any listed photos to OSS on an io thread, writes the joined URLs into
 * the bean and submits it through the view model. On success it deletes the compressed files,
 * posts SameCityServiceChangeEvent and finishes the activity. publishGoodStatusList is read or
 * changed by the picker result, publishing, the back check and cleanup.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.common.EventBusUtil
import com.base.core.tools.FileUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.AddSameCityBean
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentPublishSimpleBinding
import com.caldalio.countrymeet.extension.setMaxInputNum
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.caldalio.countrymeet.ui.samecity.publish.adapter.NewGridImageAdapter
import com.cyrotor.kdd.utils.Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import top.zibin.luban.Luban

class PublishSimpleFragment : BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishSimpleBinding>(), View.OnClickListener, IPublishFragment {
    var mouduleID: Int = 0
    /**
     * Holds local paths of the compressed images, in the order Luban returned them. It is appended
     * in onActivityResult and is the source for uploads, the back check and file deletion.
     */
    private var publishGoodStatusList: MutableList<String> = ArrayList()
    val REQUEST_CODE_CHOOSE: Int = 1
    lateinit var newGridImageAdapter: NewGridImageAdapter
    /**
     * Holds the latest Rx subscription, from either compression or upload, so that onDestroy can
     * dispose it.
     */
    var mDisposable: Disposable? = null


    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    override fun createObserver() {

    }

    /**
     * The module id comes from the arguments written by newInstans and is 0 if the key is missing.
     * Every bean assignment uses a safe call, so a null bean value leaves nothing set and dataBean
     * null.
     */
    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            mouduleID = it.getInt("same_city_server_moduleid", 0)
            AddSameCityBean(mouduleID,"", Utils.PUBLISH_IMAGE,"",0,"","","","")
            mViewModel.mPublishSimpleBean.value?.sameCityModuleId = mouduleID
            mViewModel.mPublishSimpleBean.value?.type = Utils.PUBLISH_IMAGE
            // This is the default region, used until a radio button in rgAddress is checked.
            mViewModel.mPublishSimpleBean.value?.administrativeRegionId = Utils.getSelectRegionId()
        }
        mDataBinding.dataBean = mViewModel.mPublishSimpleBean.value

        // Module 13 shows a separate title field and a description of up to 2000 characters stored
        // as content. Other modules hide the header, and their single 300-character description is
        // stored as title.
        if(mouduleID == 13){
            mDataBinding.llHeaderContent.visibility = View.VISIBLE
            mDataBinding.etSimpleDesc.setMaxInputNum(2000)
            mDataBinding.etSimpleDesc.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    mViewModel.mPublishSimpleBean.value?.content = s.toString()
                }
            })

            mDataBinding.etSimpleTitle.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    mViewModel.mPublishSimpleBean.value?.title = s.toString()
                }
            })
        }else{
            mDataBinding.llHeaderContent.visibility = View.GONE

            mDataBinding.etSimpleDesc.setMaxInputNum(300)
            mDataBinding.etSimpleDesc.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Writing to title here is why checkoutParam and checkoutBack test title for
                    // every module.
                    mViewModel.mPublishSimpleBean.value?.title = s.toString()
                }
            })
        }


        // Each label joins the prefecture and county names with no separator after the prefix.
        mDataBinding.rbChoiceHometown.text = "家乡 :" + Utils.getUserHomeTownLoc().prefectureLevel + Utils.getUserHomeTownLoc().countyLevel

        mDataBinding.rbChoiceLocation.text = "当前 :" + Utils.getUserCurrentLoc().prefectureLevel + Utils.getUserCurrentLoc().countyLevel

        // Checking a button overwrites the region id set in init with the hometown or
        // current-location id. Any other id changes nothing.
        mDataBinding.rgAddress.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_choice_hometown -> {
                        mViewModel.mPublishSimpleBean.value?.administrativeRegionId = Utils.getHometownRegionId()


                    }
                    R.id.rb_choice_location -> {
                        mViewModel.mPublishSimpleBean.value?.administrativeRegionId = Utils.getLocationRegionId()
                    }
                }
            }

        })


        // The photos are laid out in a grid three columns wide.
        mDataBinding.rlvPublishPhoto.layoutManager = GridLayoutManager(mActivity, 3)
        newGridImageAdapter = NewGridImageAdapter(object : NewGridImageAdapter.onAddPicClickListener {


            override fun onAddPicClick() {
                // Each pick is limited to nine minus the photos already in the adapter, so with 4
                // shown the picker allows 5 more. Camera capture is enabled and saves through the
                // fileprovider authority.
                Matisse.from(this@PublishSimpleFragment)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(9 - newGridImageAdapter.list.size)
                        .capture(true)
                        .showSingleMediaType(true)
                        .captureStrategy(CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(NewGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE)
            }

            override fun onDeletePicClick() {

            }

        })
        newGridImageAdapter.setList(publishGoodStatusList)
        mDataBinding.rlvPublishPhoto.adapter = newGridImageAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // The result intent must be non-null when the result is RESULT_OK.
            val selectPhotoList: List<String> = Matisse.obtainPathResult(data!!)
            showLoadingDialog()
            // Flowable.just emits on the calling thread, and observeOn(io) moves Luban's blocking
            // compression off the main thread. Adapter updates and dialog closing return to the
            // main thread. On failure the dialog closes, a toast shows and the list is unchanged.
            mDisposable = Flowable.just(selectPhotoList)
                    .observeOn(Schedulers.io())
                    .map {
                        //压缩图片,返回压缩保存后的图片
                        Luban.with(mActivity).load(it).get()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<List<File>> {
                        override fun accept(t: List<File>) {

                            for (file in t) {
                                publishGoodStatusList.add(file.path)
                            }
                            //压缩完将返回的数据集合传到图片显示控件
                            newGridImageAdapter.notifyDataSetChanged()
                            closeLoaingDialog()
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(t: Throwable?) {
                            closeLoaingDialog()
                            ToastUtils.showShort("压缩错误")
                        }
                    })

        }
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * The host activity calls this through IPublishFragment. Nothing happens unless checkoutParam
     * passes.
     */
    override fun publishSamecity() {
        if(checkoutParam()){
            if (publishGoodStatusList.size > 0) {
                showLoadingDialog()
                // Each path is uploaded with a blocking putObject on the io thread. Its key has
                // the form "lg-<millis>-<random>.png", and the public URL is the fixed host plus
                // that key. An exception from any upload goes to the error consumer, so nothing is
                // submitted.
                mDisposable = Flowable.just(publishGoodStatusList)
                        .observeOn(Schedulers.io())
                        .map {
                            val urlList = ArrayList<String>()
                            it.forEach {
                                val key = "lg-" + System.currentTimeMillis() + "-" + Utils.createImageNameRandom() + ".png"
                                AliOssUtils.oss.putObject(AliOssUtils.getPutObjectRequest(key, it))
                                urlList.add("https://media-bucket.example/" + key)
                            }
                            urlList
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<List<String>> {
                            override fun accept(t: List<String>?) {
                                closeLoaingDialog()
                                // The URLs are joined with commas and the trailing comma is cut,
                                // so [a, b] gives "a,b,", which becomes "a,b". A null list gives
                                // an empty string.
                                var urls = ""
                                t?.let {
                                    for (item in it) {
                                        urls += item + ","
                                    }
                                    if (urls.endsWith(",")) {
                                        urls = urls.substring(0, urls.length - 1)
                                    }
                                }
                                mViewModel.mPublishSimpleBean.value?.url = urls
                                addSameCity()
                            }
                        }, object : Consumer<Throwable> {
                            override fun accept(t: Throwable?) {
                                closeLoaingDialog()
                                ToastUtils.showShort("上传失败,请重新上传!")
                            }

                        })
            }else{
                // With no photos, the type set in init is replaced by 2 before the bean is
                // submitted.
                mViewModel.mPublishSimpleBean.value?.type = 2
                addSameCity()
            }
        }
    }

    /**
     * Returns true when nothing has been entered: title empty and no photos, and for module 13
     * content empty as well. A null bean also counts as nothing entered.
     */
    override fun checkoutBack(): Boolean {
        mDataBinding.dataBean?.let {
            var isBack = TextUtils.isEmpty(it.title) && publishGoodStatusList.size == 0
            if(mouduleID == 13){
                isBack =  TextUtils.isEmpty(it.content) && isBack
            }
            return isBack
        }
        return true
    }

    /**
     * Title is required for every module, and module 13 also needs content. Both failures show the
     * same toast. A null bean blocks publishing.
     */
    private fun checkoutParam() : Boolean{
        mDataBinding.dataBean?.let {
            if(TextUtils.isEmpty(it.title)){
                ToastUtils.showShort("请填写内容!")
                return false
            }else{
                if(mouduleID == 13 && TextUtils.isEmpty(it.content)){
                    ToastUtils.showShort("请填写内容!")
                    return false
                }else{
                    return true
                }
            }
        }
        return false
    }

    private fun addSameCity() {
        // The bean must be non-null here. The result is observed with this fragment as lifecycle
        // owner. On success only the compressed copies listed in publishGoodStatusList are
        // deleted, and the event is sent before the activity finishes.
        mViewModel.addSameCity(mViewModel.mPublishSimpleBean.value!!).observe(this@PublishSimpleFragment, Observer {
            if (it) {
                if(publishGoodStatusList.size > 0){
                    for (item in publishGoodStatusList){
                       FileUtils.deleteFile(File(item))
                    }
                }
                ToastUtils.showShort("发布成功!")
                EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                activity?.finish()
            } else {
                ToastUtils.showShort("发布失败!")
            }
        })
    }


    /**
     * Disposing stops a pending compression or upload chain from calling back into a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
    }

    companion object {
        /**
         * Packs both ids into the arguments. init reads only the module id.
         */
        fun newInstans(moduleId: Int, moduleType: Int): PublishSimpleFragment {
            val fragment = PublishSimpleFragment()
            val args = Bundle()
            args.putInt("same_city_server_moduleid", moduleId)
            args.putInt("same_city_server_module_type", moduleType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_publish_simple
    }


}
