// Stand-in for the uicentric video player SDK (com.uicentric.uicvideoplayer.ui.VideoViewListener):
// the surface that a preview player controller draws into.
package com.uicentric.uicvideoplayer.ui;

public interface VideoViewListener {
}
