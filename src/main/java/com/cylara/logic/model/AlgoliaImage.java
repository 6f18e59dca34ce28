package com.cylara.logic.model;

import java.io.Serializable;

/**
 * An image of a search hit (key art, key frame): its path.
 */
public class AlgoliaImage implements Serializable {
    String path;

    public String getPath() { return path; }

    /** The path, "" when there is none. */
    public String getPathNullSafe() { return path != null ? path : ""; }
}
