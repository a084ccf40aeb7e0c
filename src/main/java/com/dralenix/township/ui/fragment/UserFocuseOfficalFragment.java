/*
 * Shows the official accounts the user follows, fetched by UserFocuseOfficalPresenter, along with
 * a search box that queries the presenter as the text changes. A null or empty result swaps in a
 * no-follow panel and loads recommended accounts into a second list with its own adapter.
 * shownAdapter chooses between the two lists by whether the followed list is visible, so follow
 * and unfollow callbacks update whichever list is on screen. clickFocuse starts a follow at once,
 * or an unfollow after a confirm dialog, and the presenter reports back through postFollow or
 * cancleFocuse. The token and version from the constructor are written into Constans in initView,
 * before the first fetch.
 */
package com.dralenix.township.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.UserFocuseOfficalContract;
import com.dralenix.township.presenter.UserFocuseOfficalPresenter;
import com.dralenix.township.ui.adapter.UserFocuseOfficallAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户关注
 */
@SuppressLint("ValidFragment")
public class UserFocuseOfficalFragment extends BaseFragment implements UserFocuseOfficalContract.View, UserFocuseOfficallAdapter.ItemCliclkInterface{
    @BindView(R.id.user_focuse_search_lay)
    LinearLayout user_focuse_search_lay;
    @BindView(R.id.user_focuse_search_edit)
    NoEmojiEditText user_focuse_search_edit;
    @BindView(R.id.rec_user_focuse_offical)
    RecyclerView rec_user_focuse_offical;
    @BindView(R.id.rec_recommend_offical)
    RecyclerView  rec_recommend_offical;
    @BindView(R.id.ll_no_focuse)
    LinearLayout ll_no_focuse;
    @BindView(R.id.tv_no_data1)
    TextView tv_no_data1;
    @BindView(R.id.tv_no_data2)
    TextView tv_no_data2;
    @BindView(R.id.search_btn)
    TextView doSearchButton;
    private Unbinder bind;
    private UserFocuseOfficalPresenter presenter;
    private long  userId;
    /**
     * With this constructor appToken and version stay null, so initView writes null into Constans
     * and skips the first fetch.
     */
    public   UserFocuseOfficalFragment(){
    }
    @SuppressLint("ValidFragment")
    public   UserFocuseOfficalFragment(String version, String appToken){
         this.appToken=appToken;
         this.version=version;
    }
    private UserFocuseOfficallAdapter officalAdapter;
    private UserFocuseOfficallAdapter recommendAdapter;
    private LinearLayoutManager layoutManager;
    private List<UserFocuseReponse> dataList;
    private TSTextWatcher searchWatcher;
    private  int  currentPageSize=0;
    private String appToken;
    private String version;
    @Override
    protected void onMyCreateView(View view, Bundle bundle) {
          bind= ButterKnife.bind(this,view);
          // As in the other fragments, the presenter field is set only through setmPresenter,
          // which must have run before start().
          new UserFocuseOfficalPresenter(this);
          presenter.start();
    }
    @Override
    public void initView() {
        user_focuse_search_edit.setHint("请输入订阅号昵称");
        // The shared Constans values are overwritten with this fragment's values, including null
        // ones.
        Constans.appToken=appToken;
        Constans.version=version;
        layoutManager=new LinearLayoutManager(context);
        rec_user_focuse_offical.setLayoutManager(layoutManager);
        // The followed list is requested only when both values are present.
        if(Constans.version!=null&&Constans.appToken!=null){
          presenter.getUserFocuseOffical();
        }
        user_focuse_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The search button is visible only while the box has text; INVISIBLE keeps its
                // space in the layout.
                if (user_focuse_search_edit.getText().toString().length() > 0) {
                    doSearchButton.setVisibility(View.VISIBLE);
                } else {
                    doSearchButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_focuse_offical;
    }

    @Override
    public void setmPresenter(UserFocuseOfficalContract.Presenter presenter) {
         // Casting to the concrete presenter lets the fragment call its fetch, search, follow and
         // unfollow methods directly.
         this.presenter= (UserFocuseOfficalPresenter) presenter;
    }
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(bind!=null){
            bind.unbind();
        }
    }

    @Override
    public void getUserFocuseOffical(List<UserFocuseReponse> dataList) {
     // Any loading dialog is dismissed as soon as a result arrives, whichever branch follows.
     showLoadingDialog(false);
     // cancleFocuse later removes entries from this stored list by position.
     this.dataList=dataList;
     // A null result shows the no-follow panel, gives the recommended list a layout manager and
     // requests recommendations.
     if(dataList==null) {
         rec_user_focuse_offical.setVisibility(View.GONE);
         ll_no_focuse.setVisibility(View.VISIBLE);
         LinearLayoutManager   layoutManager=new LinearLayoutManager(context);
         rec_recommend_offical.setLayoutManager(layoutManager);
         tv_no_data1.setText("您还没有关注任何公众号");
         tv_no_data2.setText("为您精心推荐了一些订阅号");
         presenter.getRecommendOfficalList();
     }else{
             //!=null
         List<UserFocuseReponse>dataList1=new ArrayList<>();
         for(int i=0;i<dataList.size();i++){
             UserFocuseReponse reponse=dataList.get(i);
             if(reponse.getType()==0){
                 dataList1.add(dataList.get(i));
             }
         }
          // An empty, non-null list takes the same empty-state path with its own layout manager
          // for the recommended list.
          if(dataList.size()==0){
              rec_user_focuse_offical.setVisibility(View.GONE);
              ll_no_focuse.setVisibility(View.VISIBLE);
              tv_no_data1.setText("您还没有关注任何公众号");
              tv_no_data2.setText("为您精心推荐了一些订阅号");
              rec_recommend_offical.setLayoutManager(new LinearLayoutManager(context));
              presenter.getRecommendOfficalList();
          }else{
              ll_no_focuse.setVisibility(View.GONE);
              rec_user_focuse_offical.setVisibility(View.VISIBLE);
              if(officalAdapter==null){
                  officalAdapter=new UserFocuseOfficallAdapter(dataList,this);
                  rec_user_focuse_offical.setAdapter(officalAdapter);
              }else{
                  officalAdapter.setDatas(dataList);
              }
              // The previous search watcher is replaced on every non-empty result, so only one
              // is active. Empty text reloads the full list.
              user_focuse_search_edit.removeTextChangedListener(searchWatcher);
              searchWatcher=new TSTextWatcher() {
                  @Override
                  public void afterTextChanged(Editable s) {
                      super.afterTextChanged(s);
                        String searchKey= s.toString();
                        // Each change with non-empty text sends a server search with the full
                        // text, and clearing the box refetches the whole followed list.
                        if(searchKey.length()>0){
                            presenter.searchFocuseList(s.toString());
                        }else{
                            presenter.getUserFocuseOffical();
                        }
                  }
              };
              user_focuse_search_edit.addTextChangedListener(searchWatcher);
            }
        }
    }
    @Override
    public void getUserFocuseUser(List<UserFocuseReponse> dataList, boolean noMoreData) {
    }
    @Override
    public void cancleFocuse(View view, int postion) {
          // On the recommended list an unfollow only resets the flag and redraws the row, so the
          // account stays listed.
          if(shownAdapter()==recommendAdapter){
              recommendAdapter.getDatas().get(postion).setIsFollower(0);
              recommendAdapter.notifyItemChanged(postion);
              return;
          }
          // On the followed list the row is removed. The range notification rebinds the rows after
          // it, since their positions each moved up by one.
          dataList.remove(postion);
          officalAdapter.notifyItemRemoved(postion);
          officalAdapter.notifyItemRangeChanged(postion,dataList.size() );
    }

    @Override
    public void getRecommendOfficalList(List<UserFocuseReponse> dataList) {
        // The recommended list keeps its own adapter, separate from the followed list.
        if(recommendAdapter==null){
            recommendAdapter=new UserFocuseOfficallAdapter(dataList,this);
            rec_recommend_offical.setAdapter(recommendAdapter);
        }else{
            recommendAdapter.setDatas(dataList);
        }

    }
    /**
     * Example: in the empty state the followed list is GONE, so the recommended adapter is
     * returned.
     */
    private UserFocuseOfficallAdapter shownAdapter() {
        return rec_user_focuse_offical.getVisibility()==View.VISIBLE ? officalAdapter : recommendAdapter;
    }
    @Override
    public void getRecommendUserList(List<UserFocuseReponse> dataList, int previousPage) {

    }

    @Override
    public void setuser(List<UserFocuseReponse> userList) {

    }

    @Override
    public void postFollow(View view, long postId, int position) {
        // Marks the item at this position in the list on screen as followed and redraws that row;
        // postId is not used.
        List<UserFocuseReponse> reponsesList= shownAdapter().getDatas();
        UserFocuseReponse reponse= reponsesList.get(position);
        reponse.setIsFollower(1);
        shownAdapter().notifyItemChanged(position);
    }

    @Override
    public void clickFocuse(UserFocuseReponse reponse, int position) {
        Log.e("UserFocuseReponse",reponse.getIsFollower()+"");
        // Followed accounts (isFollower 1) need a confirm dialog before unfollowing; any other
        // value follows at once.
        if(reponse.getIsFollower()==1){
           new MessageButtonDialog(getContext(), "提示", "确定不再关注此用户？", false, new MessageButtonDialog.MyDialogOnClick() {
                @Override
                public void btnOk(Dialog dialog) {
                    Log.e("UserFocuseReponse",reponse.getUserId()+"");
                    // The user id and position captured at click time go to the presenter, and its
                    // reply reaches cancleFocuse with that position.
                    presenter.cancleFocuse(null,reponse.getUserId(),position);
                }
                @Override
                public void btnNo(Dialog dialog) {

                }
            }).show();
        }else{
            presenter.postFollow(null,reponse.getUserId(),position);
        }
    }
    @OnClick(R.id.tv_updata)
    protected void click(View view) {
       // The refresh text asks the presenter for a new batch of recommendations.
       if(view.getId()==R.id.tv_updata){
          presenter.getRecommendOfficalList();
        }
    }


}
