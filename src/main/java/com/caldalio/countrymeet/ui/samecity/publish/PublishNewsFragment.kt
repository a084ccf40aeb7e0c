/*
 * Builds a form for a same-city post made of an ordered list of text and media entries, then
 * uploads any local media and submits the post. init seeds the list, adds a footer that appends
 * more entries, and opens the Matisse picker when a media slot is tapped, remembering that slot in
 * mCurrentPositon. onActivityResult writes the chosen path into the slot, compressing images with
 * Luban off the main thread first. publishSamecity validates the form, uploads local files through
 * AliOssUtils on an io thread, swaps each path for its remote URL, stores the list as Gson JSON in
 * the view model's bean and calls addSameCity. mDisposable holds the latest Rx chain and is
 * disposed in onDestroy.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.base.core.common.EventBusUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.common.AddSameCityBean
import com.caldalio.countrymeet.common.NewDetialBean
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentPublishNewsBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.ui.release.NewGlideEngine
import com.caldalio.countrymeet.ui.samecity.publish.adapter.PublishNewsAdapter
import com.google.gson.Gson
import com.cyrotor.kdd.utils.Utils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban

class PublishNewsFragment : BaseVmDbRepoFragment<PublishSameCityViewModel, FragmentPublishNewsBinding>(),IPublishFragment {
    companion object {
        /**
         * Stores both ids under argument keys; init reads back only the module id key.
         */
        fun newInstans(moduleid: Int, moduletype: Int) =
            PublishNewsFragment().apply {
                arguments = Bundle().apply {
                    putInt("same_city_server_moduleid", moduleid)
                    putInt("same_city_server_module_type", moduletype)
                }
            }
    }

    /**
     * Module id read from the arguments in init; it stays 0 when that argument is missing.
     */
    var mouduleID = 0
    lateinit var newGridImageAdapter: PublishNewsAdapter

    /**
     * The adapter is built on this same list in init, so entries added with addData are also seen
     * by the validation and publish loops.
     */
    private val publishGoodStatusList: MutableList<NewDetialBean> = ArrayList()

    val REQUEST_CODE_CHOOSE: Int = 1
    /**
     * Adapter position of the media slot that opened the picker; it is -1 until a slot is tapped,
     * and onActivityResult indexes adapter data with it.
     */
    var mCurrentPositon: Int = -1


    override fun layoutId(): Int {
        return R.layout.fragment_publish_news
    }


    /**
     * Returns true only when the title is empty and every entry's cont is empty; for example, an
     * empty title with entries "" and "a" gives count 1 and returns false.
     */
    override fun checkoutBack(): Boolean {
        var etText = mDataBinding.etSimpleTitle
        if (TextUtils.isEmpty(etText.text)) {
            var count = 0
            publishGoodStatusList.forEach {
                if (!TextUtils.isEmpty(it.cont)) {
                    count++
                }
            }
            return count <= 0;
        }
        return false;
    }

    /**
     * Unlike checkoutBack, this counts entries whose cont is empty, so a single unfilled text or
     * media slot blocks publishing with a toast. It returns true only when the title is filled and
     * the count is 0.
     */
    private fun checkoutParam(): Boolean {
        var etText = mDataBinding.etSimpleTitle
        if (TextUtils.isEmpty(etText.text)) {
            ToastUtils.showShort("请填写标题!")
        } else {
            var count = 0
            publishGoodStatusList.forEach {
                if (TextUtils.isEmpty(it.cont)) {
                    count++
                }
            }
            if (count > 0) {
                ToastUtils.showShort("您还有内容未填写完成!")
            } else {
                return true
            }
        }
        return false;
    }

    override fun createViewModel(): PublishSameCityViewModel {
        return PublishSameCityViewModel()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Because of the ?. on mPublishSimpleBean.value, nothing is set when the LiveData holds no
        // bean yet.
        arguments?.let {
            mouduleID = it.getInt("same_city_server_moduleid",0)
            AddSameCityBean(mouduleID, "", Utils.PUBLISH_IMAGE, "", 0, "", "", "", "")
            mViewModel.mPublishSimpleBean.value?.sameCityModuleId = mouduleID
            mViewModel.mPublishSimpleBean.value?.administrativeRegionId = Utils.getSelectRegionId()
        }

        // The hometown option is hidden while the user is in their hometown; until a radio button
        // is checked, the region id is Utils.getSelectRegionId.
        mDataBinding.rbChoiceHometown.visibility = if (Utils.isInHomeTown()) View.GONE else View.VISIBLE
        mDataBinding.rbChoiceHometown.text = "家乡 :" + Utils.getUserHomeTownLoc().prefectureLevel + Utils.getUserHomeTownLoc().countyLevel
        mDataBinding.rbChoiceLocation.text = "当前 :" + Utils.getUserCurrentLoc().prefectureLevel + Utils.getUserCurrentLoc().countyLevel
        // Each selection overwrites administrativeRegionId in the shared bean, so the last choice
        // is the one addSameCity sends.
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
        var rlvPublishContent = mDataBinding.rlvPublishContent

        var publishGoodStatusList = this.publishGoodStatusList;

        // The seed is one type 2 entry followed by one type 1 entry, the same types the text and
        // media footer buttons append.
        publishGoodStatusList.add(NewDetialBean("", 2))
        publishGoodStatusList.add(NewDetialBean("", 1))



        newGridImageAdapter = PublishNewsAdapter(publishGoodStatusList)


        // Both footer buttons append to the end of the shared list through addData.
        val llAddImageFooterView = LayoutInflater.from(mActivity).inflate(R.layout.item_new_add_type, null)
        llAddImageFooterView.findViewById<View>(R.id.sb_add_text).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                newGridImageAdapter.addData(NewDetialBean("", 2))
            }

        })
        llAddImageFooterView.findViewById<View>(R.id.sb_add_media).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                newGridImageAdapter.addData(NewDetialBean("", 1))
            }

        })
        newGridImageAdapter.addFooterView(llAddImageFooterView)

        // Only iv_add_media clicks are handled. The position is saved before the picker opens
        // because the result arrives later in onActivityResult.
        newGridImageAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.iv_add_media -> {
                        mCurrentPositon = position
                        // The picker allows one item of any MIME type, with camera capture through
                        // the app's FileProvider and one media type shown at a time; the result
                        // comes back under REQUEST_CODE_CHOOSE.
                        Matisse.from(this@PublishNewsFragment)
                            .choose(MimeType.ofAll())
                            .countable(true)
                            .maxSelectable(1)
                            .capture(true)
                            .showSingleMediaType(true)
                            .captureStrategy(CaptureStrategy(true, "com.caldalio.countrymeet.fileprovider"))
                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(NewGlideEngine())
                            .forResult(REQUEST_CODE_CHOOSE)
                    }
                }
            }

        })

        rlvPublishContent.adapter = newGridImageAdapter


    }

    override fun createObserver() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            var resultData: MutableList<String> = Matisse.obtainPathResult(data!!)
            if (resultData.size > 0) {
                // A path ending in "mp4" is stored as it is, skipping compression and the loading
                // dialog.
                if (resultData[0].endsWith("mp4")) {
                    var adapterData = newGridImageAdapter.data[mCurrentPositon]
                    adapterData.cont = resultData[0]
                    newGridImageAdapter.notifyItemChanged(mCurrentPositon)
                    return
                }
            }
            // Any other result is compressed by Luban on an io thread; ignoreBy(200) leaves files
            // under 200 KB as they are.
            showLoadingDialog()
            mDisposable = Flowable.just(resultData).observeOn(Schedulers.io()).map {
                return@map Luban.with(mActivity).load(it).ignoreBy(200).get()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Only the first returned file is used, matching maxSelectable(1). The dialog
                // closes whether or not a file came back.
                if (it.size > 0) {
                    var adapterData = newGridImageAdapter.data[mCurrentPositon]
                    adapterData.cont = it[0].path
                    newGridImageAdapter.notifyItemChanged(mCurrentPositon)
                }
                closeLoaingDialog()
            }, {
                closeLoaingDialog()
                ToastUtils.showShort("压缩错误")
            })


        }
    }

    var mDisposable: Disposable? = null;
    override fun publishSamecity() {
        if (checkoutParam()) {
            if (publishGoodStatusList.size > 0) {
                showLoadingDialog()
                // The map runs on an io thread because putObject blocks until the upload ends.
                // Entries are changed in place, so these same objects reach Gson afterwards.
                mDisposable = Flowable.just(publishGoodStatusList).observeOn(Schedulers.io()).map {
                    it.forEachIndexed { index, newDetialBean ->
                        if ((newDetialBean.type== 0 || newDetialBean.type == 1) && newDetialBean.cont?.startsWith("http") != true){
                            // The extension is the text after the last dot of the last path
                            // segment, so "/a/b.jpg" gives "jpg" and then "image/jpeg". A name
                            // without a dot gives "" and no MIME type, which leaves the entry
                            // unchanged.
                            val ext = newDetialBean.cont?.substringAfterLast('/')?.substringAfterLast('.', "")
                            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                            if (type != null) {
                                // Image types become type 0 with a .png object name, and any other
                                // known type becomes type 1 with a .MP4 name. Each name is built
                                // from the current millis and a random part.
                                if (type!!.contains("image")) {
                                    newDetialBean.type = 0
                                    val objectName = "lg-${System.currentTimeMillis()}-${Utils.createImageNameRandom()}" + ".png"
                                    var putObjectRequest = AliOssUtils.getPutObjectRequest(objectName, newDetialBean.cont)
                                    AliOssUtils.oss.putObject(putObjectRequest)
                                    // cont is replaced with the remote URL only after putObject
                                    // returns without throwing.
                                    newDetialBean.cont = "https://media-bucket.oss.example/" + objectName
                                } else {
                                    newDetialBean.type = 1
                                    val objectName = "lg-${System.currentTimeMillis()}-${Utils.createImageNameRandom()}" + ".MP4"
                                    var putObjectRequest = AliOssUtils.getPutObjectRequest(objectName, newDetialBean.cont)
                                    AliOssUtils.oss.putObject(putObjectRequest)
                                    newDetialBean.cont = "https://media-bucket.oss.example/" + objectName
                                }
                            }

                        }
                    }
                    return@map it
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({

                    closeLoaingDialog()
                    // The content JSON covers the whole list, text entries included. The title is
                    // read here, on the main thread, after the uploads finish.
                    mViewModel.mPublishSimpleBean?.value?.content = Gson().toJson(it)
                    mViewModel.mPublishSimpleBean.value!!.title = mDataBinding.etSimpleTitle.text.toString()
                    addSameCity()
                }, {
                    closeLoaingDialog()
                    ToastUtils.showShort("上传失败,请重新上传!")

                })
            } else {
                // This branch marks the bean as type 2 and submits it without setting content or
                // title.
                mViewModel.mPublishSimpleBean?.value?.type = 2
                addSameCity()
            }

        }

    }

    private fun addSameCity() {
        // The result is observed with the fragment as owner. On true the code shows a toast, posts
        // the change event and finishes the host activity; on false it shows a failure toast and
        // the form stays open.
        mViewModel.addSameCity(mViewModel.mPublishSimpleBean.value!!).observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t!!) {
                    ToastUtils.showShort("发布成功!")
                    //发送同城服务变更事件
                    EventBusUtil.sendEvent(SameCityServiceChangeEvent())
                    activity?.finish()
                } else {
                    ToastUtils.showShort("发布失败!")
                }

            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposes the most recent compression or upload chain so that its callbacks do not run
        // after the fragment is destroyed.
        mDisposable?.dispose()
    }

}
