/*
 * Lays out a grid of category tiles in two groups, each led by a title row. Types 1 and 2 are the
 * titles, 3 are tiles in the "mine" group and 4 are tiles in the "other" group. A tap on a tile
 * changes its item type to the other group and reports the from and to indexes to the
 * OnChannelDragListener. When the target slot is on screen, a bitmap copy of the tile also slides
 * toward it. The shown code never reorders mData; that is left to the listener calls. Every
 * handler uses the RecyclerView captured in onCreateViewHolder, so the list must have created a
 * holder before any tap.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.OnChannelDragListener;
import com.dralenix.township.http.bean.CircleCategory;
import com.dralenix.township.utils.ScreenUtils;

import java.util.List;

/**
 * 圈子项目分类adapter
 */
public class DialogCircleAdapter extends BaseMultiItemQuickAdapter<CircleCategory, BaseViewHolder> {

    /**
     * 动画执行的时间
     */
    private static final int ANIM_TIME = 360;
    /**
     * RecyclerView
     */
    private RecyclerView mRecyclerView;
    /**
     * 操作监听
     */
    private OnChannelDragListener onChannelDragListener;
    /**
     * 用于区分点击、长按事件，长按响应的最小时间值
     */
    private static final long SPACE_TIME = 100;
    /**
     * 用于区分点击、长按事件的辅助变量
     */
    private long startTime;
    /**
     * 是否处于编辑模式
     */
    private boolean mIsEdit = true;
    /**
     * 编辑状态的VH
     */
    private BaseViewHolder mEditViewHolder;


    /**
     * Both title types share one layout and both tile types share another, and convert tells them
     * apart by view type. The numbers used here must match what CircleCategory.getItemType
     * returns.
     */
    public DialogCircleAdapter(List<CircleCategory> data) {
        super(data);
        Log.w("TAG","onCreateViewHolder DialogCircleAdapter");

        addItemType(1, R.layout.item_channel_title);
        addItemType(3, R.layout.item_channel);
        addItemType(2, R.layout.item_channel_title);
        addItemType(4, R.layout.item_channel);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView and kept, because the click handlers and animation
        // helpers read its layout manager and children; a parent of any other kind fails here with
        // ClassCastException.
        mRecyclerView = (RecyclerView)parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setOnChannelDragListener(OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CircleCategory item) {
        Log.w("TAG","convert = "+helper.getItemViewType()+", category = "+item.getCategoryName());
        switch (helper.getItemViewType()) {
            case 1://我的标题
                mEditViewHolder = helper;
                helper.setText(R.id.tvTitle, item.getCategoryName());
                break;
            case 2://其它专区标题
                helper.setText(R.id.tvTitle, item.getCategoryName());
                break;
            case 3://我的专区item
                // setLeftMargin replaces the tile's layout params, so the 8 dp margin is set again
                // on every bind.
                setLeftMargin(helper.itemView, 8);
                // A long press starts a drag through the listener. Returning true consumes the
                // press, so the tile's click listener does not fire as well.
                helper.setOnLongClickListener(R.id.rlItemView, new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onChannelDragListener!=null){
                            onChannelDragListener.onStarDrag(helper);
                        }
                        return true;
                    }
                }).setOnTouchListener(R.id.tvChannel, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A drag can also start from press-and-move on the text: ACTION_DOWN
                        // records the time, and a move more than SPACE_TIME later calls onStarDrag
                        // (down at 1000 ms and move at 1150 ms gives 150 > 100). Returning false
                        // leaves the events to the click and long-press handlers. startTime is a
                        // single field shared by all tiles.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                long space = System.currentTimeMillis() - startTime;
                                if (space > SPACE_TIME && onChannelDragListener != null) {
                                    onChannelDragListener.onStarDrag(helper);
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                startTime = 0;
                                break;
                        }
                        return false;
                    }
                });
                helper.setText(R.id.tvChannel, item.getCategoryName())
                        .setOnClickListener(R.id.rlItemView, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!mIsEdit) {//非编辑状态不处理点击
                                    return;
                                }
                                // The target is the first "other" tile, and curPos is the tapped
                                // tile's index once header rows are taken off. With data [title,
                                // A, B, C, title, X] and no headers, tapping A gives curPos 1 and
                                // position 5.
                                int position = getOtherFirstPosition();
                                int curPos = helper.getAdapterPosition()-getHeaderLayoutCount();
                                View targetView = mRecyclerView.getLayoutManager().findViewByPosition(position);
                                //移动到目标位置的view
                                View moveView = mRecyclerView.getLayoutManager().findViewByPosition(curPos);
                                // findViewByPosition returns null for a slot that is not laid out,
                                // and indexOfChild then gives -1. So an off-screen target, or an
                                // empty "other" group, skips the animation and only reports the
                                // move; an empty group makes the target mData.size().
                                if (mRecyclerView.indexOfChild(targetView) < 0 || position == -1) {
                                    item.setItemType(4);
                                    if (position == -1) { //移动到未完全展示的Item位置
                                        position = mData.size();
                                    }
                                    if (onChannelDragListener != null) {
                                        // The listener gets position - 1; in the example above
                                        // that is (1, 4).
                                        onChannelDragListener.onMoveToOtherChannel(curPos, position - 1);
                                    }
                                    return;
                                }
                                // Without special cases the slide ends at the first "other" tile's
                                // top-left corner.
                                int columnSize = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                                int targetX = targetView.getLeft();
                                int targetY = targetView.getTop();
                                // The mine count here still includes the tapped tile. If that
                                // leaves one tile alone on the last row (5 tiles with 4 columns),
                                // the end point is raised by one tile height.
                                if (getMyChannelSize() % columnSize == 1) {//最后一个item在每行的第一个位置
                                    targetY -= targetView.getHeight();
                                }
                                // The type is changed before the listener runs, so
                                // getOtherFirstPosition and getMyChannelSize already count this
                                // entry as "other" if they are called during the move.
                                item.setItemType(4);
                                if (onChannelDragListener != null) {
                                    onChannelDragListener.onMoveToOtherChannel(curPos, position - 1);
                                }
                                startAnimation(moveView, targetX, targetY);
                            }
                        });
                break;
            case 4://其它专区item
                setLeftMargin(helper.itemView, 8);
                helper.setText(R.id.tvChannel, item.getCategoryName())
                        .setVisible(R.id.ivDelete, false)
                        .setOnClickListener(R.id.tvChannel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tile is reported for the slot just after the last "mine"
                                // tile, so the listener gets position + 1. With [title, A, B,
                                // title, X], tapping X gives (4, 3).
                                int position = getMyLastPosition();
                                int curPos = helper.getAdapterPosition()-getHeaderLayoutCount();
                                View targetView = mRecyclerView.getLayoutManager().findViewByPosition(position);
                                //移动到目标位置的view
                                View moveView = mRecyclerView.getLayoutManager().findViewByPosition(curPos);
                                // As with "mine" tiles, an off-screen target or an empty group
                                // skips the animation. An empty "mine" group sets position to 0,
                                // so the tile is reported for index 1, right after the first
                                // title.
                                if (mRecyclerView.indexOfChild(targetView) < 0 || position == -1) {
                                    item.setItemType(3);
                                    if (position == -1) {//移动到未完全展示的Item位置
                                        position = 0;
                                    }
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onMoveToMyChannel(curPos, position + 1);
                                    }
                                    return;
                                }
                                int columnSize = ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount();
                                // The slide normally ends just to the right of the last "mine"
                                // tile, at its left edge plus its width.
                                int targetX = targetView.getLeft() + targetView.getWidth();
                                int targetY = targetView.getTop();
                                // When the mine count is a multiple of the column count (8 tiles
                                // with 4 columns), x is taken from the view three positions before
                                // the last "mine" tile, and y is one tile height below that view's
                                // top.
                                if (getMyChannelSize() % columnSize == 0) {//最后一行已满，移动到下一行第一个位置
                                    targetView = mRecyclerView.getLayoutManager().findViewByPosition(getMyLastPosition() - 3);
                                    targetX = targetView.getLeft();
                                    targetY = targetView.getTop() + targetView.getHeight();
                                }
                                item.setItemType(3);
                                if (onChannelDragListener != null) {
                                    onChannelDragListener.onMoveToMyChannel(curPos, position + 1);
                                }
                                startAnimation(moveView, targetX, targetY);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 获取我的专区栏目个数（不包含标题）
     */
    public int getMyChannelSize() {
        // This is a full scan for type 3, so the count changes as soon as a tile's type is
        // switched.
        int nums = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == 3) {
                nums++;
            }
        }
        return nums;
    }

    // ================私有方法===============

    /**
     * 启动目标view位移动画
     */
    private void startAnimation(View moveView, int targetX, int targetY) {
        // The copy is placed in the RecyclerView's parent, outside the list's children, so list
        // changes made during the move do not touch it.
        final ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        //将要显示动画的view添加到recyclerView父类
        final ImageView mirrorView = addMirrorView(parent, moveView);
        // Offsets run from moveView's current left and top to the target; for example, left 20 and
        // targetX 300 slide the copy 280 px to the right. The real tile is hidden so that only the
        // copy is seen moving.
        Animation animation = getTranslateAnimator(targetX - moveView.getLeft(), targetY - moveView.getTop());
        moveView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the copy is removed and the tile is shown again if it is still
                // hidden. Fill-after keeps the copy at the end point until this runs.
                parent.removeView(mirrorView);
                if (moveView.getVisibility() == View.INVISIBLE) {
                    moveView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 添加动画view
     */
    private ImageView addMirrorView(ViewGroup parent, View view) {
        // The old cache is dropped first so the snapshot shows the tile as it looks now. The
        // bitmap is then built from the fresh cache before caching is switched off.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(view.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        // The copy has the bitmap's size and is placed by margins. Its left margin is the tile's
        // screen x, and its top margin is the tile's screen y minus the RecyclerView's screen y (a
        // tile at 500 over a list at 200 gives 300).
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] parentLocation = new int[2];
        mRecyclerView.getLocationOnScreen(parentLocation);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        params.setMargins(location[0], location[1] - parentLocation[1], 0, 0);
        parent.addView(mirrorView, params);
        return mirrorView;
    }

    /**
     * 位移动画
     */
    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        // Both axes start at the view's own position and end at the absolute pixel offsets passed
        // in, over ANIM_TIME (360 ms).
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetX, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }


    /**
     * 查找频道列表中第一个其它频道的position
     */
    private int getOtherFirstPosition() {
        // -1 means there is no type-4 entry, a case the "mine" tap handler checks.
        for (int i = 0; i < mData.size(); i++) {
            if (4 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找频道列表中最后一个我的频道的position
     */
    private int getMyLastPosition() {
        // Scanning from the end finds the last type-3 entry first. -1 means the "mine" group is
        // empty.
        for (int i = mData.size() - 1; i > -1; i--) {
            if (3 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据编辑与否状态来显示item的删除按钮
     */
    private void startEditMode(boolean isEdit) {
        mIsEdit = isEdit;
        int visibleChildCount = mRecyclerView.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            ImageView view = mRecyclerView.getChildAt(i).findViewById(R.id.ivDelete);
            if (view != null) {
                boolean visible = view.getTag() == null ? false : (boolean) view.getTag();
                int visibility = visible && isEdit && !mData.get(i).getCategoryName().equals("推荐") ? View.VISIBLE : View.INVISIBLE;
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * 设置频道item左边距
     */
    private void setLeftMargin(View contentView, int leftMarginDp) {
        // The new RelativeLayout params take width and height from the current params and set only
        // a dp-to-px left margin, so any other margins are dropped.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(contentView.getLayoutParams());
        params.setMargins(ScreenUtils.dip2px(MyApplication.getContext(), leftMarginDp), 0, 0, 0);
        contentView.setLayoutParams(params);
    }
}
