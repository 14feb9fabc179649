/*
 * Pairs the cubic outlines of two polygons piece by piece so that a shape between them can be
 * sampled. Construction measures both polygons, aligns their features and cuts both outlines at
 * shared progress points. The resulting list of curve pairs is computed once and never changes.
 * sample interpolates each pair's eight control values at one position and closes the resulting
 * loop. The two polygons are only read during construction and are kept as fields.
 */
package unnamed;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.PathSegment;

public final class CubicPath {
    /**
     * Shared stateless factory; the marker-taking constructor only calls the default one.
     */
    public static final CurveFactory FACTORY = new CurveFactory(null);
    public final Polygon start;
    public final Polygon end;
    /**
     * Each pair holds a piece of the start outline and the matching piece of the end outline,
     * covering the same stretch of progress.
     */
    public final List<Pair<PathSegment, PathSegment>> curves;

    public CubicPath(Polygon start, Polygon end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
        this.curves = FACTORY.createCurves(start, end);
    }

    /**
     * Returns an unmodifiable list with one segment per curve pair, or an empty list when there
     * are no pairs.
     */
    public final List<PathSegment> sample(float position) {
        List<PathSegment> list = ListSettings.newList();
        PathSegment first = null;
        PathSegment second = null;
        for (Pair<PathSegment, PathSegment> pair3 : this.curves) {
            // All eight control values of the two matched segments are interpolated at the same
            // position.
            float[] lerp = new float[8];
            for (int i2 = 0; i2 < 8; i2++) {
                lerp[i2] = ShapeMath.lerp(pair3.first().getValues()[i2], pair3.second().getValues()[i2], position);
            }
            PathSegment quad = new PathSegment(lerp);
            // second keeps the very first interpolated segment, which is needed after the loop to
            // close the outline.
            if (second == null) {
                second = quad;
            }
            // Each segment is added one iteration late, so the last one is still held in first
            // when the loop ends.
            if (first != null) {
                list.add(first);
            }
            first = quad;
        }
        // The held-back last segment is rebuilt with its end point set to the start of the first
        // segment, so the sampled outline closes exactly; with a single pair, that segment ends at
        // its own start.
        if (!(first == null || second == null)) {
            list.add(QuadFactory.ofCorners(first.getX0(), first.getY0(), first.getX1(), first.getY1(), first.getX2(), first.getY2(), second.getX0(), second.getY0()));
        }
        return ListSettings.unmodifiable(list);
    }

    public static final class CurveFactory {
        public CurveFactory() {
        }

        public CurveFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Cuts both outlines at matching progress points so that their pieces pair up one to one.
        public final List<Pair<PathSegment, PathSegment>> createCurves(Polygon p1, Polygon p2) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p2, "p2");
            MeasuredPath.Companion companion = MeasuredPath.Companion;
            // Each polygon is measured with a CenterMeasurer built from that polygon's own center.
            MeasuredPath bezier1 = companion.measure(new CenterMeasurer(p1.getCenterX(), p1.getCenterY()), p1);
            MeasuredPath bezier2 = companion.measure(new CenterMeasurer(p2.getCenterX(), p2.getCenterY()), p2);
            ProgressMapper matchFeatures = FeatureMatching.matchFeatures(bezier1.features(), bezier2.features());
            // map(0) is where progress 0 on the first outline lands on the second; shifting the
            // second outline by it puts both starting points at matching features.
            float map = matchFeatures.map(0.0f);
            ShapeDebug.log();
            MeasuredPath bezier3 = bezier2.shiftedBy(map);
            List<Pair<PathSegment, PathSegment>> pairs = new ArrayList<>();
            MeasuredPath.Piece currentSegment2 = ListAccess.getOrNull(bezier1, 0);
            MeasuredPath.Piece currentSegment1 = ListAccess.getOrNull(bezier3, 0);
            int sideAIndex = 1;
            int sideBIndex = 1;
            while (true) {
                if (!(currentSegment2 != null && currentSegment1 != null)) {
                    break;
                }
                // The last piece on each side counts as ending at 1, so the walk always reaches
                // the end of both outlines.
                float endT = sideAIndex == bezier1.size() ? 1.0f : currentSegment2.endProgress();
                // The B piece's end is taken back to B's unshifted progress by adding map modulo
                // 1, then into A's progress space with inverse, so both ends compare on one scale.
                // For example, with map 0.25 and a piece ending at 0.5, inverse is applied to
                // 0.75.
                float endT1 = sideBIndex == bezier3.size() ? 1.0f : matchFeatures.inverse(ShapeMath.positiveMod(currentSegment1.endProgress() + map, 1.0f));
                float endT2 = Math.min(endT, endT1);
                ShapeDebug.log();
                Pair split;
                // A piece reaching past the common end by more than 1e-6 is cut there, and its
                // remainder stays current. Otherwise the whole piece is used and the next one
                // becomes current, which is null past the last piece.
                if (endT > endT2 + 1.0E-6f) {
                    ShapeDebug.log();
                    split = currentSegment2.cutAt(endT2);
                } else {
                    split = PairFactoryKt.pairOf(currentSegment2, ListAccess.getOrNull(bezier1, sideAIndex));
                    sideAIndex++;
                }
                MeasuredPath.Piece pieceA = (MeasuredPath.Piece) split.getFirst();
                currentSegment2 = (MeasuredPath.Piece) split.getSecond();
                Pair split2;
                if (endT1 > endT2 + 1.0E-6f) {
                    ShapeDebug.log();
                    // Maps the common end from A's space into B's, then subtracts the shift modulo
                    // 1 to get the cut point on the shifted B outline.
                    split2 = currentSegment1.cutAt(ShapeMath.positiveMod(matchFeatures.map(endT2) - map, 1.0f));
                } else {
                    split2 = PairFactoryKt.pairOf(currentSegment1, ListAccess.getOrNull(bezier3, sideBIndex));
                    sideBIndex++;
                }
                MeasuredPath.Piece pieceB = (MeasuredPath.Piece) split2.getFirst();
                currentSegment1 = (MeasuredPath.Piece) split2.getSecond();
                ShapeDebug.log();
                pairs.add(PairFactoryKt.pairOf(pieceA.segment(), pieceB.segment()));
            }
            // If either side still holds a piece, the two outlines ran out at different points,
            // and the input is rejected.
            if (currentSegment2 != null || currentSegment1 != null) {
                throw new IllegalArgumentException("Expected both Polygon's Cubic to be fully matched");
            }
            return pairs;
        }
    }
}
