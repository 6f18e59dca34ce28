/*
 * Binds an onboarding view model to a motion-layout screen with a title, a category list and an
 * action button. The view model and three of its LiveData values, the category section, the title
 * and the button text, each hold a field slot and a dirty bit. A change in any of them, or a call
 * to setViewModel, sets the bit and requests a rebind. executeBindings then takes and clears the
 * bits, re-registers the LiveData it reads and updates only the views whose inputs changed. The
 * action button gets an indexed listener with this binding as its callback, and onItemClick
 * forwards to the view model.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.onboarding.binding.OnboardingCategoryBinding;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;
import com.cylara.data.model.api.bff.Section;

public class OnboardingViewBinding extends OnboardingBinding7 implements IndexedClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sparseIntArray;
	@Nullable
	private final View.OnClickListener clickListener;

	/**
	 * Bit 1 is the category section, 2 the view model, 4 the title, 8 the button text and 16 a
	 * full refresh. The initial -1 is replaced with 16 by the constructor's invalidateAll.
	 */
	private long dirtyFlags = -1L;

	public OnboardingViewBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, OnboardingViewBinding.includedLayouts, OnboardingViewBinding.sparseIntArray));
	}

	private OnboardingViewBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 4, (RecyclerView) bindings[2], (MotionLayout) bindings[0], (Button) bindings[3], (TextView) bindings[1]);
		this.list.setTag(null);
		this.motionLayout.setTag(null);
		this.actionButton.setTag(null);
		this.titleView.setTag(null);
		setRootTag(view);
		// Built once with this binding as callback and id 1; it is attached to the button only on
		// a full refresh.
		clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	private boolean onChangeCategory(MutableLiveData<Section> category, int fieldId) {
		// Only the all-fields id marks the category dirty; any other id returns false and requests
		// nothing.
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModel(OnboardingViewModel model, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	/**
	 * The id is ignored because only one listener exists; with no view model the click does
	 * nothing.
	 */
	@Override
	public final void onItemClick(int id, View view) {
		OnboardingViewModel mViewModel = this.mViewModel;
		boolean hasViewModel;
		if (mViewModel != null) {
			hasViewModel = true;
		} else {
			hasViewModel = false;
		}

		if (hasViewModel) {
			mViewModel.onActionButtonClicked();
		}

	}

	public void setViewModel(@Nullable OnboardingViewModel mViewModel) {
		// Moves slot 1 observation from the old view model to this one before storing it, so its
		// later changes reach onChangeViewModel.
		this.updateRegistration(1, mViewModel);
		this.mViewModel = mViewModel;
		synchronized (this) {
			dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		OnboardingViewModel userCreditViewModel = this.mViewModel;
		ItemEventRelay<OnboardingCategoryItem> autoClearedCategoryTileController = null;
		Section categorySection = null;
		String title = null;
		String actionButton = null;

		if ((0x1fL & dirtyFlags) != 0L) {
			LiveData categoryLiveData;
			// View model, category or refresh. Example: a new category section sets only bit 1, so
			// this block and setCategories run while the title and button text stay as they are.
			if ((dirtyFlags & 0x13L) != 0L) {
				if (userCreditViewModel != null) {
					autoClearedCategoryTileController = userCreditViewModel.getCategoryRelay();
					categoryLiveData = userCreditViewModel.getCategorySection();
				} else {
					categoryLiveData = null;
				}

				// Re-registered each pass so slot 0 follows the current view model's LiveData;
				// without a view model null is registered and setCategories gets a null section
				// and relay.
				this.updateLiveDataRegistration(0, categoryLiveData);
				if (categoryLiveData != null) {
					categorySection = (Section) categoryLiveData.getValue();
				}
			}

			if ((0x16L & dirtyFlags) != 0L) {
				if (userCreditViewModel != null) {
					categoryLiveData = userCreditViewModel.getTitle();
				} else {
					categoryLiveData = null;
				}

				this.updateLiveDataRegistration(2, categoryLiveData);
				if (categoryLiveData != null) {
					title = (String) categoryLiveData.getValue();
				}
			}

			if ((0x1aL & dirtyFlags) != 0L) {
				if (userCreditViewModel != null) {
					categoryLiveData = userCreditViewModel.getButtonText();
				} else {
					categoryLiveData = null;
				}

				// Slot 3 holds the button text; its changes arrive through onChangeSubtitle, which
				// sets bit 8, part of mask 0x1a.
				this.updateLiveDataRegistration(3, categoryLiveData);

				if (categoryLiveData != null) {
					actionButton = (String) categoryLiveData.getValue();
				}
			}
		}

		if ((0x13L & dirtyFlags) != 0L) {
			OnboardingCategoryBinding.setCategories(list, categorySection, autoClearedCategoryTileController);
		}

		if ((0x1aL & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.actionButton, actionButton);
		}

		// Bit 16 is set only by invalidateAll, so the listener is attached on full refreshes.
		if ((0x10L & dirtyFlags) != 0L) {
			this.actionButton.setOnClickListener(clickListener);
		}

		if ((0x16L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, title);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int fieldId) {
		// Each case must match the slot number used at registration: 0 category, 1 view model, 2
		// title, 3 button text; other indexes return false.
		switch (index) {
			case 0:
				return this.onChangeCategory((MutableLiveData<Section>) object, fieldId);
			case 1:
				return this.onChangeViewModel((OnboardingViewModel) object, fieldId);
			case 2:
				return this.onChangeTitle((MutableLiveData<String>) object, fieldId);
			case 3:
				return this.onChangeSubtitle((MutableLiveData<String>) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean set = true;
		if (BindingVariables.viewModel == variableId) {
			this.setViewModel((OnboardingViewModel) value);
		} else {
			set = false;
		}
		return set;
	}

	static {
		sparseIntArray = null;
		includedLayouts = null;
	}
}
