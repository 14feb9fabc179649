/*
 * Provider whose get returns the shared immutable empty set on every call.
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptySetProvider implements Provider {
	@Override
	public final Object get() {
		return Collections.EMPTY_SET;
	}

}
