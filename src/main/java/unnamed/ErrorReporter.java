/*
 * Turns the current call stack into text for assertion reporting. assertFailed picks out one
 * frame, formats it as a one-line location and passes it to report. buildStackTrace, also reached
 * through getAssertionStack, lists every frame of the current thread instead.
 */
package unnamed;

public class ErrorReporter {
	public static void report(boolean stackAvailable, String location) {

	}
	public static void reset() {

	}
	public static void flush() {

	}
	public static String buildStackTrace(boolean isAssert) {
		StringBuilder builder = new StringBuilder();
		if (isAssert) {
			builder.append("Exception in thread \"?\" AssertError: Automapa assert");
		}

		// The newline is added even without the header, so each frame line starts on its own line.
		builder.append("\n");

		for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
			builder.append("    at " + stackTraceElement.toString());
			builder.append("\n");
		}

		return builder.toString();
	}

	public static void assertFailed(boolean detailed) {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		String location;
		// index 3 is the caller of the asserting method
		if (stackTrace != null && stackTrace.length >= 4) {
			// The length check keeps index 3 in range; a shorter stack falls back to the generic
			// managed-code message.
			StackTraceElement element = stackTrace[3];
			StringBuilder builder = new StringBuilder();
			builder.append("Failed assertion @ ");
			builder.append(element.getClassName());
			if (element.getMethodName() != null && element.getMethodName().length() > 0) {
				builder.append('.');
				builder.append(element.getMethodName());
			}

			builder.append(" in ");
			if (element.getFileName() != null) {
				builder.append(element.getFileName());
			} else {
				builder.append("<unk>");
			}

			// A negative line number means unknown, so the suffix is dropped; a full result reads
			// like "Failed assertion @ pkg.Cls.run in Cls.java:42".
			if (element.getLineNumber() >= 0) {
				builder.append(':');
				builder.append(Integer.toString(element.getLineNumber()));
			}

			location = builder.toString();
		} else {
			location = null;
		}

		if (location == null) {
			location = "Failed assertion in managed code";
		}

		report(detailed, location);
	}

	public static String getAssertionStack() {
		return buildStackTrace(true);
	}
}
