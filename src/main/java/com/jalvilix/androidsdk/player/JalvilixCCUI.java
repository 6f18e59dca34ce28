package com.jalvilix.androidsdk.player;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Closed captions over the video, shown on the 15 rows of a JalvilixCC608UI. Text captions fill
 * the bottom rows; CEA-608 byte pairs are decoded to text (roll-up: a carriage return starts a new
 * bottom row, an erase code clears the rows). Captions are off until toggled on.
 */
public class JalvilixCCUI {
    /**
     * Rows fill from the bottom, so the newest line always lands on row 14.
     */
    private static final int ROWS = 15;
    /**
     * At most this many lines show; older ones scroll off the top.
     */
    private static final int VISIBLE_ROWS = 3;

    private final JalvilixCC608UI view;
    private final ArrayList<String> lines = new ArrayList<>();
    private final StringBuilder currentLine = new StringBuilder();
    private boolean enabled;
    /**
     * The last control pair seen, or -1; lets the repeated copy of a control code be dropped once.
     */
    private int lastControl = -1;

    public JalvilixCCUI(JalvilixCC608UI view) {
        this.view = view;
        view.setVisibility(View.INVISIBLE);
    }

    public View getView() {
        return view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Turns captions on or off; returns the new state. */
    public boolean toggle() {
        enabled = !enabled;
        // Visibility must change on the UI thread; the posted task reads the field when it runs,
        // so quick toggles end in the latest state.
        view.post(() -> view.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE));
        return enabled;
    }

    public synchronized void clear() {
        lines.clear();
        currentLine.setLength(0);
        render();
    }

    /** Shows a caption text; each of its lines becomes a bottom row. */
    public synchronized void appendText(String text) {
        if (text == null) {
            return;
        }
        // Each text replaces everything shown, including a partly decoded 608 line.
        lines.clear();
        currentLine.setLength(0);
        for (String line : text.split("\n")) {
            lines.add(line);
        }
        render();
    }

    /** Decodes CEA-608 byte pairs (parity bit stripped) and shows the text. */
    public synchronized void printBytes(byte[] payload) {
        if (payload == null) {
            return;
        }
        // Walks whole pairs only; an odd trailing byte is ignored.
        for (int i = 0; i + 1 < payload.length; i += 2) {
            int b1 = payload[i] & 0x7F;
            int b2 = payload[i + 1] & 0x7F;
            // A first byte of 0x10 to 0x1F marks a control pair; any other pair is two characters.
            if (b1 >= 0x10 && b1 <= 0x1F) {
                int control = (b1 << 8) | b2;
                // CEA-608 sends control codes twice; the identical second pair is skipped and the
                // memory reset, so a third copy counts again.
                if (control == lastControl) {
                    lastControl = -1;
                    continue;
                }
                lastControl = control;
                if ((b1 == 0x14 || b1 == 0x1C) && (b2 == 0x2C || b2 == 0x2E)) {
                    lines.clear();
                    currentLine.setLength(0);
                } else if ((b1 == 0x14 || b1 == 0x1C) && b2 == 0x2D) {
                    lines.add(currentLine.toString());
                    currentLine.setLength(0);
                }
                continue;
            }
            // A character pair breaks the run, so a later identical control code is handled again.
            lastControl = -1;
            // Bytes below 0x20 add no character.
            if (b1 >= 0x20) {
                currentLine.append((char) b1);
            }
            if (b2 >= 0x20) {
                currentLine.append((char) b2);
            }
        }
        render();
    }

    /** Opens the system caption settings. */
    public void openSettings() {
        Context context = view.getContext();
        Intent intent = new Intent(Settings.ACTION_CAPTIONING_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
        }
    }

    private void render() {
        // Trims the stored history too, so lines holds at most three entries between calls.
        while (lines.size() > VISIBLE_ROWS) {
            lines.remove(0);
        }
        // Copied so the posted task never reads lists this object keeps changing under its lock.
        final ArrayList<String> shown = new ArrayList<>(lines);
        if (currentLine.length() > 0) {
            shown.add(currentLine.toString());
        }
        while (shown.size() > VISIBLE_ROWS) {
            shown.remove(0);
        }
        view.post(() -> {
            TextView[] rows = view.getRows();
            // Two lines shown give first = 13: rows 13 and 14 get the text and rows 0 to 12 are
            // cleared.
            int first = ROWS - shown.size();
            for (int i = 0; i < ROWS; i++) {
                rows[i].setText(i >= first ? shown.get(i - first) : "");
            }
        });
    }
}
