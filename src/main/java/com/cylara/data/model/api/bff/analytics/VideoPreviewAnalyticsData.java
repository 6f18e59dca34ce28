/*
 * Eight string fields of video preview analytics, with accessors and both constructors from
 * Lombok, taking fields in declared order.
 */
package com.cylara.data.model.api.bff.analytics;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class VideoPreviewAnalyticsData {

    private String show, season, episodeTitle, episodeNumber, videoId, entitlement, videoType, brand;
}
