/*
 * Parses and joins file-system paths held as byte strings, accepting both / and \ as separators.
 * toPath strips a root (leading separators, a UNC double backslash or a drive prefix), splits the
 * rest into segments, drops empty and "." segments, optionally collapses "..", and rejoins with
 * one separator. resolve joins a parent and child and reparses the result through toPath. The
 * remaining helpers inspect a built FilePath's bytes for root length, root separator, last
 * separator and a trailing "..". All of them share the five separator and dot constants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PathsKt {
   public static final ByteString SLASH;
   public static final ByteString BACKSLASH;
   public static final ByteString ALL_SLASHES;
   public static final ByteString DOT;
   public static final ByteString DOT_DOT;

   static {
      SLASH = ByteString.COMPANION.encodeUtf8("/");
      BACKSLASH = ByteString.COMPANION.encodeUtf8("\\");
      ALL_SLASHES = ByteString.COMPANION.encodeUtf8("/\\");
      DOT = ByteString.COMPANION.encodeUtf8(".");
      DOT_DOT = ByteString.COMPANION.encodeUtf8("..");
   }

   /**
    * Consumes the buffer: it is read until exhausted. With normalize true "/a/./b/../c" becomes
    * "/a/c"; with false it becomes "/a/b/../c", since only empty and "." segments are always
    * dropped. Nothing left, as in "./.", yields ".".
    */
   public static final FilePath toPath(Buffer2 buffer, boolean normalize) {
      try {
         Intrinsics.checkNotNull(buffer, "<this>");
         Buffer2 result = new Buffer2();
         ByteString root = null;
         int slashCount = 0;

         // Consume the leading separators; the first one decides the root separator
         while (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
            byte separator = buffer.readByte();
            if (root == null) {
               root = toSeparator(separator);
            }
            slashCount++;
         }

         boolean windowsUncPath;
         // Two or more leading backslashes mark a UNC path such as \\server\share; two leading
         // forward slashes are not UNC and collapse to a single /.
         if (slashCount >= 2 && Intrinsics.areEqual(root, BACKSLASH)) {
            windowsUncPath = true;
         } else {
            windowsUncPath = false;
         }

         if (windowsUncPath) {
            Intrinsics.checkNotNull(root);
            result.write(root);
            result.write(root);
         } else if (slashCount > 0) {
            Intrinsics.checkNotNull(root);
            result.write(root);
         } else {
            // With no leading separator root is still null here, so the first separator anywhere
            // in the buffer picks the joining separator, or the platform default if none; "a\b/c"
            // therefore joins as "a\b\c".
            long separatorIndex = buffer.indexOfElement(ALL_SLASHES);
            if (root == null) {
               if (separatorIndex == -1L) {
                  root = toDirectorySeparator(FilePath.DIRECTORY_SEPARATOR);
               } else {
                  root = toSeparator(buffer.getByte(separatorIndex));
               }
            }

            // A drive prefix is recognised only with a backslash separator: "C:\a" transfers "C:\"
            // into result because the separator sits at index 2, "C:a\b" transfers just "C:", and
            // "C:/a" keeps "C:" as an ordinary segment.
            if (isWindowsDrive(buffer, root)) {
               if (separatorIndex == 2L) {
                  result.write(buffer, 3L);
               } else {
                  result.write(buffer, 2L);
               }
            }
         }

         // Any root or drive prefix written so far counts as absolute, including a bare "C:", and
         // that decides whether ".." may climb.
         boolean absolute;
         if (result.size() > 0L) {
            absolute = true;
         } else {
            absolute = false;
         }

         List<ByteString> parts = new ArrayList<>();

         while (!buffer.exhausted()) {
            long separatorIndex = buffer.indexOfElement(ALL_SLASHES);
            ByteString part;
            if (separatorIndex == -1L) {
               part = buffer.readByteString();
            } else {
               part = buffer.readByteString(separatorIndex);
               buffer.readByte();
            }

            if (Intrinsics.areEqual(part, DOT_DOT)) {
               // A ".." right under an absolute root is dropped, as nothing lies above it: "/../a"
               // gives "/a".
               if (absolute && parts.isEmpty()) {
                  continue;
               }
               // Collapsing pops the previous segment unless the path is relative and that segment
               // is ".." or absent, in which case ".." is kept: "../../a" stays as is, "a/../b"
               // becomes "b".
               if (normalize && (absolute || !parts.isEmpty() && !Intrinsics.areEqual(ListUtils.last(parts), DOT_DOT))) {
                  // In a UNC path the first segment is the server, which ".." never removes:
                  // \\srv\share\..\.. ends as \\srv.
                  if (windowsUncPath && parts.size() == 1) {
                     continue;
                  }
                  CollectionsKt.removeLast(parts);
                  continue;
               }
               parts.add(part);
               continue;
            }

            if (!Intrinsics.areEqual(part, DOT) && !Intrinsics.areEqual(part, ByteString.EMPTY)) {
               parts.add(part);
            }
         }

         int size = parts.size();
         // Every segment is joined with the one root separator, so "/a\b" comes out as "/a/b".
         for (int i = 0; i < size; i++) {
            if (i > 0) {
               result.write(root);
            }
            result.write(parts.get(i));
         }

         if (result.size() == 0L) {
            result.write(DOT);
         }

         return new FilePath(result.readByteString());
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static final FilePath toPath(String path, boolean normalize) {
      Intrinsics.checkNotNull(path, "<this>");
      return toPath(new Buffer2().writeUtf8(path), normalize);
   }

   public static final ByteString toDirectorySeparator(String directorySeparator) {
      if (Intrinsics.areEqual(directorySeparator, "/")) {
         return SLASH;
      }
      if (Intrinsics.areEqual(directorySeparator, "\\")) {
         return BACKSLASH;
      }
      throw new IllegalArgumentException("not a directory separator: " + directorySeparator);
   }

   public static final ByteString toSeparator(byte directorySeparator) {
      if (directorySeparator == 47) {
         return SLASH;
      }
      if (directorySeparator == 92) {
         return BACKSLASH;
      }
      throw new IllegalArgumentException("not a directory separator: " + directorySeparator);
   }

   /**
    * True when the last segment is "..": the whole path is "..", or a / or \ precedes it, as in
    * "a/..", but not "a..". Offset size minus 3 is the byte before the dots.
    */
   public static final boolean isReservedName(FilePath path) {
      if (path.getBytes().endsWith(DOT_DOT)) {
         if (path.getBytes().size() == 2) {
            return true;
         }

         if (path.getBytes().rangeEquals(path.getBytes().size() - 3, SLASH, 0, 1)) {
            return true;
         }

         if (path.getBytes().rangeEquals(path.getBytes().size() - 3, BACKSLASH, 0, 1)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Searches the whole path and any / wins, even in "a\b/c"; otherwise a backslash; null means
    * the path, like "a", has no separator.
    */
   public static final ByteString getRootSeparator(FilePath path) {
      if(ByteString.indexOfByteString$default(path.getBytes(), SLASH, 0, 2, null) != -1) {
         return SLASH;
      }
      return ByteString.indexOfByteString$default(path.getBytes(), BACKSLASH, 0, 2, null) != -1?BACKSLASH:null;
   }

   /**
    * Returns -1 when there is no root, including "C:" without a backslash. A leading / or a lone
    * backslash gives 1; a UNC root covers the server, so \\server\share gives 8 and \\server its
    * full length; "C:\" gives 3 for an ASCII letter, '{' and '[' being just past z and Z.
    */
   public static final int computeRootLength(FilePath path) {
      if (path.getBytes().size() == 0) {
         return -1;
      }

      if (path.getBytes().get(0) == 47) {
         return 1;
      }

      if (path.getBytes().get(0) == 92) {
         // UNC path: the root runs up to the next backslash
         if (path.getBytes().size() > 2 && path.getBytes().get(1) == 92) {
            int uncRootEnd = path.getBytes().indexOfByteString(BACKSLASH, 2);
            if (uncRootEnd == -1) {
               return path.getBytes().size();
            }

            return uncRootEnd;
         }

         return 1;
      }

      // Drive letter root such as "C:\"
      if (path.getBytes().size() > 2 && path.getBytes().get(1) == 58 && path.getBytes().get(2) == 92) {
         char driveLetter = (char)path.getBytes().get(0);
         if ('a' <= driveLetter && driveLetter < '{' || 'A' <= driveLetter && driveLetter < '[') {
            return 3;
         }
      }

      return -1;
   }

   public static final int lastSeparatorIndex(FilePath path) {
      return indexOfLastSeparator(path);
   }

   public static final ByteString getSlash() {
      return SLASH;
   }

   public static final ByteString getBackslash() {
      return BACKSLASH;
   }

   public static final ByteString getDot() {
      return DOT;
   }

   public static final ByteString getDotDot() {
      return DOT_DOT;
   }

   public static final boolean isReserved(FilePath path) {
      return isReservedName(path);
   }

   public static final ByteString getRoot(FilePath path) {
      return getRootSeparator(path);
   }

   public static final int getRootLength(FilePath path) {
      return computeRootLength(path);
   }

   /**
    * Prefers /: if any / exists its last index is returned, so "a/b\c" gives 1, not 3; only
    * without / does the last backslash count, and -1 means neither occurs.
    */
   public static final int indexOfLastSeparator(FilePath path) {
      int slashIndex;
      return (slashIndex = ByteString.lastIndexOfByteString$default(path.getBytes(), SLASH, 0, 2, null)) != -1?slashIndex:ByteString.lastIndexOfByteString$default(path.getBytes(), BACKSLASH, 0, 2, null);
   }

   public static final ByteString directorySeparatorOf(String directorySeparator) {
      return toDirectorySeparator(directorySeparator);
   }

   /**
    * A child that is absolute or has a volume letter is returned unchanged. Otherwise the
    * separator comes from the parent, then the child, then the platform default, is added only
    * after a non-empty parent, and the joined bytes are reparsed, so "a\b" plus "c" gives "a\b\c".
    */
   public static final FilePath resolve(FilePath path, FilePath child, boolean normalize) {
      Intrinsics.checkNotNull(path, "<this>");
      Intrinsics.checkNotNull(child, "child");
      if(!child.isAbsolute() && child.getVolumeLetter() == null) {
         ByteString separator = getRootSeparator(path);
         if(separator == null) {
            separator = getRootSeparator(child);
            if(separator == null) {
               separator = toDirectorySeparator(FilePath.DIRECTORY_SEPARATOR);
            }
         }

         Buffer2 buffer = new Buffer2();
         buffer.write(path.getBytes());
         if(buffer.size() > 0L) {
            buffer.write(separator);
         }

         buffer.write(child.getBytes());
         return toPath(buffer, normalize);
      } else {
         return child;
      }
   }

   /**
    * Peeks without consuming: needs a backslash separator, at least two bytes, ':' (58) as the
    * second byte and an ASCII letter first, so "c:" qualifies and "1:" does not.
    */
   public static final boolean isWindowsDrive(Buffer2 buffer, ByteString separator) {
      if(!Intrinsics.areEqual(separator, BACKSLASH)) {
         return false;
      } else if(buffer.size() < 2L) {
         return false;
      } else if(buffer.getByte(1L) != 58) {
         return false;
      } else {
         char driveLetter = (char)buffer.getByte(0L);
         return 'a' <= driveLetter && driveLetter < '{' || 'A' <= driveLetter && driveLetter < '[';
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
