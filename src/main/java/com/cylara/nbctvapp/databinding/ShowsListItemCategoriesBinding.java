/*
 * Binds a category label. The title string becomes the label text, and the highlighted and bold
 * Booleans together choose the label's typeface style and colour. Each setter stores its value in
 * a LabelBinding field, ORs its own bit (title 0x1, highlighted 0x2, bold 0x8), notifies the
 * property and requests a rebind. invalidateAll sets 0x10. executeBindings computes "highlighted,
 * else bold": true gives the "bold" style with white, and false gives "normal" with white50. Text
 * is refreshed under mask 0x11 and style and colour under 0x1a, so changing only the title leaves
 * the styling alone.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nbcu.tve.oxygentv.androidtv.R;

public class ShowsListItemCategoriesBinding extends LabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the underline view is located by id, at slot 2. Of the three slots, 0 is the root
        // layout and 1 is the label.
        sViewsWithIds.put(R.id.underline_view_right_to_left, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShowsListItemCategoriesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShowsListItemCategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Removes the lookup tags from the label and the root once mapBindings has matched them.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside both the 0x11 and 0x1a masks, so the first pass sets the
                // text as well as the style and colour.
                mDirtyFlags = 0x10L;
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
        // Four variable ids are recognised. Any other id returns false and leaves the binding
        // untouched.
        if (27 == variableId) {
            setTitleSource((com.cylara.commonui.adapters.ItemEventRelay) variable);
        }
        else if (128 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (188 == variableId) {
            setBold((java.lang.Boolean) variable);
        }
        else if (204 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleSource(@Nullable com.cylara.commonui.adapters.ItemEventRelay<java.lang.String> TitleSource) {
    }
    public void setTitle(@Nullable java.lang.String Title) {
        // The title is stored in the parent's text field, which executeBindings reads back as the
        // label text.
        this.text = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setBold(@Nullable java.lang.Boolean Bold) {
        // The bold value is kept in the parent's expanded field and marked with bit 0x8, which
        // belongs to the 0x1a styling mask.
        this.expanded = Bold;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
        // Highlighted uses bit 0x2, so it also re-runs the styling step.
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock. A setter that runs during this
            // pass marks a new bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.text;
        java.lang.String bindingTypefaceTypefaceHighlightedTypefaceElseTypefaceTypefaceRegularBindingTypefaceTypefaceBoldTypefaceRegular = null;
        java.lang.Boolean highlighted = this.highlighted;
        java.lang.Boolean bold = this.expanded;
        int bindingTypefaceTypefaceTitleLayoutLabelBindingTypefaceElseBindingLabelLabelBindingTypefaceHighlightedLabelBindingLabelPrimary = 0;
        boolean highlightedBindingTypefaceBoolean = false;

        // Mask 0x1a is highlighted (0x2), bold (0x8) or invalidation (0x10). safeUnbox turns a
        // null highlighted into false.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read highlighted
                highlightedBindingTypefaceBoolean = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
            // Bits 0x100 and 0x80 record locally which branch highlighted took. 0x80 (not
            // highlighted) is what allows bold to be read next.
            if((dirtyFlags & 0x1aL) != 0) {
                if(highlightedBindingTypefaceBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        boolean boldBindingTypefaceBoolean = false;
        // Bold is unboxed only when highlighted is false, because a true highlighted decides the
        // result by itself. A null bold becomes false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read bold
                boldBindingTypefaceBoolean = androidx.databinding.ViewDataBinding.safeUnbox(bold);
        }
        // Worked example: with highlighted null and bold TRUE, highlighted unboxes to false and
        // bold to true, so the combined value is true and the label gets "bold" and white. With
        // highlighted TRUE, the result is true and bold is never read.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read highlighted ? true : bold
                boldBindingTypefaceBoolean = highlightedBindingTypefaceBoolean ? true : boldBindingTypefaceBoolean;
            // Records in local bits which branch of the combined condition was taken, alongside
            // the style and colour picked just below.
            if((dirtyFlags & 0x1aL) != 0) {
                if(boldBindingTypefaceBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read (highlighted ? true : bold) ? "bold" : "normal"
                bindingTypefaceTypefaceHighlightedTypefaceElseTypefaceTypefaceRegularBindingTypefaceTypefaceBoldTypefaceRegular = boldBindingTypefaceBoolean ? "bold" : "normal";
                // read (highlighted ? true : bold) ? @color/white : @color/white50
                bindingTypefaceTypefaceTitleLayoutLabelBindingTypefaceElseBindingLabelLabelBindingTypefaceHighlightedLabelBindingLabelPrimary = androidx.databinding.ViewDataBinding.getColorFromResource(label, boldBindingTypefaceBoolean ? com.cylara.cpc.core.R.color.white : R.color.white50);
        }
        // Mask 0x11 means the title changed or the binding was invalidated. Changes to the styling
        // alone skip setting the text.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        // Colour and typeface use the same mask, so they always change together.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.label.setTextColor(bindingTypefaceTypefaceTitleLayoutLabelBindingTypefaceElseBindingLabelLabelBindingTypefaceHighlightedLabelBindingLabelPrimary);
            com.cylara.commonui.util.binding.ViewBindingAdapters.setTypefaceStyle(this.label, bindingTypefaceTypefaceHighlightedTypefaceElseTypefaceTypefaceRegularBindingTypefaceTypefaceBoldTypefaceRegular);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): highlighted
        flag 3 (0x8L): bold
        flag 4 (0x10L): null
        flag 5 (0x20L): highlighted ? true : bold is false
        flag 6 (0x40L): highlighted ? true : bold is true
        flag 7 (0x80L): highlighted is false
        flag 8 (0x100L): highlighted is true
        flag 9 (0x200L): highlighted ? true : bold is false
        flag 10 (0x400L): highlighted ? true : bold is true
    flag mapping end*/
}
