/*
 * Binds a caption-settings screen to a CaptionSettingsViewModel: radio buttons are checked from
 * view model queries, two preview TextViews take font size, typeface, color and alpha, and two
 * RecyclerViews receive color option lists. The view model and its two selected ColorOption
 * objects are observed through registration slots 0 to 2, and their change callbacks set bits in
 * dirtyFlags. executeBindings takes and clears those bits, re-reads only the affected values and
 * updates only the matching views. Bit 0x200, set by invalidateAll, forces every block, including
 * click listeners and static labels. Each click goes through a ClickListener carrying a numeric
 * source id to onItemClick, which calls the matching view model action.
 */
package com.cylara.nbctvapp.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.binding.TextStyleBindingAdapter;
import com.cylara.logic.model.CaptionStyle;
import com.cylara.logic.model.ColorOption;
import com.cylara.nbctvapp.binding.ColorsBindingAdapter;
import com.cylara.nbctvapp.binding.click.ClickListener;
import com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

/**
 * Acts as its own click target: every ClickListener built in the constructor holds this binding
 * and a source id, and a click comes back into onItemClick with that id.
 */
public class CaptionSettingsBinding extends BrowseBinding2 implements ClickListener.ItemClickHandler {

  /**
   * Null because the layout has no included sub-layouts for mapBindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by resource id instead of by binding tag, each mapped to its index in the bindings
   * array; indices 24 and 25 are passed to the superclass as the text and image views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array length passed to mapBindings is 26, so indices 24 and 25 are the last two slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 24);
    sViewsWithIds.put(R.id.imageExample, 25);
  }

  /**
   * Each view field is cast from a fixed index of the bindings array in the private constructor,
   * and the index must match the layout or the cast fails at construction.
   */
  @NonNull
  private final RadioButton sansSerifButton;

  @NonNull
  private final RadioButton opacity50Button;

  @NonNull
  private final RadioButton opacity25Button;

  @NonNull
  private final RadioButton opacity0Button;

  @NonNull
  private final RadioButton opacity100Button;

  @NonNull
  private final RadioButton opacity75Button;

  @NonNull
  private final RadioButton backgroundOpacity50Button;

  @NonNull
  private final RadioButton backgroundOpacity25Button;

  @NonNull
  private final RadioButton backgroundOpacity0Button;

  @NonNull
  private final RecyclerView colorList;

  @NonNull
  private final Button colorButton;

  @NonNull
  private final RadioButton serifButton;

  @NonNull
  private final Button resetButton;

  @NonNull
  private final Button doneButton;

  @NonNull
  private final TextView previewText;

  @NonNull
  private final TextView previewTextAlt;

  @NonNull
  private final RadioButton monospaceButton;

  @NonNull
  private final RadioButton fontSizeSmallButton;

  @NonNull
  private final RadioButton fontSizeMediumButton;

  @NonNull
  private final RadioButton fontSizeLargeButton;

  @NonNull
  private final RecyclerView fontList;

  @NonNull
  private final RadioButton edgeOpacity100Button;

  @NonNull
  private final RadioButton edgeOpacity75Button;

  /**
   * Each listener field wraps this binding with one source id from 1 to 19, and those ids must
   * stay in step with the switch cases in onItemClick.
   */
  @Nullable
  private final android.view.View.OnClickListener sansSerifClickListener;

  @Nullable
  private final android.view.View.OnClickListener fontSizeSmallClickListener;

  @Nullable
  private final android.view.View.OnClickListener opacity100ClickListener;

  @Nullable
  private final android.view.View.OnClickListener edgeOpacity75ClickListener;

  @Nullable
  private final android.view.View.OnClickListener doneClickListener;

  @Nullable
  private final android.view.View.OnClickListener fontSizeMediumClickListener;

  @Nullable
  private final android.view.View.OnClickListener colorClickListener;

  @Nullable
  private final android.view.View.OnClickListener sansSerifClickListenerAlt;

  @Nullable
  private final android.view.View.OnClickListener opacity75ClickListener;

  @Nullable
  private final android.view.View.OnClickListener fontSizeLargeClickListener;

  @Nullable
  private final android.view.View.OnClickListener backgroundOpacity75ClickListener;

  @Nullable
  private final android.view.View.OnClickListener serifClickListener;

  @Nullable
  private final android.view.View.OnClickListener backgroundOpacity25ClickListener;

  @Nullable
  private final android.view.View.OnClickListener resetClickListener;

  @Nullable
  private final android.view.View.OnClickListener backgroundOpacity50ClickListener;

  @Nullable
  private final android.view.View.OnClickListener monospaceClickListener;

  @Nullable
  private final android.view.View.OnClickListener backgroundOpacity0ClickListener;

  @Nullable
  private final android.view.View.OnClickListener backgroundOpacity100ClickListener;

  @Nullable
  private final android.view.View.OnClickListener edgeOpacity100ClickListener;

  /**
   * Bit set of pending work: 0x1 and 0x8 come from the selected text color (slot 0), 0x2 and 0x10
   * from the selected background color (slot 1), 0x4 and 0x20 to 0x100 from the view model (slot
   * 2), and 0x200 means rebind everything; access is guarded by synchronized(this).
   */
  private long dirtyFlags = -1;

  /**
   * Maps the inflated root into an array of 26 views, looking up tagged views and the ids in
   * sViewsWithIds, then hands the array to the private constructor.
   */
  public CaptionSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  /**
   * The 3 passed to the superclass is the number of observable slots, which matches the local
   * field ids 0, 1 and 2 used by updateRegistration and onFieldChange.
   */
  private CaptionSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (BrowseFrameLayout) bindings[0]
        , (ImageView) bindings[25], (TextView) bindings[24]);
    // Each tagged view has its tag cleared after being picked out of the array, so the binding
    // tags do not remain on the views.
    this.browseFrame.setTag(null);
    this.sansSerifButton = (RadioButton) bindings[1];
    this.sansSerifButton.setTag(null);
    this.opacity50Button = (RadioButton) bindings[10];
    this.opacity50Button.setTag(null);
    this.opacity25Button = (RadioButton) bindings[11];
    this.opacity25Button.setTag(null);
    this.opacity0Button = (RadioButton) bindings[12];
    this.opacity0Button.setTag(null);
    this.opacity100Button = (RadioButton) bindings[13];
    this.opacity100Button.setTag(null);
    this.opacity75Button = (RadioButton) bindings[14];
    this.opacity75Button.setTag(null);
    this.backgroundOpacity50Button = (RadioButton) bindings[15];
    this.backgroundOpacity50Button.setTag(null);
    this.backgroundOpacity25Button = (RadioButton) bindings[16];
    this.backgroundOpacity25Button.setTag(null);
    this.backgroundOpacity0Button = (RadioButton) bindings[17];
    this.backgroundOpacity0Button.setTag(null);
    this.colorList = (RecyclerView) bindings[18];
    this.colorList.setTag(null);
    this.colorButton = (Button) bindings[19];
    this.colorButton.setTag(null);
    this.serifButton = (RadioButton) bindings[2];
    this.serifButton.setTag(null);
    this.resetButton = (Button) bindings[20];
    this.resetButton.setTag(null);
    this.doneButton = (Button) bindings[21];
    this.doneButton.setTag(null);
    this.previewText = (TextView) bindings[22];
    this.previewText.setTag(null);
    this.previewTextAlt = (TextView) bindings[23];
    this.previewTextAlt.setTag(null);
    this.monospaceButton = (RadioButton) bindings[3];
    this.monospaceButton.setTag(null);
    this.fontSizeSmallButton = (RadioButton) bindings[4];
    this.fontSizeSmallButton.setTag(null);
    this.fontSizeMediumButton = (RadioButton) bindings[5];
    this.fontSizeMediumButton.setTag(null);
    this.fontSizeLargeButton = (RadioButton) bindings[6];
    this.fontSizeLargeButton.setTag(null);
    this.fontList = (RecyclerView) bindings[7];
    this.fontList.setTag(null);
    this.edgeOpacity100Button = (RadioButton) bindings[8];
    this.edgeOpacity100Button.setTag(null);
    this.edgeOpacity75Button = (RadioButton) bindings[9];
    this.edgeOpacity75Button.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // listeners
    this.sansSerifClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 16);
    // Listeners are created once and kept in final fields; executeBindings only attaches them when
    // bit 0x200 is set.
    this.fontSizeSmallClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 4);
    this.opacity100ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 12);
    this.edgeOpacity75ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 8);
    this.doneClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 19);
    this.fontSizeMediumClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 5);
    this.colorClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 17);
    this.sansSerifClickListenerAlt = new com.cylara.nbctvapp.binding.click.ClickListener(this, 1);
    this.opacity75ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 13);
    this.fontSizeLargeClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 6);
    this.backgroundOpacity75ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 14);
    this.serifClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 2);
    this.backgroundOpacity25ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 10);
    this.resetClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 18);
    this.backgroundOpacity50ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 9);
    this.monospaceClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 3);
    this.backgroundOpacity0ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 15);
    this.backgroundOpacity100ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 11);
    this.edgeOpacity100ClickListener = new com.cylara.nbctvapp.binding.click.ClickListener(this, 7);
    // Schedules the first full bind, so listeners, labels and view model values are applied once
    // the constructor is done.
    invalidateAll();
  }

  /**
   * Marks the whole screen for rebinding and schedules it.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x200 rather than ORing it in is enough, because every mask tested in
        // executeBindings includes 0x200, so each block runs on the next pass.
        dirtyFlags = 0x200L;
    }
    requestRebind();
  }

  /**
   * Reports work as pending while any dirty bit is still set, that is, until executeBindings has
   * taken and cleared them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only variable id 75; any other id leaves the binding unchanged and returns false so
   * the caller knows it was not handled.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 75 is the binding variable id of the view model
    if (75 == variableId) {
      setViewModel((com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel) variable);
    }
    else {
      // An unknown id is reported, not ignored silently.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Swaps the view model and schedules a rebind of every value taken from it.
   */
  @Override
  public void setViewModel(@Nullable com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel ViewModel) {
    // Registering in slot 2 moves the change listener from the old view model to the new one, so
    // later property changes arrive in onViewModelChanged.
    updateRegistration(2, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 appears in every value mask (0x20d, 0x204, 0x304, 0x224, 0x284, 0x244, 0x216), so
      // all view model values are re-read, while listeners and labels under 0x200 are left alone.
      dirtyFlags |= 0x4L;
    }
    // Lets observers of this binding know its view model property changed.
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  /**
   * Routes a property change from an observed object to the handler for its slot; the returned
   * value tells the caller whether a rebind is needed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelChanged((com.cylara.logic.model.ColorOption) object, fieldId);
      case 1 :
        return onModelChanged1((com.cylara.logic.model.ColorOption) object, fieldId);
      case 2 :
        return onViewModelChanged((com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * Handles changes on the selected text color in slot 0, and both bits it sets fall inside mask
   * 0x20d, so only the text color value and previewTextAlt's text color are refreshed.
   */
  private boolean onModelChanged(com.cylara.logic.model.ColorOption Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 301) {
      // Field id 301 on the color object sets 0x8, which is also part of 0x20d and so has the same
      // effect as a whole-object change here.
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Handles changes on the selected background color in slot 1; bits 0x2 and 0x10 both fall inside
   * mask 0x216, which refreshes only previewText's background.
   */
  private boolean onModelChanged1(com.cylara.logic.model.ColorOption Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 301) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Turns each view model field id into the one bit whose block re-reads that value; id 0 sets
   * 0x4, which refreshes everything taken from the view model.
   */
  private boolean onViewModelChanged(com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 351) {
      // Tracing the masks: 351 sets 0x20, which only 0x224 tests (text color options); 362 sets
      // 0x40, tested only by 0x244 (background color options); 342 sets 0x2, tested only by 0x216
      // (background color).
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 362) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 342) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 161) {
      // 161 sets 0x80, tested only by 0x284 (background opacity); 384 sets 0x1, tested only by
      // 0x20d (text color); 43 sets 0x100, tested only by 0x304 (text opacity).
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 384) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 43) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Applies pending changes to the views, reading from the view model only the values whose dirty
   * bits are set.
   */
  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while this method
    // runs sets fresh bits and is handled on a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelIsFontSizeSelectedFontSizeMedium = false;
    boolean viewModelTextOpacitySelectedOpacity25 = false;
    boolean viewModelTextOpacitySelectedOpacity0 = false;
    boolean viewModelTextOpacitySelectedOpacity50 = false;
    boolean viewModelIsFontSizeSelectedFontSizeLarge = false;
    boolean viewModelIsFontSelectedTypefaceSANS_SERIF = false;
    boolean viewModelTextOpacitySelectedOpacity100 = false;
    boolean viewModelBackgroundOpacitySelectedOpacity75 = false;
    boolean viewModelBackgroundOpacitySelectedOpacity50 = false;
    Typeface viewModelFontStyle = null;
    boolean viewModelTextOpacitySelectedOpacity75 = false;
    boolean viewModelIsFontSelectedTypefaceMONOSPACE = false;
    boolean viewModelIsFontSizeSelectedFontSizeSmall = false;
    boolean viewModelIsFontSelectedTypefaceSERIF = false;
    boolean viewModelBackgroundOpacitySelectedOpacity0 = false;
    boolean viewModelBackgroundOpacitySelectedOpacity25 = false;
    int viewModelFontSize = 0;
    boolean viewModelBackgroundOpacitySelectedOpacity100 = false;
    int viewModelTextOpacity = 0;
    float viewModelTextOpacityFloat = 0;
    int viewModelBackgroundOpacity = 0;
    float viewModelBackgroundOpacityFloat = 0;
    List<ColorOption> viewModelTextColorOptions = null;
    List<ColorOption> viewModelBackgroundColorOptions = null;
    ColorOption viewModelSelectedTextColor = null;
    int viewModelSelectedTextColorColorValue = 0;
    ColorOption viewModelSelectedBackgroundColor = null;
    int viewModelSelectedBackgroundColorColorValue = 0;
    // The view model is read once into a local so every value in this pass comes from the same
    // object, even if setViewModel runs meanwhile.
    CaptionSettingsViewModel viewModel = this.viewModel;

    // 0x3ff covers bits 0x1 through 0x200, so the read phase is skipped only when no bit is set.
    if ((dirtyFlags & 0x3ffL) != 0) {

        // The values below keep their defaults of false, 0 or null when the view model is null, so
        // buttons end up unchecked and colors and alphas come out as 0.
        if ((dirtyFlags & 0x20dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTextColor
                    viewModelSelectedTextColor = viewModel.getSelectedTextColor();
                }
                // Re-registers slot 0 on whichever color object is current, so changes on a newly
                // selected color reach onModelChanged; passing null drops the old listener.
                updateRegistration(0, viewModelSelectedTextColor);


                // With no selected color the value stays 0, and setTextColor(0) draws fully
                // transparent text.
                if (viewModelSelectedTextColor != null) {
                    // read viewModel.selectedTextColor.colorValue
                    viewModelSelectedTextColorColorValue = viewModelSelectedTextColor.getColorValue();
                }
        }
        // The radio states, font size and font style change together under 0x204, which is bit 0x4
        // or a full rebind, since no field callback sets a bit of its own for them.
        if ((dirtyFlags & 0x204L) != 0) {

                if (viewModel != null) {
                    viewModelIsFontSizeSelectedFontSizeMedium = viewModel.isFontSizeSelected(CaptionStyle.FONT_SIZE_MEDIUM);
                    viewModelTextOpacitySelectedOpacity25 = viewModel.isTextOpacitySelected(CaptionStyle.OPACITY_25);
                    viewModelTextOpacitySelectedOpacity0 = viewModel.isTextOpacitySelected(CaptionStyle.OPACITY_0);
                    viewModelTextOpacitySelectedOpacity50 = viewModel.isTextOpacitySelected(CaptionStyle.OPACITY_50);
                    viewModelIsFontSizeSelectedFontSizeLarge = viewModel.isFontSizeSelected(CaptionStyle.FONT_SIZE_LARGE);
                    viewModelIsFontSelectedTypefaceSANS_SERIF = viewModel.isFontSelected(Typeface.SANS_SERIF);
                    viewModelTextOpacitySelectedOpacity100 = viewModel.isTextOpacitySelected(CaptionStyle.OPACITY_100);
                    viewModelBackgroundOpacitySelectedOpacity75 = viewModel.isBackgroundOpacitySelected(CaptionStyle.OPACITY_75);
                    viewModelBackgroundOpacitySelectedOpacity50 = viewModel.isBackgroundOpacitySelected(CaptionStyle.OPACITY_50);
                    // read viewModel.fontStyle
                    viewModelFontStyle = viewModel.getFontStyle();
                    viewModelTextOpacitySelectedOpacity75 = viewModel.isTextOpacitySelected(CaptionStyle.OPACITY_75);
                    viewModelIsFontSelectedTypefaceMONOSPACE = viewModel.isFontSelected(Typeface.MONOSPACE);
                    viewModelIsFontSizeSelectedFontSizeSmall = viewModel.isFontSizeSelected(CaptionStyle.FONT_SIZE_SMALL);
                    viewModelIsFontSelectedTypefaceSERIF = viewModel.isFontSelected(Typeface.SERIF);
                    viewModelBackgroundOpacitySelectedOpacity0 = viewModel.isBackgroundOpacitySelected(CaptionStyle.OPACITY_0);
                    viewModelBackgroundOpacitySelectedOpacity25 = viewModel.isBackgroundOpacitySelected(CaptionStyle.OPACITY_25);
                    // read viewModel.fontSize
                    viewModelFontSize = viewModel.getFontSize();
                    viewModelBackgroundOpacitySelectedOpacity100 = viewModel.isBackgroundOpacitySelected(CaptionStyle.OPACITY_100);
                }
        }
        // The stored opacity is scaled to an alpha from 0 to 1, for example 75 gives 0.75f; with
        // no view model it stays 0 and the view is fully transparent.
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textOpacity
                    viewModelTextOpacity = viewModel.getTextOpacity();
                }
                // read viewModel.textOpacity * 0.01f
                viewModelTextOpacityFloat = ((float) viewModelTextOpacity) * 0.01f;
        }
        // Text color options are read only when 0x20, 0x4 or 0x200 is set.
        if ((dirtyFlags & 0x224L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textColorOptions
                    viewModelTextColorOptions = viewModel.getTextColorOptions();
                }
        }
        // Background opacity goes through the same scaling as text opacity, for example 50 gives
        // 0.5f.
        if ((dirtyFlags & 0x284L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backgroundOpacity
                    viewModelBackgroundOpacity = viewModel.getBackgroundOpacity();
                }
                // read viewModel.backgroundOpacity * 0.01f
                viewModelBackgroundOpacityFloat = 0.01f * ((float) viewModelBackgroundOpacity);
        }
        // Background color options are read only when 0x40, 0x4 or 0x200 is set.
        if ((dirtyFlags & 0x244L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backgroundColorOptions
                    viewModelBackgroundColorOptions = viewModel.getBackgroundColorOptions();
                }
        }
        // Mirrors the text color block for slot 1: the selected background color is re-read and
        // re-registered so changes on it reach onModelChanged1.
        if ((dirtyFlags & 0x216L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedBackgroundColor
                    viewModelSelectedBackgroundColor = viewModel.getSelectedBackgroundColor();
                }
                // Must run each time the value is re-read; otherwise a replaced color object would
                // keep its listener and the new one would not be observed.
                updateRegistration(1, viewModelSelectedBackgroundColor);


                if (viewModelSelectedBackgroundColor != null) {
                    // read viewModel.selectedBackgroundColor.colorValue
                    viewModelSelectedBackgroundColorColorValue = viewModelSelectedBackgroundColor.getColorValue();
                }
        }
    }
    // The write phase tests the same masks as the read phase, so each setter receives the value
    // computed above in this pass.
    if ((dirtyFlags & 0x204L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.sansSerifButton, viewModelIsFontSelectedTypefaceSANS_SERIF);
        CompoundButtonBindingAdapter.setChecked(this.opacity50Button, viewModelTextOpacitySelectedOpacity50);
        CompoundButtonBindingAdapter.setChecked(this.opacity25Button, viewModelTextOpacitySelectedOpacity25);
        CompoundButtonBindingAdapter.setChecked(this.opacity0Button, viewModelTextOpacitySelectedOpacity0);
        CompoundButtonBindingAdapter.setChecked(this.opacity100Button, viewModelBackgroundOpacitySelectedOpacity100);
        CompoundButtonBindingAdapter.setChecked(this.opacity75Button, viewModelBackgroundOpacitySelectedOpacity75);
        CompoundButtonBindingAdapter.setChecked(this.backgroundOpacity50Button, viewModelBackgroundOpacitySelectedOpacity50);
        CompoundButtonBindingAdapter.setChecked(this.backgroundOpacity25Button, viewModelBackgroundOpacitySelectedOpacity25);
        CompoundButtonBindingAdapter.setChecked(this.backgroundOpacity0Button, viewModelBackgroundOpacitySelectedOpacity0);
        CompoundButtonBindingAdapter.setChecked(this.serifButton, viewModelIsFontSelectedTypefaceSERIF);
        // Both preview views get the same size and typeface, so they always show the same font.
        TextStyleBindingAdapter.setFontSize(this.previewText, viewModelFontSize);
        this.previewText.setTypeface(viewModelFontStyle);
        TextStyleBindingAdapter.setFontSize(this.previewTextAlt, viewModelFontSize);
        this.previewTextAlt.setTypeface(viewModelFontStyle);
        CompoundButtonBindingAdapter.setChecked(this.monospaceButton, viewModelIsFontSelectedTypefaceMONOSPACE);
        CompoundButtonBindingAdapter.setChecked(this.fontSizeSmallButton, viewModelIsFontSizeSelectedFontSizeSmall);
        CompoundButtonBindingAdapter.setChecked(this.fontSizeMediumButton, viewModelIsFontSizeSelectedFontSizeMedium);
        CompoundButtonBindingAdapter.setChecked(this.fontSizeLargeButton, viewModelIsFontSizeSelectedFontSizeLarge);
        CompoundButtonBindingAdapter.setChecked(this.edgeOpacity100Button, viewModelTextOpacitySelectedOpacity100);
        CompoundButtonBindingAdapter.setChecked(this.edgeOpacity75Button, viewModelTextOpacitySelectedOpacity75);
    }
    // Runs only on a full rebind, because the listeners and the string-resource labels never
    // depend on view model data.
    if ((dirtyFlags & 0x200L) != 0) {

        this.sansSerifButton.setOnClickListener(this.sansSerifClickListenerAlt);
        this.opacity50Button.setOnClickListener(this.backgroundOpacity50ClickListener);
        this.opacity25Button.setOnClickListener(this.backgroundOpacity25ClickListener);
        this.opacity0Button.setOnClickListener(this.backgroundOpacity100ClickListener);
        this.opacity100Button.setOnClickListener(this.opacity100ClickListener);
        this.opacity75Button.setOnClickListener(this.opacity75ClickListener);
        this.backgroundOpacity50Button.setOnClickListener(this.backgroundOpacity75ClickListener);
        this.backgroundOpacity25Button.setOnClickListener(this.backgroundOpacity0ClickListener);
        this.backgroundOpacity0Button.setOnClickListener(this.sansSerifClickListener);
        this.colorButton.setOnClickListener(this.colorClickListener);
        this.serifButton.setOnClickListener(this.serifClickListener);
        this.resetButton.setOnClickListener(this.resetClickListener);
        this.doneButton.setOnClickListener(this.doneClickListener);
        this.monospaceButton.setOnClickListener(this.monospaceClickListener);
        this.fontSizeSmallButton.setOnClickListener(this.fontSizeSmallClickListener);
        this.fontSizeMediumButton.setOnClickListener(this.fontSizeMediumClickListener);
        this.fontSizeLargeButton.setOnClickListener(this.fontSizeLargeClickListener);
        this.edgeOpacity100Button.setOnClickListener(this.edgeOpacity100ClickListener);
        this.edgeOpacity75Button.setOnClickListener(this.edgeOpacity75ClickListener);
        // Each label is looked up through the button's own resources, so it follows the device's
        // current locale and configuration.
        TextViewBindingAdapter.setText(this.sansSerifButton, this.sansSerifButton.getResources().getString(R.string.settings_cc_font_sans_serif));
        TextViewBindingAdapter.setText(this.opacity50Button, this.opacity50Button.getResources().getString(R.string.settings_cc_opacity_50));
        TextViewBindingAdapter.setText(this.opacity25Button, this.opacity25Button.getResources().getString(R.string.settings_cc_opacity_25));
        TextViewBindingAdapter.setText(this.opacity0Button, this.opacity0Button.getResources().getString(R.string.settings_cc_opacity_0));
        TextViewBindingAdapter.setText(this.opacity100Button, this.opacity100Button.getResources().getString(R.string.settings_cc_opacity_100));
        TextViewBindingAdapter.setText(this.opacity75Button, this.opacity75Button.getResources().getString(R.string.settings_cc_opacity_75));
        TextViewBindingAdapter.setText(this.backgroundOpacity50Button, this.backgroundOpacity50Button.getResources().getString(R.string.settings_cc_opacity_50));
        TextViewBindingAdapter.setText(this.backgroundOpacity25Button, this.backgroundOpacity25Button.getResources().getString(R.string.settings_cc_opacity_25));
        TextViewBindingAdapter.setText(this.backgroundOpacity0Button, this.backgroundOpacity0Button.getResources().getString(R.string.settings_cc_opacity_0));
        TextViewBindingAdapter.setText(this.serifButton, this.serifButton.getResources().getString(R.string.settings_cc_font_serif));
        TextViewBindingAdapter.setText(this.monospaceButton, this.monospaceButton.getResources().getString(R.string.settings_cc_font_monospace));
        TextViewBindingAdapter.setText(this.fontSizeSmallButton, this.fontSizeSmallButton.getResources().getString(R.string.settings_cc_font_size_small));
        TextViewBindingAdapter.setText(this.fontSizeMediumButton, this.fontSizeMediumButton.getResources().getString(R.string.settings_cc_font_size_medium));
        TextViewBindingAdapter.setText(this.fontSizeLargeButton, this.fontSizeLargeButton.getResources().getString(R.string.settings_cc_font_size_large));
        TextViewBindingAdapter.setText(this.edgeOpacity100Button, this.edgeOpacity100Button.getResources().getString(R.string.settings_cc_opacity_100));
        TextViewBindingAdapter.setText(this.edgeOpacity75Button, this.edgeOpacity75Button.getResources().getString(R.string.settings_cc_opacity_75));
    }
    // The 0x244 mask passes the background color options to colorList with false as the last
    // argument.
    if ((dirtyFlags & 0x244L) != 0) {

        com.cylara.nbctvapp.binding.ColorsBindingAdapter.bindColors(this.colorList, viewModelBackgroundColorOptions, false);
    }
    // The color value is wrapped in a ColorDrawable and used as previewText's background; a value
    // of 0 gives a transparent background.
    if ((dirtyFlags & 0x216L) != 0) {

        ViewBindingAdapter.setBackground(this.previewText, Converters.convertColorToDrawable(viewModelSelectedBackgroundColorColorValue));
    }
    // View.setAlpha exists only from API 11, so the call is guarded by the build SDK level.
    if ((dirtyFlags & 0x284L) != 0 && getBuildSdkInt() >= 11) {

        this.previewText.setAlpha(viewModelBackgroundOpacityFloat);
    }
    // Only previewTextAlt takes the selected text color, and it is refreshed whenever 0x1, 0x4,
    // 0x8 or 0x200 is set.
    if ((dirtyFlags & 0x20dL) != 0) {

        this.previewTextAlt.setTextColor(viewModelSelectedTextColorColorValue);
    }
    // Text opacity is applied as the alpha of the whole previewTextAlt view, under the same API 11
    // guard as above.
    if ((dirtyFlags & 0x304L) != 0 && getBuildSdkInt() >= 11) {

        this.previewTextAlt.setAlpha(viewModelTextOpacityFloat);
    }
    // The 0x224 mask passes the text color options to fontList with true as the last argument.
    if ((dirtyFlags & 0x224L) != 0) {

        com.cylara.nbctvapp.binding.ColorsBindingAdapter.bindColors(this.fontList, viewModelTextColorOptions, true);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    com.cylara.nbctvapp.viewmodel.CaptionSettingsViewModel viewModel = this.viewModel;



    // Each source id comes from the ClickListener built in the constructor; for example the done
    // button's listener carries 19, which reaches saveStyle below.
    switch(sourceId) {
        // Ids 1 to 3 pick the typeface; every case checks the local copy of the view model, so a
        // click with no view model set does nothing.
        case 1: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFontStyle(android.graphics.Typeface.SANS_SERIF);
            }
            break;
        }
        case 2: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFontStyle(android.graphics.Typeface.SERIF);
            }
            break;
        }
        case 3: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFontStyle(android.graphics.Typeface.MONOSPACE);
            }
            break;
        }
        // Ids 4 to 6 set the caption font size from the CaptionStyle constants.
        case 4: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFontSize(com.cylara.logic.model.CaptionStyle.FONT_SIZE_SMALL);
            }
            break;
        }
        case 5: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFontSize(com.cylara.logic.model.CaptionStyle.FONT_SIZE_MEDIUM);
            }
            break;
        }
        case 6: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFontSize(com.cylara.logic.model.CaptionStyle.FONT_SIZE_LARGE);
            }
            break;
        }
        // Ids 7 to 11 pass the text opacity levels 100, 75, 50, 25 and 0 to applyTextOpacity in
        // that order.
        case 7: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyTextOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_100);
            }
            break;
        }
        case 8: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyTextOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_75);
            }
            break;
        }
        case 9: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyTextOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_50);
            }
            break;
        }
        case 10: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyTextOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_25);
            }
            break;
        }
        case 11: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyTextOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_0);
            }
            break;
        }
        // Ids 12 to 16 do the same for background opacity through applyBackgroundOpacity.
        case 12: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyBackgroundOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_100);
            }
            break;
        }
        case 13: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyBackgroundOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_75);
            }
            break;
        }
        case 14: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyBackgroundOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_50);
            }
            break;
        }
        case 15: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyBackgroundOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_25);
            }
            break;
        }
        case 16: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.applyBackgroundOpacity(com.cylara.logic.model.CaptionStyle.OPACITY_0);
            }
            break;
        }
        // Id 17 resets the style to its default values through the view model.
        case 17: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.resetToDefault();
            }
            break;
        }
        // Id 18 tells the view model to load the style, after which its property changes bring the
        // updated values back through onViewModelChanged.
        case 18: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.loadStyle();
            }
            break;
        }
        // Id 19 asks the view model to save the current style.
        case 19: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.saveStyle();
            }
            break;
        }
    }
  }
}
