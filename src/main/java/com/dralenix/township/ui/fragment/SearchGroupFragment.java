/*
 * Searches groups in the signed-in user's area by the typed text, lists the matches, and opens a
 * group's detail screen when one is tapped. onMyCreateView binds the views and marks the fragment
 * prepared, and lazyLoad then runs initView, which attaches the keyboard action listener and the
 * text watcher. Both listeners call searchGroupData. It clears the list when the text is empty and
 * otherwise sends a request whose results fill or replace the adapter. The clear and search
 * buttons are shown or hidden as the text changes, and they can also be tapped.
 */
package com.dralenix.township.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.ui.base.BaseFragment;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.SearchGroupRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.ui.activity.GroupDetailActivity;
import com.dralenix.township.ui.adapter.SearchGroupAdapter;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class SearchGroupFragment extends BaseFragment implements SearchGroupAdapter.AdapterItemClick {

    @BindView(R.id.search_group_search_btn)
    TextView searchGroupSearchBtn;
    @BindView(R.id.search_group_search_edit)
    NoEmojiEditText searchGroupSearchEdit;
    @BindView(R.id.search_group_search_clear)
    ImageView searchGroupSearchClear;
    @BindView(R.id.search_group_search_lay)
    LinearLayout searchGroupSearchLay;
    @BindView(R.id.search_group_rv)
    RecyclerView searchGroupRv;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;


    private int type;
    private SearchGroupAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_group;
    }

    @Override
    public void onMyCreateView(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // Setting the flag first lets the lazyLoad call below pass its guard and attach the
        // listeners straight away.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Without this guard, initView could run before the views are bound and fail on null
        // fields.
        if (!isPrepared) {
            return;
        }
        initView();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        isPrepared = false;
    }

    private void initView() {
        searchGroupRv.setLayoutManager(new LinearLayoutManager(context));

        searchGroupSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search or done action and a hardware Enter key all start a
                // search.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Hiding the keyboard casts context to BaseActivity and reads its focused
                    // view. The host must be a BaseActivity with a focused view, or this throws.
                    InputMethodManager manager = (InputMethodManager) context.getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(((BaseActivity) context)
                            .getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索
                    searchGroupData();
                    // Returning true consumes the action, so the editor does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });

        searchGroupSearchEdit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Non-empty text shows both buttons if either is hidden. Empty text hides both
                // only while the clear icon is visible. For example, after the search button has
                // been tapped away, typing one more character brings both buttons back.
                if (s.length() > 0 && (searchGroupSearchClear.getVisibility() == View.GONE ||
                        searchGroupSearchBtn.getVisibility() == View.GONE)) {
                    searchGroupSearchClear.setVisibility(View.VISIBLE);
                    searchGroupSearchBtn.setVisibility(View.VISIBLE);
                } else if (s.length() == 0
                        && searchGroupSearchClear.getVisibility() == View.VISIBLE) {
                    searchGroupSearchClear.setVisibility(View.GONE);
                    searchGroupSearchBtn.setVisibility(View.GONE);
                }
                //搜索
                searchGroupData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This assumes onMyCreateView ran; if the view was never bound, unbinder is null and this
        // throws.
        unbinder.unbind();
    }

    private void searchGroupData() {
        String s = searchGroupSearchEdit.getText().toString();
        // Empty text clears the shown results without a network call, so deleting all the text
        // empties the list.
        if (TextUtils.isEmpty(s)) {
            if (adapter != null)
                adapter.clearData();
            return;
        }

        // Every text change reaches this point, so each keystroke that leaves text sends its own
        // request with its own loading dialog. The dialog closes in onCompleted.
        showLoadingDialog(true);
        // The request carries the stored user's location area code, the typed text, and the fixed
        // values 1 and 50.
        ApiImp.getInstance().searchGroup(new SearchGroupRequest(Constans.getUserInfo().getLocationAreaCode(), s, 1, 50),
                this, new IApiSubscriberCallBack<BaseApiResultData<List<GetUserGroupsResponse>>>() {
                    @Override
                    public void onCompleted() {
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onError(ErrorResponse e) {
                        ToastUtil.showToastShort(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<GetUserGroupsResponse>> baseapidata) {
                        // An empty or null result clears the previous list.
                        if (baseapidata.getData()!= null && baseapidata.getData().size() >= 1) {
                            if (adapter == null) {
                                // The first non-empty result creates and attaches the adapter;
                                // later results replace its data.
                                adapter = new SearchGroupAdapter(baseapidata.getData(), SearchGroupFragment.this);
                                searchGroupRv.setAdapter(adapter);
                            } else adapter.setDatas(baseapidata.getData());
                        } else if (adapter != null) {
                            adapter.clearData();
                        }
                    }
                });
    }

    @Override
    public void adapterItemClick(GetUserGroupsResponse item) {
        Bundle bundle = new Bundle();
        // The group id and a type of 1 are the extras GroupDetailActivity receives.
        bundle.putLong(Constans.Key_Id, item.getId());
        bundle.putInt(Constans.KEY_TYPE, 1);
        redirectActivity(GroupDetailActivity.class, bundle);
    }

    @OnClick({R.id.search_group_search_btn, R.id.search_group_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_group_search_btn:
                // Tapping search hides only its own button. The text watcher shows it again on the
                // next edit that leaves text in the field.
                searchGroupSearchBtn.setVisibility(View.GONE);
                break;
            case R.id.search_group_search_clear:
                // Clearing the text triggers the watcher, which hides both buttons and, because
                // the text is now empty, clears the result list.
                searchGroupSearchEdit.setText("");
                break;
        }
    }
}
