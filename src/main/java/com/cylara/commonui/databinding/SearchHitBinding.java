/*
 * Holds the views of a layout with a framed container, a thumbnail image, a title, a divider and
 * an optional subtitle, along with the bindable variables that feed them. The constructor receives
 * the views already located and keeps them as public final references. Every variable is pushed in
 * through an abstract setter, which a concrete subclass implements to store the value and schedule
 * a rebind.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchHitBinding extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.AlgoliaIncludedEntities includedEntity;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel viewModel;
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.Video video;
    @androidx.databinding.Bindable
    protected boolean isOutOfPackage;
    @androidx.databinding.Bindable
    protected String image;
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Unlike the other views this one is nullable, so callers must null-check it before using it.
   */
  @Nullable
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @Bindable
  protected AlgoliaHit algoliaHit;

  @Bindable
  protected SearchClickHandler searchClickHandler;

  protected SearchHitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View dummy, ImageView thumbnail, TextView subtitle, View divider,
      TextView title) {
    // The local field count passed up sizes the slots the base class uses to observe bound
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.divider = divider;
    this.title = title;
  }

  public abstract void setHit(@Nullable AlgoliaHit algoliaHit);

  public abstract void setClickHandler(@Nullable SearchClickHandler searchClickHandler);

    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel value);

    public abstract void setVideo(@androidx.annotation.Nullable com.cylara.logic.model.Video value);

    /**
     * Takes a primitive flag, so unlike the other setters it cannot be cleared with null.
     */
    public abstract void setIsOutOfPackage(boolean value);

    public abstract void setImage(@androidx.annotation.Nullable String value);

    public abstract void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities value);
}
