/*
 * Turns a view click into a callback that also carries a fixed position, so one handler can serve
 * many views and tell which one was clicked.
 */
package com.cylara.nbctvapp.binding.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ItemClickHandler listener;
    final int position;

    public ClickListener(ItemClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        listener.onItemClick(position,v);
    }

    public interface ItemClickHandler {
        void onItemClick(int position,View view);
    }

}
