/*
 * Refresh header built on SmartRefreshLayout's InternalAbstract that shows one image view. On
 * entering Refreshing it plays a GIF loaded with Glide, and on finish it stays on screen another
 * 500 milliseconds. Other states leave the image as it was, and the base class handles the
 * remaining header callbacks.
 */
package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class DarkHeaderView extends InternalAbstract implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    private ImageView imageView;

    public DarkHeaderView(Context context) {
        this(context, null);
    }

    public DarkHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DarkHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_refresh_head_dark, this);
        imageView = layout.findViewById(R.id.refresh_header_imageview);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // This is the delay in milliseconds before the layout treats the header as finished, so
        // the loading image stays visible briefly after the refresh ends.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // Each entry into Refreshing starts a new Glide load into the same view. Glide cancels
            // any earlier request bound to that view, so repeated refreshes do not stack loads.
            case Refreshing:
                Glide.with(imageView.getContext())
                        .asGif()
                        .load(R.drawable.ic_head_loading)
                        .into(imageView);
                break;
        }
    }
}
