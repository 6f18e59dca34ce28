/*
 * Binds one video tile layout to eleven variables: focus, highlight, analytics data, alpha, click
 * handler, gradient event, video item, image, preview coordinator, locked and loading. Each setter
 * stores its value, marks its own bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, works out colors, texts and visibility flags only for the groups
 * whose bits are set, and writes them into the views and into five nested bindings before running
 * their pending work. invalidateAll sets a full-rebind bit that every group mask includes, so the
 * first pass writes every view. Clicks on the root container reach the click handler through
 * onItemClick.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.nbctvapp.binding.click.ClickListener;

/**
 * Extends the shared tile binding, whose view fields (rootLayout, titleText, menuBinding,
 * brandLogo and the rest) are filled by the super constructor call. It also serves as the handler
 * for the ClickListener built in the constructor.
 */
public class VideoTileBinding2 extends ContentTileBinding2 implements ClickListener.ItemClickHandler {

    /**
     * Describes which slots of the 27-entry bindings array are filled by included layouts rather
     * than plain views. mapBindings uses it to inflate and bind those includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDES;
    static {
        // 27 is the total number of binding slots, and it matches the count passed to mapBindings
        // and the highest slot index used, 26.
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        // The includes hang under slot 0, the constraint root. They land in slots 22 and 26, which
        // the constructor casts to BrandLogoBinding and BrandLogoBinding3.
        INCLUDES.setIncludes(0, 
            new String[] {"video_preview_view", "brand_tile_logo_view"},
            new int[] {22, 26},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.video_preview_view,
                com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
        // The include under slot 2, the content frame, goes to slot 23, which becomes
        // overlayBinding.
        INCLUDES.setIncludes(2, 
            new String[] {"bff_view_video_tile_overlay"},
            new int[] {23},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_view_video_tile_overlay});
        // The include under slot 3 goes to slot 24, which becomes dimOverlayBinding. Slot 3 is
        // also passed to the super constructor as a ConstraintLayout.
        INCLUDES.setIncludes(3, 
            new String[] {"bff_brand_in_package_dim_overlay"},
            new int[] {24},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_brand_in_package_dim_overlay});
        // The include under slot 5, the badge frame, goes to slot 25, which becomes lockBinding.
        INCLUDES.setIncludes(5, 
            new String[] {"bff_video_lock_view"},
            new int[] {25},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_video_lock_view});
        // No view-id lookups are needed beyond the include table, so mapBindings receives null
        // here.
        SPARSE_INCLUDES = null;
    }

    // views
    @NonNull
    private final ConstraintLayout constraintRoot;
    /**
     * Slot 2 of the bindings array. Only its tag is cleared, and no value is ever bound to it.
     */
    @NonNull
    private final FrameLayout contentFrame;
    /**
     * Nested binding from slot 23. It receives the video item and follows this binding's
     * invalidation, lifecycle owner and execution.
     */
    @Nullable
    private final BffVideoTileOverlayBinding overlayBinding;
    /**
     * Nested binding from slot 24. Nothing sets a variable on it here; it is only invalidated,
     * given the lifecycle owner and executed along with the rest.
     */
    @Nullable
    private final ComponentBinding dimOverlayBinding;
    /**
     * Slot 4. It shows the label badge text and is visible only when that badge is non-null.
     */
    @NonNull
    private final TextView badgeText2;
    /**
     * Slot 5 of the bindings array, the parent frame of the lock include. It gets its tag cleared
     * but no bound value.
     */
    @NonNull
    private final FrameLayout badgeFrame;
    /**
     * Nested binding from slot 25. executeBindings passes the video item to it through setTile.
     */
    @Nullable
    private final TileBinding lockBinding;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with id 1, and attached to constraintRoot only on a full
     * rebind (bit 0x2000).
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Public entry point: mapBindings walks the root view and fills a 27-slot array according to
     * INCLUDES, and the private constructor then picks views out of that array.
     */
    public VideoTileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, SPARSE_INCLUDES));
    }
    /**
     * The bindings array indices are fixed by the layout. Changing the layout without changing
     * every index here would cast the wrong view.
     */
    private VideoTileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields; onFieldChange handles ids 0 and 1.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[3]
            , (BrandLogoBinding3) bindings[26]
            , (TextView) bindings[12]
            , (View) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (OptimizedImageView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (View) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (BrandLogoBinding) bindings[22]
            );
        // Tags are cleared on the views so they are not taken for binding markers after mapping.
        // Each field bound below gets the same treatment.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.overlay.setTag(null);
        this.highlightedClipLabelText.setTag(null);
        this.highlightedClipTitleText.setTag(null);
        this.highlightedEpisodeInfoText.setTag(null);
        this.highlightedEpisodeTitleText.setTag(null);
        this.tileImageView.setTag(null);
        this.clipInfoText.setTag(null);
        this.highlightedClipInfoText.setTag(null);
        this.movieInfoText.setTag(null);
        // Fields defined in this class are assigned here, after the super call, because they are
        // final and not part of the shared parent.
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.overlayBinding = (BffVideoTileOverlayBinding) bindings[23];
        // setContainedBinding registers each nested binding as a child so it is tied to this
        // binding's lifecycle. The same is done for slots 24 and 25.
        setContainedBinding(this.overlayBinding);
        this.dimOverlayBinding = (ComponentBinding) bindings[24];
        setContainedBinding(this.dimOverlayBinding);
        this.badgeText2 = (TextView) bindings[4];
        this.badgeText2.setTag(null);
        this.badgeFrame = (FrameLayout) bindings[5];
        this.badgeFrame.setTag(null);
        this.lockBinding = (TileBinding) bindings[25];
        setContainedBinding(this.lockBinding);
        this.movieTitleText.setTag(null);
        this.movieRatingText.setTag(null);
        this.movieRatingDivider.setTag(null);
        this.episodeInfoText.setTag(null);
        this.clipTitleText.setTag(null);
        this.secondaryTitleText.setTag(null);
        // Tags the root so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Must run last, after every field and the listener exist: it sets the full-rebind bit and
        // touches all nested bindings, which would otherwise not be assigned yet.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the single full-rebind bit 0x2000. Every group mask in
     * executeBindings includes this bit, so the next pass recomputes and writes everything.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR. Any per-variable bits pending at this point are dropped, but
        // 0x2000 covers all of them.
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        // The nested bindings are invalidated too, because executeBindingsOn at the end of
        // executeBindings only runs what they have pending.
        menuBinding.invalidateAll();
        overlayBinding.invalidateAll();
        dimOverlayBinding.invalidateAll();
        lockBinding.invalidateAll();
        brandLogo.invalidateAll();
        // Schedules the actual executeBindings pass, so no views change synchronously here.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the five nested bindings
     * has pending bindings. Checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are checked outside the lock, so only this binding's own flags are read
        // under synchronization.
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        if (dimOverlayBinding.hasPendingBindings()) {
            return true;
        }
        if (lockBinding.hasPendingBindings()) {
            return true;
        }
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. It returns false for an unknown id so the caller
     * knows this binding has no such variable. A value of the wrong type throws
     * ClassCastException, and null for a boolean or float id throws NullPointerException on
     * unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids compared here are the data-binding variable ids the layout declares. Each one is
            // paired with the same id that its setter passes to notifyPropertyChanged.
            if (66 == variableId) {
                setFocused((boolean) variable);
            }
            else if (32 == variableId) {
                setHighlighted((boolean) variable);
            }
            else if (56 == variableId) {
                setTileInfo((GardatixAnalyticsData) variable);
            }
            else if (43 == variableId) {
                setItemAlpha((float) variable);
            }
            else if (27 == variableId) {
                setClickHandler((ItemEventRelay<VideoItem>) variable);
            }
            else if (348 == variableId) {
                setGradientEvent((GradientBackgroundEvent) variable);
            }
            else if (138 == variableId) {
                setVideoTile((VideoItem) variable);
            }
            else if (63 == variableId) {
                setImageData((BffImage) variable);
            }
            else if (179 == variableId) {
                setTileState((PreviewCoordinator) variable);
            }
            else if (129 == variableId) {
                setLocked((boolean) variable);
            }
            else if (224 == variableId) {
                setLoading((boolean) variable);
            }
            else {
                // Unknown id: nothing is stored and no rebind is requested.
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the field, set its own dirty bit under the lock,
     * notify observers with the variable id, then request a rebind. Focus uses bit 0x4, which
     * gates the colors, alpha, brand label, menu controls and gradient.
     */
    public void setFocused(boolean Focused) {
        this.mFocused = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x8 gates the highlight-dependent visibility group, tested through mask 0x2108.
     */
    public void setHighlighted(boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is only tested by mask 0x2010, which passes the value to
     * menuBinding.setAnalyticsData.
     */
    public void setTileInfo(@Nullable GardatixAnalyticsData TileInfo) {
        this.mTileInfo = TileInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is only tested by mask 0x2020, which applies the alpha to the thirteen text views.
     */
    public void setItemAlpha(float ItemAlpha) {
        this.mItemAlpha = ItemAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in no mask in executeBindings. The handler is read only when a click
     * arrives in onItemClick.
     */
    public void setClickHandler(@Nullable ItemEventRelay<VideoItem> ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of mask 0x2184, so a new gradient event rebinds the gradient transition on
     * the root.
     */
    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        this.mGradientEvent = GradientEvent;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in masks 0x2100, 0x2108, 0x2184 and 0x218c, so a new item refreshes texts,
     * badge, visibility and gradient colors.
     */
    public void setVideoTile(@Nullable VideoItem VideoTile) {
        this.mVideoTile = VideoTile;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    /**
     * Bit 0x200 gates only the image URL load into tileImageView.
     */
    public void setImageData(@Nullable BffImage ImageData) {
        this.mImageData = ImageData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x400 gates only menuBinding.setOverlayViewModel.
     */
    public void setTileState(@Nullable PreviewCoordinator TileState) {
        this.mTileState = TileState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    /**
     * Bit 0x800 gates only menuBinding.setLoop, which receives this locked value.
     */
    public void setLocked(boolean Locked) {
        this.mLocked = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested with mask 0x3000 to drive rootLayout visibility from !loading.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    /**
     * The owner is passed on to all five nested bindings so any LiveData they observe follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuBinding.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
        dimOverlayBinding.setLifecycleOwner(lifecycleOwner);
        lockBinding.setLifecycleOwner(lifecycleOwner);
        brandLogo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. Ids 0 and 1 map to the two observed
     * bindings, and any other id is ignored with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBrandLogoChanged((BrandLogoBinding) object, fieldId);
            case 1 :
                return onVideoPreviewChanged((BrandLogoBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of field 0 on the observed object marks bit 0x1 and returns true, which asks
     * for a rebind. Other fields are ignored.
     */
    private boolean onBrandLogoChanged(BrandLogoBinding BrandLogo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same scheme for local field 1: field 0 marks bit 0x2. The parameter type is
     * BrandLogoBinding3, matching the cast in onFieldChange.
     */
    private boolean onVideoPreviewChanged(BrandLogoBinding3 VideoPreview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass. It takes and clears the dirty bits, copies the variables into locals,
     * derives values only for dirty groups, writes them to views, then executes the nested
     * bindings. Each mask pairs the full-rebind bit 0x2000 with variable bits; for example, 0x2184
     * is full + item 0x100 + gradient 0x80 + focus 0x4.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed atomically, so a setter that runs during this pass sets its
        // bit again and gets a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every derived value in this pass uses one consistent
        // snapshot.
        boolean focused = this.mFocused;
        boolean highlighted = this.mHighlighted;
        GardatixAnalyticsData tileInfo = this.mTileInfo;
        float itemAlpha = this.mItemAlpha;
        GradientBackgroundEvent gradientEvent = this.mGradientEvent;
        VideoItem videoTile = this.mVideoTile;
        BffImage imageData = this.mImageData;
        PreviewCoordinator tileState = this.mTileState;
        boolean locked = this.mLocked;
        boolean loading = this.mLoading;
        int titleTextColor = 0;
        int highlightedClipLabelTextColor = 0;
        int highlightedClipTitleTextColor = 0;
        int highlightedEpisodeInfoTextColor = 0;
        int highlightedEpisodeTitleTextColor = 0;
        int clipInfoTextColor = 0;
        int highlightedClipInfoTextColor = 0;
        int movieInfoTextColor = 0;
        int movieTitleTextColor = 0;
        int movieRatingTextColor = 0;
        int episodeInfoTextColor = 0;
        int clipTitleTextColor = 0;
        int secondaryTitleTextColor = 0;
        float tileImageAlpha = 0.0f;
        boolean notHighlighted = false;
        VideoTile videoTileVideoTile = null;
        boolean videoTileClip = false;
        boolean notVideoTileClip = false;
        int videoTileGradientStartGetColor = 0;
        int videoTileGradientEndGetColor = 0;
        String videoTileSecondaryTitle = null;
        String videoTileBrand = null;
        String videoTileShowDetailEpisodeInfoLine = null;
        String videoTileWhiteBrandLogo = null;
        String videoTileClipInfoLine = null;
        String videoTileTitle = null;
        boolean videoTileShouldShowBrandLogo = false;
        boolean videoTileMovie = false;
        String videoTileMovieDetailInfoLine = null;
        String videoTileRating = null;
        boolean currentVideoTileClip = false;
        boolean notCurrentVideoTileClip = false;
        String videoTileLabelBadge = null;
        boolean hasLabelBadge = false;
        String imageDataImageUrl = null;
        boolean notLoading = false;
        boolean clipNotHighlighted = false;
        boolean currentClipHighlighted = false;
        boolean notCurrentClipNotHighlighted = false;
        boolean notClipHighlighted = false;
        boolean clipHighlighted = false;
        boolean currentClipNotHighlighted = false;
        boolean notVideoTileMovie = false;
        boolean notHighlightedNotMovie = false;

        // The outer mask covers every input the gradient needs. The inner 0x2004 test limits the
        // color work below to a focus change or a full rebind.
        if ((dirtyFlags & 0x2184L) != 0) {
            if ((dirtyFlags & 0x2004L) != 0) {
                if (focused) {
                    // Focus marks one set of high bits in the local copy and no focus marks
                    // another; of these high bits, only 0x20000 (set later) is tested again in
                    // this method.
                    dirtyFlags |= 0x8000L | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x200000000L
                            | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x200000000000L | 0x800000000000L
                            | 0x8000000000000L | 9007199254740992L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x100000000L
                            | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x100000000000L | 0x400000000000L
                            | 0x4000000000000L | 4503599627370496L;
                }
            }
            // Every text color is white when focused and white70 otherwise, looked up through the
            // view's own context. For example, an unfocused tile gets white70 on all thirteen text
            // views and image alpha 0.7.
            if ((dirtyFlags & 0x2004L) != 0) {
                // read focused ? white : white70
                highlightedClipLabelTextColor = focused
                        ? getColorFromResource(this.highlightedClipLabelText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.highlightedClipLabelText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                clipInfoTextColor = focused
                        ? getColorFromResource(this.clipInfoText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.clipInfoText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                secondaryTitleTextColor = focused
                        ? getColorFromResource(this.secondaryTitleText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.secondaryTitleText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                movieInfoTextColor = focused
                        ? getColorFromResource(this.movieInfoText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.movieInfoText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                episodeInfoTextColor = focused
                        ? getColorFromResource(this.episodeInfoText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.episodeInfoText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                highlightedClipInfoTextColor = focused
                        ? getColorFromResource(this.highlightedClipInfoText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.highlightedClipInfoText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                highlightedEpisodeInfoTextColor = focused
                        ? getColorFromResource(this.highlightedEpisodeInfoText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.highlightedEpisodeInfoText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                titleTextColor = focused
                        ? getColorFromResource(this.titleText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.titleText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                movieRatingTextColor = focused
                        ? getColorFromResource(this.movieRatingText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.movieRatingText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                highlightedEpisodeTitleTextColor = focused
                        ? getColorFromResource(this.highlightedEpisodeTitleText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.highlightedEpisodeTitleText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                // Same choice as the others, written with the ternary inside the lookup so there
                // is only one resource call.
                highlightedClipTitleTextColor = getColorFromResource(this.highlightedClipTitleText,
                        focused ? com.cylara.cpc.core.R.color.white : com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                // read focused ? 1.0f : 0.7f
                tileImageAlpha = focused ? 1.0f : 0.7f;
                clipTitleTextColor = focused
                        ? getColorFromResource(this.clipTitleText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.clipTitleText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
                movieTitleTextColor = focused
                        ? getColorFromResource(this.movieTitleText, com.cylara.cpc.core.R.color.white)
                        : getColorFromResource(this.movieTitleText, com.nbcu.tve.oxygentv.androidtv.R.color.white70);
            }
        }
        // Highlight state is needed by the visibility group. A non-highlighted pass sets bit
        // 0x20000, which later decides whether the movie flag is read again.
        if ((dirtyFlags & 0x2108L) != 0) {
            // read !highlighted
            notHighlighted = !highlighted;
            if ((dirtyFlags & 0x2108L) != 0) {
                if (notHighlighted) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Union of every group that reads the nested VideoTile. A null item leaves it null, so
        // every string stays null and every flag stays false below.
        if ((dirtyFlags & 0x218cL) != 0) {
            if (videoTile != null) {
                // read videoTile.videoTile
                videoTileVideoTile = videoTile.getVideoTile();
            }
            // The clip flag drives the visibility group. With a null tile the value stays false,
            // so the tile is treated as a non-clip.
            if ((dirtyFlags & 0x2108L) != 0) {
                if (videoTileVideoTile != null) {
                    // read videoTile.videoTile.clip
                    videoTileClip = videoTileVideoTile.isClip();
                }
                if ((dirtyFlags & 0x2108L) != 0) {
                    if (videoTileClip) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 562949953421312L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 281474976710656L;
                    }
                }
                // read !videoTile.videoTile.clip
                notVideoTileClip = !videoTileClip;
                if ((dirtyFlags & 0x2108L) != 0) {
                    // Marks one of two high bits depending on the inverted clip flag. Like the
                    // other high bits, these are not read back later in this method.
                    dirtyFlags |= notVideoTileClip ? 8796093022208L : 4398046511104L;
                }
            }
            // Gradient colors default to 0 when the tile or either color is missing, and 0 is what
            // then reaches bindGradientTransition.
            if ((dirtyFlags & 0x2184L) != 0) {
                BffColor videoTileGradientEnd = null;
                BffColor videoTileGradientStart = null;
                if (videoTileVideoTile != null) {
                    // read videoTile.videoTile.gradientEnd
                    videoTileGradientEnd = videoTileVideoTile.getGradientEnd();
                    // read videoTile.videoTile.gradientStart
                    videoTileGradientStart = videoTileVideoTile.getGradientStart();
                }
                // End and start are null-checked separately, so a tile with only a start color
                // still passes that start color and 0 for the end.
                if (videoTileGradientEnd != null) {
                    videoTileGradientEndGetColor = videoTileGradientEnd.getColor();
                }
                if (videoTileGradientStart != null) {
                    videoTileGradientStartGetColor = videoTileGradientStart.getColor();
                }
            }
            // All text fields come from one null-checked tile. With a null tile every string stays
            // null, and shouldShowBrandLogo and movie stay false.
            if ((dirtyFlags & 0x2100L) != 0 && videoTileVideoTile != null) {
                    // read videoTile.videoTile.secondaryTitle
                    videoTileSecondaryTitle = videoTileVideoTile.getSecondaryTitle();
                    // read videoTile.videoTile.brand
                    videoTileBrand = videoTileVideoTile.getBrand();
                    // read videoTile.videoTile.showDetailEpisodeInfoLine
                    videoTileShowDetailEpisodeInfoLine = videoTileVideoTile.getShowDetailEpisodeInfoLine();
                    // read videoTile.videoTile.whiteBrandLogo
                    videoTileWhiteBrandLogo = videoTileVideoTile.getWhiteBrandLogo();
                    // read videoTile.videoTile.clipInfoLine
                    videoTileClipInfoLine = videoTileVideoTile.getClipInfoLine();
                    // read videoTile.videoTile.title
                    videoTileTitle = videoTileVideoTile.getTitle();
                    // read videoTile.videoTile.shouldShowBrandLogo
                    videoTileShouldShowBrandLogo = videoTileVideoTile.shouldShowBrandLogo();
                    // read videoTile.videoTile.movie
                    videoTileMovie = videoTileVideoTile.isMovie();
                    // read videoTile.videoTile.movieDetailInfoLine
                    videoTileMovieDetailInfoLine = videoTileVideoTile.getMovieDetailInfoLine();
                    // read videoTile.videoTile.rating
                    videoTileRating = videoTileVideoTile.getRating();
            }
            // The tile is read a second time here for the visibility and badge group. Its clip
            // flag feeds the current* variables used by the title, divider, overlay and
            // episode-info views.
            if ((dirtyFlags & 0x2108L) != 0) {
                VideoTile currentVideoTile = null;
                if (videoTile != null) {
                    // read videoTile.videoTile
                    currentVideoTile = videoTile.getVideoTile();
                }
                if (currentVideoTile != null) {
                    // read videoTile.videoTile.clip
                    currentVideoTileClip = currentVideoTile.isClip();
                }
                if ((dirtyFlags & 0x2108L) != 0) {
                    if (currentVideoTileClip) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 36028797018963968L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 18014398509481984L;
                    }
                }
                // read !videoTile.videoTile.clip
                notCurrentVideoTileClip = !currentVideoTileClip;
                if ((dirtyFlags & 0x2108L) != 0) {
                    dirtyFlags |= notCurrentVideoTileClip ? 34359738368L : 17179869184L;
                }
                // hasLabelBadge is computed from the value just read. A tile without a badge gives
                // null text and false visibility for badgeText2.
                if ((dirtyFlags & 0x2100L) != 0) {
                    if (currentVideoTile != null) {
                        // read videoTile.videoTile.labelBadge
                        videoTileLabelBadge = currentVideoTile.getLabelBadge();
                    }
                    // read videoTile.videoTile.labelBadge != null
                    hasLabelBadge = videoTileLabelBadge != null;
                }
            }
        }
        // Mask 0x3000 is full rebind or a loading change. For example, loading = true gives
        // notLoading = false for rootLayout.
        if ((dirtyFlags & 0x3000L) != 0) {
            // read !loading
            notLoading = !loading;
        }
        // Six combined flags pick which text views show. Example: a clip that is not highlighted
        // gives currentClipNotHighlighted and clipNotHighlighted true and the highlighted* flags
        // false. A highlighted non-clip gives only notClipHighlighted true.
        if ((dirtyFlags & 0x2108L) != 0) {
            // read videoTile.videoTile.clip ? !highlighted : false
            clipNotHighlighted = videoTileClip ? notHighlighted : false;
            // read videoTile.videoTile.clip ? highlighted : false
            currentClipHighlighted = currentVideoTileClip ? highlighted : false;
            // read !videoTile.videoTile.clip ? !highlighted : false
            notCurrentClipNotHighlighted = notCurrentVideoTileClip ? notHighlighted : false;
            // read !videoTile.videoTile.clip ? highlighted : false
            notClipHighlighted = notVideoTileClip ? highlighted : false;
            // read videoTile.videoTile.clip ? highlighted : false
            clipHighlighted = videoTileClip ? highlighted : false;
            // read videoTile.videoTile.clip ? !highlighted : false
            currentClipNotHighlighted = currentVideoTileClip ? notHighlighted : false;
        }
        // the movie flag is only needed for the secondary title while not highlighted
        if ((dirtyFlags & 0x20000L) != 0) {
            // Reached only when this pass saw highlighted == false. A null tile leaves the movie
            // flag false, so notVideoTileMovie becomes true.
            if (videoTileVideoTile != null) {
                // read videoTile.videoTile.movie
                videoTileMovie = videoTileVideoTile.isMovie();
            }
            // read !videoTile.videoTile.movie
            notVideoTileMovie = !videoTileMovie;
        }
        // While highlighted, notHighlightedNotMovie stays false, so the secondary title is shown
        // only for a non-highlighted tile that is not a movie.
        if ((dirtyFlags & 0x2108L) != 0 && notHighlighted) {
            // read !highlighted ? !videoTile.videoTile.movie : false
            notHighlightedNotMovie = notVideoTileMovie;
        }

        // rootLayout visibility is driven only by the loading flag, through
        // BooleanConversionAdapters.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLoading));
        }
        // Focus-dependent writes: brand label, all thirteen text colors, menu controls and image
        // alpha are updated together from values computed in the 0x2004 block.
        if ((dirtyFlags & 0x2004L) != 0) {
            this.brandLogo.setShowLabel(focused);
            this.titleText.setTextColor(titleTextColor);
            this.highlightedClipLabelText.setTextColor(highlightedClipLabelTextColor);
            this.highlightedClipTitleText.setTextColor(highlightedClipTitleTextColor);
            this.highlightedEpisodeInfoText.setTextColor(highlightedEpisodeInfoTextColor);
            this.highlightedEpisodeTitleText.setTextColor(highlightedEpisodeTitleTextColor);
            this.clipInfoText.setTextColor(clipInfoTextColor);
            this.highlightedClipInfoText.setTextColor(highlightedClipInfoTextColor);
            this.movieInfoText.setTextColor(movieInfoTextColor);
            this.movieTitleText.setTextColor(movieTitleTextColor);
            this.movieRatingText.setTextColor(movieRatingTextColor);
            this.episodeInfoText.setTextColor(episodeInfoTextColor);
            this.clipTitleText.setTextColor(clipTitleTextColor);
            this.secondaryTitleText.setTextColor(secondaryTitleTextColor);
            this.menuBinding.setShowControls(focused);
            // Alpha on tileImageView is applied only when the build SDK level is at least 11. The
            // same gate applies to the item alpha below.
            if (getBuildSdkInt() >= 11) {
                this.tileImageView.setAlpha(tileImageAlpha);
            }
        }
        // Item-dependent writes. The same title string feeds the clip, highlighted-clip,
        // highlighted-episode and movie title views, and the nested overlay, lock and menu
        // bindings get the whole item.
        if ((dirtyFlags & 0x2100L) != 0) {
            this.brandLogo.setShowBadge(videoTileShouldShowBrandLogo);
            this.brandLogo.setBrandTitle(videoTileBrand);
            this.brandLogo.setLogoUrl(videoTileWhiteBrandLogo);
            TextViewBindingAdapter.setText(this.highlightedClipTitleText, videoTileTitle);
            TextViewBindingAdapter.setText(this.highlightedEpisodeInfoText, videoTileShowDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.highlightedEpisodeTitleText, videoTileTitle);
            TextViewBindingAdapter.setText(this.clipInfoText, videoTileClipInfoLine);
            TextViewBindingAdapter.setText(this.highlightedClipInfoText, videoTileClipInfoLine);
            TextViewBindingAdapter.setText(this.movieInfoText, videoTileMovieDetailInfoLine);
            // The movie info, movie title, rating and rating divider all follow the single movie
            // flag, so a non-movie hides all four.
            this.movieInfoText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            this.overlayBinding.setVideoItem(videoTile);
            // Badge text and badge visibility are set from the same read, so the text is hidden
            // whenever it is null.
            TextViewBindingAdapter.setText(this.badgeText2, videoTileLabelBadge);
            this.badgeText2.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasLabelBadge));
            this.lockBinding.setTile(videoTile);
            TextViewBindingAdapter.setText(this.movieTitleText, videoTileTitle);
            this.movieTitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            TextViewBindingAdapter.setText(this.movieRatingText, videoTileRating);
            this.movieRatingText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            this.movieRatingDivider.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileMovie));
            TextViewBindingAdapter.setText(this.episodeInfoText, videoTileShowDetailEpisodeInfoLine);
            TextViewBindingAdapter.setText(this.clipTitleText, videoTileTitle);
            TextViewBindingAdapter.setText(this.secondaryTitleText, videoTileSecondaryTitle);
            this.menuBinding.setItem(videoTile);
        }
        // Item alpha applies to every text view but not to tileImageView, whose alpha comes from
        // focus instead.
        if ((dirtyFlags & 0x2020L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.titleText.setAlpha(itemAlpha);
                this.highlightedClipLabelText.setAlpha(itemAlpha);
                this.highlightedClipTitleText.setAlpha(itemAlpha);
                this.highlightedEpisodeInfoText.setAlpha(itemAlpha);
                this.highlightedEpisodeTitleText.setAlpha(itemAlpha);
                this.clipInfoText.setAlpha(itemAlpha);
                this.highlightedClipInfoText.setAlpha(itemAlpha);
                this.movieInfoText.setAlpha(itemAlpha);
                this.movieTitleText.setAlpha(itemAlpha);
                this.movieRatingText.setAlpha(itemAlpha);
                this.episodeInfoText.setAlpha(itemAlpha);
                this.clipTitleText.setAlpha(itemAlpha);
                this.secondaryTitleText.setAlpha(itemAlpha);
            }
        }
        // Visibility group. Title, divider and clip title share currentClipNotHighlighted, and the
        // overlay and clip label share currentClipHighlighted, so these views always toggle in
        // pairs.
        if ((dirtyFlags & 0x2108L) != 0) {
            this.titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(currentClipNotHighlighted));
            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(currentClipNotHighlighted));
            this.overlay.setVisibility(BooleanConversionAdapters.booleanToVisibility(currentClipHighlighted));
            this.highlightedClipLabelText.setVisibility(BooleanConversionAdapters.booleanToVisibility(currentClipHighlighted));
            this.highlightedClipTitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipHighlighted));
            // The highlighted episode info and title share the non-clip highlighted flag; a clip
            // tile never shows them.
            this.highlightedEpisodeInfoText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notClipHighlighted));
            this.highlightedEpisodeTitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notClipHighlighted));
            this.clipInfoText.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipNotHighlighted));
            this.highlightedClipInfoText.setVisibility(BooleanConversionAdapters.booleanToVisibility(clipHighlighted));
            this.episodeInfoText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notCurrentClipNotHighlighted));
            this.clipTitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(currentClipNotHighlighted));
            // Uses the movie-aware flag computed after the 0x20000 test, not the plain highlight
            // flag.
            this.secondaryTitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(notHighlightedNotMovie));
        }
        // Image group. A null imageData leaves the URL null, and that null is still passed to the
        // adapter.
        if ((dirtyFlags & 0x2200L) != 0) {
            if (imageData != null) {
                // read imageData.imageUrl
                imageDataImageUrl = imageData.getImageUrl();
            }
            // The image goes through the auth-URL adapter rather than a plain setter, so the load
            // is handled by ImageBindingAdapter.
            ImageBindingAdapter.setImageAuthUrl(this.tileImageView, imageDataImageUrl);
        }
        // The listener is attached only on a full rebind. Per-variable changes never re-attach it,
        // because it reads the handler and item at click time.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.constraintRoot.setOnClickListener(clickListener);
        }
        // Any change to focus, gradient event or item rebinds the gradient, using the start and
        // end colors, or 0 for missing ones, worked out above.
        if ((dirtyFlags & 0x2184L) != 0) {
            GradientBackgroundTransitionBindingAdapter.bindGradientTransition(this.constraintRoot, gradientEvent, focused, videoTileGradientStartGetColor, videoTileGradientEndGetColor);
        }
        // Analytics data reaches menuBinding only when it or the full bit changed.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.menuBinding.setAnalyticsData(tileInfo);
        }
        // The preview coordinator is forwarded only on its own change or a full rebind.
        if ((dirtyFlags & 0x2400L) != 0) {
            this.menuBinding.setOverlayViewModel(tileState);
        }
        // The locked flag becomes the menu's loop setting.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.menuBinding.setLoop(locked);
        }
        // Nested bindings run after this binding's writes, so values set on them above are applied
        // in this same pass.
        executeBindingsOn(menuBinding);
        executeBindingsOn(overlayBinding);
        executeBindingsOn(dimOverlayBinding);
        executeBindingsOn(lockBinding);
        executeBindingsOn(brandLogo);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view){
        // Reads the item and handler at click time, so the click publishes whatever item is
        // current even if no rebind has happened since it changed. The index argument is not used.
        VideoItem videoTile = this.mVideoTile;
        ItemEventRelay<VideoItem> clickHandler = this.mClickHandler;


        // With no handler set, the click does nothing. A null item is still published when a
        // handler exists.
        if ((clickHandler != null)) {
            clickHandler.publishRawItem(videoTile);
        }
    }

}
