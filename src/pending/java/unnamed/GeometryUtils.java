/*
 * Static helpers for Android geometry: building rects from sizes, rotating and comparing sizes,
 * and composing or inspecting matrices. Rotations are in degrees and must be multiples of 90
 * wherever isQuarterTurn is reached; rotateSize ensures this by checking the multiple and
 * normalizing first. createTransformMatrix composes through UNIT_RECT, a square centered on the
 * origin, so rotation and mirroring act about the center of the source rect before the result is
 * mapped onto the target.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;
import android.util.SizeF;

public class GeometryUtils {
    
    public static Matrix translateMatrix(Matrix dstRect, Rect srcRect) {
        Matrix matrix = new Matrix(dstRect);
        // Results are shifted so points become relative to the top-left of srcRect; the input
        // matrix is copied, not changed.
        matrix.postTranslate((float) (-srcRect.left), (float) (-srcRect.top));
        return matrix;
    }
    
    public static int normalizeDegrees(int n) {
        // Adding 360 before the second modulo keeps negative values in range: −90 gives 270, and
        // 450 gives 90.
        return ((n % 360) + 360) % 360;
    }

    public static RectF createRectF(Size size, int n, int n2) {
        RectF rectF = new RectF((float) n, (float) n2, (float) (n + size.getWidth()), (float) (n2 + size.getHeight()));
        return rectF;
    }
    
    public static RectF toRectF(Size size) {
        return createRectF(size, 0, 0);
    }
    
    public static boolean hasPositiveRotation(Matrix matrix) {
        // mapVectors ignores translation. The identity keeps (0,1) and (1,0) as they are, and
        // their signed angle is −90, so it returns false; a horizontal mirror turns the second
        // vector into (−1,0), giving +90 and true.
        float[] fArr = new float[]{0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);
        return angleBetween(fArr[0], fArr[1], fArr[2], fArr[3]) > 0.0f;
    }
    
    public static float angleBetween(float a, float b, float c, float d) {
        double norm = Math.sqrt((a * a) + (b * b)) * Math.sqrt((c * c) + (d * d));
        // atan2 of the cross and dot products gives the signed angle from (a,b) to (c,d), in
        // (−180, 180].
        return (float) Math.toDegrees(Math.atan2(((a * d) - (b * c)) / norm, ((a * c) + (b * d)) / norm));
    }
    
    /**
     * Only 0, 90, 180 or 270 are accepted; anything else, including −90 or 360, throws.
     */
    public static boolean isQuarterTurn(int n) {
        switch (n) {
            case 0:
            case 180:
                break;
            case 90:
            case 270:
                return true;
            default:
                throw new IllegalArgumentException("Invalid rotation degrees: " + n);
        }
        return false;
    }
    
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);
    
    public static Matrix fromUnitRect(RectF rectF) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(UNIT_RECT, rectF, Matrix.ScaleToFit.FILL);
        return matrix;
    }
    
    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }
    
    public static Size swapDimensions(Size size) {
        return new Size(size.getHeight(), size.getWidth());
    }

    public static SizeF swapSizeF(SizeF sizeF) {
        return new SizeF(sizeF.getHeight(), sizeF.getWidth());
    }
    
    public static Size rotateRectSize(Rect rect, int n) {
        Size sizeOf = sizeOf(rect);
        Size size = sizeOf;
        return rotateSize(size, n);
    }
    
    public static Size rotateSize(Size size, int n) {
        Checks.checkArgument(n % 90 == 0, "Invalid rotation degrees: " + n);
        // For example, −90 passes the check, normalizes to 270 and swaps width and height.
        if (isQuarterTurn(normalizeDegrees(n))) {
            Size swapDimensions = swapDimensions(size);
            size = swapDimensions;
        }
        return size;
    }
    
    public static Rect createRect(Size size, int n, int n2) {
        return new Rect(n, n2, size.getWidth() + n, size.getHeight() + n2);
    }
    
    public static Rect toRect(Size size) {
        return createRect(size, 0, 0);
    }
    
    public static boolean isCropped(Rect rect, Size size) {
        // Any offset or any size mismatch counts as cropped.
        if (rect.left != 0 || rect.top != 0) {
            return true;
        } else if (rect.width() == size.getWidth() && rect.height() == size.getHeight()) {
            return false;
        } else {
            return true;
        }
    }
    
    public static int getRotationDegrees(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        // Reads the scale-x and skew-y entries, so the angle is that of the mapped x axis, rounded
        // to whole degrees and then normalized.
        int rotationDegrees = (int) Math.round(Math.atan2((double) fArr[3], (double) fArr[0]) * 57.29577951308232);
        return normalizeDegrees(rotationDegrees);
    }
    
    public static Matrix createMatrixNoFlip(RectF rectF, RectF rectF2, int n) {
        Matrix createTransformMatrix = createTransformMatrix(rectF, rectF2, n, false);
        Matrix matrix = createTransformMatrix;
        return matrix;
    }
    
    public static Matrix createTransformMatrix(RectF rectF, RectF rectF2, int n, boolean z) {
        Matrix matrix = new Matrix();
        // Order matters: scaling to the centered unit square first makes the rotation and the
        // optional mirror pivot on the source center.
        matrix.setRectToRect(rectF, UNIT_RECT, Matrix.ScaleToFit.FILL);
        matrix.postRotate((float) n);
        if (z) {
            matrix.postScale(-1.0f, 1.0f);
        }
        matrix.postConcat(fromUnitRect(rectF2));
        return matrix;
    }

    public static boolean isWithinAspectRatio(Size size, boolean flipSize1, Size size2, boolean flipSize2) {
        float f;
        float f2;
        float w2;
        float h2;
        if (flipSize1) {
            f = ((float) size.getWidth()) / ((float) size.getHeight());
            f2 = f;
        } else {
            // With the flag false, the ratio widens to a range that allows one pixel of rounding
            // either way, and the method returns true when the two ranges overlap. For example,
            // 1920×1080 gives about 1.7752–1.7804 and 1280×720 about 1.7739–1.7816, so they match.
            f = (((float) size.getWidth()) + 1.0f) / (((float) size.getHeight()) - 1.0f);
            f2 = (((float) size.getWidth()) - 1.0f) / (((float) size.getHeight()) + 1.0f);
        }
        if (flipSize2) {
            w2 = ((float) size2.getWidth()) / ((float) size2.getHeight());
            h2 = w2;
        } else {
            w2 = (((float) size2.getWidth()) + 1.0f) / (((float) size2.getHeight()) - 1.0f);
            h2 = (((float) size2.getWidth()) - 1.0f) / (((float) size2.getHeight()) + 1.0f);
        }
        return f >= h2 && w2 >= f2;
    }
    
    public static boolean sameAspectRatio(Size size, Size size2) {
        return isWithinAspectRatio(size, false, size2, false);
    }
    
}
