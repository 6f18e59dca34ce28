/*
 * Phases of the shared gate that decides when image views fetch.
 */
package com.cylara.commonui.components.customview;

public enum LoadState {
  PAUSE_LOADING_IMAGES, LOAD_IMAGES, INITIATING_VIEW
}
