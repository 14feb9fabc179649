package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The engines an image channel is set up on. */
object ImageChannels {
    enum class Target { PILOT }
}

/**
 * Image channel of a Flutter engine: the native side asks the Dart side for the image at a url and
 * gets its encoded bytes back, decoded here. The channel and method names are ours: the Dart side
 * is not in the tree.
 */
class ChannelScope(val autoMapaWrapper: AutoMapaWrapper, private val mainLoopHandler: Handler) {
    private var channel: MethodChannel? = null

    fun setUp(messenger: BinaryMessenger, target: ImageChannels.Target) {
        channel = MethodChannel(messenger, "pl.galnovex.common.flutter/image/" + target.name.lowercase())
    }

    /** Null when the channel is not set up, the Dart side fails or the bytes do not decode. */
    suspend fun requestImage(url: String, autoResize: Boolean, scaleFactor: Float, targetWidth: Int): Bitmap? =
        suspendCancellableCoroutine { continuation ->
            mainLoopHandler.post {
                val current = channel
                if (current == null) {
                    continuation.resume(null)
                    return@post
                }
                val arguments = mapOf(
                    "url" to url,
                    "autoResize" to autoResize,
                    "scaleFactor" to scaleFactor,
                    "targetWidth" to targetWidth,
                )
                current.invokeMethod("requestImage", arguments, object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        val bytes = result as? ByteArray
                        continuation.resume(bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        continuation.resume(null)
                    }

                    override fun notImplemented() {
                        continuation.resume(null)
                    }
                })
            }
        }
}
