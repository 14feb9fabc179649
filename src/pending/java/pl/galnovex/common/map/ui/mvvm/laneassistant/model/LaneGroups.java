/*
 * Holds a row of lanes and shrinks it for display when its total size exceeds seven. Usable lanes
 * form groups separated by runs of lanes whose code is INVALID, WRONG or LEAVE. Long separator
 * runs are first collapsed into one lane; then each group gets a target lane count, and adjacent
 * lanes with related codes merge into one lane carrying their summed count and a combined code.
 * Merged-away lanes get count 0 and are dropped by removeEmpty at the end of each pass. The
 * code-set builders return a fresh mutable set on each call, so the widening chain can add to it.
 */
package pl.galnovex.common.map.ui.mvvm.laneassistant.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.Lane;

public class LaneGroups extends ArrayList<Lane> {
    /**
     * Adds LEFT and RIGHT to the widest set, giving all seven valid codes.
     */
    public final Set<LaneCode> getAllTurnCodes() {
        Set<LaneCode> codes = getLeftRightStraightCodes();
        codes.add(LaneCode.LEFT);
        codes.add(LaneCode.RIGHT);
        return codes;
    }

    public final Set<LaneCode> getLeftRightStraightCodes() {
        Set<LaneCode> laneCodes = getStraightAndDiagonalCodes();
        laneCodes.add(LaneCode.LEFT_RIGHT_STRAIGHT);
        return laneCodes;
    }

    public final Set<LaneCode> getStraightAndDiagonalCodes() {
        Set<LaneCode> laneCodes = getStraightCodes();
        laneCodes.add(LaneCode.LEFT_STRAIGHT);
        laneCodes.add(LaneCode.RIGHT_STRAIGHT);
        return laneCodes;
    }

    public final Set<LaneCode> getStraightCodes() {
        Set<LaneCode> laneCodes = new HashSet<>();
        laneCodes.add(LaneCode.STRAIGHT);
        laneCodes.add(LaneCode.STRAIGHT_SECONDARY);
        return laneCodes;
    }

    public final Set<LaneCode> singleCodeSet(LaneCode code) {
        Set<LaneCode> codes = new HashSet<>();
        codes.add(code);
        return codes;
    }

    /**
     * Returns the index of each lane that begins a run of valid lanes; for example, codes LEFT,
     * STRAIGHT, WRONG, RIGHT give starts 0 and 3.
     */
    public final ArrayList<Integer> findGroupStarts() {
        ArrayList<Integer> starts = new ArrayList<>();
        boolean isNewGroup = false;

        for (int i = 0; i < size(); i++) {
            boolean isValid = get(i).getCode().isValid();

            if (!isValid) {
                isNewGroup = false;
            }

            if (isValid && !isNewGroup) {
                starts.add(i);
                isNewGroup = true;
            }
        }

        return starts;
    }

    /**
     * Counts to the end of the list, not just to the end of the group starting at startIdx, and
     * skips lanes already zeroed by a merge.
     */
    public final int countValidLanesFrom(int startIdx) {
        int sum = 0;

        for (int j = startIdx; j < size(); j++) {
            if (get(j).getCode().isValid() && (get(j).getCount() > 0)) {
                sum++;
            }
        }

        return sum;
    }

    /**
     * Only invalid lanes with a nonzero count start a check. A run of one or two invalid lanes is
     * stepped over whole; a longer run keeps its first lane with count set to the run length and
     * zeroes the rest, so four WRONG lanes become one lane with count 4.
     */
    public final void compactInvalidLanes() {
        int i = 0;

        while (i < size()) {
            if (!get(i).getCode().isValid() && (get(i).getCount() != 0)) {
                int invalidAhead = countInvalidRun(i);

                if (invalidAhead <= 2) {
                    // Together with the i++ below, this moves i just past the run.
                    i += invalidAhead - 1;
                } else {
                    get(i).setCount(invalidAhead);
                    clearInvalidFrom(i + 1);
                }
            }

            i++;
        }
        removeEmpty();
    }

    public final int countInvalidRun(int startIdx) {
        int count = 0;

        { int k = startIdx;
            while (k < size() && !get(k).getCode().isValid()) {
                count++;
                k++;
            } }

        return count;
    }

    public final void clearInvalidFrom(int startIdx) {
        int m = startIdx;
        while (m < size() && !get(m).getCode().isValid()) {
            get(m).setCount(0);
            m++;
        }
    }

    /**
     * Works in two stages and stops once the total size is at most seven: first collapse separator
     * runs, then merge within groups.
     */
    public void reduceToLimit() {
        if (totalCount() <= 7) {
            return;
        }

        compactInvalidLanes();

        if (totalCount() <= 7) {
            return;
        }

        // countSegments reads the first lane, which exists here because the total exceeded seven.
        // One segment gives 4 - 1 = 3 lanes to distribute; three or more segments give 1.
        distributeCounts(4 - Math.min(countSegments(), 3));
    }

    public final int totalCount() {
        int s = 0;

        for (Lane value : this) {
            s += value.getSize();
        }

        return s;
    }

    /**
     * Counts alternations between valid and invalid lanes; for example, valid, valid, invalid,
     * valid gives 3.
     */
    public final int countSegments() {
        boolean isValid = get(0).getCode().isValid();
        int segments = 1;

        for (int u = 0; u < size(); u++) {

            if (get(u).getCode().isValid() != isValid) {
                segments++;
                isValid = !isValid;
            }
        }

        return segments;
    }

    /**
     * Stops at the first invalid lane, so only the group starting at startIdx is examined.
     */
    public final int countDistinctCodes(int startIdx) {
        int count = 0;
        Set<LaneCode> seen = new HashSet<>();

        for (int x = startIdx; x < size(); x++) {
            LaneCode code = get(x).getCode();

            if (!code.isValid()) {
                break;
            }

            if (!seen.contains(code)) {
                count++;
                seen.add(code);
            }
        }

        return count;
    }

    public final void distributeCounts(int remaining) {
        ArrayList<Integer> groupStarts = findGroupStarts();
        // Each group gets at least one lane, and budget is what remains for extra lanes. Example:
        // remaining 3 with one group gives budget 2. A group with four distinct codes needs 3
        // extra, more than 2, so its target becomes 2 and nothing is passed on. A group with two
        // distinct codes takes 1 extra, for a target of 2, and passes 1 on.
        int budget = remaining - groupStarts.size();
        int b = 0;

        for (int size = groupStarts.size(); b < size; ++b) {
            int idx = groupStarts.get(b);
            int distinct;
            int extra;

            if (budget > 0) {
                distinct = countDistinctCodes(idx);

                if (distinct > 1) {
                    int needed = distinct - 1;

                    if (needed <= budget) {
                        distinct = needed + 1;
                        extra = budget - needed;
                    } else {
                        distinct = budget;
                        extra = 0;
                    }
                } else {
                    distinct = 1;
                    extra = budget;
                }
            } else {
                distinct = 1;
                extra = budget;
            }

            assignLanes(idx, distinct);
            budget = extra;
        }
        removeEmpty();
    }

    /**
     * Widens the set of mergeable codes step by step: straights first, then each turn code alone
     * from left to right, then the cumulative sets. After each step it checks whether the group
     * now fits its target or the whole row fits seven.
     */
    public final void assignLanes(int startIdx, int desired) {
        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, getStraightCodes());

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, singleCodeSet(LaneCode.LEFT));

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, singleCodeSet(LaneCode.LEFT_STRAIGHT));

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, singleCodeSet(LaneCode.LEFT_RIGHT_STRAIGHT));

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, singleCodeSet(LaneCode.RIGHT_STRAIGHT));

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, singleCodeSet(LaneCode.RIGHT));

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, getStraightAndDiagonalCodes());

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, getLeftRightStraightCodes());

        if (isSatisfied(startIdx, desired)) {
            return;
        }

        markSelectedLanes(startIdx, getAllTurnCodes());
    }

    public final boolean isSatisfied(int startIdx, int desired) {
        return countValidLanesFrom(startIdx) <= desired || totalCount() <= 7;
    }

    /**
     * Walks the run of consecutive valid lanes whose code is in candidates, starting at startIdx.
     * The first such lane is the merge target. Later lanes are zeroed once the running sum passes
     * 2, or when the sum plus the counts of all later matching lanes in the list would. If the
     * run's sum exceeds 2, the target takes the sum and a code combining the directions seen.
     * Example: three STRAIGHT lanes of count 1 collapse into one STRAIGHT lane of count 3.
     */
    public final void markSelectedLanes(int startIdx, Set<LaneCode> candidates) {
        int sum = 0;
        int sourceIdx = -1;
        boolean hasLeft = false;
        boolean hasRight = false;
        boolean hasStraight = false;
        int idx = startIdx;

        while (idx < size()) {
            LaneCode code = get(idx).getCode();

            if (!code.isValid() || !candidates.contains(code)) {
                // skip the non-matching lane so the recursion below moves on
                ++idx;
                break;
            }

            hasLeft |= code.isLeft();
            hasRight |= code.isRight();
            hasStraight |= code.isStraight();

            if (sourceIdx == -1) {
                sourceIdx = idx;
            }

            sum += get(idx).getCount();

            if (idx != sourceIdx) {
                if (sum > 2) {
                    get(idx).setCount(0);
                } else {
                    int projected = sum;

                    for (int lookAhead = idx + 1; lookAhead < size(); lookAhead++) {
                        LaneCode nextCode = get(lookAhead).getCode();

                        if (nextCode.isValid() && candidates.contains(nextCode)) {
                            projected += get(lookAhead).getCount();
                        }
                    }

                    if (projected > 2) {
                        get(idx).setCount(0);
                    }
                }
            }

            ++idx;
        }

        if (sourceIdx != -1 && sum > 2) {
            get(sourceIdx).setCount(sum);
            get(sourceIdx).setCode(resolveCode(hasLeft, hasRight, hasStraight));
        }

        // Continues with the next run in the same group; an invalid lane ends the group and the
        // recursion.
        if (idx < size() && get(idx).getCode().isValid()) {
            markSelectedLanes(idx, candidates);
        }

    }

    /**
     * The most specific combination wins. Left plus straight without right gives LEFT_STRAIGHT,
     * left and right without straight give LEFT, and no flags give STRAIGHT.
     */
    public final LaneCode resolveCode(boolean hasLeft, boolean hasRight, boolean hasStraight) {
        return hasLeft && hasRight && hasStraight ? LaneCode.LEFT_RIGHT_STRAIGHT : (hasLeft && hasStraight) ? LaneCode.LEFT_STRAIGHT : (hasRight && hasStraight) ? LaneCode.RIGHT_STRAIGHT : hasLeft ? LaneCode.LEFT : hasRight ? LaneCode.RIGHT : LaneCode.STRAIGHT;
    }

    /**
     * Uses the iterator's remove, so deleting during the walk neither skips elements nor throws.
     */
    public final void removeEmpty() {
        Iterator<Lane> it = iterator();

        while (it.hasNext()) {
            if (it.next().getCount() == 0) {
                it.remove();
            }
        }
    }

    @Override
    public String toString() {
        String s = "";

        for (Lane o : this) {
            s += o.toString();
        }

        return s;
    }
}
