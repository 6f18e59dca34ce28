package com.cylara.commonui.components.customview;

/**
 * Marker interface for views whose image loading waits on {@link LoadStateManager}.
 */
public interface LoadStateAware {
}
