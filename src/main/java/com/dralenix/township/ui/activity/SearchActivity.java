/*
 * Runs a search screen. The typed query goes to a SearchPsenter, and results come back through the
 * SearchControl.View callbacks, which either fill a RecyclerView or show a no-result frame. User
 * results go into searchListAdapter, which also takes paged results when the scroll listener
 * reports status 1. Group and subscription results each replace the list's adapter. The query text
 * is kept in mSearchtype so later page requests reuse it, and the type/typestring pair decides
 * which presenter call the keyboard search action makes. Tapping a user result opens that user's
 * page.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.http.bean.SearchUser;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.presenter.SearchControl;
import com.dralenix.township.presenter.SearchPsenter;
import com.dralenix.township.ui.adapter.SearchDingyuehaoAdapter;
import com.dralenix.township.ui.adapter.SearchListAdapter;
import com.dralenix.township.ui.adapter.SearchQunzuAdapter;
import com.dralenix.township.ui.adapter.SearchUserAdapter;
import com.dralenix.township.ui.dialog.SearchPopupWindow;
import com.dralenix.township.ui.widget.DividerItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements SearchControl.View, SearchListAdapter.ItemCliclkInterface {
    @BindView(R.id.search_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_edit)
    EditText mEditText;
    @BindView(R.id.do_search_btn)
    TextView doSearchBtn;
    @BindView(R.id.hint_frame_no_search_result)
    RelativeLayout frameNoResult;
    private SearchPopupWindow menu;
    /**
     * type and typestring must both match one of the keyboard-search branches. Their starting
     * values, 1 and 用户, select the user search.
     */
    private int type = 1;
    /**
     * The last submitted query text. The scroll listener reuses it to fetch further pages of the
     * same search.
     */
    private String mSearchtype;
    private String typestring = "用户";
    private SearchPsenter mPsenter;
    private List<SearchUser> mListuser = new ArrayList<>();
    private SearchUserAdapter mUserAdapter;
    private SearchListAdapter searchListAdapter;

    @Override
    protected void onCreate(Bundle IsSaveInstance) {
        super.onCreate(IsSaveInstance);
        // ButterKnife.bind needs the layout set first, since it looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // initView only attaches the editor listener, which touches mPsenter on a later key event,
        // so it can run before the presenter exists.
        initView();
        // the presenter registers itself through setmPresenter
        new SearchPsenter(this);
        // mPsenter is assigned only in setmPresenter, so start() must follow the constructor call.
        // Swapping the two lines would throw a NullPointerException.
        mPsenter.start();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener is attached before searchListAdapter is created, so it checks for null and
        // returns early rather than paging with no adapter.
        ListViewScrollListen.addOnScrollListener(mRecyclerView, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int i, int lastPosition) {
                // Status 1 requests the next page with isRefresh false, so the results are
                // appended. Paging stops once the adapter reports no more data.
                if (i == 1) {
                    if (searchListAdapter == null || searchListAdapter.isNoMoreData()) {
                        return;
                    }
                    mPsenter.getuser(type,mSearchtype, false);
                }
            }
        });
        // Starts with an empty list, so the screen shows no rows until the first search answers.
        searchListAdapter = new SearchListAdapter(this, new ArrayList<PostsResponse>(), this);
        mRecyclerView.setAdapter(searchListAdapter);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The search button is visible only while the field holds at least one character.
                // Clearing the text hides it again.
                if (mEditText.getText() == null || mEditText.getText().toString().length() == 0) {
                    doSearchBtn.setVisibility(View.GONE);
                } else {
                    doSearchBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.search_back_btn, R.id.do_search_btn})
    protected void click(View view){
        switch (view.getId()){
            case R.id.search_back_btn:
                finish();
                break;
            case R.id.do_search_btn:
                // Clears the adapter's current list, then requests with isRefresh false, so
                // setuser treats the reply as an append onto an empty list. Five results fill it
                // with no toast, and an empty reply finds the list empty and shows the no-result
                // frame.
                mSearchtype = mEditText.getText().toString();
                if(searchListAdapter!=null&&searchListAdapter.getDatas()!=null)
                searchListAdapter.getDatas().clear();
                mPsenter.getuser(type, mSearchtype,false);
                break;
        }
    }

    @Override
    public void setmPresenter(SearchControl.Psenter presenter) {
        // The cast ties this screen to SearchPsenter. Any other SearchControl.Psenter
        // implementation would throw ClassCastException here.
        this.mPsenter = (SearchPsenter) presenter;
    }

    @Override
    public void setuser(List<PostsResponse> users,boolean isRefresh) {
        // An empty or null result switches to the no-result frame and clears the list, except
        // for an empty later page while results are shown, which leaves them.
        if(users == null || users.size() == 0){
            if (!isRefresh && !searchListAdapter.getDatas().isEmpty()) return;
            searchListAdapter.setDatas(new ArrayList<PostsResponse>());
            frameNoResult.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            // A refresh replaces the list and reports the count, for example "为你找到5个用户" for five
            // results; it also hides the no-result frame and shows the list again.
            if(isRefresh){
                searchListAdapter.setDatas(users);
                ToastUtil.showToastShort("为你找到"+users.size()+"个用户");
                frameNoResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

            }else{
                // Appending a page also hides the no-result frame and shows the list again.
                searchListAdapter.addDatas(users);
                frameNoResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setqunzhu(List<SearchGroup> groups) {
        // Group results get a fresh layout manager and their own adapter, which replaces
        // searchListAdapter as the list's adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        SearchQunzuAdapter adapter = new SearchQunzuAdapter(this, groups);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setdingyuehao(List<SearchDingyuehao> dingyuehaos) {
        // Subscription results are shown the same way, using SearchDingyuehaoAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        SearchDingyuehaoAdapter adapter = new SearchDingyuehaoAdapter(this, dingyuehaos);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Any other action falls
                // through to returning false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchtype = v.getText().toString();
                    // A refresh search (isRefresh true) runs only when typestring and type agree:
                    // 用户 with 1 for users, 群组 with 2 for groups, 订阅号 with 3 for subscriptions. A
                    // mismatched pair sends nothing.
                    if (typestring.equals("用户") && type == 1) {
                        mPsenter.getuser(type, mSearchtype,true);
                    } else if (typestring.equals("群组") && type == 2) {
                        mPsenter.getqunzhu(type, mSearchtype);
                    } else if (typestring.equals("订阅号") && type == 3) {
                        mPsenter.getdingyuehao(type, mSearchtype);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public boolean isActive() {
        // Reports false to the presenter whatever the activity's state.
        return false;
    }

    @Override
    public void showLoadingDialog(boolean b) {
        
    }

    @Override
    public void showLoadingDialog(boolean b, String message) {

    }

    //搜索点击事件
    @Override
    public void onUserItemClick(PostsResponse response, int position) {
        // Passes the result's user id in the extras bundle, under Constans.Key_Id, for
        // UserPageActivity to read.
        Intent intent = new Intent(this, UserPageActivity.class);
        Bundle b = new Bundle();
        b.putLong(Constans.Key_Id, response.getUserId());
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse e) {
    }
}
