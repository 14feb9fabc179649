package unnamed;

/**
 * Utility methods for {@link Character}.
 */
public class CharacterUtils {

  /* check that the given radix is in the range <code>Character.MIN_RADIX <= radix <= Character.MAX_RADIX</code>
    If the condition is not satisfied, an <code>IllegalArgumentException</code> is thrown, otherwise,
    the radix is returned. */
  public static int validateRadix( int radix ) {
    if( radix < Character.MIN_RADIX || radix > Character.MAX_RADIX ) {
      throw new IllegalArgumentException( "radix " + radix + " was not in valid range " + new IntRange( Character.MIN_RADIX, Character.MAX_RADIX ) );
    }
    return radix;
  }

  /* Returns the numeric value of the specified character <code>char1</code> in the specified radix.
    If the radix is not in the range <code>Character.MIN_RADIX <= radix <= Character.MAX_RADIX</code>
    or if the value of <code>char1</code> is not a valid digit in the specified radix, -1 is returned. */
  public static final int digit( char char1, int radix ) {
    return Character.digit( (int) char1, radix );
  }

  /**
   * Indicates whether the specified character is a whitespace character
   * or a Unicode space character.
   */
  public static boolean isWhitespaceOrSpace( char ch ) {
    return (Character.isWhitespace( ch ) || Character.isSpaceChar( ch ));
  }
}
