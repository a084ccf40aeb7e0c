/*
 * Builds a three-level province, city and county picker from a region tree, shows it as a dialog
 * at the bottom of the screen, and reports the chosen region to an IPickerViewSelected callback.
 * Both show methods first call initData, which rebuilds the three shared name lists from the tree.
 * Each then builds an options picker over those lists and shows it only when every list is
 * non-empty. The custom variant adds home and current-location shortcuts, stores wheel positions
 * in Config's static fields for the next opening, and reports through its own submit button. The
 * plain variant reports from the select callback, with indexes and an area code attached.
 */
package com.caldalio.countrymeet.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.core.tools.DisplayUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.ui.widget.IPickerViewSelected;

import java.util.ArrayList;
import java.util.List;

public class PickerView {

    /**
     * Index i in all three lists matches the order of the tree's getData(), and showPickerView
     * relies on this when it looks up an area code by position.
     */
    private List<String> options1Items = new ArrayList();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList();
    private Context mContext;
    private AdministrativeRegionTreeBean administrativeRegionTreeBean;
    private IPickerViewSelected iPickerViewSelected;
    /**
     * Result of the custom picker: set to the first entries before the picker opens, replaced in
     * each onOptionsSelect, and read by the submit click handler.
     */
    CityCountryRequestBean  selelctBean;

    public PickerView(Context mContext, AdministrativeRegionTreeBean administrativeRegionTreeBean, final IPickerViewSelected iPickerViewSelected) {
        this.mContext = mContext;
        this.administrativeRegionTreeBean = administrativeRegionTreeBean;
        this.iPickerViewSelected = iPickerViewSelected;
    }

    /**
     * Kept as a field so that click handlers created inside this picker's own builder can dismiss
     * it; showPickerView uses a local variable instead and leaves this field alone.
     */
    OptionsPickerView pvOptions;//地址选择器


    //自定义的地址选择器，带家乡地址和当前城市的点击
    public void showPickerCustomeView(CityCountryRequestBean locationBean, CityCountryRequestBean homeBean) {
        // The lists are rebuilt before anything reads them, so the default bean and setPicker both
        // see the current contents of the tree.
        initData(administrativeRegionTreeBean);
        // Default result, used if submit is pressed without the wheels reporting a selection. A
        // level with no entries defaults to an empty string.
        selelctBean  =  new CityCountryRequestBean( options1Items.size() > 0 ? options1Items.get(0) : "",
                options2Items.size() > 0 && options2Items.get(0).size() > 0 ? options2Items.get(0).get(0) : "",
                options3Items.size() > 0 && options3Items.get(0).size() > 0 && options3Items.get(0).get(0).size() > 0
                        ? options3Items.get(0).get(0).get(0) : "");
        // Here the listener only records the selection and never calls the callback. The submit
        // handler calls returnData, which runs this listener, and then reports the recorded bean.
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Log.e("TAG","==onOptionsSelect===");
                    // Each level falls back to an empty string when its parent has no children.
                    // For example, a province with no cities gives an empty tx2, and because its
                    // county list is also empty, an empty tx3.
                    String tx = options1Items != null && options1Items.size() > 0 ? options1Items.get(options1) : "";

                    String tx2 = options2Items != null && options2Items.size() > 0
                            && options2Items.get(options1).size() > 0 ?
                            options2Items.get(options1).get(options2) : "";

                    String tx3 = options2Items != null && options2Items.size() > 0
                            && options3Items != null && options3Items.get(options1) != null
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0
                            ?
                            options3Items.get(options1).get(options2).get(options3) :
                            "";
                    // These static positions feed setSelectOptions below, so the next time this
                    // picker is built it opens where the last selection left it, even from another
                    // PickerView instance.
                    Config.firstPos  =   options1;
                    Config.secondPos  =   options2;
                    Config.threePos  =   options3;
                    // Replaces the default bean built at the start of the method, so submit
                    // reports the wheel positions and not the first entries.
                    selelctBean  =  new CityCountryRequestBean( tx,  tx2 ,  tx3 );

            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(Config.firstPos, Config.secondPos, Config.threePos)  //默认选中项
                .setBgColor(Color.parseColor("#F8F8F8"))
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.RED)
                .setSubmitColor(Color.WHITE)
                .isRestoreItem(false)
                .isCenterLabel(false)
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(true)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain views with the ids home, location,
                        // cancel, submit and options1 to options3, because each one is used below
                        // without a null check.
                        IconTextView iv_home = v.findViewById(R.id.home);
                        IconTextView tv_dw = v.findViewById(R.id.location);
                        TextView tvCancel = v.findViewById(R.id.cancel);
                        TextView tvSubmit = v.findViewById(R.id.submit);
                        tv_dw.setSelected(true);
                        iv_home.setSelected(true);
                        // The labels show only the prefecture and county levels. locationBean and
                        // homeBean must not be null, because they are read when the layout is
                        // inflated.
                        tv_dw.setText("当前定位: " + locationBean.getPrefectureLevel() + locationBean.getCountyLevel());
                        iv_home.setText("家乡地址: " + homeBean.getPrefectureLevel() + homeBean.getCountyLevel());
                        // Shortcut: the picker is dismissed and homeBean is returned as it was
                        // passed in, without reading the wheels or updating the Config positions.
                        iv_home.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pvOptions != null) {
                                    pvOptions.dismiss();
                                }
                                iPickerViewSelected.onSelected(homeBean);
                            }
                        });
                        tv_dw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pvOptions != null) {
                                    pvOptions.dismiss();
                                }
                                iPickerViewSelected.onSelected(locationBean);
                            }
                        });
                        // Cancel only dismisses the picker, and the caller receives no callback at
                        // all.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pvOptions != null) {
                                    pvOptions.dismiss();
                                }
                            }
                        });
                        // Order matters here: dismiss first, then returnData to refresh
                        // selelctBean through onOptionsSelect, then report selelctBean. If
                        // onOptionsSelect has not run, the default first-entry bean is reported.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pvOptions != null) {
                                    pvOptions.dismiss();
                                }
                                pvOptions.returnData();  //主动触发返回数据事件
                                iPickerViewSelected.onSelected(selelctBean);
                            }
                        });

                        final WheelView wvOption1 = (WheelView) v.findViewById(R.id.options1);
                        final WheelView wvOption2 = (WheelView) v.findViewById(R.id.options2);
                        final WheelView wvOption3 = (WheelView) v.findViewById(R.id.options3);


                        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });
                        wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });
                        wvOption3.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {

                            }
                        });

                    }
                })
                .build();

        // The picker is filled and shown only when every level has at least one entry. With a null
        // or empty tree, nothing is displayed and no callback fires.
        if (options1Items != null && options1Items.size() > 0 && options2Items != null && options2Items.size() > 0
                && options3Items != null && options3Items.size() > 0) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);

            // In dialog mode, the container is stretched to the full screen width and pinned to
            // the bottom with no side margins. The window takes the slide animation style and is
            // anchored to the bottom.
            Dialog dialog = pvOptions.getDialog();
            if (dialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        DisplayUtils.getScreenWidth(dialog.getContext()),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvOptions.getDialogContainerLayout().setLayoutParams(params);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }
            pvOptions.show();
        }
    }


    /**
     * A plain picker with no shortcut buttons. It reports directly from onOptionsSelect and
     * neither reads nor writes the Config positions.
     */
    public void showPickerView() {// 弹出选择器
        initData(administrativeRegionTreeBean);
        // This local variable shadows the pvOptions field, so the custom picker stored in the
        // field is not affected.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items != null && options1Items.size() > 0 ? options1Items.get(options1) : "";
                String tx2 = options2Items != null && options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String tx3 = options2Items != null && options2Items.size() > 0
                        && options3Items != null && options3Items.get(options1) != null
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ?
                        options3Items.get(options1).get(options2).get(options3) :
                        "";

                // Besides the three names, the bean carries the three wheel indexes and an area
                // code.
                CityCountryRequestBean cityCountryRequestBean =  new CityCountryRequestBean( tx,  tx2 ,  tx3 );
                cityCountryRequestBean.setFirstIndex(options1);
                cityCountryRequestBean.setSecondIndex(options2);
                cityCountryRequestBean.setThridIndex(options3);
                // The code is read by position from the tree, so it depends on initData having
                // added entries in the same order as getData(), getCityList() and
                // getCountryList(). For example, selection (1, 0, 2) reads the third county of the
                // first city of the second province. The code is an empty string when the chosen
                // province has no cities or the chosen city has no counties.
                String code = options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0
                        ? administrativeRegionTreeBean.getData().get(options1).getCityList().get(options2).getCountryList().get(options3).getAdministrativeRegionId()
                        : "";
                cityCountryRequestBean.setAdCode(code);
                iPickerViewSelected.onSelected(cityCountryRequestBean);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.LTGRAY)
                .setSubmitColor(Color.RED)
                .isRestoreItem(false)
                .isCenterLabel(false)
                .isDialog(true)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Same guard as in the custom picker: if any level is empty, nothing is shown.
        if (options1Items != null && options1Items.size() > 0 && options2Items != null && options2Items.size() > 0
                && options3Items != null && options3Items.size() > 0) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            Dialog dialog = pvOptions.getDialog();
            if (dialog != null) {

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        DisplayUtils.getScreenWidth(dialog.getContext()),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvOptions.getDialogContainerLayout().setLayoutParams(params);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                }
            }

            pvOptions.show();
        }
    }


    /**
     * Flattens the region tree into the three parallel lists the picker expects.
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(j)
     * holds the county names of city j in province i. For example, two provinces with 3 and 1
     * cities give options2Items sizes [3, 1]. The lists are cleared and rebuilt on each call.
     */
    private void initData(AdministrativeRegionTreeBean administrativeRegionTreeBean) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        // A null tree, null data or an empty data list leaves all three lists empty. Both show
        // methods then skip building and showing the dialog.
        if (administrativeRegionTreeBean != null && administrativeRegionTreeBean.getData() != null && administrativeRegionTreeBean.getData().size() > 0) {
            for (int i = 0; i < administrativeRegionTreeBean.getData().size(); i++) {
                options1Items.add(administrativeRegionTreeBean.getData().get(i).getName());
                // list gathers this province's city names, and pos gathers one county list per
                // city. Both are added even when empty, so options2Items and options3Items stay
                // the same length as options1Items and index i lines up across all three levels.
                ArrayList<String> list = new ArrayList();
                ArrayList<ArrayList<String>> pos;
                pos = new ArrayList();
                if (administrativeRegionTreeBean.getData().get(i) != null
                        && administrativeRegionTreeBean.getData().get(i).getCityList().size() > 0) {
                    for (int j = 0; j < administrativeRegionTreeBean.getData().get(i).getCityList().size(); j++) {
                        list.add(administrativeRegionTreeBean.getData().get(i).getCityList().get(j).getName());
                        ArrayList<String> temp = new ArrayList();
                        if (administrativeRegionTreeBean.getData().get(i).getCityList() != null
                                && administrativeRegionTreeBean.getData().get(i).getCityList().size() > 0) {
                            for (int p = 0; p < administrativeRegionTreeBean.getData().get(i).getCityList().get(j).getCountryList().size(); p++) {
                                temp.add(administrativeRegionTreeBean.getData().get(i).getCityList().get(j).getCountryList().get(p).getName());
                            }
                        }
                        // temp is added for every city, even one with no counties, so
                        // options3Items.get(i).get(j) exists for each city j. For example, cities
                        // A with counties x and y and B with none give pos [[x, y], []].
                        pos.add(temp);
                    }
                }

                options2Items.add(list);
                options3Items.add(pos);
            }

        }
    }


}
