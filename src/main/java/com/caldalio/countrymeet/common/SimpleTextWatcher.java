/*
 * A TextWatcher with empty bodies, so a subclass overrides only the callbacks it needs, for
 * example just afterTextChanged.
 */
package com.caldalio.countrymeet.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 说明：只需重写用到的方法的 TextWatcher
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
