/*
 * Binds a navigation-menu layout to a MainViewModel2 and an optional title string. It keeps one
 * dirty bit per bindable source and re-applies only the views those bits affect. Setters and
 * onFieldChange only set bits and request a rebind. executeBindings then snapshots the bits, reads
 * the view model's observables, re-registers observers for them under local field ids 0–5, and
 * pushes visibility, images, gradient, text and focus handling onto the views. Six click listeners
 * carry fixed source ids, which _internalCallbackOnClick turns into a saveContent call with the
 * matching MenuItemKey.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.nbctvapp.binding.click.OnClickListener;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Implements OnClickListener.Listener so that the six listeners built in the constructor call back
 * into _internalCallbackOnClick with their own source ids.
 */
public class NavMenuBinding extends ContentBrowseBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by id and placed at slots 12–21 of the bindings
     * array; mapBindings fills the lower slots from the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();

    static {
        sViewIds.put(R.id.logo_image, 12);
        sViewIds.put(R.id.menu_container, 13);
        sViewIds.put(R.id.menu_child_container, 14);
        sViewIds.put(R.id.logo, 15);
        sViewIds.put(R.id.home_item_guide, 16);
        sViewIds.put(R.id.shows_item_guide, 17);
        sViewIds.put(R.id.live_item_guide, 18);
        sViewIds.put(R.id.networks_item_guide, 19);
        sViewIds.put(R.id.more_item_guide, 20);
        sViewIds.put(R.id.search_item_guide, 21);
    }
    // Bits of the bindings that must be re-evaluated; 0x80 re-evaluates all of them.
    private long dirtyFlags = -1L;
    /**
     * The six click listeners are final and built once, and executeBindings attaches them to views
     * only when the 0x80 bit is set.
     */
    @Nullable
    private final View.OnClickListener moreClickListener;
    @Nullable
    private final View.OnClickListener searchClickListener;
    @Nullable
    private final View.OnClickListener homeClickListener;
    @Nullable
    private final View.OnClickListener liveClickListener;
    @Nullable
    private final View.OnClickListener showsClickListener;
    @Nullable
    private final View.OnClickListener networksClickListener;

    public NavMenuBinding(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // The array has 22 slots so that index 21, the highest one used in sViewIds, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewIds));
    }

    private NavMenuBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 6 is the count of observed local fields, matching ids 0–5 in onFieldChange; each
        // slot is cast to the view type its field expects, so a layout with another view type at
        // that slot throws ClassCastException here.
        super(bindingComponent, root, 6,
                (android.widget.FrameLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.view.View) bindings[16],
                (android.view.View) bindings[10],
                (android.widget.TextView) bindings[6],
                (android.view.View) bindings[18],
                (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[12],
                (androidx.leanback.widget.BrowseFrameLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (androidx.leanback.widget.BrowseFrameLayout) bindings[13],
                (android.widget.TextView) bindings[8],
                (android.view.View) bindings[20],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[19],
                (android.widget.ImageView) bindings[11],
                (android.widget.TextView) bindings[9],
                (android.view.View) bindings[21],
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[17]);
        // Clearing the tags removes the markers mapBindings used to find the bound views.
        this.rootFrame.setTag(null);
        this.headerText.setTag(null);
        this.headerDivider.setTag(null);
        this.subheaderText.setTag(null);
        this.leftFocusLayout.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.footerText.setTag(null);
        this.footerDivider.setTag(null);
        this.counterText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        moreClickListener = new OnClickListener(this, 5);
        searchClickListener = new OnClickListener(this, 6);
        homeClickListener = new OnClickListener(this, 1);
        liveClickListener = new OnClickListener(this, 3);
        showsClickListener = new OnClickListener(this, 2);
        networksClickListener = new OnClickListener(this, 4);
        // Replaces the initial all-ones dirtyFlags with 0x80, so the first executeBindings runs
        // every block, including the one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, because setters and observer callbacks may set bits while
        // executeBindings is reading and clearing them.
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some source changed since executeBindings last cleared the field;
            // the derived bits 0x100 and 0x200 are only ever set on executeBindings' local copy.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 377 and 75 so the caller can tell the variable is
        // not part of this layout; a value of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (377 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (75 == variableId) {
            setViewModel((com.cylara.nbctvapp.main.viewmodel.MainViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears in masks 0xc0 and 0xe4, so a new title updates both the footer text and the
     * footer visibility on the next pass.
     */
    public void setTitle(@Nullable String Title) {
        this.sectionTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylara.nbctvapp.main.viewmodel.MainViewModel2 ViewModel) {
        // Slot 5 now observes the new view model and no longer the previous one, so its change
        // notifications arrive as onFieldChange local id 5; a null argument only removes the
        // observer.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view-model mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0, 0xe4), so a new view
            // model re-reads all of its observables.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration calls in executeBindings: 0 gradientVisible, 1
        // resetState(), 2 loading3, 3 backgroundUrl, 4 the gradient of gradientEvent, 5 the view
        // model; id n marks bit 1<<n, and an unknown id returns false with no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectedTab((androidx.lifecycle.MutableLiveData<com.cylara.nbctvapp.menu.MenuItemKey>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBackgroundUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBackground((androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.cylara.nbctvapp.main.viewmodel.MainViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other five handlers, it marks its bit only for fieldId 0; notifications carrying
     * any other property id return false and trigger no rebind.
     */
    private boolean onChangeVisibilityFlag(androidx.databinding.ObservableBoolean VisibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedTab(androidx.lifecycle.MutableLiveData<com.cylara.nbctvapp.menu.MenuItemKey> SelectedTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundUrl(androidx.lifecycle.MutableLiveData<java.lang.String> BackgroundUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground> Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.nbctvapp.main.viewmodel.MainViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock; a change arriving during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start as null or false, so a null view model or a null observable leaves the
        // views bound to null or false.
        java.lang.String title = this.sectionTitle;
        com.cylara.nbctvapp.menu.MenuSelectionState viewModelRepository = null;
        com.cylara.nbctvapp.menu.MenuItemKey viewModelResetStateValue = null;
        androidx.lifecycle.MutableLiveData<com.cylara.nbctvapp.menu.MenuItemKey> viewModelResetState = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        com.cylara.commonui.components.ui.main.helper.GradientBackground backgroundGradient = null;
        java.lang.String backgroundUrl = null;
        com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent viewModelGradientEvent = null;
        boolean footerVisible = false;
        com.cylara.nbctvapp.main.viewmodel.MainViewModel2 viewModel = this.viewModel;
        boolean titleNotNull = false;
        boolean viewModelLoadingGet = false;
        boolean viewModelNotLoading = false;
        androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground> viewModelGradientGradient = null;
        boolean viewModelGradientVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelGradientVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBackgroundUrl = null;

        // Runs when the all, title, view-model or loading bit changed, and records 0x200 for a
        // non-null title or 0x100 for a null one; for example, setTitle("News") alone gives 0x40,
        // which passes 0xe4 and adds 0x200.
        if ((dirtyFlags & 0xe4) != 0) {



                if ((dirtyFlags & 0xe4) != 0) {
                    if (title != null) {
                        titleNotNull = true;
                    }

                    if((dirtyFlags & 0xe4) != 0) {
                        if(titleNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
        }

        if ((dirtyFlags & 0xa1) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gradientVisible
                        viewModelGradientVisible = viewModel.getGradientVisible();
                    }
                    // Registration is redone on every pass, so if the view model returns a
                    // different ObservableBoolean the old one stops being observed; a null clears
                    // slot 0.
                    updateRegistration(0, viewModelGradientVisible);


                    if (viewModelGradientVisible != null) {
                        // read viewModel.gradientVisible.get()
                        viewModelGradientVisibleGet = viewModelGradientVisible.get();
                    }
        }
        if ((dirtyFlags & 0xa2) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetState()
                        viewModelResetState = viewModel.resetState();
                        // read viewModel.repository
                        viewModelRepository = viewModel.getRepository();
                    }
                    // The resetState LiveData itself and the repository, not only the current
                    // value, are handed to the focus bindings further down.
                    updateLiveDataRegistration(1, viewModelResetState);


                    if (viewModelResetState != null) {
                        // read viewModel.resetState().getValue()
                        viewModelResetStateValue = viewModelResetState.getValue();
                    }
        }
        // Runs only for a non-null title: it reads loading3 so viewModelNotLoading can gate the
        // footer; with a null title it is skipped and the footer stays hidden whatever the loading
        // state.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading3
                    viewModelLoading = viewModel.getLoading3();
                }
                updateRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading3.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }


                viewModelNotLoading = !viewModelLoadingGet;
        }
        // Reads the same loading3 for headerDivider when the all, view-model or loading bit is
        // set; if the 0x200 block also ran, both blocks read the same observable.
        if ((dirtyFlags & 0xa4) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading3
                        viewModelLoading = viewModel.getLoading3();
                    }
                    updateRegistration(2, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading3.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
        }
        // Example: title "News" with loading3 false gives true; title null leaves titleNotNull
        // false, so the result is false without loading ever being read.
        if ((dirtyFlags & 0xe4) != 0) {

                // the title views show only while a title is set and nothing is loading
                footerVisible = titleNotNull && viewModelNotLoading;
        }
        // Follows gradientEvent to its gradient LiveData and observes that LiveData on slot 4; a
        // null event or a null LiveData leaves backgroundGradient null.
        if ((dirtyFlags & 0xb0) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gradientEvent
                        viewModelGradientEvent = viewModel.getGradientEvent();
                    }


                    if (viewModelGradientEvent != null) {
                        // read viewModel.gradientEvent.gradient
                        viewModelGradientGradient = viewModelGradientEvent.getGradient();
                    }
                    updateLiveDataRegistration(4, viewModelGradientGradient);


                    if (viewModelGradientGradient != null) {
                        // read viewModel.gradientEvent.gradient.getValue()
                        backgroundGradient = viewModelGradientGradient.getValue();
                    }
        }
        if ((dirtyFlags & 0xa8) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundUrl
                        viewModelBackgroundUrl = viewModel.getBackgroundUrl();
                    }
                    // The backgroundUrl LiveData is observed on slot 3, so each new value sets 0x8
                    // and reloads the image.
                    updateLiveDataRegistration(3, viewModelBackgroundUrl);


                    if (viewModelBackgroundUrl != null) {
                        // read viewModel.backgroundUrl.getValue()
                        backgroundUrl = viewModelBackgroundUrl.getValue();
                    }
        }
        if ((dirtyFlags & 0xb0) != 0) {

            // The gradient, possibly null when no view model is set, goes onto rootFrame.
            com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.setGradientBackground(this.rootFrame, backgroundGradient);
        }
        if ((dirtyFlags & 0x80) != 0) {

            // View-to-listener pairs: headerText home, subheaderText live, primaryLabel more,
            // secondaryLabel networks, iconEnd search, counterText shows.
            this.headerText.setOnClickListener(homeClickListener);
            this.subheaderText.setOnClickListener(liveClickListener);
            this.primaryLabel.setOnClickListener(moreClickListener);
            this.secondaryLabel.setOnClickListener(networksClickListener);
            this.iconEnd.setOnClickListener(searchClickListener);
            this.counterText.setOnClickListener(showsClickListener);
        }
        if ((dirtyFlags & 0xa2) != 0) {

            // Each of the six menu views gets the same reset-state LiveData and repository plus
            // its own key, paired the same way as the click listeners above.
            com.cylara.nbctvapp.menu.MenuItemBindings.bindMenuItemFocus(this.headerText, viewModelResetState, viewModelRepository, com.cylara.nbctvapp.menu.MenuItemKey.HOME);
            com.cylara.nbctvapp.menu.MenuItemBindings.bindMenuItemFocus(this.subheaderText, viewModelResetState, viewModelRepository, com.cylara.nbctvapp.menu.MenuItemKey.LIVE);
            com.cylara.nbctvapp.menu.MenuItemBindings.bindMenuItemFocus(this.primaryLabel, viewModelResetState, viewModelRepository, com.cylara.nbctvapp.menu.MenuItemKey.MORE);
            com.cylara.nbctvapp.menu.MenuItemBindings.bindMenuItemFocus(this.secondaryLabel, viewModelResetState, viewModelRepository, com.cylara.nbctvapp.menu.MenuItemKey.NETWORKS);
            com.cylara.nbctvapp.menu.MenuItemBindings.bindMenuItemFocus(this.iconEnd, viewModelResetState, viewModelRepository, com.cylara.nbctvapp.menu.MenuItemKey.SEARCH);
            com.cylara.nbctvapp.menu.MenuItemBindings.bindMenuItemFocus(this.counterText, viewModelResetState, viewModelRepository, com.cylara.nbctvapp.menu.MenuItemKey.SHOWS);
        }
        if ((dirtyFlags & 0xa4) != 0) {

            // headerDivider visibility is driven directly by loading3, not by its inverse.
            this.headerDivider.setVisibility(
                com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelLoadingGet));
        }
        if ((dirtyFlags & 0xa8) != 0) {

            // iconStart shows the image from the background URL, while its visibility below
            // follows gradientVisible rather than the URL.
            com.cylara.commonui.adapters3.ImageUrlBindingAdapter.loadFitCenterImage(this.iconStart, backgroundUrl);
        }
        if ((dirtyFlags & 0xa1) != 0) {

            this.iconStart.setVisibility(
                com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelGradientVisibleGet));
        }
        if ((dirtyFlags & 0xc0) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, title);
        }
        if ((dirtyFlags & 0xe4) != 0) {

            // footerText and footerDivider share one flag, so they always appear and hide
            // together.
            this.footerText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(footerVisible));
            this.footerDivider.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(footerVisible));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The view model is read once; a null view model makes every click a no-op, and a sourceId
        // outside 1–6 matches no case.
        com.cylara.nbctvapp.main.viewmodel.MainViewModel2 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveContent(com.cylara.nbctvapp.menu.MenuItemKey.MORE);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveContent(com.cylara.nbctvapp.menu.MenuItemKey.SEARCH);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveContent(com.cylara.nbctvapp.menu.MenuItemKey.HOME);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveContent(com.cylara.nbctvapp.menu.MenuItemKey.LIVE);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveContent(com.cylara.nbctvapp.menu.MenuItemKey.SHOWS);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveContent(com.cylara.nbctvapp.menu.MenuItemKey.NETWORKS);
                }
                break;
            }
        }
    }
}
