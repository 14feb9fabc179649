package unnamed;

import java.util.Arrays;

public abstract class CharMatcher implements Predicate2<Character> {
   public static CharMatcher any() {
      return CharMatcher.AnyMatcher.INSTANCE;
   }

   /**
    * The class depends on the length: "" gives none(), "a" gives is('a'), "ab" gives a two-char
    * matcher, and "abc" or longer gives a sorted-array matcher. Repeated chars do not change the
    * result.
    */
   public static CharMatcher anyOf(CharSequence sequence) {
      int length = sequence.length();
      if (length != 0) {
         if (length != 1) {
            return length != 2 ? new CharMatcher.AnyOfMatcher(sequence) : anyOfTwo(sequence.charAt(0), sequence.charAt(1));
         } else {
            return is(sequence.charAt(0));
         }
      } else {
         return none();
      }
   }

   public static CharMatcher.AnyOfTwoMatcher anyOfTwo(char first, char second) {
      return new CharMatcher.AnyOfTwoMatcher(first, second);
   }

   public static CharMatcher ascii() {
      return CharMatcher.AsciiMatcher.INSTANCE;
   }

   public static CharMatcher is(char match) {
      return new CharMatcher.IsMatcher(match);
   }

   public static CharMatcher isNot(char match) {
      return new CharMatcher.IsNotMatcher(match);
   }

   public static CharMatcher javaIsoControl() {
      return CharMatcher.JavaIsoControlMatcher.INSTANCE;
   }

   public static CharMatcher none() {
      return CharMatcher.NoneMatcher.INSTANCE;
   }

   /**
    * For an empty sequence this is none().negate(), which is any().
    */
   public static CharMatcher noneOf(CharSequence sequence) {
      return anyOf(sequence).negate();
   }

   public static String showChar(char c) {
      return toUnicodeEscape(c);
   }

   public static String toUnicodeEscape(char c) {
      char[] chars = new char[6];
      chars[0] = '\\';
      chars[1] = 'u';
      chars[2] = '\0';
      chars[3] = '\0';
      chars[4] = '\0';
      chars[5] = '\0';

      for(int i = 0; i < 4; ++i) {
         chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
         c = (char)(c >> 4);
      }

      return String.copyValueOf(chars);
   }

   public CharMatcher and(CharMatcher other) {
      return new CharMatcher.AndMatcher(this, other);
   }

   @Override
   @Deprecated
   public boolean apply(Character character) {
      // Unboxing the Character argument means a null input throws NullPointerException.
      return this.matches(character);
   }

   public int indexIn(CharSequence sequence) {
      return this.indexInFrom(sequence, 0);
   }

   /**
    * start is checked by Preconditions3.checkPositionIndex against the length before the scan. A
    * start equal to the length skips the loop and returns -1; otherwise the first matching index
    * at or after start is returned.
    */
   public int indexInFrom(CharSequence sequence, int start) {
      int length = sequence.length();
      Preconditions3.checkPositionIndex(start, length);

      while(start < length) {
         if (this.matches(sequence.charAt(start))) {
            return start;
         }

         ++start;
      }

      return -1;
   }

   public abstract boolean matches(char c);

   public boolean matchesAllOf(CharSequence sequence) {
      // Scans from the last char backward. An empty sequence never enters the loop and so returns
      // true.
      for(int i = sequence.length() - 1; i >= 0; --i) {
         if (!this.matches(sequence.charAt(i))) {
            return false;
         }
      }

      return true;
   }

   public boolean matchesNoneOf(CharSequence sequence) {
      // An empty sequence gives true, since indexIn finds nothing.
      return this.indexIn(sequence) == -1;
   }

   public CharMatcher negate() {
      return new CharMatcher.NegatedMatcher(this);
   }

   @Override
   public String toString() {
      return super.toString();
   }

   /**
    * Because every char matches, its overrides answer from lengths alone without scanning, and and
    * returns the other matcher unchanged.
    */
   public static final class AnyMatcher extends CharMatcher.FixedMatcher {
      public static final CharMatcher INSTANCE = new CharMatcher.AnyMatcher();

      public AnyMatcher() {
         super("CharMatcher.any()");
      }

      @Override
      public CharMatcher and(CharMatcher other) {
         return Preconditions3.requireNonNull(other);
      }

      @Override
      public int indexIn(CharSequence sequence) {
         int index;
         if (sequence.length() == 0) {
            index = -1;
         } else {
            index = 0;
         }

         return index;
      }

      @Override
      public int indexInFrom(CharSequence sequence, int start) {
         int length = sequence.length();
         Preconditions3.checkPositionIndex(start, length);
         int index;
         // Example: for "abc", start 3 gives -1 and start 1 gives 1.
         if (start == length) {
            index = -1;
         } else {
            index = start;
         }

         return index;
      }

      @Override
      public boolean matches(char c) {
         return true;
      }

      @Override
      public boolean matchesAllOf(CharSequence sequence) {
         Preconditions3.requireNonNull(sequence);
         return true;
      }

      @Override
      public boolean matchesNoneOf(CharSequence sequence) {
         boolean result;
         if (sequence.length() == 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public CharMatcher negate() {
         return none();
      }
   }

   /**
    * The constructor sorts the chars so matches can binary-search them. As a result toString lists
    * them in sorted order, so anyOf("cba") prints as the escapes of a, b and c.
    */
   public static final class AnyOfMatcher extends CharMatcher {
      public final char[] chars;

      public AnyOfMatcher(CharSequence sequence) {
         this.chars = sequence.toString().toCharArray();
         Arrays.sort(this.chars);
      }

      @Override
      public boolean matches(char c) {
         boolean result;
         if (Arrays.binarySearch(this.chars, c) >= 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("CharMatcher.anyOf(\"");
         char[] chars = this.chars;
         int count = chars.length;

         for(int i = 0; i < count; ++i) {
            builder.append(CharMatcher.showChar(chars[i]));
         }

         builder.append("\")");
         return builder.toString();
      }
   }

   /**
    * Its negate wraps the matcher in NegatedFastMatcher, which adds no behavior of its own over
    * NegatedMatcher.
    */
   public abstract static class AbstractMatcher extends CharMatcher {
      @Override
      public CharMatcher negate() {
         return new CharMatcher.NegatedFastMatcher(this);
      }
   }

   public static final class AnyOfTwoMatcher extends CharMatcher.AbstractMatcher {
      public final char char1;
      public final char char2;

      public AnyOfTwoMatcher(char first, char second) {
         this.char1 = first;
         this.char2 = second;
      }

      @Override
      public boolean matches(char c) {
         boolean result;
         if (c == this.char1 || c == this.char2) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("CharMatcher.anyOf(\"");
         builder.append(CharMatcher.showChar(this.char1));
         builder.append(CharMatcher.showChar(this.char2));
         builder.append("\")");
         return builder.toString();
      }
   }

   /**
    * The second matcher is tested only when the first one accepts the char.
    */
   public static final class AndMatcher extends CharMatcher {
      public final CharMatcher first;
      public final CharMatcher second;

      public AndMatcher(CharMatcher first, CharMatcher second) {
         this.first = Preconditions3.requireNonNull(first);
         this.second = Preconditions3.requireNonNull(second);
      }

      @Override
      public boolean matches(char c) {
         boolean result;
         if (this.first.matches(c) && this.second.matches(c)) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("CharMatcher.and(");
         builder.append(this.first);
         builder.append(", ");
         builder.append(this.second);
         builder.append(")");
         return builder.toString();
      }
   }

   public static final class AsciiMatcher extends CharMatcher.FixedMatcher {
      public static final CharMatcher INSTANCE = new CharMatcher.AsciiMatcher();

      public AsciiMatcher() {
         super("CharMatcher.ascii()");
      }

      @Override
      public boolean matches(char c) {
         boolean result;
         // Accepts the range 0 through 127.
         if (c <= 127) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   public static final class IsMatcher extends CharMatcher.AbstractMatcher {
      public final char match;

      public IsMatcher(char match) {
         this.match = match;
      }

      @Override
      public CharMatcher and(CharMatcher other) {
         CharMatcher result;
         if (other.matches(this.match)) {
            result = this;
         } else {
            result = CharMatcher.none();
         }

         return result;
      }

      @Override
      public CharMatcher negate() {
         return CharMatcher.isNot(this.match);
      }

      @Override
      public boolean matches(char c) {
         boolean result;
         if (c == this.match) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("CharMatcher.is('");
         builder.append(CharMatcher.showChar(this.match));
         builder.append("')");
         return builder.toString();
      }
   }

   public static final class IsNotMatcher extends CharMatcher.AbstractMatcher {
      public final char match;

      public IsNotMatcher(char match) {
         this.match = match;
      }

      @Override
      public CharMatcher and(CharMatcher other) {
         CharMatcher result;
         if (other.matches(this.match)) {
            result = super.and(other);
         } else {
            result = other;
         }

         return result;
      }

      @Override
      public CharMatcher negate() {
         return CharMatcher.is(this.match);
      }

      @Override
      public boolean matches(char c) {
         boolean result;
         if (c != this.match) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder("CharMatcher.isNot('");
         builder.append(CharMatcher.showChar(this.match));
         builder.append("')");
         return builder.toString();
      }
   }

   public static final class JavaIsoControlMatcher extends CharMatcher.FixedMatcher {
      public static final CharMatcher INSTANCE = new CharMatcher.JavaIsoControlMatcher();

      public JavaIsoControlMatcher() {
         super("CharMatcher.javaIsoControl()");
      }

      /**
       * Accepts 0 through 31 and 127 through 159, the same ranges as Character.isISOControl.
       */
      @Override
      public boolean matches(char c) {
         boolean result;
         if (c <= 31) {
            result = true;
         } else {
            if (c >= 127 && c <= 159) {
               result = true;
            } else {
               result = false;
            }
         }

         return result;
      }
   }

   /**
    * Its bulk checks are the reverse bulk checks of the wrapped matcher. All chars fail the
    * original exactly when all match the negation, and no char matching the negation means all
    * match the original.
    */
   public static class NegatedMatcher extends CharMatcher {
      public final CharMatcher original;

      public NegatedMatcher(CharMatcher original) {
         this.original = Preconditions3.requireNonNull(original);
      }

      @Override
      public CharMatcher negate() {
         return this.original;
      }

      @Override
      public boolean matches(char c) {
         // XOR with true flips the wrapped matcher's answer.
         return this.original.matches(c) ^ true;
      }

      @Override
      public boolean matchesAllOf(CharSequence sequence) {
         return this.original.matchesNoneOf(sequence);
      }

      @Override
      public boolean matchesNoneOf(CharSequence sequence) {
         return this.original.matchesAllOf(sequence);
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append(this.original);
         builder.append(".negate()");
         return builder.toString();
      }
   }

   public static class NegatedFastMatcher extends CharMatcher.NegatedMatcher {
      public NegatedFastMatcher(CharMatcher original) {
         super(original);
      }
   }

   /**
    * Because no char matches, indexIn is always -1, matchesNoneOf is always true and matchesAllOf
    * is true only for an empty sequence.
    */
   public static final class NoneMatcher extends CharMatcher.FixedMatcher {
      public static final CharMatcher INSTANCE = new CharMatcher.NoneMatcher();

      public NoneMatcher() {
         super("CharMatcher.none()");
      }

      @Override
      public CharMatcher and(CharMatcher other) {
         Preconditions3.requireNonNull(other);
         return this;
      }

      @Override
      public int indexIn(CharSequence sequence) {
         Preconditions3.requireNonNull(sequence);
         return -1;
      }

      @Override
      public int indexInFrom(CharSequence sequence, int start) {
         Preconditions3.checkPositionIndex(start, sequence.length());
         return -1;
      }

      @Override
      public boolean matches(char c) {
         return false;
      }

      @Override
      public boolean matchesAllOf(CharSequence sequence) {
         boolean result;
         if (sequence.length() == 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public boolean matchesNoneOf(CharSequence sequence) {
         Preconditions3.requireNonNull(sequence);
         return true;
      }

      @Override
      public CharMatcher negate() {
         return any();
      }
   }

   /**
    * Its subclasses pass the factory expression to the constructor, and the final toString returns
    * it as is.
    */
   public abstract static class FixedMatcher extends CharMatcher.AbstractMatcher {
      public final String description;

      public FixedMatcher(String description) {
         this.description = Preconditions3.requireNonNull(description);
      }

      @Override
      public final String toString() {
         return this.description;
      }
   }
}
