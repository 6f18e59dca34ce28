/*
 * Declares the shared base for a search-result layout binding: it holds four included layout
 * bindings and the bindable values a concrete binding writes into its views. Those values are a
 * click handler, a search hit, a view model, three videos and three strings.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;

public abstract class SearchResultBinding7 extends ViewDataBinding {
  @NonNull
  public final SearchResultBinding6 mFirstIncludedBinding;

  @NonNull
  public final SearchResultBinding6 mSecondIncludedBinding;

  @NonNull
  public final SearchHitBinding mThirdIncludedBinding;

  @Nullable
  public final SearchResultBinding6 mFourthIncludedBinding;

  /**
   * The concrete subclass sets and reads these fields, and the annotation lets property-change
   * notifications name them.
   */
  @Bindable
  protected SearchClickHandler mSearchClickHandler;

  @Bindable
  protected AlgoliaHit mAlgoliaHit;

  @Bindable
  protected SearchViewModel mSearchViewModel;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected Video mPreviousVideo;

  @Bindable
  protected Video mNextVideo;

  @Bindable
  protected String mSearchQuery;

  @Bindable
  protected String mSearchTerm;

  @Bindable
  protected String mSearchHint;

  /**
   * Each included binding is linked to this one through setContainedBinding, so rebind requests
   * from an include are routed through this binding; the fourth include may be null.
   */
  protected SearchResultBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      SearchResultBinding6 mFirstIncludedBinding, Guideline horizontalCenter,
      SearchResultBinding6 mSecondIncludedBinding, SearchHitBinding mThirdIncludedBinding,
      SearchResultBinding6 mFourthIncludedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFirstIncludedBinding = mFirstIncludedBinding;
    setContainedBinding(this.mFirstIncludedBinding);
    this.mSecondIncludedBinding = mSecondIncludedBinding;
    setContainedBinding(this.mSecondIncludedBinding);
    this.mThirdIncludedBinding = mThirdIncludedBinding;
    setContainedBinding(this.mThirdIncludedBinding);
    this.mFourthIncludedBinding = mFourthIncludedBinding;
    setContainedBinding(this.mFourthIncludedBinding);
  }
}
