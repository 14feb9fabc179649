/*
 * Turns a Flutter method-channel reply into one resumption of a waiting coroutine: byte data
 * becomes a decoded Bitmap, while a null result, an error or a missing handler resumes it with
 * null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ImageResultCallback(val continuation: Continuation<Bitmap?>) : MethodChannel.Result {
    override fun success(result: Any?) {
        if (result == null) {
            continuation.resume(null)
            return;
        }
        // A non-null reply must be a ByteArray or this cast throws; bytes that cannot be decoded
        // give a null Bitmap.
        val data = result as ByteArray
        continuation.resume(BitmapFactory.decodeByteArray(data, 0, data.size))
    }


    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        println("callFlutterGetImageMethod error: $errorCode, $errorMessage,$errorDetails");
        continuation.resume(null)
    }

    override fun notImplemented() {
        println("callFlutterGetImageMethod error: notImplemented");
        continuation.resume(null)
    }

}
