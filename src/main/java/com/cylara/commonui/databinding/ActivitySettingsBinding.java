/*
 * Binds a settings screen whose drawer root holds a linear layout, a relative layout, a cast mini
 * controller view, a content frame and an included toolbar layout. The static tables tell
 * mapBindings where the include sits and which plain ids go to which slots. The constructor then
 * clears view tags and calls invalidateAll, and executeBindings later pushes the brand name from
 * AppConfig into the included binding held as includedLoading. One dirtyFlags field, read and
 * written while synchronized on this, carries pending work between those calls.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.logic.config.AppConfig;

public class ActivitySettingsBinding extends DrawerLayoutBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Six binding slots; slot 1, the linear layout, hosts the view_toolbar include, and its
        // binding is stored in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
                new String[] {"view_toolbar"},
                new int[] {4},
                new int[] {LayoutIds.view_toolbar});
        // These ids carry no binding expressions but still need lookup: the cast mini controller
        // goes to slot 3 and the content frame to slot 5, matching the casts in the private
        // constructor.
        viewIds = new SparseIntArray();
        viewIds.put(CommonUiViewIds.castMiniController, 3);
        viewIds.put(CommonUiViewIds.contentFrame, 5);
    }

    // views
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final LinearLayout linearLayout;
    // values
    private long dirtyFlags = -1L;

    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the six-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, which onFieldChange routes to
        // onToolbarChanged.
        super(bindingComponent, root, 1,
                (DrawerLayout) bindings[0],
                (android.view.View) bindings[3],
                (android.widget.FrameLayout) bindings[5],
                (com.cylara.commonui.databinding.HeaderToolbarBinding) bindings[4]);
        this.drawerLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        super.setRootTag(root);
        // Sets the first dirty bit, so the first executeBindings fills in the brand name.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x2 is the one invalidateAll sets, so the brand name is read again only on a full
        // refresh.
        if ((dirtyFlags & 0x2L) != 0L) {
            includedLoading.setShortDescription(AppConfig.getInstance().getLabelingBrandName());
        }
        // Runs the included binding's own pending work after its input has been set.
        ViewDataBinding.executeBindingsOn(includedLoading);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (includedLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        // Invalidating the include as well keeps a full refresh from leaving it stale.
        includedLoading.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No variables are handled here; every id is reported as accepted and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private boolean onToolbarChanged(HeaderToolbarBinding toolbar, int fieldId) {
        // Only a change reported with BR._all is handled: it sets bit 0x1 and returns true, and
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
