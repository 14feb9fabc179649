package unnamed;

/**
 * This class renders a CodaBar Code as a <code>boolean[]</code>.
 */
public final class CodabarWriter extends BarcodeRenderer {

  public static final char[] START_STOP_CHARS = {'A', 'B', 'C', 'D'};
  public static final char[] START_STOP_ALT_CHARS = {'T', 'N', '*', 'E'};
  public static final char[] EXTRA_CHARS = {'/', ':', '+', '.'};
  /**
   * Guard written at both ends when the input carries no start/stop characters.
   */
  public static final char GUARD_CHAR = START_STOP_CHARS[0];

  @Override
  public boolean[] encode(String originalContents) {

    String contents = originalContents;

    //Verify input and calculate decoded length.
    if (contents.length() < 2) {
      // Too short for start and stop chars, so add guards
      contents = GUARD_CHAR + contents + GUARD_CHAR;
    } else {
      // Verify input and calculate decoded length.
      char firstChar = Character.toUpperCase(contents.charAt(0));
      // Uppercased so lowercase guards such as 'a' or 't' are accepted too.
      char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
      boolean startsWithAOrNext = CharSets.contains(START_STOP_CHARS, firstChar);
      boolean endsWithAOrNext = CharSets.contains(START_STOP_CHARS, lastChar);
      boolean startsWithTOrNext = CharSets.contains(START_STOP_ALT_CHARS, firstChar);
      boolean endsWithTOrNext = CharSets.contains(START_STOP_ALT_CHARS, lastChar);
      // Both ends must come from the same guard set; mixing sets, such as A...N, or a guard on one
      // end only, throws.
      if (startsWithAOrNext) {
        if (!endsWithAOrNext) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
      } else if (startsWithTOrNext) {
        if (!endsWithTOrNext) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
      } else {
        // does not start with A-D or T-N
        if (endsWithAOrNext || endsWithTOrNext) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else does not end with A-D or T-N, so add guards
        contents = GUARD_CHAR + contents + GUARD_CHAR;
      }
    }

    // Each guard is 10 modules wide, so the two together add 20.
    int resultLength = 20;  // start and end chars
    for (int i = 1; i < contents.length() - 1; i++) {
      if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-'
          || contents.charAt(i) == '$') {
        // Must match what the loop below writes: digits, '-' and '$' take 9 modules, extra chars
        // 10. Example: "123" becomes "A123A", 20 + 27 + 4 gaps = 51.
        resultLength += 9;
      } else if (CharSets.contains(EXTRA_CHARS, contents.charAt(i))) {
        resultLength += 10;
      } else {
        throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + '\'');
      }
    }
    // A blank between each char
    resultLength += contents.length() - 1;

    boolean[] result = new boolean[resultLength];
    int position = 0;
    for (int index = 0; index < contents.length(); index++) {
      char c = Character.toUpperCase(contents.charAt(index));
      if (index == 0 || index == contents.length() - 1) {
        // Alternative start/end chars are written as A, B, C or D
        switch (c) {
          case 'T':
            c = 'A';
            break;
          case 'N':
            c = 'B';
            break;
          case '*':
            c = 'C';
            break;
          case 'E':
            c = 'D';
            break;
        }
      }
      // Looks up the 7-bit pattern in CharSets; code stays 0 when no symbol matches.
      int code = 0;
      for (int i = 0; i < CharSets.SYMBOLS.length; i++) {
        if (c == CharSets.SYMBOLS[i]) {
          code = CharSets.EMPTY[i];
          break;
        }
      }
      boolean color = true;
      int counter = 0;
      int bit = 0;
      // Seven elements alternating bar and space, starting with a bar.
      while (bit < 7) { // A character consists of 7 digit.
        result[position] = color;
        position++;
        // A 0 bit writes one narrow module; a 1 bit holds the color for a second module, making a
        // wide element.
        if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
          color = !color; // Flip the color.
          bit++;
          counter = 0;
        } else {
          counter++;
        }
      }
      // A narrow space separates characters, but none follows the last one.
      if (index < contents.length() - 1) {
        result[position] = false;
        position++;
      }
    }
    return result;
  }

}
