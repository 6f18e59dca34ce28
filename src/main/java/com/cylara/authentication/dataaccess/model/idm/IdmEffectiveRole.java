/*
 * Gson model of one effective role in an IDM profile, holding only its "_ref" value, with
 * Lombok-generated accessors.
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
public class IdmEffectiveRole implements Serializable {
    @SerializedName("_ref")
    private String ref;
}
