/*
 * Generic immutable triple of three values, any of which may be null, with value-based equality
 * and a "(a, b, c)" text form. Serializing it needs all three values to be serializable
 * themselves.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Triple<A, B, C> implements Serializable {
	public final A first;
	public final B second;
	public final C third;

	public Triple(A first, B second, C third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public final A component1() {
		return this.first;
	}

	public final B component2() {
		return this.second;
	}

	public final C component3() {
		return this.third;
	}

	@Override
	public String toString() {
		// Nulls print as "null", e.g. (1, null, "x").
		return "(" + this.first + ", " + this.second + ", " + this.third + ")";
	}

	@Override
	public int hashCode() {
		// A null component counts as 0, so a triple of three nulls hashes to 0, and (null, null,
		// 5) hashes to 5's hash.
		int result = this.first == null ? 0 : this.first.hashCode();
		result = (31 * result + (this.second == null ? 0 : this.second.hashCode()));
		result = 31 * result + (this.third == null ? 0 : this.third.hashCode());
		return result;
	}

	/**
	 * Uses null-safe comparison, so null components match only null; type arguments are not
	 * checked, which matters little as erased types share one class.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Triple)) {
			return false;
		} else {
			Triple triple = (Triple)other;
			if (!Intrinsics.areEqual(this.first, triple.first)) {
				return false;
			} else if (!Intrinsics.areEqual(this.second, triple.second)) {
				return false;
			} else if (!Intrinsics.areEqual(this.third, triple.third)) {
				return false;
			} else {
				return true;
			}
		}
	}
}
