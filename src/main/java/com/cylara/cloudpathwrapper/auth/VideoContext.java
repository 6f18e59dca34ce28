/*
 * The constructor accepts a Video and discards it; the class keeps no state.
 */
package com.cylara.cloudpathwrapper.auth;

import com.cylara.logic.model.Video;

public class VideoContext {
    public VideoContext(Video video){}
}
