/*
 * Shows a rich-text article rendered from HTML that is either passed in directly or fetched by id.
 * With a CONTENT extra, the HTML is rendered at once and nothing else is loaded. Otherwise the id
 * from INFORMATION_ID drives a detail query, whose result fills the title and body, and a list of
 * related entries is shown below it. Tapping a related entry starts another instance of this
 * activity with only that entry's id, so the new screen takes the fetch path.
 */
package com.dralenix.township.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldalio.countrymeet.R
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.http.bean.CircleStrategyDetail
import com.dralenix.township.http.bean.CircleStrategyInfo
import com.dralenix.township.presenter.RichTextContract
import com.dralenix.township.presenter.RichTextPresenter
import com.dralenix.township.ui.adapter.CircleStrategyAdapter
import com.dralenix.township.utils.ToastUtil
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.activity_rich_text.*

class RichTextActivity : AppCompatActivity(), RichTextContract.View, CircleStrategyAdapter.OnChildItemClickListener {
    override fun showLoadingDialog(b: Boolean) {
    }

    override fun showLoadingDialog(b: Boolean, msg: String?) {
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun isActive(): Boolean {
       return false
    }

    companion object {
        const val INFORMATION_ID: String = "information_id"
        const val CONTENT: String = "content"
        private const val TAG = "RichTextActivity"
    }

    private var content: String? = null
    private var informationId: Long = 0
    private var areaCode: String? = null
    private var categoryID: String? = null
    private lateinit var presenter: RichTextPresenter
    private val list: MutableList<CircleStrategyInfo> = ArrayList()
    private lateinit var adapter: CircleStrategyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rich_text)
        // The presenter is not stored here; presenter is assigned only through setmPresenter,
        // which must run before start is called on the next line.
        RichTextPresenter(this)
        presenter.start()
        rich_text_iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initView() {
        content = intent.getStringExtra(CONTENT)
        // Passed-in HTML is shown directly; otherwise the article is loaded by its id
        if (content != null) {
            // On this path the list views keep whatever visibility the layout gives them, because
            // only the else branch changes it.
            RichText.fromHtml(content).into(textView)
        } else {
            // Zero is both the default and the value for no id, so a missing or zero extra leads
            // to the error toast below.
            informationId = intent.getLongExtra(INFORMATION_ID, 0)
            // The adapter keeps a reference to list, so later addAll calls on list show up after
            // notifyDataSetChanged.
            adapter = CircleStrategyAdapter(this, list)
            adapter.setOnChildItemClickListener(this)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
            view.visibility = View.VISIBLE
            view_more.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            // The related list is queried only when areaCode and categoryID are both set, and this
            // runs before the informationId check.
            val code = areaCode
            val category = categoryID
            if (code != null && category != null) {
                presenter.queryCircleInformation(code, category, "")
            }
            if (informationId > 0) {
                presenter.queryCircleInformationDetail(informationId)
            } else {
                ToastUtil.showToastLong("未获取到文本详情，请返回后重试")
            }
        }
    }

    override fun setmPresenter(mPresenter: RichTextContract.Presenter?) {
        presenter = mPresenter as RichTextPresenter
    }

    override fun queryCircleInformationDetail(data: CircleStrategyDetail) {
        rich_text_title.visibility = View.VISIBLE
        rich_text_title.text = data.title
        RichText.fromHtml(data.stringContent).into(textView)
    }

    override fun queryCircleInformation(circleStrategyInfos: List<CircleStrategyInfo>) {
        // Results are appended, so each call adds to the entries already shown rather than
        // replacing them.
        list.addAll(circleStrategyInfos)
        adapter.notifyDataSetChanged()
    }

    override fun onImageItemClick(position: Int) {
        val intent = Intent(this, RichTextActivity::class.java)
        val bundle = Bundle()
        // The position comes from the adapter's bind step. For example, tapping row 2 passes
        // list[2].id, and the new activity, which has no CONTENT extra, loads the detail for that
        // id.
        bundle.putLong(INFORMATION_ID, list[position].id)
        intent.putExtras(bundle)
        startActivity(intent)
    }


}
