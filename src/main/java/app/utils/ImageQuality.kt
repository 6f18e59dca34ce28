package app.utils

/**
 * Each quality string is the file name appended after the hash in the image URL.
 */
enum class ImageQuality(val quality: String) {
    IMAGE_PRO69_HIGH_QUALITY("pro69high.viwindow0.jpg"),
    IMAGE_PRO69_MID_QUALITY("pro69.viwindow0.jpg"),
    IMAGE_PRO69_GALLERY_QUALITY("gallery.pro69.viwindow0.jpg"),
    IMAGE_PRO23_HIGH_QUALITY("pro23high.viwindow0.jpg"),
    IMAGE_PRO23_MID_QUALITY("pro23.viwindow0.jpg"),
    IMAGE_PRO23_GALLERY_QUALITY("gallery.pro23.viwindow0.jpg"),
    IMAGE_SHORT_QUALITY("short.viwindow0.jpg"),
    IMAGE_SHORT_GALLERY_QUALITY("gallery.short.viwindow0.jpg");

    companion object
}
