/*
 * Creates one Reference from ReferenceFactory.create(0) at class load and always returns that same
 * object.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DefaultProvider2 {

	@NonNull
	public static final Reference DEFAULT = ReferenceFactory.create(0);

	@NonNull
	public static Reference getDefault() {
		return DEFAULT;
	}
}
