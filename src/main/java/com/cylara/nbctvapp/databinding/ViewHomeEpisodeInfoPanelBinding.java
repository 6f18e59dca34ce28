/*
 * Shows episode info for a video: a title, a show-title line, a subtitle line, a live indicator
 * and a hide switch for the whole panel. The show-title line prefers the show's short title when
 * the video has a show; the subtitle line prefers an explicit subtitle over the video's info line.
 * The video, and its show when present, are observed, and each setter or observed property change
 * sets a bit in mDirtyFlags (4 subtitle, 8 live, 16 hidden, 512 full invalidation, the rest video
 * and show properties). executeBindings snapshots and clears the bits and adds its own branch bits
 * 1024 to 8192 to decide which inputs to read. It then updates only the views whose masks overlap.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class ViewHomeEpisodeInfoPanelBinding extends VideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 512, which is in
     * every mask, so the first pass sets every view.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeEpisodeInfoPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0 and the four text views in 1 to 4, all found by tag, so no id
        // table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVideo(@Nullable Video video) {
        // Registered as local field 0; the video's property changes come back through
        // onVideoChange.
        updateRegistration(0, video);
        this.video = video;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    public void setHidden(boolean hidden) {
        // The panel is visible while this is false, because executeBindings inverts it.
        this.hidden = hidden;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean videoShowExists = false;
        String subtitleVideoInfoLine = null;
        String subtitleVideoShortTitle = null;
        String subtitleVideoTitle = null;
        String titleVideoShortTitle = null;
        String symbolSubtitle = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Video video = this.video;
        String subtitle = this.subtitle;
        // The value stored by setLive; it drives the visibility of both the live indicator and the
        // title.
        boolean live = this.visible;
        boolean whenShowing = this.hidden;
        String titleVideoTitle = null;
        Show videoShow = null;
        {
            String stringVideoIsShowExists = null;
            // Mask 867 (bits 1, 2, 32, 64, 256, 512) covers every input of the show-title line.
            if ((dirtyFlags & 867L) != 0) {
                videoShowExists = false;
                if (video != null) {
                    videoShowExists = video.isShowExists();
                }
                // mark which branch of the show title (short title or video title) is evaluated below
                if ((dirtyFlags & 867L) != 0) {
                    if (videoShowExists) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                // Mask 577 (bits 1, 64, 512) limits the title read to a new video, property 84 or
                // a full invalidation.
                if ((dirtyFlags & 577L) != 0) {
                    if (video != null) {
                        stringVideoIsShowExists = video.getTitle();
                    }
                    titleVideoTitle = stringVideoIsShowExists;
                }
            }
            boolean subtitleTitleNotNull = false;
            // Mask 645 (bits 1, 4, 128, 512) covers the subtitle line; bit 8192 picks the explicit
            // subtitle and 4096 picks the info line.
            if ((dirtyFlags & 645L) != 0) {
                subtitleTitleNotNull = subtitle != null;
                if ((dirtyFlags & 645L) != 0) {
                    if (subtitleTitleNotNull) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            }
            boolean hiding = false;
            if ((dirtyFlags & 528L) != 0) {
                // For example, hidden true gives hiding false, so the root is hidden below.
                hiding = !whenShowing;
            }
            // Only the branch chosen above reads from the video: with a show present the video
            // title is not fetched for this line, and the info line is read only when no subtitle
            // is set.
            if ((dirtyFlags & 7168L) != 0) {
                if ((dirtyFlags & 4096L) != 0) {
                    if (video != null) {
                        subtitleVideoInfoLine = video.getInfoLine();
                    }
                }
                if ((dirtyFlags & 1024L) != 0) {
                    if (video != null) {
                        subtitleVideoTitle = video.getTitle();
                    }
                }
                if ((dirtyFlags & 2048L) != 0) {
                    if (video != null) {
                        videoShow = video.getShow();
                    }
                    // The show is observed as local field 1 only on this branch, and its changes
                    // then arrive in onShowChange.
                    updateRegistration(1, videoShow);
                    if (videoShow != null) {
                        titleVideoShortTitle = videoShow.getShortTitle();
                    }
                }
            }
            if ((dirtyFlags & 867L) != 0) {
                // For example, a video whose show has the short title "S" shows "S"; a video
                // without a show fills the line with its own title; a null video leaves it null.
                subtitleVideoShortTitle = videoShowExists ? titleVideoShortTitle : subtitleVideoTitle;
            }
            if ((dirtyFlags & 645L) != 0) {
                symbolSubtitle = subtitleTitleNotNull ? subtitle : subtitleVideoInfoLine;
            }
            if ((dirtyFlags & 520L) != 0) {
                // The indicator and the title view both follow the live flag, so the title is
                // hidden whenever the panel is not live.
                this.liveIndicator.setVisibility(BooleanConversionAdapters.booleanToVisibility(live));
                this.titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(live));
            }
            if ((dirtyFlags & 528L) != 0) {
                this.rootLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(hiding));
            }
            if ((dirtyFlags & 645L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, symbolSubtitle);
            }
            if ((dirtyFlags & 577L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, titleVideoTitle);
            }
            if ((dirtyFlags & 867L) != 0) {
                TextViewBindingAdapter.setText(this.showTitleView, subtitleVideoShortTitle);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is part of every mask, which forces every line to be recomputed.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVideoChange((Video) object, fieldId);
            case 1:
                return onShowChange((Show) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (128 == variableId) {
            setVideo((Video) variable);
        } else if (211 == variableId) {
            setSubtitle((String) variable);
        } else if (25 == variableId) {
            // The Boolean is unboxed into setLive's primitive parameter, so null throws
            // NullPointerException here; the same holds for setHidden.
            setLive((Boolean) variable);
        } else if (344 == variableId) {
            setHidden((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewHomeEpisodeInfoPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the video and its show.
        super(bindingComponent, root, 2, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.liveIndicator.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.showTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setLive(boolean live) {
        // Stored in the field named visible, which executeBindings reads as the live flag.
        this.visible = live;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    private boolean onVideoChange(Video video, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // Each property id maps to its own bit so only the dependent lines recompute: 84 (bit
            // 64) refreshes the title and show-title lines, 266 (bit 128) only the subtitle line,
            // and 139 (bit 32) only the show-title line.
            case 139:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            case 81:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 84:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            case 266:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onShowChange(Show show, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A replaced show reuses bit 2, shared with video property 81, and property
                    // 288 sets bit 256; both appear only in mask 867, so only the show-title line
                    // recomputes.
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 288:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
            default:
                return false;
        }
    }
}
