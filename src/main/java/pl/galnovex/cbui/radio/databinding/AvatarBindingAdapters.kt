/*
 * Binding extensions that load an avatar into an AppCompatImageView with Glide. loadAvatarInternal
 * stores the avatar id in a view tag so a repeat call for the same id returns early. It asks the
 * shared ETag cache for the avatar and hands it callbacks. Those callbacks post a Glide request to
 * the main handler carrying an auth header, a cache signature and an optional placeholder. The
 * placeholder may be an Int resource or a Drawable, and any other type throws. The public
 * overloads funnel into loadAvatarInternal, and findActivity unwraps contexts to decide whether
 * the view's Activity can still accept a load.
 */
package pl.galnovex.cbui.radio.databinding

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.common.base.Strings
import pl.galnovex.cbui.map.ui.mvvm.cb.model.AvatarService
import pl.galnovex.common.util.lambda.Consumer
import pl.galnovex.common.util.lambda.DConsumer
import com.bumptech.glide.load.model.LazyHeaders
import unnamed.LibCore
import unnamed.ClassTag
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import unnamed.R
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The suppression covers builder calls below whose returned values are dropped, such as
 * placeholder and transition; these rely on the builders changing themselves in place.
 */
@SuppressLint("CheckResult")
fun AppCompatImageView.loadAvatarInternal(avatarId: String?, avatarService: AvatarService?, forceRefresh: Boolean?, avatarPlaceholder: Any?) {
    if (avatarId != null && avatarService != null) {
        val TAG = ClassTag.of(javaClass)

        //check if image of given avatarId has already been loaded earlier
        val imageloadedTag = avatarId

        val currentTag = this.getTag(R.id.avatarTag)
        var vanisFirstLoad = true
        // Example: a view already tagged "42" and called again with "42" and forceRefresh null is
        // not a first load and returns early below, while forceRefresh true makes it a first load
        // and reloads.
        if ((forceRefresh == null || !forceRefresh) && imageloadedTag == currentTag)
            vanisFirstLoad = false
        val isFirstLoad = vanisFirstLoad

        fun glide(avatarId: String, eTag: String?) {
            val url = avatarService.formatUrl(avatarId)
            if (!Strings.isNullOrEmpty(url)) {
                // The Glide request is always started from a Runnable on the main handler, since
                // Glide's into must run on the main thread whatever thread the ETag callback uses.
                val h = LibCore.getInstance().getMainHandler()
                h.post(
                        Runnable {
                            val headers = LazyHeaders.Builder()
                            // The Authorization header is added only when the service has
                            // credentials; otherwise the URL is requested with no extra headers.
                            if (avatarService.getCredentials() != null)
                                headers.addHeader("Authorization", avatarService.getCredentials()!!.buildAuthHeader())

                            // use the Activity if there is one, else the view's own context
                            var context: Context? = findActivity(this.getContext())
                            if (context == null) {
                                context = this.getContext()
                            }
                            // Glide refuses loads for a destroyed Activity, so a finishing or
                            // destroyed Activity skips the request; isDestroyed is checked only on
                            // API 17 and later, where it exists.
                            var isActivityInDestroyState = false
                            var failedContext = false
                            if (context is Activity) {
                                isActivityInDestroyState = (context as Activity?)!!.isFinishing
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    isActivityInDestroyState = isActivityInDestroyState || (context as Activity?)!!.isDestroyed
                                }
                                failedContext = isActivityInDestroyState
                            }
                            if (!failedContext) {
                                //avatarId is not in signature, it is already part of the url
                                var signature: String? = eTag
                                // Without an ETag, the signature is the session id and counter,
                                // for example "s1_3"; a change of ETag or counter gives a new
                                // cache key, so Glide fetches again instead of reusing the cached
                                // image for the same URL.
                                if (signature == null) signature = "${avatarService.getSid()}_${AvatarService.getCounterValue()}"
                                val requestOptions: RequestOptions = RequestOptions().signature(ObjectKey(signature))
                                avatarPlaceholder?.also {

                                    when (it) {
                                        is Int -> requestOptions.placeholder(it)
                                        is Drawable -> requestOptions.placeholder(it)
                                        else -> throw IllegalArgumentException("Unsupported type for avatarPlaceholder ${it.javaClass.canonicalName}")
                                    }
                                }
                                // loads the url with its headers and the options above into this view
                                var requestBuilder = Glide.with(context!!)
                                        .load(GlideUrl(url, headers.build()))
                                        .apply(requestOptions)
                                // Cross-fades the new image in over 200 ms.
                                requestBuilder.transition(DrawableTransitionOptions.withCrossFade(200))
                                // Both callbacks return false, so Glide still updates the view
                                // itself on success and on failure.
                                requestBuilder.listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                        return false
                                    }

                                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                        return false
                                    }
                                })
                                requestBuilder.into(this)
                            }
                        }
                )
            }
        }

        // The error callback exists only when a placeholder is given; it sets the placeholder
        // straight on the view, and otherwise null is passed to the cache.
        var loadError: ((String) -> Unit)? = null
        avatarPlaceholder?.also {

            loadError = { _ ->
                when (it) {
                    is Int -> this.setImageResource(it)
                    is Drawable -> this.setImageDrawable(it)
                    else -> throw IllegalArgumentException("Unsupported type for avatarPlaceholder ${it.javaClass.canonicalName}")
                }

            }
        }

        // A new avatar clears the old image and any color filter, so the previous picture is not
        // shown while loading.
        if (isFirstLoad) {
            this.setImageDrawable(null)
            this.colorFilter = null
        }

        // isFirstLoad is false only when the id equals the current tag, so this returns for every
        // repeat that is not forced.
        if (avatarId == currentTag && !isFirstLoad) {
            return
        }

        // The tag is set before loading starts, so another call for the same id during the load
        // returns early.
        this.setTag(R.id.avatarTag, avatarId)

        // Of the callbacks passed, one loads with the returned ETag, one receives the placeholder
        // error handler, and one loads with a null ETag, which uses the session-and-counter
        // signature.
        var avatarServiceClient = AvatarService.getEtagCache()
        avatarServiceClient.load(avatarId, avatarService, DConsumer { _avatarId, eTag ->
            glide(_avatarId, eTag)
        }, loadError?.let { Consumer<String>(it) }, Consumer { _avatarId ->
            glide(_avatarId, null)
        })
    }
}

/**
 * Forwards to the three-argument overload, which reaches loadAvatarInternal with no placeholder.
 */
fun AppCompatImageView.loadAvatar(avatarId: String?, avatarService: AvatarService?) {
    this.loadAvatar(avatarId, avatarService, false)
}

/**
 * Forwards to the four-argument overload, which passes the Drawable placeholder on to
 * loadAvatarInternal.
 */
fun AppCompatImageView.loadAvatar(avatarId: String?, avatarService: AvatarService?, avatarPlaceholder: Drawable?) {
    this.loadAvatar(avatarId, avatarService, false, avatarPlaceholder)
}

fun AppCompatImageView.loadAvatar(avatarId: String?, avatarService: AvatarService?, forceRefresh: Boolean?) {
    this.loadAvatarInternal(avatarId, avatarService, false, null)
}

fun AppCompatImageView.loadAvatar(avatarId: String?, avatarService: AvatarService?, forceRefresh: Boolean?, avatarPlaceholder: Drawable?) {
    this.loadAvatarInternal(avatarId, avatarService, false, avatarPlaceholder)
}

/**
 * Walks the ContextWrapper chain through baseContext until it reaches an Activity. An Application
 * context unwraps to a base context that is neither an Activity nor a wrapper, so it yields null.
 */
fun findActivity(context: Context): Activity? {
    when (context) {
        is Activity -> return context
        is ContextWrapper -> return findActivity(context.baseContext)
        else -> return null
    }
}
