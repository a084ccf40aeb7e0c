/*
 * Shows one same-city post: a banner or an autoplaying video, its counts and labels, and a paged
 * list of comments and replies. The post bean comes in through the fragment arguments. init fills
 * the header from that bean, and every onResume fetches fresh detail and the first comment page
 * through the ViewModel. Detail responses land in mDetialData, which the like, collect, share and
 * comment handlers act on. After a like or a new comment, the detail is reloaded, and each detail
 * load posts the updated item on the event bus so the list screen can refresh its row.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import com.base.core.common.EventBusUtil
import com.base.core.tools.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.SameCityServiceItemChangeEvent
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.databinding.FragmentDetialSimpleBinding
import com.caldalio.countrymeet.extension.setBannerSetting
import com.caldalio.countrymeet.extension.setRectIndicator
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.square.dialog.InputCommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.ui.video.adapter.FirstCommentAdapter
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.ui.widget.OnCommentItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constant
import com.dralenix.township.utils.GsonUtil
import com.dralenix.township.utils.ToastUtil
import java.math.BigDecimal

class DetialSimpleFragment : BaseVmDbRepoFragment<DetialSameCityViewModel, FragmentDetialSimpleBinding>(),
    View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnCommentItemClickListener {

    /**
     * Set in init from the "same_city_server" argument, so the fragment must be built with
     * newInstans before init runs.
     */
    lateinit var mSameCityDetial:SameCityDetialBean
    /**
     * Null until the first detail response arrives, and the click handlers do nothing while it is
     * null.
     */
    var mDetialData:RecommendVideoBean.Data? = null
    /**
     * Next comment page to request; it is reset to 1 on resume, on pull-to-refresh and after any
     * posted comment or reply.
     */
    var mPage = 1
    var mIsFirst = true
    var mTalkDataList: ArrayList<CommentAndReplyBean.Data> = arrayListOf()
    var mFirstCommentAdapter: FirstCommentAdapter? = null
    companion object{

        /**
         * Puts the bean under the same key that init reads back.
         */
        fun newInstans(data:SameCityDetialBean):DetialSimpleFragment {
            var simpleFragment= DetialSimpleFragment()
            var bundle=Bundle()
            bundle.putSerializable("same_city_server",data)
            simpleFragment.arguments=bundle
            return simpleFragment

        }

    }

    /**
     * Fills the header from the argument bean straight away, so the screen has content before the
     * detail request returns.
     */
    override fun init(savedInstanceState: Bundle?) {

        arguments?.apply {
            mSameCityDetial=this.getSerializable("same_city_server") as SameCityDetialBean

        }
        mDataBinding.apply {
            this.dataBean=mSameCityDetial
            // Type "0" shows the image banner and "1" shows the video player; any other type shows
            // neither.
            when(mSameCityDetial!!.type){
                "0"->{
                    bannerDetial.visibility= View.VISIBLE
                    bannerDetial.setBannerSetting(mSameCityDetial.url)
                    bannerDetial.setRectIndicator()
                }
                "1"->{

                    // Loads the video URL with a suffix appended as a bitmap, and the player is
                    // shown and sized only once that image arrives.
                    Glide.with(mActivity!!)
                        .asBitmap()
                        .load(mSameCityDetial!!.url+com.cyrotor.kdd.utils.Utils.VIDEO_PIC)
                        .into(object : SimpleTarget<Bitmap>(){
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                videoplayer.visibility= View.VISIBLE
                                var layoutParams=videoplayer.layoutParams

                                // Landscape frames get a height that keeps their aspect ratio at
                                // full screen width. For a 1920x1080 frame on a 1080 px wide
                                // screen, the ratio rounds to 1.778, and 1080 / 1.778 gives 607
                                // px, since the result keeps the dividend's scale of 0. Portrait
                                // or square frames get a fixed 400dp instead.
                                if (resource.width>resource.height){
                                    layoutParams.height = BigDecimal(DisplayUtils.getScreenWidth(mActivity)).divide(
                                        BigDecimal(resource.width).divide(
                                            BigDecimal(
                                                resource.height
                                            ), 3, BigDecimal.ROUND_HALF_UP), BigDecimal.ROUND_HALF_UP
                                    ).toInt()

                                }else{
                                    layoutParams.height=
                                        DisplayUtils.dip2px(mActivity,400f)
                                }

                                videoplayer.layoutParams=layoutParams
                                videoplayer.setUp(mSameCityDetial!!.url,"")
                                videoplayer.setType()
                                videoplayer.fullscreenButton.setOnClickListener(object :View.OnClickListener{
                                    override fun onClick(v: View?) {
                                        val list = arrayListOf(mSameCityDetial)
                                        val bundle = Bundle()
                                        // The full-screen player is opened with only the item id.
                                        bundle.putInt("id",mSameCityDetial.itemId() )
                                        startActivity(
                                            Intent(mActivity, SingleVideoActivity::class.java).putExtras(
                                                bundle
                                            )
                                        )
                                    }

                                })
                                videoplayer.thumbImageView.setImageBitmap(resource)
                                videoplayer.startVideo()


                            }

                        })



                }
            }
            txtLikeAndTalk.text=mSameCityDetial.getCommentNumAndLikeNum()
            txtCommentTotal.text="评论"+mSameCityDetial.commentNum
            txtCreateTime.text=TimeUtils.getTimeAgo(mSameCityDetial.createAt)
            // Only the first comma-separated part of the label is shown, and the view is hidden
            // when the label is empty.
            txtFrom.visibility=if (TextUtils.isEmpty(mSameCityDetial.label)) View.GONE else{
                mSameCityDetial.label.split(",").run {
                    txtFrom.text=this[0]
                }
                View.VISIBLE

            }
            //评论
            mFirstCommentAdapter=FirstCommentAdapter(mTalkDataList,mActivity!!)
            rlvDetialTalk.adapter=mFirstCommentAdapter

            // Wires paging and item clicks back to this fragment, and these handlers rely on
            // mSameCityDetial already being set.
            mFirstCommentAdapter?.setOnLoadMoreListener(this@DetialSimpleFragment,rlvDetialTalk)
            mFirstCommentAdapter?.setOnCommentItemClickListener(this@DetialSimpleFragment)
        }
        setClickEvent()

    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so counts and comments stay current after visiting
        // other screens.
        loadDetialData()
        mPage=1
        loadTalkData()
    }
    private fun setClickEvent() {
        mDataBinding.apply {
            sflDetialTalk.setOnRefreshListener(this@DetialSimpleFragment)
            share.setOnClickListener(this@DetialSimpleFragment)
            liked.setOnClickListener(this@DetialSimpleFragment)
            llSendComment.setOnClickListener(this@DetialSimpleFragment)
            ivCollect.setOnClickListener(this@DetialSimpleFragment)


        }

    }

    /**
     * A deleted comment changes the comment count, so only the detail is reloaded.
     */
    override fun delCommentSuccess() {
    loadDetialData()
    }

    /**
     * A tap on a top-level comment opens the input dialog in mode 1 with its commentId. A tap on a
     * reply opens mode 2 with its commentReplyId. The tapped object is also kept in the lateinit
     * fields below.
     */
    override fun onItemClick(view: View?, any: Any?) {
        when (any) {
            //评论一级回复
            is CommentAndReplyBean.Data -> {
                commentreplydata = any
                sendTalk("回复：" + commentreplydata.nickname, 1,commentreplydata.commentId)
            }
            //二级回复
            is CommentAndReplyBean.Data.CommentReply -> {
                replydata = any
                sendTalk("回复：" + replydata.nickname, 2,replydata.commentReplyId)
            }


        }
    }
    override fun like(commentAndReplyBean: CommentAndReplyBean.Data?) {

    }

    override fun unlike(commentAndReplyBean: CommentAndReplyBean.Data?) {

    }

    override fun onLoadMoreRequested() {
        loadTalkData()
    }

    /**
     * Pull-to-refresh restarts from page 1, and loadTalkData replaces the list and stops the
     * refresh spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage=1
        loadTalkData()
    }

    override fun createViewModel(): DetialSameCityViewModel =DetialSameCityViewModel()

    /**
     * Each call observes a new LiveData from the ViewModel, tied to this fragment's lifecycle.
     */
    private fun loadDetialData() {
      mViewModel.getSameCityAdvertisingInfo(mSameCityDetial!!.sameCityAdvertisingId).observe(this,
          Observer { data->
              mDetialData=data as RecommendVideoBean.Data
              mDataBinding.apply {
                  txtLikeAndTalk.text=mDetialData?.getCommentNumAndLikeNum()
                  txtCommentTotal.text="评论"+mDetialData?.commentNum
                  // A flag of 0 shows the button as selected, and onClick treats 0 as the liked or
                  // collected state.
                  liked.isSelected=data.likeFlag == 0
                  ivCollect.isSelected=data.collectionFlag == 0

                  var textPaint =  txtTitle.paint //获取textview的画笔对象
                  // Module 13 gets a bold title and a visible body text; every other module shows
                  // the title only.
                  textPaint?.isFakeBoldText=data.sameCityModuleId==13 // 设置true为粗体，false为非粗体
                  txtTitle.text=mDetialData?.title
                  txtContent.visibility=if (data.sameCityModuleId == 13) View.VISIBLE else View.GONE
                  txtContent.text=mDetialData?.content

                  //通知列表更新该条目状态
                  var data=GsonUtil.toClass(GsonUtil.toJson(mDetialData),SameCityDetialBean::class.java) as SameCityDetialBean
                  EventBusUtil.sendEvent(SameCityServiceItemChangeEvent(data))
              }
          }
          )
    }

    lateinit var commentreplydata: CommentAndReplyBean.Data
    lateinit var replydata: CommentAndReplyBean.Data.CommentReply
    /**
     * On page 1 the data replaces the list and the empty view is attached once; later pages are
     * appended. A page with fewer than RetrofitService.PAGE_SIZE items ends load-more, passing
     * true when it is the first page. mIsFirst and mPage++ sit outside the if/else, so they run
     * after every response.
     */
    fun loadTalkData() {
        mViewModel.getCommentAndReply(mSameCityDetial!!.sameCityAdvertisingId,0,mPage)
            .observe(this, Observer { it->
            if (mPage==1) {
                if (mFirstCommentAdapter?.emptyView == null)
                    mFirstCommentAdapter?.setEmptyView(
                        getEmptyView(
                            "暂无评论",
                            R.mipmap.ic_page_empty_data, R.layout.view_list_empty_top
                        )

                    )
                mFirstCommentAdapter?.setNewData(it)
                mDataBinding.sflDetialTalk.finishRefresh()
            }else
                mFirstCommentAdapter?.addData(it)
                if (it.size<RetrofitService.PAGE_SIZE){
                    mFirstCommentAdapter?.loadMoreEnd(mPage==1)
                }else
                    mFirstCommentAdapter?.loadMoreComplete()
                    mIsFirst=false
                    mPage++
        })
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int =R.layout.fragment_detial_simple

    /**
     * Every action here needs mDetialData, so taps before the first detail response are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.liked -> {
                mDetialData?.run {
                   when(likeFlag){
                       // The request sends 1 when likeFlag is 0 and 0 when it is 1. The shown
                       // state is not changed locally; likeOrUnLikeRequest reloads the detail to
                       // pick up the new flag.
                       0->likeOrUnLikeRequest(LikeOrUnLikeRequestBean(1,sameCityAdvertisingId,3))
                       1->likeOrUnLikeRequest(LikeOrUnLikeRequestBean(0,sameCityAdvertisingId,3))
                   }
                }
            }
            R.id.ll_send_comment -> {
                mDetialData?.let  {
                    // Mode 0 is a new top-level comment on the post itself, keyed by
                    // sameCityAdvertisingId.
                    sendTalk("随便说些啥...", 0,it.sameCityAdvertisingId)
                }

            }
            R.id.share->{
                mDetialData?.let  {data->
                    var dialog=ShareDialogFragment()
                    dialog.setContext(mActivity!!)
                    dialog.setResponse(data)
                    dialog.setThemeType(0)
                    dialog.show(childFragmentManager, "dialog")
                    dialog.setShareResutListener(object : ShareDialogFragment.ShareResutListener {
                        override fun onResult(isSuccess: Boolean) {

                        }

                    })
                }

            }
            R.id.ivCollect -> {
                mDetialData?.let {
                // The current flag goes to the server, and the local flag and icon are flipped
                // when the call emits. For example, flag 0 becomes 1 with the icon deselected and
                // a "removed" toast.
                mViewModel.collect(mDetialData!!.sameCityAdvertisingId, mDetialData!!.collectionFlag).observe(this, Observer {
                    if (mDetialData!!.collectionFlag == 0) {
                        mDetialData!!.collectionFlag = 1
                        mDataBinding.ivCollect.isSelected = false
                        ToastUtil.showToastShort("取消收藏成功")
                    } else {
                        mDetialData!!.collectionFlag = 0
                        mDataBinding.ivCollect.isSelected = true
                        ToastUtil.showToastShort("添加收藏成功")
                    }
                })
                }
            }

        }

    }

    override fun onPause() {
        super.onPause()
        // Stops all Jzvd players when the fragment leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Sets a global Jzvd display type, which affects every player created afterward.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)

    }
    private fun likeOrUnLikeRequest(bean: LikeOrUnLikeRequestBean) {
       mViewModel.likeOrUnlike(bean).observe(this, Observer {
           loadDetialData()
       })
    }
    /**
     * type picks the mode (0 comment, 1 reply to a comment, 2 reply to a reply), and commentId is
     * the post, comment or reply it targets.
     */
    fun sendTalk(hintText: String, type: Int,commentId:Int) {
        var dialog=InputCommentDialog(
            mActivity!!,
            hintText,
            commentId,
            type
        )
        dialog.setListener(object :InputCommentDialog.ReplySuccessListener{
            override fun commentContentSuccess(content: String?, replencendid:Int, type: Int) {
                // Every successful send reloads page 1 of comments. Only a mode 0 comment also
                // reloads the detail, which refreshes the counts and posts the list update.
                if (type==0) {
                    mPage=1
                    loadTalkData()
                    loadDetialData()
                }
                if (type==1){

                    mPage=1
                    loadTalkData()
                }
                if (type==2){
                    mPage=1
                    loadTalkData()
                }
            }

        })
        dialog!!.show()
    }

}
