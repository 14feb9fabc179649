/*
 * Connects Flutter to the native offline address search through one method channel and one event
 * channel, both registered by attach, which then starts native search preparation in the
 * background. A method-channel query runs one native search off the main thread and answers the
 * Flutter result on the main handler with the parsed map. An event-channel listen records its
 * requestId as current and streams partial results, each posted to the main handler and emitted
 * only while that id is still current, followed by a done event. Cancelling by either channel
 * clears the current id and cancels the native search.
 */
package unnamed

import android.os.Handler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.common.jni.AmAddressSearch

/**
 * Offline search plugin for the Flutter search page.
 *
 * Runs offline address searches via JNI. Streamed results are only emitted
 * for the most recent request started through the event channel.
 */
class OfflineSearchPlugin {

    /**
     * Both channels are assigned only in attach, so every other member assumes attach has already
     * run.
     */
    private lateinit var methodChannel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Written by the channel handlers and read from the native streaming thread through
     * isStaleRequest, hence volatile; null means no stream is current, so every pending event is
     * dropped.
     */
    @Volatile
    private var currentRequestId: String? = null

    fun attach(binaryMessenger: BinaryMessenger) {
        setUpMethodChannel(binaryMessenger)
        setUpEventChannel(binaryMessenger)
        // Preparation is launched after both handlers are registered, so calls may arrive before
        // the native service is ready.
        startPrepareSearch()
    }

    private fun startPrepareSearch() {
        NativeTaskRunner.runTaskOn(
            block = { prepareService() },
            type = EventBus2.ExecutorType.EXCLUSIVE,
            name = "PrepareSearchService"
        )
    }

    private fun setUpMethodChannel(messenger: BinaryMessenger) {
        methodChannel = MethodChannel(messenger, OFFLINE_SEARCH_METHOD_CHANNEL)
        methodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "updateQuery" -> startSearch(
                    @Suppress("UNCHECKED_CAST")
                    call.arguments as Map<String, Any>,
                    result
                )
                "getSearchLimit" -> getSearchLimit(result)
                "cancelSearch" -> cancelSearch(result)
            }
        }
    }

    private fun startSearch(
        params: Map<String, Any>,
        result: MethodChannel.Result,
    ) {
        // The main handler is fetched here so that the background callback can hand the JSON back
        // to the main thread, where the Flutter result is answered.
        val handler = LibCore.getInstance().mainHandler
        NativeTaskRunner.runTask(
            block = { searchOffline(params) },
            callback = { json -> postParseJson(handler, result, json) },
            name = "OfflineSearch",
        )
    }

    private fun setUpEventChannel(messenger: BinaryMessenger) {
        eventChannel = EventChannel(messenger, OFFLINE_SEARCH_EVENT_CHANNEL)
        eventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            // The arguments must be a map holding these five String entries; a missing one throws
            // before currentRequestId changes. Setting the id supersedes any older stream: if
            // request "a" is running and "b" arrives, "a"'s queued events are dropped and its
            // native search sees itself as stale.
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                @Suppress("UNCHECKED_CAST")
                val params = arguments as Map<String, Any>
                val requestId = params["requestId"] as String
                val query = params["query"] as String
                val postcode = params["postcode"] as String
                val countryCode = params["countryCode"] as String
                val originalQuery = params["originalQuery"] as String

                currentRequestId = requestId
                streamSearchEvent(requestId, query, postcode, countryCode, originalQuery, events)
            }

            // Clearing the id first makes every already-posted event fail the check in emitEvent
            // before the native search is told to stop.
            override fun onCancel(arguments: Any?) {
                currentRequestId = null
                AmAddressSearch.offlineSearchCancel()
            }
        })
    }

    private fun streamSearchEvent(
        requestId: String,
        query: String,
        postcode: String,
        countryCode: String,
        originalQuery: String,
        events: EventChannel.EventSink,
    ) {
        val handler = LibCore.getInstance().mainHandler
        // The callback ignores the string the streaming search returns and only posts the done
        // event once the block has finished.
        NativeTaskRunner.runTask(
            block = {
                runStreamingSearch(query, countryCode, postcode, originalQuery, handler, events, requestId)
            },
            callback = { postDone(handler, events, requestId) },
            name = "OfflineSearchStreaming",
        )
    }

    /**
     * Same effect as the event channel's onCancel, but answers the caller with true.
     */
    private fun cancelSearch(result: MethodChannel.Result) {
        currentRequestId = null
        AmAddressSearch.offlineSearchCancel()
        result.success(true)
    }

    private fun emitEvent(events: EventChannel.EventSink, requestId: String, type: String, json: String) {
        // The check runs on the main thread when the posted event is delivered, not when native
        // code produced it, so events queued just before a cancel or a new listen are still
        // dropped.
        if (requestId != currentRequestId) return
        try {
            // A null result from Gson becomes an empty map so that type and requestId can still be
            // added; for the done event, "{}" becomes a map holding only those two keys.
            val parsed: MutableMap<String, Any?> = Gson().fromJson(json, SearchResultMapType().type) ?: mutableMapOf()
            parsed["type"] = type
            parsed["requestId"] = requestId
            events.success(parsed)
        } catch (e: Exception) {
            logger?.warn("emitEvent: failed to parse partial result", e)
        }
    }

    /**
     * Returns true when this request is no longer the current one,
     * so the native streaming search should stop.
     */
    private fun isStaleRequest(requestId: String): Boolean = requestId != currentRequestId

    /**
     * Subclassing TypeToken keeps the Map<String, Any> type argument at runtime so Gson can read
     * it.
     */
    private class SearchResultMapType : TypeToken<Map<String, Any>>()

    private fun emitDone(events: EventChannel.EventSink, requestId: String) {
        /**
         * Passes through the same stale check, so a cancelled or superseded stream never gets its
         * done event.
         */
        emitEvent(events, requestId, "done", "{}")
    }

    private fun prepareService() {
        AmAddressSearch.prepareSearchService()
    }

    private fun searchOffline(params: Map<String, Any>): String {
        // The map entries must all be Strings and are passed in the order query, countryCode,
        // postcode, originalQuery.
        return AmAddressSearch.offlineSearch(
            params["query"] as String,
            params["countryCode"] as String,
            params["postcode"] as String,
            params["originalQuery"] as String,
        )
    }

    private fun runStreamingSearch(
        query: String,
        countryCode: String,
        postcode: String,
        originalQuery: String,
        handler: Handler,
        events: EventChannel.EventSink,
        requestId: String,
    ): String {
        // The first lambda receives each partial result as a type and JSON pair; the second is
        // what native code consults to decide whether to stop early.
        return AmAddressSearch.offlineSearchStreaming(
            query,
            countryCode,
            postcode,
            originalQuery,
            { type, json -> postEvent(handler, events, requestId, type, json) },
            { isStaleRequest(requestId) },
        )
    }

    private fun postEvent(
        handler: Handler,
        events: EventChannel.EventSink,
        requestId: String,
        type: String?,
        json: String?,
    ) {
        // Both values must be non-null; a null one throws inside the posted runnable on the main
        // thread.
        handler.post { emitEvent(events, requestId, type!!, json!!) }
    }

    private fun postDone(handler: Handler, events: EventChannel.EventSink, requestId: String) {
        handler.post { emitDone(events, requestId) }
    }

    private fun getSearchLimit(result: MethodChannel.Result) {
        // Always answers with the fixed limit of 100.
        result.success(DEFAULT_SEARCH_LIMIT)
    }

    private fun postParseJson(handler: Handler, result: MethodChannel.Result, json: String) {
        handler.post { parseResultJson(json, result) }
    }

    private fun parseResultJson(json: String, result: MethodChannel.Result) {
        var map: Map<String, Any> = emptyMap()
        // The finally block answers the result exactly once whether parsing succeeds or not, so a
        // malformed string reaches Flutter as an empty map.
        try {
            map = Gson().fromJson(json, QueryMapType().type)
        } catch (e: Exception) {
            // an unparsable result is reported as an empty map
        } finally {
            result.success(map)
        }
    }

    private class QueryMapType : TypeToken<Map<String, Any>>()

    companion object {
        private val logger: Logger4? = null
        /**
         * Both channel names must match the ones used on the Flutter side, or calls and streams
         * are never delivered.
         */
        private const val OFFLINE_SEARCH_METHOD_CHANNEL =
            "pl.galnovex.common.flutter/offlineSearch"
        private const val OFFLINE_SEARCH_EVENT_CHANNEL =
            "pl.galnovex.common.flutter/offlineSearchEvents"
        private const val DEFAULT_SEARCH_LIMIT = 100
    }
}
