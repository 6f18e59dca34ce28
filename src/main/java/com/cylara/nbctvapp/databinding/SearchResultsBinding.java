/*
 * Binds the search results screen to a TvSearchViewModel. It sets visibility for the results grid,
 * the default show row, the loading view, the empty-state container and two texts, and feeds data
 * into both grids and three included bindings. In dirtyFlags, bits 1 to 32 track the six observed
 * slots, bits 64 to 8192 track single view-model properties, and bit 16384 is a full rebind.
 * Higher bits are set only inside executeBindings, to record which side of each boolean was taken.
 * executeBindings reads just the values whose bits are set, writes the views, then runs the
 * included bindings.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.TextBindingAdapters;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.commonui.components.ui.search.adapter.SearchDefaultCollectionAdapterBinder;
import com.cylara.commonui.error.ErrorViewModel;
import com.cylara.commonui.widgets.EndlessScrollListener;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.nbctvapp.binding.SearchBindingAdapter;
import com.cylara.nbctvapp.search.TvSearchViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class SearchResultsBinding extends AbstractSearchBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray viewIds;
	/**
	 * Starts at -1 so every bit is set; the constructor's invalidateAll then narrows it to the
	 * full-rebind bit 16384.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final TextView invalidTextView;
	@NonNull
	private final FrameLayout emptyStateContainer;
	/**
	 * Included binding in slot 11, inflated inside emptyStateContainer. It receives the view model
	 * when bit 32 or 16384 is set and is executed after this binding on every pass.
	 */
	@Nullable
	private final ListHeaderBinding listHeaderBinding;
	@NonNull
	private final FrameLayout bffErrorContainer;

	public SearchResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Fifteen slots are mapped. Slots 11, 12 and 13 hold the included bindings declared in
		// includes, 10 and 14 come from viewIds, and the rest are tagged views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
	}

	public void setViewModel(@Nullable TvSearchViewModel viewModel) {
		// Slot 5 is the view model; registering it makes its property changes arrive at
		// onChangeViewModel with their field id.
		this.updateRegistration(5, viewModel);
		this.viewModel = viewModel;
		synchronized(this) {
			this.dirtyFlags |= 32L;
		}

		this.notifyPropertyChanged(75);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Snapshot-and-clear under the lock; bits set by changes during this pass stay for the
			// next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		TvSearchViewModel viewModel = this.viewModel;
		int backToStartVisibility = 0;
		List<AlgoliaHit> hits = null;
		boolean hasHits = false;
		int hitCount = 0;
		EndlessScrollListener loadMoreListener = null;
		String invalidText = null;
		String relatedText = null;
		List<SeriesItem> shows = null;
		View.OnFocusChangeListener focusChangeListener = null;
		PreviewCoordinator previewCoordinator = null;
		ErrorViewModel searchResultErrorModel = null;
		boolean finishedLoading = false;
		boolean showLoading = false;
		boolean notEmptyState = false;
		boolean showEmptyState = false;
		// 32747 is every change bit except 4 and 16, the toolbar and error-header slots, whose
		// changes need no recomputation here.
		if ((dirtyFlags & 32747L) != 0L) {
			// 16419 is bits 1, 2, 32 and 16384: a new error LiveData value, a change inside the
			// error model, a new view model, or a full rebind.
			if ((dirtyFlags & 16419L) != 0L) {
				LiveData searchResults;
				if (viewModel != null) {
					searchResults = viewModel.getErrorLiveData();
				} else {
					searchResults = null;
				}

				// Registers the error LiveData in slot 0 and its current value in slot 1, so
				// either changing sets bit 1 or 2 and reruns this branch. With no view model, null
				// is passed and the registrations are dropped.
				this.updateLiveDataRegistration(0, searchResults);
				if (searchResults != null) {
					searchResultErrorModel = (ErrorViewModel)searchResults.getValue();
				}

				this.updateRegistration(1, searchResultErrorModel);
			}

			// Bits 32, 64 and 128 (field ids 156 and 68) affect the hit list. hasHits is true only
			// for a non-null list with at least one item.
			if ((dirtyFlags & 16608L) != 0L) {
				if (viewModel != null) {
					hits = viewModel.getHits();
				} else {
					hits = null;
				}

				int hitSize = 0;
				if (hits != null) {
					hitSize = hits.size();
				}

				if (hitSize > 0) {
					hasHits = true;
				}

				if ((dirtyFlags & 16608L) != 0L) {
					// Records the branch taken, 262144 with hits and 131072 without. The block at
					// mask 268697600 tests 262144 to decide whether showEmptyState must be read.
					if (hasHits) {
						dirtyFlags |= 262144L;
					} else {
						dirtyFlags |= 131072L;
					}
				}
			}

			if ((dirtyFlags & 16480L) != 0L) {
				if (viewModel != null) {
					hitCount = viewModel.getHitCount();
					loadMoreListener = viewModel.loadMoreListener;
				}
			}

			if ((dirtyFlags & 22560L) != 0L) {
				if (viewModel != null) {
					shows = viewModel.getShows();
					focusChangeListener = viewModel.loadShows();
					previewCoordinator = viewModel.requireRepository();
				}
			}

			if ((dirtyFlags & 17440L) != 0L) {
				String queryText = null;
				if (viewModel != null) {
					queryText = viewModel.getQueryText();
				}

				// The query is formatted into the search_invalid_text resource; with no view model
				// a null query is passed.
				invalidText = String.format(this.invalidTextView.getResources().getString(R.string.search_invalid_text), queryText);
			}

			if ((dirtyFlags & 16424L) != 0L) {
				ObservableField<String> resultCount;
				if (viewModel != null) {
					resultCount = viewModel.getResultCount();
				} else {
					resultCount = null;
				}

				// Slot 3 observes the result-count field, so a change sets bit 8 and reformats
				// only the related text.
				this.updateRegistration(3, resultCount);
				String count;
				if (resultCount != null) {
					count = resultCount.get();
				} else {
					count = null;
				}

				relatedText = String.format(this.emptyText.getResources().getString(R.string.search_found_related_results), count);
			}

			if ((dirtyFlags & 17312L) != 0L) {
				if (viewModel != null) {
					finishedLoading = viewModel.isFinishedLoading();
				}

				if ((dirtyFlags & 17312L) != 0L) {
					if (finishedLoading) {
						dirtyFlags |= 268435456L;
					} else {
						dirtyFlags |= 134217728L;
					}
				}

				if ((dirtyFlags & 16672L) != 0L) {
					// With no view model finishedLoading stays false, so showLoading is true and
					// the loading view is shown.
					showLoading = !finishedLoading;
				}
			}

			if ((dirtyFlags & 24608L) != 0L) {
				boolean backToStartVisible;
				if (viewModel != null) {
					backToStartVisible = viewModel.getBackToStartVisibility();
				} else {
					backToStartVisible = false;
				}

				if ((dirtyFlags & 24608L) != 0L) {
					if (backToStartVisible) {
						dirtyFlags |= 1048576L;
					} else {
						dirtyFlags |= 524288L;
					}
				}

				// INVISIBLE keeps the toolbar's space in the layout.
				if (backToStartVisible) {
					backToStartVisibility = View.VISIBLE;
				} else {
					backToStartVisibility = View.INVISIBLE;
				}
			}

			// 17120 covers bits 32, 64, 128, 512 and 16384. The showEmptyState branch is recorded
			// twice: 4194304/2097152 for the hit-dependent views and 16777216/8388608 for the
			// views under mask 17056.
			if ((dirtyFlags & 17120L) != 0L) {
				if (viewModel != null) {
					showEmptyState = viewModel.isShowEmptyState();
				}

				if ((dirtyFlags & 16608L) != 0L) {
					if (showEmptyState) {
						dirtyFlags |= 4194304L;
					} else {
						dirtyFlags |= 2097152L;
					}
				}

				if ((dirtyFlags & 17056L) != 0L) {
					if (showEmptyState) {
						dirtyFlags |= 16777216L;
					} else {
						dirtyFlags |= 8388608L;
					}
				}

				if ((dirtyFlags & 17056L) != 0L) {
					notEmptyState = !showEmptyState;
					// 268452512 is the finishedLoading-true bit plus mask 17056. notEmptyState
					// picks 65536 when true and 32768 when false, and 32768 later gates the read
					// of showProgress.
					if ((dirtyFlags & 268452512L) != 0L) {
						if (notEmptyState) {
							dirtyFlags |= 65536L;
						} else {
							dirtyFlags |= 32768L;
						}
					}
				}
			}
		}

		// Runs when finishedLoading was true or hits were found, re-reading showEmptyState so the
		// conditions below have it even if mask 17120 did not fire.
		if ((dirtyFlags & 268697600L) != 0L) {
			if (viewModel != null) {
				showEmptyState = viewModel.isShowEmptyState();
			}

			if ((dirtyFlags & 16608L) != 0L) {
				if (showEmptyState) {
					dirtyFlags |= 4194304L;
				} else {
					dirtyFlags |= 2097152L;
				}
			}

			if ((dirtyFlags & 17056L) != 0L) {
				if (showEmptyState) {
					dirtyFlags |= 16777216L;
				} else {
					dirtyFlags |= 8388608L;
				}
			}

			if ((dirtyFlags & 268435456L) != 0L) {
				notEmptyState = !showEmptyState;
				if ((dirtyFlags & 268452512L) != 0L) {
					if (notEmptyState) {
						dirtyFlags |= 65536L;
					} else {
						dirtyFlags |= 32768L;
					}
				}
			}
		}

		// With hits and showEmptyState true the related text is visible; with no hits, or
		// showEmptyState false, it is hidden.
		boolean showRelatedText = (dirtyFlags & 16608L) != 0L && hasHits ? showEmptyState : false;

		boolean showProgress = false;
		// showProgress is read only on the notEmptyState-false branch (bit 32768). When it is
		// true, bit 67108864 makes the block below read showEmptyState again.
		if ((dirtyFlags & 32768L) != 0L) {
			if (viewModel != null) {
				showProgress = viewModel.isShowProgress();
			}

			if ((dirtyFlags & 32768L) != 0L) {
				if (showProgress) {
					dirtyFlags |= 67108864L;
				} else {
					dirtyFlags |= 33554432L;
				}
			}
		}

		if ((dirtyFlags & 67108864L) != 0L) {
			if (viewModel != null) {
				showEmptyState = viewModel.isShowEmptyState();
			}

			if ((dirtyFlags & 16608L) != 0L) {
				if (showEmptyState) {
					dirtyFlags |= 4194304L;
				} else {
					dirtyFlags |= 2097152L;
				}
			}

			if ((dirtyFlags & 17056L) != 0L) {
				if (showEmptyState) {
					dirtyFlags |= 16777216L;
				} else {
					dirtyFlags |= 8388608L;
				}
			}
		}

		// Uses the same condition as showRelatedText: the results grid shows only with at least
		// one hit and showEmptyState true.
		boolean showResults = hasHits && (dirtyFlags & 16608L) != 0L && showEmptyState;

		if ((dirtyFlags & 16777216L) != 0L) {
			if (viewModel != null) {
				showProgress = viewModel.isShowProgress();
			}

			if ((dirtyFlags & 32768L) != 0L) {
				if (showProgress) {
					dirtyFlags |= 67108864L;
				} else {
					dirtyFlags |= 33554432L;
				}
			}
		}

		// Needs both showEmptyState and showProgress; for example, showEmptyState true with
		// showProgress false hides the invalid-query text.
		boolean showInvalidText = (dirtyFlags & 17056L) != 0L && showEmptyState ? showProgress : false;

		// The default list shows when the search is not in the empty state, or while it loads in that state
		boolean showDefaultList = showEmptyState;
		if ((dirtyFlags & 32768L) != 0L) {
			if (!showProgress) {
				showDefaultList = false;
			}
		} else {
			showDefaultList = false;
		}

		if ((dirtyFlags & 268452512L) != 0L) {
			if (notEmptyState) {
				showDefaultList = true;
			}
		} else {
			showDefaultList = false;
		}

		// The empty-state container needs finishedLoading and showDefaultList both true.
		boolean showEmptyContainer = (dirtyFlags & 17312L) != 0L && finishedLoading ? showDefaultList : false;

		if ((dirtyFlags & 24608L) != 0L) {
			// Driven by bit 8192 (field id 71), 32 or 16384; the visibility was chosen above.
			this.toolbar.getRoot().setVisibility(backToStartVisibility);
		}

		if ((dirtyFlags & 16384L) != 0L) {
			// The text comes from a string resource and depends on no observable, so it is set
			// only on a full rebind.
			this.toolbar.setImageUrl(this.getRoot().getResources().getString(R.string.back_to_start_return_top));
		}

		if ((dirtyFlags & 16672L) != 0L) {
			this.loadingView.setVisibility(BooleanConversionAdapters.booleanToVisibility(showLoading));
			ThreeDotLoadingView.setLoading(this.loadingView, showLoading);
		}

		if ((dirtyFlags & 17056L) != 0L) {
			this.invalidTextView.setVisibility(BooleanConversionAdapters.booleanToVisibility(showInvalidText));
			this.horizontalGrid.setVisibility(BooleanConversionAdapters.booleanToVisibility(showDefaultList));
		}

		if ((dirtyFlags & 17440L) != 0L) {
			TextBindingAdapters.setFormattedHtml(this.invalidTextView, invalidText);
		}

		if ((dirtyFlags & 17312L) != 0L) {
			this.emptyStateContainer.setVisibility(BooleanConversionAdapters.booleanToVisibility(showEmptyContainer));
		}

		if ((dirtyFlags & 16416L) != 0L) {
			this.listHeaderBinding.setSearchViewModel(viewModel);
		}

		if ((dirtyFlags & 16608L) != 0L) {
			this.verticalGrid.setVisibility(BooleanConversionAdapters.booleanToVisibility(showResults));
			this.emptyText.setVisibility(BooleanConversionAdapters.booleanToVisibility(showRelatedText));
		}

		if ((dirtyFlags & 16480L) != 0L) {
			// Hits, hitCount and loadMoreListener go to the results grid together when bit 32, 64
			// or 16384 is set. With no view model they are null, zero and null.
			SearchBindingAdapter.bindSearchResults(this.verticalGrid, hits, hitCount, viewModel, loadMoreListener);
		}

		if ((dirtyFlags & 16424L) != 0L) {
			TextBindingAdapters.setFormattedHtml(this.emptyText, relatedText);
		}

		if ((dirtyFlags & 22560L) != 0L) {
			// The show row is rebound when bit 32, 2048 (field id 345), 4096 (field id 219) or
			// 16384 is set.
			SearchDefaultCollectionAdapterBinder.bindShowItems(this.horizontalGrid, shows, viewModel, focusChangeListener, previewCoordinator);
		}

		if ((dirtyFlags & 16419L) != 0L) {
			this.header.setViewModel(searchResultErrorModel);
		}

		// Included bindings run after this one on every pass, so values just handed to them, such
		// as the error model and view model, apply in the same pass.
		ViewDataBinding.executeBindingsOn((ViewDataBinding)this.listHeaderBinding);
		ViewDataBinding.executeBindingsOn((ViewDataBinding)this.header);
		ViewDataBinding.executeBindingsOn((ViewDataBinding)this.toolbar);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}

		if (this.listHeaderBinding.hasPendingBindings()) {
			return true;
		} else if (this.header.hasPendingBindings()) {
			return true;
		} else {
			return this.toolbar.hasPendingBindings();
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Every change-bit mask tested in executeBindings contains 16384, so this one bit
			// recomputes all values; the included bindings are invalidated as well.
			this.dirtyFlags = 16384L;
		}

		this.listHeaderBinding.invalidateAll();
		this.header.invalidateAll();
		this.toolbar.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots 0 to 5 map to bits 1, 2, 4, 8, 16 and 32 in the handlers below; any other slot
		// returns false.
		switch (localFieldId) {
			case 0:
				return this.onChangeSearchResults((MutableLiveData)object, fieldId);
			case 1:
				return this.onChangeSearchResultState((ErrorViewModel)object, fieldId);
			case 2:
				return this.onChangeBackToStart((ImageTextBinding)object, fieldId);
			case 3:
				return this.onChangeRelatedText((ObservableField)object, fieldId);
			case 4:
				return this.onChangeBffError((BaseBinding)object, fieldId);
			case 5:
				return this.onChangeViewModel((TvSearchViewModel)object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.listHeaderBinding.setLifecycleOwner(lifecycleOwner);
		this.header.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (75 == variableId) {
			this.setViewModel((TvSearchViewModel)variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Declares six observed slots and hands the included bindings and several tagged views to
		// superclass fields.
		super(bindingComponent, root, 6, (ImageTextBinding) bindings[13], (BrowseFrameLayout)bindings[0], (View)bindings[10], (FrameLayout)bindings[9], (ThreeDotLoadingView)bindings[4], (EditText)bindings[14], (LinearLayout)bindings[1], (VerticalGridView)bindings[3], (TextView)bindings[2], (HorizontalGridView)bindings[7], (BaseBinding)bindings[12]);
		this.browseContainer.setTag(null);
		this.frameContainer.setTag(null);
		this.loadingView.setTag(null);
		this.invalidTextView = (TextView)bindings[5];
		this.invalidTextView.setTag(null);
		this.emptyStateContainer = (FrameLayout)bindings[6];
		this.emptyStateContainer.setTag(null);
		this.listHeaderBinding = (ListHeaderBinding)bindings[11];
		this.setContainedBinding(this.listHeaderBinding);
		this.bffErrorContainer = (FrameLayout)bindings[8];
		this.bffErrorContainer.setTag(null);
		this.resultsContainer.setTag(null);
		this.verticalGrid.setTag(null);
		this.emptyText.setTag(null);
		this.horizontalGrid.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	/**
	 * Each per-slot handler reacts only to field id 0 and sets its slot's bit: 1 for the error
	 * LiveData, 2 for the error model, 4 for the toolbar, 8 for the result count and 16 for the
	 * error header.
	 */
	private boolean onChangeSearchResults(MutableLiveData<ErrorViewModel> value, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 1L;
				return true;
			}
		}
	}

	private boolean onChangeSearchResultState(ErrorViewModel value, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 2L;
				return true;
			}
		}
	}

	private boolean onChangeBackToStart(ImageTextBinding value, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 4L;
				return true;
			}
		}
	}

	private boolean onChangeRelatedText(ObservableField<String> value, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 8L;
				return true;
			}
		}
	}

	private boolean onChangeBffError(BaseBinding value, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized(this) {
				this.dirtyFlags |= 16L;
				return true;
			}
		}
	}

	private boolean onChangeViewModel(TvSearchViewModel value, int fieldId) {
		// Field id 0 marks the whole view model dirty with bit 32. Each other listed id sets one
		// bit that executeBindings masks map to outputs, for example 1024 (field id 142) to the
		// invalid-query text. Unknown ids return false.
		if (fieldId == 0) {
			synchronized(this) {
				this.dirtyFlags |= 32L;
				return true;
			}
		} else if (fieldId == 156) {
			synchronized(this) {
				this.dirtyFlags |= 64L;
				return true;
			}
		} else if (fieldId == 68) {
			synchronized(this) {
				this.dirtyFlags |= 128L;
				return true;
			}
		} else if (fieldId == 22) {
			synchronized(this) {
				this.dirtyFlags |= 256L;
				return true;
			}
		} else if (fieldId == 5) {
			synchronized(this) {
				this.dirtyFlags |= 512L;
				return true;
			}
		} else if (fieldId == 142) {
			synchronized(this) {
				this.dirtyFlags |= 1024L;
				return true;
			}
		} else if (fieldId == 345) {
			synchronized(this) {
				this.dirtyFlags |= 2048L;
				return true;
			}
		} else if (fieldId == 219) {
			synchronized(this) {
				this.dirtyFlags |= 4096L;
				return true;
			}
		} else if (fieldId == 71) {
			synchronized(this) {
				this.dirtyFlags |= 8192L;
				return true;
			}
		} else {
			return false;
		}
	}

	static {
		// Each included layout is inflated inside a container slot and bound into its own slot: 6
		// holds 11, 8 holds 12 and 9 holds 13.
		includes = new ViewDataBinding.IncludedLayouts(15);
		includes.setIncludes(6, new String[]{"view_search_default_list_header"}, new int[]{11}, new int[]{R.layout.view_search_default_list_header});
		includes.setIncludes(8, new String[]{"bff_error_data_view"}, new int[]{12}, new int[]{R.layout.bff_error_data_view});
		includes.setIncludes(9, new String[]{"view_back_to_start"}, new int[]{13}, new int[]{R.layout.view_back_to_start});

		viewIds = new SparseIntArray();
		// Slots 10 and 14 are plain views found by id; no expressions are bound to them.
		viewIds.put(R.id.keyboard_container, 10);
		viewIds.put(R.id.search_field, 14);
	}
}
