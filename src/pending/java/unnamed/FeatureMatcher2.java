/*
 * Pairs keypoint features from two lists by the distance between their bounding-box centres and
 * turns the pairs into a FeatureTransform of progress values. matchFeatures keeps only keypoints,
 * uses the shorter list as the query and searches the longer one with findBestMatches. That method
 * walks the searched list forward, picking for each query feature the nearest candidate inside a
 * moving window. featureDistance supplies the metric for both steps.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureMatcher2 {
    // Matches the first feature to its nearest one in list2, then each following feature to the
    // nearest one further on in list2 (wrapping around), leaving room for the remaining features.
    public static final List<ProgressableFeature> findBestMatches(List<ProgressableFeature> list, List<ProgressableFeature> list2) {
        Intrinsics.checkNotNullParameter(list, "f1");
        Intrinsics.checkNotNullParameter(list2, "f2");
        // An empty list2 has no indices, so this throws NoSuchElementException.
        Iterator<Integer> it = CollectionUtils.getIndices(list2).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        IntIterator indexIterator = (IntIterator) it;
        int start = indexIterator.nextInt();
        if (it.hasNext()) {
            float minDistance = featureDistance(list.get(0).getFeature(), list2.get(start).getFeature());
            do {
                int next = indexIterator.nextInt();
                float distance = featureDistance(list.get(0).getFeature(), list2.get(next).getFeature());
                // Strict comparison keeps the earlier index on a tie.
                if (Float.compare(minDistance, distance) > 0) {
                    start = next;
                    minDistance = distance;
                }
            } while (it.hasNext());
        }
        int size = list.size();
        int size2 = list2.size();
        List<ProgressableFeature> matches = CollectionUtils.mutableListOf(new ProgressableFeature[]{list2.get(start)});
        // i holds the chosen position without wrapping; the modulo is taken only when reading
        // list2, so each window starts after the previous pick.
        int i = start;
        for (int i4 = 1; i4 < size; i4++) {
            // The window ends size - i4 positions before start comes round again, leaving one slot
            // per feature still to match. Example: size 3, size2 5, start 2; for i4 1, end 0 is
            // not above i, so it becomes 5 and positions 3, 4, 5 (indices 3, 4, 0) are tried;
            // after picking 4, for i4 2 end 1 becomes 6, giving positions 5, 6 (indices 0, 1).
            int end = start - (size - i4);
            if (end <= i) {
                end += size2;
            }
            Iterator<Integer> it2 = new IntRange(++i, end).iterator();
            // An empty window, which can occur when list2 has fewer entries than list, throws
            // NoSuchElementException.
            if (!it2.hasNext()) {
                throw new NoSuchElementException();
            }
            IntIterator rangeIterator = (IntIterator) it2;
            i = rangeIterator.nextInt();
            if (it2.hasNext()) {
                float minDistance = featureDistance(list.get(i4).getFeature(), list2.get(i % size2).getFeature());
                do {
                    int nextInt = rangeIterator.nextInt();
                    float distance = featureDistance(list.get(i4).getFeature(), list2.get(nextInt % size2).getFeature());
                    if (Float.compare(minDistance, distance) > 0) {
                        i = nextInt;
                        minDistance = distance;
                    }
                } while (it2.hasNext());
            }
            matches.add(list2.get(i % size2));
        }
        return matches;
    }

    // Squared distance between the centres of both features; keypoints of different types never match.
    public static final float featureDistance(Feature feature, Feature feature2) {
        Intrinsics.checkNotNullParameter(feature, "f1");
        Intrinsics.checkNotNullParameter(feature2, "f2");
        if ((feature instanceof Feature.Keypoint) && (feature2 instanceof Feature.Keypoint) && ((Feature.Keypoint) feature).getType() != ((Feature.Keypoint) feature2).getType()) {
            return Float.MAX_VALUE;
        }
        // Example: min x 0 and max x 4 give centre x 2; centres (2, 1) and (5, 5) then give 9 + 16
        // = 25.
        float centerX = (TrackableSizeInfo.minCorner(feature.getBounds()).getX() + TrackableSizeInfo.maxCorner(feature.getBounds()).getMaxX()) / 2.0f;
        float centerY = (TrackableSizeInfo.minCorner(feature.getBounds()).getY() + TrackableSizeInfo.maxCorner(feature.getBounds()).getMaxY()) / 2.0f;
        float centerX2 = (TrackableSizeInfo.minCorner(feature2.getBounds()).getX() + TrackableSizeInfo.maxCorner(feature2.getBounds()).getMaxX()) / 2.0f;
        float centerY2 = (TrackableSizeInfo.minCorner(feature2.getBounds()).getY() + TrackableSizeInfo.maxCorner(feature2.getBounds()).getMaxY()) / 2.0f;
        float x = centerX - centerX2;
        float y = centerY - centerY2;
        return x * x + y * y;
    }

    public static final FeatureTransform matchFeatures(List<ProgressableFeature> list, List<ProgressableFeature> list2) {
        Intrinsics.checkNotNullParameter(list, "features1");
        Intrinsics.checkNotNullParameter(list2, "features2");
        // Only keypoints take part; other feature kinds are dropped, keeping order.
        List keypoints1 = ListSettings.createList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getFeature() instanceof Feature.Keypoint) {
                keypoints1.add(list.get(i));
            }
        }
        List unmodifiable = ListSettings.unmodifiable(keypoints1);
        List keypoints2 = ListSettings.createList();
        int size2 = list2.size();
        for (int i = 0; i < size2; i++) {
            if (list2.get(i).getFeature() instanceof Feature.Keypoint) {
                keypoints2.add(list2.get(i));
            }
        }
        List unmodifiable2 = ListSettings.unmodifiable(keypoints2);
        // The shorter keypoint list, the first on a tie, is the query; when features1 is longer
        // the matches go first, so component1 always comes from features1 and component2 from
        // features2. Two empty keypoint lists make findBestMatches throw.
        ValuePair pairOf = unmodifiable.size() > unmodifiable2.size() ? PairFactoryKt.pairOf(findBestMatches(unmodifiable2, unmodifiable), unmodifiable2) : PairFactoryKt.pairOf(unmodifiable, findBestMatches(unmodifiable, unmodifiable2));
        List list3 = (List) pairOf.component1();
        List list4 = (List) pairOf.component2();
        List progressPairs = ListSettings.createList();
        int size3 = list3.size();
        // Stops at the shorter of the two lists, so every pair has an entry from both sides.
        for (int i = 0; i < size3 && i != list4.size(); i++) {
            progressPairs.add(PairFactoryKt.pairOf(Float.valueOf(((ProgressableFeature) list3.get(i)).getProgress()), Float.valueOf(((ProgressableFeature) list4.get(i)).getProgress())));
        }
        List pairs = ListSettings.unmodifiable(progressPairs);
        ValuePair[] pairArray = (ValuePair[]) pairs.toArray(new ValuePair[0]);
        return new FeatureTransform(Arrays.copyOf(pairArray, pairArray.length));
    }
}
