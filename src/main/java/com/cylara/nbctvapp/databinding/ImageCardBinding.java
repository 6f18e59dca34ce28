/*
 * Binds a card made of a CardView and an ImageView to a CaptionPreviewViewModel. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and re-applies just the views whose inputs changed. The loading flag
 * drives the card's focus animation, the view model's focus listener goes onto the card, the end
 * card image URL loads into the image, and a click calls replay.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.player.endcard.bindings.EndCardBindings;
import com.cylara.commonui.endcard.EndCardItem;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.commonui.adapters3.ImageBindingAdapters;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ImageCardBinding extends AbstractCardBinding implements ClickListener.ItemClickHandler {

	/**
	 * There are no included layouts and no id-only views, so mapBindings finds both views by their
	 * tags.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray VIEWS = null;

	// views
	@Nullable
	private final android.view.View.OnClickListener mClickListener;
	// listeners

	private long mDirtyFlags = -1L;

	/**
	 * Two view slots, 0 for the card and 1 for the image; the superclass also gets two observable
	 * slots, one for the loading flag and one for the view model.
	 */
	public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
	}
	private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2
			, (CardView) bindings[0]
			, (ImageView) bindings[1]
			);
		this.cardView.setTag(null);
		this.imageView.setTag(null);
		setRootTag(root);
		// listeners
		mClickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x8 marks a full bind: it is inside masks 0xb, 0xa and 0xe, so every branch
				// runs, and it alone attaches the click listener.
				mDirtyFlags = 0x8L;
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
	 * Id 75 is the id setViewModel notifies, so setting it here takes the same path; any other id
	 * returns false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (75 == variableId) {
			setViewModel((CaptionPreviewViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable CaptionPreviewViewModel ViewModel) {
		// Slot 1 drops the observer on the previous view model and observes the new one, which
		// later calls onFieldChange with localFieldId 1.
		updateRegistration(1, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(75);
		super.requestRebind();
	}

	/**
	 * localFieldId matches the updateRegistration slot: 0 is the loading ObservableBoolean and 1
	 * is the view model; anything else is ignored.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onLoadingChanged((ObservableBoolean) object, fieldId);
			case 1 :
				return onViewModelChanged((CaptionPreviewViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onViewModelChanged(CaptionPreviewViewModel ViewModel, int fieldId) {
		// Field id 0 dirties the whole view model with the same bit as setViewModel, while
		// property 92 sets 0x4, which only the 0xe mask reads, so only the end card image is
		// reloaded.
		if (fieldId == 0) {
			synchronized (this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 92) {
			synchronized (this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so changes arriving during the bind set fresh bits
		// and schedule another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String ViewModelEndCardImageUrl = null;
		ObservableBoolean ViewModelLoading = null;
		CaptionPreviewViewModel ViewModel = viewModel;
		android.view.View.OnFocusChangeListener ViewModelOnFocusChangeListener = null;
		EndCardItem ViewModelEndCardImage = null;

		if ((dirtyFlags & 0xfL) != 0) {
				if ((dirtyFlags & 0xbL) != 0) {
						// read ViewModel.loading
						ViewModelLoading = ((ViewModel != null) ? ViewModel.loading : null);
						updateRegistration(0, ViewModelLoading);

						// read ViewModel.loading.get()
						if (ViewModelLoading != null) {
							ViewModelLoading.get();
						}
				}
				if ((dirtyFlags & 0xeL) != 0) {
						// read ViewModel.endCardImage
						ViewModelEndCardImage = ((ViewModel != null) ? ViewModel.getEndCardImage() : null);


						// read ViewModel.endCardImage.imageUrl
						ViewModelEndCardImageUrl = ((ViewModelEndCardImage != null) ? ViewModelEndCardImage.getImageUrl() : null);
				}
				if ((dirtyFlags & 0xaL) != 0) {
						// read ViewModel.onFocusChangeListener
						ViewModelOnFocusChangeListener = ((ViewModel != null) ? ViewModel.onFocusChangeListener : null);
				}
		}
		// Example: after setViewModel alone the flags are 0x2, so the loading, focus and image
		// branches run but the click listener is not reattached; after a loading change alone
		// (0x1) only bindFocusAnimation runs.
		if ((dirtyFlags & 0x8L) != 0) {

				this.cardView.setOnClickListener(mClickListener);
		}
		if ((dirtyFlags & 0xbL) != 0) {

				EndCardBindings.bindFocusAnimation(this.cardView, ViewModelLoading);
		}
		if ((dirtyFlags & 0xaL) != 0) {

				this.cardView.setOnFocusChangeListener(ViewModelOnFocusChangeListener);
		}
		if ((dirtyFlags & 0xeL) != 0) {

				ImageBindingAdapters.bindImageUrl(this.imageView, ViewModelEndCardImageUrl, getDrawableFromResource(this.imageView, R.drawable.placeholder_image_16_9));
		}
	}
	// callback impls
	@Override
	public final void onItemClick(int position, android.view.View callbackArg_0) {
		// localize variables for thread safety
		VideoEndCardViewModel ViewModel = viewModel;
		// ViewModel != null
		boolean ViewModelJavaLangObjectNull = false;



		// A click before any view model is set does nothing.
		ViewModelJavaLangObjectNull = (ViewModel) != (null);
		if (ViewModelJavaLangObjectNull) {



			ViewModel.replay();
		}
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): viewModel.loading
		flag 1 (0x2L): viewModel
		flag 2 (0x4L): viewModel property 92
		flag 3 (0x8L): null
	flag mapping end*/
}
