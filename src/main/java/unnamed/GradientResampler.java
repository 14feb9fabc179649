/*
 * Resamples a table of float rows into exactly 256 rows, handling one column at a time. Rows are
 * first copied into a 2D array sized by the first row. A row step is derived from the input/output
 * length ratio, and each column is walked by that step while output rows are filled in order.
 */
package unnamed;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;

public final class GradientResampler {

    /**
     * Resamples each column of the given rows into a new list of 256 rows,
     * stepping through the input by the rounded input/output size ratio.
     */
    public static ArrayList<float[]> resampleCurves(final ArrayList<float[]> cArray) {
        if (cArray.isEmpty()) return cArray;
        float[][] ff = new float[cArray.size()][cArray.get(0).length];
        for (int i = 0; i < cArray.size(); i++) {
            System.arraycopy(cArray.get(i), 0, ff[i], 0, cArray.get(i).length);
        }
        float[][] sampledCurves = ff;
        if (sampledCurves.length == 0) return cArray;
        float[][] outputCurves = new float[256][sampledCurves[0].length];
        // Example: 128 input rows give 128/256 = 0.5, which stays 0.5 after rounding to two
        // places, and Math.round gives a step of 1.
        float increment = (float) sampledCurves.length / (float) outputCurves.length;


        final BigDecimal bigDecimal = new BigDecimal(increment);
        final BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);


        double quantity = setScale.doubleValue();

        for (int val = 0; val < sampledCurves[0].length; val++) {

            int j = 0;

            for (int i = 0; i < sampledCurves.length; ) {
                // The last output row always takes the column's final input value. If the input
                // runs out first, as with 128 rows and step 1, output rows 128 to 254 stay 0.
                if (j == outputCurves.length - 1) {

                    outputCurves[j][val] = sampledCurves[sampledCurves.length - 1][val];
                    break;

                } else {

                    if (i == 0) {
                        outputCurves[j][val] = sampledCurves[i][val];
                        j++;
                        // Example: 100 rows give 0.39, which rounds to a step of 0, so i stays 0.
                        // Every output row then copies row 0, except the last.
                        i = i + (int) Math.round(quantity);
                    } else {
                        // With step s, each later row is the earlier sampled value plus the row
                        // difference divided by s*quantity/2. For 128 rows this divisor is 1*0.5/2
                        // = 0.25.
                        double number = ((int) Math.round(quantity) * quantity) / 2;
                        if (Math.abs(number) >= 0.000001) {
                            outputCurves[j][val] = (float) ((sampledCurves[i][val] - sampledCurves[i - (int) Math.round(quantity)][val]) / number + sampledCurves[i - (int) Math.round(quantity)][val]);
                        } else {
                            outputCurves[j][val] = (float) (0f);
                        }


                        j++;
                        i = i + (int) Math.round(quantity);

                    }
                }
            }
        }
        ArrayList<float[]> result = new ArrayList<>(256);
        for (int i = 0; i < outputCurves.length; i++) {
            result.add(outputCurves[i]);
        }
        return result;
    }
}
