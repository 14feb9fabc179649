package unnamed

/**
 * Bridges kotlin.Result for the Java use cases and their callers: Java can neither build a Result
 * nor read one, because its members have mangled names.
 */
object KotlinResults {
    /** Hands value to onResult as a successful Result. */
    @JvmStatic
    fun <T> deliverSuccess(onResult: (Result<T>) -> Unit, value: T) = onResult(Result.success(value))

    /** The value of a successful Result (the boxed Result a Java callback receives), null for a failure. */
    @JvmStatic
    fun successValueOrNull(result: Any?): Any? = (result as Result<*>).getOrNull()
}
