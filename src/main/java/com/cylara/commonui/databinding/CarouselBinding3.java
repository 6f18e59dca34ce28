/*
 * Abstract binding base for a carousel layout: a CarouselRecyclerView inside a RelativeLayout,
 * plus bindable carousel section data, page data, loading state, position, indicator settings,
 * callbacks and an item event relay. Callers push values through the abstract setters, which every
 * concrete subclass must implement, and the protected fields hold that state for bindings to read.
 * Two groups of bindable fields sit side by side, one with and one without the m prefix, each
 * declared separately.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Section;

import java.util.List;

public abstract class CarouselBinding3 extends ViewDataBinding {
    /**
     * Shares its ItemEventRelay<Item> type with mItems, but the two are separate fields, so
     * writing one does not change the other.
     */
    @androidx.databinding.Bindable
    protected com.cylara.commonui.adapters.ItemEventRelay<com.cylara.data.model.api.bff.Item> itemAdapter;
    @androidx.databinding.Bindable
    protected boolean showIndicator;
    @androidx.databinding.Bindable
    protected int pageIndex;
    @androidx.databinding.Bindable
    protected boolean enabled;
    /**
     * Same PreviewCoordinator type as mDecorationCallback but a separate field with its own value.
     */
    @androidx.databinding.Bindable
    protected com.cylara.commonui.carousel.PreviewCoordinator pageIndicatorData;
  @NonNull
  public final CarouselRecyclerView carousel;

  @NonNull
  public final RelativeLayout carouselContainer;

  @Bindable
  protected Section mCarouselData;

  @Bindable
  protected PreviewCoordinator mDecorationCallback;

  @Bindable
  protected PageIndicatorDecoration.IndicatorAlignment mIndicatorAlignment;

  @Bindable
  protected CarouselScrollListener.OnPageChangeCallback mPageChangeCallback;

  @Bindable
  protected int mPosition;

  @Bindable
  protected List<CarouselScrollPageData> mPageData;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected ItemEventRelay<Item> mItems;

  /**
   * The two views arrive already located and are stored once; the final fields never change after
   * construction.
   */
  protected CarouselBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselRecyclerView carousel, RelativeLayout carouselContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.carouselContainer = carouselContainer;
  }

  /**
   * Every setter here is abstract, so a concrete subclass must implement each one; the
   * object-typed setters are marked as accepting null.
   */
  public abstract void setPosition(int position);

  public abstract void setItems(@Nullable ItemEventRelay<Item> items);

  public abstract void setIndicatorAlignment(@Nullable PageIndicatorDecoration.IndicatorAlignment indicatorAlignment);

  public abstract void setPageChangeCallback(@Nullable CarouselScrollListener.OnPageChangeCallback pageChangeCallback);

  public abstract void setDecorationCallback(@Nullable PreviewCoordinator decorationCallback);

  public abstract void setCarouselData(@Nullable Section carouselData);

  public abstract void setPageData(@Nullable List<CarouselScrollPageData> pageData);

  /**
   * Takes a primitive boolean, so unlike the object setters it cannot receive null.
   */
  public abstract void setLoading(boolean loading);

    /**
     * These three setters are distinct from setPosition and setItems, even where the value types
     * match.
     */
    public abstract void setPageIndex(int value);

    public abstract void setShowIndicator(boolean value);

    public abstract void setItemAdapter(@androidx.annotation.Nullable ItemEventRelay<Item> value);
}
