/*
 * Shows the chat conversation list on top of the EaseUI list fragment. Each load reads every
 * conversation from the chat SDK, keeps only those with messages, sorts them newest first by last
 * message time, drops chat rooms and shows or hides the empty view. The fragment registers with
 * the event bus in initView and unregisters in onDestroy, so any posted message list triggers
 * refresh() on the main thread in between. Tapping a row opens ChatActivity with a chat type code,
 * the conversation ID and, for groups and one-to-one chats, a name and image read from the last
 * message's extension attributes.
 */
package com.caldalio.countrymeet.ui.chat;

import android.content.Intent;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.base.core.common.EventBusUtil;
import com.caldalio.countrymeet.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表
 *
 */
public class ConversationListFragment extends EaseConversationListFragment implements EaseConversationListFragment.EaseConversationListItemClickListener {


    /**
     * The messages themselves are not read; refresh() rebuilds the whole list through
     * loadConversationList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(List<EMMessage> messages) {
        refresh();
    }

    @Override
    protected void initView() {
        super.initView();
        // MainActivity posts each batch of new messages for onReceiveMessage.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        // This pairs the registration in initView; without it the bus keeps delivering events to,
        // and holding, a destroyed fragment.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * @Description调用过 getAllConversations后,并且内存中已有会话对象,可通过isGroup() 区分单聊和群聊会话
     */
    @Override
    protected List<EMConversation> loadConversationList() {
        //获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // Each pair carries the last message time, so the comparator never reaches back into the
        // conversation.
        List<Pair<Long, EMConversation>> sortItem = new ArrayList<Pair<Long, EMConversation>>();
        // Iterating under the map's own monitor excludes other code that locks the same map while
        // the loop runs.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Only conversations with at least one loaded message are kept.
                if (conversation.getAllMessages().size() != 0) {
                    sortItem.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the failure is only logged and the list keeps the map's iteration
        // order.
        try {
            // 进行排序
            sortConversationByLastChatTime(sortItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItems : sortItem) {
            // Chat rooms are removed after sorting, so they never reach the list even though they
            // were collected.
            if( sortItems.second.getType() != EMConversation.EMConversationType.ChatRoom){
                list.add(sortItems.second);
            }
        }
        // Setting the empty view here means it is updated on every refresh, not just the first
        // load.
        if (list.size() == 0) {
            //数据为空时
            mNoData.setVisibility(View.VISIBLE);
        } else {
            mNoData.setVisibility(View.GONE);
        }

        return list;
    }


    //根据最后一条消息的时间排序
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Newest first: with times 100 and 200, compare(100, 200) returns 1, so the 100 item goes
        // after the 200 item; equals compares the boxed Long values, not references.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }


    @Override
    protected void setUpView() {
        super.setUpView();
        // A long press on a row opens the context menu handled by onContextItemSelected.
        registerForContextMenu(conversationListView);
        // 设置item点击事件
        setConversationListItemClickListener(this);


        super.setUpView();
        conversationListView.setFocusable(false);


    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The cast relies on the menu having been built for an adapter view; position indexes the
        // current conversation list.
        AdapterView.AdapterContextMenuInfo itemInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        EMConversation tobeDeleteCons = conversationListView.getItem(itemInfo.position);
        // With no conversation at that position, the event is consumed without a refresh.
        if (tobeDeleteCons == null) {
            return true;
        }
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {

        }

        refresh();
        return true;
    }


    @Override
    public void onListItemClicked(EMConversation conversation) {
        String targetId = conversation.conversationId();//参数是会话ID

        String userId = EMClient.getInstance().getCurrentUser();
        // Opening a conversation whose ID is the current user's own ID is refused with a toast.
        if (targetId.equals(userId)) {
            Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);

        // Chat type codes: 3 chat room, 2 group, 1 one-to-one; a non-group conversation of any
        // other type gets no chatType extra.
        if (conversation.isGroup()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                intent.putExtra("chatType", 3);
            } else {
                intent.putExtra("chatType", 2);
                // Missing attributes come back as empty strings rather than null.
                String groupNickName = conversation.getLastMessage().getStringAttribute(Constans.HuanXinExtAttribute_GroupNickName, "");
                String groupHeadImage = conversation.getLastMessage().getStringAttribute(Constans.HuanXinExtAttribute_GroupHeardImage, "");
                intent.putExtra(Constans.HuanXinExtAttribute_GroupNickName, groupNickName);
                intent.putExtra(Constans.HuanXinExtAttribute_GroupHeardImage, groupHeadImage);
            }
        } else {
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                intent.putExtra("chatType", 1);

                String nickName;
                String heardImage;
                // The keys depend on who sent the last message: if not the peer, the HuanXin
                // name/image keys are read; if the peer, the sender keys from_headportrait and
                // from_username.
                if (!conversation.getLastMessage().getFrom().equals(targetId)) {
                    heardImage = conversation.getLastMessage().getStringAttribute(Constans.HuanXinExtAttribute_HeardImage, "");
                    nickName = conversation.getLastMessage().getStringAttribute(Constans.HuanXinExtAttribute_NickName, "");
                } else {
                    heardImage = conversation.getLastMessage().getStringAttribute(EaseConstant.from_headportrait, "");
                    nickName = conversation.getLastMessage().getStringAttribute(EaseConstant.from_username, "");
                }
                // These extras use EaseConstant keys, while the group extras use Constans keys, so
                // the receiving screen must read the matching ones.
                intent.putExtra(EaseConstant.HuanXinExtAttribute_HeardImage, heardImage);
                intent.putExtra(EaseConstant.HuanXinExtAttribute_NickName, nickName);

            }
        }
        // The conversation ID is passed as userId for every conversation type.
        intent.putExtra("userId", targetId);
        startActivity(intent);
    }
}
