/*
 * Runs on the native thread and posts a popup hide request only when getAutoMapa() reports no
 * active warning; otherwise nothing happens.
 */
package pl.galnovex.common.popup.task;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class CheckActiveWarningTask extends DirtyNativeTask {

	public CheckActiveWarningTask () {
	}

	@Override
	public void runInNativeThread () {
		if (!GpsStateAwareApplication.getAutoMapa().isActiveWarning())
			AppBase.postHidePopupMessage(-1, -1);
	}

}
