// Stand-in for evrencoskun TableView (com.evrencoskun.library:tableview, not served by Maven Central):
// the horizontal list holding the cells of one table row.
package com.evrencoskun.tableview.adapter.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CellRecyclerView extends RecyclerView {
    private int scrolledY;

    public CellRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledY += dy;
    }

    public void clearScrolledY() {
        scrolledY = 0;
    }
}
