package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.commonui.databinding.IncludedBinding;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

/**
 * Search binding exposing six views and the included search bar. Setters are declared only for
 * some variables; isExpanded, dimAmount and placeholderText have none here.
 */
public abstract class SearchBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout rootFrame;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView resultCountText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final IncludedBinding searchBar;
  // variables
  @Bindable
  protected SearchClickHandler clickHandler;
  @Bindable
  protected AlgoliaHit searchHit;
  @Bindable
  protected AlgoliaIncludedEntities includedEntities;
  @Bindable
  protected View.OnFocusChangeListener focusChangeListener;
  @Bindable
  protected String queryText;
  @Bindable
  protected SearchViewModel searchViewModel;
  @Bindable
  protected Video video;
  @Bindable
  protected boolean isExpanded;
  @Bindable
  protected float dimAmount;
  @Bindable
  protected String placeholderText;

  protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, TextView titleText, ImageView iconImage, TextView subtitleText,
      TextView resultCountText, TextView hintText, IncludedBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.resultCountText = resultCountText;
    this.hintText = hintText;
    this.searchBar = searchBar;
    // The search bar is an included binding. It must be registered as contained so that it rebinds
    // with, and shares the component of, this binding.
    setContainedBinding(this.searchBar);
  }

  /**
   * Each abstract setter is implemented by the concrete generated binding. Null is accepted, and
   * the views that depend on the variable are then bound with default values.
   */
  public abstract void setFocusChangeListener(@Nullable View.OnFocusChangeListener focusChangeListener);

  public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  public abstract void setSearchHit(@Nullable AlgoliaHit searchHit);

  public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);

  public abstract void setVideo(@Nullable Video video);

  public abstract void setQueryText(@Nullable String queryText);

}
