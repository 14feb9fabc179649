/*
 * Wraps text so that it keeps its own reading direction when placed inside a left-to-right or
 * right-to-left context. wrap first judges the text's overall direction with a
 * TextDirectionChecker. If that direction differs from the context, it encloses the text in
 * Unicode embedding controls. It can also add a direction mark before and after the text so that
 * neighbouring characters are not pulled into its run. markBefore and markAfter choose those marks
 * using DirectionEstimator, which finds the first or last strong character while tracking explicit
 * embedding levels. Builder reads the default locale's layout direction and returns a shared
 * instance when the default settings are kept.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiTextFormatter {
  public static final TextDirectionChecker DEFAULT_TEXT_DIRECTION_HEURISTIC = BidiDirectionality.FIRST_STRONG_LTR;
  /**
   * The Unicode left-to-right mark (U+200E); RLM below is the right-to-left mark (U+200F), and
   * both are invisible.
   */
  public static final String LRM = Character.toString('\u200E');
  public static final String RLM = Character.toString('\u200F');
  /**
   * The two shared instances differ only in context direction; the flag value 2 sets the bit that
   * getStereoReset tests, so both can add a mark before wrapped text.
   */
  public static final BidiTextFormatter LTR_INSTANCE = new BidiTextFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
  public static final BidiTextFormatter RTL_INSTANCE = new BidiTextFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
  public final TextDirectionChecker defaultTextDirectionHeuristic;
  /**
   * A bit field of which only bit 0x2 is read in this class.
   */
  public final int flags;
  public final boolean isRtlContext;
  /**
   * Returns null for null input; otherwise it flattens wrap's span builder to a plain String, and
   * b decides whether direction marks are added.
   */
  public String unicodeWrap(final String s, final TextDirectionChecker ld, final boolean b) {
    if (s == null) {
      return null;
    }
    return this.wrap(s, ld, b).toString();
  }
  
  /**
   * Guards the end of the text. In a left-to-right context it returns LRM when the text is
   * right-to-left overall or its exit direction is 1 (right-to-left), and in a right-to-left
   * context it returns RLM in the mirrored cases. Otherwise it returns an empty string, so for
   * example "abc" in a left-to-right context gets no mark.
   */
  public final String markAfter(final CharSequence charSequence, final TextDirectionChecker textDirectionChecker) {
    final boolean rtl = textDirectionChecker.isRtl(charSequence, 0, charSequence.length());
    if (!this.isRtlContext && (rtl || getExitDirection(charSequence) == 1)) {
      return BidiTextFormatter.LRM;
    }
    if (this.isRtlContext && (!rtl || getExitDirection(charSequence) == -1)) {
      return BidiTextFormatter.RLM;
    }
    return "";
  }
  
  public boolean getStereoReset() {
    return (this.flags & 0x2) != 0x0;
  }
  
  public String unicodeWrap(final String s) {
    return this.unicodeWrap(s, this.defaultTextDirectionHeuristic, true);
  }
  
  public BidiTextFormatter(final boolean isRtlContext, final int flags, final TextDirectionChecker defaultTextDirectionHeuristic) {
    this.isRtlContext = isRtlContext;
    this.flags = flags;
    this.defaultTextDirectionHeuristic = defaultTextDirectionHeuristic;
  }
  
  /**
   * The result is -1 for left-to-right, 1 for right-to-left and 0 when unknown; each call makes a
   * new estimator with HTML skipping off, so no scan state is kept between calls.
   */
  public static int getEntryDirection(final CharSequence charSequence) {
    return new DirectionEstimator(charSequence, false).getEntryDirection();
  }
  
  /**
   * Mirrors markAfter but uses the entry direction, so the mark guards the start of the text.
   */
  public final String markBefore(final CharSequence charSequence, final TextDirectionChecker textDirectionChecker) {
    final boolean rtl = textDirectionChecker.isRtl(charSequence, 0, charSequence.length());
    if (!this.isRtlContext && (rtl || getEntryDirection(charSequence) == 1)) {
      return BidiTextFormatter.LRM;
    }
    if (this.isRtlContext && (!rtl || getEntryDirection(charSequence) == -1)) {
      return BidiTextFormatter.RLM;
    }
    return "";
  }
  
  public static int getExitDirection(final CharSequence charSequence) {
    return new DirectionEstimator(charSequence, false).getExitDirection();
  }
  
  public CharSequence unicodeWrap(final CharSequence charSequence) {
    return this.wrap(charSequence, this.defaultTextDirectionHeuristic, true);
  }
  
  /**
   * True when the locale's layout direction, as reported by LayoutDirectionUtils, is 1.
   */
  public static boolean isRtlLocale(final Locale locale) {
    return LayoutDirectionUtils.getLayoutDirection(locale) == 1;
  }
  
  /**
   * Worked example: in a left-to-right context with right-to-left text and stereo reset on,
   * markBefore yields LRM, the text goes between U+202B and U+202C, and markAfter yields LRM
   * again. The result is LRM, U+202B, text, U+202C, LRM. Null input returns null.
   */
  public CharSequence wrap(final CharSequence charSequence, final TextDirectionChecker ld, final boolean b) {
    if (charSequence == null) {
      return null;
    }
    final boolean rtl = ld.isRtl(charSequence, 0, charSequence.length());
    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    // The mark before needs both the stereo-reset flag and b; the mark after depends on b alone.
    if (this.getStereoReset() && b) {
      // Passes the constant checker that matches rtl, not ld, so the mark decision uses the
      // direction already chosen for the embedding.
      spannableStringBuilder.append(this.markBefore(charSequence, rtl ? BidiDirectionality.RTL : BidiDirectionality.LTR));
    }
    // Embedding is added only against the context: U+202B (right-to-left embedding) or U+202A
    // (left-to-right embedding) opens it, and U+202C (pop directional formatting) closes it.
    if (rtl != this.isRtlContext) {
      spannableStringBuilder.append(rtl ? '\u202b' : '\u202a');
      spannableStringBuilder.append(charSequence);
      spannableStringBuilder.append('\u202c');
    }
    else {
      spannableStringBuilder.append(charSequence);
    }
    if (b) {
      spannableStringBuilder.append(this.markAfter(charSequence, rtl ? BidiDirectionality.RTL : BidiDirectionality.LTR));
    }
    return spannableStringBuilder;
  }
  
  /**
   * Reads the default locale on each call; because a new Builder keeps flags 2 and the default
   * heuristic, build always returns LTR_INSTANCE or RTL_INSTANCE here.
   */
  public static BidiTextFormatter getDefaultInstance() {
    return new Builder().build();
  }
  
  /**
   * A mutable cursor (charIndex, currentChar) over one text, so one estimator must not serve two
   * scans at once. The bytes are Character.DIRECTIONALITY_* values: 0 L, 1 R, 2 AL, 9 BN, 14/15
   * LRE/LRO, 16/17 RLE/RLO, 18 PDF, 12 whitespace, 13 other neutral.
   */
  public static class DirectionEstimator
  {
    public static final byte[] DIR_TYPE_CACHE;
    public int charIndex;
    public char currentChar;
    public final boolean isHtml;
    public final int length;
    public final CharSequence text;
    
    static {
      // Caches directionality for chars below U+0700 (1792 is 0x700) once at class load; higher
      // chars are looked up on every call.
      DIR_TYPE_CACHE = new byte[1792];
      for (int i = 0; i < 1792; ++i) {
        DirectionEstimator.DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
      }
    }
    
    public DirectionEstimator(final CharSequence text, final boolean isHtml) {
      this.text = text;
      this.isHtml = isHtml;
      this.length = text.length();
    }
    
    public static byte getCachedDirectionality(final char c) {
      if (c < '\u0700') {
        return DirectionEstimator.DIR_TYPE_CACHE[c];
      }
      return Character.getDirectionality(c);
    }
    
    /**
     * Runs after a ';' has been consumed. It walks back to a '&' and reports the whole entity as
     * whitespace (12); if it reaches the start or another ';' first, it restores the index and
     * reports the ';' as an other neutral (13).
     */
    public final byte skipEntityBackward() {
      final int savedIndex = this.charIndex;
      char ch;
      do {
        final int index = this.charIndex;
        if (index <= 0) {
          break;
        }
        this.charIndex = index - 1;
        ch = this.text.charAt(this.charIndex);
        this.currentChar = ch;
        if (ch == '&') {
          return 12;
        }
      } while (ch != ';');
      this.charIndex = savedIndex;
      this.currentChar = ';';
      return 13;
    }
    
    public int getEntryDirection() {
      this.charIndex = 0;
      int firstLevel = 0;
      int levelDirection = 0;
      int level = 0;
      // Stops at the first character that is neither BN nor an embedding control, because that
      // character fixes firstLevel. A strong character at level 0 returns at once: L gives -1 and
      // R or AL gives 1.
      while (this.charIndex < this.length && firstLevel == 0) {
        final byte nextDirectionality = this.nextDirectionality();
        if (nextDirectionality != 0) {
          if (nextDirectionality != 1 && nextDirectionality != 2) {
            if (nextDirectionality == 9) {
              continue;
            }
            switch (nextDirectionality) {
              case 14:
              case 15: {
                ++level;
                levelDirection = -1;
                continue;
              }
              case 16:
              case 17: {
                ++level;
                levelDirection = 1;
                continue;
              }
              case 18: {
                --level;
                levelDirection = 0;
                continue;
              }
              default: {
                break;
              }
            }
          }
          else if (level == 0) {
            return 1;
          }
        }
        else if (level == 0) {
          return -1;
        }
        firstLevel = level;
      }
      if (firstLevel == 0) {
        return 0;
      }
      // If the first content sits inside an embedding that is still the last one opened, that
      // embedding decides the result. For example, RLE followed by "x" leaves level 1 and
      // levelDirection 1, so the method returns 1.
      if (levelDirection != 0) {
        return levelDirection;
      }
      // Otherwise it walks back from that character: each PDF raises level, and each opener at a
      // different level lowers it, until it finds the opener that started firstLevel.
      while (this.charIndex > 0) {
        switch (this.previousDirectionality()) {
          case 14:
          case 15: {
            if (firstLevel == level) {
              return -1;
            }
            break;
          }
          case 16:
          case 17: {
            if (firstLevel == level) {
              return 1;
            }
            break;
          }
          case 18: {
            ++level;
            continue;
          }
          default: {
            continue;
          }
        }
        --level;
      }
      return 0;
    }
    
    /**
     * A low surrogate makes it step back over the whole code point and look that up uncached. HTML
     * skipping applies only to single chars, '>' for tags and ';' for entities.
     */
    public byte previousDirectionality() {
      this.currentChar = this.text.charAt(this.charIndex - 1);
      if (Character.isLowSurrogate(this.currentChar)) {
        final int codePointBefore = Character.codePointBefore(this.text, this.charIndex);
        this.charIndex -= Character.charCount(codePointBefore);
        return Character.getDirectionality(codePointBefore);
      }
      --this.charIndex;
      final byte cachedDirectionality = getCachedDirectionality(this.currentChar);
      if (!this.isHtml) {
        return cachedDirectionality;
      }
      final char currentChar = this.currentChar;
      if (currentChar == '>') {
        return this.skipTagBackward();
      }
      if (currentChar == ';') {
        return this.skipEntityBackward();
      }
      return cachedDirectionality;
    }
    
    /**
     * The forward twin of previousDirectionality: a high surrogate consumes the whole code point,
     * and '<' or '&' start tag or entity skipping in HTML mode.
     */
    public byte nextDirectionality() {
      this.currentChar = this.text.charAt(this.charIndex);
      if (Character.isHighSurrogate(this.currentChar)) {
        final int codePointAt = Character.codePointAt(this.text, this.charIndex);
        this.charIndex += Character.charCount(codePointAt);
        return Character.getDirectionality(codePointAt);
      }
      ++this.charIndex;
      final byte cachedDirectionality = getCachedDirectionality(this.currentChar);
      if (!this.isHtml) {
        return cachedDirectionality;
      }
      final char currentChar = this.currentChar;
      if (currentChar == '<') {
        return this.skipTagForward();
      }
      if (currentChar == '&') {
        return this.skipEntityForward();
      }
      return cachedDirectionality;
    }
    
    /**
     * Worked example with "x", RLE, "y", PDF: PDF raises level to 1. "y" then sets lastLevel to 1
     * via continue scan. RLE at lastLevel equal to level returns 1, because the text ends inside a
     * right-to-left embedding.
     */
    public int getExitDirection() {
      this.charIndex = this.length;
      int level = 0;
      scan:
      while (true) {
        // lastLevel records the embedding level of the last content character found so far. It is
        // re-read only through continue scan, which happens while it is still 0.
        int lastLevel = level;
        while (this.charIndex > 0) {
          final byte previousDirectionality = this.previousDirectionality();
          if (previousDirectionality != 0) {
            if (previousDirectionality != 1 && previousDirectionality != 2) {
              if (previousDirectionality != 9) {
                switch (previousDirectionality) {
                  case 14:
                  case 15: {
                    if (lastLevel == level) {
                      return -1;
                    }
                    break;
                  }
                  case 16:
                  case 17: {
                    if (lastLevel == level) {
                      return 1;
                    }
                    break;
                  }
                  case 18: {
                    ++level;
                    continue;
                  }
                  default: {
                    if (lastLevel == 0) {
                      continue scan;
                    }
                    continue;
                  }
                }
                --level;
              }
              continue;
            }
            if (level == 0) {
              return 1;
            }
            if (lastLevel == 0) {
              continue scan;
            }
            continue;
          }
          if (level == 0) {
            return -1;
          }
          if (lastLevel == 0) {
            continue scan;
          }
        }
        return 0;
      }
    }
    
    /**
     * Consumes up to and including ';', or up to the end, and treats the entity as whitespace;
     * unlike the backward version it never rolls back.
     */
    public final byte skipEntityForward() {
      int index;
      char ch;
      do {
        index = this.charIndex;
        if (index >= this.length) {
          break;
        }
        final CharSequence text = this.text;
        this.charIndex = index + 1;
        ch = text.charAt(index);
        this.currentChar = ch;
      } while (ch != ';');
      return 12;
    }
    
    /**
     * Runs after a '>' has been consumed and walks back to '<', jumping over quoted attribute
     * values. Reaching the start or another '>' restores the index and reports the '>' as an other
     * neutral (13).
     */
    public final byte skipTagBackward() {
      final int savedIndex = this.charIndex;
      while (true) {
        int index = this.charIndex;
        if (index <= 0) {
          break;
        }
        --index;
        this.charIndex = index;
        final char ch = this.text.charAt(index);
        this.currentChar = ch;
        if (ch == '<') {
          return 12;
        }
        if (ch == '>') {
          break;
        }
        if (ch != '\"' && ch != '\'') {
          continue;
        }
        // skip back to the opening quote
        char quoted;
        do {
          final int quoteIndex = this.charIndex;
          if (quoteIndex <= 0) {
            break;
          }
          this.charIndex = quoteIndex - 1;
          quoted = this.text.charAt(quoteIndex - 1);
          this.currentChar = quoted;
        } while (quoted != ch);
      }
      this.charIndex = savedIndex;
      this.currentChar = '>';
      return 13;
    }
    
    /**
     * Walks forward to the closing '>', jumping over quoted values, so in <a title="x>y"> the
     * inner '>' does not end the tag. With no closing '>' it restores the index and reports '<' as
     * an other neutral.
     */
    public final byte skipTagForward() {
      final int savedIndex = this.charIndex;
      while (true) {
        final int index = this.charIndex;
        if (index >= this.length) {
          break;
        }
        final CharSequence text = this.text;
        this.charIndex = index + 1;
        final char ch = text.charAt(index);
        this.currentChar = ch;
        if (ch == '>') {
          return 12;
        }
        if (ch != '\"' && ch != '\'') {
          continue;
        }
        // skip forward to the closing quote
        char quoted;
        do {
          final int quoteIndex = this.charIndex;
          if (quoteIndex >= this.length) {
            break;
          }
          this.charIndex = quoteIndex + 1;
          quoted = this.text.charAt(quoteIndex);
          this.currentChar = quoted;
        } while (quoted != ch);
      }
      this.charIndex = savedIndex;
      this.currentChar = '<';
      return 13;
    }
  }
  
  public static final class Builder
  {
    public TextDirectionChecker defaultTextDirectionHeuristic;
    public int flags;
    public boolean isRtlContext;
    
    public Builder() {
      this.initialize(BidiTextFormatter.isRtlLocale(Locale.getDefault()));
    }
    
    /**
     * Returns one of the two shared instances chosen by context direction.
     */
    public static BidiTextFormatter getInstance(final boolean b) {
      if (b) {
        return BidiTextFormatter.RTL_INSTANCE;
      }
      return BidiTextFormatter.LTR_INSTANCE;
    }
    
    public BidiTextFormatter build() {
      // Compares the heuristic by identity, so only the exact default object leads to a shared
      // instance.
      if (this.flags == 2 && this.defaultTextDirectionHeuristic == BidiTextFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC) {
        return getInstance(this.isRtlContext);
      }
      return new BidiTextFormatter(this.isRtlContext, this.flags, this.defaultTextDirectionHeuristic);
    }
    
    public final void initialize(final boolean isRtlContext) {
      this.isRtlContext = isRtlContext;
      this.defaultTextDirectionHeuristic = BidiTextFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC;
      this.flags = 2;
    }
  }
}
