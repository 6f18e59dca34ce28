/*
 * Item type for a brand slideshow in a RecyclerView. It claims slide items and binds each one to
 * the slideshow item layout, together with its position and the view model's shared slide stream
 * and lead dimension calculator. When the RecyclerView is attached, it also makes scrolling snap
 * to one item.
 */
package com.cylara.commonui.components.ui.brands.carousel;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.adapters.RecyclerAwareItemType;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

public class CarouselItemTypeAdapter implements RecyclerAwareItemType<ViewDataBinding, Item> {

		/**
		 * Read on every bind for the stream and calculator; it is not reassigned after
		 * construction.
		 */
		private BffSlideLeadItemViewModel viewModel;

		public CarouselItemTypeAdapter(BffSlideLeadItemViewModel viewModel) {
				this.viewModel = viewModel;
		}

		@Override
		public boolean matches(Item item) {
				// bind casts to SlideItem, so this check must stay in step with that cast.
				return item instanceof SlideItem;
		}

		@Override
		public void bind(ViewDataBinding binding, Item item, ItemEventRelay<Item> itemEventRelay,int pos) {
				binding.setVariable(BindingVariables.item, item);
				// Pairs the slide with its adapter position so the layout knows which slide of the
				// row it shows.
				binding.setVariable(BindingVariables.adapterItem, new AdapterItem<>((SlideItem)item, pos));
				// Every row gets the same stream and calculator objects from the view model, so
				// slides share that state rather than holding their own.
				binding.setVariable(BindingVariables.slideItemStream, viewModel.getSlideItemStream());
				binding.setVariable(BindingVariables.leadDimensionCalculator, viewModel.getLeadDimensionCalculator());
		}

		@Override
		public int getLayoutId() {
				return LayoutIds.bff_brand_slideshow_item;
		}

		@Override
		public void attachRecyclerView(RecyclerView recyclerView) {
				// LinearSnapHelper settles each fling on the view closest to the centre, so the
				// carousel stops on a whole slide; attaching it throws IllegalStateException if
				// the RecyclerView already has an OnFlingListener.
				new LinearSnapHelper().attachToRecyclerView(recyclerView);
		}
}
