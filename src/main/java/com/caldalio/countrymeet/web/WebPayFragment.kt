/*
 * Shows a payment bottom sheet for an amount given in hundredths, places an order when the pay
 * text is tapped, and hands the returned WeChat parameters to PayUtils. newInstans packs scene,
 * member price id and money into the arguments. onViewCreated reads them back, binds a WebPayModel
 * to the layout and fills its payMoney. The tap handler builds a PlaceOrderBean from the model's
 * mSelected flag and subscribes to placeOrder. onDestroyView disposes that subscription so a late
 * response is dropped.
 */
package com.caldalio.countrymeet.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.PayUtils
import com.caldalio.countrymeet.common.PlaceOrderBean
import com.caldalio.countrymeet.databinding.DialogWebPayBinding
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.network.ThreadTransformer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.ui.widget.LoadingDialog
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 网页观看充值dialog
 */
class WebPayFragment : BottomSheetDialogFragment() {

    private var mLoadingDialog: LoadingDialog? = null

    private var mWebPayBinding: DialogWebPayBinding? = null

    /**
     * Subscription for the order request in flight; kept so onDestroyView can dispose it.
     */
    private var mOrder: Disposable? = null

    companion object {
        /**
         * The keys written here must match the ones read in onViewCreated.
         */
        fun newInstans(scene: Int, memberPriceId: Int, money: String): BottomSheetDialogFragment =
            WebPayFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("scene", scene)
                    putInt("memberPriceId", memberPriceId)
                    putString("money", money)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceStte: Bundle?
    ): View? {
        mWebPayBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_web_pay, container, false)
        // Binding this fragment as lifecycle owner lets LiveData used in the layout, such as
        // payMoney, refresh the view.
        mWebPayBinding!!.setLifecycleOwner(this)
        return mWebPayBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must have been set, as newInstans does, or this throws.
        val args = arguments!!

        val scene = args.getInt("scene",0)
        val memberPriceId = args.getInt("memberPriceId",0)
        val money = args.getString("money","")

        val webPayModel = ViewModelProvider(this).get(WebPayModel::class.java)
        mWebPayBinding!!.setViewModel(webPayModel)

        mLoadingDialog = LoadingDialog(activity)
        // Money is divided by 100 and rounded half-up to two decimals, so "1999" shows as "19.99"
        // and "5" as "0.05".
        webPayModel.payMoney.setValue(
            BigDecimal(money).divide(
                BigDecimal(100),
                2,
                RoundingMode.HALF_UP
            ).toString()
        )
        mWebPayBinding!!.txtPayMoney.setOnClickListener {
            mLoadingDialog!!.showDialog()

            // mSelected must already hold a value. True sends 0 in the order and later takes the
            // WeChat branch; false sends 1.
            val mSelected = webPayModel.mSelected.value!!
            val placeOrderBean = PlaceOrderBean(
                memberPriceId,
                if (mSelected) 0 else 1,
                scene
            ) // 下单

            mOrder = RetrofitService.getInstance().createShowApi()
                .placeOrder(placeOrderBean)
                .compose(ThreadTransformer.io_main())
                .subscribe({result->
                    val (code, _, _, payBean) = result
                    // Both the success and error callbacks close the loading dialog, so it never
                    // stays up after a response.
                    mLoadingDialog!!.closeDialog()
                    if (code == 0) {
                        // 支付
                        if (webPayModel.mSelected.value!!) {//微信支付
                            // The order number goes into the shared Utils.PayOrderNum before
                            // WeChat is opened, so other code can read it once the payment
                            // returns.
                            Utils.PayOrderNum = payBean!!.payOrderNo
                            val wechatBean = payBean.weixin
                            PayUtils.openWechatPay(
                                activity,
                                wechatBean.appid,
                                wechatBean.partnerid,
                                wechatBean.prepayid,
                                wechatBean.noncestr,
                                wechatBean.timestamp,
                                wechatBean.sign,
                                wechatBean.`package`
                            )
                        }
                    }
                    // The sheet closes after any successful response, whatever the code; on a
                    // request error it stays open for another try.
                    dismiss()
                }, {
                    mLoadingDialog!!.closeDialog()
                })
        }
    }

    override fun onDestroyView() {
        mOrder?.dispose()
        mOrder = null
        super.onDestroyView()
    }
}
