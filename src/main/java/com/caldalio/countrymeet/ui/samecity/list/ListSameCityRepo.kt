/*
 * Wraps the same-city network calls and returns a fresh MutableLiveData from each call for the
 * caller to observe. Each method builds an Rx request, switches it with RxSchedulers.io_main(),
 * registers the subscription through addDisposable, and fills the LiveData from the observer
 * callbacks. The methods that block the screen or load a list also report progress through
 * postState: ShowLoadingDialog/HideLoadingDialog around follow and delete actions, and Loading
 * followed by Success or Error around list loads. An integer module id picks which endpoint serves
 * a list or a delete.
 */
package com.caldalio.countrymeet.ui.samecity.list

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.FollowBean
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.caldalio.countrymeet.network.RetrofitService
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.utils.Utils

class ListSameCityRepo:BaseRepository() {
    /**
     * Posts true when the server's follow flag is 0, and false for any other flag. If the call
     * fails or returns a null body, nothing is posted and observers never fire.
     */
    fun checkIsBeInterested(moduleId:Int): MutableLiveData<Boolean>{
        val data=MutableLiveData<Boolean>()
        addDisposable(mApiService.checkIsBeInterested(moduleId)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<FollowBean>>(){
                override fun onSuccess(t: BaseResponseDataBean<FollowBean>?) {
                    t?.let {
                        data.postValue(t!!.data.flag==0)
                    }
                }
                override fun onFail(code: Int, errorMessage: String?) {
                }

            }))
        return data
    }

    /**
     * Shows the loading dialog until the request ends. On success it posts flag==0, so sending
     * flag 0 yields true and sending 1 yields false. On failure it only hides the dialog and posts
     * nothing.
     */
    fun addOrDelBeInterested(moduleId: Int,flag: Int): MutableLiveData<Boolean> {
        postState(StateEnum.ShowLoadingDialog)
        val open=MutableLiveData<Boolean>()
        addDisposable(mApiService.addOrDelBeInterested(moduleId,flag).compose(RxSchedulers.io_main())
            .subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
                override fun onFail(code: Int, errorMessage: String?) {
                    postState(StateEnum.HideLoadingDialog)
                }

                override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                    postState(StateEnum.HideLoadingDialog)
                    open.postValue(flag==0)
                }

            }))
        return open
    }
    /**
     * moduleId picks the endpoint, and any id not listed falls back to getSimpleSameCity. For
     * module 4 the "type" entry in params picks between getJobsSearch and getJobs. For module 23
     * it picks between the per-user query and the simple list.
     */
    fun getSameCityList(
        params: Map<String, Any>,
        moduleId: Int
    ): MutableLiveData<List<SameCityDetialBean>> {
        val data= MutableLiveData<List<SameCityDetialBean>>()
        postState(StateEnum.Loading)
       val simpleSameCity= when(moduleId){
            1 -> RetrofitService.getInstance().createShowApi().getToDayDetial(params)
            2 -> RetrofitService.getInstance().createShowApi().getBusiness(params)
            3 -> RetrofitService.getInstance().createShowApi().getHouse(params)
            4->{
                //招聘
                if(params["type"]=="求职"){
                    RetrofitService.getInstance().createShowApi().getJobsSearch(params)
                }else{
                    RetrofitService.getInstance().createShowApi().getJobs(params)
                }
            }
            12->{
                RetrofitService.getInstance().createShowApi().getCarPool(params)
            }
            23->{
                if(params["type"] == "我的提问"){
                (params as HashMap<String, Any>)["userId"]= Utils.getUserId().toString()
               RetrofitService.getInstance().createShowApi().getSameCityServiceOfUser(params)
            }else{
                    RetrofitService.getInstance().createShowApi().getSimpleSameCity(params)
                }
            }
            else->
                RetrofitService.getInstance().createShowApi().getSimpleSameCity(params)
        }
        simpleSameCity?.let {
        addDisposable(simpleSameCity.compose(RxSchedulers.io_main())
            .subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<SameCityDetialBean>>(){
                override fun onFail(code: Int, errorMessage: String?) {
                    // The message and the code are joined with no separator, so "timeout" with
                    // code 504 shows as "timeout504".
                    ToastUtils.showShort(errorMessage+code)
                    postState(StateEnum.Error)
                }
                override fun onSuccess(t: BaseResponseListBean<SameCityDetialBean>?) {

                    postState(StateEnum.Success)
                    // Uses setValue rather than postValue, which is valid here because io_main
                    // delivers the result on the main thread. A null response sets the list to
                    // null.
                    data.value=t?.data
                }
            }))
        }
        return data
    }
    /**
     * space 传7 时为模块广告
     * moudleid   模块id   仅有7 时才传
     */
    fun getAdversitings(space:Int,prefectureLevel:String,countyLevel:String,modouleId: Int):MutableLiveData<List<AdversitingBySpaceBean.Data>>{
        val data= MutableLiveData<List<AdversitingBySpaceBean.Data>>()
        val map=HashMap<String,Any>()
        map["space"]=space
        val bean=Utils.getSelectRegionId()
        map["regionId"]=bean
        if(space==7){
            map["moduleId"]=modouleId
        }

        addDisposable(mApiService.getSameCityAd(map)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object: BaseDisposableNetObserver<BaseResponseListBean<AdversitingBySpaceBean.Data>>() {
                override fun onSuccess(t: BaseResponseListBean<AdversitingBySpaceBean.Data>?) {
                   t?.let {
                       // A failed or null response leaves the LiveData unset.
                       data.postValue(t!!.data)
                   }
                }

                override fun onFail(code: Int, errorMessage: String?) {
                }
            }))
        return data
    }
    /**
     * 删除信息
     */
    fun deleteSameCity(sameCityAdvertisingId: Int,deleteId:Int):MutableLiveData<Boolean>{
        val success=MutableLiveData<Boolean>(false)
        postState(StateEnum.ShowLoadingDialog)
        val observable=
        when(sameCityAdvertisingId){
            1->{
                RetrofitService.getInstance().createShowApi().deleteToDayDetial(deleteId.toString())
            }
            2->{
                RetrofitService.getInstance().createShowApi().deleteBusiness(deleteId.toString())
            }
            4->{
                RetrofitService.getInstance().createShowApi().deleteJobs(deleteId.toString())
            }
            3->{
                RetrofitService.getInstance().createShowApi().deleteHouse(deleteId.toString())
            }
            12->{
                RetrofitService.getInstance().createShowApi().deleteCarPool(deleteId.toString())
            }
            else->{
                null
            }
        }
        observable?.let {
            addDisposable(it.compose(RxSchedulers.io_main())
                .subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
                    override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                        success.postValue(true)
                        postState(StateEnum.HideLoadingDialog)
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                        success.postValue(false)
                        postState(StateEnum.HideLoadingDialog)
                    }

                }))
        }
        // When no endpoint matched, no request is made, so the dialog shown above has to be hidden
        // here or it would stay on screen. The result then stays false.
        if (observable == null) postState(StateEnum.HideLoadingDialog)
        return success
    }
}
