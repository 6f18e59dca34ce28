/*
 * Abstract binding base for web content that holds two included layout bindings: a loading layout
 * and an image-view layout.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {

    @NonNull
    public final AuthButtonLoadingBinding loadingContent;

    @NonNull
    public final ImageViewBinding webViewContent;

    protected WebContentBinding(Object bindingComponent, View root, int localFieldCount
            , com.cylara.commonui.databinding.AuthButtonLoadingBinding loadingContent
            , com.cylara.commonui.databinding.ImageViewBinding webViewContent
            , android.webkit.WebView webView) {
        // Registers both included bindings as children of this one. The WebView argument is not
        // kept in a field here.
        super(bindingComponent, root, localFieldCount);
        this.loadingContent = loadingContent;
        setContainedBinding(this.loadingContent);
        this.webViewContent = webViewContent;
        setContainedBinding(this.webViewContent);
    }
}
