/*
 * Concrete binding for a search result that shows a lockup with episodes. It declares four
 * included bindings and many bindable values (videos, hit, search texts, handler, view model), but
 * this variant binds none of them: setVariable rejects every id and executeBindings only clears
 * the dirty flag. The public constructor reaches the protected one with null included bindings,
 * while a subclass can pass its own.
 */
package com.cylara.commonui.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;

/**
 * Binding of this layout variant, and base of its sw600dp-land variant: this variant binds no
 * variable of its own.
 */
public class ViewSearchResultShowLockupEpisodesBinding extends ViewDataBinding {
    /**
     * The four included bindings are nullable because this variant passes null for each, and only
     * a subclass that supplies bindings fills them.
     */
    @Nullable
    public final ViewSearchResultShowLockupEpisodeBinding mSecondIncludedBinding;
    @Nullable
    public final ViewSearchResultShowLockupEpisodeBinding mFirstIncludedBinding;
    @Nullable
    public final SearchHitBinding mFourthIncludedBinding;
    @Nullable
    public final ViewSearchResultShowLockupEpisodeBinding mThirdIncludedBinding;
    @Bindable
    protected Video mNextVideo;
    @Bindable
    protected AlgoliaHit mAlgoliaHit;
    @Bindable
    protected String mSearchTerm;
    @Bindable
    protected SearchClickHandler mSearchClickHandler;
    @Bindable
    protected Video mPreviousVideo;
    @Bindable
    protected String mSearchHint;
    @Bindable
    protected String mSearchQuery;
    @Bindable
    protected SearchViewModel mSearchViewModel;
    @Bindable
    protected Video mVideo;
    private long mDirtyFlags = -1L;

    public ViewSearchResultShowLockupEpisodesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewSearchResultShowLockupEpisodesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Chains to the protected constructor with no local fields and null for every included
        // binding and view, so all four fields stay null here.
        this(bindingComponent, root, 0, null, null, null, null, null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The positional arguments are second, an unnamed view, first, fourth, third. Each included
     * binding is stored, then linked with setContainedBinding so its rebind requests go through
     * this binding.
     */
    protected ViewSearchResultShowLockupEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewSearchResultShowLockupEpisodeBinding secondIncludedBinding, android.view.View p1, ViewSearchResultShowLockupEpisodeBinding firstIncludedBinding, SearchHitBinding fourthIncludedBinding, ViewSearchResultShowLockupEpisodeBinding thirdIncludedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSecondIncludedBinding = secondIncludedBinding;
        setContainedBinding(this.mSecondIncludedBinding);
        this.mFirstIncludedBinding = firstIncludedBinding;
        setContainedBinding(this.mFirstIncludedBinding);
        this.mFourthIncludedBinding = fourthIncludedBinding;
        setContainedBinding(this.mFourthIncludedBinding);
        this.mThirdIncludedBinding = thirdIncludedBinding;
        setContainedBinding(this.mThirdIncludedBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so none of the bindable fields above is ever set through it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
