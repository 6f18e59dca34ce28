/*
 * Reports whether the referenced activity is at least RESUMED; a null reference or a collected
 * activity yields false instead of throwing.
 */
package com.cylara.commonui.util;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;

public class ActivityStateUtil {
    public static boolean isActivityResumed(WeakReference<FragmentActivity> activityWeakReference) {
        return activityWeakReference != null && activityWeakReference.get() != null
                && activityWeakReference.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
