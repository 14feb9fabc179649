/*
 * Receives float arrays stamped in milliseconds, and a notification once the data has finished.
 */
package unnamed;

public interface TimedFloatListener {
	void onFinished();

	void onFloatData(long timestampMillis, float[] values);
}
