/*
 * Scores text for six numbered modes and produces a codeword string. findBreakIndex walks from a
 * position, adds a per-character cost for each mode, and returns the index of the cheapest mode.
 * It relies on computeMinimum and sumBytes to find and count the lowest rounded costs. formatText
 * picks one of six ModeEncoder instances by index and lets each one consume characters from a
 * shared EncodingState. It switches index whenever the state signals a new mode, then pads the
 * codewords up to the symbol's data capacity.
 */
package unnamed;

import java.util.Arrays;

public final class TextLayoutUtils {

    /**
     * Counts consecutive digits starting at index i and returns 0 when i is at or past the end.
     * For "ab123x" with i = 2 it returns 3, stopping at 'x'.
     */
    public static int countDigitsAt(CharSequence text, int i) {
        int consecutiveNumbers = 0;
        int size = text.length();
        if (i < size) {
            char current = text.charAt(i);
            while (isDigit(current) && i < size) {
                consecutiveNumbers++;
                i++;
                if (i < size) {
                    current = text.charAt(i);
                }
            }
        }
        return consecutiveNumbers;
    }

    public static int findBreakIndex(CharSequence s, int from, int startMode) {
        float length = 0.0f;
        // Nothing left to look at, so the current mode is kept.
        if (from >= s.length()) {
            return startMode;
        }
        float[] lengths = startMode == 0 ? new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f} : new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
        // startMode 0 begins from {0, 1, 1, 1, 1, 1.25} and any other mode from {1, 2, 2, 2, 2,
        // 2.25}. The current mode's entry is then set to 0, so staying in it costs nothing to
        // start.
        lengths[startMode] = length;

        // i counts the characters consumed so far, including the current one
        int i = 0;
        while (from + i != s.length()) {
            char currentCharacter = s.charAt(from + i);
            i++;

            if (isDigit(currentCharacter)) {
                // Digits cost half a unit in mode 0 and other characters round up first. For "1a",
                // 0.5 becomes ceil(0.5) + 1 = 2.
                lengths[0] = lengths[0] + 0.5f;
            } else if (isLatin1Supplement(currentCharacter)) {
                lengths[0] = (float) Math.ceil(lengths[0]) + 2.0f;
            } else {
                lengths[0] = (float) Math.ceil(lengths[0]) + 1.0f;
            }

            if (isCapsOrDigitOrSpace(currentCharacter)) {
                lengths[1] = lengths[1] + 2.0f / 3.0f;
            } else if (isLatin1Supplement(currentCharacter)) {
                lengths[1] = lengths[1] + 8.0f / 3.0f;
            } else {
                lengths[1] = lengths[1] + 4.0f / 3.0f;
            }

            if (isAllowedLowerChar(currentCharacter)) {
                lengths[2] = lengths[2] + 2.0f / 3.0f;
            } else if (isLatin1Supplement(currentCharacter)) {
                lengths[2] = lengths[2] + 8.0f / 3.0f;
            } else {
                lengths[2] = lengths[2] + 4.0f / 3.0f;
            }

            if (isAllowedCapsChar(currentCharacter)) {
                lengths[3] = lengths[3] + 2.0f / 3.0f;
            } else if (isLatin1Supplement(currentCharacter)) {
                lengths[3] = lengths[3] + 13.0f / 3.0f;
            } else {
                lengths[3] = lengths[3] + 10.0f / 3.0f;
            }

            if (isPrintableAscii(currentCharacter)) {
                lengths[4] = lengths[4] + 0.75f;
            } else if (isLatin1Supplement(currentCharacter)) {
                lengths[4] = lengths[4] + 17.0f / 4.0f;
            } else {
                lengths[4] = lengths[4] + 13.0f / 4.0f;
            }

            // isExtended returns false for every char, so each character adds exactly 1 to mode 5.
            if (isExtended(currentCharacter)) {
                lengths[5] = lengths[5] + 4.0f;
            } else {
                lengths[5] = lengths[5] + 1.0f;
            }

            // No decision is made before four characters have been costed; after that, each
            // character can end the search early.
            if (i >= 4) {
                byte[] count = new byte[6];
                int[] intLengths = new int[6];
                computeMinimum(lengths, intLengths, Integer.MAX_VALUE, count);
                // Mode 0 wins early only when its rounded cost is strictly below all five others.
                if (intLengths[0] < intLengths[5] && intLengths[0] < intLengths[1] && intLengths[0] < intLengths[2] && intLengths[0] < intLengths[3] && intLengths[0] < intLengths[4]) {
                    return 0;
                }
                // If mode 5 is cheaper than mode 0, or none of modes 1 to 4 reaches the minimum,
                // the else branch returns 5.
                if (intLengths[5] >= intLengths[0] && ((count[1] + count[2]) + count[3]) + count[4] != 0) {
                    int sum = sumBytes(count);
                    if (sum == 1 && count[4] > 0) {
                        return 4;
                    }
                    if (sum == 1 && count[2] > 0) {
                        return 2;
                    }
                    if (sum == 1 && count[3] > 0) {
                        return 3;
                    }
                    // Mode 1 needs a margin of more than one unit over modes 0, 5, 4 and 2 before
                    // it is chosen.
                    if (intLengths[1] + 1 < intLengths[0] && intLengths[1] + 1 < intLengths[5] && intLengths[1] + 1 < intLengths[4] && intLengths[1] + 1 < intLengths[2]) {
                        if (intLengths[1] < intLengths[3]) {
                            return 1;
                        }
                        if (intLengths[1] == intLengths[3]) {
                            // On a tie between modes 1 and 3, the scan reads ahead. A '*', '>' or
                            // '\r' returns 3, and any character outside mode 3's set returns 1.
                            for (int j = from + i + 1; j < s.length(); j++) {
                                char c2 = s.charAt(j);
                                if (isSpecialChar(c2)) {
                                    return 3;
                                }
                                if (!isAllowedCapsChar(c2)) {
                                    return 1;
                                }
                            }
                            return 1;
                        }
                    }
                } else {
                    return 5;
                }
            }
        }
        byte[] count = new byte[6];
        int[] lengthsInt = new int[6];
        int length7 = computeMinimum(lengths, lengthsInt, Integer.MAX_VALUE, count);
        int n2 = sumBytes(count);
        // At the end of input, mode 0 wins any tie for the minimum. Otherwise a unique minimum
        // among 5, 4, 2 or 3 is returned, and everything else falls to 1.
        if (lengthsInt[0] == length7) {
            return 0;
        }
        if (n2 == 1 && count[5] > 0) {
            return 5;
        }
        if (n2 == 1 && count[4] > 0) {
            return 4;
        }
        if (n2 == 1 && count[2] > 0) {
            return 2;
        }
        return n2 == 1 && count[3] > 0 ? 3 : 1;
    }

    public static boolean isSpecialChar(char c) {
        return c == '*' || c == '>' || c == '\r';
    }

    public static boolean isExtended(char c) {
        return false;
    }

    public static boolean isCapsOrDigitOrSpace(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isAllowedCapsChar(char c) {
        return isSpecialChar(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isAllowedLowerChar(char c) {
        return c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z');
    }

    public static boolean isPrintableAscii(char c) {
        // Accepts ' ' through '^', so lowercase letters and '_' fall into the more costly
        // branches.
        return c >= ' ' && c <= '^';
    }

    public static boolean isLatin1Supplement(char c) {
        return c >= 128 && c <= 255;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Stores the ceiling of each of the first six costs in arrn and returns the lowest of them,
     * never more than n2. arrby counts how many modes reach that lowest value and is reset
     * whenever a new lower value appears. For ceilings {3, 2, 2, 5, 4, 6} it returns 2 with counts
     * {0, 1, 1, 0, 0, 0}.
     */
    public static int computeMinimum(float[] arrf, int[] arrn, int n2, byte[] arrby) {
        Arrays.fill(arrby, (byte) 0);
        for (int i = 0; i < 6; i++) {
            int cz2 = (int) Math.ceil(arrf[i]);
            arrn[i] = cz2;
            if (n2 > cz2) {
                Arrays.fill(arrby, (byte) 0);
                n2 = cz2;
            }
            if (n2 != cz2) continue;
            ++arrby[i];
        }
        return n2;
    }

    /**
     * Reads exactly six entries, matching the six modes.
     */
    public static int sumBytes(byte[] arrby) {
        int n = 0;
        for (int i = 0; i < 6; i++) {
            n += arrby[i];
        }
        return n;
    }

    public static String formatText(String s, ScaleMode scaleMode, Size2 minSize, Size2 maxSize) {
        int index = 0;

        Base40Encoder base40Encoder = new Base40Encoder();
        DigitPairEncoder digitPairEncoder = new DigitPairEncoder();
        SmsCharEncoder smsCharEncoder = new SmsCharEncoder();
        WordPackingCodec wordPackingCodec = new WordPackingCodec();
        TextCodec textCodec = new TextCodec();
        Utf8Encoder utf8Encoder = new Utf8Encoder();
        // The position in this array is the mode index that findBreakIndex returns and that
        // EncodingState signals.
        ModeEncoder[] digitEncoders = {base40Encoder, digitPairEncoder, smsCharEncoder, wordPackingCodec, textCodec, utf8Encoder};

        EncodingState encodingLogic = new EncodingState(s);
        encodingLogic.setScaleMode(scaleMode);
        encodingLogic.setSizeBounds(minSize, maxSize);
        if (s.startsWith("") && s.endsWith("")) {
            encodingLogic.writeChar('\u00ec');
            encodingLogic.skipTrailing(2);
            encodingLogic.position = encodingLogic.position + 7;
        } else if (s.startsWith("") && s.endsWith("")) {
            encodingLogic.writeChar('\u00ed');
            encodingLogic.skipTrailing(2);
            encodingLogic.position = encodingLogic.position + 7;
        }
        while (encodingLogic.hasMoreCharacters()) {
            digitEncoders[index].encode(encodingLogic);

            // A negative new mode means no switch. After switching, the signal is reset so the
            // next encoder starts clean.
            if (encodingLogic.getNewMode() >= 0) {
                index = encodingLogic.getNewMode();
                encodingLogic.resetModeSignal();
            }
        }
        int numBytes = encodingLogic.getCodewordCount();
        encodingLogic.updateSymbolInfo();
        int minimumBytesNeeded = encodingLogic.getSymbolInfo().getDataCapacity();
        if (numBytes < minimumBytesNeeded) {
            if (index != 0 && index != 5 && index != 4) {
                encodingLogic.writeChar('\u00fe');
            }
        }
        StringBuilder codewords = encodingLogic.getCodewords();
        if (codewords.length() < minimumBytesNeeded) {
            codewords.append('\u0081');
        }
        while (codewords.length() < minimumBytesNeeded) {
            codewords.append(shiftChar('\u0081', codewords.length() + 1));
        }
        return encodingLogic.getCodewords().toString();
    }

    /**
     * Adds (n * 149 mod 253) + 1 to c and wraps by 254 when the result passes 254. For c = 0x81
     * and n = 5: 745 mod 253 = 239, and 239 + 1 + 129 = 369, which wraps to 115.
     */
    public static char shiftChar(char c, int n) {
        char c2 = (char) (n * 149 % 253 + 1 + c);
        if (c2 > 'þ') {
            return (char) (c2 - 254);
        }
        return c2;
    }

    /**
     * Always throws. The message holds the char and its hex code left-padded with zeros to four
     * digits, so 'A' gives 0041.
     */
    public static void throwInvalidChar(char chr) {
        String hexString = Integer.toHexString(chr);
        throw new IllegalArgumentException("" + chr + "" + "0000".substring(0, 4 - hexString.length()) + hexString + "");
    }
}
