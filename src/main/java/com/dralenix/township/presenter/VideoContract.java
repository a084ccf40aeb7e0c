/*
 * Pairs a view and presenter for merging several recorded video clips into one file, with the view
 * told the merged file's path.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;

import java.util.List;

public interface VideoContract {

    interface View extends BaseView<Presenter>{

        void mergeRecordVideoCallback(String path);
    }

    interface Presenter extends BasePresenter{

        void mergeRecordVideo(List<String> paths,String targetPath);
    }
}
