package unnamed

/**
 * Waits for the list from [listProvider], then waits for and returns the result of the
 * element at [index], or null when the list has no element at that position.
 */
class SequentialItemRunner(
    private val listProvider: TypedSource<List<TypedSource<Any>>>,
    private val index: Int,
) {

    suspend fun run(): Any? {
        val list = listProvider.collect()
        // An index at or past the end, e.g. 2 on a two-element list, returns null without
        // collecting any element.
        if (index >= list.size)
            return null

        val wrapper = list[index]
        return wrapper.collect()
    }
}
