/*
 * RecyclerView adapter for a program schedule in which at most one card is expanded at a time.
 * Tapping a card animates it open or closed, and the card expanded before it collapses on its next
 * bind. On attach it scrolls to and expands the live item. Without a live item, it uses the item
 * covering an anchor time that the scroll listener keeps updated. expandedPosition and
 * collapsingPosition hold the expansion state, and the bind step reads them to choose an expanded,
 * collapsing or collapsed layout. setRecyclerView must run before attach and before any expand
 * animation ends, since both use the stored view.
 */
package com.cylara.commonui.schedule;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.ColorResources;
import com.cylara.commonui.DrawableIds;
import com.cylara.commonui.LayoutIds;
import com.cylara.commonui.databinding.ScheduleBinding;
import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.logic.config.AppConfig;
import com.cylara.logic.preferences.AppPreferences;
import com.cylara.logic.model.Schedule;
import com.cylara.logic.util.AuthWindow;
import com.cylara.logic.util.CollectionUtils;
import com.cylara.logic.util.DimensionUtils;
import com.cylara.logic.util.ScheduleDiffCallback;
import com.cylara.logic.util.ScreenUtils;

import java.util.Date;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder> {

  private List<Schedule> schedules;
  /**
   * Position drawn expanded on bind, or NO_POSITION when no card is expanded.
   */
  private int expandedPosition = RecyclerView.NO_POSITION;
  /**
   * Position whose next bind runs the collapse animation. It is cleared after that animation
   * starts and on every scroll.
   */
  private int collapsingPosition = RecyclerView.NO_POSITION;

  /**
   * Pixel heights from 95 dp, 3 dp and 29 dp. The extra height is added only to cards that have
   * program content.
   */
  private int collapsedHeight;
  private int dividerHeight;
  private int extraHeight;
  /**
   * Static, so the anchor survives across adapter instances. It stays 0 until a scroll leaves a
   * first visible position above 0.
   */
  private static long scrollAnchorTime;
  private NBCRecyclerView recyclerView;

  public ScheduleAdapter(List<Schedule> schedules, Context context) {
    this.schedules = schedules;
    initDimensions(context);
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // Starts at 0, so reaching the top of the list never moves the anchor.
      int lastPosition;

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Any scroll drops a pending collapse, so that position's next bind sets the collapsed
        // height directly instead of animating.
        collapsingPosition = RecyclerView.NO_POSITION;
        if (firstVisiblePosition > 0) {
          if (firstVisiblePosition != lastPosition) {
            lastPosition = firstVisiblePosition;
            // The anchor becomes the start time of the first fully or partly visible schedule.
            scrollAnchorTime = schedules.get(lastPosition).getStartTime().getTime();
          }
        }
      }
    });

    int liveIndex = findLiveIndex();
    if (liveIndex != RecyclerView.NO_POSITION) {
      RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
      if (lm != null) {
        ((LinearLayoutManager) lm).scrollToPositionWithOffset(liveIndex, 0);
        setExpandedPosition(liveIndex);
      }
    } else {
      scrollToCurrentTime();
    }

  }

  @Override
  public int getItemCount() {
    return schedules != null ? schedules.size() : 0;
  }

  @NonNull
  @Override
  public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_schedule_item, parent, false);
    return new ScheduleViewHolder(view);
  }


  private void setExpandedPosition(int position) {
    expandedPosition = position;
    // Rebinding the item applies the expanded layout.
    notifyItemChanged(position);
  }

  /**
   * Expands and scrolls to the item that covers scrollAnchorTime. When no item matches,
   * findIndexAtTime returns 0, so the first item is expanded. It needs the stored view and a
   * LinearLayoutManager.
   */
  public void scrollToCurrentTime() {
    int index = findIndexAtTime(scrollAnchorTime);
    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    setExpandedPosition(index);
    layoutManager.scrollToPositionWithOffset(index, 0);
  }


  private void initDimensions(Context context) {
    collapsedHeight = (int) ScreenUtils.dpToPx(95, context);
    dividerHeight = (int) ScreenUtils.dpToPx(3, context);
    extraHeight = (int) DimensionUtils.dpToPx(context.getResources(), 29);
  }

  /**
   * Returns the last index whose start-to-end range contains the shifted anchor, or 0 when nothing
   * matches or the list is empty. Example: anchor 5,000, local start 10,000 and local anchor 4,000
   * give a value of 10,000 - 4,000 + 5,000 = 11,000. This value is tested against the item's raw
   * start and end.
   */
  private int findIndexAtTime(long date) {
    int index = 0;
    if (CollectionUtils.isNotEmpty(schedules)) {
      for (int i = 0; i < schedules.size(); i++) {
        long arrayStartMs = schedules.get(i).getStartTime().getTime();
        long arrayEndMs = schedules.get(i).getEndTime().getTime();
        // Shift the anchor time by the local-time offset between the item's start and the anchor
        long arrayDate = AuthWindow.toLocalTime(schedules.get(i).getStartTime()).getTime();
        long comparingDate = AuthWindow.toLocalTime(new Date(date)).getTime();
        long value = arrayDate - comparingDate + date;
        // Both ends are inclusive and the loop does not stop early. When the value lands exactly
        // on a boundary shared by two items, the later item wins.
        if (arrayStartMs <= value && arrayEndMs >= value) {
          index = i;
        }
      }
    }
    return index;
  }

  public Schedule getSchedule(int position) {
    // A null list or a position past the end gives null, and onBindViewHolder then skips the bind.
    if (schedules != null && schedules.size() > position) {
      return schedules.get(position);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
    Schedule schedule = getSchedule(position);
    if (schedule != null) {
      holder.bind(schedule, position);
      holder.getBinding().executePendingBindings();
    }
  }

  public void setSchedules(List<Schedule> schedules) {
    // The diff is computed against the old list before the field is replaced, so DiffUtil sees
    // both lists when dispatching updates.
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ScheduleDiffCallback(this.schedules, schedules));
    this.schedules = schedules;
    result.dispatchUpdatesTo(this);
  }

  public int findLiveIndex() {
    if (schedules != null) {
      for (int i = 0; i < schedules.size(); i++) {
        if (schedules.get(i).isLive()) return i;
      }
    }
    return RecyclerView.NO_POSITION;
  }

  private void collapseCard(final CardView card, final View details, final ImageView caret) {
    // Animates from the current measured height down to collapsedHeight over 200 ms, writing the
    // height into the layout params on each frame. The details fade out only at the end, so they
    // stay visible while the card shrinks.
    ValueAnimator anim = ValueAnimator.ofInt(card.getHeight(), collapsedHeight);
    anim.setDuration(200);
    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        card.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
        card.requestLayout();
      }
    });
    caret.setImageResource(DrawableIds.ic_schedule_caret_close);
    anim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        details.setAlpha(0.0f);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });

    anim.start();
  }

  /**
   * Target height is collapsed height plus divider plus description height plus extra, when show
   * content exists. Example: 285 + 9 + a three-line description of 40 px lines (120) + 87 gives
   * 501 px.
   */
  private void expandCard(Boolean showAvailable, final CardView card, final View details, TextView description, final ImageView caret) {
    int heightStart = card.getHeight();
    int extra = showAvailable ? extraHeight : 0;
    int heightEnd = collapsedHeight + dividerHeight + measureTextHeight(description) + extra;
    ValueAnimator anim = ValueAnimator.ofInt(heightStart, heightEnd);
    anim.setDuration(200);
    anim.setInterpolator(new AccelerateDecelerateInterpolator());

    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        card.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
        card.requestLayout();
      }
    });
    caret.setImageResource(DrawableIds.ic_schedule_caret_open);
    anim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // If a later tap cleared the expansion before the animation finished, the details are not
        // revealed and the list does not scroll.
        if (expandedPosition != RecyclerView.NO_POSITION) {
          details.setAlpha(1.0f);
          recyclerView.smoothScrollToPosition(expandedPosition);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });

    anim.start();
  }

  public int measureTextHeight(TextView title) {
    // Line count times line height; this is 0 until the TextView has a layout, because
    // getLineCount returns 0 then.
    return title.getLineCount() * title.getLineHeight();
  }

  public void setRecyclerView(NBCRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    if (this.recyclerView != null) {
      // Returning true makes change notifications rebind the same holder instead of cross-fading a
      // copy. The height animation started in bind therefore plays on the visible card.
      this.recyclerView.setItemAnimator(new DefaultItemAnimator() {
        @Override
        public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
          return true;
        }
      });
    }
  }

  /**
   * Its view fields are reassigned from the binding by bindViews on every bind.
   */
  public class ScheduleViewHolder extends RecyclerView.ViewHolder {
    CardView card;
    View detailsView;
    ImageView caretView;
    TextView descriptionView;
    TextView timeView;
    TextView titleView;
    Button watchButton;
    VideoLauncher cardViewModel;
    private ScheduleBinding binding;

    public ScheduleViewHolder(View view) {
      super(view);
      binding = DataBindingUtil.bind(view);
    }

    public void bind(Schedule schedule, int position) {
      getBinding().setSchedule(schedule);
      // Live items always count as having program content; other items count only when both the
      // program and its show data exist. The result decides whether extraHeight is added.
      boolean program = schedule.isLive() ? true : schedule.getProgram() != null && schedule.getProgram().getShowData() != null;
      bindViews();
      int extra = program ? extraHeight : 0;
      // The watch button is shown only for live items when both the saved channel-authorized
      // preference and the config flag are true.
      boolean isAuthenticated = AppPreferences.getPreferences().getBoolean("isCurrentChannelAuthorized", false) && AppConfig.getInstance().isEnabledFromConfig();
      //Set Expanded View
      if (expandedPosition == position) {
        // Flushes pending bindings so the description text is set before its line count is
        // measured below.
        getBinding().executePendingBindings();
        caretView.setImageResource(DrawableIds.ic_schedule_caret_open);
        timeView.setTextColor(getBinding().getRoot().getResources().getColor(ColorResources.schedule_time_dark));
        titleView.setTextColor(getBinding().getRoot().getResources().getColor(ColorResources.schedule_time_dark));
        card.getLayoutParams().height = collapsedHeight + dividerHeight + measureTextHeight(descriptionView) + extra;
        detailsView.setAlpha(1);
      } else if (collapsingPosition == position) {
        collapseCard(card, detailsView, caretView);
        collapsingPosition = RecyclerView.NO_POSITION;
      } else {


        caretView.setImageResource(DrawableIds.ic_schedule_caret_close);
        timeView.setTextColor(getBinding().getRoot().getResources().getColor(ColorResources.textDark));
        titleView.setTextColor(getBinding().getRoot().getResources().getColor(ColorResources.textDark));
        card.getLayoutParams().height = collapsedHeight;
        detailsView.setAlpha(0);
      }
      if (schedule.isLive() && isAuthenticated) {
        cardViewModel = new VideoLauncher(null);
        cardViewModel.onEvent("Schedule");
        getBinding().setCardViewModel(cardViewModel);
        watchButton.setVisibility(View.VISIBLE);
      } else {
        watchButton.setVisibility(View.GONE);
      }
      if (schedule.getProgram() != null && schedule.getProgram().getShowData() != null) {
        getBinding().setFeaturedItem(new ShowClickHandler(schedule.getProgram().getShowData()));
      }


      // Captured by the click listener so a later tap knows whether to add extraHeight.
      final boolean finalProgram = program;
      schedule.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Example: card 2 is expanded and the user taps card 5. collapsingPosition becomes
              // 2, card 5 animates open if it is expandable, and card 2 is rebound so it animates
              // closed. Tapping card 5 again matches collapsingPosition, so the card collapses and
              // both markers clear.
              if (expandedPosition >= 0) collapsingPosition = expandedPosition;
              if (collapsingPosition == position) {
                expandedPosition = RecyclerView.NO_POSITION;
                collapsingPosition = RecyclerView.NO_POSITION;
                collapseCard(card, detailsView, caretView);
              } else {
                if (schedule.isExpandable()) {
                  expandedPosition = position;
                  expandCard(finalProgram, card, detailsView, descriptionView, caretView);
                  notifyItemChanged(collapsingPosition);
                } else expandedPosition = RecyclerView.NO_POSITION;
              }
            }
          });
    }

    public ScheduleBinding getBinding() {
      return binding;
    }

    /**
     * Binding children are cached in plain fields so the animation helpers can take them as
     * arguments.
     */
    private void bindViews() {
      card = getBinding().cardView;
      detailsView = getBinding().rowLayout;
      descriptionView = getBinding().subtitleView;
      caretView = getBinding().imageView;
      timeView = getBinding().timeView;
      titleView = getBinding().titleView;
      watchButton = getBinding().actionButton;
    }
  }
}
