/*
 * Wraps android.util.Log with a fixed tag. Each message is formatted through AppLog.format and
 * written only when AppLog reports its level enabled, so disabled levels skip the formatting work.
 */
package unnamed;

import android.util.Log;

public class TaggedLogger {

	public String tag;

	public TaggedLogger(String tag) {
		this.tag = tag;
		// Every construction clears AppLog's tag; this does not affect the tag stored in this
		// instance.
		AppLog.setTag(null);
	}

	public void verbose(String pattern, Object... arguments) {
		if (AppLog.isVerboseEnabled()) {
			Log.v(tag, AppLog.format(pattern, arguments));
		}
	}

	public void debug(String pattern, Object... arguments) {
		if (AppLog.isDebugEnabled()) {
			Log.d(tag, AppLog.format(pattern, arguments));
		}
	}

	public void error(String pattern, Object... arguments) {
		if (AppLog.isErrorEnabled()) {
			Log.e(tag, AppLog.format(pattern, arguments));
		}
	}

	public void warn(String pattern, Object... arguments) {
		if (AppLog.isWarnEnabled()) {
			Log.w(tag, AppLog.format(pattern, arguments));
		}
	}

	public void info(String pattern, Object... arguments) {
		if (AppLog.isInfoEnabled()) {
			Log.i(tag, AppLog.format(pattern, arguments));
		}
	}

}
