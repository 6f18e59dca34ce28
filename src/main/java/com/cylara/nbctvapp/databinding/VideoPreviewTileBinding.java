/*
 * Binds a series tile with an inline video preview: a SeriesItem supplies the poster image, title
 * and brand data, while focus drives the icon alpha, label colour, toolbar label and footer
 * controls. The focus coordinator, thumbnail response, loop flag and analytics data are handed on
 * to footerBinding. Both included bindings, footerBinding and toolbarBinding, are invalidated,
 * given the lifecycle owner, checked for pending work and executed at the end of each pass. Each
 * setter ORs its own bit into mDirtyFlags, executeBindings snapshots and clears them and redraws
 * only what matching masks cover, and container clicks return through a ClickListener to
 * onItemClick.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;

public class VideoPreviewTileBinding extends SearchBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 1 includes video_preview_view into slot 5 and slot 3 includes
        // brand_tile_logo_view into slot 6; no views are looked up by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"video_preview_view"},
            new int[] {5},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.video_preview_view});
        sIncludes.setIncludes(3,
            new String[] {"brand_tile_logo_view"},
            new int[] {6},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
            sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    private final android.widget.FrameLayout clipFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback288;

    public VideoPreviewTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPreviewTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (BrandLogoBinding) bindings[5]
            );
        this.icon.setTag(null);
        this.clipFrame = (android.widget.FrameLayout) bindings[1];
        this.clipFrame.setTag(null);
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.rootContainer.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback288 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        // Follows the callback's creation so the container listener exists before any pass
        // attaches it under 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so the next pass rewrites all views.
                mDirtyFlags = 0x400L;
        }
        footerBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps eight ids to setters; ids 66 and 129 are unboxed to boolean, so a null value for
        // either throws NullPointerException, and unknown ids return false.
        boolean variableSet = true;
        if (128 == variableId) {
            setSeriesItem((com.cylara.data.model.api.bff.SeriesItem) variable);
        }
        else if (179 == variableId) {
            setFocusState((com.cylara.commonui.carousel.PreviewCoordinator) variable);
        }
        else if (205 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (187 == variableId) {
            setThumbnail((app.cache.model.VideoResponse) variable);
        }
        else if (66 == variableId) {
            setFocused(((java.lang.Boolean) variable).booleanValue());
        }
        else if (129 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (89 == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (56 == variableId) {
            setAnalyticsData((com.cylara.commonui.model.label.GardatixAnalyticsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeriesItem(@Nullable com.cylara.data.model.api.bff.SeriesItem SeriesItem) {
        // Kept unobserved in the inherited item field; only a new call marks 0x4 and refreshes the
        // item views.
        this.item = SeriesItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setFocusState(@Nullable com.cylara.commonui.carousel.PreviewCoordinator FocusState) {
        this.selectionState = FocusState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position feeds only onItemClick and no mask includes 0x10, so this rebind redraws
        // nothing by itself.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    public void setThumbnail(@Nullable app.cache.model.VideoResponse Thumbnail) {
        this.searchState = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    public void setFocused(boolean Focused) {
        // Focus is stored in the inherited showLabel field and read back as selected in
        // executeBindings.
        this.showLabel = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setHighlighted(boolean Highlighted) {
        // The highlight flag is stored in showIcon and handed to footerBinding as its loop flag.
        this.showIcon = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        // Like position, the handler is read only at click time; no mask includes 0x100.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setAnalyticsData(@Nullable com.cylara.commonui.model.label.GardatixAnalyticsData AnalyticsData) {
        this.controlState = AnalyticsData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes mark 0x1 and slot 1 changes mark 0x2, each only for field id 0; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onBrandLogoChange((com.cylara.commonui.databinding.BrandLogoBinding3) object, fieldId);
            case 1 :
                return onVideoPreviewChange((BrandLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBrandLogoChange(com.cylara.commonui.databinding.BrandLogoBinding3 BrandLogo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVideoPreviewChange(BrandLogoBinding VideoPreview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share one lock so bits set during this pass schedule the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SeriesItem item = this.item;
        com.cylara.commonui.carousel.PreviewCoordinator selectionState = this.selectionState;
        app.cache.model.VideoResponse searchState = this.searchState;
        boolean selected = this.showLabel;
        boolean showIcon = this.showIcon;
        com.cylara.commonui.model.label.GardatixAnalyticsData controlState = this.controlState;
        boolean hasItem = false;
        java.lang.String brand = null;
        java.lang.String imageUrl = null;
        java.lang.String title = null;
        java.lang.String whiteBrandLogo = null;
        int labelTextColor = 0;
        float iconAlpha = 0f;

        // Each step tolerates null, so a missing item, series tile or poster image leaves the
        // matching strings null, and hasItem reports only whether the item itself is set.
        if ((dirtyFlags & 0x404L) != 0) {
            hasItem = item != null;
            com.cylara.data.model.api.bff.SeriesTile seriesTile = null;
            if (item != null) {
                seriesTile = item.getSeriesTile();
            }
            com.cylara.data.model.api.bff.BffImage image = null;
            if (seriesTile != null) {
                brand = seriesTile.getBrand();
                title = seriesTile.getTitle();
                whiteBrandLogo = seriesTile.getWhiteBrandLogo();
                image = seriesTile.getPosterImage();
            }
            if (image != null) {
                imageUrl = image.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x440L) != 0) {
            if ((dirtyFlags & 0x440L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                }
            }
            // A selected tile shows the icon fully opaque with the white label colour; an
            // unselected one uses alpha 0.7 and the white70 colour resource.
            iconAlpha = selected ? 1.0f : 0.7f;
            labelTextColor = getColorFromResource(label, selected ? com.cylara.cpc.core.R.color.white : com.nbcu.tve.oxygentv.androidtv.R.color.white70);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // View.setAlpha needs API level 11 or later, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.icon.setAlpha(iconAlpha);
            }
            // The same selected flag drives the toolbar label and the footer controls, so both
            // appear and hide with focus.
            toolbarBinding.setShowLabel(selected);
            this.label.setTextColor(labelTextColor);
            footerBinding.setShowControls(selected);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.icon, imageUrl, null);
            toolbarBinding.setBrandTitle(brand);
            toolbarBinding.setLogoUrl(whiteBrandLogo);
            // The container's visibility follows only whether an item is set, even when its series
            // tile or image is missing.
            this.container.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(hasItem));
            TextViewBindingAdapter.setText(this.label, title);
        }
        // Full refresh only: the badge is always on and the container's click callback is attached
        // once.
        if ((dirtyFlags & 0x400L) != 0) {
            toolbarBinding.setShowBadge(true);
            this.container.setOnClickListener(mCallback288);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            footerBinding.setOverlayViewModel(selectionState);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            footerBinding.setLoop(showIcon);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            footerBinding.setVideoViewModel(searchState);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            footerBinding.setAnalyticsData(controlState);
        }
        // Included bindings run after this pass so the values just handed to them take effect in
        // the same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(toolbarBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Fields are read at click time, so a handler, item or position set after the last bind is
        // used without a rebind; callbackArg_0 is the id given to the ClickListener and is not
        // consulted.
        SearchClickHandler clickHandler = this.clickHandler;
        com.cylara.data.model.api.bff.SeriesItem seriesItem = this.item;
        java.lang.Integer position = this.position;


        boolean clickHandlerJavaLangObjectNull = false;

        // Without a handler the click is dropped; with one, position is unboxed, so it must be set
        // first or a NullPointerException follows.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onBffShowClick(callbackArg_1, position.intValue(), seriesItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
