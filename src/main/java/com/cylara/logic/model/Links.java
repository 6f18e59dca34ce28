package com.cylara.logic.model;

import java.io.Serializable;

/**
 * The paging links of a JSON:API list response: this page, and the first, previous, next and last.
 */
public class Links implements Serializable {
    /**
     * Gson leaves any link missing from the response null.
     */
    public String self;
    public String first;
    public String prev;
    public String next;
    public String last;
}
