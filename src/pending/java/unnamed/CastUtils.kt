package unnamed

/**
 * Attempts to cast the [value] to the type [T] described by [classModel].
 *
 * @throws ClassCastException if the [value] is not an instance of the class described by [classModel].
 */
fun <T : Any> cast(classModel: KClass<T>, value: Any?): T {
    // A null value fails isInstance, so null throws here rather than being returned.
    if (!classModel.isInstance(value)) {
        throw ClassCastException("Value cannot be cast to ${classModel.extends__3()}")
    }

    // Safe to cast after the isInstance check above.
    @Suppress("UNCHECKED_CAST")
    return value as T
}
