package app.utils

/**
 * Each quality string is the file name appended after the hash in the video URL.
 */
enum class VideoQuality(val quality: String) {
    VIDEO_PRO69_HIGH_QUALITY("pro69high.viwindow.mp4"),
    VIDEO_PRO69_MID_QUALITY("pro69.viwindow.mp4"),
    VIDEO_PRO69_GALLERY_QUALITY("gallery.pro69.viwindow.mp4"),
    VIDEO_PRO23_HIGH_QUALITY("pro23high.viwindow.mp4"),
    VIDEO_PRO23_MID_QUALITY("pro23.viwindow.mp4"),
    VIDEO_PRO23_GALLERY_QUALITY("gallery.pro23.viwindow.mp4"),
    VIDEO_SHORT_QUALITY("pro.viwindow.mp4"),
    VIDEO_SHORT_GALLERY_QUALITY("gallery.short.viwindow.mp4");

    companion object
}
