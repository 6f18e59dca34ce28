package com.cylara.cpc.core.entitledmetadata;

/**
 * Holder of the analytics JSON of a playback; PlayerController keeps a field of this type and
 * calls nothing on it yet.
 */
public class CreateAnalyticJSON {
}
