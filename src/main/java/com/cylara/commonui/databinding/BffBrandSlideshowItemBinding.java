/*
 * Binds one slideshow tile: an image, a progress bar, title, subtitle, description and badge
 * texts, a divider, and an included brand logo binding. Four setters store the adapter item, slide
 * item, item relay and dimension calculator; each sets its own dirty bit and requests a rebind.
 * executeBindings reads the slide tile and the calculator, writes only the views whose bits are
 * set, and finally runs the logo include. Clicks and long clicks on the root layout come back
 * through onItemClick and onItemLongClick, which hand the adapter item or the slide item to the
 * relay.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.base.ui.binding.ImageSizeBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.listeners.IndexedLongClickListener;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class BffBrandSlideshowItemBinding extends SlideItemBinding3 implements IndexedClickListener.ClickCallback, IndexedLongClickListener.LongClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Ten slots; the frame in slot 8 hosts brand_tile_logo_view, and its binding is stored in
        // slot 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(8,
                new String[] {"brand_tile_logo_view"},
                new int[] {9},
                new int[] {LayoutIds.brand_tile_logo_view});
        viewIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Both listeners call back into this class through the callback interfaces, with local indexes
     * 1 and 2 given in the constructor.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final View.OnLongClickListener longClickListener;
    @Nullable
    private final BrandTileLogoBinding brandLogoBinding;
    // values
    private long dirtyFlags = -1L;

    public BffBrandSlideshowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    /**
     * Stored in presenter under bit 0x1; onItemClick reads this field at click time.
     */
    public void setAdapterItem(@Nullable AdapterItem<SlideItem> adapterItem) {
        this.presenter = adapterItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapterItem);
        super.requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int localIndex, View source) {
        SlideItem slideItem = this.slideItem;
        ItemEventRelay<SlideItem> itemRelay = this.clickHandler;
        return (itemRelay != null) ? itemRelay.publishItem(slideItem) : false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        SlideItem slideItem;
        LeadDimensionCalculator dimensionCalculator;
        // These defaults are what the views receive when the slide item or its tile is null.
        int percentComplete = 0;
        boolean hasProgress = false;
        String imageUrl = null;
        String ctaText = null;
        String whiteBrandLogo = null;
        String brand = null;
        boolean isShowBrandLogo = false;
        String title = null;
        String secondaryTitle = null;
        String videoTitle = null;
        boolean isShowTitle = false;
        int width = 0;
        int height = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        slideItem = this.slideItem;
        dimensionCalculator = this.dimensionCalculator;

        // 0x12 joins the slide item bit 0x2 with the 0x10 bit from invalidateAll.
        if ((dirtyFlags & 0x12L) != 0) {
            // ======================================
            // try to grab all of the default values
            // ======================================
            BffImage image = null;
            CtaLink ctaLink = null;
            float percentViewed = 0.0F;

            // ======================================
            // try to get values from the data if it exists
            // ======================================
            if (slideItem != null) {
                // With a null tile every text, URL and flag keeps its default, and the views below
                // are still bound with those nulls and false values.
                SlideTile tile = slideItem.getSlideTile();
                if (tile != null) {
                    Cta cta = tile.getCta();
                    ctaLink = cta != null ? cta.getCtaLink() : null;
                    whiteBrandLogo = tile.getWhiteBrandLogo();
                    brand = tile.getBrand();
                    isShowBrandLogo = tile.shouldShowBrandLogo();
                    title = tile.getTitle();
                    secondaryTitle = tile.getSecondaryTitle();
                    videoTitle = tile.getVideoTitle();
                    image = tile.getImage();
                    isShowTitle = tile.shouldShowTitle();
                }
                // The tile is fetched a second time for the viewed fraction; a null tile leaves it
                // at 0.
                tile = slideItem.getSlideTile();
                if (tile != null) {
                    percentViewed = tile.getPercentViewed();
                }
            }
            // Turns the fraction into a whole percent by truncation: 0.457 gives 45. Any fraction
            // above zero shows the bar, even 0.001, whose percent is 0.
            percentComplete = (int) (percentViewed * 100.0F);
            hasProgress = percentViewed > 0.0F;
            if (image != null) {
                imageUrl = image.getImageUrl();
            }
            if (ctaLink != null) {
                ctaText = ctaLink.getText();
            }
        }

        // 0x18 joins the calculator bit 0x8 with the full-refresh bit; a null calculator leaves
        // width and height at 0.
        if ((dirtyFlags & 0x18L) != 0L) {
            // ======================================
            // try to get values from the data if it exists
            // ======================================
            if (dimensionCalculator != null) {
                width = dimensionCalculator.getWidth();
                height = dimensionCalculator.getHeight();
            }
        }

        // ======================================
        // only bind the values that we grabbed above if they were actually set
        // ======================================
        if ((dirtyFlags & 0x12L) != 0L) {
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(isShowTitle));
            // The fallback01 drawable is passed with the URL, which may be null.
            ImageBindingAdapter.setImageUrl(this.image, imageUrl, ViewDataBinding.getDrawableFromResource(this.image, DrawableIds.fallback01));
            // The include only receives its inputs here; its own executeBindings at the end of
            // this method applies them.
            this.brandLogoBinding.setShowBadge(isShowBrandLogo);
            this.brandLogoBinding.setBrandTitle(brand);
            this.brandLogoBinding.setLogoUrl(whiteBrandLogo);
            this.progress.setProgress(percentComplete);
            this.progress.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasProgress));
            TextViewBindingAdapter.setText(this.title, title);
            // isShowTitle drives both the title and the divider, so they show and hide together.
            this.title.setVisibility(BooleanConversionAdapters.booleanToVisibility(isShowTitle));
            TextViewBindingAdapter.setText(this.subtitle, secondaryTitle);
            TextViewBindingAdapter.setText(this.description, ctaText);
            TextViewBindingAdapter.setText(this.badge, videoTitle);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // This adapter takes height before width.
            ImageSizeBindingAdapter.setImageSize(this.image, height, width);
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on full refreshes and not on
        // setter calls.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            this.rootLayout.setOnLongClickListener(this.longClickListener);
        }

        // ======================================
        // binds all of the includes
        // ======================================
        ViewDataBinding.executeBindingsOn(this.brandLogoBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the logo include also counts as pending here.
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        // Invalidating the include as well keeps a full refresh from leaving the logo stale.
        brandLogoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so both bindings follow it.
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.adapterItem == variableId) {
            setAdapterItem((AdapterItem<SlideItem>) variable);
        }
        else if (BR.slideItem == variableId) {
            setSlideItem((SlideItem) variable);
        }
        else if (BR.itemRelay == variableId) {
            setItemRelay((ItemEventRelay<SlideItem>) variable);
        }
        else if (BR.dimensionCalculator == variableId) {
            setDimensionCalculator((LeadDimensionCalculator) variable);
        }
        else {
            // An unknown id returns false so the caller knows the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    private BffBrandSlideshowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the layout: slot 0 is the root constraint layout kept below, and
        // slot 9 is the include.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[8],
                (android.view.View) bindings[4],
                (android.widget.ImageView) bindings[1],
                (android.widget.ProgressBar) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[6]);
        this.root.setTag(null);
        this.divider.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandLogoBinding = (com.cylara.commonui.databinding.BrandTileLogoBinding) bindings[9];
        // Registers the logo binding as contained in this one.
        setContainedBinding(this.brandLogoBinding);
        this.progress.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.badge.setTag(null);
        super.setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        longClickListener = new IndexedLongClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks the slide item; it drives every text, image and progress view.
     */
    public void setSlideItem(@Nullable SlideItem slideItem) {
        this.slideItem = slideItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.slideItem);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings includes; both click callbacks read the relay
     * field directly when they run.
     */
    public void setItemRelay(@Nullable ItemEventRelay<SlideItem> itemRelay) {
        this.clickHandler = itemRelay;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemRelay);
        super.requestRebind();
    }

    /**
     * Bit 0x8 marks the calculator; only the image size depends on it.
     */
    public void setDimensionCalculator(@Nullable LeadDimensionCalculator dimensionCalculator) {
        this.dimensionCalculator = dimensionCalculator;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dimensionCalculator);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int localIndex, View source) {
        AdapterItem<SlideItem> presenter = this.presenter;
        ItemEventRelay<SlideItem> itemRelay = this.clickHandler;
        // With no relay the click is dropped. publishSelect gets the adapter item, while a long
        // click publishes the slide item.
        boolean changedRelay = (itemRelay != null);
        if (changedRelay) {
            itemRelay.publishSelect(presenter);
        }
    }

}
