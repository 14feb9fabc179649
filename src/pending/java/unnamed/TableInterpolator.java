package unnamed;

/**
 * <p>
 * This class implements a table interpolator for multi-dimensional functions.<br>
 * Given an 1D independent variable and a set of N function coefficients, this
 * interpolator provides both the interpolated N function coefficients and
 * derivative for the input variable.
 * </p>
 */

public class TableInterpolator extends SplineFunction {
    /**
     * Row i of ys holds the coefficients at knot xs[i]; xs must be strictly increasing, and every
     * row at least as long as ys[0].
     */
    public double[][] ys;
    public double[] xs;
    public double arcLength = Double.NaN;

    /**
     * Scratch slopes reused by every extrapolating getCoefficientsAt and getCoefficients call, so
     * concurrent calls on one instance overwrite each other.
     */
    public double[] derivatives;

    /**
     * When true, values beyond the end knots follow the end segment's line; when false they are
     * held at the end rows.
     */
    public boolean extrapolate = true;

    /**
     * Create an interpolator from a set of N function coefficients.
     * 
     * @param xs
     *            the f(x) independent variable
     * @param ys
     *            the N coefficients
     */
    public TableInterpolator(final double[] xs, final double[][] ys) {

        // An empty ys throws here, since the row length is read from ys[0].
        final int coefficientsNumber = ys[0].length;

        derivatives = new double[coefficientsNumber];

        // The arrays are kept, not copied, so later changes by the caller alter the results.
        this.xs = xs;
        this.ys = ys;

        // arcLength stays NaN unless rows hold more than two coefficients; then it is set to 0.
        if (coefficientsNumber > 2) {

            // segment lengths are evaluated but not accumulated
            double previousY = 0.0;
            for (int i = 0; i < xs.length; i++) {
                double currentY = ys[i][0];
                if (i > 0) {
                    Math.hypot(currentY - previousY, currentY - previousY);
                }
                previousY = currentY;
            }
            arcLength = 0;
        }
    }

    /**
     * Returns f'(x).
     * 
     * @param x
     *            the x value in f'(x)
     * @param coefficientIndex
     *            index of the coefficient
     * 
     * @return f'(x)
     */
    @Override
    public double derivativeAt(double x, int coefficientIndex) {
        final double[] x_ = xs;
        final int n = x_.length;

        // Clamping makes any x outside the table take the slope of the nearest end segment.
        if (x < x_[0]) {
            x = x_[0];
        } else if (x >= x_[n - 1]) {
            x = x_[n - 1];
        }

        // Slope of the segment containing x
        for (int i = 0; i < n - 1; i++) {
            // Using <= gives an interior knot the slope of the segment on its left.
            if (x <= x_[i + 1]) {
                return (ys[i + 1][coefficientIndex] - ys[i][coefficientIndex])
                        / (x_[i + 1] - x_[i]);
            }
        }

        // Reached only when xs has fewer than two knots or x is NaN.
        return 0.0d;

    }

    /**
     * Set the values of the interpolated coefficients for the given value of x.
     * 
     * @param x
     *            the independent variable
     * @param coefficients
     *            the interpolated coefficient values
     */
    @Override
    public void getCoefficientsAt(double x, double[] coefficients) {
        final double[] x_ = xs;
        final int n = x_.length;
        final int coefficientsNumber = ys[0].length;

        // Example with xs {0, 2} and one column {1, 5}: slope 2, so x = 3 gives 5 + 1 * 2 = 7 when
        // extrapolating and 5 when not.
        if (extrapolate) {
            if (x <= x_[0]) {
                fillZero(x_[0], derivatives);
                for (int i = 0; i < coefficientsNumber; i++) {
                    coefficients[i] = ys[0][i] + (x - xs[0]) * derivatives[i];
                }
                return;
            } else if (x >= x_[n - 1]) {
                fillZero(x_[n - 1], derivatives);
                for (int i = 0; i < coefficientsNumber; i++) {
                    coefficients[i] = ys[n - 1][i] + (x - xs[n - 1])
                            * derivatives[i];
                }
                return;
            }
        } else if (x <= x_[0]) {
            // interpolation outside the knots
            for (int i = 0; i < coefficientsNumber; i++) {
                coefficients[i] = ys[0][i];
            }
            return;
        } else if (x >= x_[n - 1]) {
            // interpolation outside the knots
            for (int i = 0; i < coefficientsNumber; i++) {
                coefficients[i] = ys[n - 1][i];
            }
            return;
        }

        // Perform a linear interpolation between the data points
        for (int i = 0; i < n - 1; i++) {
            if (x == xs[i]) {
                for (int j = 0; j < coefficientsNumber; j++) {
                    coefficients[j] = ys[i][j];
                }
            }

            // The first knot above x picks the segment, so an interior knot starts its right
            // segment with t = 0. Example: x = 0.5 in {0, 2} gives t = 0.25 and 1 * 0.75 + 5 *
            // 0.25 = 2.
            if (x < x_[i + 1]) {
                final double t = (x - x_[i]) / (x_[i + 1] - x_[i]);
                for (int j = 0; j < coefficientsNumber; j++) {
                    coefficients[j] = ys[i][j] * (1 - t) + ys[i + 1][j] * t;
                }
                return;
            }
        }
    }

    /**
     * Same rules as getCoefficientsAt, computed in double and narrowed to float per value.
     */
    @Override
    public void getCoefficients(double x, float[] coefficients) {
        final double[] x_ = xs;
        final int n = x_.length;
        final int coefficientsNumber = ys[0].length;

        if (extrapolate) {
            if (x <= x_[0]) {
                fillZero(x_[0], derivatives);
                for (int i = 0; i < coefficientsNumber; i++) {
                    coefficients[i] = (float) (ys[0][i] + (x - xs[0])
                            * derivatives[i]);
                }
                return;
            } else if (x >= x_[n - 1]) {
                fillZero(x_[n - 1], derivatives);
                for (int i = 0; i < coefficientsNumber; i++) {
                    coefficients[i] = (float) (ys[n - 1][i] + (x - xs[n - 1])
                            * derivatives[i]);
                }
                return;
            }
        } else if (x <= x_[0]) {
            // interpolation outside the knots
            for (int i = 0; i < coefficientsNumber; i++) {
                coefficients[i] = (float) ys[0][i];
            }
            return;
        } else if (x >= x_[n - 1]) {
            // interpolation outside the knots
            for (int i = 0; i < coefficientsNumber; i++) {
                coefficients[i] = (float) ys[n - 1][i];
            }
            return;
        }

        // Perform a linear interpolation between the data points
        for (int i = 0; i < n - 1; i++) {
            if (x == xs[i]) {
                for (int j = 0; j < coefficientsNumber; j++) {
                    coefficients[j] = (float) ys[i][j];
                }
            }
            if (x < x_[i + 1]) {
                final double t = (x - x_[i]) / (x_[i + 1] - x_[i]);
                for (int j = 0; j < coefficientsNumber; j++) {
                    coefficients[j] = (float) (ys[i][j] * (1 - t) + ys[i + 1][j]
                            * t);
                }
                return;
            }
        }
    }

    /**
     * Return the value f(x) for the given function coefficient index.
     * 
     * @param x
     *            the x value in f(x)
     * @param coefficientIndex
     *            the index of the function coefficient
     * 
     * @return Return f(x)
     */
    @Override
    public double coefficientAt(double x, int coefficientIndex) {
        final double[] x_ = xs;
        final int n = x_.length;

        if (extrapolate) {
            if (x <= x_[0]) {
                // Extrapolation uses derivativeAt at the end knot, which returns that end
                // segment's slope.
                return ys[0][coefficientIndex] + (x - x_[0])
                        * derivativeAt(x_[0], coefficientIndex);
            } else if (x >= x_[n - 1]) {
                return ys[n - 1][coefficientIndex] + (x - x_[n - 1])
                        * derivativeAt(x_[n - 1], coefficientIndex);
            }
        } else if (x <= x_[0]) {
            // interpolation outside the knots
            return ys[0][coefficientIndex];
        } else if (x >= x_[n - 1]) {
            // interpolation outside the knots
            return ys[n - 1][coefficientIndex];
        }

        // Perform a linear interpolation between the data points
        for (int i = 0; i < n - 1; i++) {
            if (x == x_[i]) {
                return ys[i][coefficientIndex];
            }

            if (x < x_[i + 1]) {
                final double t = (x - x_[i]) / (x_[i + 1] - x_[i]);
                return ys[i][coefficientIndex] * (1 - t) + ys[i + 1][coefficientIndex]
                        * t;
            }
        }

        // Reached only when x is NaN, since then every comparison above fails.
        return 0.0;
    }

    /**
     * Writes into b the slope of every column on the segment containing x, clamped into the table;
     * an interior knot takes its left segment, and b is left unchanged with fewer than two knots
     * or a NaN x.
     */
    @Override
    public void fillZero(double x, double[] b) {
        final double[] x_ = xs;
        final int n = x_.length;
        final int coefficientsNumber = ys[0].length;

        // Restrict x to the range [xmin, xmax]
        if (x <= x_[0]) {
            x = x_[0];
        } else if (x >= x_[n - 1]) {
            x = x_[n - 1];
        }

        // Slopes of the segment containing x
        for (int i = 0; i < n - 1; i++) {
            if (x <= x_[i + 1]) {
                double denominator = x_[i + 1] - x_[i];
                for (int j = 0; j < coefficientsNumber; j++) {
                    b[j] = (ys[i + 1][j] - ys[i][j]) / denominator;
                }
                return;
            }
        }
    }

    @Override
    public double[] getValues() {
        // Returns the knot array itself; writes through it change later results.
        return xs;
    }
}
