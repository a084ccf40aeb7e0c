/*
 * Hosts a two-tab screen whose content fragment is swapped in fl_content by a RadioGroup. The
 * "type" intent extra sets only the toolbar title: collect, history, like or follow. A missing or
 * unrecognised value leaves the title empty. Tab one shows
 * UserCollectHistoryLikeFragment.newInstans(11) and tab two shows
 * UserHomePageStrategyFragment.newInstans(0,1), whatever the type is. Checking the first radio
 * button after the listener is attached fires the listener, so the first fragment appears on
 * launch.
 */
package com.caldalio.countrymeet.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.databinding.ActivityUserCollectBinding
import com.caldalio.countrymeet.mvvm.base.BaseDbActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageStrategyFragment

//我的收藏 浏览历史，我的点赞 ，关注的攻略
class UserCollectHistoryLikeActivity : BaseDbActivity<ActivityUserCollectBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_user_collect
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        // Hides the toolbar divider if the base class provides one; the safe call skips it when it
        // is null.
        mToolbarDiv?.visibility = View.GONE
        // May be null, in which case no branch matches and title stays "".
        val type = intent.getStringExtra("type")
        var title = ""
        when(type){
            "collect"->{
                title = "我的收藏"
            }
            "history"->{
                title = "我的历史"
            }
            "like"->{
                title = "我点赞的"
            }
            "follow"->{
                title = "关注的内容"
            }
        }

        mBaseToolbarTitle?.text = title

        // Each check builds a new fragment instance and replaces whatever occupies fl_content. The
        // listener must be set before rbLableOne is checked, or no fragment would appear at start.
        mDataBinding.rgLable.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId){
                    R.id.rb_lable_one->{
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.fl_content,UserCollectHistoryLikeFragment.newInstans(11))
                        transaction.commit()
                    }
                    R.id.rb_lable_two->{
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.fl_content,UserHomePageStrategyFragment.newInstans(0,1))
                        transaction.commit()
                    }
                }

            }
        })
        //默认显示的界面
        mDataBinding.rbLableOne.isChecked = true

    }


}
