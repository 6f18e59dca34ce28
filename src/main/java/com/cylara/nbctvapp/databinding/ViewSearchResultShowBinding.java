/*
 * Binds one search-result show card from an AlgoliaHit: the series title, short description and
 * title art fill the text and image views, while the video's brand feeds an included brand-logo
 * binding. Setters for the hit, title, focus listener and click handler each store the value, set
 * a dirty bit and request a rebind. executeBindings then applies only the groups whose bits are
 * set and finally runs the included binding's pending work. onItemClick, the ItemClickHandler
 * callback, reads the click handler and hit when it is called rather than at bind time. Bits 0x1,
 * 0x2, 0x4 and 0x8 follow the four setters, and 0x10 marks a full invalidation.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ViewSearchResultShowBinding extends SearchItemBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Seven slots: slot 2 hosts an include of brand_tile_logo_view, whose own binding object
        // is placed in slot 5.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {5},
            new int[] {R.layout.brand_tile_logo_view});
        viewIds = new android.util.SparseIntArray();
        // The lockup container is mapped by its id into slot 6, and it gets no setTag(null) below.
        viewIds.put(R.id.show_lockup_container, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView card;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandLogo;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ViewSearchResultShowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private ViewSearchResultShowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        // Slot 5 holds the included layout's binding rather than a view. setContainedBinding ties
        // it to this binding as its parent.
        this.brandLogo = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[5];
        setContainedBinding(this.brandLogo);
        this.icon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        // The click listener is created just above, before this first pass, because the pass
        // attaches it to the card under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation also invalidates the included brand logo, so both refresh in
                // the same pass.
                mDirtyFlags = 0x10L;
        }
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since its values are pushed from this
        // binding.
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Each matching id is the one its setter notifies.
        if (128 == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (363 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (89 == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit hit) {
        this.mHit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    @Override
    public void setFocusListener(@Nullable android.view.View.OnFocusChangeListener focusListener) {
        this.mFocusListener = focusListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings. The handler is read only when a click
            // arrives, so changing it needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner.
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hitVideoBrandLogoPath = null;
        com.cylara.logic.model.AlgoliaImageObject seriesTitleArt = null;
        com.cylara.logic.model.AlgoliaImageObject brandWhiteBrandLogo = null;
        java.lang.String seriesShortDescription = null;
        boolean brandShouldShowBrandLogo = false;
        java.lang.String titleArtPath = null;
        com.cylara.logic.model.AlgoliaVideo hitVideo = null;
        java.lang.String brandDisplayTitle = null;
        com.cylara.logic.model.AlgoliaSeries hitSeries = null;
        com.cylara.logic.model.AlgoliaHit hit = this.mHit;
        java.lang.String seriesTitle = null;
        com.cylara.logic.model.AlgoliaBrand hitVideoBrand = null;
        android.view.View.OnFocusChangeListener focusListener = this.mFocusListener;
        java.lang.String brandWhiteBrandLogoPath = null;
        java.lang.String title = this.mTitle;

        // A null hit, video, brand, series or title art stops the chain at that point, leaving the
        // later values null or false.
        if ((dirtyFlags & 0x11L) != 0) {

                if (hit != null) {
                    // read hit.video
                    hitVideo = hit.getVideo();
                    // read hit.series
                    hitSeries = hit.getSeries();
                }


                if (hitVideo != null) {
                    // read hit.video.brand
                    hitVideoBrand = hitVideo.getBrand();
                }


                if (hitSeries != null) {
                    // read hit.series.title
                    seriesTitle = hitSeries.getTitle();
                    // read hit.series.shortDescription
                    seriesShortDescription = hitSeries.getShortDescription();
                    // read hit.series.titleArt
                    seriesTitleArt = hitSeries.getTitleArt();
                }


                if (hitVideoBrand != null) {
                    // read hit.video.brand.displayTitle
                    brandDisplayTitle = hitVideoBrand.getDisplayTitle();
                    // read hit.video.brand.shouldShowBrandLogo
                    brandShouldShowBrandLogo = hitVideoBrand.shouldShowBrandLogo();
                    // read hit.video.brand.whiteBrandLogo
                    brandWhiteBrandLogo = hitVideoBrand.getWhiteBrandLogo();
                }


                if (seriesTitleArt != null) {
                    // read hit.series.titleArt.path
                    titleArtPath = seriesTitleArt.getPath();
                }


                if (brandWhiteBrandLogo != null) {
                    // read hit.video.brand.whiteBrandLogo.path
                    brandWhiteBrandLogoPath = brandWhiteBrandLogo.getPath();
                }
        }
        // The focus listener updates on its own bit 0x4 or on a full pass.
        if ((dirtyFlags & 0x14L) != 0) {

            this.card.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The title variable is stored as the card's tag; it is not shown as text.
            this.card.setTag(title);
        }
        // Set only on a full pass. The listener object never changes after construction, so later
        // passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
        // Example: a hit with a series but no video gives the brand logo a null title, a null logo
        // URL and showBadge false, while the series text and art still bind.
        if ((dirtyFlags & 0x11L) != 0) {

            this.brandLogo.setBrandTitle(brandDisplayTitle);
            this.brandLogo.setLogoUrl(brandWhiteBrandLogoPath);
            this.brandLogo.setShowBadge(brandShouldShowBrandLogo);
            // The placeholder drawable is resolved on every hit change and passed along with the
            // art path.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageUrl(this.icon, titleArtPath, getDrawableFromResource(icon, R.drawable.placeholder_image_16_9));
            // The short description goes through the HTML formatting adapter, and the series title
            // goes into the secondary text.
            com.cylara.commonui.adapters3.TextBindingAdapters.setFormattedHtml(this.primaryText, seriesShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, seriesTitle);
        }
        // Runs every pass, so the values pushed into the brand logo above are applied in this same
        // pass.
        executeBindingsOn(brandLogo);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the current handler and hit at click time. With no handler the click is ignored,
        // and a null hit is passed on unchanged.
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;
        com.cylara.logic.model.AlgoliaHit hit = this.mHit;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);



        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onMovieOrShowClick(view, hit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
