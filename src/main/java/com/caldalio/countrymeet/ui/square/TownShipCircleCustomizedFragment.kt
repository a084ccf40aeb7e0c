/*
 * Shows a customised feed with a grid of the user's tags above a vertical list of information
 * items, driven by a CustomizedPresenter that calls back into the view methods here. A reload, on
 * resume or pull-to-refresh, resets to page 1 and first fetches the advertising space. That
 * callback then requests the information page, and the page callback either rebuilds the list or
 * appends to it depending on RefreshMODE. Load-more raises page and requests the next page
 * directly. Taps on list items route to detail or web screens, while the collect dialog records
 * collectPos so the collect and uncollect callbacks can update that row.
 */
package com.caldalio.countrymeet.ui.square

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.ChoicenessInfomationsBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.presenter.CustomizedContract
import com.cyrotor.kdd.presenter.CustomizedPresenter
import com.cyrotor.kdd.ui.activity.CustomisedCheckAllLabelActivity
import com.cyrotor.kdd.ui.adapter.CommunityAdRecyclerViewAdapter
import com.cyrotor.kdd.ui.adapter.CustomizedInfomationAdapter
import com.cyrotor.kdd.ui.adapter.CustomizedLabelRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.ui.widget.DynamicInfoListDialog
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil
import com.dralenix.township.widget.SpacesItemDecoration

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the presenter's view and as the click listener for the check-all label and for ad
 * items. The presenter is created in onMyCreateView, so any callback or lifecycle call that uses
 * it must come after that.
 */
class TownShipCircleCustomizedFragment : BaseFragmentNew() ,View.OnClickListener,CustomizedContract.View,
        CommunityAdRecyclerViewAdapter.OnItemListener{
    /**
     * Ad type 0 opens the details screen with type 6 and passes the ad's id and default flag. Type
     * 1 opens its contentUrl in the web screen, and any other type does nothing.
     */
    override fun onItemClick(feed: AdversitingBySpaceBean.Data, position: Int) {
        if(feed.type == 0){
            val mBundle = Bundle()
            mBundle.putInt("dynamicobject", feed.advertisingId)
            mBundle.putInt("type", 6)
            mBundle.putInt("isdefault", feed.defaultFlag)
            mBundle.putBoolean("ISCOMMENT", false)
            startActivity(
                    Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
        }else if(feed.type == 1){
            val mBundle = Bundle()
            mBundle.putString(Constans.KEY_DATA, feed.contentUrl)
            startActivity(Intent(context, WebActivity::class.java).putExtras(mBundle))
        }
    }

    /**
     * Runs after a collect request, and only code 0 changes state: the row at collectPos gets
     * collectionFlag 0 and only that item is redrawn. collectPos must still point at the row the
     * dialog was opened for, because it is read here rather than passed in.
     */
    override fun collect(bean: ResponseBean?) {
        if(bean!!.code == 0){
            ToastUtil.showToastShort("收藏成功")
            adapter!!.mList[collectPos].collectionFlag= 0
            adapter!!.updateItem(collectPos)
        }
    }

    /**
     * Mirrors collect: on code 0 the row at collectPos gets collectionFlag 1 and is redrawn, and
     * any other code leaves the list untouched.
     */
    override fun delCollection(bean: ResponseBean?) {
        if(bean!!.code == 0){
            ToastUtil.showToastShort("取消收藏成功")
            adapter!!.mList[collectPos].collectionFlag= 1
            adapter!!.updateItem(collectPos)
        }
    }

    companion object {

        private val TAG = TownShipCircleCustomizedFragment::class.java.simpleName
    }
    /**
     * Built by setData and kept across reloads; it is null until the first page arrives, so
     * updateData drops any page appended before then.
     */
    var adapter : CustomizedInfomationAdapter? = null
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2
    /**
     * Read in getChoicenessInformations: MOD_LOADING appends the arriving page, while MOD_REFRESH
     * or the initial 0 replaces the list.
     */
    private var RefreshMODE: Int = 0
    /**
     * Second step of a reload. It keeps the first ad entry when any came back, then requests the
     * information page for the current page unconditionally, so the list loads even when the ad
     * response is null or empty.
     */
    override fun getAdversitingsBySpaceForAppC6(response: AdversitingBySpaceBean?) {
        if(response != null && response.data.size > 0){
            mAdversitingBySpaceBean = response.data[0]
        }
        presenter!!.getChoicenessInformations(page)
    }

    /**
     * Builds a fresh label adapter for every non-empty response; a null or empty response leaves
     * the previous labels on screen.
     */
    override fun getTagsOfUser(response: TagsForUserBean?) {
        if(response != null && response.data.size > 0){
            val adapter = CustomizedLabelRecyclerViewAdapter(response,this.getContext()!!)
            // Spacing is added only when exactly one decoration is present. Once it is added the
            // count becomes 2, so later reloads do not stack spacing, and with zero decorations no
            // spacing is added.
            if(channel_recyclerview.itemDecorationCount == 1){
                channel_recyclerview.addItemDecoration(SpacesItemDecoration(40))
            }
            channel_recyclerview.adapter = adapter
        }
    }

    /**
     * Non-zero codes are ignored and the list stays as it was. For example, after onLoadMore from
     * page 1, page is 2 and the mode is MOD_LOADING, so the result is appended; after onRefresh or
     * onResume the mode is MOD_REFRESH, so setData rebuilds the list.
     */
    override fun getChoicenessInformations(choicenessInfomationsBean: ChoicenessInfomationsBean?) {
        if (choicenessInfomationsBean!!.code == 0) {
            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
            if (RefreshMODE == MOD_LOADING) {
                updateData(choicenessInfomationsBean)
            } else {
                setData(choicenessInfomationsBean)
            }
        }
    }
    /**
     * 1-based page index sent to the presenter; each reload resets it to 1 and each load-more adds
     * 1.
     */
    var page = 1
    @BindView(R.id.channel_recyclerview)
    lateinit var channel_recyclerview: RecyclerView
    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView
    @BindView(R.id.check_all)
    lateinit var check_all: TextView

    /**
     * Assigned in onMyCreateView; onActivityCreated and every request path depend on that having
     * run first.
     */
    lateinit var presenter: CustomizedPresenter



    /**
     * Left empty because the presenter is constructed directly in onMyCreateView instead of being
     * set through this method.
     */
    override fun setmPresenter(mPresenter: CustomizedContract.Presenter?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_town_ship_circle_customized
    }

    override fun initView() {

    }

    /**
     * Binds the views, creates the presenter and wires the refresh layout; the labels are laid out
     * in a 5-column grid.
     */
    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this,view)

        // The views are looked up again after binding, and these assignments are the ones the rest
        // of the code uses.
        channel_recyclerview = view.findViewById(R.id.channel_recyclerview)
        dynamic_recyclerview = view.findViewById(R.id.dynamic_recyclerview)
        dynamic_recyclerview.setHasFixedSize(true)
        check_all = view.findViewById(R.id.check_all)
        check_all.setOnClickListener(this)
        presenter = CustomizedPresenter(this)
        val  linearLayoutManager:GridLayoutManager = GridLayoutManager(getContext(),5)
        channel_recyclerview.layoutManager = linearLayoutManager
        val refreshLayout: RefreshLayout = view.findViewById<View>(R.id.refreshLayout) as RefreshLayout

        // Both listeners end the indicator after 1000 ms, whenever the request actually finishes,
        // and then start the request.
        refreshLayout.setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh(1000)
            onRefresh()
        }
        refreshLayout.setOnLoadMoreListener { refreshlayout ->
            refreshlayout.finishLoadMore(1000)
            onLoadMore()
        }
    }

    /**
     * Full reload that resets to page 1 in refresh mode, refreshes the labels and starts the ad
     * request whose callback fetches the list. It uses the user's current location, whereas
     * onResume uses the selected location.
     */
    fun onRefresh() {
        RefreshMODE = MOD_REFRESH
        page = 1;
        presenter.getTagsOfUser()
        presenter.getAdversitingsBySpaceForAppC6(Utils.getUserCurrentLoc().prefectureLevel,Utils.getUserCurrentLoc().countyLevel)
    }

    /**
     * Skips the ad step and requests the next page directly, raising the page number before the
     * request is made.
     */
    fun onLoadMore() {
        page+=1
        RefreshMODE = MOD_LOADING
        presenter.getChoicenessInformations(page)
    }

    /**
     * Loads the labels once the host activity exists. onResume fetches only ads and the list, so
     * after this the labels change only on pull-to-refresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.getTagsOfUser()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when isCanShowing allows it, starting from page 1 in refresh mode with the
        // selected location.
        if(isCanShowing){
            RefreshMODE = MOD_REFRESH
            page = 1
            presenter.getAdversitingsBySpaceForAppC6(Utils.getUserSelectedLoc().prefectureLevel,Utils.getUserSelectedLoc().countyLevel)
        }

    }
    /**
     * Appends to the existing adapter; if no adapter exists yet, the page is dropped.
     */
    fun updateData(data: ChoicenessInfomationsBean) {
        adapter?.addData(data)
    }
    /**
     * Reports the view as active in every state.
     */
    override fun isActive(): Boolean {
        return true
    }
    /**
     * First ad entry from the last non-empty ad response; an empty response later leaves it
     * unchanged.
     */
    var mAdversitingBySpaceBean : AdversitingBySpaceBean.Data? = null
    /**
     * A new adapter is built for a non-empty list, or when none exists yet. Otherwise an empty
     * result keeps the previous adapter and passes the empty bean to its setData.
     */
    private fun setData(data: ChoicenessInfomationsBean) {
        if(data.data.size>0 || adapter == null){
            var list = data.data as ArrayList<ChoicenessInfomationsBean.Data>
            adapter = CustomizedInfomationAdapter(list, activity!!)
        }
        // The layout manager, adapter and item listener are set again on every refresh, even when
        // the existing adapter is reused.
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        dynamic_recyclerview!!.layoutManager = manager
        dynamic_recyclerview!!.adapter = adapter
        adapter!!.setData(data)
        // One listener serves the whole row and branches on the id of the clicked child view.
        adapter!!.setOnItemListener(object : CustomizedInfomationAdapter.OnItemListener{
            override fun onPhotoClick(photos: ArrayList<String>, position: Int) {

            }

            override fun onItemClick(view: View, feed: ChoicenessInfomationsBean.Data, position: Int) {
                when(view.id){
                    // Only items with fromType 0 open a user home page; taps on items from other
                    // sources do nothing here.
                    2131296933, R.id.user_pic->{
                        if (feed.fromType == 0) {
                            adapter!!.jumpToUserHomePage(position)
                        }
                    }
                    R.id.dynamic_focus->{
                        adapter!!.attentionuser(feed.userId, 1)
                    }
                    R.id.container->{
                        // advertisement items open the ad details or its web page
                        if(feed.hometown.equals("广告")){
                            // For ads, type 0 opens the details screen with type 6, passing
                            // informationId and carrying likeFlag as isdefault. Type 1 opens
                            // htmlUrl in the web screen, and other types do nothing.
                            if (feed.type == 0) {
                                val mBundle = Bundle()
                                mBundle.putInt("dynamicobject", feed.informationId)
                                mBundle.putInt("type", 6)
                                mBundle.putInt("isdefault", feed.likeFlag)
                                mBundle.putBoolean("ISCOMMENT", false)
                                context.startActivity(
                                        Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                            }else if(feed.type == 1){
                                val mBundle = Bundle()
                                mBundle.putString(Constans.KEY_DATA, feed.htmlUrl)
                                context.startActivity(Intent(context, WebActivity::class.java).putExtras(mBundle))
                            }
                        }else{
                            // Ordinary items open the details screen with type 1 and without
                            // comment focus.
                            val mBundle = Bundle()
                            mBundle.putInt("dynamicobject", feed.informationId)
                            mBundle.putInt("type", 1)
                            mBundle.putBoolean("ISCOMMENT", false)
                            context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                        }
                    }
                    // Opens the same details screen as a container tap, but with ISCOMMENT set to
                    // true.
                    R.id.comment->{
                        val mBundle = Bundle()
                        mBundle.putInt("dynamicobject", feed.informationId)
                        mBundle.putInt("type", 1)
                        mBundle.putBoolean("ISCOMMENT", true)
                        context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                    }
                    R.id.liked->{
                        Log.e("TAG","===R.id.liked==" + feed.likeFlag)
                        adapter!!.likeClick(feed)
                    }
                    R.id.collect_dynamic->{
                        // Records the row before the dialog opens, because collect and
                        // delCollection later read collectPos to find the row they update.
                        collectPos = position
                        val dialog = DynamicInfoListDialog(presenter,feed)
                        dialog.show(activity!!.supportFragmentManager, "dialog")
                    }
                    // Taps on the picture, the play button and the video container follow exactly
                    // the same routing as a container tap.
                    R.id.play_pic->{
                        if(feed.hometown.equals("广告")){
                            if (feed.type == 0) {
                                val mBundle = Bundle()
                                mBundle.putInt("dynamicobject", feed.informationId)
                                mBundle.putInt("type", 6)
                                mBundle.putInt("isdefault", feed.likeFlag)
                                mBundle.putBoolean("ISCOMMENT", false)
                                context.startActivity(
                                        Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                            }else if(feed.type == 1){
                                val mBundle = Bundle()
                                mBundle.putString(Constans.KEY_DATA, feed.htmlUrl)
                                context.startActivity(Intent(context, WebActivity::class.java).putExtras(mBundle))
                            }
                        }else{
                            val mBundle = Bundle()
                            mBundle.putInt("dynamicobject", feed.informationId)
                            mBundle.putInt("type", 1)
                            mBundle.putBoolean("ISCOMMENT", false)
                            context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                        }
                    }
                    R.id.play_button->{
                        if(feed.hometown.equals("广告")){
                            if (feed.type == 0) {
                                val mBundle = Bundle()
                                mBundle.putInt("dynamicobject", feed.informationId)
                                mBundle.putInt("type", 6)
                                mBundle.putInt("isdefault", feed.likeFlag)
                                mBundle.putBoolean("ISCOMMENT", false)
                                context.startActivity(
                                        Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                            }else if(feed.type == 1){
                                val mBundle = Bundle()
                                mBundle.putString(Constans.KEY_DATA, feed.htmlUrl)
                                context.startActivity(Intent(context, WebActivity::class.java).putExtras(mBundle))
                            }
                        }else{
                            val mBundle = Bundle()
                            mBundle.putInt("dynamicobject", feed.informationId)
                            mBundle.putInt("type", 1)
                            mBundle.putBoolean("ISCOMMENT", false)
                            context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                        }
                    }
                    R.id.ijkVideoView_ll->{
                        if(feed.hometown.equals("广告")){
                            if (feed.type == 0) {
                                val mBundle = Bundle()
                                mBundle.putInt("dynamicobject", feed.informationId)
                                mBundle.putInt("type", 6)
                                mBundle.putInt("isdefault", feed.likeFlag)
                                mBundle.putBoolean("ISCOMMENT", false)
                                context.startActivity(
                                        Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                            }else if(feed.type == 1){
                                val mBundle = Bundle()
                                mBundle.putString(Constans.KEY_DATA, feed.htmlUrl)
                                context.startActivity(Intent(context, WebActivity::class.java).putExtras(mBundle))
                            }
                        }else{
                            val mBundle = Bundle()
                            mBundle.putInt("dynamicobject", feed.informationId)
                            mBundle.putInt("type", 1)
                            mBundle.putBoolean("ISCOMMENT", false)
                            context.startActivity(Intent(context, InfomationDetailsActivity::class.java).putExtras(mBundle))
                        }
                    }
                    // Reuses RecommendVideoBean.Data for sharing. Only the link, nickname and
                    // title come from the item; every other field gets a fixed value.
                    R.id.share_dynamic->{
                        val dialog = ShareDialogFragment()
                        dialog.context = activity
                        dialog.setResponse(RecommendVideoBean.Data(1, 1, 1, "", 1L, 1, "", "",
                                feed.htmlUrl, 1, 0, "", feed.nickname, feed.title, 0, "0", "", 1))
                        dialog.show(childFragmentManager, "dialog")
                        // The share result listener is empty, so a finished share changes nothing
                        // on this screen.
                        dialog.setShareResutListener {

                        }
                    }
                }
            }
        })
    }


    override fun attention(bean: ResponseBean?) {

    }

    /**
     * Only check_all is handled, and it opens the full label list.
     */
    @OnClick
    override fun onClick(v: View) {
        when(v.id){
            R.id.check_all->{
                startActivity(Intent(context, CustomisedCheckAllLabelActivity::class.java))
            }
        }
    }
    /**
     * Row index of the item whose collect dialog was opened most recently; it starts at 0.
     */
    var collectPos = 0

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
