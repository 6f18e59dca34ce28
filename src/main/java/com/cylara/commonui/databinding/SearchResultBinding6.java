/*
 * Abstract base for a search-result row binding. It holds the row's views (a frame, title, logo,
 * subtitle, icon, caption and footer) plus a nested progress binding, and declares the bindable
 * variables. A concrete subclass implements each abstract setter, storing values in these
 * protected fields and binding them into the views.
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
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.Video;

public abstract class SearchResultBinding6 extends ViewDataBinding {
    @androidx.databinding.Bindable
    protected float alpha;
    @androidx.databinding.Bindable
    protected String image;
    @androidx.databinding.Bindable
    protected com.cylara.logic.model.AlgoliaIncludedEntities includedEntity;
    @androidx.databinding.Bindable
    protected com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel viewModel;
    @androidx.databinding.Bindable
    protected boolean outOfPackage;
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footer;

  /**
   * A nested binding for the included progress state rather than a plain view.
   */
  @NonNull
  public final ItemStateBinding progressView;

  @Bindable
  protected SearchClickHandler clickHandler;

  /**
   * Two pairs of variables share a type: viewModel and searchViewModel are both SearchViewModel,
   * and includedEntity and includedEntities are both AlgoliaIncludedEntities. Each has its own
   * field and setter.
   */
  @Bindable
  protected SearchViewModel searchViewModel;

  @Bindable
  protected AlgoliaHit hit;

  @Bindable
  protected AlgoliaIncludedEntities includedEntities;

  @Bindable
  protected Video video;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected float progress;

  @Bindable
  protected String imageUrl;

  /**
   * _localFieldCount tells the superclass how many observable fields a subclass can register; the
   * view arguments arrive already resolved from the layout.
   */
  protected SearchResultBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView title, ImageView logo, TextView subtitle, ImageView icon,
      TextView caption, TextView footer, ItemStateBinding progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.logo = logo;
    this.subtitle = subtitle;
    this.icon = icon;
    this.caption = caption;
    this.footer = footer;
    this.progressView = progressView;
    // Marks progressView as contained in this binding, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.progressView);
  }

  public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  public abstract void setHit(@Nullable AlgoliaHit hit);

  public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);

  public abstract void setVideo(@Nullable Video video);

  public abstract void setEnabled(boolean enabled);

  public abstract void setImage(@Nullable String image);

    public abstract void setViewModel(@androidx.annotation.Nullable com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel value);

    public abstract void setOutOfPackage(boolean value);

    public abstract void setIncludedEntity(@androidx.annotation.Nullable com.cylara.logic.model.AlgoliaIncludedEntities value);
}
