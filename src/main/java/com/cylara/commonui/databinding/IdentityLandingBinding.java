/*
 * Wires three clickable views of a landing layout to a ForkAuthViewModel: the button, the title
 * text and the subtitle. Each view gets its own IndexedClickListener, built with this binding and
 * an index, and onItemClick switches on that index to call onSignUpClick, onSignIn or onSkip on
 * the view model read at click time. Binding passes only attach the listeners. A view model change
 * sets bit 1 of dirtyFlags, which executeBindings does not test; the views need no update because
 * clicks read the field directly.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.authfork.viewmodel.ForkAuthViewModel;
import com.cylara.commonui.listeners.IndexedClickListener;

public class IdentityLandingBinding extends ButtonTextBinding2 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // These views carry no binding expressions and are mapped by id to slots 4 and 5, so the
        // constructor can hand them to the superclass.
        viewIds = new SparseIntArray();
        viewIds.put(CommonUiViewIds.identity_landing_line_1, 4);
        viewIds.put(CommonUiViewIds.identity_landing_already, 5);
    }

    private @NonNull
    final LinearLayout titleLayout;
    private final @Nullable
    View.OnClickListener firstClickListener;
    private final @Nullable
    View.OnClickListener secondClickListener;
    private final @Nullable
    View.OnClickListener thirdClickListener;
    private long dirtyFlags = -1L;
    private @NonNull
    final TextView subtitleView;

    public IdentityLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 titleLayout, 1 button, 2 titleText, 3 subtitleView, and 4 and 5 from
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }


    public void setViewModel(@Nullable ForkAuthViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so the listeners are attached after construction or
        // after a full invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            // The indexes line up with onItemClick: the button (index 1) signs up, the title (2)
            // signs in and the subtitle (3) skips.
            this.button.setOnClickListener(this.thirdClickListener);
            this.titleText.setOnClickListener(this.firstClickListener);
            this.subtitleView.setOnClickListener(this.secondClickListener);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Resets the flags to just the invalidation bit, dropping any pending view-model bit.
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ForkAuthViewModel) object,
                        fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ForkAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private IdentityLandingBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the button from slot 1, then the slot-5 and slot-4 views, then
        // titleText from slot 2, in that order.
        super(bindingComponent, root, 1
                , (Button) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // button and titleText are superclass fields set by the call above, so they can be
        // untagged only after it.
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.titleLayout = (LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 2);
        secondClickListener = new IndexedClickListener(this, 3);
        thirdClickListener = new IndexedClickListener(this, 1);
        // Runs after the listeners are built, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    private boolean onViewModelChanged(ForkAuthViewModel viewModel, int fieldId) {
        // Only a whole-object change sets bit 1; other notifications return false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The cases match the index each listener got in the constructor. Any other index does
        // nothing, and a null view model turns the click into a no-op.
        switch (index) {
            case 1: {
                final ForkAuthViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignUpClick();
                }
                break;
            }
            case 2: {
                final ForkAuthViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onSignIn();
                }
                break;
            }
            case 3: {
                final ForkAuthViewModel viewModel2 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onSkip();
                }
                break;
            }
        }
    }
}
