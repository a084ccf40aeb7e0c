/*
 * Shows a province list as the first step of a region picker and returns the chosen region to its
 * caller under result code 600001. Provinces come from the list cached in Constans, or from the
 * server when that list is null or empty. Tapping a province opens ChinaCitySecondActivity for
 * request 100, and any intent it returns with a KEY_DATA extra is passed straight back. Once
 * location permission is granted, a Baidu LocationClient gets a fix, the district and city names
 * are resolved to an area code, and the result is kept as the tag of the location label. Tapping
 * that label returns the current place instead of a picked one. The location listener is
 * registered in onResume, and in onStop it is unregistered and the client is stopped.
 */
package com.dralenix.township.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil;
import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.GetBaiduLocationInfo;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.MyLocationListener;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.GetAreaIdByNameRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.ui.adapter.ChinaCityIOSAdapter;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.PermissionPageUtils;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class ChinaCityIOSActivity extends BaseActivity implements GetBaiduLocationInfo, ChinaCityIOSAdapter.CityClickListen {

    @BindView(R.id.china_city_ios_location)
    TextView chinaCityIosLocation;
    @BindView(R.id.china_city_ios_rv)
    RecyclerView chinaCityIosRv;
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Created once by geLocalCityInfo; later calls leave it and its list unchanged.
     */
    private ChinaCityIOSAdapter mAdapter;
    /**
     * Configured from the application-wide option in createdViewByBase, started only after
     * permission is granted, and stopped on the first fix or in onStop.
     */
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("请选择省");
        chinaCityIosRv.setLayoutManager(new LinearLayoutManager(this));
        chinaCityIosRv.addItemDecoration(new LinearLaySpacingItemDecoration(this, 1, 1, R.color.gray_F0));
        // A server request is made only when the cached province list is null or empty; otherwise
        // the cache is shown without a network call.
        List<ChinaCityResponse> china_city = Constans.getChina_Provice();
        if (china_city == null || china_city.size() == 0) {
            getServerChinaCitys();
        } else {
            geLocalCityInfo(china_city);
        }
        // The listener calls back into getLoaction or getLoactionError on this activity, and
        // starLoaction runs here so the permission prompt appears as the screen opens.
        myLocationListener = new MyLocationListener(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.setLocOption(MyApplication.option);
        starLoaction();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onStop, so location callbacks reach this screen only
        // between onResume and onStop.
        mLocationClient.registerLocationListener(myLocationListener);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop is guarded so a client that never started is not stopped, which covers the case
        // where permission was denied and start was never called.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        mLocationClient.unRegisterLocationListener(myLocationListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myLocationListener = null;
        if (mAdapter != null) {
            mAdapter.destory();
        }
    }

    /**
     * While an adapter exists this does nothing, so the list shown is always the first one passed
     * in.
     */
    private void geLocalCityInfo(List<ChinaCityResponse> china_city) {
        if (mAdapter == null) {
            mAdapter = new ChinaCityIOSAdapter(china_city, this);
            chinaCityIosRv.setAdapter(mAdapter);
        }
    }

    @OnClick({R.id.china_city_ios_location, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                goBackBySlowly();
                break;
            case R.id.china_city_ios_location:
                // Ignores a second tap inside the debounce window so the result is not set twice.
                if (ClickTooQucik.isFastClick()) {
                    return;
                }
                // The tag is set only after the area code lookup succeeds; until then it is null
                // and the user is asked to pick a valid address.
                ChinaCityResponse response = (ChinaCityResponse) view.getTag();
                if (response == null) {
                    ToastUtil.showToastShort("请选择有效地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(Constans.KEY_DATA,response);
                // The caller receives 600001 both for the located place and for a place picked
                // through the list.
                setResult(600001,intent);
                goBackByQuick();
                break;
        }
    }


    @Override
    public void cityClick(ChinaCityResponse response) {
        Intent intent = new Intent(this, ChinaCitySecondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(Constans.Key_Title_Name, "请选择市");
        // Copies the province's own name into its province field so the lower levels can carry it
        // down as proviceName.
        response.setPoviceName(response.getName());
        bundle.putSerializable(Constans.KEY_DATA, response);
        intent.putExtras(bundle);
        redirectActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent with a KEY_DATA extra is forwarded, whatever the request or result
        // code; no intent, or one without that extra, leaves this screen open.
        if(data!=null && data.getSerializableExtra(Constans.KEY_DATA)!=null){
            setResult(600001,data);
            goBackByQuick();
        }
    }

    private void getServerChinaCitys() {
        showLoadingDialog(true);
        // The loading dialog is hidden only in onCompleted, and onError shows the server message
        // as a toast.
        ApiImp.getInstance().getpProvinces(this, new IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ToastUtil.showToastShort(errorResponse.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<ChinaCityResponse>> listBaseApiResultData) {
                // On this path no adapter exists yet, so geLocalCityInfo builds one from the
                // server list.
                geLocalCityInfo(listBaseApiResultData.getData());
            }
        });
    }


    private void starLoaction() {
        // Fine location and external storage are requested together under request code 10000, and
        // the client starts only on a full grant.
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10000, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                mLocationClient.start();
            }

            @Override
            public void onPermissionDenied(String... deniedPermission) {
                ToastUtil.showToastShort("定位授权失败，无法自动定位");
            }

            @Override
            public void onRationalShow(String... permission) {
                ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
                // When the permission library asks for a rationale, the user is sent to the app's
                // system settings page.
                PermissionPageUtils pageUtils = new PermissionPageUtils(ChinaCityIOSActivity.this);
                pageUtils.goIntentSetting();
            }
        });
    }

    @Override
    public void getLoaction(BDLocation bdLocation) {
        // Stopping on the first fix makes this a one-shot lookup rather than continuous updates.
        mLocationClient.stop();
        String district = bdLocation.getDistrict();
        String city = bdLocation.getCity();
        String province = bdLocation.getProvince();
        Log.e("dsadsds", district + "==" + city + "==" + province);
        //查询地址编码
        getAreaIdByName(district, city, province);
    }

    @Override
    public void getLoactionError(String errorCode) {
        chinaCityIosLocation.setText("定位失败");
    }

    /**
     * Sends the city and district names to the server for an area id. On success, the province,
     * city and district names and the id form the ChinaCityResponse that a tap on the location
     * label returns. The id is turned into a string, so an id of 110101 becomes code "110101". The
     * label then shows the city name, not the district.
     */
    public void getAreaIdByName(String areaName, String cityName, String province) {
        ApiImp.getInstance().getAreaIdByName(new GetAreaIdByNameRequest(cityName, areaName), this, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onNext(BaseApiResultData<Integer> result) {
                ChinaCityResponse cityResponse = new ChinaCityResponse();
                cityResponse.setName(areaName);
                cityResponse.setCityName(cityName);
                cityResponse.setPoviceName(province);
                cityResponse.setCode(result.getData() + "");
                chinaCityIosLocation.setTag(cityResponse);
                chinaCityIosLocation.setText(cityName);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_china_city_ios;
    }

    @Override
    public void onClick(View view) {
    }
}
