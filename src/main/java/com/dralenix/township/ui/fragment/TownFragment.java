/*
 * Shows a two-column grid of posts for the user's home area code, which is read from
 * Constans.userInfo and sent as a string to AreaPresenter.getPost; the presenter answers through
 * getPostList. The homeAreaCodeChange flag marks a pending reload. It is set when no code exists
 * at creation, when a result comes back null or empty, or when the string event "MSG_UPDATE_HOME"
 * arrives over EventBus. The next time the fragment becomes visible with a code, the presenter's
 * current is reset to 1 and the posts are fetched again. Scrolling to the end loads more, and
 * pull-to-refresh starts over. Media taps open a video player or an image pager, and the player's
 * result copies like state and counts back into the listed posts.
 */
package com.dralenix.township.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.MessageBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.presenter.AreaContract;
import com.dralenix.township.presenter.AreaPresenter;
import com.dralenix.township.ui.activity.VideoListPlayerActivity;
import com.dralenix.township.ui.adapter.AreaItemAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.GridSpacingItemDecoration;
import com.dralenix.township.ui.widget.NavigationLayout;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ListViewScrollListen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TownFragment extends BaseFragment implements AreaItemAdapter.ItemCliclListener,AreaContract.View ,SwipeRefreshLayout.OnRefreshListener {
    private AreaItemAdapter areaItemAdapter;
    private  GridLayoutManager gridLayoutManager;

    @BindView(R.id.qy_swipe_refresh)
    SwipeRefreshLayout qy_swipe_refresh;
    private MessageButtonDialog dialog;
    @BindView(R.id.rec_grid_view)
    RecyclerView  rec_grid_view;
    private Unbinder bind;
    private AreaPresenter presenter;
    /**
     * Area code used by every fetch; it stays 0 until userInfo supplies one.
     */
    private  int  homeAreaCode;
    private NavigationLayout.OnPageChangeListener onPageChangeListener;
    /**
     * True when the posts should be reloaded on the next visible setUserVisibleHint; it is cleared
     * only there, once a home area code exists.
     */
    private boolean homeAreaCodeChange=false;
    private boolean isVisible=false;
    /**
     * Span size given to the adapter; it equals the 2 spans of the grid layout manager built in
     * initView.
     */
    public final int MaxSpanSize=2;
    @Override
    protected void onMyCreateView(View view, Bundle bundle) {
         // Kept so onDestroy can release the ButterKnife bindings.
         bind =ButterKnife.bind(this,view);
         // The constructed presenter is not kept here; the presenter field is filled only by
         // setmPresenter, so that call must already have happened when start() runs on the next
         // line.
         new AreaPresenter(this);
         presenter.start();
         // Both userInfo and its code are checked; if either is null, the first fetch is deferred
         // by setting the reload flag.
         if(Constans.userInfo!=null&&Constans.userInfo.getHomeAreaCode()!=null){
             homeAreaCode=Constans.userInfo.getHomeAreaCode();
             presenter.getPost(Constans.userInfo.getHomeAreaCode()+"");
         }else{
              homeAreaCodeChange=true;
         }
        // Registration is required for onMessageEvent to receive events, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }
     @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A MessageBean carrying the new visibility is posted on every visibility change; this
        // fragment's own Object subscriber also receives it and ignores it, since it is not a
        // String.
        MessageBean bean=new MessageBean(1,isVisibleToUser);
        EventBus.getDefault().post(bean);
         if(homeAreaCodeChange&&isVisibleToUser){
             if( Constans.userInfo!=null&&Constans.userInfo.getHomeAreaCode()!=null) {
                 homeAreaCode = Constans.userInfo.getHomeAreaCode();
                 homeAreaCodeChange=false;
                 // The counter is reset to 1 before fetching, the same step onRefresh takes.
                 presenter.current=1;
                 presenter.getPost(Constans.userInfo.getHomeAreaCode() + "");
             }
         }
    }
      /**
       * Because the parameter type is Object, every posted event reaches this method on the main
       * thread. Only the exact string "MSG_UPDATE_HOME" matters, and it only flags a reload that
       * runs on the next visible setUserVisibleHint.
       */
      @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onMessageEvent(Object object) {
         if(object instanceof  String) {
             if ("MSG_UPDATE_HOME".equals(object)) {
                homeAreaCodeChange=true;
                Log.e("TAG","=====>"+object);
             }
         }
    }
    @Override
    public void initView() {
        // The spinner starts hidden; onRefresh hides it again right away rather than waiting for
        // data.
        qy_swipe_refresh.setRefreshing(false);
        qy_swipe_refresh.setNestedScrollingEnabled(false);
        qy_swipe_refresh.setOnRefreshListener(this);
        qy_swipe_refresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        gridLayoutManager = new GridLayoutManager(getContext(),2);
        // Spacing decoration for the same 2 columns the layout manager uses.
        rec_grid_view.addItemDecoration(new GridSpacingItemDecoration(2, 5,false));
        rec_grid_view.setLayoutManager(gridLayoutManager);
        ListViewScrollListen.addOnScrollListener(rec_grid_view, new ListViewScrollListen.StatuLsiten() {
            @Override
            public void statuLsiten(int status, int index) {
                // On status 1 another page is requested, unless the adapter says there is no more
                // data; the null check also skips loading before the first result has created the
                // adapter.
                if(status==1){
                    if(areaItemAdapter!=null&&!areaItemAdapter.isNoMoreData()){
                          presenter.getPost(homeAreaCode+"");
                    }
                }
            }
        });
    }
    @Override
    public void itemImageClick(int index, List<String> dataList, List<String> type, PostsResponse reponse) {
         Bundle b =  new Bundle();
       // A post whose only media entry contains ".mp4" opens the video player. For example,
       // ["a.mp4"] plays the video, while ["a.jpg","b.jpg"] with index 1 opens the pager on the
       // second image.
       if(dataList.size()==1&&dataList.get(0).contains(".mp4")){
           // Position of the tapped post in the adapter list, or -1 if indexOf does not find it.
           int pos_x= areaItemAdapter.getDatas().indexOf(reponse);
           Intent intent = new Intent(getActivity(), VideoListPlayerActivity.class);
           b.putString(Constans.KEY_DATA,dataList.get(0));
           b.putSerializable("reponse",reponse);
           b.putSerializable("reponses", (Serializable) areaItemAdapter.getDatas());
           b.putInt("video_index",pos_x);
           b.putString("TYPE","1");
           b.putInt(Constans.KEY_DATA_2,pos_x);
           intent.putExtras(b);
           // Request code 100 is the one onActivityResult checks before copying back like state.
           redirectActivityForResult(intent,100);
       }else{
           // The cast requires dataList to be an ArrayList at runtime, and it throws
           // ClassCastException otherwise.
           b.putStringArrayList("imgUrlList", (ArrayList<String>) dataList);
           b.putInt("image_index", index);
           b.putSerializable("reponse",reponse);
           b.putString("version", Constans.version);
           b.putString("filePath", MyApplication.appFileServerPath);
           redirectActivity(ImagePagerActivity.class, b);
       }
    }

    @Override
    public void itemUserImageClick(PostsResponse reponse) {

    }

    @Override
    public void onLikeClick(PostsResponse reponse,int index) {

    }

    @Override
    public void onItemClick(PostsResponse response,int postion) {

    }

    @Override
    public void setmPresenter(AreaContract.Presenter presenter) {
        // The cast ties this view to AreaPresenter, whose current field and getPost are used
        // directly.
        this.presenter= (AreaPresenter) presenter;
    }

    @Override
    public void getPostList(List<PostsResponse> reponse, boolean isAdd) {
        // A null or empty page flags a reload for the next time the fragment becomes visible.
        if(reponse==null||reponse.size()==0){
             homeAreaCodeChange=true;
        }
        // The first result creates the adapter and gives it the grid layout manager and span size;
        // later results reuse it.
        if(areaItemAdapter==null){
            areaItemAdapter= new AreaItemAdapter(reponse,this);
            rec_grid_view.setAdapter(areaItemAdapter);
            areaItemAdapter.setLoadMoreHeight(100);
            areaItemAdapter.setMaxSpanSize(MaxSpanSize);
            areaItemAdapter.setGridLayoutManager(gridLayoutManager);
        }else{
            // With isAdd true the list goes to setDatas, otherwise to addDatas; a null list leaves
            // an existing adapter untouched.
            if(isAdd&&reponse!=null){
                areaItemAdapter.setDatas(reponse);
            }else{
                if(reponse!=null){
                    areaItemAdapter.addDatas(reponse);
                }else if (reponse!=null){
                    reponse.size();
                }
            }
        }
    }
    @Override
    public void getRecomPeople(List<UserFocuseReponse> userList) {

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
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        qy_swipe_refresh.setRefreshing(false);
        // Resets the counter and refetches the same area code.
        presenter.current=1;
        presenter.getPost(homeAreaCode+"");
        isVisible=true;
    }
    @Override
    public void onPause() {
        isVisible=false;
        super.onPause();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_area;
    }
   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
           // Only results for request 100 that carry data are handled; the KEY_DATA extra is
           // expected to be a serialized List of PostsResponse.
           if(requestCode==100){
               if(data!=null){
                   List<PostsResponse>postsResponses= (List<PostsResponse>) data.getSerializableExtra(Constans.KEY_DATA);
                   updateData(postsResponses);
               }
           }
    }
    /**
     * Updates listed posts in place. For each post in the adapter it finds the first returned post
     * with the same id, copies its thumb flag and thumb and transmit counts, and stops at that
     * match. For example, if the player returns post 7 with 3 thumbs, listed post 7 now shows 3.
     * The adapter and the returned list must both be non-null.
     */
    private  void  updateData(List<PostsResponse>postsResponses){
             List<PostsResponse> datas= areaItemAdapter.getDatas();
             for(int i=0;i< datas.size();i++){
                 PostsResponse postsResponse=datas.get(i);
                 for(PostsResponse  response:postsResponses){
                       if(response.getPostId()==postsResponse.getPostId()){
                           Log.e("TAG","postsResponse.isThumb()  "+postsResponse.isThumb());
                           postsResponse.setThumb(response.isThumb());
                           postsResponse.setThumbCount(response.getThumbCount());
                           postsResponse.setTransmitCount(response.getTransmitCount());
                           break;
                       }
                 }
             }
    }
}
