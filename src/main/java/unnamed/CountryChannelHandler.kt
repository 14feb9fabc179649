/*
 * Bridges a Flutter method channel to country data. Incoming calls are dispatched by method name,
 * and most of the work is posted to EventBus2 executors (MAP or EXCLUSIVE), with the result passed
 * to replyWithCode. setupChannel must run first. It keeps a channel for outgoing
 * "countryCodeUpdated" calls, registers onMethodCall under the same channel name, and subscribes
 * to the repository's country-code stream. That subscription goes to the weakly held listener, and
 * each emitted code is sent back to Flutter.
 */
package unnamed

import android.os.Handler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

class CountryChannelHandler(
    private val disposableActivity: WeakReference<DisposableEventListener>,
    private val autoMapaWrapper: AutoMapaWrapper,
    private val amAddressSearchWrapper: ImageSourceContract,
    private val searchRepository: SearchRepository,
    private val mainLoopHandler: Handler
) : BasePlugin(mainLoopHandler) {

    private var channel: MethodChannel? = null

    fun setupChannel(messenger: BinaryMessenger) {
        channel = MethodChannel(messenger, "pl.galnovex.common.flutter/countries")
        MethodChannel(messenger, "pl.galnovex.common.flutter/countries")
            .setMethodCallHandler(::onMethodCall)

        // observeCountries dereferences the weak listener with !!, so setupChannel throws if the
        // listener has already been collected.
        observeCountries()
    }

    private fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Method names not listed here fall through without any reply on result.
        when (call.method) {
            "getCountries" -> handleGetCountries(result)
            "countrySelected" -> {
                // The argument must be a String, or the cast throws; this branch never replies on
                // result.
                val countryCode = call.arguments as String
                onCountrySelected(countryCode)
            }
            "getSelectedCountryCode" -> replySelectedCountryCode(result)
        }
    }

    private fun handleGetCountries(result: MethodChannel.Result) {
        EventBus2.getDefault().post({ replyWithCountries(result) }, EventBus2.ExecutorType.MAP)
    }

    private fun onCountrySelected(country: String) {
        EventBus2.getDefault().post({ selectCountry(country) }, EventBus2.ExecutorType.EXCLUSIVE)
    }

    private fun observeCountries() {
        val listener = disposableActivity.get()!!
        val observable = searchRepository.countryCodeFlow()
            .subscribeOn(ProviderRegistry.getInstance().secondaryProvider)
            .observeOn(ProviderRegistry.getInstance().primaryProvider)
        listener.onEvent(observable.subscribe(::sendCountryCodeUpdate))
    }

    private fun replyWithCountries(result: MethodChannel.Result) {
        val countries = autoMapaWrapper.getCountriesAsJson()
        replyWithCode(countries, result)
    }

    private fun selectCountry(countryCode: String) {
        searchRepository.setCountryCode(countryCode)
        // "UNK" is still stored as the selection but is kept out of the frequent-country list.
        if (countryCode != "UNK") {
            autoMapaWrapper.addFrequentCountry(countryCode)
        }
    }

    private fun sendCountryCodeUpdate(countryCode: String) {
        // Does nothing while channel is null, that is, before setupChannel.
        channel?.invokeMethod("countryCodeUpdated", countryCode)
    }

    private fun replySelectedCountryCode(result: MethodChannel.Result) {
        EventBus2.getDefault().post({ replyWithSelectedCountry(result) }, EventBus2.ExecutorType.EXCLUSIVE)
    }

    private fun replyWithSelectedCountry(result: MethodChannel.Result) {
        // A non-null key is written back to the repository before replying; null is replied as is.
        var code = amAddressSearchWrapper.key
        if (code != null) {
            searchRepository.setCountryCode(code)
        }
        replyWithCode(code, result)
    }

    companion object {
        private val logger: Logger4? = null
    }
}
