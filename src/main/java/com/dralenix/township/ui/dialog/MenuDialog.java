/*
 * Bottom sheet with two horizontal rows of menu items, share targets on top and actions below,
 * plus a cancel button. The caller sets the ids, title, message, url and listener through the
 * setters before the dialog starts. onStart copies those values into MenuBean items, gives each
 * row its own MenuDailogAdapter with the same listener, and styles the window. Item taps go
 * through the adapters and the listener, while the cancel button only dismisses.
 */
package com.dralenix.township.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.IMenuDialogListen;
import com.dralenix.township.http.bean.MenuBean;
import com.dralenix.township.ui.adapter.MenuDailogAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends DialogFragment {
    @BindView(R.id.dialog_menu_shar)
    RecyclerView dialogMenuShar;
    @BindView(R.id.dialog_menu_function)
    RecyclerView dialogMenuFunction;
    @BindView(R.id.dialog_menu_cancle)
    Button dialogMenuCancle;

    /**
     * Zero until setNewsOrcommentId is called. The value is copied into each share item in
     * onStart, so a later change shows only after the next start.
     */
    private long newsOrcommentId;
    private long commentUserId;
    /**
     * The title, url and message stay null unless set, and are passed unchanged into every share
     * item.
     */
    private String title;
    private String url;
    private String meaage;

    private Unbinder unbinder;
    private IMenuDialogListen iMenuDialogListen;

    public void setiMenuDialogListen(IMenuDialogListen iMenuDialogListen) {
        this.iMenuDialogListen = iMenuDialogListen;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View inflate = inflater.inflate(R.layout.dialog_menu, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        //分享
        dialogMenuShar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dialogMenuFunction.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Both rows are rebuilt each time onStart runs, so returning to the dialog creates fresh
        // adapters from the current field values.
        List<MenuBean> menuBeans = new ArrayList<>();
        // Each of the five share items carries its own SHARE_MEDIA target plus the same ids,
        // title, message and url.
        menuBeans.add(new MenuBean("微信", R.mipmap.icon_news_detail_wechat, SHARE_MEDIA.WEIXIN, newsOrcommentId, commentUserId, title, meaage, url));
        menuBeans.add(new MenuBean("朋友圈", R.mipmap.icon_wechat_friend_color, SHARE_MEDIA.WEIXIN_CIRCLE, newsOrcommentId, commentUserId, title, meaage, url));
        menuBeans.add(new MenuBean("QQ", R.mipmap.icon_qq_color, SHARE_MEDIA.QQ, newsOrcommentId, commentUserId, title, meaage, url));
        menuBeans.add(new MenuBean("QQ空间", R.mipmap.icon_qqzone_color, SHARE_MEDIA.QZONE, newsOrcommentId, commentUserId, title, meaage, url));
        menuBeans.add(new MenuBean("微博", R.mipmap.icon_weibo_color, SHARE_MEDIA.SINA, newsOrcommentId, commentUserId, title, meaage, url));

        MenuDailogAdapter menuDailogAdapter = new MenuDailogAdapter(menuBeans, iMenuDialogListen);
        dialogMenuShar.setAdapter(menuDailogAdapter);

        //功能
        List<MenuBean> functionMenuBeans = new ArrayList<>();
        // Function items have no share target; only the tag ids R.id.tag_id1 and R.id.tag_id2 tell
        // them apart.
        functionMenuBeans.add(new MenuBean("收藏", R.mipmap.icon_collection_menu, null, R.id.tag_id1));
        functionMenuBeans.add(new MenuBean("我要报错", R.mipmap.icon_report_erro, null, R.id.tag_id2));
        // Both adapters get the same listener, which is null if setiMenuDialogListen was not
        // called before the dialog started.
        MenuDailogAdapter menuDailogAdapter2 = new MenuDailogAdapter(functionMenuBeans, iMenuDialogListen);
        dialogMenuFunction.setAdapter(menuDailogAdapter2);

        //显示布局
        Dialog dialog = getDialog();
        // When there is no dialog, the rows are still filled but no window styling is applied.
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(com.allen.library.R.color.white);
            //设置窗口进入和退出动画
            dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);

            //去除半透明
            dialogWindow.setDimAmount(0);

            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            // Full width with gravity BOTTOM pins the sheet to the screen's lower edge. The dim
            // amount of 0 set above leaves the screen behind it undimmed.
            dialogWindow.setAttributes(attributes);

        }

    }

    public void setNewsOrcommentId(long newsOrcommentId) {
        this.newsOrcommentId = newsOrcommentId;
    }

    public void setCommentUserId(long commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMeaage(String meaage) {
        this.meaage = meaage;
    }

    public void setUrl(String url) {
        this.url = url;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; calling unbind twice throws.
        unbinder.unbind();
    }

    @OnClick(R.id.dialog_menu_cancle)
    public void onViewClicked() {
        dismiss();
    }
}
