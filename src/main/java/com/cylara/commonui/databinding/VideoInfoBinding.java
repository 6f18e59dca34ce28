/*
 * Binds a video to two text lines. The first line shows the show's short title when
 * video.showExists is true, and the video's own title otherwise. The second line shows the
 * subtitle variable when it is non-null, and the video's info line otherwise. Video property
 * changes, show changes and setSubtitle set bits 0x1 to 0x40, and invalidateAll sets 0x80.
 * executeBindings then adds branch bits 0x100 to 0x800 so that it reads only the source each line
 * will display. The show object is registered in slot 1 each time the show branch is read.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BR;
import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;

public class VideoInfoBinding extends VideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView shortTitleText;
    @NonNull
    private final TextView infoLineText;

    /**
     * Bits are 0x1 video, 0x2 show, 0x4 subtitle, 0x8 description, 0x10 showExists, 0x20 title,
     * 0x40 shortTitle and 0x80 full rebind. Bits 0x100 to 0x800 exist only in the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public void setVideo(@Nullable Video Video) {
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }

    public VideoInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 the video and 1 its show.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shortTitleText = (android.widget.TextView) bindings[1];
        this.shortTitleText.setTag(null);
        this.infoLineText = (android.widget.TextView) bindings[2];
        this.infoLineText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else if (BR.subtitle == variableId) {
            // The subtitle is a plain string and is not observed, so it changes only through
            // setSubtitle.
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVideoChanged((Video) object, fieldId);
            case 1 :
                return onShowChanged((Show) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(Video Video, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showExists) {
            synchronized(this) {
                        mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                        mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowChanged(Show Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                        // A whole-show change marks bit 0x2, which the 0xf3 mask treats as a
                        // title-line change.
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.shortTitle) {
            synchronized(this) {
                        mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video video = this.video;
        // The subtitle value is held in the title field, which setSubtitle writes.
        java.lang.String subtitle = this.title;
        java.lang.String videoInfoLine = null;
        boolean videoShowExists = false;
        java.lang.String videoTitle = null;
        java.lang.String showShortTitle = null;

        // 0xf3 is video, show, showExists, title, shortTitle and full. The branch bits (0x200
        // show, 0x100 video title) make sure only the chosen source gets read.
        if ((dirtyFlags & 0xf3L) != 0) {
            if (video != null) {
                // read video.showExists
                videoShowExists = video.isShowExists();
            }
            if (videoShowExists) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }

        // Mask 0xa5 covers video, title, subtitle and full rebind. Bit 0x800 marks the subtitle
        // path and 0x400 the info line path.
        if ((dirtyFlags & 0xa5L) != 0) {
            if (subtitle != null) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }

        // Mask 0x700 holds the three branch bits that need a read. Bit 0x800 needs none because
        // the subtitle is already local.
        if ((dirtyFlags & 0x700L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                if (video != null) {
                    // read video.infoLine
                    videoInfoLine = video.getInfoLine();
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (video != null) {
                    // read video.title
                    videoTitle = video.getTitle();
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                Show videoShow = null;
                if (video != null) {
                    // read video.show
                    videoShow = video.getShow();
                }
                // Slot 1 now observes the show just read, so its shortTitle changes set 0x40.
                updateRegistration(1, videoShow);

                if (videoShow != null) {
                    // read video.show.shortTitle
                    showShortTitle = videoShow.getShortTitle();
                }
            }
        }

        // For example, after invalidateAll the flags are 0x80. With showExists true 0x200 is
        // added, and with a null subtitle 0x400 is added, so the short title and the info line are
        // read and both texts are set.
        if ((dirtyFlags & 0xf3L) != 0) {
            TextViewBindingAdapter.setText(this.shortTitleText, videoShowExists ? showShortTitle : videoTitle);
        }
        if ((dirtyFlags & 0xa5L) != 0) {
            // With a null video and a null subtitle, infoLineText is set to null.
            TextViewBindingAdapter.setText(this.infoLineText, subtitle != null ? subtitle : videoInfoLine);
        }
    }

    /**
     * Setting the subtitle marks only 0x4, which is in 0xa5 but not in 0xf3, so only the second
     * line is rebound.
     */
    public void setSubtitle(@Nullable String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
}
