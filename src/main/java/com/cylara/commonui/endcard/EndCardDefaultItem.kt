/*
 * Concrete end card that adds nothing to the fields EndCardParent derives from its metadata.
 */
package com.cylara.commonui.endcard

import com.cylara.data.model.api.bff.EpisodeMetadata
import com.cylara.data.model.api.bff.PageData

class EndCardDefaultItem(metadata: PageData, analytics: EpisodeMetadata, data: PageData) :
    EndCardParent(metadata, analytics, data)
