/*
 * Builds an AlertDialog from a DialogModel given to the constructor. onCreateDialog reads the
 * model once when the dialog is built, and each button click later calls the model's callback,
 * which is checked for null at click time rather than when the dialog is built.
 */
package com.cylara.commonui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cylara.logic.model.DialogModel;

/**
 * Dialog showing a DialogModel: its title and message, a cancel and a confirm button (each only
 * when the model has its text), reported to the model's callback.
 */
public class CaptionsDialog extends DialogFragment {

    private DialogModel model;

    /**
     * The public no-argument constructor lets the fragment manager recreate the dialog, and a
     * recreated instance has no model, so it shows an empty dialog.
     */
    public CaptionsDialog() {
    }

    public CaptionsDialog(DialogModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Without a model, for example after recreation, a plain empty dialog is returned instead
        // of failing on calls to the model.
        if (model == null) {
            return builder.create();
        }
        builder.setTitle(model.getTitle());
        if (model.getMessage() != null) {
            builder.setMessage(model.getMessage());
        }
        if (model.getCancelButtonText() != null) {
            builder.setNegativeButton(model.getCancelButtonText(), (dialog, which) -> {
                if (model.getCallback() != null) {
                    model.getCallback().nbcDialogCancelCallback();
                }
            });
        }
        if (model.getConfirmButtonText() != null) {
            builder.setPositiveButton(model.getConfirmButtonText(), (dialog, which) -> {
                if (model.getCallback() != null) {
                    model.getCallback().nbcDialogConfirmCallback();
                }
            });
        }
        return builder.create();
    }
}
