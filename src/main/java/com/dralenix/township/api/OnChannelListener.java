package com.dralenix.township.api;

public interface OnChannelListener {


    /**
     * Reorder within the same group, from starPos to endPos.
     */
    void onItemMove(int starPos, int endPos);

    /**
     * 移动到顶部频道
     * @param starPos 初始位置
     * @param endPos  移动到的位置
     */
    void onMoveToMyChannel(int starPos ,int endPos);

    /**
     * 移动到更多频道
     * @param starPos 初始位置
     * @param endPos  移动到的位置
     */
    void onMoveToOtherChannel(int starPos ,int endPos);

    /**
     * 取消弹窗
     */
    void onDismiss();
}
