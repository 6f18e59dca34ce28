/*
 * Binds a video story tile from the VideoStoryTile inside a VideoStoryItem. It shows a title logo
 * or series-title text, a secondary title, call-to-action text, a brand logo, colour gradients and
 * an inline ExoPlayer preview. Dirty bits are 1 for the item, 2 for the player state holder, 4 for
 * the highlighted flag, 8 for the presenter and 16 for a full invalidate. executeBindings extracts
 * tile fields only for bit 1 or bit 16, and sets the click listener and container colour only for
 * bit 16. It re-runs the video preview binding for every bit except 8. A tap publishes the current
 * item to the presenter.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter;
import com.cylara.commonui.components.ui.discovery.binding.DiscoveryBindingAdapter;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.binding.GradientBindingAdapter;
import com.cylara.commonui.binding.ImageBindingAdapter;
import com.cylara.data.model.api.bff.BffColor;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.VideoStoryTile;
import com.uicentric.uicvideoplayer.ui.ExoPlayerVideoView;

import app.player.preview.state.PlayerStateHolder;

public class VideoStoryTileBinding2 extends VideoTileBinding4 implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final ImageView logoView;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the brand logo frame is found by id, at slot 13 of the 14-entry bindings array; the
        // other views come from binding tags.
        viewsWithIds.put(CommonUiViewIds.discovery_brand_logo, 13);
    }

    public VideoStoryTileBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includes, viewsWithIds));
    }

    public void setVideoStoryTile(@Nullable VideoStoryItem video) {
        // No observable registration is made, so only calling a setter again marks a variable
        // dirty.
        this.videoTile = video;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.video);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoStoryItem videoPlaceholder = this.videoTile;
        PlayerStateHolder playerStateHolder = this.playerState;
        boolean playing = this.playing;
        int videoStoryTileStartColor = 0;
        // 0x17 is bits 1, 2, 4 and 16; the presenter bit 8 is left out because the presenter is
        // only read when a tap happens.
        long dirtyFlagsAndOp = dirtyFlags & 0x17L;
        BffImage videoStoryTileTitleLogo;
        boolean titleLogoGone;
        boolean titleLogoVisible;
        String ctaLinkText;
        String videoStoryTileWhiteBrandLogo;
        String videoStoryTileSecondaryTitle;
        int videoStoryTileEndColor;
        String baseItemSeriesTitle;
        // The 0x11 test (item or full invalidate) decides whether tile fields are extracted.
        // Otherwise every value falls to null, 0 or false, but the views that would use them are
        // skipped by the same test below.
        if (dirtyFlagsAndOp != 0 && (dirtyFlags & 0x11L) != 0) {
            VideoStoryTile videoStoryTile = videoPlaceholder != null ? videoPlaceholder.getVideoStoryTile() : null;

            BffColor videoStoryTileGradientEnd;
            Cta cta;
            BffColor videoStoryTileGradientStart;
            if (videoStoryTile != null) {
                videoStoryTileGradientEnd = videoStoryTile.getGradientEnd();
                videoStoryTileSecondaryTitle = videoStoryTile.getSecondaryTitle();
                cta = videoStoryTile.getCta();
                videoStoryTileWhiteBrandLogo = videoStoryTile.getWhiteBrandLogo();
                videoStoryTileGradientStart = videoStoryTile.getGradientStart();
                baseItemSeriesTitle = videoStoryTile.getSeriesTitle();
                videoStoryTileTitleLogo = videoStoryTile.getTitleLogo();
            } else {
                videoStoryTileTitleLogo = null;
                videoStoryTileGradientEnd = null;
                videoStoryTileSecondaryTitle = null;
                cta = null;
                videoStoryTileWhiteBrandLogo = null;
                videoStoryTileGradientStart = null;
                baseItemSeriesTitle = null;
            }

            // A missing gradient colour becomes 0, so the gradients below receive 0 for that end.
            videoStoryTileEndColor = videoStoryTileGradientEnd != null ? videoStoryTileGradientEnd.getColor() : 0;

            CtaLink ctaLink = cta != null ? cta.getCtaLink() : null;

            // Exactly one of these is true: with a title logo the thumbnail shows it, and without
            // one the series-title text view is shown instead.
            titleLogoGone = videoStoryTileTitleLogo == null;
            titleLogoVisible = videoStoryTileTitleLogo != null;
            if (videoStoryTileGradientStart != null) {
                videoStoryTileStartColor = videoStoryTileGradientStart.getColor();
            }

            ctaLinkText = ctaLink != null ? ctaLink.getText() : null;
        } else {
            videoStoryTileSecondaryTitle = null;
            videoStoryTileTitleLogo = null;
            videoStoryTileStartColor = 0;
            titleLogoGone = false;
            titleLogoVisible = false;
            videoStoryTileEndColor = 0;
            baseItemSeriesTitle = null;
            ctaLinkText = null;
            videoStoryTileWhiteBrandLogo = null;
        }

        // Bit 16 is set only by invalidateAll, so the listener and the container background from
        // the white colour resource are applied at construction and on later full invalidations.
        if ((dirtyFlags & 0x10L) != 0) {
            this.playerContainer.setOnClickListener(clickListener);
            FrameLayout playerContainer = this.playerContainer;
            ButtonBindingAdapter.setButtonBackgroundColor(playerContainer,
                    ViewDataBinding.getColorFromResource(playerContainer, ColorResources.white));
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.thumbnail.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleLogoVisible));
            ImageBindingAdapter.setBffImage(this.thumbnail, videoStoryTileTitleLogo, null, true);
            TextViewBindingAdapter.setText(this.titleText, videoStoryTileSecondaryTitle);
            GradientBindingAdapter.setDiscoveryPageGradient(this.divider, videoStoryTileStartColor, 16777215);
            // The info area gets a gradient from the start colour to the end colour, and the
            // bottom divider uses the start colour at both ends. For example, a tile with no
            // gradient end passes its start colour and 0 here.
            GradientBindingAdapter.setDiscoveryPageGradient(this.infoLayout, videoStoryTileStartColor, videoStoryTileEndColor);
            TextViewBindingAdapter.setText(this.durationText, baseItemSeriesTitle);
            this.durationText.setVisibility(BooleanConversionAdapters.booleanToVisibility(titleLogoGone));
            GradientBindingAdapter.setDiscoveryPageGradient(this.bottomDivider, videoStoryTileStartColor, videoStoryTileStartColor);
            TextViewBindingAdapter.setText(this.progressText, baseItemSeriesTitle);
            TextViewBindingAdapter.setText(this.descriptionView, ctaLinkText);
            // The call-to-action text uses the gradient end colour, which is 0 when the tile has
            // none.
            this.descriptionView.setTextColor(videoStoryTileEndColor);
            ImageBindingAdapter.setImageUrl(this.logoView, videoStoryTileWhiteBrandLogo, null);
            // The series title also serves as the media controller's content description, set
            // behind the build SDK level check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mediaController.setContentDescription(baseItemSeriesTitle);
            }
        }

        if (dirtyFlagsAndOp != 0) {
            // Receives the item, player state and highlighted flag together, so a change to any
            // one of them re-binds the preview with the current values of all three.
            DiscoveryBindingAdapter.bindVideoPreview(videoView, playerStateHolder, infoLayout, mediaController, playing, videoPlaceholder);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes the 0x17, 0x11 and 0x10 tests, so every step in executeBindings
            // runs.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable (the constructor reserves 0 slots), so no field
        // change can arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BindingVariables.video == variableId) {
            setVideoStoryTile((VideoStoryItem) object);
        } else if (BindingVariables.playerState == variableId) {
            setPlaybackState((PlayerStateHolder) object);
        } else if (BindingVariables.highlighted == variableId) {
            // The object is unboxed into setHighlighted's boolean parameter, so the value supplied
            // for highlighted must be a non-null Boolean.
            setHighlighted((Boolean) object);
        } else {
            if (BindingVariables.presenter != variableId) {
                return false;
            }
            setPresenter((ItemEventRelay<VideoStoryItem>) object);
        }
        return true;
    }

    private VideoStoryTileBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 reserves no observable slots; the view arguments are taken from the bindings array
        // by slot.
        super(component, root, 0,
                (FrameLayout) bindings[11],
                (ImageView) bindings[2],
                (FrameLayout) bindings[13],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (View) bindings[10],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[3],
                (View) bindings[9],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[4],
                (ExoPlayerVideoView) bindings[5]);
        this.playerContainer.setTag(null);
        this.thumbnail.setTag(null);
        this.layoutContainer.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.infoLayout.setTag(null);
        this.durationText.setTag(null);
        this.bottomDivider.setTag(null);
        this.progressText.setTag(null);
        this.mediaController.setTag(null);
        this.videoView.setTag(null);
        this.descriptionView = (TextView) bindings[12];
        this.descriptionView.setTag(null);
        this.logoView = (ImageView) bindings[6];
        this.logoView.setTag(null);
        setRootTag(root);
        // A single listener with index 1 serves the player container; onItemClick ignores the
        // index.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public void setPlaybackState(@Nullable PlayerStateHolder playerState) {
        this.playerState = playerState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.playerState);
        super.requestRebind();
    }

    public void setHighlighted(boolean highlighted) {
        // The highlighted flag is stored as playing and handed to bindVideoPreview.
        this.playing = highlighted;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.highlighted);
        super.requestRebind();
    }

    public void setPresenter(@Nullable ItemEventRelay<VideoStoryItem> tileHandler) {
        // Changing the presenter sets bit 8, which no executeBindings step tests, so the new
        // presenter only takes effect on the next tap.
        this.tileHandler = tileHandler;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        VideoStoryItem video = this.videoTile;
        ItemEventRelay<VideoStoryItem> presenter = this.tileHandler;
        // A null presenter drops the tap; a null item is still published as is.
        boolean presenterNotNullFlag = (presenter != null ? 1 : 0) != 0;
        if (presenterNotNullFlag) {
            presenter.publishRawItem(video);
        }
    }
}
