package com.cylara.nbctvapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app as Android does (its Application from the manifest, then the launcher
 * activity), runs the looper, and does the launcher's and the remote's part: it starts the
 * activities that the app starts, applies the keys of -Dkeys (up,down,left,right,center,back) and
 * the link of -Dlink one by one, prints the screen after each and saves target/screen-N.png.
 * The device is a TV (1920x1080, television UI mode); the app's back end is the stand-in server on
 * the port that res/values/backend.xml names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class AppStartTest {

    /** How long the app may stay quiet (no activity started) before its screen counts as settled. */
    private static final long QUIET_MILLIS = 5000;
    private static final long MAX_SETTLE_MILLIS = 60000;

    @ClassRule
    public static final MainScreenDriver.Backend backend = new MainScreenDriver.Backend();

    private final List<Activity> stack = new ArrayList<>();
    private int shot;

    /** Frames come as the clock moves (settle moves it), so a looping animation cannot hold the looper at one instant. */
    @Before
    public void framesFollowTheClock() throws Exception {
        ShadowChoreographer.setPaused(true);
        // A TV has no touch screen: its window is not in touch mode, so focusable views take focus.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // and it is a Fire TV: the app looks at the device's features again once the device has them.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature("android.software.leanback", true);
        shadowOf(app.getPackageManager()).setSystemFeature("amazon.hardware.fire_tv", true);
        com.cylara.logic.util.DeviceType.getInstance().detect(app);
    }

    @Test
    public void launcherReachesMainScreenWithItsMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertTrue("no launcher activity in the manifest", !launchers.isEmpty());
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        start(launch);
        String screen = show("start");
        assertTrue(screen, top().getClass().getSimpleName().equals("MainActivity"));
        assertTrue(screen, screen.contains("HOME") && screen.contains("SEARCH"));
        if (System.getProperty("keys", "").isEmpty()) {
            // up takes the focus from the home content to the menu, right moves it along the menu
            press("up");
            press("right");
            assertTrue(show("keys up,right"), top().getWindow().getDecorView().findFocus().getId() == com.nbcu.tve.oxygentv.androidtv.R.id.shows_item);
        }

        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName())
                    .setClassName(app, launchers.get(0).activityInfo.name));
            show("link " + link);
        }
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.trim().isEmpty()) continue;
            press(key.trim());
            show("key " + key.trim());
        }
    }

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
        while (System.currentTimeMillis() - start < MAX_SETTLE_MILLIS) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (Activity a : stack) {
                Intent n = shadowOf(a).getNextStartedActivity();
                if (next == null) next = n;
            }
            stack.removeIf(Activity::isFinishing);
            if (next == null) {
                if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) return;
                continue;
            }
            quietSince = System.currentTimeMillis();
            if (next.getComponent() == null) next.setComponent(next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            if (next.getComponent() == null) continue;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(cls, next).setup().get());
        }
    }

    private Activity top() {
        assertNotNull("no activity on screen", stack.isEmpty() ? null : stack.get(stack.size() - 1));
        return stack.get(stack.size() - 1);
    }

    private void press(String key) throws Exception {
        int code;
        switch (key) {
            case "up": code = KeyEvent.KEYCODE_DPAD_UP; break;
            case "down": code = KeyEvent.KEYCODE_DPAD_DOWN; break;
            case "left": code = KeyEvent.KEYCODE_DPAD_LEFT; break;
            case "right": code = KeyEvent.KEYCODE_DPAD_RIGHT; break;
            case "center": code = KeyEvent.KEYCODE_DPAD_CENTER; break;
            case "back": code = KeyEvent.KEYCODE_BACK; break;
            default: throw new IllegalArgumentException("unknown key " + key);
        }
        Activity activity = top();
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        if (!handled) moveFocus(activity, code);
        settle();
    }

    /** What the window does with an arrow key that no view took: focus moves to the next view that way. */
    private static void moveFocus(Activity activity, int code) {
        int direction;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            default: return;
        }
        View root = activity.getWindow().getDecorView();
        View focused = root.findFocus();
        if (focused == null) {
            root.requestFocus(direction);
            return;
        }
        View next = focused.focusSearch(direction);
        if (next != null && next != focused) next.requestFocus(direction);
    }

    /** Prints the visible texts and the focused view of the top activity, and saves a PNG of its window. */
    private String show(String step) throws Exception {
        Activity activity = top();
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("== " + step + ": " + activity.getClass().getSimpleName() + "\n");
        texts(root, out);
        View focus = root.findFocus();
        out.append("focus: ").append(focus == null ? "none" : describe(focus)).append('\n');
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawn as a device draws frames, at the clock's time: the first frame starts the view
        // animations that start on drawing (the shows grid's fade-in), the one saved is a second later.
        drawFrame(root, new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        bitmap.eraseColor(0);
        drawFrame(root, new Canvas(bitmap));
        File png = new File("target/screen-" + (shot++) + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.append("screenshot: ").append(png.getAbsolutePath()).append('\n');
        System.out.print(out);
        return out.toString();
    }

    /** A frame as the window draws it: its drawing time is the frame's (here the clock's) time. */
    private static void drawFrame(View root, Canvas canvas) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(canvas);
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(describe(view)).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    private static String describe(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (RuntimeException notAResource) {
                id = "#" + view.getId() + " ";
            }
        }
        String text = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.getClass().getSimpleName();
        return id + text;
    }
}
