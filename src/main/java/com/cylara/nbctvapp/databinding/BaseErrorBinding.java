package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.player.VideoContainerViewModel;
import com.cylara.logic.model.ErrorState;

/**
 * Base binding for the video error layout: a retry button, the player's view model as handler
 * and the error state shown.
 */
public abstract class BaseErrorBinding extends ViewDataBinding {

    @NonNull
    public final Button retryButton;

    @Bindable
    protected VideoContainerViewModel mHandler;

    @Bindable
    protected ErrorState mErrorState;

    /**
     * Subclasses pass the retry button looked up from the inflated layout. The local field count
     * is the number of observables the subclass registers.
     */
    protected BaseErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
    }

    public abstract void setHandler(@Nullable VideoContainerViewModel handler);

    public abstract void setErrorState(@Nullable ErrorState errorState);
}
