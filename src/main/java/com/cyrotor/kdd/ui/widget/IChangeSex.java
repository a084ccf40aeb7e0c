/*
 * A single callback that passes the chosen sex as text rather than as a numeric code.
 */
package com.cyrotor.kdd.ui.widget;

/**
 * Receives the sex picked in ChangeSexDialog, as its text ("男" or "女").
 */
public interface IChangeSex {
    void onChangeSex(String sex);
}
