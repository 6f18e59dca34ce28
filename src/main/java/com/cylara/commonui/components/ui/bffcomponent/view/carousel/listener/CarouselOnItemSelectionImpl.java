/*
 * Shows carousel selection in data-bound item views by setting the binding's selected variable to
 * true or false and applying it at once. View holders that are not BindingViewHolder instances,
 * null included, fail the instanceof check and are ignored.
 */
package com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters.BindingViewHolder;

/**
 * Handles the selection callback for carousels
 */
@SuppressWarnings("unused")
public class CarouselOnItemSelectionImpl implements CarouselOnItemSelectionListener
{
    @Override
    public void onItemSelected(RecyclerView.ViewHolder currentViewHolder)
    {
        if (currentViewHolder instanceof BindingViewHolder)
        {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) currentViewHolder;
            bindingViewHolder.getBinding().setVariable(BindingVariables.selected, true);
            // Executing pending bindings now makes the selected state visible in this frame
            // instead of waiting for the next scheduled rebind.
            bindingViewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public void onItemUnselected(RecyclerView.ViewHolder currentViewHolder)
    {
        if (currentViewHolder instanceof BindingViewHolder)
        {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) currentViewHolder;
            bindingViewHolder.getBinding().setVariable(BindingVariables.selected, false);
            bindingViewHolder.getBinding().executePendingBindings();
        }
    }
}
