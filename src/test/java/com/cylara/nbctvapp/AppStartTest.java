/*
 * Launches the app under Robolectric as a TV launcher would, then plays the remote through the top
 * window and prints and saves each screen. `start` and `settle` keep `stack` in step with the app:
 * settle runs the looper, builds any activity the app asked for and drops finished ones, so the
 * last entry is what is on screen. `press` sends a key to the topmost window (the activity's, or a
 * dialog's over it) and moves focus itself when no view takes an arrow. `show` then reads texts
 * and focus per window and draws them into one numbered PNG. The `Restart` shadow records a
 * process restart in a static field, which both `settle` and the key loop check to stop.
 */
package com.cylara.nbctvapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * The start: launches the app as Android does (its Application from the manifest, then the launcher
 * activity), runs the looper, and does the launcher's and the remote's part: it starts the
 * activities that the app starts, applies the keys of -Dkeys (up,down,left,right,center,back) and
 * the link of -Dlink one by one, prints the screen after each and saves target/screen-N.png.
 * A dialog over the activity is printed after it and drawn over it, and takes the keys; a crash of
 * the app fails the run; a restart of its process (ProcessPhoenix) ends the run.
 * The device is a TV (1920x1080, television UI mode); the app's back end is the stand-in server on
 * the port that res/values/backend.xml names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", shadows = AppStartTest.Restart.class)
public class AppStartTest {

    /** How long the app may stay quiet (no activity started) before its screen counts as settled. */
    private static final long QUIET_MILLIS = 5000;
    /**
     * Wall-clock cap on one settle call: if the app keeps starting activities and never stays
     * quiet, settle still returns after 60 s.
     */
    private static final long MAX_SETTLE_MILLIS = 60000;

    /**
     * A class rule, so one backend instance serves every test method of the class.
     */
    @ClassRule
    public static final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    /**
     * Activities built here, oldest first; the last one is the screen. Entries are added by start
     * and settle and leave only once isFinishing is true.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * Numbers the screenshots across the run; post-incremented in show, so the first file is
     * screen-0.png.
     */
    private int shot;

    /** Frames come as the clock moves (settle moves it), so a looping animation cannot hold the looper at one instant. */
    @Before
    public void framesFollowTheClock() throws Exception {
        // Runs before the test builds any activity, so the first activity already draws under the
        // paused choreographer.
        ShadowChoreographer.setPaused(true);
        // A TV has no touch screen: its window is not in touch mode, so focusable views take focus.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // and it is a Fire TV: the app looks at the device's features again once the device has them.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.leanback", true);
        shadowOf(app.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        // Runs after both features are set; run before them, it would see a device without them.
        com.cylara.logic.util.DeviceType.getInstance().detect(app);
    }

    @Test
    public void launcherReachesMainScreenWithItsMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Leanback launcher category, limited to this package, as a TV launcher asks for its
        // entries.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertTrue("no launcher activity in the manifest", !launchers.isEmpty());
        // queryIntentActivities gives no component on the intent; setting the first match's class
        // makes it explicit, which start needs to load the class.
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        start(launch);
        String screen = show("start");
        // Each assertion carries the printed screen as its message, so a failure shows what was on
        // screen.
        assertTrue(screen, top().getClass().getSimpleName().equals("MainActivity"));
        assertTrue(screen, screen.contains("HOME") && screen.contains("SEARCH"));
        // The default up,right walk runs only without -Dkeys; with keys given, those replace it.
        if (System.getProperty("keys", "").isEmpty()) {
            // up takes the focus from the home content to the menu, right moves it along the menu
            press("up");
            press("right");
            // Compares the focused view's id with the shows menu item's id from the app's R class.
            assertTrue(show("keys up,right"), top().getWindow().getDecorView().findFocus().getId() == com.nbcu.tve.oxygentv.androidtv.R.id.shows_item);
        }

        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            // The link is sent to the launcher activity by explicit class name, so it is not
            // resolved against other intent filters.
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName())
                    .setClassName(app, launchers.get(0).activityInfo.name));
            show("link " + link);
        }
        // With keys unset the split yields one empty entry, which the blank check skips.
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.trim().isEmpty()) continue;
            press(key.trim());
            // Set by the shadow during the settle inside press; settle has already stopped, so no
            // screen is shown for this key.
            if (Restart.intents != null) {
                System.out.println("== key " + key.trim() + ": the app restarted (ProcessPhoenix ends its process and starts "
                        + Restart.intents[0].getComponent().getClassName() + " anew); the run ends here");
                return;
            }
            show("key " + key.trim());
        }
    }

    /** ProcessPhoenix's restart: on a device the process ends here; the runner notes it, as the JVM must go on. */
    @Implements(ProcessPhoenix.class)
    public static class Restart {
        /**
         * Null until triggerRebirth is called; non-null is the signal that ends settle's loop and
         * the key loop.
         */
        static Intent[] intents;

        @Implementation
        protected static void triggerRebirth(Context context, Intent... restartIntents) {
            intents = restartIntents;
        }
    }

    /**
     * The intent must name a component; setup() takes the activity through create, start, resume
     * and visible before settle runs the app's follow-up work.
     */
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(cls, intent).setup().get());
        settle();
    }

    /**
     * Runs the looper, starts what the app started and drops what it finished. The app's work on
     * other threads (config, pages) answers in real time: the looper's clock follows it, and the
     * screen counts as settled once nothing was started for QUIET_MILLIS.
     */
    private void settle() throws Exception {
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - start < MAX_SETTLE_MILLIS && Restart.intents == null) {
            // The real sleep lets the app's other threads progress; idle then moves the looper
            // clock by the same 100 ms, so both clocks advance together.
            Thread.sleep(100);
            MainScreenDriver.idle(Duration.ofMillis(100));
            // The application's queue is checked first, then the activities'; only the first
            // intent found is started this round.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (Activity a : stack) {
                Intent n = shadowOf(a).getNextStartedActivity();
                if (next == null) next = n;
            }
            // Without this, top() could return an activity that has already finished.
            stack.removeIf(Activity::isFinishing);
            if (next == null) {
                // Returns only after QUIET_MILLIS with no start: an activity started at 1.2 s and
                // nothing after gives a return at about 6.2 s.
                if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) return;
                continue;
            }
            // Any start restarts the quiet period.
            quietSince = System.currentTimeMillis();
            // An implicit intent is resolved against the manifest; if nothing matches, the
            // component stays null and the next line skips the intent.
            if (next.getComponent() == null) next.setComponent(next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            if (next.getComponent() == null) continue;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Built as in start but without a nested settle: this loop goes on settling the new
            // activity itself.
            stack.add(Robolectric.buildActivity(cls, next).setup().get());
        }
    }

    private Activity top() {
        // Fails with a message on an empty stack instead of an index error.
        assertNotNull("no activity on screen", stack.isEmpty() ? null : stack.get(stack.size() - 1));
        return stack.get(stack.size() - 1);
    }

    private void press(String key) throws Exception {
        int code;
        // Maps the -Dkeys names to key codes; any other name stops the run with an exception.
        switch (key) {
            case "up": code = KeyEvent.KEYCODE_DPAD_UP; break;
            case "down": code = KeyEvent.KEYCODE_DPAD_DOWN; break;
            case "left": code = KeyEvent.KEYCODE_DPAD_LEFT; break;
            case "right": code = KeyEvent.KEYCODE_DPAD_RIGHT; break;
            case "center": code = KeyEvent.KEYCODE_DPAD_CENTER; break;
            case "back": code = KeyEvent.KEYCODE_BACK; break;
            default: throw new IllegalArgumentException("unknown key " + key);
        }
        List<View> windows = windows(top());
        // The last window in the list is the topmost, so a dialog shown over the activity receives
        // the keys.
        View window = windows.get(windows.size() - 1);
        // The result of the down event alone decides whether focus is moved by hand; the up event
        // is sent either way to complete the press.
        boolean handled = window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Only arrows reach moveFocus; center and back that no view took do nothing further.
        if (!handled) moveFocus(window, code);
        settle();
    }

    /** The activity's window and the windows of its dialogs shown over it, bottom to top: the top one takes the keys. */
    static List<View> windows(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Windows are matched by the activity's window token; a window with another token, or one
        // not shown, is left out.
        IBinder token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
        List<View> windows = new ArrayList<>(Collections.singletonList(root));
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != root && window.isShown() && ((WindowManager.LayoutParams) window.getLayoutParams()).token == token) windows.add(window);
        }
        return windows;
    }

    /** What the window does with an arrow key that no view took: focus moves to the next view that way. */
    private static void moveFocus(View root, int code) {
        int direction;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            // Center and back have no focus direction, so they are ignored here.
            default: return;
        }
        View focused = root.findFocus();
        if (focused == null) {
            // With nothing focused, the root picks a first focusable view for that direction.
            root.requestFocus(direction);
            return;
        }
        View next = focused.focusSearch(direction);
        // A null search result (edge reached) or the same view leaves focus where it is.
        if (next != null && next != focused) next.requestFocus(direction);
    }

    /**
     * Prints the visible texts and the focused view of the top activity and of each dialog over it,
     * and saves a PNG of its window with the dialogs drawn over it.
     */
    private String show(String step) throws Exception {
        Activity activity = top();
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        // Sized at least 1x1, as Bitmap.createBitmap rejects a zero width or height before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawn as a device draws frames, at the clock's time: the first frame starts the view
        // animations that start on drawing (the shows grid's fade-in), the one saved is a second later.
        for (View window : windows(activity)) drawFrame(window, canvas);
        MainScreenDriver.idle(Duration.ofMillis(1000));
        // Clears the first frame, which only served to start animations, so the PNG holds the
        // later frame alone.
        bitmap.eraseColor(0);
        for (View window : windows(activity)) {
            // The activity's window gets the step's header; any other window is named as a dialog.
            out.append(window == root ? "== " + step + ": " + activity.getClass().getSimpleName() : "== dialog " + dialogName(window)).append('\n');
            for (View text : views(window, AppStartTest::text, new ArrayList<>())) out.append("  ").append(describe(text)).append('\n');
            View focus = window.findFocus();
            out.append("focus: ").append(focus == null ? "none" : describe(focus)).append('\n');
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            // Dims what is already drawn before the dialog is drawn: a dimAmount of 0.6 gives
            // alpha 153 over the activity.
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            Rect at = new Rect();
            // Places the window in the bitmap by its gravity and x/y offsets: an 800x400 centered
            // dialog in 1920x1080 lands at 560,340.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, at);
            // Save and restore keep one window's offset from moving the next window.
            canvas.save();
            canvas.translate(at.left, at.top);
            drawFrame(window, canvas);
            canvas.restore();
        }
        // The name takes the current number, and the counter moves on for the next shot.
        File png = new File("target/screen-" + (shot++) + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.append("screenshot: ").append(png.getAbsolutePath()).append('\n');
        System.out.print(out);
        // The same text goes back to the caller for its assertions.
        return out.toString();
    }

    /** A frame as the window draws it: its drawing time is the frame's (here the clock's) time. */
    private static void drawFrame(View window, Canvas canvas) {
        // Views with animations read the attach info's drawing time; setting it to the clock's
        // uptime makes each drawn frame show the moment the clock has reached.
        ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        window.draw(canvas);
    }

    /** The visible views whose label (a text, a description) is not empty, in drawing order. */
    private static List<View> views(View view, Function<View, CharSequence> label, List<View> out) {
        // A hidden view's whole subtree is skipped, children included.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Parent before children gives drawing order; a null or empty label excludes the view but
        // not its children.
        if (label.apply(view) != null && label.apply(view).length() > 0) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) views(group.getChildAt(i), label, out);
        }
        return out;
    }

    private static CharSequence text(View view) {
        // Only TextViews have a label here; other views yield null and are left out by views.
        return view instanceof TextView ? ((TextView) view).getText() : null;
    }

    /** The dialog fragment's class whose view the window holds, else the dialog's class. */
    private static String dialogName(View window) {
        ViewGroup content = window.findViewById(android.R.id.content);
        // The fragment-container tag on the content's first child holds the fragment, so its class
        // names the dialog.
        Object fragment = content == null || content.getChildCount() == 0 ? null : content.getChildAt(0).getTag(androidx.fragment.R.id.fragment_container_view_tag);
        if (fragment != null) return fragment.getClass().getSimpleName();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Falls back to the shown dialog whose decor view is this window.
            if (dialog.getWindow().peekDecorView() == window) return dialog.getClass().getSimpleName();
        }
        // Last resort when neither a fragment nor a matching dialog is found.
        return window.getClass().getSimpleName();
    }

    /**
     * A view by its id and its text, or (a tile, a card, a row) by its id, its class and the first
     * two texts inside it; where it holds no text (a logo tile), by its images' descriptions.
     */
    private static String describe(View view) {
        String id = "";
        // A view without an id gets no id prefix.
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (RuntimeException notAResource) {
                // An id with no resource entry, such as a generated one, is printed as its number.
                id = "#" + view.getId() + " ";
            }
        }
        if (view instanceof TextView) return id + "\"" + ((TextView) view).getText() + "\"";
        // Uses texts when the subtree has any, else content descriptions, so a logo tile with
        // images only is still named.
        Function<View, CharSequence> label = views(view, AppStartTest::text, new ArrayList<>()).isEmpty() ? View::getContentDescription : AppStartTest::text;
        StringBuilder name = new StringBuilder(id + view.getClass().getSimpleName());
        // Only the first two labels, in drawing order, are added to keep each line short.
        views(view, label, new ArrayList<>()).stream().limit(2).forEach(inside -> name.append(" \"").append(label.apply(inside)).append('"'));
        return name.toString();
    }
}
