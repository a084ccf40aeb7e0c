/*
 * Bridges a chat screen to the Hyphenate (EMClient) chat SDK and the app's HTTP API, and passes
 * results to the view it was built with. Login runs first and writes Constans.HuanXinLoginStatus.
 * sendMsg later reads that flag to decide whether to send or only show a toast. SDK callbacks and
 * io-thread work reach the view on the Android main thread through small RxJava chains. Group and
 * member details come from ApiImp. Received messages are filtered by the open chat and wrapped one
 * by one in HuanxinIMBean objects. Picked photos are checked and compressed with Luban before
 * their paths go to the view.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.presenter.UserInfoContract;
import com.dralenix.township.api.HuanXinLoginStatusListen;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.request.UserHomePageInfoRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.ui.adapter.HuanXinIMContract;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileSizeUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HuanXinIMPresenter implements HuanXinIMContract.Presenter {


    /**
     * The view every result is reported to; it is set once, in the constructor.
     */
    HuanXinIMContract.View mView;

    /**
     * The presenter registers itself with the view straight away, so the view can call back into
     * it as soon as construction returns.
     */
    public HuanXinIMPresenter(HuanXinIMContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void loginHuanXin() {

        // Without a logged-in app user there is no id or password for the chat login, so the view
        // is told of the failure and nothing is started.
        if (!Constans.isLogin()) {
            mView.loginHuanXin(false, "账号信息失效，请重新登录");
            return;
        }
        // The subscriber below hides this dialog again once the SDK reports success or failure.
        mView.showLoadingDialog(true, "加载中...");
        // The login call is made from an io thread. The SDK callback pushes "1" for success or the
        // SDK's error text into the emitter, and observeOn moves that value to the main thread.
        // There "1" is read as success and anything else is shown as the failure message.
        Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                        EMClient.getInstance().addConnectionListener(new HuanXinLoginStatusListen());
                        EMClient.getInstance().login(Constans.getUserInfo().getId() + "", Constans.getUserInfo().getLoginPassword(), new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // ** manually load all local groups and conversation
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                // Status 1 is the only value that lets sendMsg send; the error
                                // path below writes 0.
                                Constans.HuanXinLoginStatus = 1;
                                observableEmitter.onNext("1");
                            }

                            @Override
                            public void onError(int code, String message) {
                                Constans.HuanXinLoginStatus = 0;

                                observableEmitter.onNext(message);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    }
                }).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.showLoadingDialog(false);
                        if (s.equals("1")) {
                            mView.loginHuanXin(true, "成功");
                        } else {
                            mView.loginHuanXin(false, s);
                        }
                    }
                });


    }

    @Override
    public void getConversation(String friendId) {
        mView.showLoadingDialog(true);
        // If the SDK has no conversation for this id, the view receives null rather than an empty
        // list. The dialog is shown and hidden within this same synchronous call.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(friendId);
        List<EMMessage> messages = null;
        if (conversation != null) {
            messages = conversation.getAllMessages();

            Log.e("TAG", "messages====>" + messages.size());

        }
        mView.getConversation(messages);
        mView.showLoadingDialog(false);
    }

    /**
     * 加载更多的消息
     *
     * @param friendId
     * @param messageStartId
     * @param messageCount
     */
    @Override
    public void getConversationMore(String friendId, String messageStartId, int messageCount) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(friendId);
        // With no conversation there is nothing to page, so the view is not called at all.
        if (conversation == null) {
            return;
        }
        // Up to messageCount messages are loaded from the local database, relative to
        // messageStartId, and passed to the view as returned.
        List<EMMessage> emMessages = conversation.loadMoreMsgFromDB(messageStartId, messageCount);
        mView.getConversationMore(emMessages);
    }

    /**
     * @param message
     * @param isSingleChat 是否是单聊，否则按群聊发送
     */
    @Override
    public void sendMsg(final EMMessage message, boolean isSingleChat, long userId, String userNickname, String userHeadImg, final int msgListPosition) {
        //如果聊天连接正常，则发送。
        Log.e("dssdfs", "haha=" + (Constans.HuanXinLoginStatus) + "==1");
        // The login status gates sending. 1 sends; 2 shows a toast saying the account is signed in
        // on another device; any other value shows a chat-login failure toast. In the last two
        // cases the message is neither added to the view nor sent.
        if (Constans.HuanXinLoginStatus == 1) {

            // Group messages carry the caller's userNickname and userHeadImg under the group
            // attribute keys. Single-chat messages carry the logged-in user's own nickname and
            // avatar instead, so those two parameters matter only for groups.
            // handleMessageReceived reads these same keys when messages arrive.
            if (!isSingleChat) {
                message.setChatType(EMMessage.ChatType.GroupChat);
                message.setAttribute(Constans.HuanXinExtAttribute_GroupNickName, userNickname);
                message.setAttribute(Constans.HuanXinExtAttribute_GroupHeardImage, userHeadImg);
            } else {
                message.setAttribute(Constans.HuanXinExtAttribute_NickName, Constans.getUserInfo().getNickName());
                message.setAttribute(Constans.HuanXinExtAttribute_HeardImage, Constans.getUserInfo().getHeadPortrait());
            }
            // Each status update carries msgListPosition, so the view can tell which row in its
            // list the update belongs to.
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    LogUtil.e("发送聊天", new String[]{"发送成功"});
                    // Success is reported as progress 100, with empty status and error text.
                    sendMessageStatusUIThread(true, 100, "", "", msgListPosition);

                }

                @Override
                public void onError(int i, final String s) {
                    LogUtil.e("发送聊天", new String[]{"发送失败" + s});
                    // Like success and progress, an error is passed to the view on the UI thread.
                    sendMessageStatusUIThread(false, 0, "", s, msgListPosition);
                }

                @Override
                public void onProgress(int progress, String status) {
                    LogUtil.e("发送聊天", new String[]{"正在发送"});
                    // Progress updates go out with success false and an empty error text. Errors,
                    // by contrast, send progress 0 and the SDK's message.
                    sendMessageStatusUIThread(false, progress, status, "", msgListPosition);
                }
            });
            // The message is handed to the view before sendMessage starts the send.
            mView.addSendMessage(message);
            EMClient.getInstance().chatManager().sendMessage(message);
        } else if (Constans.HuanXinLoginStatus == 2) {
            ToastUtil.showToastShort("发送失败，你的账号在另外一台设备登录了");
        } else {
            ToastUtil.showToastShort("发送失败，原因：登录聊天失败");
        }
    }

    @Override
    public void getIMUserInfo(final long userId) {
        // Requests the other user's home page as seen by the logged-in user. A failure only shows
        // a toast. onCompleted hides the loading dialog, although this method does not open it.
        ApiImp.getInstance().checkOtherUserHomePage(new UserHomePageInfoRequest(Constans.getUserInfo().getId(), userId), mView, new IApiSubscriberCallBack<BaseApiResultData<UserHomePageInfoResponse>>() {
            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserHomePageInfoResponse> userHomePageInfoResponseBaseApiResultData) {
                Log.e("sasadsxz", "" + userHomePageInfoResponseBaseApiResultData.getData());
                mView.getIMUserInfo(userHomePageInfoResponseBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }
        });

    }

    @Override
    public void getIMGroupInfo(long groupId) {
        // On failure the view receives null. On success the group detail is passed on and a member
        // request follows.
        ApiImp.getInstance().getGroupDetail(groupId, Constans.getUserInfo().getId(), 2, mView, new IApiSubscriberCallBack<BaseApiResultData<GroupDetailResponse>>() {
            @Override
            public void onError(ErrorResponse response) {
                mView.getIMGroupInfo(null);

            }

            @Override
            public void onNext(BaseApiResultData<GroupDetailResponse> responseBaseApiResultData) {
                mView.getIMGroupInfo(responseBaseApiResultData.getData());
                // The member lookup uses the id from the response, not the groupId argument.
                getIMGroupMenmberInfo(responseBaseApiResultData.getData().getId());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getIMGroupMenmberInfo(long id) {
        // The dialog is shown here and hidden in onCompleted. A failure only shows a toast and the
        // view's member callback is not called.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getGroupMembers(id, 0, mView, new IApiSubscriberCallBack<BaseApiResultData<GroupMembersResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GroupMembersResponse> groupMembersResponseBaseApiResultData) {
                mView.getIMGroupMenmberInfo(groupMembersResponseBaseApiResultData.getData());

            }
        });
    }

    @Override
    public void handleMessageReceived(final List<EMMessage> messages,final long friendId) {

        Observable.create(new ObservableOnSubscribe<HuanxinIMBean>() {

            @Override
            public void subscribe(ObservableEmitter<HuanxinIMBean> emitter) throws Exception {
                
                // Messages from other chats are skipped. For a group message friendId must match
                // the recipient; for a single-chat message it must match the sender. Ids are
                // compared as the decimal text of the long.
                for (EMMessage message: messages) {
                    if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                        if (!message.getTo().equals(friendId + ""))
                            continue;
                    } else {
                        if (!message.getFrom().equals(friendId + ""))
                            continue;


                    }
                    // Missing nickname or avatar attributes fall back to empty strings. Group
                    // messages are read with the group attribute keys.
                    boolean isGroup = message.getChatType() == EMMessage.ChatType.GroupChat;
                    String username = message.getStringAttribute(isGroup ? Constans.HuanXinExtAttribute_GroupNickName : Constans.HuanXinExtAttribute_NickName, "");
                    String DeaderImg = message.getStringAttribute(isGroup ? Constans.HuanXinExtAttribute_GroupHeardImage : Constans.HuanXinExtAttribute_HeardImage, "");
                    HuanxinIMBean huanxinIMBean = new HuanxinIMBean();
                    huanxinIMBean.setUserHeardImage(DeaderImg);
                    // The user id is parsed from the message's sender with
                    // StringUtil.stringToLong. These beans are always marked as not sent by this
                    // user.
                    huanxinIMBean.setUserId(StringUtil.stringToLong(message.getFrom()));
                    huanxinIMBean.setSelfSendmessage(false);

                    huanxinIMBean.setUserName(username);
                    huanxinIMBean.setEmMessage(message);
                    // save() is called inside the io-thread loop, before the bean is emitted.
                    huanxinIMBean.save();
                    emitter.onNext(huanxinIMBean);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HuanxinIMBean>() {
                    @Override
                    public void accept(HuanxinIMBean s) throws Exception {
                        // Runs once per matching message, on the main thread; messages that do not
                        // match produce no call.
                        mView.handleMessageReceived(s);
                    }
                });

    }

    /**
     * Validates every picked photo and compresses only the ones that pass. The collected paths go
     * to the view once every started compression has finished.
     */
    public void CompressorImgs(final List<PhotoInfo> datas, UserInfoContract.CompressorImgListen compressorImgListen) {
        // Paths are added in the order compressions finish, which need not match the order of
        // datas.
        final List<String> imPages = new ArrayList<>();
        final int LENGTH = datas.size();
        // Compressions still running, plus one held until the loop below has finished.
        final int[] pending = {1};
        for (int i = 0; i < LENGTH; i++) {
            String filePath = datas.get(i).getPhotoPath();

            // A path is accepted if its lower-cased text contains .jpg or .png anywhere. A
            // rejected photo only raises a toast and is left out.
            if (!filePath.toLowerCase().contains(".jpg") && !filePath.toLowerCase().contains(".png")) {
                ToastUtil.showToastShort("图片仅支持jpg和png格式");
            } else if ((FileSizeUtil.getFileOrFilesSize(filePath, FileSizeUtil.SIZETYPE_MB)) > 5) {
                ToastUtil.showToastShort("图片大小不能超过5Mb哦");
            } else {
                // The counter is raised before launch. A compression that finishes early therefore
                // cannot bring it to zero while later photos are still being queued.
                pending[0]++;
                Luban.with(MyApplication.getContext())
                        .load(new File(filePath))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                String path = file.getAbsolutePath();
                                Log.e("TAG", "===path===" + path);
                                imPages.add(path);
                                // The dialog is hidden on each completion, not only on the last
                                // one.
                                mView.showLoadingDialog(false);
                                compressorImgDone(imPages, pending);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showLoadingDialog(false);
                                ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                                // A failed compression still counts down, so the remaining paths
                                // are delivered without it.
                                compressorImgDone(imPages, pending);
                            }
                        }).launch();
            }


        }

        // This releases the count held for the loop. Example: two valid photos and one .gif give a
        // count of 3 after the loop. This call makes it 2, and the two completions bring it to 1
        // and then 0, at which point the view gets the collected paths. With no valid photos the
        // count goes from 1 to 0 here, and since the list is empty the view is not called.
        compressorImgDone(imPages, pending);

    }

    private void compressorImgDone(List<String> imPages, int[] pending) {
        // Only the call that reaches zero can reach the view, and only when at least one
        // compression succeeded. If every compression failed, nothing is delivered.
        if (--pending[0] == 0 && !imPages.isEmpty()) {
            mView.CompressorImgs(imPages);
        }
    }

    /**
     * Compresses one file without format or size checks. The compressed file's absolute path goes
     * to compressorImgListen, and the dialog is hidden on either outcome. The return value is
     * always null, so callers must take the result from the listener.
     */
    public String CompressorImg(String filePath, final UserInfoContract.CompressorImgListen compressorImgListen) {
        Luban.with(MyApplication.getContext())
                .load(new File(filePath))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        compressorImgListen.compressorImgListen(file.getAbsolutePath());
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingDialog(false);
                        ToastUtil.showToastShort("压缩图片失败，请换一张吧");
                    }
                }).launch();
        return null;
    }


    /**
     * 子线程发送消息，ui线程更新状态
     * @param success
     */
    private void sendMessageStatusUIThread(final boolean success, final int progress, final String status, final String errMsg, final int msgListPosition) {

        // Emits one throwaway value on an io thread purely to switch threads. observeOn delivers
        // it on the main thread, where the captured arguments, not the value, are passed to the
        // view.
        Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {

                emitter.onNext(emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        mView.sendMsgStatus(success, progress, status, errMsg, msgListPosition);
                    }
                });
    }

}
