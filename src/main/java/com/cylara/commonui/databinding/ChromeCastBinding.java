/*
 * Data-binding implementation for an end-card tile showing titles, a description, a provider icon,
 * an action button and live or non-live status layouts. Each setter stores its value, sets that
 * value's bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * flags, derives branch bits that pick which badge strings and availability checks to evaluate,
 * and updates only the views whose input bits are set. Availability and the provider icon come
 * from the CloudPathManager singleton. A click on the action button dismisses the end card through
 * the media view model.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.ImageUrlBindingAdapter;
import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;

public class ChromeCastBinding extends TileInfoBinding2 implements IndexedClickListener.ClickCallback {

    // region // --------------- Field members ---------------
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40. Bits:
     * 0x1 media, 0x2 expanded, 0x4 loading, 0x8 badge, 0x10 visible, 0x20 enabled, 0x40 full
     * rebind; higher bits exist only as locals inside executeBindings to select branches.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final LinearLayout footerLayout;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Created in the constructor with this binding as callback and index 1, and attached to
     * actionButton only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // endregion

    //region // --------------- Static initializer ---------------
    static {
        // These two views carry no binding tag, so their ids are mapped directly to slots 11 and
        // 12 of the binding array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.header_text_container, 11);
        sViewsWithIds.put(com.cylara.commonui.CommonUiViewIds.chromeCast, 12);
    }
    //endregion

    //region // --------------- Constructor ---------------
    public ChromeCastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array, locating views by layout
        // binding tags or through sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChromeCastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12, 7, 6, 11 and 10 go to the parent class, which holds titleView, subtitleView
        // and iconView. The local field count of 1 matches the single observable slot 0 that
        // setMedia registers.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (LinearLayout) bindings[11],
                (ImageView) bindings[10]);

        // Tags were needed only so mapBindings could find the views; clearing them leaves plain
        // views behind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.descriptionText = (TextView) bindings[8];
        this.descriptionText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[9];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        // Schedules the first evaluation, which runs every branch because 0x40 is part of each
        // view mask.
        invalidateAll();
    }
    //endregion

    //region // --------------- Override methods ---------------
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter, a field change or invalidateAll has run since the last
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 alone is in every view mask (0x42, 0x44, 0x48, 0x4c,
            // 0x58, 0x60), so this one bit forces all views to be recomputed.
            mDirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the VideoEndCardViewModel registered by setMedia; other slots return
                // false, which tells the library no rebind is needed.
                return onViewModelChanged((VideoEndCardViewModel) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the six known variable ids. Boolean variables are unboxed, so
        // passing null for one of them throws NullPointerException.
        if (BindingVariables.expanded == variableId) {
            setExpanded((boolean) variable);
        } else if (BindingVariables.loading == variableId) {
            setLoading((boolean) variable);
        } else if (BindingVariables.media == variableId) {
            setMedia((VideoEndCardViewModel) variable);
        } else if (BindingVariables.badge == variableId) {
            setBadge((EndCardItem) variable);
        } else if (BindingVariables.visible == variableId) {
            setVisible((boolean) variable);
        } else if (BindingVariables.enabled == variableId) {
            setEnabled((boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean expanded = this.expanded;
        boolean loading = this.loading;
        EndCardItem badge = this.badge;
        boolean visible = this.visible;
        boolean enabled = this.enabled;

        // Flags above 0x40 mark which conditional expressions have to be evaluated
        if ((dirtyFlags & 0x40L) != 0L) {
            dirtyFlags |= CloudPathManager.getInstance().getAuthManager().getProvider() != null ? 0x100000L : 0x80000L;
        }

        int titleViewVisibility;
        // 0x4c covers loading, badge and full rebind. When loading, the branch bits request the
        // description (0x100), short description (0x1000) and title (0x40000); otherwise they
        // request the short title (0x80 and 0x20000) and the title (0x800).
        if ((dirtyFlags & 0x4cL) != 0L) {
            if (loading) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x20000L;
            }

            if ((dirtyFlags & 0x44L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }

            // The title view is hidden only when loading or a full rebind is pending and loading
            // is false; e.g. after setLoading(false) the flags hold 0x4, so titleView becomes
            // GONE.
            if ((dirtyFlags & 0x44L) != 0L && !loading) {
                titleViewVisibility = View.GONE;
            } else {
                titleViewVisibility = View.VISIBLE;
            }
        } else {
            titleViewVisibility = View.VISIBLE;
        }

        String title;
        // Title is read here for subtitleText (mask 0x48) and may be read again below when a
        // loading branch bit asks for it.
        if ((dirtyFlags & 0x48L) != 0L && badge != null) {
            title = badge.getTitle();
        } else {
            title = null;
        }

        if ((dirtyFlags & 0x58L) != 0L) {
            if (visible) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        String shortTitle;
        String description;
        String shortDescription;
        boolean available;
        // 0x61b80 is the union of every branch bit that requests a badge string or the
        // availability check, so badge getters run only when their result will be used.
        if ((dirtyFlags & 0x61b80L) != 0L) {
            if ((dirtyFlags & 0x20080L) != 0L && badge != null) {
                shortTitle = badge.getShortTitle();
            } else {
                shortTitle = null;
            }

            if ((dirtyFlags & 0x100L) != 0L && badge != null) {
                description = badge.getDescription();
            } else {
                description = null;
            }

            if ((dirtyFlags & 0x1000L) != 0L && badge != null) {
                shortDescription = badge.getShortDescription();
            } else {
                shortDescription = null;
            }

            if ((dirtyFlags & 0x40800L) != 0L && badge != null) {
                title = badge.getTitle();
            }

            // 0x200 is set only when visible is false, so the content manager is asked only then;
            // a null badge passes a null id to isAvailable.
            if ((dirtyFlags & 0x200L) != 0L) {
                String badgeId = badge != null ? badge.getId() : null;
                available = CloudPathManager.getInstance().getContentManager().isAvailable(badgeId);
            } else {
                available = false;
            }
        } else {
            available = false;
            shortDescription = null;
            description = null;
            shortTitle = null;
        }

        String titleTextValue;
        String descriptionTextValue;
        String subtitleViewValue;
        if ((dirtyFlags & 0x4cL) != 0L) {
            // When loading, titleText shows the description, descriptionText the short description
            // and subtitleView the title. When not loading, they show the short title, the title
            // and the short title.
            titleTextValue = loading ? description : shortTitle;
            descriptionTextValue = !loading ? title : shortDescription;
            subtitleViewValue = loading ? title : shortTitle;
        } else {
            descriptionTextValue = null;
            titleTextValue = null;
            subtitleViewValue = null;
        }

        // 0x58 covers badge, visible and full rebind. A true visible forces available to true;
        // otherwise the content manager's answer stands. An available result sets 0x400000, which
        // enables the restriction check below.
        if ((dirtyFlags & 0x58L) != 0L) {
            if (visible) {
                available = true;
            }

            if (available) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
        } else {
            available = false;
        }

        boolean showStatus;
        if ((dirtyFlags & 0x400000L) != 0L) {
            // A null badge counts as unrestricted, so showStatus is true whenever available is
            // true and no badge is set.
            showStatus = !(badge != null ? badge.isRestricted() : false);
        } else {
            showStatus = false;
        }

        if ((dirtyFlags & 0x58L) != 0L) {
            if (!available) {
                showStatus = false;
            }

            // showStatus selects 0x4000 and 0x10000, the bits that request badge.isLive() and its
            // negation.
            if (showStatus) {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
            }
        } else {
            showStatus = false;
        }

        boolean live;
        boolean notLive;
        if ((dirtyFlags & 0x14000L) != 0L) {
            if (badge != null) {
                live = badge.isLive();
            } else {
                live = false;
            }

            if ((dirtyFlags & 0x10000L) != 0L) {
                notLive = !live;
            } else {
                notLive = false;
            }
        } else {
            live = false;
            notLive = false;
        }

        // When status is not shown, live and notLive are both false. Example: visible false and
        // isAvailable false give available false, then showStatus false, so both status layouts
        // take the visibility for false.
        if ((dirtyFlags & 0x58L) != 0L) {
            if (!showStatus) {
                live = false;
                notLive = false;
            }
        } else {
            live = false;
            notLive = false;
        }

        if ((dirtyFlags & 0x44L) != 0L) {
            titleView.setVisibility(titleViewVisibility);
        }

        if ((dirtyFlags & 0x4cL) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitleViewValue);
            TextViewBindingAdapter.setText(titleText, titleTextValue);
            TextViewBindingAdapter.setText(descriptionText, descriptionTextValue);
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            frameContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(enabled));
        }

        // Provider-dependent work runs only on a full rebind, so a provider change shows up only
        // after invalidateAll. The icon path is resolved against the provider_image_base_url
        // string resource.
        if ((dirtyFlags & 0x40L) != 0L) {
            actionButton.setOnClickListener(clickListener);
            iconView.setVisibility(BooleanConversionAdapters.booleanToVisibility(
                    CloudPathManager.getInstance().getAuthManager().getProvider() != null));
            ImageUrlBindingAdapter.loadImageWithBaseUrl(iconView,
                    CloudPathManager.getInstance().getAuthManager().getProvider() != null
                            ? CloudPathManager.getInstance().getAuthManager().getProvider().getImagePath()
                            : null,
                    iconView.getResources().getString(StringIds.provider_image_base_url));
        }

        if ((dirtyFlags & 0x58L) != 0L) {
            // contentLayout follows notLive and footerLayout follows live, so at most one of the
            // two is driven by true.
            contentLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(notLive));
            footerLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(live));
        }

        if ((dirtyFlags & 0x48L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, title);
        }

        if ((dirtyFlags & 0x42L) != 0L) {
            rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(expanded));
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the media model set by setMedia or setModel, not viewModel; with no model set, the
        // click does nothing.
        VideoEndCardViewModel viewModel = this.model;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onEndCardDismissed();
        }
    }
    //endregion

    // region // --------------- Private methods ---------------
    private boolean onViewModelChanged(VideoEndCardViewModel object, int fieldId) {
        boolean result = true;
        // Only a whole-object change marks the media bit. 0x1 is in no view mask, so this
        // schedules a pass but changes no views.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            result = false;
        }
        return result;
    }
    // endregion

    // region // --------------- Public methods ---------------
    @Override
    public void setVisible(boolean isVisible) {
        // Every setter follows this order: store the value, set its bit under the lock, notify
        // observers of this binding, then request a rebind.
        this.visible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean isVisible) {
        this.expanded = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.expanded);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.enabled);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.loading);
        super.requestRebind();
    }

    @Override
    public void setMedia(@Nullable VideoEndCardViewModel model) {
        // Moves the observation in slot 0 to the new model so its property changes reach
        // onFieldChange; passing null drops the observation.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.media);
        super.requestRebind();
    }

    @Override
    public void setBadge(@Nullable EndCardItem badge) {
        this.badge = badge;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.badge);
        super.requestRebind();
    }
    // endregion

    public void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel ViewModel) {
        // Stores the reference only, with no dirty bit and no rebind request; setModel and
        // setEndCardItem below behave the same way, so their values take effect only when some
        // other change triggers executeBindings.
        this.viewModel = ViewModel;
    }

    public void setModel(@androidx.annotation.Nullable com.cylara.commonui.endcard.option.VideoEndCardViewModel Model) {
        this.model = Model;
    }

    public void setEndCardItem(@androidx.annotation.Nullable com.cylara.commonui.endcard.EndCardItem EndCardItem) {
        this.endCardItem = EndCardItem;
    }
}
