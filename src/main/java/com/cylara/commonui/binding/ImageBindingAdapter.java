package com.cylara.commonui.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.StringIds;
import com.cylara.commonui.analytics.FallbackImageUtils;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.util.ScreenUtils;
import com.cylara.logic.util.StringUtils;

import java.security.MessageDigest;

public class ImageBindingAdapter {

    /**
     * Sets the given view's image through glide.
     *
     * @param imageView The view into which the image will be loaded.
     * @param bffImage BFF image object containing the url of the image or null.
     * @param defaultRequestWidth Default width to use for image request. (or null for default 350)
     * @param skipPlaceholder If a default placeholder/fallback for the given image type should not be used.
     */
    @BindingAdapter(requireAll = false, value = {"bffImage", "bffDefaultWidth","skipPlaceHolder"})
    public static void setBffImage(ImageView imageView, @Nullable BffImage bffImage, @Nullable Integer defaultRequestWidth, boolean skipPlaceholder) {
        Drawable fallbackDrawable = FallbackImageUtils.getFallbackDrawable(imageView);

        // The case of a null bffImage
        if (bffImage == null) {
            if (!skipPlaceholder) {
                imageView.setImageDrawable(fallbackDrawable);
            }
            return;
        }

        //Determine width - associated View, if present, takes priority.
        int width = 350;

        // A width of 0 or 1 is treated as not yet measured. The explicit default is used next, and
        // 350 is the last resort.
        if (imageView.getWidth() > 1)
            width = imageView.getWidth();
        else
        if  (defaultRequestWidth != null)
            width = defaultRequestWidth;

        // get url and construct request
        String url = bffImage.getUrl(width);

        // When skipPlaceholder is true, null is passed so no fallback image is shown.
        Glide.with(imageView).load(url).apply(new RequestOptions().placeholder(skipPlaceholder ? null : fallbackDrawable)).into(imageView);
    }

    /**
     * Gets the given view's image through glide.
     *
     * @param imageView The view into which the image will be loaded.
     * @param logoImageUrl Url of the logo image.
     */
    @BindingAdapter("smallLogoImageUrl")
    public static void setSmallLogoImage(ImageView imageView, String logoImageUrl) {
        // With no logo URL the view keeps whatever it showed before; nothing is cleared.
        if (logoImageUrl == null || logoImageUrl.isEmpty()) {
            return;
        }

        // Request the logo at a fixed width of 20dp.
        int imageWidth = (int) ScreenUtils.dpToPx(20, imageView.getContext());

        // Every URL built in this class adds the same impolicy and imwidth query, so the URL
        // passed in must not already contain a query string.
        String url = logoImageUrl + "?impolicy=" + AppConfig.getInstance().getImagePolicy() + "&imwidth=" + imageWidth;

        // Bound to the context rather than the view, so the request lifecycle follows the context.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Gets the given view's image through glide, keeping the right part of the image.
     *
     * @param imageView The view into which the image will be loaded.
     * @param bffImage  BFF image object containing the url of the image or null.
     */
    @BindingAdapter("bffImageScale")
    public static void setBffImageScale(ImageView imageView, @Nullable BffImage bffImage) {
        Drawable fallbackDrawable = FallbackImageUtils.getFallbackDrawable(imageView);

        // The case of a null bffImage
        if (bffImage == null) {
            imageView.setImageDrawable(fallbackDrawable);
            return;
        }

        //Determine width - associated View, if present, takes priority.
        int width = 350;

        // Unlike setBffImage, there is no caller-supplied width here; an unmeasured view always
        // requests 350.
        if (imageView.getWidth() > 1)
            width = imageView.getWidth();

        // get url and construct
        String url = bffImage.getUrl(width);

        Glide.with(imageView).load(url).apply(new RequestOptions().transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                // crop the requested size from the right edge of the bitmap
                int bitmapWidth = bitmap.getWidth();
                int cropWidth = Math.min(outWidth, bitmapWidth);
                int cropHeight = Math.min(outHeight, bitmap.getHeight());
                // Keeps the right edge of the bitmap. The crop region is limited to the bitmap's
                // own width and height.
                return Bitmap.createBitmap(bitmap, bitmapWidth - cropWidth, 0, cropWidth, cropHeight);
            }

            // Writes nothing to the key, so this transform does not contribute to cache keys.
            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

            }
        }).placeholder(fallbackDrawable)).into(imageView);
    }

    /**
     * Loads Bff images and fit them into the given view based on the ratio of the image and view.
     *
     * @param imageView The view into which the image will be loaded.
     * @param bffImage The BFF image with the info of an image.
     * @param bffImageMaxWidth The maximum width to load the image into.
     * @param bffImageMaxHeight The maximum height to load the image into.
     */
    @BindingAdapter({"fitBffImageHeightOrWidthLeftAligned", "bffImageMaxWidth", "bffImageMaxHeight"})
    public static void setFitBffImageHeightOrWidthLeftAligned(ImageView imageView, @Nullable BffImage bffImage, float bffImageMaxWidth, float bffImageMaxHeight) {
        setFitBffImageHeightOrWidth(imageView, bffImage, bffImageMaxWidth, bffImageMaxHeight, ImageView.ScaleType.FIT_START);
    }

    /**
     * Loads Bff images and fit them into the given view based on the ratio of the image and view.
     *
     * @param imageView The view into which the image will be loaded.
     * @param bffImage The BFF image with the info of an image.
     * @param bffImageMaxWidth The maximum width to load the image into.
     * @param bffImageMaxHeight The maximum height to load the image into.
     */
    @BindingAdapter({"fitBffImageHeightOrWidthCenterAligned", "bffImageMaxWidth", "bffImageMaxHeight"})
    public static void setFitBffImageHeightOrWidthCenterAligned(ImageView imageView, @Nullable BffImage bffImage, float bffImageMaxWidth, float bffImageMaxHeight) {
        setFitBffImageHeightOrWidth(imageView, bffImage, bffImageMaxWidth, bffImageMaxHeight, ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * FIT_START and FIT_CENTER are used only when the image is narrower in ratio than the target;
     * otherwise ScaleTypeRunnable picks FIT_END.
     */
    private static void setFitBffImageHeightOrWidth(ImageView imageView, @Nullable BffImage bffImage, float bffImageMaxWidth, float bffImageMaxHeight, ImageView.ScaleType scaleType) {
        // The case of a null bffImage
        if (bffImage == null) {
            return;
        }

        // The float maximum width is truncated to an int for the URL, so 359.9 requests 359.
        String bffImageUrl = bffImage.getUrl((int) bffImageMaxWidth);

        Glide.with(imageView).load(bffImageUrl).apply(new RequestOptions().transform(new ScaleTypeTransform(bffImageMaxWidth, bffImageMaxHeight, imageView, scaleType))).into(imageView);
    }

    @BindingAdapter(requireAll = false, value = {"imageUrl", "fallbackDrawable"})
    public static void setImageUrl(ImageView imageView, @Nullable String imageUrl, @Nullable Drawable fallbackDrawable) {
        // This fallback is looked up for the view itself. The fallbackDrawable parameter only
        // decides which branch runs; it is not the drawable that gets loaded.
        Drawable fallbackDrawable_ = FallbackImageUtils.getFallbackDrawable(imageView);

        // imageUrl is empty so no image should be displayed. If fallback drawable is present show that.
        if (StringUtils.isEmpty(imageUrl) && fallbackDrawable == null) {
            // An empty URL with a fallback set continues to the load branch, where the query is
            // appended to an empty string.
            return;
        }

        // Show the fallback as no url was provided.
        if (imageUrl == null) {
            // This line is reached only when the fallback parameter is non-null.
            imageView.setImageDrawable(fallbackDrawable);
            return;
        }

        // resize image to fit view
        int defWidth = 350;


        if (fallbackDrawable == null) {
            String url = imageUrl + "?impolicy=" + AppConfig.getInstance().getImagePolicy() + "&imwidth=" + (imageView.getWidth() != 0 ? imageView.getWidth() : defWidth);

            Glide.with(imageView).load(url).into(imageView);
        }
        else {
            String url = imageUrl + "?impolicy=" + AppConfig.getInstance().getImagePolicy() + "&imwidth=" + (imageView.getWidth() != 0 ? imageView.getWidth() : defWidth);

            Glide.with(imageView).load(url).apply(new RequestOptions().placeholder(fallbackDrawable_)).into(imageView);
        }
    }

    @BindingAdapter(value = {"sponsorImage"})
    public static void setSponsorImage(ImageView view, @Nullable BffImage bffImage) {
        // The URL is used as is, with no width or policy query added.
        if (bffImage == null || bffImage.getImageUrl().isEmpty()) return;
        Glide.with(view).load(bffImage.getImageUrl()).fitCenter().into(view);
    }

    @BindingAdapter(value = {"imageAuthUrl"})
    public static void setImageAuthUrl(ImageView view, String imageUrl) {
        if (imageUrl == null) {
            // A null URL loads the default URL from resources, but an empty URL still gets the
            // query appended.
            String defaultImageUrl = view.getResources().getString(StringIds.identity_sign_auth_default_image_url);
            if (!defaultImageUrl.isEmpty()) {
                Glide.with(view.getContext()).load(defaultImageUrl).into(view);
            }
        } else {
            String url = imageUrl + "?impolicy=" + AppConfig.getInstance().getImagePolicy() + "&imwidth=" + (view.getWidth() != 0 ? view.getWidth() : 350);
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    /**
     * Gets the given view's image through glide.
     *
     * @param imageView The view into which the image will be loaded.
     * @param whiteLogoImageUrl String representation of the whiteLogoImage Url from the identity API
     */
    @BindingAdapter(value = {"identityWhiteLogo", "isFromSettings"})
    public static void setIdentityWhiteLogo(ImageView imageView, String whiteLogoImageUrl, boolean isFromSettings) {
        if (whiteLogoImageUrl == null) {
            if (isFromSettings) {
                // The logo is set only when the view is shown from settings; otherwise a null URL
                // leaves the view unchanged.
                imageView.setImageDrawable(imageView.getResources().getDrawable(DrawableIds.white_logo));
            }
            return;
        } else {
            String url = whiteLogoImageUrl + "?impolicy=" + AppConfig.getInstance().getImagePolicy() + "&imwidth=" + (imageView.getWidth() != 0 ? imageView.getWidth() : 350);
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    @BindingAdapter("optimizedImageViewUrl")
    public static void setOptimizedImageViewUrl(OptimizedImageView view, String value) {
        view.setImageUrl(value);
    }

    @BindingAdapter(value = {"liveImage"})
    public static void setLiveImage(ImageView view, @Nullable BffImage bffImage) {
        if (bffImage == null || bffImage.getImageUrl().isEmpty()) return;
        Glide.with(view).load(bffImage.getImageUrl()).centerCrop().into(view);
    }

    public static void loadImage(ImageView imageView, @Nullable BffImage bffImage, @Nullable Integer defaultRequestWidth, boolean skipPlaceholder) {
        setBffImage(imageView, bffImage, defaultRequestWidth, skipPlaceholder);
    }

    public static void loadImage(ImageView imageView, @Nullable BffImage bffImage, float maxWidth, float maxHeight) {
        setFitBffImageHeightOrWidthLeftAligned(imageView, bffImage, maxWidth, maxHeight);
    }

    public static void setImageSponsoredShelf(ImageView imageView, @Nullable BffImage bffImage, float maxWidth, float maxHeight) {
        setFitBffImageHeightOrWidthCenterAligned(imageView, bffImage, maxWidth, maxHeight);
    }
}
