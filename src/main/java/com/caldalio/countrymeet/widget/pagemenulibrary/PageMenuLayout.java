/*
 * Splits a list into pages of mRowCount by mSpanCount cells and shows them in a ViewPager.
 * setPageDatas builds one grid RecyclerView per page up front, plus a PagerAdapter that attaches
 * and detaches those views. onMeasure sizes the ViewPager to a page's measured height. Each page's
 * adapter gets only its slice of the list and the slice's start, and the creator supplies the cell
 * layout and a holder whose bindView receives the item and its index in the whole list. Calling
 * setPageDatas again replaces both the pages and the pager adapter.
 */
package com.caldalio.countrymeet.widget.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：分页的宫格菜单，每页 rowCount 行 spanCount 列，左右翻页
 */
public class PageMenuLayout extends FrameLayout {

    /**
     * 创建菜单项
     */
    public interface PageMenuViewHolderCreator {
        /**
         * The layout inflated for every cell.
         */
        int getLayoutId();

        /**
         * Wraps a freshly inflated cell view; it is called once for each holder the grid creates.
         */
        AbstractHolder createHolder(View itemView);
    }

    public abstract static class AbstractHolder extends RecyclerView.ViewHolder {
        public AbstractHolder(View itemView) {
            super(itemView);
        }

        /**
         * position is the item's index in the whole list, not in its page.
         */
        public abstract void bindView(RecyclerView.ViewHolder holder, Object data, int position);
    }

    /**
     * Defaults: 2 rows of 5 columns, so 10 cells per page.
     */
    private int mRowCount = 2;
    private int mSpanCount = 5;
    private final ViewPager mViewPager;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        // Clears every listener first, so only the last one given stays; null just removes them.
        mViewPager.clearOnPageChangeListeners();
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public void setPageDatas(List<?> datas, PageMenuViewHolderCreator creator) {
        List<RecyclerView> pages = new ArrayList<>();
        // With the defaults pageSize is 10, so 23 items make pages starting at 0, 10 and 20,
        // holding 10, 10 and 3 items.
        int pageSize = mRowCount * mSpanCount;
        // Null or empty data makes no pages, and the pager shows nothing.
        int size = datas == null ? 0 : datas.size();
        for (int start = 0; start < size; start += pageSize) {
            RecyclerView page = new RecyclerView(getContext());
            page.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
            page.setOverScrollMode(OVER_SCROLL_NEVER);
            // The last page's slice ends at size, and start is passed so cells can report indexes
            // across pages.
            page.setAdapter(new PageItemAdapter(datas.subList(start, Math.min(start + pageSize, size)), start, creator));
            pages.add(page);
        }
        // The pages list is captured by this adapter, and each call builds a new adapter, so the
        // pager switches to the new pages.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are their own keys, because instantiateItem returns the view it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the view; the page stays in pages and is reattached when it comes
                // back into range.
                container.removeView((View) object);
            }
        });
        // Asks for a new measure pass so the height follows the new pages.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager 不会按内容决定高度：用第一页的高度（页面在 ViewPager 测量时才加入，先让它加入）
        int height = 0;
        // Measuring with an unspecified height makes the ViewPager add its pages as children, so
        // one of them can be measured below.
        if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0 && mViewPager.getChildCount() == 0) {
            mViewPager.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0 && mViewPager.getChildCount() > 0) {
            View child = mViewPager.getChildAt(0);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        // The content height applies only when the parent did not fix the height. An exact height
        // from the parent wins, and a zero content height leaves the spec as given.
        if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static class PageItemAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<?> mDatas;
        private final int mOffset;
        private final PageMenuViewHolderCreator mCreator;

        PageItemAdapter(List<?> datas, int offset, PageMenuViewHolderCreator creator) {
            mDatas = datas;
            mOffset = offset;
            mCreator = creator;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            return mCreator.createHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            // Turns the slice index back into the whole-list index: the third cell of the page
            // starting at 10 is bound with 12.
            holder.bindView(holder, mDatas.get(position), mOffset + position);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }
}
