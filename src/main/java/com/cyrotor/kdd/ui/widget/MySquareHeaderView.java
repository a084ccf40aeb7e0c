/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout whose only visual is one image view
 * inflated from view_square_refresh_head. The layout drives it through state callbacks. When the
 * state becomes Refreshing, Glide loads an animated GIF into the image. When the refresh finishes,
 * the header asks the layout to hold for a while before retracting. The other states leave the
 * image untouched.
 */
package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class MySquareHeaderView extends InternalAbstract implements RefreshHeader {
    //下拉
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    //松手刷新
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    //正在加载...
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    //刷新成功
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    //刷新失败
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    /**
     * Set once in the three-argument constructor; onStateChanged uses it as the Glide target and
     * as the source of the context for Glide.with.
     */
    private ImageView imageView;

    public MySquareHeaderView(Context context) {
        this(context, null);
    }

    public MySquareHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySquareHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout to the header and returns the
        // header itself, so the lookup below searches the inflated child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_square_refresh_head, this);
        imageView = view.findViewById(R.id.iv_image);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // The base implementation still runs for its own finishing work, but its return value is
        // replaced by this fixed delay.
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                break;
            case Refreshing:
                // Glide.with on the image's context ties the load to that context's lifecycle, and
                // no other state case clears the GIF once loaded.
                Glide.with(imageView.getContext()).asGif().load(R.drawable.ic_head_loading).into(imageView);
                break;
            case ReleaseToRefresh:
                break;
        }
    }

}
