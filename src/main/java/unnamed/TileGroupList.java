/*
 * Reduces a list of entries, each with a direction, count and fan, whose fan total is above 7,
 * changing the list in place. normalize first collapses each stretch of three or more non-straight
 * entries into one entry. If the total is still too high, it gives each straight run a limit
 * through distributeCounts. resolveWith then merges matching straight entries through applyRuns,
 * trying narrow direction sets before broad ones and stopping once isSatisfied holds. A merge
 * keeps the summed count in the run's first entry and zeroes the others, which removeEmpty then
 * deletes.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.laneassistant.model.LaneCode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TileGroupList extends ArrayList<SelectionEntry> {

    /**
     * Returns 0 for an empty list, so normalize returns at once and never reaches countSegments.
     */
    public final int sumFan() {
        int i = 0;
        
        for(final SelectionEntry entry : this) {
            i = i + entry.getFan();
        }
        
        return i;
    }
    
    /**
     * Starts from a fresh set made by straightSet, so adding to it never changes a set another
     * caller holds; fullStraightSet and leftRightSet widen it again in turn.
     */
    public final Set<LaneCode> extendedStraightSet() {
        Set<LaneCode> set = straightSet();
        set.add(LaneCode.LEFT_STRAIGHT);
        set.add(LaneCode.RIGHT_STRAIGHT);
        return set;
    }

    public final Set<LaneCode> singletonSet(final LaneCode laneDirectionType) {
        final Set<LaneCode> set = new HashSet<>();
        set.add(laneDirectionType);
        return set;
    }

    /**
     * countStraightFrom counts from start to the end of the list, so entries in later runs also
     * count against limit.
     */
    public final boolean isSatisfied(final int start, final int limit) {
        return countStraightFrom(start) <= limit || sumFan() <= 7;
    }

    /**
     * Walks forward from i over entries whose direction is straight and in set. Each entry after
     * the first is zeroed once the running count passes 2, or when the running count plus the
     * counts of all later matching entries anywhere in the list passes 2. Example with counts 1,
     * 1, 1: entry 1 sees 2 + 1 = 3 and is zeroed, entry 2 sees 3 and is zeroed, and entry 0 ends
     * with 3.
     */
    public final void applyRuns(int i, final Set<LaneCode> set) {

        int count = 0;
        int runStart = -1;
        boolean left = false;
        boolean right = false;
        boolean straight = false;

        // Sums the counts of the matching run into its first entry and zeroes the others.
        for (; i < size(); i++) {
            final LaneCode laneDirectionType = get(i).getDirection();
            if (!laneDirectionType.isStraight() || !set.contains(laneDirectionType)) {
                // Steps past the entry that stopped the run, so the recursive call below starts at
                // the entry after it.
                i++;
                break;
            }
            left |= laneDirectionType.isLeft();
            right |= laneDirectionType.isRight();
            // Always true inside the loop, because a non-straight entry has already broken out
            // above.
            straight |= laneDirectionType.isStraight();
            if (runStart == -1) {
                runStart = i;
            }
            count += get(i).getCount();
            if (i != runStart) {
                if (count > 2) {
                    get(i).setCount(0);
                } else {
                    int total = count;
                    for (int j = i + 1; j < size(); j++) {
                        final LaneCode laneDirectionType2 = get(j).getDirection();
                        if (laneDirectionType2.isStraight() && set.contains(laneDirectionType2)) {
                            total += get(j).getCount();
                        }
                    }
                    if (total > 2) {
                        get(i).setCount(0);
                    }
                }
            }
        }

        // Only a run whose counts add up to more than 2 is rewritten, and its direction is taken
        // from classify over the collected flags.
        if (runStart != -1 && count > 2) {
            get(runStart).setCount(count);
            get(runStart).setDirection(classify(left, right, straight));
        }

        // Moves on to the next run only when the entry after the stop is straight; reaching the
        // end of the list ends the recursion.
        if (i < size() && get(i).getDirection().isStraight()) {
            applyRuns(i, set);
        }
    }

    public final Set<LaneCode> leftRightSet() {
        Set<LaneCode> set = fullStraightSet();
        set.add(LaneCode.LEFT);
        set.add(LaneCode.RIGHT);
        return set;
    }

    public final Set<LaneCode> fullStraightSet() {
        Set<LaneCode> set = extendedStraightSet();
        set.add(LaneCode.LEFT_RIGHT_STRAIGHT);
        return set;
    }

    /**
     * For example, non-straight, straight, straight, non-straight, straight gives [1, 4].
     */
    public final ArrayList<Integer> findRunStarts() {
        final ArrayList<Integer> list = new ArrayList<>();
        boolean inRun = false;
        for (int i = 0; i < size(); i++) {
            boolean isStraight = get(i).getDirection().isStraight();
            if (!isStraight) {
                inRun = false;
            }
            if (isStraight && !inRun) {
                list.add(i);
                inRun = true;
            }
        }
        return list;
    }

    public final void distributeCounts(int total) {
        final ArrayList<Integer> findRunStarts = findRunStarts();
        // Every run gets one entry of the total, and what remains is extra. Extra is zero or
        // negative when there are at least as many runs as total, and then every run gets limit 1.
        int extra = total - findRunStarts.size();
        int index = 0;
        while (index < findRunStarts.size()) {
            final int intValue = findRunStarts.get(index);
            int limit;
            int remaining;
            if (extra > 0) {
                final int countDistinct = countDistinct(intValue);
                // With extra 2 and 2 distinct directions, needed is 1, so the limit is 2 and 1 is
                // carried on. With extra 1 and 3 distinct, the limit is 1 and nothing is carried
                // on.
                if (countDistinct > 1) {
                    final int needed = countDistinct - 1;
                    if (needed <= extra) {
                        remaining = extra - needed;
                        limit = countDistinct;
                    } else {
                        remaining = 0;
                        limit = extra;
                    }
                } else {
                    remaining = extra;
                    limit = 1;
                }
            } else {
                remaining = extra;
                limit = 1;
            }
            resolveWith(intValue, limit);
            index++;
            extra = remaining;
        }
        // Deletes the entries that applyRuns zeroed.
        removeEmpty();
    }

    /**
     * Returns 0 when the entry at i is not straight or i is past the end.
     */
    public final int countDistinct(int i) {
        final Set hashSet = new HashSet();
        int count = 0;
        while (i < size()) {
            final LaneCode laneDirectionType = get(i).getDirection();
            if (!laneDirectionType.isStraight()) {
                break;
            }
            if (!hashSet.contains(laneDirectionType)) {
                count++;
                hashSet.add(laneDirectionType);
            }
            i++;
        }
        return count;
    }

    /**
     * For example, straight, straight, non-straight, straight gives 3. Calls get(0), so the list
     * must not be empty.
     */
    public final int countSegments() {
        boolean isStraight = get(0).getDirection().isStraight();
        int segments = 1;
        int i = 0;
        while (i < size()) {
            if (get(i).getDirection().isStraight() != isStraight) {
                segments++;
                isStraight = !isStraight;
            }
            i++;
        }
        return segments;
    }

    // Shrinks the entries while their fan sum is above 7.
    public void normalize() {
        if (sumFan() <= 7) {
            return;
        }
        assignSingles();
        if (sumFan() > 7) {
            // One, two, and three or more segments give totals of 3, 2 and 1.
            distributeCounts(4 - Math.min(countSegments(), 3));
        }
    }

    /**
     * Removes through the iterator, so deleting during the walk does not throw
     * ConcurrentModificationException.
     */
    public final void removeEmpty() {
        final Iterator iterator = iterator();
        while (iterator.hasNext()) {
            if (((SelectionEntry) iterator.next()).getCount() == 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Entries stay in place until removeEmpty deletes them.
     */
    public final void clearNonStraight(final int start) {
        int i = start;
        while (i < size() && !get(i).getDirection().isStraight()) {
            get(i).setCount(0);
            ++i;
        }
    }

    /**
     * Each applyRuns call works on the list as the earlier calls left it. The final leftRightSet
     * step is not followed by a check.
     */
    public final void resolveWith(final int start, final int limit) {
        if (isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.straightSet());
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.singletonSet(LaneCode.LEFT));
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.singletonSet(LaneCode.LEFT_STRAIGHT));
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.singletonSet(LaneCode.LEFT_RIGHT_STRAIGHT));
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.singletonSet(LaneCode.RIGHT_STRAIGHT));
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.singletonSet(LaneCode.RIGHT));
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.extendedStraightSet());
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.fullStraightSet());
        if (this.isSatisfied(start, limit)) {
            return;
        }
        applyRuns(start, this.leftRightSet());
    }
    
    public final int countNonStraight(final int start) {
        int count = 0;
        // The loop body is empty: count and i advance together until a straight entry or the end
        // is reached.
        for (int i = start; i < this.size() && !this.get(i).getDirection().isStraight(); ++count, ++i) {}
        return count;
    }

    @Override
    public String toString() {
        String s = "";
        for (int i = 0; i < size(); i++) {
            // Joins the entries' own strings with no separator.
            s = s + get(i).toString();
        }
        return s;
    }

    public final Set<LaneCode> straightSet() {
        final Set<LaneCode> set = new HashSet<>();
        set.add(LaneCode.STRAIGHT);
        set.add(LaneCode.STRAIGHT_SECONDARY);
        return set;
    }

    /**
     * A stretch of one or two non-straight entries is skipped whole by moving i to its last entry.
     * A longer stretch keeps its first entry with its count set to the stretch length, not the sum
     * of counts, and the rest are zeroed. For example, three non-straight entries become one entry
     * with count 3.
     */
    public final void assignSingles() {
        for(int i = 0; i < this.size(); ++i) {
            // Entries zeroed by an earlier stretch have count 0 and are passed over.
            if (!this.get(i).getDirection().isStraight() && this.get(i).getCount() != 0) {
                final int countNonStraight = this.countNonStraight(i);
                if (countNonStraight <= 2) {
                    i += countNonStraight - 1;
                }
                else {
                    this.get(i).setCount(countNonStraight);
                    final int clearNonStraight = i + 1;
                    this.clearNonStraight(clearNonStraight);
                }
            }
        }
        this.removeEmpty();
    }

    public final int countStraightFrom(int start) {

        int sum = 0;
        while (start < size()) {
            // Adds 1 per qualifying entry, not that entry's count.
            if (get(start).getDirection().isStraight() && get(start).getCount() > 0) {
                sum++;
            }
            start++;
        }
        return sum;
    }

    /**
     * Checks run from the widest combination to the narrowest, so left and straight gives
     * LEFT_STRAIGHT even if right is false.
     */
    public final LaneCode classify(final boolean left, final boolean right, final boolean straight) {
        if (left && right && straight) {
            return LaneCode.LEFT_RIGHT_STRAIGHT;
        }
        if (left && straight) {
            return LaneCode.LEFT_STRAIGHT;
        }
        if (right && straight) {
            return LaneCode.RIGHT_STRAIGHT;
        }
        if (left) {
            return LaneCode.LEFT;
        }
        if (right) {
            return LaneCode.RIGHT;
        }
        return LaneCode.STRAIGHT;
    }

}
