package com.cylara.nbctvapp.features.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.cylara.logic.model.DialogModel;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

/**
 * Two-button confirmation dialog filled from a DialogModel; the buttons call the model's callback,
 * which closes the dialog.
 */
public class ConfirmDialogFragment extends DialogFragment {
    private final DialogModel model;

    /** As the system re-creates the fragment (configuration change, process restore): no model. */
    public ConfirmDialogFragment() {
        this(null);
    }

    public ConfirmDialogFragment(DialogModel model) {
        this.model = model;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created without its model: the callbacks went with the old screen, so it closes.
        if (model == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_nbc_tv, container, false);
        // BR.data is the binding variable of the dialog model
        binding.setVariable(BR.data, model);
        return binding.getRoot();
    }
}
