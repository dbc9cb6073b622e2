/*
 * Loads an image from an address into an ImageView through Glide, in three forms: plain, with a
 * placeholder resource shown while it loads, and with a placeholder plus a RoundedCorners
 * transform. Each form builds one Glide request scoped to the view and passes it through
 * withCallback, which attaches a listener only when a callback is given. into() then starts the
 * load. The listener only reports the outcome to the callback. It returns false, so Glide still
 * puts the image, or its own failure handling, on the view.
 */
package com.calbeza.orchestrator.providers

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calbeza.component.interfaces.ImageProviderInterface

/**
 * The app's image loading, through Glide: an image from its address into a view, with a
 * placeholder while it loads and rounded corners where asked, telling the callback how it ended.
 */
class ImageProvider : ImageProviderInterface {

    /**
     * Glide.with(imageView) ties the request to the lifecycle of the fragment or activity holding
     * the view, so the load stops when that host is destroyed.
     */
    override fun loadImage(url: String?, imageView: ImageView, callback: ImageProviderInterface.ImageCallback?) {
        Glide.with(imageView).load(url).withCallback(callback).into(imageView)
    }

    /**
     * placeholderRes is a drawable resource id; it stays on the view until the image arrives.
     */
    override fun loadImage(url: String?, imageView: ImageView, placeholderRes: Int, callback: ImageProviderInterface.ImageCallback?) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).withCallback(callback).into(imageView)
    }

    /**
     * RoundedCorners takes its radius in pixels. It transforms only the loaded image, so the
     * placeholder keeps its own corners.
     */
    override fun loadImageWithRoundedCorners(
        url: String?,
        placeholderRes: Int,
        imageView: ImageView,
        cornerRadius: Int,
        callback: ImageProviderInterface.ImageCallback?
    ) {
        Glide.with(imageView).load(url).placeholder(placeholderRes).transform(RoundedCorners(cornerRadius))
            .withCallback(callback).into(imageView)
    }

    /**
     * A null callback returns the builder untouched, so no listener is added and the load is
     * silent.
     */
    private fun RequestBuilder<Drawable>.withCallback(callback: ImageProviderInterface.ImageCallback?): RequestBuilder<Drawable> =
        if (callback == null) this else listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                callback.onError(e)
                // Returning false leaves the failure for Glide to finish on the target; true would
                // mark it handled and skip that.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                callback.onSuccess()
                // False lets Glide set the drawable on the view; returning true would leave the
                // view without the image.
                return false
            }
        })
}
