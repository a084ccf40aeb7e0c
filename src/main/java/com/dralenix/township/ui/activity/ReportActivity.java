/*
 * Only the complaint mode constant, value 1, lives here; the activity adds nothing to
 * AppCompatActivity.
 */
package com.dralenix.township.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The report screen's modes; callers pass one under Constans.KEY_DATA to the feedback screen.
 */
public class ReportActivity extends AppCompatActivity {
    public static final int TYPEMode_Complaint = 1;
}
