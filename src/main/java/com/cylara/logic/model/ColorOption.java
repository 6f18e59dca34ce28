/*
 * Holds one named color choice for data-bound views, built in bulk from two parallel resource
 * arrays. The name and packed ARGB value are fixed at construction. Only the selected flag
 * changes, and its setter notifies data-binding listeners so that bound views refresh.
 */
package com.cylara.logic.model;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.logic.BindingIds;
import com.cylara.logic.util.IntArrays;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorOption extends BaseObservable {
    private String colorName;
    private int colorValue;
    private boolean selected;

    public ColorOption(String colorName, int colorValue) {
        this.colorName = colorName;
        this.colorValue = colorValue;
        this.selected = false;
    }

    /**
     * Pairs names and values by index, so the names array sets the count. A values array with
     * fewer entries throws at values.get, and extra values are ignored. An empty names array
     * yields an empty list. Every option starts unselected.
     */
    public static List<ColorOption> getCaptionsFromResources(Context context, int namesId, int valuesId) {
        List<String> names = Arrays.asList(context.getResources().getStringArray(namesId));
        List<Integer> values = IntArrays.toList(context.getResources().getIntArray(valuesId));

        List<ColorOption> colors = new ArrayList<>(names.size());
        for (int i = 0; i < names.size(); i++) {
            colors.add(new ColorOption(names.get(i), values.get(i)));
        }

        return colors;
    }

    /**
     * return the alpha component of the color
     * @return alpha component
     */
    public int getAlpha() {
        // Extracts the top byte of the packed ARGB int, in the range 0 to 255; for example,
        // 0x80FF0000 gives 128.
        return android.graphics.Color.alpha(this.colorValue);
    }

    /**
     * return the blue component of the color
     * @return blue component
     */
    public int getBlue() {
        return android.graphics.Color.blue(this.colorValue);
    }

    @Bindable
    public String getColorName() {
        return this.colorName;
    }

    @Bindable
    public int getColorValue() {
        return this.colorValue;
    }

    /**
     * Return the green component of the color
     * @return green component
     */
    public int getGreen() {
        return android.graphics.Color.green(this.colorValue);
    }

    /**
     * Return the red component of the color
     * @return red component
     */
    public int getRed() {
        return android.graphics.Color.red(this.colorValue);
    }

    @Bindable
    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean value) {
        this.selected = value;
        notifyPropertyChanged(BindingIds.selected);
    }
}
