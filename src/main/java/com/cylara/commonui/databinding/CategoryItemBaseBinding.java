/*
 * Abstract base for a category item layout, holding the bindable item, a listener relay and a
 * state relay, all typed over OnboardingCategoryItem.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.data.model.api.bff.OnboardingCategoryItem;

public abstract class CategoryItemBaseBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.OnboardingCategoryItem> itemListener;
  @Bindable
  protected OnboardingCategoryItem item;

  @Bindable
  protected ItemEventRelay<OnboardingCategoryItem> itemState;

  /**
   * The local field count is passed straight to ViewDataBinding; no views are kept here.
   */
  protected CategoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
