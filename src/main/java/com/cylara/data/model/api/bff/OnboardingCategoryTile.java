/*
 * Gson-mapped onboarding category with a title, an image held as a plain string, and a machine
 * name, with accessors from Lombok.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class OnboardingCategoryTile extends BaseBffData implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("machineName")
    private String machineName;
}
