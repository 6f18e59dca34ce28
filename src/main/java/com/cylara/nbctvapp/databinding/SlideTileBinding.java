/*
 * Binds one slide tile in a carousel. Each setter stores its value in a field inherited from
 * SlideBinding2, marks a bit in mDirtyFlags and requests a rebind. executeBindings later applies
 * only the dirty parts to the views and the included child bindings. Bit 16384 is set by
 * invalidateAll and is in every mask that executeBindings tests, so a full invalidate refreshes
 * everything. Taps on the root layout reach onItemClick through a ClickListener, and onItemClick
 * forwards the stored slide callback through the stored event relay.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.cache.model.VideoResponse;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SlideTileBinding extends SlideBinding2 implements ClickListener.ItemClickHandler {

    /**
     * Tells mapBindings which root-level views host included layouts and which binding slots those
     * included bindings land in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives binding slots to views that have ids but no binding expression; the clip badge
     * rectangle goes to slot 14.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout7;
    @Nullable
    private final BrandLogoBinding3 brandTileLogo;
    @Nullable
    private final ComponentBinding dimOverlay;
    @NonNull
    private final TextView labelBadge;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Pending-change bits: 2 preview image, 4 gradient data, 16 playing, 32 focused, 64 slide
     * callback, 128 slide item, 256 selected, 512 analytics, 1024 alpha, 2048 slide action, 4096
     * gradient event, 1 child field change, 16384 full refresh; every read or write happens under
     * the lock on this.
     */
    private long mDirtyFlags;

    static {
        // 15 slots, the same count that is passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root (index 0) includes video_preview_view, with its binding in slot 11; indexes 2
        // and 10 include the dim overlay (slot 12) and the brand logo (slot 13).
        sIncludes.setIncludes(0, new String[]{"video_preview_view"}, new int[]{11}, new int[]{R.layout.video_preview_view});
        sIncludes.setIncludes(2,
                new String[]{"bff_brand_in_package_dim_overlay"}, new int[]{12}, new int[]{R.layout.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(10, new String[]{"brand_tile_logo_view"}, new int[]{13}, new int[]{R.layout.brand_tile_logo_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clip_badge_rectangle, 14);
    }

    public SlideTileBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 15-element array by slot; the
        // private constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SlideTileBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The 1 is the count of observable local fields, which matches the single case in
        // onFieldChange; the slot order must follow the parameter order of the SlideBinding2
        // constructor.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[10]
                , (View) bindings[14]
                , (View) bindings[6]
                , (OptimizedImageView) bindings[1]
                , (BrandLogoBinding) bindings[11]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
        );
        // Marks every bit while construction finishes; invalidateAll at the end replaces this with
        // 16384.
        this.mDirtyFlags = -1L;
        // Clearing tags removes the binding markers that inflation leaves on the bound views once
        // mapBindings has used them.
        this.rootLayout.setTag(null);
        this.contentContainer.setTag(null);
        this.focusOverlay.setTag(null);
        this.posterImage.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.brandTileLogo = (BrandLogoBinding3) bindings[13];
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.brandTileLogo);
        this.dimOverlay = (ComponentBinding) bindings[12];
        setContainedBinding(this.dimOverlay);
        this.labelBadge = (TextView) bindings[4];
        this.labelBadge.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.badgeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Sets the full-refresh bit, invalidates the three children and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * The image is kept in slideMetadata under bit 2; executeBindings reads its URL for
     * posterImage. Like every setter here, it writes the field before taking the lock and notifies
     * with the same id that setVariable dispatches on.
     */
    public void setPreviewData(@Nullable BffImage previewData) {
        this.slideMetadata = previewData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setVideoResponse(@Nullable VideoResponse videoResponse) {

    }

    public void setCalculator(@Nullable LeadDimensionCalculator calculator) {

    }

    /**
     * Kept as contentActionHandler under bit 4 and later passed to the child binding as its
     * overlay view model.
     */
    public void setGradientData(@Nullable PreviewCoordinator gradientData) {
        this.contentActionHandler = gradientData;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * The value lands in isFocused under bit 16; that one flag drives the text colors, the child's
     * controls flag and the gradient transition.
     */
    public void setPlaying(boolean isPlaying) {
        this.isFocused = isPlaying;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * The value lands in isLoading under bit 32 and is used only as the child binding's loop flag.
     */
    public void setFocused(boolean isFocused) {
        this.isLoading = isFocused;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Bit 64 is in no mask in executeBindings; the callback is read only at click time in
     * onItemClick.
     */
    public void setSlideCallback(@Nullable AdapterItem<SlideItem> slideCallback) {
        this.slideFocusListener = slideCallback;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    /**
     * Bit 128 drives all tile text, logo, label badge, progress and gradient colors, and the item
     * is also handed to the child binding.
     */
    public void setSlideItem(@Nullable SlideItem slideItem) {
        this.slideItem = slideItem;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * Bit 256; executeBindings derives the root layout's visibility from the inverse of this
     * value.
     */
    public void setSelected(boolean aSelectedRelay) {
        this.isSelected = aSelectedRelay;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    /**
     * Bit 512; the data is only forwarded to the child binding.
     */
    public void setAnalyticsData(@Nullable GardatixAnalyticsData themeColors) {
        this.themeColors = themeColors;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Bit 1024; the value becomes the alpha of badgeText.
     */
    public void setAlphaValue(float focusScale) {
        this.focusScale = focusScale;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 2048 is in no mask; the relay is used only when a click arrives.
     */
    public void setSlideAction(@Nullable ItemEventRelay<SlideItem> slideClickListener) {
        this.slideClickListener = slideClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Bit 4096; the event is passed to the gradient transition adapter together with the focus
     * flag and the tile colors.
     */
    public void setGradientEvent(@Nullable GradientBackgroundEvent backgroundGradient) {
        this.backgroundGradient = backgroundGradient;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        BffImage slideMetadata;
        PreviewCoordinator contentActionHandler;
        boolean isFocused;
        boolean isLoading;
        SlideItem slideItem;
        boolean isSelected;
        GardatixAnalyticsData themeColors;
        float focusScale;
        GradientBackgroundEvent backgroundGradient;
        long dirtyFlags;
        int titleTextColor;
        int subtitleTextColor;
        int durationTextColor;
        int badgeTextColor;
        String labelBadgeText;
        boolean shouldShowTitle;
        boolean shouldShowBrandLogo;
        boolean showLabelBadge;
        String title;
        String secondaryTitle;
        String videoTitle;
        String ctaText;
        String logoUrl;
        String brandTitle;
        int progress;
        boolean showProgressBar;
        int gradientStartColor;
        int gradientEndColor;
        // Reading and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Copying fields into locals gives the whole pass one consistent set of values even if a
        // setter changes a field meanwhile.
        slideMetadata = this.slideMetadata;
        contentActionHandler = this.contentActionHandler;
        isFocused = this.isFocused;
        isLoading = this.isLoading;
        slideItem = this.slideItem;
        isSelected = this.isSelected;
        themeColors = this.themeColors;
        focusScale = this.focusScale;
        backgroundGradient = this.backgroundGradient;
        BffColor gradientEnd = null;
        String urlValue = null;
        boolean isSelectedValue = false;
        // 16386 is 16384 plus 2: a full refresh or new preview data.
        if ((dirtyFlags & 16386L) != 0L) {
            if (slideMetadata != null) {
                urlValue = slideMetadata.getImageUrl();
            }
        }
        // 20624 is 16384 + 4096 + 128 + 16: a full refresh, gradient event, slide item or playing
        // change. Everything derived from the tile or the focus flag is computed inside this
        // block.
        if ((dirtyFlags & 20624L) != 0L) {
            if ((dirtyFlags & 16400L) != 0L) {
                if (isFocused) {
                    dirtyFlags |= 65536L;
                    dirtyFlags |= 262144L;
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 32768L;
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 524288L;
                }
                if (isFocused) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
            // Focused tiles use white text and unfocused tiles use white70; each color is resolved
            // against the view that will show it.
            if ((dirtyFlags & 16400L) != 0L) {
                if (isFocused) {
                    badgeTextColor = getColorFromResource(this.badgeText, com.cylara.cpc.core.R.color.white);
                } else {
                    badgeTextColor = getColorFromResource(this.badgeText, R.color.white70);
                }
                if (isFocused) {
                    titleTextColor = getColorFromResource(this.titleText, com.cylara.cpc.core.R.color.white);
                } else {
                    titleTextColor = getColorFromResource(this.titleText, R.color.white70);
                }
                if (isFocused) {
                    subtitleTextColor = getColorFromResource(this.subtitleText, com.cylara.cpc.core.R.color.white);
                } else {
                    subtitleTextColor = getColorFromResource(this.subtitleText, R.color.white70);
                }
                if (isFocused) {
                    durationTextColor = getColorFromResource(this.durationText, com.cylara.cpc.core.R.color.white);
                } else {
                    durationTextColor = getColorFromResource(this.durationText, R.color.white70);
                }
            } else {
                // These zeros are never applied, because the color writes further down are gated
                // by the same 16400 mask.
                durationTextColor = 0;
                titleTextColor = 0;
                subtitleTextColor = 0;
                badgeTextColor = 0;
            }
            // 16512 is 16384 plus 128; a full refresh or a new slide item.
            long slideDirtyFlags = dirtyFlags & 16512L;
            if (slideDirtyFlags != 0L) {
                SlideTile progressTile = null;
                if (slideItem != null) {
                    progressTile = slideItem.getSlideTile();
                }
                float percentViewed = 0.0F;
                if (progressTile != null) {
                    percentViewed = progressTile.getPercentViewed();
                }
                // Example: percentViewed 0.37 gives progress 37 with the bar shown; 0.999 gives 99
                // because the cast truncates; 0 or a missing tile gives 0 with the bar hidden.
                showProgressBar = percentViewed > 0.0F;
                progress = (int) (percentViewed * 100.0F);
            } else {
                progress = 0;
                showProgressBar = false;
            }
            // The tile is read even when slideDirtyFlags is zero, so the gradient colors below are
            // still available when only focus or the gradient event changed.
            SlideTile sliderTile = null;
            if (slideItem != null) {
                sliderTile = slideItem.getSlideTile();
            }
            if (slideDirtyFlags != 0L) {
                Cta cta;
                if (sliderTile != null) {
                    cta = sliderTile.getCta();
                    logoUrl = sliderTile.getWhiteBrandLogo();
                    brandTitle = sliderTile.getBrand();
                    labelBadgeText = sliderTile.getLabelBadge();
                    shouldShowBrandLogo = sliderTile.shouldShowBrandLogo();
                    secondaryTitle = sliderTile.getSecondaryTitle();
                    videoTitle = sliderTile.getVideoTitle();
                    shouldShowTitle = sliderTile.shouldShowTitle();
                    title = sliderTile.getTitle();
                } else {
                    cta = null;
                    logoUrl = null;
                    brandTitle = null;
                    labelBadgeText = null;
                    secondaryTitle = null;
                    videoTitle = null;
                    title = null;
                    shouldShowBrandLogo = false;
                    shouldShowTitle = false;
                }
                CtaLink link = null;
                if (cta != null) {
                    link = cta.getCtaLink();
                }
                // The badge is shown for any non-null label text.
                showLabelBadge = labelBadgeText != null;
                // The CTA text comes from the tile's CTA link and stays null when the CTA or its
                // link is missing.
                if (link != null) {
                    ctaText = link.getText();
                } else {
                    ctaText = null;
                }
            } else {
                ctaText = null;
                logoUrl = null;
                brandTitle = null;
                labelBadgeText = null;
                secondaryTitle = null;
                videoTitle = null;
                title = null;
                shouldShowBrandLogo = false;
                shouldShowTitle = false;
                showLabelBadge = false;
            }
            BffColor gradientStart = null;
            if (sliderTile != null) {
                gradientEnd = sliderTile.getGradientEnd();
                gradientStart = sliderTile.getGradientStart();
            }
            // Missing gradient colors become 0 before they reach the gradient adapter.
            gradientEndColor = gradientEnd != null ? gradientEnd.getColor() : 0;
            if (gradientStart != null) {
                gradientStartColor = gradientStart.getColor();
            } else {
                gradientStartColor = 0;
            }
        } else {
            // None of the four bits is set, so these defaults are never written to any view; every
            // write below is gated by a mask that contains one of those bits.
            brandTitle = null;
            logoUrl = null;
            labelBadgeText = null;
            ctaText = null;
            videoTitle = null;
            title = null;
            progress = 0;
            gradientEndColor = 0;
            showProgressBar = false;
            gradientStartColor = 0;
            shouldShowBrandLogo = false;
            shouldShowTitle = false;
            showLabelBadge = false;
            titleTextColor = 0;
            subtitleTextColor = 0;
            durationTextColor = 0;
            badgeTextColor = 0;
            secondaryTitle = null;
        }

        // 16640 is 16384 plus 256; a full refresh or a selection change.
        if ((dirtyFlags & 16640L) != 0L) {
            isSelectedValue = !isSelected;
        }

        if ((dirtyFlags & 16640L) != 0L) {
            // The root layout's visibility is derived from the inverse of the selected flag.
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(isSelectedValue));
        }
        // This uses the same mask as the tile computation above, so the views here only receive
        // values that were really derived from the current slide item.
        if ((dirtyFlags & 16512L) != 0L) {
            this.focusOverlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(shouldShowTitle));
            this.brandTileLogo.setShowBadge(shouldShowBrandLogo);
            this.brandTileLogo.setBrandTitle(brandTitle);
            this.brandTileLogo.setLogoUrl(logoUrl);
            TextViewBindingAdapter.setText(this.labelBadge, labelBadgeText);
            this.labelBadge.setVisibility(BooleanConversionAdapters.booleanToVisibility(showLabelBadge));
            // The child binding gets the whole slide item, not the individual fields.
            this.loadingBinding.setItem(slideItem);
            this.progressBar.setProgress(progress);
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(showProgressBar));
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(shouldShowTitle));
            TextViewBindingAdapter.setText(this.subtitleText, secondaryTitle);
            TextViewBindingAdapter.setText(this.durationText, videoTitle);
            TextViewBindingAdapter.setText(this.badgeText, ctaText);
        }

        if ((dirtyFlags & 16386L) != 0L) {
            // The poster URL is null when no preview data is set.
            ImageBindingAdapter.setImageAuthUrl(this.posterImage, urlValue);
        }
        // The listener is attached only on a full refresh, once per invalidateAll, because it
        // never changes.
        if ((dirtyFlags & 16384L) != 0L) {
            this.rootLayout7.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 20624L) != 0L) {
            // Gradient colors were computed from the tile whenever this mask matched, even when
            // the slide item itself was not dirty.
            GradientBackgroundTransitionBindingAdapter.bindGradientTransition(this.rootLayout7,
                    backgroundGradient, isFocused,
                    gradientStartColor, gradientEndColor);
        }
        // 16400 is 16384 plus 16, so text colors and the child's controls follow the playing flag.
        if ((dirtyFlags & 16400L) != 0L) {
            this.loadingBinding.setShowControls(isFocused);
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.durationText.setTextColor(durationTextColor);
            this.badgeText.setTextColor(badgeTextColor);
        }

        // 16388 is 16384 plus 4.
        if ((dirtyFlags & 16388L) != 0L) {
            this.loadingBinding.setOverlayViewModel(contentActionHandler);
        }
        // 16416 is 16384 plus 32.
        if ((dirtyFlags & 16416L) != 0L) {
            this.loadingBinding.setLoop(isLoading);
        }
        // 16896 is 16384 plus 512.
        if ((dirtyFlags & 16896L) != 0L) {
            this.loadingBinding.setAnalyticsData(themeColors);
        }

        // 17408 is 16384 plus 1024.
        if ((dirtyFlags & 17408L) != 0L) {
            // View.setAlpha exists only from API level 11, so the check skips older platforms.
            if (getBuildSdkInt() >= 11) {
                this.badgeText.setAlpha(focusScale);
            }
        }
        // The children run after this binding has set their variables, so they apply the new
        // values in the same pass.
        executeBindingsOn(this.loadingBinding);
        executeBindingsOn(this.dimOverlay);
        executeBindingsOn(this.brandTileLogo);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBrandOverlayChanged(
                        (BrandLogoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means all properties changed. The method marks bit 1 and returns true so the
     * framework schedules a rebind, and any other property id is ignored.
     */
    private boolean onBrandOverlayChanged(BrandLogoBinding brandOverlayBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
        this.dimOverlay.setLifecycleOwner(lifecycleOwner);
        this.brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlay.hasPendingBindings()) {
            return true;
        }
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        this.loadingBinding.invalidateAll();
        this.dimOverlay.invalidateAll();
        this.brandTileLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (63 == variableId) {
            setPreviewData((BffImage) variable);
        } else if (179 == variableId) {
            setGradientData((PreviewCoordinator) variable);
        } else if (187 == variableId) {
            setVideoResponse((VideoResponse) variable);
        } else if (45 == variableId) {
            setCalculator((LeadDimensionCalculator) variable);
        } else if (66 == variableId) {
            setPlaying((Boolean) variable);
        } else if (129 == variableId) {
            setFocused((Boolean) variable);
        } else if (157 == variableId) {
            setSlideCallback((AdapterItem<SlideItem>) variable);
        } else if (100 == variableId) {
            setSlideItem((SlideItem) variable);
        } else if (224 == variableId) {
            setSelected((Boolean) variable);
        } else if (56 == variableId) {
            setAnalyticsData((GardatixAnalyticsData) variable);
        } else if (43 == variableId) {
            setAlphaValue((Float) variable);
        } else if (27 == variableId) {
            setSlideAction((ItemEventRelay<SlideItem>) variable);
        } else if (348 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View v) {
        AdapterItem<SlideItem> slideCallback = this.slideFocusListener;
        ItemEventRelay<SlideItem> slideItemRelay = this.slideClickListener;
        if (slideItemRelay != null) {
            slideItemRelay.publishSelect(slideCallback);
        }
    }
}
