/*
 * Loads images into ImageViews with Glide, either from an ImageDerivative sized to the view or
 * from a plain URL string. Each loader first checks isContextAlive, so no request starts for a
 * destroyed Activity. bindImageDerivative shows its placeholder and waits for the first layout
 * when the view has no width yet, because the derivative and its URI depend on the view's size.
 * bindImageTransition keeps a weak per-view record of the last URI, loading each new URI once and
 * fading the view in.
 */
package com.cylara.commonui.adapters3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cylara.commonui.analytics.FallbackImageUtils;
import com.cylara.logic.model.ImageDerivative;

public class ImageBindingAdapters {
    /**
     * Last uri loaded by bindImageTransition for each view, held weakly so views can be collected.
     */
    private static final Map<View, String> lastLoadedUris = new WeakHashMap<>();

    @BindingAdapter({"android:src", "placeholderDrawable"})
    public static void bindImageDerivative(final ImageView view, final ImageDerivative derivative, Drawable placeholderDrawable) {
        // Let's not have null placeholders
        if (placeholderDrawable == null) {
            placeholderDrawable = FallbackImageUtils.getFallbackDrawable(view);
        }
        if (derivative != null) {
            // A width of 0 means the view has not been laid out yet; the fitted derivative and its
            // URI depend on that width, so loading waits for the first global layout.
            if (view.getWidth() == 0) {
                // just set placeholder until width can be known (must occur after layout inflation)
                final Drawable fallback = placeholderDrawable;
                view.setImageDrawable(fallback);
                // set ViewTreeObserver to detect when View is resized/created
                view.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed before loading so the load runs once for this binding,
                                // not on every later layout pass.
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                loadDerivativeImage(view, derivative, fallback);
                            }
                        });
            } else {
                loadDerivativeImage(view, derivative, placeholderDrawable);
            }
        } else {
            // placeholder if no data
            view.setImageDrawable(placeholderDrawable);
        }
    }

    private static void loadDerivativeImage(final ImageView view, final ImageDerivative derivative, Drawable placeholderDrawable) {
        // Skipped when the context is a destroyed Activity, which Glide.with rejects.
        if(isContextAlive(view.getContext())) {
            String uri = "";
            if (derivative != null) {
                // The fitted variant is chosen from both dimensions, while its URI is asked for by
                // width alone.
                ImageDerivative fitted = derivative.getImageToFitSize(view.getWidth(), view.getHeight());
                uri = fitted.getUri(view.getWidth());
            }
            // centerCrop fills the view and crops the overflow; the same drawable shows during
            // loading and on failure.
            Glide.with(view.getContext())
                    .load(uri)
                    .centerCrop()
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .into(view);
        }
    }

    /**
     * Loads at once, without waiting for layout, using the view's fallback drawable as both
     * placeholder and error image.
     */
    @BindingAdapter({"imageResource", "placeholderDrawable"})
    public static void bindImageResource(final ImageView view, final ImageDerivative derivative, Drawable placeholderDrawable) {
        Drawable fallback = FallbackImageUtils.getFallbackDrawable(view);

        if (derivative != null) {
            loadDerivativeImage(view, derivative, fallback);
        } else {
            view.setImageDrawable(fallback);
        }
    }

    /**
     * Shares its attribute names with bindImageDerivative; data binding chooses between them by
     * the type of the bound value, a String here.
     */
    @BindingAdapter({"android:src", "placeholderDrawable"})
    public static void bindImageUrl(final ImageView view, final String url, Drawable placeholderDrawable) {
        Drawable fallback = FallbackImageUtils.getFallbackDrawable(view);

        if (url != null) {
            // Fallback is set first so the view shows it at once, even when loadImageUrl skips the
            // load for a destroyed Activity.
            view.setImageDrawable(fallback);
            loadImageUrl(view, url, fallback);
        } else {
            view.setImageDrawable(fallback);
        }
    }

    @BindingAdapter({"android:src", "roundCorners"})
    public static void bindImageRoundCorners(final ImageView view, final String url, float roundCorners) {
        // A null url leaves the view's current image as it was; no placeholder or error image is
        // used.
        if (url != null) {
            loadRoundedImageUrl(view, url, roundCorners);
        }
    }

    @BindingAdapter({"imageTransit", "dataLoaded", "placeholderDrawable"})
    public static void bindImageTransition(final ImageView view, final ImageDerivative derivative, boolean dataLoaded, final Drawable placeholderDrawable) {

        String uri = "";
        if (derivative != null) {
            ImageDerivative fitted = derivative.getImageToFitSize(view.getWidth(), view.getHeight());
            // Here getUri takes no width, unlike loadDerivativeImage, which passes the view's
            // width.
            uri = fitted.getUri();
        }

        // Loads only while data is not yet loaded and the uri differs from the last one loaded
        // into this view; every other case hides the view, including a repeat of the same uri.
        if (!dataLoaded && uri != null && !uri.equals(lastLoadedUris.get(view)) && isContextAlive(view.getContext())) {
            Glide.with(view.getContext())
                    .load(uri)
                    .centerCrop()
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .into(view);
            // Recorded after the load request starts, so a second binding of this view with the
            // same uri hides the view.
            lastLoadedUris.put(view, uri);
            // fadeInView makes the view VISIBLE again, undoing a GONE set by an earlier binding of
            // the same view.
            fadeInView(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private static void loadImageUrl(final ImageView imageView, String url, Drawable fallback) {
        if(isContextAlive(imageView.getContext())) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .centerCrop()
                    .placeholder(fallback)
                    .error(fallback)
                    .into(imageView);
        }
    }

    private static void loadRoundedImageUrl(final ImageView imageView, String url, float round) {
        if(isContextAlive(imageView.getContext())) {
            // The float radius is truncated to whole pixels, e.g. 8.9 becomes 8.
            Glide.with(imageView.getContext())
                    .load(url)
                    .centerCrop()
                    .transform(new RoundedCorners((int)round))
                    .into(imageView);
        }
    }

    protected static void fadeInView(View view) {
        if (view != null) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            // setListener(null) clears any listener left on the view's reused animator; the fade
            // runs from zero alpha to full in 500 ms.
            view.animate().alpha(1f).setDuration(500).setListener(null);
        }
    }

    /**
     * Returns false only for a null context or an Activity that reports itself destroyed.
     * Application and other non-Activity contexts count as alive, and below API 17, where
     * isDestroyed does not exist, every non-null context does.
     */
    private static boolean isContextAlive(Context context) {
        boolean isAlive = true;
        if(context == null)
            isAlive = false;
        else if (!(context instanceof Application)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context instanceof FragmentActivity) {
                    isAlive = !((FragmentActivity) context).isDestroyed();
                } else if (context instanceof Activity) {
                    isAlive = !((Activity) context).isDestroyed();
                }
            }
        }

        return isAlive;
    }

    /**
     * Same as bindImageDerivative.
     */
    public static void loadImage(final ImageView view, final ImageDerivative derivative, Drawable placeholderDrawable) {
        bindImageDerivative(view, derivative, placeholderDrawable);
    }

    /**
     * Same as bindImageResource.
     */
    public static void setImage(final ImageView view, final ImageDerivative derivative, Drawable placeholderDrawable) {
        bindImageResource(view, derivative, placeholderDrawable);
    }
}
