/*
 * Shows one tab of a label's details as a paged vertical list of information items, loaded through
 * InfomationPresenter and drawn by one of two adapters. The "type" argument picks the tag list (0)
 * or the hot list (1), and each list has its own response callback, adapter builder and click
 * listener. The page and RefreshMODE fields are shared by both lists: onRefresh resets to page 1
 * so the next response rebuilds the adapter, while onLoadMore advances the page so the next
 * response is appended. Opening the "more" dialog records which list and row was used, and collect
 * and delCollection read that record to update the right row. When the tab becomes visible while
 * resumed, it broadcasts the height of its root layout.
 */
package com.cyrotor.kdd.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.ChoicenessInfomationsBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.InfomationContract
import com.cyrotor.kdd.presenter.InfomationPresenter
import com.cyrotor.kdd.ui.adapter.CustomizedInfomationAdapter
import com.cyrotor.kdd.ui.adapter.CustomizedInfomationNewAdapter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.ui.widget.CustomViewPager
import com.cyrotor.kdd.ui.widget.DynamicLabelMoreDialog
import com.cyrotor.kdd.utils.ViewUtil
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil
import java.util.ArrayList

/**
 * Acts as the view side of InfomationContract; the presenter it calls is created in
 * onMyCreateView, and the presenter's results come back through the overridden callbacks below.
 */
class LabelDetailsChildFragment : BaseFragmentNew(), View.OnClickListener, InfomationContract.View {
    /**
     * The presenter passed in here is ignored; infomationPresenter is built in onMyCreateView
     * instead.
     */
    override fun setmPresenter(mPresenter: InfomationContract.Presenter?) {
    }

    /**
     * Reports the view as active unconditionally, whatever the fragment's lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_label_detail_child
    }

    override fun initView() {
    }

    companion object {

        /**
         * Tag for the class name.
         */
        private val TAG = LabelDetailsChildFragment::class.java!!.getSimpleName()
    }

    /**
     * RefreshMODE only switches on MOD_LOADING; any other value, including the initial 0 and
     * MOD_REFRESH, makes the next response rebuild the adapter.
     */
    private val MOD_REFRESH = 1

    private val MOD_LOADING = 2

    /**
     * Starts at 0, so the first load issued from onMyCreateView takes the rebuild path rather than
     * the append path.
     */
    private var RefreshMODE: Int = 0     //刷新模式

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipe_refresh_layout: LinearLayout

    @BindView(R.id.loading_view)
    lateinit var loading_view: LinearLayout

    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView

    /**
     * Stays null until the first successful tag response; the click handlers and the collect
     * callbacks dereference it with !!.
     */
    var adapterTag: CustomizedInfomationAdapter? = null

    /**
     * The hot-list counterpart of adapterTag, created by setData on the first successful hot
     * response.
     */
    var adapterHot: CustomizedInfomationNewAdapter? = null

    lateinit var infomationPresenter: InfomationPresenter

    /**
     * One-based page number sent with every request; both lists share this counter.
     */
    public var page = 1

    var fragmentID: Int = 0

    var vp: CustomViewPager? = null

    /**
     * Read from the "type" argument: 0 requests the tag list, 1 the hot list, and any other value
     * issues no initial request.
     */
    var type: Int = 0

    /**
     * Read from the "moudle_id" argument and sent unchanged with every request.
     */
    var tagid: Int = 0

    /**
     * Requires arguments to be set, or the !! reads throw; a key missing from the bundle reads as
     * 0, so type falls back to the tag list.
     */
    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout)

        loading_view = view.findViewById(R.id.loading_view)

        dynamic_recyclerview = view.findViewById(R.id.dynamic_recyclerview)

        infomationPresenter = InfomationPresenter(this)
        dynamic_recyclerview.setNestedScrollingEnabled(false)
        type = arguments!!.getInt("type")
        tagid = arguments!!.getInt("moudle_id")

        // Initial load always uses page 1, because page has not been changed yet at this point.
        if (type == 0) {
            infomationPresenter.getInformationsOfTag(page, tagid)
        } else if (type == 1) {
            infomationPresenter.getHotInformationsOfTag(page, tagid)
        }
    }

    @OnClick
    override fun onClick(view: View) {
        val action = {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The caller passes the list in position, which is not checked against type. Example: after
     * three pages, onRefresh(1) sets page to 1 and MOD_REFRESH, and the hot response then replaces
     * adapterHot.
     */
    public fun onRefresh(position: Int) {
        page = 1
        RefreshMODE = MOD_REFRESH
        if (position == 0) {
            infomationPresenter.getInformationsOfTag(page, tagid)
        } else if (position == 1) {
            infomationPresenter.getHotInformationsOfTag(page, tagid)
        }
    }

    /**
     * The page counter advances before the request whatever position is, so page 1 becomes 2 and
     * the response is appended to the current adapter.
     */
    public fun onLoadMore(position: Int) {
        page++
        RefreshMODE = MOD_LOADING
        if (position == 0) {
            infomationPresenter.getInformationsOfTag(page, tagid)
        } else if (position == 1) {
            infomationPresenter.getHotInformationsOfTag(page, tagid)
        }
    }

    override fun addInformationOfUser(responseBean: ResponseBean?) {
    }

    /**
     * Runs after the "more" dialog's collect request. On code 0 it sets collectionFlag to 0 on the
     * row at collectPos in the list chosen by collectTYpe, then redraws that row; a non-zero code
     * changes nothing.
     */
    override fun collect(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("收藏成功")
            if (collectTYpe == 0) {
                (adapterTag!!.mList[collectPos] as ChoicenessInfomationsBean.Data).collectionFlag = 0
                adapterTag!!.updateItem(collectPos)
            } else {
                (adapterHot!!.mList[collectPos] as ChoicenessInfomationsBean.Data).collectionFlag = 0
                adapterHot!!.updateItem(collectPos)
            }
        }

    }

    /**
     * Mirror of collect: on code 0 the same row gets collectionFlag 1 and is redrawn.
     */
    override fun delCollection(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            ToastUtil.showToastShort("取消收藏成功")
            if (collectTYpe == 0){
                (adapterTag!!.mList[collectPos] as ChoicenessInfomationsBean.Data).collectionFlag = 1
                adapterTag!!.updateItem(collectPos)
            }else{
                (adapterHot!!.mList[collectPos] as ChoicenessInfomationsBean.Data).collectionFlag = 1
                adapterHot!!.updateItem(collectPos)
            }
        }
    }

    /**
     * 0 points the collect callbacks at adapterTag and 1 at adapterHot; it is set in the R.id.more
     * branch of each list's listener.
     */
    var collectTYpe = 0 //标记是tag或hot
    /**
     * Adapter position of the row whose "more" dialog was opened last; it is used as an index into
     * mList.
     */
    var collectPos = 0

    /**
     * The contract callbacks from here down to get24HotDynamicesOfSameArea have empty bodies in
     * this screen.
     */
    override fun getChoicenessInformations(choicenessInfomationsBean: ChoicenessInfomationsBean?) {
    }

    override fun getDynamicesOfSameArea(bean: RecommendVideoBean?) {
    }

    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun getInformationsOfGovernment(infomationsOfTagBean: ChoicenessInfomationsBean?) {
    }

    override fun getInformationsByUserId(infomationInfoBean: InfomationInfoBean?) {
    }

    override fun get24HotDynamicesOfSameArea(bean: RecommendVideoBean?) {
    }

    /**
     * A null response throws at the !!; a non-zero code is ignored. Otherwise the rows are
     * appended or rebuilt, and an empty adapter shows loading_view in place of the list.
     */
    override fun getInformationsOfTag(choicenessInfomationsBean: ChoicenessInfomationsBean?) {
        if (choicenessInfomationsBean!!.code == 0) {
            if (choicenessInfomationsBean.data.size >= 0) {
                Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
                // Only a load-more response appends; an initial or refresh response replaces the
                // whole adapter.
                if (RefreshMODE == MOD_LOADING) {
                    updateTagData(choicenessInfomationsBean)
                } else {
                    setTagData(choicenessInfomationsBean)
                }

                // Example: a refresh that returns zero rows builds an empty adapter, so
                // loading_view is shown and the RecyclerView is hidden.
                if (adapterTag != null && adapterTag!!.mList.size > 0) {
                    loading_view.setVisibility(View.GONE)
                    dynamic_recyclerview.setVisibility(View.VISIBLE)
                } else {
                    loading_view.setVisibility(View.VISIBLE)
                    dynamic_recyclerview.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Has no effect if no adapter exists yet, for example when a load-more response arrives before
     * any first page.
     */
    fun updateTagData(data: ChoicenessInfomationsBean) {
        if (adapterTag != null) {
            adapterTag!!.addData(data)
        }
    }

    override fun transpond(bean: ResponseBean?) {
    }

    /**
     * The cast requires the response list to be an ArrayList, or it throws ClassCastException. A
     * new adapter, layout manager and listener are created on each call, so the earlier rows are
     * dropped.
     */
    private fun setTagData(data: ChoicenessInfomationsBean) {
        val list = data.data as ArrayList<ChoicenessInfomationsBean.Data>
        adapterTag = CustomizedInfomationAdapter(list, activity!!)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        dynamic_recyclerview.setLayoutManager(linearLayoutManager)
        dynamic_recyclerview.setAdapter(adapterTag)

        // One listener handles every clickable part of a row and dispatches on the clicked view's
        // id.
        adapterTag!!.setOnItemListener(object : CustomizedInfomationAdapter.OnItemListener {
            override fun onItemClick(view: View, feed: ChoicenessInfomationsBean.Data, position: Int) {
                when (view.id) {
                    //跳转用户主页
                    R.id.user_pic,
                    R.id.user_name -> if (feed.fromType == 0) adapterTag!!.jumpToUserHomePage(position)


                    //播放视频或点击大图跳转到详情界面
                    R.id.play_button,
                    R.id.ijkVideoView_ll,
                    com.base.core.R.id.container -> {
                        // Items whose hometown equals the marker string open details with type 3
                        // and likeFlag as "isdefault" when their type is 0, or open htmlUrl in
                        // WebActivity when their type is 1; other types open nothing. All
                        // remaining items open details with type 1.
                        if (feed.hometown.equals("广告")) {
                            if (feed.type === 0) {
                                val bundle = Bundle()
                                bundle.putInt("dynamicobject", feed.informationId)
                                bundle.putInt("type", 3)
                                bundle.putInt("isdefault", feed.likeFlag)
                                bundle.putBoolean("ISCOMMENT", false)//不展开评论
                                activity!!.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                            } else if (feed.type === 1) {
                                val bundle = Bundle()
                                bundle.putString(Constans.KEY_DATA, feed.htmlUrl)
                                context!!.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("dynamicobject", feed.informationId)
                            bundle.putInt("type", 1)
                            bundle.putBoolean("ISCOMMENT", false)
                            context!!.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                        }
                    }

                    //评论
                    R.id.comment -> {
                        val bundle = Bundle()
                        bundle.putInt("dynamicobject", feed.informationId)
                        bundle.putInt("type", 1)
                        bundle.putBoolean("ISCOMMENT", true)
                        context!!.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                    }
                    //更多
                    R.id.more -> {
                        // The row is recorded before the dialog is shown, so that collect and
                        // delCollection later update this row in the tag list.
                        collectTYpe = 0
                        collectPos = position
                        val dialog = DynamicLabelMoreDialog(infomationPresenter, feed)
                        dialog.show(activity!!.supportFragmentManager, "dialog")
                    }
                    //关注
                    R.id.dynamic_focus -> adapterTag!!.attentionuser(feed.userId, 1)
                    //点赞
                    R.id.liked -> {
                        Log.e("TAG", "===R.id.liked==" + feed.likeFlag)
                        adapterTag!!.likeClick(feed)
                    }
                    //分享
                    R.id.shareview -> {
                        // The share payload takes only htmlUrl, nickname and title from the feed;
                        // every other constructor argument is a fixed literal.
                        val fragment = ShareDialogFragment()
                        fragment.setContext(activity)
                        fragment.setResponse(RecommendVideoBean.Data(1,1,1,"",1,1,"","",feed.htmlUrl,1,0,"",feed.nickname,feed.title,0,"0","",1))
                        fragment.show(childFragmentManager, "dialog")
                        // The result listener is attached after show and does nothing with the
                        // result.
                        fragment.setShareResutListener(object : ShareDialogFragment.ShareResutListener {
                            override fun onResult(result: Boolean) {

                            }
                        })
                    }
                }
            }

            override fun onPhotoClick(photos: ArrayList<String>, position: Int) {

            }
        })
    }


    /**
     * Same flow as getInformationsOfTag, but it appends through updateData or rebuilds through
     * setData and checks adapterHot.
     */
    override fun getHotInformationsOfTag(choicenessInfomationsBean: ChoicenessInfomationsBean?) {
        if (choicenessInfomationsBean!!.code == 0) {
            if (choicenessInfomationsBean.data.size >= 0) {
                Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
                if (RefreshMODE == MOD_LOADING) {
                    updateData(choicenessInfomationsBean)
                } else {
                    setData(choicenessInfomationsBean)
                }

                if (adapterHot != null && adapterHot!!.mList.size > 0) {
                    loading_view.setVisibility(View.GONE)
                    dynamic_recyclerview.setVisibility(View.VISIBLE)
                } else {
                    loading_view.setVisibility(View.VISIBLE)
                    dynamic_recyclerview.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Has no effect until setData has created adapterHot.
     */
    fun updateData(data: ChoicenessInfomationsBean) {
        if (adapterHot != null) {
            adapterHot!!.addData(data)
        }
    }

    /**
     * Builds the hot list the same way as setTagData, with the same ArrayList cast requirement,
     * but uses CustomizedInfomationNewAdapter.
     */
    private fun setData(data: ChoicenessInfomationsBean) {
        val list = data.data as ArrayList<ChoicenessInfomationsBean.Data>
        adapterHot = CustomizedInfomationNewAdapter(list, activity!!)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        dynamic_recyclerview.setLayoutManager(linearLayoutManager)
        dynamic_recyclerview.setAdapter(adapterHot)

        // Unlike the tag list, there is no branch for play_button or ijkVideoView_ll; only the
        // container opens details.
        adapterHot!!.setOnItemListener(object : CustomizedInfomationNewAdapter.OnItemListener {
            override fun onItemClick(view: View, feed: ChoicenessInfomationsBean.Data, position: Int) {
                when (view.id) {
                    //跳转用户主页
                    R.id.user_pic,
                    R.id.user_name -> if (feed.fromType == 0) adapterHot!!.jumpToUserHomePage(position)


                    //点击条目跳转到详情界面
                    com.base.core.R.id.container -> {
                        if (feed.hometown.equals("广告")) {
                            if (feed.type === 0) {
                                val bundle = Bundle()
                                bundle.putInt("dynamicobject", feed.informationId)
                                bundle.putInt("type", 3)
                                bundle.putInt("isdefault", feed.likeFlag)
                                bundle.putBoolean("ISCOMMENT", false)//不展开评论
                                activity!!.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                            } else if (feed.type === 1) {
                                val bundle = Bundle()
                                bundle.putString(Constans.KEY_DATA, feed.htmlUrl)
                                context!!.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
                            }
                        } else {
                            val bundle = Bundle()
                            bundle.putInt("dynamicobject", feed.informationId)
                            bundle.putInt("type", 1)
                            bundle.putBoolean("ISCOMMENT", false)
                            context!!.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                        }
                    }

                    //评论
                    R.id.comment -> {
                        val bundle = Bundle()
                        bundle.putInt("dynamicobject", feed.informationId)
                        bundle.putInt("type", 1)
                        bundle.putBoolean("ISCOMMENT", true)
                        context!!.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(bundle))
                    }
                    //更多
                    R.id.more -> {
                        // Marks the hot list, so the collect callbacks index into adapterHot.
                        collectTYpe = 1
                        collectPos = position
                        val dialog = DynamicLabelMoreDialog(infomationPresenter, feed)
                        dialog.show(activity!!.supportFragmentManager, "dialog")
                    }
                    //关注
                    R.id.dynamic_focus -> adapterHot!!.attentionuser(feed.userId, 1)
                    //点赞
                    R.id.liked -> {
                        Log.e("TAG", "===R.id.liked==" + feed.likeFlag)
                        adapterHot!!.likeClick(feed)
                    }
                    //分享
                    R.id.shareview -> {
                        val fragment = ShareDialogFragment()
                        fragment.setContext(activity)
                        // Share data is built the same way as in the tag list.
                        fragment.setResponse(RecommendVideoBean.Data(1,1,1,"",1,1,"","",feed.htmlUrl,1,0,"",feed.nickname,feed.title,0,"0","",1))
                        fragment.show(childFragmentManager, "dialog")
                        fragment.setShareResutListener(object : ShareDialogFragment.ShareResutListener {
                            override fun onResult(result: Boolean) {

                            }
                        })
                    }
                }
            }

            override fun onPhotoClick(photos: ArrayList<String>, position: Int) {

            }
        })
    }

    /**
     * The isResumed check keeps the lateinit layout from being read before onMyCreateView has
     * bound it. The height is sent as a local "label_viewpager" broadcast under the extra key
     * "receive_height ", trailing space included, so receivers must match that exact key.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && isResumed) {
            val height = ViewUtil.getLayoutParamsHeight(swipe_refresh_layout)
            LocalBroadcastManager.getInstance(activity!!).sendBroadcast(Intent("label_viewpager")
                    .putExtra("receive_height ", height))
        }
    }

    /**
     * Stores the pager and id in vp and fragmentID; nothing else in this class reads them.
     */
    fun setFragment(vp: CustomViewPager, fragmentID: Int) {
        this.vp = vp
        this.fragmentID = fragmentID

    }
}
