/*
 * Table adapter for the live guide. It inflates data-bound layouts for time-slot column headers,
 * stream row headers and program cells, and gives each cell binding the events subject and the
 * ContentHolder. Header and cell widths come from the same rule, 255dp per slot plus 190dp for the
 * first column or the on-now program, so cells line up under their headers. It also drives focus:
 * the top-left cell takes focus once on first bind, and the first cell of the subject's selected
 * row is refocused after a delay. Every header and cell uses the single view type 0.
 */
package com.cylara.nbctvapp.liveguide.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.cylara.commonui.components.ui.player.live.guide.CellViewHolder;
import com.cylara.commonui.components.ui.player.live.guide.ColumnHeaderViewHolder;
import com.cylara.commonui.components.ui.player.live.guide.RowHeaderViewHolder;
import com.cylara.commonui.components.ui.player.live.helper.LiveGuideEventsSubject;
import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.data.model.api.bff.GuideStreamItem;
import com.cylara.logic.util.ScreenUtils;
import com.cylara.nbctvapp.live.cache.ContentHolder;
import com.nbcu.tve.oxygentv.androidtv.BR;
import com.nbcu.tve.oxygentv.androidtv.R;

public class LiveGuideTableAdapter extends AbstractTableAdapter<String, GuideStreamItem, GuideProgramItem> {

    private final LayoutInflater inflater;
    private final LiveGuideEventsSubject subject;
    private final ContentHolder listener;
    /**
     * This flag becomes true only inside the posted runnable, so cell (0,0) can post another focus
     * request if it is bound again before that runnable runs.
     */
    private boolean isInitialFocusSet;

    public LiveGuideTableAdapter(Context context, LiveGuideEventsSubject subject,
                                 ContentHolder listener) {
        super(context);
        isInitialFocusSet = false;
        this.inflater = LayoutInflater.from(context);
        this.subject = subject;
        this.listener = listener;
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_guide_column_header_item, viewGroup, false);
        return new ColumnHeaderViewHolder(binding);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_guide_row_header_item, viewGroup, false);
        return new RowHeaderViewHolder(binding);
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_guide_listing_item, viewGroup, false);
        return new CellViewHolder(binding);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder viewHolder, Object o, int columnPosition) {
        String time = (String) o;
        ColumnHeaderViewHolder holder = (ColumnHeaderViewHolder) viewHolder;
        holder.getBinding().setVariable(BR.time, time);

        // 255dp per time slot; the first column is 190dp wider
        int viewWidth = (int) ScreenUtils.dpToPx(255.0F, inflater.getContext());
        // The first column is 255 + 190 = 445dp wide, converted to pixels, which matches the extra
        // width given to on-now cells.
        if (columnPosition == 0) {
            viewWidth += (int) ScreenUtils.dpToPx(190.0F, inflater.getContext());
        }
        holder.getBinding().setVariable(BR.width, viewWidth);

        // Labels with no colon get a flag set through binding variable isOnNow.
        if (!time.contains(":")) {
            holder.getBinding().setVariable(BR.isOnNow, true);
        }
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder viewHolder, Object o, int columnPosition, int rowPosition) {
        GuideProgramItem programItem = (GuideProgramItem) o;
        CellViewHolder holder = (CellViewHolder) viewHolder;
        holder.getBinding().setVariable(BR.item, programItem);

        // The width spans the program's slots. For example, start slot 2 and end slot 4 give 2 ×
        // 255 = 510dp; an on-now program gets 190dp more, giving 700dp.
        int viewWidth = (int) ScreenUtils.dpToPx((programItem.getData().getEndSlot() - programItem.getData().getStartSlot()) * 255, inflater.getContext());
        // The on-now flag is set by LiveGuideBindingAdapter2 on the first program of each row, so
        // that cell widens to match the wider first column header.
        if (programItem.getData().isOnNow()) {
            viewWidth += (int) ScreenUtils.dpToPx(190.0F, inflater.getContext());
        }
        holder.getBinding().setVariable(BR.width, viewWidth);

        holder.getBinding().setVariable(BR.guideEventsHandler, subject);
        // This variable has the same name as the cellFocusChangeEvent attribute read by
        // CellFocusBindingAdapter.
        holder.getBinding().setVariable(BR.cellFocusChangeEvent, listener);

        final CellViewHolder cellViewHolder = holder;

        // The request is posted so that it runs after the current bind pass instead of while the
        // cell is still being bound.
        if (columnPosition == 0 && rowPosition == 0 && !isInitialFocusSet) {
            cellViewHolder.getBinding().getRoot().post(new Runnable() {
                @Override
                public void run() {
                    cellViewHolder.getBinding().getRoot().requestFocus();
                    isInitialFocusSet = true;
                }
            });
        }

        // A value of -1 means no row is selected. This check has no flag, so every bind of that
        // row's first cell clears and re-requests its focus after 500 ms.
        if (subject.getSelectedRowPosition() != -1 && subject.getSelectedRowPosition() == rowPosition && columnPosition == 0) {
            cellViewHolder.getBinding().getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cellViewHolder.getBinding().getRoot().clearFocus();
                    cellViewHolder.getBinding().getRoot().requestFocus();
                }
            }, 500L);
        }
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder viewHolder, Object o, int i) {
        GuideStreamItem streamItem = (GuideStreamItem) o;
        RowHeaderViewHolder holder = (RowHeaderViewHolder) viewHolder;
        holder.getBinding().setVariable(BR.item, streamItem);
    }

    @Override
    public View onCreateCornerView() {
        // The corner view is inflated with no parent, so it gets no layout params from a
        // container.
        return inflater.inflate(R.layout.live_guide_corner, null);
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
