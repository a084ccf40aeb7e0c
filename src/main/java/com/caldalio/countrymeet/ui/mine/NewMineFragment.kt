/*
 * Hosts fragment_mine_home with a ChatViewModel. init and createObserver are empty, so it only
 * supplies the layout id and view model to the base fragment.
 */
package com.caldalio.countrymeet.ui.mine

import android.os.Bundle

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.databinding.FragmentMineHomeBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.ui.chat.ChatViewModel

class NewMineFragment : BaseVmDbRepoFragment<ChatViewModel,FragmentMineHomeBinding>(){



    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_mine_home
    }

    override fun init(savedInstanceState: Bundle?) {


    }

    override fun createViewModel(): ChatViewModel {
      return ChatViewModel()
    }

}
