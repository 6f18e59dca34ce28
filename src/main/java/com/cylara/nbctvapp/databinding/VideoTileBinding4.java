/*
 * Binds a video tile: a VideoItem drives texts, visibility, the brand logo, the lock and overlay
 * includes and the tile gradient, while separate setters feed the placeholder image, alpha, focus,
 * highlight, loading, preview overlay state and analytics. Each setter stores its value, sets one
 * bit in mDirtyFlags and schedules a rebind, so several setters in a row coalesce into one
 * executeBindings pass that touches only views whose mask matches. Nothing is observed, so values
 * change only through setters or setVariable. Root clicks go through a ClickListener to
 * onItemClick, which publishes the current item.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.VisibilityBindingAdapters;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.commonui.model.label.GardatixAnalyticsData;
import com.cylara.commonui.carousel.PreviewCoordinator;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.oxygentv.androidtv.R;

import app.cache.model.VideoResponse;

public class VideoTileBinding4 extends HeroToolbarBaseBinding implements com.cylara.nbctvapp.binding.click.ClickListener.ItemClickHandler {

  @Nullable
  private final TileBinding videoLock;

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
      // Fifteen binding slots. Views 1, 3, 8 and 9 host includes: view 1 the tile overlay (slot
      // 11) and brand dim overlay (slot 12), view 3 the video preview (slot 10), view 8 the brand
      // logo (slot 13) and view 9 the lock view (slot 14).
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
      sIncludes.setIncludes(1, 
          new String[] {"bff_view_video_tile_overlay", "bff_brand_in_package_dim_overlay"},
          new int[] {11, 12},
          new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_view_video_tile_overlay, com.nbcu.tve.oxygentv.androidtv.R.layout.bff_brand_in_package_dim_overlay});
      sIncludes.setIncludes(3, 
          new String[] {"video_preview_view"},
          new int[] {10},
          new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.video_preview_view});
      sIncludes.setIncludes(8, 
          new String[] {"brand_tile_logo_view"},
          new int[] {13},
          new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.brand_tile_logo_view});
      sIncludes.setIncludes(9, 
          new String[] {"bff_video_lock_view"},
          new int[] {14},
          new int[] {com.nbcu.tve.oxygentv.androidtv.R.layout.bff_video_lock_view});
      sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.FrameLayout mboundView1;
  @Nullable
  private final com.cylara.nbctvapp.databinding.BffVideoTileOverlayBinding includedLayout5;
  @Nullable
  private final com.cylara.nbctvapp.databinding.BffBrandInPackageDimOverlayBinding includedLayout6;
  @Nullable
  private final com.cylara.nbctvapp.databinding.BrandLogoBinding include;

  @Nullable
  private final com.cylara.commonui.databinding.BrandLogoBinding3 videoBrandLogo;
  @NonNull
  private final android.widget.FrameLayout mboundView9;
  /**
   * Built once in the constructor and attached to the root only on full rebinds (bit 0x800), so
   * partial passes leave the listener in place.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  public VideoTileBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private VideoTileBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: no object is registered for change notifications, so onFieldChange always
    // returns false and only setters mark the binding dirty. Slots 2 to 8 are the views held by
    // the base class.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Tags that marked bound views during mapBindings are cleared once each view is held in a
    // field.
    this.headerFrame.setTag(null);
    this.headlineText.setTag(null);
    this.thumbnailImage.setTag(null);
    this.previewContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.includedLayout5 = (com.cylara.nbctvapp.databinding.BffVideoTileOverlayBinding) bindings[11];
    setContainedBinding(this.includedLayout5);
    this.includedLayout6 = (com.cylara.nbctvapp.databinding.BffBrandInPackageDimOverlayBinding) bindings[12];
    setContainedBinding(this.includedLayout6);
    this.include = (com.cylara.nbctvapp.databinding.BrandLogoBinding) bindings[10];
    setContainedBinding(this.include);
    this.videoBrandLogo = (com.cylara.commonui.databinding.BrandLogoBinding3) bindings[13];
    setContainedBinding(this.videoBrandLogo);
    this.mboundView9 = (android.widget.FrameLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.videoLock = (com.cylara.nbctvapp.databinding.TileBinding) bindings[14];
    setContainedBinding(this.videoLock);
    this.infoText.setTag(null);
    this.secondaryTitleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Created after the views are set and before invalidateAll, so it exists when the first pass
    // attaches it.
    mCallback15 = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x800 is in every mask used in executeBindings, so this single bit forces a full pass;
        // each included binding is invalidated too so it rebinds with it.
        mDirtyFlags = 0x800L;
    }
    include.invalidateAll();
    includedLayout5.invalidateAll();
    includedLayout6.invalidateAll();
    videoBrandLogo.invalidateAll();
    videoLock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (include.hasPendingBindings()) {
        return true;
    }
    if (includedLayout5.hasPendingBindings()) {
        return true;
    }
    if (includedLayout6.hasPendingBindings()) {
        return true;
    }
    if (videoBrandLogo.hasPendingBindings()) {
        return true;
    }
    if (videoLock.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner, so LiveData they observe follows this tile's
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    include.setLifecycleOwner(lifecycleOwner);
    includedLayout5.setLifecycleOwner(lifecycleOwner);
    includedLayout6.setLifecycleOwner(lifecycleOwner);
    videoBrandLogo.setLifecycleOwner(lifecycleOwner);
    videoLock.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Each case casts to its setter's type; ids 43, 66, 129 and 224 unbox a Float or Boolean, so
      // a null value for them throws NullPointerException. Unknown ids return false.
      switch(variableId) {
          case 63 :
              setPlaceholder((com.cylara.data.model.api.bff.BffImage) variable);
              return true;
          case 179 :
              setDimState((PreviewCoordinator) variable);
              return true;
          case 187 :
              setVideoResponse((VideoResponse) variable);
              return true;
          case 43 :
              setAlpha(((Float) variable).floatValue());
              return true;
          case 66 :
              setHighlighted((java.lang.Boolean) variable);
              return true;
          case 129 :
              setFocused((java.lang.Boolean) variable);
              return true;
          case 27 :
              setItemsSource((ItemEventRelay<com.cylara.data.model.api.bff.VideoItem>) variable);
              return true;
          case 348 :
              setGradientEvent((com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent) variable);
              return true;
          case 224 :
              setLoading((java.lang.Boolean) variable);
              return true;
          case 138 :
              setItem((com.cylara.data.model.api.bff.VideoItem) variable);
              return true;
          case 56 :
              setAnalyticsData((GardatixAnalyticsData) variable);
              return true;
      }
      return false;
  }

  /**
   * Setters share one pattern: store the field, OR in their bit under the lock, notify listeners
   * of the property id and request a rebind. Bits accumulate until executeBindings clears them, so
   * several setters yield one pass covering all of them.
   */
  public void setPlaceholder(@Nullable com.cylara.data.model.api.bff.BffImage Placeholder) {
      this.placeholder = Placeholder;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(63);
      super.requestRebind();
  }
  public void setDimState(@Nullable PreviewCoordinator DimState) {
      this.previewCoordinator = DimState;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(179);
      super.requestRebind();
  }
  public void setAlpha(float Alpha) {
      this.alpha = Alpha;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(43);
      super.requestRebind();
  }
  public void setHighlighted(boolean Highlighted) {
      this.highlighted = Highlighted;
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(66);
      super.requestRebind();
  }
  public void setFocused(boolean Focused) {
      this.focused = Focused;
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(129);
      super.requestRebind();
  }
  /**
   * Bit 0x40 is in no mask of executeBindings: the items source is read only when a click arrives,
   * so setting it changes no view.
   */
  public void setItemsSource(@Nullable ItemEventRelay<com.cylara.data.model.api.bff.VideoItem> ItemsSource) {
      this.itemsSource = ItemsSource;
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(27);
      super.requestRebind();
  }
  public void setGradientEvent(@Nullable com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent GradientEvent) {
      this.gradientEvent = GradientEvent;
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(348);
      super.requestRebind();
  }
  public void setLoading(boolean Loading) {
      this.loading = Loading;
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(224);
      super.requestRebind();
  }
  /**
   * 0x200 is part of the 0xa00 and 0xa90 masks, so a new item refreshes the item texts, the
   * includes fed from it and the gradient.
   */
  public void setItem(@Nullable com.cylara.data.model.api.bff.VideoItem Item) {
      this.item = Item;
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(138);
      super.requestRebind();
  }
  public void setAnalyticsData(@Nullable GardatixAnalyticsData AnalyticsData) {
      this.analyticsData = AnalyticsData;
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      notifyPropertyChanged(56);
      super.requestRebind();
  }
      public void setVideoResponse(@androidx.annotation.Nullable VideoResponse videoResponse) {
      }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock lets changes made during the pass set bits for the next
    // one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Fields are read into locals once, so the whole pass works from one snapshot; a setter
    // running meanwhile sets new bits and gets its own pass.
    BffImage placeholder = this.placeholder;
    PreviewCoordinator dimState = this.previewCoordinator;
    float alpha = this.alpha;
    boolean highlighted = this.highlighted;
    boolean focused = this.focused;
    GradientBackgroundEvent gradientEvent = this.gradientEvent;
    boolean loading = this.loading;
    VideoItem item = this.item;
    GardatixAnalyticsData analyticsData = this.analyticsData;
    // the preview is shown only while the tile is both focused and highlighted
    boolean previewVisible = (dirtyFlags & 0x830L) != 0 ? focused & highlighted : false;
    java.lang.String javaLangStringVideoTileBrand = null;
    int colorPrimaryGradientStart = 0;
    VideoTile videoTile = null;
    VideoTile itemVideoTile = null;
    int colorPrimaryGradientEnd = 0;
    BffColor videoTileGradientStart = null;
    BffColor videoTileGradientEnd = null;
    boolean videoTileIsClip = false;
    java.lang.String videoTileWhiteBrandLogo = null;
    boolean videoTileShouldShowBrandLogo = false;
    boolean videoTileIsFullEpisode = false;
    java.lang.String videoTileSecondaryTitle = null;
    java.lang.String videoTileInfoLine = null;
    java.lang.String videoTileTitle = null;
    boolean videoTileIsClip1 = false;
    boolean videoTileIsClip2 = false;
    java.lang.String subtitle = null;

    // Runs when the item, gradient event, highlight or full bit changes (0x200, 0x80, 0x10,
    // 0x800), since bindGradientTransition needs both colors whenever any of them changes; a
    // missing tile or color leaves the color at 0.
    if ((dirtyFlags & 0xa90L) != 0) {
                if (item != null) {
                    // read item.videoTile
                    videoTile = item.getVideoTile();
                }


                if (videoTile != null) {
                    // read (videoTile != null) ? videoTile.getGradientStart() : null
                    videoTileGradientStart = videoTile.getGradientStart();
                    // read (videoTile != null) ? videoTile.getGradientEnd() : null
                    videoTileGradientEnd = videoTile.getGradientEnd();
                }


                if (videoTileGradientStart != null) {
                    // read (videoTile != null ? videoTile.getGradientStart() : null).color
                    colorPrimaryGradientStart = videoTileGradientStart.getColor();
                }
                if (videoTileGradientEnd != null) {
                    // read (videoTile != null ? videoTile.getGradientEnd() : null).color
                    colorPrimaryGradientEnd = videoTileGradientEnd.getColor();
                }
                // Texts, flags and brand fields are read only when the item or full bit is set; a
                // highlight-only change skips them.
                if ((dirtyFlags & 0xa00L) != 0) {

                        if (videoTile != null) {
                            videoTileIsClip = videoTile.isClip();
                            videoTileSecondaryTitle = videoTile.getSecondaryTitle();
                            videoTileIsClip1 = videoTile.isClip();
                            videoTileWhiteBrandLogo = videoTile.getWhiteBrandLogo();
                            videoTileShouldShowBrandLogo = videoTile.shouldShowBrandLogo();
                            videoTileIsFullEpisode = videoTile.isFullEpisode();
                            javaLangStringVideoTileBrand = videoTile.getBrand();
                        }

                    // The clip result is kept as extra bits in the local copy, 0x2000 for a clip
                    // and 0x1000 otherwise; only 0x2000 is tested below.
                    if (videoTileIsClip) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa00L) != 0) {
                    if (item != null) {
                        itemVideoTile = item.getVideoTile();
                    }
                    if (itemVideoTile != null) {
                        videoTileInfoLine = itemVideoTile.getInfoLine();
                        videoTileIsClip2 = itemVideoTile.isClip();
                    }
                }
    }
    // The title is read only for clips, since only then does it become the subtitle.
    if ((dirtyFlags & 0x2000L) != 0 && itemVideoTile != null) {
        // read videoTile.title
        videoTileTitle = itemVideoTile.getTitle();
    }
    // Example: a clip tile with title "Trailer" and info line "2 min" gets "Trailer" as subtitle;
    // a non-clip tile gets its info line.
    if ((dirtyFlags & 0xa00L) != 0) {
        if (videoTileIsClip) {
            subtitle = videoTileTitle;
        }
        else {
            subtitle = videoTileInfoLine;
        }
    }
    if ((dirtyFlags & 0x808L) != 0) {
        // View.setAlpha needs API 11, hence the SDK check.
        if (getBuildSdkInt() >= 11) {
            this.headlineText.setAlpha(alpha);
            this.infoText.setAlpha(alpha);
            this.secondaryTitleText.setAlpha(alpha);
            this.subtitleText.setAlpha(alpha);
        }
    }
    if ((dirtyFlags & 0xa00L) != 0) {
        // Visibilities come from booleanToVisibility: headlineText and infoText from isClip,
        // secondaryTitleText from isFullEpisode.
        this.headlineText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileIsClip2));
        this.includedLayout5.setVideoItem(item);
        this.include.setItem(item);
        this.videoBrandLogo.setShowBadge(videoTileShouldShowBrandLogo);
        this.videoBrandLogo.setBrandTitle(javaLangStringVideoTileBrand);
        this.videoBrandLogo.setLogoUrl(videoTileWhiteBrandLogo);
        this.videoLock.setTile(item);
        TextViewBindingAdapter.setText(this.infoText, videoTileInfoLine);
        this.infoText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileIsClip1));
        TextViewBindingAdapter.setText(this.secondaryTitleText, videoTileSecondaryTitle);
        this.secondaryTitleText.setVisibility(BooleanConversionAdapters.booleanToVisibility(videoTileIsFullEpisode));
        TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0x801L) != 0) {
        // Only the placeholder image is bound to the thumbnail; the other two arguments are fixed.
        ImageBindingAdapter.setBffImage(this.thumbnailImage, placeholder, null, false);
    }
    if ((dirtyFlags & 0x830L) != 0) {
        FrameLayout previewContainer = this.previewContainer;
        // The fade delay is read from the integer resource video_preview_delay_duration_ms through
        // the container's resources on each matching pass.
        VisibilityBindingAdapters.setFadeInOrOut(previewContainer, previewVisible, previewContainer.getResources().getInteger(R.integer.video_preview_delay_duration_ms), 0);
    }
    if ((dirtyFlags & 0x800L) != 0) {
        this.mboundView0.setOnClickListener(mCallback15);
    }
    if ((dirtyFlags & 0xa90L) != 0) {
        // Uses the same 0xa90 mask under which the colors were read, so the colors passed here are
        // always current.
        GradientBackgroundTransitionBindingAdapter.bindGradientTransition(this.mboundView0, gradientEvent, highlighted, colorPrimaryGradientStart, colorPrimaryGradientEnd);
    }
    if ((dirtyFlags & 0x900L) != 0) {
        // The loading flag drives the selected state of the brand dim overlay.
        this.includedLayout6.setSelected(loading);
    }
    if ((dirtyFlags & 0x810L) != 0) {
        // The video preview include gets the highlight as its controls flag, then the analytics
        // data, the preview coordinator and focus as its loop flag, each only when its own bit or
        // the full bit is set.
        this.include.setShowControls(highlighted);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
        this.include.setAnalyticsData(analyticsData);
    }
    if ((dirtyFlags & 0x802L) != 0) {
        this.include.setOverlayViewModel(dimState);
    }
    if ((dirtyFlags & 0x820L) != 0) {
        this.include.setLoop(focused);
    }
    // The included bindings run their pending work after this pass has pushed their new values, in
    // the same order used by invalidateAll.
    executeBindingsOn(include);
    executeBindingsOn(includedLayout5);
    executeBindingsOn(includedLayout6);
    executeBindingsOn(videoBrandLogo);
    executeBindingsOn(videoLock);
  }

  // a tile click publishes the bound item to the items source
  @Override
  public final void onItemClick(int position, android.view.View view) {
    // Fields are read at click time, so the latest setter values apply without a rebind; with a
    // null items source the click is ignored, while a null item is still published.
    ItemEventRelay<VideoItem> itemsSource = this.itemsSource;
    VideoItem item = this.item;
    if (itemsSource != null) {
        itemsSource.publishRawItem(item);
    }
  }
  // dirty flag: 0x800 requests a full rebind, 0x1000/0x2000 record whether the tile is a clip
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
