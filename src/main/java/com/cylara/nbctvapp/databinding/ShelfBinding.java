/*
 * Abstract binding for a brand landing screen: two logo images, a shelf RecyclerView beside a
 * BrowseFrameLayout, a loading view and an included back-to-start layout inside a FrameLayout. A
 * concrete subclass binds these against the bindable BrandLandingViewModel2 and receives a
 * FragmentManager through setFragmentManager.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.brandlanding.BrandLandingViewModel2;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;

public abstract class ShelfBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ImageView brandLogo;
    @NonNull
    public final ShelfRecyclerView shelfRecycler;
    @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final FrameLayout backToStartContainer;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final ImageTextBinding backToStart;

    @Bindable
    protected BrandLandingViewModel2 viewModel;

    protected ShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
            , final ImageView leftArrow, final ImageView rightArrow, final ShelfRecyclerView recyclerView
            , final BrowseFrameLayout browseFrame, final FrameLayout overlayFrame
            , final ThreeDotLoadingView loadingView, final View loadingFooter
            , final ImageTextBinding imageText) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.appLogo = leftArrow;
        this.brandLogo = rightArrow;
        this.shelfRecycler = recyclerView;
        this.browseFrame = browseFrame;
        this.backToStartContainer = overlayFrame;
        this.loadingView = loadingView;
        this.backToStart = imageText;
        // Links the included back-to-start binding to this one, so its pending bindings run when
        // this parent binds.
        setContainedBinding(this.backToStart);
    }

    /**
     * Abstract, with no matching field in this class; null is allowed and the subclass decides
     * where the manager is kept.
     */
    public abstract void setFragmentManager(@Nullable FragmentManager FragmentManager);

}
