/*
 * Binds one search-result row. It maps five views from the inflated layout and fills the title,
 * thumbnail and an included brand-logo binding from the bound hit's series and that series' first
 * brand. Taps on the container are routed to the click handler. Setters record a dirty bit under
 * the object's lock and request a rebind. executeBindings later snapshots and clears those bits,
 * updates only the views whose inputs changed, and then runs the included brand binding. The click
 * handler is read when a tap arrives, not during binding.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.R;
import com.cylara.commonui.listeners.IndexedClickListener;

public class SearchHitBinding2 extends SearchHitBindingBase implements IndexedClickListener.ClickCallback {

    /**
     * Five binding slots. Slot 2, a FrameLayout, hosts the included brand_tile_logo_view layout,
     * and that layout's own binding lands in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by id alone, so no extra id-to-slot mapping is needed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2,
                new String[] {"brand_tile_logo_view"},
                new int[] {4},
                new int[] {com.cylara.commonui.R.layout.brand_tile_logo_view});
        sViewsWithIds = null;
    }
    /**
     * Binding of the included logo layout. Invalidation, pending-state checks, the lifecycle owner
     * and execution are all forwarded to it from this class.
     */
    @Nullable
    private final com.cylara.commonui.databinding.BrandTileLogoViewBinding brandLogo;
    /**
     * A single listener built in the constructor. It is attached to the container only on a full
     * invalidation (bit 0x4) and reports back through onItemClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchHitBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the tagged views under root into a five-element array. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchHitBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no objects, which is why onFieldChange
        // returns false. The slots map as 2 to FrameLayout, 1 to ImageView, 0 to the root
        // ConstraintLayout and 3 to TextView. Two base parameters are passed null.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , null
                , (android.widget.ImageView) bindings[1]
                , null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                );
        this.container.setTag(null);
        this.brandLogo = (com.cylara.commonui.databinding.BrandTileLogoViewBinding) bindings[4];
        // Links the included logo binding to this one as its containing binding.
        setContainedBinding(this.brandLogo);
        this.thumbnail.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because 0x4 stands for all inputs. Every branch in
        // executeBindings tests a mask that contains it (0x6 or 0x4).
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        brandLogo.invalidateAll();
        super.requestRebind();
    }

    /**
     * Returns true if this object has any dirty bit, or if the included brand binding still has
     * pending work. The lock guards only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id: vm goes to setClickHandler and item goes to setHit. Any other id
     * returns false. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.cylara.commonui.BR.vm == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (com.cylara.commonui.BR.item == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings contains, so a new handler redraws nothing.
     * The handler is read from the field in onItemClick.
     */
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.vm);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. It falls inside the 0x6 mask that refreshes the title, thumbnail and brand
     * views.
     */
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        this.hit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With no registered observables there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock. A setter that runs during binding therefore
     * marks fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.AlgoliaHit currentHit = this.hit;
        com.cylara.logic.model.AlgoliaImageObject AlbumJavaDataModelsgetTitleArtS = null;
        com.cylara.logic.model.AlgoliaBrand JavaUtilsSastJavaLangObjectS = null;
        com.cylara.logic.model.AlgoliaImageObject AlgoliaBrandwhiteBrandLogoS = null;
        java.lang.String JavaUtilsSastJavaLangObjectGetDisplayTitleS = null;
        java.lang.String JavaUtilsSastGetPathS = null;
        java.lang.String javaLangStringGetPathS = null;
        com.cylara.logic.model.AlgoliaSeries JavaDataModelsgetSeriesS = null;
        boolean AlgoliaBrandshouldShowBrandLogoS = false;
        java.lang.String JavaDataModelsgetTitleS = null;
        java.util.ArrayList<com.cylara.logic.model.AlgoliaBrand> JavaDataModelsgetBrandsS = null;

        // Bit 0x2 (new hit) or 0x4 (full invalidate) walks hit, then series, then title, brands
        // and titleArt. Each step is null-guarded, so a missing link leaves the later values at
        // their defaults. For example, a null series gives a null title, a null image path and
        // showBadge false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (currentHit != null) {
                    // read Hit.series
                    JavaDataModelsgetSeriesS = currentHit.getSeries();
                }
                if (JavaDataModelsgetSeriesS != null) {
                    // read Hit.series.title
                    JavaDataModelsgetTitleS = JavaDataModelsgetSeriesS.getTitle();
                    // read Hit.series.brands
                    JavaDataModelsgetBrandsS = JavaDataModelsgetSeriesS.getBrands();
                    // read Hit.series.titleArt
                    AlbumJavaDataModelsgetTitleArtS = JavaDataModelsgetSeriesS.getTitleArt();
                }
                // Only the first brand is used. getFromList returns null for an empty list, so a
                // series with no brands binds a null brand title, a null logo URL and showBadge
                // false.
                if (JavaDataModelsgetBrandsS != null) {
                    // read Hit.series.brands.get(0)
                    JavaUtilsSastJavaLangObjectS = androidx.databinding.ViewDataBinding.getFromList(JavaDataModelsgetBrandsS, 0);
                }
                if (AlbumJavaDataModelsgetTitleArtS != null) {
                    // read Hit.series.titleArt.getPath()
                    javaLangStringGetPathS = AlbumJavaDataModelsgetTitleArtS.getPath();
                }
                if (JavaUtilsSastJavaLangObjectS != null) {
                    // read Hit.series.brands.get(0).displayTitle
                    JavaUtilsSastJavaLangObjectGetDisplayTitleS = JavaUtilsSastJavaLangObjectS.getDisplayTitle();
                    // read Hit.series.brands.get(0).whiteBrandLogo
                    AlgoliaBrandwhiteBrandLogoS = JavaUtilsSastJavaLangObjectS.getWhiteBrandLogo();
                    // read Hit.series.brands.get(0).shouldShowBrandLogo
                    AlgoliaBrandshouldShowBrandLogoS = JavaUtilsSastJavaLangObjectS.shouldShowBrandLogo();
                }
                if (AlgoliaBrandwhiteBrandLogoS != null) {
                    // read Hit.series.brands.get(0).whiteBrandLogo.getPath()
                    JavaUtilsSastGetPathS = AlgoliaBrandwhiteBrandLogoS.getPath();
                }
        }
        // Uses the same mask as the reads above, so the views receive exactly the values just
        // computed, including nulls when the hit was cleared.
        if ((dirtyFlags & 0x6L) != 0) {
                this.brandLogo.setShowBadge(AlgoliaBrandshouldShowBrandLogoS);
                this.brandLogo.setBrandTitle(JavaUtilsSastJavaLangObjectGetDisplayTitleS);
                this.brandLogo.setLogoUrl(JavaUtilsSastGetPathS);
                // The thumbnail gets the title-art path plus a 16:9 placeholder drawable for the
                // adapter to use.
                com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageUrl(this.thumbnail, javaLangStringGetPathS, getDrawableFromResource(this.thumbnail, R.drawable.placeholder_image_16_9));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, JavaDataModelsgetTitleS);
        }
        // mCallback1 never changes, so attaching it on a full invalidation is enough.
        if ((dirtyFlags & 0x4L) != 0) {
                this.container.setOnClickListener(mCallback1);
        }
        // Runs the included layout's pending bindings after its variables were set above.
        executeBindingsOn(brandLogo);
    }
    /**
     * With no handler the tap is ignored. A null hit is still passed through. sourceId is not
     * consulted.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandlerListener = clickHandler;
            com.cylara.logic.model.AlgoliaHit clickedHit = hit;

            boolean vmNonNull = (clickHandlerListener) != null;
        if (vmNonNull) {
                clickHandlerListener.onMovieOrShowClick(callbackArg_0, clickedHit);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4. The bits
     * are 0x1 for the click handler, 0x2 for the hit and 0x4 for all.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
