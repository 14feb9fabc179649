/*
 * Encodes text in the base mode, mode 0, one step per call. Two upcoming digits are packed into
 * one char and consume two positions. Otherwise findBreakIndex chooses a mode. If it differs, a
 * switch char is written and the context changes mode without advancing, so the next step encodes
 * the same position in the new mode. If the mode stays, one char derived from context.getMode() is
 * written and the position advances by one.
 */
package unnamed;

public final class DigitPairEncoder implements ModeEncoder {
    @Override
    public void encode(EncodingContext context) {
        // countDigitsAt must report at least two digits, so reading position + 1 stays inside the
        // message.
        if (TextLayoutUtils.countDigitsAt(context.getMessage(), context.position) >= 2) {
            // at least 2 next chars are a digit
            char c1 = context.getMessage().charAt(context.position);
            char c2 = context.getMessage().charAt(context.position + 1);
            context.writeChar(combineDigits(c1, c2));
            context.position += 2;
        } else {
            int originalMode = context.getMode();
            int newMode = TextLayoutUtils.findBreakIndex(
                context.getMessage(),
                context.position,
                getMode()
            );
            // Only modes 1 to 5 have a switch char; any other differing result throws.
            if (newMode != getMode()) {
                // write the switch char for the new mode and change to it
                switch (newMode) {
                    case 1 -> {
                        context.writeChar('\u00e6');
                        context.setMode(1);
                    }
                    case 2 -> {
                        context.writeChar('\u00ef');
                        context.setMode(2);
                    }
                    case 3 -> {
                        context.writeChar('\u00ee');
                        context.setMode(3);
                    }
                    case 4 -> {
                        context.writeChar('\u00f0');
                        context.setMode(4);
                    }
                    case 5 -> {
                        context.writeChar('\u00e7');
                        context.setMode(5);
                    }
                    default -> throw new IllegalStateException("Illegal mode: " + newMode);
                }
            } else if (TextLayoutUtils.isLatin1Supplement((char) originalMode)) {
                // chars above 127 are written as a prefix followed by the shifted value
                context.writeChar('\u00eb');
                // For example, a value of 200 is written as the prefix char followed by char 73.
                context.writeChar((char) (originalMode - 127));
                context.position++;
            } else {
                // For example, a value of 65 is written as char 66.
                context.writeChar((char) (originalMode + 1));
                context.position++;
            }
        }
    }

    public int getMode() {
        return 0;
    }

    /**
     * Combines 2 digits into 1 char
     *
     * @param c1 digit char
     * @param c2 digit char
     * @return combined char (value between 130 (00) and 229 (99))
     */
    public static char combineDigits(char c1, char c2) {
        // Non-digits are rejected before arithmetic, since the formula would produce a wrong char
        // for them.
        if (!TextLayoutUtils.isDigit(c1) || !TextLayoutUtils.isDigit(c2)) {
            throw new IllegalArgumentException("not digits: " + c1 + c2);
        }
        // For example, '4' and '7' give 4 * 10 + 7 + 130 = 177.
        return (char) ((c1 - '0') * 10 + (c2 - '0') + 130);
    }
}
