/*
 * Base class for a generated card binding: it keeps the thumbnail and title views in public final
 * fields and declares two bindable protected variables, the PlaylistItem shown and an
 * ItemEventRelay for its events, which a subclass binds.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.PlaylistItem;

public abstract class ItemCardBinding extends ViewDataBinding {

    @Bindable
    protected ItemEventRelay<PlaylistItem> itemHandler;

    @Bindable
    protected PlaylistItem item;

    // fields

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail, ImageView progress, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
