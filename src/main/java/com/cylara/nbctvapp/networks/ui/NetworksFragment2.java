/*
 * Networks grid screen that keeps D-pad focus in step with the side menu through the view model's
 * MenuStateController. Pressing Up on the first grid item moves focus to the menu. The menu
 * collapses once the selection reaches the third row of four-item rows and expands again on the
 * top row. onViewCreated installs the listeners, then opens the network brand and starts a load.
 * isActive hands focus back to the menu when the browse frame holds focus.
 */
package com.cylara.nbctvapp.networks.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.mvvm.fragment.BaseDataBindingFragment;
import com.cylara.nbctvapp.databinding.ErrorStateBindingBase;
import com.cylara.nbctvapp.networks.viewmodel.NetworksViewModel2;
import com.cylara.nbctvapp.adapters.state.Dismissible;
import com.nbcu.tve.oxygentv.androidtv.R;

public class NetworksFragment2 extends BaseDataBindingFragment<ErrorStateBindingBase, NetworksViewModel2> implements Dismissible {

    private boolean isNotFocused() {
        return !binding.browseFrame.hasFocus();
    }

    private void setupFocusListeners() {

        getBinding().browseFrame.setOnFocusSearchListener(new BrowseFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {

                // Returning the focused view keeps focus where it is after the menu has been
                // focused; returning null lets the normal focus search go on.
                if (isUpKeyOnFirstItem(direction)) {
                    viewModel.getMenuStateController().focusMenu();
                    return focused;
                } else {
                    return null;
                }
            }
        });

        getBinding().browseFrame.setOnChildFocusListener(new BrowseFrameLayout.OnChildFocusListener() {
            @Override
            public void onRequestChildFocus(View parent, View child) {
                // Only focus moving to the grid's focused child changes the menu; other
                // descendants of the frame leave it as it is.
                if (child == binding.gridView.getFocusedChild()) {
                    // The second row (positions 4 to 7) matches neither branch, so the menu keeps
                    // whatever state it was in.
                    if (isInLowerRows()) {
                        viewModel.getMenuStateController().collapseMenu();
                    } else if (isInTopRow()) {
                        viewModel.getMenuStateController().expandMenu();
                    }
                }
            }

            @Override
            public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
                // Returning false means the frame does not steer focus into its descendants
                // itself.
                return false;
            }
        });
    }

    private boolean isInLowerRows() {
        int currentPosition = binding.gridView.getSelectedPosition();

        // Rows hold 4 items each; the menu collapses from the third row (index 2) on.
        return ((int) Math.floor(currentPosition / 4)) >= 2;
    }

    private boolean isInTopRow() {
        // Positions 0 to 3 give row 0, and position 5 gives row 1.
        int currentRow = (int) Math.floor(binding.gridView.getSelectedPosition() / 4);
        return currentRow == 0;
    }

    @Override
    protected Class<NetworksViewModel2> getViewModelClass() {
        return NetworksViewModel2.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_networks;
    }

    @Override
    protected void onBind() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFocusListeners();
        // The brand opens before the load starts, and only when a network id was given.
        viewModel.openNetworkBrand();
        viewModel.onRetry();
    }

    @Override
    public boolean isActive() {
        // When the browse frame holds focus, this scrolls the grid to the top, focuses the menu
        // and returns false; otherwise it returns true.
        if (!isNotFocused()) {
            binding.gridView.smoothScrollToPosition(0);
            viewModel.getMenuStateController().focusMenu();
            return false;
        } else {
            return true;
        }
    }

    private boolean isUpKeyOnFirstItem(int direction) {
        return direction == View.FOCUS_UP && binding.gridView.getSelectedPosition() == 0;
    }
}
