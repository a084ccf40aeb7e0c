/*
 * Fetches a user's activity videos for a view and hands each batch back to it, keeping two
 * separate page counters: initPage for getHomeVideoList and currentpage for getVideoList. Both
 * list methods build the same UserActivityRequest with PAGESIZE and the fixed value 2. They differ
 * only in which counter they send and when they advance it. getVideoList also raises isLoading
 * while its request is outstanding and lowers it again in onNext and onError. The constructor
 * registers this presenter with the view, and start asks the view to build itself.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.ServceActivityRequest;
import com.dralenix.township.http.request.UserActivityRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class UserActivityPresenter implements UserActivityContract.Presenter{
    /**
     * This presenter's getHomeVideoList page; the constructor sets it to 1 and each successful
     * getHomeVideoList response advances it.
     */
    public int initPage=1;
    /**
     * Public and set only by getVideoList: true from the moment its request is sent until its
     * response or error arrives.
     */
    public  boolean isLoading=false;
    /**
     * Page that getVideoList sends; it advances only after a full page and is reset to 1 by
     * setCurrentpage.
     */
    private int currentpage=1;
    public static final int PAGESIZE=20;


    private UserActivityContract.View view;

    public UserActivityPresenter(UserActivityContract.View view){
        this.view =view;
        view.setmPresenter(this);/**绑定Presenter*/
        // getHomeVideoList starts at page 1.
        initPage=1;
    }
  /**
   * Restarts getVideoList at page 1; initPage, used by getHomeVideoList, is left unchanged.
   */
  public void  setCurrentpage(){
        currentpage=1;
    }
    @Override
    public void start() {
      view.initView();
    }

    /**
     * 获取活动视频
     */
    @Override
    public void getHomeVideoList(long userID) {
        Log.e("TAG","initPage----=>"+initPage);
        ApiImp.getInstance().getVideoList(new UserActivityRequest(userID ,  initPage,PAGESIZE, 2) , view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> baseApiResultData) {
                // A response with no data is ignored, as an error is.
                if (baseApiResultData.getData() == null) {
                    return;
                }
                Log.e("TAG","data====>"+baseApiResultData.getData().size());
                // The flag is read before the increment below, so it is true only for the response
                // to page 1.
                view.getHomeVideoList(baseApiResultData.getData(),initPage==1);
                // Advances after any non-null response whatever its size, so a page of 5 items
                // still moves the next request on to the following page.
                initPage=initPage+1;


            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                Log.e("ErrorResponse", errorResponse.getMessage());
            }
        });
    }
    /**
     * 获取活动视频
     */
    @Override
    public void getVideoList(long userID) {
        Log.e("TAG5","currentpage--------------------------"+currentpage);
        isLoading=true;
        ApiImp.getInstance().getVideoList(new UserActivityRequest(userID ,  currentpage,PAGESIZE,  2) , view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> baseApiResultData) {
                // A response with no data is ignored, as an error is, and loading may go on.
                if (baseApiResultData.getData() == null) {
                    isLoading=false;
                    return;
                }
                Log.e("TAG","data-------------"+baseApiResultData.getData().size());
                 view.getVideoList(baseApiResultData.getData());
                if(baseApiResultData!=null&&baseApiResultData.getData()!=null){
                    // Only a full page advances the counter: 20 items on page 1 make the next call
                    // ask for page 2, while 13 items leave it at 1, so the same page is requested
                    // again.
                    if(baseApiResultData.getData().size()==PAGESIZE){
                        currentpage=currentpage+1;

                    }
                }
                isLoading=false;
            }

            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(ErrorResponse errorResponse) {


                Log.e("ErrorResponse", errorResponse.getMessage());
                isLoading=false;

            }
        });

    }

    @Override
    public void getServceVideoList(long userID) {
        // No paging: the request carries only the user id and 2, the data goes straight to the
        // view, and errors are dropped.
        ApiImp.getInstance().getServceVideoList(new ServceActivityRequest(userID, 2), view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> baseApiResultData) {
                view.getServceVideoList(baseApiResultData.getData());

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });

    }

}
