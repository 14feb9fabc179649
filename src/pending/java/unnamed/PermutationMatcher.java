/*
 * Finds an ordering of the registered components that pairs each one with a distinct incoming item
 * it matches, trying every index permutation in lexicographic order. The number of permutations
 * grows as the factorial of the component count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermutationMatcher {
    public final List<Matchable> components = new ArrayList<>();

    public List<Matchable> assignToSlots(List<Matchable> incoming) {
        // Empty input yields an empty list, and a size mismatch yields null.
        if (incoming.isEmpty()) {
            return new ArrayList<>();
        }
        if (incoming.size() != components.size()) {
            return null;
        }

        // For components A and B and items x and y, where A matches only y and B only x, [0,1]
        // fails on A and [1,0] returns [B, A].
        List<int[]> permutations = permutationsOf(components.size());
        Matchable[] ordered = new Matchable[incoming.size()];

        for (int[] permutation : permutations) {
            boolean matches = true;
            for (int i = 0; i < components.size(); i++) {
                if (permutation[i] >= incoming.size()) {
                    continue;
                }
                matches &= components.get(i).matches(incoming.get(permutation[i]));
                if (matches) {
                    ordered[permutation[i]] = components.get(i);
                } else {
                    break;
                }
            }
            // A matching permutation writes every slot, so values left by earlier failed attempts
            // are all overwritten.
            if (matches) {
                return Arrays.asList(ordered);
            }
        }
        return null;
    }

    public boolean addComponent(Matchable component) {
        return components.add(component);
    }

    public final List<int[]> permutationsOf(int size) {
        List<int[]> result = new ArrayList<>();
        int[] permutation = new int[size];
        generatePermutations(result, size, permutation, 0);
        return result;
    }

    public static void generatePermutations(
            List<int[]> result,
            int size,
            int[] current,
            int index
    ) {
        if (index >= current.length) {
            // The array is reused across the recursion, so each finished permutation is cloned.
            result.add(current.clone());
            return;
        }
        for (int value = 0; value < size; value++) {
            boolean used = false;
            for (int i = 0; i < index; i++) {
                if (value == current[i]) {
                    used = true;
                    break;
                }
            }
            if (used) {
                continue;
            }
            current[index] = value;
            generatePermutations(result, size, current, index + 1);
        }
    }
}
