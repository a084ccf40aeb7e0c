/*
 * Keeps a conversation list in step with the local HuanxinIMBean table and the chat SDK.
 * onMyCreateView loads the rows into mAdapter, which owns the shared list, and registers
 * messageListener. The listener hands each message to received on the list's thread; received
 * moves that row to the top. The search watcher never changes mAdapter's list. It swaps in a new,
 * filtered adapter while text is present and puts mAdapter back when the field is empty. A tap, or
 * the scanner's answer, leads to another screen through redirectActivity.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.ui.activity.GroupDetailActivity;
import com.dralenix.township.ui.activity.HuanXinIMActivity;
import com.dralenix.township.ui.activity.NewCaptureActivity;
import com.dralenix.township.ui.activity.UserHomePageActivity;
import com.dralenix.township.ui.adapter.NewHuanXinChatRecordAdapter;
import com.dralenix.township.ui.dialog.HuanXinChatRecordPopupWindow;
import com.dralenix.township.ui.widget.FullyLinearLayoutManager;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.CheckPermissionUtils;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the message screen: the conversations kept in the local HuanxinIMBean table, filtered
 * by user name while the search field holds text. A message that arrives moves its conversation to
 * the top as unread; a tap opens the chat; the scanner's result opens the user or group it names.
 */
public class HuanXinChatRecordFragment extends BaseFragment implements NewHuanXinChatRecordAdapter.HuanXinChatRecordAdapterListen {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.fragment_huan_xin_chat_record_menu)
    TextView fragmentHuanXinChatRecordMenu;
    @BindView(R.id.fragment_huan_xin_chat_record_title_layout)
    RelativeLayout fragmentHuanXinChatRecordTitleLayout;
    @BindView(R.id.fragment_huan_xin_chat_record_search_edit)
    NoEmojiEditText fragmentHuanXinChatRecordSearchEdit;
    @BindView(R.id.fragment_huan_xin_chat_record_search_lay)
    LinearLayout fragmentHuanXinChatRecordSearchLay;
    @BindView(R.id.fragment_huan_xin_chat_record_rv)
    RecyclerView fragmentHuanXinChatRecordRv;
    @BindView(R.id.search_btn)
    TextView searchBtn;

    private Fragment parentFragment;
    private NewHuanXinChatRecordAdapter mAdapter;
    private HuanXinChatRecordPopupWindow menu;
    /**
     * Ties the scanner launch in onViewClicked to onActivityResult, which ignores results carrying
     * any other request code.
     */
    private int REQUEST_CODE = 111;

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huan_xin_chat_record;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        fragmentHuanXinChatRecordRv.setLayoutManager(new FullyLinearLayoutManager(context));
        List<HuanxinIMBean> datas = new ArrayList<>();
        // Without a login the list starts empty, but the listener below is still added, so
        // incoming messages can fill it.
        if (Constans.isLogin()) {
            datas = SQLite.select().from(HuanxinIMBean.class).where().queryList();
        }
        mAdapter = new NewHuanXinChatRecordAdapter(datas, this);
        fragmentHuanXinChatRecordRv.setAdapter(mAdapter);
        // Paired with removeMessageListener in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        fragmentHuanXinChatRecordSearchEdit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                searchBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // The match is a case-sensitive substring of the user name, and rows with no name
                // are skipped. For example, "an" matches "Dan" but not "DAN". Each keystroke
                // filters the full list in mAdapter again, not the previous result.
                if (s.length() > 0) {
                    List<HuanxinIMBean> searchList = new ArrayList<>();
                    for (HuanxinIMBean k : mAdapter.getDatas()) {
                        if (k.getUserName() != null && k.getUserName().contains(s.toString())) {
                            searchList.add(k);
                        }
                    }
                    fragmentHuanXinChatRecordRv.setAdapter(new NewHuanXinChatRecordAdapter(searchList, HuanXinChatRecordFragment.this));
                } else {
                    fragmentHuanXinChatRecordRv.setAdapter(mAdapter);
                }
            }
        });
    }

    @OnClick(R.id.fragment_huan_xin_chat_record_menu)
    public void onViewClicked() {
        // The popup is built on the first tap and reused on every later tap.
        if (menu == null) {
            menu = new HuanXinChatRecordPopupWindow(context, new HuanXinChatRecordPopupWindow.IGroupPopClickListener() {
                @Override
                public void onGroupClickItemListener(int id) {
                    if (id == R.id.tv_sys) {
                        String[] strings = CheckPermissionUtils.checkPermission(context);
                        // The scanner is started in this same step, whether or not any permission
                        // had to be requested.
                        if (strings.length != 0) {
                            ActivityCompat.requestPermissions(getActivity(), strings, 100);
                        }
                        startActivityForResult(new Intent(context, NewCaptureActivity.class), REQUEST_CODE);
                    }
                }
            });
        }
        // The popup is shifted left of the title layout by 72% of the screen width. With a width
        // of 1080, 1080 × 0.72 = 777.6, which is cast to 777, giving an x offset of -777.
        menu.show(fragmentHuanXinChatRecordTitleLayout, -(int) (MyApplication.Screen_Width * 0.72), 0);
    }

    @Override
    public void itemHuanXinChatRecordClick(HuanxinIMBean item, int position) {
        // The row is saved as read and redrawn through the adapter now on the list. While a search
        // is shown, that is the filtered adapter, and position counts in its list.
        if (!item.isRead()) {
            item.setRead(true);
            item.update();
            fragmentHuanXinChatRecordRv.getAdapter().notifyItemChanged(position);
        }
        Bundle bundle = new Bundle();
        // KEY_TYPE is true for a one-to-one chat. A row that has no stored message counts as
        // one-to-one as well.
        bundle.putBoolean(Constans.KEY_TYPE, item.getEmMessage() == null || item.getEmMessage().getChatType() != EMMessage.ChatType.GroupChat);
        // The chat screen receives a new bean holding only the id, name and head image, not the
        // row itself.
        bundle.putSerializable(Constans.KEY_DATA, new HuanxinIMBean(item.getUserId(), item.getUserName(), item.getUserHeardImage()));
        redirectActivity(HuanXinIMActivity.class, bundle);
    }

    /** The scanner answers "user:<id>" or "group:<id>" (result_type 1), or a code of no one here (2). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent or no extras is dropped, along with every result whose request
        // code is not REQUEST_CODE.
        Bundle result = data == null ? null : data.getExtras();
        if (requestCode != REQUEST_CODE || result == null) {
            return;
        }
        // The "" default keeps the startsWith checks below working when the string is absent.
        String scanned = result.getString("result_string", "");
        // getInt returns 0 when result_type is missing, so such a result falls through to the
        // prefix checks.
        if (result.getInt("result_type") == 2) {
            ToastUtil.showToastShort("\u975e\u9535\u9535\u5185\u90e8\u4e8c\u7ef4\u7801");
        } else if (scanned.startsWith("user:") || scanned.startsWith("group:")) {
            Bundle bundle = new Bundle();
            // The id is the text after the first colon, trimmed, so "group: 42" gives 42.
            bundle.putLong(Constans.Key_Id, StringUtil.stringToLong(scanned.substring(scanned.indexOf(':') + 1).trim()));
            redirectActivity(scanned.startsWith("user:") ? UserHomePageActivity.class : GroupDetailActivity.class, bundle);
        }
    }

    /**
     * A received message goes to its conversation's row (the group's for a group message, else the
     * sender's, named from the message's attributes when new): stored, unread and at the top.
     */
    private void received(EMMessage message) {
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        // The conversation key is the group id (the recipient) for a group message and the sender
        // otherwise, read as a long.
        long userId = StringUtil.stringToLong(group ? message.getTo() : message.getFrom());
        HuanxinIMBean row = null;
        // The loop does not stop at a match, so if several rows share the id, the last of them is
        // used.
        for (HuanxinIMBean k : mAdapter.getDatas()) {
            if (k.getUserId() == userId) {
                row = k;
            }
        }
        // A new row is saved first, so that update below has a stored row to change. Name and
        // image fall back to "" when the attribute is missing.
        if (row == null) {
            row = new HuanxinIMBean(userId,
                    message.getStringAttribute(group ? Constans.HuanXinExtAttribute_GroupNickName : Constans.HuanXinExtAttribute_NickName, ""),
                    message.getStringAttribute(group ? Constans.HuanXinExtAttribute_GroupHeardImage : Constans.HuanXinExtAttribute_HeardImage, ""));
            row.save();
        }
        // Removing and then inserting at index 0 moves the row to the top. For a row created just
        // above, the remove does nothing.
        mAdapter.getDatas().remove(row);
        row.setEmMessage(message);
        row.setRead(false);
        // The count rises by one per message. Two messages from one sender in a batch add 2 and
        // leave that row on top.
        row.setUnReadCount(row.getUnReadCount() + 1);
        row.update();
        mAdapter.getDatas().add(0, row);
        mAdapter.notifyDataSetChanged();
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // post runs the batch on the RecyclerView's thread, where the adapter list may be
            // changed. Messages are handled in order, so the sender of the last message ends up
            // first.
            fragmentHuanXinChatRecordRv.post(() -> {
                for (EMMessage message : messages) {
                    received(message);
                }
            });
        }

        // Only onMessageReceived changes the list; the other callbacks do nothing.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener that onMyCreateView added.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }
}
