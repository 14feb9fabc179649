/*
 * Parses strings to Double or Float only after isValidNumber accepts them, returning null rather
 * than throwing for rejected or unparsable text. isValidNumber trims blank characters at both ends
 * and allows one leading sign. It then accepts a 0x or 0X hexadecimal mantissa that must be
 * followed by a p exponent, a decimal mantissa with an optional fraction, or the words NaN and
 * Infinity. An exponent with an optional sign and a single f or d suffix may follow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class NumericStringsKt extends StringsBase {
   public static Double toDoubleOrNull(String value) {
      // checkNotNullParameter throws for a null argument; the catch returns null if parsing still
      // rejects a string the check let through.
      Intrinsics.checkNotNullParameter(value, "<this>");

      try {
         return isValidNumber(value) ? Double.parseDouble(value) : null;
      } catch (NumberFormatException e) {
         return null;
      }
   }

   public static Float toFloatOrNull(String value) {
      Intrinsics.checkNotNullParameter(value, "<this>");

      try {
         return isValidNumber(value) ? Float.parseFloat(value) : null;
      } catch (NumberFormatException e) {
         return null;
      }
   }

   public static final boolean isValidNumber(String value) {
      // start and end are inclusive indexes, narrowed as each part of the number is consumed.
      int end = value.length() - 1;

      int start;
      // Every char at or below ' ' counts as blank, so an empty or all-blank string ends with
      // start > end and is rejected.
      for(start = 0; start <= end && value.charAt(start) <= ' '; ++start) {
      }

      if (start > end) {
         return false;
      }

      for(; end > start && value.charAt(end) <= ' '; --end) {
      }

      if (value.charAt(start) == '+' || value.charAt(start) == '-') {
         ++start;
      }

      // A lone sign such as "-" is rejected here.
      if (start > end) {
         return false;
      }

      boolean isHex;
      if (value.charAt(start) == '0') {
         int next = start + 1;
         // A bare "0", optionally signed, is accepted without further checks.
         if (next > end) {
            return true;
         }

         if ((value.charAt(next) | 32) == 120) {
            start += 2;

            int pos;
            for(pos = start; pos <= end; ++pos) {
               char c = value.charAt(pos);
               // Subtracting and masking to 16 bits makes chars below the range wrap to large
               // values. One unsigned comparison then tests for a digit and another for a hex
               // letter in either case.
               if ((c - 48 & '\uffff') >= 10 && ((c | 32) - 97 & '\uffff') >= 6) {
                  break;
               }
            }

            boolean hasIntegerDigits = start != pos;
            if (pos <= end) {
               boolean hasFractionDigits;
               if (value.charAt(pos) == '.') {
                  ++pos;

                  int fractionEnd;
                  for(fractionEnd = pos; fractionEnd <= end; ++fractionEnd) {
                     char c = value.charAt(fractionEnd);
                     if ((c - 48 & '\uffff') >= 10 && ((c | 32) - 97 & '\uffff') >= 6) {
                        break;
                     }
                  }

                  hasFractionDigits = pos != fractionEnd;
                  pos = fractionEnd;
               } else {
                  hasFractionDigits = false;
               }

               // With no digits on either side of the point, as in "0x.p1", the check fails, while
               // "0x1.p1" passes.
               if (hasIntegerDigits || hasFractionDigits) {
                  start = pos;
               } else {
                  start = -1;
               }
            } else {
               // A hex mantissa that reaches the end, such as "0x1F", is rejected because hex
               // input needs a p exponent.
               start = -1;
            }

            if (start == -1 || start > end) {
               return false;
            }

            isHex = true;
         } else {
            isHex = false;
         }
      } else {
         isHex = false;
      }

      if (!isHex) {
         int pos;
         for(pos = start; pos <= end && (value.charAt(pos) - 48 & '\uffff') < 10; ++pos) {
         }

         boolean hasIntegerDigits = start != pos;
         if (pos > end) {
            start = pos;
         } else {
            boolean hasFractionDigits;
            if (value.charAt(pos) == '.') {
               ++pos;

               for(start = pos; start <= end && (value.charAt(start) - 48 & '\uffff') < 10; ++start) {
               }

               hasFractionDigits = pos != start;
            } else {
               start = pos;
               hasFractionDigits = false;
            }

            if (!hasIntegerDigits && !hasFractionDigits) {
               // no digits at all: only the special values are accepted
               String special;
               // The length test picks the candidate word: three chars left means "NaN", eight
               // means "Infinity".
               if (end == start + 2) {
                  special = "NaN";
               } else if (end == start + 7) {
                  special = "Infinity";
               } else {
                  special = null;
               }

               if (special == null || StringSearch.regionMatches(value, special, start, false) != start) {
                  start = -1;
               } else {
                  // A matched word consumes the rest of the string, so it never takes an exponent
                  // or suffix.
                  start = end + 1;
               }
            }
         }

         if (start == -1) {
            return false;
         }

         if (start > end) {
            return true;
         }
      }

      // exponent marker: 'p' for hex numbers, 'e' otherwise; 'f' or 'd' may end a decimal number
      int expPos = start + 1;
      int marker = value.charAt(start) | 32;
      if (marker != (isHex ? 112 : 101)) {
         // Without an exponent, a decimal may end in exactly one f or d: "1.5f" passes, while
         // "1.5ff" and "1.5x" fail.
         return !isHex && (marker == 102 || marker == 100) && expPos > end;
      }

      if (expPos > end) {
         return false;
      }

      if (value.charAt(expPos) == '+' || value.charAt(expPos) == '-') {
         expPos = start + 2;
         if (expPos > end) {
            return false;
         }
      }

      for(; expPos <= end && (value.charAt(expPos) - 48 & '\uffff') < 10; ++expPos) {
      }

      if (expPos > end) {
         return true;
      }

      // After the exponent digits only one trailing f or d may remain, so "2e10d" passes and
      // "2e10dd" fails.
      if (expPos == end) {
         int suffix = value.charAt(expPos) | 32;
         return suffix == 102 || suffix == 100;
      }

      return false;
   }
}
