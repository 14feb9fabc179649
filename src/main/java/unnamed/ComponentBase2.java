/*
 * Abstract base whose marker constructor only delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ComponentBase2 {

	public ComponentBase2(DefaultConstructorMarker marker) {
		this();
	}

	public ComponentBase2() {
	}
}
