package unnamed;

/**
 * Procedure which just does nothing in particular.
 */
public final class NoOpHelper{
	/**
	 * Intentionally empty; calling it has no effect.
	 */
	public static void noOp(){}
}
