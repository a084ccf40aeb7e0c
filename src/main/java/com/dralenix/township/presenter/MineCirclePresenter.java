/*
 * Presenter for the circle screen: each method sends one request through ApiImp with an
 * IApiSubscriberCallBack and passes the unwrapped data to the MineCircleContract.View. Two page
 * counters live here, one for the post list and one for townee recommendations. Refresh calls
 * reset them to 1, successful replies advance them, and errors leave them as they were. Follow and
 * unfollow show a loading dialog, hide it on either outcome, and hand the row's itemView and
 * position back. Most other failures end in a short toast.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.orhanobut.logger.Logger;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.bean.CircleCategory;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class MineCirclePresenter implements MineCircleContract.Presenter {


    private MineCircleContract.View view;
    /**
     * Page size for the post list; it is static and non-final, so changing it affects every
     * instance.
     */
    public static int PAGE_SIZE = 20;
    /**
     * Next post-list page to request; queryCircleList resets it on refresh.
     */
    public int current = 1;
    /**
     * Counter for the recommendation list; it decides when an empty reply is treated as the end of
     * the list.
     */
    public int towneeRecommendCurrent = 1;

    public MineCirclePresenter(MineCircleContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void queryUserCircleCategory() {
        ApiImp.getInstance().queryUserCircleCategory(view, new IApiSubscriberCallBack<BaseApiResultData<List<CircleCategory>>>() {
            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG","error-----------------"+response);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CircleCategory>> data) {
                view.queryUserCircleCategory(data.getData());
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void queryCircleCategory() {
        Log.w("TAG", "queryCircleCategory");
        ApiImp.getInstance().queryCircleCategory(view, new IApiSubscriberCallBack<BaseApiResultData<List<CircleCategory>>>() {
            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG","error-----------------"+response);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CircleCategory>> data) {
                view.queryCircleCategory(data.getData());
                Log.e("TAG","data---------------------"+ String.valueOf(data.getData()));
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void saveOrUpdateUserCircleCategory(List<Long> categoryIds) {
        Log.w("TAG", "saveOrUpdateUserCircleCategory categoryIds  = "+categoryIds);
        ApiImp.getInstance().saveOrUpdateUserCircleCategory(categoryIds, view, new IApiSubscriberCallBack<BaseApiResultData<Object>>() {
            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG","saveOrUpdateUserCircleCategory error-----------------"+response);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<Object> data) {
                Log.e("TAG","saveOrUpdateUserCircleCategory data---------------------"+ data.getData());
                view.saveOrUpdateUserCircleCategory(data.getData());
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void queryUserTowneeRecommend(int currentCityCode,boolean isRefresh) {
        Log.e("TAG","queryUserTowneeRecommend-----currentCityCode"+currentCityCode);

        // A refresh counts from 1 again, so an empty first page is still passed to the view
        // instead of triggering the empty-result toast.
        if(isRefresh)
        towneeRecommendCurrent = 1;
        // The counter is not sent: every call passes the city code with the fixed values 5 and 1,
        // and towneeRecommendCurrent only affects how the reply is handled.
        ApiImp.getInstance().queryUserTowneeRecommend(currentCityCode,5,1,view,  new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                Log.e("TAG","queryUserTowneeRecommend data---------------------"+ String.valueOf(data.getData()));
                // An empty list after the first page ends loading: the user gets a toast, and
                // neither the counter nor the view changes. Example: a refresh sets the counter to
                // 1, a reply of three users is shown and moves it to 2, and a following empty
                // reply only shows the toast.
                if(data.getData().size()<1&&towneeRecommendCurrent>1){
                    ToastUtil.showToastShort("没有更多老乡");
                    return;
                }
                towneeRecommendCurrent++;
                view.queryUserTowneeRecommend(data.getData());

            }

            @Override
            public void onCompleted() {
            }

        });
    }

    @Override
    public void queryAdvertByTypeAndArea(int p,int t,int c  ) {
        Log.e("TAG","queryAdvertByTypeAndArea--p ="+p+",t = "+t+",c ="+c);
        ApiImp.getInstance().queryAdvertByTypeAndArea(p,t,c,view , new IApiSubscriberCallBack<BaseApiResultData<List<AdvertBean>>>() {

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<AdvertBean>> data) {
                Log.e("TAG","queryAdvertByTypeAndArea data---------------------"+ String.valueOf(data.getData()));
                // Unlike the MainPresenter version, an empty list is forwarded too, so the view
                // sees every reply.
                view.queryAdvertByTypeAndArea(data.getData());

            }

            @Override
            public void onCompleted() {
            }

        });
    }

    @Override
    public void queryCircleList(String areaCode, String categoryId, String isCurrency, String keyword, boolean isRefresh) {
        // A refresh restarts from page 1; otherwise the call loads the page after the last one
        // received.
        if (isRefresh) {
            current = 1;
        }
        Logger.w("areaCode =" + areaCode + ",categoryId =" + categoryId + ",isCurrency=" + isCurrency + ",keyword=" + keyword + ",current=" + current);
        // Argument order: a leading null, then areaCode, categoryId and isCurrency, then PAGE_SIZE
        // and current, then keyword.
        ApiImp.getInstance().queryCircleList(null, areaCode, categoryId, isCurrency, PAGE_SIZE, current, keyword, view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onError(ErrorResponse response) {
                // A failed load still calls the view, with a null list and isFirst false, so the
                // view learns the load ended; current is unchanged, so a retry asks for the same
                // page.
                view.queryCircleList(null,false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                Log.w("CircleMomentFragment", "CircleListPresenter data = " + data);
                // isFirst is computed before the increment. After a refresh current is 1, so the
                // view gets true and current becomes 2; the next load sends page 2 and gets false.
                view.queryCircleList(data.getData(), current == 1);
                current++;
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void cancleFocuse(android.view.View itemView, long uid, int position) {
        // The dialog is shown before the request and hidden in both onNext and onError;
        // onCompleted does nothing.
        view.showLoadingDialog(true);
        ApiImp.getInstance().cancleFocuse(uid,new PostFollowRequest(0), view,
                new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastShort("取消失败，请重试");
                        view.showLoadingDialog(false);
                    }

                    @Override
                    public void onNext(BaseApiResultData<String> response) {
                        view.showLoadingDialog(false);
                        // itemView and position come back unchanged from the caller, so the view
                        // updates the row that started the request.
                        view.cancleFocuse(itemView, position);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void postFollow(android.view.View itemView, long uid, int position) {
        // Same dialog handling as cancleFocuse; the view also gets uid back along with itemView
        // and position.
        view.showLoadingDialog(true);
        ApiImp.getInstance().postattention(uid,new PostFollowRequest(0), view,
                new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastShort("关注失败");
                        view.showLoadingDialog(false);
                    }

                    @Override
                    public void onNext(BaseApiResultData<Integer> response) {
                        view.showLoadingDialog(false);
                        view.postFollow(itemView, uid, position);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }



    @Override
    public void zanPost(PostsResponse post, int type , int position) {
        post.getType().equals("0");
    }

    @Override
    public void deletePraise(long postId,long praiseUserId,int type,int position) {

        // The request combines the logged-in user's id from Constans with the given ids and type,
        // so a user must be stored there before this is called.
        ApiImp.getInstance().deletepraise(
                new DeletePraiseBean(Constans.getUserInfo().getId(), postId, postId,praiseUserId, type), view,
                new IApiSubscriberCallBack<BaseApiResultData>() {

                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastShort(response.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData data) {
                        Log.e("ZanResponse", "" + data);
                        // Only the position goes back to the view, and the response is only
                        // logged; no loading dialog is used for this request.
                        view.setDeletePraise(position);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
