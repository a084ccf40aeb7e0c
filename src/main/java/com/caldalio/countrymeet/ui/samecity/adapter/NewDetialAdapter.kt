/*
 * Renders the detail of a same-city post as a list of NewDetialBean parts, each drawn by one of
 * three layouts chosen by its item type. Type 0 loads cont as an image, and type 2 shows cont as
 * text. Type 1 has Glide decode cont to a bitmap, which becomes the player thumbnail and sets the
 * player container's aspect ratio.
 */
package com.caldalio.countrymeet.ui.samecity.adapter

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import xyz.doikki.videocontroller.component.PrepareView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.NewDetialBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader

/**
 * 同城动态的详情
 */
class NewDetialAdapter (data: MutableList<NewDetialBean>) : BaseMultiItemQuickAdapter<NewDetialBean, BaseViewHolder>(data){

    /**
     * These keys must match the item types the beans report, because convert branches on the same
     * numbers through getItemViewType.
     */
    init {
        addItemType(0,R.layout.item_new_detial_pic)
        addItemType(1,R.layout.item_new_detial_video)
        addItemType(2,R.layout.item_new_detial_text)
    }


    override fun convert(helper: BaseViewHolder, item: NewDetialBean) {
        when(helper.getItemViewType()){
            0->{
                GlideImageLoader.displayImage(item.cont, helper.getView(R.id.iv_image))
            }
            1->{
                val player_container = helper.getView<FrameLayout>(R.id.player_container)
                val prepareView = helper.getView<PrepareView>(R.id.prepare_view)
                val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
                thumb.scaleType =ImageView.ScaleType.FIT_CENTER
                // The container is resized only after the bitmap arrives, so the ratio follows the
                // real image size rather than a fixed guess.
                Glide.with(mContext).asBitmap().load(item.cont).into(object :SimpleTarget<Bitmap>(){
                    override fun onResourceReady(res: Bitmap, transition: Transition<in Bitmap>?) {
                        // Landscape frames get 16:9, others 16:13
                        val params = player_container.layoutParams as ConstraintLayout.LayoutParams
                        // A 1920×1080 frame is wider than tall and gets 16:9, while a 1080×1920 or
                        // square frame gets 16:13.
                        if (res.width>res.height){
                            params.dimensionRatio="16:9"
                        }else{
                            params.dimensionRatio="16:13"
                        }
                        player_container.layoutParams = params
                        prepareView.findViewById<ImageView>(R.id.thumb).setImageBitmap(res)
                    }
                })

            }
            2->{
                helper.setText(R.id.txt_content,item.cont)
            }
        }
    }
}
