/*
 * Maps characters 32 to 94 to 6-bit values and packs each group of four into three 8-bit
 * characters written to the EncoderState. encode passes each character through encodeChar and
 * writes every full group at once. It stops early when TextLayoutUtils.findBreakIndex no longer
 * returns the block size. The leftover group, plus one appended value, goes to encodeChunk, which
 * writes it or rewinds depending on the output space left.
 */
package unnamed;

public final class TextCodec implements Codec {

    @Override
    public void encode(EncoderState encoderState) {
        final StringBuilder stringBuilder = new StringBuilder();
        while (encoderState.hasRemaining()) {
            char c = encoderState.readChar();
            encodeChar(c, stringBuilder);
            encoderState.pending++;
            if (stringBuilder.length() < 4) {
                // continue
            } else {
                encoderState.writeBytes(decodeBytes(stringBuilder, 0));
                stringBuilder.delete(0, 4);
                // Looks ahead from the count of consumed characters; any result other than 4 ends
                // this pass and returns the state to 0.
                if (TextLayoutUtils.findBreakIndex(encoderState.getInput(), encoderState.pending, getBlockSize()) != getBlockSize()) {
                    encoderState.setState(0);
                    break;
                }
            }
        }
        // The leftover holds 0 to 3 values, so after this append encodeChunk always receives 1 to
        // 4.
        stringBuilder.append((char) 31);
        encodeChunk(encoderState, stringBuilder);
    }

    public static void encodeChunk(EncoderState encoderState, CharSequence stringBuilder) {
        try {
            int count = stringBuilder.length();
            if (count == 0) {
                return;
            }
            if (count == 1) {
                encoderState.checkSpace();
                int r = encoderState.getOutput().getLimit() - encoderState.getPosition();
                if (encoderState.getPending() > r) {
                    encoderState.setPosition(encoderState.getPosition() + 1);
                    r = encoderState.getOutput().getLimit() - encoderState.getPosition();
                }

                if (encoderState.getPending() <= r && r <= 2) {
                    return;
                }
            }
            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            count--;
            final String s = decodeBytes(stringBuilder, 0);

            boolean cancelled = !encoderState.hasRemaining() && count <= 2;
            if (count <= 2) {
                encoderState.setPosition(encoderState.getPosition() + count);
                if (encoderState.getOutput().getLimit() - encoderState.getPosition() >= 3) {
                    encoderState.setPosition(encoderState.getPosition() + s.length());
                    cancelled = false;
                }
            }
            if (!cancelled) {
                encoderState.writeBytes(s);
            } else {
                encoderState.rewind();
                encoderState.pending -= count;
            }
        } finally {
            // Resets the state to 0 on every path, including the early returns and the exception.
            encoderState.setState(0);
        }
    }

    /**
     * Packs up to four 6-bit values starting at {@code start} into up to three 8-bit characters.
     */
    private static String decodeBytes(CharSequence body, int start) {
        int length = body.length() - start;
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        int x = 0;
        // Example: values 1, 2, 3, 4 give (1<<18)+(2<<12)+(3<<6)+4 = 270532, which is 0x0420C4,
        // producing characters 0x04, 0x20 and 0xC4.
        x += body.charAt(start) << 18;
        x += (length >= 2 ? body.charAt(start+1) : 0) << 12;
        x += (length >= 3 ? body.charAt(start+2)  : 0) << 6;
        x += (length >= 4 ? body.charAt(start+3)  : 0);

        char c1b = (char) ((x >> 16) & 0xFF);
        char c2b = (char) ((x >> 8) & 0xFF);
        char c3b = (char) (x & 0xFF);

        StringBuilder result = new StringBuilder(3);
        result.append(c1b);
        // Output holds as many characters as there are values, up to three, so four values also
        // give three.
        if (length >= 2) {
            result.append(c2b);
        }
        if (length >= 3) {
            result.append(c3b);
        }

        return result.toString();
    }

    public static void encodeChar(char c, StringBuilder stringBuilder) {
        // Keeps 32 to 63 as they are and shifts 64 to 94 down to 0 to 30, so each accepted
        // character fits in 6 bits; 'A' (65) becomes 1. Anything else goes to
        // TextLayoutUtils.throwInvalidChar.
        if (c >= 32 && c <= 63) {
            stringBuilder.append(c);
        } else if (c >= 64 && c <= 94) {
            stringBuilder.append((char)(c - 64));
        } else {
            TextLayoutUtils.throwInvalidChar(c);
        }

    }

    public int getBlockSize() {
        return 4;
    }
}
