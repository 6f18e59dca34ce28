/*
 * Binds a sponsored shelf layout. A ShelfSection supplies the list title, sponsor logo, logo alt
 * text and sponsor name, and a BffViewModel supplies event relays for the shelf's RecyclerView.
 * Setters mark dirty bits and request a rebind. executeBindings takes and clears those bits,
 * recomputes shelf-derived values only when the shelf data or initial bit is set, and rebinds the
 * list on any change. Only the view model is observed as a field, so changes inside the shelf data
 * surface only through setShelfData or invalidateAll.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.adapter.SectionItemsBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.ShelfData;
import com.cylara.data.model.api.bff.ShelfSection;

public class SponsoredShelfBinding extends com.cylara.commonui.databinding.BffListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root of the layout from slot 0; only its tag is cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: view model, 0x2: shelf data, 0x4: initial binding
    private  long mDirtyFlags = -1L;

    public SponsoredShelfBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the icon image, 2 and 3 the two text views and 4 the list,
        // matching the casts below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SponsoredShelfBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used by the view model at slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the initial bit. Because 0x4 lies in both mask 0x7 and mask 0x6,
                // the first pass binds the list, title, icon and subtitle even before any variable
                // is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.shelfData == variableId) {
            setShelfData((com.cylara.data.model.api.bff.ShelfSection) variable);
        }
        else if (BindingVariables.bffViewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShelfData(@Nullable final com.cylara.data.model.api.bff.ShelfSection ShelfData) {
        // No updateRegistration here: the section is not observed, so bit 0x2 is set only by this
        // setter.
        this.shelfData = ShelfData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.shelfData);
        super.requestRebind();
    }
    public void setViewModel(@Nullable final com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel) {
        // Observed at slot 0, so a catch-all change on the view model sets bit 0x1 and rebinds the
        // list.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.bffViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShelfSection shelfSection = shelfData;
        BffViewModel viewModel = this.viewModel;
        // Initialised to null outside the branches because only the non-null view model path
        // assigns it.
        ItemEventRelay reactionEvents = null;
        boolean altTextVisible = false;
        String sponsorName;
        boolean hasSponsorLogo;
        boolean sponsorLogoMissing;
        boolean hasListTitle;
        ItemEventRelay playbackEvents;
        ItemEventRelay labelEvents;
        ItemEventRelay tileEvents;
        float titlePaddingTop;
        String sponsorLogoAltText;
        String listTitle;
        BffImage sponsorLogo;

        // Any of the three low bits rebinds something; with none of them set, nothing below is
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {
            // Shelf-derived values are computed only for a shelf change or the initial pass. A
            // view model change alone (0x1) skips them and leaves the title, icon and subtitle
            // views untouched.
            long shelfDirtyFlags = dirtyFlags & 0x6L;
            if (shelfDirtyFlags != 0) {
                ShelfData data;
                if (shelfSection != null) {
                    data = shelfSection.getData();
                } else {
                    data = null;
                }
                if (data != null) {
                    sponsorLogo = data.getSponsorLogo();
                    listTitle = data.getListTitle();
                    sponsorLogoAltText = data.getSponsorLogoAltText();
                    sponsorName = data.getSponsorName();
                } else {
                    sponsorName = null;
                    sponsorLogo = null;
                    listTitle = null;
                    sponsorLogoAltText = null;
                }
                // A null section or null data makes every field null, so the logo counts as
                // missing, there is no title, and the name-missing padding is chosen.
                hasSponsorLogo = sponsorLogo != null;
                sponsorLogoMissing = sponsorLogo == null;
                hasListTitle = listTitle != null;
                boolean sponsorNameMissing = sponsorName == null;
                // Bits 0x20 and 0x40 record whether the logo is present or missing, and 0x8 and
                // 0x10 whether the sponsor name is present or missing. They live only in this
                // local copy, where 0x40 steers the alt-text check below.
                if (shelfDirtyFlags != 0) {
                    if (sponsorLogoMissing) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= sponsorNameMissing ? 0x10L : 0x8L;
                }
                // With no sponsor name the title gets the category list top margin; otherwise it
                // gets the sponsored-shelf title spacing.
                titlePaddingTop = titleText.getResources()
                        .getDimension(sponsorNameMissing ? CommonDimens.home_category_list_margin_top
                        : CommonDimens.sponsoredshelf_title_spacing);
            } else {
                sponsorName = null;
                sponsorLogo = null;
                listTitle = null;
                sponsorLogoAltText = null;
                titlePaddingTop = 0f;
                hasSponsorLogo = false;
                sponsorLogoMissing = false;
                hasListTitle = false;
            }
            // A null view model passes null relays and a null view model to the list adapter.
            if (viewModel != null) {
                labelEvents = viewModel.getLabelEvents();
                reactionEvents = viewModel.getReactionEvents();
                tileEvents = viewModel.getTileEvents();
                playbackEvents = viewModel.getPlaybackEvents();
            } else {
                playbackEvents = null;
                labelEvents = null;
                tileEvents = null;
            }
        } else {
            sponsorName = null;
            sponsorLogoAltText = null;
            listTitle = null;
            labelEvents = null;
            sponsorLogo = null;
            tileEvents = null;
            playbackEvents = null;
            titlePaddingTop = 0f;
            hasSponsorLogo = false;
            sponsorLogoMissing = false;
            hasListTitle = false;
        }
        // the alt text is shown in place of a missing sponsor logo when a sponsor name exists
        boolean sponsorNamePresent = (0x40L & dirtyFlags) != 0 && sponsorName != null;
        long shelfDirtyFlags = dirtyFlags & 0x6L;
        // For example, a shelf with no logo but with a sponsor name sets 0x40, so altTextVisible
        // becomes true. With a logo, 0x40 stays clear and altTextVisible stays false. When the
        // shelf bits are clear it also stays false, but the subtitle is then not rebound at all.
        if (shelfDirtyFlags != 0 && sponsorLogoMissing) {
            altTextVisible = sponsorNamePresent;
        }
        // The list rebinds on any change, because it depends on both the section and the view
        // model's relays.
        if ((dirtyFlags & 0x7L) != 0) {
            SectionItemsBindingAdapter.bindShelfSection(recyclerView, shelfSection, playbackEvents, tileEvents, labelEvents, reactionEvents, viewModel);
        }
        if (shelfDirtyFlags != 0) {
            // The title, icon and subtitle updates all share the shelf mask, so they always change
            // together.
            ViewBindingAdapter.setPaddingTop(titleText, titlePaddingTop);
            TextViewBindingAdapter.setText(titleText, listTitle);
            titleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasListTitle));
            this.iconImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasSponsorLogo));
            ImageView iconImage = this.iconImage;
            // The sponsored-shelf width and height are read from resources on each pass and passed
            // along with the logo, which may be null.
            ImageBindingAdapter.setImageSponsoredShelf(iconImage, sponsorLogo,
                    iconImage.getResources().getDimension(CommonDimens.sponsoredshelf_image_width),
                    this.iconImage.getResources().getDimension(CommonDimens.sponsoredshelf_image_height));
            TextViewBindingAdapter.setText(subtitleText, sponsorLogoAltText);
            subtitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(altTextVisible));
        }
    }
}
