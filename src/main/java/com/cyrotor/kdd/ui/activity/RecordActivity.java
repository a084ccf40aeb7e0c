/*
 * Reuses the township record screen with another layout: getContentViewByBase answers
 * fragment_video_view, and all other behaviour comes from the parent class.
 */
package com.cyrotor.kdd.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

/**
 * The record screen of the newer code: the township one on the layout whose tab strip is a RecyclerView.
 */
public class RecordActivity extends com.dralenix.township.ui.activity.RecordActivity {
    RecyclerView tabLayout;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.fragment_video_view;
    }
}
