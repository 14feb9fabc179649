/*
 * Turns an untyped map into a rendering result, which is either a bitmap overlay or a line
 * segment. fromMap branches on the "type" key and reads each numeric field as any Number, with
 * zero as the default. It fills the fields that belong to the other kind with zeros or null. For
 * bitmaps it hands the raw RGBA bytes to rgbaToBitmap. Any exception is recorded to Crashlytics
 * and logcat, and the result is then null.
 */
package pl.galnovex.common.jni

import android.graphics.Bitmap
import java.io.Serializable

/**
 * In a bitmap result, width and height hold the map's originalWidth and originalHeight, not the
 * pixel size of bitmap, which comes from the map's width and height.
 */
data class FlutterRenderingResultEntity(
    val type: String,  // "bitmap" or "line"
    
    // Bitmap specific properties
    val bitmap: Bitmap? = null,
    val width: Int,
    val height: Int,
    val positionX: Int,
    val positionY: Int,
    val offsetX: Int,
    val offsetY: Int,
    val allowsViewAngle: Boolean,
    
    // Line specific properties
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
    val strokeWidth: Float,
    val offset1: Float,
    val offset2: Float,
    val color: Int
) : Serializable {
    companion object {
        /**
         * Returns null in these cases: type is missing or not a String, type is neither "bitmap"
         * nor "line", a bitmap has no ByteArray under "image", or any exception is thrown.
         */
        fun fromMap(map: Map<*, *>): FlutterRenderingResultEntity? {
            return try {
                val type = map["type"] as? String ?: return null

                if (type == "bitmap") {
                    // Because the cast is to Number, Int, Long and Double values are all accepted,
                    // and a missing or wrongly typed key becomes 0.
                    val originalX = (map["originalX"] as? Number)?.toInt() ?: 0
                    val originalY = (map["originalY"] as? Number)?.toInt() ?: 0
                    val x = (map["x"] as? Number)?.toInt() ?: 0
                    val y = (map["y"] as? Number)?.toInt() ?: 0
                    val imageWidth = (map["width"] as? Number)?.toFloat() ?: 0f
                    val imageHeight = (map["height"] as? Number)?.toFloat() ?: 0f
                    val originalWidth = (map["originalWidth"] as? Number)?.toFloat() ?: 0f
                    val originalHeight = (map["originalHeight"] as? Number)?.toFloat() ?: 0f

                    // toInt truncates toward zero, so a width of 99.7 gives a 99-pixel-wide
                    // bitmap.
                    val width = imageWidth.toInt()
                    val height = imageHeight.toInt()

                    val allowsViewAngle = map["allowsViewAngle"] as? Boolean ?: false
                    val imageBufferBytes = map["image"] as? ByteArray ?: return null
                    
                    // The buffer needs four bytes per pixel, so 100 by 50 needs 20000 bytes. A
                    // mismatch is only logged. Extra bytes are ignored, while a shorter buffer
                    // makes rgbaToBitmap throw, which is caught below and returns null.
                    val expectedBytes = width * height * 4
                    val actualBytes = imageBufferBytes.size
                    
                    if (expectedBytes != actualBytes) {
                        android.util.Log.w("FlutterRendering", "Buffer size mismatch: imageWidth=$imageWidth, imageHeight=$imageHeight, widthInt=$width, heightInt=$height, expectedBytes=$expectedBytes, actualBytes=$actualBytes")
                    }

                    val bitmap = rgbaToBitmap(imageBufferBytes, width, height)

                    // Position and size come from the original fields, and the x and y keys become
                    // offsets.
                    FlutterRenderingResultEntity(
                        type = type,
                        bitmap = bitmap,
                        width = originalWidth.toInt(),
                        height = originalHeight.toInt(),
                        positionX = originalX,
                        positionY = originalY,
                        offsetX = x,
                        offsetY = y,
                        allowsViewAngle = allowsViewAngle,
                        x1 = 0f,
                        y1 = 0f,
                        x2 = 0f,
                        y2 = 0f,
                        strokeWidth = 0f,
                        offset1 = 0f,
                        offset2 = 0f,
                        color = 0
                    )
                } else if (type == "line") {
                    // The map's startX, startY, endX and endY keys fill the constructor's x1, y1,
                    // x2 and y2.
                    val x1 = (map["startX"] as? Number)?.toFloat() ?: 0f
                    val y1 = (map["startY"] as? Number)?.toFloat() ?: 0f
                    val x2 = (map["endX"] as? Number)?.toFloat() ?: 0f
                    val y2 = (map["endY"] as? Number)?.toFloat() ?: 0f
                    val offset1 = (map["startOffset"] as? Number)?.toFloat() ?: 0f
                    val offset2 = (map["endOffset"] as? Number)?.toFloat() ?: 0f
                    val strokeWidth = (map["thickness"] as? Number)?.toFloat() ?: 0f
                    val color = (map["color"] as? Number)?.toInt() ?: 0

                    FlutterRenderingResultEntity(
                        type = type,
                        x1 = x1,
                        y1 = y1,
                        x2 = x2,
                        y2 = y2,
                        strokeWidth = strokeWidth,
                        offset1 = offset1,
                        offset2 = offset2,
                        color = color,
                        bitmap = null,
                        width = 0,
                        height = 0,
                        positionX = 0,
                        positionY = 0,
                        offsetX = 0,
                        offsetY = 0,
                        allowsViewAngle = false
                    )
                } else {
                    // An unrecognized type returns null without any logging.
                    null
                }
            } catch (e: Exception) {
                // Log to Firebase Crashlytics with context
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().apply {
                    // The context values are read again with safe casts and defaults, so building
                    // them cannot throw a second time inside the handler.
                    setCustomKey("flutter_rendering_type", map["type"] as? String ?: "unknown")
                    setCustomKey("image_width", (map["width"] as? Number)?.toFloat() ?: 0f)
                    setCustomKey("image_height", (map["height"] as? Number)?.toFloat() ?: 0f)
                    setCustomKey("buffer_size", (map["image"] as? ByteArray)?.size ?: 0)
                    recordException(e)
                }
                android.util.Log.e("FlutterRenderingResultEntity", "Failed to create FlutterRenderingResultEntity from map", e)
                null
            }
        }

        /**
         * Reads exactly width times height pixels, four bytes each in R, G, B, A order, and
         * repacks them as Android's ARGB ints.
         */
        fun rgbaToBitmap(rgba: ByteArray, width: Int, height: Int): Bitmap {
            val pixels = IntArray(width * height)
            for (i in pixels.indices) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes 255.
                val r = rgba[i * 4].toInt() and 0xFF
                val g = rgba[i * 4 + 1].toInt() and 0xFF
                val b = rgba[i * 4 + 2].toInt() and 0xFF
                val a = rgba[i * 4 + 3].toInt() and 0xFF
                // For example, r=0x12, g=0x34, b=0x56 and a=0xFF pack to 0xFF123456.
                pixels[i] = (a shl 24) or (r shl 16) or (g shl 8) or b
            }
            // A zero width or height makes createBitmap throw, and fromMap catches that and
            // returns null.
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }
    }
}
