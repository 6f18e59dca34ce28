/*
 * Gson-mapped list payload holding a title, a last-modified value kept as raw text, and its items,
 * with accessors and equality from Lombok.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GridData extends BaseBffData implements Serializable {

    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("listTitle")
    private String listTitle;
    @SerializedName("items")
    private List<Item> items;
}
