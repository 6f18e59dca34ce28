package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.GuideStreamItem;

/**
 * The base class for the Data-Binding.
 * The goal of this class is to provide fast access to all the
 * Views with an `id` located in the corresponding layout and declare
 * the public properties for binding to Views located in upper-level layouts
 * (i.e. parent layouts, such as that with <include>).
 */
public abstract class ConstraintTileBinding extends ViewDataBinding {
    /**
     * Subclasses pass the layout's views in this order. root, image and title are kept as final
     * fields.
     */
    protected ConstraintTileBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout root,
      ConstraintLayout container,
      ImageView image,
      TextView title
    ) {
                super(_bindingComponent, _root, _localFieldCount);
                    this.root = root;
                    this.image = image;
                    this.title = title;
                  }
    /**
     * This is the layout variable behind the tile. A subclass setter stores it and schedules a
     * rebind.
     */
    @Bindable
        protected GuideStreamItem item;
        /**
         * The view references are assigned once and never change.
         */
        @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

}
