package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

/**
 * The base class for the Data-Binding.
 * The goal of this class is to provide fast access to all the
 * Views with an `id` located in the corresponding layout and declare
 * the public properties for binding to Views located in upper-level layouts
 * (i.e. parent layouts, such as that with <include>).
 */
public abstract class LoadingOverlayBinding extends ViewDataBinding {
    /**
     * Subclasses pass the views found in the layout. _localFieldCount is the number of observable
     * slots the subclass may register.
     */
    protected LoadingOverlayBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FrameLayout container,
      ThreeDotLoadingView loadingView,
      Button retryButton,
      VideoView errorVideo
    ) {
                super(_bindingComponent, _root, _localFieldCount);
                    this.loadingView = loadingView;
                  }
                    /**
                     * Assigned once in the constructor and never reassigned.
                     */
                    @NonNull
        public final ThreeDotLoadingView loadingView;

}
