/*
 * Abstract binding base for a layout with a single title TextView. It carries bindable fields for
 * a count, a settings action helper, the hosting Fragment and a settings item, for subclasses to
 * fill.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cylara.commonui.settings.SettingsActionHelper;
import com.cylara.logic.model.SettingsItem;

public abstract class SettingsBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    protected SettingsBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Being a boxed Integer, the count can hold null, unlike a primitive int.
     */
    @Bindable protected Integer count;

    @Bindable protected SettingsActionHelper settingsState;

    @Bindable protected Fragment fragment;

    @Bindable protected SettingsItem settingsItem;
}
