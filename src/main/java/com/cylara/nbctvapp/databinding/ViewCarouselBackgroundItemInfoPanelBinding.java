/*
 * Binds a carousel slide's info panel: the slide tile's title, CTA link text, info line and viewed
 * percentage fill the title, subtitle, description and progress views, while the CTA destination
 * type picks the icon drawable and decides whether the secondary title controls the description's
 * visibility. Each setter stores its value, sets a dirty bit, notifies its property id and
 * requests a rebind; executeBindings later takes a snapshot of those bits and updates only the
 * views whose inputs changed. Bit 0x1 tracks the destination type, 0x2 the slide and 0x8 a full
 * invalidation, while 0x10 through 0x80 are set during a pass to record which branch of the
 * destination test applies.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.data.model.api.bff.CtaLink;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ViewCarouselBackgroundItemInfoPanelBinding extends SlideItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // With no included layouts and no views mapped by id alone, both tables passed to
        // mapBindings stay null.
        includedLayouts = null;
        viewIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container3;
    @NonNull
    private final android.widget.ImageView icon;

    public ViewCarouselBackgroundItemInfoPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven binding slots are mapped from the inflated root; the private constructor then
        // casts each slot into its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private ViewCarouselBackgroundItemInfoPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 0, 5, 6 and 2 go to the superclass in its parameter order, and slots 3 and 4
        // are kept in this class's own fields. The local field count of 0 means this binding
        // observes no fields, which is why onFieldChange handles no case.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each view was located by.
        this.title.setTag(null);
        this.container.setTag(null);
        this.container3 = (android.widget.LinearLayout) bindings[3];
        this.container3.setTag(null);
        this.icon = (android.widget.ImageView) bindings[4];
        this.icon.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only bit 0x8 set; that one bit satisfies every mask tested
        // against the incoming flags in executeBindings, so all views get their initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, because a full rebind already covers any
                // partial changes that are pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings clears all of them at
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (60 == variableId) {
            setViewModel((com.cylara.data.model.api.bff.CtaLink.DestinationType) variable);
        }
        else if (100 == variableId) {
            setSlide((com.cylara.data.model.api.bff.SlideItem) variable);
        }
        else if (80 == variableId) {
            setEventState((com.cylara.commonui.settings.CarouselPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylara.data.model.api.bff.CtaLink.DestinationType ViewModel) {
        // The field is written before the dirty bit, so the pass triggered by requestRebind sees
        // the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 drives the icon choice and, through mask 0xb, the secondary-title
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setSlide(@Nullable com.cylara.data.model.api.bff.SlideItem slide) {
        this.mSlide = slide;
        synchronized(this) {
            // Bit 0x2 drives every text and progress update (mask 0xa) as well as the
            // secondary-title read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setEventState(@Nullable com.cylara.commonui.settings.CarouselPresenter eventState) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setter called during the pass
        // sets fresh bits that schedule the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIconJavaLangObjectNullIconPlayIconIconLinkArrow = null;
        float infoPanelViewModelPercentViewed = 0;
        java.lang.String infoPanelViewModelTitle = null;
        com.cylara.data.model.api.bff.SlideTile infoPanelSlideTile = null;
        java.lang.String infoPanelViewModelGetInfoLine = null;
        com.cylara.data.model.api.bff.Cta infoPanelSlideTileCta = null;
        boolean infoPanelViewModelPercentViewedJavaLangObjectNull = false;
        com.cylara.data.model.api.bff.CtaLink.DestinationType viewModel = this.mViewModel;
        java.lang.String infoPanelViewModelCtaCtaLinkText = null;
        com.cylara.data.model.api.bff.SlideItem slide = this.mSlide;
        int infoPanelViewModelPercentViewedJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String infoPanelViewModelTitleText = null;
        boolean viewModelDestinationTypeVIDEO = false;
        com.cylara.data.model.api.bff.CtaLink infoPanelViewModelCtaCtaLink = null;
        java.lang.String infoPanelViewModelGetSecondaryTitle = null;
        boolean infoPanelViewModelIsSecondaryTitleVisibleJavaLangObjectNull = false;
        boolean infoPanelViewModelIsSecondaryTitleVisibleViewVISIBLE = false;

        // Entered when the destination type, the slide or everything is dirty. A null destination
        // type leaves the VIDEO test false.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel == VIDEO
                    viewModelDestinationTypeVIDEO = viewModel.equals(CtaLink.DestinationType.VIDEO);
                }
            // 0x20 and 0x10 record the icon branch, and 0x80 and 0x40 record the secondary-title
            // branch. Only 0x80 is tested later, so a secondary title is read solely for VIDEO
            // destinations.
            if ((dirtyFlags & 0x9L) != 0) {
                if(viewModelDestinationTypeVIDEO) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModelDestinationTypeVIDEO) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Example: a VIDEO destination picks the play icon, and any other value, including
            // null, picks the link arrow.
            if ((dirtyFlags & 0x9L) != 0) {
                // read viewModel == VIDEO ? @drawable/ic_play_icon : @drawable/ic_link_arrow
                viewModelIconJavaLangObjectNullIconPlayIconIconLinkArrow = viewModelDestinationTypeVIDEO ? getDrawableFromResource(icon, R.drawable.ic_play_icon) : getDrawableFromResource(icon, R.drawable.ic_link_arrow);
            }
        }
        // Each read is guarded, so a null slide, tile or CTA leaves the defaults in place: null
        // texts, progress 0 and a false visibility flag.
        if ((dirtyFlags & 0xaL) != 0) {

                if (slide != null) {
                    // read slide.slideTile
                    infoPanelSlideTile = slide.getSlideTile();
                }


                if (infoPanelSlideTile != null) {
                    // read slide.slideTile.cta
                    infoPanelSlideTileCta = infoPanelSlideTile.getCta();
                    // read slide.slideTile.percentViewed
                    infoPanelViewModelPercentViewed = infoPanelSlideTile.getPercentViewed();
                    // read slide.slideTile.infoLine
                    infoPanelViewModelGetInfoLine = infoPanelSlideTile.getInfoLine();
                    // read slide.slideTile.title
                    infoPanelViewModelTitle = infoPanelSlideTile.getTitle();
                }


                if (infoPanelSlideTileCta != null) {
                    // read slide.slideTile.cta.ctaLink
                    infoPanelViewModelCtaCtaLink = infoPanelSlideTileCta.getCtaLink();
                }

                // read (int) slide.slideTile.percentViewed
                infoPanelViewModelPercentViewedJavaLangObjectNullViewVISIBLEViewGONE = (int)infoPanelViewModelPercentViewed;

                // read slide.slideTile.percentViewed > 0
                infoPanelViewModelPercentViewedJavaLangObjectNull = infoPanelViewModelPercentViewed > 0;
                // pass slide.slideTile.title through the commons-lang string helper
                infoPanelViewModelTitleText = org.apache.commons.lang.StringUtils.capitalize(infoPanelViewModelTitle);


                // The subtitle view shows the CTA link's text.
                if (infoPanelViewModelCtaCtaLink != null) {
                    // read slide.slideTile.cta.ctaLink.text
                    infoPanelViewModelCtaCtaLinkText = infoPanelViewModelCtaCtaLink.getText();
                }
        }
        // Reachable only for VIDEO destinations, since 0x80 is set only inside the 0xb block. The
        // tile is read again here because the 0xa block may not have run, for example when only
        // the destination type changed.
        if ((dirtyFlags & 0x80L) != 0) {

                if (slide != null) {
                    // read slide.slideTile
                    infoPanelSlideTile = slide.getSlideTile();
                }


                if (infoPanelSlideTile != null) {
                    // read slide.slideTile.secondaryTitle
                    infoPanelViewModelGetSecondaryTitle = infoPanelSlideTile.getSecondaryTitle();
                }

                // read slide.slideTile.secondaryTitle != null
                infoPanelViewModelIsSecondaryTitleVisibleJavaLangObjectNull = (infoPanelViewModelGetSecondaryTitle) != (null);
        }
        // For non-VIDEO destinations the flag stays false whatever the slide holds.
        if ((dirtyFlags & 0xbL) != 0) {
            // the secondary title only counts for video destinations
            if(viewModelDestinationTypeVIDEO) {
                    infoPanelViewModelIsSecondaryTitleVisibleViewVISIBLE = infoPanelViewModelIsSecondaryTitleVisibleJavaLangObjectNull;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // StringUtils.capitalize upper-cases only the first character ("drama" becomes
            // "Drama") and returns null for null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoPanelViewModelTitleText);
            // The cast truncates toward zero, so 42.7 shows as 42. Visibility comes from
            // percentViewed > 0, so 0.4 gives progress 0 while the bar is still treated as
            // visible.
            this.progress.setProgress(infoPanelViewModelPercentViewedJavaLangObjectNullViewVISIBLEViewGONE);
            this.progress.setVisibility(BooleanConversionAdapters.booleanToVisibility(infoPanelViewModelPercentViewedJavaLangObjectNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, infoPanelViewModelCtaCtaLinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, infoPanelViewModelGetInfoLine);
        }
        // Runs only on a full invalidation, because the left margin comes from a fixed dimension
        // resource and does not depend on any bound value.
        if ((dirtyFlags & 0x8L) != 0) {

            VisibilityBindingAdapters.setLayoutMarginLeft(this.container3, container3.getResources().getDimension(R.dimen.featured_carousel_margin_left_without_progress_bar));
        }
        // Applies the drawable chosen above when the destination type changed or on a full pass.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIconJavaLangObjectNullIconPlayIconIconLinkArrow);
        }
        // The description's text is the tile's info line, but its visibility follows the
        // secondary-title flag computed above.
        if ((dirtyFlags & 0xbL) != 0) {

            this.description.setVisibility(BooleanConversionAdapters.booleanToVisibility(infoPanelViewModelIsSecondaryTitleVisibleViewVISIBLE));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
