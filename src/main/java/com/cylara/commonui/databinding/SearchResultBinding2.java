/*
 * Binds one search hit row: the title, short description, title art thumbnail and the first
 * brand's badge, title and white logo. It also sets up a click handler that receives the row's
 * hit. setHit and setClickHandler store the value in the superclass, set a dirty bit and request a
 * rebind. executeBindings then reads the hit through series to brand, treating every null link as
 * missing data. The brand data is pushed into an included brand logo binding, whose own bindings
 * run at the end of each pass. Clicks go through an IndexedClickListener that calls back into
 * onItemClick, which reads the current handler and hit at click time.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeries;

import java.util.ArrayList;

public class SearchResultBinding2 extends SearchHitBindingBase implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Created once in the constructor and attached to contentLayout only during a full
     * invalidation.
     */
    @Nullable
    private final View.OnClickListener mClickListener;
    /**
     * Binding of the included brand_tile_logo_view layout, from slot 5; it receives the badge
     * flag, brand title and logo URL.
     */
    @Nullable
    private final BrandLogoBinding3 mBrandLogo;
    /**
     * Dirty bits: 0x1 means the click handler was set, 0x2 means the hit was set, and 0x4 is set
     * by invalidateAll.
     */
    private long mDirtyFlags;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    public SearchResultBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills seven slots; the constructor below shows which view sits in each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, SearchResultBinding2.INCLUDES, SearchResultBinding2.VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AlgoliaHit hit = super.hit;
        String logoPath = null;
        // Masking with 0x6 covers both a new hit and a full invalidation. For example, after
        // setHit alone the flags are 0x2, so 0x2 & 0x6 = 2 and the row rebinds; after
        // setClickHandler alone the flags are 0x1, giving 0.
        final long dirtyHit = 0x6L & dirtyFlags;
        String title;
        String shortDescription;
        String titleArtPath;
        String displayTitle;
        boolean shouldShowBrandLogo;
        // Each step from hit to series to brand falls back to null when the previous step is null,
        // so a hit with no series clears every text and image and hides the badge.
        if (dirtyHit != 0x0L) {
            AlgoliaSeries series;
            if (hit != null) {
                series = hit.getSeries();
            }
            else {
                series = null;
            }
            ArrayList<AlgoliaBrand> brands;
            AlgoliaImageObject titleArt;
            if (series != null) {
                title = series.getTitle();
                shortDescription = series.getShortDescription();
                brands = series.getBrands();
                titleArt = series.getTitleArt();
            }
            else {
                titleArt = null;
                title = null;
                shortDescription = null;
                brands = null;
            }
            AlgoliaBrand fromList;
            if (brands != null) {
                // getFromList returns null for an empty list, so a series with no brands behaves
                // the same as one with a null list.
                fromList = getFromList(brands, 0);
            }
            else {
                fromList = null;
            }
            titleArtPath = titleArt != null ? titleArt.getPath() : null;
            AlgoliaImageObject whiteBrandLogo;
            if (fromList != null) {
                displayTitle = fromList.getDisplayTitle();
                whiteBrandLogo = fromList.getWhiteBrandLogo();
                shouldShowBrandLogo = fromList.shouldShowBrandLogo();
            }
            else {
                displayTitle = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
            }
            // logoPath stays null when there is no first brand or it has no white logo.
            if (whiteBrandLogo != null) {
                logoPath = whiteBrandLogo.getPath();
            }
        }
        else {
            titleArtPath = null;
            title = null;
            shortDescription = null;
            displayTitle = null;
            shouldShowBrandLogo = false;
        }
        if (dirtyHit != 0x0L) {
            this.mBrandLogo.setShowBadge(shouldShowBrandLogo);
            this.mBrandLogo.setBrandTitle(displayTitle);
            this.mBrandLogo.setLogoUrl(logoPath);
            // When titleArtPath is null or cannot be loaded, the thumbnail falls back to the 16:9
            // placeholder drawable.
            ImageBindingAdapters.bindImageUrl(this.thumbnail, titleArtPath, getDrawableFromResource(this.thumbnail, DrawableIds.placeholder_image_16_9));
            TextBindingAdapters.setFormattedHtml(this.durationText, shortDescription);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The listener object never changes, so it only needs to be attached on the first or a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.contentLayout.setOnClickListener(this.mClickListener);
        }
        // Runs the brand logo's pending bindings after its setters above, so the badge updates in
        // the same pass.
        executeBindingsOn((ViewDataBinding)this.mBrandLogo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mBrandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces bits 0x1 and 0x2; the 0x4 bit alone still passes the 0x6
            // mask, so the hit is rebound.
            this.mDirtyFlags = 4L;
        }
        this.mBrandLogo.invalidateAll();
        this.requestRebind();
    }

    /**
     * Bit 0x1 is tested by no branch in executeBindings, so setting a handler changes no view;
     * onItemClick reads the handler when a click happens.
     */
    public void setClickHandler(@Nullable final SearchClickHandler clickHandler) {
        super.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }

    /**
     * Stores the hit before setting bit 0x2, so the rebind that follows reads the new value.
     */
    public void setHit(@Nullable final AlgoliaHit hit) {
        super.hit = hit;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass is given zero local field ids and none are registered, so no observable
        // field can report a change here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mBrandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // clickHandler and model are the only variable ids accepted; each one is routed to its
        // setter and returns true.
        if (BindingVariables.clickHandler == variableId) {
            this.setClickHandler((SearchClickHandler)variable);
        }
        else {
            if (BindingVariables.model != variableId) {
                return false;
            }
            this.setHit((AlgoliaHit)variable);
        }
        return true;
    }

    private SearchResultBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Slot order: 0 contentLayout, 1 thumbnail, 2 titleText, 3 durationText, 4 container, 5
        // brand logo include, 6 image_container, found by id.
        super(dataBindingComponent, view, 0, (FrameLayout)bindings[4], (ConstraintLayout)bindings[6], (ImageView)bindings[1], (TextView)bindings[3], (ConstraintLayout)bindings[0], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        super.container.setTag(null);
        this.mBrandLogo = (BrandLogoBinding3)bindings[5];
        // Registers the included binding as a child of this one, so it is tied to this binding's
        // lifecycle and rebinding.
        this.setContainedBinding((ViewDataBinding)this.mBrandLogo);
        super.thumbnail.setTag(null);
        super.durationText.setTag(null);
        super.contentLayout.setTag(null);
        super.titleText.setTag(null);
        this.setRootTag(view);
        // The 1 is the source id handed back to onItemClick, which ignores it.
        this.mClickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final SearchClickHandler clickHandler = super.clickHandler;
        final AlgoliaHit algoliaHit = super.hit;
        final boolean hasHandler = clickHandler != null;
        if (hasHandler) {
            clickHandler.onMovieOrShowClick(view, algoliaHit);
        }
    }

    static {
        // Seven slots in all: the brand logo include is placed inside the container at slot 4, and
        // its binding is stored in slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        SearchResultBinding2.INCLUDES.setIncludes(4, new String[] { "brand_tile_logo_view" }, new int[] { 5 }, new int[] { LayoutIds.brand_tile_logo_view });
        VIEW_IDS = new SparseIntArray();
        // image_container has no binding expression and is found only by its id, in slot 6.
        SearchResultBinding2.VIEW_IDS.put(CommonUiViewIds.image_container, 6);
    }
}
