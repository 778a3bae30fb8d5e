package com.zenlavel.afrobasket2015.customGrid;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A one-column grid that shows a header row before each run of items sharing a header id, and
 * keeps the header of the first visible run drawn at the top while it scrolls. Header rows are
 * disabled and give no adapter item, so positions count header rows too.
 */
public class StickyGridHeadersGridView extends GridView {

    public interface OnHeaderClickListener {
        void onHeaderClick(AdapterView<?> parent, View view, long id);
    }

    public interface OnHeaderLongClickListener {
        boolean onHeaderLongClick(AdapterView<?> parent, View view, long id);
    }

    private HeadersAdapter mHeadersAdapter;
    private View mStickyHeader;
    private int mPendingSelection = INVALID_POSITION;

    public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof StickyGridHeadersSimpleAdapter) {
            mHeadersAdapter = new HeadersAdapter((StickyGridHeadersSimpleAdapter) adapter);
            mStickyHeader = null;
            super.setAdapter(mHeadersAdapter);
        } else {
            mHeadersAdapter = null;
            super.setAdapter(adapter);
        }
    }

    /**
     * A selection made before the grid is attached is made again once it is: the grid only knows
     * its touch mode, and so how to keep the position, from then on.
     */
    @Override
    public void setSelection(int position) {
        mPendingSelection = isAttachedToWindow() ? INVALID_POSITION : position;
        super.setSelection(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPendingSelection != INVALID_POSITION) {
            super.setSelection(mPendingSelection);
            mPendingSelection = INVALID_POSITION;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeadersAdapter == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        int header = mHeadersAdapter.getHeaderRow(first);
        if (header == first && getChildAt(0).getTop() >= getPaddingTop()) {
            return;
        }
        mStickyHeader = mHeadersAdapter.getView(header, mStickyHeader, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mStickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mStickyHeader.getMeasuredHeight();
        mStickyHeader.layout(0, 0, width, height);
        // The next run's header pushes the sticky one up as it arrives.
        int top = getPaddingTop();
        for (int i = 1; i < getChildCount(); i++) {
            if (mHeadersAdapter.isHeader(first + i)) {
                top = Math.min(top, getChildAt(i).getTop() - height);
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        mStickyHeader.draw(canvas);
        canvas.restore();
    }

    /**
     * Rows of the grid: the wrapped adapter's items with a header row before each run.
     */
    private static class HeadersAdapter extends BaseAdapter {

        private final StickyGridHeadersSimpleAdapter mAdapter;
        /** For each row, the item index, or -1 - (first item index of its run) for a header. */
        private final ArrayList<Integer> mRows = new ArrayList<Integer>();
        /** For each row, the row of its run's header. */
        private final ArrayList<Integer> mHeaderRows = new ArrayList<Integer>();

        HeadersAdapter(StickyGridHeadersSimpleAdapter adapter) {
            mAdapter = adapter;
            buildRows();
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    buildRows();
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private void buildRows() {
            mRows.clear();
            mHeaderRows.clear();
            String lastId = null;
            int headerRow = -1;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                String id = mAdapter.getHeaderId(i);
                if (i == 0 || (id == null ? lastId != null : !id.equals(lastId))) {
                    headerRow = mRows.size();
                    mRows.add(-1 - i);
                    mHeaderRows.add(headerRow);
                }
                mRows.add(i);
                mHeaderRows.add(headerRow);
                lastId = id;
            }
        }

        boolean isHeader(int row) {
            return row < mRows.size() && mRows.get(row) < 0;
        }

        int getHeaderRow(int row) {
            return mHeaderRows.get(row);
        }

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int row) {
            return isHeader(row) ? null : mAdapter.getItem(mRows.get(row));
        }

        @Override
        public long getItemId(int row) {
            return isHeader(row) ? -1 : mAdapter.getItemId(mRows.get(row));
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int row) {
            return !isHeader(row) && mAdapter.isEnabled(mRows.get(row));
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int row) {
            return isHeader(row) ? mAdapter.getViewTypeCount() : mAdapter.getItemViewType(mRows.get(row));
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            if (isHeader(row)) {
                return mAdapter.getHeaderView(-1 - mRows.get(row), convertView, parent);
            }
            return mAdapter.getView(mRows.get(row), convertView, parent);
        }
    }
}
