package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * What UserEnteredTextUseCase needs: the search repository to switch to text mode, and the
 * dispatcher it runs on.
 */
class TextSearchConfig(val search: SearchRepository, val context: CoroutineDispatcher)
