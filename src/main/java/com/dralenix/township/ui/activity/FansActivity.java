/*
 * Shows the follower list of the user whose id arrives in the launch bundle, and lets the viewer
 * search it and follow or unfollow each entry. createdViewByBase binds the views, registers with
 * EventBus and copies version and appToken into the shared Constans fields. When needed it
 * restores Constans.userInfo from SharedPreferences before starting the presenter, and initView
 * then asks the presenter for page 1. The presenter answers through the UserInfoContract.View
 * callbacks getFansList, cancelFocuse, postFollow and setuser, which update the current
 * FansListAdapter, while row taps come back through FansListAdapter.ItemCliclkInterface and go on
 * to the presenter. A search from the keyboard or the edit field resets the page to 1 and passes
 * the typed text as the query.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.UserInfoContract;
import com.dralenix.township.presenter.UserInfoPresenter;
import com.dralenix.township.ui.adapter.FansListAdapter;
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

public class FansActivity extends BaseActivity implements
        UserInfoContract.View , FansListAdapter.ItemCliclkInterface, TextView.OnEditorActionListener {
    @BindView(R.id.rec_user_focuse_offical)
    RecyclerView rec_fans_list ;
    @BindView(R.id.rec_recommend_offical)
    RecyclerView rec_recommend_offical ;
    private UserInfoPresenter presenter;
    /**
     * Page number sent to the presenter; reset to 1 before each search and otherwise set to the
     * page the presenter reports back in getFansList.
     */
    private int currentPageSize = 1;
    /**
     * Last non-empty list shown by showFans; an empty result leaves it unchanged.
     */
    private List<UserFocuseReponse> info ;
    /**
     * Null until the first non-empty list arrives; a null result replaces it with a new adapter
     * over an empty list, so cancelFocuse, postFollow and setuser work on whichever adapter is
     * current.
     */
    private  FansListAdapter fansListAdapter ;
    private UserFocuseUserlAdapter officalAdapter ;
    private Unbinder bind;
    private String version;
    private String appToken;
    /**
     * Id of the user whose followers are listed, read from the bundle under Constans.KEY_DATA_2;
     * Bundle.getLong gives 0 when the key is absent.
     */
    private long userId = 0 ;

    @BindView(R.id.ll_no_focuse)
    LinearLayout ll_no_focuse;
    @BindView(R.id.tv_no_data1)
    TextView tv_no_data1;
    @BindView(R.id.tv_no_data2)
    TextView tv_no_data2;

    @BindView(R.id.title_name)
    TextView titleView;

    @BindView(R.id.user_focuse_search_lay)
    LinearLayout user_focuse_search_lay;
    @BindView(R.id.search_btn)
    TextView doSearchButton;
    @BindView(R.id.user_focuse_search_edit)
    NoEmojiEditText user_focuse_search_edit;
    /**
     * Back closes the screen; a click on the search field runs a search from page 1 with the
     * field's current text, which may be empty here, unlike the keyboard search.
     */
    @OnClick({R.id.toolbar_left_tv,R.id.user_focuse_search_edit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_tv:
                finish();
                break;
            case R.id.user_focuse_search_edit:
                currentPageSize = 1 ; // 重置页码
                presenter.getFansList(userId,currentPageSize,user_focuse_search_edit.getEditableText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void upImageToServiceSuccess(String imageUrl) {

    }

    @Override
    public void getUserInfo(UserBean bean) {

    }

    @Override
    public void getZanUserList() {

    }

    @Override
    public void completeUserInfoSuccess(UserInfo info) {

    }

    @Override
    public void editUserInfoSuccess() {

    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.fragment_user_focuse_offical;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        bind = ButterKnife.bind(this);
        // The new instance is not kept here; the presenter field is only filled when setmPresenter
        // is called with it.
        new UserInfoPresenter(this);// 创建Presenter
        EventBus.getDefault().register(this);

        // 接收参数
        version = getBundle().getString("version");
        appToken = getBundle().getString("appToken");
        userId = getBundle().getLong(Constans.KEY_DATA_2);

        // The bundle values overwrite the shared Constans fields even when they are null, and
        // every later check in this class reads Constans rather than the local copies.
        Constans.appToken = appToken;
        Constans.version = version;
        user_focuse_search_edit.setOnEditorActionListener(this);
        // Focus is cleared and the cursor hidden so the field doesn't start active; the touch
        // listener shows the cursor again on ACTION_DOWN and returns false so the EditText still
        // handles the touch itself.
        user_focuse_search_edit.clearFocus();
        user_focuse_search_edit.setCursorVisible(false);
        user_focuse_search_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    user_focuse_search_edit.setCursorVisible(true);
                }
                return false;
            }
        });

        user_focuse_search_edit.setOnClickListener(FansActivity.this);
        if(Constans.userInfo == null){
            // Nothing in memory, so the user is first restored from SharedPreferences.
            updateUserInfo() ;// 更新 用户 信息
        }
        if(Constans.userInfo != null){ // 内存中存在用户信息
            // The numeric user id is turned into text and Base64-encoded, so id 42 is stored as
            // the encoding of the text "42" in remarksId before the start check reads it.
            String remarks = String.valueOf(Constans.userInfo.getId());
            String s = Base64Util.encodeToString(remarks);
            Constans.userInfo.setRemarksId(s);
            // presenter.start runs only when version, token and remarksId are all non-null.
            if( Constans.version !=null && Constans.appToken !=null && Constans.userInfo.getRemarksId() !=null) {
                presenter.start();
            }
        }
        user_focuse_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The search button is visible only while the field holds at least one character;
                // INVISIBLE keeps its space in the layout.
                int length = user_focuse_search_edit.getText().toString().length();
                if(length>0){ // 是否显示确认 按钮
                    doSearchButton.setVisibility(View.VISIBLE);
                }else{
                    doSearchButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rec_fans_list.setLayoutManager(linearLayoutManager);
        titleView.setText("我的粉丝");
        if(Constans.userInfo !=null  && Constans.userInfo.getId() == userId){
            titleView.setText("我的粉丝");
        }else{
            titleView.setText("TA的粉丝");
        }
        // The first page is requested with an empty query only when both token and version are
        // known; otherwise nothing is loaded and the list stays empty.
        if(Constans.appToken!=null && Constans.version!=null) {
            presenter.getFansList(userId,currentPageSize,"");
        }
    }

    //  刷新回调--
    @Override
    public void getFansList(List<UserFocuseReponse> info, int currentPageSize,boolean isSearch)  {
        if(isSearch){
            // 走 查找
            if(info ==null){
                // 重新显示 为 空
                fansListAdapter = new FansListAdapter(new ArrayList<>(),this);
                rec_fans_list.setAdapter(fansListAdapter);
                ToastUtil.showToastShort("没有这个粉丝");
                return;
            }
            showFans(info);
            return;
        }
        if(info ==null){
            // 重新显示 为 空
            fansListAdapter = new FansListAdapter(new ArrayList<>(),this);
            rec_fans_list.setAdapter(fansListAdapter);
            return;
        }
        showFans(info);
        this.currentPageSize = currentPageSize;
    }

    // 重新显示: a non-empty list (a page or a search result) is shown; an empty one hides the list
    private void showFans(List<UserFocuseReponse> info) {
        // An empty list only hides the RecyclerView; the adapter keeps its old rows until a
        // non-empty list makes it visible again.
        if(info.size()>0){
            this.info = info;
            rec_fans_list.setVisibility(View.VISIBLE);
            // The adapter is created on the first non-empty list only. Later lists replace its
            // data through setDatas.
            if(fansListAdapter == null){
                fansListAdapter = new FansListAdapter(info,this);
                rec_fans_list.setAdapter(fansListAdapter);
            }else{
                fansListAdapter.setDatas(info);
            }
        }else{ // 无数据 隐藏
            rec_fans_list.setVisibility(View.GONE);
        }
    }
    @Override
    public void cancelFocuse(int currentPosition)  {
         // 刷新 rec 的位置
        ((UserFocuseReponse) fansListAdapter.getDatas().get(currentPosition)).setIsFollower(0);
        fansListAdapter.notifyItemChanged(currentPosition);
        Constans.FANS_UPDATE = -1 ;// 减 1
        EventBus.getDefault().post("MSG_UPDATE_CANCEL_FOCUS");// 更新 关注者
    }

    @Override
    public void postFollow(boolean isSuccess ,int currentPosition)  {
        ((UserFocuseReponse) fansListAdapter.getDatas().get(currentPosition)).setIsFollower(2);
         fansListAdapter.notifyItemChanged(currentPosition);
         Constans.FANS_UPDATE = 1 ;// 自身 对象的数据 +1
        EventBus.getDefault().post("MSG_UPDATE_FOCUS");// 更新 关注者

    }

    @Override
    public void setuser(List<UserFocuseReponse> list) {
        // A null or empty list only shows a toast and leaves the adapter as it is; otherwise the
        // count is shown, for 3 users "为你找到3个用户", and the adapter's rows are replaced.
        if(list ==null||list.size()==0){
            ToastUtil.showToastLong("没有找到用户");
            return ;
        }
        ToastUtil.showToastLong("为你找到"+list.size()+"个用户");
         fansListAdapter.setDatas(list);
    }

    @Override
    public void health(UserFocuseReponse userfocus, int position) {
          // 跳转到 个人主页
        Bundle bundle = new Bundle();
        // The follower's own user id, not the listed user's id, is passed to UserPageActivity
        // under Constans.Key_Id.
        bundle.putLong(Constans.Key_Id,userfocus.getUserId());
        redirectActivity(UserPageActivity.class,bundle);
    }

    /**
     * 从sp更新用户数据
     */
    private void updateUserInfo() {
        //1.从sp中取出用户数据
        String sp_userInfo = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        //2.解析用户数据
        try {
            // A missing or empty entry leaves Constans.userInfo null, so createdViewByBase skips
            // the presenter start.
            if (!TextUtils.isEmpty(sp_userInfo)) {
                Constans.userInfo = (UserInfo) GsonUtil.toClass(sp_userInfo, UserInfo.class);
                // Overrides the token that createdViewByBase copied from the bundle just before
                // this call.
                Constans.appToken = Constans.userInfo.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            //如果解析异常  清空本地数据
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    /**
     * 设置presenter
     */
    @Override
    public void setmPresenter(UserInfoContract.Presenter presenter) {
        // The only place the presenter field is set; the cast throws ClassCastException if another
        // Contract.Presenter implementation is passed.
        this.presenter = (UserInfoPresenter) presenter;
    }


    // 点击关注 的回调
    @Override
    public void clickFocuse(UserFocuseReponse userFocuseReponse, int currentPosition) {
        Log.e("TAG"," is Flower = "+userFocuseReponse.getIsFollower()+"----position = "+currentPosition);
        // Value 2 means already followed and leads to cancelFocuse; any other value, such as the 0
        // that cancelFocuse sets, leads to postFollow. The two presenter calls take position and
        // user id in opposite order.
        if(userFocuseReponse.getIsFollower() == 2){ // 表示取消关注
            presenter.cancelFocuse(currentPosition,userFocuseReponse.getUserId());
        }else{ // 表示关注
            presenter.postFollow(userFocuseReponse.getUserId(),currentPosition) ;
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if(user_focuse_search_edit.getText().toString().length() ==0){
            ToastUtil.showToastShort("请输入内容");
            return false;
        }
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH: {
                //  搜索功能在这里实现
                currentPageSize = 1 ; // 重置页码
                presenter.getFansList(userId,currentPageSize,user_focuse_search_edit.getEditableText().toString());
            }
            break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in createdViewByBase, so EventBus no longer holds this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
