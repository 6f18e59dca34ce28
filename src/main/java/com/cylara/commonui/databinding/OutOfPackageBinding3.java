/*
 * Binds a use-credit view model to an out-of-package screen with an image, credit texts, a brand
 * message, titles, two buttons and two included layouts, a toolbar and a brand logo. Six field
 * slots are observed: the video from the view model's package data, its image, two LiveData
 * strings, the toolbar binding and the view model itself. Each slot has its own dirty bit, and bit
 * 64 marks a full refresh. executeBindings takes and clears the bits, re-registers the objects it
 * reads, updates only the affected views, hands the logo values to the logo binding and then runs
 * both included bindings. The buttons carry indexed listeners whose ids onItemClick maps to view
 * model calls.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;

public class OutOfPackageBinding3 extends BaseOutOfPackageBinding implements IndexedClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sparseIntArray;
	@NonNull
	private final ConstraintLayout constraintRoot;
	@Nullable
	private final BrandTileLogoBinding brandLogoBinding;
	@Nullable
	private final View.OnClickListener firstClickListener;
	@Nullable
	private final View.OnClickListener secondClickListener;

	/**
	 * Bit 1 is the video, 2 the message LiveData, 4 the image, 8 the credits LiveData, 16 the
	 * toolbar, 32 the view model and 64 a full refresh. A change to the video's image property
	 * also sets 4, so the picture reloads without updating the titles and logo.
	 */
	private long dirtyFlags = -1L;

	public OutOfPackageBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 11, OutOfPackageBinding3.includedLayouts, OutOfPackageBinding3.sparseIntArray));
	}

	private OutOfPackageBinding3(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 6, (FrameLayout) bindings[2], (Button) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[1], (OutOfPackageToolbarBinding) bindings[9], (TextView) bindings[4], (TextView) bindings[3], (Button) bindings[8]);
		this.container.setTag(null);
		this.primaryButton.setTag(null);
		this.creditLabel.setTag(null);
		this.creditValue.setTag(null);
		this.icon.setTag(null);
		this.constraintRoot = (ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		this.brandLogoBinding = (BrandTileLogoBinding) bindings[10];
		setContainedBinding(this.brandLogoBinding);
		this.descriptionView.setTag(null);
		this.footerView.setTag(null);
		this.secondaryButton.setTag(null);
		setRootTag(view);
		// Id 1 belongs to the primary button and id 2 to the secondary; onItemClick branches on
		// these ids.
		firstClickListener = new IndexedClickListener(this, 1);
		secondClickListener = new IndexedClickListener(this, 2);
		invalidateAll();
	}

	private boolean onChangeVideo(Video video, int fieldId) {
		// The all-fields id marks the whole video dirty, while the image property only sets bit 4;
		// any other property returns false and leaves the views alone.
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		} else if (fieldId == BindingVariables.image) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeSubtitle(MutableLiveData<String> subtitle, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeImage(ImageDerivative image, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeDisplayTitle(MutableLiveData<String> displayTitle, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeToolbar(OutOfPackageToolbarBinding toolbarBinding, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 16L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModel(OutOfPackageUseCreditViewModel userCreditViewModel, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 32L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Id 1 resets the view model's state and id 2 starts watching; other ids, or a missing view
	 * model, do nothing.
	 */
	@Override
	public final void onItemClick(int id, View view) {
		boolean hasViewModel = false;
		if (id == 1) {
			OutOfPackageUseCreditViewModel userCreditViewModel = this.viewModel;
			if (userCreditViewModel != null) {
				hasViewModel = true;
			}

			if (hasViewModel) {
				userCreditViewModel.resetState();
			}

		} else {
			if (id == 2) {
				OutOfPackageUseCreditViewModel userCreditViewModel = this.viewModel;
				if (userCreditViewModel != null) {
					hasViewModel = true;
				}

				if (hasViewModel) {
					userCreditViewModel.onWatchNowClicked();
				}

			}
		}
	}

	public void setViewModel(@Nullable OutOfPackageUseCreditViewModel viewModel) {
		// Moves slot 5 observation to the new view model before storing it, so its changes reach
		// onChangeViewModel.
		this.updateRegistration(5, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 32L;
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

		OutOfPackageUseCreditViewModel viewModel = this.viewModel;
		String showTitle = null;
		String message = null;
		String credits = null;
		ImageDerivative image = null;
		String whiteBrandLogo = null;
		boolean shouldShowBrandLogo = false;
		String titleWithSeasonText = null;
		String brandDisplayTitle = null;
		OutOfPackageData packageData = null;
		LiveData displayTitleLiveData;
		// Mask 0x6f leaves out bit 16, so a toolbar change alone reads nothing here and only the
		// included bindings are run.
		if ((0x6fL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x63L) != 0L) {
				if (viewModel != null) {
					displayTitleLiveData = viewModel.getMessageLiveData();
				} else {
					displayTitleLiveData = null;
				}

				// Re-registering slot 1 each pass keeps the observer on the current view model's
				// LiveData; with no view model null is registered and the message stays null.
				this.updateLiveDataRegistration(1, displayTitleLiveData);
				if (displayTitleLiveData != null) {
					message = (String) displayTitleLiveData.getValue();
				}
			}

			if ((dirtyFlags & 0x68L) != 0L) {
				if (viewModel != null) {
					displayTitleLiveData = viewModel.getCreditsLiveData();
				} else {
					displayTitleLiveData = null;
				}

				this.updateLiveDataRegistration(3, displayTitleLiveData);
				if (displayTitleLiveData != null) {
					credits = (String) displayTitleLiveData.getValue();
				}
			}

			// Mask 0x67 covers every input that needs the video. Example: the message LiveData
			// changes and bit 2 is set, so this block runs to fetch the video for its brand
			// display title, while the image and title reads below are skipped by their own masks.
			if ((dirtyFlags & 0x67L) != 0L) {
				if (viewModel != null) {
					packageData = viewModel.getPackageData();
				} else {
					packageData = null;
				}

				Video video = null;
				if (packageData != null) {
					video = packageData.getVideo();
				}

				// The video is re-registered on slot 0 each time it is fetched, so property
				// changes on the current video are heard.
				this.updateRegistration(0, video);

				if ((dirtyFlags & 0x65L) != 0L) {
					if (video != null) {
						image = video.getImage();
					}

					this.updateRegistration(2, image);
				}

				if ((dirtyFlags & 0x61L) != 0L) {

					if (video != null) {
						whiteBrandLogo = video.getWhiteBrandLogo();
						shouldShowBrandLogo = video.shouldShowBrandLogo();
						showTitle = video.getShowTitle();
						titleWithSeasonText = video.getTitleWithSeasonText();
					}
				}

				if ((dirtyFlags & 0x63L) != 0L && video != null) {
					brandDisplayTitle = video.getBrandDisplayTitle();
				}
			}
		}

		if ((dirtyFlags & 0x40L) != 0L) {
			this.primaryButton.setOnClickListener(firstClickListener);
			this.secondaryButton.setOnClickListener(secondClickListener);
		}

		if ((dirtyFlags & 0x68L) != 0L) {
			TextViewBindingAdapter.setText(this.creditLabel, credits);
		}

		if ((dirtyFlags & 0x63L) != 0L) {
			// Both the brand display title and the message go to the credit value view in one
			// adapter call.
			TextBindingAdapters.setBrandMessage(this.creditValue, brandDisplayTitle, message);
		}

		if ((0x65L & dirtyFlags) != 0L) {
			ImageView iconView = this.icon;
			Drawable placeholder = ViewDataBinding.getDrawableFromResource(iconView, DrawableIds.placeholder_image_16_9);
			ImageBindingAdapters.loadImage(iconView, image, placeholder);
		}

		if ((dirtyFlags & 0x61L) != 0L) {
			// The logo flag and URL are handed to the included logo binding, which is run at the
			// end of this method.
			this.brandLogoBinding.setShowLogo(shouldShowBrandLogo);
			this.brandLogoBinding.setLogoUrl(whiteBrandLogo);
			TextViewBindingAdapter.setText(this.descriptionView, titleWithSeasonText);
			TextViewBindingAdapter.setText(this.footerView, showTitle);
		}

		// Both included bindings are run after every pass, whatever bits were set.
		ViewDataBinding.executeBindingsOn(this.headerBinding);
		ViewDataBinding.executeBindingsOn(this.brandLogoBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in either included binding also counts, checked after this binding's own
		// bits.
		if (headerBinding.hasPendingBindings()) {
			return true;
		}

		if (brandLogoBinding.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns bit 64, which every mask checked contains, then invalidates both included
			// bindings as well.
			dirtyFlags = 64L;
		}
		headerBinding.invalidateAll();
		brandLogoBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int id, Object object, int code) {
		switch (id) {
			case 0:
				return this.onChangeVideo((Video) object, code);
			case 1:
				return this.onChangeSubtitle((MutableLiveData<String>) object, code);
			case 2:
				return this.onChangeImage((ImageDerivative) object, code);
			case 3:
				return this.onChangeDisplayTitle((MutableLiveData<String>) object, code);
			case 4:
				return this.onChangeToolbar((OutOfPackageToolbarBinding) object, code);
			case 5:
				return this.onChangeViewModel((OutOfPackageUseCreditViewModel) object, code);
			default:
				return false;
		}
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
		// Passes the owner to both included bindings so their LiveData follows the same lifecycle.
		super.setLifecycleOwner(owner);
		headerBinding.setLifecycleOwner(owner);
		brandLogoBinding.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean set = true;
		if (BindingVariables.viewModel == variableId) {
			this.setViewModel((OutOfPackageUseCreditViewModel) value);
		} else {
			set = false;
		}

		return set;
	}

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(11);
		// View 0 includes the toolbar layout bound as view 9, and view 2 includes the large brand
		// logo layout bound as view 10.
		includedLayouts.setIncludes(0, new String[]{"out_of_package_toolbar"}, new int[]{9}, new int[]{LayoutIds.out_of_package_toolbar});
		includedLayouts.setIncludes(2, new String[]{"brand_tile_logo_view_large"}, new int[]{10}, new int[]{LayoutIds.brand_tile_logo_view_large});
		sparseIntArray = null;
	}
}
