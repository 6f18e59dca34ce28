/*
 * Binding for a card grid screen laid out in five constraint layouts. It holds eight nested item
 * bindings of four kinds, plus title, poster, subtitle, tag-line text and a loading bar. The
 * constructor stores each view once and registers every nested binding with this one so updates
 * reach them together. The caption preview view model is the only bindable value and is set
 * through an abstract setter.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.viewmodel.CaptionPreviewViewModel;

public abstract class CardGridBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout alternateLayout;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * The slots come in pairs of one type: first and second are progress items, third and fourth
     * are show items, fifth and sixth are progress cards, and seventh and eighth are alternate
     * show-or-movie cards.
     */
    @NonNull
    public final ProgressItemBinding firstItemBinding;
    @NonNull
    public final ProgressItemBinding secondItemBinding;
    @NonNull
    public final ShowItemBinding thirdItemBinding;
    @NonNull
    public final ShowItemBinding fourthItemBinding;
    @NonNull
    public final ProgressCardBinding fifthItemBinding;
    @NonNull
    public final ProgressCardBinding sixthItemBinding;
    @NonNull
    public final AlternateShowMovieBinding seventhItemBinding;
    @NonNull
    public final AlternateShowMovieBinding eighthItemBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final ProgressBar loadingIndicator;
    /**
     * Holds the TextView passed in as durationText.
     */
    @NonNull
    public final TextView tagLineText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Each of the eighteen view and binding arguments is kept in a field. Two are stored under
     * different names, as noted on those fields.
     */
    protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout, ConstraintLayout leftLayout, ConstraintLayout rightLayout,
                              ConstraintLayout topLayout, ConstraintLayout bottomLayout, ProgressItemBinding firstItemBinding, ProgressItemBinding secondItemBinding,
                              ShowItemBinding thirdItemBinding, ShowItemBinding fourthItemBinding, ProgressCardBinding fifthItemBinding,
                              ProgressCardBinding sixthItemBinding, AlternateShowMovieBinding seventhItemBinding, AlternateShowMovieBinding eighthItemBinding,
                              TextView titleText, ImageView posterImage, ProgressBar loadingIndicator, TextView durationText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alternateLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstItemBinding = firstItemBinding;
        // Each setContainedBinding call reads the field assigned just before it, so the assignment
        // must come first.
        setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = secondItemBinding;
        setContainedBinding(this.secondItemBinding);
        this.thirdItemBinding = thirdItemBinding;
        setContainedBinding(this.thirdItemBinding);
        this.fourthItemBinding = fourthItemBinding;
        setContainedBinding(this.fourthItemBinding);
        this.fifthItemBinding = fifthItemBinding;
        setContainedBinding(this.fifthItemBinding);
        this.sixthItemBinding = sixthItemBinding;
        setContainedBinding(this.sixthItemBinding);
        this.seventhItemBinding = seventhItemBinding;
        setContainedBinding(this.seventhItemBinding);
        this.eighthItemBinding = eighthItemBinding;
        setContainedBinding(this.eighthItemBinding);
        this.titleText = titleText;
        this.posterImage = posterImage;
        this.loadingIndicator = loadingIndicator;
        this.tagLineText = durationText;
        this.subtitleText = subtitleText;
    }

    @Bindable
    protected CaptionPreviewViewModel viewModel;

    /**
     * Declared abstract, so each concrete subclass supplies how the view model is applied.
     */
    public abstract void setViewModel(@Nullable CaptionPreviewViewModel viewModel);
}
