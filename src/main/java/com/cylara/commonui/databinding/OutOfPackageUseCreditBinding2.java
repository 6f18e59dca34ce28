/*
 * Binds an OutOfPackageUseCreditViewModel onto a constraint-layout screen that includes a toolbar
 * and a brand-logo tile. The view model, its message and credits LiveData, the package video and
 * its image are each registered under a local id; their change callbacks OR bits into dirtyFlags.
 * executeBindings walks viewModel to PackageData to Video to Image, re-reading only what the set
 * bits cover, pushes the values into text views, an image and the logo binding, then executes both
 * included bindings. Two click listeners route through onItemClick to the view model.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylara.commonui.BR;

public class OutOfPackageUseCreditBinding2 extends com.cylara.commonui.databinding.BaseOutOfPackageBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Include inside the root (index 0) whose binding lands in slot 9.
        sIncludes.setIncludes(0, 
            new String[] {"out_of_package_toolbar"},
            new int[] {9},
            new int[] {com.cylara.commonui.LayoutIds.out_of_package_toolbar});
        // Include inside the view at index 2, bound into slot 10, which the constructor keeps as
        // brandTileLogo.
        sIncludes.setIncludes(2, 
            new String[] {"brand_tile_logo_view_large"},
            new int[] {10},
            new int[] {com.cylara.commonui.LayoutIds.brand_tile_logo_view_large});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.cylara.commonui.databinding.BrandTileLogoBinding brandTileLogo;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;
    /**
     * Bits: 0x1 video, 0x2 message LiveData, 0x4 image, 0x8 credits LiveData, 0x10 toolbar, 0x20
     * view model, 0x40 full refresh; -1 leaves everything dirty until the first pass.
     */
    private long dirtyFlags = -1;

    public void setViewModel(@Nullable com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel ViewModel) {
        // Id 5 routes whole-object notifications from the view model to onViewModelChanged.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask (0x63, 0x68, 0x67, 0x65, 0x61), so a new view model
            // re-reads the whole chain and re-registers each nested source.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public OutOfPackageUseCreditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OutOfPackageUseCreditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 6 reserves ids 0 to 5 used by onFieldChange; the base class receives the
        // views by slot and the toolbar binding from slot 9.
        super(bindingComponent, root, 6
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.cylara.commonui.databinding.OutOfPackageToolbarBinding) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[8]
                );
        this.container.setTag(null);
        this.primaryButton.setTag(null);
        this.creditLabel.setTag(null);
        this.creditValue.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandTileLogo = (com.cylara.commonui.databinding.BrandTileLogoBinding) bindings[10];
        // Marks the logo binding as contained in this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.brandTileLogo);
        this.descriptionView.setTag(null);
        this.footerView.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        secondaryClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since this binding executes them at
        // the end of its own pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (brandTileLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40, which lies in every read mask, then invalidates both included bindings
            // so the whole tree refreshes.
            dirtyFlags = 64;
        }
        headerBinding.invalidateAll();
        brandTileLogo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the ids used with updateRegistration and updateLiveDataRegistration
        // in executeBindings: 0 video, 1 message LiveData, 2 image, 3 credits LiveData, 5 view
        // model; 4 is handled as the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 3 :
                return onSeasonTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onToolbarChanged((com.cylara.commonui.databinding.OutOfPackageToolbarBinding) object, fieldId);
            case 5 :
                return onViewModelChanged((com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, which LiveData observation in them depends on.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        brandTileLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so bits set mid-pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylara.logic.model.ImageDerivative viewModelPackageDataVideoImage = null;
        java.lang.String viewModelCreditsLiveDataValue = null;
        java.lang.String viewModelPackageDataVideoShowTitle = null;
        com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData viewModelPackageData = null;
        java.lang.String viewModelPackageDataVideoWhiteBrandLogo = null;
        com.cylara.logic.model.Video viewModelPackageDataVideo = null;
        boolean viewModelPackageDataVideoShowBrandLogo = false;
        java.lang.String viewModelMessageLiveDataValue = null;
        com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel viewModel = this.viewModel;
        java.lang.String viewModelPackageDataVideoTitleWithSeasonText = null;
        java.lang.String viewModelPackageDataVideoBrandDisplayTitle = null;

        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCreditsLiveData = null;

        // 0x6f covers every bit except 0x10, so a toolbar notification alone reads nothing here
        // and only leads to the included bindings being executed at the end.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x63L) != 0) {

                    // The message LiveData is fetched and registered under id 1; registering null
                    // when the view model is null drops the earlier observation.
                    if (viewModel != null) {
                        // read viewModel.MessageLiveData
                        viewModelMessageLiveData = viewModel.getMessageLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelMessageLiveData);


                // The value is read after registering; a null LiveData leaves the text null.
                if (viewModelMessageLiveData != null) {
                    // read viewModel.MessageLiveData.Value
                    viewModelMessageLiveDataValue = viewModelMessageLiveData.getValue();
                }
            }
            // Credits LiveData uses id 3 and mask 0x68; e.g. when it emits, onSeasonTitleChanged
            // sets 0x8, which matches only 0x68, so just the credit label's text is refreshed.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CreditsLiveData
                        viewModelCreditsLiveData = viewModel.getCreditsLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelCreditsLiveData);


                if (viewModelCreditsLiveData != null) {
                    // read viewModel.CreditsLiveData.Value
                    viewModelCreditsLiveDataValue = viewModelCreditsLiveData.getValue();
                }
            }
            // PackageData and its Video are re-read when any of 0x1, 0x2, 0x4, 0x20 or 0x40 is
            // set, because every later read depends on this Video.
            if ((dirtyFlags & 0x67L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.PackageData
                        viewModelPackageData = viewModel.getPackageData();
                    }


                    if (viewModelPackageData != null) {
                        // read viewModel.PackageData.Video
                        viewModelPackageDataVideo = viewModelPackageData.getVideo();
                    }
                // The video is registered under id 0 even when null, so a replaced or cleared
                // video stops the old one's notifications reaching this binding.
                updateRegistration(0, viewModelPackageDataVideo);


                // Mask 0x65 includes the video bit, so a new video or its BR.image notification
                // re-reads the image and re-registers it under id 2.
                if ((dirtyFlags & 0x65L) != 0) {

                        if (viewModelPackageDataVideo != null) {
                            // read viewModel.PackageData.Video.Image
                            viewModelPackageDataVideoImage = viewModelPackageDataVideo.getImage();
                        }
                    updateRegistration(2, viewModelPackageDataVideoImage);
                }
                // Mask 0x61 covers video, view model and full refresh; all four reads happen
                // together and stay null or false when the video is null.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModelPackageDataVideo != null) {
                            // read viewModel.PackageData.Video.WhiteBrandLogo
                            viewModelPackageDataVideoWhiteBrandLogo = viewModelPackageDataVideo.getWhiteBrandLogo();
                            // read viewModel.PackageData.Video.ShowBrandLogo
                            viewModelPackageDataVideoShowBrandLogo = viewModelPackageDataVideo.shouldShowBrandLogo();
                            // read viewModel.PackageData.Video.ShowTitle
                            viewModelPackageDataVideoShowTitle = viewModelPackageDataVideo.getShowTitle();
                            // read viewModel.PackageData.Video.TitleWithSeasonText
                            viewModelPackageDataVideoTitleWithSeasonText = viewModelPackageDataVideo.getTitleWithSeasonText();
                        }
                    }
                    // Also runs on 0x2: e.g. the message LiveData emits, 0x2 is set, 0x67 and 0x63
                    // match, the video is re-read and creditValue gets both strings again, while
                    // the 0x65 and 0x61 work is skipped.
                    if ((dirtyFlags & 0x63L) != 0) {

                            if (viewModelPackageDataVideo != null) {
                                // read viewModel.PackageData.Video.BrandDisplayTitle
                                viewModelPackageDataVideoBrandDisplayTitle = viewModelPackageDataVideo.getBrandDisplayTitle();
                            }
                    }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full refresh.
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditLabel, viewModelCreditsLiveDataValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // Brand display title and message value are passed together, so a change in either
            // re-applies both current values.
            com.cylara.commonui.adapters3.TextBindingAdapters.setBoldText(this.creditValue, viewModelPackageDataVideoBrandDisplayTitle, viewModelMessageLiveDataValue);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // The placeholder drawable is resolved on each call and handed to the adapter together
            // with the image, which may be null.
            com.cylara.commonui.adapters3.ImageBindingAdapters.bindImageDerivative(this.icon, viewModelPackageDataVideoImage, getDrawableFromResource(this.icon, com.cylara.commonui.DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Values go into the logo binding before it is executed below, so it renders them in
            // this same pass.
            this.brandTileLogo.setShowBrandLogo(viewModelPackageDataVideoShowBrandLogo);
            this.brandTileLogo.setLogoUrl(viewModelPackageDataVideoWhiteBrandLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelPackageDataVideoTitleWithSeasonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelPackageDataVideoShowTitle);
        }
        // Included bindings run last, after this binding has set their variables.
        executeBindingsOn(headerBinding);
        executeBindingsOn(brandTileLogo);
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // With a null view model both clicks do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resetState();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWatchNowClicked();
                }
                break;
            }
        }
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives changes of the message LiveData registered under id 1 and sets 0x2.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> MessageLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Receives changes of the credits LiveData registered under id 3 and sets 0x8.
     */
    private boolean onSeasonTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CreditsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which no read mask includes; it still makes hasPendingBindings report true until
     * the next pass.
     */
    private boolean onToolbarChanged(com.cylara.commonui.databinding.OutOfPackageToolbarBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

}
