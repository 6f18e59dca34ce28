/*
 * Declares a single check of whether the implementing object is currently active.
 */
package com.cylara.nbctvapp.adapters.state;

public interface Dismissible {
    boolean isActive();
}
