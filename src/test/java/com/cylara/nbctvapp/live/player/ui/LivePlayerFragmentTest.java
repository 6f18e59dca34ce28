package com.cylara.nbctvapp.live.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.util.DeviceType;
import com.cylara.nbctvapp.MainScreenDriver;
import com.cylara.nbctvapp.activity.DeepLinkActivity;
import com.cylara.nbctvapp.databinding.LiveGuideItemBinding;
import com.nbcu.tve.oxygentv.androidtv.R;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * LIVE through its link, for a viewer that the stand-ins do not authorize: playback needs
 * authorization, so the guide fills the screen without the channel bar (the locked state), with the
 * schedule from the slot of now; down moves the selected program to the next channel. On a Fire TV,
 * center on a channel that needs no provider plays it. (In name order: a channel played stays
 * authorized in the app's singletons.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LivePlayerFragmentTest {
    /**
     * JUnit creates this rule anew for each test method, so every test gets its own back end.
     */
    @Rule
    public final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    /**
     * The activity in front: DeepLinkActivity at first, then whatever runUntil builds from the
     * starts that activity records.
     */
    private Activity top;

    @Before
    public void tv() throws Exception {
        // Leaves touch mode so views take focus from the D-pad as on a TV; the guide's focus
        // checks depend on it.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void lockedGuideOfNowMovesItsSelection() throws Exception {
        SimpleDateFormat label = new SimpleDateFormat("h:mm a", Locale.US);
        // Rounds the clock down to the start of its half hour (1800000 ms): at 10:47 AM the label
        // is 10:30 AM, the header the guide should begin with.
        String slot = label.format(new Date(System.currentTimeMillis() / 1800000L * 1800000L));
        top = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tvapp://live"))).setup().get();
        runUntil(() -> live() != null && live().getBinding().guideTable.findFocus() != null);
        LivePlayerFragment live = live();
        String guide = texts(live.getBinding().guideTable, new StringBuilder()).toString();
        // Read again after loading, since waiting for the guide can cross a half-hour boundary;
        // the guide may then begin with either label.
        String later = label.format(new Date(System.currentTimeMillis() / 1800000L * 1800000L));
        assertTrue(guide, guide.startsWith(slot + "\n") || guide.startsWith(later + "\n"));
        // The locked state: no channel bar, and the guide frame takes the whole height.
        assertEquals(View.GONE, live.getBinding().channelList.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, live.getBinding().guideFrame.getLayoutParams().height);
        View first = live.getBinding().guideTable.findFocus();
        assertEquals(0, row(first));
        // Only the selected program shows its data container; the checks after the move prove the
        // old cell hides it again.
        assertEquals(View.VISIBLE, first.findViewById(R.id.data_container).getVisibility());

        // If no view consumes the key, the focus search is done by hand so the move still happens
        // as the D-pad would do it.
        if (!top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))) {
            top.getWindow().getDecorView().findFocus().focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN);
        }
        // Runs the focus change and the rebinding it posts before the new focus is read.
        shadowOf(Looper.getMainLooper()).idle();
        View next = live.getBinding().guideTable.findFocus();
        assertEquals(1, row(next));
        assertEquals(View.VISIBLE, next.findViewById(R.id.data_container).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.data_container).getVisibility());
    }

    @Test
    public void playsTheChannelOfNowOnCenter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both features are set before detect() so the detection sees a leanback Fire TV device.
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.leanback", true);
        shadowOf(app.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        DeviceType.getInstance().detect(app);
        top = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tvapp://live"))).setup().get();
        runUntil(() -> live() != null && live().getBinding().guideTable.findFocus() != null);
        LivePlayerFragment live = live();
        View now = live.getBinding().guideTable.findFocus();
        // The program title of the focused cell, read through its data binding, must later appear
        // in the player controls.
        String title = ((LiveGuideItemBinding) DataBindingUtil.getBinding(now)).title.getText().toString();

        // A full press, down then up, as a remote sends it.
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // the guide closes; the player plays the channel and its controls show, naming the program
        runUntil(() -> live.getBinding().guideSheet.getVisibility() == View.GONE && CloudPathManager.getInstance().getCloudPath().isPlayingNow()
                && live.getBinding().playerControls.titleText.isShown() && title.contentEquals(live.getBinding().playerControls.titleText.getText()));
    }

    /**
     * Returns null while the top activity is not a FragmentActivity or its content frame holds
     * another fragment, so runUntil can poll it across activity handovers.
     */
    private LivePlayerFragment live() {
        if (!(top instanceof FragmentActivity)) return null;
        Fragment f = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        return f instanceof LivePlayerFragment ? (LivePlayerFragment) f : null;
    }

    /** The guide row of a cell: its line's place under the line of column headers. */
    private static int row(View cell) {
        // The cell sits two levels below its guide line; subtracting 1 skips the header line at
        // index 0, so a line at index 2 is row 1.
        View line = (View) cell.getParent().getParent();
        return ((ViewGroup) line.getParent()).indexOfChild(line) - 1;
    }

    /**
     * Appends the text of every TextView in depth-first order, each followed by a newline, whether
     * shown or not; the guide check relies on the time header coming first.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Runs the looper and starts what the app starts, until done (the back end answers in real time). */
    private void runUntil(BooleanSupplier done) throws Exception {
        // Gives up after 60 s of wall time; each pass sleeps 100 ms so back-end replies can arrive
        // on their own threads, then advances the paused main looper by the same 100 ms.
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(top).getNextStartedActivity();
            // Robolectric only records a started activity, so it is built and set up here and
            // becomes top, one handover per pass.
            if (next != null) top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertTrue("LIVE does not get there", done.getAsBoolean());
    }
}
