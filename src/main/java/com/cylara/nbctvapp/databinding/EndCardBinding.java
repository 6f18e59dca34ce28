/*
 * Binds the video end card to a CaptionPreviewViewModel, showing a left and a right option with
 * tiles, tag lines, a countdown and a progress bar. The view model is observed in slot 10 and its
 * ready and focus flags in slots 0 and 4. A change on any of them sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings snapshots those bits, reads only the values whose mask is
 * hit, then pushes them into the layout and into eight included bindings, four per option, which
 * it executes at the end. Clicks on the left and right options go through two ClickListener
 * instances to playDefault and playAlternate.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.util.binding.ViewBindingAdapters;
import com.cylara.commonui.endcard.option.VideoEndCardViewModel;
import com.cylara.data.model.api.bff.EndCardAlternateData;
import com.cylara.data.model.api.bff.EndCardAlternateItem;
import com.cylara.data.model.api.bff.EndCardData;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class EndCardBinding extends CardGridBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_INCLUDE_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        // Each of parent slots 4 and 11 includes four layouts; episode, clip, movie and show-movie
        // land in slots 12 to 15 and 16 to 19, and the constructor casts them to ShowItemBinding,
        // ProgressItemBinding, ProgressCardBinding and AlternateShowMovieBinding in that order.
        INCLUDES.setIncludes(4, new String[]{"view_alternate_episode", "view_alternate_clip", "view_alternate_movie", "view_alternate_show_movie"}, new int[]{12, 13, 14, 15}, new int[]{R.layout.view_alternate_episode, R.layout.view_alternate_clip, R.layout.view_alternate_movie, R.layout.view_alternate_show_movie});
        INCLUDES.setIncludes(11, new String[]{"view_alternate_episode", "view_alternate_clip", "view_alternate_movie", "view_alternate_show_movie"}, new int[]{16, 17, 18, 19}, new int[]{R.layout.view_alternate_episode, R.layout.view_alternate_clip, R.layout.view_alternate_movie, R.layout.view_alternate_show_movie});
        // No view is looked up by id alone.
        SPARSE_INCLUDE_IDS = null;
    }

    /**
     * The field names don't follow the indices: mCallbackOne carries index 2 and goes on the right
     * option, while mCallbackTwo carries index 1 and goes on the left.
     */
    private final android.view.View.OnClickListener mCallbackOne;
    private final android.view.View.OnClickListener mCallbackTwo;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8000.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mboundView8;

    public EndCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated root into 20 slots, covering the included layouts, before the private
        // constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, SPARSE_INCLUDE_IDS));
    }

    private EndCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 11 observed-field slots, numbered 0 to 10 to match the cases in onFieldChange.
        super(bindingComponent, root, 11
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (com.cylara.nbctvapp.databinding.ProgressItemBinding) bindings[17]
                , (com.cylara.nbctvapp.databinding.ProgressItemBinding) bindings[13]
                , (com.cylara.nbctvapp.databinding.ShowItemBinding) bindings[16]
                , (com.cylara.nbctvapp.databinding.ShowItemBinding) bindings[12]
                , (com.cylara.nbctvapp.databinding.ProgressCardBinding) bindings[18]
                , (com.cylara.nbctvapp.databinding.ProgressCardBinding) bindings[14]
                , (com.cylara.nbctvapp.databinding.AlternateShowMovieBinding) bindings[19]
                , (com.cylara.nbctvapp.databinding.AlternateShowMovieBinding) bindings[15]
                , (TextView) bindings[2]
                , (ImageView) bindings[7]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[10]);
        // Clears the binding tags used to find these views once they are stored.
        this.bottomLayout.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.topLayout.setTag(null);
        this.alternateLayout.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.posterImage.setTag(null);
        this.loadingIndicator.setTag(null);
        this.tagLineText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackOne = new ClickListener(this, 2);
        mCallbackTwo = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is part of every mask executeBindings tests, so this value alone re-reads
            // every value and sets every view; it is also the only bit that installs the click
            // listeners.
            mDirtyFlags = 32768;
        }
        // The included bindings are invalidated too, so they rebind fully when executeBindingsOn
        // runs them.
        this.firstItemBinding.invalidateAll();
        this.secondItemBinding.invalidateAll();
        this.sixthItemBinding.invalidateAll();
        this.eighthItemBinding.invalidateAll();
        this.thirdItemBinding.invalidateAll();
        this.fourthItemBinding.invalidateAll();
        this.fifthItemBinding.invalidateAll();
        this.seventhItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the eight included bindings has unapplied
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.sixthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.eighthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (this.seventhItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 75 is handled; for any other id, false tells the caller that nothing
        // was set.
        if (75 == variableId) {
            setViewModel((CaptionPreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CaptionPreviewViewModel ViewModel) {
        // Moves the slot 10 observation to the new view model so its property changes reach
        // onChangeViewModelField.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x400 appears in every mask that reads the view model, so a new view model refreshes
            // all derived values, though not the click listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Handing the same owner to the included bindings keeps all nine bindings on one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItemBinding.setLifecycleOwner(lifecycleOwner);
        this.secondItemBinding.setLifecycleOwner(lifecycleOwner);
        this.sixthItemBinding.setLifecycleOwner(lifecycleOwner);
        this.eighthItemBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdItemBinding.setLifecycleOwner(lifecycleOwner);
        this.fourthItemBinding.setLifecycleOwner(lifecycleOwner);
        this.fifthItemBinding.setLifecycleOwner(lifecycleOwner);
        this.seventhItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observed slot (0 ready flag, 4 focus flag, 10 view model, the rest
        // included bindings) to a handler that sets that slot's own dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeReadyFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeAlternateEpisode((com.cylara.nbctvapp.databinding.ProgressItemBinding) object, fieldId);
            case 2:
                return onChangeAlternateMovie((com.cylara.nbctvapp.databinding.ProgressCardBinding) object, fieldId);
            case 3:
                return onChangeAlternateClip((com.cylara.nbctvapp.databinding.ShowItemBinding) object, fieldId);
            case 4:
                return onChangeFocusFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeAlternateShowData((com.cylara.nbctvapp.databinding.AlternateShowMovieBinding) object, fieldId);
            case 6:
                return onChangeAlternateEpisodeData((com.cylara.nbctvapp.databinding.ProgressItemBinding) object, fieldId);
            case 7:
                return onChangeAlternateMovieData((com.cylara.nbctvapp.databinding.ProgressCardBinding) object, fieldId);
            case 8:
                return onChangeAlternateClipData((com.cylara.nbctvapp.databinding.ShowItemBinding) object, fieldId);
            case 9:
                return onChangeAlternateShowFlag((com.cylara.nbctvapp.databinding.AlternateShowMovieBinding) object, fieldId);
            case 10:
                return onChangeViewModelField((CaptionPreviewViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Like the handlers below it, this reacts only to field id 0, which data binding sends when
     * the whole observable changed; returning true makes the base class schedule a rebind.
     */
    private boolean onChangeReadyFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits set by the included-binding handlers (0x2, 0x4, 0x8 and 0x20 through 0x200) fall
     * outside the 0xfc11 mask. They only mark the binding as pending, and the included bindings
     * rebind through executeBindingsOn on every pass.
     */
    private boolean onChangeAlternateEpisode(com.cylara.nbctvapp.databinding.ProgressItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateMovie(com.cylara.nbctvapp.databinding.ProgressCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateClip(com.cylara.nbctvapp.databinding.ShowItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFocusFlag(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateShowData(com.cylara.nbctvapp.databinding.AlternateShowMovieBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateEpisodeData(com.cylara.nbctvapp.databinding.ProgressItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateMovieData(com.cylara.nbctvapp.databinding.ProgressCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateClipData(com.cylara.nbctvapp.databinding.ShowItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateShowFlag(com.cylara.nbctvapp.databinding.AlternateShowMovieBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each observed property has its own bit so that only its views are redone. For example, field
     * id 110 sets 0x4000, which only the 0xc400 mask tests, so just the countdown message is
     * re-read. Field id 0 sets 0x400, which every view-model mask contains.
     */
    private boolean onChangeViewModelField(CaptionPreviewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaptionPreviewViewModel viewModel = this.viewModel;
        // Stays 0 unless the focus branch runs; the alpha is applied only under that same mask.
        float viewModelFocusAlpha = 0.0F;
        VideoTile viewModelLeftVideoTile;
        boolean viewModelShowSingleTagLines;
        boolean viewModelLoadingNotFinished;
        String viewModelGroupTagLine;
        String viewModelRightTagLine;
        SeriesTile viewModelRightSeriesTile;
        int viewModelDuration;
        String viewModelCountDownMessage;
        boolean viewModelFocusFlagValue;
        boolean viewModelRightOptionVisible;
        String viewModelLeftTagLine;
        int viewModelLeftTagLineVisibility;
        View.OnFocusChangeListener viewModelLeftFocusListener;
        View.OnFocusChangeListener viewModelRightFocusListener;
        boolean viewModelLeftOptionVisible;
        SeriesTile viewModelLeftSeriesTile;
        boolean viewModelReadyValue;
        VideoTile viewModelRightVideoTile;
        boolean viewModelLoadingFinished;
        boolean viewModelTopSectionVisible;
        int viewModelGroupTagLineVisibility;
        float viewModelReadyAlpha;

        // 0xfc11 is the union of every mask used below. If none of its bits is set, the defaults
        // in the else branch stand, no view setter runs, and only the included bindings are
        // executed.
        if ((dirtyFlags & 0xfc11L) != 0) {
            // 0x8400 means a new view model or a full invalidation, and all option data is read
            // together here.
            if ((dirtyFlags & 0x8400L) != 0) {
                EndCardAlternateItem viewModelLeftAlternateItem;
                EndCardAlternateItem viewModelRightAlternateItem;
                boolean viewModelGroupTagLineShown;
                // Without a view model, both options are hidden, the tiles and focus listeners are
                // null and the duration is 0.
                if (viewModel != null) {
                    viewModelLeftOptionVisible = viewModel.isLeftOptionVisible();
                    viewModelLeftVideoTile = viewModel.getLeftVideoTile();
                    viewModelLeftSeriesTile = viewModel.getLeftSeriesTile();
                    viewModelLeftAlternateItem = viewModel.getLeftAlternateItem();
                    viewModelRightAlternateItem = viewModel.getRightAlternateItem();
                    viewModelRightFocusListener = viewModel.rightFocusListener;
                    viewModelGroupTagLineShown = viewModel.isGroupTagLineVisible();
                    viewModelRightSeriesTile = viewModel.getRightSeriesTile();
                    viewModelDuration = viewModel.getDuration();
                    viewModelRightVideoTile = viewModel.getRightVideoTile();
                    viewModelLeftFocusListener = viewModel.leftFocusListener;
                    viewModelRightOptionVisible = viewModel.isRightOptionVisible();
                } else {
                    viewModelLeftOptionVisible = false;
                    viewModelLeftVideoTile = null;
                    viewModelRightFocusListener = null;
                    viewModelGroupTagLineShown = false;
                    viewModelLeftFocusListener = null;
                    viewModelRightOptionVisible = false;
                    viewModelLeftSeriesTile = null;
                    viewModelLeftAlternateItem = null;
                    viewModelRightAlternateItem = null;
                    viewModelRightSeriesTile = null;
                    viewModelDuration = 0;
                    viewModelRightVideoTile = null;
                }
                // These extra bits go only into the local copy, so they never reach mDirtyFlags or
                // a later pass.
                if ((dirtyFlags & 0x8400L) != 0) {
                    if (viewModelGroupTagLineShown) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                EndCardAlternateData viewModelLeftAlternateData;
                // A missing alternate item gives null data and so a null tag line, which clears
                // the text.
                if (viewModelLeftAlternateItem != null) {
                    viewModelLeftAlternateData = viewModelLeftAlternateItem.getEndCardAlternateData();
                } else {
                    viewModelLeftAlternateData = null;
                }
                EndCardAlternateData viewModelRightAlternateData;
                if (viewModelRightAlternateItem != null) {
                    viewModelRightAlternateData = viewModelRightAlternateItem.getEndCardAlternateData();
                } else {
                    viewModelRightAlternateData = null;
                }
                // the group tag line replaces the per-option tag lines
                viewModelShowSingleTagLines = !viewModelGroupTagLineShown;
                // INVISIBLE rather than GONE keeps the title's space in the layout when the group
                // tag line is hidden.
                viewModelGroupTagLineVisibility = viewModelGroupTagLineShown ? View.VISIBLE : View.INVISIBLE;
                if ((dirtyFlags & 0x8400L) != 0) {
                    if (viewModelShowSingleTagLines) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                viewModelLeftTagLine = viewModelLeftAlternateData != null ? viewModelLeftAlternateData.getTagLine() : null;
                if (viewModelRightAlternateData != null) {
                    viewModelRightTagLine = viewModelRightAlternateData.getTagLine();
                } else {
                    viewModelRightTagLine = null;
                }
                // Example: when the group tag line is shown, the title is VISIBLE and the left tag
                // line INVISIBLE; when it is hidden, the reverse.
                viewModelLeftTagLineVisibility = viewModelShowSingleTagLines ? View.VISIBLE : View.INVISIBLE;
            } else {
                viewModelLeftOptionVisible = false;
                viewModelLeftVideoTile = null;
                viewModelRightFocusListener = null;
                viewModelGroupTagLineVisibility = 0;
                viewModelLeftFocusListener = null;
                viewModelRightOptionVisible = false;
                viewModelLeftTagLine = null;
                viewModelLeftSeriesTile = null;
                viewModelRightTagLine = null;
                viewModelShowSingleTagLines = false;
                viewModelRightSeriesTile = null;
                viewModelDuration = 0;
                viewModelRightVideoTile = null;
                viewModelLeftTagLineVisibility = 0;
            }

            // Re-read when the ready flag itself changed (0x1), or on a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0x8401L) != 0) {
                ObservableBoolean viewModelReady;
                if (viewModel != null) {
                    // read viewModel.ready
                    viewModelReady = viewModel.getReady();
                } else {
                    viewModelReady = null;
                }
                // Re-registering slot 0 on each read follows a replaced ObservableBoolean and
                // drops the old one from that slot.
                updateRegistration(0, viewModelReady);
                if (viewModelReady != null) {
                    // read viewModel.ready.get()
                    viewModelReadyValue = viewModelReady.get();
                } else {
                    viewModelReadyValue = false;
                }
                if ((dirtyFlags & 0x8401L) != 0) {
                    if (viewModelReadyValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Ready gives full opacity and not ready gives 0.5, so a not-ready card shows the
                // alternate area, title and tag line at half alpha.
                viewModelReadyAlpha = viewModelReadyValue ? 1.0f : 0.5f;
            } else {
                viewModelReadyValue = false;
                viewModelReadyAlpha = 0.0f;
            }

            // Read when its own property changed (0x4000), or on a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xc400L) != 0 && viewModel != null) {
                // read viewModel.countDownMessage
                viewModelCountDownMessage = viewModel.getCountDownMessage();
            } else {
                viewModelCountDownMessage = null;
            }

            if ((dirtyFlags & 0x8410L) != 0) {
                ObservableBoolean viewModelFocusFlag;
                if (viewModel != null) {
                    // read viewModel.focusFlag
                    viewModelFocusFlag = viewModel.getFocusFlag();
                } else {
                    viewModelFocusFlag = null;
                }
                // Slot 4 tracks the current focus flag the same way slot 0 tracks the ready flag.
                updateRegistration(4, viewModelFocusFlag);
                if (viewModelFocusFlag != null) {
                    // read viewModel.focusFlag.get()
                    viewModelFocusFlagValue = viewModelFocusFlag.get();
                } else {
                    viewModelFocusFlagValue = false;
                }
                if ((dirtyFlags & 0x8410L) != 0) {
                    if (viewModelFocusFlagValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Focus true gives alpha 1.0 to the bottom layout and the subtitle; false gives
                // 0.5.
                viewModelFocusAlpha = viewModelFocusFlagValue ? 1.0f : 0.5f;
            } else {
                viewModelFocusFlagValue = false;
            }

            // The top section is visible only with a view model whose top section data is
            // non-null; the && short-circuits, so no getter runs when the mask is not hit.
            viewModelTopSectionVisible = (dirtyFlags & 0x9400L) != 0 && (viewModel != null ? viewModel.getTopSectionData() : null) != null;

            // 0x2000 marks a change of the loading-finished property.
            if ((dirtyFlags & 0xa400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingFinished
                    viewModelLoadingFinished = viewModel.getLoadingFinished();
                } else {
                    viewModelLoadingFinished = false;
                }
                // The two values are always opposite, so the countdown text and the poster image
                // are given opposite visibility.
                viewModelLoadingNotFinished = !viewModelLoadingFinished;
            } else {
                viewModelLoadingFinished = false;
                viewModelLoadingNotFinished = false;
            }

            // A null view model or null end card data gives a null group tag line, which clears
            // the title text.
            if ((dirtyFlags & 0x8c00L) != 0) {
                EndCardData viewModelEndCardData;
                if (viewModel != null) {
                    viewModelEndCardData = viewModel.getEndCardData();
                } else {
                    viewModelEndCardData = null;
                }
                if (viewModelEndCardData != null) {
                    viewModelGroupTagLine = viewModelEndCardData.getGroupTagLine();
                } else {
                    viewModelGroupTagLine = null;
                }
            } else {
                viewModelGroupTagLine = null;
            }
        } else {
            // These defaults are never applied, because every setter below is guarded by a mask
            // that lies inside 0xfc11.
            viewModelLeftSeriesTile = null;
            viewModelLeftVideoTile = null;
            viewModelRightVideoTile = null;
            viewModelRightOptionVisible = false;
            viewModelLeftOptionVisible = false;
            viewModelGroupTagLineVisibility = 0;
            viewModelRightFocusListener = null;
            viewModelLeftFocusListener = null;
            viewModelRightSeriesTile = null;
            viewModelFocusAlpha = 0.0f;
            viewModelTopSectionVisible = false;
            viewModelReadyAlpha = 0.0f;
            viewModelLeftTagLineVisibility = 0;
            viewModelReadyValue = false;
            viewModelLeftTagLine = null;
            viewModelShowSingleTagLines = false;
            viewModelDuration = 0;
            viewModelFocusFlagValue = false;
            viewModelLoadingFinished = false;
            viewModelLoadingNotFinished = false;
            viewModelRightTagLine = null;
            viewModelGroupTagLine = null;
            viewModelCountDownMessage = null;
        }

        int viewModelRightTagLineVisibility;
        // Example: with the group tag line hidden and the right option visible, the right tag line
        // is VISIBLE; a hidden right option or a shown group tag line makes it INVISIBLE.
        if ((dirtyFlags & 0x8400L) != 0) {
            // the right tag line shows only without the group tag line and with a visible right option
            boolean viewModelShowRightTagLine;
            if (viewModelShowSingleTagLines) {
                viewModelShowRightTagLine = viewModelRightOptionVisible;
            } else {
                viewModelShowRightTagLine = false;
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                if (viewModelShowRightTagLine) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            viewModelRightTagLineVisibility = viewModelShowRightTagLine ? View.VISIBLE : View.INVISIBLE;
        } else {
            viewModelRightTagLineVisibility = 0;
        }

        if ((dirtyFlags & 0x8410L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.bottomLayout.setAlpha(viewModelFocusAlpha);
                this.subtitleText.setAlpha(viewModelFocusAlpha);
            }
            // The focus flag also sets the highlight on the right option.
            ViewBindingAdapters.setHighlighted(this.rightLayout, Boolean.valueOf(viewModelFocusFlagValue));
        }
        // The click listeners never change, so they are set only on a full invalidation: the left
        // option gets index 1 (playDefault) and the right option gets index 2 (playAlternate).
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1
            this.leftLayout.setOnClickListener(mCallbackTwo);
            this.rightLayout.setOnClickListener(mCallbackOne);
        }
        // Both options and all eight included bindings are refreshed in one block, so left and
        // right tiles and tag lines always come from the same view model.
        if ((dirtyFlags & 0x8400L) != 0) {
            // api target 1
            this.leftLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelLeftOptionVisible));
            this.leftLayout.setOnFocusChangeListener(viewModelLeftFocusListener);
            this.rightLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelRightOptionVisible));
            this.rightLayout.setOnFocusChangeListener(viewModelRightFocusListener);
            // Each option's video tile goes to one episode, one clip and one movie tile, its series
            // tile to one show tile. All of them share this view model.
            this.fourthItemBinding.setItemDetails(viewModelLeftVideoTile);
            this.fourthItemBinding.setViewModel(viewModel);
            this.secondItemBinding.setItem(viewModelLeftVideoTile);
            this.secondItemBinding.setViewModel(viewModel);
            this.thirdItemBinding.setItemDetails(viewModelRightVideoTile);
            this.thirdItemBinding.setViewModel(viewModel);
            this.firstItemBinding.setItem(viewModelRightVideoTile);
            this.firstItemBinding.setViewModel(viewModel);
            this.fifthItemBinding.setItem(viewModelRightVideoTile);
            this.fifthItemBinding.setViewModel(viewModel);
            this.sixthItemBinding.setItem(viewModelLeftVideoTile);
            this.sixthItemBinding.setViewModel(viewModel);
            this.seventhItemBinding.setSeriesTile(viewModelRightSeriesTile);
            this.seventhItemBinding.setViewModel(viewModel);
            this.eighthItemBinding.setSeriesTile(viewModelLeftSeriesTile);
            this.eighthItemBinding.setViewModel(viewModel);
            // The title follows the group tag line flag, and the progress bar's maximum is the
            // duration, which is 0 without a view model.
            this.titleText.setVisibility(viewModelGroupTagLineVisibility);
            this.loadingIndicator.setMax(viewModelDuration);
            TextViewBindingAdapter.setText(this.tagLineText, viewModelLeftTagLine);
            this.tagLineText.setVisibility(viewModelLeftTagLineVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelRightTagLine);
            this.subtitleText.setVisibility(viewModelRightTagLineVisibility);
        }
        // The ready flag highlights the left option and sets the alpha of the alternate area, the
        // title and the tag line.
        if ((dirtyFlags & 0x8401L) != 0) {
            ViewBindingAdapters.setHighlighted(this.leftLayout, Boolean.valueOf(viewModelReadyValue));
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.alternateLayout.setAlpha(viewModelReadyAlpha);
                this.titleText.setAlpha(viewModelReadyAlpha);
                this.tagLineText.setAlpha(viewModelReadyAlpha);
            }
        }
        // Re-evaluated when the top section property (0x1000) or the view model changes.
        if ((dirtyFlags & 0x9400L) != 0) {
            this.topLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelTopSectionVisible));
        }
        // Re-evaluated when the group tag line property (0x800) or the view model changes.
        if ((dirtyFlags & 0x8c00L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGroupTagLine);
        }
        // Re-evaluated when the countdown property (0x4000) or the view model changes.
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelCountDownMessage);
        }
        // Re-evaluated when the loading-finished property (0x2000) or the view model changes.
        if ((dirtyFlags & 0xa400L) != 0) {
            this.mboundView8.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelLoadingFinished));
            this.posterImage.setVisibility(BooleanConversionAdapters.booleanToVisibility(viewModelLoadingNotFinished));
        }
        // Runs each included binding's pending work on every pass, after the values above were
        // handed to them, so their views update in this same pass.
        executeBindingsOn(firstItemBinding);
        executeBindingsOn(secondItemBinding);
        executeBindingsOn(sixthItemBinding);
        executeBindingsOn(eighthItemBinding);
        executeBindingsOn(thirdItemBinding);
        executeBindingsOn(fourthItemBinding);
        executeBindingsOn(fifthItemBinding);
        executeBindingsOn(seventhItemBinding);
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Reads the current view model at click time and ignores the click when none is set.
        com.cylara.commonui.endcard.option.VideoEndCardViewModel ViewModel = this.viewModel;
        switch (index) {
            case 1: {
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    // Index 1 comes from the left option's listener.
                    ViewModel.playDefault();
                }
                break;
            }
            case 2: {
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    // Index 2 comes from the right option's listener.
                    ViewModel.playAlternate();
                }
                break;
            }
        }
    }

}
