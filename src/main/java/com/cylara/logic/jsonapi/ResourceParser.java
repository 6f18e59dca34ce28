/*
 * Turns a JSON:API response string into a JsonApiDocument whose data and included entries become
 * typed Resource subclasses and whose @Relationship fields point at objects from the included
 * list. parse first lets Gson read the generic document. convertResources then maps each raw
 * resource to the class registered for its type in a static registry shared by every parser, and
 * resolveRelationships fills the annotated fields by id lookup. registerType must be called before
 * parse, since entries of unregistered types are dropped. Relationship JSON is cleared once
 * resolved.
 */
package com.cylara.logic.jsonapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cylara.logic.jsonapi.annotation.Relationship;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses JsonApi objects
 * It mimics serialization process
 * with the sole purpose of converting "type-objects" to specified Classes and resolve relationships
 */
public class ResourceParser {

    /**
     * Shared by all instances; keys are JSON:API type names, and registering the same name again
     * replaces the earlier type.
     */
    private static HashMap<String, Type> resourceTypes = new HashMap<>();
    private Gson gson;

    /**
     * A null builder gives a default Gson, so custom adapters or exclusion strategies apply only
     * when a builder is passed.
     */
    public ResourceParser(GsonBuilder builder) {
        if (builder != null) {
            gson = builder.create();
        } else {
            gson = new Gson();
        }
    }

    public static void registerType(String typeName, Type type) {
        resourceTypes.put(typeName, type);
    }

    public JsonApiDocument parse(String response) {
        JsonApiDocument document = gson.fromJson(response, JsonApiDocument.class);
        // Parsed data entries are filtered to enabled ones, while included entries are all kept so
        // relationships can still find them; both lists are converted before resolving because
        // findIncluded searches the converted included list.
        document.setData(convertResources(document.getData(), true));
        document.setIncluded(convertResources(document.getIncluded(), false));
        resolveRelationships(document);
        return document;
    }

    /**
     * Resources whose type is not registered are left out of the result. If Gson throws while
     * reading the attributes into the registered class, the raw resource is kept instead. The
     * returned list is never null, even for null input.
     */
    private List<? extends Resource> convertResources(List<? extends Resource> resources, boolean onlyEnabled) {
        List<Resource> parsedResources = new ArrayList<>();
        if (resources != null) {
            for (Resource resource : resources) {
                if (resourceTypes.containsKey(resource.getType())) {
                    Type descendantClass = resourceTypes.get(resource.getType());
                    Resource parsedResource;
                    try {
                        parsedResource = gson.fromJson(resource.getAttributes(), descendantClass);
                    } catch (Exception e) {
                        e.printStackTrace();
                        parsedResource = null;
                    }
                    if (parsedResource != null) {
                        parsedResource.setId(resource.getId());
                        // Order matters: getType here still returns whatever Gson set from the
                        // attributes, and that value is saved as entityType before type is
                        // overwritten with the JSON:API type.
                        parsedResource.setEntityType(parsedResource.getType());
                        parsedResource.setType(resource.getType());
                        parsedResource.setRelationships(resource.getRelationships());

                        // Remove disabled objects
                        if (onlyEnabled) {
                            if (parsedResource.isEnabled()) {
                                parsedResources.add(parsedResource);
                            }
                        } else {
                            parsedResources.add(parsedResource);
                        }
                    } else {
                        // Kept unconverted so a bad attribute payload does not lose the entry;
                        // this path skips the enabled filter.
                        parsedResources.add(resource);
                    }
                }
            }
        }
        return parsedResources;
    }

    /**
     * Set resources relationships
     */
    private void resolveRelationships(JsonApiDocument resourceDocument) {
        // Data resources are linked first, then included ones, so included resources can point at
        // each other too; clearing relationships after each resource is safe because a resource's
        // fields come only from its own relationship JSON.
        for (Resource resource : resourceDocument.getData()) {
            setRelationship(resource, resourceDocument);
            resource.setRelationships(null);
        }

        for (Resource includedResource : resourceDocument.getIncluded()) {
            setRelationship(includedResource, resourceDocument);
            includedResource.setRelationships(null);
        }
    }

    private void setRelationship(Resource resource, JsonApiDocument resourceDocument) {
        // Only fields declared on the runtime class are scanned; @Relationship fields inherited
        // from a superclass are not filled.
        for (Field field : resource.getClass().getDeclaredFields()) {

            Annotation annotation = field.getAnnotation(Relationship.class);

            if (annotation == null) {
                continue;
            }
            Relationship myAnnotation = (Relationship) annotation;
            String relationshipName = myAnnotation.value();

            // A missing relationship, or one without a data member, leaves the field untouched,
            // unlike an explicit JSON null, which clears it.
            JsonElement relationshipData = getRelationshipData(relationshipName, resource.getRelationships());
            if (relationshipData == null) {
                // There is no relationship data for this field, go to next relationship
                continue;
            }
            // To-many: each id is looked up in included, and unknown ids and disabled resources
            // are skipped, so ids 1, 2, 3 with 2 disabled give a two-item list; an empty array
            // gives an empty list.
            if (relationshipData.isJsonArray()) {
                List<Resource> relatedResourceArray = new ArrayList<>();
                for (JsonElement resourceElement : relationshipData.getAsJsonArray()) {
                    JsonObject resourceObject = resourceElement.getAsJsonObject();
                    Resource relatedResource = findIncluded(resourceObject.get("id").getAsString(), resourceDocument.getIncluded());
                    if (relatedResource != null && relatedResource.isEnabled()) {
                        relatedResourceArray.add(relatedResource);
                    }
                }
                setFieldValue(relatedResourceArray, resource, field);
            } else if (relationshipData.isJsonNull()) {
                setFieldValue(null, resource, field);
            } else {
                // To-one: the related resource is assigned without an enabled check, and an id
                // missing from included sets the field to null.
                JsonObject resourceObject = relationshipData.getAsJsonObject();
                Resource relatedResource = findIncluded(resourceObject.get("id").getAsString(), resourceDocument.getIncluded());
                setFieldValue(relatedResource, resource, field);
            }

        }
    }

    /**
     * Matches on id alone and returns the first hit, so resources of different types sharing an id
     * resolve to whichever comes first in included.
     */
    private Resource findIncluded(String id, List<? extends Resource> includedList) {
        for (Resource resource : includedList) {
            if (resource.getId().equals(id)) {
                return resource;
            }
        }
        return null;
    }

    private JsonElement getRelationshipData(String relationshipName, JsonElement relationshipsObject) {
        if (relationshipsObject != null) {
            for (Map.Entry<String, JsonElement> entry : relationshipsObject.getAsJsonObject().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(relationshipName)) {
                    return entry.getValue().getAsJsonObject().get("data");
                }
            }
        }
        return null;
    }

    /**
     * Access is opened only around the write; an IllegalAccessException is printed and leaves the
     * field unchanged.
     */
    private void setFieldValue(Object relatedObject, Object resource, Field field) {
        try {
            field.setAccessible(true);
            field.set(resource, relatedObject);
            field.setAccessible(false);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
