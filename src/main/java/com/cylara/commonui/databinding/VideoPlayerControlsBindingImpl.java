/*
 * Binds video player overlay controls. The ad container shows while an ad plays, and the label
 * shows the text variable unless the current video is live. The ad-link container shows only when
 * no cast session is connected and the controls have an ad link. PlayerControls is observed in
 * slot 1 and its current Video in slot 0, so their property notifications set specific dirty bits
 * through onFieldChange, while setters set bits and request a rebind. executeBindings snapshots
 * and clears the bits, recomputes only the affected values and applies them, and onItemClick calls
 * adLinkTapped on the controls.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.listeners.IndexedClickListener;

public class VideoPlayerControlsBindingImpl extends VideoAdBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ad link text view has an id but no expressions, so it is mapped to slot 3.
        sViewsWithIds.put(R.id.open_ad_in_browser_textview, 3);
    }
    @NonNull
    private final android.widget.FrameLayout adLinkContainer;
    @Nullable
    private final android.view.View.OnClickListener adLinkClickListener;
    // dirty bits: 0x1 video, 0x2 playerControls, 0x8 text, 0x10 isLive, 0x20 isAdPlaying,
    // 0x40 isChromeCastConnected, 0x80 adLink, 0x100 all
    private long mDirtyFlags = -1L;

    public VideoPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the current Video and 1 for PlayerControls; view slots 0, 3
        // and 1 become the ad container, the ad link text and the label.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.adLinkContainer = (android.widget.FrameLayout) bindings[2];
        this.adLinkContainer.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        this.adLinkClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the all bit in every mask, so a full invalidation also reattaches the
                // ad-link click listener.
                mDirtyFlags = 0x100L;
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
        if (BR.isCastEnabled == variableId) {
            setCastEnabled((boolean) variable);
        }
        else if (BR.playerControls == variableId) {
            setPlayerControls((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // not used by this layout's bindings
    public void setCastEnabled(boolean castEnabled) {
    }
    @Override
    public void setPlayerControls(@Nullable com.cylara.commonui.ui.videoplayer.helper.PlayerControls PlayerControls) {
        // Slot 1 follows the new controls object, so its isAdPlaying, video, cast and adLink
        // notifications reach onPlayerControlsChanged.
        updateRegistration(1, PlayerControls);
        this.playerControls = PlayerControls;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playerControls);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 1 :
                return onPlayerControlsChanged((com.cylara.commonui.ui.videoplayer.helper.PlayerControls) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isLive) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerControlsChanged(com.cylara.commonui.ui.videoplayer.helper.PlayerControls PlayerControls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isAdPlaying) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.video) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isChromeCastConnected) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.adLink) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            // Reading and zeroing the flags under the lock keeps changes made during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = this.playerControls;
        java.lang.String text = this.text;
        boolean hasAdLink = true;
        boolean adLinkContainerVisible = false;
        boolean textVisible;
        boolean playerControlsIsAdPlaying;
        boolean notChromeCastConnected;

        // 0x1f3 is every source bit plus all; when none is set, the else branch leaves all three
        // booleans false.
        if ((dirtyFlags & 0x1f3L) != 0) {

                if ((dirtyFlags & 0x113L) != 0) {
                    com.cylara.logic.model.Video playerControlsVideo = null;
                    if (playerControls != null) {
                        playerControlsVideo = playerControls.getVideo();
                    }
                    updateRegistration(0, playerControlsVideo);
                    // Example: a live video gives textVisible false, while a null video or null
                    // controls counts as not live and gives true.
                    textVisible = !(playerControlsVideo != null ? playerControlsVideo.isLive() : false);
                } else {
                    textVisible = false;
                }

                // 0x122 covers all, playerControls and isAdPlaying; null controls count as no ad
                // playing.
                playerControlsIsAdPlaying = (dirtyFlags & 0x122L) != 0 && playerControls != null ? playerControls.isAdPlaying() : false;

                if ((dirtyFlags & 0x1c2L) != 0) {
                    notChromeCastConnected = !(playerControls != null ? playerControls.isChromeCastConnected() : false);
                    if(notChromeCastConnected) {
                            // The local 0x400 bit records "not connected" and 0x200 records
                            // "connected"; only 0x400 lets the ad link be read below.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                } else {
                    notChromeCastConnected = false;
                }
        } else {
            textVisible = false;
            playerControlsIsAdPlaying = false;
            notChromeCastConnected = false;
        }
        // the ad link is only read while no cast session is connected
        if ((dirtyFlags & 0x400L) == 0 || (playerControls != null ? playerControls.getAdLink() : null) == null) {
            hasAdLink = false;
        }
        // Example: not connected with a non-null ad link sets 0x400, hasAdLink stays true and the
        // container becomes visible; connected sets 0x200, so hasAdLink and adLinkContainerVisible
        // end false.
        if ((dirtyFlags & 0x1c2L) != 0 && notChromeCastConnected) {
            adLinkContainerVisible = hasAdLink;
        }
        // Defaults computed above for groups that weren't dirty are never applied, because each
        // view update uses the same mask that guarded its computation.
        if ((dirtyFlags & 0x122L) != 0) {

            this.container.setVisibility(BooleanConversionAdapters.booleanToVisibility(playerControlsIsAdPlaying));
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            this.adLinkContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(adLinkContainerVisible));
        }
        // The click listener never changes, so it only needs attaching on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.adLinkContainer.setOnClickListener(this.adLinkClickListener);
        }
        // 0x108: a text change alone re-sets the label without touching its visibility.
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            this.label.setVisibility(BooleanConversionAdapters.booleanToVisibility(textVisible));
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean playerControlsJavaLangObjectNull = false;
        com.cylara.commonui.ui.videoplayer.helper.PlayerControls playerControls = this.playerControls;

        // A click before setPlayerControls, or after the controls are set to null, does nothing.
        playerControlsJavaLangObjectNull = (playerControls) != (null);
        if (playerControlsJavaLangObjectNull) {
            playerControls.adLinkTapped();
        }
    }
}
