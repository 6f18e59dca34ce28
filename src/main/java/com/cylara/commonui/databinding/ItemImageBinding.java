/*
 * Abstract binding base for an image item: an ImageView plus bindable VideoStoryItem data, a
 * selected flag, and two handlers typed to a pair of the item and a View.
 */
package com.cylara.commonui.databinding;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.VideoStoryItem;

public abstract class ItemImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @Bindable
    protected boolean isSelected;

    /**
     * Both handlers carry a Pair of the story item and a View, so a receiver gets the data and a
     * view together.
     */
    @Bindable
    protected ItemEventRelay<Pair<VideoStoryItem, View>> selectionHandler;

    @Bindable
    protected AdapterItem<Pair<VideoStoryItem, View>> clickHandler;

    @Bindable
    protected VideoStoryItem item;

    protected ItemImageBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
