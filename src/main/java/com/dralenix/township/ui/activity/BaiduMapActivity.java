/*
 * Lets the user either pick their current position to send back, or view a location passed in.
 * When the bundle carries a nonzero latitude, that point is marked on the map and the send button
 * is disabled. Otherwise a LocationClient is set up whose fixes arrive through getLoaction; each
 * new fix redraws a single marker and is kept in the static lastLocation. sendLocation hands that
 * last fix back to the caller as extras under the three public keys, with result code
 * SendLocationMsgResult. The client is started in onResume and stopped in onPause and onDestroy,
 * and onPause also clears lastLocation.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.GetBaiduLocationInfo;
import com.dralenix.township.api.MyLocationListener;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.ToastUtil;

public class BaiduMapActivity extends BaseActivity implements GetBaiduLocationInfo {

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.baidu_map)
    MapView mMapView;
    @BindView(R.id.title_name)
    TextView title_name;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    private MyLocationListener myListener;
    /**
     * Static, so every instance of the activity shares it. It holds the latest fix that changed
     * position, and is null before the first fix and after each onPause.
     */
    static BDLocation lastLocation;

    /**
     * Result code that sendLocation passes to setResult. The three keys below name the extras of
     * that result, and their literal values are also the keys read from the incoming bundle.
     */
    public static final int SendLocationMsgResult = 110011;
    public static final String  SendLocationMsgLatitude= "SendLocationMsgLatitude";
    public static final String  SendLocationMsgLongitude= "SendLocationMsgLongitude";
    public static final String  SendLocationMsgAddress= "SendLocationMsgAddress";


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_baidu_map;
    }


    @Override
    protected void onClickTitleBack() {
        goBackByQuick();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
       // A latitude of 0 selects pick mode, including when there is no bundle or the key is
       // absent; any other value selects view mode (for example, 30.5 shows the passed point).
       double latitude = 0.00;
       if (getBundle()!=null){
           latitude = getBundle().getDouble("SendLocationMsgLatitude",0);
       }
        title_name.setText("位置信息");
        // 允许设置定位图层配置信息
        // 参数1：定位模式，参数2：是否允许显示方向信息， 参数3：用户定义定位图标
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;

        mBaiduMap = mMapView.getMap();
        //初始化地图
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15.0f);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        initMapView();
        // In pick mode the location layer uses NORMAL mode with direction shown and the default
        // icon. The client is only prepared here; fixes begin once onResume calls start().
        if (latitude==0){
            toolbarRightTv.setText("发送");
            toolbarRightTv.setTextColor(MyApplication.getColorByResId(R.color.gray_66));
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true,null));
            showMapWithLocationClient();
        }else {
            // View mode turns sending off, so the shown point cannot be returned. A missing
            // longitude defaults to 0.
            toolbarRightTv.setEnabled(false);
            double longitude = getBundle().getDouble("SendLocationMsgLongitude",0);
            String addresss = getBundle().getString("SendLocationMsgAddress");
            LatLng cenpt = new LatLng(latitude,longitude);
            MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).build();

            // Centres the bound map on the given point; showMap then animates to the marker.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            showMap(latitude,longitude,addresss);
        }



    }

    /**
     * ll_more is the send action, and a click that isFastClick reports as too quick is ignored.
     * The other id leaves the screen through goBackBySlowly.
     */
    @OnClick({R.id.ll_more, 2131298576})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                if (ClickTooQucik.isFastClick()) {
                    break;
                }
                sendLocation();
                break;
            case 2131298576:
                goBackBySlowly();
                break;
        }
    }

    private void initMapView() {
        mMapView.setLongClickable(true);
    }

    /**
     * Treats the point as COMMON-type coordinates and converts it, adds one draggable marker at
     * zIndex 4, and animates to it at zoom 17. It does not clear earlier overlays.
     */
    private void showMap(double latitude, double longitude, String addressContent) {

        LatLng ll = new LatLng(latitude, longitude);
        CoordinateConverter converter  = new CoordinateConverter();
        converter.coord(ll);
        converter.from(CoordinateConverter.CoordType.COMMON);
        LatLng desLatLng = converter.convert();

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_marka);

        MarkerOptions markerOptions = new MarkerOptions().position(desLatLng).zIndex(4)
                .icon(bitmapDescriptor).draggable(true);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(markerOptions);

//        设置缩放比例
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(desLatLng, 17.0f);
        mBaiduMap.animateMapStatus(u);

    }

    /**
     * Shows a loading dialog that stays until getLoaction or getLoactionError hides it. The option
     * asks for GPS, gcj02 coordinates (matching the COMMON type converted later), a fix every
     * 30,000 ms and full address data, so getAddrStr can be filled for sendLocation.
     */
    private void showMapWithLocationClient() {

        showLoadingDialog(true,"正在确定你的位置……");
        mLocClient = new LocationClient(this);
        myListener = new MyLocationListener(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("gcj02"); // 设置坐标类型
        option.setScanSpan(1000 * 30); // 每30秒定位一次
        option.setAddrType("all");
        mLocClient.setLocOption(option);
    }

    /**
     * Stops location updates while the screen is hidden and drops the last fix. As a result,
     * sendLocation refuses to send until a new fix arrives after resume.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onPause();
        lastLocation = null;
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        if (mLocClient != null) {
            mLocClient.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            // 退出时销毁定位
            mLocClient.stop();

        }

        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void getLoaction(BDLocation location) {
        showLoadingDialog(false);
        if (lastLocation!=null&&lastLocation.getLatitude()==location.getLatitude()&&lastLocation.getLongitude()==location.getLongitude()){
            Log.d("map","same location, skip refresh");
            return;
        }
        lastLocation = location;
        mBaiduMap.clear(); // 清除先前添加的图标，不然有很多

        LatLng ll = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        CoordinateConverter converter  = new CoordinateConverter();
        converter.coord(ll);
        converter.from(CoordinateConverter.CoordType.COMMON);
        LatLng desLatLng = converter.convert();

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_marka);

        MarkerOptions markerOptions = new MarkerOptions().position(desLatLng).zIndex(4)
                .icon(bitmapDescriptor).draggable(true);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(markerOptions);

//        设置缩放比例
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(desLatLng, 17.0f);
        mBaiduMap.animateMapStatus(u);

    }

    @Override
    public void getLoactionError(String errorCode) {
        showLoadingDialog(false);
        ToastUtil.showToastShort("定位失败");
    }

    /**
     * Shows a toast and sends nothing when no fix has been kept. Otherwise the activity's own
     * launch intent is reused as the result data, carrying the fix's unconverted gcj02 latitude
     * and longitude plus its address string, and the screen then closes.
     */
    public void sendLocation(){
      if (lastLocation==null){
          ToastUtil.showToastLong("定位失败，请稍后发送");
          return;
      }
        Intent intent = getIntent();
        intent.putExtra(SendLocationMsgLatitude, lastLocation.getLatitude());
        intent.putExtra(SendLocationMsgLongitude, lastLocation.getLongitude());
        intent.putExtra(SendLocationMsgAddress, lastLocation.getAddrStr());
        setResult(SendLocationMsgResult, intent);
        goBackByQuick();
    }

}
