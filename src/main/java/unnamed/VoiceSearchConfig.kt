package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * What StartedVoiceSearchUseCase needs: the search repository whose mode it resets to the last
 * used (voice), and the dispatcher it runs on.
 */
class VoiceSearchConfig(val voiceSearch: SearchRepository, val context: CoroutineDispatcher)
