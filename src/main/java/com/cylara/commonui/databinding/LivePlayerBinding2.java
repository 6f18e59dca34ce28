/*
 * Abstract view binding for a live player layout. It holds the player frame, the poster image, the
 * top and bottom containers, the title and subtitle text, a gradient view and an included controls
 * binding, and declares a bindable LivePlayerViewModel that subclasses bind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.viewmodel.LivePlayerViewModel;

public abstract class LivePlayerBinding2 extends ViewDataBinding {

    /**
     * Not assigned in this class, so its value comes from a subclass setter.
     */
    @Bindable
    protected LivePlayerViewModel viewModel;

    @NonNull
    public final ConstraintLayout controlsContainer;

    /**
     * Binding of the included controls layout; the constructor links it as a child so that it is
     * rebound along with this binding.
     */
    @NonNull
    public final LivePlayerBinding controlsBinding;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View gradientView;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final FrameLayout playerFrame;


    protected LivePlayerBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout root,
            ImageView posterImage,
            ConstraintLayout controlsContainer,
            ConstraintLayout bottomContainer,
            ConstraintLayout topContainer,
            ConstraintLayout bottomContainer2,
            LivePlayerBinding controlsBinding,
            ConstraintLayout bottomContainer3,
            ConstraintLayout topContainer2,
            TextView titleText,
            TextView subtitleText,
            View gradientView,
            FrameLayout playerFrame,
            FrameLayout overlayContainer) {

        super(_bindingComponent, _root, _localFieldCount);

        this.root = root;
        this.posterImage = posterImage;
        this.controlsContainer = controlsContainer;
        this.controlsBinding = controlsBinding;
        setContainedBinding(this.controlsBinding);
        // The bottomContainer and topContainer fields take the bottomContainer3 and topContainer2
        // arguments, so callers must put the intended views in those argument positions.
        this.bottomContainer = bottomContainer3;
        this.topContainer = topContainer2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.gradientView = gradientView;
        this.playerFrame = playerFrame;
    }
}
