/*
 * Fills each row of a music list from a MusicListBean.Data item using the item_mycollector layout.
 * For each row it sets the title, picks the collect button's background from the collection flag,
 * loads a cover image, and shows the playing state. Clicks on three child views are routed to the
 * adapter's child-click listener.
 */
package com.caldalio.countrymeet.ui.release.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.widget.CustomRoundAngleImageView;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<MusicListBean.Data, BaseViewHolder> {

    public MusicAdapter(List<MusicListBean.Data> data) {
        super(R.layout.item_mycollector, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicListBean.Data item) {
        // The cover URL is the item's URL followed by the Utils.VIDEO_PIC suffix.
        String url = item.getUrl() + Utils.VIDEO_PIC;
        helper.setText(R.id.video_Author, item.getTitle());
        // Flag 0 gets the pressed background and flag 1 gets the normal one. Any other value sets
        // no background here.
        if (item.getCollctionFlag() == 0) {
            helper.setBackgroundRes(R.id.collect_btn, R.mipmap.collector_btn_press);
        } else if (item.getCollctionFlag() == 1) {
            helper.setBackgroundRes(R.id.collect_btn, R.mipmap.collector_btn_normal);
        }
        CustomRoundAngleImageView image = helper.getView(R.id.video_img);

        // The bitmap is decoded at 100 by 100 pixels and center-cropped into the rounded image
        // view.
        GlideApp.with(mContext)
                .asBitmap()
                .load(url)
                .override(100, 100)
                .centerCrop()
                .into(image);
        // These ids are registered so that taps on them reach BaseQuickAdapter's item-child click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.touch_area);
        helper.addOnClickListener(R.id.music_use);
        helper.addOnClickListener(R.id.collect_btn);

        RadioButton btn = helper.getView(R.id.player);

        // Both branches set the state explicitly, so a recycled row never keeps the music_use
        // visibility or the player selection left over from an earlier item.
        if (item.isPlaying()) {
            helper.setGone(R.id.music_use, true);
            btn.setSelected(true);
        } else {
            helper.setGone(R.id.music_use, false);
            btn.setSelected(false);
        }

    }
}
