/*
 * Binds a slide carousel tile layout to a SlideItem, a CtaLink.DestinationType and a
 * CarouselPresenter. It fills the title, subtitle, call-to-action text, progress bar, action icon
 * and two included logo views. Each setter stores its value, sets a bit in dirtyFlags under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views that depend on them. Bits 0x1, 0x2 and 0x4 mark the presenter, item and view
 * model, 0x8 marks a full invalidation, and higher bits record choices made during the pass.
 */
package com.cylara.commonui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.commonui.BR;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.analytics2.PageType;
import com.cylara.commonui.listeners.IndexedClickListener;
import com.cylara.commonui.settings.CarouselPresenter;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;

public class SlideTileBinding extends SlideItemBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @Nullable
    private final LogoBinding logoView;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final FrameLayout progressFrame;
    @Nullable
    private final LogoBinding logoView1;
    @NonNull
    private final TextView ctaTextView;
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Guarded by this object's lock; executeBindings copies and zeroes it, so the derived bits
     * 0x10 to 0x200 it adds live only in its local copy.
     */
    private long dirtyFlags;
    
    public SlideTileBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // mapBindings walks root and fills a 12-slot array: slots 0 to 8 are the layout's own
        // views, 9 and 10 the included logo bindings, and 11 the view with id infoPanelContainer.
        this(component, root, mapBindings(component, root, 12, SlideTileBinding.sIncludes, SlideTileBinding.sViewsWithIds));
    }
    
    private SlideTileBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0, (TextView)bindings[1], (LinearLayout)bindings[11], (ProgressBar)bindings[7], (ImageView)bindings[6], (TextView)bindings[4]);
        // Starts with all bits set; the invalidateAll call at the end of the constructor replaces
        // this with just 0x8.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        (this.frameLayout = (FrameLayout)bindings[2]).setTag(null);
        this.logoView = (LogoBinding)bindings[9];
        this.setContainedBinding((ViewDataBinding)this.logoView);
        (this.infoLayout = (LinearLayout)bindings[3]).setTag(null);
        (this.progressFrame = (FrameLayout)bindings[5]).setTag(null);
        this.logoView1 = (LogoBinding)bindings[10];
        this.setContainedBinding((ViewDataBinding)this.logoView1);
        (this.ctaTextView = (TextView)bindings[8]).setTag(null);
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // Passes this binding as the ClickCallback with index 1; the same instance is attached to
        // imageView in executeBindings.
        this.clickCallback = new IndexedClickListener(this, 1);
        // Queues a first full bind, so the views are bound once even if no setter is ever called.
        this.invalidateAll();
    }
    
    @Override
    public void setItem(@Nullable final SlideItem slideItem) {
        this.slideItem = slideItem;
        // Uses the same lock as executeBindings, so a bit set here is either picked up by the next
        // copy or left for the following pass, never lost.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    
    @Override
    public void setPresenter(@Nullable final CtaLink.DestinationType presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable final CarouselPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in none of the masks executeBindings checks, so a view model change
            // updates no view; onItemClick reads the new value when a click happens.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.carouselPresenter);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets setters that run during this pass set bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CtaLink.DestinationType presenter = this.presenter;
        final SlideItem slideItem = this.slideItem;
        boolean infoVisible = true;
        SlideTile slideTile2 = null;
        boolean showLogo = false;
        boolean isVideo;
        String whiteBrandLogo;
        boolean shouldShowBrandLogo;
        String infoLine;
        String formattedTitle;
        boolean hasProgress;
        String ctaText;
        int progress;
        Drawable drawable;
        // 0xB covers presenter, item and full invalidation, the only inputs any view depends on.
        if ((dirtyFlags & 0xBL) != 0x0L) {
            isVideo = presenter == CtaLink.DestinationType.VIDEO;
            if ((dirtyFlags & 0x2BL) != 0x0L) {
                // Records the video choice as 0x80 (video) or 0x40 for the info-panel step below.
                if (isVideo) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                dirtyFlags |= (isVideo ? 512L : 256L);
            }
            final SlideTile slideTile;
            if (slideItem != null) {
                slideTile = slideItem.getSlideTile();
            }
            else {
                slideTile = null;
            }
            if ((dirtyFlags & 0x9L) != 0x0L) {
                // Video destinations get the play icon and all others the link arrow, so a null
                // presenter gives the arrow; the icon is recomputed only under the presenter or
                // full-invalidation bit.
                drawable = ViewDataBinding.getDrawableFromResource(this.imageView, (isVideo ? DrawableIds.ic_play_icon : DrawableIds.ic_link_arrow));
            }
            else {
                drawable = null;
            }
            // The logo URL depends only on the item, so it is read only when the item or
            // full-invalidation bit is set.
            if ((dirtyFlags & 0xAL) != 0x0L && slideTile != null) {
                whiteBrandLogo = slideTile.getWhiteBrandLogo();
            }
            else {
                whiteBrandLogo = null;
            }
            if (slideTile != null) {
                shouldShowBrandLogo = slideTile.shouldShowBrandLogo();
            }
            else {
                shouldShowBrandLogo = false;
            }
            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (shouldShowBrandLogo) {
                    // 0x20 records that the brand logo should show; the steps below use it to
                    // decide whether the logo is flagged while the info panel is hidden.
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xAL) != 0x0L) {
                if (slideItem != null) {
                    slideTile2 = slideItem.getSlideTile();
                }
                else {
                    slideTile2 = null;
                }
                Cta cta;
                String title;
                float percentViewed;
                if (slideTile2 != null) {
                    cta = slideTile2.getCta();
                    percentViewed = slideTile2.getPercentViewed();
                    infoLine = slideTile2.getInfoLine();
                    title = slideTile2.getTitle();
                }
                else {
                    infoLine = null;
                    cta = null;
                    title = null;
                    percentViewed = 0.0f;
                }
                CtaLink ctaLink;
                if (cta != null) {
                    ctaLink = cta.getCtaLink();
                }
                else {
                    ctaLink = null;
                }
                // The cast truncates toward zero: 42.7 becomes 42, and 0.5 becomes 0 while
                // hasProgress is still true, so the bar shows as empty.
                progress = (int)percentViewed;
                hasProgress = percentViewed > 0.0f;
                // commons-lang capitalize uppercases only the first character and returns null for
                // null, so "new episode" becomes "New episode".
                formattedTitle = org.apache.commons.lang.StringUtils.capitalize(title);
                ctaText = ctaLink != null ? ctaLink.getText() : null;
            }
            else {
                ctaText = null;
                infoLine = null;
                formattedTitle = null;
                hasProgress = false;
                progress = 0;
            }
        }
        else {
            // Reached when only the view-model bit is pending; these defaults are never applied,
            // because every view update below is guarded by a mask that excludes 0x4.
            ctaText = null;
            infoLine = null;
            drawable = null;
            formattedTitle = null;
            whiteBrandLogo = null;
            isVideo = false;
            shouldShowBrandLogo = false;
            hasProgress = false;
            progress = 0;
        }
        // The info panel is shown only for video destinations that have an info line.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            // Fetches the tile again because slideTile2 is set above only when the item bits are
            // pending; a presenter-only change arrives here with it null.
            if (slideItem != null) {
                slideTile2 = slideItem.getSlideTile();
            }
            if (slideTile2 != null) {
                infoLine = slideTile2.getInfoLine();
            }
            if (infoLine == null) {
                infoVisible = false;
            }
        }
        else {
            infoVisible = false;
        }
        boolean hideInfo;
        if ((dirtyFlags & 0x2BL) != 0x0L) {
            // A non-video destination always hides the info panel.
            if (!isVideo) {
                infoVisible = false;
            }
            // hideInfo is true only when the brand logo should show and the info panel is hidden.
            hideInfo = (dirtyFlags & 0x20L) != 0x0L ? !infoVisible : false;
        }
        else {
            hideInfo = false;
            infoVisible = false;
        }
        final long logoFlags = 0xBL & dirtyFlags;
        if (logoFlags != 0x0L && shouldShowBrandLogo) {
            // Worked cases: a non-video tile with a brand logo gives infoVisible false, hideInfo
            // true and showLogo true; a video tile with an info line and a brand logo gives
            // infoVisible true and showLogo false.
            showLogo = hideInfo;
        }
        // Item-derived text, logo URL and progress are written only when the item changed or on a
        // full invalidation; both logo views get the same URL.
        if ((dirtyFlags & 0xAL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, formattedTitle);
            this.logoView.setLogoUrl(whiteBrandLogo);
            this.logoView1.setLogoUrl(whiteBrandLogo);
            TextViewBindingAdapter.setText(this.ctaTextView, ctaText);
            this.progressBar.setProgress(progress);
            this.progressBar.setVisibility(BooleanConversionAdapters.booleanToVisibility(hasProgress));
            TextViewBindingAdapter.setText(this.subtitleView, infoLine);
        }
        // Panel visibility and the logo flag depend on both the presenter and the item, so they
        // are refreshed under any bit in 0xB.
        if (logoFlags != 0x0L) {
            this.logoView.setLoading(showLogo);
            this.infoLayout.setVisibility(BooleanConversionAdapters.booleanToVisibility(infoVisible));
            this.logoView1.setLoading(showLogo);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            // The listener is attached only on a full invalidation, since it is the same object
            // for the whole life of the binding.
            this.imageView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
        }
        // Runs any pending bindings of the included logo views now, so their new URL and loading
        // state apply in this same pass.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.logoView);
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.logoView1);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding or either included logo binding still has unapplied
        // changes.
        return this.logoView.hasPendingBindings() || this.logoView1.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone passes every input mask in executeBindings, so
            // all views are rebound from the current fields.
            this.dirtyFlags = 8L;
        }
        this.logoView.invalidateAll();
        this.logoView1.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so field-change notifications never trigger a rebind.
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logoView.setLifecycleOwner(lifecycleOwner);
        this.logoView1.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object presenter) {
        // Dispatches by BR id; a value of the wrong type throws ClassCastException, and an unknown
        // id returns false so the caller can tell it was not handled.
        if (BR.presenter == n) {
            this.setPresenter((CtaLink.DestinationType)presenter);
        }
        else if (BR.item == n) {
            this.setItem((SlideItem)presenter);
        }
        else {
            if (BR.carouselPresenter != n) {
                return false;
            }
            this.setViewModel((CarouselPresenter)presenter);
        }
        return true;
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // Reads the fields at click time, so the latest item and view model are used; a null view
        // model makes the click do nothing, while a null item is passed on as is.
        final SlideItem slideItem = this.slideItem;
        final CarouselPresenter carouselPresenter = this.viewModel;
        final boolean b = carouselPresenter != null;
        if (b) {
            carouselPresenter.onSlideClick(view, slideItem, PageType.DYNAMIC_LEAD_PAGE_TYPE);
        }
    }
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slots 9 and 10 hold the same logo layout, included inside the views at slots 2 and 5.
        SlideTileBinding.sIncludes.setIncludes(2, new String[] { "brand_tile_logo_view_carousel" }, new int[] { 9 }, new int[] { LayoutIds.brand_tile_logo_view_carousel });
        SlideTileBinding.sIncludes.setIncludes(5, new String[] { "brand_tile_logo_view_carousel" }, new int[] { 10 }, new int[] { LayoutIds.brand_tile_logo_view_carousel });
        (sViewsWithIds = new SparseIntArray()).put(CommonUiViewIds.infoPanelContainer, 11);
    }

    public void setSlideHandler(@androidx.annotation.Nullable com.cylara.data.model.api.bff.CtaLink.DestinationType SlideHandler) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.slideHandler = SlideHandler;
    }
}
