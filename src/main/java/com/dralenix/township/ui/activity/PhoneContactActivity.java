/*
 * Reads the phone numbers on the device and sends them to the server, which reports which ones
 * belong to registered users and which of those are already friends. It then shows one sorted,
 * letter-indexed row per number. createdViewByBase runs the chain: getPhoneContacts fills list,
 * getBuilder builds the request data, and getPhoneContact sends it, with the reply handled by
 * showFriends. The search box filters the loaded rows through upDataList. Tapping a row sends a
 * friend request to a registered non-friend, or opens an SMS invite for a number that is not
 * registered.
 */
package com.dralenix.township.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.ContactData;
import com.dralenix.township.http.bean.UserFriendPinyin;
import com.dralenix.township.http.request.ApplyAddFriendRequest;
import com.dralenix.township.http.request.GetPhoneContactRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.ui.adapter.PhoneContactAdapter;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneContactActivity extends BaseActivity implements PhoneContactAdapter.PhoneContactItemListen {
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.rec_phone_contact)
    RecyclerView rec_phone_contact;
    // =================== 联系人list=====================
    private List<ContactData> list;
    /**
     * Raw user list from the last server reply.
     */
    private List<UserInfo> dataList;
    private ArrayList<UserInfo> listUserInfo;
    /**
     * Maps each phone number to the name saved on the device, filled by getBuilder and used for
     * the rows' names.
     */
    private Map<String, String> map;
    /**
     * One UserInfo per device number, in list order, with the number as login name; showFriends
     * later adds the server's data to it.
     */
    private List<UserInfo> infoList;
    /**
     * The device numbers joined by commas, sent to the server as the request.
     */
    private StringBuilder builder;
    private List<UserInfo> infos;
    private List<ContactData> listData;
    private PhoneContactAdapter contactAdapter;
    private UserInfo userInfo;
    @BindView(R.id.user_friends_indexBar)
    IndexBar user_friends_indexBar;
    @BindView(R.id.user_friends_tvSideBarHint)
    TextView userFriendsTvSideBarHint;
    @BindView(R.id.user_friends_empty_view)
    TextView userFriendsEmptyView;
    @BindView(R.id.user_friends_search_edit)
    EditText user_friends_search_edit;


    /**
     * The full, unfiltered row list that searches run against; it stays null until a non-empty
     * reply has been shown.
     */
    private List<UserFriendPinyin> mDatas;
    /**
     * The sorted list that the index bar and the header decoration both hold; upDataList refills
     * it in place so both see each new order.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    private List<UserFriendPinyin> mFriendDatas;
    private SuspensionDecoration mDecoration;

    //手机联系人
    private static final String[] PHONES_PROJECTION = new String[]{Phone.DISPLAY_NAME, Phone.NUMBER};

    private static final int PHONES_DISPLAY_NAME = 0;
    private static final int PHONES_NUMBER = 1;
    private static final int PHONES_PHOTO_ID = 2;
    private static final int PHONES_CONTACT_ID = 3;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("添加通讯录好友");
        // Must run first, since getBuilder reads list.
        getPhoneContacts();
        if (list != null) {
            getBuilder();
        }
        // Empty text brings back the full list, and other text filters it; input before any reply
        // is ignored because mDatas is still null.
        user_friends_search_edit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (mDatas == null) {
                    return;
                }

                if (TextUtils.isEmpty(s.toString())) {
                    upDataList(mDatas);
                } else {
                    searchServiceGuide(s.toString());
                }
            }
        });
    }

    @Override
    protected void onClickTitleBack() {

    }

    /**
     * Example: for contacts A with "111" and B with "222", builder becomes "111,222", map becomes
     * {111→A, 222→B}, and infoList gets two entries with those numbers as login names.
     */
    private void getBuilder() {
        infoList = new ArrayList<>();
        map = new HashMap<>();
        builder = new StringBuilder();
        listUserInfo = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UserInfo userInfo = new UserInfo();
            userInfo.setLoginUsername(list.get(i).getPhone());
            userInfo.setNickName(list.get(i).getName());
            // The last number gets no comma after it, so the joined string never ends with one.
            if (i == list.size() - 1) {
                builder.append(list.get(i).getPhone());
            } else {
                builder.append(list.get(i).getPhone());
                builder.append(",");
            }
            map.put(list.get(i).getPhone(), list.get(i).getName());
            infoList.add(userInfo);
        }
        if (builder != null && infoList != null) {
            getPhoneContact();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each cursor row is one phone number, so a contact with two numbers gives two entries. A null
     * cursor leaves list empty.
     */
    private void getPhoneContacts() {
        this.list = new ArrayList<>();
        List<ContactData> list1 = new ArrayList<>();
        ContentResolver resolver = getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);
        list.clear();
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                ContactData contactData = new ContactData();
                // getString can return null for a missing number; such rows are skipped.
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER);
                if (phoneNumber == null) {
                    continue;
                }
                phoneNumber = phoneNumber.trim();
                // Copies the trimmed number into a builder so whitespace can be removed in place.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < phoneNumber.length(); i++) {
                    char c = phoneNumber.charAt(i);
                    sb.append(c);
                }
                //去空格
                for (int i = 0; i < sb.length(); i++) {
                    if (Character.isWhitespace(sb.charAt(i))) {
                        sb.deleteCharAt(i);
                        // Stepping back checks the character that moved into position i, so runs
                        // of spaces are removed too; "13 8 0" becomes "1380".
                        i--;
                    }
                }
                // A number that was only whitespace is empty after trimming and is skipped.
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                String name = phoneCursor.getString(PHONES_DISPLAY_NAME);
                contactData.setName(name);
                contactData.setPhone(sb.toString());
                list1.add(contactData);
            }
            phoneCursor.close();
            // Rows are added to list only after the cursor is closed; if the query failed, list
            // stays empty.
            this.list.addAll(list1);
        }
    }

    /**
     * 根据输入框的内容筛选联系人
     */

    private void searchServiceGuide(String keyWork) {
        // Matching ignores case and looks for the typed text anywhere in each row's user nickname,
        // so "li" matches "Li Wei".
        List<UserFriendPinyin> data = new ArrayList<>();
        // Needs mDatas, which is set only after a server reply with contacts; typing earlier is
        // ignored by the text watcher.
        for (UserFriendPinyin userInfo1 : mDatas) {
            if (userInfo1.getUserNickName().toLowerCase().contains(keyWork.toLowerCase())) {
                data.add(userInfo1);
            }
        }
        upDataList(data);
    }

    /**
     * Replaces the adapter data, sorts a copy with the index bar's data helper, then copies that
     * order back into mSourceDatas without replacing the list. The adapter and mSourceDatas must
     * already exist; they are set in showFriends before mDatas, and mDatas is what the text
     * watcher checks first.
     */
    private void upDataList(List<UserFriendPinyin> data) {
        contactAdapter.setDatas(data);
        List<BaseIndexPinyinBean> sortSourceDatas = new ArrayList<>();
        sortSourceDatas.addAll(contactAdapter.getDatas());
        user_friends_indexBar.getDataHelper().sortSourceDatas(sortSourceDatas);
        mSourceDatas.clear();
        mSourceDatas.addAll(sortSourceDatas);
        contactAdapter.notifyDataSetChanged();
        user_friends_indexBar.invalidate();
    }

    /**
     * 返回通讯录与数据库好友对比的结果
     */

    private void getPhoneContact() {
        // builder holds the comma-joined numbers; onCompleted and onError do nothing, so a failed
        // request leaves the screen unchanged.
        ApiImp.getInstance().getPhoneContact(new GetPhoneContactRequest(builder), this, new IApiSubscriberCallBack<BaseApiResultData<List<UserInfo>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse e) {

            }

            @Override
            public void onNext(BaseApiResultData<List<UserInfo>> listBaseApiResultData) {
                dataList = listBaseApiResultData.getData();
                infos = new ArrayList<>();
                UserInfo info = new UserInfo();
                for (int i = 0; i < dataList.size(); i++) {
                    info.setLoginUsername(dataList.get(i).getLoginUsername());
                    info.setIsFriend(dataList.get(i).getIsFriend());
                    info.setIsExist(dataList.get(i).getIsExist());
                    info.setId(dataList.get(i).getId());
                    info.setHeadPortrait(dataList.get(i).getHeadPortrait());
                    info.setNickName(dataList.get(i).getNickName());
                }
                infos.add(info);
                // Only a non-empty reply is drawn; an empty one leaves the list and the empty view
                // as they were.
                if (dataList.size() > 0) {
                    showFriends(dataList, map);
                }

            }
        });

    }

    /**
     * Copies server fields onto each matching device entry, turns every entry into a row, adds the
     * header and spacing decorations, and links the adapter and index bar to the sorted rows.
     */
    private void showFriends(List<UserInfo> dataList, Map<String, String> map) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        if (dataList == null || dataList.size() == 0) {
            userFriendsEmptyView.setVisibility(View.VISIBLE);
        } else {
            userFriendsEmptyView.setVisibility(View.GONE);
        }
        mSourceDatas = new ArrayList<>();
        mFriendDatas = new ArrayList<>();
        List<UserInfo> data = new ArrayList<>();
        List<UserFriendPinyin> friendData = new ArrayList<>();
        data.addAll(dataList);
        for (int i = 0; i < infoList.size(); i++) {
            for (UserInfo dataListInfo : dataList) {
                // A device entry matches a server user when their trimmed numbers are equal; if
                // several server users match, the last one's values stay.
                if (dataListInfo.getLoginUsername().trim().equals(infoList.get(i).getLoginUsername().trim())) {
                    infoList.get(i).setNickName(dataListInfo.getNickName());
                    infoList.get(i).setIsExist(dataListInfo.getIsExist());
                    infoList.get(i).setIsFriend(dataListInfo.getIsFriend());
                    infoList.get(i).setHeadPortrait(dataListInfo.getHeadPortrait());
                    infoList.get(i).setRemarksName(dataListInfo.getRemarksName());
                    infoList.get(i).setId(dataListInfo.getId());

                }
            }
        }
        for (UserInfo info : infoList) {
            if (map != null) {
                // The last constructor argument is the remarks name when the server gave one, and
                // the nickname otherwise. The third argument is the device's name for that number.
                if (info.getRemarksName() != null) {
                    mFriendDatas.add(new UserFriendPinyin(info.getIsFriend(), info.getIsExist(), map.get(info.getLoginUsername()), info.getLoginUsername(), info.getHeadPortrait(), info.getId(), info.getRemarksName()));
                } else {
                    mFriendDatas.add(new UserFriendPinyin(info.getIsFriend(), info.getIsExist(), map.get(info.getLoginUsername()), info.getLoginUsername(), info.getHeadPortrait(), info.getId(), info.getNickName()));
                }
            }

        }

        mSourceDatas.addAll(mFriendDatas);
        // Header height is 26dp and header text is 12sp, both turned into pixels; on a screen with
        // density 2, 26dp is 52px.
        rec_phone_contact.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics()))
                .setColorTitleBg(getResources().getColor(R.color.gray_F0))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(R.color.gray_CC)));
        rec_phone_contact.addItemDecoration(new LinearLaySpacingItemDecoration(this, 1, 1, R.color.gray_F0));
        // The index bar shows the pressed letter in the hint view and scrolls through the same
        // layout manager the list uses.
        user_friends_indexBar
                .setmPressedShowTextView(userFriendsTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(manager);
        if (mFriendDatas.size() > 0) {
            user_friends_indexBar.getDataHelper().sortSourceDatas(mFriendDatas);
            rec_phone_contact.setLayoutManager(manager);
            // The first reply creates the adapter; later replies only replace its data.
            if (contactAdapter == null) {
                contactAdapter = new PhoneContactAdapter(mFriendDatas, PhoneContactActivity.this);
                rec_phone_contact.setAdapter(contactAdapter);

            } else {
                contactAdapter.setDatas(mFriendDatas);
            }
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            // Filling mDatas after the adapter exists means the watcher's null check is enough to
            // keep upDataList from running too early.
            mDatas.addAll(mFriendDatas);
            mSourceDatas.clear();
            mSourceDatas.addAll(mFriendDatas);
            user_friends_indexBar.setmSourceDatas(mSourceDatas).invalidate();
            // The decoration gets the same sorted list that was just given to the index bar.
            mDecoration.setmDatas(mSourceDatas);
        }
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_phone_contact;
    }

    @OnClick({R.id.title_back_btn})
    protected void click(View view) {
        // The back button is the only id handled here.
        switch (view.getId()) {
            case R.id.title_back_btn:
                goBackBySlowly();
                break;
        }
    }

    @Override
    public void addFriend() {

    }

    @Override
    public void ItemOnclick(UserFriendPinyin striniger) {
        // An isExist value of 1 means the number belongs to a registered user; for a non-friend,
        // the row's id is sent as a friend request.
        if (striniger.getIsExist() == 1) {
            if (striniger.getIsFriend() == 1) {
                Bundle bundle = new Bundle();
                bundle.putLong(Constans.Key_Id, striniger.getId());
            } else {
                addOrDeleteFriend(striniger.getId());
            }
        } else {
            // Unregistered numbers open the SMS composer addressed through a smsto: URI, with the
            // invite text filled in through the sms_body extra. Numbers that fail the global phone
            // number check are ignored.
            if (PhoneNumberUtils.isGlobalPhoneNumber(striniger.getPhone())) {
                Intent intentPhone = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + striniger.getPhone()));
                intentPhone.putExtra("sms_body", "你好，您的朋友都在使用锵锵找老乡，欢迎下载:http://download.app.example/download.html");
                startActivity(intentPhone);
            }

        }
    }

    /**
     * Sends the chosen user's id along with the current user's id from Constans. Success shows a
     * toast saying the request was sent, a failure shows the error message, and completion calls
     * showLoadingDialog(false).
     */
    private void addOrDeleteFriend(long id) {
        ApiImp.getInstance().applyAddFriends(new ApplyAddFriendRequest(id, Constans.getUserInfo().getId()), this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                ToastUtil.showToastLong(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> stringBaseApiResultData) {
                ToastUtil.showToastShort("已发送请求,请等待对方回应");
            }
        });

    }
}
