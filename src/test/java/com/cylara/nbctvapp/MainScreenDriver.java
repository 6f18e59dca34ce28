package com.cylara.nbctvapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylara.stubs.server.BackendServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reaches the main screen as the launcher does (DeepLinkActivity, splash, main), opens a menu
 * section by its link and presses keys, for the tests of the main screen's sections.
 */
public final class MainScreenDriver {
    public Activity main;

    public MainScreenDriver(String link) throws Exception {
        // Paused, the choreographer runs frame callbacks only as the looper's clock is advanced,
        // so layout and animations move in the steps of settle and idle.
        ShadowChoreographer.setPaused(true);
        // The plain launch always comes first, so a link is opened into an app already set up as
        // from the launcher.
        main = startMain(new Intent(Intent.ACTION_MAIN));
        if (link != null) main = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("tvapp://" + link)));
    }

    /** Launches DeepLinkActivity with the intent and follows what it starts up to the main screen. */
    private static Activity startMain(Intent intent) throws Exception {
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.cylara.nbctvapp.activity.DeepLinkActivity");
        Activity activity;
        do {
            // Builds the class that the last started intent names; setup runs it through create,
            // start, resume and visible.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            if (activity.getClass().getSimpleName().equals("MainActivity")) return activity;
            // Cleared so that the loop below waits for the next start.
            intent = null;
            // Up to 300 rounds of 100 ms, about 30 s, for each hop.
            for (int i = 0; i < 300 && intent == null; i++) {
                settle(100);
                intent = shadowOf(activity).getNextStartedActivity();
                // Starts from the application context are recorded on the application, not on the
                // activity.
                if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } while (intent != null);
        // Reached when a hop started nothing within its 30 s.
        throw new AssertionError("the main screen did not start");
    }

    /**
     * The back-end replacement on the port of res/values/backend.xml. As a @ClassRule it is up
     * before the app is made, as on a device (the analytics SDK identifies the device at the
     * start); as a @Rule it is up for each test. The port is read from the setting's file, since
     * the app may not be made yet.
     */
    public static final class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Throwable {
            // Read as text from the module directory, so the working directory must be the module;
            // the first backend_base_url wins.
            Matcher url = Pattern.compile("\"backend_base_url\">([^<]+)<").matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/backend.xml")), StandardCharsets.UTF_8));
            if (!url.find()) throw new AssertionError("no backend_base_url");
            // URI.getPort gives -1 where the URL names no port.
            server = BackendServer.start(URI.create(url.group(1)).getPort());
        }

        @Override
        protected void after() {
            try {
                server.shutdown();
            } catch (IOException e) {
                // after() cannot throw a checked exception.
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Runs the main looper (its clock follows real time) until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Each round sleeps 50 ms of real time for the back end's threads, then advances the
        // looper by 250 ms.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle(Duration.ofMillis(250));
        }
        // Checked once more, so a condition met in the last round still counts.
        return condition.getAsBoolean();
    }

    public static void settle(long millis) throws Exception {
        // Rounds of 100 ms: 250 gives three rounds (0, 100, 200), 300 ms in all; 0 or less runs
        // none.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            idle(Duration.ofMillis(100));
        }
    }

    /** The first exception that no thread of the app caught (an Rx error with no handler lands here too). */
    private static volatile Throwable crash;

    static {
        // Set JVM-wide when the class loads; it keeps only the first error until idle takes it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (crash == null) crash = e;
        });
    }

    /**
     * Runs the main looper for the time, and fails as the app's crash where a task of the main thread
     * threw or another thread of the app ended on an exception: on a device the app dies there.
     */
    public static void idle(Duration time) {
        try {
            // A task of the main thread that throws comes out here and replaces an error from
            // another thread.
            shadowOf(Looper.getMainLooper()).idleFor(time);
        } catch (RuntimeException | Error e) {
            crash = e;
        }
        Throwable e = crash;
        // Cleared before the throw, so one crash fails only the idle that saw it.
        crash = null;
        if (e != null) throw new AssertionError("the app crashed: " + e, e);
    }

    /** Runs the looper until the screen shows the text (10 s at most); returns the visible texts. */
    public static String waitFor(Activity activity, String text) throws Exception {
        String screen = "";
        // 100 rounds of settle(100), about 10 s; the last texts are returned even when the text
        // never shows, for the caller's assertion.
        for (int i = 0; i < 100 && !screen.contains(text); i++) {
            settle(100);
            StringBuilder out = new StringBuilder();
            texts(activity.getWindow().getDecorView(), out);
            screen = out.toString();
        }
        return screen;
    }

    /** A key as the window delivers it: to the focused view, else focus moves that way. */
    public void press(int code, int direction) throws Exception {
        // Taken before the key, as the start of the focus search where no view handles it.
        View focused = main.getWindow().getDecorView().findFocus();
        // Direction 0 (center) never moves focus.
        if (!main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)) && direction != 0) {
            // With nothing focused, the decor view is asked to place focus.
            View next = focused == null ? main.getWindow().getDecorView() : focused.focusSearch(direction);
            if (next != null && next != focused) next.requestFocus(direction);
        }
        // Sent even where down moved focus, so the newly focused view sees the release.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle(2000);
    }

    public static View find(View view, String text) {
        // Whole-text match; the first in depth-first order, hidden views included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden parent drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
