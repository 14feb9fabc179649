/*
 * Exposes the current process name through a shared singleton instance.
 */
package unnamed;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessNameHolder {
	public static final ProcessNameHolder INSTANCE = new ProcessNameHolder();

	public final String getProcessName2() {
		String processName = Application.getProcessName();
		// Throws if the platform returns null, so callers only ever receive a non-null name.
		Intrinsics.checkNotNullExpressionValue(processName, "getProcessName()");
		return processName;
	}
}
