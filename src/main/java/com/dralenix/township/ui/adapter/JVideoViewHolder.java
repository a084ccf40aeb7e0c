/*
 * Holds direct references to the views of one video feed row, looked up once by id in the
 * constructor so binding code can reach them without searching the tree again. Every field is
 * public and assigned only here; an id the inflated layout lacks leaves its field null, because
 * findViewById returns null rather than failing. Most ids come from the app's R class, but
 * container uses com.base.core.R, so the row layout has to include a view carrying that library
 * id.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.CircleImageView;

public class JVideoViewHolder extends BaseRecViewHolder {
    public TextView comment, praise, share, name, describe, advertView, hometown;
    public CircleImageView icon, music;
    public ImageView attention, play, moreMenu, pause, preload, location, downOverLay;
    public RelativeLayout headIcon, videoWindow, container, layout_video;
    public FrameLayout fl_headIcon;
    public TextView addressText;
    public ViewGroup previewLayout;

    public View rootView;

    public JVideoViewHolder(View itemview) {
        super(itemview);
        // rootView refers to the same view the superclass keeps as itemView.
        rootView = itemview;
        comment = (TextView) itemView.findViewById(R.id.home_item_comment_comment);
        praise = (TextView) itemView.findViewById(R.id.home_item_recommend_praise);
        share = (TextView) itemView.findViewById(R.id.home_item_comment_shaer);
        name = (TextView) itemView.findViewById(R.id.home_item_comment_name);
        describe = (TextView) itemView.findViewById(R.id.home_item_comment_describe);
        icon = (CircleImageView) itemView.findViewById(R.id.home_item_comment_comment_health);
        music = (CircleImageView) itemView.findViewById(R.id.home_item_comment_comment_music);
        attention = (ImageView) itemView.findViewById(R.id.home_item_comment_attention);
        play = (ImageView) itemView.findViewById(R.id.image_play);
        moreMenu = (ImageView) itemView.findViewById(R.id.home_item_more_menu);
        headIcon = (RelativeLayout) itemView.findViewById(R.id.headIcon);
        // videoWindow and layout_video both look up R.id.layout_video, so they name the same
        // RelativeLayout, and a change made through one is seen through the other.
        videoWindow = (RelativeLayout) itemView.findViewById(R.id.layout_video);
        addressText = (TextView) itemView.findViewById(R.id.address);
        layout_video = (RelativeLayout) itemView.findViewById(R.id.layout_video);
        container = (RelativeLayout) itemView.findViewById(com.base.core.R.id.container);
        pause = (ImageView) itemView.findViewById(R.id.pause);
        preload = (ImageView) itemView.findViewById(R.id.preload);
        location = (ImageView) itemView.findViewById(R.id.index_home_location);
        // Typed as a plain ViewGroup, so any layout class used for the preview can be assigned
        // here.
        previewLayout = (ViewGroup) itemView.findViewById(R.id.layout_preview);
        downOverLay = (ImageView) itemView.findViewById(R.id.down_overlay);
        advertView = (TextView) itemView.findViewById(R.id.advert);
        hometown = (TextView) itemView.findViewById(R.id.user_loc);
        fl_headIcon = (FrameLayout) itemView.findViewById(R.id.fl_headIcon);
    }
}
