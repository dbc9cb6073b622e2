package com.calbeza.component.utilities

import com.calbeza.component.interfaces.ImageCallbackFactory

/**
 * Makes the image callbacks of a screen's images of a given kind.
 */
object ImageCallbackHelper {

    fun imageCallback(source: String, imageType: ImageType): ImageCallbackFactory.ImageCallback =
        ImageCallbackFactory.ImageCallback { ImageCallbackFactory.sourceAndTypeMetaData(source, imageType.name) }
}
