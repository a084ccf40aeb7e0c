/*
 * Builds a tabbed contacts screen that can switch to a list of search results. createdViewByBase
 * makes one RecommendFriendGroupFragment for each entry of the contact tab array, numbered from 1,
 * and a page listener sets the shared static search kind whenever a tab is shown. Text typed into
 * the search box reaches search after a one-second pause; search hides the pager and asks the
 * presenter. The presenter's replies come back through searchUsers or searchGroup and fill
 * mResults, and clearing the box brings the pager back without a request.
 */
package com.caldalio.countrymeet.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.message.adapter.MessageMineGroupRecyclerViewAdapter;
import com.caldalio.countrymeet.widget.TabsAdapter;
import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.cyrotor.kdd.presenter.UserChatManagerContract;
import com.cyrotor.kdd.presenter.UserChatManagerPresenter;
import com.cyrotor.kdd.ui.adapter.SearchFriendRecyclerViewAdapter;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.bean.ErrorResponse;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The user's contacts: friends, followed, fans and groups, one RecommendFriendGroupFragment a tab ("type" 1 to
 * 4 picks the first shown). A keyword in the search box searches people (on the people tabs) or groups through
 * the presenter, and the results replace the tabs until the box is cleared. In private-letter mode a tap sends
 * mMomentData to the contact instead.
 */
public class UserChatManagerActivity extends BaseActivity implements UserChatManagerContract.View {
    /** The kind of request the contact and search screens are making. */
    public static int mCurrentRequestType;
    /**
     * The intent key under which the item to share arrives; its presence alone switches on
     * private-letter mode.
     */
    public static final String EXTRA_MOMENT = "momentData";
    public boolean mPrivateLetter;
    public RecommendVideoBean.Data mMomentData;
    /**
     * Assigned only through setmPresenter, and search calls it, so the presenter must have been
     * handed over before the first keyword arrives.
     */
    private UserChatManagerContract.Presenter mPresenter;
    private ViewPager mPager;
    private RecyclerView mResults;
    /**
     * The tab fragments in tab order, so index 0 holds type 1; onResume walks this list.
     */
    private final List<RecommendFriendGroupFragment> mLists = new ArrayList<>();

    /**
     * The field is static, so every screen that reads mCurrentRequestType sees the value written
     * last.
     */
    public static void setMCurrentRequestType(int type) {
        mCurrentRequestType = type;
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_user_chat_manager;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        initToolBar("", "通讯录");
        // the share sheet's "更多" opens the contacts to send this item to one of them
        mMomentData = (RecommendVideoBean.Data) getIntent().getSerializableExtra(EXTRA_MOMENT);
        mPrivateLetter = mMomentData != null;
        new UserChatManagerPresenter(this);
        mPager = findViewById(R.id.contacts_viewpager);
        mResults = findViewById(R.id.search_result);
        mResults.setLayoutManager(new LinearLayoutManager(this));
        String[] tabs = getResources().getStringArray(R.array.contacts_tab);
        // Types run from 1 to the array length, so each fragment's "type" argument equals its
        // one-based tab position.
        for (int type = 1; type <= tabs.length; type++) {
            RecommendFriendGroupFragment list = new RecommendFriendGroupFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            list.setArguments(args);
            mLists.add(list);
        }
        // A limit of length minus one keeps every tab alive once created (four tabs keep three off
        // screen), so switching tabs does not rebuild a list.
        mPager.setOffscreenPageLimit(tabs.length - 1);
        mPager.setAdapter(new TabsAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(mLists), tabs));
        ((TabLayout) findViewById(R.id.contacts_tab)).setupWithViewPager(mPager);
        // the search follows the tab shown: groups on the groups tab, people on the others
        ViewPager.OnPageChangeListener searchKind = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The last tab is taken as the group tab: with four tabs, position 3 searches
                // groups and positions 0 to 2 search people.
                setMCurrentRequestType(position == tabs.length - 1 ? MessageAddFriendsActivity.SEARCH_GROUP
                        : MessageAddFriendsActivity.SEARCH_FRIEND);
            }
        };
        mPager.addOnPageChangeListener(searchKind);
        // Clamps the requested type into 1..length and turns it into a zero-based page: type 7
        // with four tabs gives page 3, and type 0 or below gives page 0.
        int first = Math.max(0, Math.min(tabs.length, getIntent().getIntExtra("type", 1)) - 1);
        mPager.setCurrentItem(first);
        // Called directly so the search kind matches the first page even when setCurrentItem
        // raises no page change, as for page 0 on a fresh pager.
        searchKind.onPageSelected(first);
        // skip(1) drops the text the box already holds when the subscription starts, and debounce
        // waits for a one-second pause in typing. debounce delivers on a background scheduler, so
        // the stream moves back to the main thread before views are touched.
        RxTextView.textChanges((EditText) findViewById(R.id.search_edt))
                .skip(1)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyword -> search(keyword.toString()));
    }

    /** Back on the screen, the lists reload (the first time they load themselves once shown). */
    @Override
    protected void onResume() {
        super.onResume();
        for (RecommendFriendGroupFragment list : mLists) {
            list.onActivityResume();
        }
    }

    private void search(String keyword) {
        // An empty keyword, after the box is cleared, only restores the pager and sends no
        // request.
        boolean searching = !TextUtils.isEmpty(keyword);
        mResults.setVisibility(searching ? View.VISIBLE : View.GONE);
        mPager.setVisibility(searching ? View.GONE : View.VISIBLE);
        if (!searching) {
            return;
        }
        if (mCurrentRequestType == MessageAddFriendsActivity.SEARCH_GROUP) {
            // Each keyword asks again with the same fixed arguments, so a new keyword restarts the
            // results from the first page.
            mPresenter.searchGroup(1, keyword, 0);
        } else {
            mPresenter.searchUsers(1, keyword, 0);
        }
    }

    @Override
    public void searchUsers(SearchFriendsBean bean) {
        // Only a code of 0 replaces the adapter; any other reply leaves the previous results on
        // screen.
        if (bean.getCode() == 0) {
            mResults.setAdapter(new SearchFriendRecyclerViewAdapter(bean, this));
        }
    }

    @Override
    public void searchGroup(GroupsOfUserBean model) {
        if (model.getCode() == 0) {
            // The same rule as searchUsers applies: a non-zero code keeps the old list.
            mResults.setAdapter(new MessageMineGroupRecyclerViewAdapter(new ArrayList<>(model.getData()), this));
        }
    }

    @Override
    public void setmPresenter(UserChatManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public void initView() {
    }

    @Override
    public void showLoadingDialog(boolean show) {
    }

    @Override
    public void showLoadingDialog(boolean show, String showText) {
    }

    /**
     * The loading and error callbacks have empty bodies, so a failed search shows nothing and
     * keeps the current list.
     */
    @Override
    public void catchApiSubscriberError(ErrorResponse error) {
    }
}
