/*
 * Shows the caption-style view model's color options as rows. The constructor reads the color list
 * once from the view model. Each bind hands that row's option and the shared view model to the
 * row's data binding, so the row layout has both to work with.
 */
package com.cylara.commonui.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.viewmodel.CaptionStyleViewModel;
import com.cylara.logic.model.ColorOption;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<TextItemViewHolder> {
    private List<ColorOption> colors;
    private CaptionStyleViewModel viewModel;

    public ColorPickerAdapter(CaptionStyleViewModel viewModel) {
        // The list reference is read only here, so the row count and positions follow this list;
        // if the view model later hands out a different list, this adapter does not see it.
        colors = viewModel.getColors();
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {
        holder.getBinding().setVariable(BindingVariables.colorOption, colors.get(position));
        holder.getBinding().setVariable(BindingVariables.viewModel, viewModel);
        // Applies the new variables now instead of on the next frame, so a recycled row does not
        // briefly show the color it had before.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.settings_cc_color_picker_item, parent, false);
        return new TextItemViewHolder(view);
    }
}
