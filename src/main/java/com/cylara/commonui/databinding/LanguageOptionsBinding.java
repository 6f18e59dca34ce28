/*
 * Abstract binding base for a two-choice language picker. It exposes the two radio buttons and
 * holds a bindable LanguageViewModel for concrete subclasses to set and read.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel;

public abstract class LanguageOptionsBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton optionOne;
    @NonNull
    public final RadioButton optionTwo;
    @Bindable
    protected LanguageViewModel mViewModel;

    protected LanguageOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton optionOne
        , RadioButton optionTwo
        , TextView optionOneText
        , TextView optionTwoText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }

}
