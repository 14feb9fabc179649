/*
 * Collects points, each an integer position with x, y and period values, then sorts them by
 * position, keeps one point per position and hands the result to SplineFunction.create as the
 * curve. Callers add points with addPoint and then call build; curve stays null until a build with
 * at least one point. waveValue maps a phase to a waveform chosen by mode, which addPoint raises
 * to the largest mode seen. Sorter reorders the position array and its value rows together.
 */
package unnamed;

import java.text.DecimalFormat;

public abstract class CurveBuilder {


    /**
     * Parallel arrays with room for ten points: row i of values holds x, y and period for
     * positions[i].
     */
    public int[] positions = new int[10];
    public float[][] values = new float[10][3];
    public int pointCount; // the number of points added
    public float[] scratch = new float[3];
    public String label;
    public int mode = 0;
    public boolean closed = false;
    public float lastValue = Float.NaN;
    public static float TWO_PI = (float) (Math.PI * 2);
    public SplineFunction curve;
    public long timeBase;



    public void setLabel(String label){
        this.label=label;
    }

   /**
    * Mode 0 and any unlisted mode give a sine; for mode 6, p = 0.25 gives x = 1, y = 0 and a
    * result of 1, while mode 3 at p = 0.25 gives 0.5.
    */
   public float waveValue(float p) {
        switch (mode) {
            case 0:
            default:
                return (float) Math.sin(p * TWO_PI);
            case 1: // square wave
                return Math.signum(p * TWO_PI);
            case 2: // triangle wave
                return 1 - Math.abs(p);
            case 3: // sawtooth
                return ((p * 2 + 1) % 2) - 1;
            case 4: //reverse sawtooth
                return 1 - ((p * 2 + 1) % 2);
            case 5: // cosine wave
                return (float) Math.cos(p * TWO_PI);
            case 6: {
                float x = (p * 4) % 4;
                float y = 1 - Math.abs(x - 2);
                return 1 - y * y;
            }
        }
    }

    public void addPoint(int position, float x, float y, int mode, float period) {
        positions[pointCount] = position;
        values[pointCount][0] = x;
        values[pointCount][1] = y;
        values[pointCount][2] = period;
        // The stored mode only grows, so adding a point with a lower mode later never lowers it.
        this.mode = Math.max(this.mode, mode);
        pointCount++;
    }

    /**
     * Builds the curve from the added points.
     *
     * @param type the curve type
     */
    public void build(int type) {
        // With no points nothing is built, and curve keeps whatever value it had before.
        if (pointCount == 0) {
            System.err.println("Error no points added to " + label);
            return;
        }

        // Sorts only the filled slots 0..pointCount-1, moving each value row with its position.
        Sorter.sort(positions, values, 0, pointCount - 1);
        int len = 0;
        for (int i = 1; i < positions.length; i++) {
            if (positions[i] != positions[i - 1]) {
                len++;
            }
        }

        if (len == 0) {
            len = 1;
        }
        double[] posArray = new double[len];
        double[][] valArray = new double[len][3];
        len = 0;
        for (int i = 0; i < pointCount; i++) {
            // After sorting, equal positions sit next to each other, so only the first point at
            // each position is kept.
            if (i > 0 && positions[i] == positions[i - 1]) {
                continue;
            }
            // Positions are scaled by 0.01, so a position of 50 becomes 0.5.
            posArray[len] = (positions[i]) * 0.01;
            valArray[len][0] = values[i][0];
            valArray[len][1] = values[i][1];
            valArray[len][2] = values[i][2];
            len++;
        }
        curve = SplineFunction.create(type, posArray, valArray);


    }

    public void setTimeBase(long timebase) {
        this.timeBase = timebase;

    }

    @Override
    public String toString() {
        String str = label;

        DecimalFormat df = new DecimalFormat("##.##");

        for (int i = 0; i < pointCount; i++) {
            str += "[" + positions[i] + " , " + df.format(values[i]) + "] ";
        }
        return str;
    }

    public static class Sorter {
        /**
         * Iterative quicksort over x[l..r] that keeps (right, left) pairs on an explicit stack
         * instead of recursing; each split replaces its pair with the lower part and pushes the
         * upper part.
         */
        public static void sort(int[] x, float[][] aux, int l, int r) {
            int[] stack = new int[x.length + 10];
            stack[0] = r;
            stack[1] = l;
            int pointer = 2;
            while (pointer > 0) {
                l = stack[pointer - 1]; // left
                r = stack[pointer - 2]; // right
                if (l < r) {
                    int part = partition(x, aux, l, r);
                    stack[pointer - 2] = part - 1;  // right end of the lower part
                    stack[pointer - 1] = l;  // left
                    stack[pointer++] = r;
                    stack[pointer++] = part + 1; // left end of the upper part
                } else {
                    // A range with one element or none is already sorted, so its pair is popped.
                    pointer -= 2;
                }
            }
        }

        /**
         * The last element is the pivot; elements less than or equal to it move before idx, and
         * the pivot lands at idx, its final sorted index. For 3,1,2 the pivot is 2, the 1 moves to
         * the front and the pivot ends at index 1, giving 1,2,3.
         */
        public static int partition(int[] x, float[][] aux, int l, int r) {
            int pivot = x[r];
            int idx = l;
            for (int i = l; i < r; i++) {
                if (x[i] <= pivot)
                    swap(x, aux, idx++, i);
            }
            swap(x, aux, idx, r);
            return idx;
        }

        /**
         * Rows are swapped by reference, so each value row stays paired with its position.
         */
        public static void swap(int[] x, float[][] aux, int a, int b) {
            int t = x[a];
            x[a] = x[b];
            x[b] = t;
            float[] temp = aux[a];
            aux[a] = aux[b];
            aux[b] = temp;
        }
    }


}
