/*
 * Reads a Flutter call's "logLevel" argument and maps levels to thresholds: 1 enables info, 2 or
 * more also debug.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;

public class LogLevels {
    public static Integer getLogLevel(MethodCall methodCall) {
        return (Integer) methodCall.argument("logLevel");
    }

    public static boolean isInfoEnabled(int level) {
        return level >= 1;
    }

    public static boolean isDebugEnabled(int level) {
        return level >= 2;
    }
}
