/*
 * A layout holding a go-to-top button that appears once a RecyclerView or NestedScrollView has
 * scrolled more than showImgHeight and hides again below it. The caller wires it to one container
 * through setListView or setNestedScrollView; each stores its callback and installs a scroll
 * listener that toggles this widget's visibility. A click forwards to the stored callback, with
 * the list callback taking precedence. For a NestedScrollView the listener also reports reaching
 * the bottom.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;


public class ListGoToTopView extends LinearLayout implements View.OnClickListener {

    private ListGoToTopListen listGoToTopListen;
    private NestedScrollViewGoToTopListen scrollViewGoToTopListen;
    private View view;
    private ImageButton imageButton;
    /**
     * Scroll distance beyond which the button shows, computed once as 1.5 times
     * MyApplication.Screen_Height; for example, 2000 gives 3000.
     */
    private int showImgHeight;

    public ListGoToTopView(Context context) {
        this(context, null);
    }

    public ListGoToTopView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ListGoToTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot true, inflate returns the root, so view is this layout itself, and
        // hiding it hides the whole widget until scrolling passes the threshold.
        view = LayoutInflater.from(context).inflate(R.layout.view_list_go_to_top,this,true);
        view.setVisibility(GONE);
        imageButton = findViewById(R.id.go_top_img);
        imageButton.setOnClickListener(this);
        showImgHeight = (int)(MyApplication.Screen_Height * 1.5);
    }

    public void setListView(RecyclerView listView, ListGoToTopListen listGoToTopListen){
        this.listGoToTopListen = listGoToTopListen;
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tallest first-visible item height seen by this listener; it only grows and is never
            // reset.
            int itemHeight;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The comparisons are strict, so a distance exactly equal to showImgHeight leaves
                // the visibility unchanged.
                if (getScollYDistance(recyclerView) > showImgHeight){
                    if (view.getVisibility() == GONE){
                        view.setVisibility(VISIBLE);
                    }
                }else if (getScollYDistance(recyclerView) < showImgHeight){
                    if (view.getVisibility() == VISIBLE){
                        view.setVisibility(GONE);
                    }
                }
            }

            // Estimates the scrolled distance from the first visible item and the tallest item height seen so far
            public int getScollYDistance(RecyclerView recyclerView) {
                // The cast requires a LinearLayoutManager; any other manager throws
                // ClassCastException.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                if (firstVisiableChildView == null) {
                    return 0;
                }
                itemHeight = itemHeight < firstVisiableChildView.getHeight() ? firstVisiableChildView.getHeight() : itemHeight;
                // For example, position 10 with a tallest height of 200 and a top of -50 gives
                // 10*200+50 = 2050; with items of uneven height, this overstates the real offset.
                return (position) * itemHeight - firstVisiableChildView.getTop();
            }
        });
    }

    public void setNestedScrollView(NestedScrollView collectNestedScrollView, NestedScrollViewGoToTopListen scrollViewGoToTopListen) {
        this.scrollViewGoToTopListen = scrollViewGoToTopListen;
        collectNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > showImgHeight){
                    if (view.getVisibility() == GONE){
                        view.setVisibility(VISIBLE);
                    }
                }else if (scrollY < showImgHeight){
                    if (view.getVisibility() == VISIBLE){
                        view.setVisibility(GONE);
                    }
                }
                // Bottom is detected only when scrollY exactly equals the content height minus the
                // viewport height.
                if(scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())){
                    if(scrollViewGoToTopListen != null){
                        scrollViewGoToTopListen.isScrollBoottom();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only this branch hides the button; in the NestedScrollView case it stays visible until
        // the next scroll change moves below the threshold.
        if (listGoToTopListen != null) {
            listGoToTopListen.goTopListen();
            view.setVisibility(GONE);
        }else if(scrollViewGoToTopListen != null){
            scrollViewGoToTopListen.goTopListen();
        }
    }

    public interface ListGoToTopListen {
        void goTopListen();
    }

    public interface NestedScrollViewGoToTopListen {
        void isScrollBoottom();
        void goTopListen();
    }
}
