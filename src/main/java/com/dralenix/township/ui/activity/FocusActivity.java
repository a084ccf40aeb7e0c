/*
 * Shows the users that a given user follows, with keyword search over that list and a
 * recommended-user list as the fallback when nothing is followed. createdViewByBase reads the
 * target user and session values from the launch bundle, copies them into static fields on
 * Constans, restores the logged-in user from preferences if needed, and then starts the presenter.
 * Results come back through the UserFocuseOfficalContract.View methods, which switch between the
 * follow list and the empty-state recommendation panel. Follow and unfollow taps go to the
 * presenter, and the row callbacks flip the local follow flag, set Constans.FANS_UPDATE and post
 * an EventBus string.
 */
package com.dralenix.township.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.UserFocuseOfficalContract;
import com.dralenix.township.presenter.UserFocuseOfficalPresenter;
import com.dralenix.township.ui.adapter.UserFocuseUserlAdapter;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注用户列表
 */

public class FocusActivity extends BaseActivity implements  UserFocuseOfficalContract.View, UserFocuseUserlAdapter.ItemCliclkInterface, TextView.OnEditorActionListener {
    @BindView(R.id.user_focuse_search_lay)
    LinearLayout user_focuse_search_lay;
    @BindView(R.id.user_focuse_search_edit)
    NoEmojiEditText user_focuse_search_edit;
    @BindView(R.id.rec_user_focuse_offical)
    RecyclerView rec_user_focuse_offical;
    @BindView(R.id.rec_recommend_offical)
    RecyclerView rec_recommend_offical;
    @BindView(R.id.ll_no_focuse)
    LinearLayout ll_no_focuse;
    @BindView(R.id.tv_no_data1)
    TextView tv_no_data1;
    @BindView(R.id.tv_no_data2)
    TextView tv_no_data2;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_btn)
    TextView doSearchButton;
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Read from the launch bundle and copied into Constans.version and Constans.appToken, which
     * gate presenter.start().
     */
    private String version;
    private String appToken;
    /**
     * Holds whichever adapter was assigned most recently, for either the follow list or the
     * recommendation list, so cancleFocuse and postFollow index into that adapter's data.
     */
    private UserFocuseUserlAdapter officalAdapter;

    @Override
    protected void onClickTitleBack() {

    }

    /**
     * Assigned only in setmPresenter, so every presenter call here depends on that method having
     * run first.
     */
    private UserFocuseOfficalPresenter presenter;
    /**
     * Starts at 1 and is replaced by the page number passed to getRecommendUserList, so the
     * refresh button asks for the page the presenter last reported.
     */
    private int currentPageSize =1;
    private UserBean mUserBean;
    /**
     * Id of the user whose follows are listed; it stays 0 when the bundle holds neither a UserBean
     * nor a UserInfo.
     */
    private long userId;
    private UserInfo mUserInfo;
    private Unbinder bind;
    /**
     * Layout shared with the follow-list fragment screen.
     */
    public  int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.fragment_user_focuse_offical;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void createdViewByBase(Bundle savedInstanceState) {
        // Must run before any bound view is used below; the returned Unbinder is kept in bind.
        bind = ButterKnife.bind(this);
        // The instance is not stored here; the presenter field is only set when setmPresenter
        // receives it.
        new UserFocuseOfficalPresenter(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Log.e("dsfgsgsdgs","zcaaa");
        user_focuse_search_edit.setHint("请输入用户昵称");
      version = getBundle().getString("version");
      appToken =getBundle().getString("appToken");
        // The target user can arrive as either bean type, and userId is taken from whichever one
        // matches.
        Serializable objet = getBundle().getSerializable(Constans.KEY_DATA);
        if (objet instanceof UserBean) {
            mUserBean = (UserBean) objet;
            userId = mUserBean.getUserId();
        }

        if(objet instanceof UserInfo){
            mUserInfo=(UserInfo)objet;
            userId =mUserInfo.getId();
        }
        // Bundle values overwrite the global session fields; updateUserInfo below may then replace
        // appToken with the stored token.
        Constans.appToken = appToken;
        Constans.version = version;

        /**
         * 获取的用户信息为null 时从本地缓存读取
         */
        user_focuse_search_edit.setOnEditorActionListener(this);
        // The cursor stays hidden until the first touch-down on the field; returning false lets
        // the EditText still handle the touch itself, so it takes focus and opens the keyboard.
        user_focuse_search_edit.setCursorVisible(false);
        user_focuse_search_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    user_focuse_search_edit.setCursorVisible(true);
                }
                return false;
            }
        });
        Log.e("Constans", Constans.userInfo+"==");
        if (Constans.userInfo == null) {
            // With no cached user in memory, this first restores it from preferences.
            updateUserInfo();
        }
        if (Constans.userInfo != null) {
            // The logged-in id is turned into a decimal string and Base64-encoded into remarksId,
            // for example id 42 becomes the encoding of "42".
            String s =String.valueOf(Constans.userInfo.getId());
            String encode = Base64Util.encodeToString(s);
            Constans.userInfo.setRemarksId(encode);
            // The presenter starts only when version, token and remarksId are all present;
            // otherwise the screen stays unloaded.
            if (Constans.version != null && Constans.appToken != null && Constans.userInfo.getRemarksId() != null) {
                presenter.start();
            }
        }
        /**
         * 判断跳转的Activity显示
         */
        if (Constans.userInfo != null && //当前用户已登录的情况下
                Constans.userInfo.getId() == userId //当前用户的ID 跟跳转的用户ID 一致 显示 我的关注
                ) {
            // Example: with logged-in id 42 and a userId of 42 the title is my follows; any other
            // userId, or no logged-in user, gives the other-user title.
            title_name.setText("我的关注");
        } else {//显示TA的关注
            title_name.setText("TA的关注");
        }
    }

    /**
     * search_btn searches the follow list with the current text, tv_updata reloads the
     * recommendations, and toolbar_left_tv closes the screen.
     */
    @OnClick({R.id.toolbar_left_tv, R.id.tv_updata,
            R.id.search_btn})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.tv_updata:
                presenter.getRecomUserList(currentPageSize);
                break;
            case R.id.search_btn:
                presenter.getFollowerUserList(userId,user_focuse_search_edit.getEditableText().toString());

                break;
            case R.id.toolbar_left_tv:
                finish();
                break;

        }
    }

    @Override
    public void getRecommendOfficalList(List<UserFocuseReponse> list) {

    }

    @Override
    public void getUserFocuseOffical(List<UserFocuseReponse> list) {

    }
    /**
     * 显示关注列表；没有关注用户时显示推荐用户
     * @param list
     * @param isRefrash
     */
    @Override
    public void getUserFocuseUser(List<UserFocuseReponse> list, boolean isRefrash) {
        // The refresh path handles search results: the list is installed or replaced, and a toast
        // reports the count or that no match was found.
        if(isRefrash){
            if(officalAdapter == null){
                if(officalAdapter == null){
                    officalAdapter = new UserFocuseUserlAdapter(list, this);
                    rec_user_focuse_offical.setAdapter(officalAdapter);
                }
                ToastUtil.showToastShort("你没有关注该用户");
            }else {
                if(list==null){
                    ToastUtil.showToastShort("你没有关注该用户");
                }else {
                    officalAdapter.setDatas(list);
                    ToastUtil.showToastShort("为你找到" + list.size() + "个用户");
                }
            }
            return;
        }
        // A null list on first load switches to the empty state: the follow list and search bar
        // are hidden and the recommendations are requested.
        if (list == null) {
            rec_user_focuse_offical.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            ll_no_focuse.setVisibility(View.VISIBLE);
            tv_no_data1.setText("您还没有关注任何用户");
            tv_no_data2.setText("为您精心推荐了一些用户");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rec_recommend_offical.setLayoutManager(linearLayoutManager);
            presenter.getRecomUserList(currentPageSize);
            // Gives the follow list an empty adapter so that later search results have an adapter
            // to fill.
            officalAdapter = new UserFocuseUserlAdapter(new ArrayList<UserFocuseReponse>(), this);
            rec_user_focuse_offical.setAdapter(officalAdapter);
        } else {
            if (list != null) {
                // Only entries with type 0 are kept; for example types 0, 1, 0 give two rows, and
                // types 1, 1 give none, which leads to the recommendation panel.
                List<UserFocuseReponse> usreType0list = new ArrayList<UserFocuseReponse>();
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getType()==0){
                        usreType0list.add(list.get(i));
                    }
                }
                if (usreType0list.size() == 0) {
                    rec_user_focuse_offical.setVisibility(View.GONE);
                    ll_no_focuse.setVisibility(View.VISIBLE);
                    tv_no_data1.setText("您还没有关注任何用户");
                    tv_no_data2.setText("为您精心推荐了一些用户");

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rec_recommend_offical.setLayoutManager(linearLayoutManager);
                    rec_recommend_offical.setVisibility(View.VISIBLE);
                    presenter.getRecomUserList(currentPageSize);
                }

                else {
                    ll_no_focuse.setVisibility(View.GONE);
                    rec_user_focuse_offical.setVisibility(View.VISIBLE);
                    // An existing adapter keeps its data here; only the first load creates and
                    // attaches one.
                    if (officalAdapter == null) {
                        officalAdapter = new UserFocuseUserlAdapter(usreType0list, FocusActivity.this);
                        rec_user_focuse_offical.setAdapter(officalAdapter);
                    }

                    // Each keystroke passes the full current text to the presenter's
                    // searchFocuseList.
                    user_focuse_search_edit.addTextChangedListener(new TSTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            super.afterTextChanged(s);
                            presenter.searchFocuseList(s.toString());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void initView() {
        // Attaches the layout manager and requests the whole follow list, using an empty keyword.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rec_user_focuse_offical.setLayoutManager(linearLayoutManager);
        presenter.getFollowerUserList(userId,"");
        user_focuse_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button is shown only while the field has text; INVISIBLE keeps its
                // space in the layout.
                if(user_focuse_search_edit.getText().toString().length()>0){
                    doSearchButton.setVisibility(View.VISIBLE);
                }else {
                    doSearchButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void cancleFocuse(View v,int position) {
        // The position indexes the current officalAdapter data, which may be the recommendation
        // list if getRecommendUserList replaced the adapter.
        UserFocuseReponse data =(UserFocuseReponse) officalAdapter.getDatas().get(position);

        data.setIsFollower(0);
        officalAdapter.notifyItemChanged(position);
        // Marks a lost follow with -1 (postFollow uses 1) before posting the matching string
        // event.
        Constans.FANS_UPDATE = -1;
        EventBus.getDefault().post("MSG_UPDATE_CANCEL_FOCUS");
    }

    @Override
    public void setmPresenter(UserFocuseOfficalContract.Presenter presenter) {
        this.presenter = (UserFocuseOfficalPresenter) presenter;
    }

    @Override
    public void getRecommendUserList(List<UserFocuseReponse> list, int currentPageSize) {
        rec_recommend_offical.setVisibility(View.VISIBLE);
        // The first page creates the recommendation adapter and also reassigns officalAdapter to
        // it; later pages only replace its data.
        if (rec_recommend_offical.getAdapter()==null) {
            officalAdapter = new UserFocuseUserlAdapter(list, this);
            rec_recommend_offical.setAdapter(officalAdapter);
            officalAdapter.setDatas(list);
        }else {
            officalAdapter.setDatas(list);
        }
        this.currentPageSize=currentPageSize;

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void postFollow(View v, long userId, int position) {
        // Sets the row's follow flag to 1 locally and redraws only that item.
        UserFocuseReponse data = (UserFocuseReponse) officalAdapter.getDatas().get(position);
        data.setIsFollower(1);
        officalAdapter.notifyItemChanged(position);
        Constans.FANS_UPDATE = 1;
        EventBus.getDefault().post("MSG_UPDATE_FOCUS");
    }

    @Override
    public void clickFocuse(View v, UserFocuseReponse userFocuseReponse,int position) {
        Log.e("TAG"," is Flower = "+userFocuseReponse.getIsFollower()+"----position = "+position);
            // A flag of 0 means not yet followed, so the tap follows; any other value unfollows.
            if (userFocuseReponse.getIsFollower() == 0) { //未关注
                presenter.postFollow(v, userFocuseReponse.getUserId(),position);
            } else {
                presenter.cancleFocuse(v, userFocuseReponse.getUserId(),position);
            }
    }

    @Override
    public void health(UserFocuseReponse userFocuseReponse,int position) {
        Bundle bundle = new Bundle();
        // Opens the tapped user's page, passing the id under Constans.Key_Id.
        bundle.putLong(Constans.Key_Id, userFocuseReponse.getUserId());
        redirectActivity(UserPageActivity.class, bundle);
    }


    @Override
    public void setuser(List<UserFocuseReponse> list) {
        // A null or empty result only shows a toast and leaves the current rows in place.
        if(list==null||list.size()==0){
            ToastUtil.showToastLong("没有找到用户");
        }else {
            ToastUtil.showToastLong("为你找到" + list.size() + "个用户");
            officalAdapter.setDatas(list);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty text shows a prompt; returning false in both cases leaves the keyboard's default
        // action handling in place.
        if (user_focuse_search_edit.getText().toString().length() == 0) {
            ToastUtil.showToastShort("请输入内容");
            return false;
        }
        // Only the keyboard's search action runs the keyword search on the follow list.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.getFollowerUserList(userId,user_focuse_search_edit.getEditableText().toString());
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event){
    }
        /**
         * 本地缓存读取用户信息
         */
    private void updateUserInfo() {
        // The logged-in user is cached as a JSON string under the key "userInfo"; an empty string
        // means nothing is stored.
        String userInfo = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(userInfo)) {
                // Also restores the session token from the stored user, replacing the one taken
                // from the bundle.
                Constans.userInfo = GsonUtil.toClass(userInfo, UserInfo.class);
                Constans.appToken = Constans.userInfo.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            // On any parse or read error the stored string is cleared, so the same bad value is
            // not parsed again on the next launch.
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }
}
