/*
 * Shows one tab of a moments feed in a RecyclerView, chosen by the "tabposition" argument: tabs 0
 * and 1 first request ad slots, and that callback then asks the presenter for the feed (tab 0) or,
 * when logged in, for fellow-townsman data (tab 1). Each page of results is mixed with one random
 * ad and then appended or swapped in, depending on RefreshMODE. Tab 1 also gets a header with a
 * chat-room summary and a danmaku strip, fed by incoming chat-room text messages and by a Handler
 * loop of canned entries while the user is away from their hometown. init registers with EventBus
 * and onDestroy unregisters and clears the Handler, while the host calls onPauseuser and
 * onResumeuser to stop and restart that loop.
 */
package com.caldalio.countrymeet.ui.square

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.allen.library.SuperButton
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.base.core.common.EventBusUtil
import com.base.tmvp.tmvp.BaseTFragment
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AutoPlayChildAttachStateChangeListener
import com.caldalio.countrymeet.common.AutoPlayScrollListener
import com.caldalio.countrymeet.common.CharRoomInfo
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.common.LoginStateChangeEvent
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.square.adapter.MomentItemAdapter
import com.caldalio.countrymeet.ui.square.contract.SquareItemContract
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.square.presenter.SquareItemPresenter
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.PileLayout
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.caldalio.countrymeet.widget.danmu.DanmuAdapter
import com.caldalio.countrymeet.widget.danmu.DanmuEntity
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.ui.widget.CustomViewPager
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.orzangleli.xdanmuku.DanmuContainerView
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 动态 里边的 子fragment
 */
class SquareItemFragment : BaseTFragment<SquareItemPresenter>(), SquareItemContract.View,
        IPickerViewSelected {

    /**
     * Created in init with mLIst as its backing list; the chat-room header is added only on tab 1,
     * so list positions there are shifted by one.
     */
    var mMomentItemAdapter: MomentItemAdapter? = null
    /**
     * RefreshMODE starts at 0, which is neither mode; setDynamicesOfSameArea treats anything other
     * than MOD_LOADING as a refresh, so the first result replaces the list.
     */
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2
    private var RefreshMODE = 0
    val mLIst = ArrayList<RecommendVideoBean.Data>()
    /**
     * Id of the chat room joined last. It is set only after a join succeeds and cleared on join
     * failure, and it both filters incoming messages and lets setCharRoomInfoData skip a rejoin.
     */
    var mChatRoomId = "";

    /**
     * Assigned only in addHeaderView, so it stays null on tabs other than 1; the danmaku loops and
     * onReceiveMessage check for null before adding entries.
     */
    var danmuContainerView: DanmuContainerView? = null

    /**
     * Pool of canned danmaku texts; each loop tick picks one at random.
     */
    var titles = arrayOf(
            "恭喜发财红包拿来~~~~",
            "有人在么？fenjiubihehejiubifen",
            "最近有什么新剧谁来推荐一下",
            "附近有没有老乡一起去玩啊",
            "兄台请留步，聊一下再走~~",
            "一条不长的评论·············",
            "家乡的朋友你们好，初次来到本地有没有一起认识下的",
            "今天天气还是可以的，就是有点晕为什么？",
            "有没有当地特产小吃推荐一下哈！！",
            "朋友不在多，但是知己必须有，谁与我共饮此杯"
    )

    /**
     * Avatar images paired at random with the canned entries.
     */
    var headers = arrayOf(
            "https://img2.woyaogexing.com/2019/12/30/68c1c2ee6a2c4826b96ff0c97a21d7b0!400x400.jpeg",
            "https://img2.woyaogexing.com/2019/12/30/bdb36f902ad74fbaa4537bf3398b82c7!400x400.jpeg",
            "https://img2.woyaogexing.com/2019/12/30/5b2b53050ba44b5cbf9584a6b2de4cee!400x400.jpeg",
            "https://img2.woyaogexing.com/2019/12/30/6321d25bf91944678659a66160abc44c!400x400.jpeg",
            "https://img2.woyaogexing.com/2019/12/20/4d8c3f4f063640f591e7dc76ed1037a7!400x400.jpeg",
            "https://img2.woyaogexing.com/2019/12/15/dcad08a8047e40c1bf5d5a0c7d3a2b6c!400x400.jpeg",
            "https://img2.woyaogexing.com/2019/12/15/5568a9966fe5490a826f0ec96335269e!400x400.jpeg",
            "https://img2.woyaogexing.com/2019/12/30/be2e08088cfe49ffb0e60b75824001f1!400x400.jpeg"
    )

    /**
     * Display names picked at random for the canned entries, independently of the text and avatar
     * picks.
     */
    var names = arrayOf("午言", "飘逸@", "久夏青", "凉潮尾", "羞☆涩", "野梦", "柠柚°", "自知")

    /**
     * Called by the host when this tab goes out of view. It stops the danmaku loop under the same
     * tab and hometown conditions that started it, and it releases every video player whatever the
     * tab.
     */
    fun onPauseuser() {
        Log.d(TAG, "onPauseuser--->")
        if (type == 1) {
            if (!Utils.isInHomeTown()) {
                if (mDanMuRunnable != null) {
                    // Removes only posts that are still pending; a loop that has already stopped
                    // or was never created is left alone.
                    handler.removeCallbacks(mDanMuRunnable)
                }
            }
        }
        Jzvd.releaseAllVideos()
    }

    /**
     * 设置 聊天室信息
     */
    override fun setCharRoomInfoData(data: CharRoomInfo) {
        // Returning early on the same id avoids leaving and rejoining a room that is already
        // joined on every refresh.
        if (mChatRoomId == data.chatRoomId) {
            return
        }
        // Leaves the room whose id is held now before switching; this runs even when there is no
        // header to join into.
        EMClient.getInstance().chatroomManager().leaveChatRoom(mChatRoomId);

        // The header exists only on tab 1, so on other tabs the call leaves the old room and joins
        // nothing.
        if (chatRoomView != null) {


            val txt_same_city_person = chatRoomView!!.findViewById<TextView>(R.id.txt_same_city_person)
            txt_same_city_person.text = "${data.num}个同城老乡"
            val txt_address_name = chatRoomView!!.findViewById<TextView>(R.id.txt_address_name)
            txt_address_name.text = data.name

            // Both callbacks go through runOnUiThread before touching fields or views; if the
            // fragment is detached, activity is null and the result is dropped.
            EMClient.getInstance().chatroomManager().joinChatRoom("${data.chatRoomId}", object : EMValueCallBack<EMChatRoom?> {
                override fun onSuccess(value: EMChatRoom?) {
                    Log.d("chatroom", "加入聊天室成功")
                    activity?.runOnUiThread {
                        // From this point onReceiveMessage accepts messages for the new room.
                        mChatRoomId = data.chatRoomId

                        if (chatRoomView != null) {
                            // The click listener is installed only after a successful join, so the
                            // button gets no listener from this code until then.
                            val sb_goto_chat = chatRoomView!!.findViewById<SuperButton>(R.id.sb_goto_chat)
                            sb_goto_chat?.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {

                                    // The chat screen receives the user's avatar, name and sex,
                                    // chatType 3, and the room id under the "userId" key.
                                    val intent = Intent(activity, ChatActivity::class.java)
                                    intent.putExtra("from_headportrait", Utils.getUserHeader())
                                    intent.putExtra("from_username", Utils.getUserName())
                                    intent.putExtra("from_SexKey", Utils.getUserSex())
                                    intent.putExtra("chatType", 3);
                                    intent.putExtra("userId", data.chatRoomId)
                                    if (activity != null) {
                                        activity!!.startActivity(intent)

                                    }
                                }
                            })
                        }

                    }
                }

                override fun onError(error: Int, errorMsg: String?) {
                    Log.d("chatroom", "加入聊天室失败" + errorMsg)
                    activity?.runOnUiThread {
                        // Clearing the id means a later call with the same room id gets past the
                        // equality check and tries the join again.
                        mChatRoomId = ""

                    }
                }
            })
        }

    }

    /**
     * Called by the host when this tab becomes visible; on tab 1 it asks for chat-room info at the
     * current location, and the result arrives in setCharRoomInfoData.
     */
    fun onResumeuser() {

        Log.d(TAG, "onResumeuser--->")
        if (type == 1) {//同城
            mPresenter.getCharRoomInfo(Utils.getCurrentLocation().prefectureLevel, Utils.getCurrentLocation().countyLevel)

        }

        if (type == 1) {
            if (!Utils.isInHomeTown()) {
                if (mDanMuRunnable != null) {
                    handler.removeCallbacks(mDanMuRunnable)
                    // Removing before posting keeps only one chain alive; without it each resume
                    // would start another chain and multiply the rate.
                    handler.postDelayed(mDanMuRunnable, 0)
                }
            }
        }
    }

    /**
     * Header view inflated by addHeaderView; it is null on tabs other than 1.
     */
    var chatRoomView: View? = null

    /**
     * Delivered on the main thread. Only chat-room messages whose conversation id matches
     * mChatRoomId are shown, and of those only text bodies under 50 characters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMessage(list: List<EMMessage>) {//接受消息
//处理消息
        for (message in list) {
            if (message.getChatType() == EMMessage.ChatType.ChatRoom
                    && message.conversationId() == mChatRoomId) {

                if (message.getType() == EMMessage.Type.TXT) {
                    val eMTextMessageBody = message.body as EMTextMessageBody

                    val msg = eMTextMessageBody.message

                    if (msg.length < 50) {
                        val entity = DanmuEntity()
                        entity.content = msg
                        entity.type = 0
                        //获取自定义属性 获取性别
                        entity.sex = message.getIntAttribute("from_SexKey", 0)
                        val sendServerID = message.getStringAttribute("from_username", "")
                        entity.userName = sendServerID
                        val tmpHead = message.getStringAttribute("from_headportrait", "")

                        entity.headImage = tmpHead

                        if (danmuContainerView != null) {
                            danmuContainerView!!.addDanmu(entity)
                        }
                    }

                }
            }

        }
    }

    //登录状态变化后，不在家乡时开始滚动弹幕
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addressChange(event: LoginStateChangeEvent) {
        // Starts the loop after a login change if none exists yet; the null check on
        // mDanMuRunnable keeps a second chain from starting alongside one created in init.
        if (Utils.isLogin() && !Utils.isInHomeTown() && mDanMuRunnable == null && type == 1 && !Utils.isInHomeTown()) {
            mDanMuRunnable = object : Runnable {
                override fun run() {
                    if (danmuContainerView != null) {
                        val entity = DanmuEntity()
                        entity.content = titles.get((0 until titles.size).random())
                        entity.type = 0
                        entity.sex = (0 until 2).random()
                        entity.userName = names.get((0 until names.size).random())
                        entity.headImage = headers.get((0 until headers.size).random())
                        entity.time = ""

                        if (danmuContainerView != null) {
                            danmuContainerView!!.addDanmu(entity)
                        }

                        // The delay is (0 until 3).random() seconds, so 0, 1000 or 2000 ms; the
                        // chain ends on its own once danmuContainerView is null, because nothing
                        // is reposted then.
                        handler.postDelayed(this, (0 until 3).random() * 1000.toLong())
                    }
                }
            }

            handler.postDelayed(mDanMuRunnable, 0)
        }
    }

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * danmaku loop runs on that thread.
     */
    val handler = Handler()
    var mDanMuRunnable: Runnable? = null
    /**
     * Order matters here: type must be read from the arguments before the danmaku and header
     * decisions, and arguments must hold "tabposition" or the !! throws.
     */
    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        linearLayoutManager = LinearLayoutManager(context);
        val dynamic_recyclerview = requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview)
        dynamic_recyclerview.layoutManager = linearLayoutManager

        type = arguments!!.getInt("tabposition")

        if (type == 1) {

            if (!Utils.isInHomeTown()) {
                // This runnable also checks isFinishing, so the chain stops reposting once the
                // hosting activity is finishing.
                mDanMuRunnable = object : Runnable {
                    override fun run() {
                        // 用 handler 延时重复投递实现定时弹幕
                        if (danmuContainerView != null) {
                            if (!this@SquareItemFragment.activity!!.isFinishing()) {
                                val entity = DanmuEntity()
                                entity.content = titles.get((0 until titles.size).random())
                                entity.type = 0
                                entity.sex = (0 until 2).random()
                                entity.userName = names.get((0 until names.size).random())
                                entity.headImage = headers.get((0 until headers.size).random())
                                entity.time = ""

                                if (danmuContainerView != null) {
                                    danmuContainerView!!.addDanmu(entity)
                                }

                                handler.postDelayed(this, (0 until 3).random() * 1000.toLong())
                            }
                        }

                    }
                }

                // Posting with no delay only queues the first tick; it runs after init has
                // returned, by which time addHeaderView has set danmuContainerView.
                handler.postDelayed(mDanMuRunnable, 0)
            }
        }

        mMomentItemAdapter = MomentItemAdapter(mLIst, this.activity!!)
        if (type == 1) {
            mMomentItemAdapter!!.addHeaderView(addHeaderView())
        }

        // Items whose hometown is "广告" are the ads built by setData and updateData. Ads of type
        // "0" open the info detail screen with type 6, ads of type "1" open a web page with
        // musicUrl, and other ad types do nothing.
        mMomentItemAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->

            val dynamicItem = baseQuickAdapter.getData()[i] as RecommendVideoBean.Data

            if (dynamicItem.hometown.equals("广告")) {
                if (dynamicItem.type == "0") {
                    val bundle = Bundle()
                    bundle.putInt("dynamicobject", dynamicItem.dynamicId)
                    bundle.putInt("type", 6)
                    bundle.putInt("isdefault", dynamicItem.likeFlag)
                    bundle.putBoolean("ISCOMMENT", false)
                    startActivity(
                            Intent(activity, InfomationDetailsActivity::class.java)
                                    .putExtras(bundle))
                } else if (dynamicItem.type == "1") {

                    val bundle = Bundle()
                    bundle.putString(Constans.KEY_DATA, dynamicItem.musicUrl)
                    startActivity(
                            Intent(activity, WebActivity::class.java)
                                    .putExtras(bundle))
                }
            } else {
                // Non-ad items of type "1" open the single-video screen by item id; every other
                // type opens the detail screen, with type and id worked out by CommonString from
                // the dynamic and ad ids.
                if (dynamicItem.type == "1") {

                    val mItemList = ArrayList<RecommendVideoBean.Data>()
                    mItemList.add(dynamicItem)

                    val bundle = Bundle()
                    bundle.putInt("id", dynamicItem.itemId())

                    startActivity(
                            Intent(activity, SingleVideoActivity::class.java)
                                    .putExtras(bundle))

                } else {
                    val bundle = Bundle()
                    // This local type shadows the fragment's tab type inside this branch only.
                    val type = CommonString.getType(dynamicItem.dynamicId, dynamicItem.sameCityAdvertisingId)
                    bundle.putInt("type", type)
                    bundle.putInt("dynamicobject", CommonString.getID(dynamicItem.dynamicId, dynamicItem.sameCityAdvertisingId))
                    startActivity(
                            Intent(activity, DynamicDetailsActivity::class.java)
                                    .putExtras(bundle))

                }
            }
        }

        mMomentItemAdapter!!.setOnItemChildClickListener { adapter, view, position ->

            val dynamicItem = adapter.getData()[position] as RecommendVideoBean.Data

            when (view.id) {


                R.id.more -> {//右上角更多（举报取消）
                    // When the dialog reports the item was marked uninteresting or deleted, the
                    // adapter drops the row at the position it hands back.
                    val dialog = MomentMoreDialog(activity!!, dynamicItem, position)
                    dialog.setOnMoreItemClickListerner(object : MomentMoreDialog.OnMoreItemClickListerner {
                        override fun onCollectClick(isCollect: Boolean, itemPosition: Int) {
                        }

                        override fun uninterestedSuccess(itemPosition: Int) {
                            mMomentItemAdapter!!.remove(itemPosition)
                        }

                        override fun deleteItemClick(itemPosition: Int) {
                            mMomentItemAdapter!!.remove(itemPosition)
                        }
                    })
                    dialog.show()
                }

                R.id.tv_share_dynamic -> {
                    val fragment = ShareDialogFragment()
                    fragment.setContext(activity)
                    fragment.setResponse(dynamicItem)
                    fragment.show(fragmentManager!!, "dialog")
                }
                R.id.dynamic_focus -> {
                    mMomentItemAdapter!!.attentionuser(dynamicItem.userId, 0, position)
                }

                R.id.ll_like -> {//点赞
                    mMomentItemAdapter!!.likeClick(dynamicItem, position)
                }

                R.id.ll_send_comment -> {//评论

                    // On tab 1 the header takes adapter position 0, so data position 3 sits at
                    // list position 4; that is why one is added before scrolling.
                    if (type == 1) {
                        requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview)
                                .scrollToPosition(position + 1);//recyclerview置顶
                    } else {
                        requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview)
                                .scrollToPosition(position);//recyclerview置顶
                    }

                    // The comment text is handed to the adapter together with the item and its
                    // position.
                    val dialog = CommentDialog(activity!!)
                    dialog.setListener(object : CommentDialog.Listener {
                        override fun commentContent(content: String) {
                            mMomentItemAdapter!!.sendCommend(dynamicItem, content, position)
                        }
                    })
                    dialog.show()
                }

                R.id.user_pic, R.id.fragment_square_item_name -> {//进入用户主页
                    mMomentItemAdapter!!.jumpToUserHomePage(position)
                }
            }
        }

        // The divider decoration and the two auto-play listeners are attached to the same
        // RecyclerView the adapter was set on.
        val decoration = CustomDecoration(mActivity, DividerItemDecoration.VERTICAL,
                R.drawable.recycler_custom_divider, 0)
        dynamic_recyclerview.setAdapter(mMomentItemAdapter)
        requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview).addItemDecoration(decoration)
        requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview).addOnScrollListener(AutoPlayScrollListener())
        requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview).addOnChildAttachStateChangeListener(AutoPlayChildAttachStateChangeListener())
    }

    /**
     * 添加头部 布局
     */
    private fun addHeaderView(): View {
        // Inflated without a parent. This sets chatRoomView and danmuContainerView, which
        // setCharRoomInfoData, the danmaku loops and showChatRoomGuide all rely on.
        val from = LayoutInflater.from(mActivity)
        chatRoomView = from.inflate(R.layout.view_suquare_chat_room, null)

        val layout = chatRoomView?.findViewById<PileLayout>(R.id.pileLayout)
        danmuContainerView = chatRoomView?.findViewById<DanmuContainerView>(R.id.danmuContainerView)
        val txt_address_name = chatRoomView?.findViewById<TextView>(R.id.txt_address_name)
        // The home city is shown until setCharRoomInfoData replaces it with the room name.
        txt_address_name?.text = Utils.getUserHomeBigCity()
        val list = ArrayList<String>()
        // Fixed avatar images for the stacked avatar row, drawn right to left.
        list.add("http://tb.himg.baidu.com/sys/portrait/item/d855e69bbce69bbce788b1e99ba8e724")
        list.add("http://tb.himg.baidu.com/sys/portrait/item/7068736f756c666366634d2c")
        list.add("http://tb.himg.baidu.com/sys/portrait/item/fa78e4bc9ae88083e694afe68fb4e4b8b6e9a699e78b97db3d")

        val mDanmuAdapter = DanmuAdapter(context!!)
        danmuContainerView?.setAdapter(mDanmuAdapter)
        danmuContainerView?.setSpeed(4)
        danmuContainerView?.setGravity(7)
        layout?.setRightToLeft(true)
        layout?.setUrls(list)

        return chatRoomView!!
    }


    /**
     * Stays -1 until init reads the argument; methods that switch on it do nothing for values
     * other than 0 and 1.
     */
    var type: Int = -1
    /**
     * Resets paging to page 1 and sets refresh mode, then stores the bean that
     * setAdversitingsBySpaceForAppC5 later reads for the feed request. On tabs 0 and 1 the bean
     * must not be null.
     */
    public fun onRefresh(cityCountryRequestBean: CityCountryRequestBean?) {
        Log.e(TAG, "====onRefresh====刷新数据===========$type")
        Jzvd.releaseAllVideos()
        RefreshMODE = MOD_REFRESH
        mPresenter.mPage = 1;
        mCityCountryRequestBean = cityCountryRequestBean
        when (type) {
            0 -> {
                mPresenter.getAdversitingsBySpaceForAppC5(cityCountryRequestBean!!.prefectureLevel,
                        cityCountryRequestBean.countyLevel);
            }
            1 -> {//同城
                mPresenter.getAdversitingsBySpaceForAppC5(cityCountryRequestBean!!.prefectureLevel,
                        cityCountryRequestBean.countyLevel);

                mPresenter.getCharRoomInfo(Utils.getCurrentLocation().prefectureLevel, Utils.getCurrentLocation().countyLevel)
            }
        }
    }

    var mCityCountryRequestBean: CityCountryRequestBean? = null;
    //加载更多
    public fun onLoadMore(cityCountryRequestBean: CityCountryRequestBean) {
        RefreshMODE = MOD_LOADING
        when (type) {
            0 -> {
                mPresenter.getAdversitingsBySpaceForAppC5(cityCountryRequestBean.prefectureLevel, cityCountryRequestBean.countyLevel);

            }
            1 -> {//同城
                mPresenter.getAdversitingsBySpaceForAppC5(cityCountryRequestBean.prefectureLevel, cityCountryRequestBean.countyLevel);

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_square_item
    }

    /**
     * Only fragmentID is stored.
     */
    public fun setFragment(vp: CustomViewPager, fragmentID: Int) {

        this.fragmentID = fragmentID;

    }

    var fragmentID: Int = 0;

    override fun onSelected(cityCountryRequestBean: CityCountryRequestBean?) {

    }

    lateinit var bean1: LikeOrUnLikeRequestBean

    /**
     * In loading mode the page is appended through updateData, otherwise setData replaces the
     * list. Tab 0 then shows the list when the adapter has data and the empty placeholder when it
     * has none.
     */
    override fun setDynamicesOfSameArea(bean: List<RecommendVideoBean.Data>) {

        if (bean.size >= 0) {
            //加载更多
            if (RefreshMODE == MOD_LOADING) {
                updateData(bean)
            } else
            //下拉刷新
            {
                setData(bean)
            }
        }

        if (type == 0) {
            if (mMomentItemAdapter != null && mMomentItemAdapter!!.getData().size > 0) {
                requireView()!!.findViewById<NestedScrollView>(R.id.loading_view).visibility = View.GONE
                requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview).visibility = View.VISIBLE
            } else {
                requireView()!!.findViewById<NestedScrollView>(R.id.loading_view).visibility = View.VISIBLE
                requireView()!!.findViewById<RecyclerView>(R.id.dynamic_recyclerview).visibility = View.GONE
            }
        }
    }

    /**
     * Index of the item whose collectionFlag the collect callbacks flip: 0 after collecting, 1
     * after removal.
     */
    var collectPos = 0
    override fun collectSuccess() {
        ToastUtil.showToastShort("收藏成功");
        (mMomentItemAdapter!!.getData().get(collectPos) as RecommendVideoBean.Data).collectionFlag = 0
    }

    override fun delCollectionSuccess() {
        ToastUtil.showToastShort("取消收藏成功");
        (mMomentItemAdapter!!.getData().get(collectPos) as RecommendVideoBean.Data).collectionFlag = 1
    }

    /**
     * The stored ads are replaced only when the response is non-empty, so an empty response keeps
     * the earlier ads. Each ad response then starts the feed or townsman request.
     */
    override fun setAdversitingsBySpaceForAppC5(bean: List<AdversitingBySpaceBean.Data>) {
        if (bean!!.isNotEmpty()) {
            mAdversitingBySpaceBean!!.clear();
            mAdversitingBySpaceBean!!.addAll(bean);
        }
        if (type == 0) {
            mPresenter.getDynamicesOfSameArea(mCityCountryRequestBean!!.prefectureLevel, mCityCountryRequestBean!!.countyLevel)

        } else {
            if (Utils.isLogin()) {
                mPresenter.getAllInfoOfFellowTownsman(mCityCountryRequestBean!!.prefectureLevel,
                        mCityCountryRequestBean!!.countyLevel)

            }
        }
    }

    var mAdversitingBySpaceBean: MutableList<AdversitingBySpaceBean.Data> = ArrayList()

    /**
     * A non-empty page gets one randomly chosen ad inserted at its front before being appended, so
     * each loaded page starts with an ad; for example, a 10-item page with 3 stored ads appends 11
     * items. The insert casts data to ArrayList, so callers must pass a mutable ArrayList.
     */
    fun updateData(data: List<RecommendVideoBean.Data>) {
        if (data.isNotEmpty()) {
            if (data.size > 0) {
                if (mAdversitingBySpaceBean.size > 0) {
                    //设置广告
                    val mAdversitingBySpaceBean2 = mAdversitingBySpaceBean[(0 until mAdversitingBySpaceBean.size).random()]
                    if (mAdversitingBySpaceBean2 != null) {
                        val dynamicItem = RecommendVideoBean.Data(
                                1,
                                1,
                                0,
                                "",
                                mAdversitingBySpaceBean2!!.createAt,
                                mAdversitingBySpaceBean2!!.advertisingId,
                                "",
                                "广告",
                                mAdversitingBySpaceBean2!!.content,
                                mAdversitingBySpaceBean2!!.defaultFlag,
                                0, mAdversitingBySpaceBean2!!.contentUrl,
                                "",
                                mAdversitingBySpaceBean2!!.title,
                                0,
                                mAdversitingBySpaceBean2!!.type.toString(),
                                mAdversitingBySpaceBean2!!.coverUrl, 0
                        )
                        (data as ArrayList<RecommendVideoBean.Data>).add(0, dynamicItem)
                    }
                }
            }

            if (mMomentItemAdapter != null) {
                mMomentItemAdapter!!.addData(data);
            }
        }
    }

    /**
     * Same ad mixing as updateData, but it replaces the adapter contents. An empty page clears the
     * list without adding an ad; the range 0..size-1 picks from the same indices as 0 until size.
     */
    private fun setData(data: List<RecommendVideoBean.Data>) {
        if (data.size > 0) {
            if (mAdversitingBySpaceBean.size > 0) {
                //设置广告
                val mAdversitingBySpaceBean2 = mAdversitingBySpaceBean[(0..mAdversitingBySpaceBean.size - 1).random()]
                if (mAdversitingBySpaceBean2 != null) {
                    val dynamicItem = RecommendVideoBean.Data(
                            1,
                            1,
                            0,
                            "",
                            mAdversitingBySpaceBean2!!.createAt,
                            mAdversitingBySpaceBean2!!.advertisingId,
                            "",
                            "广告",
                            mAdversitingBySpaceBean2!!.content,
                            mAdversitingBySpaceBean2!!.defaultFlag,
                            0, mAdversitingBySpaceBean2!!.contentUrl,
                            "",
                            mAdversitingBySpaceBean2!!.title,
                            0,
                            mAdversitingBySpaceBean2!!.type.toString(),
                            mAdversitingBySpaceBean2!!.coverUrl, 0
                    )
                    (data as ArrayList<RecommendVideoBean.Data>).add(0, dynamicItem)
                }
            }

        }

        mMomentItemAdapter!!.setData(data);
    }

    /**
     * Passing null removes every pending post on this Handler, which ends any danmaku chain along
     * with the EventBus registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Highlights the chat button in the tab-1 header under the label "guide4"; with
     * alwaysShow(false) the guide library can skip it once it has been shown for that label, and a
     * tap anywhere dismisses it.
     */
    fun showChatRoomGuide() {

        NewbieGuide.with(this)
                .setLabel("guide4")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(chatRoomView?.findViewById<SuperButton>(R.id.sb_goto_chat),
                                object : RelativeGuide(R.layout.layer_old_chatroom, Gravity.RIGHT, 0) {

                                    // Left empty, so the overlay layout keeps the margins
                                    // RelativeGuide gives it.
                                    override fun offsetMargin(
                                            marginInfo: RelativeGuide.MarginInfo,
                                            viewGroup: ViewGroup, view: View) {
                                    }
                                }
                        ).setEverywhereCancelable(true)
                )
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller) {

                    }

                    override fun onRemoved(controller: Controller) {

                    }
                })
                .show()
    }
}
