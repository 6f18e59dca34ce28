/*
 * Binds a search-result episode tile. From an AlgoliaIncludedEntities it derives the episegment
 * title, air date, season and episode text, and brand logo data. Separate variables supply the
 * thumbnail URL, the text alpha and the dim overlay state. Each setter stores its value, ORs one
 * dirty bit and requests a rebind; executeBindings snapshots the bits, updates only the view
 * groups whose bits are set, then runs the included brand logo and dim overlay bindings. The hit
 * and the click handler are not bound to views; onItemClick reads them, together with the included
 * entities, when the tile is tapped.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

public class SearchEpisodeTileBinding extends BaseTileBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root (slot 0) includes the dim overlay as slot 8, and the container at
        // slot 2 includes the brand logo view as slot 7. clip_badge, mapped to slot 9, has an id
        // only.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {8},
            new int[] {com.cylara.commonui.LayoutIds.bff_brand_in_package_dim_overlay});
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {7},
            new int[] {com.cylara.commonui.LayoutIds.brand_tile_logo_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.clip_badge, 9);
    }
    /**
     * Dirty bits: 0x1 image, 0x2 included entities, 0x4 alpha level, 0x8 hit, 0x10 click handler,
     * 0x20 show overlay, 0x40 full invalidate. The hit and click handler bits are never tested in
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.cylara.commonui.databinding.DimOverlayBinding mboundView01;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SearchEpisodeTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchEpisodeTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so none of the variables is watched for internal changes;
        // only the setters trigger rebinding.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.dateText.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[8];
        // Registers the included overlay binding as a child of this one; the next call does the
        // same for the brand logo binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[7];
        setContainedBinding(this.mboundView1);
        this.subtitleText.setTag(null);
        this.episodeText.setTag(null);
        setRootTag(root);
        // Single click callback with id 1; onItemClick does not look at the id.
        mCallback1 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, because executeBindings runs both.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView1.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.image == variableId) {
            setImage((String) variable);
        }
        else if (BindingVariables.includedEntities == variableId) {
            setIncludedEntities((AlgoliaIncludedEntities) variable);
        }
        else if (BindingVariables.alphaLevel == variableId) {
            // alphaLevel and showOverlay are primitives, so passing null for either throws
            // NullPointerException on unboxing.
            setAlphaLevel((float) variable);
        }
        else if (BindingVariables.hit == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else if (BindingVariables.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BindingVariables.showOverlay == variableId) {
            setShowOverlay((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.image);
        super.requestRebind();
    }
    @Override
    public void setIncludedEntities(@Nullable com.cylara.logic.model.AlgoliaIncludedEntities includedEntities) {
        this.mIncludedEntities = includedEntities;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.includedEntities);
        super.requestRebind();
    }
    public void setAlphaLevel(float alphaLevel) {
        this.mAlphaLevel = alphaLevel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.alphaLevel);
        super.requestRebind();
    }
    @Override
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit hit) {
        // The hit is stored only for onItemClick; its dirty bit changes no view.
        this.mHit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.hit);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    public void setShowOverlay(boolean showOverlay) {
        this.mShowOverlay = showOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.showOverlay);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during the pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = this.mImage;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntities = this.mIncludedEntities;
        float alphaLevel = this.mAlphaLevel;
        boolean showOverlay = this.mShowOverlay;
        boolean includedEntitiesNonNull = false;
        java.lang.String episegmentTitle = null;
        long episegmentAirDate = 0;
        java.lang.String seasonEpisodeText = null;
        int seasonNumber = 0;
        int episodeNumber = 0;
        com.cylara.logic.model.AlgoliaEpisegment episegment = null;
        com.cylara.logic.model.AlgoliaImageObject brandWhiteBrandLogo = null;
        com.cylara.logic.model.AlgoliaVideo video = null;
        com.cylara.logic.model.AlgoliaBrand brand = null;
        java.lang.String brandWhiteBrandLogoPath = null;
        java.lang.String brandDisplayTitle = null;
        com.cylara.logic.model.AlgoliaSeason season = null;
        boolean brandShouldShowBrandLogo = false;

        // Mask 0x42 means the entities changed or a full invalidate is pending. Each getter in the
        // chain is guarded, so a missing episegment, video, season, brand or logo leaves its
        // values at null, 0 or false instead of throwing.
        if ((dirtyFlags & 0x42L) != 0) {

                if (includedEntities != null) {
                    episegment = includedEntities.getEpisegment();
                    video = includedEntities.getAlgoliaVideo();
                    season = includedEntities.getAlgoliaSeason();
                }
                includedEntitiesNonNull = (includedEntities != null);
                if (episegment != null) {
                    episegmentAirDate = episegment.getAirDate();
                    episegmentTitle = episegment.getTitle();
                    episodeNumber = episegment.getEpisodeNumber();
                }
                if (video != null) {
                    brand = video.getBrand();
                }
                seasonNumber = (season != null) ? season.getSeasonNumber() : 0;
                if (brand != null) {
                    brandDisplayTitle = brand.getDisplayTitle();
                    brandWhiteBrandLogo = brand.getWhiteBrandLogo();
                    brandShouldShowBrandLogo = brand.shouldShowBrandLogo();
                }
                // The season and episode numbers fill the resource format: season 3, episode 7
                // passes 3 and 7, and a missing season or episegment passes 0. String.format here
                // uses the default locale.
                seasonEpisodeText = java.lang.String.format(this.episodeText.getResources().getString(StringIds.search_season_episode), seasonNumber, episodeNumber);
                brandWhiteBrandLogoPath = (brandWhiteBrandLogo != null) ? brandWhiteBrandLogo.getPath() : null;
        }

            if ((dirtyFlags & 0x44L) != 0) {
                // View.setAlpha exists from API 11. The alpha applies to the four text views but
                // not to the thumbnail.
                if(getBuildSdkInt() >= 11) { 

                    this.dateText.setAlpha(alphaLevel);
                    this.titleText.setAlpha(alphaLevel);
                    this.subtitleText.setAlpha(alphaLevel);
                    this.episodeText.setAlpha(alphaLevel);
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {

                TextBindingAdapters.setUnixTimeToDate(this.dateText, episegmentAirDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, episegmentTitle);
                // Root visibility depends only on whether includedEntities is non-null.
                this.mboundView0.setVisibility(BooleanConversionAdapters.booleanToVisibility(includedEntitiesNonNull));
                this.mboundView1.setDisplayTitle(brandDisplayTitle);
                this.mboundView1.setLogoUrl(brandWhiteBrandLogoPath);
                this.mboundView1.setShowBrandLogo(brandShouldShowBrandLogo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeText, seasonEpisodeText);
            }
            if ((dirtyFlags & 0x41L) != 0) {

                // The placeholder drawable is passed along with the URL, which may be null.
                ImageBindingAdapters.bindImageUrl(this.thumbnail, image, getDrawableFromResource(this.thumbnail, DrawableIds.placeholder_image_16_9));
            }
            if ((dirtyFlags & 0x40L) != 0) {

                // The click listener is attached only on a full invalidate, since mCallback1 never
                // changes.
                this.mboundView0.setOnClickListener(mCallback1);
            }
            // Mask 0x60: the overlay state is pushed when showOverlay changes or on a full
            // invalidate.
            if ((dirtyFlags & 0x60L) != 0) {

                this.mboundView01.setShowOverlay(showOverlay);
            }
        // The included bindings run after their values were set above, within the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = mClickHandler;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntities = mIncludedEntities;
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        boolean clickHandlerNonNull = false;

        clickHandlerNonNull = (clickHandler) != (null);
        if (clickHandlerNonNull) {

            clickHandler.onVideoEntityClick(callbackArg_0, includedEntities, hit);
        }
    }

    /**
     * Writes includedEntity without a dirty bit, notification or rebind request, and
     * executeBindings does not read it, so no view changes follow.
     */
    public void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities IncludedEntity) {
        this.includedEntity = IncludedEntity;
    }
}
