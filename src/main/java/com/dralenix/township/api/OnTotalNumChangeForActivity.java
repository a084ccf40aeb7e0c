/*
 * Activity-side variant that takes the same untyped list and object arguments.
 */
package com.dralenix.township.api;

import java.util.List;

public interface OnTotalNumChangeForActivity {
    void onTotalNumChangeForActivity(List noChoices, Object noChoiceStrings);
}
