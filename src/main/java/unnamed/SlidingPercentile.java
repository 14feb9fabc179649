/*
 * Keeps a window of recent weighted samples whose total weight is capped at maxWeight, trimming
 * weight from the oldest samples first, and answers weighted percentile queries over that window.
 * The list is re-sorted lazily. Adding needs index order so the oldest sample is at the front,
 * while a query needs value order. sortOrder records the current order, so repeated calls of the
 * same kind skip sorting. Up to five dropped Sample objects are kept for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SlidingPercentile {
    public static final Comparator<Sample> INDEX_COMPARATOR = (a, b) -> a.index - b.index;
    public static final Comparator<Sample> VALUE_COMPARATOR = (a, b) -> Float.compare(a.value, b.value);

    public final int maxWeight;
    public final Sample[] recycledSamples = new Sample[5];
    public final ArrayList<Sample> samples = new ArrayList<>();

    public int sortOrder;
    public int recycledSampleCount;
    public int nextSampleIndex;
    public int totalWeight;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        // -1 means no known order, so the first add or query always sorts.
        this.sortOrder = -1;
    }

    public float getPercentile(float percentile) {
        this.sortByValue();
        // Example: weights 1, 2 and 1 in value order with percentile 0.5 give a target of 2. The
        // running total is 1, then 3, so the second sample's value is returned.
        float targetWeight = percentile * (float)this.totalWeight;
        int accumulated = 0;

        for(int i = 0; i < this.samples.size(); ++i) {
            Sample sample = this.samples.get(i);
            accumulated += sample.weight;
            if ((float)accumulated >= targetWeight) {
                return sample.value;
            }
        }

        // Reached only when no running total meets the target, as with a percentile above 1 or an
        // empty window; an empty window yields NaN.
        return this.samples.isEmpty() ? Float.NaN : (this.samples).get(this.samples.size() - 1).value;
    }

    public final void sortByIndex() {
        if (this.sortOrder != 1) {
            Collections.sort(samples, INDEX_COMPARATOR);
            this.sortOrder = 1;
        }

    }

    public final void sortByValue() {
        if (this.sortOrder != 0) {
            Collections.sort(samples, VALUE_COMPARATOR);
            this.sortOrder = 0;
        }
    }

    public void addSample(int weight, float value) {
        this.sortByIndex();
        Sample sample;
        if (this.recycledSampleCount > 0) {
            sample = this.recycledSamples[--this.recycledSampleCount];
        } else {
            sample = new Sample();
        }
        // Indices grow with each add, so index order is arrival order.
        sample.index = nextSampleIndex++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        totalWeight += weight;

        while(true) {
            if (totalWeight <= maxWeight) {
                return;
            }
            int excessWeight = totalWeight - maxWeight;
            sample = samples.get(0);
            // Example: maxWeight 10, total 12 and an oldest weight of 3 give an excess of 2, which
            // is below 3. The oldest sample shrinks to weight 1 and the total becomes 10, which
            // ends the loop.
            if (sample.weight <= excessWeight) {
                totalWeight -= sample.weight;
                samples.remove(0);
                // Dropped samples beyond the five recycle slots are left to the garbage collector.
                if (recycledSampleCount < 5) {
                    recycledSamples[recycledSampleCount++] = sample;
                }
            } else {
                sample.weight -= excessWeight;
                totalWeight -= excessWeight;
            }
        }
    }

    public void reset() {
        samples.clear();
        sortOrder = -1;
        nextSampleIndex = 0;
        totalWeight = 0;
    }

    public static class Sample {
        public int index;
        public int weight;
        public float value;
    }
}
