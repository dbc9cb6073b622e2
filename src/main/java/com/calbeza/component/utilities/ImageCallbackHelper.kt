package com.calbeza.component.utilities

import com.calbeza.component.interfaces.ImageProviderInterface

/**
 * Makes the image callbacks of a screen's images of a given kind.
 */
object ImageCallbackHelper {

    fun imageCallback(source: String, imageType: ImageType): ImageProviderInterface.ImageCallback =
        ImageProviderInterface.ImageCallback { ImageProviderInterface.sourceAndTypeMetaData(source, imageType.name) }
}
