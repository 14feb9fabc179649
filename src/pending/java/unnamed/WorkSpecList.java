/*
 * Holds Cue items kept in ascending sortKey order, together with a start time; EMPTY has no items
 * and a time of 0.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class WorkSpecList {
	public static final ComparatorBuilder<Cue> PERIOD_COMPARATOR = ComparatorBuilder.natural().onResultOf(cue -> cue.sortKey);
	public static final WorkSpecList EMPTY = new WorkSpecList(ImmutableList.of(), 0);

	public static final String KEY_ID = Util2.toKey(0);
	public static final String KEY_NAME = Util2.toKey(1);

	public final ImmutableList<Cue> items;
	public final long periodStartTime;

	public WorkSpecList(List<Cue> workPeriods, long timeStamp) {
		// sortedCopyOf copies the input, so later changes to workPeriods don't affect items; a
		// null element throws.
		this.items = ImmutableList.sortedCopyOf(PERIOD_COMPARATOR, workPeriods);
		this.periodStartTime = timeStamp;
	}
}
