/*
 * Suspends while the search controller is told of user-entered text on the configured dispatcher.
 */
package unnamed

internal class UserEnteredTextUseCase(private val config: SearchConfig) {
    suspend operator fun invoke() {
        withContext(config.dispatcher()) {
            config.searchController().onUserEnteredText()
        }
    }
}
