// Stand-in for evrencoskun TableView (com.evrencoskun.library:tableview, not served by Maven Central):
// the guide table: a corner view and the column headers on top, then one line per row with its row
// header and its cells in a horizontal CellRecyclerView; the lines scroll vertically, and focus moves
// up and down between their cells. Disabled rows take no focus.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TableView extends FrameLayout {
    private final ScrollView scrollView;
    private final LinearLayout lines;
    private final List<CellRecyclerView> rowLists = new ArrayList<>();
    private AbstractTableAdapter adapter;
    private boolean hasFixedWidth;
    private Set<Integer> disabledRows;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        lines = new LinearLayout(context) {
            @Override
            public View focusSearch(View focused, int direction) {
                // as the library's row list: a cell above or below is found among the rows first
                View next = FocusFinder.getInstance().findNextFocus(this, focused, direction);
                return next != null ? next : super.focusSearch(focused, direction);
            }
        };
        lines.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(lines, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        notifyDataChanged();
    }

    public AbstractTableAdapter getAdapter() {
        return adapter;
    }

    public void setHasFixedWidth(boolean hasFixedWidth) {
        this.hasFixedWidth = hasFixedWidth;
    }

    /**
     * Rows (by index) that take no focus; null means none.
     */
    public void setDisabledRows(Set<Integer> disabledRows) {
        this.disabledRows = disabledRows;
        notifyDataChanged();
    }

    public void scrollToColumnPosition(int column) {
        // Only the cell rows scroll here, and the column headers in the plain header LinearLayout
        // stay where they are. The library scrolls its column header list together with the cells.
        for (CellRecyclerView row : rowLists) {
            row.scrollToPosition(column);
        }
    }

    public void scrollToRowPosition(final int row) {
        // line 0 holds the column headers
        if (row + 1 < lines.getChildCount()) {
            final View line = lines.getChildAt(row + 1);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, line.getTop());
                }
            });
        }
    }

    /**
     * Lays the table out again from the adapter's items.
     */
    @SuppressWarnings("unchecked")
    public void notifyDataChanged() {
        // Every row is created and bound at once and kept in a vertical LinearLayout inside a
        // ScrollView, so nothing is recycled. The library holds its rows in a vertical
        // RecyclerView instead.
        lines.removeAllViews();
        rowLists.clear();
        if (adapter == null) return;
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(LinearLayout.HORIZONTAL);
        View corner = adapter.onCreateCornerView();
        if (corner != null) header.addView(corner);
        List<Object> columns = adapter.getColumnHeaderItems();
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columns.get(c), c);
            header.addView(holder.itemView);
        }
        lines.addView(header);
        List<Object> rows = adapter.getRowHeaderItems();
        List<List<Object>> cells = adapter.getCellItems();
        for (int r = 0; r < rows.size(); r++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            AbstractViewHolder rowHeader = adapter.onCreateRowHeaderViewHolder(line, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(rowHeader, rows.get(r), r);
            line.addView(rowHeader.itemView);
            // Each row's list scrolls horizontally on its own. The library keeps every row and the
            // column header at one shared horizontal offset.
            CellRecyclerView rowList = new CellRecyclerView(getContext());
            rowList.setHasFixedSize(hasFixedWidth);
            rowList.setAdapter(new RowAdapter(r < cells.size() ? cells.get(r) : new ArrayList<Object>(), r));
            line.addView(rowList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (disabledRows != null && disabledRows.contains(r)) {
                line.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
            rowLists.add(rowList);
            lines.addView(line);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        private final List<Object> rowCells;
        private final int rowPosition;

        RowAdapter(List<Object> rowCells, int rowPosition) {
            this.rowCells = rowCells;
            this.rowPosition = rowPosition;
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getCellItemViewType(position);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return adapter.onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
            adapter.onBindCellViewHolder(holder, rowCells.get(position), position, rowPosition);
        }

        @Override
        public int getItemCount() {
            return rowCells.size();
        }
    }
}
