/*
 * Small view helpers. They defer a callback until a view has a size, convert sp and dp values to
 * pixels, and show a long toast built from a custom layout.
 */
package com.cylara.logic.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.logic.R;

public class DimensionUtils {
    public static void whenLaidOut(final View view, final LayoutListener listener) {
        // A view with either dimension non-zero counts as laid out, so the listener runs
        // synchronously. Otherwise it waits for the next global layout pass.
        if (view.getWidth() != 0 || view.getHeight() != 0) {
            listener.onCompleted(view);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before the callback so the callback fires only once,
                    // even though global layout events keep arriving.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    listener.onCompleted(view);
                }
            });
        }
    }

    public static float spToPx(Resources resources, float sp) {
        // scaledDensity includes the user's font scale; for example, 14sp at a scaledDensity of
        // 3.0 gives 42px.
        return sp * resources.getDisplayMetrics().scaledDensity;
    }

    public static void showToast(final Activity activity, int viewId, int layoutId, String message, int offsetForScreenMovement) {
        // Get the Layout Inflater
        LayoutInflater inflater = activity.getLayoutInflater();

        //Inflate the layout into a view and configure its text view
        View layout = inflater.inflate(layoutId, activity.findViewById(viewId));
        // The inflated layout must contain a TextView with id R.id.text, or the next line throws.
        TextView text = layout.findViewById(R.id.text);
        text.setText(message);

        //Configure the toast
        Toast toast = new Toast(activity.getApplicationContext());
        // The toast is anchored at the bottom. offsetForScreenMovement shifts it horizontally, and
        // it sits 150px above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, offsetForScreenMovement, 150);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static float dpToPx(Resources resources, float dp) {
        // Adding 0.5 makes a later int cast round to the nearest pixel; for example, 1.3dp at
        // density 1.5 gives 2.45, which truncates to 2.
        return dp * resources.getDisplayMetrics().density + 0.5F;
    }

    public interface LayoutListener {
        void onCompleted(View view);
    }
}
