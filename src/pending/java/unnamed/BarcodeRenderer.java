package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;

public abstract class BarcodeRenderer implements QrEncoder {

    /**
     * Encodes the contents as one boolean per module. Contents are guaranteed not to be empty.
     */
    public abstract boolean[] encode(String contents);

    /**
     * Encodes the contents and renders them into a grid of at least the requested size.
     */
    @Override
    public BitGrid encode(String contents, CodeFormat format, int width, int height, Map<EncodeOption, ?> hints)
            throws WriterException {
        // Empty contents are rejected here, so encode(String) never receives them.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }

        int margin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeOption.MARGIN)) {
            // The hint is parsed through toString, so Integer and String values both work. A
            // non-numeric value throws NumberFormatException.
            margin = Integer.parseInt(hints.get(EncodeOption.MARGIN).toString());
        }

        boolean[] code = encode(contents);
        return renderResult(code, width, height, margin);
    }

    public int getDefaultMargin() {
        return 10;
    }

    public static BitGrid renderResult(boolean[] code, int width, int height, int quietZone) {
        int codeWidth = code.length;
        // The output is at least wide enough for the code plus the quiet zone. For example, with
        // code length 50 and margin 10: width 0 gives 60, multiple 1 and leftPadding 5; width 200
        // gives multiple 3 and leftPadding (200-150)/2 = 25.
        int outputWidth = Math.max(width, codeWidth + quietZone);
        // Height is at least 1 even for a requested height of 0.
        int outputHeight = Math.max(1, height);

        int multiple = outputWidth / (codeWidth + quietZone);
        int leftPadding = (outputWidth - (codeWidth * multiple)) / 2;

        BitGrid input = new BitGrid(outputWidth, outputHeight);
        // Each code module becomes a bar that is multiple wide and spans the full height.
        for (int i = 0, position = leftPadding; i < codeWidth; i++, position += multiple) {
            if (code[i]) {
                input.setRegion(position, 0, multiple, outputHeight);
            }
        }

        return input;
    }

    /**
     * Writes alternating runs of the given widths into the output array.
     *
     * @param output the boolean array to fill with the run-length pattern
     * @param from   the offset into the array to start
     * @param input  the width of the runs, one run per array entry
     * @param b      the value of the first run
     * @return the total number of entries written
     */
    public static int fillRuns(boolean[] output, int from, int[] input, boolean b) {
        // output must have room for from plus the sum of input. Otherwise the writes run past the
        // end of the array.
        int newFrom = from;
        int total = 0;
        for (int i : input) {
            for (int j = 0; j < i; j++) {
                output[newFrom++] = b;
            }
            total += i;
            b = !b;
        }
        return total;
    }
}
