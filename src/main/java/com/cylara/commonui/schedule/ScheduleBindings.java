/*
 * Data-binding adapter for the schedules attribute. The first non-null list creates a
 * ScheduleAdapter wired to the view, and later lists are diffed into the existing adapter. A null
 * list leaves the view untouched.
 */
package com.cylara.commonui.schedule;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylara.commonui.CommonDimens;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.decoration.DividerDecoration;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.logic.model.Schedule;

import java.util.List;

public class ScheduleBindings {

  private static DividerDecoration itemDecoration;

  @BindingAdapter("schedules")
  public static void bindSchedules(NBCRecyclerView recyclerView, List<Schedule> schedules) {
    if (schedules != null) {
      recyclerView.setHasFixedSize(false);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      int padding = (int) recyclerView.getContext().getResources().getDimension(CommonDimens.schedule_item_spacing);
      // The same cached divider is removed and then added, so repeated binds never stack dividers.
      // The padding from the first call sticks.
      recyclerView.removeItemDecoration(createDivider(recyclerView.getContext(), padding));
      recyclerView.addItemDecoration(createDivider(recyclerView.getContext(), padding));
      if (recyclerView.getAdapter() == null) {
        ScheduleAdapter adapter = new ScheduleAdapter(schedules, recyclerView.getContext());
        // Must precede setAdapter, because attaching may scroll through the stored view.
        adapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
      } else {
        ((ScheduleAdapter) recyclerView.getAdapter()).setSchedules(schedules);
      }
    }
  }

  private static DividerDecoration createDivider(Context context, int padding) {
    if (itemDecoration == null) {
      itemDecoration = new DividerDecoration(
          ContextCompat.getDrawable(context, DrawableIds.list_divider),
          padding, 0);
    }
    return itemDecoration;
  }
}
