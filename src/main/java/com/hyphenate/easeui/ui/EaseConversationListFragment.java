/*
 * Shows the chat conversation list in a fragment. onCreateView inflates the view, then
 * onViewCreated runs the initView hook before setUpView, which loads the sorted conversations and
 * routes taps to the listener. refresh reloads the list whenever the fragment becomes visible
 * again, through onHiddenChanged or onResume.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the IM conversations, newest first by default; a subclass may load its own list and
 * handle taps through setConversationListItemClickListener.
 */
public class EaseConversationListFragment extends Fragment {

    protected EaseConversationList conversationListView;
    /** Shown by the subclass when there is no conversation. */
    protected View mNoData;
    /**
     * Holds the last onHiddenChanged value, so onResume skips the reload while the fragment is
     * hidden; it starts false.
     */
    protected boolean hidden;
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
        conversationListView = root.findViewById(R.id.list);
        mNoData = root.findViewById(R.id.txt_no_data);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
    }

    protected void setUpView() {
        conversationListView.setConversations(loadConversationList());
        // The listener field is read at tap time, so setConversationListItemClickListener may be
        // called before or after the view exists; taps on a position with no conversation are
        // ignored.
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            EMConversation conversation = conversationListView.getItem(position);
            if (listItemClickListener != null && conversation != null) {
                listItemClickListener.onListItemClicked(conversation);
            }
        });
    }

    /** The conversations that have messages, the latest first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Skipping conversations without messages also keeps the sort below from reading a
            // null last message.
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        // Sorts by the last message's time, newest first: with times 100 and 200, the conversation
        // at 200 comes first.
        list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    /** Loads the list again. */
    public void refresh() {
        // Guards calls made before onCreateView has found the list.
        if (conversationListView != null) {
            conversationListView.setConversations(loadConversationList());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while visible, so the list shows changes made while the fragment
        // was in the background.
        if (!hidden) {
            refresh();
        }
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }
}
