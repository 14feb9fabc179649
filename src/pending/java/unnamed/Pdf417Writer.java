/*
 * Encodes a string as a PDF417 barcode into a zxing BitMatrix. encode applies the hints to a
 * Pdf417Encoder, and encodeMatrix generates the barcode, turns it to match the requested aspect
 * and scales it by the largest whole factor that fits. buildMatrix then copies the modules into a
 * matrix with a margin on every side.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;
import com.google.zxing.common.BitMatrix;

public final class Pdf417Writer implements QrEncoder {
    /**
     * Rotates clockwise: the output has input[0].length rows and input.length columns, and input
     * row i becomes output column length-1-i. For a 2×3 input, input[0][0] lands at output[0][1];
     * an empty input fails on input[0].
     */
    public static byte[][] rotate90(byte[][] input) {
        int[] dims = new int[2];
        dims[1] = input.length;
        dims[0] = input[0].length;
        byte[][] output = (byte[][]) Array.newInstance(byte.class, dims);

        for (int i = 0; i < input.length; i++) {
            int ii = (input.length - i) - 1;
            for (int j = 0; j < input[0].length; j++) {
                output[j][ii] = input[i][j];
            }
        }
        return output;
    }

    /**
     * The matrix is cols+2·margin wide and rows+2·margin tall; input row 0 goes to the lowest row
     * inside the margin and later rows move upward. Example: 2 rows, margin 1 gives height 4, with
     * row 0 at y=2 and row 1 at y=1. Only cells equal to 1 are set.
     */
    public static BitMatrix buildMatrix(byte[][] input, int margin) {
        BitMatrix matrix = new BitMatrix((margin * 2) + input[0].length, (margin * 2) + input.length);
        matrix.clear();
        int y = (matrix.getHeight() - margin) - 1;
        int i = 0;
        while (i < input.length) {
            byte[] row = input[i];
            for (int j = 0; j < input[0].length; j++) {
                if (row[j] == 1) {
                    matrix.set(j + margin, y);
                }
            }
            i++;
            y--;
        }
        return matrix;
    }

    public static BitMatrix encodeMatrix(Pdf417Encoder encoder, String input, int errorCorrection, int width, int height, int margin) throws WriterException {
        encoder.generateBarcode(input, errorCorrection);
        byte[][] matrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotates when the requested shape (taller than wide) differs from the barcode's shape
        // (more rows than columns). Example: width 400, height 100 and a 10-column, 40-row barcode
        // differ, so it becomes 40×10, and both scales are 400/40 = 100/10 = 10.
        if ((height > width) != (matrix[0].length < matrix.length)) {
            matrix = rotate90(matrix);
            rotated = true;
        }
        int xScale = width / matrix[0].length;
        int yScale = height / matrix.length;
        int scale = xScale < yScale ? xScale : yScale;
        // With no room to enlarge, the unscaled matrix (already rotated if needed) is used.
        if (scale <= 1) {
            return buildMatrix(matrix, margin);
        }
        // Regenerates at the chosen scale with the vertical factor four times the horizontal,
        // matching the (1, 4) base, and rotates again if the base was rotated.
        byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
        if (!rotated) {
            return buildMatrix(scaledMatrix, margin);
        }
        return buildMatrix(rotate90(scaledMatrix), margin);
    }

    @Override
    public BitMatrix encode(String input, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints) throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        Pdf417Encoder encoder = new Pdf417Encoder();
        // Defaults are a margin of 30 and error correction level 2. Hint values are read through
        // toString, so a malformed number throws NumberFormatException and an unknown charset name
        // throws; the dimensions hint is cast directly.
        int margin = 30;
        int errorCorrection = 2;
        if (hints != null) {
            if (hints.containsKey(EncodeHint.PDF417_COMPACT)) {
                encoder.setCompact(Boolean.valueOf(hints.get(EncodeHint.PDF417_COMPACT).toString()));
            }
            if (hints.containsKey(EncodeHint.PDF417_COMPACTION)) {
                encoder.setCompaction(InputType.valueOf(hints.get(EncodeHint.PDF417_COMPACTION).toString()));
            }
            if (hints.containsKey(EncodeHint.PDF417_DIMENSIONS)) {
                Dimensions dims = (Dimensions) hints.get(EncodeHint.PDF417_DIMENSIONS);
                encoder.setDimensions(dims.gGv(), dims.jnn(), dims.hSp(), dims.extends__3());
            }
            if (hints.containsKey(EncodeHint.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHint.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(hints.get(EncodeHint.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHint.CHARACTER_SET)) {
                encoder.setEncoding(Charset.forName(hints.get(EncodeHint.CHARACTER_SET).toString()));
            }
        }
        return encodeMatrix(encoder, input, errorCorrection, width, height, margin);
    }
}
