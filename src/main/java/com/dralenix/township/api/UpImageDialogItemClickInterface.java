package com.dralenix.township.api;

public interface UpImageDialogItemClickInterface {

    /**
     * 得到图片的本地路径
     *
     * @param imgPath 图片的本地路径
     */
    public void getImgPathFromDialog(String imgPath);
}
