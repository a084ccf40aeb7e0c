package com.dralenix.township.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.ui.activity.NewCaptureActivity;
import com.dralenix.township.ui.adapter.NewHuanXinChatRecordAdapter;
import com.dralenix.township.ui.dialog.HuanXinChatRecordPopupWindow;
import com.dralenix.township.ui.widget.FullyLinearLayoutManager;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.CheckPermissionUtils;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the message screen: the conversations kept in the local HuanxinIMBean table, filtered
 * by user name while the search field holds text.
 */
public class HuanXinChatRecordFragment extends BaseFragment implements NewHuanXinChatRecordAdapter.HuanXinChatRecordAdapterListen {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.fragment_huan_xin_chat_record_menu)
    TextView fragmentHuanXinChatRecordMenu;
    @BindView(R.id.fragment_huan_xin_chat_record_title_layout)
    RelativeLayout fragmentHuanXinChatRecordTitleLayout;
    @BindView(R.id.fragment_huan_xin_chat_record_search_edit)
    NoEmojiEditText fragmentHuanXinChatRecordSearchEdit;
    @BindView(R.id.fragment_huan_xin_chat_record_search_lay)
    LinearLayout fragmentHuanXinChatRecordSearchLay;
    @BindView(R.id.fragment_huan_xin_chat_record_rv)
    RecyclerView fragmentHuanXinChatRecordRv;
    @BindView(R.id.search_btn)
    TextView searchBtn;

    private Fragment parentFragment;
    private NewHuanXinChatRecordAdapter mAdapter;
    private HuanXinChatRecordPopupWindow menu;
    private int REQUEST_CODE = 111;

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huan_xin_chat_record;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        fragmentHuanXinChatRecordRv.setLayoutManager(new FullyLinearLayoutManager(context));
        List<HuanxinIMBean> datas = new ArrayList<>();
        if (Constans.isLogin()) {
            datas = SQLite.select().from(HuanxinIMBean.class).where().queryList();
        }
        mAdapter = new NewHuanXinChatRecordAdapter(datas, this);
        fragmentHuanXinChatRecordRv.setAdapter(mAdapter);
        fragmentHuanXinChatRecordSearchEdit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                searchBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0) {
                    List<HuanxinIMBean> searchList = new ArrayList<>();
                    for (HuanxinIMBean k : mAdapter.getDatas()) {
                        if (k.getUserName() != null && k.getUserName().contains(s.toString())) {
                            searchList.add(k);
                        }
                    }
                    fragmentHuanXinChatRecordRv.setAdapter(new NewHuanXinChatRecordAdapter(searchList, HuanXinChatRecordFragment.this));
                } else {
                    fragmentHuanXinChatRecordRv.setAdapter(mAdapter);
                }
            }
        });
    }

    @OnClick(R.id.fragment_huan_xin_chat_record_menu)
    public void onViewClicked() {
        if (menu == null) {
            menu = new HuanXinChatRecordPopupWindow(context, new HuanXinChatRecordPopupWindow.IGroupPopClickListener() {
                @Override
                public void onGroupClickItemListener(int id) {
                    if (id == R.id.tv_sys) {
                        String[] strings = CheckPermissionUtils.checkPermission(context);
                        if (strings.length != 0) {
                            ActivityCompat.requestPermissions(getActivity(), strings, 100);
                        }
                        startActivityForResult(new Intent(context, NewCaptureActivity.class), REQUEST_CODE);
                    }
                }
            });
        }
        menu.show(fragmentHuanXinChatRecordTitleLayout, -(int) (MyApplication.Screen_Width * 0.72), 0);
    }

    @Override
    public void itemHuanXinChatRecordClick(HuanxinIMBean item, int position) {
        if (!item.isRead()) {
            item.setRead(true);
            item.update();
            fragmentHuanXinChatRecordRv.getAdapter().notifyItemChanged(position);
        }
    }
}
