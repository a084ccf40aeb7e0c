/*
 * Forwards each TextWatcher callback to an overridable method that takes the same arguments and is
 * empty by default. Subclasses override only the phases they need.
 */
package com.dralenix.township.api;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TSTextWatcher implements TextWatcher {

    /**
     * These three overrides only delegate, so a subclass that overrides them directly bypasses the
     * Our-suffixed hooks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeTextChangedOur(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChangedOur(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChangedOur(s);
    }

    public  void beforeTextChangedOur(CharSequence s, int start, int count, int after) {

    }

    public  void onTextChangedOur(CharSequence s, int start, int before, int count) {
    }

    public  void afterTextChangedOur(Editable s) {

    }

}
