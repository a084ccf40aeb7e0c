/*
 * Forwards chat, friend, tag, region and group requests from a view to the API service singleton
 * from ApiImp, and hands each reply back to a matching view callback. Nearly every method follows
 * one pattern: show the loading dialog, build the request, run it on the io scheduler, observe on
 * the Android main thread, then on a result hide the dialog and pass the bean to the view. Errors
 * only hide the dialog, so the view gets no reply on failure. The view must exist before this
 * presenter, because the constructor registers the presenter with it.
 */
package com.cyrotor.kdd.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BlackUserBean;
import com.cyrotor.kdd.model.CreateGroupBean;
import com.cyrotor.kdd.model.CreateGroupRequestBean;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.GroupInfoBean;
import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.MemberOfGroupBean;
import com.cyrotor.kdd.model.ModifyGroupRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Besides the view reference and the paging fields below, the presenter keeps no state; each
 * request method issues exactly one service call.
 */
public class ChatManagerPresenter implements ChatManagerContract.Presenter {

    /**
     * Target of every callback; this class sets it once in the constructor and never reassigns it.
     */
    ChatManagerContract.View mView;

    /**
     * Static and mutable, so a single value of 20 is shared by every instance; the request methods
     * take pageSize as an argument rather than reading this field.
     */
    public static int PAGE_SIZE = 20;
    /**
     * Paging cursor that starts at 1, not 0; no method here advances it, so whoever pages through
     * results keeps it current.
     */
    public int current = 1;
    /**
     * Starts false; the request methods here neither set nor clear it.
     */
    public boolean isLoading = false;

    /**
     * Registers this presenter with the view straight away, so the view can call back into it
     * before start() runs; a null view throws here on the setmPresenter call.
     */
    public ChatManagerPresenter(ChatManagerContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        // Only asks the view to build its widgets; no data loads until the view calls one of the
        // request methods.
        mView.initView();
    }

    @Override
    public void attentionsOrfanses(int page, int pageSize, String keyword) {
        // The dialog is shown before subscribing and hidden in onNext, onError and onComplete, so
        // a normal reply hides it twice (onNext, then onComplete), and showLoadingDialog(false)
        // must tolerate being called when it is already hidden.
        mView.showLoadingDialog(true);
        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // brings every callback back to it, which the view needs before it touches its widgets.
        // Note the argument order page, pageSize, keyword, which differs from the page, keyword,
        // pageSize order of searchUsers and searchGroup.
        ApiImp.getInstance().getApiService().attentionsOrfanses(page, pageSize, keyword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FriendsOfUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FriendsOfUserBean bean) {
                // The dialog is hidden before the bean is handed over, so the view's callback runs
                // with it already closed.
                mView.showLoadingDialog(false);
                mView.attentionsOrfanses(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is discarded: the dialog closes but no view callback runs, so the
                // view gets no signal for this request beyond the dialog going away.
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                // Also covers a stream that ends with no item, where onNext never ran and this is
                // the only place the dialog is closed.
                mView.showLoadingDialog(false);
            }
        });
    }

    @Override
    public void getTags() {
        // Same show, request and hide sequence as attentionsOrfanses, with the reply sent to the
        // view's getTags callback.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getTags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TagsForUserBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TagsForUserBean bean) {
                mView.showLoadingDialog(false);
                mView.getTags(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);
            }
        });
    }

    @Override
    public void defriend(String userId) {
        // userId is a String here, while getFriendsOfUser, getByUser and attention take an int
        // user id.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().defriend(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean bean) {
                mView.showLoadingDialog(false);
                // attention() sends its replies to this same callback, so the view's defriend
                // handler must accept a ResponseBean from either request.
                mView.defriend(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);
            }
        });
    }

    @Override
    public void getGroupInfo(String groupId) {
        // The view's getGroupInfo callback is also fed by getMemberOfGroup and inviteJoinGroup,
        // which make the same getGroupInfo service call.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getGroupInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupInfoBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getGroupInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getRecommendGroups(int page, String province, String city, String district) {
        // All four arguments are forwarded to the service unchanged, including any null region
        // strings.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getRecommendGroups(page, province, city, district)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupsOfUserBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getRecommendGroups(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getRecommendFriends(int page, String province, String city, String district) {
        mView.showLoadingDialog(true);
        // Only province and city reach the request, combined into one region id by
        // Utils.getSelectRegionId; page and district do not affect the call.
        ApiImp.getInstance().getApiService().getRecommendFriends(Utils.getSelectRegionId(province, city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchFriendsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchFriendsBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getRecommendFriends(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void searchUsers(int page, String keyword, int pageSize) {
        // page, keyword and pageSize are passed in the same order as they are received.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().searchUsers(page, keyword, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchFriendsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchFriendsBean bean) {
                        mView.showLoadingDialog(false);
                        mView.searchUsers(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void searchGroup(int page, String keyword, int pageSize) {
        // The view's searchGroup callback also receives the results of
        // getHotCircleGroupListOfLocal and searchHotCircleGroupList, which all produce a
        // GroupsOfUserBean.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().searchGroup(page, keyword, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupsOfUserBean bean) {
                        mView.showLoadingDialog(false);
                        mView.searchGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void quitGroup(String groupId) {
        // The reply is a plain ResponseBean passed to view.quitGroup; a failed request leaves the
        // view with only the closed dialog.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().quitGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.quitGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getGroupsOfUser(int page, String keyword, int pageSize) {
        // Uses the same page, keyword, pageSize order as searchUsers and searchGroup.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getGroupsOfUser(page, keyword, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupsOfUserBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getGroupsOfUser(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getFriendsOfUser(int userId, String keyword) {
        // Takes no paging arguments, unlike attentionsOrfanses, which returns the same
        // FriendsOfUserBean type one page at a time.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getFriendsOfUser(userId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FriendsOfUserBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getFriendsOfUser(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void createGroup(CreateGroupRequestBean bean) {
        // The request bean is sent as given; the CreateGroupBean reply goes to view.createGroup,
        // the callback that modifyGroup and createCircleGroup also use.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().createGroup(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateGroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateGroupBean bean) {
                        mView.showLoadingDialog(false);
                        // Inside this callback bean names the CreateGroupBean reply, which hides
                        // the request parameter of the same name.
                        mView.createGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void modifyGroup(ModifyGroupRequestBean bean) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().modifyGroup(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateGroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateGroupBean bean) {
                        mView.showLoadingDialog(false);
                        // the result is delivered through the create-group callback
                        mView.createGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getByUser(int userId) {
        // Takes an int user id, like getFriendsOfUser and attention, and passes the BlackUserBean
        // reply to view.getByUser.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().getByUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlackUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BlackUserBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getByUser(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getMemberOfGroup(String groupId, int page, int pageSize) {
        mView.showLoadingDialog(true);
        // loads the group info; page and pageSize are not used
        ApiImp.getInstance().getApiService().getGroupInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupInfoBean bean) {
                        mView.showLoadingDialog(false);
                        // The reply goes through getGroupInfo, so this method never reaches the
                        // view's getMemberOfGroup callback; member pages come from
                        // getMemberOfGroupPart.
                        mView.getGroupInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void inviteJoinGroup(String groupId, String userId) {
        mView.showLoadingDialog(true);
        // loads the group info; userId is not used
        ApiImp.getInstance().getApiService().getGroupInfo(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupInfoBean bean) {
                        mView.showLoadingDialog(false);
                        // The view receives group info here, not an invitation result, through the
                        // same callback as getGroupInfo.
                        mView.getGroupInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getMemberOfGroupPart(String groupId, int page) {
        // This method shows no loading dialog, and its completion does nothing.
        ApiImp.getInstance().getApiService().getMemberOfGroupPart(groupId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberOfGroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MemberOfGroupBean bean) {
                        // This is the only place that feeds the view's getMemberOfGroup callback.
                        mView.getMemberOfGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls showLoadingDialog(false) even though this method never showed the
                        // dialog.
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getHotCircleGroupListOfLocal(int page, String townId, String villageId) {
        // Runs without a dialog, and both onError and onComplete are empty, so a failure gives the
        // view no reply at all.
        ApiImp.getInstance().getApiService().getHotCircleGroupListOfLocal(page, townId, villageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupsOfUserBean bean) {
                        // Shares the searchGroup callback with searchGroup and
                        // searchHotCircleGroupList, so the view receives these results the same
                        // way it receives search results.
                        mView.searchGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void applyJoinGroup(String groupId) {
        // Shows the dialog like most methods, but closes it only in onNext and onError.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getApiService().applyJoinGroup(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        // The ResponseBean goes to view.applyJoinGroup, the only caller of that
                        // callback.
                        mView.applyJoinGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dealGroupMessage(int messageId, int action) {
        mView.showLoadingDialog(true);
        // Both ints are forwarded to the service without any checking here.
        ApiImp.getInstance().getApiService().dealGroupMessage(messageId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        mView.dealGroupMessage(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getTagsForUser() {
        mView.showLoadingDialog(true);
        // Returns the same TagsForUserBean type as getTags, but through its own getTagsForUser
        // view callback.
        ApiImp.getInstance().getApiService().getTagsForUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TagsForUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TagsForUserBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getTagsForUser(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void getAdministrativeRegionTree() {
        mView.showLoadingDialog(true);
        // Takes no arguments; the AdministrativeRegionTreeBean reply goes to
        // view.getAdministrativeRegionTree.
        ApiImp.getInstance().getApiService().getAdministrativeRegionTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdministrativeRegionTreeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AdministrativeRegionTreeBean bean) {
                        mView.showLoadingDialog(false);
                        mView.getAdministrativeRegionTree(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void attention(int userId, int attentionType) {
        mView.showLoadingDialog(true);
        // userId and attentionType are forwarded unchanged.
        ApiImp.getInstance().getApiService().attention(userId, attentionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        mView.showLoadingDialog(false);
                        // the result is delivered through the defriend callback
                        mView.defriend(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }

    @Override
    public void searchHotCircleGroupList(int page, String keyword) {
        // Silent in the same way as getHotCircleGroupListOfLocal: no dialog, and failures are
        // dropped.
        ApiImp.getInstance().getApiService().searchHotCircleGroupList(page, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupsOfUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GroupsOfUserBean bean) {
                        mView.searchGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void createCircleGroup(CreateGroupRequestBean bean) {
        mView.showLoadingDialog(true);
        // Sends the same CreateGroupRequestBean type as createGroup, but through the service's
        // createCircleGroup call.
        ApiImp.getInstance().getApiService().createCircleGroup(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateGroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateGroupBean bean) {
                        mView.showLoadingDialog(false);
                        // As in createGroup, bean here is the reply, and it goes to the shared
                        // createGroup view callback.
                        mView.createGroup(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.showLoadingDialog(false);
                    }
                });
    }
}
