package unnamed

object InputMergerFactory {
    private val TAG = Logger.tagWithPrefix("InputMerger")
    /**
     * Needs a no-argument constructor. Any exception, including a wrong type, is logged and gives
     * null.
     */
    fun createInputMerger(className: String): InputMerger? {
        return try {
            val clazz = Class.forName(className)
            clazz.getDeclaredConstructor().newInstance() as InputMerger
        } catch (e: Exception) {
            Logger.get().extends__3(TAG, "Trouble instantiating $className", e)
            null
        }
    }
}
