/*
 * Binds a video clip search row: series title, episode title, season and episode text, air date
 * footer, badge image, brand logo and a dim overlay, plus a click that hands the hit to a
 * SearchClickHandler. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings drains the bits, updates only the views those bits cover, then flushes
 * the two included child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to those children, so the row and its includes stay in step.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.AlgoliaBrand;
import com.cylara.logic.model.AlgoliaEpisegment;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaImageObject;
import com.cylara.logic.model.AlgoliaSeason;
import com.cylara.logic.model.AlgoliaSeries;
import com.cylara.logic.model.AlgoliaVideo;

public class ViewSearchResultClipBinding extends SearchResultItemBinding  implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray idMap;

    static {
        // There are eleven slots. The root in slot 0 pulls in the dim overlay layout as slot 9,
        // and the view in slot 2 pulls in the brand tile logo layout as slot 8.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0,
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {9},
            new int[] {com.cylara.commonui.R.layout.bff_brand_in_package_dim_overlay});
        includes.setIncludes(2,
            new String[] {"brand_tile_logo_view"},
            new int[] {8},
            new int[] {com.cylara.commonui.R.layout.brand_tile_logo_view});
        idMap = new android.util.SparseIntArray();
        // The clip badge has no binding tag, so it is found by ID into slot 10.
        idMap.put(R.id.clip_badge, 10);
    }
    // views
    @Nullable
    private final com.cylara.commonui.databinding.DimOverlayBinding dimOverlay;
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 brandLogo;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 image, 0x2 hit, 0x4 alpha, 0x8 click handler, 0x10 dimmed and 0x20 full refresh.
     * Every bit starts set until invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewSearchResultClipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, idMap));
    }
    private ViewSearchResultClipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent view fields this layout lacks are passed as null. The rest are cast from their
        // slots in the order the parent constructor expects.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , null
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , null
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , null
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        this.footerText.setTag(null);
        this.titleContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.dimOverlay = (com.cylara.commonui.databinding.DimOverlayBinding) bindings[9];
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.dimOverlay);
        this.brandLogo = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[8];
        setContainedBinding(this.brandLogo);
        this.durationText.setTag(null);
        this.subtextView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // This must run after clickListener and both children are assigned, because invalidateAll
        // dereferences brandLogo and dimOverlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full refresh also redraws the included logo and
        // overlay.
        brandLogo.invalidateAll();
        dimOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller that flushes this row also flushes its
        // includes.
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        if (dimOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so they observe with the row's lifecycle.
        brandLogo.setLifecycleOwner(lifecycleOwner);
        dimOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hit == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (BR.alpha == variableId) {
            // The value is unboxed, so a null alpha or dimmed variable throws NullPointerException
            // instead of being skipped.
            setAlpha((float) variable);
        }
        else if (BR.dimmed == variableId) {
            setDimmed((boolean) variable);
        }
        else if (BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        this.hit = hit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }
    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dimmed);
        super.requestRebind();
    }
    public void setImage(@Nullable String image) {
        this.image = image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // A new handler changes no view. onItemClick reads the field at click time, and no
            // mask in executeBindings tests bit 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String image = this.image;
        com.cylara.logic.model.AlgoliaHit hit = this.hit;
        float alpha = this.alpha;
        boolean dimmed = this.dimmed;
        String hitSeriesTitle;
        boolean brandShouldShowBrandLogo;
        String seasonEpisodeText;
        String brandWhiteBrandLogoPath;
        long episegmentAirDate;
        String episegmentTitle;
        String brandDisplayTitle;

        // Mask 0x22 recomputes all hit-derived values when the hit changes or on a full refresh.
        // Otherwise these locals stay null, zero or false and are not used, because the same mask
        // guards the writes below.
        if ((dirtyFlags & 0x22L) != 0) {
            AlgoliaVideo hitVideo;
            AlgoliaSeries hitSeries;
            AlgoliaEpisegment hitEpisegment;
            AlgoliaSeason hitAlgoliaSeason;
            // A null hit, or any missing nested part, yields nulls, zeros and false at each step
            // instead of throwing.
            if (hit != null) {
                hitVideo = hit.getVideo();
                hitSeries = hit.getSeries();
                hitEpisegment = hit.getEpisegment();
                hitAlgoliaSeason = hit.algoliaSeason;
            }
            else {
                hitAlgoliaSeason = null;
                hitVideo = null;
                hitSeries = null;
                hitEpisegment = null;
            }
            AlgoliaBrand hitVideoBrand;
            if (hitVideo != null) {
                hitVideoBrand = hitVideo.getBrand();
            }
            else {
                hitVideoBrand = null;
            }
            hitSeriesTitle = hitSeries != null ? hitSeries.getTitle() : null;
            int episegmentEpisodeNumber;
            if (hitEpisegment != null) {
                episegmentAirDate = hitEpisegment.getAirDate();
                episegmentTitle = hitEpisegment.getTitle();
                episegmentEpisodeNumber = hitEpisegment.getEpisodeNumber();
            }
            else {
                episegmentAirDate = 0L;
                episegmentEpisodeNumber = 0;
                episegmentTitle = null;
            }
            // A missing season becomes 0. A missing episode segment above gives episode 0 and air
            // date 0.
            int seasonNumber = hitAlgoliaSeason != null ? hitAlgoliaSeason.getSeasonNumber() : 0;
            AlgoliaImageObject brandWhiteBrandLogo;
            if (hitVideoBrand != null) {
                brandDisplayTitle = hitVideoBrand.getDisplayTitle();
                brandShouldShowBrandLogo = hitVideoBrand.shouldShowBrandLogo();
                brandWhiteBrandLogo = hitVideoBrand.getWhiteBrandLogo();
            }
            else {
                brandWhiteBrandLogo = null;
                brandDisplayTitle = null;
                brandShouldShowBrandLogo = false;
            }
            // Formats the search_season_episode string resource with two integers. Season 2,
            // episode 5 passes 2 and 5; a hit with no season and episode 3 passes 0 and 3.
            seasonEpisodeText = java.lang.String.format(this.subtextView.getResources().getString(R.string.search_season_episode),
                    Integer.valueOf(seasonNumber), Integer.valueOf(episegmentEpisodeNumber));
            if (brandWhiteBrandLogo != null) {
                brandWhiteBrandLogoPath = brandWhiteBrandLogo.getPath();
            }
            else {
                brandWhiteBrandLogoPath = null;
            }
        }
        else {
            brandWhiteBrandLogoPath = null;
            episegmentAirDate = 0L;
            episegmentTitle = null;
            hitSeriesTitle = null;
            brandDisplayTitle = null;
            seasonEpisodeText = null;
            brandShouldShowBrandLogo = false;
        }
        // Mask 0x24 reapplies alpha on its own change or on a full refresh. It reaches only the
        // five text views, not the badge image or the logo.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {
                this.footerText.setAlpha(alpha);
                this.titleContainer.setAlpha(alpha);
                this.durationText.setAlpha(alpha);
                this.subtextView.setAlpha(alpha);
                this.titleText.setAlpha(alpha);
            }
        }
        // This uses the same mask as the computation above, so it never writes the placeholder
        // nulls from the else branch.
        if ((dirtyFlags & 0x22L) != 0) {
            TextBindingAdapters.setUnixTimeToDate(this.footerText, episegmentAirDate);
            TextViewBindingAdapter.setText(this.titleContainer, episegmentTitle);
            // Brand title, logo path and badge flag become variables of the included logo binding.
            // They reach its views when executeBindingsOn runs it at the end of this pass.
            this.brandLogo.setBrandTitle(brandDisplayTitle);
            this.brandLogo.setLogoUrl(brandWhiteBrandLogoPath);
            this.brandLogo.setShowBadge(brandShouldShowBrandLogo);
            TextViewBindingAdapter.setText(this.subtextView, seasonEpisodeText);
            TextViewBindingAdapter.setText(this.titleText, hitSeriesTitle);
        }
        // The listener is attached only on a full refresh, which the constructor always triggers,
        // so it is set once and kept.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
        }
        // Mask 0x21 reloads the badge image on a new image URL or a full refresh, passing the
        // placeholder_image_16_9 drawable along.
        if ((dirtyFlags & 0x21L) != 0) {
            ImageBindingAdapters.bindImageUrl(this.badgeImage, image,
                    getDrawableFromResource(this.badgeImage, R.drawable.placeholder_image_16_9));
        }
        // Mask 0x30 makes the overlay's enabled state follow dimmed when dimmed changes or on a
        // full refresh.
        if ((dirtyFlags & 0x30L) != 0) {
            this.dimOverlay.setEnabled(dimmed);
        }
        // The children run after their variables were set above, so one pass updates the row and
        // its includes together.
        executeBindingsOn(brandLogo);
        executeBindingsOn(dimOverlay);
    }

    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = this.clickHandler;
        com.cylara.logic.model.AlgoliaHit hit = this.hit;

        // With no handler the click is dropped. When a handler exists, a null hit is still passed
        // to onVideoSelected.
        if (clickHandler != null) {
            clickHandler.onVideoSelected(view, hit);
        }
    }

}
