/*
 * Abstract binding base that keeps an ErrorState in a bindable field for its layout and leaves
 * storing it and refreshing views to each subclass's setModel.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.ErrorState;

public abstract class ModelBindingBase extends ViewDataBinding {
	@Bindable protected ErrorState model;

	protected ModelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	public abstract void setModel(@Nullable ErrorState model);
}
