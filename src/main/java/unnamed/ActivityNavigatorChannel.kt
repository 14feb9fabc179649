package unnamed

/**
 * The map screen's activity navigator: the screen (its disposable activity) with the navigator
 * that opens the app's screens from it.
 */
class ActivityNavigatorChannel(
    val disposableActivity: DisposableEventListener,
    val flutterNavigator: SearchNavigator,
)
