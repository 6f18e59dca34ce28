/*
 * Backs the caption style settings screen. It keeps separate text and background color option
 * lists, both built from the same array resources, and marks the option that matches the current
 * style as selected. updateColor events change the selection and the style color. The opacity
 * methods write to the style directly, and resetToDefault restores default values and rebuilds
 * both lists. saveStyle and loadStyle cast `context` to an Activity and finish it.
 */
package com.cylara.nbctvapp.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.Bindable;

import com.nbcu.tve.oxygentv.androidtv.BR;
import com.squareup.otto.Subscribe;

import com.cylara.commonui.events.ItemState;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;
import com.cylara.logic.model.ColorOption;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class CaptionSettingsViewModel extends CaptionStyleViewModel {
    /* Color options loaded from the array resources */
    private List<ColorOption> textColorOptions, backgroundColorOptions;

    public CaptionSettingsViewModel(Context context) {
        super(context);
        // This reads `style` and `context`, so it relies on the superclass constructor having set
        // both.
        loadColorOptions();
    }

    /* Marks the option matching the current background color as selected */
    private void selectBackgroundColor() {
        // Only the first option with an equal color value is marked. If none matches, nothing is
        // selected and getSelectedBackgroundColor returns null.
        for (int i = 0; i < backgroundColorOptions.size(); i++) {
            ColorOption colorOption = backgroundColorOptions.get(i);
            if (colorOption.getColorValue() == style.getBackgroundColor().getColorValue()) {
                colorOption.setSelected(true);
                break;
            }
        }
        // The binding is notified even when no option matched, so the view shows the empty
        // selection.
        notifyPropertyChanged(BR.selectedBackgroundColor);
    }

    /* Marks the option matching the current text color as selected */
    private void selectTextColor() {
        for (int i = 0; i < textColorOptions.size(); i++) {
            ColorOption colorOption = textColorOptions.get(i);
            if (colorOption.getColorValue() == style.getTextColor().getColorValue()) {
                colorOption.setSelected(true);
                break;
            }
        }
        notifyPropertyChanged(BR.selectedTextColor);
    }

    /**
     * True only for the option value that exactly equals the stored opacity, which lets the layout
     * highlight one choice.
     */
    public boolean isBackgroundOpacitySelected(int value) {
        return style.getBackgroundOpacity() == value;
    }

    public boolean isTextOpacitySelected(int value) {
        return style.getTextOpacity() == value;
    }

    public void applyBackgroundOpacity(int value) {
        style.setBackgroundOpacity(value);
        // notifyChange refreshes every bound property, not only the opacity.
        notifyChange();
    }

    public void applyTextOpacity(int value) {
        style.setTextOpacity(value);
        notifyChange();
    }

    @Override
    public void resetToDefault() {
        // The style is reset first so that loadColorOptions marks the options that match the
        // default colors. The old lists and their selections are replaced.
        style.setupDefaultConfig(colors);
        loadColorOptions();
        notifyChange();
    }

    @Override
    public void saveStyle() {
        // The style is saved by the superclass before the activity closes. A non-Activity context
        // would throw ClassCastException here.
        super.saveStyle();
        ((Activity) context).finish();
    }

    public void loadStyle() {
        ((Activity) context).finish();
    }

    @Bindable
    public List<ColorOption> getBackgroundColorOptions() {
        return backgroundColorOptions;
    }

    /**
     * Returns the first selected option, or null when none is selected.
     */
    @Bindable
    public ColorOption getSelectedBackgroundColor() {
        for (ColorOption colorOption : backgroundColorOptions) {
            if (colorOption.isSelected())
                return colorOption;
        }
        return null;
    }

    @Bindable
    public ColorOption getSelectedTextColor() {
        for (ColorOption colorOption : textColorOptions) {
            if (colorOption.isSelected())
                return colorOption;
        }
        return null;
    }

    @Bindable
    public List<ColorOption> getTextColorOptions() {
        return textColorOptions;
    }

    public void loadColorOptions() {
        // Both lists use the same item and value arrays, so they offer the same colors in the same
        // order but are held in separate lists.
        textColorOptions = ColorOption.getCaptionsFromResources(context, R.array.colors_items, R.array.colors_values);
        backgroundColorOptions = ColorOption.getCaptionsFromResources(context, R.array.colors_items, R.array.colors_values);

        selectTextColor();
        selectBackgroundColor();
    }

    @Subscribe
    @Override
    public void updateColor(ItemState itemState) {
        // An active ItemState targets the text colors. An inactive one targets the background
        // colors.
        List<ColorOption> colorOptions = itemState.isActive() ? textColorOptions : backgroundColorOptions;
        for (ColorOption colorOption : colorOptions) {
            // Every option in the chosen list is reset, so the previous selection is cleared. Any
            // options sharing the chosen value all end up selected.
            colorOption.setSelected(colorOption.getColorValue() == itemState.getItem().getColorValue());
        }
        // After the style is updated, only the property for the side that changed is notified.
        if (itemState.isActive()) {
            style.setTextColor(itemState.getItem());
            notifyPropertyChanged(BR.selectedTextColor);
        } else {
            style.setBackgroundColor(itemState.getItem());
            notifyPropertyChanged(BR.selectedBackgroundColor);
        }
    }
}
