/*
 * Turns a string into bytes with one of four shared strategies: UTF-8 encoding, URL-safe Base64,
 * standard Base64, or hex through HexCodec. The two Base64 decoders wrap any exception from
 * android.util.Base64 in a CodecException whose message begins with a fixed prefix. The UTF-8
 * strategy only encodes the string's characters, and the hex strategy leaves any error handling to
 * HexCodec.
 */
package unnamed;

import android.util.Base64;

import com.huawei.wisesecurity.kfs.exception.CodecException;

import java.nio.charset.StandardCharsets;

public interface ByteDecoder {
    final ByteDecoder UTF8 = new ByteDecoder() {
        @Override
        public byte[] decode(String str) throws CodecException {
            return str.getBytes(StandardCharsets.UTF_8);
        }
    };
    final ByteDecoder BASE64_URL_SAFE = new ByteDecoder() {
        @Override
        public byte[] decode(String str) throws CodecException {
            try {
                // Flag 8 is Base64.URL_SAFE, so '-' and '_' are read in place of '+' and '/'.
                return Base64.decode(str, 8);
            } catch (Exception e10) {
                throw new CodecException(Strings.apply(e10, StringBuilders.of("Base64 decode fail : ")));
            }
        }
    };
    final ByteDecoder BASE64_DEFAULT = new ByteDecoder() {
        @Override
        public byte[] decode(String str) throws CodecException {
            try {
                // Flag 0 is Base64.DEFAULT, the standard alphabet.
                return Base64.decode(str, 0);
            } catch (Exception e10) {
                throw new CodecException(Strings.apply(e10, StringBuilders.of("Base64 decode fail : ")));
            }
        }
    };
    final ByteDecoder HEX = new ByteDecoder() {
        @Override
        public byte[] decode(String str) throws CodecException {
            return HexCodec.decode(str);
        }
    };

    byte[] decode(String str) throws CodecException;
}
