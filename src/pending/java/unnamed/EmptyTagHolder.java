/*
 * Shares one TagRef, built by ReferenceFactory.ofInt(0) once at class initialization.
 */
package unnamed;

public final class EmptyTagHolder {
	public static final TagRef EMPTY_TAG = ReferenceFactory.ofInt(0);

	public static final TagRef getEmptyTag() {
		return EMPTY_TAG;
	}
}
