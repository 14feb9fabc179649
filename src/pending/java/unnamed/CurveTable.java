/*
 * Collects integer-keyed float samples and turns them into a SplineFunction that can be sampled
 * for a value or a derivative. add appends pairs in any order and grows the arrays as needed.
 * build must then run with at least one sample before sampleValue or sampleDerivative, because
 * until then spline is null. build sorts both arrays in place with Sorter, drops repeated keys and
 * scales each key by 0.01 to get spline time.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class CurveTable {

    public int size;
    public SplineFunction spline;
    public String label;

    public int[] keys = new int[10];
    public float[] values = new float[10];

    public void setLabel(String label) {
        this.label = label;
    }

    public float sampleValue(float position) {
        return (float) spline.coefficientAt(position, 0);
    }

    public float sampleDerivative(float position) {
        return (float) spline.derivativeAt(position, 0);
    }

    public void build(int splineType) {

        if (size == 0) {
            return;
        }

        Sorter.sort(keys, values, 0, (size - 1));

        // Counts distinct keys after sorting; for example, keys 30, 10, 30 sort to 10, 30, 30 and
        // give 2.
        int uniqueItem = 1;
        for (int i = 1; i < size; i++) {
            if (keys[i - 1] != keys[i]) {
                uniqueItem++;
            }
        }

        double[] time = new double[uniqueItem];
        double[][] values = new double[uniqueItem][1];

        int uniqueIndex = 0;
        for (int i = 0; i < size; i++) {
            // Keeps the first entry of each run of equal keys. The sort is not stable, so which
            // value survives for a duplicate key does not follow insertion order. Keys 10 and 30
            // become times 0.1 and 0.3.
            if (i <= 0 || keys[i] != keys[i - 1]) {
                time[uniqueIndex] = keys[i] * 0.01;
                values[uniqueIndex][0] = this.values[i];
                uniqueIndex++;
            }
        }

        spline = SplineFunction.create(splineType, time, values);
    }

    public void add(int time, float value) {

        // Doubles both arrays together when full, so keys and values keep the same length.
        if (keys.length < (size + 1)) {
            keys = Arrays.copyOf(keys, keys.length * 2);
            values = Arrays.copyOf(values, values.length * 2);
        }

        keys[size] = time;
        values[size] = value;

        size++;
    }

    @Override
    public String toString() {
        String str = label;
        // Values print with at most two decimals; a null label prints as null.
        NumberFormat nf2 = new DecimalFormat("##.##");
        for (int i = 0; i < size; i++) {
            str += "[" + keys[i] + " , " + nf2.format(values[i]) + "] ";
        }
        return str;
    }

    public static class Sorter {

        /**
         * Iterative quicksort over the inclusive range lo..hi, using an explicit stack of (hi, lo)
         * pairs in place of recursion; values move with their keys.
         */
        public static void sort(int[] keys, float[] values, int lo, int hi) {

            int[] stack = new int[keys.length + 10];

            // pairs of (hi, lo) bounds still to be partitioned
            int sp = 0;

            stack[sp++] = hi;
            stack[sp++] = lo;

            while (sp > 0) {
                int l = stack[sp - 1];
                int h = stack[sp - 2];
                // A range with l >= h holds at most one element and is popped. Otherwise the top
                // pair is replaced by the left part and the right part is pushed above it, so
                // right parts are sorted first.
                if (l < h) {
                    int mid = partition(keys, values, l, h);
                    stack[sp - 2] = mid - 1;
                    stack[sp - 1] = l;
                    stack[sp++] = h;
                    stack[sp++] = mid + 1;
                } else {
                    sp -= 2;
                }

            }

        }

        /**
         * Lomuto partition around keys[h]. For example, keys 3, 1, 2 with pivot 2 become 1, 2, 3
         * and index 1 is returned, with every key to its left at most the pivot.
         */
        public static int partition(int[] keys, float[] values, int l, int h) {

            int pivot = keys[h];

            int i = l;

            for (int j = l; j < h; j++) {
                if (keys[j] <= pivot) {
                    swap(keys, values, i, j);
                    i++;
                }
            }
            swap(keys, values, i, h);
            return i;
        }

        public static void swap(int[] keys, float[] values, int i, int j) {

            int k = keys[i];
            keys[i] = keys[j];
            keys[j] = k;

            float v = values[i];
            values[i] = values[j];
            values[j] = v;

        }

    }

}
