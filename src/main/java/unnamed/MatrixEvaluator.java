/*
 * Animates between two matrices by blending each of their nine entries linearly with the animation
 * fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];
    public final float[] values = new float[9];
    /**
     * Reused as every result, so a matrix kept from one call changes on the next.
     */
    public final Matrix matrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(values);
        for (int i = 0; i < 9; i++) {
            // For example, fraction 0.25 from 2 to 6 gives 2 + 4 × 0.25 = 3.
            values[i] = startValues[i] + (values[i] - startValues[i]) * fraction;
        }
        matrix.setValues(values);
        return matrix;
    }
}
