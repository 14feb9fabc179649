/*
 * Canonicalizes host strings and returns null for anything it rejects. A host containing a colon
 * is parsed into 16 bytes by parseIpv6, cut to four by unmapIpv4Mapped when it carries the
 * IPv4-mapped prefix, and printed back by ipv6ToString or ipv4ToString. Any other host goes
 * through toAsciiHost's IDNA mapping, then containsForbiddenChar and the length rules of
 * isValidHostname. parseIpv6 hands a dotted suffix to parseIpv4Into, which writes four bytes into
 * the same array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HostNames {
   /**
    * Checks shape only, with no range limits: hex digits around at least one colon, or digits and
    * dots, so "999.999" fits.
    */
   public static final RegexMatcher ipPattern = new RegexMatcher("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

   public static final String canonicalizeHost(String host) {
      Intrinsics.checkNotNullParameter(host, "<this>");
      byte[] result;
      // Brackets are stripped only when both are present, so "[::1" is parsed with its bracket and
      // yields null.
      if (StringUtils2.contains(host, ":", false, 2, null)) {
         if (StringUtils.startsWith(host, "[", false, 2, null) && StringUtils.endsWith(host, "]", false, 2, null)) {
            result = parseIpv6(host, 1, host.length() - 1);
         } else {
            result = parseIpv6(host, 0, host.length());
         }

         if (result == null) {
            return null;
         } else {
            byte[] unmapped = unmapIpv4Mapped(result);
            if (unmapped.length == 16) {
               return ipv6ToString(unmapped);
            } else if (unmapped.length == 4) {
               return ipv4ToString(unmapped);
            } else {
               throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
         }
      } else {
         host = toAsciiHost(host);

         if (host == null) {
            return null;
         } else if (host.length() == 0) {
            return null;
         } else if (containsForbiddenChar(host)) {
            return null;
         } else {
            return isValidHostname(host) ? null : host;
         }
      }
   }

   /**
    * Returns 16 bytes or null. b is the next byte to fill, compress is the byte index just after
    * the "::" gap, and groupOffset is the start of the last hex group, kept so a dotted suffix can
    * be re-read as IPv4.
    */
   public static final byte[] parseIpv6(String input, int pos, int limit) {
      Intrinsics.checkNotNullParameter(input, "input");
      byte[] address = new byte[16];
      int b = 0;
      int compress = -1;
      int groupOffset = -1;

      while (pos < limit) {
         if (b == address.length) {
            return null;
         }

         int afterColons = pos + 2;
         if (afterColons <= limit && StringUtils.regionMatches(input, "::", pos, false, 4, null)) {
            // "::" stands for a run of zero groups; only one is allowed
            if (compress != -1) {
               return null;
            }

            // Reserving one group here makes "::" stand for at least one zero group, so "::"
            // followed by eight groups reaches b == 16 with input left and is rejected.
            b += 2;
            compress = b;
            if (afterColons == limit) {
               break;
            }

            groupOffset = afterColons;
         } else {
            if (b != 0) {
               if (StringUtils.regionMatches(input, ":", pos, false, 4, null)) {
                  ++pos;
               } else if (StringUtils.regionMatches(input, ".", pos, false, 4, null)) {
                  // an embedded IPv4 address replaces the group just read
                  if (!parseIpv4Into(input, groupOffset, limit, address, b - 2)) {
                     return null;
                  }

                  // Four bytes were written from b - 2, so b advances two bytes net, and the break
                  // makes the IPv4 part the end of the address.
                  b += 2;
                  break;
               } else {
                  return null;
               }
            }

            groupOffset = pos;
         }

         int value = 0;
         for (pos = groupOffset; pos < limit; ++pos) {
            int hexDigit = ByteUtils.decodeHexDigit(input.charAt(pos));
            if (hexDigit == -1) {
               break;
            }

            value = (value << 4) + hexDigit;
         }

         // A group needs one to four hex digits, so "12345" or an empty group returns null.
         int groupLength = pos - groupOffset;
         if (groupLength == 0 || groupLength > 4) {
            return null;
         }

         address[b++] = (byte)(value >>> 8 & 255);
         address[b++] = (byte)(value & 255);
      }

      // Fewer than eight groups is accepted only with "::", as in "1::2": there b = 6 and compress
      // = 4, so bytes 4-5 move to 14-15 and bytes 4-13 are zero-filled.
      if (b != 16) {
         if (compress == -1) {
            return null;
         }

         ArrayCopier.copyInto(address, address, 16 - (b - compress), compress, b);
         ArrayCopier.fill(address, (byte)0, compress, 16 - b + compress);
      }

      return address;
   }

   // Returns true when the host is NOT a valid hostname (bad total or label length).
   public static final boolean isValidHostname(String host) {
      Intrinsics.checkNotNullParameter(host, "<this>");
      int length = host.length();
      // Total length must be 1 to 253 and every dot-separated label 1 to 63 characters; one
      // trailing dot is allowed, so "a.b." passes while ".b" and "a..b" fail.
      if (1 <= length && length < 254) {
         int start = 0;

         while(true) {
            int dot = StringUtils2.indexOf(host, '.', start, false, 4, null);
            int segmentLength;
            if (dot == -1) {
               segmentLength = host.length() - start;
            } else {
               segmentLength = dot - start;
            }

            if (1 > segmentLength || segmentLength >= 64) {
               return true;
            }

            if (dot == -1 || dot == host.length() - 1) {
               break;
            }

            start = dot + 1;
         }

         return false;
      } else {
         return true;
      }
   }

   public static final boolean isIpAddress(String host) {
      Intrinsics.checkNotNullParameter(host, "<this>");
      return ipPattern.matches(host);
   }

   public static final byte[] unmapIpv4Mapped(byte[] address) {
      Intrinsics.checkNotNullParameter(address, "address");
      return isIpv4Mapped(address) ? ArrayOps.copyOfRange(address, RangeUtils.intUntil(12, 16)) : address;
   }

   public static final boolean isIpv4Mapped(byte[] address) {
      if (address.length != 16) {
         return false;
      } else {
         for(int i = 0; i < 10; ++i) {
            if (address[i] != 0) {
               return false;
            }
         }

         if (address[10] != -1) {
            return false;
         }

         return address[11] == -1;
      }
   }

   /**
    * Needs exactly four dotted-decimal parts starting at addressOffset and ending at limit; a
    * missing or extra part, an empty part or a value above 255 returns false.
    */
   public static final boolean parseIpv4Into(String input, int pos, int limit, byte[] address, int addressOffset) {
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(address, "address");
      int b = addressOffset;

      while (pos < limit) {
         if (b == address.length) {
            return false;
         }

         if (b != addressOffset) {
            if (input.charAt(pos) != '.') {
               return false;
            }

            ++pos;
         }

         int groupOffset = pos;
         int value = 0;
         for (; pos < limit; ++pos) {
            char c = input.charAt(pos);
            if (Intrinsics.compare((int)c, 48) < 0 || Intrinsics.compare((int)c, 57) > 0) {
               break;
            }

            // leading zeros are not allowed
            if (value == 0 && groupOffset != pos) {
               return false;
            }

            value = value * 10 + c - 48;
            if (value > 255) {
               return false;
            }
         }

         if (pos - groupOffset == 0) {
            return false;
         }

         address[b] = (byte)value;
         ++b;
      }

      return b == addressOffset + 4;
   }

   /**
    * Rejects codes 31 and below, 127 and above, which covers all non-ASCII text, and the
    * characters space # % / : ? @ [ \ ].
    */
   public static final boolean containsForbiddenChar(String host) {
      Intrinsics.checkNotNullParameter(host, "<this>");
      int length = host.length();

      for(int i = 0; i < length; ++i) {
         char c = host.charAt(i);
         if (Intrinsics.compare((int)c, 31) <= 0 || Intrinsics.compare((int)c, 127) >= 0) {
            return true;
         }

         if (StringUtils2.indexOf(" #%/:?@[\\]", c, 0, false, 6, null) != -1) {
            return true;
         }
      }

      return false;
   }

   /**
    * Maps each code point through IdnaMappingHolder, normalizes and converts with
    * IdnaMapper.toAscii. It returns null when a code point has no mapping, toAscii fails, or the
    * ASCII form changes under normalization; otherwise it returns mapper.toUnicode of that form.
    */
   public static final String toAsciiHost(String host) {
      try {
         Intrinsics.checkNotNullParameter(host, "host");
         Buffer2 source = new Buffer2().writeUtf8(host);
         Buffer2 buffer = new Buffer2();

         while (!source.exhausted()) {
            int cp = source.readUtf8CodePoint();
            if (!IdnaMappingHolder.instance().map(cp, buffer)) {
               return null;
            }
         }

         source.writeUtf8(ByteStrings.normalize(buffer.readUtf8()));
         IdnaMapper mapper = IdnaMapper.instance;
         String result = mapper.toAscii(source.readUtf8());
         if (result == null) {
            return null;
         }

         if (!Intrinsics.areEqual(result, ByteStrings.normalize(result))) {
            return null;
         }

         return mapper.toUnicode(result);
      } catch (Throwable thrown) {
         // Checked or not, the throwable leaves unchanged; the throw keyword only satisfies the
         // compiler, since rethrow never returns.
         throw rethrow(thrown);
      }
   }

   public static final String ipv4ToString(byte[] address) {
      Intrinsics.checkNotNullParameter(address, "address");
      if (address.length != 4) {
         throw new IllegalArgumentException("Failed requirement.");
      } else {
         return (
               new Buffer2()).writeDecimalLong(ByteUtils.toUnsignedInt(address[0], 255))
            .writeByte(46).writeDecimalLong(ByteUtils.toUnsignedInt(address[1], 255))
            .writeByte(46).writeDecimalLong(ByteUtils.toUnsignedInt(address[2], 255))
            .writeByte(46).writeDecimalLong(ByteUtils.toUnsignedInt(address[3], 255))
            .readUtf8();
      }
   }

   public static final String ipv6ToString(byte[] address) {
      Intrinsics.checkNotNullParameter(address, "address");
      int longestRunOffset = -1;
      int longestRunLength = 0;

      // find the longest run of zero groups (at least two groups) to compress
      int i = 0;
      while (i < address.length) {
         int currentRunOffset = i;
         while (i < 16 && address[i] == 0 && address[i + 1] == 0) {
            i += 2;
         }

         int currentRunLength = i - currentRunOffset;
         // A run must be strictly longer to win, so of equal runs the first is kept; for
         // 1:0:0:2:0:0:0:3 the three-group run at byte 8 is chosen over the one at byte 2.
         if (currentRunLength > longestRunLength && currentRunLength >= 4) {
            longestRunOffset = currentRunOffset;
            longestRunLength = currentRunLength;
         }

         i += 2;
      }

      Buffer2 result = new Buffer2();
      i = 0;

      while (i < address.length) {
         // Only one colon is written here; the second comes from the next group's separator, or
         // from the extra write when the run reaches byte 16, as in "1::".
         if (i == longestRunOffset) {
            result.writeByte(58);
            i += longestRunLength;
            if (i == 16) {
               result.writeByte(58);
            }
         } else {
            if (i > 0) {
               result.writeByte(58);
            }

            result.writeHexShort(ByteUtils.toUnsignedInt(address[i], 255) << 8 | ByteUtils.toUnsignedInt(address[i + 1], 255));
            i += 2;
         }
      }

      return result.readUtf8();
   }

   // Rethrows any throwable without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call and the cast is erased, so the original
      // throwable propagates as it is.
      throw (T) thrown;
   }
}
