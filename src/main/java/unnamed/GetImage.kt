/*
 * Bridges the caller to requestImage by running it in a new MainScope coroutine and suspending
 * until that coroutine finishes, then returning its Bitmap or null.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 *获取图片数据
 */
suspend fun ChannelScope.getImage(
    url: String,
    autoResize: Boolean,
    scaleFactor: Float,
    targetWidth:Int
): Bitmap? {
    // Assigned inside the launched coroutine; stays null if requestImage yields null.
    var bitmap: Bitmap? = null
    coroutineScope {
        // Loads the image in the main scope and waits for it to finish.
        val mainScope = MainScope().launch {
            val loadImage: suspend () -> Unit = {
                bitmap = requestImage(
                        url,
                        autoResize,
                        scaleFactor,
                        targetWidth,
                )
            }
            loadImage()
        }
        mainScope.join()
    }
    // Read only after join, so the assignment has already run.
    return bitmap
}
