/*
 * Parses decimal or any-radix strings into unsigned byte, short, int and long values.
 * toUIntOrNullRadix and toULongOrNullRadix do the digit work. The byte and short variants parse as
 * an unsigned int and then range-check. The OrNull methods return null on bad input, and the plain
 * ones turn that null into a NumberFormatException.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedStringsKt {
   /**
    * Decimal shortcut; see toUShortOrNullRadix for the range rule.
    */
   public static final SerialDescriptors toUShortOrNull(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      return toUShortOrNullRadix(string, 10);
   }

   /**
    * Returns null for an empty string, a sign other than a leading '+', a lone '+', any character
    * that is not a digit in radix, or a value above the unsigned int maximum.
    */
   public static final IntValue toUIntOrNullRadix(String string, int radix) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      CharacterUtils.validateRadix(radix);
      int length = string.length();
      if (length == 0) {
         return null;
      } else {
         int result = 0;
         char firstChar = string.charAt(0);
         int index;
         // Any first character below '0' counts as a sign; only '+' followed by at least one digit
         // is accepted, so "-1" and "+" both give null.
         if (Intrinsics.compare(firstChar, 48) < 0) {
            if (length == 1 || firstChar != '+') {
               return null;
            }

            index = 1;
         } else {
            index = 0;
         }

         int unsignedRadix = IntValue.unwrap(radix);
         // 0xFFFFFFFF / 36: safe for every radix, narrowed to the real radix once exceeded
         int limitBeforeMultiply = 119304647;

         while (index < length) {
            int digit = CharacterUtils.digit(string.charAt(index), radix);
            if (digit < 0) {
               return null;
            }

            // While result stays under the shared limit no check is needed. The first time it goes
            // over, the limit is narrowed to the exact maximum for this radix. Exceeding the
            // narrowed limit means the next multiply would overflow.
            if (Integer.compareUnsigned(result, limitBeforeMultiply) > 0) {
               if (limitBeforeMultiply != 119304647) {
                  return null;
               }

               // -1 read as unsigned is the largest int, so this is the biggest value that can be
               // multiplied by radix without wrapping.
               limitBeforeMultiply = Integer.divideUnsigned(-1, unsignedRadix);
               if (Integer.compareUnsigned(result, limitBeforeMultiply) > 0) {
                  return null;
               }
            }

            int product = IntValue.unwrap(result * unsignedRadix);
            result = IntValue.unwrap(IntValue.unwrap(digit) + product);
            // Adding the digit can still wrap. For "4294967296", 429496729 passes the narrowed
            // limit, the product is 4294967290, and adding 6 wraps to 0, which is below the
            // product, so the result is null.
            if (Integer.compareUnsigned(result, product) < 0) {
               return null;
            }

            ++index;
         }

         return IntValue.of(result);
      }
   }

   /**
    * A null parse is passed to Numbers.throwNumberFormatException; the following throw is reached
    * only if that helper returns.
    */
   public static final int toUInt(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      IntValue value = toUIntOrNull(string);
      if (value != null) {
         return value.getValue();
      } else {
         Numbers.throwNumberFormatException(string);
         throw (new KotlinNothingValueException());
      }
   }

   /**
    * Same pattern as toUInt, using the unsigned byte parse.
    */
   public static final byte toUByte(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      ByteValue value = toUByteOrNull(string);
      if (value != null) {
         return value.getValue();
      } else {
         Numbers.throwNumberFormatException(string);
         throw (new KotlinNothingValueException());
      }
   }

   public static final ByteValue toUByteOrNull(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      return toUByteOrNullRadix(string, 10);
   }

   public static final short toUShort(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      SerialDescriptors value = toUShortOrNull(string);
      if (value != null) {
         return value.getValue();
      } else {
         Numbers.throwNumberFormatException(string);
         throw (new KotlinNothingValueException());
      }
   }

   public static final IntValue toUIntOrNull(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      return toUIntOrNullRadix(string, 10);
   }

   /**
    * The string is parsed as an unsigned int and accepted only up to 255; for example, "255" gives
    * 255 and "256" gives null.
    */
   public static final ByteValue toUByteOrNullRadix(String string, int radix) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      IntValue parsed = toUIntOrNullRadix(string, radix);
      int value;
      if (parsed != null) {
         value = parsed.getValue();
      } else {
         value = 0;
      }

      ByteValue result;
      // When parsed is null the value stays at 0, and the null check on parsed keeps that 0 from
      // being mistaken for a real result.
      if (parsed != null && Integer.compareUnsigned(value, IntValue.unwrap(255)) <= 0) {
         result = ByteValue.of(ByteValue.unwrap((byte)value));
      } else {
         result = null;
      }

      return result;
   }

   public static final long toULong(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      LongValue value = toULongOrNull(string);
      if (value != null) {
         return value.getValue();
      } else {
         Numbers.throwNumberFormatException(string);
         throw (new KotlinNothingValueException());
      }
   }

   public static final LongValue toULongOrNull(String string) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      return toULongOrNullRadix(string, 10);
   }

   public static final SerialDescriptors toUShortOrNullRadix(String string, int radix) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      IntValue parsed = toUIntOrNullRadix(string, radix);
      int value;
      if (parsed != null) {
         value = parsed.getValue();
      } else {
         value = 0;
      }

      SerialDescriptors result;
      if (parsed != null && Integer.compareUnsigned(value, IntValue.unwrap('\uffff')) <= 0) {
         result = SerialDescriptors.of(SerialDescriptors.unwrap((short)value));
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Same algorithm as toUIntOrNullRadix, carried out on unsigned longs.
    */
   public static final LongValue toULongOrNullRadix(String string, int radix) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      CharacterUtils.validateRadix(radix);
      int length = string.length();
      if (length == 0) {
         return null;
      } else {
         int index = 0;
         char firstChar = string.charAt(0);
         // The index moves past the sign first, then an unusable sign is rejected; "+" alone or
         // "-5" gives null.
         if (Intrinsics.compare(firstChar, 48) < 0) {
            index = 1;
            if (length == 1 || firstChar != '+') {
               return null;
            }
         }

         long unsignedRadix = LongValue.unwrap(radix);
         long result = 0L;
         // 0xFFFFFFFFFFFFFFFF / 36: safe for every radix, narrowed to the real radix once exceeded
         long limitBeforeMultiply = 512409557603043100L;

         while (index < length) {
            int digit = CharacterUtils.digit(string.charAt(index), radix);
            if (digit < 0) {
               return null;
            }

            if (Long.compareUnsigned(result, limitBeforeMultiply) > 0) {
               if (limitBeforeMultiply != 512409557603043100L) {
                  return null;
               }

               // Divides the all-ones long as unsigned by radix, giving the largest safe
               // multiplicand for this radix.
               limitBeforeMultiply = Long.divideUnsigned(-1L, unsignedRadix);
               if (Long.compareUnsigned(result, limitBeforeMultiply) > 0) {
                  return null;
               }
            }

            long product = LongValue.unwrap(result * unsignedRadix);
            // The digit is masked to its unsigned 32-bit value before being added to the product.
            result = LongValue.unwrap(LongValue.unwrap(IntValue.unwrap(digit) & 4294967295L) + product);
            // A sum below the product means the addition wrapped past the unsigned long maximum,
            // so the string is rejected.
            if (Long.compareUnsigned(result, product) < 0) {
               return null;
            }

            ++index;
         }

         return LongValue.of(result);
      }
   }
}
