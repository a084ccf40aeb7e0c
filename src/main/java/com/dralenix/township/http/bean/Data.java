/*
 * Holds a string payload and an integer id, with child Data items, so instances nest recursively.
 */
package com.dralenix.township.http.bean;

import java.util.List;

public class Data {
    public String data;

    public int id;

    public List<Data> items;
}
