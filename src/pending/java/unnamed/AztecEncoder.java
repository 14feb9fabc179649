/*
 * Encodes a string as an Aztec bit matrix and scales it to fit the requested size. encode reads
 * charset, error-correction percentage and layer count from the hints map, falling back to
 * ISO-8859-1, 33 and 0. It passes these to encodeAztec, which checks the format, encodes the bytes
 * through AztecCore, and hands the result to scaleMatrix for integer scaling and centring.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import com.google.zxing.common.BitMatrix;

public final class AztecEncoder implements QrEncoder {
    /**
     * Any format other than AZTEC is rejected before encoding starts. The string is turned into
     * bytes with the given charset.
     */
    public static BitMatrix encodeAztec(String contents, EncodingFormat format, int width, int height, Charset charset, int eccPercent, int layers) {
        if(format != EncodingFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        DrawParams aztecResult = AztecCore.encodeBytes(contents.getBytes(charset), eccPercent, layers);
        return AztecEncoder.scaleMatrix(aztecResult, width, height);
    }

    /**
     * Scales each module by one whole-number factor and centres the result. A null matrix in
     * drawParams throws IllegalStateException.
     */
    public static BitMatrix scaleMatrix(DrawParams drawParams, int width, int height) {
        BitMatrix input = drawParams.getStyle();
        if(input != null) {
            int inputWidth = input.getWidth();
            int inputHeight = input.getHeight();
            // The output is never smaller than the encoded symbol, so a size request below it
            // still yields the symbol at scale 1.
            int outputWidth = Math.max(width, inputWidth);
            int outputHeight = Math.max(height, inputHeight);
            // For example, a 21×21 symbol asked for at 100×50 gives min(100/21, 50/21) = min(4, 2)
            // = 2.
            int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
            // Continuing that example, leftPadding is (100−42)/2 = 29 and topPadding is (50−42)/2
            // = 4, which centres the 42×42 image.
            int leftPadding = (outputWidth - inputWidth * multiple) / 2;
            int topPadding = (outputHeight - inputHeight * multiple) / 2;
            BitMatrix output = new BitMatrix(outputWidth, outputHeight);
            for(int inputY = 0; inputY < inputHeight; ++inputY) {
                for(int inputX = 0; inputX < inputWidth; ++inputX) {
                    if(input.get(inputX, inputY)) {
                        int outputX = leftPadding + inputX * multiple;
                        int outputY = topPadding + inputY * multiple;
                        // Each set input bit becomes a filled multiple×multiple square; unset bits
                        // stay clear in the new matrix.
                        output.setRegion(outputX, outputY, multiple, multiple);
                    }
                }
            }
            return output;
        }
        throw new IllegalStateException();
    }

    @Override
    public BitMatrix encode(String contents, EncodingFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // The hint values are read through toString and parsed, so both Integer and String values
        // work for the numeric hints.
        int layers = 0;
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        if(hints != null && hints.containsKey(EncodeHintType.CHARACTER_SET)) {
            charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        }
        if(hints != null && hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
        }
        if(hints != null && hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
            layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
        }
        return AztecEncoder.encodeAztec(contents, format, width, height, charset, eccPercent, layers);
    }
}
