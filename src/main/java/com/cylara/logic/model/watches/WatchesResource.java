/*
 * Builds a "watches" resource for one video and one user. Its attributes come from a Watches built
 * from the video. Its relationships object has a "video" entry pointing at the video's id and a
 * "user" entry pointing at the given user id. The constructor runs these steps in that order:
 * type, then attributes, then relationships.
 */
package com.cylara.logic.model.watches;

import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.Resource;
import com.cylara.logic.util.IntArrays;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.Watches;

public class WatchesResource extends Resource {

    private static final String RESOURCE_TYPE_VIDEOS = "videos";
    private static final String RESOURCE_TYPE_USERS = "users";

    private static final String RELATIONSHIP_TYPE_VIDEO = "video";
    private static final String RELATIONSHIP_TYPE_USER = "user";


    /**
     * These two fields hold the relationship resources only while addResourceToRelationships runs.
     * They are null again once the constructor returns.
     */
    private Resource videoRelationship;
    private Resource userRelationship;

    public WatchesResource(Video video, String userId) {
        setType("watches");
        setAttributes(new Watches(video).getAsJsonObject());
        addResourceToRelationships(video, userId);
    }

    private void addResourceToRelationships(Video video, String userId) {
        videoRelationship = new Resource();
        videoRelationship.setType(RESOURCE_TYPE_VIDEOS);
        videoRelationship.setId(video.getId());

        userRelationship = new Resource();
        userRelationship.setType(RESOURCE_TYPE_USERS);
        userRelationship.setId(userId);

        JsonObject jsonObject = new JsonObject();
        // Each relationship resource is converted with IntArrays.toJsonObject and stored under its
        // key, "video" or "user", in one object.
        jsonObject.add(RELATIONSHIP_TYPE_VIDEO, IntArrays.toJsonObject(videoRelationship));
        jsonObject.add(RELATIONSHIP_TYPE_USER, IntArrays.toJsonObject(userRelationship));
        setRelationships(jsonObject);
        // Clears both fields after the JSON is set, so the object keeps no field references to
        // them.
        resetRelationships();
    }

    private void resetRelationships() {
        videoRelationship = null;
        userRelationship = null;
    }
}
