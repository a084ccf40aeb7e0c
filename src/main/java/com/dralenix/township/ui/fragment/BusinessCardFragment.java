/*
 * Shows a list of business cards supplied by BusinessCardPresenter and lets the user search it, in
 * one of two modes chosen by setSearchHuanXin. In the default mode the first result set is kept in
 * mDatas and keyword searches filter it locally by nickname; in user-search mode each search goes
 * to the presenter and its results replace the list. A Baidu LocationClient set up in initView
 * finds the city and district, which the presenter turns into an area code stored in code; a
 * ChinaCityDialog pick sets the same field. Item taps open a detail or user home page activity
 * with the card id.
 */
package com.dralenix.township.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.ChinaCityDialogListenInterface;
import com.dralenix.township.api.GetBaiduLocationInfo;
import com.dralenix.township.api.MyLocationListener;
import com.dralenix.township.api.PermissionResultCallBack;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.response.GetBusinessCardResponse;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.presenter.BusinessCardContract;
import com.dralenix.township.presenter.BusinessCardPresenter;
import com.dralenix.township.ui.activity.BusinessCardDetailActivity;
import com.dralenix.township.ui.activity.UserHomePageActivity;
import com.dralenix.township.ui.adapter.BusinessCardAdapter;
import com.dralenix.township.ui.dialog.ChinaCityDialog;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.PermissionUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardFragment extends BaseFragment implements BusinessCardContract.View,
        GetBaiduLocationInfo, RadioGroup.OnCheckedChangeListener, WheelPicker.OnPickerListener, ChinaCityDialogListenInterface,
        BusinessCardAdapter.BusinessCardAdapterListen, View.OnKeyListener {

    /**
     * Read in initView, getBussinessCard, itemClickBusinessCard and searchData, so it should be
     * set before the view is created to take full effect.
     */
    private boolean isSearchHuanXin;   // 判断是否是搜索环信用户

    public void setSearchHuanXin(boolean searchHuanXin) {
        isSearchHuanXin = searchHuanXin;
    }

    @BindView(R.id.business_card_search_edit)
    NoEmojiEditText businessCardSearchEdit;

    @BindView(R.id.business_card_search_lay)
    LinearLayout businessCardSearchLay;

    @BindView(R.id.business_card_rv)
    RecyclerView businessCardRv;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.business_card_search_btn)
    TextView businessCardSearchBtn;
    @BindView(R.id.business_card_location_error)
    TextView businessCardLocationError;
    @BindView(R.id.business_card_search_clear)
    ImageView businessCardSearchClear;
    @BindView(R.id.business_card_scv)
    NestedScrollView businessCardScv;

    private BusinessCardPresenter mPresenter;

    private Unbinder unbinder;


    private LocationClient mLocationClient = null;
    private MyLocationListener myLocationListener;
    private Integer sex=2;
    private int ageBegin = 0;
    private int ageEnd = 0;
    /**
     * Area code from the last location lookup or city pick; empty until one of them succeeds.
     */
    private String code = "";
    private String searchConten;        // 搜索关键词
    private BusinessCardAdapter mAdapter;
    private ChinaCityDialog chinaCityDialog;
    @BindView(R.id.circle_fragment_title_layout)
    RelativeLayout circleFragmentTitleLayout;
    /**
     * True until an area code has been resolved, and set again when locating or permission fails.
     */
    private boolean locationError=true;
    private List<GetBusinessCardResponse> mDatas;       // 保存原本数据 用来做搜索过滤

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_card;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onMyCreateView(View view, Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, view);
        // The constructor's result is discarded, so mPresenter must already have been set through
        // setmPresenter when start() is called next.
        new BusinessCardPresenter(this);
        mPresenter.start();
    }

    @Override
    public void initView() {
        // The listener is created here but registered only in starLoaction; stopBaiDuLocation and
        // onPause rely on mLocationClient being non-null from this point on.
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.setLocOption(MyApplication.option);
        myLocationListener = new MyLocationListener(this);
        businessCardRv.setLayoutManager(new LinearLayoutManager(context));
        businessCardSearchEdit.setOnKeyListener(this);

        // In user-search mode the title bar is removed from the layout.
        if (isSearchHuanXin) {
            circleFragmentTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索数据
     * @param key
     */
    void searchServiceGuide(String key) {
        // Filters the unfiltered copy, not the adapter's current list, so successive searches do
        // not narrow each other. Matching is a case-insensitive substring test on the nickname:
        // key "li" matches both "Alice" and "LILY".
        if (null != mDatas) {
            List<GetBusinessCardResponse> datas = new ArrayList<>();
            for (GetBusinessCardResponse data : mDatas) {
                String nickName = data.getNickName();
                if (nickName.toLowerCase().contains(key.toLowerCase())) {
                    datas.add(data);
                }
            }
            upDataList(datas);
        }
    }

    /**
     * 刷新界面用的
     */
    private void upDataList(List<GetBusinessCardResponse> datas) {
        // Does nothing before the first result has created the adapter.
        if (mAdapter != null) {
            mAdapter.setDatas(datas);
        }
    }

    @Override
    public void setmPresenter(BusinessCardContract.Presenter presenter) {
        // The cast requires a BusinessCardPresenter, since page and pageSize are read from that
        // concrete class.
        mPresenter = (BusinessCardPresenter) presenter;
    }


    @Override
    public void onPause() {
        super.onPause();
        stopBaiDuLocation();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void stopBaiDuLocation() {
        showLoadingDialog(false);
        // Only a started client is stopped and unregistered, so this does nothing harmful when
        // location never started; the dialog is closed in both cases.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();//关闭定位服务
            mLocationClient.unRegisterLocationListener(myLocationListener);//注销掉监听
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the bound view fields are null after this.
        unbinder.unbind();
    }

    /**
     * 定位回调
     *
     * @param bdLocation
     */
    @Override
    public void getLoaction(BDLocation bdLocation) {
        businessCardLocationError.setVisibility(View.GONE);
        titleName.setText("名片");
        // Location is wanted once, so the client is stopped and the listener removed as soon as
        // the first fix arrives.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myLocationListener);
        String country = bdLocation.getDistrict();
        // The area-code lookup runs only when both city and district are present; otherwise code
        // keeps its earlier value and locationError stays as it was.
        if (!TextUtils.isEmpty(bdLocation.getCity()) && !TextUtils.isEmpty(country)) {
            mPresenter.getAreaCodeByName(bdLocation.getCity(), country);
        }
    }

    @Override
    public void getAreaCodeByName(String name, String id, String code) {
        this.code = code;
        locationError=false;
    }

    @Override
    public void getBussinessCard(List<GetBusinessCardResponse> data, boolean isRefresh) {

        // First result: builds the adapter and fills mDatas as a separate list holding the same
        // items, for later local filtering.
        if (mAdapter == null) {
            mDatas = new ArrayList<>();
            mDatas.addAll(data);
            mAdapter = new BusinessCardAdapter(data, this);
            mAdapter.setPageSize(mPresenter.pageSize);

            if (isSearchHuanXin) {
                // With no user search results the list is hidden and the adapter is not
                // attached until a later result arrives.
                if (data.size() < 1) {
                    mAdapter.setEmptyMsg("");
                    businessCardRv.setVisibility(View.GONE);
                } else
                    businessCardRv.setAdapter(mAdapter);
                return;
            }
            // Default mode always attaches the adapter, with a message to show for an empty list.
            mAdapter.setEmptyMsg("当前条件下无名片");
            businessCardRv.setAdapter(mAdapter);
        } else {
            // Covers user-search mode where the first result was empty and the adapter was never
            // attached: the list is shown and attached on the next result.
            if (businessCardRv.getAdapter() != mAdapter) {
                businessCardRv.setVisibility(View.VISIBLE);
                businessCardRv.setAdapter(mAdapter);
            }
            // A refresh replaces what the adapter shows without touching mDatas; an append grows
            // both, so local filtering also sees the new page.
            if (isRefresh) {
                mAdapter.setDatas(data);
            } else {
                mAdapter.addDatas(data);
                mDatas.addAll(data);
            }
        }
    }

    @Override
    public void getLoactionError(String error) {
        locationError=true;
        businessCardLocationError.setVisibility(View.VISIBLE);
        businessCardLocationError.setText("定位失败无法显示名片列表");
        showLoadingDialog(false);
        stopBaiDuLocation();
    }

    private void starLoaction() {

        // The listener is registered before the permission prompt so it is in place when the
        // client starts after a grant.
        mLocationClient.registerLocationListener(myLocationListener);

        // Asks for fine location and external storage write together; the callback below handles
        // grant, denial and rationale.
        PermissionUtil.getInstance().request(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                10000
                , new PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        //申请的权限全部允许
                        mLocationClient.restart();
                        if (!mLocationClient.isStarted()) {
                            showLoadingDialog(true);
                            mLocationClient.start();//启动定位服务

                        }
                    }

                    @Override
                    public void onPermissionDenied(String... permissions) {// permissions 被拒绝的权限
                        // Denial marks location as failed and shows the reason in place of the
                        // list.
                        locationError=true;
                        showLoadingDialog(false);
                        businessCardLocationError.setVisibility(View.VISIBLE);
                        businessCardLocationError.setText("定位授权失败，请开启锵锵定位权限");
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                        showLoadingDialog(false);
                        ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
                    }
                });
    }

    @OnClick({R.id.business_card_search_btn, R.id.business_card_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_card_search_btn:
                InputMethodManager mInputMethodManager1 = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager1.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // 点击搜索按钮
                searchConten = businessCardSearchEdit.getText().toString();
                // An empty box only shows a toast; otherwise paging restarts at page 1 before
                // searching.
                if (TextUtils.isEmpty(searchConten)) {
                    ToastUtil.showToastShort("搜索内容不能为空");
                } else {
                    mPresenter.page = 1;
                    searchData();
                }
                break;

            case R.id.business_card_search_clear:
                businessCardSearchEdit.setText("");
                InputMethodManager mInputMethodManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Clearing resets paging and restores the full unfiltered list from mDatas instead
                // of asking the presenter again.
                mPresenter.page=1;
                upDataList(mDatas);

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onPickResult(String s, String... strings) {
        // strings must hold at least two values, since strings[1] is read without a length check.
        StringBuilder s1 = new StringBuilder(strings[0]);
        if (!TextUtils.isEmpty(strings[1])) {
            s1.append(" - ").append(strings[1]);
        }

    }

    @Override
    public void clickItemChinaCity(ChinaCityResponse chinaCityResponse) {
        // The chosen city's code replaces any location-derived code before the search is rerun
        // from page 1.
        code = chinaCityResponse.getCode();
        StringBuilder s = new StringBuilder();
        if (!TextUtils.isEmpty(chinaCityResponse.getPoviceName())) {
            s.append(chinaCityResponse.getPoviceName());
        }
        if (!TextUtils.isEmpty(chinaCityResponse.getCityName())) {
            s.append(chinaCityResponse.getCityName());
        } else if (!TextUtils.isEmpty(chinaCityResponse.getName())) {
            s.append(chinaCityResponse.getName());
        }
        mPresenter.page=1;
        searchData();

    }

    @Override
    public void itemClickBusinessCard(GetBusinessCardResponse wechatResponse) {
        Bundle mBundle = new Bundle();
        // The card id is passed under Constans.Key_Id; user-search mode opens the user home page
        // and the default mode opens the card detail.
        mBundle.putLong(Constans.Key_Id, wechatResponse.getId());
        if (isSearchHuanXin) {
            redirectActivity(UserHomePageActivity.class, mBundle);
        }
        else redirectActivity(BusinessCardDetailActivity.class, mBundle);
    }

    @Override
    public void itemClickUserImage(GetBusinessCardResponse wechatResponse) {
        Bundle mBundle = new Bundle();
        mBundle.putLong(Constans.Key_Id, wechatResponse.getId());
        redirectActivity(UserHomePageActivity.class, mBundle);
    }

    // 对键盘事件进行监控
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter produces both down and up events, and holding it repeats them; acting only on the
        // first key-up makes one press trigger one search.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP) && (event.getRepeatCount() == 0)) {
            InputMethodManager mInputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            searchConten = businessCardSearchEdit.getText().toString();
            if (TextUtils.isEmpty(searchConten)) {
                ToastUtil.showToastShort("搜索内容不能为空");
            } else {
                mPresenter.page = 1;
                searchData();
            }
            return true;    // return true，保持对事件响应，不会再触发默认动作
        }
        return false;
    }

    private void searchData() {

        // Search requests go out only in user-search mode; otherwise the loaded cards are
        // filtered locally by the keyword.
        if (isSearchHuanXin) {
            mPresenter.page=1;
            mPresenter.searchHuanXinUser(searchConten);
        } else if (!TextUtils.isEmpty(searchConten)) {
            searchServiceGuide(searchConten);
        }
    }
}
