/*
 * Gson model of the status part of an IDM reply: a "code" mapped to ResultCode, plus description
 * and message text.
 */
package com.cylara.authentication.dataaccess.model.idm;

import com.google.gson.annotations.SerializedName;
import com.cylara.authentication.dataaccess.model.ResultCode;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class IdmResult implements Serializable {
    @SerializedName("code")
    private ResultCode code;

    @SerializedName("description")
    private String description;

    @SerializedName("message")
    private String message;
}
