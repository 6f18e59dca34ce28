/*
 * Binds a live-guide program cell: rating text and its visibility, the program title, the cell
 * width and a click handler that selects the row. Setters store a variable, set its bit in
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks match. Clicks go through an IndexedClickListener to
 * onItemClick, which reads the current eventsSubject and model at click time. Nothing observable
 * is registered, so field changes never trigger rebinds.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.GuideProgramData;
import com.cylara.data.model.api.bff.GuideProgramItem;

public class ProgramInfoBinding extends LiveGuideBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The view with this id lands at bindings[3] and becomes the first View passed to the
        // superclass.
        viewIdMap.put(CommonUiViewIds.background, 3);
    }

    /**
     * Bit 0x1 is eventsSubject, 0x2 model, 0x4 width and 0x8 full invalidate; it starts at -1 (all
     * bits) until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ProgramInfoBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ProgramInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tags only mark views for mapBindings, so they are cleared once the views are
        // found.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);

        // Gets this binding as its ClickCallback, so a click on the root reaches onItemClick with
        // index 1.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, not every bit; every mask used in executeBindings includes 0x8, so
            // a full invalidate still refreshes all views.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.eventsSubject == variableId) {
            setEventsSubject((LiveGuideEventsSubject) variable);
        } else if (BR.model == variableId) {
            setModel((GuideProgramItem) variable);
        } else if (BR.width == variableId) {
            setWidth((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventsSubject(@Nullable LiveGuideEventsSubject EventsSubject) {
        this.mEventsSubject = EventsSubject;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.eventsSubject);
        // The eventsSubject bit 0x1 is in none of the masks in executeBindings, so this rebind
        // changes no view; the new value only matters at the next click.
        super.requestRebind();
    }

    public void setModel(@Nullable GuideProgramItem Model) {
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setWidth(int Width) {
        this.width = Width;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.width);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a setter called during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuideProgramItem mModel = this.mModel;
        int width = this.width;
        boolean modelDataRatingWithAdvisoriesNotNull = false;
        String modelDataProgramTitle = null;
        GuideProgramData modelData = null;
        String modelDataRatingWithAdvisories = null;

        // 0xa is model or full invalidate. Example: after setModel alone dirtyFlags is 0x2, so 0x2
        // & 0xa is nonzero and the texts are rebuilt, while 0x2 & 0xc is zero and the width is
        // left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            if (mModel != null) {
                // read model.data
                modelData = mModel.getData();
            }

            // A null model or null data leaves both strings null, which passes null texts and
            // makes the rating flag false.
            if (modelData != null) {
                // read model.data.ratingWithAdvisories
                modelDataRatingWithAdvisories = modelData.getRatingWithAdvisories();
                // read model.data.programTitle
                modelDataProgramTitle = modelData.getProgramTitle();
            }

            // model.data.ratingWithAdvisories != null
            modelDataRatingWithAdvisoriesNotNull = (modelDataRatingWithAdvisories) != (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // com.cylara.commonui.adapters3.VisibilityBindingAdapters.setLayoutWidth(View,int)
            VisibilityBindingAdapters.setLayoutWidth(this.rootLayout, width);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // com.cylara.commonui.databinding.ProgramInfoBinding.rootLayout.setOnClickListener(android.view.View.OnClickListener)
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // com.cylara.commonui.databinding.LiveGuideBinding.primaryText.setText(String)
            TextViewBindingAdapter.setText(this.primaryText, modelDataRatingWithAdvisories);
            // com.cylara.commonui.databinding.LiveGuideBinding.primaryText.visibility to safeUnbox(model.data.ratingWithAdvisories != null)
            this.primaryText.setVisibility(
                    BooleanConversionAdapters.booleanToVisibility(
                            safeUnbox(modelDataRatingWithAdvisoriesNotNull)));
            // com.cylara.commonui.databinding.LiveGuideBinding.secondaryText.setText(String)
            TextViewBindingAdapter.setText(this.secondaryText, modelDataProgramTitle);
        }
    }

    /**
     * Ignores position and view; with no eventsSubject the click does nothing, and a null model is
     * passed on as is.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // eventsSubject
        LiveGuideEventsSubject mEventsSubject = this.mEventsSubject;
        // model
        GuideProgramItem mModel = this.mModel;
        // eventsSubject != null
        boolean eventsSubjectJavaLangObjectNull = (mEventsSubject) != (null);

        // eventsSubject.selectRow(model)
        if (eventsSubjectJavaLangObjectNull) {
            mEventsSubject.selectRow(mModel);
        }
    }
}
