/*
 * Binds one brand tile item and a selected flag onto a frame that holds a title text and a logo
 * image. Each setter records its input as a bit in dirtyFlags and requests a rebind, and
 * executeBindings later takes and clears those bits and updates only the views that depend on
 * them. A tile whose machine name equals "all", in any case, shows its title text in place of the
 * logo. Other tiles show the colour logo when selected and the white logo otherwise, and the title
 * colour also follows the selected flag.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.ColorResources;
import com.cylara.commonui.adapters.ItemEventRelay;
import com.cylara.commonui.util.binding.ViewBindingAdapters;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.data.model.api.bff.BrandTileItem;

public class BrandTileBinding6 extends ItemImageBinding2 {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sparseIntArray;
	@NonNull
	private final FrameLayout rootFrame;
	@NonNull
	private final AppCompatTextView titleText;

	/**
	 * Bit 1 marks a new item, 4 a new selected flag and 8 a full refresh; the local copy in
	 * executeBindings also gains 128 or 64 to choose the logo. The constructor's invalidateAll
	 * replaces the initial -1 with 8.
	 */
	private long dirtyFlags = -1L;

	public BrandTileBinding6(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, BrandTileBinding6.includedLayouts, BrandTileBinding6.sparseIntArray));
	}

	private BrandTileBinding6(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0, (ImageView) bindings[1]);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.titleText = (AppCompatTextView) bindings[2];
		this.titleText.setTag(null);
		this.imageView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	public void setBrandTile(@Nullable BrandTileItem brandTileItem) {
		this.mItem = brandTileItem;
		synchronized (this) {
			dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(BindingVariables.item);
		super.requestRebind();
	}

	public void setSelected(@Nullable Boolean mSelected) {
		this.mSelected = mSelected;
		synchronized (this) {
			dirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(BindingVariables.selected);
		super.requestRebind();
	}

	/**
	 * Takes the relay without storing it or setting a bit, so setVariable reports tileList as
	 * handled but no rebind follows.
	 */
	public void setTileList(@Nullable ItemEventRelay<BrandTileItem> itemEventRelay) {}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Reads and clears the bits under the same lock the setters use, so a change that arrives
		// during this pass leaves its bit for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		BrandTileItem mItem = this.mItem;
		Boolean mSelected = this.mSelected;

		BrandTile brandTile = null;
		String displayTitle = null;
		String machineName = null;

		boolean isAllBrand = false;
		boolean selectedSafe = false;
		int textColor = 0;
		boolean notAllBrand = false;

		// Item or full refresh. Example: machine name "ALL" gives isAllBrand true, so the title
		// shows and the logo hides; a null item, tile or name leaves isAllBrand false and the logo
		// shows.
		if ((dirtyFlags & 0x9L) != 0L) {
			BrandTile brandTile2 = null;
			if (mItem != null) {
				brandTile2 = mItem.getBrandTile();
				brandTile = mItem.getBrandTile();
			}

			if (brandTile2 != null) {
				displayTitle = brandTile2.getDisplayTitle();
			}

			if (brandTile != null) {
				machineName = brandTile.getMachineName();
			}

			if (machineName != null) {
				isAllBrand = machineName.equalsIgnoreCase("all");
			}

			notAllBrand = !isAllBrand;
		}

		if ((dirtyFlags & 0xDL) != 0L) {
			// safeUnbox turns a null flag into false, so an unset selection counts as unselected.
			selectedSafe = ViewDataBinding.safeUnbox(mSelected);
			if ((dirtyFlags & 0xCL) != 0L) {
				if (selectedSafe) {
					dirtyFlags |= 32L;
				} else {

					dirtyFlags |= 16L;
				}
			}

			// Sets 128 when selected or 64 when not, which decides which logo URL is read below;
			// only that one is read and the other stays null.
			if ((dirtyFlags & 0xDL) != 0L) {
				if (selectedSafe) {
					dirtyFlags |= 128L;
				} else {
					dirtyFlags |= 64L;
				}
			}

			if ((dirtyFlags & 0xCL) != 0L) {
				if (selectedSafe) {
					textColor = ViewDataBinding.getColorFromResource(this.titleText, ColorResources.network_unselected);
				} else {
					textColor = ViewDataBinding.getColorFromResource(this.titleText, ColorResources.white75);
				}
			}
		}

		String whiteBrandLogo = null;
		String colorBrandLogo = null;

		// The tile is fetched again because when only the selected flag changed, the item block
		// above was skipped and brandTile is still null.
		if ((dirtyFlags & 0xC0L) != 0L) {
			if (mItem != null) {
				brandTile = mItem.getBrandTile();
			}

			if ((dirtyFlags & 0x80L) != 0L && brandTile != null) {
				colorBrandLogo = brandTile.getColorBrandLogo();
			}

			if ((dirtyFlags & 0x40L) != 0L && brandTile != null) {
				whiteBrandLogo = brandTile.getWhiteBrandLogo();
			}
		}

		// A selected tile shows the colour logo, otherwise the white one
		String logoUrl = null;
		if ((0xDL & dirtyFlags) != 0L) {
			if (selectedSafe) {
				logoUrl = colorBrandLogo;
			} else {
				logoUrl = whiteBrandLogo;
			}
		}

		if ((dirtyFlags & 0xCL) != 0L) {
			this.titleText.setTextColor(textColor);
		}

		if ((dirtyFlags & 0x9L) != 0L) {
			ViewBindingAdapters.setVisible(this.titleText, isAllBrand);
			ViewBindingAdapters.setVisible(this.imageView, notAllBrand);
			// The content description is applied only on API level 4 or later.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.imageView.setContentDescription(displayTitle);
			}
		}

		if ((0xDL & dirtyFlags) != 0L) {
			ViewBindingAdapters.loadImageUrl(this.imageView, logoUrl);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs; bit 8 lies in every mask checked (0x9, 0xC, 0xD), so every
			// view is rebound.
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean set = true;
		if (BindingVariables.item == variableId) {
			this.setBrandTile((BrandTileItem) value);
		} else if (BindingVariables.tileList == variableId) {
			this.setTileList((ItemEventRelay<BrandTileItem>) value);
		} else if (BindingVariables.selected == variableId) {
			this.setSelected((Boolean) value);
		} else {
			set = false;
		}

		return set;
	}

	@Override
	protected boolean onFieldChange(int index, Object object, int fieldId) {
		return false;
	}

	static {
		sparseIntArray = null;
		includedLayouts = null;
	}
}
