/*
 * Parses the CSS in a WebVTT style block into WebvttCssStyle objects. parseStyleBlocks bounds a
 * second buffer to the block and then loops. In each pass parseCueSelector reads a ::cue selector,
 * a '{' must follow, parseSelector fills the style's targets, and parseStyleDeclaration sets one
 * property at a time until '}'. All reading goes through readNextToken, which skips whitespace and
 * comments and returns an identifier run or one single character. The two instance fields are
 * scratch buffers reset at the start of each call.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.media3.common.util.ParsableByteArray;

public final class WebvttCssParser {

  private static final String RULE_START = "{";
  private static final String RULE_END = "}";
  private static final String PROPERTY_BGCOLOR = "background-color";
  private static final String PROPERTY_COLOR = "color";
  private static final String PROPERTY_FONT_FAMILY = "font-family";
  private static final String PROPERTY_FONT_WEIGHT = "font-weight";
  private static final String PROPERTY_FONT_STYLE = "font-style";
  private static final String PROPERTY_RUBY_POSITION = "ruby-position";
  private static final String PROPERTY_FONT_SIZE = "font-size";

  private static final String VALUE_BOLD = "bold";
  private static final String VALUE_ITALIC = "italic";
  private static final String VALUE_OVER = "over";
  private static final String VALUE_UNDER = "under";
  private static final String TAG = "WebvttCssParser";
  private static final String PROPERTY_TEXT_COMBINE_UPRIGHT = "text-combine-upright";
  private static final String PROPERTY_TEXT_DECORATION = "text-decoration";
  private static final String VALUE_ALL = "all";
  private static final String VALUE_UNDERLINE = "underline";
  private static final String VALUE_DIGITS = "digits";

  private static final String PROPERTY_CUE_START = "::cue";

  /**
   * Must match the whole remainder from '['; group 1 is the quoted voice name, which may be empty.
   */
  public static final Pattern VOICE_SPAN_PATTERN =
      Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

  /**
   * Captures the number part and the unit part of a font size in two separate capturing groups.
   */
  public static final Pattern FONT_SIZE_PATTERN =
      Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

  /**
   * Reused view of the input's bytes, limited to the current style block.
   */
  public final ParsableByteArray parsableString;
  /**
   * Scratch buffer shared by the token helpers; every identifier read overwrites it.
   */
  public final StringBuilder styleBuilder;

  public WebvttCssParser() {
    parsableString = new ParsableByteArray();
    styleBuilder = new StringBuilder();
  }

  /**
   * Parses the style blocks found before the next empty line of the input.
   *
   * @param input The input from which the style blocks should be read.
   * @return Parsed style blocks.
   */
  public List<WebvttCssStyle> parseStyleBlocks(ParsableByteArray input) {
    styleBuilder.setLength(0);
    int initialInputPosition = input.getPosition();
    // Consumes lines up to and including the first empty one, so the caller's input ends up past
    // the block even if parsing stops early.
    skipToNextLine(input);
    // The limit becomes the block's end and the position then rewinds to the start saved above, so
    // no token can run past the block.
    parsableString.reset(input.getData(), input.getPosition());
    parsableString.setPosition(initialInputPosition);
    List<WebvttCssStyle> styles = new ArrayList<>();
    while (true) {
      String selector = parseCueSelector(parsableString, styleBuilder);
      // End of block, a missing ::cue prefix or a malformed selector all end the loop.
      if (selector == null) {
        break;
      }
      // A selector without a following '{' ends parsing of the whole block, dropping any later
      // rules.
      if (!RULE_START.equals(readNextToken(parsableString, styleBuilder))) {
        break;
      }
      WebvttCssStyle style = new WebvttCssStyle();
      parseSelector(style, selector);
      String token = null;
      boolean isRuleEnd = false;
      while (!isRuleEnd) {
        // Peek: the token only decides whether the rule has ended; otherwise the position is
        // restored so the declaration parser sees the property name from its start.
        int position = parsableString.getPosition();
        token = readNextToken(parsableString, styleBuilder);
        isRuleEnd = token == null || RULE_END.equals(token);
        if (!isRuleEnd) {
          parsableString.setPosition(position);
          parseStyleDeclaration(parsableString, style, styleBuilder);
        }
      }
      // A rule cut off by the end of the block yields a null token here and is discarded.
      if (RULE_END.equals(token)) {
        styles.add(style);
      } // else the end of input was reached before the rule end
    }
    return styles;
  }

  public static char peekCharAt(ParsableByteArray input, int index) {
    // Reads by absolute index with no limit check; the only caller passes the current position
    // while bytes remain.
    return (char) input.getData()[index];
  }

  public static String readIdentifier(ParsableByteArray input, StringBuilder stringBuilder) {
    stringBuilder.setLength(0);
    int cur = input.getPosition();
    int limit = input.getLimit();
    boolean identifierEndFound = false;
    // Example: "1.5em;" yields "1.5em" and stops at ';', since '.' and digits count as identifier
    // characters; a leading ':' yields "" and moves nothing.
    while (cur < limit && !identifierEndFound) {
      char c = (char) input.getData()[cur];
      if ((c >= 'A' && c <= 'Z')
          || (c >= 'a' && c <= 'z')
          || (c >= '0' && c <= '9')
          || c == '#'
          || c == '-'
          || c == '.'
          || c == '_') {
        cur++;
        stringBuilder.append(c);
      } else {
        identifierEndFound = true;
      }
    }
    input.skipBytes(cur - input.getPosition());
    return stringBuilder.toString();
  }

  public static void skipWhitespaceAndComments(ParsableByteArray input) {
    boolean workDone = true;
    // Alternates the two skips until neither consumes anything, so whitespace, a comment and more
    // whitespace all go in one call.
    while (input.bytesLeft() > 0 && workDone) {
      workDone = skipWhitespace(input) || skipComment(input);
    }
  }

  public static boolean skipComment(ParsableByteArray input) {
    int position = input.getPosition();
    int limit = input.getLimit();
    byte[] data = input.getData();
    int commentStart = position;
    // commentStart++ only advances a local; if the bytes are not '/' then '*', the input position
    // is untouched and false is returned.
    if ((commentStart + 1 < limit) && data[commentStart++] == '/' && data[commentStart++] == '*') {
      int cur = commentStart;
      // An unterminated comment runs to the limit.
      int commentEnd = limit;
      while (cur + 1 < limit) {
        char currentChar = (char) data[cur];
        char nextChar = (char) data[cur + 1];
        if (currentChar == '*' && nextChar == '/') {
          commentEnd = cur + 2;
          break;
        }
        cur++;
      }
      input.skipBytes(commentEnd - input.getPosition());
      return true;
    } else {
      return false;
    }
  }

  public static void parseStyleDeclaration(ParsableByteArray input,
      WebvttCssStyle style, StringBuilder stringBuilder) {
    // Each step consumes input: a missing property name or ':' returns after what was read,
    // leaving the style unchanged.
    skipWhitespaceAndComments(input);
    String property = readIdentifier(input, stringBuilder);
    if ("".equals(property) || !":".equals(readNextToken(input, stringBuilder))) {
      return;
    }
    skipWhitespaceAndComments(input);
    // Value tokens are joined with whitespace dropped, so "font-family: Times New Roman" stores
    // "TimesNewRoman" and "rgb(1, 2, 3)" becomes "rgb(1,2,3)".
    String value = readPropertyValue(input, stringBuilder);
    if (value == null || "".equals(value)) {
      return;
    }
    int tokenStartPosition = input.getPosition();
    String token = readNextToken(input, stringBuilder);
    if (RULE_END.equals(token)) {
      // leave '}' in the input to end the rule
      input.setPosition(tokenStartPosition);
    } else if (!";".equals(token)) {
      // we have a property value immediately followed by another one without a delimiter.
      return;
    }
    // Unknown properties have been consumed by now but set nothing; only the first matching branch
    // applies.
    if (PROPERTY_COLOR.equals(property)) {
      style.setColor(ColorParser.parseCssColor(value));
    } else if (PROPERTY_BGCOLOR.equals(property)) {
      style.setBackgroundColor(ColorParser.parseCssColor(value));
    } else if (PROPERTY_RUBY_POSITION.equals(property)) {
      if (VALUE_OVER.equals(value)) {
        style.setRubyPosition(1);
      } else if (VALUE_UNDER.equals(value)) {
        style.setRubyPosition(2);
      }
    } else if (PROPERTY_TEXT_COMBINE_UPRIGHT.equals(property)) {
      // Example: "all" and "digits 2", read as "digits2", enable it; any other value disables it.
      boolean combineUpright = VALUE_ALL.equals(value) || value.startsWith(VALUE_DIGITS);
      style.setCombineUpright(combineUpright);
    } else if (PROPERTY_TEXT_DECORATION.equals(property)) {
      if (VALUE_UNDERLINE.equals(value)) {
        style.setUnderline(true);
      }
    } else if (PROPERTY_FONT_FAMILY.equals(property)) {
      style.setFontFamily(value);
    } else if (PROPERTY_FONT_WEIGHT.equals(property)) {
      if (VALUE_BOLD.equals(value)) {
        style.setBold(true);
      }
    } else if (PROPERTY_FONT_STYLE.equals(property)) {
      if (VALUE_ITALIC.equals(value)) {
        style.setItalic(true);
      }
    } else if (PROPERTY_FONT_SIZE.equals(property)) {
      parseFontSize(value, style);
    }
  }

  public static void parseFontSize(String stringValue, WebvttCssStyle style) {
    String value = TextNormalizer.normalize(stringValue);
    // Example: "1.5em" sets unit 2 and size 1.5, "80%" sets unit 3 and size 80; anything the
    // pattern rejects only logs a warning and leaves the style as it was.
    Matcher matcher = FONT_SIZE_PATTERN.matcher(value);
    if (!matcher.matches()) {
      Log.w(TAG, "Invalid font-size: '" + stringValue + "'.");
      return;
    }
    String unit = Checks.requireNonNull(matcher.group(2));
    switch (unit) {
      case "px":
        style.setFontSizeUnit(1);
        break;
      case "em":
        style.setFontSizeUnit(2);
        break;
      case "%":
        style.setFontSizeUnit(3);
        break;
      default:
        // Not reached, because the pattern's unit group allows only px, em and %.
        throw new IllegalStateException();
    }
    style.setFontSize(Float.parseFloat(Checks.requireNonNull(matcher.group(1))));
  }

  /**
   * Skips whitespace. Returns whether at least one character was skipped.
   */
  public static boolean skipWhitespace(ParsableByteArray input) {
    int whitespaceCharCount = 0;
    int position = input.getPosition();
    // Checks one character only; the loop in skipWhitespaceAndComments handles longer runs and
    // ensures a byte remains.
    switch (peekCharAt(input, position)) {
      case '\t':
      case '\n':
      case '\f':
      case '\r':
      case ' ':
        whitespaceCharCount = 1;
        break;
      default:
        return false;
    }
    input.skipBytes(whitespaceCharCount);
    return whitespaceCharCount > 0;
  }

  /**
   * Returns the next token, or null if the end of input has been reached.
   */
  public static String readNextToken(ParsableByteArray input, StringBuilder stringBuilder) {
    skipWhitespaceAndComments(input);
    if (input.bytesLeft() == 0) {
      return null;
    }

    // Identifier runs come back whole; any other byte comes back as a one-character string, so a
    // multi-byte UTF-8 character becomes several tokens.
    String identifier = readIdentifier(input, stringBuilder);
    if (!"".equals(identifier)) {
      return identifier;
    } else {
      return "" + (char) input.readUnsignedByte();
    }
  }

  /**
   * Reads lines up to and including the next empty line.
   */
  public static void skipToNextLine(ParsableByteArray input) {
    while (!TextUtils.isEmpty(input.readLine())) ;
  }

  public static String readPropertyValue(ParsableByteArray input, StringBuilder stringBuilder) {
    StringBuilder expressionBuilder = new StringBuilder();
    boolean expressionEndFound = false;
    while (!expressionEndFound) {
      int position = input.getPosition();
      String token = readNextToken(input, stringBuilder);
      if (token == null) {
        return null;
      }
      // The ';' or '}' is left unread so parseStyleDeclaration can check it; a block ending first
      // returns null and the declaration is dropped.
      if (RULE_END.equals(token) || ";".equals(token)) {
        input.setPosition(position);
        expressionEndFound = true;
      } else {
        expressionBuilder.append(token);
      }
    }
    return expressionBuilder.toString();
  }

  public static String readParenthesizedValue(ParsableByteArray input) {
    int position = input.getPosition();
    int limit = input.getLimit();
    boolean parensEndFound = false;
    // Scans through the first ')' inclusive; the read stops one byte short of the scan end,
    // leaving ')' for the caller's next token, so "(c.red) {" returns "c.red".
    while (position < limit && !parensEndFound) {
      char currentChar = (char) input.getData()[position];
      parensEndFound = currentChar == ')';
      position++;
    }
    String result = input.readString(position - 1 - input.getPosition()).trim();
    return result;
  }

  /**
   * Returns the cue selector specified, or null if no valid selector could be read.
   */
  public static String parseCueSelector(ParsableByteArray input, StringBuilder stringBuilder) {
    skipWhitespaceAndComments(input);
    // Five is the length of "::cue".
    if (input.bytesLeft() < 5) {
      // not enough to read ::cue
      return null;
    }
    String expectedPrefix = PROPERTY_CUE_START;
    // readString consumes five bytes even on a mismatch; parsing of the block ends anyway.
    if (!expectedPrefix.equals(input.readString(expectedPrefix.length()))) {
      return null;
    }
    int nextTokenStart = input.getPosition();
    String token = readNextToken(input, stringBuilder);
    if (token == null) {
      return null;
    }
    String target = null;
    // Examples: "::cue {" returns "" with '{' left unread; "::cue(#id) {" returns "#id"; "::cue
    // foo" returns null, since target stays null and no ')' follows.
    if (RULE_START.equals(token)) {
      // We have a universal ::cue selector
      input.setPosition(nextTokenStart);
      return "";
    } else if ("(".equals(token)) {
      target = readParenthesizedValue(input);
    }
    token = readNextToken(input, stringBuilder);
    if (!")".equals(token)) {
      // We didn't find the expected right parenthesis.
      return null;
    }
    return target;
  }

  public final void parseSelector(WebvttCssStyle style, String selector) {
    if ("".equals(selector)) {
      // accept universal selector
      return;
    }
    // The voice part is cut off whether or not it matches the pattern; a non-matching one is
    // simply ignored.
    int voiceStartIndex = selector.indexOf('[');
    if (voiceStartIndex != -1) {
      Matcher matcher = VOICE_SPAN_PATTERN.matcher(selector.substring(voiceStartIndex));
      if (matcher.matches()) {
        style.setTargetVoice(Checks.requireNonNull(matcher.group(1)));
      }
      selector = selector.substring(0, voiceStartIndex);
    }
    // Example: v#speaker.loud.red[voice="Bob"] gives voice Bob, tag v, id speaker and classes loud
    // and red; "#id" alone gives an empty tag.
    String[] classDeviderSelectors = Util.split(selector, "\\.");
    String tagAndIdSelector = classDeviderSelectors[0];
    int idPrefixIndex = tagAndIdSelector.indexOf('#');
    if (idPrefixIndex != -1) {
      style.setTargetTag(tagAndIdSelector.substring(0, idPrefixIndex));
      style.setTargetId(tagAndIdSelector.substring(idPrefixIndex + 1));
    } else {
      style.setTargetTag(tagAndIdSelector);
    }
    // Classes are set only when at least one piece follows the first '.'.
    if (classDeviderSelectors.length > 1) {
      style.setTargetClasses(Util.join(classDeviderSelectors,
          /* fromIndex= */ 1, classDeviderSelectors.length));
    }
  }
}
