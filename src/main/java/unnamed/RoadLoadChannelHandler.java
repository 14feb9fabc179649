/*
 * Serves a Flutter method channel for saved routes. register installs handleMethodCall, which
 * routes five method names to instance methods. Each method reads its arguments from the
 * MethodCall, starts work through EventBus2 or LoadPinRouteUseCase, and passes a static callback.
 * That callback later calls result.success with a list of entry maps, a boolean, or the created
 * route string. Entries are converted into four-key maps by routeHistoryEntryToMap. Only the
 * favorites reply is posted through mainLoopHandler; the other callbacks answer on whatever thread
 * invokes them.
 */
package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoadLoadChannelHandler {
    public static final Companion Companion = new Companion(null);

    public final Handler mainLoopHandler;
    public final LoadPinRouteUseCase loadPinRouteUseCase;
    /**
     * Shared by all instances. When it is null, the info messages in removeRoute and
     * routeHistoryEntryToMap are skipped.
     */
    public static Logger4 logger = null;

    public RoadLoadChannelHandler(LoadPinRouteUseCase loadPinRouteUseCase, Handler mainLoopHandler) {
        Intrinsics.checkNotNullParameter(loadPinRouteUseCase, "loadPinRouteUseCase");
        Intrinsics.checkNotNullParameter(mainLoopHandler, "mainLoopHandler");
        this.loadPinRouteUseCase = loadPinRouteUseCase;
        this.mainLoopHandler = mainLoopHandler;
    }

    public final void register(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        RoadLoadChannelHandler handler = this;
        // The channel name must match the one the Flutter side opens. The lambda captures this
        // instance, so every call on the channel reaches it.
        MethodChannel channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/roadLoad");
        channel.setMethodCallHandler((call, result) -> handleMethodCall(handler, call, result));
    }

    public final void createPinRoute(MethodCall call, MethodChannel.Result result) {
        // String.valueOf turns a missing "pin" argument into the text "null" rather than null.
        String pin = String.valueOf((Object) call.argument("pin"));
        // The use case calls back with the created route string, which onPinRouteCreated sends as
        // the success value.
        loadPinRouteUseCase.execute(pin, routeLoaded -> onPinRouteCreated(result, routeLoaded));
    }

    public final void getRoadHistory(MethodChannel.Result result) {
        // Requests cancellation of earlier history loads before starting a new one.
        EventBus2.getInstance().cancel(RouteHistoryListTask.class);
        RoadLoadChannelHandler handler = this;
        // The third constructor argument is false here and true in getRoadFavorites. Unlike
        // favorites, this request cancels earlier ones first, and its reply is not posted to the
        // main handler.
        EventBus2.getInstance().execute(new RouteHistoryListTask(0, 100, false), task -> onHistoryLoaded(result, handler, task));
    }

    public final void getRoadFavorites(MethodChannel.Result result) {
        RoadLoadChannelHandler handler = this;
        EventBus2.getInstance().execute(new RouteHistoryListTask(0, 100, true), task -> onFavoritesLoaded(handler, result, task));
    }

    public final void removeRoute(MethodCall call, MethodChannel.Result result) {
        Logger4 logger = RoadLoadChannelHandler.logger;
        if (logger != null) {
            logger.info("removeRoute arguments = " + call.arguments);
        }

        String roadIdLoad = (String) call.argument("road_id");
        // A missing "road_id" becomes 0. A value that is not a decimal long makes Long.parseLong
        // throw NumberFormatException here, before any task starts.
        long roadId = roadIdLoad != null ? Long.parseLong(roadIdLoad) : 0L;
        EventBus2.getInstance().execute(new DeleteRouteHistoryEntryTask(roadId), task -> onRouteRemoved(result, task));
    }

    public final Map<String, Object> routeHistoryEntryToMap(RouteHistoryEntry route) {
        String roadId = String.valueOf(route.getID());
        Logger4 logger = RoadLoadChannelHandler.logger;
        if (logger != null) {
            logger.info("routeHistoryEntryToMap roadId = " + roadId);
        }

        Pair<String, Object>[] pairs = new Pair[4];
        // fileName is the last segment of filePath, so "/a/b/r.gpx" gives "r.gpx". roadId is sent
        // as the entry ID in text form.
        pairs[0] = TuplesKt.to("fileName", new File(route.getFilePath()).getName());
        pairs[1] = TuplesKt.to("filePath", route.getFilePath());
        pairs[2] = TuplesKt.to("roadId", String.valueOf(route.getID()));
        pairs[3] = TuplesKt.to("roadName", route.firstLine());

        return MapsKt.mapOf(pairs);
    }

    public final void loadRoute(MethodCall call, MethodChannel.Result result) {
        // As with "pin", a missing "route_path" becomes the text "null".
        String routePath = String.valueOf((Object) call.argument("route_path"));
        // The four false flags are passed as given, and onRouteLoaded reports the task's isLoaded
        // value as a boolean.
        EventBus2.getInstance().execute(new RoutePointsLoadTask(routePath, false, false,
                false, false), task -> onRouteLoaded(result, task));
    }

    public static final Unit onPinRouteCreated(MethodChannel.Result result, String routeLoaded) {
        Intrinsics.checkNotNullParameter(routeLoaded, "routeLoaded");
        result.success(routeLoaded);
        // Returning Unit.INSTANCE lets this method be the value of the callback lambda in
        // createPinRoute.
        return Unit.INSTANCE;
    }

    public static final void handleMethodCall(RoadLoadChannelHandler hn, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        String method = call.method;
        // A null method name, or a name not listed in the switch below, returns without calling
        // result.
        if (method == null) {
            return;
        }
        switch (method) {
            case "getRoadHistory":
                hn.getRoadHistory(result);
                break;
            case "getRoadFavorites":
                hn.getRoadFavorites(result);
                break;
            case "loadRoute":
                hn.loadRoute(call, result);
                break;
            case "createPinRoute":
                hn.createPinRoute(call, result);
                break;
            case "removeRoute":
                hn.removeRoute(call, result);
                break;
        }
    }

    public static final void onHistoryLoaded(MethodChannel.Result result, RoadLoadChannelHandler hn, RouteHistoryListTask task) {
        List<RouteHistoryEntry> list = task.getRouteHistoryList();
        Intrinsics.checkNotNullExpressionValue(list, "getRouteHistoryList(...)");
        Iterable<RouteHistoryEntry> iterable = (Iterable) list;
        // Pre-sizes the list to the entry count. collectionSizeOrDefault falls back to 10 when the
        // iterable is not a collection.
        Collection<Map<String, Object>> collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RouteHistoryEntry entry : iterable) {
            // Each entry must be non-null, or checkNotNull throws before any reply is sent.
            Intrinsics.checkNotNull(entry);
            collection.add(hn.routeHistoryEntryToMap(entry));
        }
        result.success(collection);
    }

    /**
     * Performs the same conversion as onHistoryLoaded, but runs on the main looper thread because
     * onFavoritesLoaded posts it there.
     */
    public static final void sendFavorites(MethodChannel.Result result, RouteHistoryListTask task, RoadLoadChannelHandler hn) {
        List<RouteHistoryEntry> list = task.getRouteHistoryList();
        Intrinsics.checkNotNullExpressionValue(list, "getRouteHistoryList(...)");
        Iterable<RouteHistoryEntry> iterable = (Iterable) list;
        Collection<Map<String, Object>> collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (RouteHistoryEntry entry : iterable) {
            Intrinsics.checkNotNull(entry);
            collection.add(hn.routeHistoryEntryToMap(entry));
        }

        result.success(collection);
    }

    public static final void onRouteRemoved(
            MethodChannel.Result result,
            DeleteRouteHistoryEntryTask task
    ) {
        // Replies true only when getResult() equals 0. A null or any other result gives false.
        result.success(Intrinsics.areEqual(task.getResult(), 0));
    }

    public static final void onFavoritesLoaded(
            RoadLoadChannelHandler hn,
            MethodChannel.Result result,
            RouteHistoryListTask task
    ) {
        // The result is delivered on the main thread.
        hn.mainLoopHandler.post(() -> sendFavorites(result, task, hn));
    }

    public static final void onRouteLoaded(
            MethodChannel.Result result,
            RoutePointsLoadTask task
    ) {
        boolean loaded = (task.isLoaded());
        if (loaded) {
            // AppBase.onRouteModified runs only after a successful load, and before the reply is
            // sent.
            AppBase.onRouteModified();
        }

        result.success(loaded);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
