/*
 * Shows a paged list of music tracks, either the hot list or the collected list depending on the
 * "TYPE" argument, and lets the user preview a track, pick it, and collect or uncollect it. The
 * presenter does the network and download work and answers through the SelectMusiciContact.View
 * callbacks. getMusicList fills or extends the adapter, playCallBack hands back a local file that
 * play() runs through one shared MediaPlayer, and collect and delDynamicCollection update
 * collection state. The preview state (previewData, musiciPath, currentView and curentPosition) is
 * shared across these paths, so a row's use button succeeds only after that row's own preview has
 * delivered a path. A receiver registered in onAttach and removed in onDetach passes finished
 * DownloadManager downloads whose ids are in downLoadMap to the presenter for audio extraction.
 */
package com.caldalio.countrymeet.ui.release;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.release.adapter.MusicAdapter;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.ui.base.BaseFragmentNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralenix.township.http.bean.MusicInfo;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.presenter.MyCollectorPresenter;
import com.dralenix.township.presenter.SelectMusiciContact;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyCollectorFragment extends BaseFragmentNew implements SelectMusiciContact.View {
    @BindView(R.id.rec_grid_view)
    RecyclerView mRecyclerView;

    private MusicAdapter mMusicAdapter;
    private Unbinder bind;
    private View currentView;
    /**
     * Local file of the last preview that reached playCallBack; it is cleared to "" whenever a new
     * preview starts.
     */
    private String musiciPath="";
    /**
     * Row whose preview was last started, compared by reference against the row whose use button
     * is tapped.
     */
    private MusicListBean.Data previewData;
    private MediaPlayer mMediaPlayer;
    private MyCollectorPresenter presenter;
    /**
     * type holds the value read from the "TYPE" argument and picks the list to load;
     * curentPosition is the index of the row whose preview was last started, and it is -1 before
     * any preview and after delDynamicCollection stops playback.
     */
    private int type, curentPosition = -1;
    /**
     * Length in milliseconds that the player reported after its last prepare; makeMusicInfo copies
     * it into the chosen track.
     */
    private long duration = 0;
    private BroadcastReceiver downLoadbroadcastReceiver;
    /**
     * Maps a DownloadManager id to the path handed to extractAudio when that download completes.
     */
    private HashMap<Long, String> downLoadMap = new HashMap<>();
    private Activity activity;
    @BindView(R.id.qy_swipe_refresh)
    SmartRefreshLayout qy_swipe_refresh;
    /**
     * Next page to request; it is reset to 1 on refresh and set past the page each list callback
     * answers, so a page-1 response replaces the adapter instead of appending.
     */
    int page = 1;
    /**
     * Set to 1 when a delete request is sent and to 0 when a collect request is sent.
     */
    int coolectType = 1;
    /**
     * Row index of the last collect tap, which the collect callback updates once the server
     * answers.
     */
    int collectPos = 0;

    private void listener(Activity context) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downLoadbroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A broadcast without the id extra yields -1, which matches only if -1 was put
                // into the map.
                long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downLoadMap.containsKey(completeId)) {
                    showLoadingDialog(false);
                    String success = downLoadMap.get(completeId);
                    // The output is named by the current millisecond time under the SD path, so
                    // each extraction writes a new .aac file.
                    presenter.extractAudio(currentView, success, FileUtil.getSDPath() + System.currentTimeMillis() + ".aac");
                }
            }
        };
        // Registered on the activity rather than the view, so it lives from attach to detach and
        // must be removed in onDetach.
        context.registerReceiver(downLoadbroadcastReceiver, intentFilter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        listener(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on the registration made in onAttach.
        activity.unregisterReceiver(downLoadbroadcastReceiver);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        }
    }

    public int getType() {
        return type;
    }

    @Override
    protected void onMyCreateView(View view, Bundle savedInstanceState) {
        bind = ButterKnife.bind(this, view);
        // A missing "TYPE" key reads as 0.
        type = getArguments().getInt("TYPE");
        // The new presenter is not stored here; the presenter field is set only through
        // setmPresenter, so the next line depends on this constructor having called it.
        new MyCollectorPresenter(this);
        presenter.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collector;
    }

    @Override
    public void initView() {
        qy_swipe_refresh.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after one second whether or not the list has arrived.
            refreshLayout.finishRefresh(1000);
            // Page 1 makes the answering getMusicList build a new adapter instead of appending.
            page = 1;
            loadMusicData();
        });

        qy_swipe_refresh.setOnLoadMoreListener(refreshLayout -> {
            // Uses the page that the last list response already moved past the loaded one.
            refreshLayout.finishLoadMore(1000);
            loadMusicData();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With no item animator, the full-list refreshes that follow play-state changes redraw
        // without change animations.
        mRecyclerView.setItemAnimator(null);
        loadMusicData();
    }

    private void loadMusicData() {
        // Any type other than HOT is loaded as the collected list.
        if (type == SelectMusicActivity.HOT) {
            presenter.getMusicList(SelectMusicActivity.HOT, page);
        } else {
            presenter.getMusicList(SelectMusicActivity.COLOCTOR, page);
        }
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void setmPresenter(SelectMusiciContact.Presenter presenter) {
        // The presenter must be a MyCollectorPresenter, or this cast throws ClassCastException.
        this.presenter = (MyCollectorPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }


    @Override
    public void getRecentHotListCallback(List<PostsResponse> postsList) {

    }

    @Override
    public void getVideoList(List<PostsResponse> list, boolean isRefresh) {

    }

    @Override
    public void getMusicList(MusicListBean list, int listPage) {
        // Appends only when an adapter exists and the page asked for is past 1; otherwise a new
        // adapter replaces the list, which also resets click handlers and the empty view.
        if (mMusicAdapter != null && listPage != 1) {
            mMusicAdapter.addData(list.getData());
        } else {
            mMusicAdapter = new MusicAdapter(list.getData());
            mMusicAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_list_empty, null));
            setAdapterClick(mMusicAdapter);
            mRecyclerView.setAdapter(mMusicAdapter);
        }
        // For example, a response to page 2 sets page to 3, so the next load-more asks for page 3.
        page = listPage + 1;
    }

    private void setAdapterClick(MusicAdapter mMusicAdapter) {
        mMusicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MusicListBean.Data data = (MusicListBean.Data) adapter.getData().get(position);
            // The host must be a SelectMusicActivity, or this cast throws ClassCastException.
            SelectMusicActivity selectMusicActivity = (SelectMusicActivity) getActivity();
            switch (view.getId()) {
                case R.id.music_use:
                    // Uses the path of the last previewed track, which must be this row's; it stays
                    // "" until a preview has finished downloading.
                    if (data != previewData || musiciPath.isEmpty()) {
                        ToastUtil.showToastShort("请先试听该音乐");
                        break;
                    }
                    selectMusicActivity.setMusicipath(musiciPath);
                    MusicInfo musicInfo = makeMusicInfo(musiciPath, data);
                    selectMusicActivity.setMusicInfo(musicInfo);
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    selectMusicActivity.selectSuccess();
                    break;

                case R.id.touch_area:
                    // A tap on a row already marked as playing only stops the player; a tap on any
                    // other row starts a new preview.
                    if ((mMusicAdapter.getData().get(position).isPlaying())) {
                        if (mMediaPlayer != null) {
                            if (mMediaPlayer.isPlaying()) {
                                mMediaPlayer.stop();
                            }
                        }
                    } else {
                        // The fixed-name cached preview file is deleted before each new preview.
                        String path = FileUtil.getSDPath() + "current_music" + ".mp3";
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        currentView = view;
                        curentPosition = position;
                        previewData = data;
                        // Clearing the path makes the use button refuse this row until
                        // playCallBack delivers the new file.
                        musiciPath = "";
                        // The presenter fetches the track into a timestamp-named .aac file and
                        // answers through playCallBack.
                        presenter.getBackgroundSoundAndPlay(view, data.getMusicUrl(), FileUtil.getSDPath() + System.currentTimeMillis() + ".aac");
                    }
                    // Flips the tapped row, and the loop then clears every other row, so at most
                    // one row is marked playing; tapping row 2 while row 0 plays leaves only row 2
                    // marked.
                    mMusicAdapter.getData().get(position).setPlaying(!(mMusicAdapter.getData().get(position).isPlaying()));
                    for (int i = 0; i < mMusicAdapter.getData().size(); i++) {
                        if (i != position) {
                            mMusicAdapter.getData().get(i).setPlaying(false);
                        }
                    }
                    mMusicAdapter.notifyDataSetChanged();

                    break;

                case R.id.collect_btn:
                    collectPos = position;
                    // A flag of 0 sends a delete request; any other value sends a collect request
                    // with kind code 3.
                    if (data.getCollctionFlag() == 0) {
                        coolectType = 1;
                        presenter.delDynamicCollection(data.getSameCityAdvertisingId());
                    } else {
                        coolectType = 0;
                        CollectRequestBean collectRequestBean = new CollectRequestBean(data.getSameCityAdvertisingId(), 3);
                        presenter.collect(collectRequestBean);
                    }
                    break;
            }
        });
    }

    @Override
    public void collect(ResponseBean responseBean) {
        // Only code 0 counts as success; any other code changes nothing and shows no message.
        if (responseBean.getCode() == 0) {
            ToastUtil.showToastShort("收藏成功");
            if (type == SelectMusicActivity.HOT) {
                mMusicAdapter.notifyDataSetChanged();
                // Either branch sets the flag of row collectPos to 0, the value the collect button
                // treats as already collected.
                mMusicAdapter.getData().get(collectPos).setCollctionFlag(0);
            } else {
                mMusicAdapter.getData().get(collectPos).setCollctionFlag(0);
                mMusicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void delDynamicCollection(ResponseBean responseBean) {
        if (responseBean.getCode() == 0) {
            ToastUtil.showToastShort("取消收藏成功");
            // In the collected list, a playing preview is stopped because the list reloads next
            // and the row may no longer be there.
            if (type == SelectMusicActivity.COLOCTOR) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    curentPosition = -1;
                }
            }
            // Reloading from page 1 replaces the whole adapter with the server's current list.
            page = 1;
            loadMusicData();
        }
    }




    @Override
    public void playCallBack(View view, String musicPath) {
        // The path is stored before playback so that the use button can accept this row even if
        // play fails.
        this.musiciPath=musicPath;
        play(view, musiciPath);
    }

    /**
     * Builds an untrimmed selection: the trim runs from 0 to the duration of the last prepared
     * preview, and the mime type field receives this fragment's type value.
     */
    private MusicInfo makeMusicInfo(String path, MusicListBean.Data data) {
        String title = data.getTitle();
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setFilePath(path);
        musicInfo.setExoplayerPath(path);
        musicInfo.setDuration(duration);
        musicInfo.setTitle(title);
        musicInfo.setMimeType(type);
        musicInfo.setTrimIn(0);
        musicInfo.setTrimOut(musicInfo.getDuration());
        return musicInfo;
    }

    private void play(final View view, String filePath) {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                // reset returns a reused player to the idle state, which setDataSource requires.
                mMediaPlayer.reset();
            }
            mMediaPlayer.setDataSource(filePath);
            // prepare is synchronous and blocks the calling thread until the local file is ready.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ToastUtil.showToastShort("音乐播放完成!");
                    view.setSelected(false);
                    if (type == SelectMusicActivity.HOT) {
                        if (mMusicAdapter != null) {
                            // When playback ends, the row at curentPosition is unmarked so its
                            // play state redraws.
                            mMusicAdapter.getData().get(curentPosition).setPlaying(false);
                            mMusicAdapter.notifyDataSetChanged();
                        }
                    } else if (type == SelectMusicActivity.COLOCTOR) {
                        if (mMusicAdapter != null) {
                            mMusicAdapter.getData().get(curentPosition).setPlaying(false);
                            mMusicAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // getDuration gives a valid length only after prepare has succeeded.
            duration = mMediaPlayer.getDuration();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The presenter is null until the view is created, so a visibility change before that
            // loads nothing.
            if (presenter != null) {
                page = 1;
                loadMusicData();
            }
        } else {
            // When the fragment leaves the screen, playback stops and the previewing row is
            // unmarked.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                if (mMusicAdapter != null) {
                    mMusicAdapter.getData().get(curentPosition).setPlaying(false);
                    mMusicAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
