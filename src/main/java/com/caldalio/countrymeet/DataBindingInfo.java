/*
 * Declares an empty class in the app package, with no members.
 */
package com.caldalio.countrymeet;

public class DataBindingInfo{
}
