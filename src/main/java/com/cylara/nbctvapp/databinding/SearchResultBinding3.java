/*
 * Binds one search result row. The hit, the query text, the search view model, a click handler and
 * three focus listeners are bindable variables, and the row's four nested card bindings plus its
 * row layout are kept as fields.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.nbctvapp.search.TvSearchViewModel;

public abstract class SearchResultBinding3 extends ViewDataBinding {
  @Bindable
  protected SearchClickHandler mClickHandler;
  @Bindable
  protected View.OnFocusChangeListener mTitleFocusListener;
  @Bindable
  protected View.OnFocusChangeListener mCardFocusListener;
  @Bindable
  protected View.OnFocusChangeListener mButtonFocusListener;
  @Bindable
  protected String mQueryText;
  @Bindable
  protected AlgoliaHit mHit;
  @Bindable
  protected TvSearchViewModel mSearchState;
 @NonNull
  public final CardItemBinding leftCard;
 @NonNull

  public final CardItemBinding rightCard;
 @NonNull

  public final SearchItemBinding middleCard;
 @NonNull

  public final CardItemBinding bottomCard;
 @NonNull

  public final LinearLayout cardsRow;
  protected SearchResultBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , CardItemBinding leftCard, CardItemBinding rightCard, SearchItemBinding middleCard
        , CardItemBinding bottomCard, LinearLayout cardsRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCard = leftCard;
    // Each nested card binding is registered as contained right after it is assigned, so the
    // library runs its pending bindings together with this binding's.
    setContainedBinding(this.leftCard);
    this.rightCard = rightCard;
    setContainedBinding(this.rightCard);
    this.middleCard = middleCard;
    setContainedBinding(this.middleCard);
    this.bottomCard = bottomCard;
    setContainedBinding(this.bottomCard);
    // cardsRow is a plain LinearLayout, not a binding, so it is stored without registration.
    this.cardsRow = cardsRow;
  }
}
