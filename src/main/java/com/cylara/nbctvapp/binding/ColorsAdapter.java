/*
 * Shows a list of ColorOption values in a RecyclerView, inflating one view_colors_item row per
 * option and binding the option to the row's color variable. Each bound row gets a focus listener
 * for its background. A click posts an ItemState event on the shared event bus, carrying the
 * clicked option and the forTextColors flag given to create, so subscribers can tell which palette
 * the choice came from.
 */
package com.cylara.nbctvapp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapters2.TextItemViewHolder;
import com.cylara.commonui.events.ItemState;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.model.ColorOption;
import com.cylara.nbctvapp.focus.FocusBackgroundListener;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

import java.util.List;

public class ColorsAdapter extends RecyclerView.Adapter<TextItemViewHolder> {

    private List<ColorOption> items;
    /**
     * Set only through create and copied into every click event; it plays no part in how the row
     * is drawn.
     */
    private boolean forTextColors;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built before its data arrives shows no rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Replaces the list reference without any notify call, so the RecyclerView only picks it up on
     * its next layout pass.
     */
    public void setItems(List<ColorOption> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.view_colors_item, parent, false);
        return new TextItemViewHolder(v);
    }

    public static ColorsAdapter create(List<ColorOption> items, boolean forTextColors) {
        ColorsAdapter adapter = new ColorsAdapter();
        adapter.setItems(items);
        adapter.forTextColors = forTextColors;
        return adapter;
    }

    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int position) {

        View colorRoot = holder.getBinding().getRoot();

        // Bind the color option value
        final ColorOption colorOption = items.get(position);
        holder.getBinding().setVariable(BR.color, colorOption);

        // A new listener is set on each bind and replaces any listener left on a recycled row.
        colorRoot.setOnFocusChangeListener(new FocusBackgroundListener());

        colorRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // colorOption is captured when the row is bound, so the event carries the item
                // bound to that row, not the item at the current adapter position.
                EventBusManager.getBus().post(new ItemState(forTextColors, colorOption));
            }
        });
    }

}
