package com.cylara.commonui.base;

/**
 * Marker interface for components.
 */
public interface BaseComponent {
}
