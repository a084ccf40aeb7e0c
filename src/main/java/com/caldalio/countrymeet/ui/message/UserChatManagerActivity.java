package com.caldalio.countrymeet.ui.message;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrotor.kdd.model.RecommendVideoBean;

/**
 * The user's contacts of one kind ("type": 1 friends, 2 followed, 3 fans, 4 and 5 groups), listed by
 * RecommendFriendGroupFragment. In private-letter mode a tap sends mMomentData to the contact instead.
 */
public class UserChatManagerActivity extends AppCompatActivity {
    private static final String[] TITLES = {"", "好友", "关注", "粉丝", "群组", "群组"};
    /** The kind of request the contact and search screens are making. */
    public static int mCurrentRequestType;
    public boolean mPrivateLetter;
    public RecommendVideoBean.Data mMomentData;

    public static void setMCurrentRequestType(int type) {
        mCurrentRequestType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("type", 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(type > 0 && type < TITLES.length ? TITLES[type] : "");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setPadding(0, 24, 0, 24);
        root.addView(title);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (savedInstanceState == null) {
            RecommendFriendGroupFragment list = new RecommendFriendGroupFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            list.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), list).commit();
        }
    }
}
