/*
 * Shows music entries in a RecyclerView, each row with a thumbnail, title, collect icon, play
 * toggle, touch area and use button. A parallel Boolean list, indexed like the data list, records
 * which row is selected for playback. Binding reads it, and a tap on the touch area rewrites it so
 * that at most one entry is true, then rebinds every row. Row data and positions travel on view
 * tags set during binding and are read back in the click handler, which passes events to the
 * ItemCliclListener given at construction.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.widget.CustomRoundAngleImageView;

import java.util.List;

public class SelectMusicAdapter extends BaseAdapter<MusicListBean.Data>implements View.OnClickListener {
    private List<MusicListBean.Data> list;//接口返回值数据集合
    private ItemCliclListener itemCliclListener;
    /**
     * One flag per data position; true shows the use button and a selected player. It must be at
     * least as long as any tapped index, because List.set throws for an index past its end.
     */
    private List<Boolean> mMarks;//标记音乐

    public List<Boolean> getmMarks() {
        return mMarks;
    }

    public void setmMarks(List<Boolean> mMarks) {
        this.mMarks = mMarks;
    }

    /**
     * Both lists are stored by reference, so changes the caller later makes to them show on the
     * next bind.
     */
    public SelectMusicAdapter(Context mContext, List<MusicListBean.Data> list, List<Boolean> bList, ItemCliclListener mlistener) {
        super(mContext, list);
        this.mContext = mContext;
        this.list = list;
        this.itemCliclListener = mlistener;
        this.mMarks=bList;

    }


    /**
     * Every position gets the same value, the list size; onMyCreateViewHolder ignores viewType.
     */
    @Override
    public int getMyItemViewType(int position) {
        return list.size();
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    /**
     * onItemClick runs before the marks are updated; onUserMusicClick always receives an empty URL
     * string plus the row data; onCollectorClick receives the row data, its position and the
     * collect view.
     */
    public interface ItemCliclListener {
        void onItemClick(View v, String musicUrl, int position);
        void onUserMusicClick(String musicUrl,MusicListBean.Data data);
        void onCollectorClick(MusicListBean.Data data,int position,View view);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycollector, parent, false);
        return new ColletorItemViewHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder allviewHolder, int position) {
        // The cast holds because this adapter creates only ColletorItemViewHolder instances.
        ColletorItemViewHolder viewHolder = (ColletorItemViewHolder) allviewHolder;
        viewHolder.bindData(getDatas().get(position), allviewHolder.itemView,position);
        // Keyed tags leave the row's plain tag, set to the music URL in bindData, untouched.
        allviewHolder.itemView.setTag(R.id.tag_id1,position);
        allviewHolder.itemView.setTag(R.id.tag_id2, getDatas().get(position));
        viewHolder.videoIimg.setTag(R.id.tag_id2,getDatas().get(position));

    }


    protected class ColletorItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.video_img)
        CustomRoundAngleImageView videoIimg;
        @BindView(R.id.video_Author)
        TextView videoAuthor;
        @BindView(R.id.video_duration)
        TextView videoDuration;
        @BindView(R.id.collect_btn)
        TextView collectImageView;
        @BindView(R.id.music_use)
        TextView musicUse;
        @BindView(R.id.parent)
        RelativeLayout container;
        @BindView(R.id.player)
        RadioButton player;//播放按钮
        @BindView(R.id.touch_area)
        Button  touchArea;
        private String mFileName;
        private String mFilePath;
        private String mFileVideoImage;

        public ColletorItemViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills the annotated fields or throws if the layout
            // lacks one of their ids.
            ButterKnife.bind(this,itemView);
        }


        private void bindData(MusicListBean.Data data, View itemView, int position) {
            // The thumbnail URL is the entry URL with Utils.VIDEO_PIC appended.
            String videoImg = data.getUrl() + Utils.VIDEO_PIC;
            String musicUrl = data.getMusicUrl();
            videoAuthor.setText(data.getTitle());
            // Views carry their row's data and position as tags because the holder is reused for
            // other positions, so the click handler reads them from the tapped view.
            container.setTag(data);
            itemView.setTag(musicUrl);
            container.setTag(R.id.img_tag,musicUrl);
            musicUse.setTag( data);

            // When the marks list is shorter than the position, musicUse and player keep whatever
            // state they had when this recycled view was last bound.
            if (mMarks.size()>position){
                if (mMarks.get(position)){
                    musicUse.setVisibility(View.VISIBLE);
                    player.setSelected(true);
                }else {
                    musicUse.setVisibility(View.GONE);
                    player.setSelected(false);
                }
            }
            //收藏标志
            if (data.getCollctionFlag()==0){
                // A flag of 0 shows the pressed icon and 1 the normal one; any other value leaves
                // the previous background.
                collectImageView.setBackgroundResource(R.mipmap.collector_btn_press);
            }else if (data.getCollctionFlag()==1){
                collectImageView.setBackgroundResource(R.mipmap.collector_btn_normal);
            }

            collectImageView.setTag(data);
            collectImageView.setTag(R.id.img_tag2,position);
            touchArea.setTag(musicUrl);
            touchArea.setTag(R.id.img_tag1,position);
            // Listeners are set again on every bind; each call replaces the previous listener on
            // the same view.
            touchArea.setOnClickListener(this);
            musicUse.setOnClickListener(this);
            collectImageView.setOnClickListener(this);
            // The thumbnail is requested at 100 by 100 pixels and centre-cropped into the rounded
            // image view.
            GlideApp.with(itemView.getContext()).load(videoImg).override(100,100).centerCrop().into(videoIimg);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()){
                //处理音乐播放
                case R.id.touch_area:
                    String musicUrl= (String) v.getTag();
                    int index= (int) v.getTag(R.id.img_tag1);
                    // The touch area's direct parent must be a RelativeLayout that contains the
                    // player view; otherwise the cast or the lookup fails.
                    RelativeLayout layout= (RelativeLayout) v.getParent();
                    itemCliclListener.onItemClick(v,musicUrl,index);


                  // Toggles the tapped row: with marks [false, true, false] and a tap on index 2
                  // whose player is not selected, index 2 becomes true.
                  if (  layout.findViewById(R.id.player).isSelected()) {
                      getmMarks().set(index, false);
                  }else {
                      getmMarks().set(index, true);
                  }
                    // Clears every other row, so the example ends as [false, false, true] and at
                    // most one row stays marked.
                    for (int i = 0; i < getmMarks().size(); i++) {
                        if (i != index) {
                            getmMarks().set(i, false);
                        }
                    }

                    // Rebinds all rows so each player and use button matches the new marks.
                    notifyDataSetChanged();

                    break;
                case R.id.music_use:
                    itemCliclListener.onUserMusicClick("",(MusicListBean.Data)v.getTag());
                    break;

                //收藏
                case R.id.collect_btn:
                    // The position was stored at bind time.
                    int position= (int) v.getTag(R.id.img_tag2);
                    MusicListBean.Data datas= (MusicListBean.Data) v.getTag();
                    itemCliclListener.onCollectorClick(datas,position,v);

            }

        }

    }
    private void onItemClick(ViewGroup parent) {
        RadioButton radioButton = (RadioButton) parent.findViewById(R.id.player);
        radioButton.setVisibility(View.VISIBLE);
        TextView tv = (TextView) parent.findViewById(R.id.music_use);
        if(radioButton.isChecked()){
            radioButton.setChecked(false);
            tv.setVisibility(View.VISIBLE);
        }else{
            radioButton.setChecked(true);
            tv.setVisibility(View.GONE);
        }
    }


    private String formatDuration(int duration) {
        String durations;
        if (duration < 9) {
            durations = "00:0" + duration;
        } else if (duration < 59) {
            durations = "00:" + duration;
        } else {
            int length = duration / 60;
            if (length < 9) {
                if (length < 9) {
                    durations = "0" + length + ":0" + length;
                } else {
                    durations = "0" + length + ":" + length;
                }
            } else {
                if (length < 9) {
                    durations = length + ":0" + length;
                } else {
                    durations = length + ":" + length;
                }
            }
        }
        return durations;
    }

    @Override
    public void onClick(View v) {

    }
}
