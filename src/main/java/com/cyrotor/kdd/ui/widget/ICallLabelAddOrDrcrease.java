/*
 * Two callbacks, one for each direction, each given the grid position of the tapped label.
 */
package com.cyrotor.kdd.ui.widget;

/**
 * Reports a label tapped in a label grid: added to or removed from the user's labels.
 */
public interface ICallLabelAddOrDrcrease {
    void onAdd(int position);

    void onDerease(int position);
}
