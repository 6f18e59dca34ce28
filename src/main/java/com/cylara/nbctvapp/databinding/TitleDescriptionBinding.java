/*
 * Binds an about-screen layout to two plain strings, title and description, which are not
 * observable. For that reason it registers no observers and onFieldChange never reports a change.
 * Setting either string raises its own dirty bit, and executeBindings writes only the text view
 * whose bit, or the full-bind bit, is set.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.oxygentv.androidtv.R;

public class TitleDescriptionBinding extends AboutActivityBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray VIEWS;
	static {
		// Slot 3 is found by view id rather than by tag and becomes the blur image passed to the
		// superclass; slots 0 to 2 come from tags.
		VIEWS = new SparseIntArray();
				VIEWS.put(R.id.about_image_blur_image, 3);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout mRoot;
	@NonNull
	private final TextView mTitleView;
	@NonNull
	private final TextView mDescriptionView;

	private long mDirtyFlags = -1L;

	public TitleDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
	}
	private TitleDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 matches the absence of observable inputs.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[3]
			);
		// The root layout and the two text views are kept privately, and their tags are cleared
		// after lookup.
		this.mRoot = (android.widget.RelativeLayout) bindings[0];
		this.mRoot.setTag(null);
		this.mTitleView = (TextView) bindings[1];
		this.mTitleView.setTag(null);
		this.mDescriptionView = (TextView) bindings[2];
		this.mDescriptionView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 is the full-bind bit; it matches both masks 0x5 and 0x6, so both texts are
				// written.
				mDirtyFlags = 0x4L;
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

	/**
	 * Id 84 routes to setTitle and 319 to setDescription, the same ids they notify; other ids
	 * return false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (84 == variableId) {
			setTitle((String) variable);
		}
		else if (319 == variableId) {
			setDescription((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

		@Override
		public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
    }
		@Override
		public void setDescription(@Nullable String description) {
    this.description = description;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(319);
    super.requestRebind();
    }

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String title = this.title;
		java.lang.String description = this.description;

		// Example: setTitle alone leaves the flags at 0x1, which matches 0x5 but not 0x6, so only
		// the title view is updated.
		if ((dirtyFlags & 0x5L) != 0) {

				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, title);
		}
		if ((dirtyFlags & 0x6L) != 0) {

				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionView, description);
		}
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): title
		flag 1 (0x2L): description
		flag 2 (0x4L): null
	flag mapping end*/
}
