/*
 * Reads a value from one file through a serializer, returning the serializer's default when the
 * file is absent, and refuses reads once closed.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

class FileStore<T>(
    val file: File,
    val serializer: Serializer<T>
) : SuspendingSource<T> {
    private val closed = AtomicBoolean(false)

    fun checkNotClosed() {
        check(!closed.get()) { "This scope has already been closed." }
    }

    /**
     * Closing is one-way; any later fetch fails checkNotClosed with IllegalStateException.
     */
    override fun close() {
        closed.set(true)
    }

    override suspend fun fetch(): T {
        checkNotClosed()
        return try {
            FileInputStream(file).use { inputStream ->
                serializer.readFrom(inputStream)
            }
        } catch (e: FileNotFoundException) {
            // Read once more if the file exists, otherwise fall back to the default value
            if (file.exists()) {
                // A failure on this second read is not caught and reaches the caller.
                FileInputStream(file).use { inputStream ->
                    serializer.readFrom(inputStream)
                }
            } else {
                serializer.defaultValue
            }
        }
    }
}
