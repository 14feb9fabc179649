/*
 * Abstract base with no state; the marker-taking constructor only delegates to the no-argument
 * one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseHolder {
	public BaseHolder(DefaultConstructorMarker marker) {
		this();
	}

	public BaseHolder() {
	}
}
