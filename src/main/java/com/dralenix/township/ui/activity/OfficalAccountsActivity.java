/*
 * Shows the profile page of one service account: a collapsing header with avatar, name,
 * description and follow button, above a tabbed pager of that account's content. Startup copies
 * the token, version, file path and user info from the launching bundle into shared static fields,
 * then creates the presenter. Header data comes either from an infoResponse that is already set or
 * from a presenter request answered in getOfficalAccountHead. Once that response is stored,
 * initTab builds the pages and tabs, and isFollower decides the follow label and which presenter
 * call a tap makes. App bar offsets drive the title fade, the avatar's visibility and whether the
 * pager can be swiped.
 */
package com.dralenix.township.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalio.countrymeet.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.TabEntity;
import com.dralenix.township.http.response.GetOfficalRecommendReponse;
import com.dralenix.township.http.response.OfficalAccountReponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.OfficalAccountContract;
import com.dralenix.township.presenter.OfficalAccountPresent;
import com.dralenix.township.ui.adapter.MyFragmentPagerAdapter;
import com.dralenix.township.ui.adapter.OfficalAccountAdapter;
import com.dralenix.township.ui.adapter.OfficalAccountRecommendAdapter;
import com.dralenix.township.ui.fragment.ServiceTalkFragment;
import com.dralenix.township.ui.fragment.ServiceVideosFragment;
import com.dralenix.township.ui.fragment.UserVideosFragment;
import com.dralenix.township.ui.widget.AppBarLayoutOverScrollViewBehavior;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.NoScrollViewPager;
import com.dralenix.township.ui.widget.RoundProgressBar;
import com.dralenix.township.utils.Constans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for both adapters, for popup dismissal and for
 * popup button clicks; many of these callbacks do nothing here.
 */
public class OfficalAccountsActivity extends BaseActivity
        implements OfficalAccountContract.View, OfficalAccountRecommendAdapter.OfficalRecommendAdapterListen,
                    OfficalAccountAdapter.ICircleHandlerListener,
                    PopupWindow.OnDismissListener,View.OnClickListener {


    private static final String TAG = "OfficalAccountsActivity";
    @BindView(R.id.title_center_layout)
    ViewGroup titleCenterLayout;

    @BindView(R.id.uc_tablayout)
    CommonTabLayout uc_tablayout;
    @BindView(R.id.uc_viewpager)
    NoScrollViewPager uc_viewpager;

    @BindView(R.id.sex)
    ImageView img_sex;
    @BindView(R.id.age)
    TextView tv_age;
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.frag_uc_nickname_tv)
    TextView tv_name;
    @BindView(R.id.tv_qqnum)
    TextView tv_qqnum;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.uc_setting_iv)
    ImageView uc_setting_iv;
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;

    @BindView(R.id.func_container)
    LinearLayout func_container;
    @BindView(R.id.func_order)
    TextView func_order;
    @BindView(R.id.func_integral)
    TextView func_integral;
    @BindView(R.id.func_invite)
    TextView func_invite;
    @BindView(R.id.func_payment)
   TextView func_payment;

    @BindView(R.id.title_uc_title)
    TextView title_uc_title;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.uc_avater)
    CircleImageView uc_avater;

    @BindView(R.id.uc_progressbar)
    RoundProgressBar progressBar;
    @BindView(R.id.uc_zoomiv)
    ImageView uc_zoomiv;
    @BindView(R.id.frag_uc_follow_tv)
    TextView frag_uc_follow_tv;
    @BindView(R.id.tv_add_friends)
    TextView tv_add_friends;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;


    private List<Fragment> fragments;
    private Camera mCamera;
    private PopupWindow popupWindow;
    /**
     * Account id read from the launching bundle and used for the header request; it is replaced by
     * the id in the response once that arrives.
     */
    private long serviceNumberId;
    /**
     * Follow flag from the header response, where "0" means not followed and "1" means followed;
     * it stays null until header data arrives.
     */
    private String isFollower;
    /**
     * Id of the account being shown, compared in itemClickOfficalRecommend so that the same page
     * is not opened again.
     */
    private int id;
    private  int serverNumberId;
    private String filePath;
    private OfficalAccountAdapter mAdapter;
    private OfficalAccountRecommendAdapter recommendAdapter;
    /**
     * Tab labels and counts, filled by getNames and handed to the tab strip in initTab.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OfficalAccountPresent present;
    private String token;
    private String version;
    /**
     * Header data; null until getOfficalAccountHead stores it. The click handlers, getNames and
     * getFragments all read it.
     */
    private OfficalAccountReponse infoResponse;

    @OnClick({R.id.ll_back,R.id.frag_uc_follow_tv,R.id.tv_add_friends})
    protected void click(View view) {


        switch (view.getId()) {

            case R.id.ll_back:

                goBackBySlowly();
                break;

            case R.id.frag_uc_follow_tv:

                // isFollower is only set once header data has arrived, so a tap before that is
                // ignored; "1" means already followed.
                if (isFollower == null || infoResponse == null) {
                    break;
                }
                if(isFollower.equals("1")){

                    // Unfollow sends both the current user's id, taken from the shared static
                    // user, and this account's id.
                    present.cancleFocuse(Constans.userInfo.getId(),infoResponse.getId());
                }else{
                    present.postFollow(infoResponse.getId());
                }

                break;
            case R.id.tv_add_friends:

                // Like the follow button, a tap before the header data has arrived is ignored.
                if (infoResponse == null) {
                    break;
                }
                // Opens the post screen tagged "contribute", passing this account's id under the
                // key serviceNumberId.
                Bundle bundle=new Bundle();
                bundle.putString("TAG","contribute");
                bundle.putLong("serviceNumberId",infoResponse.getId());
                redirectActivity(PostActivity.class,bundle);

                break;

        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_layout)
    ViewGroup title_layout;
    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {

        return R.layout.activity_offical_accounts;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // Without a bundle, serviceNumberId stays 0 and the shared static settings keep whatever
        // values they already held.
        if (getBundle() != null) {
            serviceNumberId = getBundle().getLong("ServiceNumberId");
            Constans.userInfo = (UserInfo) getBundle().getSerializable(Constans.KEY_DATA);
            token = getBundle().getString("token");
            version = getBundle().getString("version");
            filePath = getBundle().getString("filePath");

            // These values are copied into shared static fields; itemClickOfficalRecommend reads
            // them back when it launches another account page.
            Constans.appToken=token;
            Constans.version=version;
            MyApplication.appFileServerPath=filePath;

        }

        // The new presenter is not kept here, and present is assigned only in setmPresenter, so
        // the next line relies on that callback having already run.
        new OfficalAccountPresent(this);

        present.start();
    }



    @Override
    public void initView() {

        // Hides the age, sex, hometown, QQ and function-row widgets, and shows the back, follow
        // and submit controls used on an account page.
        tv_qq.setVisibility(View.GONE);
        tv_qqnum.setVisibility(View.GONE);

        tv_age.setVisibility(View.GONE);
        img_sex.setVisibility(View.GONE);

        tv_hometown.setVisibility(View.GONE);
        ll_back.setVisibility(View.VISIBLE);

        func_container.setVisibility(View.GONE);
        frag_uc_follow_tv.setVisibility(View.VISIBLE);

        tv_add_friends.setVisibility(View.VISIBLE);
        tv_add_friends.setText("投稿");
        uc_setting_iv.setImageResource(R.mipmap.ic_dd);

        img_qrcode.setImageResource(R.mipmap.ic_open_page);


        // When data is already present the header is filled directly; otherwise a request is sent
        // and the same filling happens in getOfficalAccountHead. The two branches repeat the same
        // steps, so a change to one must also be made in the other.
        if (infoResponse!=null) {

            initTab();


            isFollower = infoResponse.getIsFollower();

            id = infoResponse.getId();

            uc_zoomiv.setImageResource(R.mipmap.ic_default_bg);

            // Only "0" shows the follow label; any other value shows the followed label and stops
            // the button from taking taps.
            if (isFollower.equals("0")) {

                frag_uc_follow_tv.setText("+关注");
            } else {
                frag_uc_follow_tv.setText("已关注");
                frag_uc_follow_tv.setClickable(false);
            }

            // The avatar URL is the file server path followed by the relative path from the
            // response; only the transformed image is cached on disk.
            Glide.with(this)
                    .load(filePath + infoResponse.getHeadPortrait())
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(uc_avater);
            tv_name.setText(infoResponse.getName());


            tv_intro.setText(infoResponse.getServiceDesc());

        }else {
            // Uses the static user's id, so Constans.userInfo must already be set, either from the
            // bundle or earlier; the reply arrives in getOfficalAccountHead.
            present.getOfficalAccountHead(Constans.userInfo.getId(),serviceNumberId);
        }
        initListener();


    }


    private void initListener() {


        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            //--int verticalOffset    竖直方向的偏移量
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Gives the collapse fraction. For example, an offset of -150 with a total scroll
                // range of 300 gives 0.5, so the title is half opaque, the avatar stays visible
                // and groupChange locks the pager.
                final Float progress = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                // Stops early when the bound views are null, so the fade and avatar steps below
                // never touch a missing view.
                if (titleCenterLayout == null || uc_avater == null) return;
                titleCenterLayout.setAlpha(progress);

                //progress == 0.0 时。头像很大；
                //progress == 1.0 时   头像很小；
                if (progress == 0f) {
                    groupChange(1f, 1);

                } else if (progress == 1f) {
                    // When the header is fully collapsed, the avatar is hidden and the name is
                    // copied into the toolbar title. The visibility check means this runs once for
                    // each collapse, not on every callback.
                    if (uc_avater.getVisibility() != View.GONE) {
                        uc_avater.setVisibility(View.GONE);
                        title_uc_title.setText(tv_name.getText());
                    }
                    groupChange(1f, 2);
                } else {
                    if (uc_avater.getVisibility() != View.VISIBLE) {
                        uc_avater.setVisibility(View.VISIBLE);
                    }
                    groupChange(progress, 0);
                }
            }
        });

       // The cast requires the app bar's layout params to carry this custom behavior; any other
       // behavior fails here with a ClassCastException.
       AppBarLayoutOverScrollViewBehavior behavior = (AppBarLayoutOverScrollViewBehavior)
                ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams())
                        .getBehavior();
       behavior.setOnProgressChangeListener(new AppBarLayoutOverScrollViewBehavior.onProgressChangeListener() {
            @Override
            public void onProgressChange(float progress, boolean isScaleUp) {
                // Scales the fraction to a 0 to 360 range; for example, a progress of 0.25 is
                // passed as 90.
                progressBar.setProgress((int) (progress*360));
                if (progress == 1){
                    if (progressBar.isSpinning){

                    }
                }
            }
        });


        // Tab taps move the pager, and the page listener below copies swipes back onto the tab
        // strip, so the two stay aligned in both directions.
        uc_tablayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                uc_viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        uc_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                uc_tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Starts at 1, the expanded state, which matches the pager being swipeable before any offset
     * callback arrives.
     */
    private int lastState = 1;
    /**
     * Only state decides the result: 0 is partly collapsed, 1 is expanded and 2 is fully
     * collapsed.
     */
    public void groupChange(float progress, int state) {
        lastState=state;
        // scrolling of the pager is locked while the header is partly collapsed
        switch (lastState) {
            case 0:
                uc_viewpager.setNoScroll(true);
                break;
            case 1:
                uc_viewpager.setNoScroll(false);
                break;
            case 2:
                uc_viewpager.setNoScroll(false);
                break;
        }
    }

    @Override
    public void setmPresenter(OfficalAccountContract.Presenter presenter) {
        // The cast means only an OfficalAccountPresent can be accepted, and this is the only place
        // where present is assigned.
        present = (OfficalAccountPresent) presenter;
    }

    @Override
    public void getOfficalAccountHead(OfficalAccountReponse response) {
        // Stored first because initTab, getNames and getFragments all read infoResponse.
        this.infoResponse=response;
        // From here on, serviceNumberId holds the id the server returned for this account.
        serviceNumberId=response.getId();
        showLoadingDialog(false);





            initTab();


        isFollower = response.getIsFollower();

        id = response.getId();

        uc_zoomiv.setImageResource(R.mipmap.ic_default_bg);

        if (isFollower.equals("0")) {

            frag_uc_follow_tv.setText("+关注");
        } else {
            frag_uc_follow_tv.setText("已关注");
            frag_uc_follow_tv.setClickable(false);
        }

        Glide.with(this)
                .load(filePath + response.getHeadPortrait())
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(uc_avater);
        tv_name.setText(response.getName());


        tv_intro.setText(response.getServiceDesc());


    }

    /**
     * getFragments and getNames run as arguments before setTabData, and getNames fills
     * mTabEntities as a side effect, so the tab strip receives filled data. Calling setTabData
     * before building the adapter would hand it an empty list.
     */
    private void initTab() {



        List<Fragment> fragments = getFragments();


        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, getNames());


        uc_tablayout.setTabData(mTabEntities);

        uc_viewpager.setAdapter(adapter);
    }

    /**
     * Returns the three fixed titles and, when infoResponse is set, appends one entry per title to
     * mTabEntities. For example, a video count of 12 and a content count of 3 give entries "12",
     * "3" and "0". Entries are appended to the field list, which is not cleared here.
     */
    public String[] getNames() {
        String[] mTitles = new String[]{
                "作品", "说说", "喜欢"
        };


        for (String title : mTitles) {
            if (infoResponse!=null){
            if (title.equals("作品"))
                mTabEntities.add(new TabEntity(""+infoResponse.getVideoCount(), title));
            else if (title.equals("说说"))
                mTabEntities.add(new TabEntity(""+infoResponse.getContentCount(), title));
            else
                mTabEntities.add(new TabEntity("0", title));
        }
        }
        return mTitles;
    }

    /**
     * Page order matches the titles: the account's videos and its talk posts, both keyed by the
     * account id, then a UserVideosFragment with no id. infoResponse must be non-null.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(new ServiceVideosFragment(infoResponse.getId()));
        fragmentList.add(new ServiceTalkFragment(infoResponse.getId()));
        fragmentList.add(new UserVideosFragment());

        return fragmentList;
    }

    @Override
    public void postFollow(boolean isSucceed) {

        // Only a successful result updates the stored response and the label; on failure the
        // button stays as it was.
        if (isSucceed){
            infoResponse.setIsFollower("1");
            frag_uc_follow_tv.setText("已关注");
            frag_uc_follow_tv.setClickable(false);

        }

    }

    @Override
    public void getOfficalAccountList(List<OfficalAccountResponse> list) {

        // Takes the server number id of the first entry; an empty list makes get(0) throw an
        // IndexOutOfBoundsException.
        serverNumberId=list.get(0).getServerNumberId();

    }



    @Override
    public void cancleFocuse() {

        // Only the label changes here; isFollower and the button's clickable state are left as
        // they were.
        frag_uc_follow_tv.setText("+关注");

    }

    @Override
    public void getOfficalRecommend(List<UserFocuseReponse> focuseReponseList) {



    }

    @Override
    public void onDismiss() {

    }



    @Override
    public void onClick(View view) {


    }

    @Override
    public void itemImageClick(int position, List<String> imageList, List<String> urlList) {
        Bundle bundle=new Bundle();

        // A single image path containing ".mp4" is treated as a video and opened in the player
        // with TYPE "2". Anything else opens the photo viewer, and a position of -1 leaves out the
        // start index.
        if (imageList.size()==1&&imageList.get(0).contains(".mp4")){
            bundle.putString(Constans.KEY_DATA,imageList.get(0));
            bundle.putSerializable("reponse",(Serializable) infoResponse);
            bundle.putString("TYPE","2");
            redirectActivityForAnima(VideoPlayerActivity.class,bundle,
                    R.anim.video_play_activity_enter);
        }else{
            if (position > -1) {
                bundle.putInt(Constans.KEY_FLAG, position);
            }
            bundle.putSerializable(Constans.KEY_DATA, (Serializable) imageList);
            redirectActivity(PhotoViewActivity.class, bundle);
        }

    }

    @Override
    public void onItemClick(PostsResponse response, int i) {

    }

    @Override
    public void onShareClick(PostsResponse response, String flag, int i) {



    }

    @Override
    public void messageLocationClick(PostsResponse response, int i) {

    }

    @Override
    public void onLikeClick(PostsResponse response, int i) {


    }

    @Override
    public void onAddFriendClick(PostsResponse response, int i) {

    }

    @Override
    public void onMarkClick(PostsResponse response, int i) {

    }

    @Override
    public void itemDeletePostClick(PostsResponse response, int i) {

    }

    @Override
    public void itemUserImageClick(PostsResponse response) {

    }

    private void openPopupWindow(View view) {

        // Returns early while the popup is already showing, so repeated taps cannot stack more
        // windows.
        if (popupWindow != null && popupWindow.isShowing()) {

            return;
        }
        //利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent, so the popup's own width and height below set its size.
        View gridView = layoutInflater.inflate(R.layout.offical_account_dialog_layout, null);

        //将布局设置给PopupWindow
        popupWindow = new PopupWindow(gridView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        //将整个PopupWindow的背景设置为透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置这个之后PopupWindow中的布局的点击事件才有效
        popupWindow.setFocusable(true);
        //--点击外部可以让其消失
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        //这个是PopupWindow显示的位置//相对于父控件的位置（例如正中央Gravity.CENTER，下方Gravity.BOTTOM等），可以设置偏移或无偏移
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(this);
        popupWindow.showAsDropDown(view);
        // The popup buttons are wired after the window is built, and their clicks go to this
        // activity's onClick.
        setOnPopupViewClick(gridView);

    }

    private TextView tv_upload,tv_focuse,tv_cancle ;
    private void setOnPopupViewClick(View view){
        tv_upload=view.findViewById(R.id.tv_upload);
        tv_focuse=view.findViewById(R.id.tv_focuse);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        // Reads isFollower, so the popup must only open after header data has set it; a followed
        // account shows the unfollow wording.
        if (isFollower.equals("1")){
            tv_focuse.setText("取消关注");
        }

        tv_upload.setOnClickListener(this);
        tv_focuse.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }
    private void initRecylerView() {



    }


    @Override
    public void openUrl(PostsResponse response, int position) {

    }



    @Override
    public void itemClickOfficalRecommend(GetOfficalRecommendReponse reponse, int position) {

        // Tapping a recommendation for the account already on screen does nothing.
        if (reponse.getId()==id){
           return;
        }
        Bundle bundle
                =new Bundle();
        // Uses the same keys that createdViewByBase reads, so the new page restores the user,
        // token, version and file path the same way.
        bundle.putLong("ServiceNumberId",reponse.getId());
        bundle.putSerializable(Constans.KEY_DATA,Constans.userInfo);
        bundle.putString("token",Constans.appToken);
        bundle.putString("version",Constans.version);
        bundle.putString("filePath",filePath);
        redirectActivity(OfficalAccountsActivity.class,bundle);
    }

    @Override
    public void itemClickMore(int id) {

        // The id argument is not passed on; the more-accounts page opens with no extras.
        redirectActivity(MoreOfficalAccountActivity.class);

    }

    @Override
    public void clickFocuse(GetOfficalRecommendReponse peponse, int position)
    {
        // Only accounts reported as not followed (0) trigger a follow request; any other value
        // ignores the tap.
        if (peponse.getIsFollower()==0){
            present.postFollow(peponse.getId());


        }

    }
}
