/*
 * Binds an out-of-package "use credit" screen to an OutOfPackageUseCreditViewModel. The screen has
 * a title, a message, a subtitle, a footer, an icon, an included brand-logo binding and two
 * buttons. The binding observes five sources: the video and its image from the view model's
 * package data, two LiveData strings (message and credits), and the view model itself. Each source
 * sets its own dirty bit through onFieldChange. executeBindings re-reads each chain only when one
 * of its bits is set, re-registers the objects it finds, and writes the results to the views.
 * Button clicks come back through onItemClick, which forwards them to the view model.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.oxygentv.androidtv.R;

public class OutOfPackageUseCreditBinding2 extends OutOfPackageUseCreditBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. The container at slot 2 includes
        // brand_tile_logo_view_large, bound in slot 9. Slots 10 and 11 are views with ids but no
        // expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view_large"},
            new int[] {9},
            new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view_large});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.free_nbc_profile_message, 10);
        sViewsWithIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.credits_left_background, 11);
    }
    // views
    @NonNull
    private final androidx.leanback.widget.BrowseFrameLayout mboundView0;
    @NonNull
    private final com.cylara.commonui.databinding.BrandTileLogoBinding mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OutOfPackageUseCreditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[12] by slot, and the private constructor casts each entry to
        // its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OutOfPackageUseCreditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local ids: 0 video, 1 message LiveData, 2 image, 3
        // credits LiveData and 4 view model.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.leanback.widget.BrowseFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.cylara.commonui.databinding.BrandTileLogoBinding) bindings[9];
        // Registers the included logo binding as a child of this binding. It is refreshed
        // explicitly in invalidateAll and at the end of executeBindings.
        setContainedBinding(this.mboundView2);
        this.message.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 2);
        mCallback1 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
        // Starts with only the full-refresh bit, so the first pass evaluates every chain and sets
        // up the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so this forces a full recompute, and the included
                // binding is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 75 is accepted. Any other id returns false.
            if (75 == variableId) {
                setViewModel((com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel ViewModel) {
        // Observes the view model as local id 4. A later field-0 change on it sets the same 0x10
        // bit as this setter.
        updateRegistration(4, ViewModel);
        this.useCreditViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bits per local id are: video 0x1, message 0x2, image 0x4, credits 0x8 and view model
        // 0x10. An id with no case returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 3 :
                return onChangeCreditsLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        // Local id 1 holds the view model's message LiveData, as registered in executeBindings.
        // Its change sets 0x2, which drives the message text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditsLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CreditsLiveDataLiveData, int fieldId) {
        // Local id 3 holds the credits LiveData, and its change sets 0x8, which drives the title
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and clearing the bits under the lock lets changes that arrive mid-pass
            // schedule a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageLiveDataValue = null;
        com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel viewModel = useCreditViewModel;
        java.lang.String videoShowTitle = null;
        com.cylara.logic.model.ImageDerivative image = null;
        boolean videoShouldShowBrandLogo = false;
        java.lang.String titleValueBrandDisplayTitle = null;
        com.cylara.logic.model.Video video = null;
        java.lang.String videoWhiteBrandLogo = null;
        java.lang.String vodTileSubCopy = null;
        java.lang.String creditsMessageLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCreditsLiveData = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x33 is view model, message, video or full refresh. The message LiveData is
                // fetched again only then.
                if ((dirtyFlags & 0x33L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.messageLiveData
                                viewModelMessageLiveData = viewModel.getMessageLiveData();
                        }
                        // Registering under id 1 even when the LiveData is null drops any earlier
                        // observation. A replaced view model therefore stops feeding stale
                        // messages.
                        updateLiveDataRegistration(1, viewModelMessageLiveData);

                        if (viewModelMessageLiveData != null) {
                                viewModelMessageLiveDataValue = viewModelMessageLiveData.getValue();
                        }
                }
                // 0x38 is view model, credits or full refresh.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.creditsLiveData
                                viewModelCreditsLiveData = viewModel.getCreditsLiveData();
                        }
                        updateLiveDataRegistration(3, viewModelCreditsLiveData);

                        if (viewModelCreditsLiveData != null) {
                                creditsMessageLiveDataValue = viewModelCreditsLiveData.getValue();
                        }
                }


                com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData viewModelPackageData = null;


                // 0x37 includes every bit that 0x35, 0x31 and 0x33 contain. So whenever an apply
                // block below runs, the video values it writes were recomputed here. Example:
                // property 63 on the video sets 0x4, which runs this block and the image read, and
                // rebinds only the icon.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.packageData
                                viewModelPackageData = viewModel.getPackageData();
                        }
                        if (viewModelPackageData != null) {
                                // read viewModel.packageData.video
                                video = viewModelPackageData.getVideo();
                        }
                        // Re-registering the video as local 0 replaces the old observation. A null
                        // video unregisters it.
                        updateRegistration(0, video);

                        if ((dirtyFlags & 0x35L) != 0) {
                                if (video != null) {
                                        // read viewModel.packageData.video.image
                                        image = video.getImage();
                                }
                                // The image is observed as local 2, so a change inside it sets
                                // 0x4.
                                updateRegistration(2, image);
                        }
                        if ((dirtyFlags & 0x31L) != 0) {
                                if (video != null) {
                                        // read viewModel.packageData.video.showTitle
                                        videoShowTitle = video.getShowTitle();
                                        // read viewModel.packageData.video.shouldShowBrandLogo
                                        videoShouldShowBrandLogo = video.shouldShowBrandLogo();
                                        // read viewModel.packageData.video.titleWithSeasonText
                                        vodTileSubCopy = video.getTitleWithSeasonText();
                                        // read viewModel.packageData.video.whiteBrandLogo
                                        videoWhiteBrandLogo = video.getWhiteBrandLogo();
                                }
                        }
                        if ((dirtyFlags & 0x33L) != 0) {
                                if (video != null) {
                                        // read video.brandDisplayTitle
                                        titleValueBrandDisplayTitle = video.getBrandDisplayTitle();
                                }
                        }
                }
        }
        // The credits LiveData value is shown in the title view, and null is passed through when
        // the view model or LiveData is absent.
        if ((dirtyFlags & 0x38L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, creditsMessageLiveDataValue);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                // The 16:9 placeholder drawable is passed to the adapter together with the image,
                // which may be null.
                com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.icon, image, androidx.databinding.ViewDataBinding.getDrawableFromResource(icon, R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x31L) != 0) {

                this.mboundView2.setShowBrandLogo(videoShouldShowBrandLogo);
                this.mboundView2.setLogoUrl(videoWhiteBrandLogo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, videoShowTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, vodTileSubCopy);
        }
        // Listeners and the focus setting never vary, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

                this.primaryButton.setOnClickListener(mCallback2);
                com.cylara.nbctvapp.bindingadapters.ToggleButtonBindings.setOutOfPackageToggleButtonFocus(this.primaryButton, true);
                this.secondaryButton.setOnClickListener(mCallback1);
                com.cylara.nbctvapp.bindingadapters.ToggleButtonBindings.setOutOfPackageToggleButtonFocus(this.secondaryButton, true);
        }
        if ((dirtyFlags & 0x33L) != 0) {

                // The message view receives both the brand display title and the message value,
                // and setBoldText combines them.
                com.cylara.commonui.adapters3.TextBindingAdapters.setBoldText(this.message, titleValueBrandDisplayTitle, viewModelMessageLiveDataValue);
        }
        // Runs the included logo binding's pending work after its logo URL and show flag were set
        // above.
        executeBindingsOn(mboundView2);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // Source 2 is the primary button and calls resetState. Source 1 is the secondary button
        // and calls onWatchNowClicked. If the view model is null, the click does nothing. The
        // field is read once into a local, so a concurrent setViewModel cannot null it between the
        // check and the call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel viewModel = useCreditViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.resetState();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel viewModel = useCreditViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onWatchNowClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding so that its LiveData bindings observe with
        // the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }
}
