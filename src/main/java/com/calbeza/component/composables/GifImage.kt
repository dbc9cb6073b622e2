package com.calbeza.component.composables

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/**
 * An image from a URL that plays when it is an animated GIF (Glide decodes and animates it).
 */
@Composable
fun GifImage(
    modifier: Modifier = Modifier,
    url: String?
) {
    AndroidView(
        factory = { context -> ImageView(context).apply { adjustViewBounds = true } },
        modifier = modifier,
        update = { imageView -> Glide.with(imageView).load(url).into(imageView) }
    )
}
