/*
 * Encoder for mode 3 that maps carriage return, '*', '>', space, digits and capital letters to
 * small values and emits them three at a time through flushTriplet. After each full triplet it
 * asks findBreakIndex for the best mode from the current position. When that is no longer mode 3,
 * it signals a switch to mode 0 and stops. finishEncoding then handles any leftover values.
 */
package unnamed;

public final class WordPackingCodec extends Base40Encoder {
    @Override
    public int getEncodingMode() {
        return 3;
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        if (c == '\r') {
            sb.append((char) 0);
        } else if (c == ' ') {
            sb.append((char) 3);
        } else if (c == '*') {
            sb.append((char) 1);
        } else if (c == '>') {
            sb.append((char) 2);
        } else if (c >= '0' && c <= '9') {
            // Digits map to 4..13 ('0' is 48, minus 44) and letters to 14..39 ('A' is 65, minus
            // 51). With the four symbols at 0..3, that gives 40 values.
            sb.append((char) (c - ','));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) (c - '3'));
        } else {
            TextLayoutUtils.throwInvalidChar(c);
        }
        return 1;
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder sb = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.pos++;
            encodeChar(c, sb);
            if (sb.length() % 3 == 0) {
                flushTriplet(context, sb);
                int findBreakIndex = TextLayoutUtils.findBreakIndex(context.getMessage(), context.pos, getEncodingMode());
                if (findBreakIndex != getEncodingMode()) {
                    context.signalEncoderChange(0);
                    break;
                }
            }
        }
        finishEncoding(context, sb);
    }

    @Override
    public void finishEncoding(EncoderContext context, StringBuilder sb) {
        context.updateSymbolInfo();
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        int length = sb.length();
        // Each unflushed value came from exactly one character, so moving pos back by the builder
        // length hands those characters to the next encoder.
        context.pos -= length;
        // The 254 codeword is skipped only when the remaining characters and the free codewords
        // are equal and at most one.
        if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
            context.writeCodeword((char) 254);
        }
        // Falls back to mode 0 when no other encoder has been chosen.
        if (context.getNewEncoding() < 0) {
            context.signalEncoderChange(0);
        }
    }
}
