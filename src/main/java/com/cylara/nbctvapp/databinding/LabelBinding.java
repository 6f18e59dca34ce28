package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The base class for the Data-Binding.
 * The goal of this class is to provide fast access to all the
 * Views with an `id` located in the corresponding layout and declare
 * the public properties for binding to Views located in upper-level layouts
 * (i.e. parent layouts, such as that with <include>).
 */
public abstract class LabelBinding extends ViewDataBinding {
    protected LabelBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView label,
      View divider3
    ) {
                super(_bindingComponent, _root, _localFieldCount);
                    this.label = label;
                  }
    @Bindable
        protected String text;
    /**
     * These are boxed Boolean values, so null is possible and distinct from false. Layout
     * expressions that read them must allow for null.
     */
    @Bindable
        protected Boolean highlighted;
    @Bindable
        protected Boolean expanded;
        /**
         * Set once in the constructor and never reassigned.
         */
        @NonNull
    public final AppCompatTextView label;

}
