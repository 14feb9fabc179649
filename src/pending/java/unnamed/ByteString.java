/*
 * Wraps a byte array with value equality, unsigned lexicographic ordering, a cached hash and a
 * cached UTF-8 decoding, plus searching, slicing, hex and digest output. The constructor and
 * toByteArray share the caller's array without copying, so changing that array changes the
 * ByteString; Companion.of and ofRange copy instead. Java serialization writes the length and then
 * the raw bytes, and readObject reads them back in that order through Companion.read.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ByteString implements Serializable, Comparable<ByteString>  {
    /**
     * Backing bytes. Every accessor reads this array directly, and substring may return this same
     * instance when the range covers all of it.
     */
    public final byte[] value;
    /**
     * Zero means not yet computed, so content whose hash really is 0 is hashed again on every
     * call.
     */
    public transient int hashCodeCache;
    /**
     * Null until cachedUtf8 decodes the bytes or encodeUtf8 fills it with the source text.
     */
    public transient String utf8Cache;
    public static final Companion COMPANION = new Companion(null);
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    @Override
    public String toString() {
        if (this.internalArray().length == 0) {
            return "[size=0]";
        } else {
            // The scan looks at most 64 units in. A result of -1 selects the hex form, and any
            // other result is used as the cut point into the decoded text.
            int newlineIndex = ByteStringUtil.indexOfNonAscii(this.internalArray(), 64);
            if (newlineIndex == -1) {
                // Up to 64 bytes print as full hex; longer content shows its size and the hex of
                // the first 64 bytes, followed by an ellipsis.
                if (this.internalArray().length <= 64) {
                    return "[hex=" + this.hex() + ']';
                } else {
                    StringBuilder builderHex = new StringBuilder();
                    builderHex.append("[size=").append(this.internalArray().length).append(" hex=");
                    return builderHex.append(this.substring(0, 64).hex()).append("…]").toString();
                }
            } else {
                String string = this.cachedUtf8();
                String safeText = string.substring(0, newlineIndex);
                Intrinsics.checkNotNullExpressionValue(safeText, "substring(...)");
                // Backslashes are escaped first, so the backslashes added for newline and carriage
                // return are not doubled a second time.
                String resultText = StringHelper.replace(StringHelper.replace(StringHelper.replace(safeText, "\\", "\\\\", false, 4, null), "\n", "\\n", false, 4, null), "\r", "\\r", false, 4, null);
                // A cut point shorter than the decoded text means the text was truncated, so the
                // size and an ellipsis are added.
                if (newlineIndex < string.length()) {
                    StringBuilder builderSizeText = new StringBuilder();
                    builderSizeText.append("[size=").append(this.internalArray().length).append(" text=").append(resultText).append("…]");
                    return builderSizeText.toString();
                } else {
                    return "[text=" + resultText + ']';
                }
            }
        }
    }

    public ByteString(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.value = data;
    }

    public static final ByteString of(byte... data) {
        return COMPANION.of(data);
    }

    public final byte[] internalArray() {
        return value;
    }

    /**
     * Returns the backing array itself, not a copy, so writing into the result changes this
     * ByteString and leaves any cached hash stale.
     */
    public byte[] toByteArray() {
        return this.internalArray();
    }

    public byte getByte(int pos) {
        return this.internalArray()[pos];
    }

    public final byte get(int pos) {
        return this.getByte(pos);
    }

    /**
     * Can return null when nothing has been decoded yet; cachedUtf8 forces the decoding.
     */
    public final String getUtf8() {
        return this.utf8Cache;
    }

    public int getSize() {
        return this.internalArray().length;
    }

    public final int size() {
        return this.getSize();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof ByteString) {
                ByteString byteString = (ByteString)other;
                // Sizes are compared first, so rangeEquals only runs on content of equal length;
                // anything that is not a ByteString, null included, is unequal.
                if (byteString.size() == this.internalArray().length && byteString.rangeEquals(0, this.internalArray(), 0, this.internalArray().length)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int compareTo(ByteString other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int sizeA = this.size();
        int sizeB = other.size();
        int size = Math.min(sizeA, sizeB);
        int i = 0;

        for(; i < size; ++i) {
            // Masking with 255 compares the bytes as unsigned, so 0x80 (128) sorts after 0x7F
            // (127) even though the signed byte is -128.
            int b1 = this.get(i) & 255;
            int b2 = other.get(i) & 255;
            if (b1 != b2) {
                if (b1 < b2) {
                    return -1;
                }

                return 1;
            }
        }

        int result;
        // When one array is a prefix of the other, the shorter one sorts first, so [1,2] comes
        // before [1,2,3].
        if (sizeA == sizeB) {
            result = 0;
        } else if (sizeA < sizeB) {
            result = -1;
        } else {
            result = 1;
        }

        return result;
    }

    @Override
    public int hashCode() {
        int result = getHashCode();
        // Lazy hash: it is computed with Arrays.hashCode on first use and then kept in the
        // transient field.
        if (result != 0) {
            return result;
        } else {
            result = Arrays.hashCode(this.internalArray());
            setHashCode(result);
            return result;
        }
    }

    public void write(Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        ByteStringUtil.writeTo(this, buffer, offset, byteCount);
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Swaps the two sides so the other string checks its own bounds against this string's
        // array.
        return other.rangeEquals(otherOffset, this.internalArray(), offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // All bounds are checked before any bytes are compared, so out-of-range offsets or counts
        // return false instead of throwing; for example size 5, offset 3 and byteCount 3 fail
        // because 3 > 5 - 3.
        return offset >= 0 && offset <= this.internalArray().length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount && ByteStringUtilsKt.regionMatches(this.internalArray(), offset, other, otherOffset, byteCount);
    }

    /**
     * Fills in default arguments picked by the mask: bit 1 resets the begin index to 0, and bit 2
     * puts in the default end marker that substring resolves. A non-null last argument is
     * rejected.
     */
    public static ByteString substringDefaults(ByteString byteString, int i, int i2, int i3, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: substring");
        }

        if ((i3 & 1) != 0) {
            i = 0;
        }

        if ((i3 & 2) != 0) {
            i2 = ByteStringUtilsKt.defaultEnd();
        }

        return byteString.substring(i, i2);
    }

    public static int indexOfDefaults(ByteString byteString, ByteString other, int fromIndex, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: indexOf");
        }

        // Only bit 2 is checked here, because the search target has no default; it resets
        // fromIndex to 0.
        if ((mask & 2) != 0) {
            fromIndex = 0;
        }

        return byteString.indexOf(other, fromIndex);
    }

    public static int lastIndexOfDefaults(ByteString byteString, ByteString other, int fromIndex, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lastIndexOf");
        }

        // Bit 2 puts in the default end marker, which lastIndexOf resolves before it searches.
        if ((mask & 2) != 0) {
            fromIndex = ByteStringUtilsKt.defaultEnd();
        }

        return byteString.lastIndexOf(other, fromIndex);
    }

    public ByteString substring(int beginIndex, int endIndex) {
        // Resolves the end first, then checks begin >= 0, end <= size and end >= begin in that
        // order; each failed check throws IllegalArgumentException.
        int endIndexInt = ByteStringUtilsKt.commonResolveDefaultParameter(this, endIndex);
        if (beginIndex >= 0) {
            if (endIndexInt <= this.internalArray().length) {
                int subLen = endIndexInt - beginIndex;
                if (subLen < 0) {
                    throw new IllegalArgumentException("endIndex < beginIndex".toString());
                } else if (beginIndex == 0 && endIndexInt == this.internalArray().length) {
                    return this;
                } else {
                    byte[] bytesNew = ArrayCopier.copyOfRange(this.internalArray(), beginIndex, endIndexInt);
                    return new ByteString(bytesNew);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("endIndex > length(");
                builder.append(this.internalArray().length);
                builder.append(')');
                throw new IllegalArgumentException(builder.toString().toString());
            }
        } else {
            throw new IllegalArgumentException("beginIndex < 0".toString());
        }
    }

    public ByteString toAsciiLowercase() {
        // Scans without allocating until the first byte in 65..90 (ASCII A to Z). Only then does
        // it copy the array and lowercase from that point on by adding 32, so 65 'A' becomes 97
        // 'a'. Content with no uppercase byte returns this.
        for(int i = 0; i < this.internalArray().length; ++i) {
            byte c = this.internalArray()[i];
            int newValue = 65;
            if (c >= newValue) {
                int newValue1 = 90;
                if (c <= newValue1) {
                    int newValue2 = 32;
                    byte[] lowercase = Arrays.copyOf(this.internalArray(), this.internalArray().length);
                    Intrinsics.checkNotNullExpressionValue(lowercase, "copyOf(...)");
                    lowercase[i] = (byte)(c + newValue2);

                    // Bytes before i were already checked and left alone, so the copy only needs
                    // changes from i + 1 onward.
                    for(int j = i + 1; j < lowercase.length; ++j) {
                        byte c2 = lowercase[j];
                        if (c2 >= newValue && c2 <= newValue1) {
                            lowercase[j] = (byte)(c2 + newValue2);
                        }
                    }

                    return new ByteString(lowercase);
                }
            }
        }
        return this;
    }

    public String utf8() {
        // Decodes afresh on every call and never touches the cache, unlike cachedUtf8.
        return StringDecoder.decode(this.internalArray(), null, 1, null);
    }

    public String cachedUtf8() {
        String utf8 = this.getUtf8();
        if (utf8 == null) {
            // Decoded once and stored, so later calls return the same String.
            utf8 = StringBytesKt.fromUtf8Bytes(this.toByteArray());
            this.setUtf8(utf8);
        }

        return utf8;
    }

    public String hex() {
        int n = this.internalArray().length;
        // Two characters per byte, so 3 bytes give a 6-character string.
        char[] chars = new char[n * 2];
        int i = 0;
        byte[] data = this.internalArray();

        for(int i1 = 0; i1 < data.length; ++i1) {
            int x = data[i1];
            // Writes the high nibble and then the low one. The mask strips sign extension, so byte
            // -1 gives (-1 >> 4) & 15 = 15, and both nibbles index the digit table at 15.
            chars[i++] = ByteStringUtil.getHexDigits()[x >> 4 & 15];
            chars[i++] = ByteStringUtil.getHexDigits()[x & 15];
        }

        return StringHelper.fromChars(chars);
    }

    public final ByteString sha1() {
        return this.digest("SHA-1");
    }

    public final ByteString sha256() {
        return this.digest("SHA-256");
    }

    public ByteString digest(String algorithm) {
        try {
            Intrinsics.checkNotNullParameter(algorithm, "algorithm");
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(this.value, 0, this.size());
            byte[] digestBytes = messageDigest.digest();
            Intrinsics.checkNotNull(digestBytes);
            return new ByteString(digestBytes);
        } catch (Throwable thrown) {
            // Checked exceptions, such as the one for an unknown algorithm name, leave through
            // rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    public final boolean startsWith(ByteString prefix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        return this.rangeEquals(0, prefix, 0, prefix.size());
    }

    public final boolean endsWith(ByteString suffix) {
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        // When the suffix is longer than this string the offset is negative, so rangeEquals
        // returns false.
        return this.rangeEquals(this.size() - suffix.size(), suffix, 0, suffix.size());
    }

    public final int indexOf(ByteString other, int fromIndex) {
        Intrinsics.checkNotNullParameter(other, "other");
        return indexOf(other.toByteArray(), fromIndex);
    }

    public int indexOf(byte[] other, int fromIndex) {
        Intrinsics.checkNotNullParameter(other, "other");
        byte[] internalArray = this.internalArray();
        // Last start index that still leaves room for the whole pattern; a pattern longer than
        // this string makes it negative, so the loop never runs and -1 is returned.
        int last = internalArray.length - other.length;

        // A negative fromIndex is clamped to 0.
        for(int i = Math.max(fromIndex, 0); i <= last; ++i) {
            if (ByteStringUtilsKt.regionMatches(this.internalArray(), i, other, 0, other.length)) {
                return i;
            }
        }

        return -1;
    }

    public final int lastIndexOf(ByteString other, int fromIndex) {
        Intrinsics.checkNotNullParameter(other, "other");
        return lastIndexOf(other.toByteArray(), fromIndex);
    }

    public int lastIndexOf(byte[] other, int fromIndex) {
        Intrinsics.checkNotNullParameter(other, "other");
        int last = ByteStringUtilsKt.commonResolveDefaultParameter(this, fromIndex);
        byte[] internalArray = this.internalArray();

        // Starts at the resolved fromIndex or at the last start that fits, whichever is smaller,
        // and walks down to 0; for example size 10, pattern length 3 and fromIndex 20 start at 7.
        for(int i = Math.min(last, internalArray.length - other.length); 0 <= i; --i) {
            if (ByteStringUtilsKt.regionMatches(this.internalArray(), i, other, 0, other.length)) {
                return i;
            }
        }
        return -1;
    }

    public final void setUtf8(String str) {
        utf8Cache = str;
    }

    public final int getHashCode() {
        return hashCodeCache;
    }

    public final void setHashCode(int code) {
        hashCodeCache = code;
    }

    private void readObject(ObjectInputStream stream) throws IOException {
        try {
            int dataLength = stream.readInt();
            ByteString byteStringObj = ByteString.COMPANION.read(stream, dataLength);
            // The final field is assigned reflectively while deserializing.
            Field valueField = ByteString.class.getDeclaredField("package");
            valueField.setAccessible(true);
            valueField.set(this, byteStringObj.value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void writeObject(ObjectOutputStream output) throws IOException {
        // The length goes first as an int so readObject knows how many bytes to read back.
        output.writeInt(this.value.length);
        output.write(this.value);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets a checked Throwable leave without a throws clause. The method
        // never returns normally, so callers write throw rethrow(...) to end the branch.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public final ByteString of(byte... data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Copies the varargs array, so later changes to the caller's array do not reach the
            // result.
            byte[] array = Arrays.copyOf(data, data.length);
            Intrinsics.checkNotNullExpressionValue(array, "copyOf(...)");
            return new ByteString(array);
        }

        public final ByteString decodeHex(String hex) {
            Intrinsics.checkNotNullParameter(hex, "<this>");
            // Odd-length input is rejected because every byte needs two hex characters.
            if (hex.length() % 2 != 0) {
                throw new IllegalArgumentException(("Unexpected hex string: " + hex).toString());
            } else {
                int byteCount = hex.length() / 2;
                byte[] result = new byte[byteCount];

                for(int i = 0; i < byteCount; ++i) {
                    int d1 = ByteStringUtil.hexDigitToInt(hex.charAt(i * 2));
                    int d2 = ByteStringUtil.hexDigitToInt(hex.charAt(i * 2 + 1));
                    // The high digit is shifted into the upper nibble, so digits 10 and 3 give
                    // 163, which is stored as byte -93.
                    result[i] = (byte)((d1 << 4) + d2);
                }

                return new ByteString(result);
            }
        }

        public final ByteString encodeString(String text, Charset charset) {
            Intrinsics.checkNotNullParameter(text, "<this>");
            Intrinsics.checkNotNullParameter(charset, "charset");
            byte[] bytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            return new ByteString(bytes);
        }

        public final ByteString read(InputStream input, int byteCount) throws IOException {
            Intrinsics.checkNotNullParameter(input, "<this>");
            // A negative count is rejected before anything is allocated; a count of 0 returns an
            // empty result without reading.
            if (byteCount < 0) {
                throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
            } else {
                byte[] result = new byte[byteCount];
                int read;
                for(int offset = 0; offset < byteCount; offset += read) {
                    // A single read may return fewer bytes than asked for, so the loop continues
                    // until the buffer is full; reaching end of stream first throws EOFException.
                    read = input.read(result, offset, byteCount - offset);
                    if (read == -1) {
                        throw new EOFException();
                    }
                }

                return new ByteString(result);
            }
        }

        /**
         * Uses the same mask scheme as substringDefaults: bit 1 sets offset 0, and bit 2 puts in
         * the default count marker that ofRange resolves.
         */
        public static ByteString ofRange$default(Companion companion, byte[] bArr, int i, int i2, int i3, Object obj) {
            if ((i3 & 1) != 0) {
                i = 0;
            }

            if ((i3 & 2) != 0) {
                i2 = ByteStringUtilsKt.defaultEnd();
            }

            return companion.ofRange(bArr, i, i2);
        }

        public final ByteString ofRange(byte[] bytes, int offset, int byteCount) {
            Intrinsics.checkNotNullParameter(bytes, "<this>");
            int endIndex = ByteStringUtilsKt.resolveDefaultParameter(bytes, byteCount);
            ByteStringUtilsKt.checkOffsetAndCount(bytes.length, offset, endIndex);
            // Copies from offset up to offset plus the resolved count after checkOffsetAndCount
            // has validated the range; offset 2 and count 3 take indices 2 through 4.
            byte[] newArray = ArrayCopier.copyOfRange(bytes, offset, endIndex + offset);
            return new ByteString(newArray);
        }

        public final ByteString encodeUtf8(String text) {
            Intrinsics.checkNotNullParameter(text, "<this>");
            ByteString utf8ByteString = new ByteString(StringBytesKt.toUtf8Bytes(text));
            // Fills the UTF-8 cache with the source text in advance, so cachedUtf8 on the result
            // never decodes.
            utf8ByteString.setUtf8(text);
            return utf8ByteString;
        }

        /**
         * Marker overload used to build the static COMPANION field; it only calls the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
