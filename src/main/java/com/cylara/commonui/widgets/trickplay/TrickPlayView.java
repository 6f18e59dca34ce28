/*
 * FrameLayout that inflates a layout chosen by a styleable attribute and shows the current scrub
 * speed as text such as "4x", plus a direction icon looked up by name. All the constructors chain
 * into the three-argument one, which inflates right after super. Binding adapters push the
 * progress text, the scrub step and the direction into the view.
 */
package com.cylara.commonui.widgets.trickplay;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.cylara.cloudpathwrapper.AutoScrubSteps;
import com.cylara.commonui.CommonUiViewIds;
import com.cylara.commonui.StyleableAttrs;

/**
 * This view handles trick play view during scrub forward/backward.
 *
 */
public class TrickPlayView extends FrameLayout {

    private TextView currentStepText;
    private ImageView scrubIndicator;
    private TextView progressLabel;
    private int scrubbingStep;
    private AutoScrubSteps.ScrubDirection scrubDirection;

    public TrickPlayView(Context context) {
        this(context, null);
    }

    private void inflateLayout(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.TrickPlayView);
        int layout = a.getResourceId(StyleableAttrs.TrickPlayView_layout, 0);
        // A resource id of 0 means the attribute was not given, so nothing is inflated and the
        // child views stay null; setCurrentScrubbingStep null-checks the text view.
        if (layout > 0) {
            // inflate with attachToRoot false returns the layout's root, which addView then
            // attaches to this view.
            View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            if (view != null) {
                currentStepText = view.findViewById(CommonUiViewIds.current_scrubbing_step_text_view);
                scrubIndicator = view.findViewById(CommonUiViewIds.scrub_direction_indicator);
            }
            addView(view);
        }
    }

    public TrickPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrickPlayView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        inflateLayout(attrs);
    }

    public void setCurrentScrubbingStep(int step) {
        scrubbingStep = step;
        // Math.abs drops the sign, so step -4 shows "4x". The icon updates only for a positive
        // step, so 0 or a negative step keeps the previous icon.
        String stepText = Math.abs(step) + "x";
        if (currentStepText != null) {
            currentStepText.setText(stepText);
        }

        if (scrubbingStep > 0) {
            updateScrubIndicator();
        }
    }

    public void setProgressText(String currentValue) {
        if (progressLabel != null) {
            progressLabel.setText(currentValue);
        }
    }

    public void setScrubDirection(AutoScrubSteps.ScrubDirection scrubDirection) {
        this.scrubDirection = scrubDirection;
    }

    private void updateScrubIndicator() {
        // FORWARD with step 2 gives ic_trick_play_scrub_direction_forward_2x; any other direction,
        // including null, gives the backwards name.
        String indicatorName = "ic_trick_play_scrub_direction_"
                + (scrubDirection == AutoScrubSteps.ScrubDirection.FORWARD ? "forward" : "backwards")
                + "_"
                + scrubbingStep
                + "x";

        Resources res = getContext().getResources();
        int drawableId = res.getIdentifier(indicatorName, "drawable", getContext().getPackageName());
        scrubIndicator.setImageDrawable(res.getDrawable(drawableId));
    }

    // Data Binding Adapters
    @BindingAdapter("progressText")
    public static void bindProgressText(TrickPlayView view, String text) {
        view.setProgressText(text);
    }

    @BindingAdapter({"scrubbingStep", "scrubDirection"})
    public static void bindScrubbingStep(TrickPlayView view, int scrubbingStep, AutoScrubSteps.ScrubDirection direction) {
        // The direction is set first because setCurrentScrubbingStep builds the icon name from the
        // stored direction.
        view.setScrubDirection(direction);
        view.setCurrentScrubbingStep(scrubbingStep);
    }

}
