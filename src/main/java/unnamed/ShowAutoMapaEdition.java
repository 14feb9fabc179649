/*
 * Immutable event wrapping a single edition holder and passing null to its superclass; equality
 * and hash code depend only on that holder.
 */
package unnamed;

import java.util.Objects;

public final class ShowAutoMapaEdition extends ComponentBase2 {

	public final BaseHolder edition;

	public ShowAutoMapaEdition(final BaseHolder edition) {
		super(null);
		this.edition = edition;
	}

	/**
	 * Two instances are equal when their edition holders are equal, with null holders compared by
	 * Objects.equals.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowAutoMapaEdition)) {
			return false;
		}
		final ShowAutoMapaEdition showAutoMapaEdition = (ShowAutoMapaEdition) obj;
		return Objects.equals(this.edition, showAutoMapaEdition.edition);
	}

	public final BaseHolder getEdition() {
		return this.edition;
	}

	@Override
	public int hashCode() {
		return this.edition.hashCode();
	}

	@Override
	public String toString() {
		return "ShowAutoMapaEdition(edition=" + this.edition + ")";
	}
}
