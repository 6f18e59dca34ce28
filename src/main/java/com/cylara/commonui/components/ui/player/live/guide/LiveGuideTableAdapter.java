/*
 * TableView adapter for the live guide: it inflates data-bound layouts for program cells, time
 * column headers, stream row headers and the corner, and binds each model onto them. Every item
 * reports view type 0, so each kind uses a single holder class, and the bind methods cast holders
 * and models to those types. The shared events subject is handed to every cell binding.
 */
package com.cylara.commonui.components.ui.player.live.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.cylara.commonui.BR;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.logic.util.ScreenUtils;

public class LiveGuideTableAdapter extends AbstractTableAdapter<String, GuideStreamItem, GuideProgramItem> {

    private final LayoutInflater inflater;
    private final LiveGuideEventsSubject eventsSubject;

    public LiveGuideTableAdapter(Context context, LiveGuideEventsSubject eventsSubject) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.eventsSubject = eventsSubject;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since the table's RecyclerView attaches the
        // root itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.live_guide_listing_item, parent, false);
        return new CellViewHolder(binding);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.live_guide_column_header_item, parent, false);
        return new ColumnHeaderViewHolder(binding);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.live_guide_row_header_item, parent, false);
        return new RowHeaderViewHolder(binding);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        // The cast relies on the table being filled with GuideProgramItem cells, as the guide
        // binding adapter does.
        GuideProgramItem cellItem = (GuideProgramItem) cellItemModel;
        CellViewHolder viewHolder = (CellViewHolder) holder;
        viewHolder.getBinding().setVariable(BR.vodData, cellItem);
        // Width is 220 dp per slot spanned: a program from slot 1 to slot 3 gets 440 dp, converted
        // to pixels with the inflater's context.
        int cellWidth = (int) ScreenUtils.dpToPx((cellItem.getData().getEndSlot() - cellItem.getData().getStartSlot()) * 220, inflater.getContext());
        viewHolder.getBinding().setVariable(BR.size, cellWidth);
        viewHolder.getBinding().setVariable(BR.liveGuideEvents, eventsSubject);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        ViewDataBinding binding = ((ColumnHeaderViewHolder) holder).getBinding();
        String headerItem = (String) columnHeaderItemModel;
        binding.setVariable(BR.liveGuideColumnHeaderItemTime, headerItem);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {
        ViewDataBinding binding = ((RowHeaderViewHolder) holder).getBinding();
        GuideStreamItem streamsItem = (GuideStreamItem) rowHeaderItemModel;
        // Row headers bind the stream item under the same variable name that cells use for
        // programs.
        binding.setVariable(BR.vodData, streamsItem);
    }

    @Override
    public View onCreateCornerView() {
        // Inflated with no parent, so root layout params from the XML are not applied here.
        return inflater.inflate(LayoutIds.live_guide_corner, null);
    }

    @Override
    public int getColumnHeaderItemViewType(int i) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int i) {
        return 0;
    }

    @Override
    public int getCellItemViewType(int i) {
        return 0;
    }

}
