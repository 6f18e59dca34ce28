/*
 * Binds a search-result clip tile for wide screens. Five variables (image URL, hit, opacity, click
 * handler and availability) are stored by setters, each setting its own dirty bit, and
 * executeBindings later updates only the views whose masks match those bits. The tile contains two
 * nested bindings, a dim overlay and a brand logo, which are invalidated, checked for pending
 * work, given the lifecycle owner and executed along with this one. A click on the content layout
 * goes through an indexed listener back to onItemClick, which passes the current hit to the click
 * handler.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.StringIds;

public class ViewSearchResultClipSw600dpBinding extends com.cylara.commonui.databinding.SearchResultItemBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 13 is the total number of bound slots: the view at slot 1 includes the dim overlay at
        // slot 10, the view at slot 9 includes the brand logo at slot 11, and the clip badge found
        // by id takes slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {10},
            new int[] {LayoutIds.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(9, new String[] {"brand_tile_logo_view"},
            new int[] {11},
            new int[] {LayoutIds.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.clip_badge, 12);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback15;

    public ViewSearchResultClipSw600dpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultClipSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // The nested bindings come from slots 10 and 11; setContainedBinding makes this binding
        // their container, so a rebind they request goes through this one.
        this.brandDimOverlay = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[10];
        setContainedBinding(this.brandDimOverlay);
        this.brandTileLogo = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[11];
        setContainedBinding(this.brandTileLogo);
        this.statusText.setTag(null);
        this.subtextView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Nullable
    private final com.cylara.commonui.databinding.DimOverlayBinding brandDimOverlay;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandTileLogo;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, tied to no variable, and every mask in executeBindings includes
                // it (0x21, 0x22, 0x24, 0x30, 0x20), so this one bit makes the next pass rebind
                // every view and attach the click listener.
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so their own views are fully rebound on the
        // same pass.
        brandDimOverlay.invalidateAll();
        brandTileLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts, because their bindings run from this
        // binding's executeBindings.
        if (brandDimOverlay.hasPendingBindings()) {
            return true;
        }
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The item id goes to setHit. An unknown id changes nothing and returns false. Opacity and
        // available are unboxed, so a null or wrongly typed value for them throws.
        boolean variableSet = true;
        if (BindingVariables.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (BindingVariables.item == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (BindingVariables.opacity == variableId) {
            setOpacity((float) variable);
        }
        else if (BindingVariables.clickHandler == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (BindingVariables.available == variableId) {
            setAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit under the lock, notifies observers of that
     * property and schedules a rebind; the image bit 0x1 only matches the thumbnail mask 0x21.
     */
    public void setImage(@Nullable String image) {
        this.mImage = image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.image);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches mask 0x22, which redoes every text and brand value taken from the hit.
     */
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit hit) {
        this.hit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches only mask 0x24, the alpha of the six text views.
     */
    public void setOpacity(float opacity) {
        this.mOpacity = opacity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.opacity);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no mask, because the handler is read only when a click happens, in
     * onItemClick, and no view needs rebinding.
     */
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches only mask 0x30, which passes availability to the dim overlay.
     */
    public void setAvailable(boolean available) {
        this.mAvailable = available;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.available);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the nested bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        brandDimOverlay.setLifecycleOwner(lifecycleOwner);
        brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every view in this pass sees one consistent
        // set of values.
        java.lang.String image = mImage;
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        float opacity = mOpacity;
        boolean available = mAvailable;

        long hitTitleEpisegmentAirDate = 0;
        long dirtyFlagsThumbnail = (dirtyFlags & 0x21L);
        int androidxDatabindingViewDataBindingSafeUnboxHitTitleEpisegmentEpisodeNumber = 0;
        long dirtyFlagsTitleText = (dirtyFlags & 0x22L);
        java.lang.String hitTitleEpisegmentShortDescription = null;
        java.lang.String hitTitleEpisegmentTitle = null;
        java.lang.String hitTitleVideoBrandWhiteBrandLogoPath = null;
        java.lang.String hitTitleVideoBrandDisplayTitle = null;
        com.cylara.logic.model.AlgoliaSeason hitTitleAlgoliaSeason = null;
        boolean hitTitleVideoBrandShouldShowBrandLogo = false;
        java.lang.String hitTitleSeriesTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxHitTitleAlgoliaSeasonSeasonNumber = 0;
        com.cylara.logic.model.AlgoliaBrand hitTitleVideoBrand = null;
        com.cylara.logic.model.AlgoliaImageObject hitTitleVideoBrandWhiteBrandLogo = null;
        java.lang.String hitTitleSeasonText = null;
        com.cylara.logic.model.AlgoliaEpisegment hitTitleEpisegment = null;
        com.cylara.logic.model.AlgoliaVideo hitTitleVideo = null;
        com.cylara.logic.model.AlgoliaSeries hitTitleSeries = null;
        long dirtyFlagsTitleTextOpacity = (dirtyFlags & 0x24L);
        long dirtyFlagsContainerAvailable = (dirtyFlags & 0x30L);

        // Each step of the hit chain is null-checked, so any missing part leaves its strings null,
        // its booleans false and its numbers 0; for example, a hit with no season and episode 4
        // formats season 0, episode 4.
        if (dirtyFlagsTitleText != 0) {
            // read hit
            hitTitleEpisegment = hit != null ? hit.getEpisegment() : null;
            hitTitleVideo = hit != null ? hit.getVideo() : null;


            if (hitTitleEpisegment != null) {
                // read hit.episegment.shortDescription
                hitTitleEpisegmentShortDescription = hitTitleEpisegment.getShortDescription();
                // read hit.episegment.airDate
                hitTitleEpisegmentAirDate = hitTitleEpisegment.getAirDate();
                // read hit.episegment.title
                hitTitleEpisegmentTitle = hitTitleEpisegment.getTitle();
                // read hit.episegment.episodeNumber
                androidxDatabindingViewDataBindingSafeUnboxHitTitleEpisegmentEpisodeNumber = hitTitleEpisegment.getEpisodeNumber();
            }
            if (hitTitleVideo != null) {
                // read hit.video.brand
                hitTitleVideoBrand = hitTitleVideo.getBrand();
            }
            hitTitleAlgoliaSeason = hit != null ? hit.algoliaSeason : null;
            hitTitleSeries = hit != null ? hit.getSeries() : null;


            if (hitTitleVideoBrand != null) {
                // read hit.video.brand.shouldShowBrandLogo
                hitTitleVideoBrandShouldShowBrandLogo = hitTitleVideoBrand.shouldShowBrandLogo();
                // read hit.video.brand.displayTitle
                hitTitleVideoBrandDisplayTitle = hitTitleVideoBrand.getDisplayTitle();
                // read hit.video.brand.whiteBrandLogo
                hitTitleVideoBrandWhiteBrandLogo = hitTitleVideoBrand.getWhiteBrandLogo();
            }
            if (hitTitleAlgoliaSeason != null) {
                // read hit.algoliaSeason.seasonNumber
                androidxDatabindingViewDataBindingSafeUnboxHitTitleAlgoliaSeasonSeasonNumber = hitTitleAlgoliaSeason.getSeasonNumber();
            }
            if (hitTitleSeries != null) {
                // read hit.series.title
                hitTitleSeriesTitle = hitTitleSeries.getTitle();
            }
            // season and episode numbers as shown under the title
            hitTitleSeasonText = String.format(this.subtextView.getResources().getString(StringIds.search_season_episode),
                    androidxDatabindingViewDataBindingSafeUnboxHitTitleAlgoliaSeasonSeasonNumber,
                    androidxDatabindingViewDataBindingSafeUnboxHitTitleEpisegmentEpisodeNumber);
            // The logo path is read only when a white logo exists; otherwise the logo binding
            // receives a null URL.
            if (hitTitleVideoBrandWhiteBrandLogo != null) {
                // read hit.video.brand.whiteBrandLogo.path
                hitTitleVideoBrandWhiteBrandLogoPath = hitTitleVideoBrandWhiteBrandLogo.getPath();
            }
        }
        // The URL is passed to the image adapter together with a 16:9 placeholder drawable from
        // resources.
        if (dirtyFlagsThumbnail != 0) {

            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageUrl(this.thumbnail, image, getDrawableFromResource(thumbnail, DrawableIds.placeholder_image_16_9));
        }
        // setAlpha needs API 11, hence the SDK check; the thumbnail keeps full opacity and only
        // the six text views fade.
        if ((dirtyFlagsTitleTextOpacity != 0) && (getBuildSdkInt() >= 11)) {

                this.titleText.setAlpha(opacity);
                this.subtitleText.setAlpha(opacity);
                this.durationText.setAlpha(opacity);
                this.statusText.setAlpha(opacity);
                this.subtextView.setAlpha(opacity);
                this.footerText.setAlpha(opacity);
        }
        // Only the unnamed bit 0x20 attaches the listener, so it is set on the first pass and on
        // full invalidation, not on every variable change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.contentLayout.setOnClickListener(mCallback15);
        }
        if ((dirtyFlagsContainerAvailable) != 0) {

            // Availability is set as a variable on the overlay binding and reaches its views when
            // executeBindingsOn runs below.
            this.brandDimOverlay.setEnabled(available);
        }
        if (dirtyFlagsTitleText != 0) {

            // The air date goes through the Unix-time adapter into titleText, the short
            // description is rendered as HTML in subtitleText, and the episode title fills
            // durationText.
            com.cylara.commonui.adapters3.TextBindingAdapters.setUnixTimeToDate(this.titleText, hitTitleEpisegmentAirDate);
            com.cylara.commonui.adapters3.TextBindingAdapters.setFormattedHtml(this.subtitleText, hitTitleEpisegmentShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, hitTitleEpisegmentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, hitTitleSeriesTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtextView, hitTitleSeasonText);
            // The brand values are set as variables on the logo binding and take effect when that
            // binding is executed below.
            this.brandTileLogo.setBrandTitle(hitTitleVideoBrandDisplayTitle);
            this.brandTileLogo.setLogoUrl(hitTitleVideoBrandWhiteBrandLogoPath);
            this.brandTileLogo.setShowBadge(hitTitleVideoBrandShouldShowBrandLogo);
        }
        // The nested bindings run last, after their variables have been set above, so the new
        // values reach their views in this same pass.
        executeBindingsOn(brandDimOverlay);
        executeBindingsOn(brandTileLogo);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // clickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        // hit
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // The handler and hit were copied into locals, so a setter on another thread cannot change
        // them between the null check and the call; with no handler the click is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            // The hit is passed as it currently stands and may be null if none has been set.
            clickHandler.onVideoSelected(view, hit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): hit
        flag 2 (0x4L): opacity
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): available
        flag 5 (0x20L): null
    flag mapping end*/
}
