/*
 * Attaches a RecyclerView scroll listener that reports STATU_BOTTOM, with the last visible
 * position, once for each scroll that ends on the adapter's last item. onScrolled reports when the
 * list arrives at the end while moving forward. When that did not happen, for example because the
 * list was already at the end before the drag, the report comes when scrolling goes idle.
 */
package com.dralenix.township.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Tells a list's owner when it has been scrolled to its last item: statuLsiten(1, lastPosition).
 */
public class ListViewScrollListen {
    public static final int STATU_BOTTOM = 1;

    public interface StatuLsiten {
        void statuLsiten(int statu, int lastPosition);
    }

    public static void addOnScrollListener(RecyclerView recyclerView, final StatuLsiten listen) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean atBottom;
            private boolean reported;

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = lastVisible(view);
                    if (isLast(view, last) && !reported) {
                        listen.statuLsiten(STATU_BOTTOM, last);
                    }
                    // Reset at each idle, so the next scroll can report again.
                    reported = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = lastVisible(view);
                boolean bottom = isLast(view, last);
                // atBottom holds the previous callback's result, so a report fires only when the
                // list moves onto the end, not on every pixel while there.
                if (bottom && !atBottom && (dy > 0 || dx > 0)) {
                    listen.statuLsiten(STATU_BOTTOM, last);
                    reported = true;
                }
                atBottom = bottom;
            }
        });
    }

    private static boolean isLast(RecyclerView view, int last) {
        RecyclerView.Adapter adapter = view.getAdapter();
        // With 20 items, a last visible position of 19 gives true; an empty or missing adapter
        // never counts as being at the end.
        return adapter != null && adapter.getItemCount() > 0 && last >= adapter.getItemCount() - 1;
    }

    private static int lastVisible(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = -1;
            // Takes the largest of the spans' last positions: {17, 19} gives 19.
            for (int p : positions) {
                max = Math.max(max, p);
            }
            return max;
        }
        // Other layout managers give -1, which never counts as the last item.
        return -1;
    }
}
