/*
 * Drives the follow-list screen, where each method sends one request on the view's behalf and, on
 * success, passes the data or the caller's item view and position back to the matching View
 * method. Followed official accounts come from both getUserFocuseOffical and searchFocuseList, and
 * both deliver through View.getUserFocuseOffical. The id from Constans.getUserInfo() is used for
 * the official list and its recommendations, while callers supply the ids for following,
 * unfollowing and the follower list. No error callback tells the view about a failure.
 * cancleFocuse and getuser are the only methods that open a loading dialog, and they close it on
 * error.
 */
package com.dralenix.township.presenter;

import android.view.View;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.request.SearchRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.Constans;

import java.util.HashMap;
import java.util.List;

public class UserFocuseOfficalPresenter  implements UserFocuseOfficalContract.Presenter{
    /**
     * Page size for getRecomUserList and getuser; getRecomUserList also compares the returned
     * count with it to pick the next page.
     */
    private static final int PAGE_SIZE = 20;
    UserFocuseOfficalContract.View view;
    /**
     * Registers itself with the view through setmPresenter as soon as it is built.
     */
    public UserFocuseOfficalPresenter(UserFocuseOfficalContract.View view){
        this.view=view;
        view.setmPresenter(this);
    }
    @Override
    public void start() {
        view.initView();
    }

    /**
     * 获取关注官方
     */
    @Override
    public void getUserFocuseOffical() {
        ApiImp.getInstance().getUserFocuseOffical(Constans.getUserInfo().getId(), view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> listBaseApiResultData) {
                view.getUserFocuseOffical(listBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });

    }

    /**
     * 取消关注
     * @param itemView
     * @param serverId
     * @param currentPostion
     */
    @Override
    public void cancleFocuse(View itemView, long serverId, int currentPostion) {
        // This dialog is closed in onNext or onError, not in onCompleted.
        view.showLoadingDialog(true);
        // serverId goes as its own argument next to a PostFollowRequest(0) body, the same body
        // that postFollow sends.
        ApiImp.getInstance().cancleFocuse(serverId, new PostFollowRequest(0), view, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onNext(BaseApiResultData<String> stringBaseApiResultData) {
                view.showLoadingDialog(false);
                // itemView and currentPostion are captured from the call and handed back
                // unchanged.
                view.cancleFocuse(itemView,currentPostion);


            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                view.showLoadingDialog(false);

            }
        });

    }

    /**
     * 搜索
     * @param content
     */
    @Override
    public void searchFocuseList(String content) {
        // Results go to the same View method as the full list; 3 is sent as a fixed first argument
        // alongside the typed content.
        ApiImp.getInstance().searchFacuseOfficalList(3, content, view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> listBaseApiResultData) {
                view.getUserFocuseOffical(listBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });

    }

    /**
     * 获取关注官方推荐列表
     */
    @Override
    public void getRecommendOfficalList() {

                ApiImp.getInstance().getOfficalRecommend(Constans.getUserInfo().getId(), view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
                    @Override
                    public void onNext(BaseApiResultData<List<UserFocuseReponse>> listBaseApiResultData) {
                        view.getRecommendOfficalList(listBaseApiResultData.getData());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {

                    }
                });


    }

    /**
     * 关注用户
     * @param itemView
     * @param userId
     * @param position
     */
    @Override
    public void postFollow(View itemView, long userId, int position) {
        ApiImp.getInstance().postattention(userId, new PostFollowRequest(0), view, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onNext(BaseApiResultData<Integer> integerBaseApiResultData) {
                  // The view gets back the itemView, userId and position it asked with; the
                  // Integer in the response is not read.
                  view.postFollow(itemView,userId,position);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });

    }

    /**
     * 获取好友列表
     * @param userId
     * @param keyword
     */

    @Override
    public void getFollowerUserList(long userId, String keyword) {
        // Always requests page 1 with up to 100 entries; no other page is ever asked for.
        ApiImp.getInstance().getFollowerUserList(new  PostsRequest(userId, 1, 100, keyword), view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> listBaseApiResultData) {
                 // isFocuse is true only for a non-empty keyword: "ab" gives true, while null or
                 // "" gives false, and the view receives the data together with this flag.
                 boolean isFocuse=false;
                 if(keyword!=null&&keyword.length()>0){
                     isFocuse=true;
                 }
                 view.getUserFocuseUser(listBaseApiResultData.getData(),isFocuse);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                errorResponse.getCode();

            }
        });

    }

    /**
     *获取推荐用户列表
     * @param pageIndex
     */
    @Override
    public void getRecomUserList(final int pageIndex) {
        // The page index and PAGE_SIZE travel as a map under the keys c and s rather than in a
        // request object.
        HashMap<String, Integer> map=new HashMap<>();
        map.put("c",pageIndex);
        map.put("s",PAGE_SIZE);
        ApiImp.getInstance().getRecommUserList(map, view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {

            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> listBaseApiResultData) {
                // The value handed to the view is the page to ask for next. A full page of 20 for
                // pageIndex 3 yields 4, while a shorter page yields 3 again. A null response or
                // null data never reaches the view.
                int nextPageSize=pageIndex;
                if(listBaseApiResultData!=null&&listBaseApiResultData.getData()!=null){
                    if(listBaseApiResultData.getData().size()==PAGE_SIZE){
                        nextPageSize=pageIndex+1;
                        view.getRecommendUserList(listBaseApiResultData.getData(),nextPageSize);
                    }else {
                        view.getRecommendUserList(listBaseApiResultData.getData(),nextPageSize);
                    }

                }




            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });
    }


    @Override
    public void getuser(int type, String keyword, int page) {
        // Closed in onCompleted after success and in onError after failure, unlike cancleFocuse,
        // which closes it in onNext.
        view.showLoadingDialog(true);
        // page and PAGE_SIZE go as separate arguments, while type and keyword are wrapped in a
        // SearchRequest; results go to View.setuser.
        ApiImp.getInstance().getSearchFocusUser(page, PAGE_SIZE, new SearchRequest(type, keyword), view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> listBaseApiResultData) {
                view.setuser(listBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {
                view.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                view.showLoadingDialog(false);

            }
        });

    }

    /**
     * Exposes PAGE_SIZE to callers outside the class.
     */
    public int getPageSize(){
        return PAGE_SIZE;
    }
}
