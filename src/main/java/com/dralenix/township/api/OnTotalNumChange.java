/*
 * Passes an untyped list and an arbitrary object when a total count changes.
 */
package com.dralenix.township.api;

import java.util.List;

public interface OnTotalNumChange {
    void onTotalNumChange(List noChoices, Object noChoiceStrings);
}
