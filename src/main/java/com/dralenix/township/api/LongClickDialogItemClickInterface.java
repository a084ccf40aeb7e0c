/*
 * Receives the id of the item tapped in a long-press dialog.
 */
package com.dralenix.township.api;

/**
 * Class description:长按dialog中的点击接口
 */
public interface LongClickDialogItemClickInterface {
    void clickItemId(int id);

}
