/*
 * Declares an empty public class in the adapter package, with no members.
 */
package com.hyphenate.easeui.adapter;

public class Helper {
}
