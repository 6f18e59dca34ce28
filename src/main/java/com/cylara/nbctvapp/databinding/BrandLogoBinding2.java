/*
 * Binds a brand tile to a logo image and a title text, choosing between a color logo and a white
 * logo. Setters store the tile, the active flag and the dark-theme flag in inherited fields, set
 * one dirty bit each and request a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views whose inputs changed. Bits 0x1, 0x2, 0x8 and 0x10 mark the tile, active,
 * dark theme and a full refresh. Bits 0x20 to 0x400 are added during a pass to record which branch
 * was taken.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.util.binding.ViewBindingAdapters;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.nbcu.tve.oxygentv.androidtv.R;

public class BrandLogoBinding2 extends ContentStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndices;

    static {
        includedLayouts = null;
        viewIndices = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with only the
     * full-refresh bit 0x10. Every read and write of it happens under the binding's own lock.
     */
    private long dirtyFlags = -1;

    public BrandLogoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the inflated layout. With no view-index table they
        // are found by their binding tags, and the array order fixes which slot is the root frame,
        // the logo image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, BrandLogoBinding2.includedLayouts, BrandLogoBinding2.viewIndices));
    }

    private BrandLogoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the binding tags stops the layout bookkeeping from being read again. The
        // invalidateAll at the end forces the first executeBindings to compute every view.
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x10 is in each input mask that
            // executeBindings tests (0x11, 0x1a, 0x1b), so the next pass recomputes everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id is routed to its setter. An unknown id changes nothing and
        // returns false.
        if (128 == variableId) {
            setTile((BrandTileItem) variable);
        }
        else if (204 == variableId) {
            setActive((Boolean) variable);
        }
        else if (27 == variableId) {
            setTileListener((ItemEventRelay<BrandTileItem>) variable);
        }
        else if (188 == variableId) {
            setDarkTheme((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTile(@Nullable BrandTileItem Tile) {
        this.mItem = Tile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn of the new tile at once. The views change only when the
        // scheduled rebind runs executeBindings.
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setActive(@Nullable Boolean Active) {
        this.mShowBadge = Active;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    public void setTileListener(@Nullable ItemEventRelay<BrandTileItem> TileListener) {
    }
    public void setDarkTheme(@Nullable Boolean DarkTheme) {
        this.mShowProgress = DarkTheme;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no observable is registered and there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter called during the pass
            // marks work for the next pass, and that work is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandTileItem tile = this.mItem;
        Boolean active = this.mShowBadge;
        Boolean darkTheme = this.mShowProgress;
        String logoUrl = null;
        int textColor = 0;
        BrandTile brandTile;
        boolean isAllBrands;
        boolean notAllBrands;

        // Title-versus-logo visibility depends only on the tile. A machine name of "all", in any
        // letter case, shows the title and hides the image. A null tile, brand tile or name counts
        // as not "all", so the image shows.
        if ((dirtyFlags & 0x11L) != 0) {
            brandTile = tile != null ? tile.getBrandTile() : null;
            String machineName = brandTile != null ? brandTile.getMachineName() : null;
            isAllBrands = machineName != null ? machineName.equalsIgnoreCase("all") : false;
            notAllBrands = !isAllBrands;
        } else {
            // When the tile is unchanged the brand tile is left null here. The logo step below
            // fetches it again from the tile when it needs a URL.
            brandTile = null;
            isAllBrands = false;
            notAllBrands = false;
        }
        long activeDirty = dirtyFlags & 0x1bL;
        boolean activeGet;
        if (activeDirty != 0) {
            // safeUnbox turns a null Boolean into false. The result records bit 0x400 for active
            // or 0x200 for inactive.
            activeGet = ViewDataBinding.safeUnbox(active);
            if (activeDirty != 0) {
                if (activeGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            activeGet = false;
        }
        // an active tile or the dark theme selects the color logo and the dark text color
        boolean useColorLogo = (dirtyFlags & 0x200L) != 0 ? ViewDataBinding.safeUnbox(darkTheme) : false;
        // Dark theme is consulted only when the tile is inactive (bit 0x200), so the outcome is
        // active OR darkTheme. Example: active null and dark theme true give false and bit 0x200,
        // so useColorLogo is true, bit 0x40 is set, and the text becomes charcoal grey.
        long logoDirty = dirtyFlags & 0x1bL;
        if (logoDirty != 0) {
            if (activeGet) {
                useColorLogo = true;
            }
            if (logoDirty != 0) {
                if (useColorLogo) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The text color does not depend on the tile. It is recomputed only for active,
            // dark-theme or full-refresh changes (mask 0x1a), not when only the tile changes.
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= useColorLogo ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                textColor = ViewDataBinding.getColorFromResource(this.titleText, useColorLogo ? R.color.charcoal_grey : R.color.white75);
            }
        } else {
            useColorLogo = false;
        }
        String colorLogo;
        String whiteLogo;
        // Only the logo variant chosen above is read: bit 0x40 asks for the color logo and 0x20
        // for the white one, and the other stays null. A missing brand tile yields a null URL.
        if ((dirtyFlags & 0x60L) != 0) {
            if (tile != null) {
                brandTile = tile.getBrandTile();
            }
            colorLogo = (dirtyFlags & 0x40L) != 0 && brandTile != null ? brandTile.getColorBrandLogo() : null;
            whiteLogo = (dirtyFlags & 0x20L) != 0 && brandTile != null ? brandTile.getWhiteBrandLogo() : null;
        } else {
            colorLogo = null;
            whiteLogo = null;
        }
        long imageDirty = 0x1bL & dirtyFlags;
        if (imageDirty != 0) {
            logoUrl = useColorLogo ? colorLogo : whiteLogo;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.setVisible(this.titleText, isAllBrands);
            ViewBindingAdapters.setVisible(this.image, notAllBrands);
        }
        if (imageDirty != 0) {
            // The image is reloaded for any tile, active, dark-theme or full-refresh change, even
            // while it is hidden for an "all" tile. A null URL is handed to loadImage as it is.
            ViewBindingAdapters.loadImage(this.image, logoUrl);
        }
    }
}
