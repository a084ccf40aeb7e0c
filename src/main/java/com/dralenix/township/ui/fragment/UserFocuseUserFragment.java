/*
 * Lists the users the signed-in user follows, filters them by the text typed in the search box,
 * and shows recommended users when no followed user is left. onMyCreateView restores the version
 * and token, copies them and the cached user into the shared Constans statics, and starts the
 * presenter. Results come back through getUserFocuseUser and getRecommendUserList, and each fills
 * its own adapter. Follow and unfollow taps from either list go to the presenter, and its answers
 * arrive in postFollow and cancleFocuse, which apply them to whichever list is visible. The
 * presenter field is set only in setmPresenter, and the lines after the presenter is constructed
 * rely on that having happened.
 */
package com.dralenix.township.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view of the presenter contract and as the click callback of both adapters, so
 * taps from the followed list and the recommended list arrive in the same clickFocuse.
 */
@SuppressLint("ValidFragment")
public class UserFocuseUserFragment extends BaseFragment implements UserFocuseOfficalContract.View, UserFocuseUserlAdapter.ItemCliclkInterface {

    @BindView(R.id.user_focuse_search_lay)
    LinearLayout user_focuse_search_lay;

    @BindView(R.id.user_focuse_search_edit)
    NoEmojiEditText user_focuse_search_edit;

    @BindView(R.id.rec_user_focuse_offical)
    RecyclerView rec_user_focuse_offical;

    @BindView(R.id.rec_recommend_offical)//推荐用户的列表
    RecyclerView rec_recommend_offical;

    @BindView(R.id.ll_no_focuse)//无关注用户
    LinearLayout ll_no_focuse;

    /**
     * Filled with the two lines of the empty-state message each time the followed list turns out
     * empty.
     */
    @BindView(R.id.tv_no_data1)
    TextView tv_no_data1;

    @BindView(R.id.tv_no_data2)
    TextView tv_no_data2;

    /**
     * Shown only while the search box holds text, and hidden otherwise by the watcher added in
     * onMyCreateView.
     */
    @BindView(R.id.search_btn)
    TextView doSearchButton;

    /**
     * Copied into Constans.appToken in onMyCreateView and written to the saved state, so a
     * re-created fragment gets it back.
     */
    private String appToken;
    private String version;
    private UserFocuseUserlAdapter officalAdapter;
    private UserFocuseUserlAdapter recommendAdapter;
    private UserFocuseOfficalPresenter presenter;
    private Unbinder bind;
    /**
     * Starts at 1 and is sent with every recommended-users request. getRecommendUserList replaces
     * it with the size the presenter reports; for example, a report of 3 makes the next refresh
     * request 3.
     */
    private int currentPageSize=1;
    /**
     * Held so that the watcher added by the last non-empty result can be removed before a new one
     * is added.
     */
    private TSTextWatcher searchWatcher;


    /**
     * Takes version and token through a non-default constructor; a system re-creation through
     * the empty constructor reads both back from the saved state.
     */
    @SuppressLint("ValidFragment")
    public UserFocuseUserFragment(String version, String appToken) {
        this.appToken = appToken;
        this.version = version;
    }

    public UserFocuseUserFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_focuse_offical;
    }

    @Override
    protected void onMyCreateView(View mSuperContentView,Bundle bundle) {
       // Views must be bound before any of them is touched below.
       bind= ButterKnife.bind(this, mSuperContentView);
        // A non-null bundle replaces the constructor's values with the saved ones, under the same
        // keys that onSaveInstanceState writes.
        if (bundle != null) {
            version = bundle.getString("version");
            appToken = bundle.getString("appToken");
        }
        // The instance is not kept here; presenter.start() below relies on the presenter having
        // handed itself back through setmPresenter.
        new UserFocuseOfficalPresenter(this);
        user_focuse_search_edit.setHint("请输入用户昵称");
        // These assignments overwrite the shared statics. When updateUserInfo then runs, the token
        // read from the stored user replaces the one just set, while the fragment's own appToken
        // field keeps the constructor's value.
        Constans.appToken=appToken;
        Constans.version=version;
        if(Constans.userInfo==null){
            // With no cached user, the stored JSON is loaded first.
            updateUserInfo();
        }
        if(Constans.userInfo!=null){
            // The numeric user id is turned into its decimal string and Base64-encoded, and that
            // text is stored as the remarks id before any request is made.
            String s=Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
            Constans.userInfo.setRemarksId(s);

            // The list loads only when version, token and remarks id are all present; if any of
            // them is null, nothing is requested here.
            if (Constans.version!=null&&Constans.appToken!=null&&Constans.userInfo.getRemarksId()!=null){
                presenter.start();
            }

        }
        // This watcher only toggles the search button; the search itself is wired later in
        // getUserFocuseUser. INVISIBLE, rather than GONE, keeps the button's space in the layout.
        user_focuse_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (user_focuse_search_edit.getText().toString().length() > 0) {
                    doSearchButton.setVisibility(View.VISIBLE);
                } else {
                    doSearchButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {
        // The followed list gets its layout manager here. The full followed list is then requested
        // with an empty search text, the same call the search watcher makes when the box is
        // cleared.
        LinearLayoutManager linearLayout=new LinearLayoutManager(context);
        rec_user_focuse_offical.setLayoutManager(linearLayout);
        presenter.getFollowerUserList(Constans.userInfo.getId(),"");
    }

    /**
     * 更新token和用户
     */
    private void updateUserInfo(){
        // The empty default makes a missing entry behave like no stored user, so nothing changes.
        String userInfoJSON = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if ( !TextUtils.isEmpty(userInfoJSON)) {
                Constans.userInfo= GsonUtil.toClass(userInfoJSON,UserInfo.class);
                // The token stored with the user becomes the shared token.
                Constans.appToken=  Constans.userInfo.getToken();

            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.e("解析用户数据异常",e.getMessage());
            // A stored value that fails to parse is cleared, so later calls find it empty instead
            // of failing on it again.
            SharedPreferencesUtil.getInstance().putString("userInfo","");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onMyCreateView.
        outState.putString("version", version);
        outState.putString("appToken", appToken);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(UserFocuseOfficalContract.Presenter presenter) {
        this.presenter=(UserFocuseOfficalPresenter)presenter;
    }

    @Override
    public void getUserFocuseUser(List<UserFocuseReponse> list,boolean isCashe) {
        // A null list and a list with no type-0 entry lead to the same empty state: the followed
        // list is hidden, the message is shown, and recommended users are requested with
        // currentPageSize.
        if (list==null){
            rec_user_focuse_offical.setVisibility(View.GONE);
            ll_no_focuse.setVisibility(View.VISIBLE);
            tv_no_data1.setText("您还没有关注任何用户");
            tv_no_data2.setText("为您精心推荐了一些用户");
            LinearLayoutManager linearLayout=new LinearLayoutManager(context);
            rec_recommend_offical.setLayoutManager(linearLayout);//推荐用户列表
            presenter.getRecomUserList(currentPageSize);

        }else if (list!=null){
            // Copies only type-0 entries into a new list; for entries with types [0, 1, 0], the
            // adapter gets the first and third.
            List<UserFocuseReponse> adapterList=new ArrayList<>();
            for (int i=0;i<list.size();i++){//只保留类型为0的关注
                if (list.get(i).getType()==0)
                adapterList.add(list.get(i));
            }

            if (adapterList.size()==0){
                rec_user_focuse_offical.setVisibility(View.GONE);
                ll_no_focuse.setVisibility(View.VISIBLE);
                tv_no_data1.setText("您还没有关注任何用户");
                tv_no_data2.setText("为您精心推荐了一些用户");
                LinearLayoutManager linearLayout=new LinearLayoutManager(context);
                rec_recommend_offical.setLayoutManager(linearLayout);//推荐用户列表
                presenter.getRecomUserList(currentPageSize);

            }else {
                ll_no_focuse.setVisibility(View.GONE);
                rec_user_focuse_offical.setVisibility(View.VISIBLE);//有关注用户
                // The adapter is built once; later results with a non-empty list, such as a
                // search's answer, replace its data.
                if (officalAdapter==null){
                    officalAdapter=new UserFocuseUserlAdapter(adapterList,this);
                    rec_user_focuse_offical.setAdapter(officalAdapter);
                }else {
                    officalAdapter.setDatas(adapterList);
                }

                // The previous search watcher is replaced on every non-empty result, so one edit
                // triggers one search.
                user_focuse_search_edit.removeTextChangedListener(searchWatcher);
                // Each edit sends the whole current text, so clearing the box asks for the full
                // list again with an empty search text. This watcher exists only after the first
                // non-empty result; before that, typing only toggles the search button.
                searchWatcher=new TSTextWatcher(){
                    @Override
                    public void afterTextChanged(Editable editable) {
                        super.afterTextChanged(editable);
                        presenter.getFollowerUserList(Constans.userInfo.getId(),editable.toString());
                    }
                };
                user_focuse_search_edit.addTextChangedListener(searchWatcher);
            }
        }
    }

    @Override
    public void getRecommendUserList( List<UserFocuseReponse> list,int listSize) {
        // The recommended list keeps its own adapter, separate from the followed list.
        if (recommendAdapter==null){
            recommendAdapter=new UserFocuseUserlAdapter(list,this);
            rec_recommend_offical.setAdapter(recommendAdapter);
        }else {
            recommendAdapter.setDatas(list);
        }
        this.currentPageSize=listSize;
    }


    @Override
    public void getRecommendOfficalList(List<UserFocuseReponse> list) {

    }



    @Override
    public void getUserFocuseOffical(List<UserFocuseReponse> list) {

    }

    @Override
    public void setuser(List<UserFocuseReponse> catelist) {

    }

    @Override
    public void clickFocuse(View v, UserFocuseReponse officalReponse, int position) {
                    // An isFollower of 1 means the row is already followed, so unfollowing needs
                    // confirmation in a dialog, while following goes straight to the presenter.
                    // The tapped view and position travel with the request so that the answer can
                    // update the same row.
                    if (officalReponse.getIsFollower()==1){
                        new MessageButtonDialog(getContext(), "温馨提示", "确定不再关注此用户？", false, new MessageButtonDialog.MyDialogOnClick() {//取消关注
                            @Override
                            public void btnOk(Dialog dialog) {
                                presenter.cancleFocuse(v,officalReponse.getUserId(), position);//取消关注
                            }
                            @Override
                            public void btnNo(Dialog dialog) {
                            }
                        }).show();
                    }else {
                        presenter.postFollow(v,officalReponse.getUserId(), position);//加关注
                    }



    }

    @Override
    public void cancleFocuse(View v,int position) {//取消关注
        // The row is dropped from the adapter data before the removal is notified, and the rows
        // below are bound again with their new positions, so the view and data stay in step.
        UserFocuseUserlAdapter adapter = shownAdapter();
        adapter.getDatas().remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
    }

    /**
     * Chooses the adapter by the followed list's visibility: VISIBLE means officalAdapter,
     * anything else means recommendAdapter. This relies on the recommended list being shown only
     * while the followed list is hidden.
     */
    private UserFocuseUserlAdapter shownAdapter() {
        return rec_user_focuse_offical.getVisibility()==View.VISIBLE ? officalAdapter : recommendAdapter;
    }

    @Override
    public void health(UserFocuseReponse officalreponse,int position) {

    }

    @Override
    public void postFollow(View v,long userId, int position) {//加关注
        // The row is marked followed in place and redrawn; nothing is fetched again.
        UserFocuseReponse userFocuseReponse= shownAdapter().getDatas().get(position);
        userFocuseReponse.setIsFollower(1);//加关注
        shownAdapter().notifyItemChanged(position);
    }

    /**
     * 刷新list
     */
    @OnClick({R.id.tv_updata})
   protected void click(View view){
        // Only the refresh view is routed here; it asks for recommended users again with the
        // stored currentPageSize.
        switch (view.getId()) {
            case R.id.tv_updata:
                presenter.getRecomUserList(currentPageSize);
                break;
        }}
}
