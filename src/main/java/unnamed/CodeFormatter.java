/*
 * Expands a zero-suppressed code of at least seven characters into the twelve-digit form. It keeps
 * the leading character, then rebuilds the five middle digits from the six-digit body by inserting
 * zeros at a position chosen by the body's last digit. A check digit at index 7 is carried over
 * when present. For example, "01234565" has body "123456" and ends in '6', so it becomes "0" +
 * "12345" + "0000" + "6" + "5" = "012345000065".
 */
package unnamed;

public final class CodeFormatter extends EanUpcReaderBase {

  // Six-bit parity patterns, two rows of ten.
  public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
      {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
      {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
  };

  /**
   * Besides naming the guard pattern's width, this value sizes the six-character body buffer in
   * expandCode.
   */
  private static final int MIDDLE_END_PATTERN_LEN = 6;

  public static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};

  public static String expandCode(String upceString) {
    char[] manufacturerSeq = new char[MIDDLE_END_PATTERN_LEN];
    // Copies characters 1 to 6, so any input shorter than seven characters throws
    // StringIndexOutOfBoundsException here.
    upceString.getChars(1, 1 + MIDDLE_END_PATTERN_LEN, manufacturerSeq, 0);
    StringBuilder result = new StringBuilder(12);
    result.append(upceString.charAt(0));
    char lastChar = manufacturerSeq[5];
    switch (lastChar) {
      case '0':
      case '1':
      case '2':
        // For "123450": "12", then '0', then "0000", then "345", giving eleven digits after the
        // leading one.
        result.append(manufacturerSeq, 0, 2);
        result.append(lastChar);
        result.append("0000");
        result.append(manufacturerSeq, 2, 3);
        break;
      case '3':
        result.append(manufacturerSeq, 0, 3);
        result.append("00000");
        result.append(manufacturerSeq, 3, 2);
        break;
      case '4':
        result.append(manufacturerSeq, 0, 4);
        result.append("00000");
        result.append(manufacturerSeq[4]);
        break;
      default:
        // Digits 5 to 9 keep the first five body digits, and the last digit moves to the end after
        // four zeros.
        result.append(manufacturerSeq, 0, 5);
        result.append("0000");
        result.append(lastChar);
        break;
    }
    // Only append check digit in conversion if supplied
    if (upceString.length() >= 8) {
      char checkDigit = upceString.charAt(7);
      result.append(checkDigit);
    }
    return result.toString();
  }
}
