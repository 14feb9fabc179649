package unnamed;

import android.app.Application;

public final class ProcessNameHolder {
	public static final ProcessNameHolder INSTANCE = new ProcessNameHolder();

	/**
	 * Application.getProcessName() exists only from API 28; a null name fails the check.
	 */
	public final String getProcessName2() {
		String processName = Application.getProcessName();
		Preconditions6.checkNotNullValue(processName, "getProcessName()");
		return processName;
	}
}
