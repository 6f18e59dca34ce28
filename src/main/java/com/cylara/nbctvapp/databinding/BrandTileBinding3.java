/*
 * Binds a series tile layout made of a root constraint layout, an image, a title text and an
 * included brand-logo layout. Setters store the tile or view model, set a dirty bit and request a
 * rebind. executeBindings then reads and clears the bits under the instance lock and updates only
 * the views those bits cover. Bit 1 is the view model, bit 2 the included logo binding, bit 4 the
 * tile and bit 8 a full invalidation.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.databinding.BrandLogoBinding3;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class BrandTileBinding3 extends AlternateShowMovieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // There are four binding slots: 0 is the root, 1 the image, 2 the title text and 3 the
        // included logo view. setIncludes(0, ...) says the include sits inside slot 0 and its
        // binding lands in slot 3, which the private constructor casts to BrandLogoBinding3.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"brand_tile_logo_view"},
                new int[]{3}, new int[]{R.layout.brand_tile_logo_view});
        VIEW_ID_MAP = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public BrandTileBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    @Override
    public void setSeriesTile(@Nullable SeriesTile value) {
        // The tile is stored without updateRegistration, so it is not observed. Only calling this
        // setter again, or setVariable with id 30, rebinds tile data.
        this.mSeriesTile = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SeriesTile tileModel = this.mSeriesTile;
        VideoEndCardViewModel endcardModel = this.mViewModel;

        String brandData = null;
        boolean seriesData = false;
        BffImage tileImageData = null;
        String brandLogoData = null;
        String titleData = null;

        // Any of bits 1, 4 and 8 means tile and view-model data must be read. For example,
        // setSeriesTile alone gives flags 4. 4 & 0xd and 4 & 0xc are nonzero, so the tile fields
        // are read and pushed. 4 & 8 is zero, so the label and badge are not set again, and
        // visibility is recomputed.
        long temp1 = flags & 0xdL;

        if (temp1 != 0) {

            if ((flags & 0xcL) != 0) {
                if (tileModel != null) {
                    brandData = tileModel.getBrand();
                    tileImageData = tileModel.getImage();
                    brandLogoData = tileModel.getWhiteBrandLogo();
                    titleData = tileModel.getTitle();
                }
            }

            // With no view model, seriesData stays false, so the root visibility below is computed
            // from false whatever tile is set.
            if (endcardModel != null) {
                seriesData = endcardModel.isSeriesTile(tileModel);
            }
        }

        // Only a full invalidation (bit 8) sets these constant flags on the logo, so they are
        // applied after construction or invalidateAll and not on later tile changes.
        if ((flags & 0x8L) != 0) {
            this.brandLogo.setShowLabel(true);
            this.brandLogo.setShowBadge(true);
        }

        if ((0xcL & flags) != 0) {
            this.brandLogo.setBrandTitle(brandData);
            this.brandLogo.setLogoUrl(brandLogoData);
            ImageBindingAdapter.setBffImage(this.image, tileImageData, null, false);
            TextViewBindingAdapter.setText(this.titleText, titleData);
        }

        if ((flags & 0xdL) != 0) {
            this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(seriesData));
        }
        // Runs the included logo binding's pending work on every pass, so the title and URL just
        // set on it reach its views in this pass.
        executeBindingsOn(brandLogo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included logo binding can have its own dirty state even when this binding's flags
        // are clear.
        if (brandLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them in, because bit 8 already covers every
            // view update in executeBindings.
            dirtyFlags = 8L;
        }
        brandLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0 for the view model registered in
        // setViewModel, 1 for the logo binding.
        switch (localFieldId) {
            case 0:
                return onTileViewModelChanged((CaptionPreviewViewModel) object, fieldId);
            case 1:
                return onBrandLogoChanged((BrandLogoBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        brandLogo.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isSet = true;
        // Ids 30 and 75 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // is rejected with false.
        if (30 == variableId) {
            setSeriesTile((SeriesTile) value);
        }
        else if (75 == variableId) {
            setViewModel((CaptionPreviewViewModel) value);
        }
        else {
            isSet = false;
        }
        return isSet;
    }

    /**
     * Super receives 2 observed fields and the views from the mapped slots. dirtyFlags is set to
     * -1, but invalidateAll below replaces it with 8. Tags are cleared so the binding tags used
     * during mapping do not stay on the views.
     */
    private BrandTileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (BrandLogoBinding3) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        dirtyFlags = -1L;
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CaptionPreviewViewModel value) {
        // Registers the model at local field 0 so its notifications reach onFieldChange. Passing
        // null drops observation of the previous model.
        updateRegistration(0, value);
        this.mViewModel = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    private boolean onTileViewModelChanged(CaptionPreviewViewModel tileViewModel, int localFieldId) {
        // Only property id 0, which data binding sends when all properties change, marks the model
        // dirty. Other ids return false and cause no rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onBrandLogoChanged(BrandLogoBinding3 brandLogo, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

}
