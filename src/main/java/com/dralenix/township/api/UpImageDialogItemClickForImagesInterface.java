package com.dralenix.township.api;

import java.util.List;

public interface UpImageDialogItemClickForImagesInterface {
    /**
     * Desc 得到路径集合
     * Param [imgPaths]
     */
    void getImgPathFromDialog(List<String> imgPaths);

    /**
     * Desc 获取最大上传图片的数量
     * Param []
     */
    int getImgMax();

}
