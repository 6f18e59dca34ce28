/*
 * Binds a Video, an optional subtitle and the video's show onto three text views. titleView shows
 * the subtitle when it is non-null and otherwise the video's info line. timeView shows the video
 * title. descriptionView shows the show's short title when the video has a show, and otherwise the
 * video title. executeBindings turns dirty bits into choice bits, reads only the inputs those
 * choices need and writes only views whose inputs changed. The video is observed as local field 0,
 * and its show, registered during binding, as field 1.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class VideoItemBinding4 extends VideoInfoBinding3 {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Input bits: 1 video, 2 show, 4 subtitle, 16 showExists, 32 title, 64 infoLine, 128
     * shortTitle, 256 invalidation. Derived bits set during a pass: 512 no show, 1024 has show,
     * 2048 no subtitle, 4096 has subtitle.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    private final RelativeLayout rootLayout;

    public VideoItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public void setVideo(@Nullable Video video) {
        // Observing the video as field 0 turns its property notifications into the bits set in
        // onLocalFieldVideo.
        this.updateRegistration(0, video);
        this.video = video;
        synchronized(this) {
           mDirtyFlags |= 1L;
        }

        // The video is published under the item id, matching the BR.item branch in setVariable.
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Video videoL = video;
        String subtitleL = subtitle;
        boolean hasSubtitle = false;
        // 435 is 1+2+16+32+128+256, every input that the description depends on.
        long videoDirtyFlags = dirtyFlags & 435;
        boolean hasShow;
        String titleL;
        if (videoDirtyFlags != 0) {
            if (videoL != null) {
                hasShow = videoL.isShowExists();
            } else {
                hasShow = false;
            }
            if (videoDirtyFlags != 0) {
                // Records which source the description needs, so only that getter runs below.
                if (hasShow) {
                    dirtyFlags |= 1024;

                } else {
                    dirtyFlags |= 512;
                }
            }
            // 289 is 1+32+256, the inputs of timeView.
            if ((dirtyFlags & 289) != 0 && videoL != null) {
                titleL = videoL.getTitle();
            } else {
                titleL = null;
            }
        } else {
            titleL = null;
            hasShow = false;
        }

        // 325 is 1+4+64+256, the inputs of titleView.
        long subTitleDirtyFlags = dirtyFlags & 325;
        if (subTitleDirtyFlags != 0) {
            // Only null counts as missing; an empty subtitle still replaces the info line.
            if (subtitleL != null) {
                hasSubtitle = true;
            }
            if (subTitleDirtyFlags != 0) {
                if (hasSubtitle) {
                    dirtyFlags |= 4096;

                } else {
                    dirtyFlags |= 2048;
                }
            }
        }

        // 512, 1024 and 2048 mark which of the dependent values have to be read
        String infoLineL;
        String shortTitleL;
        // 3584 is 512+1024+2048, so this block runs only when a choice above asked for a dependent
        // value.
        if ((dirtyFlags & 3584) != 0) {
            infoLineL = (dirtyFlags & 2048) != 0 && videoL != null ? videoL.getInfoLine() : null;
            if ((dirtyFlags & 512) != 0 && videoL != null) {
                titleL = videoL.getTitle();
            }
            if ((dirtyFlags & 1024) != 0) {
                Show showL;
                if (videoL != null) {
                    showL = videoL.getShow();
                } else {
                    showL = null;
                }
                // Re-registers field 1 on the current show each pass, so its shortTitle changes
                // are observed; a null show clears the observation.
                updateRegistration(1, showL);
                if (showL != null) {
                    shortTitleL = showL.getShortTitle();
                } else {
                    shortTitleL = null;
                }
            } else {
                shortTitleL = null;
            }
        } else {
            shortTitleL = null;
            infoLineL = null;
        }

        long descriptionDirtyFlags = dirtyFlags & 435;
        if (descriptionDirtyFlags != 0) {
            // Without a show, the description falls back to the video title read above. For
            // example, after invalidateAll (256) with a show, bit 1024 is set and the description
            // becomes the show's short title.
            if (!hasShow) {
                shortTitleL = titleL;
            }
        } else {
            shortTitleL = null;
        }

        long titleDirtyFlags = dirtyFlags & 325;
        // For example, setSubtitle("x") alone sets bit 4. Mask 325 matches and the text becomes
        // "x", while masks 289 and 435 miss, so timeView and descriptionView are left as they are.
        String subtitleTextL = titleDirtyFlags != 0 ? hasSubtitle ? subtitleL : infoLineL : null;

        if (titleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitleTextL);
        }

        if ((dirtyFlags & 289) != 0) {
            TextViewBindingAdapter.setText(this.timeView, titleL);
        }
        if (descriptionDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, shortTitleL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is in all three masks, so the next pass rewrites every view.
            mDirtyFlags = 256;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onLocalFieldVideo((Video) object, fieldId);
            }
            case 1: {
                return onLocalFieldVideoShow((Show) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setVideo((Video) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setIndex(@Nullable Integer index) {
    }

    /**
     * Maps each Video property to its own bit, so a change rewrites only the views that read that
     * property.
     */
    private boolean onLocalFieldVideo(Video object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.showExists) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.show) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BR.infoLine) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change to the show as a whole sets the same bit (2) as a show swap on the video, which
     * makes the description be recomputed.
     */
    private boolean onLocalFieldVideoShow(Show object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.shortTitle) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private VideoItemBinding4(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Two observable local fields (video and show). Slots 2, 3 and 1 become the superclass's
        // text views in that order, and slot 0 is the root layout.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        timeView.setTag(null);
        descriptionView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setSubtitle(@Nullable String subtitle) {
        // Subtitle changes set bit 4, which reaches only the titleView mask 325.
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

}
