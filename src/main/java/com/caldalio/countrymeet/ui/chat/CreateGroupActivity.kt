/*
 * Drives a screen that either creates a group or circle or edits an existing one, depending on
 * whether a groupsId extra arrives. createdViewByBase wires the views, picks create or edit mode
 * and starts location updates; when creating, their province-city-district text fills the location
 * field, and in edit mode the presenter's getGroupInfo callback fills name, description, location
 * and avatar instead. The avatar comes from the gallery and is kept in bitmap. Submitting
 * validates the inputs and then runs a chain of callbacks: OSS access permission, then a JPEG
 * upload under a generated name, then a create, circle-create or modify request whose success
 * closes the screen with RESULT_OK.
 */
package com.caldalio.countrymeet.ui.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.GetBucketACLResult
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.base.core.common.EventBusUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.alioss.AliOssUtils
import com.caldalio.countrymeet.alioss.IGetAccessPermission
import com.caldalio.countrymeet.alioss.IUpload
import com.caldalio.countrymeet.common.CreateGroupSuccessEvent
import com.caldalio.countrymeet.extension.setTextString
import com.caldalio.countrymeet.widget.PickerView
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.location.baidu.LocationService
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.model.CreateGroupBean
import com.cyrotor.kdd.model.CreateGroupRequestBean
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.model.GroupInfoBean
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ModifyGroupRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SearchFriendsBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.presenter.ChatManagerContract
import com.cyrotor.kdd.presenter.ChatManagerPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_input_create_info.*

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * 创建群,群资料修改
 */
class CreateGroupActivity : BaseActivity(),IPickerViewSelected,ChatManagerContract.View,IGetAccessPermission,IUpload {

    /**
     * Avatar to upload, set either by the gallery pick or by the Glide load in edit mode; submit
     * checks isInitialized because neither may have happened yet.
     */
    lateinit var bitmap:Bitmap
    /**
     * Object name generated in onGetAccessSucces and read again by onUploadSucces to build the
     * header URL, so the upload step must run before the request step.
     */
    lateinit var imagename:String
    lateinit var mCityCountryRequestBean:CityCountryRequestBean
    lateinit var locationService: LocationService
    lateinit var chatManagerPresenter:ChatManagerPresenter
    /**
     * Becomes 1 in createdViewByBase when a non-empty groupsId extra is present; it selects the
     * toast text and title, whether location fixes overwrite loc_tv, and which request
     * onUploadSucces sends.
     */
    var mType = 0//0为创建 ，1为修改
    //0为不选择城市，1为选择所在地，2为选择籍贯
    var locType = 0
    /**
     * Set from the isCicle extra; when true, creation goes through createCircleGroup instead of
     * createGroup.
     */
    var mCicle = false
    /**
     * Label prefixed to toasts and the title; createdViewByBase overwrites it, so this default
     * only shows before that runs.
     */
    var mName = "群"//圈子和群

    /**
     * Request codes told apart in onActivityResult; the avatar click passes IMAGE_SELECT to the
     * gallery pick.
     */
    private val REQUEST_CODE = 1
    private val IMAGE_SELECT = 2

    /**
     * Receives Baidu location fixes. Any result other than a server error builds a
     * province-city-district string, e.g. province A, city B and district C give A-B-C, and only
     * in create mode is it written to loc_tv. The per-type details appended afterwards reach only
     * the log.
     */
    private val mListener = object :BDAbstractLocationListener(){
        override fun onReceiveLocation(location: BDLocation?) {
            Log.e("TAG", "===location===" + location!!.locType)
            if (location.locType != BDLocation.TypeServerError) {
                val sb = StringBuffer(256)
                sb.append(location.province)
                sb.append("-");
                sb.append(location.city)
                sb.append("-");
                sb.append(location.district)
                if (mType == 0) {
                    loc_tv.text = sb.toString()
                }
                if (location.locType == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ")
                    sb.append(location.speed)
                    sb.append("\nsatellite : ")
                    sb.append(location.satelliteNumber)
                    sb.append("\nheight : ")
                    sb.append(location.altitude)
                    sb.append("\ngps status : ")
                    sb.append(location.gpsAccuracyStatus)
                    sb.append("\ndescribe : ")
                    sb.append("gps定位成功")
                } else if (location.locType == BDLocation.TypeNetWorkLocation) {
                    if (location.hasAltitude()) {//如果当前定位结果包含海拔信息，就会调用location.getAltitude()获得
                        sb.append("\nheight : ")
                        sb.append(location.altitude)
                    }
                    sb.append("\noperationers : ")
                    sb.append(location.operators)
                    sb.append("\ndescribe : ")
                    sb.append("网络定位成功")
                } else if (location.locType == BDLocation.TypeOffLineLocation) {
                    sb.append("\ndescribe : ")
                    sb.append("离线定位成功，离线定位结果也是有效的")
                } else if (location.locType == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ")
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因")
                } else if (location.locType == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ")
                    sb.append("网络不同导致定位失败，请检查网络是否通畅")
                } else if (location.locType == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ")
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机")
                }
                Log.e("TAG", "===location===" + sb.toString())
            }
        }
    }

    /**
     * Caches the region tree in Config for later use, then replaces the city list of the entry at
     * index 34 with a single city holding one county whose name is empty. This throws if bean is
     * null or the tree has fewer than 35 entries.
     */
    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {
        Config.administrativeRegionTreeBean = bean!!
        var county = AdministrativeRegionTreeBean.CountryList()
        county.name = ""
        var countyList = mutableListOf<AdministrativeRegionTreeBean.CountryList>()
        countyList.add(0,county)
        var city = AdministrativeRegionTreeBean.CityList()
        city.countryList = countyList
        var cityList = mutableListOf<AdministrativeRegionTreeBean.CityList>()
        cityList.add(0,city)
        Config.administrativeRegionTreeBean.data[34].cityList = cityList
    }

    /**
     * Success callback shared by the create, circle-create and modify requests. Only code 0
     * counts: it toasts, broadcasts CreateGroupSuccessEvent, returns RESULT_OK to the caller and
     * closes. Any other code leaves the screen open with no message.
     */
    override fun createGroup(responseBean: CreateGroupBean?) {
        Log.i("TAG", "====createGroup===")
        if (responseBean!!.code == 0){
            if (mType == 1){
                ToastUtil.showToastLong("修改" + mName + "成功!")
            }else{
                ToastUtil.showToastLong("创建" + mName + "成功!")
            }
            EventBusUtil.sendEvent(CreateGroupSuccessEvent())
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onUploadfailed() {

    }

    /**
     * The empty overrides from here on satisfy ChatManagerContract.View and the base class; among
     * presenter callbacks this screen reacts only to group info, create/modify results and the
     * region tree.
     */
    override fun dealGroupMessage(responseBean: ResponseBean?) {

    }

    override fun defriend(bean: ResponseBean?) {

    }

    override fun applyJoinGroup(responseBean: ResponseBean?) {

    }

    override fun inviteJoinGroup(responseBean: ResponseBean?) {

    }

    override fun quitGroup(responseBean: ResponseBean?) {

    }

    override fun getByUser(blackUserBean: BlackUserBean?) {

    }

    override fun getFriendsOfUser(friendsOfUserBean: FriendsOfUserBean?) {

    }

    override fun getGroupsOfUser(groupsOfUserBean: GroupsOfUserBean?) {

    }

    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {

    }

    override fun getRecommendFriends(recommendFriendsBean: SearchFriendsBean?) {

    }

    override fun getRecommendGroups(recommendGroupsBean: GroupsOfUserBean?) {

    }

    /**
     * Returns true whatever the lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun initView() {

    }

    override fun onClickTitleBack() {

    }

    override fun setmPresenter(mPresenter: ChatManagerContract.Presenter?) {

    }

    /**
     * The synthetic view references used throughout come from this layout.
     */
    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_input_create_info
    }

    override fun searchUsers(searchFriendsBean: SearchFriendsBean?) {
    }

    override fun searchGroup(searchGroupBean: GroupsOfUserBean?) {

    }

    override fun attentionsOrfanses(bean: FriendsOfUserBean?) {

    }

    override fun getTagsForUser(bean: TagsForUserBean?) {

    }

    override fun getTags(bean: TagsForUserBean?) {

    }

    /**
     * Edit-mode fill-in. Glide loads the existing header asynchronously into bitmap, so once that
     * load finishes an edit can be submitted without picking a new avatar; before it finishes,
     * submit reports a missing avatar. Null info or null data leaves every field untouched.
     */
    override fun getGroupInfo(groupInfoBean: GroupInfoBean?) {
        if (groupInfoBean != null){
            val data = groupInfoBean.data
            if (data != null){
                Glide.with(this).asBitmap().load(data.header).into(object :SimpleTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmap = resource
                        group_head_icon.setImageBitmap(resource)
                    }
                })

                et_name.setTextString(data.name)
                content.setTextString(data.remark)
                loc_tv.setText(data.location)
            }
        }
    }


    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.loc_tv ->{
                // Routes the next picker result to loc_tv; onSelected reads this flag and resets
                // it.
                locType = 1
                PickerView(this,Config.administrativeRegionTreeBean,this).showPickerView()
            }
            R.id.group_head_icon -> {
                // ACTION_PICK on external images opens a gallery chooser, and its result arrives
                // in onActivityResult under IMAGE_SELECT.
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, IMAGE_SELECT)
            }
            R.id.create_group ->{
                // Validation order is avatar, then name non-empty and at most 8 characters, then
                // description non-empty and at most 200; the first failure toasts and stops. For
                // example, a 9-character name with a valid avatar stops at the name-too-long
                // check.
                if (this::bitmap.isInitialized && bitmap != null) {
                    if (StringUtil.isEmpty(et_name.text.toString())){
                        ToastUtil.showToastShort(mName + "名不能为空")
                        return
                    }
                    if (et_name.text.length > 8){
                        ToastUtil.showToastShort(mName + "名太长")
                        return
                    }
                    if (StringUtil.isEmpty(content.text.toString())){
                        ToastUtil.showToastShort(mName + "描述不能为空")
                        return
                    }
                    if (content.text.length > 200){
                        ToastUtil.showToastShort(mName + "描述太长")
                        return
                    }
                    // These nested checks repeat the guards above, so reaching them means every
                    // input passed; the submit then starts with the OSS permission step, which
                    // continues in onGetAccessSucces.
                    if (!StringUtil.isEmpty(content.text.toString())){
                        if (!StringUtil.isEmpty(et_name.text.toString())){
                            if (et_name.text.length <= 8){
                                if (content.text.length <= 200){
                                    if (bitmap !=null){
                                        AliOssUtils().getAccessPermission(this)
                                        Log.i("TAG", "====getAccessPermission===")
                                        return
                                    }
                                }
                            }
                        }
                    }
                }else{
                    ToastUtil.showToastShort(mName + "头像不能为空")
                    return
                }

            }
            R.id.back_icon ->{
                finish()
            }
        }
    }

    /**
     * Picker callback where locType picks the target field: 2 writes home_select_tv, 1 writes
     * loc_tv, and each resets locType to 0 so a later selection is not misrouted. With 0 only
     * mCityCountryRequestBean changes. A null selection throws.
     */
    override fun onSelected(cityCountryRequestBean: CityCountryRequestBean?) {
        mCityCountryRequestBean = cityCountryRequestBean!!
        if (locType == 2){//选籍贯
            home_select_tv.text = Utils.getLocByCityBean(cityCountryRequestBean)
            locType = 0
        }else if (locType == 1){
            loc_tv.text = Utils.getLocByCityBean(cityCountryRequestBean)
            locType = 0
        }
    }

    /**
     * Pairs with the register and start calls in createdViewByBase, so location fixes stop once
     * the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        locationService.unregisterListener(mListener)
        locationService.stop()
    }

    /**
     * Both chatManagerPresenter and locationService are lateinit and assigned here, so this setup
     * must run before any callback that touches them.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        back_icon.setOnClickListener(this)
        home_select_tv.setOnClickListener(this)
        home_select_tv.text = Utils.getLocByCityBean(Utils.getUserHomeTownLoc())
        create_group.setOnClickListener(this)
        chatManagerPresenter = ChatManagerPresenter(this)
        group_head_icon.setOnClickListener(this)
        loc_tv.setOnClickListener(this)
        // A non-empty groupsId switches to edit mode and requests the current group data; the
        // title is computed below this, so it reflects the chosen mode.
        var groupsId = intent.getStringExtra("groupsId")
        if (!TextUtils.isEmpty(groupsId)){
            chatManagerPresenter.getGroupInfo(groupsId)
            mType = 1
        }
        mCicle = intent.getBooleanExtra("isCicle",false)
        mName = if (mCicle) "圈子" else "群组"
        txt_title.text = if(mType == 0) "创建" + mName else "修改" + mName
        locationService = MyApplication.locationService
        //获取locationservice实例并注册监听
        locationService.registerListener(mListener)
        //开始定位
        locationService.start()

        content.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Shows a live count against 140, e.g. 35 characters in the description read
                // 35/140.
                txt_num.text = s?.length.toString() + "/140"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK continues to the request-code handling.
        if (resultCode != Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            REQUEST_CODE -> {
                val bit = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString() + "/image.jpg")
                bit.recycle()
            }
            IMAGE_SELECT -> {
                Log.e("TAG", "IMAGE_SELECT")
                // If getBitmap throws IOException, the method returns and bitmap keeps whatever
                // avatar it held before.
                val uri = data!!.data
                var photo: Bitmap? = null
                try {
                    photo = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }

                Log.e("TAG", "photo" + photo!!.byteCount)
                // The result of Utils.compressMatrix becomes the avatar, and photo is recycled
                // after it, so nothing may keep using photo past this point.
                val smallBitmap = Utils.compressMatrix(photo)
                bitmap = smallBitmap
                group_head_icon.setImageBitmap(bitmap)
                Log.e("TAG", "smallBitmap" + bitmap.byteCount)
                photo.recycle()
            }
        }

    }


    /**
     * Permission granted: builds an object name from lg-, the current milliseconds and
     * Utils.createImageNameRandom(), shaped lg-<millis>-<random>.png. It then encodes bitmap as
     * JPEG at quality 100 and uploads those bytes under that name, and the upload result arrives
     * in onUploadSucces or onUploadfailed.
     */
    override fun onGetAccessSucces(result: GetBucketACLResult?) {
        imagename = "lg-" + System.currentTimeMillis() + "-"+Utils.createImageNameRandom()+".png"
        Log.i("TAG", "====onGetAccessSucces===" + imagename)
        var byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream)
        val input = byteArrayOutputStream.toByteArray()
        AliOssUtils.upload(imagename, input, this)
    }

    /**
     * Upload done: builds the header URL from a fixed host prefix plus imagename and reads the
     * form fields. It then sends a create request, circle or group according to mCicle, or a
     * modify request that carries the groupsId extra. runOnUiThread posts this work to the UI
     * thread because it reads views.
     */
    override fun onUploadSucces() {
        Log.i("TAG", "====onUploadSucces===")
        runOnUiThread(Runnable {
            if (mType == 0){
                var intro = content.text.toString()
                var groupHeader = "https://images.example/" + imagename
                var location = loc_tv.text.toString()
                var name = et_name.text.toString()
                var createGroupRequestBean = CreateGroupRequestBean(intro,"",groupHeader,location,name)
                if (mCicle){
                    chatManagerPresenter.createCircleGroup(createGroupRequestBean)
                }else{
                    chatManagerPresenter.createGroup(createGroupRequestBean)
                }

            }
            if (mType == 1){
                var intro = content.text.toString()
                var groupId = intent.getStringExtra("groupsId")
                var groupHeader = "https://images.example/" + imagename
                var location = loc_tv.text.toString()
                var name = et_name.text.toString()
                var modifyGroupRequestBean = ModifyGroupRequestBean(intro,groupId,groupHeader,location,name)
                chatManagerPresenter.modifyGroup(modifyGroupRequestBean)
            }
        })
    }

    /**
     * Failure only logs, so no toast appears and the screen stays open for another attempt.
     */
    override fun onGetAccessFailed(exception: ServiceException?) {
        Log.i("TAG", "====onGetAccessFailed===")
    }
}
