/*
 * Binds a two-button panel: a title, a subtitle, and a primary and a secondary button, each button
 * with its own label and click listener. Each of the six setters stores its value in an inherited
 * field, sets its own bit in dirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the bits and pushes only the changed values to their views. Bits 1, 2, 4, 8, 16 and 32
 * follow the setter order primaryClickListener, primaryLabel, secondaryClickListener, title,
 * secondaryLabel, subtitle; bit 64 means a full rebind. No fields are observed, so values change
 * only through the setters.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;

public class ButtonsBinding extends ButtonTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = null;
    VIEW_IDS = null;
  }

  // views
  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView titleText2;

  @NonNull
  private final TextView subtitleText2;

  @NonNull
  private final Button primaryButton;

  @NonNull
  private final Button secondaryButton;

  // data binding
  private long dirtyFlags = -1L;

  public ButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots by binding tag: the LinearLayout, the two texts and the two
    // buttons, in that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  private ButtonsBinding(DataBindingComponent component, View root, Object[] childrenViews) {
    super(component, root, 0);
    this.container = (android.widget.LinearLayout) childrenViews[0];
    this.container.setTag(null);
    this.titleText2 = (android.widget.TextView) childrenViews[1];
    this.titleText2.setTag(null);
    this.subtitleText2 = (android.widget.TextView) childrenViews[2];
    this.subtitleText2.setTag(null);
    this.primaryButton = (android.widget.Button) childrenViews[3];
    this.primaryButton.setTag(null);
    this.secondaryButton = (android.widget.Button) childrenViews[4];
    this.secondaryButton.setTag(null);
    this.setRootTag(root);
    // Bit 64 is part of every mask in executeBindings. The first pass therefore sets all texts and
    // both listeners, including any that are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags with 64 rather than OR-ing, because bit 64 alone already reaches every
      // view.
      dirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {

        return true;
      }

      return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    boolean variableSet = true;
    // Each branch casts the object to its setter's type, so a wrong type for a known id throws
    // ClassCastException. An unknown id returns false and changes nothing.
    if (BindingVariables.primaryClickListener == variableId) {
      setPrimaryClickListener((OnClickListener) object);
    } else if (BindingVariables.primaryLabel == variableId) {
      setPrimaryLabel((String) object);
    } else if (BindingVariables.secondaryClickListener == variableId) {
      setSecondaryClickListener((OnClickListener) object);
    } else if (BindingVariables.title == variableId) {
      setTitle((String) object);
    } else if (BindingVariables.secondaryLabel == variableId) {
      setSecondaryLabel((String) object);
    } else if (BindingVariables.subtitle == variableId) {
      setSubtitle((String) object);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  public void setPrimaryClickListener(@Nullable OnClickListener primaryClickListener) {
    // The primary listener is kept in the inherited field named secondaryClickListener.
    // executeBindings reads it back from that same field into its local primaryClickListener, so
    // it still ends up on primaryButton.
    this.secondaryClickListener = primaryClickListener;
    // notify change
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.primaryClickListener);
    super.requestRebind();
  }

  public void setPrimaryLabel(@Nullable String primaryLabel) {
    this.primaryButtonText = primaryLabel;
    // notify change
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingVariables.primaryLabel);
    super.requestRebind();
  }

  public void setSecondaryClickListener(@Nullable OnClickListener secondaryClickListener) {
    // Mirrors setPrimaryClickListener: the value is stored in the field named
    // primaryClickListener, and executeBindings reads it back from there for secondaryButton.
    this.primaryClickListener = secondaryClickListener;
    // notify change
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BindingVariables.secondaryClickListener);
    super.requestRebind();
  }

  public void setTitle(@Nullable String title) {
    this.titleText = title;
    // notify change
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(BindingVariables.title);
    super.requestRebind();
  }

  public void setSecondaryLabel(@Nullable String secondaryLabel) {
    this.secondaryButtonText = secondaryLabel;
    // notify change
    synchronized (this) {
      dirtyFlags |= 16L;
    }
    notifyPropertyChanged(BindingVariables.secondaryLabel);
    super.requestRebind();
  }

  public void setSubtitle(@Nullable String subtitle) {
    this.subtitleText = subtitle;
    // notify change
    synchronized (this) {
      dirtyFlags |= 32L;
    }
    notifyPropertyChanged(BindingVariables.subtitle);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // field declarations
    long dirtyFlags = 0;
    OnClickListener primaryClickListener = null;
    String primaryLabel = null;
    OnClickListener secondaryClickListener = null;
    String title = null;
    String secondaryLabel = null;
    String subtitle = null;

    // The snapshot and the reset happen under one lock, so a bit set by a setter during this pass
    // survives for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    primaryClickListener = this.secondaryClickListener;
    primaryLabel = this.primaryButtonText;
    secondaryClickListener = this.primaryClickListener;
    title = this.titleText;
    secondaryLabel = this.secondaryButtonText;
    subtitle = this.subtitleText;

    // Each mask pairs one setter bit with 64. Example: setTitle sets 8, so only 8 & 0x48 is
    // nonzero and only titleText2 changes. setSubtitle sets 32, which only 0x60 matches.
    if ((dirtyFlags & 0x48) != 0) {
      TextViewBindingAdapter.setText(titleText2, title);
    }
    if ((dirtyFlags & 0x60) != 0) {
      TextViewBindingAdapter.setText(subtitleText2, subtitle);
    }
    if ((dirtyFlags & 0x42) != 0) {
      TextViewBindingAdapter.setText(primaryButton, primaryLabel);
    }
    // 0x41 is bit 1 from setPrimaryClickListener plus 64. A null listener replaces whatever
    // listener the button had.
    if ((dirtyFlags & 0x41) != 0) {
      this.primaryButton.setOnClickListener(primaryClickListener);
    }
    if ((dirtyFlags & 0x50) != 0) {
      TextViewBindingAdapter.setText(secondaryButton, secondaryLabel);
    }
    // 0x44 pairs bit 4 from setSecondaryClickListener with 64.
    if ((dirtyFlags & 0x44) != 0) {
      this.secondaryButton.setOnClickListener(secondaryClickListener);
    }
  }
}
