/*
 * Holds a mutable boolean that setFlag or enable changes, plus a no-argument callback that
 * defaults to doNothing, which just returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConfirmFlag {

	public boolean flag;
	public Function0<Unit> callback = ConfirmFlag::doNothing;
	public static final Unit doNothing() {
		return Unit.INSTANCE;
	}
	public final void setFlag(boolean flag) {
		this.flag = flag;
	}

	public final boolean isFlag() {
		return this.flag;
	}

	public final void enable() {
		this.flag = true;
	}

	public final Function0<Unit> getCallback() {
		return this.callback;
	}

	@Override
	public String toString() {
		throw null;
	}
}
