/*
 * BaseThemedViewModel subclass that reorders its arguments for super and, on creation, logs a
 * debug message with the current assertion stack.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class TestImportModule extends BaseThemedViewModel {
	public TestImportModule(LifecycleOwner lifecycleOwner, MapScaleSetting mapScaleSetting, ThemeViewModel themeViewModel) {
		super(mapScaleSetting, lifecycleOwner, themeViewModel);
		LogUtils2.logDebugMessage("test", "test12345: " + AssertUtils.getAssertionStack());
	}
}
