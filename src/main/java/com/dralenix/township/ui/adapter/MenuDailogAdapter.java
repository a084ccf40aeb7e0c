/*
 * Shows menu entries in a dialog as rows of an icon and a name, and reports the chosen MenuBean to
 * an IMenuDialogListen half a second after the tap. Binding puts each MenuBean in its row
 * container's tag and sets the adapter as that container's click listener; onClick reads the tag
 * back and delivers it from an RxJava timer on the main thread. destory clears the listener and
 * the delayed callback checks it again, so a tap followed by destory within the delay reports
 * nothing.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.dralenix.township.api.IMenuDialogListen;
import com.dralenix.township.http.bean.MenuBean;
import com.dralenix.township.utils.ClickTooQucik;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MenuDailogAdapter extends BaseRVListAdapter<MenuBean> implements View.OnClickListener {
    private IMenuDialogListen iMenuDialogListen;

    public MenuDailogAdapter(List<MenuBean> datas,IMenuDialogListen iMenuDialogListen) {
        super(datas);
        this.iMenuDialogListen = iMenuDialogListen;
        // Only the footer is turned off; the base adapter's empty view stays on.
        setNoBottomView(true);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_menu,parent,false);
        return new MenuDialogHolder(view);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       final  MenuDialogHolder holder1 = (MenuDialogHolder) holder;
        holder1.bingData(getDatas().get(position));
        // The adapter, not the holder, handles taps, relying on the tag that bingData sets on this
        // same container.
        holder1.itemDialogMenuLay.setOnClickListener(this);
    }

    @Override
    public void destory() {
        super.destory();
        // Clearing after super.destory means a timer still pending sees null and delivers nothing.
        iMenuDialogListen = null;
    }

    @Override
    public void onClick(final View v) {
        // When ClickTooQucik.isFastClick() returns true, the tap is dropped before any timer
        // starts.
        if (ClickTooQucik.isFastClick()){
            return;
        }
        if (iMenuDialogListen != null) {
            // timer emits one value after 500 ms and then completes; the item is delivered in
            // onComplete, not onNext, and observeOn moves that call to the main thread.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long value) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Checked again because destory may have run during the 500 ms wait.
                    if (iMenuDialogListen != null) {
                        // v is the tapped container, so its tag is the MenuBean that bingData
                        // stored for that row.
                        iMenuDialogListen.menuDialogClick((MenuBean)v.getTag());
                    }
                }
            });



        }
    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }
    static class MenuDialogHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dialog_menu_lay)
        LinearLayout itemDialogMenuLay;
        @BindView(R.id.item_dialog_menu_img)
        ImageView itemDialogMenuImg;
        @BindView(R.id.item_dialog_menu_name)
        TextView itemDialogMenuName;
        public MenuDialogHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bingData(MenuBean b){
            itemDialogMenuLay.setTag(b);
            itemDialogMenuName.setText(b.getName());
            // The icon loads from getImg as given and skips Glide's memory cache, so every bind
            // loads it again.
            GlideApp.with(itemView.getContext())
                    .load(b.getImg())
                    .skipMemoryCache(true)
                    .into(itemDialogMenuImg);
        }
    }
}
