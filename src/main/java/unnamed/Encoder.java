/*
 * Four shared strategies, each turning a byte array into a String, chosen by passing the wanted
 * constant wherever an Encoder is expected.
 */
package unnamed;

import android.util.Base64;

import com.huawei.wisesecurity.kfs.exception.CodecException;

import java.nio.charset.StandardCharsets;

public interface Encoder {
    /**
     * NO_WRAP keeps the Base64 output on one line with no trailing newline.
     */
    static Encoder base64NoWrap = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
    };

    /**
     * URL_SAFE swaps '+' and '/' for '-' and '_', so the text can sit in URLs and file names.
     */
    static Encoder base64UrlSafe = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
        }
    };

    static Encoder hex = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            // Only the hex encoder maps a null array to null.
            if (bytes == null) {
                return null;
            }
            return HexCodec.toHexString(bytes, false);
        }
    };

    static Encoder utf8 = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            // Decodes the bytes as UTF-8 text; malformed sequences become replacement characters
            // instead of throwing.
            return new String(bytes, StandardCharsets.UTF_8);
        }
    };

    String encode(byte[] bytes) throws CodecException;
}
