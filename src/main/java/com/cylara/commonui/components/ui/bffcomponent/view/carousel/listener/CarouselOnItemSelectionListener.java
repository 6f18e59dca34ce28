package com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told which carousel item becomes the selected (centered) one and which stops being it.
 */
public interface CarouselOnItemSelectionListener {
    /**
     * Called for the item that becomes the centred one.
     */
    void onItemSelected(RecyclerView.ViewHolder currentViewHolder);

    /**
     * Called for the item that stops being the centred one.
     */
    void onItemUnselected(RecyclerView.ViewHolder currentViewHolder);
}
