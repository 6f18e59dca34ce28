/*
 * Holds the two image views of a carousel slide panel, one required and one that may be null, plus
 * three bindable variables for subclasses to bind: the slide, its adapter item and its event
 * relay.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.adapters.AdapterItem;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.widgets.TopCropImageView;
import com.cylara.data.model.api.bff.SlideItem;

public abstract class CarouselInfoPanelBinding extends ViewDataBinding {
	@NonNull
	public final TopCropImageView cropImage;
	@Nullable
	public final ImageView image;
	@Bindable
	protected SlideItem slide;
	@Bindable
	protected AdapterItem<SlideItem> slideList;
	@Bindable
	protected ItemEventRelay<SlideItem> slideHandler;

	/**
	 * Both image references are stored once and, being final, cannot change after construction.
	 */
	protected CarouselInfoPanelBinding(Object component, View view, int localFieldCount,
									   ImageView image, TopCropImageView cropImage) {
		super(component, view, localFieldCount);
		this.image = image;
		this.cropImage = cropImage;
	}
}
