/*
 * Static helpers that read and write whole files as bytes, text or lines in a given charset.
 * writeBytes, appendText, writeText, readText and readBytes each open their own stream and close
 * it through CloseableHelper.closeQuietly on both success and failure. forEachLine instead hands
 * its reader to TextStreams.forEachLine. Text output goes through writeTextToStream, which encodes
 * short strings in one call and long ones in 8192-char chunks with a replacing encoder sized by
 * allocateEncodeBuffer. The $default variants substitute UTF-8 for the charset when their mask bit
 * is set, then call the full method.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class FileReadWriteKt extends FilePathsKt {
    public static void writeText$default(File file, String text, Charset charset, int mask, Object marker) throws IOException {
        // If mask has the bit of value 2 set, the given charset is replaced with UTF-8; no other
        // bit changes anything here.
        if ((mask & 2) != 0) {
            charset = DefaultCharsets.UTF_8;
        }

        FileReadWriteKt.writeText(file, text, charset);
    }

    public static List readLines$default(File file, Charset charset, int mask, Object marker) throws FileNotFoundException {
        // Here the charset is governed by the bit of value 1.
        if ((mask & 1) != 0) {
            charset = DefaultCharsets.UTF_8;
        }

        return FileReadWriteKt.readLines(file, charset);
    }

    public static final ByteBuffer allocateEncodeBuffer(int capacity, CharsetEncoder encoder) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Sizes the output for the worst case so one encode call can take a full chunk; for
        // example, a maxBytesPerChar of 1.1 rounds up to 2, giving 16384 bytes for 8192 chars.
        ByteBuffer buffer = ByteBuffer.allocate(capacity * (int) (float) Math.ceil(encoder.maxBytesPerChar()));
        Intrinsics.checkNotNullExpressionValue(buffer, "allocate(...)");
        return buffer;
    }

    public static String readText$default(File file, Charset charset, int mask, Object marker) throws IOException {
        if ((mask & 1) != 0) {
            charset = DefaultCharsets.UTF_8;
        }

        return FileReadWriteKt.readText(file, charset);
    }

    public static void writeBytes(File file, byte[] array) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(array, "array");
        // Creates or truncates the file. On failure, the throwable is passed to closeQuietly and
        // then rethrown; on success, closeQuietly gets null.
        FileOutputStream output = new FileOutputStream(file);
        try {
            output.write(array);
            UnitResult unit = UnitResult.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableHelper.closeQuietly(output, e);
            }
        }
        CloseableHelper.closeQuietly(output, null);
    }

    public static final void appendText(File file, String text, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // true opens the stream in append mode, so existing content is kept.
        FileOutputStream output = new FileOutputStream(file, true);
        try {
            writeTextToStream(output, text, charset);
            UnitResult unit = UnitResult.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableHelper.closeQuietly(output, e);
            }
        }
        CloseableHelper.closeQuietly(output, null);
    }

    public static final void writeTextToStream(OutputStream output, String text, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(output, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // Strings under 16384 chars are encoded whole; String.getBytes replaces malformed or
        // unmappable input, and newReplacingEncoder gives the chunked path the same replacing
        // behavior.
        if (text.length() < 16384) {
            byte[] data = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(data, "getBytes(...)");
            output.write(data);
            return;
        } else {
            CharsetEncoder encoder = newReplacingEncoder(charset);
            // Both buffers are reused for every chunk and cleared at the end of each iteration.
            CharBuffer charBuffer = CharBuffer.allocate(8192);
            Intrinsics.checkNotNull(encoder);
            ByteBuffer byteBuffer = allocateEncodeBuffer(8192, encoder);

            // number of chars carried over from the previous chunk
            int leftover = 0;
            int endIndex;
            for (int startIndex = 0; startIndex < text.length(); startIndex = endIndex) {
                // A carried char occupies slot 0, so one fewer new char fits: 8191 instead of
                // 8192.
                int charsNumber = Math.min(8192 - leftover, text.length() - startIndex);
                endIndex = startIndex + charsNumber;
                char[] chars = charBuffer.array();
                Intrinsics.checkNotNullExpressionValue(chars, "array(...)");
                text.getChars(startIndex, endIndex, chars, leftover);
                ((Buffer) charBuffer).limit(charsNumber + leftover);
                boolean endOfInput = endIndex == text.length();
                // Because the byte buffer is sized for the worst case, any result other than
                // underflow means the encoder ran out of room, and an IllegalStateException is
                // thrown.
                if (!encoder.encode(charBuffer, byteBuffer, endOfInput).isUnderflow()) {
                    throw new IllegalStateException("Check failed.");
                }

                output.write(byteBuffer.array(), 0, byteBuffer.position());
                // The encoder can leave the last char unconsumed, for example when a chunk ends on
                // the high half of a surrogate pair. That char is moved to index 0 so the next
                // chunk encodes the pair whole. For instance, with 20000 chars and a high
                // surrogate at 8191, the first pass encodes chars 0–8190 and the second reads
                // chars 8192–16382 into slots 1–8191.
                if (charBuffer.position() != charBuffer.limit()) {
                    charBuffer.put(0, charBuffer.get());
                    leftover = 1;
                } else {
                    leftover = 0;
                }

                ((Buffer) charBuffer).clear();
                ((Buffer) byteBuffer).clear();
            }

        }
    }

    public static final List<String> readLines(File file, Charset charset) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        ArrayList result = new ArrayList<>();
        // Lines are appended in the order forEachLine delivers them, through addLine$addLine.
        forEachLine(file, charset, line -> addLine$addLine(result, line));
        return result;
    }

    public static void appendText$default(File file, String text, Charset charset, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) {
            charset = DefaultCharsets.UTF_8;
        }

        FileReadWriteKt.appendText(file, text, charset);
    }

    public static final void forEachLine(File file, Charset charset, Transformer4<? super String, UnitResult> action) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        Intrinsics.checkNotNullParameter(action, "action");
        FileInputStream input = new FileInputStream(file);
        // The reader decodes with the given charset; this method does not close it itself.
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset));
        TextStreams.forEachLine(reader, action);
    }

    public static final String readText(File file, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // The stream is opened before the try, so a missing file throws FileNotFoundException
        // before any close logic runs.
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = TextStreams.readText(reader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableHelper.closeQuietly(reader, e);
            }
        }
        CloseableHelper.closeQuietly(reader, null);
        return text;
    }

    public static byte[] readBytes(File file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        FileInputStream input = new FileInputStream(file);
        byte[] finalBuffer;
        try {
            // The reported length is only a first guess; the code below handles a file that turns
            // out shorter or longer.
            long length = file.length();
            // A byte array cannot hold more than Integer.MAX_VALUE entries, so the error is thrown
            // before allocating.
            if (length > 2147483647L) {
                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
            }

            int bufferLength = (int) length;
            finalBuffer = new byte[bufferLength];
            int remaining = bufferLength;
            int offset = 0;
            while (remaining > 0) {
                int read = input.read(finalBuffer, offset, remaining);
                // read returns -1 at end of stream, which ends the loop early when the file is
                // shorter than reported.
                if (read < 0) {
                    break;
                }

                remaining -= read;
                offset += read;
            }

            // For a shorter file, the array is trimmed to the bytes actually read; for example, 10
            // expected and 6 read gives a 6-byte array.
            if (remaining > 0) {
                finalBuffer = Arrays.copyOf(finalBuffer, offset);
                Intrinsics.checkNotNullExpressionValue(finalBuffer, "copyOf(...)");
            } else {
                // Once the buffer is full, one more byte is probed to see if the file grew. A
                // reported length of 0 also lands here, so such a file is read entirely through
                // this growth path.
                int extra = input.read();
                if (extra != -1) {
                    AccessibleByteArrayStream extraBytes = new AccessibleByteArrayStream(8193);
                    extraBytes.write(extra);
                    StreamCopy.copyTo$default(input, extraBytes, 0, 2, null);
                    // For example, 10 bytes expected and 5 more found gives a newSize of 15, and
                    // the extra bytes are copied to offsets 10–14; a negative sum means int
                    // overflow.
                    int newSize = extraBytes.size() + bufferLength;
                    if (newSize < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }

                    byte[] extraBuffer = extraBytes.getBuffer();
                    byte[] grownBuffer = Arrays.copyOf(finalBuffer, newSize);
                    Intrinsics.checkNotNullExpressionValue(grownBuffer, "copyOf(...)");
                    finalBuffer = ArrayCopier.copyInto(extraBuffer, grownBuffer, bufferLength, 0, extraBytes.size());
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableHelper.closeQuietly(input, e);
            }
        }
        CloseableHelper.closeQuietly(input, null);
        return finalBuffer;
    }

    public static final CharsetEncoder newReplacingEncoder(Charset charset) {
        Intrinsics.checkNotNullParameter(charset, "<this>");
        CharsetEncoder encoder = charset.newEncoder();
        CodingErrorAction action;
        // The same REPLACE action covers both malformed input and unmappable chars, so encoding
        // substitutes instead of throwing.
        action = CodingErrorAction.REPLACE;

        return encoder.onMalformedInput(action).onUnmappableCharacter(action);
    }

    public static final void writeText(File file, String text, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // Opens without append, so any existing content is replaced.
        FileOutputStream output = new FileOutputStream(file);
        try {
            writeTextToStream(output, text, charset);
            UnitResult unit = UnitResult.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableHelper.closeQuietly(output, e);
            }
        }
        CloseableHelper.closeQuietly(output, null);
    }

    /**
     * Adds the line to the list shared with readLines; the UnitResult return fits the Transformer4
     * action type.
     */
    public static final UnitResult addLine$addLine(ArrayList lines, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        lines.add(it);
        return UnitResult.INSTANCE;
    }
}
