/*
 * Encodes a string into a ZXing BitMatrix from a content format, two ints and hints.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.util.Map;
import com.google.zxing.common.BitMatrix;

public interface QrEncoder {
    BitMatrix encode(String str, ContentFormat contentFormat, int i, int i2, Map<EncodeHint, ?> map) throws WriterException;
}
