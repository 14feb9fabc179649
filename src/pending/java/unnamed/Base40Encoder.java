/*
 * Turns input characters into values in the range 0-39, packs each three values into two
 * codewords, and ends its run when input runs out or a look-ahead test picks another mode. encode
 * converts one character at a time into one or more values in a local buffer; at the end of input
 * it hands back characters so the leftover fits the remaining symbol space. finishEncoding then
 * flushes complete triplets, deals with a one- or two-value leftover and signals a change to mode
 * 0. Position and codeword counts live in the shared EncoderContext, which encode advances and
 * backtrack rewinds.
 */
package unnamed;

public class Base40Encoder implements Encoder {

    /**
     * Combines three values as c1*1600 + c2*40 + c3 + 1, split into high and low bytes; for 3, 14,
     * 15 that is 5376, giving 21 and 0. The largest triple, 39, 39, 39, gives 64000, which still
     * fits in two bytes.
     */
    public static String decodeTriplet(CharSequence text, int startPos) {
        int c1 = text.charAt(startPos);
        int c2 = text.charAt(startPos + 1);
        int c3 = text.charAt(startPos + 2);

        int value = (c1 * 1600) + (c2 * 40) + c3 + 1;

        char upperByte = (char) (value / 256);
        char lowerByte = (char) (value % 256);
        char[] result = new char[]{upperByte, lowerByte};
        String word = new String(result);
        return word;
    }

    /**
     * Needs at least three values in the buffer and consumes exactly the first three.
     */
    public static void flushTriplet(EncoderContext context, StringBuilder buffer) {
        context.writeCodewords(decodeTriplet(buffer, 0));
        buffer.delete(0, 3);
    }

    public void finishEncoding(EncoderContext context, StringBuilder buffer) {

        // The shift binds after the division, so this is (length/3)*2: seven values give 4
        // codewords and overflow 1.
        int wordCount = buffer.length() / 3 << 1;
        int overflow = buffer.length() % 3;

        int dataCapacity = context.getCodewordCount() + wordCount;
        context.updateSymbolInfo(dataCapacity);
        int remainingWords =
            context.getSymbolInfo().getDataCapacity() -
            dataCapacity;


        // A two-value leftover is padded with a 0 value into a full triplet.
        if (overflow == 2) {

            buffer.append('\0');
            while (buffer.length() >= 3) {
                flushTriplet(context, buffer);
            }

            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }

        } else if (remainingWords == 1 && overflow == 1) {
            while (buffer.length() >= 3) {
                flushTriplet(context, buffer);
            }

            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }

            // The leftover value is dropped with the local buffer and the position steps back, so
            // its character is read again by whatever encoder runs next.
            context.pos--;
        } else if (overflow == 0) {

            while (buffer.length() >= 3) {
                flushTriplet(context, buffer);
            }

            // With no leftover, the 0xFE codeword is also written when the symbol still has spare
            // room, not only when input remains.
            if (remainingWords > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }

        } else {
            // Reached for a one-value leftover when remainingWords is not exactly 1.
            throw new IllegalStateException("Unexpected case. Please report!");
        }

        context.signalEncoderChange(0);
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();

        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            // The position moves past the character before it is encoded, so backtrack's decrement
            // points back at it.
            context.pos++;

            int c1 = encodeChar(c, buffer);

            // Only complete triplets are counted; a partial triplet costs nothing until
            // finishEncoding.
            int dataCapacity = context.getCodewordCount() + (buffer.length() / 3 << 1);
            context.updateSymbolInfo(dataCapacity);
            int remainingWords = context.getSymbolInfo().getDataCapacity() - dataCapacity;

            if (!context.hasMoreCharacters()) {
                StringBuilder removed = new StringBuilder();
                // A two-value leftover is kept only when exactly two codewords remain; otherwise
                // the last character is handed back.
                if ((buffer.length() % 3) == 2 && ((remainingWords < 2) || (remainingWords > 2))) {
                    c1 = backtrack(context, buffer, removed, c1);
                }

                // A one-value leftover keeps being handed back unless the last count is at most 3
                // and exactly one codeword remains; remainingWords is not recomputed inside this
                // loop.
                while ((buffer.length() % 3) == 1 && ((c1 <= 3 && remainingWords != 1) || c1 > 3)) {
                    c1 = backtrack(context, buffer, removed, c1);
                }

                break;
            }

            // At a triplet boundary, switch modes when the look-ahead prefers another one
            if ((buffer.length() % 3) == 0) {
                // The look-ahead runs only at triplet boundaries, so a switch never leaves a
                // partial triplet and finishEncoding then sees overflow 0.
                int newMode = HighLevelEncoder.lookAheadTest(context.getMessage(), context.pos, getEncodingMode());
                if (newMode != getEncodingMode()) {
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }

        finishEncoding(context, buffer);
    }

    /**
     * Removes the last c1 values, rewinds the position by one and re-encodes the character there
     * into the scratch buffer only to get its value count; resetSymbolInfo makes the next
     * updateSymbolInfo choose a symbol afresh.
     */
    public final int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder removed, int c1) {
        int len = buffer.length();
        buffer.delete(len - c1, len);
        context.pos--;
        char c = context.getCurrentChar();
        c1 = encodeChar(c, removed);
        context.resetSymbolInfo();
        return c1;
    }

    /**
     * Compared with the look-ahead result; a different result ends this encoder's run.
     */
    public int getEncodingMode() {
        return 1;
    }

    /**
     * Returns how many values were appended: space, digits and capitals take one ('0' gives 4, 'A'
     * gives 14), other characters take a set value 0, 1 or 2 followed by an offset.
     */
    public int encodeChar(char c, StringBuilder buffer) {
        if (c == ' ') {
            buffer.append('\3');
            return 1;
        }
        if (c >= '0' && c <= '9') {
            buffer.append((char) (c - 48 + 4));
            return 1;
        }
        if (c >= 'A' && c <= 'Z') {
            buffer.append((char) (c - 65 + 14));
            return 1;
        }
        if (c < ' ') {
            buffer.append('\0');
            buffer.append(c);
            return 2;
        }
        if (c <= '/') {
            buffer.append('\1');
            buffer.append((char) (c - 33));
            return 2;
        }
        if (c <= '@') {
            buffer.append('\1');
            buffer.append((char) (c - 58 + 15));
            return 2;
        }
        if (c <= '_') {
            buffer.append('\1');
            buffer.append((char) (c - 91 + 22));
            return 2;
        }
        if (c <= 127) {
            buffer.append('\2');
            buffer.append((char) (c - 96));
            return 2;
        }
        // Characters above 127 get 1 and 30, then the encoding of c - 128; 233 gives 1, 30, 2, 9
        // and returns 4.
        buffer.append("\1\36");
        int len = 2;
        len += encodeChar((char) (c - 128), buffer);
        return len;
    }
}
