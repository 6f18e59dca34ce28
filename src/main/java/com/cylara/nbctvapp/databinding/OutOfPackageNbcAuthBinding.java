/*
 * Binds an out-of-package authorization screen to an OutOfPackageNbcAuthViewModel. It loads two
 * logo images from the view model's data and routes three button clicks back to the view model.
 * Work is tracked in the dirtyFlags bit mask: bit 1 means the view model changed and bit 2 means a
 * full rebind. setViewModel, onChangeViewModel and invalidateAll set these bits, and
 * executeBindings consumes them.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import com.nbcu.tve.oxygentv.androidtv.R;

import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;
import com.cylara.nbctvapp.bindingadapters.ToggleButtonBindings;
import com.cylara.nbctvapp.binding.click.ClickListener;

public class OutOfPackageNbcAuthBinding extends AbstractOutOfPackageAuthBinding implements ClickListener.ItemClickHandler {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIds;
	/**
	 * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
	 * full-rebind bit 2. All reads and writes happen under the lock on this.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final BrowseFrameLayout rootLayout;
	@NonNull
	private final Button primaryButton;
	@NonNull
	private final Button secondaryButton;
	@NonNull
	private final Button tertiaryButton;
	@Nullable
	private final View.OnClickListener tertiaryClickListener;
	@Nullable
	private final View.OnClickListener primaryClickListener;
	@Nullable
	private final View.OnClickListener secondaryClickListener;

	public OutOfPackageNbcAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Twelve view slots are mapped. Indices 6 to 11 come from viewIds and the rest from tagged
		// views in the layout; the private constructor casts each slot to its view type.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
	}

	public void setViewModel(@Nullable OutOfPackageNbcAuthViewModel viewModel) {
		// Registers the view model in observable slot 0, the only slot, so its property changes
		// come back through onFieldChange.
		this.updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(75);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Copies and clears the flags under the lock, so a change that arrives while views are
			// being updated sets fresh bits for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		OutOfPackageNbcAuthViewModel viewModel = this.viewModel;
		String leftImageUrl = null;
		String rightImageUrl = null;
		OutOfPackageData data = null;
		// Mask 3 is the view-model bit 1 plus the full-rebind bit 2. Right after construction the
		// flags are 2, so both logos are bound with null URLs until a view model with data is set.
		if ((dirtyFlags & 3L) != 0L) {
			if (viewModel != null) {
				data = viewModel.getData();
			}

			if (data != null) {
				rightImageUrl = data.getProviderLogo();
				leftImageUrl = data.getWhiteBrandLogo();
			}
		}

		// Listeners and focus styling do not depend on the view model, so they are set only on a
		// full rebind.
		if ((dirtyFlags & 2L) != 0L) {
			this.primaryButton.setOnClickListener(this.primaryClickListener);
			ToggleButtonBindings.setOutOfPackageToggleButtonFocus(this.primaryButton, true);
			this.secondaryButton.setOnClickListener(this.secondaryClickListener);
			ToggleButtonBindings.setOutOfPackageToggleButtonFocus(this.secondaryButton, true);
			this.tertiaryButton.setOnClickListener(this.tertiaryClickListener);
			ToggleButtonBindings.setOutOfPackageToggleButtonFocusTransparent(this.tertiaryButton, true);
		}

		if ((dirtyFlags & 3L) != 0L) {
			ImageBindingAdapter.setImageUrl(this.leftImage, leftImageUrl, (android.graphics.drawable.Drawable) null);
			ImageBindingAdapter.setImageUrl(this.rightImage, rightImageUrl, (android.graphics.drawable.Drawable) null);
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0, the view model, is observed; a change reported for any other slot returns
		// false.
		return localFieldId != 0 ? false : this.onChangeViewModel((OutOfPackageNbcAuthViewModel)object, fieldId);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (75 == variableId) {
			this.setViewModel((OutOfPackageNbcAuthViewModel)variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	private OutOfPackageNbcAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 declares a single observed slot, and slots 1, 2 and 6 to 11 become superclass
		// fields such as leftImage and rightImage.
		super(bindingComponent, root, 1, (ConstraintLayout)bindings[7], (TextView)bindings[8], (ConstraintLayout)bindings[9], (TextView)bindings[10], (ImageView)bindings[11], (ImageView)bindings[1], (ImageView)bindings[2], (TextView)bindings[6]);
		this.rootLayout = (BrowseFrameLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.primaryButton = (Button)bindings[3];
		this.primaryButton.setTag(null);
		this.secondaryButton = (Button)bindings[4];
		this.secondaryButton.setTag(null);
		this.tertiaryButton = (Button)bindings[5];
		this.tertiaryButton.setTag(null);
		this.leftImage.setTag(null);
		this.rightImage.setTag(null);
		this.setRootTag(root);
		// The ids 1, 2 and 3 passed here are the ids onItemClick dispatches on: primary is 1,
		// secondary is 2 and tertiary is 3.
		this.tertiaryClickListener = new ClickListener(this, 3);
		this.primaryClickListener = new ClickListener(this, 1);
		this.secondaryClickListener = new ClickListener(this, 2);
		this.invalidateAll();
	}

	private boolean onChangeViewModel(OutOfPackageNbcAuthViewModel value, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public final void onItemClick(int id, View view) {
		OutOfPackageNbcAuthViewModel viewModel;
		if (id != 1) {
			if (id != 2) {
				if (id == 3) {
					viewModel = this.viewModel;
					if (viewModel != null) {
						viewModel.resetState();
					}
				}
			} else {
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.onSignUpClicked();
				}
			}
		} else {
			viewModel = this.viewModel;
			if (viewModel != null) {
				viewModel.resetState();
			}
		}

	}

	static {
		// Maps layout ids of views that carry no binding expressions to slots 6 to 11, which the
		// constructor hands to the superclass.
		viewIds = new SparseIntArray();
		viewIds.put(R.id.title, 6);
		viewIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.contact_provider_container, 7);
		viewIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.contact_provider_message, 8);
		viewIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.create_profile_container, 9);
		viewIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.create_profile_message, 10);
		viewIds.put(com.nbcu.tve.oxygentv.androidtv.R.id.credits_icon, 11);
	}
}
