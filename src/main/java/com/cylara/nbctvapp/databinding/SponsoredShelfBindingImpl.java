/*
 * Binds a sponsored shelf: a horizontal recycler of shelf items plus a title, a sponsor logo and a
 * subtitle line. Three setters store the callbacks, the section and the view model. Each sets its
 * own dirty bit (2, 4 and 1) and requests a rebind, while a full invalidation sets bit 8.
 * executeBindings takes and clears those bits under the lock. It rebinds the recycler when any of
 * the four is set, and recomputes the header texts and visibilities only when the section bit or
 * the invalidation bit is set. The view model is the one observed object, so its change events
 * reach the dirty bits through onFieldChange.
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

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.ShelfData;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.nbctvapp.bff.section.ShelfSectionBindingAdapter;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

public class SponsoredShelfBindingImpl extends BffBinding {
    /**
     * Both are null because this layout has no included layouts and no views found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRootLayout;
    // Bit flags marking which bound values still need to be rebound.
    private long mDirtyFlags = -1L;

    public SponsoredShelfBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills five slots, which the private constructor casts: 0 is the root
        // ConstraintLayout, 1 the logo image, 2 the subtitle, 3 the title and 4 the recycler.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private SponsoredShelfBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 given to the base is the number of observed local fields; slot 0 holds the view
        // model registered in setViewModel.
        super(component, view, 1, (HorizontalRecyclerView)bindings[4], (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
        // Each mapped view has its layout tag cleared once it has been found.
        this.recyclerView.setTag(null);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(view);
        // Replaces the all-ones start value of mDirtyFlags with bit 8 alone and schedules the
        // first binding pass.
        this.invalidateAll();
    }

    /**
     * Bit 2 is only in the recycler mask 15, so new callbacks rebind the recycler and leave the
     * header views alone; 179 is the id setVariable routes here.
     */
    public void setCallbacks(@Nullable PreviewCoordinator callbacks) {
        this.listItem = callbacks;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Bit 4 is in both the recycler mask 15 and the header mask 12, so a new section refreshes the
     * recycler, title, logo and subtitle.
     */
    public void setData(@Nullable ShelfSection section) {
        this.item = section;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BffViewModel viewModel) {
        // updateRegistration moves the change listener from the previous view model to this one,
        // so its later whole-object events raise bit 1 through onViewModelChanged.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a setter called during this pass marks
        // a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PreviewCoordinator callbacks = this.listItem;
        ShelfSection section = this.item;
        BffViewModel viewModel = this.viewModel;
        String missingSponsorName = null;
        int visible = 0;
        ShelfData data;
        BffImage sponsorLogo;
        boolean noSponsorLogo;
        boolean hasListTitle;
        int imageVisibility;
        String listTitle;
        String sponsorLogoAltText;
        long dataFlags;
        // The header values are read only when bit 4 or 8 is set; a pass raised by bit 1 or 2
        // alone takes the else branch, and the header block below checks the same mask 12, so
        // those defaults are never applied.
        if ((15L & dirtyFlags) != 0L && (dataFlags = dirtyFlags & 12L) != 0L) {
            // A null section or null data leaves the logo, title and alt text null, which hides
            // the logo and title below.
            if (section != null) {
                data = section.getData();
            } else {
                data = null;
            }

            if (data != null) {
                sponsorLogo = data.getSponsorLogo();
                listTitle = data.getListTitle();
                sponsorLogoAltText = data.getSponsorLogoAltText();
            } else {
                sponsorLogo = null;
                listTitle = null;
                sponsorLogoAltText = null;
            }

            boolean hasSponsorLogo;
            if (sponsorLogo != null) {
                hasSponsorLogo = true;
            } else {
                hasSponsorLogo = false;
            }

            if (sponsorLogo == null) {
                noSponsorLogo = true;
            } else {
                noSponsorLogo = false;
            }

            hasListTitle = listTitle != null;

            // These bits are set only on the local copy; bit 512 marks a missing logo and gates
            // the sponsor-name check below.
            if (dataFlags != 0L) {
                dirtyFlags |= hasSponsorLogo ? 128L : 64L;
            }

            if ((12L & dirtyFlags) != 0L) {
                if (noSponsorLogo) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // The logo view is hidden when the section has no sponsor logo.
            imageVisibility = hasSponsorLogo ? View.VISIBLE : View.GONE;
        } else {
            data = null;
            sponsorLogo = null;
            listTitle = null;
            sponsorLogoAltText = null;
            noSponsorLogo = false;
            hasListTitle = false;
            imageVisibility = 0;
        }

        boolean showSponsorName;
        // Example: with no logo and a sponsor name, bit 512 is set and the name is non-null, so
        // showSponsorName is true; with null data the null fallback makes it false.
        if ((512L & dirtyFlags) != 0L && (data != null ? data.getSponsorName() : missingSponsorName) != null) {
            showSponsorName = true;
        } else {
            showSponsorName = false;
        }

        long textFlags = dirtyFlags & 12L;
        int subtitleVisibility;
        if (textFlags != 0L) {
            // The sponsor text is only shown when there is no sponsor logo.
            if (!noSponsorLogo) {
                showSponsorName = false;
            }

            if (textFlags != 0L) {
                dirtyFlags |= showSponsorName ? 32L : 16L;
            }

            // 8 is View.GONE and visible is 0, View.VISIBLE, so the subtitle, which holds the logo
            // alt text, shows only for a logo-less section with a sponsor name, the opposite case
            // to the logo view.
            subtitleVisibility = !showSponsorName ? 8 : visible;
        } else {
            subtitleVisibility = 0;
        }

        if ((15L & dirtyFlags) != 0L) {
            // The section, view model and callbacks go to the recycler adapter together, so a
            // change to any one of them rebinds it.
            ShelfSectionBindingAdapter.bindShelfSection(this.recyclerView, section, viewModel, callbacks);
        }

        if ((12L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, listTitle);
            this.titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasListTitle));
            this.imageView.setVisibility(imageVisibility);
            ImageView logoView = this.imageView;
            // The logo is fitted to the sponsored-shelf width and height dimensions and left
            // aligned; when there is no logo, null is passed to a view that is already GONE.
            ImageBindingAdapter.setFitBffImageHeightOrWidthLeftAligned(logoView, sponsorLogo,
                    logoView.getResources().getDimension(R.dimen.sponsoredshelf_image_width),
                    this.imageView.getResources().getDimension(R.dimen.sponsoredshelf_image_height));
            TextViewBindingAdapter.setText(this.subtitleView, sponsorLogoAltText);
            this.subtitleView.setVisibility(subtitleVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped, but bit 8 alone matches both
            // masks 15 and 12 and rebinds every view.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onViewModelChanged((BffViewModel)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (179 == variableId) {
            this.setCallbacks((PreviewCoordinator)variable);
            handled = true;
        } else if (73 == variableId) {
            this.setData((ShelfSection)variable);
            handled = true;
        } else if (10 == variableId) {
            this.setViewModel((BffViewModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Only fieldId 0, a change to the whole view model, marks bit 1; events for single properties
     * return false and request nothing.
     */
    private boolean onViewModelChanged(BffViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }
}
