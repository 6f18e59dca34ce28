/*
 * Binds a credit-use confirmation layout to a credits-visible flag, an observable video and an
 * observable UseCreditViewModel. Setters and observed-field callbacks set bits in dirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits and updates only the
 * views whose mask they hit. A full invalidation sets 0x20, which every mask includes, so it
 * refreshes every view and attaches the click listeners. Button clicks come back through
 * onItemClick to the view model, and an included item binding receives the video and is
 * invalidated, flushed and given the lifecycle owner along with this one.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;

public class CreditEpisodeBinding extends com.cylara.commonui.databinding.BaseCreditEpisodeBinding implements com.cylara.commonui.listeners.IndexedClickListener.ClickCallback {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final android.util.SparseIntArray VIEW_IDS;

	static {
		// The include table is sized 14 to match the slot count passed to mapBindings; the item
		// layout included under slot 4 lands in slot 9, and VIEW_IDS places four views found by id
		// in slots 10 to 13.
		INCLUDES = new ViewDataBinding.IncludedLayouts(14);
		INCLUDES.setIncludes(4, new String[]{"view_credit_episode_item"}, new int[]{9}, new int[]{R.layout.view_credit_episode_item});
		VIEW_IDS = new android.util.SparseIntArray();
		VIEW_IDS.put(R.id.credits_available, 10);
		VIEW_IDS.put(R.id.buttons_container, 11);
		VIEW_IDS.put(R.id.links_container, 12);
		VIEW_IDS.put(R.id.tv_provider, 13);
	}

	private final android.view.View.OnClickListener watchClickListener;
	private final android.view.View.OnClickListener cancelClickListener;
	private final android.view.View.OnClickListener confirmClickListener;
	private final android.view.View.OnClickListener infoClickListener;
	/**
	 * Bit map: 0x1 video, 0x2 view model, 0x4 creditsVisible, 0x8 video description, 0x10
	 * creditsAvailable, 0x20 full rebind. It starts with every bit set until the constructor's
	 * invalidateAll replaces it with 0x20.
	 */
	private long dirtyFlags = -1;
	@Nullable
	private final CreditEpisodeItemBinding creditEpisodeItem;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	private final android.widget.TextView infoButton;
	public CreditEpisodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
	}

	private CreditEpisodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observable slots are declared: slot 0 for the video and slot 1 for the view model,
		// matching the cases in onFieldChange.
		super(bindingComponent, root, 2
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
			, (android.widget.Button) bindings[6]
			, (android.widget.TextView) bindings[13]
			, (android.widget.Button) bindings[7]
		);
		this.confirmImage.setTag(null);
		this.creditsAvailableText.setTag(null);
		this.descriptionText.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.creditEpisodeItem = (CreditEpisodeItemBinding) bindings[9];
		setContainedBinding(this.creditEpisodeItem);
		this.infoButton = (android.widget.TextView) bindings[8];
		this.infoButton.setTag(null);
		// Unlike the other views, the cancel and watch buttons keep a string tag after
		// construction.
		this.cancelButton.setTag("CANCEL");
		this.watchButton.setTag("WATCH");
		setRootTag(root);
		// The number given to each listener is the sourceId that onItemClick switches on: 1
		// confirm image, 2 cancel, 3 watch, 4 info.
		this.infoClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 4);
		this.cancelClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 2);
		this.watchClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 3);
		this.confirmClickListener = new com.cylara.commonui.listeners.IndexedClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing is enough, because 0x20 alone selects every branch in
			// executeBindings.
			dirtyFlags = 0x20L;
		}
		creditEpisodeItem.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (creditEpisodeItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Unknown ids return false, so the caller can tell that the variable does not belong to
		// this layout.
		if (BR.creditsVisible == variableId) {
			setCreditsVisible((boolean) variable);
		} else if (BR.video == variableId) {
			setVideo((com.cylara.logic.model.Video) variable);
		} else if (BR.viewModel == variableId) {
			setCreditEpisode((com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * A primitive flag cannot be observed, so unlike the other setters this one registers nothing
	 * and only marks bit 0x4.
	 */
	public void setCreditsVisible(boolean CreditsVisible) {
		this.creditsVisible = CreditsVisible;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.creditsVisible);
		super.requestRebind();
	}

	public void setVideo(@Nullable com.cylara.logic.model.Video Video) {
		// Registering slot 0 routes the video's own property changes to onFieldChange case 0.
		updateRegistration(0, Video);
		this.video = Video;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.video);
		super.requestRebind();
	}

	public void setCreditEpisode(@Nullable com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel CreditEpisode) {
		updateRegistration(1, CreditEpisode);
		this.creditEpisode = CreditEpisode;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		creditEpisodeItem.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onVideoFieldChanged((com.cylara.logic.model.Video) object, fieldId);
			case 1:
				return onCreditFieldChanged((com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * A whole-object change marks the video bit, which also refreshes the included item; a
	 * description-only change marks 0x8, which touches just the description text.
	 */
	private boolean onVideoFieldChanged(com.cylara.logic.model.Video Video, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		if (fieldId == BR.description) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * A creditsAvailable change marks only 0x10, so the next pass rewrites the credits text and
	 * nothing else.
	 */
	private boolean onCreditFieldChanged(com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel CreditEpisode, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		if (fieldId == BR.creditsAvailable) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Flags are copied and cleared under the lock, so a change that arrives while the views
		// are being updated sets fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean creditsVisible = this.creditsVisible;
		com.cylara.logic.model.Video video = this.video;
		com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel creditEpisode = this.creditEpisode;
		String CreditEpisodeCreditsAvailable = null;
		String videoDescription = null;
		boolean creditsVisibleInverse = false;

		if ((dirtyFlags & 0x24L) != 0) {
			// read !creditsVisible
			creditsVisibleInverse = !creditsVisible;
		}
		// Example: a description change leaves 0x8; 0x8 & 0x29 is nonzero, so the text is reread,
		// while 0x8 & 0x21 is zero, so the included item is not handed the video again.
		if ((dirtyFlags & 0x29L) != 0) {
			if (video != null) {
				// read video.description
				videoDescription = video.getDescription();
			}
		}
		if ((dirtyFlags & 0x32L) != 0) {
			if (creditEpisode != null) {
				// read CreditEpisode.creditsAvailable
				CreditEpisodeCreditsAvailable = creditEpisode.getCreditsAvailable2();
			}
		}

		// The click listeners and the title text depend on no variable, so they are set only on a
		// full rebind.
		if ((dirtyFlags & 0x20L) != 0) {
			this.confirmImage.setOnClickListener(this.confirmClickListener);
			com.cylara.commonui.adapters3.TextBindingAdapters.setTextWithSuffix(this.titleText, this.titleText.getResources().getString(R.string.identity_credit_conf_text), this.titleText.getResources().getString(R.string.identity_credit_conf_text_credit));
			this.infoButton.setOnClickListener(this.infoClickListener);
			this.cancelButton.setOnClickListener(this.cancelClickListener);
			this.watchButton.setOnClickListener(this.watchClickListener);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditsAvailableText, CreditEpisodeCreditsAvailable);
		}
		if ((dirtyFlags & 0x29L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, videoDescription);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			this.descriptionText.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(creditsVisibleInverse));
		}
		if ((dirtyFlags & 0x21L) != 0) {
			this.creditEpisodeItem.setVideo(video);
		}
		// The included binding is flushed after its video has been set, so it renders in the same
		// pass.
		executeBindingsOn(this.creditEpisodeItem);
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		// The field is read once into a local, so each branch checks and calls the same instance;
		// with no view model, a click does nothing.
		com.cylara.commonui.usecredit.viewmodel.UseCreditViewModel CreditEpisode = creditEpisode;
		// creditEpisode != null
		boolean CreditEpisodeJavaLangObjectNull = false;


		switch (sourceId) {
			case 3: {
				// creditEpisode != null
				CreditEpisodeJavaLangObjectNull = (CreditEpisode) != (null);
				if (CreditEpisodeJavaLangObjectNull) {
					CreditEpisode.onLinkProviderClick();
				}
				break;
			}
			case 1: {
				// creditEpisode != null
				CreditEpisodeJavaLangObjectNull = (CreditEpisode) != (null);
				if (CreditEpisodeJavaLangObjectNull) {
					CreditEpisode.onClose();
				}
				break;
			}
			case 4: {
				// creditEpisode != null
				CreditEpisodeJavaLangObjectNull = (CreditEpisode) != (null);
				if (CreditEpisodeJavaLangObjectNull) {
					CreditEpisode.onInfoClick();
				}
				break;
			}
			case 2: {
				// creditEpisode != null
				CreditEpisodeJavaLangObjectNull = (CreditEpisode) != (null);
				if (CreditEpisodeJavaLangObjectNull) {
					CreditEpisode.onCancel();
				}
				break;
			}
		}
	}
}
