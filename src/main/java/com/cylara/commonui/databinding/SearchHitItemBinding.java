/*
 * Binds one search result row to an AlgoliaHit and a SearchClickHandler. The hit's series supplies
 * the title, the HTML subtitle and the thumbnail, and its first brand supplies the values pushed
 * into the included brand-logo binding. Setters set dirty bits and request a rebind, and
 * executeBindings recomputes everything derived from the hit when the hit changes. A row click
 * reaches onItemClick through mCallback1, which passes the current hit to the click handler. No
 * observables are registered, so only the setters trigger updates.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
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

/**
 * Implementing IndexedClickListener.ClickCallback lets mCallback1 forward row clicks to
 * onItemClick in this class.
 */
public class SearchHitItemBinding extends SearchHitBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;

    static {
        // Six slots: slot 2, the container, includes brand_tile_logo_view, and that binding sits
        // in slot 5 as mboundView21.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(2, new String[] {"brand_tile_logo_view"},
                new int[] {5}, new int[] {LayoutIds.brand_tile_logo_view});
        // No extra view ids are needed, because every view here has a binding expression or an
        // include.
        SPARSE_INCLUDES = null;
    }

    // views
    @Nullable
    private final BrandLogoBinding3 mboundView21;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener Callbacks
    @Nullable
    private final View.OnClickListener mCallback1;

    public SearchHitItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array using the slot layout set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_INCLUDES));
    }

    private SearchHitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , null
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[0]
                , (TextView) bindings[3]
        );
        this.container.setTag(null);
        this.mboundView21 = (BrandLogoBinding3) bindings[5];
        setContainedBinding(this.mboundView21);
        this.thumbnail.setTag(null);
        this.subtitle.setTag(null);
        this.divider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        // Full invalidation at the end of construction makes the first rebind bind the hit and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks used in executeBindings (0x6 and 0x4), so a full
                // invalidation rebinds the hit and the listener.
                mDirtyFlags = 0x4L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.hit == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.searchClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 falls in no binding mask, so a new click handler redraws nothing;
            // onItemClick reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setHit(@Nullable AlgoliaHit Hit) {
        this.algoliaHit = Hit;
        synchronized(this) {
            // Bit 0x2 meets mask 0x6, so a new hit refreshes every value derived from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter call made during binding is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String brandTitle = null;
        String brandLogoUrl = null;
        AlgoliaImageObject titleArt = null;
        boolean showBrandBadge = false;
        ArrayList<AlgoliaBrand> brands = null;
        AlgoliaBrand brand = null;
        AlgoliaSeries series = null;
        AlgoliaHit hit = this.algoliaHit;
        AlgoliaImageObject whiteBrandLogo = null;
        String thumbnailTitleArtPath = null;
        String subtitle = null;
        String title = null;

        // 0x6 is the hit bit plus full invalidation. Each read is skipped when its parent is null,
        // so a null hit leaves every value null or false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (hit != null) {
                    // read hit.getSeries()
                    series = hit.getSeries();
                }

                if (series != null) {
                    // read series.getTitle()
                    title = series.getTitle();
                    // read series.getBrands()
                    brands = series.getBrands();
                    // read series.getShortDescription()
                    subtitle = series.getShortDescription();
                    // read series.getTitleArt()
                    titleArt = series.getTitleArt();
                }

                // getFromList returns null for a null list or an index out of range, so an empty
                // brand list gives no brand: the brand title and logo URL become null and the
                // badge flag stays false.
                if (brands != null) {
                    // read brands.get(0)
                    brand = getFromList(brands, 0);
                }
                if (titleArt != null) {
                    // read titleArt.getPath()
                    thumbnailTitleArtPath = titleArt.getPath();
                }

                if (brand != null) {
                    // read brand.getDisplayTitle()
                    brandTitle = brand.getDisplayTitle();
                    // read brand.getWhiteBrandLogo()
                    whiteBrandLogo = brand.getWhiteBrandLogo();
                    // read brand.shouldShowBrandLogo()
                    showBrandBadge = brand.shouldShowBrandLogo();
                }

                if (whiteBrandLogo != null) {
                    // read whiteBrandLogo.getPath()
                    brandLogoUrl = whiteBrandLogo.getPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The brand values are pushed into the included binding, which then rebinds through
            // executeBindingsOn at the end of this method.
            this.mboundView21.setBrandTitle(brandTitle);
            this.mboundView21.setLogoUrl(brandLogoUrl);
            this.mboundView21.setShowBadge(showBrandBadge);
            // A missing title-art path leaves only the 16:9 placeholder drawable for the adapter
            // to show.
            ImageBindingAdapters.bindImageUrl(this.thumbnail, thumbnailTitleArtPath, getDrawableFromResource(this.thumbnail, DrawableIds.placeholder_image_16_9));
            TextBindingAdapters.setFormattedHtml(this.subtitle, subtitle);
            TextViewBindingAdapter.setText(this.title, title);
        }
        // Runs only on full invalidation, so the click listener is attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            ((LinearLayout) this.divider).setOnClickListener(mCallback1);
        }
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // The current handler and hit are read at click time, so a click always uses the latest
        // values. A null handler makes the click do nothing, while a null hit is still passed on.
        SearchClickHandler clickHandler = searchClickHandler;
        AlgoliaHit hit = algoliaHit;

        boolean clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {
            clickHandler.onMovieOrShowClick(view, hit);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): hit
        flag 2 (0x4L): null
    flag mapping end*/

    public void setImage(@androidx.annotation.Nullable String Image) {
        // Like the four setters that follow, this only stores the value: no dirty bit is set and
        // no rebind is requested.
        this.image = Image;
    }

    public void setIsOutOfPackage(boolean IsOutOfPackage) {
        this.isOutOfPackage = IsOutOfPackage;
    }

    public void setVideo(@androidx.annotation.Nullable com.cylara.logic.model.Video Video) {
        this.video = Video;
    }

    public void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    public void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities IncludedEntity) {
        this.includedEntity = IncludedEntity;
    }
}
