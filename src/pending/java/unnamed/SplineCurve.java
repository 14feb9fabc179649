/*
 * Collects sample points for a curve, then build sorts them by index and turns them into a
 * SplineState and a SplineFunction over knots scaled from 0-100 to 0-1. evaluate and
 * evaluateDerivative delegate to the state, so build must have run on at least one sample or state
 * is null. Each add call also sets mode and label, and sets type unless it is given -1.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Its fields are public and mutable; build reads samples, mode, label and type at the moment it is
 * called.
 */
public abstract class SplineCurve {

    public String name;
    public int type = 0;
    public int mode = 0;
    public String label = null;
    public SplineFunction curve;
    public ArrayList<SplinePoint> samples = new ArrayList<SplinePoint>();
    public SplineState state;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The constructor stores its arguments as index, position, value, slope and weight, so the
     * weight argument here becomes the point's position and scale becomes its weight.
     */
    public void addSample(int pos, int dimention, String boundary, int type,float weight, float value, float slope, float scale) {
        samples.add(new SplinePoint(pos,weight,value,slope,scale));
        if (type != -1)
            this.type = type;
        mode = dimention;
        this.label = boundary;
    }

    public float evaluate(float time) {
        return (float) state.evaluateBase(time);
    }

    public float evaluateDerivative(float time) {
        return (float) state.evaluateAt(time);
    }

    /**
     * onSampleAdded runs before the label is updated, so the hook still sees the previous
     * boundary.
     */
    public void addSampleWithData(int pos, int dimention, String boundary, int type,float weight, float value, float slope, float scale, Object customData) {
        samples.add(new SplinePoint(pos,weight,value,slope,scale));

        if (type != -1)
            this.type = type;

        mode = dimention;
        onSampleAdded(customData);

        this.label = boundary;
    }

    public void onSampleAdded(Object customData) {

    }

    /**
     * With no samples, build returns and leaves state and curve as they were, which is null if
     * build never ran before. Sorting reorders the field list in place.
     */
    public void build(float baseTime) {
        int count = this.samples.size();
        if (count == 0)
            return;

        Collections.sort(this.samples, new Comparator<SplinePoint>() {
            @Override
            public int compare(SplinePoint obj1, SplinePoint obj2) {
                return Integer.compare(obj1.index, obj2.index);
            }
        });

        // The local samples array shadows the field; inside the loop, this.samples still names the
        // list.
        double[] knots = new double[count]; // sample time position
        double[][] samples = new double[count][3];
        int k = 0;

        state = new SplineState(mode, label, type, count);
        for (SplineCurve.SplinePoint aData : this.samples) {
            // Example: position 50 gives knot 0.5.
            knots[k] = aData.position * 0.01; // time position 0-100 to 0-1

            samples[k][0] = aData.weight;
            samples[k][1] = aData.value;
            samples[k][2] = aData.slope;
            // Passes index as the base, which setSample divides by 100, so the state's knots
            // follow the sort order.
            state.setSample(k, aData.index, aData.position, aData.value, aData.slope, aData.weight);

            k++;

        }

        state.build(baseTime);

        // Rows hold weight, value and slope; the evaluate methods here use state, not curve.
        curve = SplineFunction.create(0, knots, samples);
    }

    @Override
    public String toString() {
        // A null name yields a "null" prefix through string concatenation.
        String str = this.name;

        // Formats with at most two decimals, e.g. weight 1.234 prints as 1.23.
        NumberFormat df = new DecimalFormat("##.##");
        for (SplinePoint aData : samples) {
            str += "[" + aData.index + " , "
                    + df.format(aData.weight) + "] ";

        }

        return str;

    }

    public boolean isTypeOne() {
        return (type == 1);
    }

    public static class SplinePoint {
        public SplinePoint(int index, float pos, float val, float slope,float scale) {
            this.index = index;
            weight = scale;
            value = val;
            position = pos;
            this.slope = slope;
        }

        public int index;

        public float weight;

        public float value;

        public float position;

        public float slope;
    }

    /**
     * Parallel arrays sized to the sample count at construction, filled by setSample and turned
     * into an interpolator plus a spline by build.
     */
    public static class SplineState {

        public final int indexZero = 0;
        public final int indexOne = 1;
        public final int indexTwo = 2;
        public double[] knotPositions;
        public float[] slopes;
        public float[] values;
        public float[] tangentsIn;
        public float[] tangentsOut;
        public float[] weights;
        public int mode;
        public final int type;
        public Interpolator2 interpolator = new Interpolator2();
        public double[] constCoeffs;
        public double[] defaultCoeffs;
        public SplineFunction spline;
        public float lastX;

        public SplineState(int dimension, String boundary, int type, int size) {
            mode = dimension;
            this.type = type;

            interpolator.configure(mode, boundary);
            weights = new float[size];
            values = new float[size];
            knotPositions = new double[size];
            slopes = new float[size];
            tangentsIn = new float[size];
            tangentsOut = new float[size];
        }

        public void setSample(int offset, int base, float weight, float value,
                              float tanIn, float tanOut) {
            // Values are stored as given: base/100 becomes the knot, weight goes to values, value
            // to tangentsIn, tanIn to tangentsOut and tanOut to slopes. Example: base 25 gives
            // knot 0.25.
            knotPositions[offset] = base / 100.0;
            values[offset] = weight;
            tangentsIn[offset] = value;
            tangentsOut[offset] = tanIn;
            slopes[offset] = tanOut;
        }

        /**
         * Reads the first and last knot, so at least one sample is needed, which SplineCurve.build
         * ensures. The coefficient arrays get two extra slots.
         */
        public void build(float baseTime) {
            lastX = baseTime;

            double[][] samples = new double[knotPositions.length][3];
            constCoeffs = new double[slopes.length + 2];
            defaultCoeffs = new double[slopes.length + 2];
            // Example: a first knot at 0.2 adds an anchor at 0 using values[0], so the
            // interpolator always spans 0 to 1.
            if (knotPositions[0] > 0) {
                interpolator.addKnot(0, values[0]);
            }
            if (knotPositions[knotPositions.length - 1] < 1) {
                interpolator.addKnot(1, values[knotPositions.length - 1]);
            }

            // Each spline row holds tangentsIn, tangentsOut and slopes, the same triple that
            // evaluateBase falls back to.
            for (int i = 0; i < samples.length; i++) {
                samples[i][indexZero] = tangentsIn[i];
                samples[i][indexOne] = tangentsOut[i];
                samples[i][indexTwo] = slopes[i];

                interpolator.addKnot(knotPositions[i], values[i]);
            }
            interpolator.finish();

            // A single knot gets no spline, and both evaluate methods then switch to their
            // constant branches.
            if (knotPositions.length > 1) {
                spline = SplineFunction.create(0, knotPositions, samples);
            }
            else {
                spline = null;
            }
        }

        public double evaluateAt(float x) {
            if (spline != null) {
                // fillZero fills defaultCoeffs and copyCoefficients fills constCoeffs, both at x.
                spline.fillZero(x, defaultCoeffs);
                spline.copyCoefficients(x, constCoeffs);
            }
            else {
                // Without a spline, only defaultCoeffs is zeroed; constCoeffs keeps what build or
                // an earlier evaluateBase left there.
                defaultCoeffs[indexZero] = 0;
                defaultCoeffs[indexOne] = 0;
                defaultCoeffs[indexTwo] = 0;
            }

            double y1 = interpolator.evaluateBasis(x, constCoeffs[indexOne]);
            double y2 = interpolator.evaluateWithTangent(x, constCoeffs[indexOne],
                    defaultCoeffs[indexOne]);

            // Combines the basis term and the tangent term, weighted by the third entries of
            // defaultCoeffs and constCoeffs.
            return defaultCoeffs[indexZero] + y1 * defaultCoeffs[indexTwo]
                    + y2 * constCoeffs[indexTwo];
        }

        public double evaluateBase(float x) {
            if (spline != null) {
                spline.copyCoefficients(x, constCoeffs);
            }
            else {
                // With one sample, its stored triple is used as constants. Example: tangentsIn 1
                // and slopes 2 give 1 + 2 times the basis value.
                constCoeffs[indexZero] = tangentsIn[0];
                constCoeffs[indexOne] = tangentsOut[0];
                constCoeffs[indexTwo] = slopes[0];
            }

            double y1 = interpolator.evaluateBasis(x, constCoeffs[indexOne]);
            double y2 = constCoeffs[indexZero] + y1 * constCoeffs[indexTwo];

            return y2;
        }

    }

}
