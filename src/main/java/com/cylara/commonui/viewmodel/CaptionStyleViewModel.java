/*
 * Holds the caption style being edited on a settings screen and exposes it to data binding. The
 * style is loaded from saved preferences, or built as a new default from the resource color list
 * when none is saved. Edits change it in memory only, until saveStyle writes it back. Color
 * changes go through a picker dialog: openColorDialog records whether text or background is being
 * edited, and selectColor later applies the chosen option to that target and closes the dialog.
 * Setters notify defaultStyle and then all properties, so bound views and the default flag
 * refresh.
 */
package com.cylara.commonui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.ArrayRes;
import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.events.ItemState;
import com.cylara.commonui.fragments.ColorPickerDialog;
import com.cylara.logic.model.CaptionStyle;
import com.cylara.logic.model.ColorOption;
import com.cylara.logic.preferences.AppPreferences;

import java.util.List;

public class CaptionStyleViewModel extends BaseViewModel {

    protected Context context;
    protected CaptionStyle style;
    /**
     * Set only once a fragment manager has been found, so dismissColorDialog does nothing before
     * the first dialog is shown.
     */
    private ColorPickerDialog colorDialog;
    protected List<ColorOption> colors;
    /**
     * Set by openColorDialog and read by applyColor. It decides whether a picked color goes to the
     * text or to the background.
     */
    private boolean editingText;

    public CaptionStyleViewModel(Context context) {
        this.context = context;
        // The colors list must be loaded before loadStyle, because a new default style is built
        // from it.
        this.colors = ColorOption.getCaptionsFromResources(context, ArrayRes.colors_items, ArrayRes.colors_values);
        loadStyle();
    }

    private void loadStyle() {
        style = AppPreferences.getClosedCaptionsSettings();

        if (style == null) {
            style = CaptionStyle.newInstance(colors);
        }
    }

    public boolean isFontSelected(Typeface face) {
        // Returns false when either typeface is null, so a missing font never counts as selected.
        if (face == null || style.getFontStyle() == null)
            return false;
        else
            return style.getFontStyle().equals(face);
    }

    @Bindable
    public int getBackgroundOpacity() {
        return style.getBackgroundOpacity();
    }

    public List<ColorOption> getColors() {
        return colors;
    }

    public int getFontSize() {
        return style.getFontSize();
    }

    @Bindable
    public int getTextOpacity() {
        return style.getTextOpacity();
    }

    public Typeface getFontStyle() {
        return style.getFontStyle();
    }

    @Bindable
    public boolean isDefaultStyle() {
        // True only when every field matches the defaults: default text size, sans-serif, both
        // opacities at 100, text color equal to the first color option and background equal to the
        // second. For example, a background opacity of 80 on its own makes it false.
        return getFontSize() == style.getDefaultTextSize()
            && Typeface.SANS_SERIF.equals(getFontStyle())
            && getTextOpacity() == 100
            && getBackgroundOpacity() == 100
            && getColorValue2(true) == getColors().get(0).getColorValue()
            && getColorValue2(false) == getColors().get(1).getColorValue();
    }

    public SeekBarBindingAdapter.OnProgressChanged getBackgroundOpacityListener() {
        return createOpacityListener(false);
    }

    public SeekBarBindingAdapter.OnProgressChanged getTextOpacityListener() {
        return createOpacityListener(true);
    }

    public void resetToDefault() {
        // Resets the style in place and refreshes all bindings. Nothing is persisted until
        // saveStyle.
        style.setupDefaultConfig(colors);
        notifyChange();
    }

    public void saveStyle() {
        AppPreferences.setClosedCaptionsSettings(style);
    }

    @NonNull
    private SeekBarBindingAdapter.OnProgressChanged createOpacityListener(final boolean text) {
        return new SeekBarBindingAdapter.OnProgressChanged() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both seek bars use the same listener shape. The flag captured at creation picks
                // the field, and the progress value is stored as it arrives.
                if (text)
                    style.setTextOpacity(progress);
                else
                    style.setBackgroundOpacity(progress);

                notifyChange();
            }
        };
    }

    private void selectCurrentColor(boolean isText) {

        // Re-applies the current color to the target chosen by editingText, so it must run after
        // editingText is set.
        applyColor(isText ? style.getTextColor() : style.getBackgroundColor());
    }

    public void setFontStyle(Typeface newStyle) {
        this.style.setFontStyle(newStyle);
        notifyPropertyChanged(BindingVariables.defaultStyle);
        notifyChange();
    }

    public void openColorDialog(boolean isText) {
        editingText = isText;
        selectCurrentColor(isText);

        FragmentManager manager = null;

        // A fragment manager is found only for the two toolbar activity types. With any other
        // context no dialog appears, even though editingText has already changed.
        if (context instanceof Activity) {
            if (context instanceof ToolBarActivity)
                manager = ((ToolBarActivity) context).getSupportFragmentManager();
            else if (context instanceof ToolbarBindingActivity)
                manager = ((ToolbarBindingActivity) context).getSupportFragmentManager();
        }

        if (manager != null) {
            colorDialog = ColorPickerDialog.newInstance(this);
            // Retained so the dialog instance survives activity recreation, such as a rotation.
            colorDialog.setRetainInstance(true);
            colorDialog.show(manager, "fragment_edit_color");
        }
    }

    public boolean isFontSizeSelected(int size) {
        return style.getFontSize() == size;
    }

    @com.squareup.otto.Subscribe
    public void updateColor(ItemState item) {    }

    public void selectColor(ColorOption color) {
        // Marks only the options equal to the chosen color as selected and clears the rest.
        for (ColorOption item : colors) {
            item.setSelected(color.equals(item));
        }

        notifyPropertyChanged(BindingVariables.defaultStyle);
        // The color is applied to the target recorded when the dialog was opened, before the
        // dialog is dismissed.
        applyColor(color);
        dismissColorDialog();
        notifyChange();
    }

    public void setFontSize(int size) {
        this.style.setFontSize(size);
        notifyPropertyChanged(BindingVariables.defaultStyle);
        notifyChange();
    }

    public int getColorValue2(boolean isText) {
        // isDefaultStyle uses this to compare the current colors with the first two entries of the
        // color list.
        if (isText)
            return this.style.getTextColor().getColorValue();
        else
            return this.style.getBackgroundColor().getColorValue();
    }

    private void applyColor(ColorOption color) {
        if (editingText)
            style.setTextColor(color);
        else
            style.setBackgroundColor(color);

        notifyPropertyChanged(BindingVariables.defaultStyle);
    }

    public String getColorName2(boolean isText) {
        // Mirrors getColorValue2 but returns the color's name instead of its value.
        if (isText)
            return this.style.getTextColor().getColorName();
        else
            return this.style.getBackgroundColor().getColorName();
    }

    public void dismissColorDialog() {
        if (colorDialog != null)
            colorDialog.dismiss();
    }
}
