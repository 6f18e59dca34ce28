/*
 * Base class for a generated show card binding: it declares a bindable Show and a ShowClickHandler
 * and keeps the poster and title views in public final fields.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.logic.model.Show;

public abstract class ShowCardBinding extends ViewDataBinding {

    @Bindable
    protected Show show;

    @Bindable
    protected ShowClickHandler viewModel;

    // fields
    @NonNull
    public final ImageView poster;

    @NonNull
    public final TextView title;

    protected ShowCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView poster, TextView title, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.poster = poster;
        this.title = title;
    }
}
