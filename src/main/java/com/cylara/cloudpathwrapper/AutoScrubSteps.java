/*
 * Tracks a scrub that moves in growing jumps. The jump sizes are 10, 30 and 60, used in turn while
 * the same direction is repeated. A change of direction restarts from the first size, and stop
 * returns to the idle state. The step is signed: positive only for FORWARD.
 */
package com.cylara.cloudpathwrapper;

import java.util.ArrayList;
import java.util.List;

public class AutoScrubSteps {

    public enum ScrubDirection {
        NONE,
        FORWARD,
        BACKWARDS
    }

    ScrubDirection currentStepDirection;
    ScrubDirection previousStepDirection;
    /**
     * -1 means not scrubbing. Otherwise it is an index into steps.
     */
    int currentStepIndex = -1;
    List<Integer> steps = new ArrayList<>();

    public AutoScrubSteps() {
        buildScrubbingSteps();
    }

    private void buildScrubbingSteps() {
        steps.add(10);

        steps.add(30);

        steps.add(60);
    }

    public ScrubDirection getCurrentDirection() {
        return currentStepDirection;
    }

    public int getCurrentStep() {
        return getCurrentStepWithDirection(currentStepDirection);
    }

    public int getCurrentStepIndex() {
        return currentStepIndex;
    }

    /**
     * Returns 0 when not scrubbing. Any direction other than FORWARD, NONE and null included,
     * gives a negative value, e.g. index 1 with BACKWARDS gives -30.
     */
    public int getCurrentStepWithDirection(ScrubDirection direction) {
        int step = 0;

        if (currentStepIndex >= 0) {
            step = steps.get(currentStepIndex);
            if (direction != ScrubDirection.FORWARD) {
                step *= -1;
            }
        }

        return step;
    }

    /**
     * On the first call previousStepDirection is null, so stop runs and the index becomes 0.
     * FORWARD three times gives 10, 30, 60; a fourth gives 10 again. Switching to BACKWARDS then
     * resets, giving -10.
     */
    public void increaseStepWithDirection(ScrubDirection direction) {
        if (previousStepDirection != direction) {
            this.stop();
        }
        currentStepIndex++;
        if (currentStepIndex == steps.size()) {
            currentStepIndex = 0;
        }
        previousStepDirection = direction;
        currentStepDirection = direction;
    }

    public boolean isScrubbing() {
        return currentStepIndex > -1;
    }

    /**
     * currentStepDirection is left unchanged; only the index and the previous direction are reset.
     */
    public void stop() {
        previousStepDirection = ScrubDirection.NONE;
        currentStepIndex = -1;
    }

}
