/*
 * Defers loading a sized image until the view has a usable width and the shared load state is
 * LOAD_IMAGES. setImageUrl waits for a layout wider than one pixel, then startLoading either loads
 * at once or registers an observer that calls loadImage when the state changes. The observing flag
 * marks a pending wait: detaching removes the observer but keeps the flag so attaching again
 * re-runs startLoading, and Glide's success or failure callback clears both.
 */
package com.cylara.commonui.components.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.cylara.commonui.analytics.FallbackImageUtils;
import com.cylara.logic.config.AppConfig;

public class OptimizedImageView extends AppCompatImageView implements LoadStateAware {

  private String imageUrl;
  private boolean observing = false;
  /**
   * Registered with observeForever, so it is tied to no lifecycle and must be removed by hand; it
   * ignores other states and unregisters itself after starting one load.
   */
  private Observer<LoadState> loadObserver = new Observer<LoadState>() {
    @Override
    public void onChanged(@Nullable final LoadState loadState) {
      if (loadState == LoadState.LOAD_IMAGES) {
        loadImage();
        LoadStateManager.getInstance().getState().removeObserver(this);
      }
    }
  };

  public OptimizedImageView(final Context context) {
    this(context, null);
  }

  public OptimizedImageView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OptimizedImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    // A width above one pixel means layout has run and the URL can carry the real width; otherwise
    // the listener waits for such a layout, then removes itself.
    if (getWidth() > 1) {
      startLoading();
    } else {
      addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
          if (v.getWidth() > 1) {
            removeOnLayoutChangeListener(this);
            startLoading();
          }
        }
      });
    }
  }

  private void startLoading() {
    if (LoadStateManager.isLoadImages()) {
      loadImage();
    } else if (!observing) {
      LoadStateManager.getInstance().getState().observeForever(loadObserver);
      observing = true;
    }
  }

  private void loadImage() {
    // Example: policy P and width 720 give imageUrl?impolicy=P&imwidth=720, while a width of zero
    // or one falls back to 350. imageUrl is read here, so the latest value set is used.
    String url = imageUrl + "?impolicy=" + AppConfig.getInstance().getImagePolicy() + "&imwidth=" + (getWidth() > 1 ? getWidth() : 350);
    RequestBuilder<Drawable> imageBuilder = Glide.with(this).load(url);
    imageBuilder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        stopObserving();
        // Returning false lets Glide carry on with its normal handling, so the view still receives
        // the image or error.
        return false;
      }

      @Override
      public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        stopObserving();
        return false;
      }
    });
    imageBuilder.apply(new RequestOptions().placeholder(FallbackImageUtils.getFallbackDrawable(this))).into(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (observing) {
      observing = false;
      startLoading();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The observing flag is kept so the wait resumes when the view is attached again.
    LoadStateManager.getInstance().getState().removeObserver(loadObserver);
  }

  private void stopObserving() {
    if (observing) {
      LoadStateManager.getInstance().getState().removeObserver(loadObserver);
      observing = false;
    }
  }
}
