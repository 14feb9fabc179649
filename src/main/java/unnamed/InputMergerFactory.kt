/*
 * Builds an InputMergerBase by reflection through a class's no-argument constructor; any failure,
 * such as a missing class or wrong type, is logged and returns null.
 */
package unnamed

import androidx.work.Logger

object InputMergerFactory {
    private val TAG = Logger.tagWithPrefix("InputMerger")
    fun createInputMerger(className: String): InputMergerBase? {
        return try {
            val clazz = Class.forName(className)
            clazz.getDeclaredConstructor().newInstance() as InputMergerBase
        } catch (e: Exception) {
            Logger.get().error(TAG, "Trouble instantiating $className", e)
            null
        }
    }
}
