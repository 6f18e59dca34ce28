/*
 * Fills a search-result clip card from an Algolia hit. The included entities supply the episode
 * air date, the episode title, a formatted season/episode line, the brand title, logo and badge
 * flag for an included brand-logo layout, and the card's visibility. Separate setters supply the
 * thumbnail URL, alpha, view tag, focus listener, dimmed state and click handler. Each setter ORs
 * one bit from 0x1 to 0x80, and invalidateAll sets 0x100. executeBindings clears the bits, updates
 * only the view groups whose mask has a set bit, then runs the pending bindings of both included
 * layouts. A click on the root card passes through a ClickListener into onItemClick, which reads
 * the handler, entities and hit as they stand at that moment.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Implementing the item click handler lets the ClickListener built in the constructor call
 * onItemClick with its id of 1 and the clicked view.
 */
public class ViewSearchResultShowClipBinding extends CardItemBinding
    implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 binding slots. The layout at slot 2 includes the brand tile logo view,
        // whose binding lands in slot 8. The frame at slot 7 includes the dim overlay, whose
        // binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view"},
            new int[] {8},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
        sIncludes.setIncludes(7, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {9},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_brand_in_package_dim_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        // The clip badge is the one view located by id, at slot 10.
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.clip_badge, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    /**
     * The brand-logo binding is fed brand values by executeBindings. It is invalidated, given the
     * lifecycle owner and checked for pending work together with this binding.
     */
    @Nullable
    private final com.cylara.commonui.databinding.BrandLogoBinding3 mboundView2;
    /**
     * The overlay binding's selected state follows the dimmed value.
     */
    @Nullable
    private final ComponentBinding mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewSearchResultShowClipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewSearchResultShowClipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.frameTile.setTag(null);
        this.boxSubTitle.setTag(null);
        this.episodeText.setTag(null);
        this.icon.setTag(null);
        this.mediaRowTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView2);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ComponentBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.tvRuntime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating also invalidates both included bindings, so their own views are
                // refreshed in the same pass.
                mDirtyFlags = 0x100L;
        }
        mboundView2.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either included binding still has unbound
        // changes.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Eight variable ids are recognised, and each is cast to its setter's type. Any other id
        // returns false.
        if (63 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (128 == variableId) {
            setIncludedEntities((com.cylara.logic.model.AlgoliaIncludedEntities) variable);
        }
        else if (43 == variableId) {
            setAlpha((java.lang.Float) variable);
        }
        else if (363 == variableId) {
            setTagValue((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setFocusListener((android.view.View.OnFocusChangeListener) variable);
        }
        else if (94 == variableId) {
            setHit((com.cylara.logic.model.AlgoliaHit) variable);
        }
        else if (89 == variableId) {
            setClickHandler((com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler) variable);
        }
        else if (224 == variableId) {
            setDimmed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable java.lang.String Image) {
        // Each setter below follows the same pattern: it stores the value, ORs its own bit under
        // the lock, notifies the property and requests a rebind.
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setIncludedEntities(@Nullable com.cylara.logic.model.AlgoliaIncludedEntities IncludedEntities) {
        this.mIncludedEntities = IncludedEntities;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setAlpha(float Alpha) {
        this.mAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTagValue(@Nullable java.lang.String TagValue) {
        this.mTagValue = TagValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    @Override
    public void setFocusListener(@Nullable android.view.View.OnFocusChangeListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setHit(@Nullable com.cylara.logic.model.AlgoliaHit Hit) {
        // The hit's bit 0x20 and the click handler's bit 0x40 belong to none of the
        // executeBindings masks. Both values are read only when onItemClick runs.
        this.mHit = Hit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setDimmed(boolean Dimmed) {
        this.mDimmed = Dimmed;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner down to both included bindings so they observe data under the
        // same owner as this card.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String algoliaBrandDisplayTitle = null;
        java.lang.String algoliaImageObjectPath = null;
        java.lang.String algoliaImage = mImage;
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntities = mIncludedEntities;
        java.lang.String formatSearchSeasonEpisodeAlgoliaSeasonAlgoliaSeasonEpisodeNumberAlgoliaEpisegmentEpisodeNumber = null;
        java.lang.String algoliaVideoTitle = null;
        float alpha = mAlpha;
        boolean algoliaBrandShouldShowBrandLogo = false;
        com.cylara.logic.model.AlgoliaVideo algoliaVideo = null;
        com.cylara.logic.model.AlgoliaSeason algoliaSeason = null;
        java.lang.String tagValue = mTagValue;
        com.cylara.logic.model.AlgoliaBrand algoliaBrand = null;
        android.view.View.OnFocusChangeListener focusListener = mFocusListener;
        com.cylara.logic.model.AlgoliaImageObject algoliaBrandWhiteBrandLogo = null;
        com.cylara.logic.model.AlgoliaEpisegment algoliaEpisegment = null;
        boolean includedEntitiesNotNull = false;
        boolean dimmed = mDimmed;
        long algoliaEpisegmentAirDate = 0L;
        int algoliaEpisegmentEpisodeNumber = 0;
        int algoliaSeasonSeasonNumber = 0;

        // Mask 0x102 means the included entities changed or the binding was invalidated. Every
        // nested read is null-guarded, so missing entities leave null text, a false badge flag and
        // zero for the air date and the season and episode numbers.
        if ((dirtyFlags & 0x102L) != 0) {

                // read includedEntities.episegment
                algoliaEpisegment = (includedEntities) != null ? includedEntities.getEpisegment() : null;
                // read includedEntities.algoliaVideo
                algoliaVideo = (includedEntities) != null ? includedEntities.getAlgoliaVideo() : null;
                // read includedEntities.algoliaSeason
                algoliaSeason = (includedEntities) != null ? includedEntities.getAlgoliaSeason() : null;

                // read includedEntities != null
                includedEntitiesNotNull = (includedEntities) != (null);

                if (algoliaEpisegment != null) {
                    // read includedEntities.episegment.airDate
                    algoliaEpisegmentAirDate = algoliaEpisegment.getAirDate();
                    // read includedEntities.episegment.title
                    algoliaVideoTitle = algoliaEpisegment.getTitle();
                    // read includedEntities.episegment.episodeNumber
                    algoliaEpisegmentEpisodeNumber = algoliaEpisegment.getEpisodeNumber();
                }
                if (algoliaVideo != null) {
                    // read includedEntities.algoliaVideo.brand
                    algoliaBrand = algoliaVideo.getBrand();
                }
                if (algoliaSeason != null) {
                    // read includedEntities.algoliaSeason.seasonNumber
                    algoliaSeasonSeasonNumber = algoliaSeason.getSeasonNumber();
                }
                if (algoliaBrand != null) {
                    // read includedEntities.algoliaVideo.brand.displayTitle
                    algoliaBrandDisplayTitle = algoliaBrand.getDisplayTitle();
                    // read includedEntities.algoliaVideo.brand.whiteBrandLogo
                    algoliaBrandWhiteBrandLogo = algoliaBrand.getWhiteBrandLogo();
                    // read includedEntities.algoliaVideo.brand.shouldShowBrandLogo()
                    algoliaBrandShouldShowBrandLogo = algoliaBrand.shouldShowBrandLogo();
                }


                // read @string/search_season_episode
                formatSearchSeasonEpisodeAlgoliaSeasonAlgoliaSeasonEpisodeNumberAlgoliaEpisegmentEpisodeNumber = java.lang.String.format(this.mediaRowTitle.getResources().getString(R.string.search_season_episode), java.lang.Integer.valueOf(algoliaSeasonSeasonNumber), java.lang.Integer.valueOf(algoliaEpisegmentEpisodeNumber));


                // The season/episode line has already been formatted from the two numbers. A
                // missing season or episode is formatted as 0, so an entity with no season gives
                // season 0.
                if (algoliaBrandWhiteBrandLogo != null) {
                    // read includedEntities.algoliaVideo.brand.whiteBrandLogo.path
                    algoliaImageObjectPath = algoliaBrandWhiteBrandLogo.getPath();
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // With no episode entity, an air date of 0 is passed to the date adapter.
            com.cylara.commonui.adapters3.TextBindingAdapters.setUnixTimeToDate(this.boxSubTitle, algoliaEpisegmentAirDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeText, algoliaVideoTitle);
            // The card's visibility is derived from whether any included entities are present.
            this.mboundView0.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(includedEntitiesNotNull));
            // These calls set variables on the included brand-logo binding. Its views change when
            // executeBindingsOn runs at the end of this method.
            this.mboundView2.setBrandTitle(algoliaBrandDisplayTitle);
            this.mboundView2.setLogoUrl(algoliaImageObjectPath);
            this.mboundView2.setShowBadge(algoliaBrandShouldShowBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaRowTitle, formatSearchSeasonEpisodeAlgoliaSeasonAlgoliaSeasonEpisodeNumberAlgoliaEpisegmentEpisodeNumber);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The placeholder drawable is passed to the image adapter along with the URL.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageUrl(this.icon, algoliaImage, getDrawableFromResource(this.icon, R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attaches the click listener only on passes that include the invalidation bit.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView0.setTag(tagValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView0.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // Alpha is applied to the four text views when the build SDK level is at least 11. The
            // icon and the brand logo keep their own alpha.
            if (getBuildSdkInt() >= 11) {
                this.boxSubTitle.setAlpha(alpha);
                this.episodeText.setAlpha(alpha);
                this.mediaRowTitle.setAlpha(alpha);
                this.tvRuntime.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The dimmed value is passed to the overlay binding as its selected state.
            this.mboundView9.setSelected(dimmed);
        }
        // The included bindings run after this binding has set their variables, so they see the
        // values from this same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView9);
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // clickHandler != null
        boolean clickHandlerJava_lang_Object = false;
        // clickHandler
        com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler = mClickHandler;
        // includedEntities
        com.cylara.logic.model.AlgoliaIncludedEntities includedEntities = mIncludedEntities;
        // hit
        com.cylara.logic.model.AlgoliaHit hit = mHit;
        // When no click handler has been set, a click does nothing.
        clickHandlerJava_lang_Object = (clickHandler) != (null);
        if (clickHandlerJava_lang_Object) {
            clickHandler.onVideoEntityClick(callbackArg_1, includedEntities, hit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): includedEntities
        flag 2 (0x4L): alpha
        flag 3 (0x8L): tagValue
        flag 4 (0x10L): focusListener
        flag 5 (0x20L): hit
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): dimmed
        flag 8 (0x100L): null
    flag mapping end*/
}
