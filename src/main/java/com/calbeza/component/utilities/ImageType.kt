package com.calbeza.component.utilities

/**
 * The kinds of images a screen loads, recorded with a failed load.
 */
enum class ImageType {
    BACKGROUND_IMAGE_TYPE,
    LOGO_IMAGE_TYPE
}
