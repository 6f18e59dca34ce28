package core.app.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Indents a JSON text for reading; text that is not a JSON object or array is returned as it is.
 */
public final class JsonFormatter {

    private static final int INDENT = 2;

    private JsonFormatter() {
    }

    public static String format(String json) {
        if (json == null) {
            return null;
        }
        // Only the type test uses the trimmed text. Text that is returned unformatted keeps its
        // original spacing.
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("{")) {
                // Two spaces per nesting level.
                return new JSONObject(trimmed).toString(INDENT);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(INDENT);
            }
        } catch (JSONException e) {
            // Invalid JSON comes back unchanged, not as an error.
            return json;
        }
        return json;
    }
}
