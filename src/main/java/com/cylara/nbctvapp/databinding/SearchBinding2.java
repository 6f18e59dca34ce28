/*
 * Abstract binding for a search result item. The subclass supplies seven views, one of them an
 * included ItemStateBinding, and ten protected bindable fields hold its values, from the Algolia
 * hit and its included entities to the query text and the click and focus handlers. Callers set
 * values through the seven abstract setters, each of which is marked as accepting null.
 */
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
import com.cylara.commonui.databinding.ItemStateBinding;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

/**
 * Search binding exposing six views and the included watched progress. Setters are declared only
 * for some variables; selected, alphaValue and image have none here.
 */
public abstract class SearchBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final FrameLayout layoutBrandTitle;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView poster;
  @NonNull
  public final TextView metaText;
  @NonNull
  public final TextView txtResultCount;
  @NonNull
  public final TextView txtSeaon;
  @NonNull
  public final ItemStateBinding progressBar;
  // variables
  @Bindable
  protected SearchClickHandler mClickHandler;
  @Bindable
  protected AlgoliaHit mSearchHit;
  @Bindable
  protected AlgoliaIncludedEntities mIncludedEntities;
  @Bindable
  protected View.OnFocusChangeListener mFocusChangeListener;
  @Bindable
  protected String mQueryText;
  @Bindable
  protected SearchViewModel mViewModel;
  @Bindable
  protected Video mVideo;
  @Bindable
  protected boolean mSelected;
  @Bindable
  protected float mAlphaValue;
  @Bindable
  protected String mImage;

  /**
   * Six arguments are stored under other names: rootFrame as layoutBrandTitle, iconImage as
   * poster, subtitleText as metaText, resultCountText as txtResultCount, hintText as txtSeaon and
   * searchBar as progressBar; only titleText keeps its name.
   */
  protected SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, TextView titleText, ImageView iconImage, TextView subtitleText,
      TextView resultCountText, TextView hintText, ItemStateBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBrandTitle = rootFrame;
    this.titleText = titleText;
    this.poster = iconImage;
    this.metaText = subtitleText;
    this.txtResultCount = resultCountText;
    this.txtSeaon = hintText;
    this.progressBar = searchBar;
    // The progress is an included binding. It must be registered as contained so that it rebinds
    // with, and shares the component of, this binding.
    setContainedBinding(this.progressBar);
  }

  /**
   * Each abstract setter accepts null, and how a null value is shown is decided by the concrete
   * subclass.
   */
  public abstract void setFocusChangeListener(@Nullable View.OnFocusChangeListener focusChangeListener);

  public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

  /**
   * The setter is named for the search view model while the field is mViewModel; which field it
   * writes is left to the subclass.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  public abstract void setSearchHit(@Nullable AlgoliaHit searchHit);

  public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);

  public abstract void setVideo(@Nullable Video video);

  public abstract void setQueryText(@Nullable String queryText);

}
