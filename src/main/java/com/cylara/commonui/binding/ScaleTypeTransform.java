/*
 * Glide transformation that passes the bitmap through unchanged and uses it only to measure its
 * aspect ratio. It compares that ratio with targetWidth / targetHeight and schedules a
 * ScaleTypeRunnable through DelayedRunner, which then sets the scale type on the view.
 */
package com.cylara.commonui.binding;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.cylara.logic.util.DelayedRunner;

import java.security.MessageDigest;

final class ScaleTypeTransform extends BitmapTransformation {
    final float targetWidth;
    final float targetHeight;
    final ImageView view;
    final ImageView.ScaleType scaleType;

    ScaleTypeTransform(float targetWidth, float targetHeight, ImageView imageView, ImageView.ScaleType scaleType) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.view = imageView;
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // The float cast avoids integer division; a 400x300 bitmap gives 1.333.
        final float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        // A targetHeight of 0 with a positive width gives Infinity, so every image then counts as
        // narrower.
        final float targetRatio = this.targetWidth / this.targetHeight;

        // Adjust the view's scale type shortly afterwards, based on the image and target ratios.
        DelayedRunner.runDelayed(10, new ScaleTypeRunnable(this, imageRatio, targetRatio));

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
