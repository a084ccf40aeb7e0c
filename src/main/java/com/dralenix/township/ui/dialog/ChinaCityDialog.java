/*
 * Shows a top-anchored picker with province, city and area lists, and reports the chosen place to
 * a listener. The presenter loads each level and calls back getProvinces, getCity or getArea,
 * which create or refill the matching adapter. Item taps come back through clickListen, which
 * records the chosen names and codes and asks the presenter for the next level. The pName, pCopd,
 * cName and cCode fields carry the selection across those asynchronous steps, so the caller gets
 * one response holding province, city and area data. setOnlyShowCityLeve and setShowLocationInfo
 * must be called before the view is created, because onViewCreated fixes the layout from them.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.ChinaCityDialogListenInterface;
import com.dralenix.township.api.ChinaCityDialogViewI;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.presenter.ChinaCityDialogPresenter;
import com.dralenix.township.ui.adapter.ChinaCityDialogAdpter;
import com.dralenix.township.ui.viewHolder.ChinaCityDialogHolder;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;

import java.util.List;

public class ChinaCityDialog extends DialogFragment implements ChinaCityDialogHolder.ChinaCityDialogItemClickListen, ChinaCityDialogViewI {


    /**
     * Receives the final pick from the area branch of clickListen, from city-only mode and from
     * the location row.
     */
    private ChinaCityDialogListenInterface itemClickInterface;

    public void setListenInterface(ChinaCityDialogListenInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    /**
     * Defaults to true; the location row still needs a stored area code above 0 before it is
     * shown.
     */
    private boolean showLocationInfo = true;

    public void setShowLocationInfo(boolean showLocationInfo) {
        this.showLocationInfo = showLocationInfo;
    }

    /**
     * When true, the area column is hidden and a city tap ends the selection instead of loading
     * areas.
     */
    private boolean onlyShowCityLeve;

    public void setOnlyShowCityLeve(boolean onlyShowCityLeve) {
        this.onlyShowCityLeve = onlyShowCityLeve;
    }

    public boolean isOnlyShowCityLeve() {
        return onlyShowCityLeve;
    }

    @BindView(R.id.dialog_china_city_provice)
    RecyclerView dialogChinaCityProvice;
    @BindView(R.id.dialog_china_city_city)
    RecyclerView dialogChinaCityCity;
    @BindView(R.id.dialog_china_city_area)
    RecyclerView dialogChinaCityArea;
    @BindView(R.id.dialog_china_city_location)
    TextView dialogChinaCityLocation;

    private Unbinder unbinder;

    /**
     * Names and codes from earlier taps, copied into the final response. pName and cName also act
     * as "already chosen" checks, so tapping the same entry again does nothing.
     */
    private String pName;
    private String cName;
    private String pCopd;
    private String cCode;

    private ChinaCityDialogPresenter mPresenter;

    private ChinaCityDialogAdpter mProvincesAdpter;

    private ChinaCityDialogAdpter mCityAdpter;

    private ChinaCityDialogAdpter mAreaAdpter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        }
        View view = inflater.inflate(R.layout.dialog_china_city, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogChinaCityProvice.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogChinaCityCity.setLayoutManager(new LinearLayoutManager(getContext()));
        // In city-only mode the area list gets no layout manager and stays gone for the life of
        // this view.
        if (onlyShowCityLeve) {
            dialogChinaCityArea.setVisibility(View.GONE);
        } else {
            dialogChinaCityArea.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // The presenter is created once and reused if the view is created again on the same
        // fragment instance.
        if (mPresenter == null) {
            mPresenter = new ChinaCityDialogPresenter(this);
        }
        // The row is hidden unless the area code is above 0 and showLocationInfo is set. When a
        // code exists but the province name is empty, the row keeps the visibility it has in the
        // layout.
        if (Constans.userInfo.getLocationAreaCode() > 0 && showLocationInfo) {
            if (!TextUtils.isEmpty(Constans.userInfo.getLocationProvinceName())) {
                String province = Constans.userInfo.getLocationProvinceName();
                String city = Constans.userInfo.getLocationCityName();
                String area = Constans.userInfo.getLocationAreaName();
                // The label is followed by the province, city and area names joined with no
                // separator.
                dialogChinaCityLocation.setText("当前区域：" + province + city + area);
                ((LinearLayout) dialogChinaCityLocation.getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            ((LinearLayout) dialogChinaCityLocation.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.white);
            window.setWindowAnimations(R.style.DialogTopAnimation);
            // The call to setDimAmount(0) writes the same attributes object that is changed below.
            // Because setAttributes runs last, the final dim is 0.6.
            window.setDimAmount(0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, a Screen_Height of 2000 gives a window 1400 px tall, full width and
            // pinned to the top.
            params.height = (int) (MyApplication.Screen_Height * 0.7);
            params.gravity = Gravity.TOP;
            params.dimAmount = 0.6f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗的window flag
            window.setAttributes(params);
            // Provinces are requested on every start. onStop nulls the adapters, so getProvinces
            // builds a new one after a restart.
            mPresenter.getProvinces();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // All three adapters are released and nulled. The next getProvinces, getCity or getArea
        // call then creates a new adapter instead of refilling a released one.
        if (mProvincesAdpter != null) {
            mProvincesAdpter.destory();
            mProvincesAdpter = null;
        }
        if (mCityAdpter != null) {
            mCityAdpter.destory();
            mCityAdpter = null;
        }
        if (mAreaAdpter != null) {
            mAreaAdpter.destory();
            mAreaAdpter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog closes whenever the fragment pauses. The names are reset so that a later pick
        // is not swallowed by the same-name checks in clickListen.
        dismiss();
        pName = "";
        cName = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void clickListen(ChinaCityResponse resInfo, int checkLevel, int position) {
        // A new province clears cName and hides the city and area columns (INVISIBLE), clearing
        // their selection, before cities are requested. getCity shows the city column again when
        // the list arrives.
        if (checkLevel == ChinaCityDialogAdpter.level_Province) {
            if (!resInfo.getName().equals(pName)) {
                pName = resInfo.getName();
                pCopd = resInfo.getCode();
                cName = "";
                if (mCityAdpter != null) {
                    dialogChinaCityCity.setVisibility(View.INVISIBLE);
                    mCityAdpter.setSelectPosition(-1);
                }
                if (mAreaAdpter != null) {
                    dialogChinaCityArea.setVisibility(View.INVISIBLE);
                    mAreaAdpter.setSelectPosition(-1);
                }
                mProvincesAdpter.setSelectPosition(position);
                mPresenter.getCity(resInfo.getCode());
            }
        } else if (checkLevel == ChinaCityDialogAdpter.level_City) {
            if (!resInfo.getName().equals(cName)) {
                if (onlyShowCityLeve) {
                    // In city-only mode the response keeps the city's own name and code and adds
                    // the stored province. No area is loaded.
                    resInfo.setPoviceCode(pCopd);
                    resInfo.setPoviceName(pName);
                    itemClickInterface.clickItemChinaCity(resInfo);
                    pName = "";
                    cName = "";
                    dismiss();
                } else {
                    // The city is stored for the area step, and its column stays visible while
                    // areas load.
                    cName = resInfo.getName();
                    cCode = resInfo.getCode();
                    mCityAdpter.setSelectPosition(position);
                    mPresenter.getArea(resInfo.getCode());
                }
            }
        } else {
            // At area level the stored province and city are attached to the area response. Names
            // are reset and the dialog closes even when no listener is set.
            if (itemClickInterface != null) {
                mAreaAdpter.setSelectPosition(position);
                resInfo.setPoviceName(pName);
                resInfo.setPoviceCode(pCopd);
                resInfo.setCityName(cName);
                resInfo.setCityCode(cCode);
                itemClickInterface.clickItemChinaCity(resInfo);
            }
            pName = "";
            cName = "";
            dismiss();
        }
    }

    @Override
    public void getProvinces(List<ChinaCityResponse> res) {
        // Only the first list is used. Later calls while the adapter exists are ignored, unlike
        // getCity and getArea, which refill their adapter.
        if (mProvincesAdpter == null) {
            mProvincesAdpter = new ChinaCityDialogAdpter(res, ChinaCityDialogAdpter.level_Province, this);
            dialogChinaCityProvice.setAdapter(mProvincesAdpter);
        }
    }

    @Override
    public void getCity(List<ChinaCityResponse> res) {
        if (mCityAdpter == null) {
            mCityAdpter = new ChinaCityDialogAdpter(res, ChinaCityDialogAdpter.level_City, this);
            dialogChinaCityCity.setAdapter(mCityAdpter);
        } else {
            mCityAdpter.setDatas(res);
        }
        // This undoes the INVISIBLE set by a province tap.
        if (dialogChinaCityCity.getVisibility() == View.INVISIBLE) {
            dialogChinaCityCity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getArea(List<ChinaCityResponse> res) {
        if (mAreaAdpter == null) {
            mAreaAdpter = new ChinaCityDialogAdpter(res, ChinaCityDialogAdpter.level_Are, this);
            dialogChinaCityArea.setAdapter(mAreaAdpter);
        } else {
            mAreaAdpter.setDatas(res);
        }
        // This undoes the INVISIBLE set by a province tap.
        if (dialogChinaCityArea.getVisibility() == View.INVISIBLE) {
            dialogChinaCityArea.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.dialog_china_city_location)
    public void onViewClicked() {
        // Repeated fast taps are dropped.
        if (ClickTooQucik.isFastClick()) return;
        // The response is built from the stored user location instead of list taps. Numeric codes
        // become strings by concatenation, so 42 becomes "42".
        ChinaCityResponse chinaCityResponse = new ChinaCityResponse();
        chinaCityResponse.setPoviceName(Constans.userInfo.getLocationProvinceName());
        chinaCityResponse.setPoviceCode(Constans.userInfo.getLocationProvinceCode() + "");
        chinaCityResponse.setCityName(Constans.userInfo.getLocationCityName());
        chinaCityResponse.setCityCode(Constans.userInfo.getLocationCityCode() + "");
        chinaCityResponse.setName(Constans.userInfo.getLocationAreaName());
        chinaCityResponse.setCode(Constans.userInfo.getLocationAreaCode() + "");
        itemClickInterface.clickItemChinaCity(chinaCityResponse);
        dismiss();
    }
}
