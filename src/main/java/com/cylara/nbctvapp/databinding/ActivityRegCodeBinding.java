/*
 * Binds a registration-code screen to a RegCodeViewModel. The header text, the activation-page
 * text, the registration URL, the code itself and a loading flag are copied into text views and
 * visibilities, and the action button forwards clicks to the view model's refresh. Changes arrive
 * through onFieldChange, which routes each one by local field id to a small handler that ORs a bit
 * into dirtyFlags. executeBindings later takes those bits and rewrites only the views whose masks
 * overlap them. Bit 64 stands for a full rebind and belongs to every mask, so invalidateAll,
 * called from the constructor, makes the first pass set every view and the click listener.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

public class ActivityRegCodeBinding extends RegCodeBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two views that have ids but no binding expression to slots 7 and 8 of the bindings
     * array, which the private constructor passes up as TextViews.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener callback;
    /**
     * Starts with every bit set until invalidateAll narrows it to 64; setters and change handlers
     * OR bits in under the instance lock, and executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static
    {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.signInProvider, 7);
        viewsWithIds.put(R.id.signInRegCode, 8);
    }

    public ActivityRegCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, ActivityRegCodeBinding.includes, ActivityRegCodeBinding.viewsWithIds));
    }

    /**
     * Runs for local field 1. Field id 0 means the whole observable changed, so it sets bit 2,
     * which only the 70 mask tests, rereading activationPageText into footerText; any other id is
     * ignored and returns false.
     */
    private boolean onActivationPageTextChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    /**
     * Same pattern for local field 0: bit 1 is tested only by the 69 mask, which rereads
     * headerText into subtitleText.
     */
    private boolean onHeaderTextChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    /**
     * Each recognised property id sets its own bit: 0 (the whole object) sets 4, which every mask
     * except the plain 64 contains; 372 sets 8, 343 sets 16 and 22 sets 32. For example a
     * notification with id 343 gives flags 16, which overlaps only the 84 mask, so only
     * statusText's text is rewritten from getRegCode().
     */
    private boolean onViewModelChange(RegCodeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }

        if (fieldId == 372) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }

        if (fieldId == 343) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }

        if (fieldId == 22) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        boolean showProgress = false;
        String registrationUrl = null;
        String headerText = null;
        String activationPageText = null;
        String regCode = null;

        ObservableField<String> headerTextObservable = null;
        ObservableField<String> activationPageTextObservable = null;

        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set records fresh bits for the next pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegCodeViewModel regCodeViewModel = this.regCodeViewModel;
        boolean isLoading = false;

        // 127 is the union of all seven bits. With no view model bound, every value keeps its
        // default of false or null.
        if ((127L & flags) != 0L) {
            // isLoading takes the value of isFinishedLoading() and showProgress its negation, so
            // statusText and progressBar always get opposite booleans, e.g. true for statusText
            // and false for progressBar once loading has finished.
            if ((flags & 100L) != 0L) {
                if (regCodeViewModel != null) {
                    isLoading = regCodeViewModel.isFinishedLoading();
                }
                showProgress =  !isLoading;
            }
            if ((flags & 69L) != 0L) {
                if (regCodeViewModel != null) {
                    headerTextObservable = regCodeViewModel.headerText;
                }
                // Registers local field 0 on whatever headerText the current view model exposes,
                // so later set calls on it reach onHeaderTextChange.
                updateRegistration(0, headerTextObservable);
                if (headerTextObservable != null) {
                    headerText = headerTextObservable.get();
                }
            }

            if ((flags & 76L) != 0L) {
                if (regCodeViewModel != null) {
                    registrationUrl = regCodeViewModel.getRegistrationUrl();
                }
            }

            if ((flags & 70L) != 0L) {
                if (regCodeViewModel != null) {
                    activationPageTextObservable = regCodeViewModel.activationPageText;
                }
                // Same as local field 0, but for activationPageText and
                // onActivationPageTextChange.
                updateRegistration(1, activationPageTextObservable);
                if (activationPageTextObservable != null) {
                    activationPageText = activationPageTextObservable.get();
                }
            }

            if ((flags & 84L) != 0L) {
                if (regCodeViewModel != null) {
                    regCode = regCodeViewModel.getRegCode();
                }
            }
        }
        if ((84L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, regCode);
        }
        if ((100L & flags) != 0L) {
            this.statusText.setVisibility(BooleanConversionAdapters.booleanToVisibility(isLoading));
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(showProgress));
        }
        // Only a full rebind attaches the click callback, since the callback is fixed at
        // construction.
        if ((64L & flags) != 0L) {
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((flags & 69L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, headerText);
        }
        if ((flags & 76L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, registrationUrl);
        }
        if ((flags & 70L) != 0L)
            TextViewBindingAdapter.setText(this.footerText, activationPageText);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Replaces the flags with the full-rebind bit rather than OR-ing it in, then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Local id 2, the view model, leaves the switch and reaches onViewModelChange; unknown ids
     * return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        case 0:
            return onHeaderTextChange((ObservableField) object, fieldId);
        case 1:
            return onActivationPageTextChange((ObservableField)object, fieldId);
        case 2:
        }
        return onViewModelChange((RegCodeViewModel)object, fieldId);
    }

    /**
     * Only variable id 75 is accepted; any other id leaves the binding unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((RegCodeViewModel)variable);
        }else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration runs first, so property changes from the new view model, not the old one,
     * reach slot 2 of onFieldChange; bit 4 then rereads every value on the next pass.
     */
    @Override
    public void setViewModel(@Nullable RegCodeViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.regCodeViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Receives the action button's clicks through callback. sourceId and view are not consulted,
     * and with no view model bound the click is dropped.
     */
    @Override
    public final void onItemClick(int sourceId ,View view) {
        RegCodeViewModel viewModel = this.regCodeViewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel)
            viewModel.onRefreshCodeClicked();
    }

    /**
     * Slot 0 of bindings is the root container, and slots 1 to 8 become the typed views; the 3
     * passed up is the number of local observable slots used by onFieldChange.
     */
    private ActivityRegCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(bindingComponent, view, 3, (TextView)bindings[4], (RelativeLayout)bindings[0], (Button)bindings[6], (ProgressBar)bindings[5], (TextView)bindings[1], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[2]);
        // Clears the tags that mapBindings used to locate these views.
        this.statusText.setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // The source id 1 reaches onItemClick, which does not use it.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }
}
