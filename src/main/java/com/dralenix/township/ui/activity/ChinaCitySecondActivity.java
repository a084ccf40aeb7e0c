/*
 * Shows the lower levels of the region picker: one instance lists the cities of a province, and a
 * tap opens a second instance that lists that city's districts. The level is chosen from the title
 * in the bundle, and the presenter loads either cities or districts by the parent's code,
 * answering through getCity or getArea. A district tap returns the district under result code 100,
 * with the province and city names filled in. Each earlier screen forwards that intent with result
 * 100 and finishes, until the province screen receives it.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.presenter.ChinaCitySecondContract;
import com.dralenix.township.presenter.ChinaCitySecondPresenter;
import com.dralenix.township.ui.adapter.ChinaCitySecondAdapter;
import com.dralenix.township.utils.Constans;

import java.util.List;

public class ChinaCitySecondActivity extends BaseActivity implements ChinaCitySecondAdapter.ICityClick, ChinaCitySecondContract.View {
    @BindView(R.id.china_city_second_rv)
    RecyclerView chinaCitySecondRv;
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * "1" while showing cities and "2" while showing districts; set in initView and read in
     * cityClick.
     */
    private String level;
    /**
     * Arrives from the screen above; at district level cityName is also filled from the bundle.
     */
    private String proviceName;
    private String cityName;
    private ChinaCitySecondPresenter presenter;
    private ChinaCitySecondAdapter adapter;


    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // the presenter registers itself through setmPresenter
        new ChinaCitySecondPresenter(this);
        presenter.start();
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }


    @Override
    public void initView() {
        String title = getBundle().getString(Constans.Key_Title_Name, "");
        title_name.setText(title);
        ChinaCityResponse cityResponse = (ChinaCityResponse) getBundle().getSerializable(Constans.KEY_DATA);
        // The title decides the level: the city prompt "请选择市" contains 市 and gives level "1",
        // while the district prompt "请选择县/区" does not and gives level "2".
        if (title.contains("市")) {
            level = "1";
            proviceName = cityResponse.getPoviceName();
            presenter.getCity(cityResponse.getCode());
        } else {
            level = "2";
            proviceName = cityResponse.getPoviceName();
            cityName = cityResponse.getCityName();
            presenter.getArea(cityResponse.getCode());
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(ChinaCitySecondContract.Presenter mPresenter) {
        this.presenter = (ChinaCitySecondPresenter) mPresenter;
    }

    @Override
    public void getCity(List<ChinaCityResponse> cityResponses) {
        adapter = new ChinaCitySecondAdapter(cityResponses, this);
        chinaCitySecondRv.setLayoutManager(new LinearLayoutManager(this));
        chinaCitySecondRv.setAdapter(adapter);
    }

    @Override
    public void getArea(List<ChinaCityResponse> cityResponses) {
        adapter = new ChinaCitySecondAdapter(cityResponses, this);
        // Marks the list as districts for the adapter.
        adapter.isArea = true;
        chinaCitySecondRv.setLayoutManager(new LinearLayoutManager(this));
        chinaCitySecondRv.setAdapter(adapter);
    }

    @Override
    public void cityClick(ChinaCityResponse response) {
        if (ClickTooQucik.isFastClick()){
            return;
        }
        if ("1".equals(level)) {//代表当前二级界面显示的是地区
            Intent intent = new Intent(this, ChinaCitySecondActivity.class);
            Bundle bundle = new Bundle();
            response.setPoviceName(proviceName);
            // The tapped city's name becomes its cityName so the district screen can attach it to
            // its own result.
            response.setCityName(response.getName());
            bundle.putString(Constans.Key_Title_Name, "请选择县/区");
            bundle.putSerializable(Constans.KEY_DATA, response);
            intent.putExtras(bundle);
            redirectActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent();
            response.setPoviceName(proviceName);
            response.setCityName(cityName);
            intent.putExtra(Constans.KEY_DATA, response);
            // Result code 100 is the code this class's onActivityResult forwards.
            setResult(100, intent);
            goBackByQuick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.destory();
            adapter = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards a chosen district back one step; without a KEY_DATA extra the city list stays
        // open.
        if (data != null && data.getSerializableExtra(Constans.KEY_DATA) != null) {
            setResult(100, data);
            finish();
        }
    }

    @OnClick(R.id.title_back)
    protected void click() {
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_china_city_second;
    }

    @Override
    public void onClick(View view) {

    }
}
