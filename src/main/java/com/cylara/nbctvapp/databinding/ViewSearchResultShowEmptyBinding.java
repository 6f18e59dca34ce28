/*
 * Binds a search-result row for a show from a search hit, plus an embedded video preview. Eight
 * setters each store a value, set their own dirty bit and schedule a rebind. executeBindings then
 * snapshots all values and updates only the views whose bit, or the 0x200 full-refresh bit, is
 * set. The hit's series feeds the poster, title, description and a brand-logo child binding. The
 * preview child receives the presenter, video, loop, controls and analytics values. Clicks on the
 * content layout reach onItemClick, which forwards them with the current hit to the click handler.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Implementing ItemClickHandler lets the ClickListener built in the constructor call back into
 * onItemClick.
 */
public class ViewSearchResultShowEmptyBinding extends ViewSearchResultBaseBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mRootFrame;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 mPreviewBinding;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with
     * 0x200.
     */
    private long mDirtyFlags = -1;

    static {
        // Eight slots. Slot 1 hosts the video preview include, whose binding lands in slot 6, and
        // slot 5 hosts the brand tile logo include, whose binding lands in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[] {"video_preview_view"},
                        new int[] {6},
                        new int[] {R.layout.video_preview_view});
        INCLUDES.setIncludes(5, new String[] {"brand_tile_logo_view"},
                        new int[] {7},
                        new int[] {R.layout.brand_tile_logo_view});
        sViewsWithIds = null;
    }

    public ViewSearchResultShowEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }
    private ViewSearchResultShowEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching local id 0 in onFieldChange.
        // Slot 6 supplies the included preview binding that the superclass stores as
        // previewBinding.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.cylara.nbctvapp.databinding.BrandLogoBinding) bindings[6]
                );
        this.containerLayout.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[1];
        this.mRootFrame.setTag(null);
        this.mPreviewBinding = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[7];
        setContainedBinding(this.mPreviewBinding);
        this.contentLayout.setTag(null);
        this.posterImage.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is created once and reused. It is attached to the
        // content layout only during a full-refresh pass.
        mCallback = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so the next pass pushes every
                // value, including the click listener. Both children are invalidated too.
                mDirtyFlags = 0x200L;
        }
        previewBinding.invalidateAll();
        mPreviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or either child has pending
        // bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (previewBinding.hasPendingBindings()) {
            return true;
        }
        if (mPreviewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id routes to its setter; an unknown id returns false. The values for
        // ids 66 and 129 are unboxed into primitive booleans, so they must be non-null.
        boolean variableSet = true;
        if (128 == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (179 == variableId) {
            setPresenter((com.cylara.commonui.carousel.PreviewCoordinator) variable);
        }
        else if (187 == variableId) {
            setImageObject((app.cache.model.VideoResponse) variable);
        }
        else if (66 == variableId) {
            setShowBrandLogo((java.lang.Boolean) variable);
        }
        else if (129 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (363 == variableId) {
            setTag((java.lang.String) variable);
        }
        else if (89 == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (56 == variableId) {
            setAnalyticsData((com.cylara.commonui.model.label.GardatixAnalyticsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit hit) {
        // No observer is registered on the hit, so later changes inside the hit do not trigger a
        // rebind; only calling setHit again does.
        this.hit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.cylara.commonui.carousel.PreviewCoordinator presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setImageObject(@Nullable app.cache.model.VideoResponse imageObject) {
        this.imageObject = imageObject;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Stored as a primitive, so executeBindings always reads a definite true or false.
     */
    public void setShowBrandLogo(boolean showBrandLogo) {
        this.showBrandLogo = showBrandLogo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setTag(@Nullable java.lang.String tag) {
        this.tag = tag;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setAnalyticsData(@Nullable com.cylara.commonui.model.label.GardatixAnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        previewBinding.setLifecycleOwner(lifecycleOwner);
        mPreviewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHit((com.cylara.nbctvapp.databinding.BrandLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHit(com.cylara.nbctvapp.databinding.BrandLogoBinding Hit, int fieldId) {
        // fieldId 0 means the observed object changed as a whole, and it sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, and the fields are copied into
        // locals so the whole pass works from one consistent set of values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        com.cylara.commonui.carousel.PreviewCoordinator presenter = this.presenter;
        app.cache.model.VideoResponse imageObject = this.imageObject;
        boolean showBrandLogo = this.showBrandLogo;
        boolean selected = this.selected;
        java.lang.String tag = this.tag;
        com.cylara.commonui.model.label.GardatixAnalyticsData analyticsData = this.analyticsData;
        boolean brandTitleShouldShowBrandLogo = false;
        java.lang.String brandTitleDisplayTitle = null;
        java.lang.String brandTitleWhiteBrandLogoPath = null;
        java.lang.String titleArtPath = null;
        java.lang.String seriesTitle = null;
        java.lang.String seriesShortDescription = null;

        // Runs when the hit bit 0x2 or the full-refresh bit is set. A null hit or a null series
        // leaves the title, description, art path and brand values null or false.
        if ((dirtyFlags & 0x202L) != 0) {

                com.cylara.logic.model.AlgoliaSeries series = null;
                if (hit != null) {
                    // read hit.series
                    series = hit.getSeries();
                }

                java.util.List<com.cylara.logic.model.AlgoliaBrand> seriesBrands = null;
                com.cylara.logic.model.AlgoliaImageObject seriesTitleArt = null;
                if (series != null) {
                        // read hit.series.title
                        seriesTitle = series.getTitle();
                        // read hit.series.shortDescription
                        seriesShortDescription = series.getShortDescription();
                        // read hit.series.brands
                        seriesBrands = series.getBrands();
                        // read hit.series.titleArt
                        seriesTitleArt = series.getTitleArt();
                }

                // the first brand of the series supplies the brand logo
                com.cylara.logic.model.AlgoliaBrand firstFromSeriesBrands = null;
                if (seriesBrands != null) {
                    // getFromList yields null when the list has no element at index 0, so an empty
                    // brand list leaves the brand title, logo and badge flag at their defaults.
                    firstFromSeriesBrands = getFromList(seriesBrands, 0);
                }
                // With no title art, the path is null and the image adapter receives only the 16:9
                // placeholder.
                titleArtPath = seriesTitleArt != null ? seriesTitleArt.getPath() : null;
                com.cylara.logic.model.AlgoliaImageObject brandTitleWhiteBrandLogo = null;
                if (firstFromSeriesBrands != null) {
                    brandTitleDisplayTitle = firstFromSeriesBrands.getDisplayTitle();
                    brandTitleWhiteBrandLogo = firstFromSeriesBrands.getWhiteBrandLogo();
                    brandTitleShouldShowBrandLogo = firstFromSeriesBrands.shouldShowBrandLogo();
                }
                // A logo path is set only when the first brand has a white logo; otherwise the
                // child binding receives a null URL.
                if (brandTitleWhiteBrandLogo != null) {
                    brandTitleWhiteBrandLogoPath = brandTitleWhiteBrandLogo.getPath();
                }
        }

        if ((dirtyFlags & 0x202L) != 0) {
                // These six views change only together, since they share the single 0x202 mask.
                this.mPreviewBinding.setShowBadge(brandTitleShouldShowBrandLogo);
                this.mPreviewBinding.setBrandTitle(brandTitleDisplayTitle);
                this.mPreviewBinding.setLogoUrl(brandTitleWhiteBrandLogoPath);
                com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageUrl(this.posterImage, titleArtPath, getDrawableFromResource(this.posterImage, R.drawable.placeholder_image_16_9));
                com.cylara.commonui.adapters3.TextBindingAdapters.setFormattedHtml(this.descriptionText, seriesShortDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, seriesTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // The listener is final and never replaced, so it is attached only on a full
                // refresh.
                this.contentLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x240L) != 0) {
                this.contentLayout.setTag(tag);
        }
        // Each preview setter is guarded by its own bit plus 0x200. Example: setSelected sets
        // 0x20, the 0x220 test passes, and only setShowControls is called on the preview.
        if ((dirtyFlags & 0x210L) != 0) {
                previewBinding.setLoop(showBrandLogo);
        }
        if ((dirtyFlags & 0x204L) != 0) {
                previewBinding.setOverlayViewModel(presenter);
        }
        if ((dirtyFlags & 0x220L) != 0) {
                previewBinding.setShowControls(selected);
        }
        if ((dirtyFlags & 0x208L) != 0) {
                previewBinding.setVideoViewModel(imageObject);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                previewBinding.setAnalyticsData(analyticsData);
        }
        // The children run after this binding's own views, and each executes only its own pending
        // work.
        executeBindingsOn(previewBinding);
        executeBindingsOn(mPreviewBinding);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        boolean clickHandlerAlgoliaHitIsClickable = clickHandler != null;

        if (clickHandlerAlgoliaHitIsClickable) {
            clickHandler.onMovieOrShowClick(callbackArg_0, hit);
        }
    }
    /* flag mapping
        flag 0 (0x1L): previewBinding
        flag 1 (0x2L): hit
        flag 2 (0x4L): presenter
        flag 3 (0x8L): imageObject
        flag 4 (0x10L): showBrandLogo
        flag 5 (0x20L): selected
        flag 6 (0x40L): tag
        flag 7 (0x80L): clickHandler
        flag 8 (0x100L): analyticsData
        flag 9 (0x200L): all
    */
}
