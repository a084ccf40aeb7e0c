/*
 * Drives a grid for managing channels, where each CircleCategory's item type picks its row: 1 and
 * 2 are section titles, 3 my channels, 4 other channels. A type-1 title's edit button or a long
 * press switches a shared edit flag, and notifyDataSetChanged then shows or hides every row's
 * ivDelete. Pressing ivDelete moves a channel between sections: it changes the item type, asks the
 * OnChannelDragListener to move the data, and slides a bitmap copy of the row over the grid. In
 * edit mode, a long press or slow drag on a my channel starts a drag through the same listener.
 */
package com.dralenix.township.ui.adapter;

import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.orhanobut.logger.Logger;
import com.dralenix.township.api.OnChannelDragListener;
import com.dralenix.township.http.bean.AddressBean;
import com.dralenix.township.http.bean.CircleCategory;
import com.dralenix.township.utils.ScreenUtils;

import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<CircleCategory, BaseViewHolder> {

    /**
     * Length in milliseconds of the slide animation built in getTranslateAnimator.
     */
    private int ANIM_TIME = 360;

    private OnChannelDragListener onChannelDragListener;//管理频道的接口回调

    /**
     * Edit flag shared by all rows: convert uses it for ivDelete visibility, and it gates dragging
     * and removal of my channels.
     */
    private boolean mIsEdit;//use for drag
    /**
     * Taken from the parent in onCreateViewHolder; the ivDelete handlers and the animation use its
     * layout manager and screen location.
     */
    private RecyclerView mRecyclerView;

    /**
     * Holder of the last bound type-1 title row; long presses on channels use it to change that
     * title's edit button text.
     */
    private BaseViewHolder mEditViewHolder;
    private AddressBean addressBean;

    public ChannelAdapter(List<CircleCategory> data, AddressBean addressBean) {
        super(data);
        Logger.w("CircleCategory size ="+data.size());
        mIsEdit = false;
        this.addressBean = addressBean;
        // Types 1 and 2 share the title layout; convert hides the edit button for type 2.
        addItemType(1, R.layout.item_circle_title);
        addItemType(3, R.layout.item_circle);
        addItemType(2, R.layout.item_circle_title);
        addItemType(4, R.layout.item_circle_other);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView itself, so it is kept for later position
        // lookups.
        mRecyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setOnChannelDragListener(OnChannelDragListener onChannelDragListener) {
        this.onChannelDragListener = onChannelDragListener;
    }

    /**
     * Minimum time in milliseconds between touching down on a my channel and a move event that
     * starts a drag.
     */
    private static final long SPACE_TIME = 100;
    private long startTime;//手指按下的开始时间

    @Override
    protected void convert(final BaseViewHolder helper, final CircleCategory channel) {
        Logger.w("testuser "+helper.getItemViewType() +",mIsEdit="+mIsEdit);
        switch (helper.getItemViewType()) {
            case 1:
                //频道标题
                mEditViewHolder = helper;
                helper.setText(R.id.tvTitle, channel.getCategoryName())
                        .setOnClickListener(R.id.tvEdit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击了编辑
                                if (!mIsEdit) {
                                    startEditMode(helper, true);
                                    helper.setText(R.id.tvEdit, "完成");
                                } else {
                                    startEditMode(helper, false);
                                    helper.setText(R.id.tvEdit, "管理");
                                }
                            }
                        });
                break;
            case 4:
                //其他频道
                setLeftMargin(helper.itemView, 20);
                helper.setText(R.id.tvTitle, channel.getCategoryName())
                        .setVisible(R.id.ivDelete, mIsEdit)
                        .setOnLongClickListener(R.id.ivChannel, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // A long press only turns edit mode on, never off; returning true
                                // keeps the click that would follow from firing.
                                if (!mIsEdit) {
                                    //点击了编辑
                                    startEditMode(helper, true);
                                    mEditViewHolder.setText(R.id.tvEdit, "完成");
                                }
                                return true;
                            }
                        })
                        .setOnClickListener(R.id.ivChannel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                channel.getSupportType();
                                // A tap on the channel image calls the listener's onDismiss when a
                                // listener is set.
                                if(onChannelDragListener!=null){
                                    onChannelDragListener.onDismiss();
                                }
                            }
                        })
                        .setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Data index of the last my channel, or -1 when there is none; the
                                // tapped channel is moved in just after it.
                                int moveChannelPosition = getMyLastPosition();
                                // Header rows are subtracted to turn the adapter position into a
                                // data index.
                                int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                                View moveChannelView = mRecyclerView.getLayoutManager().findViewByPosition(moveChannelPosition);
                                View currentView = mRecyclerView.getLayoutManager().findViewByPosition(position);

                                //①判断我的频道最后一个View（移动的位置）在不在，不在的时候，直接调用onMoveToMyChannel进行其他频道到我的频道的数据交换
                                if (mRecyclerView.indexOfChild(moveChannelView) < 0 || moveChannelPosition == -1) {
                                    // The type changes before the listener call, so the listener
                                    // and any rebind already see this channel as a my channel.
                                    channel.setItemType(3);
                                    if (moveChannelPosition == -1) {
                                        moveChannelPosition = 0;
                                    }
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onMoveToMyChannel(position, moveChannelPosition + 1);
                                    }
                                    return;
                                }

                                int targetX, targetY;
                                //②进行数据交换，并执行一个View从一个位置移动到另外一个位置的动画
                                int spanCount = ((GridLayoutManager) (mRecyclerView.getLayoutManager())).getSpanCount();

                                //默认：移动的目标位置是我的频道最后一项的右侧
                                targetX = moveChannelView.getLeft() + moveChannelView.getWidth();
                                targetY = moveChannelView.getTop();
                                //如果最后一行已满，移动的目标位置是下一行的第一列
                                if (getMyChannelSize() % spanCount == 0) {
                                    moveChannelView = mRecyclerView.getLayoutManager().findViewByPosition(getMyLastPosition() - 3);
                                    targetX = moveChannelView.getLeft();
                                    targetY = moveChannelView.getTop() + moveChannelView.getHeight();
                                }

                                channel.setItemType(3);
                                if (onChannelDragListener != null) {
                                    onChannelDragListener.onMoveToMyChannel(position, moveChannelPosition + 1);
                                }
                                // The data moves first; the animation then slides a copy of the
                                // row from its old cell to the computed point.
                                startAnimation(helper, currentView, targetX, targetY);
                            }
                        }).getView(R.id.ivDelete).setTag(true);
                Glide.with(MyApplication.getContext()).load(MyApplication.appFileServerPath + channel.getImagePath()).into((ImageView) helper.itemView.findViewById(R.id.ivChannel));
                break;
            case 2:
                //更多频道
                helper.setText(R.id.tvTitle, channel.getCategoryName()).setGone(R.id.tvEdit, false);
                break;
            case 3:
                //我的频道
                setLeftMargin(helper.itemView, 20);
                helper.setText(R.id.tvTitle, channel.getCategoryName())
                        .setVisible(R.id.ivDelete, mIsEdit)
                        .setOnLongClickListener(R.id.ivChannel, new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (!mIsEdit) {
                                    //点击了编辑
                                    startEditMode(helper, true);
                                    mEditViewHolder.setText(R.id.tvEdit, "完成");
                                }
                                if (onChannelDragListener != null) {
                                    onChannelDragListener.onStarDrag(helper);
                                }
                                return true;
                            }
                        })
                        .setOnTouchListener(R.id.ivChannel, new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (!mIsEdit) {
                                    //只有mIsEdit=true时将显示删除控件，此时才支持拖动改变排序，
                                    //所以mIsEdit=false时返回false,表示不会调用到滑动拖动排序的流程
                                    return false;
                                }
                                // The down time is recorded so that a move starts a drag only
                                // after more than SPACE_TIME ms have passed since it.
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        startTime = System.currentTimeMillis();
                                        break;
                                    case MotionEvent.ACTION_CANCEL:
                                        startTime = 0;
                                    case MotionEvent.ACTION_UP:
                                        startTime = 0;
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        if (System.currentTimeMillis() - startTime > SPACE_TIME && onChannelDragListener != null) {
                                            onChannelDragListener.onStarDrag(helper);
                                        }
                                        break;
                                }
                                // Returning false leaves the event to the view's own click and
                                // long-click handling.
                                return false;
                            }
                        })
                        .setOnClickListener(R.id.ivChannel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                channel.getSupportType();
                                if(onChannelDragListener!=null){
                                    onChannelDragListener.onDismiss();
                                }
                            }
                        })
                        .setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断点击删除时，是否处于编辑状态中，不处于不能删除
                                if (mIsEdit) {
                                    // Data index of the first other channel, or -1 when there is
                                    // none; the tapped channel is moved to just before it.
                                    int moveOtherPosition = getOtherFirstPosition();
                                    int position = helper.getAdapterPosition() - getHeaderLayoutCount();
                                    View moveChannelView = mRecyclerView.getLayoutManager().findViewByPosition(moveOtherPosition);
                                    View currentView = mRecyclerView.getLayoutManager().findViewByPosition(position);
                                    //①判断其他频道第一个View（移动的位置）在不在，不在的时候，直接调用onMoveToOtherChannel进行我的频道到其他频道的数据交换
                                    if (mRecyclerView.indexOfChild(moveChannelView) < 0 || moveOtherPosition == -1) {
                                        channel.setItemType(4);
                                        if (moveOtherPosition == -1) {
                                            moveOtherPosition = mData.size();
                                        }
                                        if (onChannelDragListener != null) {
                                            onChannelDragListener.onMoveToOtherChannel(position, moveOtherPosition - 1);
                                        }
                                        return;
                                    }

                                    int targetX, targetY;
                                    //②进行数据交换，并执行一个View从一个位置移动到另外一个位置的动画
                                    int spanCount = ((GridLayoutManager) (mRecyclerView.getLayoutManager())).getSpanCount();
                                    // The row slides to the top-left corner of the first other
                                    // channel's cell.
                                    targetX = moveChannelView.getLeft();
                                    targetY = moveChannelView.getTop();
                                    // Example with spanCount 4: 5 my channels leave one in the
                                    // last row, so removing one shortens my section by a row and
                                    // the target is raised by one item height.
                                    if (getMyChannelSize() % spanCount == 1) {
                                        targetY -= moveChannelView.getHeight();
                                    }


                                    channel.setItemType(4);
                                    if (onChannelDragListener != null) {
                                        onChannelDragListener.onMoveToOtherChannel(position, moveOtherPosition - 1);
                                    }
                                    startAnimation(helper, currentView, targetX, targetY);
                                }
                            }
                        }).getView(R.id.ivDelete).setTag(true);
                Glide.with(MyApplication.getContext()).load(MyApplication.appFileServerPath +  channel.getImagePath()).into((ImageView) helper.itemView.findViewById(R.id.ivChannel));
                break;
        }
    }



    /**
     * Counts type-3 items over the whole list on every call; the ivDelete handlers use it to
     * choose where the moved row lands.
     */
    public int getMyChannelSize() {
        int result = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == 3) {
                result++;
            }
        }
        return result;
    }

    /**
     * 开启一个从当前位置移动到指定位置的动画
     */
    private void startAnimation(BaseViewHolder baseViewHolder, View currentView, final int targetX, final int targetY) {
        //把当前位置的View添加到画布中
        final ViewGroup parent = (ViewGroup) mRecyclerView.getParent();
        // The copy is added to the RecyclerView's parent so it is drawn above the grid while the
        // real row is hidden.
        final ImageView mirrorView = addMirrorView(parent, currentView);

        //开启View克隆的移动动画
        TranslateAnimation translateAnimator = getTranslateAnimator(targetX - currentView.getLeft(), targetY - currentView.getTop());
        currentView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(translateAnimator);
        final BaseViewHolder holder = baseViewHolder;
        translateAnimator.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //执行完后，将克隆的View删除，将原来隐藏的View显示出来
                parent.removeView(mirrorView);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }

                // Reapplying the current edit flag ends in notifyDataSetChanged, so every row is
                // rebound once the copy is gone.
                startEditMode(holder, mIsEdit);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 把要移动的View添加到最上层
     */
    private ImageView addMirrorView(ViewGroup parent, View view) {
        //首先是将需要移动的View的drawingCache保存为bitmap
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(view.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);

        //需要在最顶层动画层进行移动，首先要做的就是，将移动的View加到动画层（parent）的上面
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parenLocations = new int[2];
        mRecyclerView.getLocationOnScreen(parenLocations);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // FrameLayout margins place the copy at the row's screen x and at its screen y measured
        // from the RecyclerView's top.
        lp.setMargins(locations[0], locations[1] - parenLocations[1], 0, 0);
        parent.addView(mirrorView, lp);
        return mirrorView;
    }

    /**
     * 返回一个位移动画
     */
    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        // Moves from the view's own position to the given absolute offsets.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetX,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        // Fill-after keeps the copy at the target until onAnimationEnd removes it.
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private int getOtherFirstPosition() {
        for (int i = 0; i < mData.size(); i++) {
            if (4 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }

    private int getMyLastPosition() {
        // Scans backward so the last type-3 item is found first; returns -1 when there is none.
        for (int i = mData.size() - 1; i > -1; i--) {
            if (3 == mData.get(i).getItemType()) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 开启编辑模式
     */
    private void startEditMode(BaseViewHolder viewHolder, boolean isEdit) {
        // The flag is set before notifyDataSetChanged, so every rebound channel row shows or hides
        // ivDelete to match it.
        mIsEdit = isEdit;
        if (viewHolder.getItemViewType() == 3 || viewHolder.getItemViewType() == 4) {
            if (mIsEdit) {
                viewHolder.setVisible(R.id.ivDelete, true);
            } else {
                viewHolder.setVisible(R.id.ivDelete, false);
            }
        }
        notifyDataSetChanged();
    }


    private void setLeftMargin(View view, int marginDp) {
        // Only the old width and height carry over; every margin except the left one becomes 0.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(view.getLayoutParams());
        param.setMargins(ScreenUtils.dip2px(MyApplication.getContext(), marginDp), 0, 0, 0);
        view.setLayoutParams(param);
    }

}
