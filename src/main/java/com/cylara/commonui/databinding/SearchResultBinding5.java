/*
 * Binds one search-hit card by pushing the hit and a click handler into four included lockup
 * bindings. One show lockup sits inside the left layout and three clip lockups sit inside the
 * right layout. Setters and child-change callbacks set bits in mDirtyFlags. executeBindings takes
 * those bits, counts the hit's included entities and gives the entities at indexes 0, 1 and 2 to
 * three lockups, while all four receive the hit and the handler. Bits 0x1 to 0x8 track the
 * children, 0x10 the handler, 0x20 the hit and 0x40 a full invalidate. Higher bits are set only on
 * the local copy to record which entity branches apply.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

import java.util.ArrayList;

/**
 * Use to view the results in search.
 */

public class SearchResultBinding5 extends SearchResultBaseBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static
    {
        // Seven slots: 0 is the card, 1 and 2 are the two linear layouts, 3 is the show lockup
        // included in slot 1, and 4 to 6 are the three clip lockups included in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[]{"view_search_result_show_lockup_show"}, new int[]{3}, new int[]{LayoutIds.view_search_result_show_lockup_show});
        includedLayouts.setIncludes(2, new String[]{"view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip"}, new int[]{4, 5, 6}, new int[]{LayoutIds.view_search_result_show_lockup_clip, LayoutIds.view_search_result_show_lockup_clip, LayoutIds.view_search_result_show_lockup_clip});
        viewIdMap = null;
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout leftLayout;
    @NonNull
    private final LinearLayout rightLayout;

    public SearchResultBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private SearchResultBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Four local slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
                , (ClipLockupBinding) bindings[4]
                , null
                , (ClipLockupBinding) bindings[5]
                , (ShowLockupBinding) bindings[3]
                , (ClipLockupBinding) bindings[6]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.leftLayout = (LinearLayout) bindings[1];
        this.leftLayout.setTag(null);
        this.rightLayout = (LinearLayout) bindings[2];
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x40 lies in both mask 0x60 and mask 0x50, so the next pass pushes the hit, entities
            // and handler to every lockup. Each child keeps its own flags, so each one is
            // invalidated as well.
            mDirtyFlags = 0x40L;
        }
        bottomBinding.invalidateAll();
        leftBinding.invalidateAll();
        rightBinding.invalidateAll();
        topBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // The children are checked in turn; any child with pending work makes this binding
        // pending.
        if (bottomBinding.hasPendingBindings())
        {
            return true;
        }
        if (leftBinding.hasPendingBindings())
        {
            return true;
        }
        if (rightBinding.hasPendingBindings())
        {
            return true;
        }
        if (topBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Accepts only the click handler and hit ids; any other id returns false.
        if (BR.clickHandler == variableId)
        {
            setClickHandler((SearchClickHandler) variable);
        } else if (BR.hit == variableId)
        {
            setHit((AlgoliaHit) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable SearchClickHandler ClickHandler)
    {
        this.clickHandler = ClickHandler;
        synchronized (this)
        {
            // 0x10 lies only in mask 0x50, so a new handler is pushed without re-reading the hit's
            // entities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setHit(@Nullable AlgoliaHit Hit)
    {
        this.algoliaHit = Hit;
        synchronized (this)
        {
            // 0x20 lies in mask 0x60, which recomputes the entity split and pushes the hit and
            // entities.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so its observers follow this lifecycle.
        bottomBinding.setLifecycleOwner(lifecycleOwner);
        leftBinding.setLifecycleOwner(lifecycleOwner);
        rightBinding.setLifecycleOwner(lifecycleOwner);
        topBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot n sets bit 1 << n when its child reports a whole-object change. These bits are in
        // neither push mask, so the pass they trigger only re-executes the children.
        switch (localFieldId)
        {
            case 0:
                return onChangeClipLockupB((ClipLockupBinding) object, fieldId);
            case 1:
                return onChangeClipLockupC((ClipLockupBinding) object, fieldId);
            case 2:
                return onChangeClipLockupA((ClipLockupBinding) object, fieldId);
            case 3:
                return onChangeShowLockup((ShowLockupBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClipLockupB(ClipLockupBinding ClipLockupB, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeClipLockupC(ClipLockupBinding ClipLockupC, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeClipLockupA(ClipLockupBinding ClipLockupA, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShowLockup(ShowLockupBinding ShowLockup, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // The flags are taken and cleared under the lock, so updates that arrive during the
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchClickHandler clickHandler = this.clickHandler;
        AlgoliaHit algoliaHit = this.algoliaHit;

        long hitFlags = dirtyFlags & 0x60L;
        ArrayList<AlgoliaIncludedEntities> includedEntities;
        boolean hasFirstEntity;
        boolean hasThirdEntity;
        boolean hasSecondEntity;
        if (hitFlags != 0)
        {
            // read hit.includedEntities
            if (algoliaHit != null)
            {
                includedEntities = algoliaHit.getIncludedEntities();
            } else
            {
                includedEntities = null;
            }
            int includedEntitiesSize;
            if (includedEntities != null)
            {
                includedEntitiesSize = includedEntities.size();
            } else
            {
                // A null hit or a null list counts as size zero, so every has-flag is false and
                // each lockup receives a null entity.
                includedEntitiesSize = 0;
            }
            hasFirstEntity = includedEntitiesSize > 0;
            // Example: with two entities, first and second are true and third is false.
            hasThirdEntity = includedEntitiesSize > 2;
            hasSecondEntity = includedEntitiesSize > 1;
            if (hitFlags != 0)
            {
                // Records the branch in the local flags: 0x1000 when index 0 exists, 0x800
                // otherwise. The reads below test these bits.
                if (hasFirstEntity)
                {
                    dirtyFlags |= 0x1000L;
                } else
                {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0)
            {
                // 0x100 when index 2 exists, 0x80 otherwise.
                if (hasThirdEntity)
                {
                    dirtyFlags |= 0x100L;
                } else
                {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0)
            {
                // 0x400 when index 1 exists, 0x200 otherwise.
                if (hasSecondEntity)
                {
                    dirtyFlags |= 0x400L;
                } else
                {
                    dirtyFlags |= 0x200L;
                }
            }
        } else
        {
            includedEntities = null;
            hasSecondEntity = false;
            hasFirstEntity = false;
            hasThirdEntity = false;
        }
        // Each get runs only when its branch bit shows the list is long enough. For example,
        // get(2) needs 0x100, which is set only when the size is above 2.
        AlgoliaIncludedEntities firstEntity = (dirtyFlags & 0x1000L) != 0 && includedEntities != null ? includedEntities.get(0) : null;
        AlgoliaIncludedEntities thirdEntity = (dirtyFlags & 0x100L) != 0 && includedEntities != null ? includedEntities.get(2) : null;
        AlgoliaIncludedEntities secondEntity = (dirtyFlags & 0x400L) != 0 && includedEntities != null ? includedEntities.get(1) : null;
        // When the hit is dirty, entities missing from the list are nulled. Otherwise all three
        // are set to null, and the push below shares this mask, so they are not sent.
        if ((dirtyFlags & 0x60L) != 0)
        {
            if (!hasThirdEntity)
            {
                thirdEntity = null;
            }
            if (!hasSecondEntity)
            {
                secondEntity = null;
            }
            firstEntity = hasFirstEntity ? firstEntity : null;
        } else
        {
            firstEntity = null;
            secondEntity = null;
            thirdEntity = null;
        }
        if ((dirtyFlags & 0x60L) != 0)
        {
            // With two entities, the left lockup gets entity 0, the right gets entity 1 and the
            // top gets null; the bottom lockup receives only the hit.
            this.leftBinding.setHit(algoliaHit);
            this.leftBinding.setIncludedEntity(firstEntity);
            this.rightBinding.setHit(algoliaHit);
            this.rightBinding.setIncludedEntity(secondEntity);
            this.bottomBinding.setHit(algoliaHit);
            this.topBinding.setHit(algoliaHit);
            this.topBinding.setIncludedEntity(thirdEntity);
        }
        if ((dirtyFlags & 0x50L) != 0)
        {
            // The handler goes to all four lockups when 0x10 or 0x40 is set.
            this.leftBinding.setClickHandler(clickHandler);
            this.rightBinding.setClickHandler(clickHandler);
            this.bottomBinding.setClickHandler(clickHandler);
            this.topBinding.setClickHandler(clickHandler);
        }
        // Flushing each child here lets the values just set reach its views in this same pass.
        executeBindingsOn(bottomBinding);
        executeBindingsOn(leftBinding);
        executeBindingsOn(rightBinding);
        executeBindingsOn(topBinding);
    }
}
