/*
 * Turns bytes into a printable escaped string. Common control characters, both quote marks and
 * backslash get C-style escapes, and printable ASCII passes through. Every other byte becomes a
 * backslash and three octal digits. escapeString encodes to UTF-8 first, and escapeByteString
 * adapts a ByteString to ByteSequence, so every path ends in escapeBytes.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

public final class StringEscapes {
   public static String escapeBytes(StringEscapes.ByteSequence input) {
      // The capacity is only a starting size; escapes make the output longer than the input.
      StringBuilder builder = new StringBuilder(input.size());

      for(int i = 0; i < input.size(); ++i) {
         byte b = input.byteAt(i);
         switch(b) {
         case 7:
            builder.append("\\a");
            break;
         case 8:
            builder.append("\\b");
            break;
         case 9:
            builder.append("\\t");
            break;
         case 10:
            builder.append("\\n");
            break;
         case 11:
            builder.append("\\v");
            break;
         case 12:
            builder.append("\\f");
            break;
         case 13:
            builder.append("\\r");
            break;
         case 34:
            builder.append("\\\"");
            break;
         case 39:
            builder.append("\\'");
            break;
         case 92:
            builder.append("\\\\");
            break;
         default:
            if (b >= 32 && b <= 126) {
               builder.append((char)b);
            } else {
               // Byte 0xC3 (-61) gives digits 3, 0, 3, so "\303"; masking after >>> discards the
               // sign-extended high bits of a negative byte.
               builder.append('\\');
               builder.append((char)((b >>> 6 & 3) + 48));
               builder.append((char)((b >>> 3 & 7) + 48));
               builder.append((char)((b & 7) + 48));
            }
         }
      }

      return builder.toString();
   }

   public static String escapeByteString(ByteString input) {
      return escapeBytes(new StringEscapes.ByteSequence() {
         @Override
         public byte byteAt(int index) {
            return input.byteAt(index);
         }

         @Override
         public int size() {
            return input.size();
         }
      });
   }

   public static String escapeString(String input) {
      // Non-ASCII characters become several octal escapes, for example "é" is two UTF-8 bytes and
      // yields "\303\251".
      return escapeByteString(ByteString.copyFromUtf8(input));
   }

   public interface ByteSequence {
      byte byteAt(int index);

      int size();
   }
}
