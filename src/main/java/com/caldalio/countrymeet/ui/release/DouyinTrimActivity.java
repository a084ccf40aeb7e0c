/*
 * Trim screen: it copies the edit session's clip list into the backup store, builds an NvsTimeline
 * for the chosen clip, and shows it in a VideoFragment preview above a thumbnail strip with one
 * draggable time span, whose in and out points it keeps in microseconds. Dragging the span seeks
 * the preview, updates the duration label and writes the speed-scaled in point into the current
 * ClipInfo. When playback reaches its end, DouyinTrimHandler seeks back to the in point. Finishing
 * from the title-bar text or the trimFinish button crops the clip list to the chosen range, stores
 * it in TimelineData and opens VideoEditActivity.
 */
package com.caldalio.countrymeet.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.TimeUtils;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.orhanobut.logger.Logger;
import com.dralenix.township.api.OnTitleBarClickListener;
import com.dralenix.township.api.TipsButtonClickListener;
import com.dralenix.township.base.BasePermissionActivity;
import com.dralenix.township.bean.BackupData;
import com.dralenix.township.http.bean.ClipInfo;
import com.dralenix.township.http.bean.RecordClip;
import com.dralenix.township.http.bean.RecordClipsInfo;
import com.dralenix.township.http.bean.TimelineData;
import com.dralenix.township.ui.fragment.SingleClipFragment;
import com.dralenix.township.ui.widget.CustomTitleBar;
import com.dralenix.township.ui.widget.NvsTimelineEditor;
import com.dralenix.township.ui.widget.NvsTimelineTimeSpan;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.TimelineUtil;
import com.dralenix.township.utils.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//视频裁剪界面
public class DouyinTrimActivity extends BasePermissionActivity implements OnTitleBarClickListener {

    private static final String TAG = "DouyinTrimActivity";

    /**
     * Message code sent from playBackEOF and handled by DouyinTrimHandler, which seeks back to the
     * trim-in point.
     */
    private static final int VIDEOPLAYTOEOF = 1010;

    private RelativeLayout mBottomLayout;//底部栏
    private TextView mTrimDurationVal;
    private ImageView mRotateClip;//旋转视频
    private NvsTimelineEditor mTimelineEditor;
    private ImageView mTrimFinish;
    private NvsTimeline mTimeline;
    private ImageView mVideoPlayButton;
    private VideoFragment mVideoFragment;
    private SingleClipFragment mClipFragment;
    private CustomTitleBar mTitleBar;


    private String mVideoFilePath ;
    /**
     * Current span start and end in microseconds; initDouyinSequence sets both from mClipInfo and
     * the span listeners then change them.
     */
    private long mTrimInPoint = 0;
    private long mTrimOutPoint =  0;
    /**
     * Starts as a blank ClipInfo holding only the file path; initData replaces it with the entry
     * at mCurClipIndex of mClipArrayList.
     */
    private ClipInfo mClipInfo = new ClipInfo();
    /**
     * First clip of the first video track, found in updateClipInfo; both finish paths read its
     * extra rotation for the RecordClip.
     */
    private NvsVideoClip mVideoClip;
    /**
     * Reused buffer for the duration label, cleared on each update in setTrimDurationText.
     */
    private StringBuilder mTrimDurationText = new StringBuilder();
    private DouyinTrimHandler mTrimHandler = new DouyinTrimHandler(this);
    /**
     * mClipInfoArray is the snapshot pushed into BackupData; mClipArrayList is a second clone read
     * back from BackupData, and it is the list that gets edited and finally handed to
     * TimelineData.
     */
    private ArrayList<ClipInfo> mClipInfoArray = new ArrayList<ClipInfo>();
    private ArrayList<ClipInfo> mClipArrayList;
    /**
     * Index into mClipArrayList; initData stores 0 in BackupData before reading the index back, so
     * it starts at 0.
     */
    private int mCurClipIndex = 0;


    @Override
    protected int initRootView() {
        return R.layout.activity_douyin_trim;
    }

    @Override
    protected List<String> initPermissions() {
        return Util.getAllPermissionsList();
    }

    @Override
    protected void hasPermission() {

    }

    @Override
    protected void nonePermission() {

    }

    @Override
    protected void noPromptPermission() {

    }

    @Override
    protected void initViews() {
        mTitleBar = findViewById(R.id.title_bar);
        mBottomLayout = findViewById(R.id.bottomLayout);
        mTrimDurationVal = findViewById(R.id.trimDurationVal);
        mRotateClip = findViewById(R.id.rotateClip);
        mTimelineEditor = findViewById(R.id.timelineEditor);
        mTrimFinish = findViewById(R.id.trimFinish);
        mVideoPlayButton = findViewById(R.id.videoPlayButton);
    }

    @Override
    protected void initTitle() {
        mTitleBar.setTextCenter(R.string.trim);
        mTitleBar.setTextRightVisible(View.VISIBLE);
        mTitleBar.setTextRightColor(getResources().getColor(R.color.FE3919));
        mTitleBar.setTextRight("下一步");
        mTitleBar.setOnTitleBarClickListener(this);
    }

    @Override
    protected void initData() {
        //保存编辑页面的视频片段集合数据
        mClipInfoArray = TimelineData.instance().cloneClipInfoData();
        //保存备份的视频片段集合数据
        BackupData.instance().setClipIndex(0);
        // The index is set to 0 before the list is stored, so the later getClipIndex call reads
        // this 0 back.
        BackupData.instance().setClipInfoData(mClipInfoArray);
        // The path from the extras is kept for the RecordClip built on finish and for logging,
        // since mClipInfo is replaced below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mVideoFilePath = bundle.getString("videoFilePath");
            mClipInfo.setFilePath(mVideoFilePath);
        }
        mClipArrayList = BackupData.instance().cloneClipInfoData();
        mCurClipIndex = BackupData.instance().getClipIndex();

        // An out-of-range index, which includes any index into an empty list, stops setup before a
        // timeline, preview or span exists.
        if (mCurClipIndex < 0 || mCurClipIndex >= mClipArrayList.size())
            return;

        mClipInfo = mClipArrayList.get(mCurClipIndex);
        //创建时间轴
        mTimeline = TimelineUtil.createTimeline();
        // Without a timeline, setup stops here, because the clip info, preview and thumbnail strip
        // all read from it.
        if (mTimeline == null)
            return;
        // Order matters: updateClipInfo fills missing trim points that initDouyinSequence reads to
        // place the span, and the load check runs once the views are built.
        updateClipInfo();
        initVideoFragment();
        initDouyinSequence();
        loadVideoClipFailTips();

    }

    @Override
    protected void initListener() {
        mTrimFinish.setOnClickListener(this);
        // The span exists only when initData reached initDouyinSequence, so its listeners are
        // attached only in that case.
        if (mDouyinTimeSpan != null) {
            mDouyinTimeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimInChangeListener() {
                @Override
                public void onChange(long trimIn, boolean mouseUpChange) {
                    mTrimInPoint = trimIn;
                    //设置裁剪时长
                    setTrimDurationText(mTrimOutPoint - mTrimInPoint);
                    //seek到时间线该位置
                    seekTimeline(trimIn);
                    //设置预览窗口的裁剪点
                    mVideoFragment.setVideoTrimIn(trimIn);

                    // Span positions are timeline time, and multiplying by the clip speed gives
                    // the source position; a speed of 0 or below counts as 1, so speed 2 with
                    // trimIn 1,500,000 writes 3,000,000 into the clip info.
                    float speed = mClipInfo.getSpeed();
                    if (speed <= 0) {
                        speed = 1;
                    }
                    long curTrimPos = (long)(speed * trimIn);
                    ClipInfo curClipInfo = mClipArrayList.get(mCurClipIndex);
                    curClipInfo.changeTrimIn(curTrimPos);
                    mVideoFragment.updateCurPlayTime(trimIn);
                    seekTimeline(trimIn);
                }
            });
            mDouyinTimeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimOutChangeListener() {
                @Override
                public void onChange(long trimOut, boolean mouseUpChange) {
                    // Only the local out point and the preview change here; the clip list's
                    // trim-out is set later in computeAfterTrimDuration.
                    mTrimOutPoint = trimOut;
                    setTrimDurationText(mTrimOutPoint - mTrimInPoint);
                    seekTimeline(trimOut);
                    mVideoFragment.setVideoTrimOut(trimOut);
                }
            });
        }

        if (mClipFragment != null) {
            // Playback callbacks from the single-clip fragment, registered only if that fragment
            // is set.
            mClipFragment.setVideoFragmentCallBack(new SingleClipFragment.VideoFragmentListener() {
                @Override
                public void playStopped(NvsTimeline timeline) {

                }
                @Override
                public void streamingEngineStateChanged(int state) {
                    //3：引擎正在播放
                    if (state == 3)
                        mVideoPlayButton.setVisibility(View.GONE);
                    else
                        mVideoPlayButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void playbackTimelinePosition(NvsTimeline timeline, long stamp) {

                }

                @Override
                public void playBackEOF(NvsTimeline timeline) {
                    // Goes through the handler, so the seek back to the trim-in point runs on the
                    // main looper and is dropped once removeTimeline clears its messages.
                    mTrimHandler.sendEmptyMessage(VIDEOPLAYTOEOF);
                }
            });
        }

        mVideoPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClipFragment != null)
                    mClipFragment.playVideo(mTrimInPoint, mTrimOutPoint);
            }
        });

        mRotateClip.setOnClickListener(this);
    }

    @Override
    public void OnBackImageClick() {
        // Releases the timeline and cancels pending handler messages when the title-bar back icon
        // is pressed.
        removeTimeline();
    }

    @Override
    public void OnCenterTextClick() {

    }

    @Override
    public void OnRightTextClick() {
        //设置editPreView  的状态
        if (mVideoFragment.getCurrentEngineState() == 3)
            mVideoFragment.stopEngine();

        // Disabled so a second tap cannot open the edit screen twice; onResume turns it back on.
        mTrimFinish.setClickable(false);
        RecordClipsInfo recordClipsInfo = new RecordClipsInfo();
        // The clip carries the raw span points, a fixed speed of 1.0 and the preview clip's
        // rotation.
        RecordClip clip = new RecordClip(mVideoFilePath, mTrimInPoint, mTrimOutPoint, 1.0F,0);
        clip.setCaptureVideo(false);
        clip.setRotateAngle( mVideoClip.getExtraVideoRotation());
        recordClipsInfo.addClip(clip);
        recordClipsInfo.setMusicInfo(null);

        Bundle bun =new Bundle();
        bun.putSerializable("recordInfo",recordClipsInfo);
        // This extra is set only on the title-bar path, not on the trimFinish button path.
        bun.putString("DouyinTrimActivity","TrimActivity");
        // Crops mClipArrayList to the span before it replaces the clip list in TimelineData and
        // VideoEditActivity is opened.
        computeAfterTrimDuration();
        TimelineData.instance().setClipInfoData(mClipArrayList);
        Intent intent =new Intent(DouyinTrimActivity.this, VideoEditActivity.class);
        intent.putExtras(bun);
        startActivity(intent);

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rotateClip:
                //将当前mClip翻转
                rotateClip();
                break;
            // Same steps as OnRightTextClick, minus the extra that marks the title-bar path.
            case R.id.trimFinish:
                //设置editPreView  的状态
                if (mVideoFragment.getCurrentEngineState() == 3)
                    mVideoFragment.stopEngine();

                mTrimFinish.setClickable(false);
                RecordClipsInfo recordClipsInfo = new RecordClipsInfo();

                Log.e("TAG","mTrimInPoint-----------------"+mTrimInPoint);
                Log.e("TAG","mTrimOutPoint-----------------"+mTrimOutPoint);
                Log.e("TAG","mVideoFilePath-----------------"+mVideoFilePath);
                RecordClip clip = new RecordClip(mVideoFilePath, mTrimInPoint, mTrimOutPoint, 1.0F,0);
                clip.setCaptureVideo(false);
                clip.setRotateAngle( mVideoClip.getExtraVideoRotation());
                recordClipsInfo.addClip(clip);
                recordClipsInfo.setMusicInfo(null);

                Bundle bun =new Bundle();
                bun.putSerializable("recordInfo",recordClipsInfo);
                computeAfterTrimDuration();
                TimelineData.instance().setClipInfoData(mClipArrayList);
                Intent intent =new Intent(DouyinTrimActivity.this, VideoEditActivity.class);
                intent.putExtras(bun);
                startActivity(intent);

                finish();
                break;
        }
    }

    /**
     * Cuts mClipArrayList to the span by walking the clips in order with a running end time. Clips
     * ending at or before the in point are removed. The clip containing the in point gets the
     * offset from its own start as its in point, and its out point is reset to -1. The clip
     * containing the out point gets its out offset, and clips starting at or after the out point
     * are removed. Example: durations 4,000,000 and 6,000,000 with a span from 5,000,000 to
     * 8,000,000 drop the first clip and give the second trim in 1,000,000 and trim out 4,000,000.
     */
    private void computeAfterTrimDuration() {
        if (mClipArrayList == null)
            return;

        long curStartTime = 0;
        Iterator<ClipInfo> iterator = mClipArrayList.iterator();
        while (iterator.hasNext()) {
            ClipInfo curClipInfo = iterator.next();
            // curStartTime is now the end of this clip on the joined timeline; the clip's start is
            // curStartTime minus its duration.
            curStartTime += curClipInfo.getDuration();
            if (this.mTrimInPoint >= curStartTime) {
                //当裁剪点为这个段视频后面，n直接删除
                iterator.remove();
            }

            //该裁剪点落在了这段视频上，设置该段视频的入点
            if (curStartTime - curClipInfo.getDuration() < this.mTrimInPoint
                    && this.mTrimInPoint < curStartTime) {
                curClipInfo.changeTrimIn((this.mTrimInPoint - (curStartTime - curClipInfo.getDuration())));
                // The -1 is overwritten by the next check when this same clip also contains the
                // out point.
                curClipInfo.changeTrimOut(-1);
            }

            //该裁剪点落在了这段视频上，设置该段视频的出点
            if (curStartTime - curClipInfo.getDuration() < this.mTrimOutPoint
                    && this.mTrimOutPoint < curStartTime) {
                curClipInfo.changeTrimOut((this.mTrimOutPoint - (curStartTime - curClipInfo.getDuration())));
            }

            // A clip starting at or after the trim-out point lies wholly after the kept range.
            if (curStartTime - curClipInfo.getDuration() >= this.mTrimOutPoint) {
                //当出点在这段视频前面，直接删除
                iterator.remove();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the finish button disabled on a previous finish tap, then after 100 ms
        // reconnects the clip fragment's timeline to its live window, if that fragment is set.
        if(hasAllPermission()) {
            mTrimFinish.setClickable(true);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (mClipFragment != null) {
                        mClipFragment.connectTimelineWithLiveWindow();
                    }
                }
            }, 100);//0.1秒之后
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the timeline is released and pending seeks are
        // cancelled.
        removeTimeline();
    }

    private void loadVideoClipFailTips() {
        Logger.e(TAG, "duration = =>"+(mTimeline.getDuration())+"mVideoFilePath == >"+mVideoFilePath);
        // A positive duration means the clip loaded; zero or less shows a dialog built from the
        // first two entries of clip_load_failed_tips, and its button releases the timeline.
        if (mTimeline.getDuration() > 0)
            return;

        String[] videoResource = getResources().getStringArray(R.array.clip_load_failed_tips);
        Util.showDialog(this, videoResource[0], videoResource[1],new TipsButtonClickListener() {
            @Override
            public void onTipsButtoClick(View view) {
                Logger.e(TAG, "==》showDialog");
                removeTimeline();
            }
        });
    }

    /**
     * Releases the timeline through TimelineUtil, drops the reference and cancels any queued
     * end-of-playback seek.
     */
    private void removeTimeline() {
        TimelineUtil.removeTimeline(mTimeline);
        mTimeline = null;
        mTrimHandler.removeCallbacksAndMessages(null);
    }

    private void updateClipInfo() {
        //只取第一条视频轨上的第一个视频片段
        NvsVideoTrack videoTrack = mTimeline.getVideoTrackByIndex(0);
        if (videoTrack == null)
            return;

        mVideoClip = videoTrack.getClipByIndex(0);
        if (mVideoClip == null)
            return;

        // A negative trim value in the clip info means unset, and it is then taken from the
        // timeline's clip, so the span starts at the clip's real bounds.
        if (mClipInfo.getTrimIn() < 0) {
            mClipInfo.changeTrimIn(mVideoClip.getTrimIn());
        }
        if (mClipInfo.getTrimOut() < 0) {
            mClipInfo.changeTrimOut(mVideoClip.getTrimOut());
        }
    }

    /**
     * Builds one thumbnail descriptor per non-null clip on the first video track, copying its
     * file, trim and timeline points. It then lays out the strip with 13 dp padding over the whole
     * timeline duration and adds the draggable span at the clip info's trim points.
     */
    private void initDouyinSequence() {
        long duration =  mTimeline.getDuration();
        NvsVideoTrack videoTrack = mTimeline.getVideoTrackByIndex(0);
        int clipCount = videoTrack.getClipCount();

        NvsVideoClip videoClip = null;
        NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc desc = null;
        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> inputDescArray= new ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>();
        for (int index = 0; index < clipCount; index++) {
            videoClip = videoTrack.getClipByIndex(index);
            if (videoClip == null)
                continue;

            desc = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
            desc.mediaFilePath = videoClip.getFilePath();
            desc.trimIn = videoClip.getTrimIn();
            desc.trimOut = videoClip.getTrimOut();
            desc.inPoint = videoClip.getInPoint();
            desc.outPoint = videoClip.getOutPoint();
            desc.stillImageHint = false;
            inputDescArray.add(desc);
        }

        int padding = ScreenUtils.dip2px(this, 13);
        mTimelineEditor.setSequencLeftPadding(padding);
        mTimelineEditor.setSequencRightPadding(padding);
        mTimelineEditor.setTimeSpanLeftPadding(padding);
        mTimelineEditor.initTimelineEditor(inputDescArray, duration);
        mTimelineEditor.setTimeSpanType("NvsTimelineTimeSpan");

        mTrimInPoint = mClipInfo.getTrimIn();
        mTrimOutPoint = mClipInfo.getTrimOut();
        //设置默认的结束点是多少(当初始项目超过300S时)
        if (mTrimOutPoint > 300000000L) {
            // 300,000,000 µs is 300 s, so a longer clip starts with a 300 s span; the in point is
            // not capped.
            mTrimOutPoint = 300000000L;
        }
        mDouyinTimeSpan = mTimelineEditor.addDouyinTimeSpan(mTrimInPoint, mTrimOutPoint);
        setTrimDurationText(mTrimOutPoint - mTrimInPoint);
    }

    /**
     * Draggable span created in initDouyinSequence; it stays null if initData returned early.
     */
    NvsTimelineTimeSpan mDouyinTimeSpan;

    /**
     * The label is the trim_duration string, a space and the duration formatted by TimeUtils; for
     * example, out 8,000,000 minus in 5,000,000 formats 3,000,000 µs.
     */
    private void setTrimDurationText(long durationUs) {
        mTrimDurationText.setLength(0);
        mTrimDurationText.append(getResources().getString(R.string.trim_duration));
        mTrimDurationText.append(" ");
        mTrimDurationText.append(TimeUtils.formatUsToString1(durationUs));
        mTrimDurationVal.setText(mTrimDurationText.toString());
    }

    /**
     * The preview fragment autoplays the timeline and gets the title-bar height, bottom-bar height
     * and project ratio as arguments to size its window; once loaded, it seeks to the streaming
     * context's current position for this timeline.
     */
    private void initVideoFragment() {
        mVideoFragment = new VideoFragment();
        mVideoFragment.setFragmentLoadFinisedListener(new VideoFragment.OnFragmentLoadFinisedListener() {
            @Override
            public void onLoadFinished() {
                mVideoFragment.seekTimeline(mStreamingContext.getTimelineCurrentPosition(mTimeline), 0);
            }
        });
        mVideoFragment.setTimeline(mTimeline);
        mVideoFragment.setAutoPlay(true);

        Bundle param = new Bundle();
        param.putInt("titleHeight", mTitleBar.getLayoutParams().height);
        param.putInt("bottomHeight", mBottomLayout.getLayoutParams().height);
        param.putInt("ratio", TimelineData.instance().getMakeRatio());
        param.putBoolean("playBarVisible", true);
        param.putBoolean("voiceButtonVisible", true);

        mVideoFragment.setArguments(param);
        getFragmentManager().beginTransaction().add(R.id.spaceLayout, mVideoFragment).commit();
        getFragmentManager().beginTransaction().show(mVideoFragment);
    }

    private void seekTimeline(long stamp) {
        // All preview seeks on this screen go through this wrapper, which needs mVideoFragment
        // from initVideoFragment.
        mVideoFragment.seekTimeline(stamp, 0);
    }

    /**
     * Reads the first clip's extra rotation and writes the next step to every clip, cycling 0 to
     * 1, 1 to 2, 2 to 3 and 3 to 0; any other value leaves the rotation unchanged, and the final
     * seek redraws the preview at the current position.
     */
    private void rotateClip() {
        if (mVideoClip == null)
            return;

        //每次点击在当前旋转角度上再旋转一档
        int degree = mVideoClip.getExtraVideoRotation();
        switch (degree) {
            case 0:
                rotateClips(1);
                break;
            case 1:
                rotateClips(2);
                break;
            case 2:
                rotateClips(3);
                break;
            case 3:
                rotateClips(0);
                break;
            default:
                break;
        }

        seekTimeline(mStreamingContext.getTimelineCurrentPosition(mTimeline));
    }

    /**
     * Applies the same rotation step to every clip on the first video track, so all clips stay in
     * step with mVideoClip.
     */
    private void rotateClips(int flag) {
        NvsVideoTrack videoTrack = mTimeline.getVideoTrackByIndex(0);
        int clipCount = videoTrack.getClipCount();
        NvsVideoClip videoClip = null;
        for (int index = 0; index < clipCount; index++) {
            videoClip =  videoTrack.getClipByIndex(index);
            videoClip.setExtraVideoRotation(flag);
        }
    }

    // 消息处理
    static class DouyinTrimHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep a closed activity alive; handleMessage
         * returns once it has been collected.
         */
        WeakReference<DouyinTrimActivity> mWeakReference;

        public DouyinTrimHandler(DouyinTrimActivity activity) {
            mWeakReference = new WeakReference<DouyinTrimActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DouyinTrimActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case VIDEOPLAYTOEOF:
                    // Playback reached its end, so seek back to the trim-in point and the next
                    // play starts from the span.
                    activity.seekTimeline(activity.mTrimInPoint);
                    break;
                default:
                    break;
            }
        }
    }
}
