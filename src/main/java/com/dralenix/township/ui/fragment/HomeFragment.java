/*
 * Hosts the home screen: a tab strip with two custom text tabs over a CustomScrollViewPager whose
 * video pages come from VideoPageAdapter. The second tab is open only to users who are logged in
 * and bound. Tab taps and page swipes are kept in step by a listener on each side. The scan button
 * requests camera permission and opens a capture screen, and onActivityResult routes its Base64
 * result to a user page, a video player or a group page; the search button opens the search
 * screen. EventBus messages relabel the second tab and pass VisiableBean values to a
 * WindowVisiableListener, which the pause, resume and visibility callbacks also update.
 */
package com.dralenix.township.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.get_permission_activity.PermissionResultCallBack;
import cn.finalteam.galleryfinal.get_permission_activity.PermissionUtil;

import com.caldalio.countrymeet.R;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.VisiableBean;
import com.dralenix.township.ui.activity.CompleteUserInfoActivity;
import com.dralenix.township.ui.activity.FFmegVideoPalyActivity;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.MainActivity;
import com.dralenix.township.ui.activity.NewCaptureActivity;
import com.dralenix.township.ui.activity.SearchActivity;
import com.dralenix.township.ui.activity.UserHomePageActivity;
import com.dralenix.township.ui.activity.UserPageActivity;
import com.dralenix.township.ui.adapter.VideoPageAdapter;
import com.dralenix.township.ui.widget.CustomScrollViewPager;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.CheckPermissionUtils;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.PermissionPageUtils;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    /**
     * Inflated once; later onCreateView calls detach this same view from its old parent and return
     * it, so binding and initView run only once per fragment instance.
     */
    private View mRootView;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private VideoPageAdapter videoPageAdapter;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewPager;
    /**
     * Receives true or false from VisiableBean events and from the lifecycle and visibility
     * callbacks below.
     */
    interface WindowVisiableListener {
        void visibleListner(boolean visiable);
    }

    private WindowVisiableListener mWindowVisiableListener;

    public void setWindowVisiableListener(WindowVisiableListener windowVisiableListener) {
        mWindowVisiableListener = windowVisiableListener;
    }

    /**
     * Returns null when position is at or beyond the adapter's page count, and otherwise the
     * adapter's page; initView must already have created videoPageAdapter.
     */
    public Fragment getFragmentByPosition(int position){
        if (position < videoPageAdapter.getCount()){
            return   videoPageAdapter.getItem(position);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than the view's, matching the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_recom_main, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent
            // 如果有parent需要从parent删除
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event){
        if (event.equals("MSG_UPDATE_HOME")){
            // Tab 1's custom view is the TextView built in initView, and this cast relies on that.
            TextView textView = (TextView) tabLayout.getTabAt(1).getCustomView();
            if (Constans.userInfo != null && Constans.userInfo.getHomeAreasCodeName() != null){
                textView.setText("家乡");
            }else {
                textView.setText("家乡");
            }
        }

        // A getVisiable of 1 reports true and any other value reports false; the event is dropped
        // when no listener is set.
        if (event instanceof VisiableBean){
            if (mWindowVisiableListener != null){
                if (((VisiableBean) event).getVisiable() == 1){
                    mWindowVisiableListener.visibleListner(true);
                }else {
                    mWindowVisiableListener.visibleListner(false);
                }
            }
        }
    }

    public interface TabSelectEvent{
        public void onSelectTab(int position);
    }

    TabSelectEvent tabSelectEvent;
    public void setTabEventListener(TabSelectEvent event){
        this.tabSelectEvent = event;
    }

    /**
     * Builds the two tabs in order: tab 0 in the selected colour, and tab 1 in the unselected
     * colour, capped at half the screen width on one line. The pager is then given a page count
     * equal to the tab count, which is two.
     */
    private void initView() {
        TabLayout.Tab tab = tabLayout.newTab();
        TextView menuTextView = new TextView(getContext());
        menuTextView.setTextColor(Color.parseColor("#FAFAFA"));
        menuTextView.setId(R.id.recom_tab_1);
        menuTextView.setText("推荐");
        menuTextView.setGravity(Gravity.RIGHT);
        menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);//sp
        tab.setCustomView(menuTextView);
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        menuTextView = new TextView(getContext());
        menuTextView.setMaxWidth(ScreenUtils.getScreenWidth(getContext()) / 2);
        menuTextView.setLines(1);
        if (Constans.userInfo != null && Constans.userInfo.getHomeAreaCode() != null){
            menuTextView.setText("家乡");
        }else {
            menuTextView.setText("家乡");
        }
        menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);//sp
        menuTextView.setId(R.id.recom_tab_1);
        menuTextView.setTextColor(Color.parseColor("#4DFFFFFF"));
        tab.setCustomView(menuTextView);
        tabLayout.addTab(tab);

        // getContext must be a MainActivity, or this cast throws ClassCastException; the pages
        // live in that activity's support fragment manager.
        MainActivity mainActivity = (MainActivity) getContext();
        videoPageAdapter = new VideoPageAdapter(mainActivity.getSupportFragmentManager(), this, tabLayout.getTabCount());
        viewPager.setAdapter(videoPageAdapter);
        // Swipes update the tab strip through this listener, and tab taps move the pager in
        // onTabSelected below.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager moves before the gates run, so a refused tab 1 is rolled back. For
                // example, a logged-out tap on tab 1 moves to page 1, opens the login screen, then
                // returns to page 0.
                viewPager.setCurrentItem(tab.getPosition());
                if (!Constans.isLogin() && tab.getPosition() == 1){
                    //未登录直接回滚到第一页,并跳转登录
                    redirectToLoginPage();
                    viewPager.setCurrentItem(0);
                    return;
                }
                // Reached only once the login test passes; an unbound user is sent to
                // CompleteUserInfoActivity in Mode_Edite and kept on page 0.
                if (!Constans.isBinded() && tab.getPosition() == 1){
                    //未绑定则跳转到完善资料页面
                    Intent intent = new Intent(getActivity(), CompleteUserInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constans.KEY_TYPE,CompleteUserInfoActivity.Mode_Edite);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                    viewPager.setCurrentItem(0);
                    return;
                }
                // Only an allowed selection brightens the tab text and reports the position to
                // MainActivity.onSelectTab.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(Color.parseColor("#FAFAFA"));
                mainActivity.onSelectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                // Skips recolouring when the tab has no custom view.
                if (textView ==null)return;
                textView.setTextColor(Color.parseColor("#4DFFFFFF"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void setWhichPage(int position){
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWindowVisiableListener != null){
            mWindowVisiableListener.visibleListner(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports true only when the drawer is closed and the first page is showing.
        if (MyApplication.getDrawerPageID() == -1) {//抽屉是关闭
            if (mWindowVisiableListener != null && viewPager.getCurrentItem() == 0){
                mWindowVisiableListener.visibleListner(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //相当于Fragment的onPause
            mWindowVisiableListener.visibleListner(false);//如果该Fragment被隐藏了
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//如果该Fragment现在可见
            if (viewPager.getCurrentItem() == 0){
                mWindowVisiableListener.visibleListner(false);
            }
        }
    }

    //直接跳转到登陆页面
    private void redirectToLoginPage() {
        Intent i = new Intent(getContext(),LoginActivity.class);
        getActivity().startActivity(i);
    }

    /**
     * Request code for the capture screen, matched again in onActivityResult.
     */
    private int REQUEST_CODE = 111;
    @OnClick({R.id.home_iv_scan, R.id.home_iv_search})
    public void onClick(View view) {
        // The permission check runs before the login test for both buttons; logged-out users may
        // still search, but tapping scan sends them to login.
        CheckPermissionUtils.checkPermission(getActivity());
        if (!Constans.isLogin() && view.getId() != R.id.home_iv_search){
            //未登录跳转登录页
            redirectToLoginPage();
            return;
        }
        switch (view.getId()){
            case R.id.home_iv_scan:
                openCamera();
                break;
            case R.id.home_iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    private void openCamera(){
        // Camera permission is requested with its own code through PermissionUtil. Granting opens
        // NewCaptureActivity for a result; denial shows a toast and opens the app's settings page;
        // the rationale callback does nothing.
        PermissionUtil.getInstance().request(this, new String[]{Manifest.permission.CAMERA}, 10000, new PermissionResultCallBack() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(getActivity(), NewCaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onPermissionDenied(String... permissions) {
                ToastUtil.showToastShort("为了更好的为您服务，请允许app所需的权限");
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(getActivity());
                permissionPageUtils.goIntentSetting();
            }

            @Override
            public void onRationalShow(String... permissions) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and results that come back without data or extras.
        if (requestCode == REQUEST_CODE && data != null){
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A type 1 result carries result_string, which is Base64-decoded; a null string or a
            // null decode ends handling silently.
            if (bundle.getInt("result_type") == 1) {
                //返回有用信息
                String result = bundle.getString("result_string");
                if (result == null) return;
                String code = Base64Util.decodeToString(result);
                if (code == null) return;
                try {
                // Prefixes are tested with contains in the order user:, post, group:, and the
                // first match wins; decoded text that matches none does nothing. For example,
                // "user:42" gives substring(5) "42" and opens UserPageActivity with id 42 under
                // Key_Id, while "group:7" opens UserHomePageActivity with 7.
                if (code.contains("user:")) {
                    //扫码个人二维码，跳转个人主页
                    String uinid = code.substring(5, code.length()).trim();
                    long l = Long.parseLong(uinid);
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong(Constans.Key_Id, l);
                    startActivity(UserPageActivity.class, bundle2);
                    return;
                }
                if (code.contains("post")) {
                    //扫码视频二维码，跳转视频播放页
                    String postId = code.substring(5, code.length());
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong(Constans.KEY_DATA, Long.parseLong(postId));
                    startActivity(FFmegVideoPalyActivity.class, bundle2);
                    return;
                }
                if (code.contains("group:")) {
                    //扫码群二维码，跳转群主页
                    String uinid = code.substring(6, code.length()).trim();
                    long l = Long.parseLong(uinid);
                    Bundle bundle2 = new Bundle();
                    bundle2.putLong(Constans.Key_Id, l);
                    startActivity(UserHomePageActivity.class, bundle2);
                    return;
                }
                } catch (NumberFormatException e) {
                    return;
                }

            } else if (bundle.getInt("result_type") == 2) {
                // 返回非扫码结果
                Toast.makeText(getActivity(), "\u975e\u9535\u9535\u5185\u90e8\u4e8c\u7ef4\u7801", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Starts cls with the optional extras, then applies the push_left_in and push_center
     * transition on the host activity.
     */
    private void startActivity(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    /**
     * From API 17 sets both the relative and the absolute margins; older versions only support
     * left and right margins.
     */
    private void settingMargin(ViewGroup.MarginLayoutParams params, int start, int end) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(start);
            params.setMarginEnd(end);
            params.leftMargin = start;
            params.rightMargin = end;
        } else {
            params.leftMargin = start;
            params.rightMargin = end;
        }
    }

    //处理返回事件，在第二页时先回到第一页
    public boolean onBackPress(){
        // On page 1 it moves to page 0 and returns false; on any other page it returns true and
        // leaves the pager alone.
        if (viewPager.getCurrentItem() == 1){
            viewPager.setCurrentItem(0);
            return false;
        }
        return true;
    }
}
