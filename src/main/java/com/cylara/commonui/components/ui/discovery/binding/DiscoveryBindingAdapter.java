package com.cylara.commonui.components.ui.discovery.binding;

public final class DiscoveryBindingAdapter {
}
