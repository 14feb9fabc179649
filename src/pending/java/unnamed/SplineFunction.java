/*
 * Factory and shared interface for curves sampled at a parameter t. create picks the form by
 * method code: 0 gives ArraySpline, 2 gives ConstantSpline, and any other code gives
 * TableInterpolator.
 */
package unnamed;

public abstract class SplineFunction {
    public static SplineFunction create(int method, double[] knots, double[][] values) {
        // A single knot forces method 2 whatever was asked, e.g. create(0, {5.0}, {{1, 2}})
        // returns ConstantSpline(5.0, {1, 2}). With method 2 and no knots, knots[0] throws.
        if (knots.length == 1) {
            method = 2;
        }
        if (method != 0) {
            return method != 2 ? new TableInterpolator(knots, values) : new ConstantSpline(knots[0], values[0]);
        }
        return new ArraySpline(knots, values);
    }

    public static SplineFunction createWithIndices(int[] modes, double[] knots, double[][] values) {
        return new ClothoidPath(modes, knots, values);
    }

    public abstract void copyCoefficients(double t, double[] out);

    public abstract void copyCoefficientsFloat(double t, float[] out);

    public abstract double coefficientAt(double t, int index);

    public abstract double derivativeAt(double t, int index);

    public abstract void fillZero(double t, double[] out);

    public abstract double[] getValues();

    /**
     * Ignores t: the same coefficients come back for every t, and every derivative is 0.
     */
    public static class ConstantSpline extends SplineFunction {
        public double[] coefficients;
        public double value;

        public ConstantSpline(double value, double[] coefficients) {
            this.value = value;
            this.coefficients = coefficients;
        }

        @Override
        public double derivativeAt(double t, int index) {
            return 0.0;
        }

        /**
         * out must hold at least coefficients.length entries, or arraycopy throws
         * IndexOutOfBoundsException; the same length rule holds for the other fill methods.
         */
        @Override
        public void copyCoefficients(double t, double[] out) {
            double[] coefficients = this.coefficients;
            System.arraycopy(coefficients, 0, out, 0, coefficients.length);
        }

        @Override
        public void copyCoefficientsFloat(double t, float[] out) {
            for(int i = 0; i < this.coefficients.length; ++i) {
                out[i] = (float)this.coefficients[i];
            }
        }

        @Override
        public double coefficientAt(double t, int index) {
            return this.coefficients[index];
        }

        @Override
        public void fillZero(double t, double[] out) {
            for(int i = 0; i < this.coefficients.length; ++i) {
                out[i] = 0.0;
            }
        }

        @Override
        public double[] getValues() {
            // Returns a fresh one-element array holding the single knot, so callers cannot change
            // the stored value.
            return new double[]{this.value};
        }
    }
}
