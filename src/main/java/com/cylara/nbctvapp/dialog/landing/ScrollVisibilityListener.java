/*
 * Shows the dim overlay's bottom indicator when the scroll view reaches its end, and hides it
 * again after the user scrolls well back up.
 */
package com.cylara.nbctvapp.dialog.landing;

import android.view.View;
import android.view.ViewTreeObserver;

import com.cylara.nbctvapp.databinding.DimOverlayBinding;

class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    final DimOverlayBinding binding;

    ScrollVisibilityListener(LandingDialog landingDialog, DimOverlayBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onScrollChanged() {
        // Gap between the last child's bottom and the visible bottom edge; e.g. bottom 2000,
        // height 800, scrollY 1195 gives 5, so it shows; gaps from 11 to 299 leave visibility
        // unchanged.
        int bottomDetector = ((binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1).getBottom() - (binding.scrollView.getHeight() + binding.scrollView.getScrollY())));
        // show the indicator near the bottom of the scroll, hide it once far away from it
        if (bottomDetector <= 10) {
            binding.bottomIndicator.setVisibility(View.VISIBLE);
        } else if (bottomDetector >=300){
            binding.bottomIndicator.setVisibility(View.GONE);
        }
    }
}
