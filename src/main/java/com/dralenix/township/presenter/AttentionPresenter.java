/*
 * Loads the follow list for the user in Constans.getUserInfo() through ApiImp and passes it to the
 * view, flagging whether it came from a keyword search.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class AttentionPresenter implements AttentionContract.Presenter {
    /**
     * Starts at 1 and grows by one after each response that carries data.
     */
    public int current = 1;

    AttentionContract.View view;


    public AttentionPresenter(AttentionContract.View view) {
        this.view = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }


    @Override
    public void getFollowerUserList(String keyWord) {
        // Always requests page 1 with size 100; keyWord is sent as given and may be null.
        ApiImp.getInstance().getFollowerUserList(new PostsRequest(Constans.getUserInfo().getId(), 1, 100, keyWord), view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.toString());
                // On failure the view gets a null list with both flags false, so it must accept
                // null.
                view.getFollowerUserListCallBack(null, false, false);
            }

            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> listBaseApiResultData) {
                if (listBaseApiResultData.getData() == null) {
                    // A null data field ends here: the view gets no callback and current stays as
                    // it was.
                    return;
                }
                boolean isFriend = false;

                // Example: keyWord "li" gives isFriend true, while null or "" gives false.
                if (keyWord != null && keyWord.length() > 0) {
                    isFriend = true;
                }

                // Every response holds page 1, so it is always marked as first.
                view.getFollowerUserListCallBack(listBaseApiResultData.getData(), true,isFriend);
                current = current + 1;
            }
        });

    }

    public static final int PAGE_SIZE = 30;
    public static boolean isLoading = false;
}
