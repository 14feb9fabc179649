package unnamed

/**
 * The search tool the online search shows: always text, or the last used one (with or without
 * the toolbar icon change), as OnlineSearchPresenter picks it from the remote config rule.
 */
sealed class SearchModeState {

    object TextMode : SearchModeState()

    data class LastUsedMode(val showToolbarIconChanges: Boolean) : SearchModeState()
}
