/*
 * Builds keys such as "OutputConfig-3" from an int, and returns ints unchanged.
 */
package unnamed;

public final class OutputConfigs {

	public static String keyFor(int key) {
		return "OutputConfig-" + key;
	}

	public static int identity(int i) {
		return i;
	}
}
