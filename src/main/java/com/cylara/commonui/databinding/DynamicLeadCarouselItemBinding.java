/*
 * Binds a carousel slide's tile data and a content type onto the views of a dynamic-lead carousel
 * item, including an embedded locked-badge layout. Callers set the slide item and content type
 * through their setters or setVariable. Each setter marks a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears those bits, derives texts, images, colors, progress
 * and visibilities from the slide tile, and pushes them onto the views. Bit 0x10 marks the slide
 * item, 0x40 the content type and 0x400 a full refresh from invalidateAll. The included badge
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.home.bindings.HomeDynamicLeadBindingAdapter;
import com.cylara.commonui.components.ui.home.bindings.HomeDynamicLeadImageBindingAdapter;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class DynamicLeadCarouselItemBinding extends SlideItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Reserves 21 binding slots; view 9 hosts an included badge layout whose child binding is
        // placed in slot 17, which is why the constructor casts bindings[17] to a binding rather
        // than to a view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(9, new String[]{"dynamic_lead_carousel_locked_badge"}, new int[]{17}, new int[]{com.cylara.commonui.LayoutIds.dynamic_lead_carousel_locked_badge});
        // Views in slots 18 to 20 carry no binding tag, so mapBindings locates them by view id
        // through this map.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.contentContainer, 18);
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.sponsor_content, 19);
        viewIdMap.put(com.cylara.commonui.CommonUiViewIds.guideline, 20);
    }

    @NonNull
    private final TextView ctaText;
    @Nullable
    private final com.cylara.commonui.databinding.LockImageBindingBase lockedBadgeBinding;
    /**
     * Bit set of pending work: 0x10 slide item, 0x40 content type, 0x400 full refresh. It starts
     * as all ones, but the constructor's invalidateAll overwrites it with 0x400 before any bind
     * runs.
     */
    private long dirtyFlags = -1L;

    public DynamicLeadCarouselItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 21-entry array by tag index
        // and by the id map; the private constructor then casts each slot to its view or binding
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    private DynamicLeadCarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[18]
                , (FrameLayout) bindings[15]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[20]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (ProgressBar) bindings[14]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[19]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
        );
        // Each tagged view's binding tag is cleared to null now that mapBindings has used it to
        // locate the view.
        this.thumbnail.setTag(null);
        this.imageContainer.setTag(null);
        this.overlay.setTag(null);
        this.titleText.setTag(null);
        this.infoLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.playIcon.setTag(null);
        this.durationText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.ctaText = (TextView) bindings[16];
        this.ctaText.setTag(null);
        // Slot 17 holds the child binding of the included badge layout; registering it as
        // contained ties its rebinding to this binding.
        this.lockedBadgeBinding = (com.cylara.commonui.databinding.LockImageBindingBase) bindings[17];
        setContainedBinding(this.lockedBadgeBinding);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.lockIcon.setTag(null);
        this.label.setTag(null);
        this.timeText.setTag(null);
        this.extraText.setTag(null);
        setRootTag(root);
        // Puts the full-refresh bit in place so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Stores the content type and sets bit 0x40, which executeBindings uses only to choose whether
     * titleText or statusText and extraText are shown.
     */
    public void setContentType(@Nullable com.cylara.data.model.api.bff.CtaLink.DestinationType contentType) {
        this.contentType = contentType;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.contentType);
        super.requestRebind();
    }

    /**
     * Stores the slide item and sets bit 0x10; every text, image, color, progress and lock value
     * is derived from its slide tile on the next pass.
     */
    public void setSlideItem(@Nullable com.cylara.data.model.api.bff.SlideItem mSlideItem) {
        this.mSlideItem = mSlideItem;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.cylara.commonui.BR.slideItem);
        super.requestRebind();
    }

    public void setFooterHandler(@Nullable app.cache.model.VideoResponse footerHandler) {
    }

    public void setListItemHandler(@Nullable com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SlideItem> listItemHandler) {
    }

    public void setListAdapterHandler(@Nullable com.cylara.commonui.adapters.AdapterItem<com.cylara.data.model.api.bff.SlideItem> listAdapterHandler) {
    }

    public void setPreviewCoordinator(@Nullable com.cylara.commonui.carousel.PreviewCoordinator previewCoordinator) {
    }

    public void setGardatixAnalyticsData(@Nullable com.cylara.commonui.model.label.GardatixAnalyticsData gardatixAnalyticsData) {
    }

    public void setLocked(boolean locked) {
    }

    public void setShowBadge(boolean showBadge) {
    }

    public void setShowSponsor(boolean showSponsor) {
    }

    /**
     * Dispatches a generated variable id to its setter and returns false for ids this layout does
     * not declare. The Boolean ids are unboxed, so a null value for locked, showBadge or
     * showSponsor throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.cylara.commonui.BR.previewCoordinator == variableId) {
            setPreviewCoordinator((com.cylara.commonui.carousel.PreviewCoordinator) variable);
        } else if (com.cylara.commonui.BR.footerHandler == variableId) {
            setFooterHandler((app.cache.model.VideoResponse) variable);
        } else if (com.cylara.commonui.BR.showSponsor == variableId) {
            setShowSponsor((Boolean) variable);
        } else if (com.cylara.commonui.BR.listAdapterHandler == variableId) {
            setListAdapterHandler((com.cylara.commonui.adapters.AdapterItem<com.cylara.data.model.api.bff.SlideItem>) variable);
        } else if (com.cylara.commonui.BR.slideItem == variableId) {
            setSlideItem((com.cylara.data.model.api.bff.SlideItem) variable);
        } else if (com.cylara.commonui.BR.gardatixAnalyticsData == variableId) {
            setGardatixAnalyticsData((com.cylara.commonui.model.label.GardatixAnalyticsData) variable);
        } else if (com.cylara.commonui.BR.contentType == variableId) {
            setContentType((com.cylara.data.model.api.bff.CtaLink.DestinationType) variable);
        } else if (com.cylara.commonui.BR.locked == variableId) {
            setLocked((Boolean) variable);
        } else if (com.cylara.commonui.BR.listItemHandler == variableId) {
            setListItemHandler((com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.SlideItem>) variable);
        } else if (com.cylara.commonui.BR.showBadge == variableId) {
            setShowBadge((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits inside the lock, so a setter called while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SlideItem mSlideItem = this.mSlideItem;
        CtaLink.DestinationType contentType = this.contentType;
        SlideTile slideTileSlideItem = null;
        SlideTile slideTileSlideItem1 = null;
        BffImage titleLogoSlideTileSlideItem = null;
        float percentViewedSlideTileSlideItem = 0;
        int contentTypeVideoBooleanToVisibilityContentTypeVideoContentTypeVideoCo = 0;
        boolean showSponsoredAlterTextSlideTileSlideItem = false;
        Cta ctaSlideTileSlideItem = null;
        CtaLink ctaLinkCtaSlideTileSlideItem = null;
        boolean lockedSlideTileSlideItem = false;
        boolean presentTitleLogoSlideTileSlideItem = false;
        int visibleContentTypeVideoContentTypeVideoCo = 0;
        boolean showBadgingAndTuneSlideTileSlideItem = false;
        boolean showSponsoredLogoSlideTileSlideItem = false;
        BffColor gradientStartSlideTileSlideItem = null;
        boolean presentGradientStartSlideTileSlideItem = false;
        String titleLabelSlideTileSlideItem = null;
        String whiteBrandLogoSlideTileSlideItem = null;
        boolean shouldShowBrandLogoSlideTileSlideItem = false;
        String tuneInLabelSlideTileSlideItem = null;
        String labelSlideTileSlideItem1 = null;
        String brandSlideTileSlideItem = null;
        String ctaLinkTextCtaSlideTileSlideItem = null;
        int progressJavaLangFloatMAX_VALUESlideTileSlideItemPercentViewed = 0;
        String extraTitleLabelSlideTileSlideItem = null;
        BffImage logoSlideTileSlideItem = null;
        String descriptionLabelSlideTileSlideItem = null;
        String labelSlideTileSlideItem = null;
        String secondaryLabelSlideTileSlideItem = null;

        int progressVisibleContentTypeVideoContentTypeVideoCo = 0;
        int presentTitleLogoVisibleVisible = 0;
        int durationBooleanToVisibilityPresentTitleLogoBoolean = 0;
        boolean displayLabelBadgeSlideTileSlideItem = false;


        // Slide-derived values are computed only when the slide item changed or a full refresh is
        // pending. With a null slide item or tile every value keeps its default: texts become
        // null, flags false, progress 0, and the overlay color falls back to the resource color.
        if ((dirtyFlags & 0x410L) != 0) {


            // The tile is read twice into two locals; both hold the same object and feed different
            // derived values.
            if (mSlideItem != null) {
                // read slideItem.slideTile
                slideTileSlideItem = mSlideItem.getSlideTile();
            }
            if (mSlideItem != null) {
                // read slideItem.slideTile
                slideTileSlideItem1 = mSlideItem.getSlideTile();
            }


            if (slideTileSlideItem != null) {
                // read slideItem.slideTile.percentViewed
                percentViewedSlideTileSlideItem = slideTileSlideItem.getPercentViewed();
            }
            if (slideTileSlideItem1 != null) {
                // read slideItem.slideTile.titleLogo
                titleLogoSlideTileSlideItem = slideTileSlideItem1.getTitleLogo();

                // read slideItem.slideTile.showSponsoredAlterText
                showSponsoredAlterTextSlideTileSlideItem = slideTileSlideItem1.showSponsoredAlterText();
                // read slideItem.slideTile.cta
                ctaSlideTileSlideItem = slideTileSlideItem1.getCta();
                // read slideItem.slideTile.isLocked
                lockedSlideTileSlideItem = slideTileSlideItem1.isLocked();

                // read slideItem.slideTile.whiteBrandLogo
                whiteBrandLogoSlideTileSlideItem = slideTileSlideItem1.getWhiteBrandLogo();
                // read slideItem.slideTile.brand
                brandSlideTileSlideItem = slideTileSlideItem1.getBrand();

                // read slideItem.slideTile.gradientStart
                gradientStartSlideTileSlideItem = slideTileSlideItem1.getGradientStart();
                // read slideItem.slideTile.tuneIn
                tuneInLabelSlideTileSlideItem = slideTileSlideItem1.getTuneIn();
                // read slideItem.slideTile.secondaryTitle
                labelSlideTileSlideItem1 = slideTileSlideItem1.getSecondaryTitle();
                // read slideItem.slideTile.videoTitle
                extraTitleLabelSlideTileSlideItem = slideTileSlideItem1.getVideoTitle();
                // read slideItem.slideTile.sponsorLogo
                logoSlideTileSlideItem = slideTileSlideItem1.getSponsorLogo();
                // read slideItem.slideTile.sponsorLogoAltText
                secondaryLabelSlideTileSlideItem = slideTileSlideItem1.getSponsorLogoAltText();
                // read slideItem.slideTile.labelBadge
                labelSlideTileSlideItem = slideTileSlideItem1.getLabelBadge();
                // read slideItem.slideTile.title
                titleLabelSlideTileSlideItem = slideTileSlideItem1.getTitle();
                // read slideItem.slideTile.showBadgingAndTune
                showBadgingAndTuneSlideTileSlideItem = slideTileSlideItem1.showBadgingAndTune();
                // read slideItem.slideTile.shouldShowBrandLogo
                shouldShowBrandLogoSlideTileSlideItem = slideTileSlideItem1.shouldShowBrandLogo();
                // read slideItem.slideTile.showSponsoredLogo
                showSponsoredLogoSlideTileSlideItem = slideTileSlideItem1.showSponsoredLogo();
                // read slideItem.slideTile.description
                descriptionLabelSlideTileSlideItem = slideTileSlideItem1.getDescription();

                displayLabelBadgeSlideTileSlideItem = slideTileSlideItem1.displayLabelBadge();
            }


            // These bits are set only in the local copy to record which branch each condition
            // took. 0x1000 (tile locked) later gates the authentication lookup, and 0x10000
            // (gradient present) gates reading the gradient color.
            if ((dirtyFlags & 0x410L) != 0) {
                if (lockedSlideTileSlideItem) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }


            // read slideItem.slideTile.percentViewed * 100
            percentViewedSlideTileSlideItem = percentViewedSlideTileSlideItem * 100;
            // read slideItem.slideTile.percentViewed > 0.0f
            boolean percentViewedSlideTileSlideItem0f = percentViewedSlideTileSlideItem > 0.0f;
            // read titleLogo != null
            presentTitleLogoSlideTileSlideItem = titleLogoSlideTileSlideItem != null;
            // read titleLogo == null
            boolean titleLogoSlideTileSlideItem2 = (titleLogoSlideTileSlideItem == null);
            // read gradientStart != null
            presentGradientStartSlideTileSlideItem = gradientStartSlideTileSlideItem != null;
            if ((dirtyFlags & 0x410L) != 0) {
                if (percentViewedSlideTileSlideItem0f) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                if (presentTitleLogoSlideTileSlideItem) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                if (titleLogoSlideTileSlideItem2) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                if (presentGradientStartSlideTileSlideItem) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // A null cta or cta link leaves the button text null.
            if (ctaSlideTileSlideItem != null) {
                // read slideItem.slideTile.cta.ctaLink
                ctaLinkCtaSlideTileSlideItem = ctaSlideTileSlideItem.getCtaLink();
            }

            // read progress * 100
            progressJavaLangFloatMAX_VALUESlideTileSlideItemPercentViewed = (int) (percentViewedSlideTileSlideItem);
            // The progress value is percentViewed times 100, cast to int and so truncated. For
            // example 0.375 gives 37.5, which is above zero, so the bar is VISIBLE with progress
            // 37. A value of 0, or a missing tile, gives INVISIBLE, which keeps the bar's layout
            // space.
            if (percentViewedSlideTileSlideItem0f) {
                progressVisibleContentTypeVideoContentTypeVideoCo = View.VISIBLE;
            } else {
                progressVisibleContentTypeVideoContentTypeVideoCo = View.INVISIBLE;
            }
            // Exactly one of the title logo image (playIcon) and the title text (durationText) is
            // shown: a present logo makes playIcon VISIBLE and durationText GONE, and a null logo
            // does the reverse.
            if (presentTitleLogoSlideTileSlideItem) {
                presentTitleLogoVisibleVisible = View.VISIBLE;
            } else {
                presentTitleLogoVisibleVisible = View.GONE;
            }
            if (titleLogoSlideTileSlideItem2) {
                durationBooleanToVisibilityPresentTitleLogoBoolean = View.VISIBLE;
            } else {
                durationBooleanToVisibilityPresentTitleLogoBoolean = View.GONE;
            }

            if (ctaLinkCtaSlideTileSlideItem != null) {
                // read slideItem.slideTile.cta.ctaLink.text
                ctaLinkTextCtaSlideTileSlideItem = ctaLinkCtaSlideTileSlideItem.getText();
            }
        }
        // Runs when the content type changed or on a full refresh; a null content type counts as
        // not VIDEO.
        if ((dirtyFlags & 0x440L) != 0) {
            // read contentType == CtaLink.DestinationType.VIDEO
            boolean contentTypeVideoContentTypeVideo = contentType == CtaLink.DestinationType.VIDEO;
            // read contentType != CtaLink.DestinationType.VIDEO
            boolean contentTypeVideo = contentType != CtaLink.DestinationType.VIDEO;
            if ((dirtyFlags & 0x440L) != 0) {
                if (contentTypeVideoContentTypeVideo) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x440L) != 0) {
                if (contentTypeVideo) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // VIDEO shows statusText and extraText and hides titleText, and any other type does
            // the opposite; the values reach the views in the last block of executeBindings.
            if (contentTypeVideoContentTypeVideo) {
                visibleContentTypeVideoContentTypeVideoCo = View.VISIBLE;
            } else {
                visibleContentTypeVideoContentTypeVideoCo = View.GONE;
            }
            if (contentTypeVideo) {
                contentTypeVideoBooleanToVisibilityContentTypeVideoContentTypeVideoCo = View.VISIBLE;
            } else {
                contentTypeVideoBooleanToVisibilityContentTypeVideoContentTypeVideoCo = View.GONE;
            }
        }
        boolean lockedBadgeBindingLockedBoolean = false;
        int gradientStartSpacesNullSlideTileSlideIt = 0;
        // Bit 0x1000 is set only for a locked tile on a pass that recomputed the slide values, so
        // the auth manager is queried only then. This binding does not recompute the badge value
        // after a sign-in until the slide item is set again or everything is invalidated.
        if ((dirtyFlags & 0x1000L) != 0) {
            // the badge is only shown while the user is not authenticated
            lockedBadgeBindingLockedBoolean = !com.cylara.cloudpathwrapper.CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        // The gradient color is read only when gradientStart is present; otherwise the color
        // resource fallback is chosen in the next block.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (gradientStartSlideTileSlideItem != null) {
                // read gradientStart.color
                gradientStartSpacesNullSlideTileSlideIt = gradientStartSlideTileSlideItem.getColor();
            }
        }
        // Combines the tile's lock flag with the authentication result, so a locked tile shown to
        // a signed-in user gets a badge value of false, and picks either the gradient color or the
        // fallback color for the overlay.
        if ((dirtyFlags & 0x410L) != 0) {


            // read locked && !authenticated
            lockedBadgeBindingLockedBoolean = lockedSlideTileSlideItem && lockedBadgeBindingLockedBoolean;


            // read gradientStart != null ? gradientStart.color : @color/bonanza_dynamic_lead_carousel_button_fallback
            gradientStartSpacesNullSlideTileSlideIt = presentGradientStartSlideTileSlideItem ? gradientStartSpacesNullSlideTileSlideIt : getColorFromResource(this.overlay, com.cylara.commonui.ColorIds.bonanza_dynamic_lead_carousel_button_fallback);


        }
        // Pushes every slide-derived value to the views. Several views get content unlike their
        // names: titleText shows the description, durationText the title, subtitleText the label
        // badge, statusText the secondary title, lockIcon the sponsor logo, label the sponsor alt
        // text, timeText the tune-in text and extraText the video title.
        if ((dirtyFlags & 0x410L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.thumbnail.setContentDescription(brandSlideTileSlideItem);
            }
            com.cylara.commonui.binding.ImageBindingAdapter.setImageUrl(this.thumbnail, whiteBrandLogoSlideTileSlideItem, null);
            this.imageContainer.setVisibility(com.cylara.commonui.utils.VisibilityUtils.booleanToVisibility(shouldShowBrandLogoSlideTileSlideItem));
            ButtonBindingAdapter.setButtonColor(this.overlay, gradientStartSpacesNullSlideTileSlideIt);

            TextViewBindingAdapter.setText(this.titleText, descriptionLabelSlideTileSlideItem);

            this.playIcon.setVisibility(presentTitleLogoVisibleVisible);
            // The headline width and height dimension resources are passed as the bounds for the
            // title logo image.
            com.cylara.commonui.binding.ImageBindingAdapter.setFitBffImageHeightOrWidthCenterAligned(this.playIcon, titleLogoSlideTileSlideItem, this.playIcon.getResources().getDimension(com.cylara.commonui.DimenIds.dynamic_lead_carousel_headline_width), this.playIcon.getResources().getDimension(com.cylara.commonui.DimenIds.dynamic_lead_carousel_headline_height));

            TextViewBindingAdapter.setText(this.durationText, titleLabelSlideTileSlideItem);
            this.durationText.setVisibility(durationBooleanToVisibilityPresentTitleLogoBoolean);

            TextViewBindingAdapter.setText(this.subtitleText, labelSlideTileSlideItem);
            this.subtitleText.setVisibility(com.cylara.commonui.utils.VisibilityUtils.booleanToVisibility(displayLabelBadgeSlideTileSlideItem));
            // rootLayout and timeText both follow showBadgingAndTune, so the badging container and
            // the tune-in text appear and disappear together.
            HomeDynamicLeadBindingAdapter.bindVisibility(this.rootLayout, showBadgingAndTuneSlideTileSlideItem);

            TextViewBindingAdapter.setText(this.ctaText, ctaLinkTextCtaSlideTileSlideItem);

            // This only updates the badge binding's variable; its views change when
            // executeBindingsOn runs at the end of this method.
            this.lockedBadgeBinding.setLocked(lockedBadgeBindingLockedBoolean);

            this.progressBar.setProgress(progressJavaLangFloatMAX_VALUESlideTileSlideItemPercentViewed);
            this.progressBar.setVisibility(progressVisibleContentTypeVideoContentTypeVideoCo);
            TextViewBindingAdapter.setText(this.statusText, labelSlideTileSlideItem1);
            com.cylara.commonui.binding.ImageBindingAdapter.setSponsorImage(this.lockIcon, logoSlideTileSlideItem);
            HomeDynamicLeadBindingAdapter.bindVisibility(this.lockIcon, showSponsoredLogoSlideTileSlideItem);
            TextViewBindingAdapter.setText(this.label, secondaryLabelSlideTileSlideItem);
            HomeDynamicLeadBindingAdapter.bindVisibility(this.label, showSponsoredAlterTextSlideTileSlideItem);
            TextViewBindingAdapter.setText(this.timeText, tuneInLabelSlideTileSlideItem);

            HomeDynamicLeadBindingAdapter.bindVisibility(this.timeText, showBadgingAndTuneSlideTileSlideItem);

            TextViewBindingAdapter.setText(this.extraText, extraTitleLabelSlideTileSlideItem);
            // The overlay gets the same color twice: through the button adapter, and on API 21 and
            // later as a background tint list.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.overlay.setBackgroundTintList(Converters.convertColorToColorStateList(gradientStartSpacesNullSlideTileSlideIt));
            }
        }
        // Bit 0x400 comes only from invalidateAll, so the fade-in runs on a full refresh and not
        // when only the slide item or content type changes.
        if ((dirtyFlags & 0x400) != 0) {
            HomeDynamicLeadImageBindingAdapter.bindFadeIn(this.overlay,true);
            HomeDynamicLeadImageBindingAdapter.bindFadeIn(this.progressLayout,true);

        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.titleText.setVisibility(contentTypeVideoBooleanToVisibilityContentTypeVideoContentTypeVideoCo);
            this.statusText.setVisibility(visibleContentTypeVideoContentTypeVideoCo);
            this.extraText.setVisibility(visibleContentTypeVideoContentTypeVideoCo);
        }
        // Runs the included badge binding's pending work now, so its views reflect the locked
        // value set above in this same pass.
        ViewDataBinding.executeBindingsOn(lockedBadgeBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the full-refresh bit. Since 0x400 alone satisfies both the
            // 0x410 and 0x440 masks, every block in executeBindings runs.
            dirtyFlags = 0x400;
        }
        lockedBadgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included badge binding still has
        // dirty bits.
        if (lockedBadgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The badge binding receives the same lifecycle owner, so both observe the same lifecycle.
        lockedBadgeBinding.setLifecycleOwner(lifecycleOwner);
    }

}
