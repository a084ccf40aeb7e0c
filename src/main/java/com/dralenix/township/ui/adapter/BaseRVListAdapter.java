/*
 * Subclasses supply the counts of top and bottom rows, the row types, the holders and the binding.
 * getItemCount and getItemViewType wrap these, sending TYPE_EMPTY and TYPE_BOTTOM to the shared
 * layouts and every other type to the onMy methods. The list datas and the flag noMoreData are
 * shared state. Every data change refreshes the list, and the page calls set noMoreData from the
 * size of the page received, which getBottomText turns into the bottom row's text. With grid or
 * staggered layouts, the empty and bottom rows are stretched across the full width.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldalio.countrymeet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the township lists: the subclass lays out its own rows (top rows, data rows, bottom
 * rows, by adapter position); this class adds an empty view while there is no data and a bottom
 * row that says whether more pages are coming, and keeps the data with paging by page size.
 */
public abstract class BaseRVListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /** Told when the bottom row is tapped. */
    public interface BaseRVListAdapterBottomViewClickListen {
        void listBottomViewClickListen();
    }

    /**
     * Both are negative, and the subclass's own types must differ from them, or its rows would be
     * built as empty or bottom rows by onCreateViewHolder.
     */
    protected static final int TYPE_EMPTY = -10001;
    protected static final int TYPE_BOTTOM = -10002;

    /**
     * Never null after construction or setDatas, since a null list is swapped for an empty
     * ArrayList. The list is held by reference, so getDatas callers share it.
     */
    protected List<T> datas;
    /**
     * Rows per page; a page shorter than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Set to true once a short page arrives; it picks the bottom row's text.
     */
    private boolean noMoreData;
    /**
     * When true, getItemCount leaves out the bottom row and setNoMoreData skips its refresh.
     */
    private boolean noBottomView;
    /**
     * When true, an empty list falls through to the normal count: the top rows, the subclass's
     * bottom rows and the bottom row.
     */
    private boolean noEmptyView;
    private String emptyMsg = "暂无数据";
    private String loadingMsg = "加载中...";
    private String noMoreMsg = "没有更多了";
    /**
     * 0 leaves the empty layout's own image unchanged.
     */
    private int emptyResImage = R.mipmap.bg_no_data;
    /**
     * Span count taken by the empty and bottom rows; it stays 1 until a grid is set or attached.
     */
    private int maxSpanSize = 1;
    /**
     * In dp; 0 or less keeps the layout's height.
     */
    private int loadMoreHeight;
    private BaseRVListAdapterBottomViewClickListen bottomViewClickListen;

    public BaseRVListAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        // For example, 3 rows with a page size of 10 make this true, so the bottom row reads
        // noMoreMsg from the start.
        noMoreData = this.datas.size() < pageSize;
    }

    public BaseRVListAdapter(List<T> datas, int pageSize) {
        this(datas);
        this.pageSize = pageSize;
        // Judged again because this(datas) used the default of 10: 12 rows give false there but
        // true with a page size of 20.
        noMoreData = this.datas.size() < pageSize;
    }

    /**
     * Asked for top rows, data rows and the subclass's bottom rows, with the adapter position
     * unchanged.
     */
    public abstract int getMyItemViewType(int position);

    /**
     * Rows before the data; getItemCount and updateItemByIndex offset data indexes by this count.
     */
    public abstract int onAddTopItemCount();

    /**
     * Rows after the data and before the bottom row; they are left out while the empty view shows.
     */
    public abstract int onAddBottomItemCount();

    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * position is the adapter position, so with top rows the subclass subtracts onAddTopItemCount
     * to reach its data index.
     */
    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /** A partial rebind with payloads; by default a full bind. */
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onMyBindViewHolder(holder, position);
    }

    @Override
    public void onClick(View v) {
    }

    public void setdata() {
    }

    public List<T> getDatas() {
        return datas;
    }

    /** Replaces the rows; fewer rows than a page means there is no more to load. */
    public void setDatas(List<T> list) {
        datas = list == null ? new ArrayList<T>() : list;
        // The whole new list is compared with the page size, as for a first page.
        noMoreData = datas.size() < pageSize;
        notifyDataSetChanged();
    }

    /** Appends a page; a short page means there is no more to load. */
    public void addDatas(List<T> list) {
        if (list == null) {
            // A null page counts as empty, so it also ends paging.
            list = new ArrayList<>();
        }
        datas.addAll(list);
        // Judged on the page just added, not on the total: 40 rows plus a page of 10 keeps paging,
        // while a page of 3 ends it.
        noMoreData = list.size() < pageSize;
        notifyDataSetChanged();
    }

    /** Inserts a page at the index (older messages above the shown ones, for example). */
    public void addDatas(List<T> list, int index) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The index is clamped into 0..size: -3 inserts at the front, and 50 on a 20-row list
        // appends.
        datas.addAll(Math.max(0, Math.min(index, datas.size())), list);
        noMoreData = list.size() < pageSize;
        notifyDataSetChanged();
    }

    /** Appends one row, a sent or received message for example. */
    public void add(T item) {
        // Leaves noMoreData as it is, since single rows are not pages.
        datas.add(item);
        notifyDataSetChanged();
    }

    /** Inserts one row at index. */
    public void add(int index, T item) {
        // index goes to List.add unchecked, so it must lie in 0..size.
        datas.add(index, item);
        notifyDataSetChanged();
    }

    /** Replaces the row at index with a changed copy. */
    public void updateItemByIndex(int index, T item) {
        // Out-of-range indexes are ignored.
        if (index < 0 || index >= datas.size()) {
            return;
        }
        datas.set(index, item);
        // Only this row is refreshed; data index 0 with 2 top rows is adapter position 2.
        notifyItemChanged(index + onAddTopItemCount());
    }

    public void deleteData(int position) {
        // position is a data index, not an adapter position; out-of-range values are ignored.
        if (position < 0 || position >= datas.size()) {
            return;
        }
        datas.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // Only the bottom row shows the flag, so without that row there is nothing to redraw.
        if (!noBottomView) {
            notifyDataSetChanged();
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        // Only later pages are judged by the new size; noMoreData keeps its value until the next
        // load.
        this.pageSize = pageSize;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    public void setEmptyResImage(int emptyResImage) {
        this.emptyResImage = emptyResImage;
    }

    public void setLoadingMsg(String loadingMsg) {
        this.loadingMsg = loadingMsg;
    }

    public void setNoMoreMsg(String noMoreMsg) {
        this.noMoreMsg = noMoreMsg;
    }

    public void setNoBottomView(boolean noBottomView) {
        // Nothing is refreshed here, so the change shows at the next notify.
        this.noBottomView = noBottomView;
    }

    public void setNoEmptyView(boolean noEmptyView) {
        // Also takes effect only at the next notify.
        this.noEmptyView = noEmptyView;
    }

    /** Height of the bottom row in dp (0 keeps the height of its layout). */
    public void setLoadMoreHeight(int heightDp) {
        this.loadMoreHeight = heightDp;
    }

    public void setBottomViewClickListen(BaseRVListAdapterBottomViewClickListen listen) {
        this.bottomViewClickListen = listen;
    }

    /** The span count of the grid: the empty view and the bottom row take the whole width. */
    public void setMaxSpanSize(int maxSpanSize) {
        // Read by the SpanSizeLookup that setGridLayoutManager installs, which itself overwrites
        // this with the manager's span count.
        this.maxSpanSize = maxSpanSize;
    }

    public void setGridLayoutManager(GridLayoutManager manager) {
        maxSpanSize = manager.getSpanCount();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                // With 3 spans, the empty and bottom rows take 3 and every other row takes 1.
                return type == TYPE_EMPTY || type == TYPE_BOTTOM ? maxSpanSize : 1;
            }
        });
    }

    /** Drops the listeners; the subclass drops its own. */
    public void destory() {
        bottomViewClickListen = null;
    }

    /** Text of the bottom row. */
    protected String getBottomText() {
        // noMoreData chooses: noMoreMsg after a short page, loadingMsg while more may come.
        return noMoreData ? noMoreMsg : loadingMsg;
    }

    private boolean showEmpty() {
        // The empty view needs both an empty list and noEmptyView false.
        return datas.isEmpty() && !noEmptyView;
    }

    @Override
    public int getItemCount() {
        if (showEmpty()) {
            // Only the top rows and the empty view: 1 top row gives 2 items, and the subclass's
            // bottom rows and the bottom row are left out.
            return onAddTopItemCount() + 1;
        }
        // For example, 1 top row, 3 data rows, no subclass bottom rows and the bottom row shown
        // give 5 items, positions 0 to 4.
        return onAddTopItemCount() + datas.size() + onAddBottomItemCount() + (noBottomView ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            // Positions before the top count stay with the subclass, and the first one at or after
            // it is the empty view.
            return position >= onAddTopItemCount() ? TYPE_EMPTY : getMyItemViewType(position);
        }
        // The last position is the bottom row: position 4 in the 5-item example.
        if (!noBottomView && position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        }
        return getMyItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new ListEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_empty, parent, false));
        }
        if (viewType == TYPE_BOTTOM) {
            return new BottomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_load_more, parent, false));
        }
        return onMyCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListEmptyViewHolder && getItemViewType(position) == TYPE_EMPTY) {
            ListEmptyViewHolder empty = (ListEmptyViewHolder) holder;
            // The image is set only when one is given; the message is always set.
            if (emptyResImage != 0) {
                empty.setEmpty_img(emptyResImage);
            }
            empty.setEmpty_msg(emptyMsg);
            return;
        }
        if (holder instanceof BottomHolder) {
            TextView text = ((BottomHolder) holder).text;
            text.setText(getBottomText());
            if (loadMoreHeight > 0) {
                // dp to px: 40 dp at density 2.75 gives 110 px.
                holder.itemView.getLayoutParams().height = (int) (loadMoreHeight * text.getResources().getDisplayMetrics().density);
            }
            // The listener reads bottomViewClickListen at tap time, so a later set or destory
            // takes effect without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomViewClickListen != null) {
                        bottomViewClickListen.listBottomViewClickListen();
                    }
                }
            });
            return;
        }
        onMyBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Bottom and empty rows have no partial bind, so they and empty payload lists go through
        // the full bind.
        if (payloads == null || payloads.isEmpty() || holder instanceof BottomHolder || holder instanceof ListEmptyViewHolder) {
            onBindViewHolder(holder, position);
        } else {
            // Receives the same adapter position as the full bind.
            onMyBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so these two rows are made full span one view at a
        // time when attached.
        if ((holder instanceof BottomHolder || holder instanceof ListEmptyViewHolder)
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Only the default lookup is replaced, so a lookup the caller set stays in place.
            if (manager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                setGridLayoutManager(manager);
            }
        }
    }

    /** The bottom row (lib_load_more): its text only, the paging state or the subclass's own line. */
    static class BottomHolder extends RecyclerView.ViewHolder {
        final TextView text;

        BottomHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_state);
            // The progress bar is always hidden, so the row shows text only.
            itemView.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        }
    }
}
