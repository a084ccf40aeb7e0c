/*
 * Pull-to-refresh header for SmartRefreshLayout, built as a LinearLayout that holds one image. The
 * refresh layout drives it through callbacks. Entering PullDownToRefresh shows a still drawable,
 * and entering Refreshing swaps in a frame animation and starts it. onFinish stops any running
 * animation and resets the flag. The other callbacks leave the view unchanged, and the Translate
 * style moves the header together with the content.
 */
package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldalio.countrymeet.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CustomRefreshHeader  extends LinearLayout implements RefreshHeader {

        private ImageView mImage;
        /**
         * These hold the animations that onFinish stops. Each stays null until a drawable is
         * assigned, which is why onFinish checks for null.
         */
        private AnimationDrawable pullDownAnim;
        private AnimationDrawable refreshingAnim;
        private boolean hasSetPullDownAnim = false;

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    public CustomRefreshHeader(Context context) {
            this(context, null);
        }

        public CustomRefreshHeader(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // View.inflate with this as root attaches the inflated children to this layout and
            // returns this layout, so the lookup below searches the header's own children.
            View view = View.inflate(context, R.layout.widget_custom_refresh_header, this);
            mImage = view.findViewById(R.id.iv_refresh_header);
        }

    /**
     * 设置主题颜色
     * 可以用来设置背景颜色和所有辅助颜色
     * 注意：会调用多次，InternalAbstract有实现 请勿调用super.setPrimaryColors(colors);
     *
     * @param colors 颜色数组
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }
    /**
     * 尺寸定义完成，也就是说高度确定了，一般来讲可能并不需要使用到
     *
     * @param kernel       RefreshKernel 刷新布局的内核提供了各种功能方法的最终实现
     * @param height       内容视图的高度
     * @param maxDragHeight Header的最大拖动打的高度
     */
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * 获取视图
     *
     * @return 视图
     */
    @Override
    public View getView() {
        // Returning this makes the header itself the view that the refresh layout places above the
        // content.
        return this;
    }

    /**
     * 获取变换方式
     *
     * @return Header的样式 Translate 移动嵌入布局的位置，这是中谷重绘所使用的 Scale
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * 状态改变事件
     *
     * @param refreshLayout 刷新布局
     * @param oldState      改变之前的状态
     * @param newState      改变之后的状态
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only two states change the image. PullDownToRefresh resets it to the still drawable, so
        // a new pull after a finished refresh no longer shows the animation, and Refreshing swaps
        // in the animation.
        switch (newState) {
            case PullDownToRefresh:
                mImage.setImageResource(R.drawable.head_lodding);
                break;
            case Refreshing:
                mImage.setImageResource(R.drawable.anim_pull_refreshing);
                // The cast requires anim_pull_refreshing to inflate as an AnimationDrawable (an
                // animation-list); any other drawable type throws ClassCastException here. Each
                // time Refreshing is entered, a fresh drawable is read and replaces the previous
                // reference.
                refreshingAnim = (AnimationDrawable) mImage.getDrawable();
                refreshingAnim.start();
                break;
            default:
                break;
        }
    }

    /**
     * Header释放，开始Header的动画时调用
     *
     * @param refreshLayout 刷新布局
     * @param height        Header的高度
     * @param maxDragHeight Header的最大拖动打的高度
     */
    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * 开始Header的动画，释放时调用
     *
     * @param refreshLayout 刷新布局
     * @param height        Header的高度
     * @param maxDragHeight Header的最大拖动打的高度
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * 完成动画，结束时调用
     *
     * @param refreshLayout 刷新布局
     * @param success       数据加载成功--true，数据加载失败--false
     * @return 延迟结束的毫秒数，如果大于0，会导致 onHeaderFinish 在 Delayed 毫秒后才会被调用，
     * 在延迟结束之前，Scrolly=0 和 directionY=1
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Either animation may be null or already stopped here, for example when a refresh ends
        // without reaching Refreshing, so each one is checked before stop is called.
        if (pullDownAnim != null && pullDownAnim.isRunning()) {
            pullDownAnim.stop();
        }
        if (refreshingAnim != null && refreshingAnim.isRunning()) {
            refreshingAnim.stop();
        }
        hasSetPullDownAnim = false;
        // Returning zero lets the refresh layout end the header at once, with no extra delay after
        // the animations stop.
        return 0;
    }
}
