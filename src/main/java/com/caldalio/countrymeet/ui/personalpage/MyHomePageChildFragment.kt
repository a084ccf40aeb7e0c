/*
 * Shows one user's items as a paged vertical list and fetches them through SquareDynamicPresenter,
 * which reports back through the SquareDynamicContract.View callbacks. onMyCreateView binds the
 * views, creates the presenter, reads the user id from the host activity and starts the first
 * loadData; loading more bumps page and switches RefreshMODE so the next response is appended
 * instead of replacing the list. loadData picks the presenter request from actionType. Among the
 * list callbacks, only getSameCityAdvertisingOfUser has a body; it builds the adapter via
 * setAdData or appends via updateAdData. Item child clicks open comment, detail, share and "more"
 * dialogs, and the more dialog records collectPos, which add and del later use to update the
 * matching row.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import cn.jzvd.JzvdStd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AutoPlayChildAttachStateChangeListener
import com.caldalio.countrymeet.common.AutoPlayScrollListener
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.ui.personalpage.adapter.PersonalPageAdapter
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.ChoicenessInfomationsBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.SquareDynamicContract
import com.cyrotor.kdd.presenter.SquareDynamicPresenter
import com.cyrotor.kdd.ui.adapter.MyHomePageChildRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dralenix.township.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view and as an item listener of MyHomePageChildRecyclerViewAdapter,
 * though onItemClick is left empty.
 */
class MyHomePageChildFragment : BaseFragmentNew(), SquareDynamicContract.View, MyHomePageChildRecyclerViewAdapter.OnItemListener {
    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView
    lateinit var presenter: SquareDynamicPresenter
    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipe_refresh_layout: SmartRefreshLayout
    @BindView(R.id.loading_view)
    lateinit var loading_view: LinearLayout
    /**
     * Starts at 0 and is overwritten from the host activity in onMyCreateView. A value of -1 makes
     * loadData and delDynamicById use Config.userInfoBean's id for actionType 1 or 3, or the
     * id-less getDynamicesOfUser for actionType 0.
     */
    var userID = 0
    var personalPageAdapter: PersonalPageAdapter? = null
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2
    /**
     * Starts at 0, which matches neither mode; any value other than MOD_LOADING makes the list
     * response rebuild the adapter rather than append.
     */
    private var RefreshMODE = 0
    /**
     * One-based page number sent with every request; load-more increments it and
     * delAdvertisingOfSameCity resets it to 1.
     */
    var page = 1
    /**
     * Selects the request in loadData and delDynamicById: 0 for the user's dynamics, 1 for
     * choiceness information, 3 for same-city advertising (the default).
     */
    var actionType = 3
    /**
     * Adapter position of the row whose "more" dialog was opened last; add and del write
     * collectionFlag at this index.
     */
    var collectPos = 0
    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_home_child
    }

    override fun initView() {

    }


    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        dynamic_recyclerview = view.findViewById(R.id.dynamic_recyclerview)
        presenter = SquareDynamicPresenter(this)
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout)
        loading_view = view.findViewById(R.id.loading_view)
        // Requires the host to be UserHomePageActivity; any other activity makes this cast throw.
        userID = (activity as UserHomePageActivity).getMyUserId()
        dynamic_recyclerview.addOnScrollListener(AutoPlayScrollListener())
        dynamic_recyclerview.addOnChildAttachStateChangeListener(AutoPlayChildAttachStateChangeListener())
        Log.i(Companion.TAG, "===userID===$userID")
        // Runs while RefreshMODE is still 0, so the first response goes through setAdData and
        // creates the adapter.
        loadData()

        // Pull-to-refresh is switched off, leaving load-more as the only gesture that triggers a
        // request.
        swipe_refresh_layout.setEnableRefresh(false)

        swipe_refresh_layout.setOnLoadMoreListener(OnLoadMoreListener{

            Log.e("TAG", "onLoadMore")

            // Closes the load-more footer after a fixed 1000 ms delay, independent of when or
            // whether the presenter responds.
            swipe_refresh_layout.finishLoadMore(1000)
            page++
            RefreshMODE = MOD_LOADING
            loadData()
        })

    }
    /**
     * Issues at most one request per call, chosen by actionType. For example, with actionType 3,
     * userID -1 and page 2, userID becomes the logged-in id and stays so, then
     * getSameCityAdvertisingOfUser(2, thatId) is called. Any actionType other than 0, 1 or 3 sends
     * nothing.
     */
    fun loadData() {
        //精选资讯
        if (actionType == 1) {
            if (userID == -1) {
                userID = Config.userInfoBean.data.userId
            }
            presenter.getChoicenessInformationsByUserId(page, userID)
        }
        if (actionType == 0) {
            if (userID == -1) {
                presenter.getDynamicesOfUser(page)
            } else {
                presenter.getDynamicesByUserId(page, userID)
            }
        }
        //同城广告
        if (actionType == 3) {
            if (userID == -1) {
                userID = Config.userInfoBean.data.userId
            }
            presenter.getSameCityAdvertisingOfUser(page, userID)
        }
    }
    fun updateData(data: ChoicenessInfomationsBean) {}

    override fun getSameCityAdvertisingOfUser(sameCityAdvertisingOfUserBean: RecommendVideoBean?) {
        // The !! throws on a null response; a non-zero code leaves the list untouched but still
        // refreshes visibility below.
        if (sameCityAdvertisingOfUserBean!!.code == 0 && sameCityAdvertisingOfUserBean.data.size >= 0) {
            if (RefreshMODE == MOD_LOADING) {
                updateAdData(sameCityAdvertisingOfUserBean)
            } else {
                setAdData(sameCityAdvertisingOfUserBean)
            }
        }
        // loading_view is shown instead of the list whenever no adapter exists yet or it holds no
        // rows.
        if (personalPageAdapter != null) {
            if (personalPageAdapter!!.data.size > 0) {
                loading_view.setVisibility(View.GONE)
                dynamic_recyclerview.setVisibility(View.VISIBLE)
            } else {
                loading_view.setVisibility(View.VISIBLE)
                dynamic_recyclerview.setVisibility(View.GONE)
            }
        } else {
            loading_view.setVisibility(View.VISIBLE)
            dynamic_recyclerview.setVisibility(View.GONE)
        }
    }

    override fun getDynamicesOfUser(bean: RecommendVideoBean?) {

    }

    override fun getDynamicesOfMyAttention(bean: RecommendVideoBean?) {

    }

    override fun getDynamicesByUserId(bean: RecommendVideoBean?) {

    }

    /**
     * Falls back to a full setAdData when no adapter exists yet, for example when the first page
     * failed and a later load-more succeeds.
     */
    fun updateAdData(data: RecommendVideoBean) {
        if (personalPageAdapter == null) {
            setAdData(data)
        } else {
            personalPageAdapter!!.addData(data.data)
        }
    }

    /**
     * Builds a new adapter on every call, replacing all rows shown so far. The cast requires the
     * response list to be an ArrayList at runtime. The layout manager is reset each time, but the
     * divider is added only once, guarded by itemDecorationCount.
     */
    private fun setAdData(data: RecommendVideoBean) {
        personalPageAdapter = PersonalPageAdapter(data.data as ArrayList<RecommendVideoBean.Data>, true)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        dynamic_recyclerview.setLayoutManager(manager)
        val divider = CustomDecoration(getContext(), 1, R.drawable.recycler_custom_divider, 0)

        if (dynamic_recyclerview.itemDecorationCount == 0) {
            dynamic_recyclerview.addItemDecoration(divider)
        }
        if (personalPageAdapter != null) {
            personalPageAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // item is null only if the adapter is gone; the branches below dereference it
                    // with !!, so a null item would throw there.
                    val item = if (personalPageAdapter != null) personalPageAdapter!!.getItem(position) else null
                    when (view!!.getId()) {
                        R.id.ll_send_comment -> {
                            // Scrolls the tapped row into view before the comment dialog opens;
                            // the entered text is then sent for that same item and position.
                            dynamic_recyclerview.scrollToPosition(position)
                            val dialog = CommentDialog(activity!!)
                            dialog.setListener(object : CommentDialog.Listener {
                                override fun commentContent(contene: String) {
                                    if (personalPageAdapter != null) {
                                        personalPageAdapter!!.sendCommend(item!!, contene, position)
                                    }
                                }
                            })
                            dialog.show()
                        }
                        R.id.container -> {
                            // A type of "1" opens SingleVideoActivity with the item's id. Anything
                            // else opens DynamicDetailsActivity with a type and id that
                            // CommonString derives from dynamicId and sameCityAdvertisingId.
                            if (item!!.type.equals("1")) {
                                val bundle = Bundle()
                                bundle.putInt("id", item.itemId())
                                startActivity(Intent(
                                        getContext(),
                                        SingleVideoActivity::class.java
                                ).putExtras(bundle))
                            } else {
                                val bundle = Bundle()
                                bundle.putInt("type", CommonString.getType(item.dynamicId, item.sameCityAdvertisingId))
                                bundle.putInt("dynamicobject", CommonString.getID(item.dynamicId, item.sameCityAdvertisingId))
                                startActivity(Intent(getContext(), DynamicDetailsActivity::class.java).putExtras(bundle))
                            }
                        }
                        R.id.share -> {
                            val dialogFragment = ShareDialogFragment()
                            dialogFragment.setContext(activity)
                            dialogFragment.setResponse(item)
                            dialogFragment.show(childFragmentManager, "dialog")
                            dialogFragment.setShareResutListener(object : ShareDialogFragment.ShareResutListener {
                                override fun onResult(result: Boolean) {}
                            })
                        }
                        R.id.more -> {
                            // Stored before the dialog opens so that the later add or del response
                            // updates this row.
                            collectPos = position
                            val popup = MomentMoreDialog(activity!!, item, position)
                            popup.setOnMoreItemClickListerner(object : MomentMoreDialog.OnMoreItemClickListerner {

                                override fun uninterestedSuccess(itemPosition: Int) {

                                }

                                override fun deleteItemClick(itemPosition: Int) {
                                    // Removes the row locally at the position reported by the
                                    // dialog, without reloading the page.
                                    personalPageAdapter!!.remove(itemPosition)
                                }

                                override fun onCollectClick(collect: Boolean, itemPosition: Int) {

                                }

                            })
                            popup.show()
                        }
                    }
                }
            })
        }
        dynamic_recyclerview.setAdapter(personalPageAdapter)

        //如果第一条是视频，就播放
        dynamic_recyclerview.post(object : Runnable {

            override fun run() {

                if (data.data.size > 0) {
                    if (data.data.get(0).type.equals("1")) {

                        if (dynamic_recyclerview.getChildAt(0) != null) {
                            val jzvdStd: JzvdStd? = dynamic_recyclerview.getChildAt(0).findViewById(R.id.moudle_jz_videoplayer)

                            // Autoplay requires the first child's player to be visible and its
                            // state to differ from 4; any exception from startVideo is swallowed
                            // so the list still shows.
                            if (jzvdStd != null && jzvdStd.visibility == View.VISIBLE && jzvdStd.state != 4) {
                                try {
                                    jzvdStd.startVideo()
                                } catch (e: Exception) {

                                }

                            }
                        }
                    }
                }


            }
        })

    }

    /**
     * Sets collectionFlag to 1 at collectPos; add sets it to 0. The !! throws if no adapter
     * exists.
     */
    override fun del(bean: ResponseBean?) {
        ToastUtil.showToastShort("取消收藏成功")
        personalPageAdapter!!.getData().get(collectPos).collectionFlag = 1
    }

    override fun likeOrUnlike(bean: ResponseBean?) {

    }

    override fun getRecommendVideos(bean: RecommendVideoBean?) {

    }

    override fun addInformationOfUser(bean: ResponseBean?) {

    }

    /**
     * Always reports active, so the presenter is never told the view is gone.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * On code 0, goes back to page 1 in refresh mode so the response rebuilds the adapter.
     * loadData runs twice, sending two identical requests, and each response replaces the list.
     */
    override fun delAdvertisingOfSameCity(bean: ResponseBean?) {
        if (bean!!.code == 0) {
            page = 1
            RefreshMODE = MOD_REFRESH
            loadData()
            loadData()
        }
    }

    /**
     * Repeats the loadData dispatch for the current page but leaves RefreshMODE unchanged. After a
     * load-more, the response is therefore appended rather than replacing the list.
     */
    override fun delDynamicById(bean: ResponseBean?) {

        if (bean!!.code == 0) {
            ToastUtil.showToastShort("删除成功")
            if (actionType == 0) {
                if (userID == -1) {
                    presenter.getDynamicesOfUser(page)
                } else {
                    presenter.getDynamicesByUserId(page, userID)
                }
            }
            //精选资讯
            if (actionType == 1) {
                if (userID == -1) {
                    userID = Config.userInfoBean.data.userId
                }
                presenter.getChoicenessInformationsByUserId(page, userID)
            }
            //同城广告
            if (actionType == 3) {
                if (userID == -1) {
                    userID = Config.userInfoBean.data.userId
                }
                presenter.getSameCityAdvertisingOfUser(page, userID)
            }
        }
    }

    override fun getCommentAndReply(commentAndReplyBean: CommentAndReplyBean?) {

    }

    override fun downLoadVideoSuccess(path: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment from the default EventBus when the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(view: View?, feed: RecommendVideoBean.Data?, position: Int) {

    }

    override fun add(bean: ResponseBean?) {
        ToastUtil.showToastShort("收藏成功")
        personalPageAdapter!!.getData().get(collectPos).collectionFlag = 0
    }

    override fun setmPresenter(mPresenter: SquareDynamicContract.Presenter?) {

    }

    override fun attention(bean: ResponseBean?) {

    }

    override fun getChoicenessInformationsByUserId(sameCityAdvertisingOfUserBean: ChoicenessInfomationsBean?) {

    }

    companion object {
        /**
         * Log tag used for the user id message in onMyCreateView.
         */
        const val TAG = "MyHomePageChildFragment"
    }
}
