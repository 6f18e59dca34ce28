/*
 * Binds a carousel slide. The slide tile's image goes into a top-cropping image view, and the
 * slide item, slide handler and presenter are forwarded as variables to an included info-panel
 * binding. Setters mark bits in mDirtyFlags. executeBindings forwards only the changed values,
 * then runs the nested binding through executeBindingsOn. Invalidation, pending checks and the
 * lifecycle owner are passed to the nested binding as well. A click on the root calls the
 * presenter's onSlideClick with the current slide item and a fixed page type, and is ignored while
 * no presenter is set.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.listeners.IndexedClickListener;

public class SlideCarouselBinding extends CarouselBindingBase implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final int[] includedLayoutedIds;

    static {
        // Four binding slots. setIncludes records that the root view in slot 0 contains
        // view_carousel_info_panel, whose binding lands in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayoutedIds = new int[]{
                            R.layout.view_carousel_info_panel};
        includedLayouts.setIncludes(0,
                new String[] {"view_carousel_info_panel"},
                new int[] {2},
                includedLayoutedIds);
    }

    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // heroImageContainer is found by id and placed in slot 3.
        viewIdMap.put(R.id.heroImageContainer, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public SlideCarouselBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private SlideCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0. Slot 1 is the crop image, slot 3 the hero container
        // and slot 2 the nested panel binding.
        super(bindingComponent, root, 1, (com.cylara.commonui.widgets.TopCropImageView) bindings[1], (android.widget.FrameLayout) bindings[3]
                , (com.cylara.commonui.databinding.SlideItemBinding) bindings[2]);
        this.cropImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-bit; masks 0x12, 0x18, 0x14 and 0x10 each include it.
                mDirtyFlags = 0x10L;
        }
        // The nested panel is invalidated too, so a full refresh reaches it.
        latestIssueSlide.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested panel counts as pending here too.
        if (latestIssueSlide.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts three variables by BR id; any other id returns false without changes.
        if (BR.slideItem == variableId) {
            setSlideItem((com.cylara.data.model.api.bff.SlideItem) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.cylara.commonui.settings.CarouselPresenter) variable);
        }
        else if (BR.slideHandler == variableId) {
            setSlideHandler((com.cylara.data.model.api.bff.CtaLink.DestinationType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSlideItem(@Nullable com.cylara.data.model.api.bff.SlideItem SlideItem) {
        // Bit 0x2 drives both the crop image and the panel's item, through mask 0x12.
        this.slideItem = SlideItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.slideItem);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.cylara.commonui.settings.CarouselPresenter Presenter) {
        // Bit 0x4 forwards the presenter to the panel as its view model, through mask 0x14;
        // onItemClick also reads this field.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setSlideHandler(@Nullable com.cylara.data.model.api.bff.CtaLink.DestinationType SlideHandler) {
        // Bit 0x8 forwards the handler to the panel, through mask 0x18.
        this.mSlideHandler = SlideHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.slideHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInfoPanelChanged((com.cylara.commonui.databinding.SlideItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onInfoPanelChanged(com.cylara.commonui.databinding.SlideItemBinding InfoPanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        latestIssueSlide.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.SlideItem slideItem = this.slideItem;
        com.cylara.commonui.settings.CarouselPresenter presenter = this.presenter;
        com.cylara.data.model.api.bff.CtaLink.DestinationType slideHandler = mSlideHandler;
        com.cylara.data.model.api.bff.BffImage slideItemSlideTileImage = null;
        com.cylara.data.model.api.bff.SlideTile slideItemSlideTile = null;

        // A null slide item or slide tile leaves the image null, and that null is still passed to
        // the image adapter.
        if ((dirtyFlags & 0x12L) != 0) {


                if (slideItem != null) {
                    // read SlideItem.slideTile
                    slideItemSlideTile = slideItem.getSlideTile();
                }


                if (slideItemSlideTile != null) {
                    // read SlideItem.slideTile.image
                    slideItemSlideTileImage = slideItemSlideTile.getImage();
                }
        }
        // Example: setSlideItem sets 0x2. 0x2 & 0x12 is non-zero, while 0x2 & 0x18 and 0x2 & 0x14
        // are zero, so only the image and the panel item are updated.
        if ((dirtyFlags & 0x12L) != 0) {

            com.cylara.commonui.binding.ImageBindingAdapter.setBffImage(this.cropImage, slideItemSlideTileImage, null, false);
            this.latestIssueSlide.setItem(slideItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.latestIssueSlide.setSlideHandler(slideHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The presenter becomes the panel's view model, so the panel and this binding's click
            // handler use the same presenter.
            this.latestIssueSlide.setViewModel(presenter);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The root listener is attached only on a full refresh, since it is fixed at
            // construction.
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Runs the nested panel after the variables above were forwarded, so it binds with this
        // pass's values.
        executeBindingsOn(latestIssueSlide);
    }


    
    
    // callback impls
    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        // slideItem
        com.cylara.data.model.api.bff.SlideItem slideItem = this.slideItem;
        // presenter
        com.cylara.commonui.settings.CarouselPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Passes the clicked view, the slide item read at click time (possibly null) and a
            // fixed page type.
            presenter.onSlideClick(view, slideItem, com.cylara.commonui.analytics2.PageType.DYNAMIC_LEAD_PAGE_TYPE /*pageType*/);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
