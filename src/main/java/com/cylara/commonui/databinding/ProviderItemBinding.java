/*
 * Binds an AuthMVPD item to a provider row: the row shows the item's display name, and a tap emits
 * the item through a SubjectHolder listener. The dirty bits are 1 for the view model, 2 for the
 * item, 4 for the listener and 8 for a full invalidation. executeBindings rewrites the title on
 * bit 2 or 8 and attaches the click listener only on bit 8. onItemClick reads the current item and
 * listener when the tap happens, so neither needs a rebind to take effect.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.mvvm.subject.SubjectHolder;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth.model.AuthMVPD;

public class ProviderItemBinding extends AuthMvpdBinding implements IndexedClickListener.ClickCallback{


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image button has no expressions but occupies slot 2, which the constructor passes to
        // the superclass as its ImageView.
        sViewsWithIds.put(R.id.imageButton, 2);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills three slots: 0 is the root frame, 1 the title and 2 the image button.
     */
    public ProviderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProviderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.callback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the only bit that attaches the click listener; 0xa also makes it refresh
            // the title.
            mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setMvpd((AuthMVPD) variable);
        }
        else if (BR.listener == variableId) {
            setListener((SubjectHolder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProvidersViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProvidersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProvidersViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        // The item is read once, so a single pass uses a consistent value.
        com.cylara.playback_auth.model.AuthMVPD itemItem = mItem;

        // 0xa is bits 2 and 8. A null item sets the title text to null.
        if ((dirtyFlags & 0xaL) != 0) {

            String itemDisplayName = null;
            if (itemItem != null) {
                itemDisplayName = itemItem.getDisplayName();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemDisplayName);
        }
        // The listener object never changes, so it is attached only on a full invalidation rather
        // than on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(callback1);
        }
    }

    public void setListener(@Nullable com.cylara.commonui.mvvm.subject.SubjectHolder Listener) {
        listener = Listener;
        synchronized (this) {
            // Bit 4 is in neither mask of executeBindings; a new listener is picked up when a tap
            // reads the field, not through a rebind.
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.cylara.playback_auth.model.AuthMVPD itemItem = mItem;
        com.cylara.commonui.mvvm.subject.SubjectHolder listenerListener = listener;
        // With no listener, a tap does nothing.
        boolean listenerNotNull = (listenerListener) != (null);
        if (listenerNotNull) {
            // Emits whatever item is current, which is null if setMvpd was never called or was
            // given null.
            listenerListener.emit(itemItem);
        }
    }

    public void setMvpd(@Nullable AuthMVPD item) {
        // The item is stored before bit 2 is set so that the next pass reads the new value.
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

}
