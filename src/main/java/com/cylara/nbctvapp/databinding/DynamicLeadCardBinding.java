/*
 * Binds a dynamic lead carousel slide to its card views. Setters store a value, set that
 * variable's bit in mDirtyFlags and request a rebind. executeBindings then takes the bits, works
 * out text, images, visibilities, colours and the locked badge from the SlideItem, destination
 * type and focus/selection state, and pushes them to the views and two included bindings. Each
 * group of view updates runs only when its variables' bits are dirty. The 0x100 bit, set by
 * invalidateAll, forces every group to run. A click on the slide image publishes the bound adapter
 * item through the item event relay.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.home.bindings.HomeDynamicLeadBindingAdapter;
import com.cylara.commonui.databinding.LockImageBinding;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

public class DynamicLeadCardBinding extends SlideItemBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(36);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x100, so
     * the first pass runs every bound group.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView12;
    /**
     * Included binding stored from slot 28, the include registered at view index 12; its locked
     * state comes from the slide's lock flag and sign-in state.
     */
    @Nullable
    private final LockImageBinding containerItemMedia;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Included binding stored from slot 27, the include registered at view index 2; it receives
     * the slide item, playback flags, the preview coordinator and analytics data.
     */
    @Nullable
    private final BrandLogoBinding contentContainer;
    @NonNull
    private final TextView sponsorNotice;
    /**
     * Shared click listener built with source id 1 that routes clicks on the slide image to
     * onItemClick.
     */
    @Nullable
    private final View.OnClickListener mboundView11;

    static {
        // Registers each include by the index of its parent view and the binding-array slot its
        // binding lands in, so mapBindings can inflate and place it.
        sIncludes.setIncludes(2, new String[]{"video_preview_view"}, new int[]{27},
                new int[]{R.layout.video_preview_view});
        sIncludes.setIncludes(12, new String[]{"dynamic_lead_carousel_locked_badge"}, new int[]{28},
                new int[]{R.layout.dynamic_lead_carousel_locked_badge});
        // Views that have ids but no bound expressions, mapped to array slots 29 to 35 so the
        // superclass constructor can still reach them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradientView, 29);
        sViewsWithIds.put(R.id.contentContainer, 30);
        sViewsWithIds.put(R.id.headlineContainer, 31);
        sViewsWithIds.put(R.id.sponsor_content, 32);
        sViewsWithIds.put(R.id.left_skrim, 33);
        sViewsWithIds.put(R.id.label_badge_container, 34);
        sViewsWithIds.put(R.id.badge_rectangle, 35);
    }

    public DynamicLeadCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns one object per slot; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private DynamicLeadCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must match the superclass constructor's parameter order; a
        // swapped index would bind the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (View) bindings[35]
            , (ImageView) bindings[26]
            , (FrameLayout) bindings[25]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[30]
            , (FrameLayout) bindings[23]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (View) bindings[29]
            , (ConstraintLayout) bindings[31]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[34]
            , (View) bindings[33]
            , (TextView) bindings[19]
            , (ProgressBar) bindings[22]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[18]
            , (ProgressBar) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (ConstraintLayout) bindings[32]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[14]
            );
        // Clears the binding tags on bound views so later lookups do not mistake them for unbound
        // layout tags.
        this.brandLogo.setTag(null);
        this.brandLogoContainer.setTag(null);
        this.container.setTag(null);
        this.ctaButton.setTag(null);
        this.descriptionText.setTag(null);
        this.infoLayout.setTag(null);
        this.titleLogoImage.setTag(null);
        this.titleText.setTag(null);
        this.slideImage.setTag(null);
        this.labelBadgeText.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.containerItemMedia = (LockImageBinding) bindings[28];
        // Registers the include with this binding so it is tracked as a child; its own bindings
        // still run through executeBindingsOn at the end of each pass.
        setContainedBinding(this.containerItemMedia);
        this.mboundView0 = (FrameLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.contentContainer = (BrandLogoBinding) bindings[27];
        setContainedBinding(this.contentContainer);
        this.sponsorNotice = (TextView) bindings[24];
        this.sponsorNotice.setTag(null);
        this.movieDescriptionText.setTag(null);
        this.movieProgressBar.setTag(null);
        this.movieSecondaryTitleText.setTag(null);
        this.movieLayout.setTag(null);
        this.infoProgressBar.setTag(null);
        this.ratingText.setTag(null);
        this.secondaryTitleText.setTag(null);
        this.sponsorLogoImage.setTag(null);
        this.sponsorAltText.setTag(null);
        this.tuneInText.setTag(null);
        this.tuneInLayout.setTag(null);
        this.imageOverlay.setTag(null);
        this.imageScrim.setTag(null);
        this.videoTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mboundView11 = new ClickListener(this, 1);
        // Marks everything dirty and schedules the first bind before any variable is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the same lock the setters use; a setter that runs
        // after this snapshot sets a new bit and requests another pass, so its change is not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each bound field is read once into a local, so the whole pass uses one consistent set of
        // values.
        GardatixAnalyticsData slideInfo = mActionHandler;
        CtaLink.DestinationType destinationType = mSlideInfo;
        boolean selected = mSelected;
        PreviewCoordinator tileViewModel = mTileViewModel;
        boolean focused = mFocused;
        SlideItem slideItem = mSlideItem;
        // 0x104 is the destinationType bit 0x4 plus the full-rebind bit 0x100.
        long destinationDirty = dirtyFlags & 0x104L;
        int videoVisibility;
        int nonVideoVisibility;
        if (destinationDirty != 0L) {
            // A null destination type counts as not video, so the description is shown and the
            // secondary title is hidden.
            boolean isVideo = destinationType == CtaLink.DestinationType.VIDEO;
            boolean isNotVideo = destinationType != CtaLink.DestinationType.VIDEO;
            if (destinationDirty != 0L) {
                dirtyFlags |= isVideo ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x104L) != 0L) {
                dirtyFlags |= isNotVideo ? 4096L : 2048L;
            }
            // Description and secondary title swap, depending on whether the CTA destination is
            // a video.
            videoVisibility = isVideo ? View.VISIBLE : View.GONE;
            nonVideoVisibility = isNotVideo ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder zeros; they are never applied, because the views that use them are gated
            // on the same 0x104 mask.
            nonVideoVisibility = 0;
            videoVisibility = 0;
        }
        boolean previewActive;
        // 0x148 combines selected (0x8), focused (0x40) and full rebind (0x100); the preview is
        // active only when the card is both focused and selected.
        if ((dirtyFlags & 0x148L) != 0L) {
            previewActive = focused & selected;
        } else {
            previewActive = false;
        }
        // 0x180 is the slideItem bit 0x80 plus 0x100, and gates every value taken from the slide.
        long slideDirty = dirtyFlags & 0x180L;
        SlideTile slideTile;
        boolean locked;
        BffColor gradientStart;
        boolean shouldShowBrandLogo;
        boolean displayLabelBadge;
        boolean hasProgress;
        boolean hasTitleLogo;
        boolean noTitleLogo;
        boolean hasGradient;
        boolean noSponsorLogo;
        int videoTitleVisibility;
        int movieVisibility;
        int nonMovieVisibility;
        BffImage image;
        BffImage titleLogo;
        boolean showSponsoredAlterText;
        String brand;
        String tuneIn;
        String videoTitle;
        boolean showSponsoredLogo;
        String labelBadge;
        String title;
        String ctaText;
        String whiteBrandLogo;
        BffImage sponsorLogo;
        String sponsorLogoAltText;
        String rating;
        String description;
        int progress;
        String secondaryTitle;
        int notStartedVisibility;
        if (slideDirty != 0L) {
            SlideTile imageTile;
            boolean movie;
            // A null slide item leaves the tile null and movie false, so the non-movie info layout
            // is shown with empty values.
            if (slideItem != null) {
                imageTile = slideItem.getSlideTile();
                movie = slideItem.isMovie();
                slideTile = slideItem.getSlideTile();
            } else {
                imageTile = null;
                movie = false;
                slideTile = null;
            }
            if (slideDirty != 0L) {
                dirtyFlags |= movie ? 4194304L : 2097152L;
            }
            float percentViewed;
            // With no tile, percentViewed is 0, which makes the slide count as not started,
            // showing the rating and hiding the progress bars.
            if (imageTile != null) {
                image = imageTile.getImage();
                percentViewed = imageTile.getPercentViewed();
            } else {
                percentViewed = 0.0F;
                image = null;
            }
            boolean notMovie = !movie;
            // Movie and non-movie layouts use INVISIBLE rather than GONE, so both keep their
            // measured space. Exactly one of the two is visible on a slide rebind.
            if (movie) {
                movieVisibility = View.VISIBLE;
            } else {
                movieVisibility = View.INVISIBLE;
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                dirtyFlags |= notMovie ? 16384L : 8192L;
            }
            Cta cta;
            // Every field is read from the same tile; when the tile is null the defaults below are
            // null text and false flags.
            if (slideTile != null) {
                titleLogo = slideTile.getTitleLogo();
                showSponsoredAlterText = slideTile.showSponsoredAlterText();
                locked = slideTile.isLocked();
                brand = slideTile.getBrand();
                gradientStart = slideTile.getGradientStart();
                tuneIn = slideTile.getTuneIn();
                videoTitle = slideTile.getVideoTitle();
                showSponsoredLogo = slideTile.showSponsoredLogo();
                description = slideTile.getDescription();
                labelBadge = slideTile.getLabelBadge();
                title = slideTile.getTitle();
                cta = slideTile.getCta();
                whiteBrandLogo = slideTile.getWhiteBrandLogo();
                secondaryTitle = slideTile.getSecondaryTitle();
                sponsorLogo = slideTile.getSponsorLogo();
                shouldShowBrandLogo = slideTile.shouldShowBrandLogo();
                sponsorLogoAltText = slideTile.getSponsorLogoAltText();
                displayLabelBadge = slideTile.displayLabelBadge();
                rating = slideTile.getRating();
            } else {
                titleLogo = null;
                showSponsoredAlterText = false;
                locked = false;
                brand = null;
                gradientStart = null;
                tuneIn = null;
                videoTitle = null;
                showSponsoredLogo = false;
                description = null;
                labelBadge = null;
                title = null;
                cta = null;
                whiteBrandLogo = null;
                secondaryTitle = null;
                sponsorLogo = null;
                shouldShowBrandLogo = false;
                sponsorLogoAltText = null;
                displayLabelBadge = false;
                rating = null;
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                if (locked) {
                    // This bit is read below so the sign-in check runs only for locked slides.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Exact comparison with 0, so any positive fraction counts as started; a negative
            // value would be neither started nor not started, hiding both the progress bars and
            // the rating.
            boolean notStarted = percentViewed == 0.0F;
            // percentViewed is a fraction; for example 0.425 becomes 42.5 and then a progress of
            // 42 after the int cast.
            float percent = percentViewed * 100.0F;
            hasProgress = percentViewed > 0.0F;
            if (notMovie) {
                nonMovieVisibility = View.VISIBLE;
            } else {
                nonMovieVisibility = View.INVISIBLE;
            }
            hasTitleLogo = titleLogo != null;
            noTitleLogo = titleLogo == null;
            hasGradient = gradientStart != null;
            boolean hasVideoTitle = videoTitle != null;
            noSponsorLogo = sponsorLogo == null;
            if ((dirtyFlags & 0x180L) != 0L) {
                dirtyFlags |= notStarted ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                if (hasGradient) {
                    // Bit 0x100000 lets the gradient colour be read below only when a gradient
                    // start exists.
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                dirtyFlags |= hasVideoTitle ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x180L) != 0L) {
                if (noSponsorLogo) {
                    // Bit 0x40000 marks a slide with no sponsor logo; only then is the sponsor
                    // name checked for the tune-in row.
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            CtaLink ctaLink;
            if (cta != null) {
                ctaLink = cta.getCtaLink();
            } else {
                ctaLink = null;
            }
            if (notStarted) {
                notStartedVisibility = View.VISIBLE;
            } else {
                notStartedVisibility = View.GONE;
            }
            // The cast truncates rather than rounds: 0.999 gives 99.9 and a progress of 99.
            progress = (int) percent;
            if (hasVideoTitle) {
                videoTitleVisibility = View.VISIBLE;
            } else {
                videoTitleVisibility = View.GONE;
            }
            if (ctaLink != null) {
                ctaText = ctaLink.getText();
            } else {
                ctaText = null;
            }
        } else {
            // Slide-derived placeholders for passes where the slide did not change; they are never
            // applied, because the view updates that use them share the 0x180 mask.
            brand = null;
            titleLogo = null;
            hasProgress = false;
            slideTile = null;
            hasTitleLogo = false;
            locked = false;
            gradientStart = null;
            shouldShowBrandLogo = false;
            displayLabelBadge = false;
            noTitleLogo = false;
            hasGradient = false;
            noSponsorLogo = false;
            showSponsoredAlterText = false;
            tuneIn = null;
            videoTitle = null;
            progress = 0;
            showSponsoredLogo = false;
            description = null;
            nonMovieVisibility = 0;
            labelBadge = null;
            title = null;
            whiteBrandLogo = null;
            image = null;
            secondaryTitle = null;
            sponsorLogo = null;
            movieVisibility = 0;
            videoTitleVisibility = 0;
            notStartedVisibility = 0;
            sponsorLogoAltText = null;
            ctaText = null;
            rating = null;
        }
        // A locked slide shows the lock badge only while the user manager reports no signed-in
        // user.
        boolean showLockedBadge = (dirtyFlags & 0x400L) != 0L
                ? !CloudPathManager.getInstance().getUserManager().isAuthenticated() : false;
        // Falls back to 0 when there is no gradient; that 0 is replaced by the fallback resource
        // colour before it reaches the button.
        int gradientColor = (dirtyFlags & 0x100000L) != 0L && gradientStart != null ? gradientStart.getColor() : 0;
        boolean noSponsor;
        // Both sponsor checks must fail: no sponsor logo and a null sponsor name.
        if ((dirtyFlags & 0x40000L) != 0L && (slideTile != null ? slideTile.getSponsorName() : null) == null) {
            noSponsor = true;
        } else {
            noSponsor = false;
        }
        long slideDirtyAfterFlags = dirtyFlags & 0x180L;
        int tuneInVisibility;
        int buttonColor;
        if (slideDirtyAfterFlags != 0L) {
            // Clears the badge for unlocked slides, where the sign-in check was skipped.
            if (!locked) {
                showLockedBadge = false;
            }
            // tune-in info is shown only when the slide has neither a sponsor logo nor a sponsor name
            if (!noSponsorLogo) {
                // Example: a slide with a sponsor logo hides the tune-in row, and so does a slide
                // with no logo but a sponsor name; only a slide with neither shows it.
                noSponsor = false;
            }
            // The CTA button takes the slide's gradient start colour, or the carousel's fallback
            // button colour resource when the slide has no gradient.
            buttonColor = hasGradient ? gradientColor
                    : ViewDataBinding.getColorFromResource(ctaButton,
                    R.color.bonanza_dynamic_lead_carousel_button_fallback);
            if (slideDirtyAfterFlags != 0L) {
                dirtyFlags |= noSponsor ? 268435456L : 134217728L;
            }
            // INVISIBLE rather than GONE, so the tune-in row keeps its space and the layout
            // does not shift when it hides.
            tuneInVisibility = noSponsor ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Defaults only; the block that applies these runs under the same 0x180 mask, so they
            // never reach the views.
            showLockedBadge = false;
            buttonColor = 0;
            tuneInVisibility = 0;
        }
        // Applies every slide-derived value in one block, so a new slide item or a full rebind
        // refreshes all of them together.
        if ((dirtyFlags & 0x180L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                brandLogo.setContentDescription(brand);
            }
            ImageBindingAdapter.setImageUrl(brandLogo, whiteBrandLogo, null);
            brandLogoContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(shouldShowBrandLogo));
            ButtonBindingAdapter.setButtonColor(ctaButton, buttonColor);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            infoLayout.setVisibility(nonMovieVisibility);
            this.titleLogoImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasTitleLogo));
            ImageView logoView = this.titleLogoImage;
            // The title logo is laid out against the carousel's headline width and height
            // dimensions, read from resources on each bind.
            ImageBindingAdapter.setFitBffImageHeightOrWidthLeftAligned(logoView, titleLogo,
                    logoView.getResources()
                    .getDimension(R.dimen.dynamic_lead_carousel_headline_width),
                    this.titleLogoImage.getResources()
                    .getDimension(R.dimen.dynamic_lead_carousel_headline_height));
            TextViewBindingAdapter.setText(this.titleText, title);
            // Title text and title logo receive opposite booleans, so the text stands in when the
            // tile has no title logo.
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(noTitleLogo));
            // Width value passed as given to the image adapter; the false flag is also passed
            // through unchanged.
            ImageBindingAdapter.setBffImage(slideImage, image, Integer.valueOf(1920), false);
            TextViewBindingAdapter.setText(labelBadgeText, labelBadge);
            labelBadgeText.setVisibility(BooleanConversionAdapters.booleanToVisibility(displayLabelBadge));
            // Pushes the lock state into the included badge binding; it is drawn when that binding
            // runs its pending bindings at the end of this pass.
            containerItemMedia.setLocked(showLockedBadge);
            contentContainer.setItem(slideItem);
            // The sponsor notice view shows the CTA link's text, which is null when the tile has
            // no CTA or link.
            TextViewBindingAdapter.setText(sponsorNotice, ctaText);
            TextViewBindingAdapter.setText(movieDescriptionText, description);
            // Both the movie and info progress bars get the same value; only one of their parent
            // layouts is visible at a time.
            movieProgressBar.setProgress(progress);
            movieProgressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasProgress));
            TextViewBindingAdapter.setText(movieSecondaryTitleText, secondaryTitle);
            // The movie secondary title and the rating show only for slides not yet started.
            movieSecondaryTitleText.setVisibility(notStartedVisibility);
            movieLayout.setVisibility(movieVisibility);
            infoProgressBar.setProgress(progress);
            infoProgressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasProgress));
            TextViewBindingAdapter.setText(ratingText, rating);
            ratingText.setVisibility(notStartedVisibility);
            TextViewBindingAdapter.setText(secondaryTitleText, secondaryTitle);
            ImageBindingAdapter.setSponsorImage(sponsorLogoImage, sponsorLogo);
            HomeDynamicLeadBindingAdapter.setSponsoredVisibility(sponsorLogoImage, showSponsoredLogo);
            TextViewBindingAdapter.setText(sponsorAltText, sponsorLogoAltText);
            HomeDynamicLeadBindingAdapter.setSponsoredVisibility(sponsorAltText, showSponsoredAlterText);
            TextViewBindingAdapter.setText(tuneInText, tuneIn);
            tuneInLayout.setVisibility(tuneInVisibility);
            TextViewBindingAdapter.setText(videoTitleText, videoTitle);
            videoTitleText.setVisibility(videoTitleVisibility);
            // setBackgroundTintList needs API 21, so older devices keep only the colour set
            // through ButtonBindingAdapter.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ctaButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
            }
        }
        // Destination-driven visibility is applied apart from the slide block, so changing only
        // the destination type does not rebind the slide.
        if ((0x104L & dirtyFlags) != 0L) {
            this.descriptionText.setVisibility(nonVideoVisibility);
            secondaryTitleText.setVisibility(videoVisibility);
        }
        // Only the full-rebind bit reaches here, so the click listener and the autoplay and muted
        // settings are applied once per invalidateAll, not on every variable change.
        if ((0x100L & dirtyFlags) != 0L) {
            slideImage.setOnClickListener(mboundView11);
            contentContainer.setAutoPlay(true);
            contentContainer.setMuted(true);
        }
        // The preview frame, image overlay and scrim fade together when the preview turns on or
        // off, each waiting the configured preview delay.
        if ((dirtyFlags & 0x148L) != 0L) {
            FrameLayout previewFrame = mboundView0;
            VisibilityBindingAdapters.setFadeInOrOut(previewFrame, previewActive,
                    previewFrame.getResources()
                    .getInteger(R.integer.video_preview_delay_duration_ms), 0);
            View overlay = this.imageOverlay;
            VisibilityBindingAdapters.setFadeInOrOut(overlay, previewActive,
                    overlay.getResources()
                    .getInteger(R.integer.video_preview_delay_duration_ms), 0);
            View scrim = imageScrim;
            VisibilityBindingAdapters.setFadeInOrOut(scrim, previewActive,
                    scrim.getResources()
                    .getInteger(R.integer.video_preview_delay_duration_ms), 0);
        }
        // Playback controls follow selection, while looping follows focus; each is pushed only
        // when its own bit or the full-rebind bit is set.
        if ((0x108L & dirtyFlags) != 0L) {
            contentContainer.setShowControls(selected);
        }
        if ((0x120L & dirtyFlags) != 0L) {
            contentContainer.setOverlayViewModel(tileViewModel);
        }
        if ((0x140L & dirtyFlags) != 0L) {
            contentContainer.setLoop(focused);
        }
        if ((dirtyFlags & 0x102L) != 0L) {
            // Analytics data reaches the included binding only when its bit 0x2 or 0x100 is dirty.
            contentContainer.setAnalyticsData(slideInfo);
        }
        // Included bindings run after the parent has pushed their inputs, so they see this pass's
        // values.
        ViewDataBinding.executeBindingsOn(contentContainer);
        ViewDataBinding.executeBindingsOn(containerItemMedia);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentContainer.hasPendingBindings()) {
            return true;
        }
        if (containerItemMedia.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        contentContainer.invalidateAll();
        containerItemMedia.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentContainer.setLifecycleOwner(lifecycleOwner);
        containerItemMedia.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (157 == variableId) {
            setSlideViewModel((AdapterItem<SlideItem>) variable);
        }
        else if (56 == variableId) {
            setSlideInfo((GardatixAnalyticsData) variable);
        }
        else if (60 == variableId) {
            setDestinationType((CtaLink.DestinationType) variable);
        }
        else if (111 == variableId) {
            setSelected(((Boolean) variable).booleanValue());
        }
        else if (27 == variableId) {
            setSlideItemAdapter((ItemEventRelay<SlideItem>) variable);
        }
        else if (179 == variableId) {
            setPreviewCoordinator((PreviewCoordinator) variable);
        }
        else if (129 == variableId) {
            setFocused((Boolean) variable);
        }
        else if (100 == variableId) {
            setSlideItem((SlideItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSlideViewModel(@Nullable AdapterItem<SlideItem> SlideViewModel) {
        this.mSlideViewModel = SlideViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    /**
     * Stores analytics data for the content container; bit 0x2 triggers only that one update.
     */
    public void setSlideInfo(@Nullable GardatixAnalyticsData SlideInfo) {
        this.mActionHandler = SlideInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setDestinationType(@Nullable CtaLink.DestinationType DestinationType) {
        this.mSlideInfo = DestinationType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    /**
     * Stores the relay used on clicks; like bit 0x1, bit 0x10 triggers no view update.
     */
    public void setSlideItemAdapter(@Nullable ItemEventRelay<SlideItem> SlideItemAdapter) {
        this.mSlideList = SlideItemAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setPreviewCoordinator(@Nullable PreviewCoordinator PreviewCoordinator) {
        this.mTileViewModel = PreviewCoordinator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setFocused(boolean Focused) {
        this.mFocused = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setSlideItem(@Nullable SlideItem SlideItem) {
        this.mSlideItem = SlideItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
            // localize variables for thread safety
            AdapterItem<SlideItem> slideViewModel = mSlideViewModel;
            ItemEventRelay<SlideItem> slideList = mSlideList;
            if (slideList != null) {
                slideList.publishClick(slideViewModel);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): slideViewModel
        flag 1 (0x2L): slideInfo
        flag 2 (0x4L): destinationType
        flag 3 (0x8L): selected
        flag 4 (0x10L): slideItemAdapter
        flag 5 (0x20L): tileViewModel
        flag 6 (0x40L): focused
        flag 7 (0x80L): slideItem
        flag 8 (0x100L): null
    flag mapping end*/
}
