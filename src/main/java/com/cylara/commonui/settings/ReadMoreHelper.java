/*
 * Flips an item's expanded flag when read-more is tapped and resizes the tapped view to match. It
 * logs the item title, or "null" when there is no title, before the toggle.
 */
package com.cylara.commonui.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cylara.commonui.CommonDimens;
import com.cylara.logic.model.ShelfItem;
import com.cylara.logic.util.AppEventLog;
import com.cylara.logic.util.StringUtils;

public class ReadMoreHelper {
    private ShelfItem item;

    public ReadMoreHelper(ShelfItem item) {
        this.item = item;
    }

    public void onReadMoreClick(View view) {
        AppEventLog.getInstance().logMessage("show_more:", item != null && !StringUtils.isNullOrEmpty(item.getTitle()) ? item.getTitle() : "null");
        // The flag is flipped first, so the height chosen below reflects the new state.
        item.setReadMoreClicked(!item.isReadMoreClicked());
        Context context = view.getContext();
        // Expanded uses WRAP_CONTENT so the full text shows. Collapsed pins the height to
        // about_height pixels. The width is always MATCH_PARENT.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.isReadMoreClicked() ? ViewGroup.LayoutParams.WRAP_CONTENT : context.getResources().getDimensionPixelSize(CommonDimens.about_height));
        // Both sides take the same side margin and the bottom margin is 0.
        params.setMargins(context.getResources().getDimensionPixelSize(CommonDimens.text_view_about_side_margin), context.getResources().getDimensionPixelSize(CommonDimens.text_view_about_margin_top), context.getResources().getDimensionPixelSize(CommonDimens.text_view_about_side_margin), 0);
        view.setLayoutParams(params);
    }

}
