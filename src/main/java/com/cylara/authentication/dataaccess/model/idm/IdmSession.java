/*
 * Gson model of an IDM session, holding only the "tokenId" value from the reply.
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
public class IdmSession implements Serializable {
    @SerializedName("tokenId")
    private String tokenId;
}
