/*
 * Receives ADM push messages carrying Alexa requests and turns them into navigation or playback
 * commands. onMessage reads fields from the intent extras under keys held in string resources. A
 * content type without an action becomes an activity launch with deep-link extras and a data URI.
 * An action becomes either a search launch or a VideoActionMessage posted to the event bus on the
 * main thread. Registration callbacks forward new ids to AlexaManager, and the nested receiver
 * routes ADM broadcasts to this handler.
 */
package com.cylara.admwrapper;

import com.cylara.logic.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;
import com.cylara.logic.managers.EventBusManager;
import com.cylara.logic.managers.NavigationManager;

public class NBCADMMessageHandler extends ADMMessageHandlerBase {
    /**
     * Extra key used when starting the main activity, to indicate
     * that the activity was opened via Alexa.
     */
    public static final String FROM_ALEXA = "from_alexa";
    /**
     * Path segments of the deep link, also carried as extras: part 1 is the section, part 2 the id
     * or query, and part 3 the video to focus within a show.
     */
    public static final String EXTRA_LINK_PART_1 = "deep_link_part_1";
    public static final String EXTRA_LINK_PART_2 = "deep_link_part_2";
    public static final String EXTRA_LINK_PART_3 = "deep_link_part_3";
    /**
     * Boolean extra, true when a show or video request arrived with a null or empty content id.
     */
    public static final String MALFORMED_REQUEST = "malformed_request";

    public NBCADMMessageHandler() {
        super(null);
    }

    @Override
    protected void onMessage(Intent intent) {
        // The field names come from resource strings, so the JSON keys are changed in resources,
        // not in code.
        String jsonContentTypeKey = getString(R.string.json_data_content_type_key);
        String jsonContentIdKey = getString(R.string.json_data_content_id_key);
        String jsonFocusVideoIdKey = getString(R.string.json_data_focus_video_id);
        String jsonActionKey = getString(R.string.json_data_action);
        String jsonTimestampKey = getString(R.string.json_timestamp);
        String jsonAmountKey = getString(R.string.json_amount);
        String deepLinkBrandUrl = getString(R.string.deep_linking_brand_url);

        Bundle extras = intent.getExtras();

        Log.d("AlexaMessage", "Received message");

        String contentType = extras.getString(jsonContentTypeKey);
        String contentId = extras.getString(jsonContentIdKey);
        String focusVideoId = extras.getString(jsonFocusVideoIdKey);
        String action = extras.getString(jsonActionKey);
        // Holds the query for a search and the position for a seek; other actions ignore it.
        String amount = extras.getString(jsonAmountKey);

        String timestamp = extras.getString(jsonTimestampKey);

        // An action takes precedence: when both fields are present the content type is ignored,
        // and when neither is present the message is dropped.
        if (contentType != null && action == null) {

            switch (contentType) {
                case "show":
                    deepLinkToShowDetails(contentId, focusVideoId, deepLinkBrandUrl);
                    break;
                case "video":
                    deepLinkToVideo(contentId, deepLinkBrandUrl);
                    break;
                default:
                     deepLinkToHomePage();
                     break;
            }

        } else if (action != null) {

            Log.d("AlexaMessage", String.format("Received action: %s", action));
            if (amount != null) {
                Log.d("AlexaMessage", String.format("Received amount: %s", amount));
            }
            handleAction(action, amount);
        }
    }

    @Override
    protected void onRegistered(String newRegistrationId) {
        Log.d("NBC ADM", "Registration ID:" + newRegistrationId);

        // Completes the asynchronous path that adm.startRegister starts in AlexaManager.
        AlexaManager.getInstance().onRegistrationId(newRegistrationId);
    }

    @Override
    protected void onUnregistered(String oldRegistrationId) {
    }

    /**
     * Registration errors and unregistration are ignored, so Alexa keeps whatever enabled state it
     * last had.
     */
    @Override
    protected void onRegistrationError(String error) {
    }

    private void deepLinkToHomePage() {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getMainActivityClass());
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FROM_ALEXA, true);
        startActivity(intent);
    }

    private void deepLinkToVideo(final String contentId, final String deepLinkBrandUrl) {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getMainActivityClass());
        intent.putExtra(EXTRA_LINK_PART_1, "video");
        intent.putExtra(EXTRA_LINK_PART_2, contentId);
        intent.putExtra(FROM_ALEXA, true);
        intent.putExtra(MALFORMED_REQUEST, contentId == null || contentId.length() == 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(deepLinkBrandUrl + "://video/" + contentId));
        startActivity(intent);
    }

    private void deepLinkToShowDetails(final String contentId, final String focusVideoId, final String deepLinkBrandUrl) {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getMainActivityClass());
        intent.putExtra(EXTRA_LINK_PART_1, "shows");
        intent.putExtra(EXTRA_LINK_PART_2, contentId);
        intent.putExtra(EXTRA_LINK_PART_3, focusVideoId);
        intent.putExtra(FROM_ALEXA, true);
        intent.putExtra(MALFORMED_REQUEST, contentId == null || contentId.length() == 0);
        // SINGLE_TOP lets a main activity already on top receive the show link through onNewIntent
        // instead of stacking a new one; video and search links omit it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setData(Uri.parse(deepLinkBrandUrl + "://shows/" + contentId));
        startActivity(intent);
    }

    private void deepLinkToSearchResults(String queryString) {
        Intent intent = new Intent(this, NavigationManager.getInstance().getClassProvider().getMainActivityClass());
        intent.putExtra(EXTRA_LINK_PART_1, "search");
        intent.putExtra(EXTRA_LINK_PART_2, queryString);
        intent.putExtra(FROM_ALEXA, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Search uses the fixed firetvsearch scheme instead of the brand URL, and places the raw
        // query in the path.
        intent.setData(Uri.parse("firetvsearch://search/" + queryString));
        startActivity(intent);
    }

    private void handleAction(final String actionType, final String actionExtraInfo) {
        Log.d("AlexaMessage", "handleAction: " + actionType + ";| actionExtraInfo: " + actionExtraInfo);
        // actionType is non-null here because onMessage calls this only when an action is set.
        if (actionType.equals("search")) {
            deepLinkToSearchResults(actionExtraInfo);
        } else {
            // Post the action to the event bus on the main thread after a short delay
            Handler handler = new Handler(Looper.getMainLooper());
            // The message is built on the calling thread, so a malformed seek value fails here
            // before anything is posted.
            final VideoActionMessage message = new VideoActionMessage(actionType, actionExtraInfo);
            Runnable ret = new Runnable() {
                @Override
                public void run() {
                    Log.d("AlexaMessage", "mainThread post ran");
                    EventBusManager.getBus().post(message);
                }
            };
            // Subscribers receive the message on the main looper no sooner than 600 ms after this
            // call.
            handler.postDelayed(ret, 600);
        }
    }

    /**
     * Broadcast receiver that hands ADM messages to {@link NBCADMMessageHandler}.
     */
    public static class NBCADMMessageReceiver extends ADMMessageReceiver {

        /**
         * Constructs the broadcast receiver.
         */
        public NBCADMMessageReceiver() {
            // Passing the handler class lets the ADM base receiver start NBCADMMessageHandler for
            // each registration and message broadcast.
            super(NBCADMMessageHandler.class);
        }

    }
}
