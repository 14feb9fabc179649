/*
 * Native task whose native-thread work is reloading server names; onEnd only defers to the base.
 */
package unnamed;

import pl.galnovex.common.jni.ServerNames;

public class ServerNamesReloadTask extends AbstractNativeTask {

	@Override
	public void onEnd() {
		super.onEnd();
	}

	@Override
	public void runInNativeThread() {
		ServerNames.reloadServerNames();
	}

}
