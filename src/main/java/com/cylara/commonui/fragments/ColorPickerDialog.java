/*
 * Shows the caption view model's colour options as a one-tap list and hands the tapped option back
 * to that same view model through selectColor.
 */
package com.cylara.commonui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cylara.commonui.viewmodel.CaptionStyleViewModel;
import com.cylara.logic.model.ColorOption;

import java.util.List;

/**
 * Picks one of the caption colours; the pick goes to the caption style view model.
 */
public class ColorPickerDialog extends DialogFragment {

    /**
     * Set only by newInstance and not kept in the arguments, so it is null in an instance created
     * any other way.
     */
    private CaptionStyleViewModel viewModel;

    public static ColorPickerDialog newInstance(CaptionStyleViewModel viewModel) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        dialog.viewModel = viewModel;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Without a view model there is nothing to list or report to, so an empty dialog is
        // returned.
        if (viewModel == null) {
            return builder.create();
        }
        // The list is read once, and names[i] is the name of colors.get(i), so the tapped index
        // maps straight back to its option.
        final List<ColorOption> colors = viewModel.getColors();
        String[] names = new String[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            names[i] = colors.get(i).getColorName();
        }
        builder.setItems(names, (dialog, which) -> viewModel.selectColor(colors.get(which)));
        return builder.create();
    }
}
