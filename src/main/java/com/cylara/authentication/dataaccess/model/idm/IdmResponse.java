/*
 * Gson model of a whole IDM reply, grouping the result status, the session and the user profile
 * under their JSON keys.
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
public class IdmResponse implements Serializable {
    @SerializedName("result")
    private IdmResult result;

    @SerializedName("session")
    private IdmSession session;

    @SerializedName("profile")
    private IdmProfile profile;
}
