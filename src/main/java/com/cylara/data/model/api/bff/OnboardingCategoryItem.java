/*
 * The tile is read from the JSON key "data", while the selection flag starts false and exists for
 * UI binding.
 */
package com.cylara.data.model.api.bff;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * List item wrapping an OnboardingCategoryTile together with an observable selection state.
 */
@Data
public class OnboardingCategoryItem extends Item implements Serializable {
    @SerializedName("data")
    private OnboardingCategoryTile onboardingCategoryTile;
    public ObservableBoolean isSelected = new ObservableBoolean();

    /**
     * Sets the existing observable instead of replacing it, so bound views keep their listeners;
     * this method's name also stops Lombok from generating its own setter.
     */
    public void setIsSelected(boolean value) {
        isSelected.set(value);
    }

    public ObservableBoolean getIsSelected() {
        return isSelected;
    }
}
