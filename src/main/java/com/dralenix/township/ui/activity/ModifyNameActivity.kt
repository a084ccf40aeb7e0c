/*
 * Lets the user edit a note name for another user and return it to the caller. The caller passes
 * the current name and the other user's id as extras. initView fills the field and stores each
 * edit in result, and the confirm button sends result with the id to the presenter. When the
 * presenter reports success through nodifyName, the activity returns the new name with RESULT_OK
 * and closes.
 */
package com.dralenix.township.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.caldalio.countrymeet.R
import com.dralenix.township.api.TSTextWatcher
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.presenter.ModifyContract
import com.dralenix.township.presenter.ModifyPresenter
import com.dralenix.township.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_modify_name.*

/**
 * 修改备注信息
 */
class ModifyNameActivity : AppCompatActivity(), ModifyContract.View, View.OnClickListener {

    private lateinit var mPresenter: ModifyPresenter
    private var otherUserId: Long = 0
    private var noteName: String? = null
    private var result: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_name)
        // The new presenter is not kept here; mPresenter is assigned only when setmPresenter is
        // called, so the start call on the next line depends on that having already happened.
        ModifyPresenter(this)
        mPresenter.start()
    }

    override fun initView() {
        toolbar_left_tv.setOnClickListener(this)
        btn_sure.setOnClickListener(this)
        if (intent != null) {
            noteName = intent!!.getStringExtra("note_name")
            otherUserId = intent!!.getLongExtra("other_user_id", 0)
        }
        edit_name.setText(noteName)
        edit_name.addTextChangedListener(object : TSTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // result stays null until the text changes, so confirming the prefilled name
                // without editing it shows the empty-input toast.
                result = s.toString()
            }
        })


    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_sure -> if (result == null || result!!.isEmpty()) {
                ToastUtil.showToastShort("输入不能为空")
            } else {
                mPresenter.nodifyName(otherUserId, result!!)

            }
            R.id.toolbar_left_tv -> finish()
        }
    }


    override fun setmPresenter(mPresenter: ModifyContract.Presenter) {
        this.mPresenter = mPresenter as ModifyPresenter
    }

    override fun isActive(): Boolean {
        return false
    }

    override fun showLoadingDialog(b: Boolean) {

    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {

    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }


    override fun nodifyName() {
        ToastUtil.showToastLong("修改成功")
        val intent = Intent()
        // The name is returned under the key noteName, not the note_name key it was read from.
        intent.putExtra("noteName", result!!)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
