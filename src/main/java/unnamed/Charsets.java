/*
 * Exposes the six charsets every Java platform must support as shared constants, taken straight
 * from StandardCharsets, so callers need no lookup by name and no exception handling.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset asciiCharset = StandardCharsets.US_ASCII;
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;
    public static final Charset utf8Charset = StandardCharsets.UTF_8;
    public static final Charset utf16BeCharset = StandardCharsets.UTF_16BE;
    public static final Charset utf16LeCharset = StandardCharsets.UTF_16LE;
    public static final Charset utf16Charset = StandardCharsets.UTF_16;
}
