/*
 * Shows one comment in a popup list, with its replies in a nested list. bingData loads the avatar,
 * fills name, content, time and praise count, and either builds a fresh HomeReplyPupAdapter over
 * the reply list or hides the nested list. Tapping the reply adapter's bottom view calls the
 * stored Loadmorelistenter with this comment's id.
 */
package com.dralenix.township.ui.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.ui.adapter.BaseNoBottomAdapter;
import com.dralenix.township.ui.adapter.HomeRecommentPupAdapter;
import com.dralenix.township.ui.adapter.HomeReplyPupAdapter;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.GlideRoundTransform;

public class HomeRecommentPupHolder extends RecyclerView.ViewHolder {
    private static final String TAG = HomeRecommentPupHolder.class.getSimpleName();

    @BindView(R.id.home_recomment_head)
    CircleImageView mIv_head;
    @BindView(R.id.home_recomment_ll)
    LinearLayout mLl_content;

    @BindView(R.id.home_recomment_name)
    TextView mTv_name;
    @BindView(R.id.home_comment_praise_num)
    TextView mTv_praise;
    @BindView(R.id.home_comment_content)
    TextView mTv_content;
    @BindView(R.id.home_reply_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_comment_time)
    TextView mTv_time;

    /**
     * Set once by the constructor and called only from the reply adapter's bottom-view callback,
     * so it must not be null when that view is tapped.
     */
    private HomeRecommentPupAdapter.Loadmorelistenter mLoadmorelistenter;

    public HomeRecommentPupHolder(View view, HomeRecommentPupAdapter.Loadmorelistenter listenter) {
        super(view);
        mLoadmorelistenter=listenter;
        // Binding runs after the listener is stored and fills the @BindView fields through the
        // generated HomeRecommentPupHolder_ViewBinding.
        ButterKnife.bind(this, view);
    }


    public void bingData(final PlazaConmentListBean conmentListBean, Context mcontext) {
        // The avatar URL joins the server path prefix with the relative head image path, falls
        // back to the default head, rounds with radius 4, and skips the memory cache.
        GlideApp
                .with(itemView.getContext())
                .load(MyApplication.appFileServerPath + conmentListBean.getCommentUserheadPortraot())
                .error(R.mipmap.icon_circle_head_default)
                .transform(new GlideRoundTransform(itemView.getContext(), 4))
                .skipMemoryCache(true)
                .into(mIv_head);

        // Each bind logs the comment content at error level.
        LogUtil.e(TAG, conmentListBean.getCommentContent());
        mTv_name.setText(conmentListBean.getCommentUserNickName());
        mTv_content.setText(conmentListBean.getCommentContent());
        mTv_time.setText(conmentListBean.getCommentContentTime());
        // A count of 0 shows "0" here, because there is no branch that blanks it.
        mTv_praise.setText(conmentListBean.getThumbCount() + "");
        // The reply list must be non-null. When it is empty the RecyclerView is hidden and
        // its adapter is cleared.
        if (conmentListBean.getAllReplyDto().size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // Each bind creates a new layout manager and adapter, so a recycled row shows only the
            // current comment's replies.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
            final HomeReplyPupAdapter homeReplyPupAdapter = new HomeReplyPupAdapter(conmentListBean.getAllReplyDto(), mcontext);
            homeReplyPupAdapter.setBottomViewClickListen(new BaseNoBottomAdapter.BaseRVListAdapterBottomViewClickListen() {
                @Override
                public void listBottomViewClickListen() {
                    // The bean is captured at bind time, so the load asks for the replies of the
                    // comment shown when the adapter was built.
                    mLoadmorelistenter.load(conmentListBean.getCommentId());
                }
            });
            mRecyclerView.setAdapter(homeReplyPupAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView.setAdapter(null);
        }
    }
}
