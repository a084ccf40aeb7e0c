/*
 * A single callback that hands over the whole picked region in one CityCountryRequestBean, from
 * which the implementer reads all three levels.
 */
package com.cyrotor.kdd.ui.widget;

import com.cyrotor.kdd.model.CityCountryRequestBean;

/**
 * Receives the province, city and county picked in the region picker.
 */
public interface IPickerViewSelected {
    void onSelected(CityCountryRequestBean cityCountryRequestBean);
}
