/*
 * Strategy that holds a package name and, when run on the native thread, passes it to the
 * callback's setKey.
 */
package unnamed;

public class CallbackTask2 extends AbstractStrategy {

	public final String packageName;
	public final OutlineSettingsSink callback;

	public CallbackTask2(OutlineSettingsSink callback, String packageName) {
		this.packageName = packageName;
		this.callback = callback;
	}

	@Override
	public void runInNativeThread() {
		callback.setKey(packageName);
	}

}
