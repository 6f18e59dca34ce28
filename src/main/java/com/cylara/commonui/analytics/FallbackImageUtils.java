/*
 * Picks one of three fallback drawables at random for an image view.
 */
package com.cylara.commonui.analytics;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.cylara.commonui.DrawableIds;

public class FallbackImageUtils {
    public static Drawable getFallbackDrawable(ImageView imageView) {
        // Math.random() is in [0, 1), so multiplying by 3 and truncating gives 0, 1 or 2 with
        // equal chance. For example, 0.72 becomes 2, which selects fallback03.
        int rand = (int) (Math.random() * 3);
        Drawable fallBackDrawableResource = imageView.getResources().getDrawable(DrawableIds.fallback01);
        switch (rand) {
            case 1:
                fallBackDrawableResource = imageView.getResources().getDrawable(DrawableIds.fallback02);
                break;
            case 2:
                fallBackDrawableResource = imageView.getResources().getDrawable(DrawableIds.fallback03);
                break;
            case 0:
                fallBackDrawableResource = imageView.getResources().getDrawable(DrawableIds.fallback01);
                break;
            default:
                break;
        }
        return fallBackDrawableResource;
    }


}
