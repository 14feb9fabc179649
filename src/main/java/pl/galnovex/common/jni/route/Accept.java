package pl.galnovex.common.jni.route;

/**
 * What a route calculation does with one kind of road (ferries, tolls, highways): use it, ask,
 * avoid it, or keep the engine's current choice.
 */
public enum Accept {
	ACCEPT, ASK, SKIP, DONTCHANGE;

	public static Accept fromBoolean(boolean accepted) {
		return accepted ? ACCEPT : SKIP;
	}
}
