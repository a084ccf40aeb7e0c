/*
 * Shows one of a user's feed lists (history, like, collect or follow) in a pull-to-refresh
 * RecyclerView, chosen by the "type" fragment argument. onMyCreateView binds the views, creates
 * the UserInfoPresenter, reads the type and calls loadData, which asks the presenter for page
 * mPage. The presenter answers through UserInfoContract.View callbacks such as getCollections,
 * getGiveLikes and getBrowsingHistorys. Each callback either builds a new MomentItemAdapter or
 * appends to the current one, depending on RefreshMODE, which onRefresh and onLoadMore set before
 * loading. Taps on rows and their child views open detail screens, dialogs or adapter actions for
 * the tapped item.
 */
package com.caldalio.countrymeet.ui.mine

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
import com.caldalio.countrymeet.common.ServiceCompanyBean
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.square.adapter.MomentItemAdapter
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.ModifyPhoneNoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.UserInfoContract
import com.cyrotor.kdd.presenter.UserInfoPresenter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.ToastUtil

import org.greenrobot.eventbus.EventBus

/**
 * Serves both as the presenter's view and as the row and child click listener; every adapter built
 * by the set*Data methods is wired back to this fragment.
 */
class UserCollectHistoryChildFragment : BaseFragmentNew(), UserInfoContract.View, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener{


    /**
     * Created in onMyCreateView, so loadData must not run before that or this lateinit access
     * throws.
     */
    lateinit var userInfoPresenter: UserInfoPresenter;

    /**
     * The layout must hold swipe_refresh_layout, dynamic_recyclerview and loading_view, which
     * onMyCreateView looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_mine_moment
    }
    companion object {

        const val TAG = "MyHomePageChildFragment"
    }
    override fun initView() {
    }
    /**
     * RefreshMODE starts at 0, which matches neither mode, so the first response is treated like a
     * refresh and builds a new adapter; only MOD_LOADING makes a callback append.
     */
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2
    private var RefreshMODE = 0
    var adapterCollect: MomentItemAdapter? = null
    /**
     * The position indexes adapterCollect.data directly, so the tapped row and the item read must
     * line up.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val feed = adapterCollect!!.data[position]

        // Video items (type "1") open SingleVideoActivity with a one-element list under
        // "dynamicobject"; every other item opens DynamicDetailsActivity with an int type and an
        // int id.
        if (feed.type == "1") {

            val list = ArrayList<RecommendVideoBean.Data>()
            list.add(feed)

            val bundle = Bundle()
            bundle.putSerializable("dynamicobject", list)
            startActivity(Intent(context, SingleVideoActivity::class.java).putExtras(bundle))

        } else {

            val bundle = Bundle()

            // With a targetId of 0, both type and id come from the CommonString helpers applied to
            // dynamicId and sameCityAdvertisingId; otherwise type 3 is sent with targetId as the
            // id.
            if (feed.targetId == 0) {


                bundle.putInt("type", CommonString.getType(feed.dynamicId, feed.sameCityAdvertisingId))
                bundle.putInt("dynamicobject", CommonString.getID(feed.dynamicId, feed.sameCityAdvertisingId));

            } else {
                bundle.putInt("type", 3)
                bundle.putInt("dynamicobject", feed.targetId);
            }
            startActivity(Intent(context, DynamicDetailsActivity::class.java).putExtras(bundle))
        }
    }
    var mPage = 1;
    var actionType = 3;

    /**
     * Dispatches on the id of the tapped child view; the adapter calls receive the item and its
     * position so the adapter can update that row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val feed = adapterCollect!!.data[position]
        when (view?.id) {
            R.id.dynamic_praise -> {
                adapterCollect!!.likeClick(feed, position)

            }
            // The numeric id is handled the same way as user_pic, and both open the user's home
            // page.
            2131296933, R.id.user_pic -> {
                adapterCollect!!.jumpToUserHomePage(position)
            }

            R.id.dynamic_focus -> {
                adapterCollect!!.attentionuser(feed!!.userId, 0, position);
            }
            R.id.ll_send_comment -> {
                // Scrolls the row into view before the comment dialog opens; the entered text is
                // sent only if adapterCollect is still set when the dialog calls back.
                dynamic_recyclerview.scrollToPosition(position)
                val dialog = CommentDialog(activity!!)
                dialog.setListener(object : CommentDialog.Listener {
                    override fun commentContent(commentContent: String?) {
                        if (adapterCollect != null) adapterCollect!!.sendCommend(
                            feed,
                            commentContent!!,
                            position
                        )
                    }
                })
                dialog.show()
            }
            R.id.iv_share -> {

                val shareDialogFragment = ShareDialogFragment()
                shareDialogFragment.context = activity
                shareDialogFragment.setResponse(feed)
                shareDialogFragment.show(childFragmentManager, "dialog")
                shareDialogFragment.setShareResutListener {
                }

            }
            R.id.more -> {
                // The dialog receives the item and its position and reports them back through the
                // listener below.
                val collectMoreDialog = MomentMoreDialog(activity!!, feed, position)
                collectMoreDialog.setOnMoreItemClickListerner(object :
                    MomentMoreDialog.OnMoreItemClickListerner {
                    override fun uninterestedSuccess(position: Int) {

                    }

                    override fun onCollectClick(isCollect: Boolean, position: Int) {
                        // Only the collect list drops a row when its item is un-collected; history
                        // and like lists keep it.
                        if (type == "collect" && !isCollect) {
                            adapterCollect!!.remove(position)
                        }
                    }

                    override fun deleteItemClick(position: Int) {
                        // A deleted item is removed from the list whatever the type.
                        adapterCollect!!.remove(position)
                    }
                })
                collectMoreDialog.show()
            }

        }

    }
    override fun setmPresenter(mPresenter: UserInfoContract.Presenter?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun addAdvertisingsOfSameCityUser(responseBean: ResponseBean?) {
        TODO("not implemented")
    }

    /**
     * Resets to page 1 and sets MOD_REFRESH, so the response rebuilds the adapter instead of
     * appending.
     */
    fun onRefresh() {
        RefreshMODE = MOD_REFRESH
        mPage = 1
        loadData()
    }

    /**
     * The page is raised before loading, e.g. from 1 to 2, and MOD_LOADING makes the callback
     * append that page to the current rows.
     */
    fun onLoadMore() {
        mPage++
        RefreshMODE = MOD_LOADING
        loadData()
    }

    /**
     * Builds a fresh adapter from the response list, replacing the previous one and all its rows,
     * then sets it on the RecyclerView with a vertical LinearLayoutManager; the same list is then
     * passed again through setData.
     */
    private fun setHisData(t: RecommendVideoBean) {
        adapterCollect = MomentItemAdapter(t.data as ArrayList<RecommendVideoBean.Data>, getContext()!!)
        adapterCollect!!.setOnItemChildClickListener(this)
        adapterCollect!!.setOnItemClickListener(this)


        dynamic_recyclerview.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        dynamic_recyclerview.adapter = adapterCollect
        adapterCollect!!.setData(
            t.data as ArrayList<RecommendVideoBean.Data>
        );
        // Deferred with post so the RecyclerView has laid out its children before the first one is
        // inspected.
        dynamic_recyclerview.post {
            //首条为视频时自动播放
            if (t.data.size > 0) {
                var item = t.data.get(0)
                if (item.type == "1") {
                    // getChildAt(0) is the first attached child, which is item 0 here because the
                    // adapter has just been set and the list starts at the top.
                    val child = dynamic_recyclerview.getChildAt(0)
                    if (child != null) {
                        val player = child.findViewById<JzvdStd>(R.id.video_player)

                        if (player != null) {
                            // Playback starts only for a visible player whose state is not 4; any
                            // exception from startVideo is swallowed so a failed autoplay does not
                            // stop the screen.
                            if (player.getVisibility() == View.VISIBLE && player.state != 4) {
                                try {
                                    player.startVideo()
                                } catch (e: Exception) {
                                }


                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a later page to the current adapter; if no adapter exists yet, the page is dropped.
     */
    fun updateHisData(data: RecommendVideoBean) {
        if (adapterCollect != null) adapterCollect!!.addData(data.data)
    }

    /**
     * Same as setHisData, but without the second setData call and without autoplay of the first
     * item.
     */
    private fun setLikeData(t: RecommendVideoBean) {
        adapterCollect = MomentItemAdapter(t.data as ArrayList<RecommendVideoBean.Data>, getContext()!!)
        adapterCollect!!.setOnItemChildClickListener(this)
        adapterCollect!!.setOnItemClickListener(this)


        dynamic_recyclerview.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        dynamic_recyclerview.adapter = adapterCollect

    }

    fun updateLikeData(data: RecommendVideoBean) {
        if (adapterCollect != null) adapterCollect!!.addData(data.data);
    }

    /**
     * Responses whose code is not 0 are ignored and leave the list unchanged; a null response
     * throws at t!!.
     */
    override fun getGiveLikes(t: RecommendVideoBean?) {
        if (t!!.code == 0 && t.data.size >= 0) {
            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
            if (RefreshMODE == MOD_LOADING)
                updateLikeData(t)
            else
                setLikeData(t)
            // When the adapter has no rows, e.g. a refresh that returns an empty list,
            // loading_view is shown in place of the RecyclerView.
            if (adapterCollect != null && adapterCollect!!.data.size > 0) {
                loading_view.visibility = View.GONE;
                dynamic_recyclerview.visibility = View.VISIBLE;
            } else {
                loading_view.visibility = View.VISIBLE;
                dynamic_recyclerview.visibility = View.GONE;
            }
        }
    }

    /**
     * Same as setHisData, except that the layout manager keeps its default vertical orientation
     * and setData is not called again.
     */
    private fun setCollectData(t: RecommendVideoBean) {
        adapterCollect = MomentItemAdapter(
            t.data as ArrayList<RecommendVideoBean.Data>,
            getContext()!!
        )
        adapterCollect!!.setOnItemChildClickListener(this)
        adapterCollect!!.setOnItemClickListener(this)

        dynamic_recyclerview.layoutManager = LinearLayoutManager(context)
        dynamic_recyclerview.adapter = adapterCollect



        dynamic_recyclerview.post {
            //首条为视频时自动播放
            if (t.data.size > 0) {
                var item = t.data.get(0)
                if (item.type == "1") {
                    val child = dynamic_recyclerview.getChildAt(0)
                    if (child != null) {
                        val player = child.findViewById<JzvdStd>(R.id.video_player)

                        if (player != null) {
                            if (player.getVisibility() == View.VISIBLE && player.state != 4) {
                                try {
                                    player.startVideo()
                                } catch (e: Exception) {
                                }


                            }
                        }
                    }
                }
            }
        }
    }

    fun updateCollectData(data: RecommendVideoBean) {
        if (adapterCollect != null) adapterCollect!!.addData(data.data);
    }

    /**
     * Presenter callback for the collect list; it follows the same refresh-or-append and
     * empty-state steps as getGiveLikes.
     */
    override fun getCollections(t: RecommendVideoBean?) {
        Log.e("TAG", "=== getCollections===");
        if (t!!.code == 0 && t.data.size >= 0) {
            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
            if (RefreshMODE == MOD_LOADING)
                updateCollectData(t)
            else
                setCollectData(t)
            if (adapterCollect != null && adapterCollect!!.data.size > 0) {
                loading_view.visibility = View.GONE;
                dynamic_recyclerview.visibility = View.VISIBLE;
            } else {
                loading_view.visibility = View.VISIBLE;
                dynamic_recyclerview.visibility = View.GONE;

            }

        }
    }


    /**
     * Presenter callback for the history list; on refresh, setHisData also tries to autoplay a
     * leading video.
     */
    override fun getBrowsingHistorys(t: RecommendVideoBean?) {
        if (t!!.code == 0 && t.data.size >= 0) {
            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
            if (RefreshMODE == MOD_LOADING)
                updateHisData(t)
            else
                setHisData(t)
            if (adapterCollect != null && adapterCollect!!.data.size > 0) {
                loading_view.visibility = View.GONE;
                dynamic_recyclerview.visibility = View.VISIBLE;
            } else {
                loading_view.visibility = View.VISIBLE;
                dynamic_recyclerview.visibility = View.GONE;
            }
        }
    }

    /**
     * Returns true in every lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    /**
     * Removes this fragment from the default EventBus once its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SmartRefreshLayout

    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView
    /**
     * The order matters: views, presenter and type must all be set before loadData runs at the
     * end. A null arguments bundle throws at arguments!!.
     */
    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {

        // ButterKnife binds the annotated fields, and the findViewById calls below assign the same
        // views again.
        ButterKnife.bind(this, view)
        dynamic_recyclerview = view!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview)
        userInfoPresenter = UserInfoPresenter(this);

        loading_view = view!!.findViewById(R.id.loading_view);


        type = arguments!!.getString("type");


        mSwipeRefreshLayout = view!!.findViewById(R.id.swipe_refresh_layout)
        // The autoplay listeners are attached once to the RecyclerView; data loads only replace
        // the adapter, so they keep working across refreshes.
        dynamic_recyclerview.addOnScrollListener(AutoPlayScrollListener())
        dynamic_recyclerview.addOnChildAttachStateChangeListener(AutoPlayChildAttachStateChangeListener())

        val decoration: CustomDecoration = CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.recycler_custom_divider, 0)
        dynamic_recyclerview?.addItemDecoration(decoration)
        mSwipeRefreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                //获取数据

                Log.e("TAG", "onRefresh");
                // The spinner closes after a fixed 1000 ms delay instead of waiting for the
                // response; onRefresh then starts the reload.
                mSwipeRefreshLayout.finishRefresh(1000)
                onRefresh();

            }
        })
        mSwipeRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //获取数据

                Log.e("TAG", "onLoadMore");
                // The load-more footer likewise closes after 1000 ms, whether or not the next page
                // has arrived.
                mSwipeRefreshLayout.finishLoadMore(1000)
                onLoadMore();
            }
        })

        loadData()
    }

    @BindView(R.id.loading_view)
    lateinit var loading_view: LinearLayout
    lateinit var type: String


    /**
     * Chooses the presenter call by type. History, like and collect pass actionType and mPage,
     * while follow passes only mPage; any other type requests nothing and leaves the list as it
     * is.
     */
    fun loadData() {
        when (type) {
            "history" -> {
                userInfoPresenter.getBrowsingHistorys(actionType, mPage);
            }

            "like" -> {
                userInfoPresenter.getGiveLikes(actionType, mPage);
            }
            /*分页查询用户收藏信息*/
            "collect" -> {
                userInfoPresenter.getCollections(actionType, mPage);
            }

            /*获取我关注分页数据*/
            "follow" -> {
                userInfoPresenter.getDynamicesOfMyAttention(mPage);
            }
        }


    }

    override fun getInfoOfUser(t: UserInfoBean?) {


    }

    override fun getUserInfoByUserId(t: UserInfoBean?) {
    }

    override fun getTagsForUser(t: TagsForUserBean?) {
    }

    override fun modifyPhoneNo(t: ModifyPhoneNoBean?) {
    }

    override fun getTagsOfUser(t: TagsForUserBean?) {
        TODO("not implemented")
    }

    override fun updateTagsoOfUser(t: ResponseBean?) {
        TODO("not implemented")
    }


    override fun addDynamicOfUser(t: ResponseBean?) {
    }

    /**
     * Handled as a successful un-collect: sets collectionFlag to 1 on the item at collectPos and,
     * on the collect list, removes that row.
     */
    override fun leaveMessage(t: ResponseBean?) {
        ToastUtil.showToastShort("取消收藏成功");
        val item = adapterCollect!!.data[collectPos];
        item!!.collectionFlag = 1;
        if (type == "collect") {
            adapterCollect!!.remove(collectPos);
        }
    }

    /**
     * Handled as a successful collect: sets collectionFlag to 0 on the item at collectPos.
     */
    override fun attention(t: ResponseBean?) {
        ToastUtil.showToastShort("收藏成功");
        val item = adapterCollect!!.data[collectPos];
        item!!.collectionFlag = 0;
    }

    override fun setServiceData(t: ServiceCompanyBean?) {

    }

    override fun isHaveAgent(t: Int) {

    }

    /**
     * Row index read by leaveMessage and attention; it starts at 0.
     */
    var collectPos = 0;

}
