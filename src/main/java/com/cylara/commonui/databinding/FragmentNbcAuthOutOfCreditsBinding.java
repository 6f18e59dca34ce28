/*
 * Binds an out-of-credit screen that embeds an episode card. The video and a tile handler view
 * model are the two observed variables, and a tap on a text view calls watchVod on that handler.
 * executeBindings forwards the video into the included card binding and then runs that child's own
 * pending bindings in the same pass. Invalidation, pending-binding checks and the lifecycle owner
 * are all passed down to the child, so parent and child stay in step.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.Video;

public class FragmentNbcAuthOutOfCreditsBinding extends OutOfCreditFragmentBinding implements IndexedClickListener.ClickCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final VideoCardBindingBase2 mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    
    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(9)).setIncludes(1, new String[] { "view_out_of_credit_episode" }, new int[] { 3 }, new int[] { com.cylara.commonui.LayoutIds.view_out_of_credit_episode });
        (VIEW_ID_MAP = new SparseIntArray()).put(com.cylara.commonui.ViewIds.cardProviderOutOfCredit, 4);
        // Views reached by id land in slots 4 to 8. Slots 0 to 3 hold the root, the include host,
        // the text view and the included card.
        FragmentNbcAuthOutOfCreditsBinding.VIEW_ID_MAP.put(com.cylara.commonui.ViewIds.cardOtherWayOutOfCredit, 5);
        FragmentNbcAuthOutOfCreditsBinding.VIEW_ID_MAP.put(com.cylara.commonui.ViewIds.imageKeyOutCredit, 6);
        FragmentNbcAuthOutOfCreditsBinding.VIEW_ID_MAP.put(com.cylara.commonui.ViewIds.footerContainer, 7);
        FragmentNbcAuthOutOfCreditsBinding.VIEW_ID_MAP.put(com.cylara.commonui.ViewIds.imageKeyOutCredit2, 8);
    }
    
    public FragmentNbcAuthOutOfCreditsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, FragmentNbcAuthOutOfCreditsBinding.INCLUDES, FragmentNbcAuthOutOfCreditsBinding.VIEW_ID_MAP));
    }
    
    private FragmentNbcAuthOutOfCreditsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 2 reserves two observed slots: 0 for the video and 1 for the tile handler, matching
        // the cases in onFieldChange.
        super(dataBindingComponent, view, 2, (CardView)bindings[5], (CardView)bindings[4], (LinearLayout)bindings[7], (LinearLayout)bindings[1], (ImageView)bindings[6], (ImageView)bindings[8], (LinearLayout)bindings[0]);
        this.mDirtyFlags = -1L;
        this.leftLayout.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (VideoCardBindingBase2)bindings[3];
        // Registers the card binding as a child, so rebind requests raised by the child are routed
        // through this binding.
        this.setContainedBinding(this.mboundView3);
        this.rightLayout.setTag(null);
        this.setRootTag(view);
        // Built before invalidateAll, so the first pass, driven by bit 0x4, attaches a non-null
        // listener.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void setVideo(@Nullable final Video video) {
        this.updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.video);
        super.requestRebind();
    }
    
    @Override
    public void setTileHandler(@Nullable final OutOfCreditVodViewModel tileHandler) {
        this.updateRegistration(1, tileHandler);
        this.tileHandler = tileHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(com.cylara.commonui.BindingVariables.tileHandler);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Video video = this.video;
        // 0x5 is the video bit 0x1 plus the full-rebind bit 0x4. For example, setVideo leaves 0x1,
        // and 0x1 & 0x5 is non-zero, so the card receives the new video.
        if ((0x5L & mDirtyFlags) != 0x0L) {
            this.mboundView3.setVideo(video);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.mboundView2.setOnClickListener(this.mCallback1);
        }
        // This runs on every pass, even with no parent bits set, so a card whose own state changed
        // is rebound here. The tile handler bit 0x2 triggers only this step.
        executeBindingsOn(this.mboundView3);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports true when only the child card has work pending, since executeBindings runs
        // the child too.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the child as well, so a full rebind also redraws the card.
        this.mboundView3.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 1: {
                return this.onViewModelFieldChanged((OutOfCreditVodViewModel)o, n2);
            }
            case 0: {
                return this.onVideoFieldChanged((Video)o, n2);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included card uses the same lifecycle owner as this screen.
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (com.cylara.commonui.BindingVariables.video == n) {
            this.setVideo((Video)o);
        }
        else if (com.cylara.commonui.BindingVariables.tileHandler == n) {
            this.setTileHandler((OutOfCreditVodViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    private boolean onVideoFieldChanged(final Video video, final int n) {
        if (n == com.cylara.commonui.BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onViewModelFieldChanged(final OutOfCreditVodViewModel outOfCreditVodViewModel, final int n) {
        // Only the all property of the handler marks bit 0x2, which schedules a rebind but changes
        // no view directly. Other property ids return false.
        if (n == com.cylara.commonui.BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        final OutOfCreditVodViewModel tileHandler = this.tileHandler;
        // The click index is not checked, and with no handler set the tap does nothing. The
        // handler is read at tap time, so a later setTileHandler takes effect at once.
        if (((tileHandler != null) ? 1 : 0) != 0) {
            tileHandler.watchVod();
        }
    }

    public void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.outofcredit.viewmodel.OutOfCreditVodViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
