/*
 * Binds each group row with icon, name, remark and one action button, and sends taps either to the
 * group's detail page or to chat or join. A joinFlag of 0 makes the button open ChatActivity as a
 * group chat; any other value sends a join request through ApplyGroupPresenter. The adapter is
 * that presenter's View, so applyJoinGroup() receives the result and refreshes the row whose
 * position was stored at tap time.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.tools.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.chat.GroupDetailsActivity
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.ApplyGroupContract
import com.cyrotor.kdd.presenter.ApplyGroupPresenter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.StringUtil
import com.dralenix.township.utils.ToastUtil

class FindGroupsFriendsAdapter(data: List<GroupsOfUserBean.Data>,isCircle:Boolean=false) : BaseQuickAdapter<GroupsOfUserBean.Data, BaseViewHolder>(R.layout.item_message_mine_group, data),ApplyGroupContract.View{
    /**
     * Position of the row whose join request is pending; it stays -1 until a join is tapped.
     */
    var mPos=-1
    /**
     * Recreated on each bind, so the join tap uses the presenter from the most recent convert
     * call.
     */
    lateinit var presenter: ApplyGroupPresenter
    var isCircle:Boolean=false
    init {
        this.isCircle=isCircle
    }


    override fun convert(helper: BaseViewHolder, bean: GroupsOfUserBean.Data) {
        presenter= ApplyGroupPresenter(this)
        GlideImageLoader().displayImageNormal(
            mContext,
            bean.header,
            helper.getView<ImageView>(R.id.iconImageView)
        )
        helper.setText(R.id.nameTextView,bean.name)
        helper.setText(R.id.desTextView,bean.remark)
        // A joinFlag of 0 shows the message label and makes the button open chat; any other value
        // shows the join label. The click handler below uses the same test.
        helper.setText(R.id.tv_state, if(bean.joinFlag==0) "发消息" else "加入")
        // Tapping the row body opens GroupDetailsActivity, with the group id stored in the bundle
        // under "dynamicobject".
        helper.getView<View>(R.id.rl_content).setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("dynamicobject", bean.groupId)
            mContext.startActivity(
                Intent(
                    mContext,
                    GroupDetailsActivity::class.java
                ).putExtras(bundle)
            )
        }

        helper.getView<View>(R.id.tv_state).setOnClickListener {
            if(bean.joinFlag==0){
                Log.e("TAG","===chat===" )
                val intent = Intent(mContext, ChatActivity::class.java)
                intent.putExtra("from_headportrait", Utils.getUserHeader())
                intent.putExtra("from_username",Utils.getUserName())
                // chatType 2 marks a group chat. The group's name and header go under the group
                // ext keys, the name is repeated under a literal "HuanXinExtAttribute_NickName"
                // key, and the group id travels in the "userId" extra as a string.
                intent.putExtra("chatType", 2)
                intent.putExtra(Constans.HuanXinExtAttribute_GroupNickName, bean.name)
                intent.putExtra(Constans.HuanXinExtAttribute_GroupHeardImage, bean.header)
                intent.putExtra("HuanXinExtAttribute_NickName", bean.name)
                intent.putExtra("userId", bean.groupId.toString() + "")
                mContext.startActivity(intent)
            }else{
                // Saved so applyJoinGroup can refresh this row when the async result arrives; a
                // later join tap overwrites it.
                mPos=helper.layoutPosition
                presenter.applyJoinGroup(bean.groupId)
            }

        }
    }
    private fun addLables(
        item: String,
        viewRoot: LinearLayout
    ) {
        if (!StringUtil.isEmpty(item) && item != "null") {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.rightMargin = DisplayUtils.dip2px(mContext, 3f)
            val tv1 = TextView(mContext)
            tv1.layoutParams = params
            tv1.text = item
            tv1.setTextColor(Color.RED)
            tv1.textSize = 10f
            tv1.setPadding(
                DisplayUtils.dip2px(mContext, 5f),
                DisplayUtils.dip2px(
                    mContext, 3f
                ),
                DisplayUtils.dip2px(
                    mContext, 5f),
                DisplayUtils.dip2px(
                    mContext, 3f
                )
            )
            tv1.background = mContext.resources.getDrawable(R.drawable.bg_group_labels)
            viewRoot.addView(tv1)
        }
    }

    override fun initView() {

    }


    /**
     * Code 0 shows a toast saying the request awaits admin approval, then rebinds row mPos.
     * joinFlag is not changed here, so the row is redrawn from the same bean. Non-zero codes show
     * nothing.
     */
    override fun applyJoinGroup(response: ResponseBean?) {
        if (response!!.code==0){
            ToastUtil.showToastShort("申请成功,请等待群管理员同意!")
            notifyItemChanged(mPos)
        }
    }


    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun isActive(): Boolean {
        TODO("not implemented")
    }


    override fun setmPresenter(presenter: ApplyGroupContract.Presenter?) {

    }

    override fun showLoadingDialog(isShowing: Boolean) {

    }

    override fun showLoadingDialog(isShowing: Boolean, msg: String?) {

    }

}
