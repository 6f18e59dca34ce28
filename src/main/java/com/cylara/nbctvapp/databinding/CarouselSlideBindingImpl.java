/*
 * Binds a slide item and a screen point to a carousel slide layout that contains an included
 * info-panel binding (overlayBinding). Each setter stores its value, sets a dirty bit and requests
 * a rebind. executeBindings later copies and clears those bits under the object lock. It then
 * reads the slide's tile, brand, logo, image and CTA destination type, checking each step for
 * null, and pushes the results to the views and the nested binding. The point's x value sets the
 * slide image's layout width. Invalidation, pending checks and the lifecycle owner are forwarded
 * to the nested binding so both stay in step.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.oxygentv.androidtv.R;

public class CarouselSlideBindingImpl extends SlideBinding {

    /**
     * Holds one included layout, placed inside the root view at binding slot 0 and stored in slot
     * 4; the static block fills it in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the nested panel changed, 0x2 the slide, 0x4 the screen size and 0x8 a
     * full rebind. The field starts as all ones, so nothing counts as clean before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public CarouselSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 6-slot array: slot 4 is the included panel, slot 5 is
        // gradientView found by its id, and the rest are resolved from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[]{"view_carousel_background_item_info_panel"}
            , new int[]{4}
            , new int[]{R.layout.view_carousel_background_item_info_panel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradientView, 5);
    }
    private CarouselSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the only one, slot 0, is the nested
        // panel handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.cylara.nbctvapp.databinding.SlideItemBinding2) bindings[4]
            );
        // Tags are cleared once the views are held in fields, and setRootTag then ties the root to
        // this binding.
        this.background.setTag(null);
        this.slideContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.slideImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x8 on its own passes both masks tested
                // in executeBindings (0xa and 0xc), so any earlier bits are not needed.
                mDirtyFlags = 0x8L;
        }
        overlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the nested panel has work, because that
        // work runs from this binding's executeBindings.
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not part of this layout;
        // a value of the wrong type throws ClassCastException in the cast.
        if (100 == variableId) {
            setSlideItem((com.cylara.data.model.api.bff.SlideItem) variable);
        }
        else if (382 == variableId) {
            setScreenSize((android.graphics.Point) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSlideItem(@Nullable com.cylara.data.model.api.bff.SlideItem Slide) {
        // Bit 0x2 makes only the slide-dependent section of executeBindings run.
        this.slide = Slide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setScreenSize(@Nullable android.graphics.Point ScreenSize) {
        // The point is stored in the base class's offset field and read back as screenSize; bit
        // 0x4 selects only the width update.
        this.offset = ScreenSize;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(382);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included panel gets the same owner, so anything it observes follows this binding's
        // lifecycle.
        overlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInfoPanelChanged((com.cylara.nbctvapp.databinding.SlideItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onInfoPanelChanged(com.cylara.nbctvapp.databinding.SlideItemBinding2 OverlayBinding, int fieldId) {
        // Only field id 0 counts as a change: it sets 0x1 and returns true. Any other field id
        // returns false.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SlideItem slide = this.slide;
        android.graphics.Point screenSize = this.offset;
        boolean slideDataRepositorySlideItemShouldShowBrandLogo = false;
        com.cylara.data.model.api.bff.CtaLink slideDataRepositorySlideItemSlideTileCtaCtaLink = null;
        int ScreenSizeXInt0 = 0;
        com.cylara.data.model.api.bff.CtaLink.DestinationType slideDataRepositorySlideItemSlideTileCtaCtaLinkDestinationType = null;
        com.cylara.data.model.api.bff.SlideTile slideDataRepositorySlideItemSlideTileForBrand = null;
        com.cylara.data.model.api.bff.SlideTile slideDataRepositorySlideItemSlideTile = null;
        java.lang.String slideDataRepositorySlideItemSlideTileWhiteBrandLogo = null;
        java.lang.String slideDataRepositorySlideItemSlideTileForBrandBrand = null;
        com.cylara.data.model.api.bff.BffImage slideDataRepositorySlideItemSlideTileImage = null;
        com.cylara.data.model.api.bff.Cta slideDataRepositorySlideItemSlideTileCta = null;

        // 0xa is the slide bit (0x2) plus the full-rebind bit (0x8). Example: after only
        // setSlideItem, flags are 0x2, so this block runs and the 0xc block is skipped, leaving
        // the width untouched.
        if ((dirtyFlags & 0xaL) != 0) {


            // slideTile is read twice into two locals. A null slide leaves every value null or
            // false, and those values are still pushed to the views below.
            if (slide != null) {
                // read slide.slideTile
                slideDataRepositorySlideItemSlideTile = slide.getSlideTile();
                // read slide.slideTile
                slideDataRepositorySlideItemSlideTileForBrand = slide.getSlideTile();
            }


            if (slideDataRepositorySlideItemSlideTile != null) {
                // read slide.slideTile.cta
                slideDataRepositorySlideItemSlideTileCta = slideDataRepositorySlideItemSlideTile.getCta();
                // read slide.slideTile.image
                slideDataRepositorySlideItemSlideTileImage = slideDataRepositorySlideItemSlideTile.getImage();
            }


            if (slideDataRepositorySlideItemSlideTileForBrand != null) {
                // read slide.slideTile.shouldShowBrandLogo
                slideDataRepositorySlideItemShouldShowBrandLogo = slideDataRepositorySlideItemSlideTileForBrand.shouldShowBrandLogo();
                // read slide.slideTile.whiteBrandLogo
                slideDataRepositorySlideItemSlideTileWhiteBrandLogo = slideDataRepositorySlideItemSlideTileForBrand.getWhiteBrandLogo();
                // read slide.slideTile.brand
                slideDataRepositorySlideItemSlideTileForBrandBrand = slideDataRepositorySlideItemSlideTileForBrand.getBrand();
            }


            if (slideDataRepositorySlideItemSlideTileCta != null) {
                // read slide.slideTile.cta.ctaLink
                slideDataRepositorySlideItemSlideTileCtaCtaLink = slideDataRepositorySlideItemSlideTileCta.getCtaLink();
            }


            if (slideDataRepositorySlideItemSlideTileCtaCtaLink != null) {
                // read slide.slideTile.cta.ctaLink.destinationType
                slideDataRepositorySlideItemSlideTileCtaCtaLinkDestinationType = slideDataRepositorySlideItemSlideTileCtaCtaLink.getDestinationType();
            }
        }
        // 0xc is the screen-size bit (0x4) plus the full-rebind bit (0x8); a null point leaves the
        // width value at 0.
        if ((dirtyFlags & 0xcL) != 0) {



                if (screenSize != null) {
                    // read ScreenSize.x
                    ScreenSizeXInt0 = screenSize.x;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The background view gets the tile's brand as its content description and the
                // white brand logo URL as its image.
                if (getBuildSdkInt() >= 4) {
                    this.background.setContentDescription(slideDataRepositorySlideItemSlideTileForBrandBrand);
                }
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.background, slideDataRepositorySlideItemSlideTileWhiteBrandLogo, null);
            // The container's visibility follows the tile's shouldShowBrandLogo flag, through
            // booleanToVisibility.
            this.slideContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(slideDataRepositorySlideItemShouldShowBrandLogo));
            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.slideImage, slideDataRepositorySlideItemSlideTileImage, null, false);


            // The nested panel receives the whole slide and the CTA link's destination type. That
            // type is null whenever any step of slide, tile, cta or ctaLink is null.
            this.overlayBinding.setSlide(slide);
            this.overlayBinding.setViewModel(slideDataRepositorySlideItemSlideTileCtaCtaLinkDestinationType);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: a point of (1920, 1080) gives the slide image a layout width of 1920.
            com.cylara.commonui.adapters3.VisibilityBindingAdapters.setLayoutWidth(this.slideImage, ScreenSizeXInt0);
        }
        // Runs the nested panel's pending bindings in this same pass, right after its inputs are
        // set above.
        executeBindingsOn(overlayBinding);
    }
}
