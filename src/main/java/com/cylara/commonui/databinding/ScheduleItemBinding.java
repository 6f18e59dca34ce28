/*
 * Binds one schedule row: a Schedule, its Program and the program's Show feed the text, visibility
 * and click handling of the row's views. Two separately set handlers drive the clicks of two
 * buttons. Setters and change callbacks only add bits to a shared dirty mask under the object's
 * lock and then ask for a rebind. executeBindings later takes and clears that mask and touches
 * only the views whose bits are set. The schedule is observed under local id 1, its program under
 * 0 and the program's show under 2, and the program and show registrations are refreshed during
 * binding whenever the objects behind them may have changed.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.BindingVariables;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.adapters3.BooleanConversionAdapters;
import com.cylara.commonui.show.click.ShowClickHandler;
import com.cylara.commonui.video.launch.VideoLauncher;
import com.cylara.logic.model.Program;
import com.cylara.logic.model.Schedule;
import com.cylara.logic.model.Show;

public class ScheduleItemBinding extends ScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    /**
     * Maps views that have an id but no binding expression to slots 11 to 13 of the bindings
     * array, so the constructor can hand them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CommonUiViewIds.timeColumn, 11);
        sViewsWithIds.put(CommonUiViewIds.contentContainer, 12);
        sViewsWithIds.put(CommonUiViewIds.descriptionContainer, 13);
    }
    /**
     * These views exist only in this binding's slots 3 to 6 and 9, and each is written in
     * executeBindings.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final Button mboundView9;
    /**
     * There is one listener instance per binding, created on first need and retargeted on later
     * binds, so the button gets the same listener object back when its handler changes.
     */
    private FirstClickListener mFirstListener;
    private SecondClickListener mSecondListener;

    public ScheduleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's layout and fills a 14-slot array: slots 0 to 10 hold bound
        // views and slots 11 to 13 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            );
        // Once the bound views are held in fields, the tags mapBindings used to locate them are
        // cleared.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.rowLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4000.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so the next pass rewrites every view and listener.
                mDirtyFlags = 16384l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit recorded by a setter or change callback has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.schedule == variableId) {
            setSchedule((Schedule) variable);
        }
        else if (BindingVariables.featuredItem == variableId) {
            setFeaturedItem((ShowClickHandler) variable);
        }
        else if (BindingVariables.promoItem == variableId) {
            setPromoItem((VideoLauncher) variable);
        }
        else {
            // An id that belongs to no variable of this layout leaves all state untouched and
            // reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 drives only the featured button's listener, so when it is the only change the
     * schedule-derived block in executeBindings is skipped.
     */
    @Override
    public void setFeaturedItem(@Nullable ShowClickHandler featuredItem) {
        this.featuredItem = featuredItem;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BindingVariables.featuredItem);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only the action button's listener, and like the featured handler it is not
     * observed for changes of its own.
     */
    @Override
    public void setPromoItem(@Nullable VideoLauncher promoItem) {
        this.promoItem = promoItem;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(BindingVariables.promoItem);
        super.requestRebind();
    }
    /**
     * Moves the observer from the old schedule to the new one under local id 1 before storing it,
     * so later property changes on this schedule reach onScheduleChanged. Bit 0x2 is in every
     * schedule-derived mask, so a new schedule refreshes all of its views.
     */
    @Override
    public void setSchedule(@Nullable Schedule schedule) {
        updateRegistration(1, schedule);
        this.schedule = schedule;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingVariables.schedule);
        super.requestRebind();
    }

    /**
     * Routes an observed object's property change by the local id it was registered under. A true
     * result makes the binding request a rebind; false means the change is not one this layout
     * shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgramChanged((com.cylara.logic.model.Program) object, fieldId);
            case 1 :
                return onScheduleChanged((com.cylara.logic.model.Schedule) object, fieldId);
            case 2 :
                return onShowChanged((com.cylara.logic.model.Show) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets the program bit 0x1, which reaches both the description and the
     * show-data outputs. A description change alone (0x20) refreshes only the description text,
     * and a show-data change reuses the show bit 0x4.
     */
    private boolean onProgramChanged(com.cylara.logic.model.Program Program, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.showData) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Each schedule property has its own bit, except a program swap, which sets the program bit
     * 0x1 so the program is re-read and re-registered on the next pass.
     */
    private boolean onScheduleChanged(com.cylara.logic.model.Schedule Schedule, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.onClickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.startTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.startTimeSuffix) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.live) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.infoLine) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.audioDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.program) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == BindingVariables.expandable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the show matters here, since the layout uses nothing but
     * whether a show exists.
     */
    private boolean onShowChanged(com.cylara.logic.model.Show Show, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty mask under the lock, so bits set by a setter during this pass
     * survive for the next one. It then computes each value only when a mask containing its input
     * bits is hit, and writes each view under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Schedule schedule = this.schedule;
        ShowClickHandler featuredItem = this.featuredItem;
        VideoLauncher promoItem = this.promoItem;
        SecondClickListener promoItemClickListener = null;
        int liveVisibility = 0;
        boolean programDescriptionExists;
        boolean scheduleExpandable;
        boolean scheduleInfoLineExists;
        String scheduleStartTimeSuffix;
        String programDescription;
        String scheduleStartTimeText;
        String scheduleTitle;
        View.OnClickListener scheduleOnClickListener;
        boolean scheduleShowDataExists;
        boolean scheduleAudioDescription;
        String scheduleInfoLine;

        // 0x7fe7 covers every bit except the two handler bits 0x8 and 0x10, so a pass caused only
        // by a handler change skips all schedule reads.
        if ((dirtyFlags & 0x7fe7l) != 0) {
            if ((dirtyFlags & 0x4102l) != 0 && schedule != null) {
                scheduleStartTimeSuffix = schedule.getStartTimeSuffix();
            } else {
                scheduleStartTimeSuffix = null;
            }
            // 0x4027 joins the program, schedule, show, description and full-refresh bits. For
            // example, a description change alone gives 0x20: the program is re-read and its
            // description fetched, but 0x20 & 0x4007 is zero, so show data is not read and the
            // button visibility below is not written.
            if ((dirtyFlags & 0x4027l) != 0) {
                Program scheduleProgram = (schedule != null) ? schedule.getProgram() : null;
                // Re-registers local id 0 on the program now held by the schedule, dropping any
                // earlier program, so property changes of the current program reach
                // onProgramChanged.
                updateRegistration(0, scheduleProgram);
                if ((dirtyFlags & 0x4023l) != 0) {
                    programDescription = (scheduleProgram != null) ? scheduleProgram.getDescription() : null;
                    programDescriptionExists = programDescription != null;
                } else {
                    programDescription = null;
                    programDescriptionExists = false;
                }
                if ((dirtyFlags & 0x4007l) != 0) {
                    Show scheduleProgramShowData = (scheduleProgram != null) ? scheduleProgram.getShowData() : null;
                    // The program's show is registered the same way under local id 2; a null show
                    // leaves nothing observed there and yields false for the button's visibility.
                    updateRegistration(2, scheduleProgramShowData);
                    scheduleShowDataExists = scheduleProgramShowData != null;
                } else {
                    scheduleShowDataExists = false;
                }
            } else {
                programDescription = null;
                scheduleShowDataExists = false;
                programDescriptionExists = false;
            }
            // 0x6002 is full refresh, expandable or schedule; with no schedule the flag is false.
            scheduleExpandable = (dirtyFlags & 0x6002l) != 0 && schedule != null ? schedule.isExpandable() : false;
            if ((dirtyFlags & 0x4082l) != 0 && schedule != null) {
                scheduleStartTimeText = schedule.getStartTimeText();
            } else {
                scheduleStartTimeText = null;
            }
            if ((dirtyFlags & 0x4402l) != 0 && schedule != null) {
                scheduleTitle = schedule.getTitle();
            } else {
                scheduleTitle = null;
            }
            // A live change (0x200), a new schedule or a full refresh recomputes the marker's
            // visibility, and a null schedule counts as not live.
            long liveFlags = dirtyFlags & 0x4202l;
            if (liveFlags != 0) {
                boolean scheduleIsLive = (schedule != null) ? schedule.isLive() : false;
                if (liveFlags != 0) {
                    dirtyFlags |= scheduleIsLive ? 0x10000l : 0x8000l;
                }
                // the live marker keeps its space when hidden
                liveVisibility = scheduleIsLive ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x4802l) != 0) {
                // The info line text and its existence flag come from one read, so a null line
                // both clears the text and sets the flag false.
                scheduleInfoLine = (schedule != null) ? schedule.getInfoLine() : null;
                scheduleInfoLineExists = scheduleInfoLine != null;
            } else {
                scheduleInfoLine = null;
                scheduleInfoLineExists = false;
            }
            // When this mask is hit, a null schedule or an unset listener clears the row's click
            // handler.
            if ((dirtyFlags & 0x4042l) != 0 && schedule != null) {
                scheduleOnClickListener = schedule.getOnClickListener();
            } else {
                scheduleOnClickListener = null;
            }
            if ((dirtyFlags & 0x5002l) != 0 && schedule != null) {
                scheduleAudioDescription = schedule.isAudioDescription();
            } else {
                scheduleAudioDescription = false;
            }
        } else {
            // When only handler bits are dirty, every schedule value stays at its null or false
            // default. None is written, because each view mask below needs a schedule-related bit.
            programDescription = null;
            scheduleTitle = null;
            scheduleInfoLine = null;
            scheduleOnClickListener = null;
            scheduleStartTimeText = null;
            scheduleStartTimeSuffix = null;
            scheduleExpandable = false;
            scheduleAudioDescription = false;
            programDescriptionExists = false;
            scheduleInfoLineExists = false;
            scheduleShowDataExists = false;
        }
        // 0x4008 is the featured handler bit plus full refresh.
        long featuredItemFlags = dirtyFlags & 0x4008l;
        FirstClickListener featuredItemClickListener;
        if (featuredItemFlags != 0 && featuredItem != null) {
            // setValue stores the handler and returns the shared listener. A null handler never
            // gets here, so a handler that was set to null leaves the listener null and the
            // button's click handler is cleared below.
            featuredItemClickListener = (((mFirstListener == null) ? (mFirstListener = new FirstClickListener()) : mFirstListener).setValue(featuredItem));
        } else {
            featuredItemClickListener = null;
        }
        long promoItemFlags = dirtyFlags & 0x4010l;
        // The promo handler follows the same pattern; when it is null the listener stays at its
        // initial null.
        if (promoItemFlags != 0 && promoItem != null) {
            promoItemClickListener = (((mSecondListener == null) ? (mSecondListener = new SecondClickListener()) : mSecondListener).setValue(promoItem));
        }
        if ((dirtyFlags & 0x6002l) != 0) {
            // The expandable flag controls the visibility of imageView.
            this.imageView.setVisibility(BooleanConversionAdapters.booleanToVisibility(scheduleExpandable));
        }
        if ((dirtyFlags & 0x4023l) != 0) {
            // titleView shows the program description rather than the schedule title, and its
            // visibility follows whether that description is non-null.
            TextViewBindingAdapter.setText(this.titleView, programDescription);
            this.titleView.setVisibility(BooleanConversionAdapters.booleanToVisibility(programDescriptionExists));
        }
        if ((dirtyFlags & 0x4202l) != 0) {
            this.mboundView3.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 0x4402l) != 0) {
            // The schedule title goes to mboundView4.
            TextViewBindingAdapter.setText(this.mboundView4, scheduleTitle);
        }
        if ((dirtyFlags & 0x4802l) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, scheduleInfoLine);
            this.mboundView5.setVisibility(BooleanConversionAdapters.booleanToVisibility(scheduleInfoLineExists));
        }
        if ((dirtyFlags & 0x5002l) != 0) {
            this.mboundView6.setVisibility(BooleanConversionAdapters.booleanToVisibility(scheduleAudioDescription));
        }
        if (featuredItemFlags != 0) {
            // The featured handler's listener is attached to mboundView9, while its visibility
            // below depends on whether the program has show data.
            this.mboundView9.setOnClickListener(featuredItemClickListener);
        }
        if ((dirtyFlags & 0x4007l) != 0) {
            this.mboundView9.setVisibility(BooleanConversionAdapters.booleanToVisibility(scheduleShowDataExists));
        }
        if ((dirtyFlags & 0x4042l) != 0) {
            // The schedule's own listener handles clicks on the whole rowLayout.
            this.rowLayout.setOnClickListener(scheduleOnClickListener);
        }
        if ((dirtyFlags & 0x4082l) != 0) {
            // subtitleView shows the start time text and timeView its suffix, each refreshed by
            // its own bit.
            TextViewBindingAdapter.setText(this.subtitleView, scheduleStartTimeText);
        }
        if ((dirtyFlags & 0x4102l) != 0) {
            TextViewBindingAdapter.setText(this.timeView, scheduleStartTimeSuffix);
        }
        if (promoItemFlags != 0) {
            // The promo handler's listener goes on actionButton.
            this.actionButton.setOnClickListener(promoItemClickListener);
        }
    }
    /**
     * Adapts a ShowClickHandler to a click listener. setValue returns null instead of the listener
     * when given null, and this binding only calls it with a non-null handler.
     */
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private ShowClickHandler value;
        public FirstClickListener setValue(ShowClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleClick(arg0); 
        }
    }
    /**
     * Works like FirstClickListener but for a VideoLauncher, forwarding clicks to onViewClick.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private VideoLauncher value;
        public SecondClickListener setValue(VideoLauncher value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0); 
        }
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setCardViewModel(@androidx.annotation.Nullable com.cylara.commonui.video.launch.VideoLauncher CardViewModel) {
        this.cardViewModel = CardViewModel;
    }
}
