/*
 * Search screen that sends the typed query to a SearchPsenter and shows what comes back in one
 * RecyclerView. The query goes out from either the search button or the keyboard's search action,
 * results come back through the setuser, setqunzhu and setdingyuehao callbacks, and each callback
 * fills or replaces the list. The fragment shares one presenter reference, set during
 * construction, with every search path, and opens UserPageActivity when a user row is tapped.
 */
package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.presenter.SearchControl;
import com.dralenix.township.presenter.SearchPsenter;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.SearchDingyuehaoAdapter;
import com.dralenix.township.ui.adapter.SearchListAdapter;
import com.dralenix.township.ui.adapter.SearchQunzuAdapter;
import com.dralenix.township.ui.dialog.SearchPopupWindow;
import com.dralenix.township.ui.widget.DividerItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索page
 *
 */
public class SearchFragment extends BaseFragment1 implements SearchControl.View, SearchListAdapter.ItemCliclkInterface {
    /**
     * Filled by ButterKnife.bind in onMyCreateView; null before that and after unbinding.
     */
    @BindView(R.id.search_edit)
    EditText mEditText;
    @BindView(R.id.search_recyclerview)
    RecyclerView mRecyclerView;
    private SearchPopupWindow menu;
    /**
     * Last query text sent to the presenter, overwritten on every search.
     */
    private String mSearchtype;
    /**
     * Works together with typestring: a keyboard search only fires when both hold a matching pair
     * (1/"用户", 2/"群组" or 3/"订阅号").
     */
    private int type = 1;
    private String typestring = "用户";
    private SearchPsenter mPsenter;
    private SearchListAdapter searchListAdapter;

    public SearchFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onMyCreateView(View rootView, Bundle savedInstanceState) {
        // Binding must come first because initView reads mEditText.
        ButterKnife.bind(this, rootView);
        initView();
        // the presenter hands itself back through setmPresenter
        new SearchPsenter(this);
        // start() depends on mPsenter having been assigned during the constructor call just above.
        mPsenter.start();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(manager);
        // The list starts empty, and this fragment is passed in to receive row taps through
        // onUserItemClick.
        searchListAdapter = new SearchListAdapter(getContext(), new ArrayList<PostsResponse>(), this);
        mRecyclerView.setAdapter(searchListAdapter);
    }


    @OnClick({R.id.search})
    protected void click(View v) {
        // The button always runs a user search with the current type, whatever typestring holds.
        if (v.getId() == R.id.search) {
            mSearchtype = mEditText.getText().toString();
            mPsenter.getuser(type, mSearchtype, true);
        }
    }

    @Override
    public void showLoadingDialog(boolean show) {

    }

    @Override
    public void showLoadingDialog(boolean show, String message) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse result) {

    }

    @Override
    public void setmPresenter(SearchControl.Psenter mPresenter) {
        mPsenter = (SearchPsenter) mPresenter;
    }

    @Override
    public void setuser(List<PostsResponse> mPostlist, boolean susses) {
        if (mPostlist == null || mPostlist.size() == 0){
            ToastUtil.showToastShort("没有找到用户");
            searchListAdapter.setDatas(new ArrayList<PostsResponse>());
            return;
        }
        if (mPostlist != null) {
            searchListAdapter.setDatas(mPostlist);
            ToastUtil.showToastShort("为你找到"+mPostlist.size()+"个用户");
        }
    }

    @Override
    public void setqunzhu(List<SearchGroup> mPostlist) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(manager);
        SearchQunzuAdapter adapter = new SearchQunzuAdapter(getContext(), mPostlist);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setdingyuehao(List<SearchDingyuehao> mPostlist) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(manager);
        SearchDingyuehaoAdapter adapter = new SearchDingyuehaoAdapter(getContext(), mPostlist);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and other IME actions are ignored. With the
                // initial values type 1 and "用户", the user branch is the one that runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchtype = v.getText().toString();
                    if (typestring.equals("用户") && type == 1) {
                        mPsenter.getuser(type, mSearchtype, true);
                    } else if (typestring.equals("群组") && type == 2) {
                        mPsenter.getqunzhu(type, mSearchtype);
                    } else if (typestring.equals("订阅号") && type == 3) {
                        mPsenter.getdingyuehao(type, mSearchtype);
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onUserItemClick(PostsResponse mPostsResponse, int position) {
        Intent intent = new Intent(mRecyclerView.getContext(), UserPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, mPostsResponse.getUserId());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
