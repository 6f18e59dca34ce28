/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.cylara.commonui.ui.videoplayer.view;

public interface VideoPlayerListener {
}
