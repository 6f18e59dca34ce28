/*
 * Binds a show-details tab screen: a ShowDetailsTab decides whether the three-dot loading view
 * runs or the content container is shown. setTab registers the tab as an observed field, so
 * replacing the tab or changing its property 294 sets a dirty bit and triggers executeBindings.
 * That pass reads isLoadingFinished once and sets both views from the one value. The episodes and
 * clips grid views are only located and passed to the parent class.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.ShowDetailsTab;
import com.cylara.nbctvapp.widget.gridview.GridRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Shows the loading spinner until the tab reports loading finished, then the tab container.
 */
public class ShowTabBinding extends ShowDetailsTabsBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Five slots are mapped. The root (slot 0), the inner container (slot 1) and the loading
        // view (slot 2) are found by tag; the two grid views are found by id in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.episodesRecyclerView, 3);
        sViewsWithIds.put(R.id.clipsRecyclerView, 4);
    }

    /**
     * The inner container at slot 1, whose visibility follows loading. It is separate from the
     * parent's container field, which holds the root frame at slot 0.
     */
    @NonNull
    private final FrameLayout mContainer;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ShowTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabLoadingFinished = false;
        ShowDetailsTab tab = this.showDetailsTab;
        boolean show = false;

        // 0x19 covers a tab being set or replaced (0x1), its property 294 changing (0x8), and full
        // invalidation (0x10). Example: with no tab, tabLoadingFinished stays false and show
        // becomes true, so the spinner runs and the container gets the visibility for false.
        if ((dirtyFlags & 0x19L) != 0) {
        

            if (tab != null) {
                // read tab.loadingFinished
                tabLoadingFinished = tab.isLoadingFinished();
            }


            // read !tab.loadingFinished
            show = !tabLoadingFinished;
        }

        if ((dirtyFlags & 0x19L) != 0) {

            ThreeDotLoadingView.setLoading(this.loadingView, show);
            // The container is hidden while loading and visible once loading finishes, opposite
            // to the spinner.
            this.mContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(tabLoadingFinished));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings are included, so only this binding's own flags count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set, but it is in 0x19, so the next pass rebinds both views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTab((ShowDetailsTab) object, fieldId);
            case 1 :
                return onChangeShow((Show) object, fieldId);
        }
        return false;
    }


    /**
     * Handles two ids: fieldId 0 is the whole-object change and sets 0x1, and property 294 sets
     * 0x8. Any other property change of the tab returns false and causes no rebind.
     */
    private boolean onChangeTab(ShowDetailsTab Tab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShow(Show Show, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only ids 370, 380 and 81; any other id returns false.
        boolean variableSet = true;
        if (370 == variableId) {
            setTab((ShowDetailsTab) variable);
        } else if (380 == variableId) {
            setClickListener((EndlessScrollListener) variable);
        } else if (81 == variableId) {
            setShow((Show) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTab(@Nullable ShowDetailsTab Tab) {
        // Registering the tab as local field 0 routes its property changes into onChangeTab.
        updateRegistration(0, Tab);
        this.showDetailsTab = Tab;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(370);

        super.requestRebind();
    }
    public void setClickListener(@Nullable EndlessScrollListener ClickListener) {
    }
    public void setShow(@Nullable Show Show) {
    }

    private ShowTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two cases in onFieldChange. The parent receives clips (slot 4),
        // episodes (slot 3), the loading view (slot 2) and the root frame (slot 0).
        super(bindingComponent, root, 2
              , (GridRecyclerView) bindings[4], (GridRecyclerView) bindings[3], (ThreeDotLoadingView) bindings[2]
              , (FrameLayout) bindings[0]
        );
        this.loadingView.setTag(null);
        this.mContainer = (FrameLayout) bindings[1];
        this.mContainer.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and requests the first pass.
        invalidateAll();
    }

}
