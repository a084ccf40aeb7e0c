/*
 * Hosts a search screen: it inflates its own layout, binds the input field, search button and
 * result list, and creates a presenter that runs the searches. A query from the button or the
 * keyboard search action is stored in mSearchtype and sent to the presenter with refresh true. The
 * presenter's reply arrives in setuser, which replaces or appends list rows. Scrolling to the
 * bottom asks for the next page with the same stored query and refresh false. The group and
 * subscription results instead swap a new adapter into the same list, and the back button is
 * forwarded to an optional listener.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.presenter.SearchControl;
import com.dralenix.township.presenter.SearchPsenter;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.SearchDingyuehaoAdapter;
import com.dralenix.township.ui.adapter.SearchListAdapter;
import com.dralenix.township.ui.adapter.SearchQunzuAdapter;
import com.dralenix.township.ui.dialog.SearchPopupWindow;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callbacks and as the click handler for rows of the user result
 * adapter.
 */
public class SearchLayout extends RelativeLayout implements SearchControl.View, SearchListAdapter.ItemCliclkInterface {
    private SearchPsenter mPsenter;
    private SearchPopupWindow menu;
    /**
     * Together with typestring, this picks which search the keyboard action runs; a branch fires
     * only when both name the same category.
     */
    private int type = 1;
    private String typestring = "用户";
    /**
     * Holds the last submitted query, so paging loads continue that search even if the field has
     * been edited since.
     */
    private String mSearchtype;
    private SearchListAdapter searchListAdapter;

    @BindView(R.id.search_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_edit)
    EditText mEditText;
    @BindView(R.id.do_search_btn)
    TextView btnSearch;


    public SearchLayout(Context context)
    {
        super(context);
        init();
    }

    public SearchLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init()
    {
        // Attaching to this view makes the layout's children its own; the binding below needs them
        // in place, because required views that are missing make it throw.
        LayoutInflater.from(getContext()).inflate(R.layout.activity_search, this, true);
        ButterKnife.bind(this);
        mPsenter=new SearchPsenter(this);
        mPsenter.start();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list, so nothing shows until setuser fills it.
        searchListAdapter=new SearchListAdapter(getContext(),new ArrayList<PostsResponse>(),this);
        mRecyclerView.setAdapter(searchListAdapter);
        ListViewScrollListen.addOnScrollListener(mRecyclerView, new ListViewScrollListen.StatuLsiten() {
                @Override
                public void statuLsiten(int statu, int lastPosition) {
                    // Loads the next page only at the bottom and only while the adapter reports
                    // more data, which stops requests after the last page; false makes setuser
                    // append rather than replace.
                    if (statu == ListViewScrollListen.STATU_BOTTOM&&searchListAdapter!=null &&!searchListAdapter.isNoMoreData()) {
                        mPsenter.getuser(type, mSearchtype, false);
                    }
                }
            });

    }
    /**
     * Stays null until a caller sets it; click checks for that before calling it.
     */
    private OnBackClickListener onBackClickListener;

    public OnBackClickListener getOnBackClickListener()
    {
        return onBackClickListener;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener)
    {
        this.onBackClickListener = onBackClickListener;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    @OnClick({R.id.do_search_btn,R.id.search_back_btn})
    protected void click(View view) {
        switch (view.getId())
        {

            case R.id.do_search_btn:
                // Reads the text at click time and stores it for the paging loads that follow.
                mSearchtype = mEditText.getText().toString();
                mPsenter.getuser(type, mSearchtype, true);

                break;
            case R.id.search_back_btn:
                if (onBackClickListener != null)
                    onBackClickListener.onBackClick();
                break;
        }
    }


    @Override
    public void setmPresenter(SearchControl.Psenter presenter) {
        // The cast needs the presenter to be a SearchPsenter; any other SearchControl.Psenter
        // fails with a ClassCastException.
        mPsenter= (SearchPsenter) presenter;

    }

    @Override
    public void setuser(List<PostsResponse> responses,boolean isRefresh) {
        // On a fresh search, both null and an empty list count as "no users" and clear the list.
        // During paging an empty page leaves what was already shown.
        if (responses != null&& responses.size() != 0) {
            // On a refresh with 3 results, the list is replaced and a toast reports 3 users; on a
            // later page, the same 3 are appended and no toast is shown.
            if (isRefresh) {
                searchListAdapter.setDatas(responses);
                ToastUtil.showToastShort("为你找到" + responses.size() + "个用户");
            }else {
                if (responses!=null){
                    searchListAdapter.addDatas(responses);
                }
            }

        } else if (isRefresh) {
            ToastUtil.showToastShort("没有找到用户");
            searchListAdapter.setDatas(new ArrayList<PostsResponse>());
        }

    }

    @Override
    public void setqunzhu(List<SearchGroup> groups) {
        // Replaces the layout manager and adapter, so the user rows are no longer shown, and adds
        // another divider decoration to the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        SearchQunzuAdapter searchQunzuAdapter = new SearchQunzuAdapter(getContext(), groups);
        mRecyclerView.setAdapter(searchQunzuAdapter);
    }

    @Override
    public void setdingyuehao(List<SearchDingyuehao> dingyuehaos) {
        // Works the same way as setqunzhu, but uses the subscription adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        SearchDingyuehaoAdapter searchDingyuehaoAdapter = new SearchDingyuehaoAdapter(getContext(), dingyuehaos);
        mRecyclerView.setAdapter(searchDingyuehaoAdapter);
    }

    @Override
    public void initView() {
        // Wires the keyboard search action and the button visibility to the edit field.
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchtype = textView.getText().toString();
                    if (typestring.equals("用户") && type == 1) {

                        // The keyboard search action passes true, so its results replace the
                        // current list, like the button.
                        mPsenter.getuser(type, mSearchtype, true);
                    } else if (typestring.equals("群组") && type == 2) {

                        mPsenter.getqunzhu(type, mSearchtype);
                    } else if (typestring.equals("订阅号") && type == 3) {

                        mPsenter.getdingyuehao(type, mSearchtype);
                    }
                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the search button only while the field holds text, so the button can't
                // submit an empty query.
                if (mEditText.getText().toString().length() == 0)
                    btnSearch.setVisibility(View.GONE);
                else btnSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onUserItemClick(PostsResponse responses, int position) {
        // Opens the user page, passing the clicked row's user id under Constans.Key_Id.
        Intent intent = new Intent(mRecyclerView.getContext(), UserPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, responses.getUserId());
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * Loading and error callbacks from the presenter are accepted but have no visible effect here.
     */
    @Override
    public void showLoadingDialog(boolean show) {

    }

    @Override
    public void showLoadingDialog(boolean show, String msg) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse error) {

    }

    @Override
    public boolean isActive() {
        // Always reports inactive to the presenter.
        return false;
    }
}
