/*
 * Binds one on-air-now tile from an OnAirNowItem's tile. It sets the title, the badge text and the
 * image, passes the brand logo URL and title to an included logo binding, and passes the progress
 * value as the alpha of an included progress binding. It then runs a gradient background
 * transition from the brand colours. Setters store a variable, set its dirty bit and request a
 * rebind; executeBindings reads the tile once and updates only the views whose bits are set.
 * Clicks on the root go through a ClickListener back into onItemClick, which publishes the current
 * item to the bound relay.
 */
package com.cylara.nbctvapp.databinding;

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

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.databinding.AlphaBinding;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.OnAirNowTile;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Implementing ItemClickHandler lets the ClickListener built in the constructor call back into
 * onItemClick.
 */
public class OnNowTileBinding extends GradientBackgroundTileBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are mapped. The progress layout is included under the root (slot 0), with
        // its binding in slot 5. The brand logo layout is included under the container (slot 4),
        // with its binding in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"live_guide_on_now_progress"}, new int[]{5}, new int[]{R.layout.live_guide_on_now_progress});
        sIncludes.setIncludes(4, new String[]{"brand_tile_logo_view"}, new int[]{6}, new int[]{R.layout.brand_tile_logo_view});
        // No views are found by id; every slot is located through binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @Nullable
    private final BrandLogoBinding3 mBrandTileLogo;
    /**
     * Created once in the constructor with id 1, and attached to the root on the first full pass.
     */
    @Nullable
    private final View.OnClickListener mTileClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public OnNowTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    @Override
    public void setItem(@Nullable OnAirNowItem Item) {
        // Bit 0x2 is in both masks 0x22 and 0x36, so a new item refreshes the texts, image, logo,
        // progress and gradient colours.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float tileProgress = 0f;
        String titleText = null;
        String badgeTextString = null;
        BffImage tileImageTileImage = null;
        BffImage tileWhiteBrandLogo = null;
        String tileBrandDisplayTitle = null;
        // Each pass works on one snapshot of the variables. A setter that runs during the pass
        // sets a new bit and gets another pass.
        boolean loading = this.loading;
        String tileWhiteBrandLogoImageUrl = null;
        OnAirNowTile itemTile = null;
        GradientBackgroundEvent gradientEvent = this.gradientEvent;
        BffColor tileBrandDarkPrimary = null;
        OnAirNowItem item = this.item;
        BffColor tileBrandLightPrimary = null;
        int tileBrandDarkPrimaryColor = 0;
        int tileBrandLightPrimaryColor = 0;

        // 0x36 covers everything the gradient transition needs: a new item (0x2), the dark flag
        // (0x4), the gradient event (0x10) and full invalidation (0x20). A missing tile or colour
        // leaves that colour at 0.
        if ((dirtyFlags & 0x36L) != 0) {


            if (item != null) {
                // read item.tile
                itemTile = item.getTile();
            }


            if (itemTile != null) {
                // read item.tile.brandDarkPrimary
                tileBrandDarkPrimary = itemTile.getBrandDarkPrimary();
                // read item.tile.brandLightPrimary
                tileBrandLightPrimary = itemTile.getBrandLightPrimary();
            }


            if (tileBrandDarkPrimary != null) {
                // read item.tile.brandDarkPrimary.color
                tileBrandDarkPrimaryColor = tileBrandDarkPrimary.getColor();
            }
            if (tileBrandLightPrimary != null) {
                // read item.tile.brandLightPrimary.color
                tileBrandLightPrimaryColor = tileBrandLightPrimary.getColor();
            }
        }
        // 0x22 is a subset of 0x36, so whenever this block runs, the block above has already read
        // itemTile from the item.
        if ((dirtyFlags & 0x22L) != 0) {



            if (itemTile != null) {
                // read item.tile.title
                titleText = itemTile.getTitle();
                // read item.tile.whiteBrandLogo
                tileWhiteBrandLogo = itemTile.getWhiteBrandLogo();
                // read item.tile.brandDisplayTitle
                tileBrandDisplayTitle = itemTile.getBrandDisplayTitle();
                // read item.tile.progress
                tileProgress = itemTile.getProgress();
                // read item.tile.badge
                badgeTextString = itemTile.getBadge();
                // read item.tile.image
                tileImageTileImage = itemTile.getImage();
            }


            // A tile without a white logo gives a null logo URL to the logo binding.
            if (tileWhiteBrandLogo != null) {
                // read item.tile.whiteBrandLogo.imageUrl
                tileWhiteBrandLogoImageUrl = tileWhiteBrandLogo.getImageUrl();
            }
        }

        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, badgeTextString);
            ImageBindingAdapter.setBffImage(this.imageView, tileImageTileImage, null, false);
            // These values go to the included bindings as variables; they are applied in
            // executeBindingsOn below.
            mBrandTileLogo.setBrandTitle(tileBrandDisplayTitle);
            mBrandTileLogo.setLogoUrl(tileWhiteBrandLogoImageUrl);
            this.gradientBinding.setAlphaValue(tileProgress);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Bit 0x20 comes only from invalidateAll and the initial flags. The click listener and the
        // badge flag are therefore set once per full invalidation, not on every item change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mRoot.setOnClickListener(mTileClickListener);
            this.mBrandTileLogo.setShowBadge(true);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // The transition receives the current event, the flag stored by setDark, and the light
            // and dark brand colours. Any of the four bits in 0x36 re-runs it.
            GradientBackgroundTransitionBindingAdapter.bindGradientTransition(this.mRoot, gradientEvent, loading, tileBrandLightPrimaryColor, tileBrandDarkPrimaryColor);
        }
        // Children bind after this pass, so they apply the logo and alpha values just set.
        executeBindingsOn(gradientBinding);
        executeBindingsOn(mBrandTileLogo);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has unbound
        // changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gradientBinding.hasPendingBindings()) {
            return true;
        }
        if (mBrandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x20 is set, but it lies in 0x22, 0x36 and the one-time block, so every
            // view is rebound. Both included bindings are invalidated too.
            mDirtyFlags = 0x20L;
        }
        gradientBinding.invalidateAll();
        mBrandTileLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress binding, is handled; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeProgressBinding((AlphaBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeProgressBinding(AlphaBinding ProgressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gradientBinding.setLifecycleOwner(lifecycleOwner);
        mBrandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 128, 66, 27 and 348 map to the four setters; other ids return false. Id 66 is cast
        // to boolean, so its value must be a non-null Boolean.
        boolean variableSet = true;
        if (128 == variableId) {
            setItem((OnAirNowItem) variable);
        } else if (66 == variableId) {
            setDark((boolean) variable);
        } else if (27 == variableId) {
            setItems((ItemEventRelay<OnAirNowItem>) variable);
        } else if (348 == variableId) {
            setGradientEvent((GradientBackgroundEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDark(boolean Dark) {
        // The value is stored in the loading field and passed as the loading argument of the
        // gradient transition. Bit 0x4 lies only in 0x36, so this re-runs the gradient and nothing
        // else.
        this.loading = Dark;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);

        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable ItemEventRelay<OnAirNowItem> Items) {
        // The relay is read only when a click arrives, so setting it changes no view; its bit 0x8
        // is in none of the masks.
        this.items = Items;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);

        super.requestRebind();
    }

    @Override
    public void setGradientEvent(@Nullable GradientBackgroundEvent GradientEvent) {
        // Bit 0x10 lies only in 0x36, so a new event re-runs just the gradient transition.
        this.gradientEvent = GradientEvent;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(348);

        super.requestRebind();
    }

    // Forwards a tile click to the item relay, if one is bound
    @Override
    public final void onItemClick(int position, View view) {
        // position and view are not used. The item published is whatever setItem stored last,
        // which may be null.
        OnAirNowItem item = this.item;
        boolean ItemsJavaLangObjectNull = false;
        ItemEventRelay<OnAirNowItem> items = this.items;



        ItemsJavaLangObjectNull = (items) != (null);
        if (ItemsJavaLangObjectNull) {


            items.publishRawItem(item);
        }
    }

    private OnNowTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of local fields and matches the single case in onFieldChange.
        // Slots: 0 root, 1 image, 2 subtitle, 3 title, 4 logo container, 5 progress binding, 6
        // logo binding.
        super(bindingComponent, root, 1
              , (TextView) bindings[2], (FrameLayout) bindings[4], (ImageView) bindings[1]
              , (AlphaBinding) bindings[5], (TextView) bindings[3]
        );
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBrandTileLogo = (BrandLogoBinding3) bindings[6];
        setContainedBinding(this.mBrandTileLogo);
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first pass can attach it to the
        // root.
        mTileClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
