/*
 * Binds a two-type list: view type 0 shows an image card that opens an in-app details screen or a
 * web page, and view type 1 hosts an express native ad with an optional dislike dialog. A dislike
 * choice does not remove the row here. Instead, the row's position goes to the callback set
 * through setDeleteListener, and that callback must be set before any dislike reason can be
 * picked.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.square.DislikeDialog
import com.caldalio.countrymeet.web.WebActivity
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.dralenix.township.utils.Constans

class AdRecomendAdapter(data: MutableList<AdversitingBySpaceBean.Data>) : BaseMultiItemQuickAdapter<AdversitingBySpaceBean.Data, BaseViewHolder>(data) {



    /**
     * Receives the layout position of an ad row whose dislike reason was picked; being lateinit,
     * it throws if invoked before setDeleteListener has assigned it.
     */
    private lateinit var mListener: (Int) -> Unit

    /**
     * Maps view type 0 to the channel card layout and 1 to the ad container layout, so every item
     * must report one of these two types.
     */
    init {
        addItemType(0, R.layout.item_main_home_channel)
        addItemType(1, R.layout.item_square_recomend)
    }

     fun setDeleteListener(listener: (pos: Int) -> Unit) {
        mListener = listener
    }


    override fun convert(helper: BaseViewHolder, item: AdversitingBySpaceBean.Data) {
        if(helper.itemViewType==1){
            val  container =  helper.getView<FrameLayout>(R.id.item_root)
            item?.let {
                // Only the first entry of adList is used, and it is cast to an express ad.
                val ad=it.adList[0] as TTNativeExpressAd?
                if (ad!!.expressAdView != null) {
                    // A View can have only one parent, so the ad view is attached only while it
                    // sits in no container; clearing first drops any ad view left by a recycled
                    // holder.
                    if (ad.expressAdView.parent == null) {
                        container.removeAllViews()
                        container.addView(ad.expressAdView)
                    }
                }
                val filterWords = ad!!.filterWords
                // Without filter words no dislike dialog is attached, and this return ends convert
                // for the row.
                if (filterWords == null || filterWords.isEmpty()) {
                    return
                }
                val dislikeDialog = DislikeDialog(mContext, filterWords)
                dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                    override fun onItemClick(filterWord: FilterWord) {
                        // Hands the row's current layout position to the caller, which decides how
                        // to remove it.
                        mListener.invoke(helper.layoutPosition)
                    }
                })
                ad.setDislikeDialog(dislikeDialog) //设置不喜欢原因列表
            }

        }


        if(helper.itemViewType==0){
            GlideImageLoader.displayImage(item.coverUrl,helper.getView(R.id.iv_ad_cover))
            helper.getView<View>(R.id.root_card_view).setOnClickListener {
                // An item of type 0 opens the details screen with its advertising id, type 6 and
                // default flag; type 1 opens contentUrl in a web page; any other type leaves the
                // click doing nothing.
                if (item.type == 0) {
                    val bundle = Bundle()

                    bundle.putInt("dynamicobject", item.advertisingId!!)
                    bundle.putInt("type", 6)
                    bundle.putInt("isdefault", item.defaultFlag!!)
                    bundle.putBoolean("ISCOMMENT",false)
                    mContext.startActivity(Intent(mContext, InfomationDetailsActivity::class.java).putExtras(bundle))
                } else if (item.type == 1) {
                    val bundle = Bundle()
                    bundle.putString(Constans.KEY_DATA,  item.contentUrl)
                    mContext.startActivity(Intent(mContext, WebActivity::class.java).putExtras(bundle))


                }


            }


        }

    }


}
