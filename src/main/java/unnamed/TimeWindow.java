/*
 * Immutable record of a start time, end time and count, each exposed both as a public final field
 * and through a getter.
 */
package unnamed;

public final class TimeWindow {

	public final long startTime;
	public final long endTime;
	public final int count;

	public TimeWindow(long startTime, long endTime, int count) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.count = count;
	}

	public final long getEndTime() {
		return endTime;
	}

	public final int getCount() {
		return count;
	}

	public final long getStartTime() {
		return startTime;
	}
}
