/*
 * Parses comma-separated numbers between parentheses into sample values and builds a Spline over
 * them; interpolate and derivative evaluate that spline at x.
 */
package unnamed;

import java.util.Arrays;

public class SplineInterpolator extends ModeNames {

    public Spline spline;

    public SplineInterpolator(String s) {
        name = s;
        // Half the text length is enough room, because each number takes at least one character
        // plus a separator.
        double[] pts = new double[s.length() / 2];
        int off = s.indexOf('(');
        int start = off + 1;
        int end = s.indexOf(',', start);
        int count = 0;
        while (end != -1) {
            pts[count++] = Double.parseDouble(s.substring(start, end).trim());
            start = end + 1;
            end = s.indexOf(',', start);
        }
        // The last value has no trailing comma, so it ends at the closing parenthesis.
        end = s.indexOf(')', start);
        pts[count++] = Double.parseDouble(s.substring(start, end).trim());

        spline = buildSpline(Arrays.copyOf(pts, count));
    }

    public static Spline buildSpline(double[] pts) {
        // For n samples this gives 3n - 2 knots: the samples at x = i/(n-1) in the middle, with
        // shifted copies on each side. With three samples, the times are -1, -0.5, 0, 0.5, 1, 1.5,
        // 2.
        int len = pts.length * 3 - 2;
        int off = pts.length - 1;
        double h = 1.0 / off;
        double[][] matrix = new double[len][1];
        double[] time = new double[len];
        for (int i = 0; i < pts.length; i++) {
            double y = pts[i];
            matrix[i + off][0] = y;
            time[i + off] = i * h;
            if (i > 0) {
                // For i > 0, the right copy sits at x + 1 with y + 1, and the left copy sits at
                // (i-1)h - 1 with y - 1 - h. This fills every index in ascending time order.
                matrix[i + 2 * off][0] = y + 1;
                time[i + 2 * off] = i * h + 1;
                matrix[i - 1][0] = y - 1 - h;
                time[i - 1] = i * h + -1 - h;
            }

        }
        Spline spl = new Spline(time, matrix);
        System.out.println(" 0 " + spl.evaluate(0, 0));
        System.out.println(" 1 " + spl.evaluate(1, 0));

        return spl;
    }

    @Override
    public double interpolate(double x) {
        return spline.evaluate(x, 0);
    }

    @Override
    public double derivative(double x) {
        return spline.evaluateDerivative(x, 0);
    }
}
