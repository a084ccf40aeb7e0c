/*
 * Lists the users this user follows, shows recommended users when there are none, and searches for
 * users to follow or unfollow. createdViewByBase copies version and appToken from the launch
 * bundle into the static Constans fields. It loads the saved profile if none is cached and starts
 * the presenter only when all required values exist. Results come back through the View callbacks:
 * getUserFocuseUser, getRecommendUserList and setuser. Follow taps go from clickFocuse to the
 * presenter, which reports back through postFollow or cancleFocuse. Those methods update one row
 * and post an EventBus string so other screens can refresh.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFriendActivity extends BaseActivity implements UserFocuseOfficalContract.View, UserFocuseUserlAdapter.ItemCliclkInterface, TextView.OnEditorActionListener {
    @BindView(R.id.search)
    TextView tvSearchBtn;
    @BindView(R.id.user_focuse_search_lay) RelativeLayout user_focuse_search_lay;
    @BindView(R.id.user_focuse_search_edit) NoEmojiEditText user_focuse_search_edit;
    @BindView(R.id.rec_user_focuse_offical) RecyclerView rec_user_focuse_offical;
    @BindView(R.id.rec_recommend_offical) RecyclerView rec_recommend_offical;
    @BindView(R.id.ll_no_focuse) LinearLayout ll_no_focuse;
    @BindView(R.id.tv_no_data1)
    TextView tv_no_data1;
    @BindView(R.id.tv_no_data2)
    TextView tv_no_data2;

    /**
     * This field is assigned only in setmPresenter, which casts to the concrete presenter type.
     */
    private UserFocuseOfficalPresenter presenter;
    private UserFocuseUserlAdapter officalAdapter;
    private String appToken;
    private String version;
    /**
     * Holds the page number passed to getRecomUserList. It starts at 1 and is replaced by
     * pageCount from each non-null getRecommendUserList result.
     */
    private int currentPageSize = 1;

    private Unbinder bind;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding comes first because every later step uses the bound views.
        bind = ButterKnife.bind(this);
        // the presenter registers itself through setmPresenter
        new UserFocuseOfficalPresenter(this);
        // This registration is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        Log.e("dsfgsgsdgs","zcaaa");
            user_focuse_search_edit.setHint("请输入昵称或者ID或者手机号码");
            version = getBundle().getString("version");
            appToken = getBundle().getString("appToken");
        // These are static fields, so any values set by another screen are overwritten here.
        Constans.appToken = appToken;
        Constans.version = version;
        user_focuse_search_edit.setOnEditorActionListener(this);
        Log.e("Constans", Constans.userInfo + "==");
        // With no cached user, the saved profile is loaded first.
        if (Constans.userInfo == null) {
            // updateUserInfo runs after the bundle's appToken is stored, so a successfully loaded
            // profile replaces it with the saved token.
            updateUserInfo();
        }
        // The check is repeated because updateUserInfo leaves userInfo null when nothing is saved
        // or parsing fails.
        if (Constans.userInfo != null) {
            // remarksId is the Base64 form of the id's decimal string. For example, id 42 is
            // encoded from the text "42".
            String remarksId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
            Constans.userInfo.setRemarksId(remarksId);
            // start() runs only when version, token and remarksId are all non-null. Otherwise no
            // followed-user request is made here.
            if (Constans.version != null && Constans.appToken != null && Constans.userInfo.getRemarksId() != null) {
                presenter.start();
            }
        }

    }

    @Override
    public void initView() {
        // Only the followed list gets a layout manager here. The recommended list gets one when
        // the no-follow panel is shown.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rec_user_focuse_offical.setLayoutManager(linearLayoutManager);
            // This asks for recommendations for page currentPageSize. The results go to
            // rec_recommend_offical, not to the list set up here.
            presenter.getRecomUserList(currentPageSize);
        // The adapter starts empty, so getUserFocuseUser later takes the setDatas path instead of
        // building a new adapter.
        officalAdapter = new UserFocuseUserlAdapter(new ArrayList<UserFocuseReponse>(), this);
        rec_user_focuse_offical.setAdapter(officalAdapter);
        user_focuse_search_edit.addTextChangedListener(new TextWatcher() {
                                                           @Override
                                                           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                           }

                                                           @Override
                                                           public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                               // The search button stays visible only while the box
                                                               // holds at least one character.
                                                               if (user_focuse_search_edit.getText()!=null&&user_focuse_search_edit.getText().toString().length()!=0){
                                                                   tvSearchBtn.setVisibility(View.VISIBLE);
                                                               }else {
                                                                   tvSearchBtn.setVisibility(View.GONE);
                                                               }
                                                           }

                                                           @Override
                                                           public void afterTextChanged(Editable s) {

                                                           }
                                                       }
        );
    }

    /**
     * 更新用户SP数据
     */
    private void updateUserInfo() {
        // A missing key yields "", which is treated the same as no saved profile.
        String userInfoJson = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(userInfoJson)) {
                UserInfo tempInfo = GsonUtil.toClass(userInfoJson, UserInfo.class);
                Constans.userInfo = tempInfo;
                Constans.appToken = Constans.userInfo.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isActive() {
        // This always reports inactive to the presenter, whatever the activity's lifecycle state.
        return false;
    }

    @Override
    public void setmPresenter(UserFocuseOfficalContract.Presenter presenter) {
        this.presenter = (UserFocuseOfficalPresenter) presenter;
    }

    /**
     * A null list and a list with no type-0 entries are handled the same way: the no-follow panel
     * is shown and recommendations are requested. Otherwise only type-0 entries are listed. For
     * example, types [0, 1, 0] produce two rows.
     */
    @Override
    public void getUserFocuseUser(List<UserFocuseReponse> users, boolean isDataRefresh) {
        // 显示暂无数据的提示
        if (users == null) {
            rec_user_focuse_offical.setVisibility(View.GONE);
            ll_no_focuse.setVisibility(View.VISIBLE);
            tv_no_data1.setText("您还没有关注任何用户");
            tv_no_data2.setText("为您精心推荐了一些用户");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rec_recommend_offical.setLayoutManager(linearLayoutManager);
                presenter.getRecomUserList(currentPageSize);
        } else {
            if (users != null) {
                List<UserFocuseReponse> offical = new ArrayList<>();
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).getType() == 0) {
                        offical.add(users.get(i));
                    }
                }
                if(offical.size() == 0){
                    rec_user_focuse_offical.setVisibility(View.GONE);
                    ll_no_focuse.setVisibility(View.VISIBLE);
                    tv_no_data1.setText("您还没有关注任何用户");
                    tv_no_data2.setText("为您精心推荐了一些用户");
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    rec_recommend_offical.setLayoutManager(linearLayoutManager);
                        presenter.getRecomUserList(currentPageSize);
                }else {
                    // From here on, each edit of the search box also runs searchFocuseList with
                    // the box's full text.
                    ll_no_focuse.setVisibility(View.GONE);
                    rec_user_focuse_offical.setVisibility(View.VISIBLE);
                    if (officalAdapter == null) {
                        officalAdapter = new UserFocuseUserlAdapter(offical, this);
                        rec_user_focuse_offical.setAdapter(officalAdapter);
                    } else {
                        officalAdapter.setDatas(offical);
                    }
                    user_focuse_search_edit.addTextChangedListener(new TSTextWatcher() {
                                                                       @Override
                                                                       public void afterTextChanged(Editable s) {
                                                                           super.afterTextChanged(s);
                                                                           // 显示输入框内容去执行查询
                                                                           presenter.searchFocuseList(s.toString());
                                                                       }
                                                                   }
                    );
                }

            }
        }
    }

    @Override
    public void getUserFocuseOffical(List<UserFocuseReponse> offical) {

    }

    /**
     * position indexes officalAdapter's current data, which may be followed users or search
     * results that setuser put there. Only that row is redrawn.
     */
    @Override
    public void cancleFocuse(View view, int position) {
            ((UserFocuseReponse) officalAdapter.getDatas().get(position)).setIsFollower(0);
            officalAdapter.notifyItemChanged(position);
            // Other EventBus subscribers receive this plain string as the signal that a follow was
            // removed.
            EventBus.getDefault().post("MSG_UPDATE_CANCEL_FOCUS");
    }

    @Override
    public void getRecommendOfficalList(List<UserFocuseReponse> users) {

    }

    /**
     * A null result leaves both the list and the page number unchanged. The adapter is created
     * with the first result, and later results replace its data. For example, pageCount 3 makes
     * the next tv_updata tap ask for page 3.
     */
    @Override
    public void getRecommendUserList(List<UserFocuseReponse> users, int pageCount) {
        if (users == null) {
        } else {
            if (rec_recommend_offical.getAdapter() == null) {
                rec_recommend_offical.setAdapter(new UserFocuseUserlAdapter(users, this));
            } else {
                ((UserFocuseUserlAdapter) rec_recommend_offical.getAdapter()).setDatas(users);
            }
            currentPageSize = pageCount;
        }
    }

    /**
     * This mirrors cancleFocuse: it marks the row as followed (1), redraws it and posts
     * "MSG_UPDATE_FOCUS".
     */
    @Override
    public void postFollow(View view, long id, int position) {
        ((UserFocuseReponse) officalAdapter.getDatas().get(position)).setIsFollower(1);
        officalAdapter.notifyItemChanged(position);
        EventBus.getDefault().post("MSG_UPDATE_FOCUS");
    }

    @Override
    public void setuser(List<UserFocuseReponse> user) {
        // Search results replace the rows of the followed-user adapter, and the toast shows how
        // many were found. A null or empty result keeps the current rows.
        if (user != null && user.size() != 0) {
            ToastUtil.showToastLong("为你找到" + user.size() + "个用户");
            officalAdapter.setDatas(user);
        } else {
            ToastUtil.showToastLong("没有找到用户");
        }
    }

    /**
     * Left empty; back navigation goes through back_btn in click().
     */
    @Override
    protected void onClickTitleBack() {

    }

    /**
     * The search button sends the same getuser(1, text, 1) query as the keyboard search action.
     * tv_updata refreshes recommendations at the current page.
     */
    @OnClick({R.id.back_btn, R.id.tv_updata, R.id.search})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                goBackBySlowly();
                break;
            case R.id.search:
                String search = user_focuse_search_edit.getText().toString();
                presenter.getuser(1, search, 1);
                break;
            case R.id.tv_updata:
                presenter.getRecomUserList(currentPageSize);
                break;
        }
    }

    /*
   关注Item的点击事件
    */
    @Override
    public void clickFocuse(View view, UserFocuseReponse reponse, int postion) {
        Log.e("TAG", "clickFocuse--------------reponse" + reponse.getIsFollower() );
        // The action is chosen from the row's current state: isFollower 1 unfollows, and any other
        // value follows.
        if (reponse.getIsFollower() == 1) {
                presenter.cancleFocuse(view, reponse.getUserId(), postion);
        } else {
                presenter.postFollow(view, reponse.getUserId(), postion);
        }
    }

    @Override
    public void health(UserFocuseReponse reponse, int postion) {
        // Opens the tapped user's page, passing their user id under Constans.Key_Id.
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, reponse.getUserId());
        redirectActivity(UserPageActivity.class, bundle);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String search = user_focuse_search_edit.getText().toString();
        // Empty text shows a toast for any editor action. Only IME_ACTION_SEARCH actually runs the
        // query.
        if (search.length() == 0) {
            ToastUtil.showToastShort("请输入内容");
            return false;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.getuser(1, search, 1);
        }
        // Returning false lets the editor's default action handling continue.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_add_friend;
    }
}
