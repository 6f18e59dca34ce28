/*
 * Gson model of one effective assignment in an IDM profile, mapping the "_id", "_rev",
 * "description" and "name" keys, with Lombok generating accessors, equality and toString.
 */
package com.cylara.authentication.dataaccess.model.idm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class IdmEffectiveAssignment implements Serializable {
    @SerializedName("_id")
    private String id;

    @SerializedName("_rev")
    private String rev;

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;
}
