/*
 * Shows one content item picked by the launching intent. For type 1 it loads an information post
 * and its comments, for type 6 an advertisement, and for type 3 it requests same-city advertising,
 * whose callback here is empty. DynamicPresenter does all fetching and posting and answers through
 * the DynamicContract.View callbacks on this activity. Those callbacks turn a JSON array of blocks
 * into text views, images or video players and append them to the content layout. Commenting works
 * as a small state machine: onItemClick picks the reply target through SEND_TYPE, onClick builds
 * the request, and a successful reply resets SEND_TYPE and reloads the comments. Several handlers
 * read recommendVideoBean, so getInformationInfo must have run first.
 */
package com.caldalio.countrymeet.ui.ad

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.AddCommentRequestBean
import com.cyrotor.kdd.model.AdversingInfoBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DynamicDetailBean
import com.cyrotor.kdd.model.InfomationInfoBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean
import com.cyrotor.kdd.presenter.DynamicContract
import com.cyrotor.kdd.presenter.DynamicPresenter
import com.cyrotor.kdd.ui.adapter.CommentRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.DynamicInfoDetailsDialog
import com.cyrotor.kdd.ui.widget.OnCommentItemClickListener
import com.cyrotor.kdd.ui.widget.SoftKeyBoardListener
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.ui.widget.IjkVideoView2
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

/**
 * Implements the DynamicContract.View callbacks so DynamicPresenter can hand results back, and
 * OnCommentItemClickListener so taps in the comment list can choose a reply target; several
 * callbacks have empty bodies and ignore their results.
 */
class InfomationDetailsActivity : BaseActivity(), View.OnClickListener, DynamicContract.View, OnCommentItemClickListener {
    /**
     * Compared against MOD_LOADING in getCommentAndReply; it is private and stays 0 in this class,
     * so each comment response goes through setData and replaces the adapter instead of appending
     * to it.
     */
    private var RefreshMODE: Int = 0
    /**
     * Chooses what the send button posts: 0 posts a new top-level comment (only when type is 1), 1
     * replies to commentreplydata, and 2 replies to replydata. onItemClick sets 1 or 2, and a
     * successful addCommentReply sets it back to 0.
     */
    var SEND_TYPE: Int = 0
    /**
     * Content kind read from the intent extra "type", defaulting to 1: 1 loads an information post
     * with its comments, 6 an advertisement, and 3 same-city advertising; any other value starts
     * no request.
     */
    var type: Int = 1
    /**
     * Read from the "isdefault" extra (0 when absent) and passed only to getAdversitingInfoForApp.
     */
    var isDafault: Int = 0
    private val MOD_REFRESH = 1
    private val MOD_LOADING = 2
    var commentAdapter: CommentRecyclerViewAdapter? = null
    /**
     * Set by onItemClick just before SEND_TYPE becomes 1; reading it before any comment tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentreplydata: CommentAndReplyBean.Data
    /**
     * Set by onItemClick just before SEND_TYPE becomes 2, with the same rule against early reads.
     */
    lateinit var replydata: CommentAndReplyBean.Data.CommentReply
    lateinit var bean1: LikeOrUnLikeRequestBean
    /**
     * Page argument passed with every getCommentAndReply call from this class.
     */
    var num = 1
    /**
     * Records which request the last like tap sent (1 for like, 0 for unlike) so likeOrUnlike
     * knows which way to move the count; while it is still -1, likeOrUnlike changes no counter.
     */
    var likeActionType = -1

    override fun isActive(): Boolean {
        return true
    }
    var infoData: RecommendVideoBean.Data? = null
    /**
     * The findViewById calls in createdViewByBase overwrite these ButterKnife bindings, so those
     * lookups decide which view each field ends up holding.
     */
    @BindView(R.id.user_icon)
    lateinit var user_icon: ImageView
    @BindView(R.id.home_back)
    lateinit var home_back: ImageView
    @BindView(R.id.comment_num)
    lateinit var comment_num: TextView

    @BindView(R.id.liked)
    lateinit var liked: ImageView
    @BindView(R.id.share)
    lateinit var share: ImageView

    @BindView(com.lihang.R.id.content)
    lateinit var content: LinearLayout

    @BindView(R.id.ll_header)
    lateinit var ll_header: LinearLayout

    @BindView(R.id.more_icon)
    lateinit var more_icon: ImageView

    @BindView(R.id.ll_comment_include)
    lateinit var ll_comment: LinearLayout

    @BindView(R.id.ll_comment_include)
    lateinit var ll_comment_include: LinearLayout

    @BindView(R.id.post_detail_replay_post)
    lateinit var post_detail_replay_post: EditText
    @BindView(R.id.send)
    lateinit var send: TextView

    @BindView(R.id.comment_recyclerview)
    lateinit var comment_recyclerview: RecyclerView

    /**
     * Created in createdViewByBase with this activity as its view; every network call in this
     * class goes through it.
     */
    lateinit var presenter: DynamicPresenter
    /**
     * Filled by getInformationInfo. The send, more_icon and user_icon branches, addComment,
     * addCommentReply and likeOrUnlike all read it without a check, and only the liked branch of
     * onClick tests isInitialized.
     */
    lateinit var recommendVideoBean: InfomationInfoBean.Data
    /**
     * Filled by getAdversitingInfoForApp from the ad response.
     */
    lateinit var mAdBean: AdversingInfoBean.Data
    /**
     * Holds the player built for the most recent type 1 block in getInformationInfo; onPause
     * pauses this one player.
     */
    var ijkVideoView: IjkVideoView2? = null


    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_label_infomation_details
    }




    override fun delComment(bean: ResponseBean?) {

    }

    override fun delCommentSuccess() {

    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {

        content = findViewById(com.lihang.R.id.content)

        ll_comment = findViewById(R.id.ll_comment)

        ll_comment_include = findViewById(R.id.ll_comment_include)
        user_icon = findViewById(R.id.user_icon)

        home_back = findViewById(R.id.home_back)

        home_back.setOnClickListener(this)

        comment_num = findViewById(R.id.comment_num)

        liked = findViewById(R.id.liked)

        share = findViewById(R.id.share)
        ll_header = findViewById(R.id.ll_header)

        more_icon = findViewById(R.id.more_icon)

        more_icon.setOnClickListener(this)

        more_icon.visibility = View.GONE

        post_detail_replay_post = findViewById(R.id.post_detail_replay_post)

        send  = findViewById(R.id.send)

        comment_recyclerview = findViewById(R.id.comment_recyclerview)

        user_icon.setOnClickListener(this)

        send.setOnClickListener(this)

        liked.setOnClickListener(this)

        share.setOnClickListener(this)

        // Each extras read uses !!, so a launch without extras throws a NullPointerException;
        // "dynamicobject" is the item id used by every request below.
        val i = intent!!.extras!!.getInt("dynamicobject")

        type = intent!!.extras!!.getInt("type",1)

        isDafault = getIntent()!!.extras!!.getInt("isdefault")

        // Lifts the comment bar above the soft keyboard by setting its bottom margin to the
        // keyboard height plus 10 px, and back to 10 px when the keyboard hides; an 800 px
        // keyboard gives a margin of 810. The cast requires ll_comment to sit inside a
        // LinearLayout.
        SoftKeyBoardListener(this).setListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                val params = ll_comment.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = height+10
                ll_comment!!.setLayoutParams(params)

            }

            override fun keyBoardHide(height: Int) {
                val params = ll_comment.layoutParams as LinearLayout.LayoutParams
                params.bottomMargin = 10
                ll_comment!!.setLayoutParams(params)
            }
        })
        presenter = DynamicPresenter(this)

        // Types other than 1, 3 and 6 start no request, and the screen stays without content.
        if(type==1) {
            presenter.getCommentAndReply(i, type, num)
            presenter.getInformationInfo(i)
        }else if(type==6){
            presenter.getAdversitingInfoForApp(i,isDafault)
        }else if(type==3){
            presenter.getSameCityAdvertisingInfo(i)
        }
    }

    override fun initView() {

    }

    override fun onClickTitleBack() {
    }

    override fun setmPresenter(mPresenter: DynamicContract.Presenter?) {

    }

    /**
     * Handles taps on the views registered in createdViewByBase; the view id decides the action.
     */
    @OnClick
    override fun onClick(v: View?) {
        Log.i("TAG", "==onClick===" + v!!.id)
        when (v.id) {
            R.id.ll_back->{
                this.finish()
            }
            R.id.send -> {
                // With SEND_TYPE 0, text is posted as a comment on the post only when type is 1;
                // for other types the tap does nothing. The text is sent as typed, even when
                // empty.
                if(SEND_TYPE==0) {
                   if(type==1) {
                       val sendContent = post_detail_replay_post!!.text.toString()
                       val bean = AddCommentRequestBean(sendContent, recommendVideoBean.informationId, type)
                       presenter?.addComment(bean)
                   }
                }
                else if(SEND_TYPE==1){
                    val sendContent = post_detail_replay_post!!.text.toString()
                    // Reply to a top-level comment: the target is commentId, with reply kind 0.
                    val bean = AddCommentRequestBean(sendContent, commentreplydata.commentId,0)
                    presenter?.addCommentReply(bean)
                }else if(SEND_TYPE==2){
                    val sendContent = post_detail_replay_post!!.text.toString()
                    // Reply to a reply: the target is commentReplyId, with reply kind 1; both
                    // reply kinds go through addCommentReply.
                    val bean = AddCommentRequestBean(sendContent, replydata.commentReplyId,1)
                    presenter?.addCommentReply(bean)
                }
            }
            R.id.more_icon -> {
                // The dialog gets the presenter and the loaded post, so it needs
                // getInformationInfo to have finished.
                val dia = DynamicInfoDetailsDialog(presenter, recommendVideoBean)
                dia.show(supportFragmentManager, "dialog")
            }
            R.id.liked ->{
                // Returns early while the post is still loading. The flag flips before the request
                // goes out, so likeFlag 0 becomes 1 and a request with action 1 is sent; the
                // visible count changes only later, in likeOrUnlike.
                if (!this::recommendVideoBean.isInitialized) return
                if (recommendVideoBean.likeFlag == 0) {
                    likeActionType = 1
                    recommendVideoBean.likeFlag = 1
                    val bean = LikeOrUnLikeRequestBean(1, recommendVideoBean.informationId, 1)
                    presenter!!.likeOrUnlike(bean)

                }else if(recommendVideoBean.likeFlag == 1){
                    likeActionType = 0
                    recommendVideoBean.likeFlag = 0
                    val bean = LikeOrUnLikeRequestBean(0, recommendVideoBean.informationId, 1)
                    presenter!!.likeOrUnlike(bean)
                }

            }
            R.id.share ->{
                // The result listener is empty, so the outcome of sharing is ignored.
                val shareDialogFragment = ShareDialogFragment()
                shareDialogFragment.setContext(this)
                shareDialogFragment.show(supportFragmentManager, "dialog")
                shareDialogFragment.setShareResutListener(object : ShareDialogFragment.ShareResutListener {
                    override fun onResult(z: Boolean) {
                    }
                })
            }
            R.id.user_icon-> {
                if(type==1) {
                    // Opens the author's home page only for information posts whose fromType is 0.
                    if (recommendVideoBean.fromType == 0) {
                        startActivity(Intent(this, UserHomePageActivity::class.java).putExtra("userId", recommendVideoBean.userId))
                    }
                }
            }
            R.id.home_back -> {
               this.finish()
            }
        }
    }

    /**
     * Parses the post's content field as a JSON array of blocks and appends one view per block to
     * content, in order: type 2 is text, type 0 an image, type 1 a video. Blocks of other types
     * are skipped, and a null parse result adds nothing. Because views are appended, a second call
     * duplicates the body. It then fills the header texts and sets the like icon state.
     */
    override fun getInformationInfo(infomationInfoBean: InfomationInfoBean?) {
        recommendVideoBean = infomationInfoBean!!.data

        val array = JSONArray.parseArray(recommendVideoBean.content)
        if(array!=null){
            for(i in 0 until array.size) {
                val obj = JSONObject.parseObject(array[i].toString())
                // This local type shadows the activity's type field inside the loop.
                val type = obj.getIntValue("type")
                if(type==2) {
                    val tv = AppCompatTextView(this)
                    tv.setText(obj.getString("content"))
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // The horizontal margins are 9 dp converted with Constans.DENSITY, giving 27
                    // px at density 3, while the top and bottom margins are a raw 15 px.
                    params.setMargins((9* Constans.DENSITY).toInt(), 15,(9* Constans.DENSITY).toInt(),15 ) //left, top, right, bottom
                    tv.layoutParams = params

                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)

                    // Adds 10 px to each line and multiplies the line spacing by 1.2.
                    tv.setLineSpacing(10f,1.2f)

                    content.addView(tv)
                }else if(type==0){

                   val img = ImageView(this)

                    val menuLayoutparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                   img.layoutParams = menuLayoutparams
                    menuLayoutparams.setMarginStart(15)
                    menuLayoutparams.setMarginEnd(15)
                    menuLayoutparams.topMargin = 15
                    menuLayoutparams.bottomMargin = 15

                    img.scaleType = ImageView.ScaleType.FIT_CENTER

                    // Loads into a SimpleTarget so the bitmap's size is known before the view's
                    // height is set from it.
                    Glide.with(this).asBitmap().load(obj.getString("content")).into(object:
                        SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            img.setImageBitmap(resource)
                            val l_width = resource.width
                            val l_height = resource.height
                            val width = img.getWidth()
                            val f1 = width * 0.1
                            val f2 = l_width * 0.1
                            // Both values are multiplied by 0.1, so scale reduces to view width
                            // over bitmap width. A 1080 px wide view and a 540 x 300 bitmap give a
                            // scale of 2.0 and a height of 600.
                            val scale = f1.toFloat() / f2.toFloat()

                            // 按控件宽度等比缩放图片高度
                            val newHeight = (l_height * scale).toInt()

                            val pgf = img.layoutParams

                            pgf.height = newHeight

                            img.layoutParams = pgf

                        }
                    })

                    // The image is added at once; its height is set later, when the bitmap
                    // arrives.
                    content.addView(img)
                }else if(type==1){

                    // The FrameLayout gets three children in this order: index 0 the player, index
                    // 1 the thumbnail, index 2 the play icon. The thumbnail's click handler relies
                    // on index 2 being the icon.
                    val frameLayout = FrameLayout(this)
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                    frameLayout.layoutParams = params

                    ijkVideoView = IjkVideoView2(this)
                    // The player height is a fixed 600 px.
                    val params1 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,600)
                    ijkVideoView!!.layoutParams = params1
                    ijkVideoView!!.setScreenScale(IjkVideoView2.SCREEN_SCALE_ORIGINAL)
                    ijkVideoView!!.setVideoSize(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
                    ijkVideoView!!.setUrl(obj.getString("content"))
                    frameLayout.addView(ijkVideoView)

                    val img = ImageView(this)
                    val menuLayoutparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,600)
                    img.layoutParams = menuLayoutparams
                    menuLayoutparams.setMarginStart(15)
                    menuLayoutparams.setMarginEnd(15)
                    menuLayoutparams.topMargin = 15
                    menuLayoutparams.bottomMargin = 15

                    img.scaleType = ImageView.ScaleType.FIT_CENTER

                    // The thumbnail URL is the video URL with Utils.VIDEO_PIC appended.
                    GlideImageLoader().displayImageNormal(this,obj.getString("content")+Utils.VIDEO_PIC,img)

                    // Tapping the thumbnail hides it and the play icon at child index 2, then
                    // starts the player held in ijkVideoView.
                    img.setOnClickListener (object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            img.visibility = View.GONE
                            val childAt = frameLayout.getChildAt(2)
                            childAt.visibility = View.GONE
                            ijkVideoView!!.start()
                        }
                    })
                    frameLayout.addView(img)

                    val imageView = ImageView(this)
                    // The icon height is 227 times DENSITY truncated to an integer first, so a
                    // density of 2.75 becomes 2 and gives 454 px.
                    val flp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,Constans.DENSITY.toInt() * 227)
                    flp.gravity= Gravity.CENTER
                    imageView.layoutParams = flp
                    imageView.scaleType = ImageView.ScaleType.CENTER
                    imageView.setImageResource(R.mipmap.item_play_btn)

                    frameLayout.addView(imageView)

                    content.addView(frameLayout)
                }
            }

        }



        // The icon is selected when likeFlag is 0 and unselected when it is 1; any other value
        // leaves it as it was.
        if (recommendVideoBean.likeFlag==0){
            liked.isSelected = true
        }else if(recommendVideoBean.likeFlag==1){
            liked.isSelected = false
        }

        findViewById<TextView>(R.id.dynamic_user_name).text=recommendVideoBean.nickname
        // The avatar loads only when header is non-empty; otherwise user_icon keeps the image from
        // the layout.
        if (!StringUtil.isEmpty(recommendVideoBean.header)&&user_icon!=null) {
            GlideImageLoader().displayImageNormal(this, recommendVideoBean.header, user_icon)
        }
        findViewById<TextView>(R.id.dynamic_title).text = "#"+recommendVideoBean.title
        findViewById<TextView>(R.id.dynamic_other_comment_num).text = "评论 "+recommendVideoBean.commentNum+" 点赞 "+recommendVideoBean.likeNum
        // When createAddress is empty, a fixed text meaning "from unknown" is shown instead.
        if(!StringUtil.isEmpty(recommendVideoBean.createAddress)){
            findViewById<TextView>(R.id.dynamic_location).text = recommendVideoBean.createAddress
        }else{
            findViewById<TextView>(R.id.dynamic_location).text = "来自未知"
        }
        // This later write is what stays on screen after loading; addComment and likeOrUnlike
        // rewrite the same view with a space after each label.
        findViewById<TextView>(R.id.dynamic_other_comment_num).text = "评论"+recommendVideoBean.commentNum+" 点赞"+recommendVideoBean.likeNum
    }

    override fun getSameCityAdvertisingInfo(sameCityAdvertisingInfoBean: SameCityAdvertisingInfoBean?) {

    }

    override fun getDynamicInfo(dynamicDetailBean: DynamicDetailBean?) {

    }

    /**
     * On code 0, clears the input, shows a toast chosen by SEND_TYPE, resets SEND_TYPE and reloads
     * the comments for the post's informationId. A non-zero code changes nothing, and a null
     * response throws.
     */
    override fun addCommentReply(responseBean: ResponseBean?) {
        if(responseBean!!.code==0) {
            Utils.closeKeybord(this)

            post_detail_replay_post!!.text.clear()
            if (SEND_TYPE == 1) {
                ToastUtil.showToastShort("回复评论成功")
                post_detail_replay_post!!.text.clear()
            }else if(SEND_TYPE==2){
                ToastUtil.showToastShort("回复回复成功")
            }
            // After the reset the next send posts a top-level comment again, though the hint set
            // in onItemClick still names the old target.
            SEND_TYPE = 0
            presenter?.getCommentAndReply(recommendVideoBean.informationId,type,num)
        }
    }

    /**
     * Responses with a non-zero code are ignored; a null response throws.
     */
    override fun getCommentAndReply(bean: CommentAndReplyBean?) {
        Log.e("TAG","===getCommentAndReply=="+bean)
        if(bean!!.code==0) {
            Log.e("TAG", "==getDynamicesOfSameArea==" + RefreshMODE)
            if (RefreshMODE == MOD_LOADING) {
                updateData(bean)
            } else {
                setData(bean)

            }
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, so the list is replaced, not merged.
     * The header shows the number of top-level entries in this response, so three comments give
     * "(3)". The cast throws ClassCastException if data.data is not an ArrayList.
     */
    private fun setData(data: CommentAndReplyBean?) {
        Log.e("TAG","===getCommentAndReply=="+data.toString())
        comment_num.text = "评论 (${data!!.data.size})"
        commentAdapter = CommentRecyclerViewAdapter(data.data as ArrayList<CommentAndReplyBean.Data>, this)
        commentAdapter!!.setOnItemClickListener(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        comment_recyclerview!!.layoutManager= linearLayoutManager
        comment_recyclerview!!.adapter = commentAdapter

    }

    /**
     * Appends through the existing adapter, so setData must have run first or the !! throws.
     */
    fun updateData(data: CommentAndReplyBean) {
        commentAdapter!!.addData(data)
    }

    override fun attention(bean: ResponseBean?) {


    }

    override fun add(bean: ResponseBean?) {
        Log.e("TAG","===add==")
    }

    /**
     * On code 0, raises the local commentNum by one without refetching the post, rewrites the
     * summary and reloads the comment list. With 4 comments and 2 likes, the line becomes the
     * comment label with 5 and the like label with 2.
     */
    override fun addComment(bean: ResponseBean?) {
        if(bean!!.code==0) {
            post_detail_replay_post!!.text.clear()
            Utils.closeKeybord(this)

            recommendVideoBean.commentNum=recommendVideoBean.commentNum+1
            ToastUtil.showToastShort("评论成功")
            findViewById<TextView>(R.id.dynamic_other_comment_num).text = "评论 "+recommendVideoBean.commentNum+" 点赞 "+recommendVideoBean.likeNum
            presenter?.getCommentAndReply(recommendVideoBean.informationId,type,num)
        }
    }

    override fun like(bean: CommentAndReplyBean.Data?) {

    }

    /**
     * On code 0, applies the change chosen by likeActionType: 1 unselects liked and lowers likeNum
     * by one, 0 raises likeNum by one and selects liked; then it rewrites the summary. On a
     * non-zero code, likeFlag keeps the value flipped in onClick while the count and icon stay
     * unchanged.
     */
    override fun likeOrUnlike(bean: ResponseBean?) {
        if(bean!!.code==0){

            if(likeActionType==1){
                liked.isSelected = false
                recommendVideoBean.likeNum=recommendVideoBean.likeNum-1
            }else if(likeActionType==0){
                recommendVideoBean.likeNum=recommendVideoBean.likeNum+1
                liked.isSelected = true
            }

            findViewById<TextView>(R.id.dynamic_other_comment_num).text = "评论 "+recommendVideoBean.commentNum+" 点赞 "+recommendVideoBean.likeNum
        }

    }

    /**
     * Shows a toast only on code 0; a null response throws.
     */
    override fun collect(bean: ResponseBean?) {
        if(bean!!.code==0){
            ToastUtil.showToastShort("收藏成功")
        }
    }

    override fun delCollection(bean: ResponseBean?) {
        if(bean!!.code==0){
            ToastUtil.showToastShort("取消收藏成功")
        }
    }

    override fun unlike(bean: CommentAndReplyBean.Data?) {
    }

    /**
     * The class of the clicked object picks the reply target: a top-level comment sets SEND_TYPE
     * to 1 and a nested reply sets it to 2. Either way the hint names the target's nickname and
     * the keyboard opens; other objects are ignored.
     */
    override fun onItemClick(v: View?, note: Any?) {
        if (note is CommentAndReplyBean.Data) {
            commentreplydata = note
            SEND_TYPE = 1
            post_detail_replay_post!!.requestFocus()
            post_detail_replay_post!!.setHint("回复：" + "${commentreplydata.nickname}")
            Utils.showSoftInput(this,post_detail_replay_post)
        }else if(note is CommentAndReplyBean.Data.CommentReply ){
            replydata = note
            SEND_TYPE = 2
            post_detail_replay_post!!.requestFocus()
            post_detail_replay_post!!.setHint("回复：" + "${replydata.nickname}")
            Utils.showSoftInput(this,post_detail_replay_post)
        }


    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Pauses the player once a video block exists, so playback stops when the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        if(ijkVideoView!=null)
            ijkVideoView!!.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {
        private val TAG = InfomationDetailsActivity::class.java.simpleName
    }

    /**
     * Renders an advertisement in the same block format as getInformationInfo, with 10 px vertical
     * margins and images sized by adjustViewBounds. Its video blocks show only a thumbnail and a
     * play icon, with no player and no click handler. A null response writes the string "null"
     * into ad_title, and the !! below then throws.
     */
    override fun getAdversitingInfoForApp(adversingInfoBean: AdversingInfoBean?) {
        findViewById<TextView>(R.id.ad_title).text=adversingInfoBean?.data?.title.toString()
        // The comment bar and its include are hidden only for type 6.
        if( type==6) {
            ll_comment!!.visibility = View.GONE
            ll_comment_include!!.visibility = View.GONE
        }
        mAdBean = adversingInfoBean!!.data

        val array = JSONArray.parseArray(mAdBean.content)
        // Empty arrays and null parse results add nothing.
        if(array!=null&&array.size>0){
            Log.d("InfomationDetails", "size----->"+array.size)
            for(i in 0 until array.size) {
                val obj = JSONObject.parseObject(array[i].toString())
                val type = obj.getIntValue("type")
                if(type==2) {
                    val tv:TextView = AppCompatTextView(this)
                    tv.setText(obj.getString("content"))
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins((9f* Constans.DENSITY).toInt(), 10, (9f* Constans.DENSITY).toInt(),10 ) //left, top, right, bottom
                    tv.layoutParams = params
                  tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)

                    tv.setLineSpacing(10f,1.2f)
                    content.addView(tv)
                }else if(type==0){

                    val img = ImageView(this)

                    val menuLayoutparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                   img.layoutParams = menuLayoutparams
                    menuLayoutparams.setMarginStart(15)
                    menuLayoutparams.setMarginEnd(15)
                    menuLayoutparams.topMargin = 10
                    menuLayoutparams.bottomMargin = 10

                    // With adjustViewBounds and WRAP_CONTENT height, the image keeps its aspect
                    // ratio across the full width, so no SimpleTarget sizing is needed here.
                    img.adjustViewBounds = true
                    img.scaleType = ImageView.ScaleType.FIT_START

                    Glide.with(this).asBitmap().load(obj.getString("content")).into(img)

                    content.addView(img)
                }else if(type==1){



                    val frameLayout = FrameLayout(this)

                    val img = ImageView(this)
                    val menuLayoutparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,500)
                    img.layoutParams = menuLayoutparams
                    menuLayoutparams.setMarginStart(15)
                    menuLayoutparams.setMarginEnd(15)
                    menuLayoutparams.topMargin = 10
                    menuLayoutparams.bottomMargin = 10

                    img.scaleType = ImageView.ScaleType.FIT_CENTER

                    GlideImageLoader().displayImageNormal(this,obj.getString("content")+Utils.VIDEO_PIC,img)


                    frameLayout.addView(img)

                    val imageView = ImageView(this)
                    imageView.setImageResource(R.mipmap.play_btn)
                    // The play icon reuses the thumbnail's layout params, so it has the same 500
                    // px height and margins and sits over the thumbnail.
                    imageView.layoutParams = menuLayoutparams

                    frameLayout.addView(imageView)

                    content.addView(frameLayout)
                }
            }

        }



        // Hides the author, title, counts, location and publish time rows; the header stays
        // visible only for type 6.
        findViewById<TextView>(R.id.dynamic_user_name).visibility=View.GONE
        findViewById<TextView>(R.id.dynamic_title).visibility=View.GONE
        findViewById<TextView>(R.id.dynamic_other_comment_num).visibility=View.GONE
        findViewById<TextView>(R.id.dynamic_location).visibility=View.GONE
        findViewById<TextView>(R.id.publish_time).visibility=View.GONE
        ll_header!!.visibility = View.GONE
        if( type==6) {
            ll_header!!.visibility = View.VISIBLE
        }
    }
}
