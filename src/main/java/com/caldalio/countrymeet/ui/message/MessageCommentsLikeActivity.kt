/*
 * Shows one list of messages (comments, likes, friend notices or group notices), chosen by the
 * "type" intent extra, in a swipe list with pull-to-refresh, load-more and swipe-to-delete.
 * Requests go out through MessagePresenter, and replies come back through the MessageContract.View
 * callbacks, which either build a new adapter or append to the current one. The fields page and
 * RefreshMODE are shared between both sides: onRefresh, onLoadMore, a delete or the group callback
 * set them before a request, and the reply handler reads RefreshMODE when it arrives. After every
 * reply, showNoData toggles between the empty view and the list, and tapping a comment or like row
 * fetches details that setDetialBean routes to a screen.
 */
package com.caldalio.countrymeet.ui.message

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.tools.DisplayUtils
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.message.adapter.MessageLikeRecyclerViewAdapter
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.AttentionMessageBean
import com.cyrotor.kdd.model.DeleteMessageBean
import com.cyrotor.kdd.model.GroupMessageBean
import com.cyrotor.kdd.model.LastMessagesCollectBean
import com.cyrotor.kdd.model.LikeMessageBean
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.MessageContract
import com.cyrotor.kdd.presenter.MessagePresenter
import com.cyrotor.kdd.ui.adapter.MessageAttentionRecyclerViewAdapter
import com.cyrotor.kdd.ui.adapter.MessageGroupRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.ICallBackRefreshMessage
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.dralenix.township.utils.ToastUtil

class MessageCommentsLikeActivity : BaseActivity(),MessageContract.View, ICallBackRefreshMessage {
	/**
	 * Selects the list: 0 comments, 1 likes, 2 friend notices, 3 group notices, going by the
	 * titles set in createdViewByBase. It picks the adapter, the presenter call and the delete
	 * category.
	 */
	var type = 0
	lateinit var messagePresenter: MessagePresenter
	/**
	 * Starts at 0, which is neither mode. The handlers treat anything other than MOD_LOADING as a
	 * replace, so the first reply builds the adapter.
	 */
	private var RefreshMODE = 0
	  /**
	   * One-based page sent with each request. Refresh and delete reset it to 1, and onLoadMore
	   * raises it before asking, so two load-mores from a fresh list request page 3.
	   */
	  var page =1
	private val MOD_REFRESH = 1
	private val MOD_LOADING = 2
	/**
	 * Adapter for type 0. It is built with the flag false, while likeAdapter gets true.
	 */
	var commentAdapter: MessageLikeRecyclerViewAdapter? = null

	var likeAdapter: MessageLikeRecyclerViewAdapter? = null
	var attentionRecyclerViewAdapter: MessageAttentionRecyclerViewAdapter? = null
	var groupRecyclerViewAdapter: MessageGroupRecyclerViewAdapter? = null

	override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
		return R.layout.activity_message_comments
	}

	/**
	 * Wires the toolbar, refresh and swipe-menu listeners first, then reads type and sends the
	 * first request. The listeners only fire on user action, after messagePresenter has been
	 * assigned below.
	 */
	override fun createdViewByBase(savedInstanceState: Bundle?) {
		findViewById<ImageButton>(R.id.back_message).setOnClickListener(this)
		// Pads the toolbar's top by the status bar height so its content sits below the status
		// bar.
		findViewById<RelativeLayout>(R.id.rl_toolbar).setPadding(0, DisplayUtils.getStatusBarHeight(this),0,0)

		findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
			// Ends the spinner after a 1000 ms delay, whether or not the reply has arrived by
			// then.
			findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).finishRefresh(1000)
			onRefresh()
		}
		findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).setOnLoadMoreListener {
			findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout).finishLoadMore(1000)
			onLoadMore()
		}

		// Every row gets a single delete item on its right side, 200 px wide and as tall as the
		// row. viewType is not consulted.
		findViewById<SwipeRecyclerView>(R.id.message).setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
			val deleteItem = SwipeMenuItem(this@MessageCommentsLikeActivity)
				.setImage(R.mipmap.item_delete_icon)
			.setBackground(R.color.delete_btn)
				.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
				.setWidth(200)
			swipeRightMenu.addMenuItem(deleteItem) // 添加菜单到右侧。
		}
		// 菜单点击监听。
		findViewById<SwipeRecyclerView>(R.id.message).setOnItemMenuClickListener { menuBridge, adapterPosition ->
			menuBridge.closeMenu()
			// Holds one id, for the swiped row. adapterPosition indexes the adapter's bean list
			// directly, and the adapter for the current type must already exist or the !! throws.
			var ids=ArrayList<Int>()
			when(type){
				0->{
					// Comment and like rows both delete by giveLikeId.
					ids.add(commentAdapter!!.bean.get(adapterPosition).giveLikeId)

				}
				1->{
					ids.add(likeAdapter!!.bean.get(adapterPosition).giveLikeId)
				}

				2->{
					ids.add(attentionRecyclerViewAdapter!!.bean.get(adapterPosition).attentionId)

				}

				3->{
					ids.add(groupRecyclerViewAdapter!!.bean.get(adapterPosition).groupMessageId)

				}
			}
			// Maps type to the same category number in DeleteMessageBean. Any other type yields
			// null, which is passed on to the presenter as is.
			var bean:DeleteMessageBean?=null;
			bean=when(type){
				0->{
					DeleteMessageBean(ids,0)

				}
				1->{
					DeleteMessageBean(ids,1)
				}

				2->{
					DeleteMessageBean(ids,2)

				}

				3->{
					DeleteMessageBean(ids,3)

				}
				else->{
					null
				}
			}
			// On success, delMessageByIds reloads the first page for the current type.
			messagePresenter.delMessageByIds(bean)


		}
		// Defaults to 0 (comments) when the extra is absent.
		type=intent.getIntExtra("type",0)
		messagePresenter=MessagePresenter(this)
		// An unknown type sets no title and sends no request, so the list stays empty.
		when(type){
			0->{
				findViewById<TextView>(R.id.txt_title).text="评论"

				messagePresenter.getCommentMessages(page)

			}
			1->{
				findViewById<TextView>(R.id.txt_title).text="点赞"

				messagePresenter.getLikeMessages(page)
			}

			2->{
				findViewById<TextView>(R.id.txt_title).text="交友通知"

				messagePresenter.getAttentionMessages(page)

			}

			3->{
				findViewById<TextView>(R.id.txt_title).text="群通知"

				messagePresenter.getGroupMessages(page)

			}
		}
	}




	override fun onClick(v: View?) {
		// Only the back button is handled. Other views that reach here are ignored.
		when (v!!.id) {
			R.id.back_message -> {
				finish()
			}

		}
	}


	override fun onClickTitleBack() {


	}

	override fun initView() {

	}

	override fun setmPresenter(mPresenter: MessageContract.Presenter) {

	}
	/**
	 * Always reports the view as active to the presenter.
	 */
	override fun isActive(): Boolean {

		return true
	}

	/**
	 * A non-zero code leaves the current adapter untouched, but showNoData still runs.
	 */
	override fun getLikeMessages(bean: LikeMessageBean?) {
		if(bean!!.code==0){
			if (RefreshMODE == MOD_LOADING) {
				updateLikeData(bean)

			} else {
				setLikeData(bean)
			}
		}
		// A missing likeAdapter counts as an empty list. The first successful response creates it.
		showNoData()
	}

	/**
	 * Replaces any existing adapter and layout manager with ones built from this reply. The cast
	 * requires data to be an ArrayList, and the adapter uses that list as its bean.
	 */
	fun setLikeData(bean: LikeMessageBean?) {
		likeAdapter = MessageLikeRecyclerViewAdapter(bean!!.data as ArrayList<LikeMessageBean.Data>,
			this@MessageCommentsLikeActivity, true)
		likeAdapter?.let {
			// The click reads the row from likeAdapter at click time, so it sees rows appended
			// later by updateLikeData.
			likeAdapter!!.setItemListen { i ->
				val item =
					likeAdapter!!.bean[i]
				// The result comes back through setDetialBean.
				messagePresenter.getDetialById(item.targetId)
			}
		}
		var manager = LinearLayoutManager(this@MessageCommentsLikeActivity);
		manager.orientation = LinearLayoutManager.VERTICAL;
		findViewById<SwipeRecyclerView>(R.id.message).layoutManager = manager;
		findViewById<SwipeRecyclerView>(R.id.message).adapter = likeAdapter
	}
	/**
	 * Appends a later page to the adapter built by setLikeData. It relies on that earlier call,
	 * since likeAdapter is dereferenced with !!.
	 */
	fun updateLikeData(bean: LikeMessageBean?) {
		likeAdapter!!.addData(bean!!)

	}

	/**
	 * Same flow as getLikeMessages, but for commentAdapter.
	 */
	override fun getCommentMessages(bean: LikeMessageBean?) {
		Log.e("TAG", "==getCommentMessages==")
		if(bean!!.code==0){
			Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
			if (RefreshMODE == MOD_LOADING) {
				updateData(bean)

			} else {
				setData(bean)
			}
		}
		showNoData()
	}

	/**
	 * Routes a row's details to a screen. Module ids 11, 21 and 24 open SingleVideoActivity when
	 * data.type is "1" and DynamicDetailsActivity otherwise. All other modules open
	 * DetialSameCityActivity. A null bean or null data opens nothing.
	 */
	override fun setDetialBean(detialBean: SameCityAdvertisingInfoBean?) {
		if (detialBean != null && detialBean.data != null) {
			if(detialBean.data.sameCityModuleId==11||detialBean.data.sameCityModuleId==21||detialBean.data.sameCityModuleId==24){
				if(detialBean.data.type=="1"){
					var bundle= Bundle()
					// The Int is boxed as a Serializable under "id", not stored with putInt like
					// the other branch.
					bundle.putSerializable("id",detialBean.data.sameCityAdvertisingId)

					startActivity(Intent(this@MessageCommentsLikeActivity,
						SingleVideoActivity::class.java).putExtras(bundle))
				}else{
					var bundle=Bundle()
					bundle.putInt("dynamicobject",detialBean.data.sameCityAdvertisingId)

					startActivity(Intent(this@MessageCommentsLikeActivity,
						DynamicDetailsActivity::class.java).putExtras(bundle))
				}

			}else{
				var intent = Intent(this@MessageCommentsLikeActivity,
					DetialSameCityActivity::class.java)
				intent.putExtra("same_city_server_moduleid", detialBean.data.sameCityModuleId)
				// This screen receives the id as a String, while the other two branches pass a
				// number.
				intent.putExtra("same_city_id", detialBean.data.sameCityAdvertisingId.toString())
				startActivity(intent)
			}

		}
	}
	/**
	 * Appends a later page to the adapter built by setData, and needs that call to have happened
	 * first.
	 */
	fun updateData(data: LikeMessageBean) {
		commentAdapter!!.addData(data)

	}

	/**
	 * Same as setLikeData, but builds commentAdapter with the flag false.
	 */
	private fun setData(data: LikeMessageBean) {
		commentAdapter = MessageLikeRecyclerViewAdapter(data.data as ArrayList<LikeMessageBean.Data>,
			this@MessageCommentsLikeActivity, false)
		commentAdapter?.let {
			commentAdapter!!.setItemListen { i ->
				val item =
					commentAdapter!!.bean[i]
				messagePresenter.getDetialById(item.targetId)
			}
		}
		var manager = LinearLayoutManager(this@MessageCommentsLikeActivity);
		manager.orientation = LinearLayoutManager.VERTICAL;
		findViewById<SwipeRecyclerView>(R.id.message).layoutManager = manager;
		findViewById<SwipeRecyclerView>(R.id.message).adapter = commentAdapter
	}
	/**
	 * Builds the type 2 adapter from this reply. No item click listener is set, so tapping a
	 * friend notice fetches no details.
	 */
	fun setAttenData(bean: AttentionMessageBean?){
		attentionRecyclerViewAdapter= MessageAttentionRecyclerViewAdapter(
			bean!!.data as ArrayList<AttentionMessageBean.Data>,
			this@MessageCommentsLikeActivity
		)
		var manager = LinearLayoutManager(this@MessageCommentsLikeActivity);
		manager.orientation = LinearLayoutManager.VERTICAL;
		findViewById<SwipeRecyclerView>(R.id.message).layoutManager = manager;
		findViewById<SwipeRecyclerView>(R.id.message).adapter = attentionRecyclerViewAdapter


	}
	/**
	 * Appends to the adapter built by setAttenData, and needs that call first.
	 */
	fun updateAttenData(bean: AttentionMessageBean?){

		attentionRecyclerViewAdapter!!.addData(bean!!)

	}
	/**
	 * Same replace-or-append choice as the other handlers, using the friend-notice adapter.
	 */
	override fun getAttentionMessages(bean: AttentionMessageBean?) {

		if(bean!!.code==0){
			Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
			if (RefreshMODE == MOD_LOADING) {
				updateAttenData(bean)

			} else {
				setAttenData(bean)
			}
		}
		showNoData()

	}

	/**
	 * Switches between the empty view and the list for the current type. A missing adapter for
	 * that type counts as empty. A size of 0
	 * shows loading_view and hides the list.
	 */
	private fun showNoData() {
		if(type==0){
			if((commentAdapter?.bean?.size ?: 0)<=0){
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.VISIBLE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.GONE
			}else{
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.GONE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.VISIBLE
			}
		}else if(type==1){
			if((likeAdapter?.bean?.size ?: 0)<=0){
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.VISIBLE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.GONE
			}else{
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.GONE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.VISIBLE
			}
		}else if(type==2){
			if((attentionRecyclerViewAdapter?.bean?.size ?: 0)<=0){
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.VISIBLE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.GONE
			}else{
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.GONE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.VISIBLE
			}
		}else 	if(type==3){
			if((groupRecyclerViewAdapter?.bean?.size ?: 0)<=0){
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.VISIBLE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.GONE
			}else{
				findViewById<LinearLayout>(R.id.loading_view).visibility = View.GONE
				findViewById<SwipeRecyclerView>(R.id.message).visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Builds the type 3 adapter and hands it this activity, which implements
	 * ICallBackRefreshMessage.
	 */
	fun setgroupData(bean: GroupMessageBean?) {

		groupRecyclerViewAdapter=MessageGroupRecyclerViewAdapter(bean!!.data as ArrayList<GroupMessageBean.Data>,
			this@MessageCommentsLikeActivity,this)
		var manager = LinearLayoutManager(this@MessageCommentsLikeActivity);
		manager.orientation = LinearLayoutManager.VERTICAL;
		findViewById<SwipeRecyclerView>(R.id.message).layoutManager = manager;
		findViewById<SwipeRecyclerView>(R.id.message).adapter = groupRecyclerViewAdapter


	}
	/**
	 * Appends to the adapter built by setgroupData, and needs that call first.
	 */
	fun updategroupData(bean: GroupMessageBean?){

		groupRecyclerViewAdapter!!.addData(bean!!)

	}
	/**
	 * Same replace-or-append choice, for group notices.
	 */
	override fun getGroupMessages(bean: GroupMessageBean?) {
		if(bean!!.code==0){
			Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
			if (RefreshMODE == MOD_LOADING) {
				updategroupData(bean)

			} else {
				setgroupData(bean)
			}
		}
		showNoData()


	}

	/**
	 * The remaining contract callbacks are left empty here.
	 */
	override fun getAdversitingsBySpaceForAppC0(bean: AdversitingBySpaceBean) {

	}

	override fun getAdversitingsBySpaceForAppC1(bean: AdversitingBySpaceBean) {

	}
	override fun delComment(responseBean: ResponseBean?) {

	}

	/**
	 * RefreshMODE is set to MOD_REFRESH and the first page is reloaded, so the response
	 * replaces the list.
	 */
	override fun delMessageByIds(reportRequestBean: ResponseBean?) {
		// A non-zero code shows no toast and reloads nothing, so the swiped row stays in place.
		if(reportRequestBean!!.code==0){
			ToastUtil.showToastShort("删除成功")
			RefreshMODE = MOD_REFRESH
			page=1
			when(type){
				0->{
					messagePresenter.getCommentMessages(page)

				}
				1->{
					messagePresenter.getLikeMessages(page)
				}

				2->{
					messagePresenter.getAttentionMessages(page)

				}

				3->{
					messagePresenter.getGroupMessages(page)

				}
			}		}
	}

	/**
	 * Called by the pull-to-refresh listener. It requests page 1 under MOD_REFRESH, so the reply
	 * rebuilds the adapter.
	 */
	fun onRefresh() {

		RefreshMODE = MOD_REFRESH
		page=1

		when(type){
			0->{
				messagePresenter.getCommentMessages(page)

			}
			1->{
				messagePresenter.getLikeMessages(page)
			}

			2->{
				messagePresenter.getAttentionMessages(page)

			}

			3->{
				messagePresenter.getGroupMessages(page)

			}
		}
	}

	/**
	 * Called by the load-more listener. Going from page 1 to 2 under MOD_LOADING makes the reply
	 * append to the current adapter.
	 */
	fun onLoadMore() {
		page++
		RefreshMODE = MOD_LOADING
		when(type){
			0->{
				messagePresenter.getCommentMessages(page)

			}
			1->{
				messagePresenter.getLikeMessages(page)
			}

			2->{
				messagePresenter.getAttentionMessages(page)

			}

			3->{
				messagePresenter.getGroupMessages(page)

			}
		}
	}

	override fun getRecommendCountrymens(bean: RecommendCountrymensBean?) {

	}

	override fun getLastMessagesCollect(bean: LastMessagesCollectBean?) {

	}

	override fun onCallBackRefreshGroupMessage() {
		// Refetches the first page for group notices. The response is handled by
		// getGroupMessages under MOD_REFRESH, so it replaces the list.
		RefreshMODE = MOD_REFRESH
		page=1
		messagePresenter.getGroupMessages(page)

	}
}
