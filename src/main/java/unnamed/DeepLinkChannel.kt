/*
 * Bridges deep links between native code and Flutter over one channel name. A Flutter "loadRoute"
 * call becomes a route-points load task posted on the event bus. Calling subscribe() pairs the
 * latest stored deep link with the latest map-load status, and forwards the link to Flutter once
 * the map has loaded without error. The subscription is held in the injected CompositeDisposable.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import pl.galnovex.common.jni.LoadError

class DeepLinkChannel(
    private val deepLinkRepository: DeepLinkStore,
    private val loadMapRepository: LoadMapRepository,
    private val appSchedulers: ProviderRegistry,
    private val disposableDelegate: CompositeDisposable,
    binaryMessenger: BinaryMessenger
) {
    /**
     * Only used to send links to Flutter.
     */
    private val methodChannel =
        MethodChannel(
            binaryMessenger, "pl.galnovex.common.flutter/deep_link",
        )

    init {
        // The call handler is registered on a second channel instance with the same name
        MethodChannel(
            binaryMessenger, "pl.galnovex.common.flutter/deep_link",
        ).apply {
            setMethodCallHandler { call, result ->
                if (call.method == "loadRoute") {
                    handleLoadRoute(call)
                }
            }
        }
    }

    fun subscribe() {
        observeDeepLinks()
    }

    private fun handleLoadRoute(call: MethodCall) {
        // The argument must be a String; any other type throws ClassCastException.
        val uri = call.arguments as String
        EventBus2.getInstance()
            .execute(RoutePointsLoadTask(uri, true, false, true, true))
    }

    private fun observeDeepLinks() {
        disposableDelegate.add(
            Observable.combineLatest(
                deepLinkRepository.getDeepLinkStream(),
                loadMapRepository.observe(),
                { deepLink, loadError -> CombinedDeepLink(deepLink, loadError == LoadError.NO_ERROR) }
            )
                .observeOn(appSchedulers.secondaryProvider)
                .subscribeOn(appSchedulers.primaryProvider)
                .forEach(::onNewDeepLink))
    }

    private fun onNewDeepLink(combinedDeepLink: CombinedDeepLink) {
        // A link that arrives before the map loads is not dropped, because the next load-status
        // emission pairs it again.
        if (combinedDeepLink.loaded && combinedDeepLink.deepLink.isNotEmpty()) {
            methodChannel.invokeMethod("onNewDeepLink", combinedDeepLink.deepLink)
            deepLinkRepository.clearDeepLinkIfMatches(combinedDeepLink.deepLink)
        }
    }

    class CombinedDeepLink(val deepLink: String, val loaded: Boolean)
}
