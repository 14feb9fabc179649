/*
 * Trims a FilterableResult to what the camera characteristics report as available. Each non-empty
 * group is checked against the types it needs through containsAllTypes, and groups that fail are
 * removed through the builder. The input is returned unchanged when nothing had to be removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultFilter {

    /**
     * Removes each group of {@code result} whose required types are not all available.
     * Returns {@code null} when nothing is left after filtering.
     */
    public static FilterableResult filterResult(CameraCharacteristicsWrapper cameraCharacteristics,
                            FilterableResult result) {
        // Without characteristics nothing can be checked, so the result passes through as it is.
        if (cameraCharacteristics == null) {
            return result;
        }

        boolean needToFilter = false;
        FilterableResult.Builder builder = new FilterableResult.Builder(result);

        if (!result.getPrimary().isEmpty()) {
            // The primary group needs types 1 and 2 together; if either is missing,
            // removeGroups(1) drops it.
            if (!containsAllTypes(cameraCharacteristics, 1, 2)) {
                needToFilter = true;
                builder.removeGroups(1);
            }
        }

        if (!result.getSecondary().isEmpty()) {
            if (!containsAllTypes(cameraCharacteristics, 3)) {
                needToFilter = true;
                builder.removeGroups(2);
            }
        }

        if (!result.getTertiary().isEmpty()) {
            if (!containsAllTypes(cameraCharacteristics, 4)) {
                needToFilter = true;
                builder.removeGroups(4);
            }
        }

        if (!needToFilter) {
            return result;
        }

        result = builder.build();
        if (result.getPrimary().isEmpty() && result.getSecondary().isEmpty() && result.getTertiary().isEmpty()) {
            return null;
        } else {
            return builder.build();
        }
    }

    public static boolean containsAllTypes(CameraCharacteristicsWrapper cameraCharacteristics, int... types) {
        // Null characteristics count as having every type, which matches the pass-through in
        // filterResult.
        if (cameraCharacteristics == null) {
            return true;
        }
        // For example, types (1, 2) become the list [1, 2], and the check passes only if the
        // available types contain both; an empty types array always passes.
        List<Integer> toFind = new ArrayList<>(types.length);
        for (int type : types) {
            toFind.add(type);
        }
        return cameraCharacteristics.getAvailableTypes().containsAll(toFind);
    }
}
