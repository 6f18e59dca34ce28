/*
 * Binds an AuthMVPD record to a frame layout that shows the record's logo and display name, and
 * turns taps on the frame into emissions to a listener. setMvpd and setItemListener store their
 * values, set dirty bits and request a rebind. executeBindings then reads the record's logo URL
 * and display name and pushes them into the views. The click listener, created once in the
 * constructor, calls onItemClick, which reads the current record and listener holder at tap time
 * and emits the record.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.viewmodel.ProvidersViewModel;

public class ProviderItemBinding2 extends MvpdAuthBinding2 implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final android.widget.FrameLayout root;
    @NonNull
    private final android.widget.ImageView logo;
    @NonNull
    private final android.widget.TextView name;
    /**
     * Forwards clicks on the root frame to onItemClick with id 1; it is attached to the view only
     * on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener Recycler2;
    // 0x1: view model changes, 0x2: mvpd, 0x4: item listener, 0x8: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProviderItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root frame, 1 the logo image and 2 the
        // name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProviderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.logo = (android.widget.ImageView) bindings[1];
        this.logo.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it is in place for the first executeBindings pass, which
        // attaches it.
        Recycler2 = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x8, which both masks in executeBindings include, so
            // the next pass re-reads the record and reattaches the click listener.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three variable ids are accepted; any other id returns false so the caller knows it was
        // not handled.
        if (BR.item == variableId) {
            setMvpd((com.cylara.playback_auth.model.AuthMVPD) variable);
        }
        else if (BR.itemListener == variableId) {
            setItemListener((com.cylara.commonui.mvvm.subject.SubjectHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onViewModelFieldChange((ProvidersViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onViewModelFieldChange(ProvidersViewModel viewModel, int fieldId) {
        // Only a whole-object notification marks the view model bit; other property changes return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.playback_auth.model.AuthMVPD mvpd = this.mvpd;
        java.lang.String logoUrl = null;
        java.lang.String nameName = null;

        // 0xa is the record bit 0x2 plus the full-invalidation bit 0x8. Example: after setMvpd
        // alone the flags are 0x2, so 0x2 & 0xa is nonzero and the logo and name refresh, while
        // 0x2 & 0x8 is zero and the click listener is left as it is. A null record leaves both
        // values null, and they are passed on as null.
        if((dirtyFlags & 0xa) != 0) {
            if (mvpd != null) {
                logoUrl =  mvpd.getLogoUrl();
                nameName = mvpd.getDisplayName();
            }
        }

        // The listener object never changes, so attaching it once per full invalidation is enough.
        if ((dirtyFlags & 0x8) != 0) {
            this.root.setOnClickListener(Recycler2);
        }
        if ((dirtyFlags & 0xa) != 0) {
            // The image adapter receives the record's logo URL together with a base URL read from
            // string resources on each pass.
            com.cylara.commonui.adapters3.ImageUrlBindingAdapter.loadImageWithBaseUrl(this.logo, logoUrl
                    , logo.getResources().getString(StringIds.provider_image_base_url)
            );
            android.widget.TextView TVTAG = this.name;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(TVTAG,nameName);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View clickTarget) {
        com.cylara.playback_auth.model.AuthMVPD mvpd = this.mvpd;
        com.cylara.commonui.mvvm.subject.SubjectHolder viewModelHolder = this.viewModel;
        // The position argument is not used. The record is read at tap time, so a tap after
        // setMvpd emits the newest record, which can be null; without a holder the tap is dropped.
        boolean HolderJudge = (viewModelHolder!=null);

        if(HolderJudge) {
            viewModelHolder.emit(mvpd);
        }
    }

    public void setViewModel(@Nullable ProvidersViewModel viewModel) {
    }

    /**
     * The holder goes into the inherited viewModel field, which onItemClick reads when a tap
     * arrives; executeBindings binds no view from it.
     */
    public void setItemListener(@Nullable com.cylara.commonui.mvvm.subject.SubjectHolder SubjectA) {
        this.viewModel = SubjectA;
        synchronized (this){
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.itemListener);
        super.requestRebind() ;
    }

    public void setMvpd(@Nullable com.cylara.playback_auth.model.AuthMVPD videoItem){
        this.mvpd = videoItem;
        synchronized (this){
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind() ;
    }


}
