/*
 * Binds one search hit to a card that holds a show lockup in its first row and three clip lockups
 * in its second, each an included child binding. setHit and setClickHandler store their value and
 * set a dirty bit. executeBindings hands the hit's included entities by position to three of the
 * children and passes the hit and the click handler to all four. It then runs each child's pending
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded
 * to all four children, so the parent and its children stay in step.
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
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

import java.util.ArrayList;

public class SearchResultShowBinding extends SearchResultBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven views are mapped: the card (0), the two row layouts (1 and 2) and the four
        // included layouts at indexes 3 to 6. Row 1 includes the show lockup at index 3, and row 2
        // includes the three clip lockups at 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_search_result_show_lockup_show"},
            new int[] {3},
            new int[] {com.cylara.commonui.R.layout.view_search_result_show_lockup_show});
        sIncludes.setIncludes(2, 
            new String[] {"view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip"},
            new int[] {4, 5, 6},
            new int[] {com.cylara.commonui.R.layout.view_search_result_show_lockup_clip, com.cylara.commonui.R.layout.view_search_result_show_lockup_clip, com.cylara.commonui.R.layout.view_search_result_show_lockup_clip});
        sViewsWithIds = null;
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final LinearLayout secondRow;

    public SearchResultShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public void setClickHandler(@Nullable SearchClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // 0x10 is the click-handler bit. It is read only through the 0x50 mask, so a new
            // handler reaches the children without recomputing entities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchClickHandler clickHandler = this.mClickHandler;
        AlgoliaIncludedEntities entity = null;
        AlgoliaIncludedEntities thirdEntity = null;
        ArrayList<AlgoliaIncludedEntities> hitIncEnt = null;
        boolean hasFirst = false;
        int entitiesSize = 0;
        boolean hasThird = false;
        AlgoliaIncludedEntities secondEntity1 = null;
        AlgoliaHit hit = this.mHit;
        boolean hasSecond = false;

        // 0x60 is the hit bit 0x20 plus the invalidateAll bit 0x40. A null hit or a null entity
        // list leaves the size at 0, so all three flags stay false.
        if ((dirtyFlags & 0x60L) != 0) {
            if (hit != null) {
                hitIncEnt = hit.getIncludedEntities();
            }
            if (hitIncEnt != null) {
                entitiesSize = hitIncEnt.size();
            }
            // For example, three or more entities set all three flags, while two entities set
            // hasFirst and hasSecond but not hasThird.
            hasFirst = (entitiesSize) > (0);
            hasThird = (entitiesSize) > (2);
            hasSecond = (entitiesSize) > (1);
        }
        // 0x1000, 0x400 and 0x100 mark that the first, second and third entity exist
        if((dirtyFlags & 0x60L) != 0) {
            if(hasFirst) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    // The else branches record absence with 0x800, 0x200 and 0x80 for the first,
                    // second and third entity.
                    dirtyFlags |= 0x800L;
            }
        }

        if((dirtyFlags & 0x60L) != 0) {
            if(hasThird) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        if((dirtyFlags & 0x60L) != 0) {
            if(hasSecond) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // Each get runs only when its existence bit was set above, so the index is always within
        // the list. With two entities, get(0) and get(1) run and thirdEntity stays null. When
        // neither the hit nor invalidateAll is dirty, no bits are set and all three stay null, but
        // the block that uses them is skipped too.
        entity = (dirtyFlags & 0x1000L) != 0 && hitIncEnt != null ? hitIncEnt.get(0) : null;

        thirdEntity = (dirtyFlags & 0x100L) != 0 && hitIncEnt != null ? hitIncEnt.get(2) : null;

        secondEntity1 = (dirtyFlags & 0x400L) != 0 && hitIncEnt != null ? hitIncEnt.get(1) : null;

        if ((dirtyFlags & 0x60L) != 0) {
            thirdEntity = hasThird ? thirdEntity : null;
            secondEntity1 = hasSecond ? secondEntity1 : null;
            entity = hasFirst ? entity : null;
            // The left child receives the first entity, the right child the second and the top
            // child the third, while the bottom child gets only the hit. A missing entity is
            // passed as null.
            this.leftBinding.setHit(hit);
            this.leftBinding.setEntity(entity);
            this.rightBinding.setHit(hit);
            this.rightBinding.setEntity(secondEntity1);
            this.bottomBinding.setHit(hit);
            this.topBinding.setHit(hit);
            this.topBinding.setEntity(thirdEntity);
        }
        // 0x50 combines the click-handler bit 0x10 with 0x40, so every child also gets the handler
        // on a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            this.leftBinding.setClickHandler(clickHandler);
            this.rightBinding.setClickHandler(clickHandler);
            this.bottomBinding.setClickHandler(clickHandler);
            this.topBinding.setClickHandler(clickHandler);
        }
        // Runs each child's pending bindings now, so the values set above reach the child views in
        // this pass rather than in a later rebind of the child.
        executeBindingsOn(bottomBinding);
        executeBindingsOn(leftBinding);
        executeBindingsOn(rightBinding);
        executeBindingsOn(topBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any child still has work, so a caller waiting for
        // idle also waits for the children.
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (leftBinding.hasPendingBindings()) {
            return true;
        }
        if (rightBinding.hasPendingBindings()) {
            return true;
        }
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because it is in both masks. The children are invalidated as
            // well, so their views are redrawn when executeBindingsOn runs them.
            mDirtyFlags = 0x40L;
        }
        bottomBinding.invalidateAll();
        leftBinding.invalidateAll();
        rightBinding.invalidateAll();
        topBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item routes to setHit, and setHit notifies BR.item, so the hit is this layout's item
        // variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BR.item == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private SearchResultShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed, one for each included binding. The clip lockups from
        // indexes 4, 5 and 6 and the show lockup from index 3 go to SearchResultBaseBinding's
        // constructor, with null in the second slot.
        super(bindingComponent, root, 4
            , (ClipLockupBinding) bindings[4]
            , null
            , (ClipLockupBinding) bindings[5]
            , (ShowLockupBinding) bindings[3]
            , (ClipLockupBinding) bindings[6]
            );
        // The card and both rows are kept locally, and their tags are cleared.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.firstRow = (LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[2];
        this.secondRow.setTag(null);
        setRootTag(root);
        // invalidateAll also invalidates the four children, so the first pass binds the whole
        // tree.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstClipChanged((ClipLockupBinding) object, fieldId);
            case 1 :
                return onSecondClipChanged((ClipLockupBinding) object, fieldId);
            case 2 :
                return onThirdClipChanged((ClipLockupBinding) object, fieldId);
            case 3 :
                return onShowLockupChanged((ShowLockupBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFirstClipChanged(ClipLockupBinding FirstClip, int fieldId) {
        // Each child handler sets its bit (0x1 to 0x8 for local fields 0 to 3) only on a
        // whole-object change (BR._all); any finer property id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onSecondClipChanged(ClipLockupBinding SecondClip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onThirdClipChanged(ClipLockupBinding ThirdClip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onShowLockupChanged(ShowLockupBinding ShowLockup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public void setHit(@Nullable AlgoliaHit Hit) {
        this.mHit = Hit;
        synchronized (this) {
            // Bit 0x20 sets off both the entity split and setHit on every child, through the 0x60
            // mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware data the children observe follows
        // the parent's lifetime.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomBinding.setLifecycleOwner(lifecycleOwner);
        this.leftBinding.setLifecycleOwner(lifecycleOwner);
        this.rightBinding.setLifecycleOwner(lifecycleOwner);
        this.topBinding.setLifecycleOwner(lifecycleOwner);
    }
}
