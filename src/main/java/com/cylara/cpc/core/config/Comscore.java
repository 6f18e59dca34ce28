/*
 * Holds the comScore switch and eight string values parsed from the config JSON; absent keys leave
 * false or null.
 */
package com.cylara.cpc.core.config;

import com.google.gson.annotations.SerializedName;

/**
 * comScore settings of the player config.
 */
public class Comscore {
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("c1")
    private String c1;

    @SerializedName("c2")
    private String c2;

    @SerializedName("c3")
    private String c3;

    @SerializedName("c4")
    private String c4;

    @SerializedName("c12")
    private String c12;

    /**
     * Field and getter names keep the JSON key's underscores, as in getNs_st_pu.
     */
    @SerializedName("ns_st_pu")
    private String ns_st_pu;

    @SerializedName("ns_st_st")
    private String ns_st_st;

    @SerializedName("ns_ap_an")
    private String ns_ap_an;

    public Comscore() {
    }

    public boolean isEnable() {
        return enable;
    }

    public String getC1() {
        return c1;
    }

    public String getC2() {
        return c2;
    }

    public String getC3() {
        return c3;
    }

    /**
     * c3, ns_st_pu and ns_st_st have setters so code can replace them after parsing; the other
     * values stay as parsed.
     */
    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getC4() {
        return c4;
    }

    public String getC12() {
        return c12;
    }

    public String getNs_st_pu() {
        return ns_st_pu;
    }

    /**
     * Replaces the parsed value; a null argument clears it.
     */
    public void setNs_st_pu(String ns_st_pu) {
        this.ns_st_pu = ns_st_pu;
    }

    public String getNs_st_st() {
        return ns_st_st;
    }

    public void setNs_st_st(String ns_st_st) {
        this.ns_st_st = ns_st_st;
    }

    public String getNs_ap_an() {
        return ns_ap_an;
    }
}
