package com.caldalio.countrymeet.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.mine.ReportDialog;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.dralenix.township.http.bean.ShareEntity;
import com.dralenix.township.ui.adapter.ShareListAdapter;
import com.dralenix.township.ui.dialog.CommentBottomSheetDialog;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.UMShareUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that shares the item set by setResponse to WeChat moments, WeChat, QQ, Qzone or
 * Weibo (its page htmlUrl, titled by its title); theme 0 is the dark sheet of the video screens,
 * and "more" adds a report entry.
 */
public class ShareDialogFragment extends BottomSheetDialogFragment implements ShareListAdapter.OnShareOnclickListener, UMShareUtils.IOnShareListener {
    private Context mContext;
    private RecommendVideoBean.Data response;
    private ShareResutListener shareResutListener;
    private int mThemeType = 1;
    private boolean mShowMore;
    private final UMShareUtils shareUtils = new UMShareUtils(this);

    public interface ShareResutListener {
        void onResult(boolean success);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setResponse(RecommendVideoBean.Data response) {
        this.response = response;
    }

    public void setShareResutListener(ShareResutListener shareResutListener) {
        this.shareResutListener = shareResutListener;
    }

    public void setThemeType(int themeType) {
        this.mThemeType = themeType;
    }

    public void setShowMore(boolean showMore) {
        this.mShowMore = showMore;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new CommentBottomSheetDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_bottom_share, container, false);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(getActivity()) * 0.3f)));
        if (mThemeType == 0) v.setBackgroundResource(R.color.black);
        v.findViewById(R.id.close).setOnClickListener(view -> dismiss());
        RecyclerView recycler = v.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ShareListAdapter adapter = new ShareListAdapter(getActivity(), createData());
        adapter.setOnShareOnclickListener(this);
        recycler.setAdapter(adapter);
        if (mContext == null) mContext = getActivity();
        return v;
    }

    private List<ShareEntity> createData() {
        boolean dark = mThemeType == 0;
        List<ShareEntity> list = new ArrayList<>();
        list.add(new ShareEntity("朋友圈", dark ? R.mipmap.share_to_wxc : R.mipmap.share_to_wxmoments, SHARE_MEDIA.WEIXIN_CIRCLE));
        list.add(new ShareEntity("微信", dark ? R.mipmap.share_to_wx : R.mipmap.share_to_weixin, SHARE_MEDIA.WEIXIN));
        list.add(new ShareEntity("QQ", dark ? R.mipmap.share_to_qq_white : R.mipmap.share_to_qq, SHARE_MEDIA.QQ));
        list.add(new ShareEntity("QQ空间", dark ? R.mipmap.share_to_qzone_white : R.mipmap.share_to_zone, SHARE_MEDIA.QZONE));
        list.add(new ShareEntity("微博", R.mipmap.share_to_web, SHARE_MEDIA.SINA));
        if (mShowMore) list.add(new ShareEntity("举报", R.mipmap.icon_report_erro, null));
        return list;
    }

    @Override
    public void onShareClick(View v) {
        ShareEntity entity = (ShareEntity) v.getTag();
        dismiss();
        if (response == null) return;
        if (entity.getSHAREMedia() == null) {
            new ReportDialog(mContext, response).show();
        } else {
            shareUtils.share((Activity) mContext, response.getTitle(), response.getNickname(), response.getHtmlUrl(), response.getHeader(), entity.getSHAREMedia());
        }
    }

    @Override
    public void onShareStar() {
    }

    @Override
    public void onShareSuccess(boolean success) {
        ToastUtil.showToastShort(success ? "分享成功" : "分享失败");
        if (shareResutListener != null) shareResutListener.onResult(success);
    }
}
