// Stand-in for evrencoskun TableView (com.evrencoskun.library:tableview, not served by Maven Central):
// the view holder of a header or cell of the table.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
