/*
 * Shows the user's chat conversations as a list and keeps it current. On each resume,
 * getHuanXinChatRecordListData reads every local conversation from the chat client on an io
 * thread. It merges each one with its DBFlow row, keyed by user id, and hands the rows, newest
 * first, to the main thread for the RecyclerView. The emMessageListener updates or inserts rows as
 * messages arrive. Rows that lack a name or avatar are sent to the presenter, which answers
 * through getIMUserInfo or getIMGroupInfo with the row's list index. The search box swaps in a
 * filtered adapter, and the title menu opens a scanner whose result is routed in onActivityResult.
 */
package com.dralenix.township.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.bean.HuanxinIMBean_Table;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetJianBaoItemReponse;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.HuanXinChatRecordContract;
import com.dralenix.township.presenter.HuanXinChatRecordPresenter;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.activity.GroupDetailActivity;
import com.dralenix.township.ui.activity.HuanXinIMActivity;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.NewCaptureActivity;
import com.dralenix.township.ui.activity.UserHomePageActivity;
import com.dralenix.township.ui.adapter.NewHuanXinChatRecordAdapter;
import com.dralenix.township.ui.dialog.HuanXinChatRecordPopupWindow;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.FullyLinearLayoutManager;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.ui.widget.SwipeItemLayout;
import com.dralenix.township.utils.CheckPermissionUtils;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Acts as the conversation list view for HuanXinChatRecordPresenter, as the adapter's row click
 * listener and as a long-click handler. Most state lives in mAdapter's row list, which the load,
 * the message listener, the search filter and the presenter callbacks all read or change by index.
 */
public class HuanXinChatRecordFragment1 extends BaseFragment implements NewHuanXinChatRecordAdapter.HuanXinChatRecordAdapterListen
        , HuanXinChatRecordContract.View, View.OnLongClickListener
{
    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.fragment_huan_xin_chat_record_rv)
    RecyclerView fragmentHuanXinChatRecordRv;
    @BindView(R.id.fragment_huan_xin_chat_record_search_lay)
    LinearLayout fragmentHuanXinChatRecordSearchLay;

    @BindView(R.id.fragment_huan_xin_chat_record_title_layout)
    RelativeLayout fragmentHuanXinChatRecordTitleLayout;

    @BindView(R.id.fragment_huan_xin_chat_record_search_edit)
    NoEmojiEditText fragmentHuanXinChatRecordSearchEdit;
    @BindView(R.id.fragment_huan_xin_chat_record_menu)
    TextView fragmentHuanXinChatRecordMenu;


    /**
     * Main list adapter. It stays null until the first load result reaches the main thread, and
     * later loads only replace its rows.
     */
    private NewHuanXinChatRecordAdapter mAdapter;
    /**
     * Adapter for search results. It is built anew whenever the search text is non-empty.
     */
    private NewHuanXinChatRecordAdapter mSearchAdapter;
    /**
     * Set in deleteFriend to the adapter's row list after a removal.
     */
    private List<HuanxinIMBean> mDatas;
    private Unbinder unbinder;
    private HuanXinChatRecordPresenter mPresenter;
    /**
     * Popup for the title menu, created on the first click and reused after that.
     */
    private HuanXinChatRecordPopupWindow menu;
    /**
     * Scratch row written by the io-thread loop in getHuanXinChatRecordListData while it looks up
     * stored rows.
     */
    private HuanxinIMBean sqlBean;
    /**
     * Scratch row shared by the load loop and the message listener, which both assign it on io
     * threads.
     */
    private HuanxinIMBean huanxinIMBean;
    /**
     * 通知阅读状态并且记录已阅读的条数.
     */
    private boolean isRead_message = false;
    private String sendTitle;
    private String title;
    /**
     * 消息总数
     */
    private String message_count;
    //消息列表
    private List<GetMessageResponse> mesData = null;
    //公告总数
    private String notice_count;
    //公告列表
    private List<GetSystemNoticeResponse> noticeData = null;
    //建宝总数
    private String jianbao_count;
    //建宝列表
    private List<GetJianBaoItemReponse> jianBaoList = null;
    //建宝阅读状态.
    private boolean isRead_jianbao = false;
    //公告阅读状态.
    private boolean isRead_notice = false;
    private long id;
    //收到的消息是否已在列表中
    private boolean isLoad;
    //滑动删除的标识符
    private boolean deleteTag;

    private boolean canLoading = true;
    /**
     * Read from SharedPreferences under "messFlag" with 0 as the default, on create and on every
     * resume.
     */
    private int messFlag = 0;
    /**
     * Request code of the scanner activity, checked again in onActivityResult.
     */
    private int REQUEST_CODE = 111;
    /**
     * Row list rebuilt on every load. deleteFriend later refills it from the adapter's rows.
     */
    private List<HuanxinIMBean> huanxinIMBeans;
    /**
     * Group settings searched by hxId in getIMGroupInfo. Set to an empty list on create.
     */
    private List<GetGroupSettingReponse> groupSettingReponse;
    /**
     * Group settings from getGroupSetting, read by row index when a group row is clicked.
     */
    private List<GetGroupSettingReponse> response;
    private GetGroupSettingReponse groupReponse;
    private GetGroupSettingReponse getGroupSettingRepons;
    /**
     * Ids from the "em_at_list" attribute of the last group message read during a load. The main
     * thread uses it to set the adapter's isAt flag.
     */
    private List idList;
    private List<Long> list1;


    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_huan_xin_chat_record;
    }

    /**
     * Runs the login check before anything else. A logged-out user is sent to LoginActivity with
     * NEW_TASK and CLEAR_TASK, so the back stack is dropped. Otherwise it acts on
     * HuanXinLoginStatus: 1 starts the presenter, 2 reports a login on another device, and any
     * other value reports a failed chat login. In both dialogs, OK asks the presenter to log in
     * again, whose result comes back through loginHuanXin.
     */
    @Override
    @Subscribe
    public void onMyCreateView(View view, Bundle savedInstanceState)
    {
        unbinder = ButterKnife.bind(this, view);
        groupSettingReponse = new ArrayList<>();
        getGroupSettingRepons = new GetGroupSettingReponse();
        // mPresenter is assigned only in setmPresenter, and it is used right after this
        // construction.
        new HuanXinChatRecordPresenter(this);
        if (!Constans.isLogin())
        {
            redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else
        {
            // start runs before the status check, so with status 1 it runs twice.
            mPresenter.start();
            if (Constans.userInfo == null)
            {
                // The static user copy is restored only when it is missing, for example after the
                // process was recreated.
                updateUserInfo();
            }

            if (Constans.HuanXinLoginStatus == 1)
            {
                mPresenter.start();
            } else if (Constans.HuanXinLoginStatus == 2)
            {
                new MessageButtonDialog(context, "温馨提示", "你的账号在另外一台设备登录了"
                        , "重新登录", "关闭", false, new MessageButtonDialog.MyDialogOnClick()
                {
                    @Override
                    public void btnOk(Dialog dialog)
                    {
                        mPresenter.loginHuanXin();
                    }

                    @Override
                    public void btnNo(Dialog dialog)
                    {

                    }
                }).show();

            } else
            {
                new MessageButtonDialog(context, "温馨提示", "登录聊天失败"
                        , "重新登录", "关闭", false, new MessageButtonDialog.MyDialogOnClick()
                {
                    @Override
                    public void btnOk(Dialog dialog)
                    {
                        mPresenter.loginHuanXin();
                    }

                    @Override
                    public void btnNo(Dialog dialog)
                    {

                    }
                }).show();
            }
            messFlag = (int) SharedPreferencesUtil.get(context, "messFlag", 0);
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo()
    {
        // Rebuilds Constans.userInfo and appToken from the JSON saved under "userInfo", then asks
        // the server for a fresh copy. An empty saved string skips both steps.
        String userInfojson = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try
        {
            if (!TextUtils.isEmpty(userInfojson))
            {
                Constans.userInfo = (UserInfo) GsonUtil.toClass(userInfojson, UserInfo.class);
                Constans.appToken = Constans.userInfo.getToken();

                updataUserInfo(Constans.userInfo.getId() + "");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            // If the saved JSON cannot be parsed, it is erased, so the next start finds an empty
            // string and does not try again.
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }

    /**
     * 根据id获取详细的信息
     *
     * @param userId
     */
    private void updataUserInfo(String userId)
    {
        // Fetches the user by id. Errors and completion are ignored, so on failure the restored
        // copy stays in place.
        ApiImp.getInstance().getUserInfoById(userId, this, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>()
        {
            @Override
            public void onNext(BaseApiResultData<UserInfo> objectBaseApiResultData)
            {
                if (objectBaseApiResultData.getData() != null && !TextUtils.isEmpty(objectBaseApiResultData.getData().getId() + ""))
                {
                    Constans.userInfo = objectBaseApiResultData.getData();

                    // The avatar is the path plus file name of a file whose fileStyle is 2. If
                    // several match, the last one in loop order wins. For example, "/img/" with
                    // "a.png" gives "/img/a.png".
                    for (UserInfo.FileManages fileManages : Constans.userInfo.getFileManageList())
                    {
                        for (UserInfo.FileManages.FileInfo fileInfo : fileManages.getFileList())
                        {
                            if (fileInfo.getFileStyle() == 2)
                            {
                                Constans.userInfo.setUserHeardImage30(fileManages.getFilePath() + fileInfo.getFileName());
                            }
                        }
                    }
                    // The server copy replaces the whole object, so the token kept in appToken is
                    // put back before saving.
                    Constans.userInfo.setToken(Constans.appToken);
                    // This string is what updateUserInfo reads back with GsonUtil on the next
                    // start.
                    SharedPreferencesUtil.getInstance().putString("userInfo", Constans.userInfo.toString());
                }
            }

            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(ErrorResponse errorResponse)
            {

            }
        });
    }


    @Override
    public void initView()
    {
        // The listener is removed again in onDestroy, since the cached root view comes back
        // without this method running again.
        EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        layoutManager.setScrollEnabled(false);
        fragmentHuanXinChatRecordRv.setLayoutManager(layoutManager);

        fragmentHuanXinChatRecordRv.addItemDecoration(new LinearLaySpacingItemDecoration(context, 1, 1, R.color.gray_F0));
        // 设置搜索
        fragmentHuanXinChatRecordSearchEdit.addTextChangedListener(new TSTextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                super.afterTextChanged(s);
                // A non-empty query filters the rows mAdapter holds right now. Clearing the box
                // puts mAdapter back without reloading anything.
                if (s.length() > 0) {
                    //1、模糊查询数据
                    List<HuanxinIMBean> searchList = new ArrayList<>();
                    List<HuanxinIMBean> options = mAdapter.getDatas();
                    // A new, empty adapter is made on every change of text, so the else branch
                    // below is the one that gives it the matches.
                    mSearchAdapter = new NewHuanXinChatRecordAdapter(null, HuanXinChatRecordFragment1.this);
                    for (HuanxinIMBean k : options) {
                        // The match is a case-sensitive substring match on the user name. A row
                        // whose name is null is skipped.
                        if (k.getUserName() != null && k.getUserName().contains(s.toString())) {
                            searchList.add(k);
                        }
                    }
                    //2、设置适配器
                    if (mSearchAdapter == null) {
                        mSearchAdapter = new NewHuanXinChatRecordAdapter(searchList, HuanXinChatRecordFragment1.this);
                    } else {
                        mSearchAdapter.setDatas(searchList);
                    }
                    fragmentHuanXinChatRecordRv.setAdapter(mSearchAdapter);
                } else {
                    fragmentHuanXinChatRecordRv.setAdapter(mAdapter);

                }
            }
        });

        // Passes touch events to SwipeItemLayout so that rows built on it can handle swipes.
        fragmentHuanXinChatRecordRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
    }

    @Override
    public void setmPresenter(HuanXinChatRecordContract.Precenter Precenter)
    {
        // The cast means any other Precenter implementation throws ClassCastException here.
        mPresenter = (HuanXinChatRecordPresenter) Precenter;
    }

    /**
     * Presenter reply for the row at position, which is the index it had in mAdapter's list when
     * getIMNickImageInfo sent the request. The row is changed only when the nickname or avatar
     * differs from what it shows. The remarks name wins over the nickname when it is non-empty.
     * The row is then saved with update() and only that item is redrawn.
     */
    @Override
    public void getIMUserInfo(UserInfo info, int position)
    {
        if (!info.getNickName().equals(mAdapter.getDatas().get(position).getUserName())
                || !info.getHeadPortrait().equals(mAdapter.getDatas().get(position).getUserHeardImage()))
        {
            if (info.getRemarksName() != null && info.getRemarksName().length() > 0)
            {
                mAdapter.getDatas().get(position).setUserName(info.getRemarksName());
            } else
            {
                mAdapter.getDatas().get(position).setUserName(info.getNickName());
            }
            mAdapter.getDatas().get(position).setUserHeardImage(info.getHeadPortrait());
            mAdapter.getDatas().get(position).update();
            mAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Loads all conversations on an io thread and delivers one row list to the main thread for
     * each call. Rows already stored are reused with their saved name, avatar and read state, and
     * get a fresh last message and unread count. Unknown conversations get a new row that is saved
     * at once.
     */
    private void getHuanXinChatRecordListData()
    {
        Observable.create(new ObservableOnSubscribe<List<HuanxinIMBean>>()
        {
            @Override
            public void subscribe(ObservableEmitter<List<HuanxinIMBean>> emitter) throws Exception
            {
                // These are the conversations the chat client already holds locally. No server
                // call is made here.
                Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
                long userId;
                // The field is replaced, not cleared, so a list handed to the adapter earlier is
                // not emptied by a reload.
                huanxinIMBeans = new ArrayList<>();
                for (Map.Entry<String, EMConversation> entry : conversations.entrySet())
                {
                    EMConversation conversation = entry.getValue();

                    // A conversation's key is taken as the user id, and the same id is used for
                    // the DBFlow lookup below.
                    userId = StringUtil.stringToLong(entry.getKey());
                    List<EMMessage> mEmMessage = conversation.getAllMessages();
                    if (mEmMessage != null)
                    {
                        for (EMMessage message : mEmMessage)
                        {
                            // idList is replaced for every group message that carries the
                            // attribute. For example, group messages tagged [5] and then [7] leave
                            // idList as [7].
                            if (message.getChatType() == EMMessage.ChatType.GroupChat)
                            {
                                try
                                {
                                    // Any exception while reading the attribute is printed and the
                                    // loop continues, so idList keeps whatever the last successful
                                    // read put there.
                                    JSONArray array = message.getJSONArrayAttribute("em_at_list");
                                    Log.e("JSONArray", array + "=" + Constans.userInfo.getId());
                                    idList = new ArrayList();

                                    for (int i = 0; i < array.length(); i++)
                                    {

                                        idList.add(array.get(i));

                                    }

                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                    Log.e("HuanxinIMBean_Table", conversation.getLastMessage() + "");
                    sqlBean = SQLite.select().from(HuanxinIMBean.class)
                            .where(HuanxinIMBean_Table.userId.eq(userId)).querySingle();
                    if (sqlBean == null)
                    {
                        huanxinIMBean = new HuanxinIMBean();
                        huanxinIMBean.setUserId(userId);
                        huanxinIMBean.setEmMessage(conversation.getLastMessage());

                        huanxinIMBean.setUnReadCount(conversation.getUnreadMsgCount());
                        huanxinIMBean.setRead(false);
                        huanxinIMBean.save();
                        // New rows go to the front and known rows to the end, but the main thread
                        // sorts the list anyway, so this order does not last.
                        huanxinIMBeans.add(0, huanxinIMBean);
                    } else
                    {
                        // These fields change only in memory. The stored row is not updated here.
                        sqlBean.setEmMessage(conversation.getLastMessage());
                        sqlBean.setUnReadCount(conversation.getUnreadMsgCount());
                        huanxinIMBeans.add(sqlBean);
                    }
                }
                emitter.onNext(huanxinIMBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HuanxinIMBean>>()
                {
                    @Override
                    public void accept(List<HuanxinIMBean> huanxinIMBeans) throws Exception
                    {
                        List<HuanxinIMBean> mImBeanlist = new ArrayList<>();
                        for (int i = 0; i < huanxinIMBeans.size(); i++)
                        {
                            // The list is sorted on the last message times, newest first. The sort is
                            // repeated once per element, but the result is the same as sorting once.
                            Collections.sort(huanxinIMBeans, new Comparator<HuanxinIMBean>()
                            {
                                @Override
                                public int compare(HuanxinIMBean huanxinIMBean, HuanxinIMBean t1)
                                {
                                    // Descending by time: comparing a row at 100 with a row at 200
                                    // gives Long.compare(200, 100) = 1, so the 200 row comes
                                    // first.
                                    return Long.compare(t1.getEmMessage().getMsgTime(), huanxinIMBean.getEmMessage().getMsgTime());
                                }
                            });

                        }
                        Log.e("huanxinIMBeans", huanxinIMBeans + "");
                        if (mAdapter == null)
                        {
                            // The adapter is created and attached only on the first load. Later
                            // loads pass the new list through setDatas.
                            mAdapter = new NewHuanXinChatRecordAdapter(huanxinIMBeans, HuanXinChatRecordFragment1.this);
                            fragmentHuanXinChatRecordRv.setAdapter(mAdapter);
                        } else
                        {
                            mAdapter.setDatas(huanxinIMBeans);
                        }
                        // The flag applies to the adapter as a whole. It is left as it was when no
                        // group message has set idList yet.
                        if (idList != null && Constans.userInfo != null)
                        {
                            if (idList.contains(Constans.userInfo.getId()))
                            {
                                mAdapter.setIsAt(true);
                            } else {
                                mAdapter.setIsAt(false);
                            }
                        }
                        // Asks the presenter for the name and avatar of any row that still needs
                        // them, using its index in this sorted list.
                        getIMNickImageInfo(huanxinIMBeans);
                    }
                });

    }

    @Override
    public boolean isActive()
    {
        // Always reports the view as inactive to the presenter.
        return false;
    }


    @Override
    public void loginHuanXin(boolean success, String message)
    {
        if (success)
        {
            mPresenter.start();
        }
    }

    @Override
    public void sendMsgStatus(boolean isGroupChat, int convesationTypeInt, String
            convasationHxId, String content, int msgType)
    {
    }

    @Override
    public void onResume()
    {
        // Reloads the whole list on every resume, so changes made in a chat screen show up when
        // the user comes back.
        super.onResume();
        messFlag = (int) SharedPreferencesUtil.get(context, "messFlag", 0);
        getHuanXinChatRecordListData();
    }

    @Override
    public void getMessage(List<GetMessageResponse> datas)
    {
        if (datas != null)
        {
            mesData = datas;
            if (mesData.size() > 0)
            {
                // The read flag and the read count are kept in SharedPreferences. The flag
                // defaults to the field's false value and the count defaults to 0.
                boolean hasRead = (boolean) SharedPreferencesUtil.get(getContext(), "isRead_message", isRead_message);
                Integer count = (Integer) SharedPreferencesUtil.get(getContext(), "count_message", 0);
                // count is unboxed for this comparison, so it compares numbers, not Integer
                // objects.
                if (hasRead && count == mesData.size())
                {
                    //判断是否读取状态，并且读取条数是否跟总数一样.
                } else
                {
                    // 判断是否读取状态，并且读取条数是否跟总数一样.
                    if (mesData.size() >= count)
                    {
                        BigDecimal b1 = new BigDecimal(Integer.toString(mesData.size()));
                        BigDecimal b2 = new BigDecimal(Integer.toString(count));
                        double c = b1.subtract(b2).doubleValue();
                        String old = String.valueOf(c);
                        int index = old.indexOf(".");
                    }
                }
            }
        }
    }

    @Override
    public void getNotice(List<GetSystemNoticeResponse> datas)
    {
        if (datas != null)
        {
            noticeData = datas;
            // An empty list returns early and leaves title and notice_count as they were.
            if (noticeData.size() == 0)
            {
                return;
            }
            // The title comes from the last notice in the list.
            title = noticeData.get(noticeData.size() - 1).getTitle();

            if (noticeData.size() > 0)
            {

                boolean hasRead = (boolean) SharedPreferencesUtil.get(getContext(), "isRead_notice", isRead_notice);
                Integer count = (Integer) SharedPreferencesUtil.get(getContext(), "count_notice", 0);
                if (hasRead && count == noticeData.size())
                {
                    //判断是否读取状态，并且读取条数是否跟总数一样.
                } else
                {
                    // 判断是否读取状态，并且读取条数是否跟总数一样.
                    if (noticeData.size() >= count)
                    {
                        // The unread count is size minus count, formatted as text. For example, 12
                        // notices with 5 read gives 7.0, then "7.0", and the part before the dot,
                        // "7", is stored in notice_count.
                        BigDecimal b1 = new BigDecimal(Integer.toString(noticeData.size()));
                        BigDecimal b2 = new BigDecimal(Integer.toString(count));
                        double c = b1.subtract(b2).doubleValue();
                        String old = String.valueOf(c);
                        int index = old.indexOf(".");
                        notice_count = old.substring(0, index);
                    }
                }
            }
        }
    }

    @Override
    public void getJianbao(List<GetJianBaoItemReponse> datas)
    {
        if (datas != null)
        {
            jianBaoList = datas;
            if (jianBaoList.size() == 0)
            {
                return;
            }
            jianBaoList.get(0).getContent();

            if (jianBaoList.size() > 0)
            {

                // Same scheme as the notices, using the keys "isRead_jianbao" and "count_jianbao".
                boolean hasRead = (boolean) SharedPreferencesUtil.get(getContext(), "isRead_jianbao", isRead_jianbao);
                Integer count = (Integer) SharedPreferencesUtil.get(getContext(), "count_jianbao", 0);
                if (hasRead && count == jianBaoList.size())
                {
                    //判断是否读取状态，并且读取条数是否跟总数一样.
                } else
                {
                    // 判断是否读取状态，并且读取条数是否跟总数一样.
                    if (jianBaoList.size() >= count)
                    {
                        BigDecimal b1 = new BigDecimal(Integer.toString(jianBaoList.size()));
                        BigDecimal b2 = new BigDecimal(Integer.toString(count));
                        double c = b1.subtract(b2).doubleValue();
                        String old = String.valueOf(c);
                        int index = old.indexOf(".");
                        // For example, 3 items with 0 read gives "3.0", so jianbao_count becomes
                        // "3".
                        jianbao_count = old.substring(0, index);
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Marks the fragment as visible once its activity is created. onDestroyView marks it
        // hidden again.
        setUserVisibleHint(true);
    }


    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!Constans.isLogin())
        {
            new MessageButtonDialog(context, "温馨提示", "请先登录你的账号"
                    , "确定", "取消", false, new MessageButtonDialog.MyDialogOnClick()
            {
                @Override
                public void btnOk(Dialog dialog)
                {
                    redirectActivity(LoginActivity.class);
                }

                @Override
                public void btnNo(Dialog dialog)
                {

                }
            }).show();
        } else
        {
            if (Constans.userInfo.getRemarksId() != null)
            {
                mPresenter.getMessage();
                mPresenter.getNotice();
                mPresenter.getJianbao();
            }

        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After unbind, the @BindView fields must not be touched, so no later callback may use the
        // views.
        unbinder.unbind();
        setUserVisibleHint(false);
        HermesEventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
    }

    /**
     * 删除联系人
     *
     * @param position
     */
    private void deleteFriend(long userId, String toChatUsername, int position)
    {
        // Removes the conversation and its messages from the chat client, then the stored row with
        // that user id, and then the row at position in the adapter. All three must refer to the
        // same contact.
        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
        SQLite.delete().from(HuanxinIMBean.class)
                .where(HuanxinIMBean_Table.userId.eq(userId))
                .execute();
        mAdapter.getDatas().remove(position);
        mDatas = mAdapter.getDatas();
        deleteTag = true;
        // huanxinIMBeans is refilled from the adapter's remaining rows and handed back, and then
        // every row is redrawn.
        huanxinIMBeans.clear();
        huanxinIMBeans.addAll(mAdapter.getDatas());
        mAdapter.setDatas(huanxinIMBeans);
        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.fragment_huan_xin_chat_record_menu)
    public void onViewClicked()
    {
        // The popup and its click handler are built once. Later clicks only show it again.
        if (menu == null)
        {
            menu = new HuanXinChatRecordPopupWindow(context, new HuanXinChatRecordPopupWindow.IGroupPopClickListener()
            {
                @Override
                public void onGroupClickItemListener(int id)
                {
                    switch (id)
                    {
                        // The search-user entry has no action.
                        case R.id.tv_search_user:

                            break;
                        case R.id.tv_sys:
                        {
                            String[] strings = CheckPermissionUtils.checkPermission(context);
                            if (strings.length != 0)
                            {
                                // The permission request is asynchronous, so the scanner opens at
                                // once whether or not the user grants it.
                                ActivityCompat.requestPermissions(getActivity(), strings, 100);
                            }

                            Intent intent = new Intent(context, NewCaptureActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);

                        }
                        break;
                    }
                }
            });
        }
        // Shown left of the title layout by 72% of the screen width. For example, a width of 1080
        // gives -(int)777.6 = -777 pixels.
        menu.show(fragmentHuanXinChatRecordTitleLayout, -(int) (MyApplication.Screen_Width * 0.72), 0);

    }

    /**
     * Clearing the unread state of a row saves it with update() and redraws that row before the
     * chat screen opens.
     */
    @Override
    public void itemHuanXinChatRecordClick(HuanxinIMBean item, int position)
    {
        if (!mAdapter.getDatas().get(position).isRead())
        {
            mAdapter.getDatas().get(position).setRead(true);
            mAdapter.getDatas().get(position).update();
            mAdapter.notifyItemChanged(position);
        }
        Bundle bundle = new Bundle();
        if (item.getEmMessage().getChatType() == EMMessage.ChatType.GroupChat)
        {
            // KEY_TYPE is false for a group chat and true for a single chat.
            bundle.putBoolean(Constans.KEY_TYPE, false);
            // settingId comes from the group-setting list at the clicked row's index, so
            // getGroupSetting must have filled response by then.
            bundle.putInt("settingId", response.get(position).getId());

        } else
        {
            bundle.putBoolean(Constans.KEY_TYPE, true);
        }
        // Only the id, name and avatar go to the chat screen. The last message and unread state
        // are not passed.
        HuanxinIMBean huanxinIMBean = new HuanxinIMBean(item.getUserId(), item.getUserName(), item.getUserHeardImage());
        bundle.putSerializable(Constans.KEY_DATA, huanxinIMBean);
        redirectActivity(HuanXinIMActivity.class, bundle);
    }

    /**
     * Turns each incoming message into a list row. The stored row is updated or saved on an io
     * thread, and the list is changed on the main thread.
     */
    EMMessageListener emMessageListener = new EMMessageListener()
    {

        @Override
        public void onMessageReceived(final List<EMMessage> messages)
        {
            Observable.create(new ObservableOnSubscribe<HuanxinIMBean>()
            {
                @Override
                public void subscribe(ObservableEmitter<HuanxinIMBean> emitter) throws Exception
                {
                    //循环遍历当前收到的消息
                    for (EMMessage message : messages)
                    {
                        // These sender attributes apply to single chats. For group chats both are
                        // replaced below with the group's attributes.
                        String nickName = message.getStringAttribute(Constans.HuanXinExtAttribute_NickName, "");
                        String userHeardImage = message.getStringAttribute(Constans.HuanXinExtAttribute_HeardImage, "");
                        huanxinIMBean = new HuanxinIMBean();
                        Log.e("HuanxinIMBean111", huanxinIMBean.getUserName() + "==" + huanxinIMBean.getRemarksName());
                        huanxinIMBean.setUserHeardImage(userHeardImage);
                        if (message.getChatType() == EMMessage.ChatType.GroupChat)
                        {
                            // In a group chat the row belongs to the group, so the id comes from
                            // the recipient and not from the sender.
                            huanxinIMBean.setUserId(StringUtil.stringToLong(message.getTo()));
                            Log.e("huanxinIMBean", message.getTo() + "==" + message.getFrom());
                            nickName = message.getStringAttribute(Constans.HuanXinExtAttribute_GroupNickName, "");
                            userHeardImage = message.getStringAttribute(Constans.HuanXinExtAttribute_GroupHeardImage, "");
                        } else
                        {
                            huanxinIMBean.setUserId(StringUtil.stringToLong(message.getFrom()));
                        }
                        huanxinIMBean.setSelfSendmessage(false);
                        huanxinIMBean.setRead(false);
                        huanxinIMBean.setUserName(nickName);
                        huanxinIMBean.setUserHeardImage(userHeardImage);

                        huanxinIMBean.setEmMessage(message);
                        HuanxinIMBean sqlBean = SQLite.select().from(HuanxinIMBean.class)
                                .where(HuanxinIMBean_Table.userId.eq(huanxinIMBean.getUserId()))
                                .querySingle();

                        // A known row keeps its saved id and gets the new name and avatar, marked
                        // unread. A new row is saved as built.
                        if (sqlBean == null)
                        {
                            huanxinIMBean.save();
                        } else
                        {
                            sqlBean.setUserName(huanxinIMBean.getUserName());
                            sqlBean.setUserHeardImage(huanxinIMBean.getUserHeardImage());
                            sqlBean.setRead(false);
                            sqlBean.update();
                        }
                        emitter.onNext(huanxinIMBean);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<HuanxinIMBean>()
                    {
                        @Override
                        public void accept(HuanxinIMBean huanxinIMBean) throws Exception
                        {
                            // Looks for a shown row with the same user id. The stored unread count
                            // is not used here. The shown row's count goes up by one.
                            isLoad = false;
                            int j1 = mAdapter.getDatas().size();
                            List<HuanxinIMBean> options = mAdapter.getDatas();
                            for (int i1 = 0; i1 < j1; i1++)
                            {
                                if (options.get(i1).getUserId() == huanxinIMBean.getUserId())
                                {
                                    options.get(i1).setEmMessage(huanxinIMBean.getEmMessage());
                                    options.get(i1).setRead(false);
                                    options.get(i1).setUnReadCount(options.get(i1).getUnReadCount() + 1);
                                    if (j1 > 1)
                                    {
                                        // swap exchanges two rows rather than shifting the list.
                                        // For example, [A, B, C] with a message for C becomes [C,
                                        // B, A], and both positions are redrawn.
                                        Collections.swap(options, i1, 0);
                                        mAdapter.notifyItemChanged(0);
                                    }
                                    mAdapter.notifyItemChanged(i1);
                                    isLoad = true;
                                }
                            }
                            if (!isLoad)
                            {
                                // A conversation not shown yet enters at the top with one unread
                                // message.
                                huanxinIMBean.setUnReadCount(1);
                                mAdapter.add(0, huanxinIMBean);
                            }
                            if (j1 == 0)
                            {
                                // When the list was empty before this message, the whole adapter
                                // is refreshed.
                                mAdapter.notifyDataSetChanged();
                            }
                            // The row is at index 0 after the swap or the insert, so a missing
                            // avatar is requested for that index.
                            getIMNickImageInfo(huanxinIMBean, 0);
                        }
                    });

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages)
        {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages)
        {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message)
        {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages)
        {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change)
        {

        }
    };

    /**
     * 获取会话的昵称和头像
     *
     * @param datas 数据
     */
    private void getIMNickImageInfo(List<HuanxinIMBean> datas)
    {
        // Requests the name and avatar, by list index, for each row whose avatar is empty or lacks
        // "zsx". Group rows go to getIMGroupInfo and all other rows to getIMUserInfo. Rows with
        // "zsx" in their avatar are skipped, and the others are requested again on every load.
        int datasSize = datas.size();
        for (int i = 0; i < datasSize; i++)
        {
            if (TextUtils.isEmpty(datas.get(i).getUserHeardImage()) || !datas.get(i).getUserHeardImage().contains("zsx"))
            {
                if (datas.get(i).getEmMessage().getChatType() == EMMessage.ChatType.GroupChat)
                {
                    mPresenter.getIMGroupInfo(datas.get(i).getUserId(), i);
                } else
                {
                    mPresenter.getIMUserInfo(datas.get(i).getUserId(), i);
                }
            }

        }
    }

    @Override
    public void getIMGroupInfo(GroupDetailResponse info, int position)
    {
        // Works the same way as getIMUserInfo, but for groups. A changed group name or avatar is
        // written to the row at position, any group setting with the same hxId is attached (the
        // last match wins), and then the row is saved and redrawn.
        if (!info.getGroupName().equals(mAdapter.getDatas().get(position).getUserName())
                || !info.getGroupHeadImage().equals(mAdapter.getDatas().get(position).getUserHeardImage()))
        {
            mAdapter.getDatas().get(position).setUserName(info.getGroupName());
            mAdapter.getDatas().get(position).setUserHeardImage(info.getGroupHeadImage());
            for (GetGroupSettingReponse getGroupSettingReponse : groupSettingReponse)
            {
                if (getGroupSettingReponse.getHxId() == info.getHxId())
                {
                    mAdapter.getDatas().get(position).setReponse(getGroupSettingReponse);
                }
            }

            mAdapter.getDatas().get(position).update();
            mAdapter.notifyItemChanged(position);
        }
    }

    private void getIMNickImageInfo(HuanxinIMBean datas, int position)
    {
        // Unlike the list version, this only checks for an empty avatar.
        if (TextUtils.isEmpty(datas.getUserHeardImage()))
        {
            //判断是群聊，还是私聊
            if (datas.getEmMessage().getChatType() == EMMessage.ChatType.GroupChat)
            {
                mPresenter.getIMGroupInfo(datas.getUserId(), position);
            } else
            {
                mPresenter.getIMUserInfo(datas.getUserId(), position);

            }
        }
    }

    //处理扫描返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE )
        {
            if (data == null)
            {
                return;
            }

            //处理扫描结果
            Bundle bundle = data.getExtras();
            if (bundle == null)
            {
                return;
            }
            // result_type 1 carries text to parse, and 2 only shows a short toast.
            if (bundle.getInt("result_type") == 1)
            {
                String resultString = bundle.getString("result_string");
                // A QR string containing "user:" has the text after its first five characters
                // parsed as a user id. "group:" has the text after six characters parsed as a
                // group id. Text that is not a number is ignored.
                try {
                if (resultString.contains("user:"))
                {
                    // For example, "user:42" gives substring "42", so user 42's home page opens.
                    // "xuser:42" gives ":42", which throws NumberFormatException and is ignored.
                    long id = Long.parseLong(resultString.substring(5, resultString.length()).trim());
                    Bundle bundle1 = new Bundle();
                    bundle1.putLong(Constans.Key_Id, id);
                    redirectActivity(UserHomePageActivity.class,bundle1);

                }else if (resultString.contains("group:")){
                    // For example, "group:7" gives "7", so the details of group 7 open.
                    long groupid = Long.parseLong(resultString.substring(6, resultString.length()).trim());
                    Bundle bundle1 = new Bundle();
                    bundle1.putLong(Constans.Key_Id, groupid);
                    redirectActivity(GroupDetailActivity.class,bundle1);
                }
                } catch (NumberFormatException e) {
                    return;
                }
            } else if (bundle.getInt("result_type") == 2)
            {
                Toast.makeText(context, "\u975e\u9535\u9535\u5185\u90e8\u4e8c\u7ef4\u7801", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void getGroupSetting()
    {
        // Loads the current user's group settings into response, which item clicks read by index.
        // Errors are ignored and leave response as it was.
        ApiImp.getInstance().getGroupSetting(Constans.userInfo.getId(), this, new IApiSubscriberCallBack<BaseApiResultData<List<GetGroupSettingReponse>>>()
        {
            @Override
            public void onNext(BaseApiResultData<List<GetGroupSettingReponse>> listBaseApiResultData)
            {
                response = listBaseApiResultData.getData();
            }

            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(ErrorResponse errorResponse)
            {

            }
        });
    }

    @Override
    public void createConvasationCallBack(HuanxinIMBean huanxinIMBean, List<HuanxinIMBean> HuanxinIMBeans)
    {

    }

    @Override
    public boolean onLongClick(View view)
    {
        view.getId();
        // Returning true consumes the long click, so no further long-press handling runs for the
        // view.
        return true;
    }
}
