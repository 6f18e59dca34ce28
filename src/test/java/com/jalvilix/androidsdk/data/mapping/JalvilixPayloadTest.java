/*
 * Sets the MVPD user value on a payload, copies it, and sets a content value on the copy only;
 * parsing both toString results as JSON shows the copy carries both values while the original's
 * content lacks the copy's change.
 */
package com.jalvilix.androidsdk.data.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's request payload: a copy keeps the original's values and takes its own changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JalvilixPayloadTest {
    @Test
    public void aCopySendsItsOwnContentWithTheOriginalsUserValues() throws Exception {
        JalvilixPayload payload = new JalvilixPayload(RuntimeEnvironment.getApplication());
        payload.setAdobeParam(JalvilixPayload.AdobeParam.MVPD, "Cablevision");
        JalvilixPayload copy = payload.copy();
        copy.setContentParam(JalvilixPayload.ContentParam.mcp_video_id, "HL0101");

        JSONObject sent = new JSONObject(copy.toString());
        assertEquals("HL0101", sent.getJSONObject("content").getString("mcp_video_id"));
        assertEquals("Cablevision", sent.getJSONObject("user").getJSONObject("adobepass").getString("mvpd"));
        // Checked on the original to show the copy's change did not write through.
        assertFalse(new JSONObject(payload.toString()).getJSONObject("content").has("mcp_video_id"));
    }
}
