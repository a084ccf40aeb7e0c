/*
 * Holds one item's sharing sheet. The setters fill fields that onCreateView reads, so they must
 * run before the sheet is shown, and the theme and report choices cannot change afterwards.
 * onCreateView builds the two horizontal lists and, when signed in, asks a CommentPresenter for
 * followed users. The answer arrives through setFriendsOfUser, which refills the list shared with
 * the letter adapter. Every tap first dismisses the sheet and then acts on the item, and share
 * results come back through onShareSuccess to a toast and the optional listener. The other
 * callbacks of the comment contract are left empty.
 */
package com.caldalio.countrymeet.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.message.RecommendFriendGroupFragment;
import com.caldalio.countrymeet.ui.message.UserChatManagerActivity;
import com.caldalio.countrymeet.ui.mine.ReportDialog;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.ShareEntity;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.presenter.CommendContract;
import com.dralenix.township.presenter.CommentPresenter;
import com.dralenix.township.ui.adapter.ShareListAdapter;
import com.dralenix.township.ui.dialog.CommentBottomSheetDialog;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.UMShareUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that shares the item set by setResponse to WeChat moments, WeChat, QQ, Qzone or
 * Weibo (its page htmlUrl, titled by its title); theme 0 is the dark sheet of the video screens,
 * and "more" adds a report entry. Above them, the users followed (CommentPresenter's friends) and
 * "更多": a tap sends the item to that user as a chat message, "更多" picks one from the contacts.
 */
public class ShareDialogFragment extends BottomSheetDialogFragment implements ShareListAdapter.OnShareOnclickListener, UMShareUtils.IOnShareListener, CommendContract.View {
    /**
     * Used for the report dialog, the share call and the contacts screen; when it is unset,
     * onCreateView falls back to the host activity.
     */
    private Context mContext;
    private RecommendVideoBean.Data response;
    /**
     * Optional; it is told whether a platform share succeeded.
     */
    private ShareResutListener shareResutListener;
    /**
     * 0 selects the dark look (black background, white icons, letter adapter style 1); any other
     * value keeps the light look.
     */
    private int mThemeType = 1;
    private boolean mShowMore;
    private final UMShareUtils shareUtils = new UMShareUtils(this);
    /**
     * The same list object is given to mLetterAdapter, so it is only changed in place and each
     * change is followed by a notify.
     */
    private final List<FriendsOfUserBean.Data> mFriends = new ArrayList<>();
    private PrivateLetterAdapter mLetterAdapter;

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
        // Full width and as tall as its content, whatever the layout file's root asks for.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mThemeType == 0) v.setBackgroundResource(R.color.black);
        v.findViewById(R.id.close).setOnClickListener(view -> dismiss());
        RecyclerView recycler = v.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ShareListAdapter adapter = new ShareListAdapter(getActivity(), createData());
        adapter.setOnShareOnclickListener(this);
        recycler.setAdapter(adapter);
        RecyclerView friends = v.findViewById(R.id.rlv_private_letter);
        friends.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The second argument picks the adapter's style: 1 for the dark theme, 0 otherwise.
        mLetterAdapter = new PrivateLetterAdapter(mFriends, mThemeType == 0 ? 1 : 0);
        mLetterAdapter.setOnItemClickListener((a, view, position) -> onFriendClick(position));
        friends.setAdapter(mLetterAdapter);
        // When signed out no request is made, mFriends stays empty and the row shows nothing.
        if (Utils.isLogin()) new CommentPresenter(getActivity(), this).getFriendsOfUser();
        // Runs after inflation, so a context given through setContext before the sheet opens takes
        // precedence.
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
        // The report entry carries no platform; onShareClick uses that null to tell it apart from
        // the share entries.
        if (mShowMore) list.add(new ShareEntity("举报", R.mipmap.icon_report_erro, null));
        return list;
    }

    @Override
    public void onShareClick(View v) {
        ShareEntity entity = (ShareEntity) v.getTag();
        // Dismissing comes first, so the sheet closes even when no item was set and nothing else
        // happens.
        dismiss();
        if (response == null) return;
        if (entity.getSHAREMedia() == null) {
            new ReportDialog(mContext, response).show();
        } else {
            // Passes the item's title, nickname, page URL and header, in that order, with the
            // tapped platform; the result returns through onShareSuccess.
            shareUtils.share((Activity) mContext, response.getTitle(), response.getNickname(), response.getHtmlUrl(), response.getHeader(), entity.getSHAREMedia());
        }
    }

    /** The last row is "更多": the contacts screen in its private-letter mode. */
    private void onFriendClick(int position) {
        dismiss();
        if (response == null) return;
        // The trailing row added by setFriendsOfUser is "更多". With three followed users the list
        // holds four rows, and position 3 opens the contacts screen with the item as an extra.
        if (position == mFriends.size() - 1) {
            startActivity(new Intent(mContext, UserChatManagerActivity.class).putExtra(UserChatManagerActivity.EXTRA_MOMENT, response));
        } else {
            RecommendFriendGroupFragment.sendPrivateLetter(mFriends.get(position), response);
        }
    }

    @Override
    public void setFriendsOfUser(FriendsOfUserBean bean) {
        // A nonzero code keeps whatever list was shown before.
        if (bean.getCode() != 0) return;
        mFriends.clear();
        mFriends.addAll(bean.getData());
        // Appended after the server's users, so it always sits last, and onFriendClick relies on
        // that position.
        mFriends.add(new FriendsOfUserBean.Data("", "更多", "", 0, "", 0));
        mLetterAdapter.notifyDataSetChanged();
    }

    @Override public void setmPresenter(CommendContract.Pecenter presenter) {}
    /**
     * Reports true only while the fragment is attached to its host.
     */
    @Override public boolean isActive() { return isAdded(); }
    @Override public void initView() {}
    @Override public void showLoadingDialog(boolean show) {}
    @Override public void showLoadingDialog(boolean show, String showText) {}
    @Override public void catchApiSubscriberError(ErrorResponse error) {}
    @Override public void sethomeCommentData(List<PlazaConmentListBean> list) {}
    @Override public void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> list, int position, long commentId, boolean isrefrash) {}
    @Override public void replayPost(PlazaConmentListBean allReplyDtoBean) {}
    @Override public void replayPost(PlazaConmentListBean.AllReplyDtoBean allReplyDtoBean, long parentId) {}
    @Override public void setDeletePraise(int idx, int type, int type_child) {}

    @Override
    public void onShareStar() {
    }

    @Override
    public void onShareSuccess(boolean success) {
        ToastUtil.showToastShort(success ? "分享成功" : "分享失败");
        // The listener is optional; without it only the toast shows.
        if (shareResutListener != null) shareResutListener.onResult(success);
    }
}
