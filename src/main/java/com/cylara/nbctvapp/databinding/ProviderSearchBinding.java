/*
 * Declares the provider search screen's binding: a bindable ProviderSearchViewModel, a bindable
 * TextWatcher for the search box, and the views whose text and visibility
 * ProviderSearchBindingImpl updates from them.
 */
package com.cylara.nbctvapp.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.nbctvapp.provider.search.ProviderSearchViewModel;

public abstract class ProviderSearchBinding extends ViewDataBinding {
  /**
   * ProviderSearchBindingImpl fills this field from setViewModel, so the setter's name and the
   * field's name differ.
   */
  @Bindable
  protected ProviderSearchViewModel mProviderState;
  @Bindable
  protected TextWatcher mSearchWatcher;
 @NonNull

  public final TextView resultsText;
 @NonNull

  public final TextView providerHeader;
 @NonNull

  public final View divider;
 @NonNull

  public final VerticalGridView providersList;
 @NonNull

  public final EditText searchInput;
 @NonNull

  public final Button backButton;
  protected ProviderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView resultsText, ImageView backImage, TextView providerHeader, View divider
        , TextView mvpdAuthHeader, VerticalGridView providersList, EditText searchInput
        , TextView toGoBackText, Button backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultsText = resultsText;
    this.providerHeader = providerHeader;
    this.divider = divider;
    this.providersList = providersList;
    this.searchInput = searchInput;
    this.backButton = backButton;
  }

  /**
   * In ProviderSearchBindingImpl this stores the value into mProviderState and registers it for
   * change callbacks; null is allowed.
   */
  public abstract void setViewModel(@Nullable ProviderSearchViewModel viewModel);

  /**
   * The watcher is not observed, so a different watcher reaches the search input only by calling
   * this again.
   */
  public abstract void setSearchWatcher(@Nullable TextWatcher searchWatcher);
}
