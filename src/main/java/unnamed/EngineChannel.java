/*
 * The handler is registered when the object is built. Each call builds a new map, so every answer
 * is a snapshot taken at the moment Dart asks.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import pl.galnovex.common.AppBase;

/**
 * Memory channel of one Flutter engine: its Dart side asks "getMemoryInfo" and gets the device's
 * available and total memory, the low-memory flag and this process's Java heap use, in bytes.
 * dispose() stops answering.
 */
public final class EngineChannel {
    /**
     * Returned under "engine" in every answer.
     */
    public final String engineCacheKey;
    public final MethodChannel channel;

    public EngineChannel(BinaryMessenger binaryMessenger, String engineCacheKey) {
        this.engineCacheKey = engineCacheKey;
        this.channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/memory");
        // Only "getMemoryInfo" gets a result. Any other method name gets notImplemented, which the
        // Dart side receives as a missing-plugin error.
        this.channel.setMethodCallHandler((call, result) -> {
            if ("getMemoryInfo".equals(call.method)) {
                result.success(getMemoryInfo());
            } else {
                result.notImplemented();
            }
        });
    }

    public final Map<String, Object> getMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) AppBase.getAppCtx().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        Runtime runtime = Runtime.getRuntime();
        Map<String, Object> map = new HashMap<>();
        map.put("engine", engineCacheKey);
        map.put("availMem", info.availMem);
        map.put("totalMem", info.totalMem);
        map.put("lowMemory", info.lowMemory);
        // Gives the heap in use as current heap size minus its free part: a 64 MB heap with 16 MB
        // free gives 48 MB. heapMax is the limit the heap may grow to.
        map.put("heapUsed", runtime.totalMemory() - runtime.freeMemory());
        map.put("heapMax", runtime.maxMemory());
        return map;
    }

    public final void dispose() {
        // Clears the handler, so later calls on this channel are no longer answered here.
        channel.setMethodCallHandler(null);
    }
}
