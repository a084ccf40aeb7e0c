/*
 * Shows one reply in the popup's nested reply list. The constructor binds the five annotated views
 * through ButterKnife, and bingData loads the replier's avatar and fills the name, content, time
 * and praise count from an AllReplyDtoBean.
 */
package com.dralenix.township.ui.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.utils.GlideRoundTransform;

public class HomeReplyPupHolder extends RecyclerView.ViewHolder {
    private static final String TAG = HomeReplyPupHolder.class.getSimpleName();

    @BindView(R.id.home_replys_head)
    CircleImageView mIv_head;
    @BindView(R.id.home_replys_name)
    TextView mTv_name;
    @BindView(R.id.home_relpys_praise_num)
    TextView mTv_praise;
    @BindView(R.id.home_replys_content)
    TextView mTv_content;
    @BindView(R.id.home_replys_time)
    TextView mTv_time;


    public HomeReplyPupHolder(View view) {
        super(view);
        // Fills the @BindView fields, which bingData needs before it can run.
        ButterKnife.bind(this, view);
    }

    public void bingData(PlazaConmentListBean.AllReplyDtoBean allReplyDtoBeans, Context mcontext) {
        // The avatar URL is the server path prefix joined to the reply's relative head image path,
        // with the default head on error, corner radius 4 and no memory caching.
        GlideApp
                .with(itemView.getContext())
                .load(MyApplication.appFileServerPath + allReplyDtoBeans.getReplyUserheadPortraot())
                .error(R.mipmap.icon_circle_head_default)
                .transform(new GlideRoundTransform(itemView.getContext(), 4))
                .skipMemoryCache(true)
                .into(mIv_head);

        mTv_name.setText(allReplyDtoBeans.getReplyUserNickName());
        mTv_content.setText(allReplyDtoBeans.getReplyContent());
        mTv_time.setText(allReplyDtoBeans.getReplyTime());
        // A count of 0 is shown as "0".
        mTv_praise.setText(allReplyDtoBeans.getThumbCount() + "");
    }
}
