/*
 * Declares only the callback that reports a tapped picture's index, the item's image and trail
 * lists, and the whole response.
 */
package com.dralenix.township.ui.adapter;

import com.dralenix.township.http.response.OfficalAccountResponse;

import java.util.List;

/**
 * The followed-items grid: a tap on an item's picture is handed out with the item's media.
 */
public class MyCollectorAdapter {

    public interface ItemCliclListener {
        void itemImageClick(int position, List<String> imgList, List<String> trailsList, OfficalAccountResponse response);
    }
}
