/*
 * Base class for a generated settings binding. It declares a bindable LanguagePresenter and keeps
 * two RadioButtons and a BrowseFrameLayout from the located views in public final fields.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.language.LanguagePresenter;

public abstract class SettingsOptionsBinding extends ViewDataBinding {

    @Bindable
    protected LanguagePresenter viewModel;

    // fields
    @NonNull
    public final RadioButton firstOption;

    @NonNull
    public final BrowseFrameLayout browseFrame;

    @NonNull
    public final RadioButton secondOption;

    protected SettingsOptionsBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup setting, RadioButton english, BrowseFrameLayout progressBar, RadioButton spanish, TextView espanol, TextView language, ImageView brandLogo) {
        super(bindingComponent, root, localFieldCount);
        // Parameter and field names differ: english becomes firstOption, progressBar becomes
        // browseFrame and spanish becomes secondOption.
        this.firstOption = english;
        this.browseFrame = progressBar;
        this.secondOption = spanish;
    }
}
