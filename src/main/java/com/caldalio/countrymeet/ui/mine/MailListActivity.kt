/*
 * Lists the device's contacts with a follow button on each row. init loads every contact through
 * ContactUtils into allContacts, then asks the presenter which numbers are already followed. The
 * presenter answers through setPhoneNumberOfAttention. Tapping sb_add_follow on an unfollowed row
 * asks the presenter to follow that number, and attentionByPhoneNumberSuccess marks the row once
 * that succeeds.
 */
package com.caldalio.countrymeet.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.tmvp.tmvp.BaseTActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.ContactUtils
import com.caldalio.countrymeet.common.MyContacts
import com.caldalio.countrymeet.ui.mine.adapter.MailListAdapter
import com.caldalio.countrymeet.ui.mine.contract.MailListContract
import com.caldalio.countrymeet.ui.mine.presenter.MailListPresenter
import com.caldalio.countrymeet.widget.CustomDecoration

import kotlinx.android.synthetic.main.activity_mail_list.*

class MailListActivity : BaseTActivity<MailListPresenter>() , MailListContract.View {

    override fun getLayoutId(): Int {
        return R.layout.activity_mail_list
    }

    var allContacts = mutableListOf<MyContacts>()

    var  mailListAdapter : MailListAdapter ?= null
    override fun init(savedInstanceSate: Bundle?) {
        setStatusBarColor(Color.WHITE)
        showToolBarDiv(false)
        mBaseToolbarTitle.text = "手机通讯录"
        rlv_maillist.layoutManager = LinearLayoutManager(this)
        rlv_maillist.addItemDecoration(CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_custom_divider, 0))
        mailListAdapter = MailListAdapter(allContacts)
        rlv_maillist.adapter = mailListAdapter
        // Nothing here notifies the adapter after this addAll; the next full refresh is the
        // notifyDataSetChanged in setPhoneNumberOfAttention.
        allContacts.addAll(ContactUtils.getAllContacts(this))
        mPresenter.getPhoneNumberOfAttention()
        initEvent()

    }

    private fun initEvent() {
        mailListAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                when(view.id){
                    R.id.sb_add_follow->{
                        // Rows already followed ignore the tap, and position is sent along so the
                        // success callback updates the same row.
                        if(!allContacts.get(position).follow){
                            mPresenter.attentionByPhoneNumber(allContacts.get(position).phone,position)
                        }
                    }
                }
            }
        })
    }

    override fun setPhoneNumberOfAttention(data: List<String>) {
        // A contact is marked only on an exact match and no flag is ever cleared; with "123" in
        // data, every contact whose phone is "123" gets isFollow set.
        for (contact in allContacts) {
            if (data.contains(contact.phone)) {
                contact.isFollow = true
            }
        }
        mailListAdapter?.notifyDataSetChanged()
    }

    override fun attentionByPhoneNumberSuccess(position: Int) {
        allContacts.get(position).isFollow = true
        mailListAdapter?.notifyItemChanged(position)
    }


}
