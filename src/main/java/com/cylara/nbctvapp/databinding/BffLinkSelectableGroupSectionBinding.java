/*
 * Binds a selectable-group section: a root ConstraintLayout, title and subtitle text views, a
 * horizontal recycler and a tab layout, driven by three variables, a LinksSelectableGroupSection
 * component, a PreviewCoordinator tabs listener and a BffViewModel. Each setter stores its value
 * in an inherited field, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * snapshots those bits and refreshes only the views they affect. Only the view model is observed
 * for its own changes, through registration slot 0 and onFieldChange. Title and subtitle text come
 * from the component's data, while bindSections receives every input.
 */
package com.cylara.nbctvapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.CustomTabLayout;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import com.nbcu.tve.oxygentv.androidtv.R;

public class BffLinkSelectableGroupSectionBinding extends BffTabsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives the tab container and the tab layout fixed slots 4 and 5 in the bindings array; views
    // without an entry here are found through their binding tags.
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(R.id.selectable_tabs_container,4);
    sViewsWithIds.put(R.id.selectable_tabs,5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 view model, 0x2 component, 0x4 tabs listener, 0x8 full invalidation. The starting
   * value of -1 sets every bit until the constructor's invalidateAll narrows it to 0x8.
   */
  private long dirtyFlags = -1;

  public BffLinkSelectableGroupSectionBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills six slots, and the private constructor casts them positionally into the
    // superclass constructor; slot 0 is the root ConstraintLayout kept here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BffLinkSelectableGroupSectionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A localFieldCount of 1 reserves the single observer slot that setViewModel uses as slot 0.
    super(bindingComponent, root, 1, (HorizontalRecyclerView) bindings[3], (TextView) bindings[1], 
    (CustomTabLayout) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[2]);
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    // Tags the root so the binding can later be found from its view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, which is harmless because both masks in executeBindings
        // include 0x8.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (176 == variableId) {
      setComponent((com.cylara.data.model.api.bff.LinksSelectableGroupSection) variable);
    }
    else if (179 == variableId) {
      setTabsListener((com.cylara.commonui.carousel.PreviewCoordinator) variable);
    }
    else if (10 == variableId) {
      setViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel) {
    // Moves slot 0 to the new view model and drops the old one, so its change notifications arrive
    // in onFieldChange with local id 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setTabsListener(@Nullable com.cylara.commonui.carousel.PreviewCoordinator tabData) {
    // There is no registration here, so changes inside the coordinator do not trigger a rebind;
    // only another setTabsListener call does.
    this.mTabData = tabData;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }
  public void setComponent(@Nullable com.cylara.data.model.api.bff.LinksSelectableGroupSection Component) {
    this.mComponent = Component;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateViewModelDirty((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
    }
    return false;
  }
  private boolean updateViewModelDirty(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel, int fieldId) {
    // Only field id 0 marks the view model dirty. Other ids return false, so no rebind is
    // requested for them.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during this pass
      // sets fresh bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.cylara.data.model.api.bff.LinksSelectableGroupSection component = mComponent;
    com.cylara.commonui.carousel.PreviewCoordinator tabData = mTabData;
    java.lang.String componentSubtitle = null;
    com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel viewModel = mViewModel;
    boolean viewModelSubtitle = false;
    boolean viewModelHasTitle = false;
    boolean viewModelHasSubtitle = false;
    com.cylara.data.model.api.bff.SelectableComponentList viewModelData = null;
    java.lang.String viewModelTitle = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // Texts are re-read only for a new component or a full bind. For example, after
        // setViewModel alone the flags are 0x1, and 0x1 & 0xa is 0, so the titles stay as they are
        // and only bindSections runs.
        if ((dirtyFlags & 0xaL) != 0) {

            if (component != null) {
              // read component.data
              viewModelData = component.getData();
            }

            // A null component or null data leaves both strings null, so both visibility flags end
            // up false.
            if (viewModelData != null) {
              // read component.data.itemLabelsTitle
              componentSubtitle = viewModelData.getItemLabelsTitle();
              // read component.data.title
              viewModelTitle = viewModelData.getTitle();
            }


            // read component.data.itemLabelsTitle != null
            viewModelSubtitle = (componentSubtitle) != (null);
            // read component.data.title != null
            viewModelHasTitle = (viewModelTitle) != (null);


            // read component.data.itemLabelsTitle != null ? true : false
            viewModelHasSubtitle = viewModelSubtitle ? true : false;
        }
    }

    if ((dirtyFlags & 0xfL) != 0) {
      // Runs for any dirty bit, so changes to the view model, the component or the tabs listener
      // all rebuild the sections.
      com.cylara.nbctvapp.bff.section2.HorizontalSectionAdapters.bindSections(this.recyclerView, viewModel, component, this.tabsTab, tabData);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
      // Visibility follows only whether the title is non-null, so an empty title still counts as
      // present.
      this.titleView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelHasTitle));
      this.subtitleView.setVisibility(com.cylara.commonui.adapters3.BooleanConversionAdapters.booleanToVisibility(viewModelHasSubtitle));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, componentSubtitle);
    }
  }

}
