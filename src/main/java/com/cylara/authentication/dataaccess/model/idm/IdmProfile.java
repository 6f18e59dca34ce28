/*
 * Gson model of a user record from an IDM response, mapping its JSON keys onto fields, with Lombok
 * generating accessors, equality and toString. UserInfo copies mail, id and episodeCount from it,
 * and the nested lists hold the effective assignments and roles.
 */
package com.cylara.authentication.dataaccess.model.idm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Class to represent a user profile.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class IdmProfile implements Serializable {
    @SerializedName("_id")
    private String id;

    @SerializedName("_rev")
    private String rev;

    @SerializedName("accountStatus")
    private String accountStatus;

    @SerializedName("effectiveAssignments")
    private List<IdmEffectiveAssignment> effectiveAssignments;

    @SerializedName("effectiveRoles")
    private List<IdmEffectiveRole> effectiveRoles;

    /**
     * Being a primitive int, this stays 0 when Gson finds no "episodeCount" key, and UserInfo then
     * reports "0" credits.
     */
    @SerializedName("episodeCount")
    private int episodeCount;

    @SerializedName("givenName")
    private String givenName;

    @SerializedName("googleId")
    private String googleId;

    @SerializedName("mail")
    private String mail;

    @SerializedName("sn")
    private String sn;

    @SerializedName("userName")
    private String userName;
}
