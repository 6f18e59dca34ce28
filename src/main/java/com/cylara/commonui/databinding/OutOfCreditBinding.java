/*
 * Binds the out-of-credit screen, which embeds an included episode card binding, to a Video and an
 * OutOfCreditVodViewModel. Setters register each value as an observable slot, set a dirty bit and
 * request a rebind. executeBindings passes the video on to the included card and then runs the
 * card's own pending bindings, so parent and child refresh in the same pass. A click on the text
 * view goes through IndexedClickListener to onItemClick, which calls watchVod on the view model.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;

public class OutOfCreditBinding extends com.cylara.commonui.databinding.OutOfCreditFragmentBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    /**
     * Nine binding slots. The layout in slot 1 includes the episode card layout, whose binding is
     * placed in slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[] {"view_out_of_credit_episode"}, new int[] {3},
                new int[] {LayoutIds.view_out_of_credit_episode});
        // Views that have ids but no binding expressions are mapped to slots 4 to 8, so
        // mapBindings can hand them to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.cardOtherWayOutOfCredit, 4);
        sViewsWithIds.put(CommonUiViewIds.imageKeyOutCredit, 5);
        sViewsWithIds.put(CommonUiViewIds.cardProviderOutOfCredit, 6);
        sViewsWithIds.put(CommonUiViewIds.footerContainer, 7);
        sViewsWithIds.put(CommonUiViewIds.imageKeyOutCredit2, 8);
    }

    @Nullable
    private final com.cylara.commonui.databinding.VideoCardBindingBase2 mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // 0x1: video, 0x2: view model, 0x4: initial binding
    private  long mDirtyFlags = -1L;

    public OutOfCreditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OutOfCreditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.leftLayout.setTag(null);
        this.mboundView3 = (com.cylara.commonui.databinding.VideoCardBindingBase2) bindings[3];
        // Registers the included binding as a child, so the parent can drive its rebinding.
        setContainedBinding(this.mboundView3);
        this.mboundView6 = (android.widget.TextView) bindings[2];
        this.mboundView6.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        mCallback7 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh of this screen also rebinds the card.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts as pending for the parent.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.video == variableId) {
            setVideo((com.cylara.logic.model.Video) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable final com.cylara.logic.model.Video Video) {
        // Slot 0 observes the video, so a catch-all property change on it sets bit 0x1 through
        // onChangeVideo.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable final com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel ViewModel) {
        // Slot 1 observes the view model. Bit 0x2 is not tested in executeBindings; onItemClick
        // reads the field at click time instead.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included card observe lifecycle-aware data as well.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel ViewModel, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.cylara.logic.model.Video Video = video;
        // Mask 0x5 means the initial pass or a video change. For example, dirtyFlags 0x2 from a
        // view model change skips setVideo.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView3.setVideo(Video);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView6.setOnClickListener(mCallback7);
        }
        // Runs after the card's variable is set, so the card applies the new video within this
        // same pass.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.watchVod();
        }
    }

    /**
     * Stores into tileHandler only, without marking a dirty bit or requesting a rebind.
     */
    public void setTileHandler(@androidx.annotation.Nullable com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel TileHandler) {
        this.tileHandler = TileHandler;
    }
}
