/*
 * Bridges native Android code and a Flutter rendering layer over one MethodChannel. After
 * attachToMessenger creates the channel, Flutter can ask for POI icon info, which is computed in a
 * native task and answered on the main looper. In the other direction, native callers request
 * overlay bitmaps, road point sizes and bounding boxes. Each request is sent on the main thread
 * while the calling thread blocks, through runBlocking or a CountDownLatch, until Flutter answers.
 * Every getter returns null or an empty array while the channel is not yet attached.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.FlutterRenderingResultEntity

class RenderingChannel(
    private val autoMapaWrapper: AutoMapaWrapper,
    private val mainLoopHandler: Handler,
) {
    /**
     * Null until attachToMessenger runs; every outgoing call checks it, so calls made before
     * attaching send nothing and return null or an empty result.
     */
    private var channel: MethodChannel? = null

    fun attachToMessenger(binaryMessenger: BinaryMessenger) = setupChannel(binaryMessenger)

    private fun setupChannel(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, "pl.galnovex.common.flutter/rendering_channel").also {
            // Only "getPOIIconInfo" is dispatched from the Flutter side.
            it.setMethodCallHandler { call, result ->
                when (call.method) {
                    "getPOIIconInfo" -> getPoiIconInfo(call.arguments, result)
                }
            }
        }
    }

    private fun getPoiIconInfo(arguments: Any?, result: MethodChannel.Result) {
        // Flutter must send the POI id as a bare integer; any other argument type makes this cast
        // throw a ClassCastException inside the handler.
        val id = arguments as Int
        EventBus2.getInstance().post(object : AbstractNativeTask() {
            var info: String? = null
            override fun runInNativeThread() {
                // The wrapper lookup runs inside the native task, and its JSON is kept in info
                // until onEnd reads it.
                info = autoMapaWrapper.getPoiIconInfoJson(id)
            }

            override fun onEnd() {
                super.onEnd()
                // The reply is posted to the main looper because Flutter channel results must be
                // delivered on the platform thread.
                mainLoopHandler.post { if (info != null) result.success(info) }
            }
        })
    }

    fun getImage(width: Int, height: Int, density: Float): Bitmap? {
        if (channel == null) return null
        var result: Bitmap? = null
        // runBlocking parks the calling thread until the main-thread coroutine finishes, so
        // getImage has to be called from a background thread; on the main thread the async block
        // could not start.
        runBlocking {
            // The channel call has to be made from the main thread.
            val d = MainScope().async {
                return@async getImageSuspend(width, height, density)
            }
            result = d.await()
        }
        return result
    }

    /**
     * Sends "getRoadSplitPointSize" with the JSON and blocks in the same way as getImage,
     * returning Flutter's reply string or null.
     */
    fun getBoundingBox(paramsJson: String): String? {
        var result: String? = null
        runBlocking {
            val d = MainScope().async {
                return@async getRoadSplitPointSize(paramsJson)
            }
            result = d.await()
        }
        return result
    }

    /**
     * Sends "redrawOverlay" on the phone and "showOverlay" under Android Auto, passing width,
     * height and density as a map. A ByteArray reply becomes a Bitmap; any other reply, an error
     * or a missing implementation resumes with null.
     */
    private suspend fun getImageSuspend(width: Int, height: Int, density: Float): Bitmap? =
        suspendCoroutine { cont ->
            val arguments = mapOf("width" to width, "height" to height, "density" to density)

            // Resumes the continuation at most once.
            var resumed = false
            // A second resume on the same continuation would throw IllegalStateException, so every
            // callback path goes through this guard.
            fun resumeOnce(b: Bitmap?) {
                if (!resumed) {
                    resumed = true
                    cont.resume(b)
                }
            }
            val methodChannel = channel
            if (methodChannel == null) {
                resumeOnce(null)
            } else {
                methodChannel.invokeMethod(
                    if (!GpsStateAwareApplication.isAndroidAuto()) "redrawOverlay" else "showOverlay",
                    arguments,
                    object : MethodChannel.Result {
                        override fun success(result: Any?) {
                            if (result is ByteArray) {
                                // The reply is read as raw RGBA pixels at the requested width and
                                // height, so Flutter has to render at exactly that size.
                                val bitmap = FlutterRenderingResultEntity.rgbaToBitmap(result, width, height)
                                resumeOnce(bitmap)
                                return
                            }
                            resumeOnce(null)
                        }

                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                            println("callFlutterGetFlutterLayerMethod error: $errorCode, $errorMessage,$errorDetails")
                            resumeOnce(null)
                        }

                        override fun notImplemented() {
                            println("callFlutterGetFlutterLayerMethod error: notImplemented")
                            resumeOnce(null)
                        }
                    })
            }
        }

    /**
     * Sends "getRoadPointSize" with the JSON and resumes with the reply only when it is a String;
     * any other reply or failure gives null. Its error log text is the same as in
     * getRoadSplitPointSize.
     */
    private suspend fun getRoadPointSize(json: String): String? = suspendCoroutine { cont ->
        var resumed = false
        fun resumeOnce(b: String?) {
            if (!resumed) {
                resumed = true
                cont.resume(b)
            }
        }

        val methodChannel = channel
        if (methodChannel == null) {
            resumeOnce(null)
        } else {
            methodChannel.invokeMethod("getRoadPointSize", json, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    if (result is String) {
                        resumeOnce(result)
                        return
                    }
                    resumeOnce(null)
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    println("callFlutterGetBoundingBoxMethod error: $errorCode, $errorMessage,$errorDetails")
                    resumeOnce(null)
                }

                override fun notImplemented() {
                    println("callFlutterGetBoundingBoxMethod error: notImplemented")
                    resumeOnce(null)
                }
            })
        }
    }

    /**
     * Same pattern as getRoadPointSize, but for the "getRoadSplitPointSize" method.
     */
    private suspend fun getRoadSplitPointSize(json: String): String? = suspendCoroutine { cont ->
        var resumed = false
        fun resumeOnce(b: String?) {
            if (!resumed) {
                resumed = true
                cont.resume(b)
            }
        }

        val methodChannel = channel
        if (methodChannel == null) {
            resumeOnce(null)
        } else {
            methodChannel.invokeMethod("getRoadSplitPointSize", json, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    if (result is String) {
                        resumeOnce(result)
                        return
                    }
                    resumeOnce(null)
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    println("callFlutterGetBoundingBoxMethod error: $errorCode, $errorMessage,$errorDetails")
                    resumeOnce(null)
                }

                override fun notImplemented() {
                    println("callFlutterGetBoundingBoxMethod error: notImplemented")
                    resumeOnce(null)
                }
            })
        }
    }

    fun getRoadPointBoundingBoxes(paramsJson: String): Array<FlutterRenderingResultEntity> {
        val result = emptyArray<FlutterRenderingResultEntity>()
        // A null from invokeChannelBlocking, meaning no channel or a non-list reply, becomes an
        // empty array. Flutter errors are not caught here and reach the caller as
        // RuntimeException.
        return invokeChannelBlocking("drawRoadPoint", paramsJson) ?: result
    }

    fun getRoadSplitPointBoundingBoxes(paramsJson: String): Array<FlutterRenderingResultEntity> {
        val result = emptyArray<FlutterRenderingResultEntity>()
        return invokeChannelBlocking("drawRoadSplitPoint", paramsJson) ?: result
    }

    /**
     * Blocks the calling thread, like getImage, until the "getRoadPointSize" string reply or null
     * arrives.
     */
    fun getRoadPointBoundingBox(paramsJson: String): String? {
        var result: String? = null
        runBlocking {
            val d = MainScope().async { getRoadPointSize(paramsJson) }
            result = d.await()
        }
        return result
    }

    fun clearOverlay() {
        // Fire-and-forget: the call is posted with no result callback and is skipped if the
        // channel is still null when the post runs.
        mainLoopHandler.post {
            channel?.invokeMethod("clearOverlay", null)
        }
    }

    fun setDensity(density: Double) {
        // Posted to the main looper with no reply expected, so the caller cannot tell whether
        // Flutter applied the density.
        mainLoopHandler.post {
            channel?.invokeMethod(
                "setDensity",
                density
            )
        }
    }

    // Invokes the method on the main thread and blocks until Flutter answers.
    private fun invokeChannelBlocking(
        method: String,
        arguments: String
    ): Array<FlutterRenderingResultEntity>? {
        val latch = CountDownLatch(1)
        var parsedResults: Array<FlutterRenderingResultEntity>? = null
        var errorToRethrow: Exception? = null

        // Without a channel the method returns null at once, which callers turn into an empty
        // array; nothing waits on the latch in this case.
        channel ?: run {
            latch.countDown()
            return parsedResults
        }

        // The call is posted rather than made directly so that it runs on the main looper while
        // this thread waits on the latch. This thread therefore must not be the main thread.
        mainLoopHandler.post {
            channel!!.invokeMethod(method, arguments, object : MethodChannel.Result {

                override fun success(result: Any?) {
                    // Each list item that is a Map becomes one entity via fromMap, and other items
                    // or null results of fromMap are dropped. A reply of [map, "x", map] yields at
                    // most two entities. A non-list reply leaves parsedResults null.
                    if (result is ArrayList<*>) {
                        parsedResults = result
                            .mapNotNull { item ->
                                val map = item as? Map<Any?, Any?> ?: return@mapNotNull null
                                FlutterRenderingResultEntity.fromMap(map)
                            }
                            .toTypedArray()
                    }
                    // Each callback counts down once, which releases the thread waiting below.
                    latch.countDown()
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    errorToRethrow = RuntimeException("Flutter error: $errorCode $errorMessage")
                    latch.countDown()
                }

                override fun notImplemented() {
                    errorToRethrow = RuntimeException("Flutter method not implemented")
                    latch.countDown()
                }
            })
        }

        try {
            // Values written on the main thread before countDown are visible here after await
            // returns, because CountDownLatch gives that happens-before ordering.
            latch.await()
        } catch (e: InterruptedException) {
            // Restores the interrupt flag before rethrowing so code further up still sees the
            // interruption.
            Thread.currentThread().interrupt()
            throw e
        }

        // An error recorded in a main-thread callback is thrown here, on the calling thread,
        // instead of returning a result.
        errorToRethrow?.let { throw it }
        return parsedResults
    }

    companion object
}
