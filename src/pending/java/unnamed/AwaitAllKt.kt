/*
 * Joins tasks one by one; awaitAll returns early when empty, else delegates to AwaitAllNode.
 */
package unnamed

suspend fun Collection<JoinableTask>.joinAll() {
    for (job in this) job.join()
}

suspend fun <T> Collection<TypedSource<out T>>.awaitAll(): List<T> {
    if (isEmpty()) return emptyList()
    return AwaitAllNode(toTypedArray())
        .await()
}
