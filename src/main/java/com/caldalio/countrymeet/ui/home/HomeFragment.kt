/*
 * Hosts the home screen's three tabs in one header and swaps a matching child fragment into a
 * single content container each time a tab is picked. Clicks on tabs route through onClick, which
 * marks the tab selected, sets header visibility for that tab and replaces the child fragment. The
 * location label follows an event loop: a picker selection is posted as SelectAddressChangeEvent,
 * received on the main thread and passed to loadSelectAddress, which saves it, shows the county
 * name and recomputes the picker's indices in Config. The event bus registration made in init is
 * undone in onDestroy.
 */
package com.caldalio.countrymeet.ui.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.base.core.common.EventBusUtil
import com.base.core.tools.DisplayUtils
import com.base.core.tools.TextViewUtil
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.SelectAddressChangeEvent
import com.caldalio.countrymeet.databinding.FragmentHomeBinding
import com.caldalio.countrymeet.mvvm.base.BaseDbFragment
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.socialcircle.CircleDataActivity
import com.caldalio.countrymeet.ui.socialcircle.CircleHomeFragment
import com.caldalio.countrymeet.ui.square.NewSquareMainFragment
import com.caldalio.countrymeet.ui.strategy.StategyListFragment
import com.caldalio.countrymeet.widget.HomeTableLayout
import com.caldalio.countrymeet.widget.PickerView
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseDbFragment<FragmentHomeBinding>(), View.OnClickListener, IPickerViewSelected {

    /**
     * Index of the tab whose header style is showing: 0 square, 1 circle, 2 strategy; written only
     * by showLableStyle.
     */
    private var mShowTab = 0
    var mHeadheight: Int = DisplayUtils.dip2px(MyApplication.getContext(), 75F)
    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun createObserver() {

    }

    /**
     * Order matters here: registering first lets address events arrive once views are set up, and
     * the saved location is loaded before the square tab's child fragment is shown.
     */
    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this);

        mDataBinding.txtHomeSelectSquare.setText("广场")
        mDataBinding.txtHomeSelectCircle.setText("圈子")
        mDataBinding.txtHomeSelectStrategy.setText("攻略")

        setSelected(mDataBinding.txtHomeSelectSquare)

        // Top padding is the status bar height plus 5dp, e.g. 72px + 15px = 87px at 3x density.
        mDataBinding.rlHeadBackgraound.setPadding(0,DisplayUtils.getStatusBarHeight(mActivity)+ DisplayUtils.dip2px(mActivity,5F),0,0)

            // Recomputed at runtime as status bar height plus 10dp, replacing the fixed 75dp
            // default.
            mHeadheight = DisplayUtils.getStatusBarHeight(mActivity)+ DisplayUtils.dip2px(mActivity,10F)

        mDataBinding.txtHomeSelectCircle.setOnClickListener(this);
        mDataBinding.txtHomeSelectSquare.setOnClickListener(this);
        mDataBinding.txtHomeSelectStrategy.setOnClickListener(this);
        mDataBinding.txtChangeAddress.setOnClickListener(this)
        mDataBinding.ivRelaseFromI.setOnClickListener(this)


        val userSelectedLoc: CityCountryRequestBean = Utils.getUserSelectedLoc()
        loadSelectAddress(userSelectedLoc)

        showSquare()
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.txt_home_select_circle->{
                // Without a login the circle tab is not selected and the login screen opens
                // instead; the vibration below runs in both cases.
                if(Utils.isLogin()){
                    showLableStyle(1)
                    val target = mDataBinding.txtHomeSelectCircle
                    setSelected(target)
                    val circleHomeFragment = CircleHomeFragment()
                    replaceFragment(circleHomeFragment)
                }else{
                    startActivity(Intent(mActivity,LoginActivity::class.java))
                }
                Utils.vibrator(mActivity)
            }
            R.id.txt_home_select_square->{
                showSquare()
                // Label style for the square tab is applied 10 ms later through a Handler on the
                // current thread's looper, after the child fragment replacement has been
                // committed.
                Handler().postDelayed(Runnable { showLableStyle(0) },10)
                Utils.vibrator(mActivity)
            }
            R.id.txt_home_select_strategy->{
                showLableStyle(2)
                val target = mDataBinding.txtHomeSelectStrategy
                setSelected(target)
                val stategyFragment = StategyListFragment()
                replaceFragment(stategyFragment)
                Utils.vibrator(mActivity)
            }
            R.id.txt_change_address->{
                // The picker opens on the administrative region tree and gets the current and
                // hometown locations; its choice comes back through onSelected.
                PickerView(context, Config.administrativeRegionTreeBean,this)
                    .showPickerCustomeView(Utils.getUserCurrentLoc(),Utils.getUserHomeTownLoc())
            }
            R.id.iv_relase_from_i->{
                startActivity(Intent(mActivity,CircleDataActivity::class.java))
            }

        }
    }

    /**
     * Expects a non-null selection because of the forced unwrap; the event loops back to this
     * fragment's own subscriber as well as any other subscribers.
     */
    override fun onSelected(cityCountryRequestBean: CityCountryRequestBean?) {
        EventBusUtil.sendEvent(SelectAddressChangeEvent(cityCountryRequestBean!!))
    }

    /**
     * Saves the selection, then on a new thread walks province, city and county lists to store
     * matching indices in Config. For example, a province at index 3 whose city is at index 1 and
     * county at index 4 yields firstPos 3, secondPos 1, threePos 4. Where a name is duplicated,
     * the last match wins. A position whose level finds no match keeps its earlier value; a null
     * selection matches nothing.
     */
    private fun loadSelectAddress(cityCountryRequestBean: CityCountryRequestBean?){

        Utils.setUserSelectdLoc(cityCountryRequestBean)

        // With a null selection the format call renders the text "null".
        mDataBinding.txtChangeAddress.text = String.format("%s", cityCountryRequestBean?.countyLevel)

        //初始化
        Thread{
            for (i in 0 until Config.administrativeRegionTreeBean.data.size){
                val name = Config.administrativeRegionTreeBean.data[i].name
                if(name.equals(cityCountryRequestBean?.province)){
                    Config.firstPos = i
                    for(k in 0 until Config.administrativeRegionTreeBean.data[i].cityList.size){
                        val name = Config.administrativeRegionTreeBean.data[i].cityList[k].name
                        if(name.equals(cityCountryRequestBean?.prefectureLevel)){
                            Config.secondPos = k
                            for(j in 0 until Config.administrativeRegionTreeBean.data[i].cityList[k].countryList.size){
                                val name = Config.administrativeRegionTreeBean.data[i].cityList[k].countryList[j].name
                                if(name.equals(cityCountryRequestBean?.countyLevel)){
                                    Config.threePos = j
                                }
                            }
                        }
                    }
                }
            }

        }.start()
    }



    /**
     * Text colour and arrow drawable change together so the address label and its icon always
     * match; setLableWhite below mirrors this.
     */
    fun setLableBlack(){
        mDataBinding.txtHomeSelectSquare.settextColor(ContextCompat.getColor(mActivity!!, R.color.black))
        mDataBinding.txtHomeSelectCircle.settextColor(ContextCompat.getColor(mActivity!!, R.color.black))
        mDataBinding.txtHomeSelectStrategy.settextColor(ContextCompat.getColor(mActivity!!, R.color.black))
        mDataBinding.txtChangeAddress.setTextColor(ContextCompat.getColor(mActivity!!, R.color.black))
        TextViewUtil.setPictureRight(mDataBinding.txtChangeAddress,R.drawable.ic_arrow_down_black)

    }

    fun setLableWhite(){
        mDataBinding.txtHomeSelectSquare.settextColor(ContextCompat.getColor(mActivity!!, R.color.white))
        mDataBinding.txtHomeSelectCircle.settextColor(ContextCompat.getColor(mActivity!!, R.color.white))
        mDataBinding.txtHomeSelectStrategy.settextColor(ContextCompat.getColor(mActivity!!, R.color.white))
        mDataBinding.txtChangeAddress.setTextColor(ContextCompat.getColor(mActivity!!, R.color.white))
        TextViewUtil.setPictureRight(mDataBinding.txtChangeAddress,R.drawable.ic_arrow_down_white)

    }


    /**
     * The address switch shows only on the square tab (0) and the release button only on the
     * circle tab (1); the strategy tab (2) hides both.
     */
    private fun showLableStyle(type:Int){
        mShowTab=type
        mDataBinding.txtChangeAddress.visibility = if(type==0) View.VISIBLE else View.GONE

        mDataBinding.ivRelaseFromI.visibility = if(type==1) View.VISIBLE else View.GONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mDataBinding.rlHeadBackgraound.elevation = if(type==0) DisplayUtils.dip2px(mActivity,0F).toFloat() else 0f
        }

    }

    private fun showSquare(){
        val target = mDataBinding.txtHomeSelectSquare
        setSelected(target)
        val newSquareMainFragment = NewSquareMainFragment()
        replaceFragment(newSquareMainFragment)
    }

    /**
     * Each call installs a new fragment instance, so returning to a tab rebuilds it rather than
     * restoring the previous one; commit is asynchronous.
     */
    private fun replaceFragment(targetFragment:Fragment){
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fl_home_content,targetFragment)
                .commit()
        }
    }

    /**
     * Clearing all three tabs before selecting the target keeps exactly one tab selected.
     */
    fun setSelected(target: HomeTableLayout){
        mDataBinding.txtHomeSelectCircle.setUnSelect()
        mDataBinding.txtHomeSelectSquare.setUnSelect()
        mDataBinding.txtHomeSelectStrategy.setUnSelect()
        target.setSelect()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectAddressChangeEvent(event: SelectAddressChangeEvent){
        loadSelectAddress(event.mselectData)
    }

    /**
     * Goes through onClick, so it also rebuilds the square fragment, reapplies its style and
     * vibrates.
     */
    fun showSquareMain(){
       mDataBinding.txtHomeSelectSquare.performClick()
    }

    /**
     * Unregistering here pairs with the registration in init so the bus stops delivering address
     * events to a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this);
    }


}
