/*
 * Wraps an RxJava BehaviorSubject of points that forwards a point only when it differs from the
 * last one held, so subscribers see no repeats.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

public class DistinctPointSubject {
    public final BehaviorSubject<Point2> subject = BehaviorSubject.create();

    // Emits the point only when it differs from the current value.
    public void emitIfChanged(Point2 point) {
        // Compares against the subject's current value; with no value yet, getValue returns null.
        if (!ObjectEquality.equalsNullSafe(this.subject.getValue(), point)) {
            this.subject.onNext(point);
        }
    }

    public static class Point2 {
        public double x;
        public double y;

        public Point2(double x, double y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Point2)) {
                return false;
            }
            Point2 point = (Point2) obj;
            // Exact double comparison: 0.0 equals -0.0, but a point with a NaN coordinate never
            // equals another.
            return this.x == point.x && this.y == point.y;
        }
    }
}
