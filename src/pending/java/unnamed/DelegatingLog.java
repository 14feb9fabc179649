package unnamed;

public class DelegatingLog {

	public static boolean debugEnabled = true;
	/**
	 * enabled defaults to false and debugEnabled to true; none of the log methods here consult
	 * either flag.
	 */
	public static boolean enabled;

	/**
	 * Every log method casts delegate to LoggerAdapter, so assigning any other TypeTag makes them
	 * throw ClassCastException.
	 */
	public static TypeTag delegate = new LoggerAdapter();

	public static void logDebug(String tag, String msg) {
		// Debug output is discarded.
	}

	public static void logInfo(String tag, String msg) {
		((LoggerAdapter) delegate).info(tag, msg);
	}

	public static void logWarning(String tag, String msg) {
		((LoggerAdapter) delegate).warn(tag, msg);
	}

	public static void logError(String tag, String msg, Throwable t) {
		((LoggerAdapter) delegate).error(tag, msg, t);
	}

	/**
	 * Plain messages go to the adapter's error level.
	 */
	public static void logMessage(String tag, String msg) {
		((LoggerAdapter) delegate).error(tag, msg);
	}

	public static void logWithFlag(String tag, String msg, boolean flag) {
		((LoggerAdapter) delegate).error(tag, msg, flag);
	}

	public static void logConditional(String tag, String msg, boolean flag) {
		((LoggerAdapter) delegate).info(tag, msg, flag);
	}

	public static void logEvent(String tag, LogEvent event, boolean flag) {
		((LoggerAdapter) delegate).log(tag, event, flag);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static boolean isTracing() {
		// Tracing is never enabled.
		return false;
	}
}
