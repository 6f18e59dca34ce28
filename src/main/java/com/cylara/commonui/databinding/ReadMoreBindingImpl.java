/*
 * Binds a read-more card. A ShelfItem's description fills the subtitle, its read-more state sets
 * the title label and the divider visibility, and its parent show colours tint the title. Taps on
 * the tile container go to a ReadMoreHelper. setReadMoreListener and setArticle set dirty bits and
 * request rebinds, and the article and its colour object are observed in slots 1 and 0, so their
 * notifications set bits through onFieldChange. executeBindings snapshots and clears the bits,
 * recomputes only what they cover and applies it to the views.
 */
package com.cylara.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BR;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.adapters3.TextColorBindingAdapter;

public class ReadMoreBindingImpl extends ReadMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.view.View divider;
    /**
     * Created on the first bind with a non-null helper and reused afterwards; only its target
     * helper changes.
     */
    private ReadMoreClickListener clickListener;
    // dirty bits: 0x1 color, 0x2 article, 0x4 readMoreListener, 0x8 isReadMoreClicked, 0x10 all
    private long mDirtyFlags = -1L;

    public ReadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots: card root, tile container, subtitle, divider and title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the article's colour and 1 for the article.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.tileContainer.setTag(null);
        this.subtitleView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // readMoreListener and article are the only variables this layout accepts; any other id
        // returns false.
        if (BR.readMoreListener == variableId) {
            setReadMoreListener((com.cylara.commonui.settings.ReadMoreHelper) variable);
        }
        else if (BR.article == variableId) {
            setArticle((com.cylara.logic.model.ShelfItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReadMoreListener(@Nullable com.cylara.commonui.settings.ReadMoreHelper ReadMoreListener) {
        this.readMoreListener = ReadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.readMoreListener);
        super.requestRebind();
    }
    public void setArticle(@Nullable com.cylara.logic.model.ShelfItem Article) {
        // Slot 1 moves the property listener to the new article, so its later notifications reach
        // onArticleChanged.
        updateRegistration(1, Article);
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorChanged((com.cylara.logic.model.Color) object, fieldId);
            case 1 :
                return onArticleChanged((com.cylara.logic.model.ShelfItem) object, fieldId);
        }
        return false;
    }
    private boolean onColorChanged(com.cylara.logic.model.Color Color, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onArticleChanged(com.cylara.logic.model.ShelfItem Article, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.isReadMoreClicked) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        boolean isCollapsed = false;
        java.lang.String articleDescription = null;
        com.cylara.logic.model.Color color = null;
        com.cylara.commonui.settings.ReadMoreHelper readMoreListener = this.readMoreListener;
        java.lang.String showReadLabel = null;
        ReadMoreClickListener readMoreListenerOnClickL = null;
        com.cylara.logic.model.ShelfItem article = this.article;

        // 0x14 covers all and readMoreListener.
        if ((dirtyFlags & 0x14L) != 0) {

                if (readMoreListener != null) {
                    if (this.clickListener == null) {
                        this.clickListener = new ReadMoreClickListener();
                    }
                    // The shared listener now points at this helper; a null helper leaves
                    // readMoreListenerOnClickL null, which clears the tile's click listener below.
                    readMoreListenerOnClickL = this.clickListener.withListener(readMoreListener);
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

                // 0x13: the colour is re-read when the article changes or its colour notifies, and
                // slot 0 then follows whatever colour the current article returns, null included.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (article != null) {
                        color = article.getParentShowColors();
                    }
                    updateRegistration(0, color);
                }

                if ((dirtyFlags & 0x12L) != 0 && article != null) {
                    articleDescription = article.getDescription();
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    boolean readMoreClicked = false;
                    if (article != null) {
                        readMoreClicked = article.isReadMoreClicked();
                    }
                    if(readMoreClicked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // Example: isReadMoreClicked true gives the label "READ LESS" and isCollapsed
                    // false; false gives "READ MORE" and isCollapsed true, which the divider's
                    // visibility follows.
                    showReadLabel = (readMoreClicked) ? ("READ LESS") : ("READ MORE");
                    isCollapsed = !readMoreClicked;
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.tileContainer.setOnClickListener(readMoreListenerOnClickL);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs only when the article is replaced or on full invalidation (0x12); a
            // clicked-state change leaves the description alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, articleDescription);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.divider.setVisibility(BooleanConversionAdapters.booleanToVisibility(isCollapsed));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, showReadLabel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextColorBindingAdapter.setViewTextColor(this.titleView, color);
        }
    }
// Listener Stub Implementations
    public static class ReadMoreClickListener implements android.view.View.OnClickListener{
        private com.cylara.commonui.settings.ReadMoreHelper listener;

        public ReadMoreClickListener withListener(com.cylara.commonui.settings.ReadMoreHelper listener) {
            this.listener = listener;
            // Returning null for a null helper lets the caller clear the view's click listener
            // instead of installing this one.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after withListener was given a non-null helper, since otherwise no
            // listener is installed.
            this.listener.onReadMoreClick(arg0); 
        }
    }
}
