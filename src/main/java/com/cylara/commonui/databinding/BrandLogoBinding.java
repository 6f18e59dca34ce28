/*
 * Binds one guide-stream brand item into a card that shows either a white brand logo or the
 * brand's title text, plus a subtitle. setBrandData stores the item and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings later takes a snapshot of those bits, clears them
 * and, if either was set, reads the item's data to write the title, subtitle, logo URL, content
 * description and the two visibilities. The dirty word is shared between the setters and the
 * binding pass, and every access to it is guarded by this object's monitor. No observable fields
 * are registered, so new values only arrive through the setter.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.GuideStreamData;
import com.cylara.data.model.api.bff.GuideStreamItem;

public class BrandLogoBinding extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The image container has an id but no binding expression, so mapBindings puts it in slot
        // 4 of the bindings array; the private constructor hands bindings[4] to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 4);
    }

    public BrandLogoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 5-slot array: slots 0 to 3 come from
        // views tagged for binding and slot 4 comes from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrandLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings found these views by their binding tags; now that the references are held,
        // the tags are set to null.
        this.container.setTag(null);
        this.title.setTag(null);
        this.image0.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Forces the first full bind so that a card with no item set still gets written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already covers every expression: it lies
                // inside the 0x3 mask, so with no item the title and subtitle become null, the
                // image is GONE and the title stays VISIBLE.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that the variable does not belong
        // to this layout.
        if (BR.item == variableId) {
            setBrandData((com.cylara.data.model.api.bff.GuideStreamItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrandData(@Nullable GuideStreamItem BrandData) {
        this.brandData = BrandData;
        synchronized(this) {
            // ORs the bit in so that a pending invalidate-all bit (0x2) is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock: a setter that runs after this point sets
        // its bit again and schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideStreamItem brandData = this.brandData;
        int titleVisibility = 0;
        java.lang.String brandDataDataWhiteBrandLogoImageUrl = null;
        java.lang.String brandDataDataBrandDisplayTitle;
        java.lang.String brandDataDataSecondaryTitle;
        int imageVisibility;

        // 0x3 means either the item changed or a full invalidate is pending; both need every value
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                GuideStreamData brandDataData = null;
                if (brandData != null) {
                        // read brandData.data
                        brandDataData = brandData.getData();
                }

                BffImage brandDataDataWhiteBrandLogo = null;
                // Missing data leaves the logo null and clears both titles, so an item without
                // data renders like an unset one.
                if (brandDataData != null) {
                    // read brandData.data.brandDisplayTitle
                    brandDataDataBrandDisplayTitle = brandDataData.getBrandDisplayTitle();

                    // read brandData.data.secondaryTitle
                    brandDataDataSecondaryTitle = brandDataData.getSecondaryTitle();

                    // read brandData.data.whiteBrandLogo
                    brandDataDataWhiteBrandLogo = brandDataData.getWhiteBrandLogo();
                }
                else {
                    brandDataDataBrandDisplayTitle = null;
                    brandDataDataSecondaryTitle = null;
                }

                // read brandData.data.whiteBrandLogo == null
                boolean brandDataDataWhiteBrandLogoNull = (brandDataDataWhiteBrandLogo) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(brandDataDataWhiteBrandLogoNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                if (brandDataDataWhiteBrandLogo != null) {
                    // read brandData.data.whiteBrandLogo.imageUrl
                    brandDataDataWhiteBrandLogoImageUrl = brandDataDataWhiteBrandLogo.getImageUrl();
                }

                // the logo is shown instead of the title text when one is present
                imageVisibility = ((brandDataDataWhiteBrandLogoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // titleVisibility starts at 0, which is View.VISIBLE, and is switched off only
                // when a logo exists; for example a logo present gives image VISIBLE and title
                // GONE, and no logo gives image GONE and title VISIBLE.
                if (!brandDataDataWhiteBrandLogoNull) {
                    titleVisibility = android.view.View.GONE;
                }
        }
        else {
            // Reached only when neither bit is set; the view writes below are skipped in that
            // case, so these values are never applied.
            brandDataDataBrandDisplayTitle = null;
            brandDataDataSecondaryTitle = null;
            imageVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, brandDataDataBrandDisplayTitle);
            this.title.setVisibility(titleVisibility);
            this.image0.setVisibility(imageVisibility);
            // The URL is null whenever there is no logo and is passed to the adapter unchanged.
            com.cylara.commonui.binding.ImageBindingAdapter.setSmallLogoImage(this.image0, brandDataDataWhiteBrandLogoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, brandDataDataSecondaryTitle);
            // The logo replaces the title text on screen, so it takes the display title as its
            // content description to keep the brand name available to accessibility services.
            if (getBuildSdkInt() >= 4) {
                this.image0.setContentDescription(brandDataDataBrandDisplayTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
