/*
 * Binds one episode search result row. Each setter stores an input such as the search hit, the
 * Video, the thumbnail URL, the lock state or the progress, marks one bit in dirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits in a single pass. It pulls
 * season, episode, brand and series details out of the hit with null-safe defaults, derives flag
 * and progress visibility, and pushes the results to its own text and image views and to eight
 * child bindings. Observable slot 2 watches the Video, and a click on contentLayout goes through
 * ClickListener to onItemClick, which forwards the current hit to the SearchClickHandler.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.cache.model.VideoResponse;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.databinding.ItemStateBinding;
import com.cylara.commonui.databinding.VisibleBinding;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaSeries;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Implements ClickListener.ItemClickHandler so that the single clickListener created in the
 * constructor can call back into onItemClick.
 */
public class ViewSearchResultEpisodeBinding extends SearchResultBinding2
        implements ClickListener.ItemClickHandler {

    /**
     * Tells mapBindings which layouts are included inside which tagged view: the four under view 1
     * fill binding slots 14 to 17, the one under view 3 fills slot 18, under view 4 slot 19, under
     * view 12 slot 20 and under view 13 slot 21.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views located by resource id rather than by binding tag; they take slots 22 and 23, which
     * completes the 24-slot array passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(1, new String[] {"video_preview_view", "view_progress_watched", "view_watched_layer_search", "view_flag_item_container"}, new int[] {14, 15, 16, 17}, new int[] {R.layout.video_preview_view, R.layout.view_progress_watched, R.layout.view_watched_layer_search, R.layout.view_flag_item_container});
        INCLUDES.setIncludes(3, new String[] {"view_signin_episode"}, new int[] {18}, new int[] {R.layout.view_signin_episode});
        INCLUDES.setIncludes(4, new String[] {"bff_brand_in_package_dim_overlay"}, new int[] {19}, new int[] {R.layout.bff_brand_in_package_dim_overlay});
        INCLUDES.setIncludes(12, new String[] {"brand_tile_logo_view"}, new int[] {20}, new int[] {R.layout.brand_tile_logo_view});
        INCLUDES.setIncludes(13, new String[] {"bff_brand_in_package_dim_overlay"}, new int[] {21}, new int[] {R.layout.bff_brand_in_package_dim_overlay});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.linearLayout2, 22);
        VIEW_IDS.put(R.id.relativeLayout, 23);
    }

    // views
    @NonNull
    private final FrameLayout dimOverlayFrame;
    @Nullable
    private final ComponentBinding dimOverlayBinding;
    @NonNull
    private final FrameLayout flagContainerFrame;
    @Nullable
    private final SigninEpisodeBinding watchedLayerBinding;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final BrandLogoBinding3 brandLogoBinding;
    @NonNull
    private final FrameLayout brandOverlayFrame;
    @Nullable
    private final ComponentBinding brandDimOverlayBinding;
    @Nullable
    private final VideoInfoBinding previewBinding;
    @Nullable
    private final VisibleBinding progressWatchedBinding;

    // click listener
    @Nullable
    private final View.OnClickListener clickListener;

    // give all views a global state change flag
    private long dirtyFlags = -1;

    /**
     * Passes the owner down to every child binding as well, so LiveData expressions inside the
     * included layouts follow the same lifecycle as this row.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tileBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        progressWatchedBinding.setLifecycleOwner(lifecycleOwner);
        previewBinding.setLifecycleOwner(lifecycleOwner);
        watchedLayerBinding.setLifecycleOwner(lifecycleOwner);
        brandDimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        brandLogoBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The hit feeds all the text and brand-logo values, and its bit 0x10 is part of the 0x40010
     * mask that re-reads episode, season, brand and series from it. The hit is not observed, so a
     * change inside the same hit object only shows after another setHit call or invalidateAll.
     */
    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * Registers the Video in observable slot 2 before storing it, so later property changes on it
     * reach onFieldChange. Bit 0x4 re-sends the Video to the preview and watched-layer bindings
     * and recomputes the flag's visibility.
     */
    public void setVideo(@Nullable Video video) {
        updateRegistration(2, video);
        this.video = video;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    /**
     * Stored in tileState and forwarded unchanged to tileBinding.setOverlayViewModel under bit
     * 0x20.
     */
    public void setColorScheme(@Nullable PreviewCoordinator colorScheme) {
        this.tileState = colorScheme;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    /**
     * Stored in visible and forwarded to tileBinding.setShowControls under bit 0x80.
     */
    public void setFocused(boolean focused) {
        this.visible = focused;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Stored in enabled and forwarded to tileBinding.setLoop under bit 0x100.
     */
    public void setCompact(boolean compact) {
        this.enabled = compact;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * Stored in query and written as the tag of contentLayout under bit 0x200.
     */
    public void setAccessibilityLabel(@Nullable String accessibilityLabel) {
        this.query = accessibilityLabel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    public void setFlagVisible(boolean flagVisible) {

    }
    /**
     * Stored in selected; bit 0x800 sets the selected state of both dim-overlay bindings to this
     * value.
     */
    public void setBrandVisible(boolean brandVisible) {
        this.selected = brandVisible;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    /**
     * Stored in tileAction and handed to tileBinding.setAnalyticsData under bit 0x1000.
     */
    public void setAnalyticsData(@Nullable GardatixAnalyticsData analyticsData) {
        this.tileAction = analyticsData;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Stored in alpha. It sets footerBinding's progress value, and because bit 0x2000 is in the
     * 0x52000 mask it also re-decides whether the progress bar shows, which happens only when the
     * row is not locked and the value is above 0.
     */
    public void setProgress(float progress) {
        this.alpha = progress;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Stored in scale, which executeBindings applies as the alpha of six text views rather than as
     * any size.
     */
    public void setWidthScale(float widthScale) {
        this.scale = widthScale;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * No step in executeBindings tests bit 0x8000. onItemClick reads clickHandler at the moment of
     * the click, so a new handler takes effect on the next click even before a rebind.
     */
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * The string is stored in title and used as the thumbnail image URL under bit 0x8, with a 16:9
     * placeholder drawable.
     */
    public void setImage(@Nullable String input) {
        this.title = input;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Stored in searchCallback and forwarded to tileBinding.setVideoViewModel under bit 0x40.
     */
    public void setLabelStyle(@Nullable VideoResponse searchCallback) {
        this.searchCallback = searchCallback;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * Stored in loading. Bit 0x10000 sets the visibility of progressWatchedBinding directly, and a
     * value of true also hides the footer progress bar.
     */
    public void setLocked(boolean locked) {
        this.loading = locked;
        synchronized (this) {
            dirtyFlags |= 0x00010000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id to the matching setter and returns false only for ids this layout
     * does not declare. Boolean and Float values are unboxed, so passing null for one of those ids
     * throws NullPointerException. Id 138 is checked last, in the else branch.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (63 == variableId) {
            setImage((String) variable);
        } else if (128 == variableId) {
            setHit((AlgoliaHit) variable);
        } else if (179 == variableId) {
            setColorScheme((PreviewCoordinator) variable);
        } else if (187 == variableId) {
            setLabelStyle((VideoResponse) variable);
        } else if (66 == variableId) {
            setFocused((Boolean) variable);
        } else if (129 == variableId) {
            setCompact((Boolean) variable);
        } else if (363 == variableId) {
            setAccessibilityLabel((String) variable);
        } else if (24 == variableId) {
            setFlagVisible((Boolean) variable);
        } else if (224 == variableId) {
            setBrandVisible((Boolean) variable);
        } else if (56 == variableId) {
            setAnalyticsData((GardatixAnalyticsData) variable);
        } else if (44 == variableId) {
            setProgress((Float) variable);
        } else if (43 == variableId) {
            setWidthScale((Float) variable);
        } else if (89 == variableId) {
            setClickHandler((SearchClickHandler) variable);
        } else if (70 == variableId) {
            setLocked((Boolean) variable);
        } else {
            if (138 != variableId) {
                return false;
            }
            setVideo((Video) variable);
        }
        return true;
    }

    /**
     * Scans root for tagged views, included layouts and id-only views into a 24-slot array, then
     * hands that array to the private constructor.
     */
    public ViewSearchResultEpisodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24,
                INCLUDES, VIEW_IDS));
    }

    /**
     * Slots 0 to 13 are views tagged in the layout, slots 14 to 21 are the included bindings
     * listed in INCLUDES, and slots 22 and 23 are the VIEW_IDS views. The superclass receives
     * three observable slots (0, 1 and 2) together with the views and the two bindings it keeps.
     */
    private ViewSearchResultEpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (BrandLogoBinding) bindings[14]
                , (ItemStateBinding) bindings[15]
        );
        // Clears the binding tags that mapBindings used to find each view. The tag of
        // contentLayout is later reused to carry the accessibility label.
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.ratingText.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout =
                (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding, so a rebind
        // request from a child is routed up to this row.
        this.progressWatchedBinding = (VisibleBinding) bindings[16];
        setContainedBinding(this.progressWatchedBinding);
        this.previewBinding = (VideoInfoBinding) bindings[17];
        setContainedBinding(this.previewBinding);
        this.brandLogoBinding = (BrandLogoBinding3) bindings[20];
        setContainedBinding(this.brandLogoBinding);
        this.dimOverlayFrame =
                (FrameLayout) bindings[13]
        ;
        this.dimOverlayFrame.setTag(null);
        this.dimOverlayBinding = (ComponentBinding) bindings[21];
        setContainedBinding(this.dimOverlayBinding);
        this.flagContainerFrame =
                (FrameLayout) bindings[3]
        ;
        this.flagContainerFrame.setTag(null);
        this.watchedLayerBinding = (SigninEpisodeBinding) bindings[18];
        setContainedBinding(this.watchedLayerBinding);
        this.brandOverlayFrame =
                (FrameLayout) bindings[4]
        ;
        this.brandOverlayFrame.setTag(null);
        this.brandDimOverlayBinding = (ComponentBinding) bindings[19];
        setContainedBinding(this.brandDimOverlayBinding);
        this.genreText.setTag(null);
        this.contentLayout.setTag(null);
        this.airDateText.setTag(null);
        this.descriptionText.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it again.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Marks everything dirty with 0x40000 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Returns true if this binding still has a dirty bit or if any of its eight child bindings has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tileBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (progressWatchedBinding.hasPendingBindings()) {
            return true;
        }
        if (previewBinding.hasPendingBindings()) {
            return true;
        }
        if (watchedLayerBinding.hasPendingBindings()) {
            return true;
        }
        if (brandDimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogoBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x40000 rather than ORing them in; every mask in executeBindings
     * includes that bit, so one pass reapplies every value. The children are invalidated too
     * before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        tileBinding.invalidateAll();
        footerBinding.invalidateAll();
        progressWatchedBinding.invalidateAll();
        previewBinding.invalidateAll();
        watchedLayerBinding.invalidateAll();
        brandDimOverlayBinding.invalidateAll();
        brandLogoBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes observable callbacks by registration slot: slot 0 carries a BrandLogoBinding, slot 1
     * an ItemStateBinding and slot 2 the Video registered by setVideo. Returning true asks
     * ViewDataBinding to request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPreviewChanged((BrandLogoBinding) object
                        , fieldId);
            case 1 :
                return onProgressChanged((ItemStateBinding) object
                        , fieldId);
            case 2 :
                return onVideoChanged((Video) object
                        , fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, a change reported for the whole object, is handled: it sets bit 0x1 and
     * returns true so that a rebind is requested. Any other field id is ignored.
     */
    private boolean onPreviewChanged(BrandLogoBinding brandLogoBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern as onPreviewChanged, using bit 0x2 for slot 1.
     */
    private boolean onProgressChanged(ItemStateBinding itemStateBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 marks the whole Video (0x4), which re-sends it to the preview and watched-layer
     * bindings. Field id 321 sets 0x20000, which only re-evaluates the flag's visibility through
     * mask 0x60004. Other ids are ignored.
     */
    private boolean onVideoChanged(Video video, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 321: {
                synchronized (this) {
                    dirtyFlags |= 0x00020000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Copies and clears the dirty bits under the lock, so a setter called while binding is under
     * way marks a fresh set for the next pass instead of being lost. Bits 0x1 to 0x20000 each
     * stand for one input and 0x40000 means rebind everything. Bits 0x80000 to 0x1000000 are set
     * only on the local copy, to record which way a derived value went. The field starts at -1
     * until the constructor's invalidateAll replaces it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Inputs are read once into locals so that every view in this pass sees one consistent
        // snapshot.
        String videoTitle = this.title;
        AlgoliaHit itemHit = this.hit;
        PreviewCoordinator tileColorScheme = this.tileState;
        VideoResponse videoLabelStyle = this.searchCallback;
        boolean tileVisible = this.visible;
        boolean tileCompact = this.enabled;
        String tileAccessibility = this.query;
        boolean tileBrandVisible = this.selected;
        GardatixAnalyticsData actionListener = this.tileAction;
        float videoProgress = this.alpha;
        float tileScale = this.scale;
        boolean tileLocked = this.loading;
        Video videoInfo = this.video;
        String flagString = null;
        boolean progressWhenLocked = false;
        boolean typeClip;
        boolean shouldShowBrandLogo;
        String displayTitle;
        String seasonEpisodeText;
        String seriesTitle;
        String logoPath;
        String shortDescription;
        long airDate;
        String episodeTitle;
        // Re-reads the hit only when it changed or on a full rebind. Each missing level yields
        // null, false or 0, so no later step dereferences null.
        if ((dirtyFlags & 0x40010L) != 0) {
            AlgoliaEpisegment episegment;
            AlgoliaSeason algoliaSeason;
            AlgoliaVideo algoliaVideo;
            AlgoliaSeries series;
            if (itemHit != null) {
                episegment = itemHit.getEpisegment();
                algoliaSeason = itemHit.getSeason();
                algoliaVideo = itemHit.getVideo();
                series = itemHit.getSeries();
                typeClip = itemHit.isTypeClip();
            } else {
                algoliaSeason = null;
                episegment = null;
                algoliaVideo = null;
                series = null;
                typeClip = false;
            }
            int episodeNumber;
            if (episegment != null) {
                airDate = episegment.getAirDate();
                shortDescription = episegment.getShortDescription();
                episodeTitle = episegment.getTitle();
                episodeNumber = episegment.getEpisodeNumber();
            } else {
                shortDescription = null;
                episodeTitle = null;
                episodeNumber = 0;
                airDate = 0L;
            }
            // A missing season or episode becomes 0 and the text is still formatted; a hit with no
            // season and episode 5, for example, formats with 0 and 5.
            int seasonNumber = algoliaSeason != null ? algoliaSeason.getSeasonNumber() : 0;
            AlgoliaBrand brand;
            if (algoliaVideo != null) {
                brand = algoliaVideo.getBrand();
            } else {
                brand = null;
            }
            if (series != null) {
                seriesTitle = series.getTitle();
            } else {
                seriesTitle = null;
            }
            // The pattern comes from the resources of the airDateText view and is filled with the
            // season number first, then the episode number.
            seasonEpisodeText = String.format(airDateText.getResources()
                    .getString(R.string.search_season_episode), seasonNumber, episodeNumber);
            AlgoliaImageObject whiteBrandLogo;
            if (brand != null) {
                shouldShowBrandLogo = brand.shouldShowBrandLogo();
                displayTitle = brand.getDisplayTitle();
                whiteBrandLogo = brand.getWhiteBrandLogo();
            } else {
                displayTitle = null;
                whiteBrandLogo = null;
                shouldShowBrandLogo = false;
            }
            if (whiteBrandLogo != null) {
                logoPath = whiteBrandLogo.getPath();
            } else {
                logoPath = null;
            }
        } else {
            // These defaults are never written to views, because every use of them below is
            // guarded by the same 0x40010 mask.
            seriesTitle = null;
            shortDescription = null;
            logoPath = null;
            displayTitle = null;
            episodeTitle = null;
            seasonEpisodeText = null;
            shouldShowBrandLogo = false;
            airDate = 0L;
            typeClip = false;
        }
        // Mask 0x52000 covers full rebind, locked (0x10000) and progress (0x2000). The branch bit
        // 0x1000000 means not locked and 0x800000 means locked.
        long lockedDirtyFlags = dirtyFlags & 0x52000L;
        boolean notLocked;
        if (lockedDirtyFlags != 0) {
            notLocked = !tileLocked;
            if (lockedDirtyFlags != 0) {
                if (notLocked) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            notLocked = false;
        }
        // Mask 0x60004 covers full rebind, the Video itself and its property 321. A null flag
        // string counts as not empty: only an empty string sets 0x400000, and anything else sets
        // 0x200000 so that the clip check runs.
        long flagDirtyFlags = dirtyFlags & 0x60004L;
        boolean flagEmpty;
        if (flagDirtyFlags != 0) {
            if (videoInfo != null) {
                flagString = videoInfo.getFlagString();
            }
            if (flagString != null) {
                flagEmpty = flagString.isEmpty();
            } else {
                flagEmpty = false;
            }
            if (flagDirtyFlags != 0) {
                if (flagEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            flagEmpty = false;
        }
        // Progress counts only when the row is not locked and the value is strictly above zero;
        // the 0x1000000 bit is set only when the lock branch above ran.
        boolean hasProgress = (dirtyFlags & 0x1000000L) != 0 && videoProgress > 0.0F;
        boolean hideFlag;
        // The clip question is asked only on the not-empty branch and only when a Video is
        // present, so with no Video the flag stays visible.
        if ((dirtyFlags & 0x200000L) != 0 && videoInfo != null) {
            hideFlag = videoInfo.isClip();
        } else {
            hideFlag = false;
        }
        long flagVisibilityDirtyFlags = dirtyFlags & 0x60004L;
        int flagVisibility;
        if (flagVisibilityDirtyFlags != 0) {
            // the flag is hidden when its text is empty or the video is a clip
            if (flagEmpty) {
                hideFlag = true;
            }
            if (flagVisibilityDirtyFlags != 0) {
                dirtyFlags |= hideFlag ? 0x100000L : 0x80000L;
            }
            // Examples: a flag of "" gives GONE, and a flag present on a clip gives GONE; a flag
            // present on a non-clip, or no Video at all, gives VISIBLE.
            flagVisibility = hideFlag ? View.GONE : View.VISIBLE;
        } else {
            // This value is applied only under the same mask, so it never reaches a view.
            flagVisibility = 0;
        }
        long progressDirtyFlags = dirtyFlags & 0x52000L;
        // Shows the bar only when not locked and the progress is above 0: unlocked at 0.4 shows
        // it, unlocked at 0 hides it, and locked hides it whatever the progress, because
        // progressWhenLocked stays false.
        boolean showProgress = progressDirtyFlags != 0 ? notLocked ? hasProgress : progressWhenLocked : false;
        if ((dirtyFlags & 0x40010L) != 0) {
            // titleText's visibility follows the clip flag, and subtitleText shows the air date
            // converted from Unix time. durationText gets the short description, ratingText the
            // episode title, airDateText the season and episode text and descriptionText the
            // series title. The brand-logo binding receives its badge flag, title and white logo
            // path.
            titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(typeClip));
            TextBindingAdapters.setUnixTimeToDate(subtitleText, airDate);
            TextViewBindingAdapter.setText(durationText, shortDescription);
            TextViewBindingAdapter.setText(ratingText, episodeTitle);
            brandLogoBinding.setShowBadge(shouldShowBrandLogo);
            brandLogoBinding.setBrandTitle(displayTitle);
            brandLogoBinding.setLogoUrl(logoPath);
            TextViewBindingAdapter.setText(airDateText, seasonEpisodeText);
            TextViewBindingAdapter.setText(descriptionText, seriesTitle);
        }
        // View.setAlpha exists only from API 11, hence the SDK check; the width-scale input is
        // used as the alpha value here.
        if ((dirtyFlags & 0x44000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            subtitleText.setAlpha(tileScale);
            durationText.setAlpha(tileScale);
            ratingText.setAlpha(tileScale);
            genreText.setAlpha(tileScale);
            airDateText.setAlpha(tileScale);
            descriptionText.setAlpha(tileScale);
        }
        // The URL, which may be null, is handed to the adapter together with the placeholder
        // drawable.
        if ((dirtyFlags & 0x40008L) != 0) {
            ImageView thumbnailView = thumbnail;
            ImageBindingAdapters.bindImageUrl(thumbnailView, videoTitle,
                    ViewDataBinding.getDrawableFromResource(thumbnailView, R.drawable.placeholder_image_16_9));
        }
        // A locked row shows the watched-progress overlay; the value is reapplied on a lock change
        // or a full rebind.
        if ((dirtyFlags & 0x50000L) != 0) {
            progressWatchedBinding.setVisible(tileLocked);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            previewBinding.setVideo(videoInfo);
            watchedLayerBinding.setVideo(videoInfo);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // The computed View visibility constant is passed as the position value of
            // previewBinding.
            previewBinding.setPosition(flagVisibility);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            dimOverlayBinding.setSelected(tileBrandVisible);
            brandDimOverlayBinding.setSelected(tileBrandVisible);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            contentLayout.setTag(tileAccessibility);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            tileBinding.setShowControls(tileVisible);
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            tileBinding.setAnalyticsData(actionListener);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            tileBinding.setOverlayViewModel(tileColorScheme);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            tileBinding.setLoop(tileCompact);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            tileBinding.setVideoViewModel(videoLabelStyle);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            footerBinding.setProgress(videoProgress);
        }
        if (progressDirtyFlags != 0) {
            footerBinding.setProgressVisible(showProgress);
        }
        // Each child binding now runs its own pending bindings, so the row and its included
        // layouts are brought up to date in the same pass.
        ViewDataBinding.executeBindingsOn(tileBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(progressWatchedBinding);
        ViewDataBinding.executeBindingsOn(previewBinding);
        ViewDataBinding.executeBindingsOn(watchedLayerBinding);
        ViewDataBinding.executeBindingsOn(brandDimOverlayBinding);
        ViewDataBinding.executeBindingsOn(brandLogoBinding);
        ViewDataBinding.executeBindingsOn(dimOverlayBinding);
    }

    /**
     * Reads the handler and the hit at click time. With no handler the click is dropped, and a
     * null hit is forwarded as null.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SearchClickHandler handler = this.clickHandler;
        AlgoliaHit itemHit = this.hit;
        if (handler != null) {
            handler.onVideoClick(view, itemHit);
        }
    }
}
