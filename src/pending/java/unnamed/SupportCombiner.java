/*
 * Merges the dynamic-range profiles of a set of camera use cases into one profile, or null when
 * they conflict. Starting from the first profile, the hSp() values are folded with
 * combineSupportState and the gGv() values with combineSupportFlag, and the fold stops at the
 * first null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SupportCombiner {

    public static DynamicRangeProfile combineSupport(Set<androidx.camera.core.impl.UseCaseConfig<?>> useCases) {
        List<DynamicRangeProfile> dynamicRanges = new ArrayList<>();
        for (androidx.camera.core.impl.UseCaseConfig<?> useCase : useCases) {
            dynamicRanges.add(useCase.getDynamicRange());
        }
        return combineList(dynamicRanges);
    }

    public static DynamicRangeProfile combineList(List<DynamicRangeProfile> dynamicRanges) {
        // No use cases yield null rather than a default profile; a single profile is copied
        // unchanged into a new DynamicRangeProfile.
        if (dynamicRanges.isEmpty()) {
            return null;
        }

        DynamicRangeProfile combinedDynamicRange = dynamicRanges.get(0);
        Integer combinedRange = combinedDynamicRange.hSp();
        Integer combinedPrecision = combinedDynamicRange.gGv();

        for (int i = 1; i < dynamicRanges.size(); i++) {
            DynamicRangeProfile nextDynamicRange = dynamicRanges.get(i);
            combinedRange = combineSupportState(combinedRange, nextDynamicRange.hSp());
            combinedPrecision = combineSupportFlag(combinedPrecision, nextDynamicRange.gGv());

            // The first conflict in either value ends the fold for the whole list.
            if (combinedRange == null || combinedPrecision == null) {
                return null;
            }
        }

        return new DynamicRangeProfile(combinedRange, combinedPrecision);
    }

    public static Integer combineSupportFlag(Integer currentState, Integer nextState) {
        Integer zero = 0;
        if (currentState.equals(zero)) {
            return nextState;
        }

        // Zero is compatible with any value.
        if (nextState.equals(zero)) {
            return currentState;
        }

        // Two equal non-zero values agree; for example, (3, 3) gives 3, while (3, 4) gives null.
        if (currentState.equals(nextState)) {
            return currentState;
        }

        return null;
    }

    public static Integer combineSupportState(Integer currentState, Integer nextState) {
        Integer one = 1;
        Integer two = 2;
        Integer zero = 0;
        if (currentState.equals(zero)) {
            return nextState;
        }

        // Zero is compatible with any value; two gives way to anything but one.
        if (!nextState.equals(zero)) {
            if (currentState.equals(two) && !nextState.equals(one)) {
                return nextState;
            }
            // Traced: (2, 3) returns 3 above; (3, 2) keeps 3 here; (1, 2) and (2, 1) give null;
            // (3, 4) gives null; (1, 1) keeps 1.
            if ((!nextState.equals(two) || currentState.equals(one)) && !currentState.equals(nextState)) {
                return null;
            }
        }

        return currentState;
    }
}
