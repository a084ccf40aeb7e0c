/*
 * Maps flat adapter positions onto group and child pairs. Every lookup walks the groups from the
 * first, adding up header, children and footer rows from the subclass's counts. Nothing is cached,
 * so the counts must already match the data whenever a notify call runs. getItemViewType uses
 * these sums to tell the rows apart, onCreateViewHolder picks the matching layout, and bind sends
 * each row to the subclass. Click listeners work out the group and child again from the holder's
 * current position at tap time.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.township.ui.viewHolder.BaseViewHolder;

import java.util.List;

/**
 * A list of groups, each an optional header, its children and an optional footer. The subclass
 * gives the counts, layouts and bindings; the insert/remove calls keep the list's animations
 * right after the subclass has changed its data.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Fixed types, so a subclass cannot add its own; the layout getters receive these values.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnFooterClickListener onFooterClickListener;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition, int viewType);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition, List<Object> payloads) {
        onBindHeaderViewHolder(holder, groupPosition);
    }

    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        onBindChildViewHolder(holder, groupPosition, childPosition);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /** Rows of one group: header, children, footer. */
    public int countGroupItem(int groupPosition) {
        // For example, a header, 2 children and a footer make 4 rows.
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** The adapter position of the group's first row. */
    public int getPositionForGroup(int groupPosition) {
        int position = 0;
        // Stops at the last group, so a groupPosition past the end gives the total item count.
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            position += countGroupItem(i);
        }
        return position;
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        // Skips the header row when the group has one; childPosition is not checked against the
        // count.
        return getPositionForGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0) + childPosition;
    }

    /** The group the adapter position is in. */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            // With groups of 4 and 3 rows, position 5 passes 4 but not 7, so it falls in group 1.
            if (position < count) {
                return i;
            }
        }
        // Gives -1 when position is at or past the total count.
        return -1;
    }

    /** The child index of the position within its group, or -1 for a header or footer. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int inGroup = position - getPositionForGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        // With group 1 starting at 4 and having no header, position 5 gives child 1; a header or
        // footer gives -1.
        return inGroup >= 0 && inGroup < getChildrenCount(groupPosition) ? inGroup : -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Recomputed on every call by walking all groups.
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int inGroup = position - getPositionForGroup(group);
        if (hasHeader(group) && inGroup == 0) {
            return TYPE_HEADER;
        }
        // The footer is the group's last row: in-group index 3 in a 4-row group.
        if (hasFooter(group) && inGroup == countGroupItem(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is always one of the three fixed types, so each getter receives that constant.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bind(holder, position, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        bind(holder, position, payloads);
    }

    private void bind(final BaseViewHolder holder, int position, List<Object> payloads) {
        int type = getItemViewType(position);
        final int group = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                if (onHeaderClickListener != null) {
                    // The group is looked up at tap time from the holder's current position, so it
                    // stays right after other groups are inserted or removed.
                    onHeaderClickListener.onHeaderClick(this, holder, getGroupPositionForPosition(holder.getAdapterPosition()));
                }
            });
            if (payloads == null || payloads.isEmpty()) {
                onBindHeaderViewHolder(holder, group);
            } else {
                onBindHeaderViewHolder(holder, group, payloads);
            }
        } else if (type == TYPE_FOOTER) {
            holder.itemView.setOnClickListener(v -> {
                if (onFooterClickListener != null) {
                    onFooterClickListener.onFooterClick(this, holder, getGroupPositionForPosition(holder.getAdapterPosition()));
                }
            });
            // Footers have no payload variant and always get a full bind, with type TYPE_FOOTER.
            onBindFooterViewHolder(holder, group, type);
        } else {
            // Bound with the child index of this position; the click listener works it out again
            // when tapped.
            final int child = getChildPositionForPosition(group, position);
            holder.itemView.setOnClickListener(v -> {
                if (onChildClickListener != null) {
                    int g = getGroupPositionForPosition(holder.getAdapterPosition());
                    onChildClickListener.onChildClick(this, holder, g, getChildPositionForPosition(g, holder.getAdapterPosition()));
                }
            });
            // A null or empty payload list means a full bind.
            if (payloads == null || payloads.isEmpty()) {
                onBindChildViewHolder(holder, group, child);
            } else {
                onBindChildViewHolder(holder, group, child, payloads);
            }
        }
    }

    public void changeDataSet() {
        notifyDataSetChanged();
    }

    /** The group at groupPosition was added. */
    public void insertGroup(int groupPosition) {
        // Counts are read from the data, so call this after the group is in it.
        notifyItemRangeInserted(getPositionForGroup(groupPosition), countGroupItem(groupPosition));
    }

    /** count groups were added from groupPosition on. */
    public void insertRangeGroup(int groupPosition, int count) {
        int items = 0;
        // The loop stops at the last group, so a count that runs past the end adds only the groups
        // that exist.
        for (int i = groupPosition; i < groupPosition + count && i < getGroupCount(); i++) {
            items += countGroupItem(i);
        }
        notifyItemRangeInserted(getPositionForGroup(groupPosition), items);
    }

    /** The group at groupPosition is about to be removed from the subclass's data. */
    public void removeGroup(int groupPosition) {
        notifyItemRangeRemoved(getPositionForGroup(groupPosition), countGroupItem(groupPosition));
    }

    public void insertChild(int groupPosition, int childPosition) {
        notifyItemInserted(getPositionForChild(groupPosition, childPosition));
        // The whole group is rebound too, so children after the new one pick up their shifted
        // indexes, for example child 2 becoming 3.
        notifyItemRangeChanged(getPositionForGroup(groupPosition), countGroupItem(groupPosition));
    }

    /** count children were added to the group from childStart on. */
    public void insertRangeChild(int groupPosition, int childStart, int count) {
        // The start is clamped so the range ends within the children: with 5 children after adding
        // 2, a childStart of 10 gives 3.
        int first = Math.max(0, Math.min(childStart, getChildrenCount(groupPosition) - count));
        int start = getPositionForChild(groupPosition, first);
        notifyItemRangeInserted(start, count);
        notifyItemRangeChanged(getPositionForGroup(groupPosition), countGroupItem(groupPosition));
    }

    /** The group's children are shown again (after expanding). */
    public void insertChildren(int groupPosition) {
        // Counts are read now, so the group must already report its children again.
        notifyItemRangeInserted(getPositionForChild(groupPosition, 0), getChildrenCount(groupPosition));
    }

    /** The group's children are hidden (after collapsing). */
    public void removeChildren(int groupPosition) {
        // Refreshes the whole list rather than a range.
        notifyDataSetChanged();
    }
}
