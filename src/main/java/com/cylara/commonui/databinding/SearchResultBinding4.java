/*
 * Concrete binding for a search result card that fans one AlgoliaHit and one SearchClickHandler
 * out to three included child bindings. setHit and setClickHandler store their value, set a dirty
 * bit and request a rebind. executeBindings then picks up to two included entities from the hit
 * and hands the first and second to the left and right tiles. It also gives every child the hit
 * and the click handler, and finally runs each child's own bindings. mDirtyFlags holds input bits,
 * and each pass computes extra branch bits on a local copy, all read under a lock on the binding.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

import java.util.ArrayList;

public class SearchResultBinding4 extends SearchResultBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the card root, 1 the inner ConstraintLayout, 2 to 4 the included layouts
        // and 5 the guideline. Slot 1 embeds one show lockup (slot 2) and the clip lockup twice
        // (slots 3 and 4).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_search_result_show_lockup_show", "view_search_result_show_lockup_clip", "view_search_result_show_lockup_clip"},
            new int[] {2, 3, 4},
            new int[] {LayoutIds.view_search_result_show_lockup_show, LayoutIds.view_search_result_show_lockup_clip, LayoutIds.view_search_result_show_lockup_clip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.guideline, 5);
    }
    
    @NonNull
    private final androidx.cardview.widget.CardView mCardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Input bits: 0x1 to 0x8 mean a child binding changed, 0x10 the click handler, 0x20 the hit
     * and 0x40 full invalidation. Bits 0x80 to 0x400 are set only on the local copy inside
     * executeBindings, to select the entity branches.
     */
    private long mDirtyFlags = -1L;

    public SearchResultBinding4 (
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public void setHit(@Nullable AlgoliaHit hit) {
        // The hit is not registered for observation, so changes inside it go unseen until setHit
        // is called again.
        this.mHit = hit;
        synchronized(this) {
            // 0x20 alone triggers the entity selection and passes the hit to all three children.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.hit);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable SearchClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // 0x10 makes the next pass push the handler to all three children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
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
        AlgoliaHit hit = this.mHit;
        int boolEntitesLength = 0;
        boolean boolEntitesLengthJavaLangObjectNull2 = false;
        boolean boolEntitesLengthJavaLangObjectNull = false;
        ArrayList<AlgoliaIncludedEntities> hitIncludedEntities = null;
        AlgoliaIncludedEntities hitIncludedEntitiesGetEntitesIndex02 = null;
        AlgoliaIncludedEntities hitIncludedEntitiesGetIncludedEntities = null;
        AlgoliaIncludedEntities hitIncludedEntitiesGetEntitesIndex01 = null;

        // 0x60 means the hit changed or everything is invalidated. A null hit or a null list
        // counts as zero entities.
        if ((dirtyFlags & 0x60L) != 0) {
            if (hit != null) {
                hitIncludedEntities = hit.getIncludedEntities();
            }
            boolEntitesLength = hitIncludedEntities != null ? hitIncludedEntities.size() : 0;
            boolEntitesLengthJavaLangObjectNull = boolEntitesLength > 0;
            boolEntitesLengthJavaLangObjectNull2 = boolEntitesLength > 1;
            if((dirtyFlags & 0x60L) != 0) {



                    // Records the branch as a local bit: 0x400 when at least one entity exists,
                    // otherwise 0x200.
                    if(boolEntitesLengthJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
            if((dirtyFlags & 0x60L) != 0) {



                    // Likewise 0x100 when at least two exist, otherwise 0x80. For a one-entity
                    // list the local flags gain 0x400 and 0x80.
                    if(boolEntitesLengthJavaLangObjectNull2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
        }




        // Index 0 is read only when the size check set 0x400, so an empty list never reaches
        // get(0).
        if ((dirtyFlags & 0x400L) != 0) {

                if(hitIncludedEntities != null) {
                    // read hit.includedEntities.getEntites(index.0)
                    hitIncludedEntitiesGetEntitesIndex01 = hitIncludedEntities.get(0);
                }
        }

        // Index 1 is read only when the size check set 0x100, so a one-element list never reaches
        // get(1).
        if ((dirtyFlags & 0x100L) != 0) {

                if(hitIncludedEntities != null) {
                    // read hit.includedEntities.getEntites(index.1)
                    hitIncludedEntitiesGetEntitesIndex02 = hitIncludedEntities.get(1);
                }
        }
        // Collapses the branches into final values. With three entities the left tile gets element
        // 0, the right tile gets element 1 and element 2 goes to neither; with one entity the
        // right tile gets null.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read boolEntitesLength > 1 ? hit.includedEntities.getEntites(index.1) : null
                    hitIncludedEntitiesGetIncludedEntities = (boolEntitesLengthJavaLangObjectNull2) ? hitIncludedEntitiesGetEntitesIndex02 : null;
                    // read boolEntitesLength > 0 ? hit.includedEntities.getEntites(index.0) : null
                    hitIncludedEntitiesGetEntitesIndex01 = (boolEntitesLengthJavaLangObjectNull) ? hitIncludedEntitiesGetEntitesIndex01 : null;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.leftBinding.setHit(hit);
            this.leftBinding.setIncludedEntity(hitIncludedEntitiesGetEntitesIndex01);
            this.rightBinding.setHit(hit);
            this.rightBinding.setIncludedEntity(hitIncludedEntitiesGetIncludedEntities);
            this.bottomBinding.setHit(hit);
        }
        // 0x50 means a new click handler or a full invalidation; a null handler is passed on
        // unchanged.
        if ((dirtyFlags & 0x50L) != 0) {

            this.leftBinding.setClickHandler(clickHandler);
            this.rightBinding.setClickHandler(clickHandler);
            this.bottomBinding.setClickHandler(clickHandler);
        }
        // Children run after their variables are set in this same pass, so each renders the values
        // just assigned.
        executeBindingsOn(bottomBinding);
        executeBindingsOn(leftBinding);
        executeBindingsOn(rightBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the card report pending too.
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (leftBinding.hasPendingBindings()) {
            return true;
        }
        if (rightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 by itself passes both the 0x60 and 0x50 checks, so every step runs; each
                // child is invalidated as well.
                mDirtyFlags = 0x40L;
        }
        bottomBinding.invalidateAll();
        leftBinding.invalidateAll();
        rightBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 match the local field count of four passed to the super constructor: ids 0 to
        // 2 are tile bindings and id 3 is the search hit binding.
        switch (localFieldId) {
            case 0 :
                return onChangeItemZero((BaseTileBinding) object, fieldId);
            case 1 :
                return onChangeItemOne((BaseTileBinding) object, fieldId);
            case 2 :
                return onChangeItemTwo((BaseTileBinding) object, fieldId);
            case 3 :
                return onChangeCard((SearchHitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemZero(BaseTileBinding ItemZero, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    // The child bits 0x1 to 0x8 are never tested in executeBindings; they only
                    // keep the card reported as pending until the next pass clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOne(BaseTileBinding ItemOne, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTwo(BaseTileBinding ItemTwo, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCard(SearchHitBinding Card, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
        leftBinding.setLifecycleOwner(lifecycleOwner);
        rightBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the clickHandler and hit ids; any other id returns false.
        if (BindingVariables.clickHandler == variableId) {
            setClickHandler((SearchClickHandler) variable);
        }
        else if (BindingVariables.hit == variableId) {
            setHit((AlgoliaHit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private SearchResultBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields correspond to the onFieldChange cases. Slot 2 is cast to the
        // SearchHitBinding, slots 3 and 4 to tile bindings, and slot 5 to the guideline.
        super(bindingComponent, root, 4
            , (BaseTileBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (BaseTileBinding) bindings[3]
            , (SearchHitBinding) bindings[2]
            , (BaseTileBinding) bindings[4]
            );
        // Slot 0 is the card and slot 1 the constraint layout inside it; both lose their layout
        // tags after mapping.
        this.mCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x40 so the first pass binds every child.
        invalidateAll();
    }
}
