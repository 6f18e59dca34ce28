/*
 * Binds a video-detail screen to an observable VideoDetailViewModel, and also observes the model's
 * current video and that video's show. Field changes set bits in dirtyFlags. executeBindings
 * snapshots them, reads only the view-model values whose masks match, and writes the title, info,
 * description, episode list, error and loading views. The video and the show are registered again
 * on each pass that reads them, so the observed objects follow whatever the view model currently
 * holds. An included loading binding is invalidated, flushed and given the lifecycle owner along
 * with this one.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.R;

public class VideoInfoBinding4 extends com.cylara.commonui.databinding.BaseVideoInfoBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	private static final android.util.SparseIntArray VIEW_IDS;

	static {
		// Sixteen slots match mapBindings. The loading layout included at the root, slot 0, goes
		// to slot 13, and the header and info panel are found by id in slots 14 and 15.
		INCLUDES = new ViewDataBinding.IncludedLayouts(16);
		INCLUDES.setIncludes(0, new String[]{"auth_button_loading_content"}, new int[]{13}, new int[]{R.layout.auth_button_loading_content});
		VIEW_IDS = new android.util.SparseIntArray();
		VIEW_IDS.put(R.id.headerViewLayout, 14);
		VIEW_IDS.put(R.id.infoPanel, 15);
	}

	/**
	 * Bit map: 0x1 show, 0x2 video, 0x4 view model, 0x10 shortTitle, 0x20 title, 0x40 infoLine,
	 * 0x80 description, 0x100 errorLoading, 0x200 selectedSeason, 0x400 showLoaded, 0x800
	 * hasVideos, 0x1000 videoFilter, 0x2000 videos, 0x4000 finishedLoading, 0x8000 full rebind. No
	 * method here sets 0x8.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	@Nullable
	private final AuthButtonLoadingBinding loadingBinding;
	@NonNull
	private final android.widget.FrameLayout errorContainer;
	@NonNull
	private final android.widget.ImageView errorImage;
	@NonNull
	private final android.widget.TextView errorMessage;
	@NonNull
	private final android.widget.TextView errorTitle;
	@NonNull
	private final android.widget.TextView infoLine;
	@NonNull
	private final android.widget.TextView moreEpisodesTitle;
	@NonNull
	private final android.widget.TextView showTitle;
	@NonNull
	private final android.widget.TextView videoDescription;
	@NonNull
	private final android.widget.TextView videoTitle;
	@NonNull
	private final android.widget.Button watchButton;
	@NonNull
	private final android.widget.FrameLayout watchContainer;
	public VideoInfoBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
	}

	private VideoInfoBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three observable slots: 0 for the show, 1 for the video and 2 for the view model. Only
		// slot 2 is registered by a setter; the other two are registered during executeBindings.
		super(bindingComponent, root, 3
			, (androidx.recyclerview.widget.RecyclerView) bindings[8]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.LinearLayout) bindings[15]
		);
		this.recyclerView.setTag(null);
		this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.contentLayout.setTag(null);
		this.loadingBinding = (AuthButtonLoadingBinding) bindings[13];
		setContainedBinding(this.loadingBinding);
		this.errorContainer = (android.widget.FrameLayout) bindings[9];
		this.errorContainer.setTag(null);
		this.errorImage = (android.widget.ImageView) bindings[10];
		this.errorImage.setTag(null);
		this.errorMessage = (android.widget.TextView) bindings[12];
		this.errorMessage.setTag(null);
		this.errorTitle = (android.widget.TextView) bindings[11];
		this.errorTitle.setTag(null);
		this.infoLine = (android.widget.TextView) bindings[3];
		this.infoLine.setTag(null);
		this.moreEpisodesTitle = (android.widget.TextView) bindings[7];
		this.moreEpisodesTitle.setTag(null);
		this.showTitle = (android.widget.TextView) bindings[1];
		this.showTitle.setTag(null);
		this.videoDescription = (android.widget.TextView) bindings[4];
		this.videoDescription.setTag(null);
		this.videoTitle = (android.widget.TextView) bindings[2];
		this.videoTitle.setTag(null);
		this.watchButton = (android.widget.Button) bindings[5];
		this.watchButton.setTag(null);
		this.watchContainer = (android.widget.FrameLayout) bindings[6];
		this.watchContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8000 is part of every mask in executeBindings, so this single bit refreshes every
			// view.
			dirtyFlags = 0x8000L;
		}
		loadingBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (loadingBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR.view == variableId) {
			setView((android.view.View) variable);
		} else if (BR.viewModel == variableId) {
			setViewModel((com.cylara.commonui.viewmodel.VideoDetailViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setView(@Nullable View view) {
	}

	@Override
	public void setViewModel(@Nullable com.cylara.commonui.viewmodel.VideoDetailViewModel ViewModel) {
		// Slot 2 links view-model property changes to onViewModelFieldChanged.
		updateRegistration(2, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		loadingBinding.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Forwards clicks to a ShowClickHandler. One instance is kept in retryBinding, and only its
	 * handler is swapped on each pass.
	 */
	public static class RetryClickListener implements android.view.View.OnClickListener {
		private com.cylara.commonui.show.click.ShowClickHandler value;
		@Override
		public void onClick(View view) {
			value.handleClick(view);
		}
		public RetryClickListener setValue(com.cylara.commonui.show.click.ShowClickHandler value) {
			this.value = value;
			// Returning null for a null handler lets the caller pass the result straight to
			// setOnClickListener, so the watch button gets a null listener.
			return value == null ? null : this;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onShowFieldChanged((com.cylara.logic.model.Show) object, fieldId);
			case 1:
				return onVideoFieldChanged((com.cylara.logic.model.Video) object, fieldId);
			case 2:
				return onViewModelFieldChanged((com.cylara.commonui.viewmodel.VideoDetailViewModel) object, fieldId);
		}
		return false;
	}

	/**
	 * A whole-object change on the show marks 0x1, the same bit as a video.show change, so both
	 * paths refresh the show title and the more-episodes title.
	 */
	private boolean onShowFieldChanged(com.cylara.logic.model.Show Show, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		if (fieldId == BR.shortTitle) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onVideoFieldChanged(com.cylara.logic.model.Video Video, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		// A change to the video's show reuses the show bit 0x1, whose mask 0x8017 rereads the show
		// and its short title.
		if (fieldId == BR.show) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		if (fieldId == BR.title) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		if (fieldId == BR.infoLine) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		if (fieldId == BR.description) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onViewModelFieldChanged(com.cylara.commonui.viewmodel.VideoDetailViewModel ViewModel, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		if (fieldId == BR.errorLoading) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		// Replacing the view model's video marks bit 0x2, which is in the 0x80f7 mask, so the new
		// video is read and registered again.
		if (fieldId == BR.video) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		if (fieldId == BR.selectedSeason) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		if (fieldId == BR.showLoaded) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		if (fieldId == BR.hasVideos) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		if (fieldId == BR.videoFilter) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		if (fieldId == BR.videos) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		}
		if (fieldId == BR.finishedLoading) {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock keeps changes that arrive mid-pass for the next
			// pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.cylara.commonui.viewmodel.VideoDetailViewModel viewModel = this.viewModel;
		// Only this local is pre-set to false because the hasVideos branch has no else; every
		// other local is assigned on every path before use.
		boolean viewModelHasVideos = false;
		boolean viewModelIsFinishedLoadingValue;
		com.cylara.commonui.video.launch.VideoLauncher viewModelVideoFilter;
		boolean viewModelErrorLoading;
		boolean viewModelErrorLoadingValue;
		String videoShowShortTitle;
		String videoInfoLine;
		String moreEpisodesTitleText;
		String videoTitle;
		boolean viewModelShowLoaded;
		String videoDescription;
		RetryClickListener viewModelSelectedSeasonListener;
		java.util.List<com.cylara.logic.model.Video> viewModelVideos;

		// 0xfff7 is every bit except the unused 0x8, so any real change enters the read block;
		// otherwise all locals get defaults.
		if ((dirtyFlags & 0xfff7L) != 0) {
			// read !viewModel.finishedLoading
			viewModelIsFinishedLoadingValue = (dirtyFlags & 0xc004L) != 0 ? !(viewModel != null ? viewModel.isFinishedLoading() : false) : false;
			// Videos and filter are read together under mask 0xb004 because bindEpisodes takes
			// both.
			if ((dirtyFlags & 0xb004L) != 0 && viewModel != null) {
				// read viewModel.videoFilter
				viewModelVideoFilter = viewModel.getVideoFilter();
				// read viewModel.videos
				viewModelVideos = viewModel.getVideos();
			} else {
				viewModelVideoFilter = null;
				viewModelVideos = null;
			}
			if ((dirtyFlags & 0x8104L) != 0) {
				if (viewModel != null) {
					// read viewModel.errorLoading
					viewModelErrorLoading = viewModel.isErrorLoading();
				} else {
					viewModelErrorLoading = false;
				}
				// read !viewModel.errorLoading
				viewModelErrorLoadingValue = !viewModelErrorLoading;
			} else {
				viewModelErrorLoading = false;
				viewModelErrorLoadingValue = false;
			}
			// 0x80f7 covers the full-rebind, view-model, video, show and every video-field bit.
			// Example: a title change sets 0x20; it hits this mask and 0x8026, so the title is
			// reread and written, while the description, info-line and show masks miss and those
			// views stay as they are.
			if ((dirtyFlags & 0x80f7L) != 0) {
				com.cylara.logic.model.Video video;
				if (viewModel != null) {
					// read viewModel.video
					video = viewModel.getVideo();
				} else {
					video = null;
				}
				// Registering slot 1 again on each pass moves the observer to whichever video the
				// view model now holds.
				updateRegistration(1, video);
				if ((dirtyFlags & 0x8026L) != 0 && video != null) {
					// read viewModel.video.title
					videoTitle = video.getTitle();
				} else {
					videoTitle = null;
				}
				if ((dirtyFlags & 0x8086L) != 0 && video != null) {
					// read viewModel.video.description
					videoDescription = video.getDescription();
				} else {
					videoDescription = null;
				}
				if ((dirtyFlags & 0x8017L) != 0) {
					com.cylara.logic.model.Show videoShow;
					if (video != null) {
						// read viewModel.video.show
						videoShow = video.getShow();
					} else {
						videoShow = null;
					}
					// Slot 0 likewise follows the current show, so shortTitle changes reach
					// onShowFieldChanged.
					updateRegistration(0, videoShow);
					if (videoShow != null) {
						// read viewModel.video.show.shortTitle
						videoShowShortTitle = videoShow.getShortTitle();
					} else {
						videoShowShortTitle = null;
					}
					// The more-episodes title is formatted with the short title, which is null
					// when there is no video or no show.
					moreEpisodesTitleText = this.moreEpisodesTitle.getResources().getString(R.string.video_player_more_episodes_title, videoShowShortTitle);
				} else {
					videoShowShortTitle = null;
					moreEpisodesTitleText = null;
				}
				if ((dirtyFlags & 0x8046L) != 0 && video != null) {
					// read viewModel.video.detailedInfoLine
					videoInfoLine = video.getDetailedInfoLine();
				} else {
					videoInfoLine = null;
				}
			} else {
				moreEpisodesTitleText = null;
				videoInfoLine = null;
				videoShowShortTitle = null;
				videoTitle = null;
				videoDescription = null;
			}
			if ((dirtyFlags & 0x8404L) != 0 && viewModel != null) {
				// read viewModel.showLoaded
				viewModelShowLoaded = viewModel.isShowLoaded();
			} else {
				viewModelShowLoaded = false;
			}
			if ((dirtyFlags & 0x8804L) != 0 && viewModel != null) {
				// read viewModel.hasVideos
				viewModelHasVideos = viewModel.getHasVideos();
			}
			if ((dirtyFlags & 0x8204L) != 0) {
				com.cylara.commonui.show.click.ShowClickHandler viewModelSelectedSeason;
				if (viewModel != null) {
					// read viewModel.sortOrder (the view model's ShowClickHandler)
					viewModelSelectedSeason = viewModel.getSortOrder();
				} else {
					viewModelSelectedSeason = null;
				}
				if (viewModelSelectedSeason != null) {
					// the click listener is created once and reused
					RetryClickListener retryBinding = this.retryBinding;
					if (retryBinding == null) {
						retryBinding = new RetryClickListener();
						this.retryBinding = retryBinding;
					}
					viewModelSelectedSeasonListener = retryBinding.setValue(viewModelSelectedSeason);
				} else {
					viewModelSelectedSeasonListener = null;
				}
			} else {
				viewModelSelectedSeasonListener = null;
			}
		} else {
			viewModelVideos = null;
			moreEpisodesTitleText = null;
			videoInfoLine = null;
			viewModelIsFinishedLoadingValue = false;
			viewModelVideoFilter = null;
			videoShowShortTitle = null;
			videoDescription = null;
			viewModelSelectedSeasonListener = null;
			videoTitle = null;
			viewModelShowLoaded = false;
			viewModelHasVideos = false;
			viewModelErrorLoading = false;
			viewModelErrorLoadingValue = false;
		}
		// The episode list is rebound when the view model, its videos or its video filter change,
		// and gets nulls when there is no view model.
		if ((dirtyFlags & 0xb004L) != 0) {
			com.cylara.commonui.adapters2.EpisodeBindingAdapter.bindEpisodes(this.recyclerView, viewModelVideos, viewModelVideoFilter);
		}
		if ((dirtyFlags & 0x8104L) != 0) {
			// The content layout and the error container take opposite inputs, !errorLoading and
			// errorLoading, so they always switch in reverse of each other.
			this.contentLayout.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelErrorLoadingValue));
			this.errorContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelErrorLoading));
		}
		if ((dirtyFlags & 0xc004L) != 0) {
			this.loadingBinding.setLoading(viewModelIsFinishedLoadingValue);
		}
		if ((dirtyFlags & 0x8017L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showTitle, videoShowShortTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreEpisodesTitle, moreEpisodesTitleText);
		}
		// The error image and text colours come from fixed resources, so they are applied only on
		// a full rebind.
		if ((dirtyFlags & 0x8000L) != 0) {
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.errorImage, getDrawableFromResource(this.errorImage, R.drawable.ic_video_error));
			this.errorTitle.setTextColor(getColorFromResource(this.errorTitle, R.color.white));
			this.errorMessage.setTextColor(getColorFromResource(this.errorMessage, R.color.white));
		}
		if ((dirtyFlags & 0x8026L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitle, videoTitle);
		}
		if ((dirtyFlags & 0x8046L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLine, videoInfoLine);
		}
		if ((dirtyFlags & 0x8086L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDescription, videoDescription);
		}
		if ((dirtyFlags & 0x8204L) != 0) {
			this.watchButton.setOnClickListener(viewModelSelectedSeasonListener);
		}
		if ((dirtyFlags & 0x8404L) != 0) {
			this.watchButton.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelShowLoaded));
		}
		if ((dirtyFlags & 0x8804L) != 0) {
			this.watchContainer.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelHasVideos));
		}
		// The included loading binding is flushed last, after setLoading has given it its new
		// value.
		executeBindingsOn(this.loadingBinding);
	}
	/**
	 * Created on first use for the watch-button listener; it stays null until a non-null handler
	 * is first seen.
	 */
	private com.cylara.commonui.databinding.VideoInfoBinding4.RetryClickListener retryBinding;

}
